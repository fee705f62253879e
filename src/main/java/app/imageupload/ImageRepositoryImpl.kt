/*
 * Photo file operations on java.io.File and BitmapFactory. Each is wrapped in fromCallable or
 * fromAction, so nothing touches the disk until subscription, and the work then runs on the
 * subscribing thread unless a scheduler is set.
 */
package app.imageupload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * The photos taken for reports, as files in the app's pictures folder: where new ones go, whether
 * one exists, shrinking one for upload, and deleting one.
 */
class ImageRepositoryImpl(private val context: Context) : ImageRepository {

    /** The folder that new photos are written to. */
    override fun photoFolder(): Single<String> = Single.fromCallable {
        // When external storage is unavailable, getExternalFilesDir returns null and the photos
        // folder goes under the internal filesDir instead.
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir, "photos")
        folder.mkdirs()
        folder.absolutePath
    }

    override fun exists(path: String): Single<Boolean> = Single.fromCallable { File(path).exists() }

    /** Scales the photo down so that its longer side is at most [MAX_SIDE] pixels, as a JPEG. */
    override fun shrinkFile(path: String): Completable = Completable.fromAction {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Integer division with a doubling sample size: for a 4000×3000 photo, 4000/1 and 4000/2
        // exceed 1600 but 4000/4 = 1000 does not, so sample ends at 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        if (sample > 1) {
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            // The downsampled bitmap is fully in memory before outputStream truncates the file,
            // and use closes the stream even when compress throws.
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        }
    }

    override fun delete(path: String): Completable = Completable.fromAction { File(path).delete() }

    companion object {
        private const val MAX_SIDE = 1600
        private const val QUALITY = 85
    }
}
