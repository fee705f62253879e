/*
 * Shows a single-line search field on an elevated card that is driven one way by a LiveData
 * string. The field displays the observed value, and each edit is passed to onTextChanged instead
 * of being stored locally. Typing therefore only appears once the owner pushes the new value back
 * into the LiveData. Icons and placeholder come from SearchWidgetComposables, and the colours come
 * from app resources with the indicator lines hidden.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LiveData
import uk.co.quadelix.driver.R

@Composable
fun SearchWidget(
    text : LiveData<String>,
    onTextChanged: (String) -> Unit,
) {
    // The field shows an empty string until the LiveData first emits, so it renders blank before
    // any value arrives.
    val state = text.observeAsState("")
    Card(elevation = 4.dp) {
        TextField(
            value = getSearchText(state),
            onValueChange = { onTextChanged(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
            leadingIcon = { SearchWidgetComposables.searchIcon() },
            placeholder = { SearchWidgetComposables.searchLabel() },
            trailingIcon = {
                if(getSearchText(state).isNotEmpty()) {
                    // The clear button is shown only while the text is non-empty, and it sends an
                    // empty string through the same callback as typing.
                    IconButton(onClick = { onTextChanged("") }) {
                        SearchWidgetComposables.clearIcon()
                    }
                }
            },
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(R.color.black),
                cursorColor = colorResource(R.color.gc_accent),
                leadingIconColor = colorResource(R.color.black),
                trailingIconColor = colorResource(R.color.black),
                backgroundColor = colorResource(R.color.white),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
    }
}

private fun getSearchText(value : State<String>) : String {
    return value.value
}
