/*
 * Deletes a stored file by path and resolves a full path into a File.
 */
package files

import java.io.File

/**
 * The photo and signature files that a report keeps on the device.
 */
interface FileOperations {
    fun deleteFile(filepath: String)

    fun fileFor(signatureFullPath: String): File
}
