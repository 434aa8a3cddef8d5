package unnamed;

public abstract class LazyCompatConverterHolder {
	/**
	 * Built once when LazyCompatConverterHolder is initialized; every caller shares this one instance.
	 */
	public static final WebkitToCompatConverter INSTANCE = new WebkitToCompatConverter(LazyFactoryHolder.INSTANCE.getWebkitToCompatConverter());
}
