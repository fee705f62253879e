package photos.widget

import androidx.compose.ui.layout.x_2
import androidx.compose.ui.platform.q0_2

import app.imageupload.ItemListViewModel
import app.model.Image

import d0.h2_2

import h0.h1_2
import h0.h_2
import h0.j2_2
import h0.k_2
import h0.m_2
import h0.p1_2

import t0.g_2

import uk.co.quadelix.driver.R

import v.j0_2
import v.k0_2
import v.n0_2

import wb.r_2

/**
 * Top-level photo widget. When bit 2 of changed1 is set, max is treated as not supplied and reset
 * to null whatever value arrived. In that case the label falls back to the plugin's total.
 */
fun photosWidget(plugin: ItemListViewModel, max: Int?, composer: k_2, changed: Int, changed1: Int) {
    var max = max
    val composer = composer.r(1271721372)
    // changed1 is passed on unchanged when this function is called again from its end block. The
    // reset therefore repeats, and a max that was not supplied never turns into a stale number.
    if (changed1 and 2 != 0) {
        max = null
    }
    if (m_2.O()) {
        m_2.Z(
            1271721372,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.PhotosWidget (PhotosWidget.kt:14)"
        )
    }
    // observeDisabled can give null before its first value. Null counts as not disabled, so the
    // content shows instead of the empty box.
    val disabledStateObserver
            = p0.a_2.a(
        plugin.observeDisabled(),
        composer,
        8
    ).getValue()
    if (disabledStateObserver ?: false) {
        // Empty box while the widget is disabled
        composer.g(2065976152)
        val container = g_2.r
        val contentAlignment = t0.b_2
            .a.k()
        composer.g(733328855)
        val measurePolicy = v.e_2.h(
            contentAlignment,
            false,
            composer,
            0
        )
        composer.g(-1323940314)
        val density = composer.d(q0_2.e())
        val layoutDirection = composer.d(q0_2.j())
        val viewConfiguration = composer.d(q0_2.n())
        val composeUiNode
                = j1.g_2.m
        val composableFactory = composeUiNode.a()
        val materialized = x_2.a(container)
        if (composer.x() !is h0.e_2<*>) {
            h_2.c()
        }
        composer.t()
        if (composer.o()) {
            composer.C(composableFactory)
        } else {
            composer.H()
        }
        composer.w()
        val insertNode = j2_2.a(composer)
        j2_2.b(
            insertNode,
            measurePolicy,
            composeUiNode.d()
        )
        j2_2.b(insertNode, density, composeUiNode.b())
        j2_2.b(insertNode, layoutDirection, composeUiNode.c())
        j2_2.b(
            insertNode,
            viewConfiguration,
            composeUiNode.f()
        )
        composer.j()
        materialized.P(
            p1_2.a(p1_2.b(composer)),
            composer,
            0
        )
        composer.g(2058660585)
        val boxScopeInstance = v.g_2
            .a
        composer.M()
        composer.N()
        composer.M()
        composer.M()
        composer.M()
    } else {
        composer.g(2065976180)
        // Only this branch reaches label and photoList, so observeList and observeTotal are read
        // from this widget only while it is not disabled.
        photosWidgetContent(max, plugin, composer, 64 or (changed shr 3 and 14))
        composer.M()
    }
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        photosWidget(plugin, max, scopeComposer, h1_2.a(changed or 1), changed1)
    }
}

/**
 * Lays out, in call order, the label, an element given 8 through k0_2.o, the photosWidget_spacer
 * output and then the list. Reordering these calls reorders what the user sees.
 */
