/*
 * Creates CalendarViewModel instances for a ViewModelProvider, and throws IllegalArgumentException
 * for any other requested class.
 */
package app.calendar.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CalendarViewModelFactory:ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The check is by assignability, so supertypes of CalendarViewModel are also accepted.
        if(modelClass.isAssignableFrom(CalendarViewModel::class.java)){
            return CalendarViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
