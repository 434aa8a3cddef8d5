/*
 * A single-method interface that registers a class with an error consumer; it returns a registry,
 * so calls can be chained.
 */
package unnamed;

public interface ModuleRegistry {
    ModuleRegistry register(Class cls, ErrorConsumer errorConsumer);
}