private fun photosWidgetContent(max: Int?, imagePlugin: ItemListViewModel, composer: k_2, changed: Int) {
    val composer = composer.r(-2076437143)
    if (m_2.O()) {
        m_2.Z(
            -2076437143,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.PhotosWidgetContent (PhotosWidget.kt:24)"
        )
    }
    val modifier = g_2.r
    val arrangement = v.c_2.a
    val contentAlignment = t0.b_2
        .a.g()
    composer.g(-483455358)
    val measurePolicy = v.k_2.a(
        arrangement.f(),
        contentAlignment,
        composer,
        0
    )
    composer.g(-1323940314)
    val density = composer.d(q0_2.e())
    val layoutDirection = composer.d(q0_2.j())
    val viewConfiguration = composer.d(q0_2.n())
    val composeUiNode
            = j1.g_2.m
    val composableFactory = composeUiNode.a()
    val materialized = x_2.a(modifier)
    if (composer.x() !is h0.e_2<*>) {
        h_2.c()
    }
    composer.t()
    if (composer.o()) {
        composer.C(composableFactory)
    } else {
        composer.H()
    }
    composer.w()
    val insertNode = j2_2.a(composer)
    j2_2.b(
        insertNode,
        measurePolicy,
        composeUiNode.d()
    )
    j2_2.b(insertNode, density, composeUiNode.b())
    j2_2.b(insertNode, layoutDirection, composeUiNode.c())
    j2_2.b(
        insertNode,
        viewConfiguration,
        composeUiNode.f()
    )
    composer.j()
    materialized.P(
        p1_2.a(p1_2.b(composer)),
        composer,
        0
    )
    composer.g(2058660585)
    val columnScopeInstance = v.m_2
        .a
    // max is passed on as it was received, null included. The fallback to the plugin's total
    // happens inside label.
    label(max, imagePlugin, composer, 64 or (changed and 14))
    n0_2.a(
        k0_2.o(
            modifier,
            d2.g_2.i(8f)
        ),
        composer,
        6
    )
    photosWidget_spacer(imagePlugin, composer, 8)
    photoList(imagePlugin, composer, 8)
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        photosWidgetContent(max, imagePlugin, scopeComposer, h1_2.a(changed or 1))
    }
}

private fun label(max: Int?, plugin: ItemListViewModel, composer: k_2, changed: Int) {
    val composer = composer.r(1533997449)
    if (m_2.O()) {
        m_2.Z(
            1533997449,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.Label (PhotosWidget.kt:50)"
        )
    }
    composer.g(337331598)
    // Without an explicit minimum the plugin's value is shown, 0 while it is unknown
    var stateObserver = max
    // When max is given, observeTotal is never read. A caller's minimum then stays fixed even if
    // the plugin's total changes.
    if (stateObserver == null) {
        val totalObserver
                = p0.a_2.a(
            plugin.observeTotal(),
            composer,
            8
        ).getValue()
        // A total of 3 shows as 3 in the format_minimum text. A null total shows as 0.
        stateObserver = totalObserver ?: 0
    }
    composer.M()
    val container = g_2.r
    val contentAlignment = t0.b_2
        .a.h()
    composer.g(693286680)
    val measurePolicy = v.h0_2.a(
        v.c_2.a.e(),
        contentAlignment,
        composer,
        0
    )
    composer.g(-1323940314)
    val density = composer.d(q0_2.e())
    val layoutDirection = composer.d(q0_2.j())
    val viewConfiguration = composer.d(q0_2.n())
    val composeUiNode
            = j1.g_2.m
    val composableFactory = composeUiNode.a()
    val materialized = x_2.a(container)
    if (composer.x() !is h0.e_2<*>) {
        h_2.c()
    }
    composer.t()
    if (composer.o()) {
        composer.C(composableFactory)
    } else {
        composer.H()
    }
    composer.w()
    val insertNode = j2_2.a(composer)
    j2_2.b(
        insertNode,
        measurePolicy,
        composeUiNode.d()
    )
    j2_2.b(insertNode, density, composeUiNode.b())
    j2_2.b(insertNode, layoutDirection, composeUiNode.c())
    j2_2.b(
        insertNode,
        viewConfiguration,
        composeUiNode.f()
    )
    composer.j()
    materialized.P(
        p1_2.a(p1_2.b(composer)),
        composer,
        0
    )
    composer.g(2058660585)
    val rowScopeInstance = j0_2
        .a
    h2_2.b(
        m1.h_2.a(
            R.string.add_photos,
            composer,
            0
        ),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131070,
    )
    // The leading space keeps the minimum from running into the add_photos text, which sits
    // directly before it in the same row.
    h2_2.b(
        " " + m1.h_2.b(
            R.string.format_minimum,
            arrayOf<Any?>(stateObserver),
            composer,
            64
        ),
        null,
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        0,
        0,
        131070,
    )
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        label(max, plugin, scopeComposer, h1_2.a(changed or 1))
    }
}

