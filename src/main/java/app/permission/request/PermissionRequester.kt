package app.permission.request

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Asks the user for permissions from [activity], through a fragment without a view that receives the answer.
 * Permissions already granted are answered at once.
 */
class PermissionRequester(private val activity: FragmentActivity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /** One result per permission, then the end. */
    fun request(permissions: Array<String>): Observable<PermissionResult> {
        val missing = permissions.filterNot(::isGranted)
        val granted = Observable.fromIterable(permissions.filter(::isGranted).map { PermissionResult(it, true, false) })
        if (missing.isEmpty()) return granted
        val subject = PublishSubject.create<PermissionResult>()
        val fragment = RequestFragment()
        fragment.onAnswer = { names, grants ->
            names.forEachIndexed { i, name ->
                val ok = grants.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                subject.onNext(PermissionResult(name, ok, !ok && !fragment.shouldShowRequestPermissionRationale(name)))
            }
            subject.onComplete()
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        @Suppress("DEPRECATION")
        fragment.requestPermissions(missing.toTypedArray(), REQUEST_CODE)
        return granted.concatWith(subject)
    }

    /** Receives the system's answer to one request. */
    class RequestFragment : Fragment() {
        var onAnswer: ((Array<out String>, IntArray) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode == REQUEST_CODE) onAnswer?.invoke(permissions, grantResults)
        }
    }

    companion object {
        /** The item that starts a request in a stream. */
        @JvmField
        val TRIGGER: Any = Any()

        private const val TAG = "permission_requester"
        private const val REQUEST_CODE = 0x2A1
    }
}
