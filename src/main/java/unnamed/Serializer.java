package unnamed;

/** KSerializer under the name the voice-effects serializers declare it with. */
public interface Serializer extends mb2 {
}
