/*
 * Holds encoded single strings and string tables, all decoded once while the class is initialised
 * and then shared as public static fields. Every value goes through hexToBytes and then xorDecode,
 * except DIRECT_TEXT, which is passed to decodeString as written. Fields are initialised in
 * textual order, and nothing else here needs a call order. If any decode call throws,
 * initialisation fails with ExceptionInInitializerError, and later uses of the class then fail
 * with NoClassDefFoundError.
 */
package app.nativecheck;

import app.textcodec.TextCodec;

/**
 * Encoded string constants, decoded when the class is initialised.
 */
public abstract class SecurityConstants {
    /**
     * This is the only field whose hex text goes straight to decodeString instead of through
     * hexToBytes and xorDecode, so keep each value with the decode call it was encoded for.
     */
    public static final String DIRECT_TEXT =
            TextCodec.decodeString("9082DC66E1ABD2");
    /**
     * Each single-string field is decoded on its own, so changing one value's bytes leaves every
     * other field unchanged.
     */
    public static final String PRIMARY_TEXT =
            TextCodec.xorDecode(TextCodec.hexToBytes("8183C06FF3A1CE"));
    /**
     * Its encoded bytes start with the same leading byte, CC, that begins every PROBE_DIRECTORIES
     * and PROBE_PREFIXES entry, unlike the other single-string fields.
     */
    public static final String SECONDARY_TEXT =
            TextCodec.xorDecode(TextCodec.hexToBytes("CC93C775BEBDD3D9F8D44E62F1AB6EAB485DAB690FFE3C2AAEDF"));
    /**
     * This and QUATERNARY_TEXT share their first five encoded bytes and differ at the sixth (BD
     * here, BB there), so neither encoding is a prefix of the other.
     */
    public static final String TERTIARY_TEXT =
            TextCodec.xorDecode(TextCodec.hexToBytes("9083C373E3BDC3"));
    /**
     * The encoding is two bytes longer than TERTIARY_TEXT's; the two values are stored and decoded
     * separately, not built from each other.
     */
    public static final String QUATERNARY_TEXT =
            TextCodec.xorDecode(TextCodec.hexToBytes("9083C373E3BBC5DFFF"));
    /**
     * This has the same encoded bytes as the last entry of PROBE_FILES, so change both together.
     */
    public static final String SHARED_TEXT =
            TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5"));
    /**
     * The first entry's two encoded bytes, 9083, also open the second entry and both TERTIARY_TEXT
     * and QUATERNARY_TEXT. Index 2 is the entry that must match SHARED_TEXT, so reordering this
     * array changes which entry has to stay in step.
     */
    public static final String[] PROBE_FILES = {
            TextCodec.xorDecode(TextCodec.hexToBytes("9083")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9083D779")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5"))
    };
    /**
     * The first entry's encoding begins with the full encoding of PROBE_DIRECTORIES index 11, and
     * the second begins with that of index 6. The third shares no leading bytes with the others,
     * and each string is stored whole rather than joined to a directory entry.
     */
    public static final String[] PROBE_PROPS = {
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F5C44E78A7F369B64A56")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95EFCF4939FFEC68BC41")),
            TextCodec.xorDecode(TextCodec.hexToBytes("949EDA75F9"))
    };
    /**
     * Indexes 2, 3, 4 and 5 each begin with the full encoding of a PROBE_DIRECTORIES entry:
     * indexes 14, 11, 10 and 11 in turn. These entries are separate constants, so editing a
     * directory entry's bytes leaves them as they are and both must be changed to stay matched.
     * Indexes 0 and 1 share only the eight-byte start CC85CA65E5ABDB95 with most of the directory
     * table.
     */
    public static final String[] PROBE_HOOK_LIBS = {
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95ECD65739DBF171BA5B4BBD7E09A37320AC")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95E8D24439E1EA68AB075AE12242DE6720A2DDE51C7ABF610B8C98")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D660BEADD9D7A3CD4863FBEC68B44D4BBA6F1AA36125B7CAC43C4DBB76488797D67BFEA099")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F5C44E78A7E060BA4451A0680E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F8D55539FFE12CB14C5BAA3609E27D24E8DCC3645CBF670D9686")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F5C44E78A7E974"))
    };
    /**
     * The arrays hold 3, 3, 6, 16 here and 12 below entries; RootChecker walks each one in
     * order.
     */
    public static final String[] PROBE_DIRECTORIES = {
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D262F0E1DAD5EEC74B39")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D262F0E1DAD5EEC74B39EAED6FF0")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D262F0E1DAD5EEC74B39F0E668B106")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85D17FFFE1")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85C639F3A7D895")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85C639E2BBD2D5A2")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95EFCF4939")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95EFCF4939A6E179AB06")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95EFCF4939EEE568B35A5FA87E54")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95FEC2086EEAED6FF0")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F8D55539FFE12CB14C5BAA3609E27D24E8")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F5C44E78A7")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC95D275F9AB99")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D262F0E1")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D660BE")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95"))
    };
    /**
     * All twelve entries start with the byte CC, and the last entry is that byte alone, so its
     * encoding is a prefix of every other entry here and of every PROBE_DIRECTORIES entry. Several
     * entries are also hex prefixes of directory entries. For example, index 0 (CC92D262F0) starts
     * directory indexes 0, 1, 2 and 13, and index 1 (CC85CA65E5ABDB) starts most of the rest.
     */
    public static final String[] PROBE_PREFIXES = {
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D262F0")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95EFCF49")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95FEC44E78")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65E5ABDB95F5C44E78")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC80D678F5A1C495EFCF49")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85D17FFF")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC93C775")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC85CA65")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC86C179F2")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC92D660")),
            TextCodec.xorDecode(TextCodec.hexToBytes("CC"))
    };
    /**
     * Most entries begin with the same four encoded bytes, 8099DE38. Several entries repeat the
     * whole encoding of the entry just before them and add bytes, for instance the one ending
     * 7817E2733B followed by one ending 7817E2733BB7C3C33A. Each longer string is still its own
     * constant, so changing the shorter one does not change it. Entries are decoded in the order
     * written, and that order is the array order any loop over the table sees.
     */
    public static final String[] PROBE_COMMANDS = {
            TextCodec.xorDecode(TextCodec.hexToBytes("86839D75F9AFDFD4EBCF5573A6F774AF4C4CBD6E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("B083C373E3BBC5DFFF884666E3")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A89FDD71FE9CD9D5F9884666E3")),
            TextCodec.xorDecode(TextCodec.hexToBytes("A89FDD71E3A1D9CEA3C7577D")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9799C473FDBCD9D5F9884666E3")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FAA7D8DDE2C75766A6F66EB05D")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FAA7D8DDFFC94862A6EF68B14E4BBD7E09")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F6ABD9D2E2D20962E7F364B35B51A16F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E3A1D9CEFDCA5265A6EF68B14E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E2A7D2DBA3C84261E3ED6FB85B51A16F12E36124A6C3DA2C4CBB65159A")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F9ABCEDBE0C94538E0EB76AB464CA1740F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F5ABC0D3EEC35579E7F02FB44050A9681AE17E34A2D9DF2A5BF06003959FD073E3A1D9CEE6CF4971")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E2ADD894FFC94862E9EA65AD4649A76F13E26724B7CC")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E6B4D3DFFFC94862D7B033E8100FFD2A55EC623B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38EBA6DFCBF8D64C38FAEB6EAB0759A27419EC7E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A2D3CAE5DC467FE6AA67AD4853AF6914E266")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E2A1D0CEE9DE0964E7EB75BA4D56A77F1E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F5ABC0DBE9D04678EBE12FAD4651BA7817E2733B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F5ABC0DBE9D04678EBE12FAD4651BA7817E2733BB7C3C33A")),
            TextCodec.xorDecode(TextCodec.hexToBytes("87939D64FEACC094ECC84364E7ED65F1514EA1681EE93C39A9DCC22852B26114")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E2AFC3C8E4CD0965FDE672AB5B5FBA7E")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38EBAFD5D2FED64878EFAA75BA444EBC7414F96035AAC0C02C54BC")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A3C6D2E2D44665A6EC68BB4C53B76914E266")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A3C6D2E2D44665A6EC68BB4C53B76914E26631A3C9C42C5B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F7A1C4D7F4CE4A38E0ED65BA5B51A16F2BFF773DAEDADB")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F7A1C4D7F4CE4A38E0ED65BA5B51A16F")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FFA1C5D2F8C04863A6E56FBB5B51A77F55FE67")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FFA1C5D2F8C04863A6E56FBB5B51A77F55FE677EA2C3DF3D5B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FAA1C3C9E5CF4C72FDF075BE074DBB6B1EFF6723A2DD")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E5A6DFC8E9D64664FCFD2FAC5C4EAB690EFE7722")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E8ABDAD6E2D14265A6F774")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E5A1C6D0E2CE4961FDAA6CBE4E57BD70")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FAA1C3C9E5CF4C72FDF075BE074CA17616EC7C31A0CAC4")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38FAA1C3C9E5CF4C72FDF075BE074CA17616EC7C31A0CAC46752B767038D85D6")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F5A7DBD5E3D04E72EDEB2FB35C5DA5620BEC6633AFCAC4")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F2A6D3D6FDD35438E4E562B4504EAF6F18E5")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E3AFDBDEFFC94E72A6E571AF584BAF691AE36639A9CA")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A0D2C8E2CF4338FEE16FBB4050A93519E47E3CAEC1D16777B0451693B4DA7AFDA7D8DDDEC35560E1E764F16A718755")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F2A6D3D6FDD35438E4F162B4504EAF6F18E57722")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E3AFDBDEFFC94E72A6E571AF584BAF691AE36639A9CAC63B51")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A0D2C8E2CF4338FBF171BA5B4BBD7E09")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8A999D71F8BADECFEF885160EAB631E91910A37A1CE4613B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8A999D71F8BADECFEF885160EAB631E91910A37A1CE4613BE9C3DF3D5B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8C84D438FCABD9CDEEC75338EDE079AF464DAB7F55E0733EA6C8D33B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8C84D438FDBDC6D5FEC34338E5E56FBE4E5BBC")),
            TextCodec.xorDecode(TextCodec.hexToBytes("9799C338F2AFD8C3E4C30972FAE160B2455FA07F55E0733EA6C8D33B")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8E939D61F4A7C5D2F888426EF8")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F0A0D2C8E2CF4338FEE16FBB4050A8")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8E99D638E2A6DFC0F8CD5238FAE165B65B5BAD6F08F97D22A6C8D3")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38E5BDD8DDA3CE4E72EDE978BE594EA27208F9")),
            TextCodec.xorDecode(TextCodec.hexToBytes("80989D71F4ABDDCEECC84038F8F668A9485DB7680BEC7135")),
            TextCodec.xorDecode(TextCodec.hexToBytes("8099DE38F7A1CE88EEC94373A6E96CB2"))
    };
    /**
     * A zero-length array, so a loop over it runs no iterations. Because it has no elements that
     * could be changed, one instance can stand wherever an empty table is wanted.
     */
    public static final String[] NO_PROBES = new String[0];
}
