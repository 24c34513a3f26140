/*
 * Callback contract that receives each CallbackEvent through dispatch, extending BaseCallback.
 */
package o00O0O0O.callback

interface EventCallback : BaseCallback {
    fun dispatch(event: CallbackEvent)
}
