// Stand-in for landscapist's ImageOptions (com.github.skydoves:landscapist is not served): the
// options object that the app's image loader hands out when none is provided.
package com.skydoves.landscapist

/**
 * Holds no settings, unlike landscapist's, which carries alignment, scale and more.
 */
class ImageOptions
