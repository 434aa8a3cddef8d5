package unnamed;

public final class SerializerAccess {
    public final mb2 serializer() {
        return RectangleSerializer.INSTANCE;
    }
}
