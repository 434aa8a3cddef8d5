package unnamed;

/**
 * GeneratedSerializer as the voice-effects serializers implement it, taking the decoder and the
 * encoder in their project forms (Decoder, Encoder); the library's calls are handed to those.
 */
public interface GeneratedSerializer extends kotlinx.serialization.internal.GeneratedSerializer, Serializer {
    Object deserialize(Decoder decoder);

    void serialize(Encoder encoder, Object value);

    @Override
    default Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return deserialize(Wrap.of(Decoder.class, decoder));
    }

    @Override
    default void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        serialize(Wrap.of(Encoder.class, encoder), value);
    }
}
