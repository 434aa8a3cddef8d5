/*
 * Stand-in for the phone's contacts, calendar and media providers under Robolectric, which has
 * none: one content provider a authority (DeviceSeed registers it for com.android.contacts,
 * com.android.calendar and media), keeping its rows in an in-memory SQLite database. A URI's path
 * names its table (content://com.android.contacts/raw_contacts -> raw_contacts,
 * content://media/external/images/media/7 -> external_images_media, row 7); a table is made, and
 * widened, by the columns inserted into it (typed by the first value given: INTEGER, REAL or TEXT),
 * with an _id of its own. Queries run as the caller
 * gives them (a table not made yet is empty), batches as ContentProvider runs them (back
 * references included), and openFile opens the file a row's _data column names.
 */
package stubs.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class DeviceStore : ContentProvider() {
  private val db: SQLiteDatabase by lazy { SQLiteDatabase.create(null) }

  override fun onCreate() = true

  /** The table a URI names, and the row id it ends in, if any. */
  private fun target(uri: Uri): Pair<String, Long?> {
    val segments = uri.pathSegments
    val id = segments.lastOrNull()?.toLongOrNull()
    return (if (id == null) segments else segments.dropLast(1)).joinToString("_") to id
  }

  private fun columns(table: String): Set<String> =
    db.rawQuery("PRAGMA table_info($table)", null).use { cursor -> buildSet { while (cursor.moveToNext()) add(cursor.getString(1)) } }

  @Synchronized
  override fun insert(uri: Uri, values: ContentValues?): Uri {
    val (table, _) = target(uri)
    db.execSQL("CREATE TABLE IF NOT EXISTS $table (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
    val known = columns(table)
    for (column in values?.keySet().orEmpty().filter { it !in known }) {
      val type = when (values?.get(column)) { is Long, is Int, is Short, is Byte, is Boolean -> "INTEGER"; is Double, is Float -> "REAL"; else -> "TEXT" }
      db.execSQL("ALTER TABLE $table ADD COLUMN $column $type")
    }
    val row = db.insertOrThrow(table, null, values ?: ContentValues())
    return ContentUris.withAppendedId(uri, row)
  }

  @Synchronized
  override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
    val (table, id) = target(uri)
    if (columns(table).isEmpty()) return MatrixCursor(projection ?: arrayOf("_id"))
    val where = listOfNotNull(selection?.let { "($it)" }, id?.let { "_id = $it" }).joinToString(" AND ").ifEmpty { null }
    return db.query(table, projection, where, selectionArgs, null, null, sortOrder)
  }

  @Synchronized
  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
    val (table, id) = target(uri)
    if (columns(table).isEmpty()) return 0
    return db.update(table, values, listOfNotNull(selection, id?.let { "_id = $it" }).joinToString(" AND ").ifEmpty { null }, selectionArgs)
  }

  @Synchronized
  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
    val (table, id) = target(uri)
    if (columns(table).isEmpty()) return 0
    return db.delete(table, listOfNotNull(selection, id?.let { "_id = $it" }).joinToString(" AND ").ifEmpty { null }, selectionArgs)
  }

  override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
    val path = query(uri, arrayOf("_data"), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }
    return ParcelFileDescriptor.open(File(path ?: throw FileNotFoundException(uri.toString())), ParcelFileDescriptor.MODE_READ_ONLY)
  }

  override fun getType(uri: Uri): String? = null
}
