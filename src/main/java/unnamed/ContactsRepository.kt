package unnamed

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts

/** A contact to add, its fields already trimmed. */
data class ContactInput(
  val givenName: String?,
  val familyName: String?,
  val organizationName: String?,
  val displayName: String?,
  val phoneNumbers: List<String>,
  val emails: List<String>,
)

/** A stored contact: its raw contact id as identifier, and its fields. */
data class ContactRecord(
  val identifier: String,
  val displayName: String?,
  val givenName: String?,
  val familyName: String?,
  val organizationName: String?,
  val phoneNumbers: List<String>,
  val emails: List<String>,
)

/** ContactsSearchRequest under its named arguments (the trailing Unit keeps it apart from the constructor). */
@Suppress("UNUSED_PARAMETER")
fun ContactsSearchRequest(query: String?, limit: Int, unit: Unit = Unit): ContactsSearchRequest = ContactsSearchRequest(query, limit)

/** The phone's contacts: a raw contact and its data rows (name, organization, phones, emails). */
object ContactsRepository {
  private val kinds = arrayOf(StructuredName.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE)

  /**
   * Adds the contact in one batch: the raw contact, then its rows pointing back at it. Without a
   * display name it gets "given family", else the organization, phone or email.
   */
  @JvmStatic
  fun insertContact(context: Context, input: ContactInput): ContactRecord {
    val display =
      input.displayName
        ?: listOfNotNull(input.givenName, input.familyName).joinToString(" ").ifEmpty { null }
        ?: input.organizationName ?: input.phoneNumbers.firstOrNull() ?: input.emails.firstOrNull()
    val ops = arrayListOf(
      ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
        .withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build(),
    )
    fun row(kind: String, vararg values: Pair<String, Any?>) {
      val op = ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, kind)
      values.forEach { (key, value) -> op.withValue(key, value) }
      ops += op.build()
    }
    row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME to display, StructuredName.GIVEN_NAME to input.givenName, StructuredName.FAMILY_NAME to input.familyName)
    input.organizationName?.let { row(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY to it) }
    input.phoneNumbers.forEach { row(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to it, Phone.TYPE to Phone.TYPE_MOBILE) }
    input.emails.forEach { row(Email.CONTENT_ITEM_TYPE, Email.ADDRESS to it, Email.TYPE to Email.TYPE_OTHER) }
    val results = context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    val id = ContentUris.parseId(requireNotNull(results[0].uri) { "contact not stored" })
    return read(context, listOf(id)).single()
  }

  /** The first [ContactsSearchRequest.limit] contacts, oldest first, with any field containing the query (all without one). */
  @JvmStatic
  fun queryContacts(context: Context, request: ContactsSearchRequest): List<ContactRecord> {
    val kindsIn = "${Data.MIMETYPE} IN (?,?,?,?)"
    val (selection, args) =
      if (request.query == null) {
        kindsIn to kinds
      } else {
        val like = "%${request.query}%"
        "$kindsIn AND (${Data.DATA1} LIKE ? OR ${Data.DATA2} LIKE ? OR ${Data.DATA3} LIKE ?)" to kinds + arrayOf(like, like, like)
      }
    val ids = LinkedHashSet<Long>()
    context.contentResolver.query(Data.CONTENT_URI, arrayOf(Data.RAW_CONTACT_ID), selection, args, "${Data.RAW_CONTACT_ID} ASC")?.use { cursor ->
      while (cursor.moveToNext() && ids.size < request.limit) ids += cursor.getLong(0)
    }
    return read(context, ids.toList())
  }

  /** The contacts with these raw contact ids, in this order. */
  private fun read(context: Context, ids: List<Long>): List<ContactRecord> {
    if (ids.isEmpty()) return emptyList()
    val rows = ids.associateWith { mutableListOf<Array<String?>>() }
    val projection = arrayOf(Data.RAW_CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3)
    val selection = "${Data.RAW_CONTACT_ID} IN (${ids.joinToString(",") { "?" }})"
    context.contentResolver.query(Data.CONTENT_URI, projection, selection, ids.map { it.toString() }.toTypedArray(), "${Data._ID} ASC")?.use { cursor ->
      while (cursor.moveToNext()) rows[cursor.getLong(0)]?.add(Array(4) { cursor.getString(it + 1) })
    }
    return ids.map { id ->
      val data = rows.getValue(id)
      fun of(kind: String) = data.filter { it[0] == kind }
      val name = of(StructuredName.CONTENT_ITEM_TYPE).firstOrNull()
      ContactRecord(
        identifier = id.toString(),
        displayName = name?.get(1),
        givenName = name?.get(2),
        familyName = name?.get(3),
        organizationName = of(Organization.CONTENT_ITEM_TYPE).firstOrNull()?.get(1),
        phoneNumbers = of(Phone.CONTENT_ITEM_TYPE).mapNotNull { it[1] },
        emails = of(Email.CONTENT_ITEM_TYPE).mapNotNull { it[1] },
      )
    }
  }
}
