package unnamed;

public final class VisitableSegment extends z13 {
    @Override
    public final void accept(yr5 visitor) {
        // Hands itself to visitor.g so that the visitor decides the handling.
        visitor.g(this);
    }
}
