package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * TalkSpeakRequest as JSON: its fourteen fields by name in declaration order, text required, the
 * others left out while null.
 */
object TalkSpeakSerializer : KSerializer<TalkSpeakRequest> {
  @Suppress("UNCHECKED_CAST")
  private val fields: List<Pair<String, KSerializer<Any>>> =
    listOf(
      "text" to String.serializer(), "voiceId" to String.serializer(), "modelId" to String.serializer(),
      "outputFormat" to String.serializer(), "speed" to Double.serializer(), "rateWpm" to Int.serializer(),
      "stability" to Double.serializer(), "similarity" to Double.serializer(), "style" to Double.serializer(),
      "speakerBoost" to Boolean.serializer(), "seed" to Long.serializer(), "normalize" to String.serializer(),
      "language" to String.serializer(), "latencyTier" to Int.serializer(),
    ) as List<Pair<String, KSerializer<Any>>>

  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("TalkSpeakRequest") {
      fields.forEachIndexed { i, (name, serializer) -> element(name, serializer.descriptor, isOptional = i > 0) }
    }

  private fun values(request: TalkSpeakRequest): List<Any?> =
    with(request) { listOf(text, voiceId, modelId, outputFormat, speed, rateWpm, stability, similarity, style, speakerBoost, seed, normalize, language, latencyTier) }

  override fun serialize(encoder: Encoder, value: TalkSpeakRequest) =
    encoder.encodeStructure(descriptor) {
      values(value).forEachIndexed { i, field ->
        if (field != null) encodeSerializableElement(descriptor, i, fields[i].second, field)
      }
    }

  override fun deserialize(decoder: Decoder): TalkSpeakRequest =
    decoder.decodeStructure(descriptor) {
      val read = arrayOfNulls<Any>(fields.size)
      var mask = 0
      while (true) {
        val i = decodeElementIndex(descriptor)
        if (i == CompositeDecoder.DECODE_DONE) break
        read[i] = decodeNullableSerializableElement(descriptor, i, fields[i].second.nullable)
        mask = mask or (1 shl i)
      }
      TalkSpeakRequest(
        mask, read[0] as String?, read[1] as String?, read[2] as String?, read[3] as String?, read[4] as Double?, read[5] as Int?,
        read[6] as Double?, read[7] as Double?, read[8] as Double?, read[9] as Boolean?, read[10] as Long?, read[11] as String?,
        read[12] as String?, read[13] as Int?,
      )
    }
}
