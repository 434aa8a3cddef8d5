/*
 * One method, create, turns an se4 load request into a zf1.
 */
package unnamed;

public interface Factory {
    zf1 create(se4 loadRequest);
}
