package app.imageupload

import app.model.Image
import app.rx.ensure
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.format.DateTimeFormat
import time.DateProvider

class ImageFileManager(val provider: DateProvider,
                       private val repo: TokenStore) : ItemDataSource
{

    private val formatter = DateTimeFormat.forPattern("dd MMM yyyy, HH:mm")

    override fun insertItem(image: Image): Completable
    {
        val job = image.path
        return job.let {
            repo.hasToken(it)
                .ensure { !it }
                .map { job }
                .flatMapCompletable { repo.saveToken(it) }
        }
    }

    override fun observeItem(): Single<Image>
    {
        return repo.loadToken().map {
            // One instant feeds both the label and the file name, so they always describe the same
            // moment.
            val date = provider.now()
            val label = formatter.print(date)
            // The file name is the epoch milliseconds under the folder from newFileName.
            Image(label, it + "/" + date.millis + ".jpeg")
        }
    }

    override fun deleteItem(image: Image): Completable
    {
        return repo.deleteToken(image.path)
    }
}
