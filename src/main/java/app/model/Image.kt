/*
 * Describes an image by name and path, defaulting to empty strings and SITE.
 */
package app.model

data class Image(
    val name: String = "",
    val path: String = "",
    val image: ImageKind = ImageKind.SITE
)
