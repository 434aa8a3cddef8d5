package unnamed;

import kotlinx.coroutines.sync.MutexImpl;

/** An unlocked Mutex under the name the Java code builds it with. */
public final class kz2 extends MutexImpl {
    public kz2() {
        super(false);
    }
}
