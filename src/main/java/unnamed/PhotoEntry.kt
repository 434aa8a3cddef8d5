package unnamed

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** One picture of the phone's MediaStore: its content URI, its "folder/name" key, size and mtime in ms. */
class PhotoEntry(@JvmField val uri: Uri, @JvmField val path: String, @JvmField val size: Long, @JvmField val mtime: Long)

/** A PUT body of [size] bytes streamed from the picture's content URI as it is sent. */
class PhotoRequestBody(private val size: Long, private val resolver: ContentResolver, private val entry: PhotoEntry) : RequestBody() {
  override fun contentType(): MediaType? = null

  override fun contentLength(): Long = size

  override fun writeTo(sink: BufferedSink) {
    val stream = resolver.openInputStream(entry.uri) ?: error("cannot open")
    stream.source().use { sink.writeAll(it) }
  }
}
