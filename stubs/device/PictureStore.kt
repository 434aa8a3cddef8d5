/*
 * Stand-in for the phone's MediaStore under Robolectric, which has none: a content provider for
 * the authority `media` that offers the files of one folder as pictures in DCIM/Camera/ (id = place
 * in name order, from 1; size and times from the file), newest first, and opens them for reading.
 */
package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import org.robolectric.Robolectric

class PictureStore : ContentProvider() {
  /** The folder whose files are the pictures. */
  var folder: File? = null

  private fun files(): List<File> = folder?.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name }

  override fun onCreate() = true

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
    val columns = projection ?: arrayOf("_id", "relative_path", "_display_name", "_size", "date_modified", "datetaken")
    val cursor = MatrixCursor(columns)
    files().withIndex().sortedByDescending { it.value.lastModified() }.forEach { (index, file) ->
      val row = mapOf(
        "_id" to index + 1L, "relative_path" to "DCIM/Camera/", "_display_name" to file.name, "_size" to file.length(),
        "date_modified" to file.lastModified() / 1000, "datetaken" to file.lastModified(),
      )
      cursor.addRow(columns.map { row[it] })
    }
    return cursor
  }

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
    val file = files().getOrNull(ContentUris.parseId(uri).toInt() - 1) ?: throw FileNotFoundException(uri.toString())
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
  }

  override fun getType(uri: Uri) = "image/jpeg"

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

  companion object {
    /** Registers the stand-in for `media` with [folder]'s files as the pictures. */
    @JvmStatic
    fun install(folder: File): PictureStore = Robolectric.setupContentProvider(PictureStore::class.java, "media").also { it.folder = folder }
  }
}
