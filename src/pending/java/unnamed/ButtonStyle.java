/*
 * Enum of two button styles, Filled and Outlined, with no other members.
 */
package unnamed;

public enum ButtonStyle {
    Filled,
    Outlined
}
