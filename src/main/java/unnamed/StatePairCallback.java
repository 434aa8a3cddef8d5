package unnamed;

/** Kind 4: a text field's change: the text state takes the new text and the message is cleared. */
public final class StatePairCallback implements Callback {
    public final uy2 text;
    public final uy2 message;
    public final int kind;

    public StatePairCallback(uy2 text, uy2 message, int kind) {
        this.text = text;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        text.setValue(value);
        message.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
