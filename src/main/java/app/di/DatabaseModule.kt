/*
 * Builds the Room database whose file is named by DATABASE_NAME. Each call builds a new database
 * object over the same file.
 */
package app.di

import android.content.Context
import androidx.room.Room
import uk.co.quadelix.backend.db.QuadeLixDatabase

class DatabaseModule {
    fun provideDatabase(context: Context): QuadeLixDatabase =
        Room.databaseBuilder(context, QuadeLixDatabase::class.java, DATABASE_NAME).build()

    companion object {
        const val DATABASE_NAME = "quadelix.db"
    }
}
