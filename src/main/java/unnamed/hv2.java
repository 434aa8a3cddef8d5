package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier, under the name the Java code reads. */
public interface hv2 extends Modifier {
    hv2 a = Wrap.of(hv2.class, Modifier.Companion);
}
