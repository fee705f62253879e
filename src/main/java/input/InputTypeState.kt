/*
 * Holds the current input type in Compose mutable state, so readers of getType recompose when
 * setType changes it.
 */
package input

import androidx.compose.runtime.mutableStateOf

class InputTypeState(type: InputType, private val predicate: ((InputType) -> Boolean)?) : TypeSource {
    private val typeState = mutableStateOf(type)
    override fun getType(): InputType = typeState.value
    fun setType(type: InputType) { typeState.value = type }
}
