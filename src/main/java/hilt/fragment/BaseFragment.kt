/*
 * Reading viewModelFactory before injection has run throws, since the lateinit field is still
 * unset.
 */
package hilt.fragment

import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/** A fragment that the app's graph hands its view-model factory when it is attached. */
abstract class BaseFragment : HiltComponentFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
