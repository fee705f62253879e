package photos.widget

import androidx.compose.ui.layout.x_2
import androidx.compose.ui.platform.q0_2

import app.imageupload.ItemListViewModel
import app.model.Image

import d0.h2_2
import d0.n0_2

import d2.g_2

import h0.h1_2
import h0.h_2
import h0.j2_2
import h0.k_2
import h0.m_2
import h0.p1_2

import m1.f_2

import uk.co.quadelix.driver.R

import v.i0_2
import v.j0_2
import v.k0_2
import v.y_2

// Height of a single photo entry
val entrySize = g_2.i(120f)

// Gap between two photo entries
val entrySpacing = g_2.i(10f)

// Vertical space taken by one entry including the gap
val entryStride = g_2.i(entrySize + entrySpacing)

/**
 * Delete control for one entry. The click handler only passes the image to plugin.deleteImage. The
 * entry holds no list of its own, so what stays on screen follows the list that photoList reads
 * from plugin.observeList.
 */
private fun deleteButton(image: Image, plugin: ItemListViewModel, composer: k_2, changed: Int) {
    val composer = composer.r(-1904765507)
    if (m_2.O()) {
        m_2.Z(
            -1904765507,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.DeletePhotoButton (PhotoEntry.kt:74)"
        )
    }
    n0_2.a(
        {
            plugin.deleteImage(image)
        },
        y_2.k(k0_2.r(t0.g_2.r, g_2.i(60f)), g_2.i(16f)),
        false,
        null,
        PhotoEntrySingletons.INSTANCE.deleteIcon(),
        composer,
        24624,
        12,
    )
    if (m_2.O()) {
        m_2.Y()
    }
    // The block registered here calls deleteButton again with the same image and plugin, and with
    // the lowest bit of changed set. Every function in these files ends with the same step.
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        deleteButton(image, plugin, scopeComposer, h1_2.a(changed or 1))
    }
}

/**
 * One row of the photo list, in this order: thumbnail, title, delete button. imagePlugin is only
 * passed through to the delete button. The list sizes itself from entryStride, which is 120 + 10 =
 * 130 per entry, so any change to entrySize has to fit that stride.
 */
fun photoEntry(image: Image, imagePlugin: ItemListViewModel, composer: k_2, changed: Int) {
    val composer = composer.r(-1722596550)
    if (m_2.O()) {
        m_2.Z(
            -1722596550,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.PhotoEntry (PhotoEntry.kt:29)"
        )
    }
    val companion = t0.g_2.r
    val modifier = k0_2.o(k0_2.n(companion, 0f, 1, null), entrySize)
    val contentAlignment = t0.b_2.a.e()
    // Row holding the thumbnail, the title and the delete button
    composer.g(693286680)
    val measurePolicy = v.h0_2.a(
        v.c_2.a.e(),
        contentAlignment,
        composer,
        48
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
    val rowScopeInstance = j0_2
        .a
    thumbnail(image, composer, 8)
    // The title's modifier is built from rowScopeInstance with 1.0f, so it has to be created here
    // inside this row. It cannot be built in the caller or in the thumbnail.
    title(i0_2.c(
        rowScopeInstance,
        companion,
        1.0f,
        false,
        2,
        null
    ), image, composer, 64)
    deleteButton(image, imagePlugin, composer, 72)
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        photoEntry(image, imagePlugin, scopeComposer, h1_2.a(changed or 1))
    }
}

/**
 * Thumbnail box sized from R.dimen.photo_thumbnail_size and given R.color.gc_accent. The box keeps
 * that size and colour whether or not a picture is loaded into it.
 */
private fun thumbnail(image: Image, composer: k_2, changed: Int) {
    val composer = composer.r(530721378)
    if (m_2.O()) {
        m_2.Z(
            530721378,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.PhotoThumbnail (PhotoEntry.kt:43)"
        )
    }
    val companion = t0.g_2.r
    val modifier = s.e_2.b(
        androidx.compose.ui.draw.d_2.a(
            k0_2.r(
                companion,
                f_2.a(
                    R.dimen.photo_thumbnail_size,
                    composer,
                    0
                )
            ),
            a0.g_2.c(g_2.i(8f))
        ),
        m1.b_2.a(
            R.color.gc_accent,
            composer,
            0
        ),
        null,
        2,
        null
    )
    composer.g(733328855)
    val contentAlignment = t0.b_2
        .a
    val measurePolicy = v.e_2.h(
        contentAlignment.k(),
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
    // The image is only loaded once it has a path
    if (image.path.length > 0) {
        val imagePath = image.path
        val contentScale = androidx.compose.ui.layout.f_2.a.a()
        val reveal = ea.a_2(250)
        // imagePath goes to the loader as it is. An empty path never gets this far, so in that
        // case the box stays without a picture.
        fa.c_2.b(
            imagePath,
            null,
            null,
            null,
            contentAlignment.b(),
            contentScale,
            null,
            0.0f,
            null,
            reveal,
            null,
            null,
            null,
            0,
            composer,
            ea.a_2.c shl 27 or 0x36000,
            0,
            15822
        )
    }
    composer.M()
    composer.N()
    composer.M()
    composer.M()
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        thumbnail(image, scopeComposer, h1_2.a(changed or 1))
    }
}

/**
 * Shows image.name in R.color.dim_gray. The caller's modifier is wrapped, not replaced, so
 * whatever the row set on it is kept.
 */
private fun title(modifier: t0.g_2, image: Image, composer: k_2, changed: Int) {
    val composer = composer.r(-1883600797)
    if (m_2.O()) {
        m_2.Z(
            -1883600797,
            changed,
            -1,
            "uk.co.quadelix.driver.feature.photos.widget.PhotoTitle (PhotoEntry.kt:62)"
        )
    }
    // An empty name still produces the text call, so the row keeps the same children whatever the
    // name holds.
    val text = image.name
    val modifier3 = k0_2.n(
        y_2.o(modifier, g_2.i(22f), 0.0f, 0.0f, 0.0f, 14, null),
        0.0f,
        1,
        null
    )
    val color = m1.b_2.a(
        R.color.dim_gray,
        composer,
        0
    )
    h2_2.b(
        text,
        modifier3,
        color,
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
        1,
        0,
        null,
        null,
        composer,
        0,
        3072,
        122872,
    )
    if (m_2.O()) {
        m_2.Y()
    }
    composer.z()?.a { scopeComposer: k_2, _: Int ->
        title(modifier, image, scopeComposer, h1_2.a(changed or 1))
    }
}
