package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Material3 OutlinedTextField (String value) under the name the Java code calls. The callers leave
 * out read-only, four of the icon/prefix/suffix/supporting slots and the interaction source, which
 * their default mask always marks as defaulted, and the changed flags of the last three parameters.
 */
public final class zr5 {
    private zr5() {
    }

    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, vp4 textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, TextFieldColors colors, Composer composer, int changed, int changed1, int defaults) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, false, Held.of(textStyle), label, placeholder, leadingIcon, null, null, null, null, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, shape, colors, composer, changed, changed1, 0, defaults);
    }
}
