/*
 * Draws one site as a tappable card in a list. SiteListItem puts a full-width flat button inside a
 * bordered, rounded card, and ButtonContent lays out the button's contents: a selection icon, the
 * name, address and customer text, and a range chip. The site's enabled flag controls two things:
 * it halves the whole item's opacity and it disables the button. The in-range flag picks both the
 * border colour and the chip's text and selected state. The click callback receives the same
 * SiteState that was passed in.
 */
package app.dordevio.siteslist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.flatButtonElevation
import app.indicators.SelectionIcon
import app.sites2.SiteState
import app.ui.compose.Chip
import uk.co.quadelix.driver.R

// Sample state used for previews
private val sitePreview = SiteState(
    name = "Selected, Enabled, Not in Range",
    address = "Street name, City, PC1 2AB",
    customer = "Customer Name \u2022 ZZ",
    isSelected = true,
    isInRange = false,
    isEnabled = true,
    distance = 37,
)

@Composable
private fun ButtonContent(site: SiteState) {
    // The three boxes share the width in 1:5:2 parts, so out of 8 parts the icon gets 1/8, the
    // text 5/8 and the chip 2/8.
    Row(
        modifier = Modifier.padding(11.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier = Modifier.weight(1f),
        ) {
            // The description given to the icon is "Site " followed by the site name.
            SelectionIcon(site.isSelected, "Site " + site.name)
        }
        Box(
            modifier = Modifier.weight(5f),
        ) {
            Column {
                // The site name is limited to two lines.
                Text(
                    text = site.name,
                    maxLines = 2,
                    style = LocalTextStyle.current.copy(
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 22.sp,
                    ),
                )
                // The address and customer lines share this style; the customer line is also drawn
                // at half opacity.
                val detailStyle = LocalTextStyle.current.copy(
                    color = colorResource(id = R.color.gc_dark),
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
                Text(
                    text = site.address,
                    style = detailStyle,
                )
                Text(
                    text = site.customer,
                    modifier = Modifier.alpha(0.5f),
                    style = detailStyle,
                )
            }
        }
        Box(
            modifier = Modifier.weight(2f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // In range, the chip shows the in_range string; otherwise it shows the distance with
            // an "m" suffix, so distance 37 gives "37m". Its selected state follows the same flag
            // as the card border.
            Chip(
                text = if (site.isInRange) {
                    stringResource(id = R.string.in_range)
                } else {
                    site.distance.toString() + "m"
                },
                selected = site.isInRange,
            )
        }
    }
}

@Composable
fun SiteListItem(
    site: SiteState,
    onClick: (SiteState) -> Unit
) {
    // The alpha is set on the outer Box, so the card border and its content dim together.
    val alpha = if (site.isEnabled) 1f else 0.5f
    val borderColor = if (site.isInRange) {
        colorResource(
            id = R.color.gc_positive
        )
    } else {
        colorResource(
            id = R.color.divider
        )
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .alpha(alpha)
    ) {
        Card(
            shape = RoundedCornerShape(10.dp),
            border = BorderStroke(1.dp, borderColor),
        ) {

            // Rectangular shape and zero content padding make the button fill the card, leaving
            // the card's rounded shape to give the visible corners.
            Button(
                onClick = { onClick(site)},
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = site.isEnabled,
                colors = buttonColors(),
                elevation = flatButtonElevation(),
                shape = RectangleShape,
                contentPadding = PaddingValues(0.dp),

            ) {
                ButtonContent(site)
            }
        }
    }
}

/**
 * The disabled colours keep a white background and black content, so a disabled item is set apart
 * only by the reduced alpha.
 */
@Composable
private fun buttonColors() = ButtonDefaults.buttonColors(
    backgroundColor = Color.White,
    disabledBackgroundColor = Color.White,
    disabledContentColor = Color.Black
)
