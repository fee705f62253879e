package uk.co.quadelix.driver.feature.details

import app.areas.AreasPlugin
import app.product.ProductPlugin

class PluginStateChecker(
    private val productPlugin: ProductPlugin,
    private val areasPlugin: AreasPlugin
) {

    private fun allAreasSet(): Boolean {
        // A null result counts as false, and an empty list as true.
        return areasPlugin.areas().getValue()?.all { it.done != null } ?: false
    }

    private fun hasMultipleAreas(): Boolean {
        return (areasPlugin.areas().getValue()?.size ?: 0) > 1
    }

    private fun allAreasUnset(): Boolean {
        return areasPlugin.areas().getValue()?.all { it.done == null } ?: false
    }

    private fun isProductCountZero(): Boolean {
        return (productPlugin.productCount().getValue() ?: 0) == 0
    }

    private fun isProductCountZeroAndAreasSet(): Boolean {
        return isProductCountZero() && allAreasSet()
    }

    private fun isSingleAreaPending(): Boolean {
        return isProductCountZero() && !hasMultipleAreas() && !allAreasUnset()
    }

    /**
     * With no products, this skips when every area entry is answered, or when there is at most one
     * entry and not all entries are unset. Example: no products and one unanswered entry does
     * not skip.
     */
    fun shouldSkipProductStep(): Boolean {
        return !isProductCountZero() || isProductCountZeroAndAreasSet() || isSingleAreaPending()
    }
}
