/*
 * Accepts only directories, so listFiles returns subfolders alone.
 */
package unnamed

import java.io.File
import java.io.FileFilter

object DirectoryFilter : FileFilter {
    override fun accept(path: File): Boolean {
        return path.isDirectory
    }
}
