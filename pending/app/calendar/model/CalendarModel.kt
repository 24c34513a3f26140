/*
 * Collects repository knowledge results into the view model's list and logs failures; load
 * suspends until the flow completes.
 */
package app.calendar.model

import app.calendar.home.data.status.CalendarResult
import app.common.core.lib.log.error.ErrorLogger
import com.tool.calendar.data.entity.KnowledgeEntity

class CalendarModel(var model:CalendarViewModel){
    suspend fun load(){
        model.repositoryProvider.provideRepository().loadKnowledge().collect {
            // This is cleared on each emission, so the first result of any kind ends loading.
            model.loading.value = false
            if(it is CalendarResult.Error){
                ErrorLogger.error("" + it.message)

            }
            if(it is CalendarResult.Success<*>){
                val time = it.data as KnowledgeEntity
                ErrorLogger.info("" + time)
                model.knowledgeList.add(time)
            }
        }
    }

}
