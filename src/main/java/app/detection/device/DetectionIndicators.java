/*
 * Holds the marker strings, indicator lists, shell check specs and filesystem paths that
 * DeviceChecker matches against. TextCodec decodes every value from hex text once, when the class
 * is initialised, so checks pay no decoding cost per run. An exception from decoding would surface
 * as a failure to initialise the class. The Build indicator arrays are scanned in declaration
 * order by loops that return on the first hit, so order decides which entry gets logged.
 */
package app.detection.device;

import app.textcodec.TextCodec;

/**
 * Abstract with only static members, so it cannot be instantiated directly. The fields are final,
 * but the arrays stay writable, so changing any element changes every later check.
 */
public abstract class DetectionIndicators {

    /**
     * productMarker is built from the same hex text as an entry in productIndicators,
     * deviceIndicators and modelIndicators, but through decodeString rather than
     * xorDecode(hexToBytes(...)). Those arrays decode their own copies and do not reference this
     * field.
     */
    public static final String productMarker = TextCodec.decodeString("A784DC7FF5FAEE");
    /**
     * productIndicators references fingerprintMarker, so it must stay declared above that array,
     * because static fields initialise in text order.
     */
    public static final String fingerprintMarker= TextCodec.xorDecode(TextCodec.hexToBytes("9782E55BCE86D2C8ECC14878"));
    public static final String auxiliaryMarker = TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D297EFD34E7AEC"));
    /**
     * These four keys share hex text with the literals that DeviceChecker's telephony checks
     * decode on each call. Those checks never read these fields, so editing a key here leaves them
     * unchanged.
     */
    public static final String line1NumberKey = TextCodec.xorDecode(TextCodec.hexToBytes("D2C38623A4FC878FB8"));
    public static final String simSerialKey = TextCodec.xorDecode(TextCodec.hexToBytes("DBCF8327A5FF8689BF971627B9BC34EE1909FC2B"));
    public static final String subscriberIdKey = TextCodec.xorDecode(TextCodec.hexToBytes("D0C78324A7FE868ABD961726B8B431"));
    public static final String voiceMailKey = TextCodec.xorDecode(TextCodec.hexToBytes("D2C38623A3FF818FBD921E"));
    /**
     * brandMarker's hex text also appears inline in brandIndicators, deviceIndicators and
     * fingerprintIndicators.
     */
    public static final String brandMarker = TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5"));
    public static final String reserveMarker = TextCodec.xorDecode(TextCodec.hexToBytes("9698D773F7A7D8DFE9"));
    public static final String spareMarker = TextCodec.xorDecode(TextCodec.hexToBytes("AD99CB36C1A2D7C3E8D4"));
    /**
     * Shares its hex text with the event value that checkSuspiciousFiles decodes inline.
     */
    public static final String directoryEventValue = TextCodec.xorDecode(TextCodec.hexToBytes("A19AC673C2BAD7D9E6D5"));

