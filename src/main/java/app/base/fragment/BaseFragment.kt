package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * A fragment with its layout ([getLayoutRes], 0 for none), a coroutine scope for its life ([scope]) and one for
 * its view's ([viewScope]); shown with [showForResult], it hands on the results it is given ([results]).
 */
abstract class BaseFragment : Fragment() {

    val scope: CoroutineScope = MainScope()
    var viewScope: CoroutineScope = MainScope()
        private set

    val results: PublishSubject<Int> = PublishSubject.create()

    abstract fun getLayoutRes(): Int

    abstract fun initLayout()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewScope = MainScope()
        val res = getLayoutRes()
        return if (res == 0) null else inflater.inflate(res, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        return results
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewScope.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        results.onComplete()
    }
}
