package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import java.util.Collections;

/** An AnnotatedString under the name the renderer declares it with; text is its plain text. */
public final class AnnotatedText extends Held<AnnotatedString> {
    public final String text;

    public AnnotatedText(String text) {
        this(new AnnotatedString(text, Collections.emptyList()));
    }

    public AnnotatedText(AnnotatedString value) {
        super(value);
        this.text = value.getText();
    }
}
