/*
 * The dialog observes enabled as LiveData and calls submit or close on the host.
 */
package app.photos

import androidx.lifecycle.LiveData

/** What the photos dialog asks of its host: whether the photos can be submitted, submitting, closing. */
interface PhotosDialogModel {
    fun enabled(): LiveData<Boolean>

    fun submit()

    fun close()
}
