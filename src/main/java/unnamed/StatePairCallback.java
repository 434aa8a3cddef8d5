package unnamed;

/** Kind 4: a text field's change: the text state takes the new text and the message is cleared. */
public final class StatePairCallback implements Callback {
    public final MutableState text;
    public final MutableState message;
    public final int kind;

    public StatePairCallback(MutableState text, MutableState message, int kind) {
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
