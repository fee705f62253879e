/*
 * The kinds of image the app distinguishes; SITE is the only one.
 */
package app.model

enum class ImageKind { SITE }
