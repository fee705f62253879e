/*
 * Lambda adapters for Android listener interfaces; every callback that goes unused is filled with
 * a no-op.
 */
package extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout

/** An observer made from a lambda. */
fun <T> observer(onChanged: (T) -> Unit): Observer<T> = Observer { onChanged(it) }

/** Calls [action] with the new text after each change. */
fun TextView.onTextChanged(action: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Runs after the text has changed, so action sees the full new text; a null Editable
        // passes null.
        override fun afterTextChanged(s: Editable?) = action(s?.toString())
    })
}

/** Calls [action] with each tab that becomes selected. */
fun onTabSelected(tabs: TabLayout, action: (TabLayout.Tab) -> Unit) {
    tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        // Tapping the tab that is already selected goes to onTabReselected instead, so action is
        // not called again.
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    })
}

/**
 * True only when index equals the last index, e.g. 2 in a list of three; an empty list has
 * lastIndex -1, so any index from 0 up gives false.
 */
fun <T> List<T>.isLast(index: Int): Boolean = index == lastIndex
