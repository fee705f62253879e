/*
 * Renders a list as a lazily composed vertical column, passing each element to the caller's
 * content lambda, with optional gaps between items and outer padding. The column joins the nested
 * scroll chain through a remembered connection.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("unused")
@Composable
fun <T> NestedLazyColumn(
    list : List<T>,
    modifier: Modifier,
    spacing: Dp = 0.dp,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable (T) -> Unit,
) {
    // Empty connection so the column joins the nested scroll chain
    val connection = remember {
        object : NestedScrollConnection { }
    }
    LazyColumn(
        modifier = modifier.nestedScroll(connection),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // Items are addressed by index with no key or content type, so any saved item state
        // follows the position rather than the element.
        items(
            count = list.size,
            key = null,
            contentType = { null },
            itemContent = { index -> content(list[index]) }
        )
    }
}
