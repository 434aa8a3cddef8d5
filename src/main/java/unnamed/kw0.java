package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** CoroutineDispatcher under the name the Java code declares it with. */
public final class kw0 extends Held<CoroutineDispatcher> {
    public kw0(CoroutineDispatcher value) {
        super(value);
    }
}
