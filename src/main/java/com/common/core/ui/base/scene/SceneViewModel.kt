package com.common.core.ui.base.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.subjects.CompletableSubject
import kotlinx.coroutines.CoroutineScope

/**
 * A scene page over its binding [B]: [inflateBinding] builds the view, [initLayout] sets it up once the view exists,
 * [scope] runs work while the fragment lives, and [bindUntilDestroy] ends a stream when the view is destroyed.
 */
abstract class SceneViewModel<B : ViewDataBinding> : Fragment() {

    private var viewBinding: ViewDataBinding? = null

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = requireBinding() as B

    val scope: CoroutineScope
        get() = lifecycleScope

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun initLayout()

    fun requireBinding(): ViewDataBinding = checkNotNull(viewBinding) { "binding used outside the fragment's view" }

    /** Ends the stream it is composed into when this fragment's view is destroyed. */
    fun <T : Any> bindUntilDestroy(): ObservableTransformer<T, T> {
        val destroyed = CompletableSubject.create()
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onComplete()
        })
        return ObservableTransformer { upstream -> upstream.takeUntil(destroyed.toObservable<T>()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = inflateBinding(inflater, container)
        created.lifecycleOwner = viewLifecycleOwner
        viewBinding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding?.unbind()
        viewBinding = null
    }
}
