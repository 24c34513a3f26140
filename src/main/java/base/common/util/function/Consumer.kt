package base.common.util.function

/** RxJava's consumer of any value, under the name the tab pager's page callback implements. */
typealias Consumer = io.reactivex.rxjava3.functions.Consumer<Any>
