package unnamed;

public abstract class g75 {
	/**
	 * Built once when g75 is initialized; every caller shares this one instance.
	 */
	public static final er3 a = new er3(h75.a.getWebkitToCompatConverter());
}
