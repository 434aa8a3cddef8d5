/*
 * ConnectionMethod enum with two constants, SetupCode and Manual.
 */
package unnamed;

public enum SetupMode implements ConnectionMethod {
  SetupCode,
  Manual
}
