package unnamed;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** The library's Int serializer under the name the Java code reads. */
public final class IntSerializer {
    public static final Serializer INSTANCE = Wrap.of(Serializer.class, BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));

    private IntSerializer() {
    }
}
