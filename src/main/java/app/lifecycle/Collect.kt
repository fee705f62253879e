package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** Observes [liveData] while the fragment's view lives. */
fun <T> Fragment.collect(liveData: LiveData<T>, action: (T) -> Unit) =
    liveData.observe(viewLifecycleOwner) { action(it) }
