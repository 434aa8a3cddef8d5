/*
 * Exposes contacts, photos and location to callers that pass optional JSON parameter strings. The
 * contact and photo methods share one flow: check the runtime permission, parse the parameters
 * into a request object with defaults and clamped ranges, call ContactsRepository or
 * PhotoRepository, and wrap the result in a ResultResponse. A success carries a JSON payload
 * string, and a failure carries an ErrorInfo whose message starts with its own code. fetchLocation
 * uses the same code prefixes but throws IllegalStateException instead of returning a
 * ResultResponse. The companion's toJson and extractStrings helpers do the JSON conversion in both
 * directions.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ContactRecord
import unnamed.ContactInput
import unnamed.ContactsRepository
import unnamed.ContactsSearchRequest
import unnamed.ErrorInfo
import unnamed.JsonArray
import unnamed.JsonBuilder
import unnamed.JsonCodec
import unnamed.JsonConversions
import unnamed.JsonElement
import unnamed.JsonMaps
import unnamed.JsonObject
import unnamed.JsonPrimitive
import unnamed.PhotoQuery
import unnamed.PhotoRepository
import unnamed.ResultResponse
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.resume

class DeviceDataGateway(val context: Context) {

    /**
     * Needs WRITE_CONTACTS. Unlike queryContacts and fetchPhotos, a null paramsJson here is
     * INVALID_REQUEST rather than a request with default values.
     */
    fun addContact(paramsJson: String?): ResultResponse {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            return ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "CONTACTS_PERMISSION_REQUIRED",
                    message = "CONTACTS_PERMISSION_REQUIRED: grant Contacts permission",
                    null
                )
            )
        }
        // runCatching turns any exception from parsing or from the object conversion into null, so
        // malformed input reaches the elvis and returns INVALID_REQUEST instead of throwing.
        val params = paramsJson?.let { runCatching { JsonConversions.asObject(JsonCodec.Default.parseToElement(it)) }.getOrNull() }
            ?: return ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "INVALID_REQUEST",
                    message = "INVALID_REQUEST: expected JSON object",
                    null
                )
            )

        // A name field that is missing, not a primitive, or only whitespace becomes null. For
        // example, "  Ann " becomes "Ann" and "   " becomes null, so blank fields do not count in
        // the presence check below.
        val givenName = (params["givenName"] as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty().ifEmpty { null }
        val familyName = (params["familyName"] as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty().ifEmpty { null }
        val organizationName = (params["organizationName"] as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty().ifEmpty { null }
        val displayName = (params["displayName"] as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty().ifEmpty { null }
        val phoneNumbers = extractStrings(params["phoneNumbers"] as? JsonArray)
        val emails = extractStrings(params["emails"] as? JsonArray).map { it.lowercase() }

        val input = ContactInput(
            givenName = givenName,
            familyName = familyName,
            organizationName = organizationName,
            displayName = displayName,
            phoneNumbers = phoneNumbers,
            emails = emails
        )

        // At least one of the three groups must be present. A lone organization or a single phone
        // number is enough.
        val hasNameFields = !input.givenName.isNullOrEmpty() ||
            !input.familyName.isNullOrEmpty() ||
            !input.displayName.isNullOrEmpty()
        val hasOrg = !input.organizationName.isNullOrEmpty()
        val hasPhonesOrEmails = input.phoneNumbers.isNotEmpty() || input.emails.isNotEmpty()

        if (!hasNameFields && !hasOrg && !hasPhonesOrEmails) {
            return ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "CONTACTS_INVALID",
                    message = "CONTACTS_INVALID: include a name, organization, phone, or email",
                    null
                )
            )
        }

        // Catching Throwable means any repository failure becomes CONTACTS_UNAVAILABLE. An
        // exception with no message falls back to the fixed text.
        return try {
            val contact = ContactsRepository.insertContact(context, input)
            val payload = LinkedHashMap<String, JsonElement>()
            // Uses the companion's ContactRecord.toJson, giving a payload shaped
            // {"contact":{...}}.
            payload["contact"] = contact.toJson()
            ResultResponse(ok = true, payloadJson = JsonObject(payload).toString(), error = null)
        } catch (err: Throwable) {
            ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "CONTACTS_UNAVAILABLE",
                    message = "CONTACTS_UNAVAILABLE: ${err.message ?: "contact add failed"}",
                    null
                )
            )
        }
    }

    /**
     * Needs READ_CONTACTS. A null or blank paramsJson skips parsing and searches with no query and
     * a limit of 25.
     */
    fun queryContacts(paramsJson: String?): ResultResponse {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            return ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "CONTACTS_PERMISSION_REQUIRED",
                    message = "CONTACTS_PERMISSION_REQUIRED: grant Contacts permission",
                    null
                )
            )
        }

        val params = if (paramsJson == null || paramsJson.isBlank()) {
            ContactsSearchRequest(query = null, limit = 25)
        } else {
            val obj = paramsJson.run { runCatching { JsonConversions.asObject(JsonCodec.Default.parseToElement(paramsJson)) }.getOrNull() }
                ?: return ResultResponse(
                    ok = false,
                    payloadJson = null,
                    error = ErrorInfo(
                        code = "INVALID_REQUEST",
                        message = "INVALID_REQUEST: expected JSON object",
                        null
                    )
                )
            val query = (obj["query"] as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty().ifEmpty { null }
            // The limit falls back to 25 only when it is missing or cannot parse as an Int, so
            // "10.5" gives 25. A parsed value is clamped to 1..200, so 0 becomes 1 and 500 becomes
            // 200.
            val limit = (obj["limit"] as? JsonPrimitive)?.contentOrNull()?.toIntOrNull() ?: 25
            ContactsSearchRequest(
                query = query,
                limit = limit.coerceIn(1, 200)
            )
        }

        return try {
            val rows = ContactsRepository.queryContacts(context, params)
            val payload = LinkedHashMap<String, JsonElement>()
            // Contacts are serialized in the order the repository returns them, under the key
            // "contacts".
            payload["contacts"] = JsonArray(rows.map { it.toJson() })
            ResultResponse(ok = true, payloadJson = JsonObject(payload).toString(), error = null)
        } catch (err: Throwable) {
            ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "CONTACTS_UNAVAILABLE",
                    message = "CONTACTS_UNAVAILABLE: ${err.message ?: "contacts query failed"}",
                    null
                )
            )
        }
    }

    fun fetchPhotos(paramsJson: String?): ResultResponse {
        // From API 33 (SDK_INT >= 33), image access needs READ_MEDIA_IMAGES. Earlier releases
        // check READ_EXTERNAL_STORAGE instead.
        val permission = if (Build.VERSION.SDK_INT >= 33) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        if (!granted) {
            return ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "PHOTOS_PERMISSION_REQUIRED",
                    message = "PHOTOS_PERMISSION_REQUIRED: grant Photos permission",
                    null
                )
            )
        }

        // These defaults match the fallbacks used below when individual fields are missing.
        val params = if (paramsJson == null || paramsJson.isBlank()) {
            PhotoQuery(limit = 1, maxWidth = 1600, quality = 0.85)
        } else {
            val obj = paramsJson.run { runCatching { JsonConversions.asObject(JsonCodec.Default.parseToElement(paramsJson)) }.getOrNull() }
                ?: return ResultResponse(
                    ok = false,
                    payloadJson = null,
                    error = ErrorInfo(
                        code = "INVALID_REQUEST",
                        message = "INVALID_REQUEST: expected JSON object",
                        null
                    )
                )
            // Each field falls back on its own and is then clamped. For example, limit 50 becomes
            // 20, maxWidth 100 becomes 240, quality 1.5 becomes 1.0, and quality "abc" becomes
            // 0.85.
            val limit = (obj["limit"] as? JsonPrimitive)?.contentOrNull()?.toIntOrNull()
            val maxWidth = (obj["maxWidth"] as? JsonPrimitive)?.contentOrNull()?.toIntOrNull()
            val quality = (obj["quality"] as? JsonPrimitive)?.contentOrNull()?.toDoubleOrNull()
            PhotoQuery(
                limit = (limit ?: 1).coerceIn(1, 20),
                maxWidth = (maxWidth ?: 1600).coerceIn(240, 4096),
                quality = (quality ?: 0.85).coerceIn(0.1, 1.0)
            )
        }

        return try {
            val photos = PhotoRepository.loadPhotos(context, params)
            val payload = LinkedHashMap<String, JsonElement>()
            val items = ArrayList<JsonElement>()
            for (photo in photos) {
                val entry = LinkedHashMap<String, JsonElement>()
                // Every entry is labelled "jpeg". createdAt is left out of the entry when it is
                // null rather than written as a JSON null.
                entry["format"] = JsonBuilder.fromString("jpeg")
                entry["base64"] = JsonBuilder.fromString(photo.base64)
                entry["width"] = JsonBuilder.fromNumber(photo.width)
                entry["height"] = JsonBuilder.fromNumber(photo.height)
                val createdAt = photo.createdAt
                if (createdAt != null) {
                    entry["createdAt"] = JsonBuilder.fromString(createdAt)
                }
                items.add(JsonObject(entry))
            }
            payload["photos"] = JsonArray(items)
            ResultResponse(ok = true, payloadJson = JsonObject(payload).toString(), error = null)
        } catch (err: Throwable) {
            ResultResponse(
                ok = false,
                payloadJson = null,
                error = ErrorInfo(
                    code = "PHOTOS_UNAVAILABLE",
                    message = "PHOTOS_UNAVAILABLE: ${err.message ?: "photo fetch failed"}",
                    null
                )
            )
        }
    }

    companion object {

        // Waits up to the timeout for a fix from the first enabled provider in the given order.
        @JvmStatic
        suspend fun fetchLocation(
            gateway: DeviceDataGateway,
            manager: LocationManager,
            providers: List<String>,
            timeoutMs: Long
        ): Location {
            val context = gateway.context
            val fineGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val coarseGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            // Either fine or coarse permission is enough to continue.
            if (!fineGranted && !coarseGranted) {
                throw IllegalStateException("LOCATION_PERMISSION_REQUIRED: grant Location permission")
            }
            // Providers are tried in list order. An empty list, or one where every provider is
            // disabled, throws before any request is made.
            val provider = providers.firstOrNull { manager.isProviderEnabled(it) }
                ?: throw IllegalStateException("LOCATION_UNAVAILABLE: no providers available")

            // Raises a zero or negative timeout to 1 ms. In that case a fix almost never arrives
            // in time, and the call ends with "no fix".
            val timeout = if (timeoutMs < 1) 1L else timeoutMs
            // On timeout, withTimeoutOrNull cancels the inner coroutine and returns null. The
            // cancellation runs invokeOnCancellation, which unregisters the listener.
            val location = withTimeoutOrNull(timeout) {
                suspendCancellableCoroutine<Location?> { cont ->
                    try {
                        val listener = object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                // Unregistering first means only the first fix is used. The
                                // isActive check prevents resuming after a timeout cancellation or
                                // resuming a second time.
                                manager.removeUpdates(this)
                                if (cont.isActive) {
                                    cont.resume(location)
                                }
                            }
                        }
                        // A minimum time of 0 and a minimum distance of 0 ask for every update.
                        // Callbacks are delivered on the main looper, so this works from threads
                        // without a Looper.
                        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                        cont.invokeOnCancellation {
                            manager.removeUpdates(listener)
                        }
                    } catch (err: SecurityException) {
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    } catch (err: IllegalArgumentException) {
                        if (cont.isActive) {
                            cont.resume(null)
                        }
                    }
                }
            }

            // A null here means either the timeout expired or registration failed.
            return location ?: throw IllegalStateException("LOCATION_UNAVAILABLE: no fix")
        }

        @JvmStatic
        fun ContactRecord.toJson(): JsonObject {
            // LinkedHashMap keeps the keys in insertion order, so the JSON fields appear in the
            // order they are added here.
            val map = LinkedHashMap<String, JsonElement>()
            JsonMaps.putString(identifier, map, "identifier")
            JsonMaps.putString(displayName, map, "displayName")
            JsonMaps.putString(givenName, map, "givenName")
            JsonMaps.putString(familyName, map, "familyName")
            JsonMaps.putString(organizationName, map, "organizationName")
            val phones = ArrayList<JsonElement>()
            for (number in phoneNumbers) {
                phones.add(JsonBuilder.fromString(number))
            }
            // phoneNumbers and emails are always written, as empty arrays when the record has
            // none.
            map["phoneNumbers"] = JsonArray(phones)
            val mails = ArrayList<JsonElement>()
            for (email in emails) {
                mails.add(JsonBuilder.fromString(email))
            }
            map["emails"] = JsonArray(mails)
            return JsonObject(map)
        }

        @JvmStatic
        fun extractStrings(array: JsonArray?): List<String> {
            // A missing or non-array field gives an empty list. Otherwise the order is kept, and
            // blank or non-primitive entries are dropped.
            if (array == null) return emptyList()
            return array.items.mapNotNull { element ->
                val value = (element as? JsonPrimitive)?.contentOrNull()?.trim().orEmpty()
                value.ifEmpty { null }
            }
        }
    }
}
