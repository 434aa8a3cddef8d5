package unnamed;

import kotlinx.serialization.SerializationException;

/** An element index the serializer does not know (UnknownFieldException). */
public final class bx4 extends SerializationException {
    public bx4(int index) {
        super("An unknown field for index " + index);
    }
}
