package shared.net.adapter

import retrofit2.Call
import retrofit2.HttpException

/** A call of a service method that is run on the caller's thread: [execute] gives the body of a 2xx response. */
class AdConfig<T>(private val call: Call<T>) {
    fun execute(): T? {
        val response = call.execute()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()
    }
}
