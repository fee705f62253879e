/*
 * Backs the photo list with files. Inserting checks an image's path through the repository and
 * then shrinks that file. Observing builds a new image whose label and file name both come from
 * one reading of the provider's current time. Deleting hands the path straight to the repository.
 */
package app.imageupload

import app.model.Image
import app.rx.ensure
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.format.DateTimeFormat
import time.DateProvider

class ImageFileManager(val provider: DateProvider,
                       private val repo: ImageRepository) : ItemDataSource
{

    private val formatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm")

    override fun insertItem(image: Image): Completable
    {
        val path = image.path
        return path.let {
            // The existence result goes through ensure with the predicate that it is false, then
            // is swapped for the path so shrinkFile receives the path.
            repo.exists(it)
                .ensure { !it }
                .map { path }
                .flatMapCompletable { repo.shrinkFile(it) }
        }
    }

    override fun observeItem(): Single<Image>
    {
        return repo.photoFolder().map {
            // Reading now() once keeps the label and the file name in step for the same moment.
            val date = provider.now()
            val label = formatter.print(date)
            // The file name is the epoch milliseconds under the folder from photoFolder.
            Image(label, it + "/" + date.millis + ".jpeg")
        }
    }

    override fun deleteItem(image: Image): Completable
    {
        return repo.delete(image.path)
    }
}
