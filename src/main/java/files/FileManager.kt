/*
 * Turns paths into java.io.File objects and deletes files, ignoring the boolean result of delete.
 */
package files

import java.io.File

class FileManager : FileOperations {
    override fun deleteFile(filepath: String) {
        File(filepath).delete()
    }

    override fun fileFor(signatureFullPath: String): File {
        return File(signatureFullPath)
    }
}