/**
 * Lists every image that observeList gives. Before the first value arrives, the list is null and
 * is shown as no entries.
 */
private fun photoList(plugin: ItemListViewModel, composer: k_2, changed: Int) {
    val composer = composer.r(490318147)
    if (m_2.O()) {
        m_2.Z(
            490318147,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.Photos (PhotosWidget.kt:34)"
        )
    }
    val stateObserver
            = p0.a_2.a(
        plugin.observeList(),
        composer,
        8
    ).getValue()
    // A null list falls back to r_2.i(), so images.size below is never read on null.
    val images = stateObserver ?: r_2.i()
    val companion = g_2.r
    // Tall enough for every entry plus a small margin
    val modifier = k0_2.o(
        companion,
        d2.g_2.i(entryStride * images.size + 8)
    )
    // The box height uses one 130 stride per image plus 8. Three images give 130 * 3 + 8 = 398,
    // and an empty list gives 8. The last entry's gap is counted too, although no entry follows
    // it.
    composer.g(733328855)
    val measurePolicy = v.e_2.h(
        t0.b_2.a.k(),
        false,
        composer,
        0
    )
    composer.g(-1323940314)
    val density = composer.d(q0_2.e())
    val layoutDirection = composer.d(q0_2.j())
    val viewConfiguration = composer.d(q0_2.n())
    val composeUiNode
            = j1.g_2.m
    val composableFactory = composeUiNode.a()
    val materialized = x_2.a(modifier)
    if (composer.x() !is h0.e_2<*>) {
        h_2.c()
    }
    composer.t()
    if (composer.o()) {
        composer.C(composableFactory)
    } else {
        composer.H()
    }
    composer.w()
    val insertNode = j2_2.a(composer)
    j2_2.b(
        insertNode,
        measurePolicy,
        composeUiNode.d()
    )
    j2_2.b(insertNode, density, composeUiNode.b())
    j2_2.b(insertNode, layoutDirection, composeUiNode.c())
    j2_2.b(
        insertNode,
        viewConfiguration,
        composeUiNode.f()
    )
    composer.j()
    materialized.P(
        p1_2.a(p1_2.b(composer)),
        composer,
        0
    )
    composer.g(2058660585)
    val boxScopeInstance = v.g_2
        .a
    // Entries are placed with entrySpacing between them. The box height above comes from
    // entryStride, so entrySize, entrySpacing and entryStride must change together.
    id.d_2.a(
        images,
        k0_2.n(companion, 0.0f, 1, null),
        entrySpacing,
        null,
        o0.c_2.b(
            composer,
            202410326,
            true
        ) { image: Image, itemComposer: k_2, itemChanged: Int ->
            if (m_2.O()) {
                m_2.Z(
                    202410326,
                    itemChanged,
                    -1,
                    "uk.co.quadelix.driver.feature.photos.widget.Photos.<anonymous>.<anonymous> (PhotosWidget.kt:42)"
                )
            }
            // Every entry gets the same plugin, so deleting from any row goes to the one
            // ItemListViewModel that this widget was given.
            photoEntry(image, plugin, itemComposer, 72)
            if (m_2.O()) {
                m_2.Y()
            }
        },
        composer,
        25016,
        8,
    )
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        photoList(plugin, scopeComposer, h1_2.a(changed or 1))
    }
}
