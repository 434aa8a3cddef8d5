/*
 * Wraps a single Pool, constructed with the value 20 when the holder is created.
 */
package unnamed;

public final class ObjectPool {

    public final Pool pool;

    public ObjectPool() {
        this.pool = new Pool(20);
    }

}
