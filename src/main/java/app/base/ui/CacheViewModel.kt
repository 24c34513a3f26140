package app.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Bases of the ad scene screens */
object CacheViewModel {

    /** A scene fragment whose content is the binding it creates */
    abstract class SceneViewModel<B : ViewDataBinding> : Fragment() {
        lateinit var binding: B

        abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = createBinding(inflater, container)
            binding.setLifecycleOwner(viewLifecycleOwner)
            return binding.root
        }
    }

    /** A screen that hosts a scene and closes it when the scene is done */
    interface SceneHost {
        fun closeScene()
    }
}
