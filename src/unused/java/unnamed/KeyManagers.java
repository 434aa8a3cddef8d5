/*
 * Builds, once at class load, writer and reader objects for SivParameters and SivKey. All four are
 * tied to one type URL, and the key reader also takes a parse function.
 */
package unnamed;

public abstract class KeyManagers {

    public static final ParameterWriter parametersWriter;
    public static final ParameterReader parametersReader;
    public static final KeyWriter keyWriter;
    public static final KeyReader keyReader;

    static {
        // The type URL is converted to bytes once, and the same value is passed to both readers so
        // they look for one identical type identifier.
        TypeUrlBytes typeUrl = ByteStrings.fromString("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        parametersWriter = new ParameterWriter(SivParameters.class);
        parametersReader = new ParameterReader(typeUrl);
        keyWriter = new KeyWriter(SivKey.class);
        ParseFunction parseFunction = new ParseFunction(8);
        keyReader = new KeyReader(typeUrl, parseFunction);
    }

}
