package oOooOoo0.oO0O0o00.oO0O0o00.oO0O0o00.oooOO0Oo

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** Retrofit's RxJava 3 call adapter under the name the code calls: calls subscribe on [scheduler]. */
fun oO0O0o00(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
