/*
 * Builds the issue-report screen as one scrolling list: an info line, one select button per reason
 * from IssueReasonViewModel with dividers between them, then a free-text entry field and an
 * optional photos section. Reason and message data come from the view model's LiveData, which is
 * observed so that changes recompose the list. Picking a reason calls selectReason, and typing
 * calls setOtherMessage. Window-inset padding keeps the content clear of the system bars and the
 * keyboard.
 */
package app.hilt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.coerceEachDimensionAtLeast
import com.google.accompanist.insets.rememberInsetsPaddingValues

import buttons.SelectButton
import extensions.isLast
import app.imageupload.ItemListViewModel
import issuereport.IssueReason
import issuereport.IssueReasonViewModel
import photos.widget.photosWidget
import uk.co.quadelix.driver.R

import kotlinx.coroutines.delay

private val contentPadding = 16.dp
/**
 * Passed as the width of every reason button.
 */
private val minButtonWidth = 56f.dp
/**
 * Reused as extra bottom padding on the list, which reserves one button height below the content.
 */
private val minButtonHeight = 56f.dp
private val infoTextSize: TextUnit = 16.sp

@Composable
fun ReportIssueContent(
    model: IssueReasonViewModel,
    viewModel: ItemListViewModel?,
    paddingValues: PaddingValues
) {
    // Before the LiveData emits, its value is null and this becomes an empty list, so only the
    // info text and the entry field are shown.
    val reasons: List<IssueReason> = model.reasons.observeAsState().value ?: emptyList()

    // Remembered so that the same requester survives recomposition; it is handed to
    // OtherIssueEntryField, which attaches it and later requests focus on it.
    val focusRequester = remember { FocusRequester() }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(1.0f)
            .padding(horizontal = contentPadding)
            .composed {
                // Keep clear of both the keyboard and the navigation bars, whichever is larger.
                val ime = LocalWindowInsets.current.ime
                val navigationBars = LocalWindowInsets.current.navigationBars
                val insets = remember(ime, navigationBars) {
                    // Each side takes the larger of the two insets. For example, a 300 bottom
                    // keyboard inset with a 48 bottom navigation-bar inset gives 300, and with the
                    // keyboard closed (ime bottom 0) it gives 48.
                    ime.coerceEachDimensionAtLeast(navigationBars)
                }
                // The top edge is left out here because contentPadding below applies the
                // system-bar top inset inside the scrolling area.
                padding(
                    rememberInsetsPaddingValues(
                        insets = insets,
                        applyStart = true,
                        applyEnd = true,
                        applyBottom = true
                    )
                )
            }
            .focusTarget()
            .padding(bottom = minButtonHeight),
        contentPadding = rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.systemBars,
            applyTop = true,
            applyBottom = true
        )
    ) {
        item { InfoText() }
        // isLast is true only for the final index, so no divider is drawn after the last button.
        itemsIndexed(reasons) { index, issueReason ->
            IssueButton(issueReason, model, reasons.isLast(index))
        }
        item {
            OtherIssueEntryField(model, focusRequester)
            // Only an exact true shows photos, so a null value counts as false; model.version is
            // passed through as the photoSelectionLayout argument.
            if (model.loading.value == true) {
                AddPhotosLayout(viewModel, model.version)
            }
        }
    }
}

@Composable
fun InfoText() {
    Text(
        text = stringResource(id = R.string.report_issue_info_text),
        style = MaterialTheme.typography.body1.copy(
            fontSize = infoTextSize
        ),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
    )
}

@Composable
fun HrDivider() {
    Divider(color = colorResource(id = R.color.hr_divider), thickness = 1.dp)
}

/**
 * Emits nothing when viewModel is null. Otherwise it shows a divider, a 20dp gap, the photos
 * widget, and then a trailing gap the height of the screen_next_button_height dimension.
 */
@Composable
private fun AddPhotosLayout(
    viewModel: ItemListViewModel?,
    photoSelectionLayout: Int
) {
    // Load photos UI, if available.
    viewModel?.let {
        HrDivider()
        Spacer(modifier = Modifier.height(20.dp))
        photosWidget(it, photoSelectionLayout)
        Spacer(
            modifier = Modifier.height(
                dimensionResource(R.dimen.screen_next_button_height)
            )
        )
    }
}

@Composable
private fun IssueButton(
    issueReason: IssueReason,
    viewModel: IssueReasonViewModel,
    isLast: Boolean
) {
    val focusManager = LocalFocusManager.current
    // The button is disabled while its reason is selected, so clicking it again does nothing. A
    // click selects the reason and clears focus, which takes focus away from the text field.
    SelectButton(
        label = issueReason.displayText,
        width = minButtonWidth,
        selected = issueReason.isSelected,
        enabled = !issueReason.isSelected,
        onClick = {
            viewModel.selectReason(issueReason = issueReason)
            focusManager.clearFocus()
        }
    )
    // The divider goes below every button except the last.
    if (!isLast) {
        HrDivider()
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtherIssueEntryField(
    model: IssueReasonViewModel,
    focusRequester: FocusRequester,
) {
    val message by model.message.observeAsState()
    val otherFieldVisible by model.otherFieldVisible.observeAsState()
    // A null visibility value, as before the LiveData emits, is treated as hidden.
    val otherFieldVisibleBoolean = otherFieldVisible ?: false
    val focusManager = LocalFocusManager.current

    if (otherFieldVisibleBoolean) {
        // The Unit key makes this run once each time the visible branch enters composition; hiding
        // and showing the field again runs it anew. It waits 200 ms and then requests focus.
        LaunchedEffect(Unit) {
            delay(200)
            focusRequester.requestFocus()
        }
    }

    Box {
        // The field always stays in the layout and keeps its space. When hidden, it is disabled
        // and drawn at alpha 0, and the focus requester stays attached either way.
        TextField(
            value = message ?: "",
            enabled = otherFieldVisibleBoolean,
            onValueChange = {
                model.setOtherMessage(message = it)
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .padding(0.dp)
                .background(Color.White)
                .alpha(alpha = if (otherFieldVisibleBoolean) 1.0f else 0.0f)
                .composed {
                    // Adds the keyboard inset on the start, end and bottom edges of the field
                    // itself.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = true,
                            applyEnd = true,
                            applyBottom = true
                        )
                    )
                },
            placeholder = {
                Text(text = stringResource(id = R.string.report_issue_other_hint))
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            shape = RectangleShape,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = colorResource(id = R.color.gc_accent)
            )
        )
    }
}