    /**
     * Each Build array is matched with String.contains against one Build field, so an entry hits
     * wherever it occurs in the field, case-sensitively. This array is matched against
     * Build.PRODUCT.
     */
    public static final String[] productIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("8499DC71FDABE9C9E9CD")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D8")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D849E9F680")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8C6")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D849F6A1D9DDE1C37866E0EB6FBA7646F62D")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D849F6A1D9DDE1C3")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8D99CB")), TextCodec.xorDecode(TextCodec.hexToBytes("A784DC7FF5FAEE")), fingerprintMarker, TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F"))
    };

    /**
     * Read by checkManufacturer against Build.MANUFACTURER. All five entries also appear in
     * brandIndicators, which adds three more.
     */
    public static final String[] manufacturerIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("9698D878FEB9D8")), TextCodec.xorDecode(TextCodec.hexToBytes("A493DD6FFCA1C2D3E2C8")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8D99CB")), TextCodec.xorDecode(TextCodec.hexToBytes("B79FD278E5A7D7D4DBEB"))
    };

    /**
     * Read by checkBrand against Build.BRAND. Because the loop returns at the first match, a hit
     * is logged with the earliest matching entry.
     */
    public static final String[] brandIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("9698D878FEB9D8")), TextCodec.xorDecode(TextCodec.hexToBytes("A493DD6FFCA1C2D3E2C8")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F")), TextCodec.xorDecode(TextCodec.hexToBytes("AEBFE7")), TextCodec.xorDecode(TextCodec.hexToBytes("8D99CB")),
            TextCodec.xorDecode(TextCodec.hexToBytes("B79FD278E5A7D7D4DBEB")), TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5E5F59E11"))
    };

    /**
     * Read by checkDevice against Build.DEVICE.
     */
    public static final String[] deviceIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5")), TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5E5F59E11")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9782E55BCE86D2C8ECC14878")), TextCodec.xorDecode(TextCodec.hexToBytes("A784DC7FF5FAEE")), TextCodec.xorDecode(TextCodec.hexToBytes("8D99CB")), TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5E5F59E1149BEB0")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8C6")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D8"))
    };

    /**
     * Read by checkModel against Build.MODEL. Its last three entries are the same hex as the last
     * three of hardwareIndicators.
     */
    public static final String[] modelIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("9092D8")), TextCodec.xorDecode(TextCodec.hexToBytes("8499DC71FDABE9C9E9CD")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A784DC7FF5FAEE")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D29ADEE26C36EAF168B35D1EA87409AD6A68F1F0807D")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D29ADEE26C36EAF168B35D1EA87409AD6A68F1")), TextCodec.xorDecode(TextCodec.hexToBytes("A69BC67AF0BAD9C8"))
    };

    /**
     * Read by checkHardware against Build.HARDWARE.
     */
    public static final String[] hardwareIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("8499DF72F7A7C5D2")), TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8")), TextCodec.xorDecode(TextCodec.hexToBytes("8D99CB")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9782E55BCEB68E8C")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D29ADEE26C36EAF168B35D1EA87409AD6A68F1F0807D")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A298D764FEA7D29ADEE26C36EAF168B35D1EA87409AD6A68F1")), TextCodec.xorDecode(TextCodec.hexToBytes("A69BC67AF0BAD9C8"))
    };

    /**
     * Read by checkFingerprint against Build.FINGERPRINT.
     */
    public static final String[] fingerprintIndicators = {
            TextCodec.xorDecode(TextCodec.hexToBytes("8493DD73E3A7D5")), TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8")), TextCodec.xorDecode(TextCodec.hexToBytes("A298D76F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9782E55BCE86D2C8ECC14878"))
    };

    /**
     * Each of the 18 entries pairs a name with an optional list, and DeviceChecker runs one
     * command per entry by appending the name to a decoded prefix. For the first 13 entries,
     * output counts only when it equals one listed value exactly. For the last 5, the list is null
     * and any non-empty output counts.
     */
    public static final ParamSet[] binaryChecks = {
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C14473D7E272804451A0720FE260")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C2427BF8E177BA474AA2741C")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C2527BF8ED71BC4551A9")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C2527BF8E86EB84A5FBA")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C2527BF8E86EB84A5FBA361EEB61")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C04E7AEDE96EB1")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9183DD78F8A0D1"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D70F0ADC2D5FFDF5373FBF0")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")), TextCodec.xorDecode(TextCodec.hexToBytes("D2")), TextCodec.xorDecode(TextCodec.hexToBytes("9A")) }),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D7EF0BCD2CDECD44238FEED73AB5C5FA2441FE86439A4CA")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8")), TextCodec.xorDecode(TextCodec.hexToBytes("8495D649E9F680")) }),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D7DF4BCD8DFE1884678ECF66EB64D5CA1740FA37A31B5CBC1284CBB")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8")), TextCodec.xorDecode(TextCodec.hexToBytes("8499DF72F7A7C5D2")), TextCodec.xorDecode(TextCodec.hexToBytes("9197DD75F9BB")), TextCodec.xorDecode(TextCodec.hexToBytes("8495D649E9F680"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D7EF0BCD2CDECD442")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("8499DF72F7A7C5D2")), TextCodec.xorDecode(TextCodec.hexToBytes("9197DD75F9BB")), TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D7EF0BCD2CDECD44238E9F165B64610BE6912E07322BE")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("8499DF72F7A7C5D2"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D74FEA1C294E5C75572FFE573BA")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8")), TextCodec.xorDecode(TextCodec.hexToBytes("8495D649E9F680")), TextCodec.xorDecode(TextCodec.hexToBytes("8499DF72F7A7C5D2")), TextCodec.xorDecode(TextCodec.hexToBytes("9197DD75F9BB"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("91999D74E4A7DADEA3D65579ECF162AB")), new String[]{ TextCodec.xorDecode(TextCodec.hexToBytes("8499DC71FDABE9C9E9CD")), TextCodec.xorDecode(TextCodec.hexToBytes("A784DC7FF5FACE")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D849E9F680")), TextCodec.xorDecode(TextCodec.hexToBytes("9092D849F6A1D9DDE1C3")), TextCodec.xorDecode(TextCodec.hexToBytes("9594DC6EA9F8C6"))}),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3D04579F0BC37F25A5BBA6E0B")), null),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("9293DE63BFBDD094EBC74C73D7E760B24C4CAF")), null),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C1487AECE268AC4113A2741CEE7324")), null),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3C1487AECE268AC4113BD7E0FF862")), null),
            new ParamSet(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3D7427BFDE0")), null)
    };

    /**
     * Tested with File.exists and isDirectory, so a path hits only when a directory, not a plain
     * file, is present there. Paths are tried in order until one hits.
     */
    public static final String[] suspiciousPaths = {
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85D775F0BCD295FACF4972E7F372F06B4DBA4813EC6035A3E9D9255ABB76")), TextCodec.xorDecode(TextCodec.hexToBytes("CC9BDD62BEB9DFD4E9C95065A7C672AB7A56AF691EE9543FABCBD33B"))
    };
}
