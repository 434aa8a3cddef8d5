package unnamed;

import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

/**
 * AnnotatedString.Builder as the renderer fills it: text goes straight into buffer, pushStyle
 * opens a style at the current end and pop(i) closes style i and every one opened after it.
 */
public final class AnnotatedBuilder {
    public final StringBuilder buffer = new StringBuilder();
    private final List<SpanStyle> styles = new ArrayList<>();
    private final List<int[]> ranges = new ArrayList<>();

    public int pushStyle(SpanStyle style) {
        styles.add(style);
        ranges.add(new int[] {buffer.length(), -1});
        return styles.size() - 1;
    }

    public void pop(int index) {
        for (int i = index; i < ranges.size(); i++) {
            if (ranges.get(i)[1] < 0) {
                ranges.get(i)[1] = buffer.length();
            }
        }
    }

    public AnnotatedText build() {
        AnnotatedString.Builder builder = new AnnotatedString.Builder(buffer.toString());
        for (int i = 0; i < styles.size(); i++) {
            int[] range = ranges.get(i);
            builder.addStyle(styles.get(i).value, range[0], range[1] < 0 ? buffer.length() : range[1]);
        }
        return new AnnotatedText(builder.toAnnotatedString());
    }
}
