/*
 * Suspending GET to get/cleandb, sending the whole param string as the values query.
 */
package app.api.request

import app.api.request.data.CleanDbResult
import retrofit2.http.GET
import retrofit2.http.Query

interface CleanDbService {
    @GET("get/cleandb")
    suspend fun cleanDb(@Query("values") param: String): CleanDbResult
}
