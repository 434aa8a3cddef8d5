package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation under the short name the Java code declares it with. */
public interface rp0 extends Continuation<Object> {
}
