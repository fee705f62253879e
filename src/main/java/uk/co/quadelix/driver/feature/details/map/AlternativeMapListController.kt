/*
 * Turns the list of map pages into Epoxy rows: an entry with an image url becomes an image row and
 * one with PDF bytes becomes a PDF row, each given the view model. Keys come from the list index,
 * so the same position keeps its key across rebuilds.
 */
package uk.co.quadelix.driver.feature.details.map

import com.airbnb.epoxy.TypedEpoxyController

import pdf.AlternativeMapDisplayModelBuilder

import sites.ListItemImageMapModel_

import uk.co.quadelix.driver.feature.details.AlternativeMapDisplayModel
import uk.co.quadelix.driver.feature.details.DetailsViewModel

class AlternativeMapListController(val viewModel: DetailsViewModel) :
    TypedEpoxyController<List<AlternativeMapDisplayModel>>() {
    override fun buildModels(data: List<AlternativeMapDisplayModel>?) {
        data?.forEachIndexed { i, alternativeMapDisplayModel ->
            if (alternativeMapDisplayModel.imgUrl != null) {
                add(
                    ListItemImageMapModel_()
                        .key("ImageView$i")
                        .imgUrl(alternativeMapDisplayModel.imgUrl.orEmpty())
                        .viewModel(viewModel)
                )
            } else if (alternativeMapDisplayModel.pdfBytearray != null) {
                AlternativeMapDisplayModelBuilder()
                    .id("pdfView$i")
                    .model(alternativeMapDisplayModel)
                    .viewmodelparam(viewModel)
                    .addTo(this)
            }
        }
    }
}
