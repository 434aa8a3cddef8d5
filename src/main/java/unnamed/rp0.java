package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation under the name the Java code declares it with. */
public interface rp0 extends Continuation<Object> {
}
