package unnamed;

/** A shared mutable slot (Kotlin's Ref.ObjectRef) as the talk code uses it: tts holds the value. */
public final class ObjectRef {
    public Object tts;
}
