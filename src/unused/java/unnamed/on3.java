/*
 * Defines six public static int arrays, a to f, whose element order is fixed here. d repeats two
 * values from b and one from c, and f begins with the same value as a.
 */
package unnamed;

public abstract class on3 {
    public static final int[] a = {16843173, 16843551, 16844359, 2130968625, 2130969271};
    public static final int[] b = {2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969160};
    public static final int[] c = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969151, 2130969161, 2130969162,
            2130969163, 2130969955};
    public static final int[] d = {2130969159, 2130969160, 2130969162};
    public static final int[] e = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static final int[] f = {16843173, 16844052};
}
