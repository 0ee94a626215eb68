/*
 * Keeps one process-wide parsed configuration payload and serves its fields through small provider
 * objects that fall back to ConfigDefaults when a field is absent. The payload is first taken from
 * a stored preference. If that is missing, empty or rejected with ConfigException, it comes from a
 * bundled asset. Both sources pass through PayloadCodec.decodePayload and then parsePayload, which
 * splits off an 8-byte trailer, builds a RemoteConfig from the JSON body and verifies the trailer
 * against the body. getInstance builds the instance lazily and ends the app if loading throws,
 * while report swaps in and persists a new payload at runtime.
 */
package com.zallador.talsec_security.security.runner;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.security.PublicKey;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigDefaults;
import app.security.ConfigException;
import app.security.util.StringUtil;
import app.security.PayloadCodec;
import app.security.RemoteConfig;
import app.textcodec.TextCodec;

/**
 * Rules, thresholds, expiry and record providers are created once and read the holder's current
 * payload on every call. Identity and flags wrappers are built per call and keep the payload they
 * were given.
 */
public class SecureConfigHolder implements RunnerConfig {
    // --- Singleton access ---
    public static volatile SecureConfigHolder instance;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance. The instance built here gets a null appId.
     */
    public static SecureConfigHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (SecureConfigHolder.class) {
                if (instance == null) {
                    try {
                        // loadPayload can throw ConfigException from parsing or other exceptions
                        // from decoding the asset. Both are handled the same way by ending the
                        // app, so no half-built instance is ever assigned.
                        instance = new SecureConfigHolder(loadPayload(context), null);
                    } catch (ConfigException e) {
                        exitApp(context);
                    } catch (Exception e) {
                        exitApp(context);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Mutable and not volatile; replaced by setPayload and report, and may be null when the holder
     * is constructed directly with null.
     */
    public RemoteConfig payload;
    /**
     * The four providers below are inner instances bound to this holder, so they follow later
     * payload replacements without being recreated.
     */
    public final RuleSet arrayProvider = new StringArraysImpl();
    public final Thresholds integerProvider = new IntegerSettingsImpl();
    public final Expiry longProvider = new LongSettingsImpl();
    public final Record stringProvider = new StringSettingsImpl();
    /**
     * Fixed at construction; it is independent of the appId carried inside the payload, which
     * getToken returns instead.
     */
    public final String appId;

    /**
     * These constants repeat literals that loadPayload and report also pass inline, so editing a
     * constant alone does not change which asset or preference those calls use.
     */
    public final static String payloadFileName = TextCodec.hexToString("9785D070F6E0C2C2F9");
    public final static String payloadKeyName = TextCodec.xorDecode(TextCodec.hexToBytes("859AC662E5ABC4E5ECD55473FCF72EBE5A4DAB6F08A26623A4C9D1674AA670"));
    public final static String PREFS_KEY = TextCodec.xorDecode(TextCodec.hexToBytes("9785D070F6"));

    /**
     * No validation happens here; a null payload is allowed and every getter below treats it as
     * absent.
     */
    public SecureConfigHolder(RemoteConfig payload, String appId) {
        this.payload = payload;
        this.appId = appId;
    }

    /**
     * A plain assignment with no app id check; report runs checkAppId before calling this.
     */
    public final void setPayload(RemoteConfig payload) {
        this.payload = payload;
    }

    /**
     * Expected layout is body bytes followed by a 4-byte checksum and a 4-byte trailer. For a
     * 108-byte input, the body is bytes 0 to 99, the checksum is 100 to 103 and the trailer is 104
     * to 107.
     */
    public static RemoteConfig parsePayload(byte[] content) throws ConfigException {
        try {
            // A null input is rejected explicitly. Input shorter than 8 bytes is not: copyOfRange
            // then gets a negative end and throws IllegalArgumentException, which the
            // JSONException handler below does not catch.
            if (content == null) {
                throw new ConfigException(TextCodec.hexToString("A099DD70F8A996D6E2C7437FE6E321B94857A27E1F"));
            }
            // The last 8 bytes are two 4-byte fields that are verified against the body
            byte[] bodyBytes = Arrays.copyOfRange(content, 0, content.length - 8);
            // Decoded with the platform default charset, and the checksum is verified over this
            // decoded string rather than the raw bytes.
            String body = new String(bodyBytes);
            // A body starting with this prefix is refused before any JSON parsing. The inner
            // contains test only chooses which of the two ConfigException messages is used.
            if (body.startsWith(TextCodec.hexToString("AC86D664F0BADFD5E3864177E1E864BB0949A76F13"))) {
                if (body.contains(TextCodec.xorDecode(TextCodec.hexToBytes("DAC684")))) {
                    throw new ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("A099DD70F8A996C9E4C14977FCF173BA0957BD3B12E36431ABC6D2")));
                } else {
                    throw new ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("A084CA66E5A1D1C8ECD64F6FA8EB71BA5B5FBA7214E33236A6C6DA2C5A")));
                }
            }
            byte[] checksum = Arrays.copyOfRange(content, content.length - 8, content.length - 4);
            byte[] trailer = Arrays.copyOfRange(content, content.length - 4, content.length);
            // Malformed JSON raises JSONException, which the catch at the end turns into a
            // ConfigException, so callers only need to handle ConfigException for bad content.
            JSONObject json = new JSONObject(body);
            TextCodec.xorDecode(TextCodec.hexToBytes("A099DD70F8A9C3C8ECD24E79E6C86EBE4D5BBC"));
            TextCodec.xorDecode(TextCodec.hexToBytes("A9A5FC58B1AAD3D9FFDF5762EDE03BFF"));
            json.toString();
            // The RemoteConfig is built before verification, but it is returned only if
            // verifyChecksum completes normally, so a rejected trailer never leaks a payload.
            RemoteConfig payload = new RemoteConfig(json);
            PayloadCodec.verifyChecksum(body, checksum, trailer);
            return payload;
        } catch (JSONException e) {
            throw new ConfigException(TextCodec.hexToString("A099DD70F8A996D6E2C7437FE6E321B94857A27E1F"));
        }
    }

    /**
     * A stored copy that fails with ConfigException is discarded and the asset is tried instead.
     * Exceptions of other types from decoding the stored copy are not caught and propagate. The
     * asset path has no handler, so its failures reach the caller.
     */
    public static RemoteConfig loadPayload(Context context) throws ConfigException {
        String encodedPayload = PayloadCodec.readPreference(context, TextCodec.hexToString("9785D070F6"));
        // A null or empty stored string skips straight to the asset without attempting to decode
        // it.
        if (encodedPayload != null && !encodedPayload.isEmpty()) {
            try {
                TextCodec.xorDecode(TextCodec.hexToBytes("B193DE79E5ABF5D5E3C04E71"));
                TextCodec.xorDecode(TextCodec.hexToBytes("A493C762F8A0D19AEEC94970E1E321B95B51A33B12E36635B5C1D7251EAD70099197D473BF"));
                byte[] content = PayloadCodec.decodePayload(encodedPayload);
                return parsePayload(content);
            } catch (ConfigException e) {
                TextCodec.xorDecode(TextCodec.hexToBytes("A78FDD77FCA7D5F9E2C8417FEF"));
                TextCodec.xorDecode(TextCodec.hexToBytes("B082DC64F4AA96F7ECC14E75A8C268B34C1EBE7A09FE7B3EA080D22C5DAC7D16979FDC78B1ABC4C8E2D40936DBF368AB4A56A7751CAD663FE7E2D72E57BD24208A9AD636F7BCD9D7ADE75465EDF072F1"));
            }
        }
        // The asset is the fallback when the stored preference is missing, empty or rejected, and
        // its result is parsed by the same parsePayload rules.
        String encoded = PayloadCodec.readAsset(context,
                TextCodec.xorDecode(TextCodec.hexToBytes("859AC662E5ABC4E5ECD55473FCF72EBE5A4DAB6F08A26623A4C9D1674AA670")),
                TextCodec.xorDecode(TextCodec.hexToBytes("9785D070F6E0C2C2F9")));
        byte[] content = PayloadCodec.decodePayload(encoded);
        return parsePayload(content);
    }

    /**
     * With an Activity, finishAffinity closes this task's activities. Otherwise, every app task is
     * finished and removed, and then the current process is killed. System.exit(0) runs at the end
     * of both branches.
     */
    public static void exitApp(Context c) {
        StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "B698D276DBB1123C8C9A7AE73DEE5D19B45851D7365B2CE63E19BDFA186B0FA376F9881AF26D034F83FC29CB39E1CD9344F706D043D37279054862F03B5245C889AD6952CD");
        if (c instanceof Activity) {
            ((Activity)c).finishAffinity();
        } else {
            // getSystemService can return null here, so the task loop is skipped in that case and
            // the process kill still runs.
            ActivityManager am = (ActivityManager) c.getSystemService(TextCodec.xorDecode(TextCodec.hexToBytes("8295C77FE7A7C2C3")));
            if (am != null) {
                for (ActivityManager.AppTask task : am.getAppTasks()) {
                    task.finishAndRemoveTask();
                }
            }
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        System.exit(0);
    }

    /**
     * Throws when the payload's appId differs from the given one, including when the given appId
     * is null. A null appId inside the payload makes equals throw NullPointerException instead.
     */
    public static void checkAppId(RemoteConfig config, String appId) throws ConfigException {
        if (!config.appId.equals(appId)) {
            throw new ConfigException(TextCodec.hexToString("A099DD70F8A996D6E2C7437FE6E321B94857A27E1FAD3F70B1CAC43A57B16A468E9FC07BF0BAD5D2"));
        }
    }

    // --- Inner implementations ---
    public class KeyProviderImpl implements Identity {
        /**
         * A snapshot taken when getIdentity is called; a later report or setPayload does not
         * change what this wrapper returns.
         */
        public final RemoteConfig payload;

        public KeyProviderImpl(RemoteConfig payload) {
            this.payload = payload;
        }

        /**
         * Returns the payload's public key, or null when either the payload or its key is missing.
         */
        @Override
        public PublicKey getPublicKey() {
            if (payload != null && payload.publicKey != null) {
                TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
                TextCodec.xorDecode(TextCodec.hexToBytes("A78FDD77FCA7D59AEEC94970E1E321B05F5BBC6912E9777086DFC6207DAC7D1697D6C363F3A2DFD9ADCD426FA8A921"));
                payload.publicKey.toString();
                return payload.publicKey;
            }
            return null;
        }

        /**
         * Returns the payload's licenseKey, or null when the payload or the key is absent.
         */
        @Override
        public String getSignature() {
            if (payload != null && payload.licenseKey != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FF60D8AE705AC2C15CD9E7095D29C7B47B24E4C2614C20687F5EA8DCA4FCFFEBB6404FCEB596F");
                return payload.licenseKey;
            }
            return null;
        }
    }

    /**
     * Each getter reads the holder's current payload through getPayload and returns null when the
     * payload or the field is missing; none of them has a default.
     */
    public class StringSettingsImpl implements Record {

        /**
         * Returns the payload's hostName.
         */
        @Override
        public String getKey() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.hostName != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F6D66FE5A0B1E542C137D36C79596F15A0AE51AAF7AD0B446173364A8178A4106D158A78FA1B6AE5C0EF13D3BB7");
                return config.hostName;
            }
            return null;
        }

        /**
         * Returns the payload's apiKey.
         */
        @Override
        public String getValue() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.apiKey != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDCA79D1F46C0818EBE9E70B90277271BAFC8CA780A389894542D6761CBE0F47498A3E334268668F9C5D027455442ECFE");
                return config.apiKey;
            }
            return null;
        }

        /**
         * Returns the payload's expiry field.
         */
        @Override
        public Long getTimestamp() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.expiry != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FD09E54C2B90DEA2301384AE8CE7749C8DDBEBF23E01130A9D894BF117E6297964FB8B9D90C5110D670D0A2069552");
                return config.expiry;
            }
            return null;
        }
    }

    /**
     * Reads the outer payload field directly. It returns the payload's timestamp when present and
     * otherwise ConfigDefaults.optionalLong2, passed through unchanged.
     */
    public class LongSettingsImpl implements Expiry {
        @Override
        public Long getExpiresAt() {
            if (payload != null && payload.timestamp != null) {
                return payload.timestamp;
            }
            return ConfigDefaults.optionalLong2;
        }
    }

    /**
     * Each limit comes from one payload field when that field is set. Without it, some methods
     * unbox a ConfigDefaults value and substitute 0 or 1 when that default is null. Others return
     * the default as is, so they can return null. getLimit8 returns null outright.
     */
    public class IntegerSettingsImpl implements Thresholds {
        /**
         * Does not consult the payload at all. If optionalInteger9 is null, the result is 0;
         * otherwise it is that value.
         */
        @Override
        public Integer getLimit1() {
            Integer v = ConfigDefaults.optionalInteger9;
            int result = v != null ? v : 0;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29AFDC75465EBEB65BA095DA67A15EA7734E7DDD3285DAA6D098DD6C665F4AA9697AD"));
            return result;
        }

        /**
         * Without keyLevel, the result is optionalInteger1, or 1 when that default is null.
         */
        @Override
        public Integer getLimit2() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.keyLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F3F65718B62C4559A26A0509A03A3A0DD72350197DFEE4682FE1D7DA980FC73049CEF2D6059B751BF8AF1AA122E");
                return config.keyLevel;
            }
            Integer v = ConfigDefaults.optionalInteger1;
            int result = v != null ? v : 1;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29ACCE26536EDEA60BD455BAA3B09E87333B3C6D9271EAB770387D69E36"));
            return result;
        }

        /**
         * Without debuggerLevel, optionalInteger11 is returned unchanged, so the result can be
         * null.
         */
        @Override
        public Integer getLimit3() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.debuggerLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDA2BD79B1C3EB5DFE80BDAE5F40B8AAA35C063DF4A23358564A84D316FF0A10B8D1FC5326553A89449B1DD3FB51BB72547D7DD");
                return config.debuggerLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79352D170D58A5CB08155616A1388B5A037EB834910266CD554D04AEB75BD1AEB05916B500C6E7D36CB");
            return ConfigDefaults.optionalInteger11;
        }

        /**
         * Without hookLevel, optionalInteger2 is returned unchanged.
         */
        @Override
        public Integer getLimit4() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.hookLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F3F8A1851A0014CBC706B0F44A193384921129D4EDB10D1392394D96824C4AF6964B365432FA582");
                return config.hookLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79C21BBD24BF548F80E30312A11671FCF4D6084AD1EFE5AF1BA8A2FC3D4");
            return ConfigDefaults.optionalInteger2;
        }

        /**
         * Without clockLevel, the result is optionalInteger3, or 1 when that default is null.
         */
        @Override
        public Integer getLimit5() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.clockLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FD3748CC17413EF71EAC2BB49CE3C1E521005A276D00C4C9581BD41EAE99E3AAFD9A30F884DE7F4E914BF57374AD033A1");
                return config.clockLevel;
            }
            Integer v = ConfigDefaults.optionalInteger3;
            int result = v != null ? v : 1;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29AE9C35173E4EB71BA5B1EA3741FE83222A2CED53D57B16A469685D672B1E396"));
            return result;
        }

        /**
         * Without overlayLevel, optionalInteger14 is returned unchanged.
         */
        @Override
        public Integer getLimit6() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.overlayLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDE354EBC21CD2821A981DB026BE916954F449D5F36FBFD763C5AE3674E0115567056E1C69657C2E3E1957D94A0D8CE03BE54");
                return config.overlayLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A7931F43E0FF00F0BB669BFD0182405C0E6FBC4EDE1EA27FCBDB460653D3C49E9A77DACB0FE1D241F6");
            return ConfigDefaults.optionalInteger14;
        }

        /**
         * Without timeLevel, the result is optionalInteger12, or 1 when that default is null.
         */
        @Override
        public Integer getLimit7() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.timeLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F48861E7152BEADD500EAB340895A00C09299D6E5D5940497FF8DF81EFA9DA4E712CAB9658FA0794ED4924ACB");
                return config.timeLevel;
            }
            Integer v = ConfigDefaults.optionalInteger12;
            int result = v != null ? v : 1;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29AFEDF5462EDE921897970EE691EEC7124AEC0D8694BAD6102C3DB93"));
            return result;
        }

        /**
         * The only limit with no default: without fileLevel it returns null, so callers must
         * handle a null result.
         */
        @Override
        public Integer getLimit8() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.fileLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F67E8C2733AE940F74A260C0060BA3F89C4E186392DC2BCF0E7BE0E446AB28A233EB6D76335EAB4A17871664B");
                return config.fileLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79834696819050EF31A97D84AF474A0A7D5FAE4B6256676B62EEAF8648FCC2B3DE55F4EED854F");
            return null;
        }

        /**
         * Without accessibilityLevel, optionalInteger8 is returned unchanged.
         */
        @Override
        public Integer getLimit9() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.accessibilityLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDA16D7FA784A0DDF88358E58A203D05D145FAE3CA437182651ABAFC4A8688BB828EAC1808CC9C1C25EBE568068FC2E506145A30F");
                return config.accessibilityLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A793F981A1A09DE49F3D18CFB3916EB90F1019E86162D45C44B302737C917E8D3179CC4EA4B01BB828557C");
            return ConfigDefaults.optionalInteger8;
        }

        /**
         * Like getLimit1, this ignores the payload, but it falls back to 1 instead of 0 when
         * optionalInteger10 is null.
         */
        @Override
        public Integer getLimit10() {
            Integer v = ConfigDefaults.optionalInteger10;
            int result = v != null ? v : 1;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29AFDC75465EBEB65BA094DAB6F5BFF7731A4DBDF2650FE71158692933BB1"));
            return result;
        }

        /**
         * Without installerLevel, the result is optionalInteger7, or 1 when that default is null.
         */
        @Override
        public Integer getLimit11() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.installerLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDDCA57C63643E8BFA1771FEB8D183EB1894FB0CFBFA5CD001922255B7AB712227117854D5763E35F421C11997255446AD2F424C599ABDACB9976635E1BB864");
                return config.installerLevel;
            }
            Integer v = ConfigDefaults.optionalInteger7;
            int result = v != null ? v : 1;
            TextCodec.hexToString("A78FDD77FCA7D5F9E2C8417FEF");
            TextCodec.xorDecode(TextCodec.hexToBytes("A793D577E4A2C29AFEC34463FAE121B7484CAA6C1AFF7770A9C0C2695FA8650F8F97D17AF4EEC4DFECC5537FE7EA21AA5A5BAA3B56AD"));
            return result;
        }

        /**
         * Without emulatorLevel, optionalInteger13 is returned unchanged.
         */
        @Override
        public Integer getLimit12() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.emulatorLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F8197E623A2897003C906660FC47E2595C719471802731350B0B75FA3A97454B19662B74C65A7280470D71267FDDA6D");
                return config.emulatorLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79740E11DF27B681495AC2177C53E9DE40BED2FE76CFBBF0FE3B6A016099E35F4A613643E57");
            return ConfigDefaults.optionalInteger13;
        }

        /**
         * Without networkLevel, optionalInteger4 is returned unchanged.
         */
        @Override
        public Integer getLimit13() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.networkLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FD47C211F67D536477BC44BDFEE4F82C361763FE77AE6F3BE32261CA8D853C14928158672353E1A5152F0D38C7D593D6E");
                return config.networkLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79DB7F7EFA05A63A011072ACA9F5EB3423715E3294AFFF0E3AA826284D5E0F31E99187EA56E94");
            return ConfigDefaults.optionalInteger4;
        }

        /**
         * Without signatureLevel, optionalInteger6 is returned unchanged.
         */
        @Override
        public Integer getLimit14() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.signatureLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F1329B42B66BCEFE62209FC89887E63EA8A4C00E38211AD63381B373CC54C8D348FE06B8AE78116");
                return config.signatureLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A7916F9D1A0B73B6306CC18DE4ED31613A84036172FE12CD5055E596AECE");
            return ConfigDefaults.optionalInteger6;
        }

        /**
         * Without tamperLevel, optionalInteger5 is returned unchanged.
         */
        @Override
        public Integer getLimit15() {
            RemoteConfig config = getPayload(SecureConfigHolder.this);
            if (config != null && config.tamperLevel != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F3D519BB023CE9004731AA57303FC20E10821C5100B9A3B221A1579E1219FCCF5AE7B3E008B3ED926051303");
                return config.tamperLevel;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79D7983C4956253D78B51E5E65840363E3628A51628A677645E41A6CBAE625DAE46");
            return ConfigDefaults.optionalInteger5;
        }
    }

    /**
     * Works on the payload captured when getFlags was called, not on the holder's live field.
     */
    public class SignatureInfoImpl implements Flags {
        public final RemoteConfig payload;

        public SignatureInfoImpl(RemoteConfig payload) {
            this.payload = payload;
        }

        /**
         * Returns the payload's reportUrl, or null when it is absent.
         */
        @Override
        public String getMode() {
            if (payload != null && payload.reportUrl != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A788A860894D075437F90AD0C97F253DB89EB8549C452E4F760C04D42D97F97C3537DF5A6694");
                return payload.reportUrl;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79DEFED5146494C87614B63E0478860C2CA63037169A7C9BCF799FF08DEAC004407B5");
            return null;
        }

        /**
         * Returns the payload's reportToken, or null when it is absent.
         */
        @Override
        public String getVersion() {
            if (payload != null && payload.reportToken != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FEDDBB62815BD617904C9825046A2EEDA4FC64A6CCD8726EFC6362B72ABEAFB89F336D28476F3E823");
                return payload.reportToken;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A79991CEE8E0F7B407EF37152218397E4EEA84E14F39CE2CB80DF3D1B700EE0EAEA3814C825283");
            return null;
        }

        /**
         * Reflects only the reportEnabled field. A missing payload yields false.
         */
        @Override
        public boolean isActive() {
            if (payload != null) {
                boolean enabled = payload.reportEnabled;
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78FDD6791CD4ABD4F6DAB494970F21C6F9C79CACE1F1DCFF40A9BEF3B7FC6F47DE73FB9ABABA8C1114C22E9D0E3871550F773AE813F3B629DDF8B9257");
                return enabled;
            }
            StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A793DF245A309AAA705F7D278F09600967020CEE29108C5773DC28B5E60235F0640CFB21E6E4B4A4A44FCAB9154FD4E11F1488D273080DEB");
            return false;
        }

        /**
         * Needs a reportUrl plus either a token or the enabled flag. For example, a URL with a
         * null token and reportEnabled false gives false, and the same URL with reportEnabled true
         * gives true.
         */
        @Override
        public boolean isEnabled() {
            if (payload != null && payload.reportUrl != null && (payload.reportToken != null || payload.reportEnabled)) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F2D4503996A1B81B84BEF91EDB1C6F9B595DFFAFEAB97BA382F45479146D8D9D54777D194E246BFB6C7");
                return true;
            } else {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A797FD21F4E200F311EF11D9A793E397C2FA8D49EC07447E05345E186182ACE5B71310DD331271");
            }
            return false;
        }

        /**
         * Always false, whatever the payload holds.
         */
        @Override
        public boolean isStrict() {
            return false;
        }
    }

    /**
     * Each getter returns the payload's array itself, not a copy, so a caller that modifies it
     * changes the live payload. When the field is missing, the matching ConfigDefaults array is
     * returned.
     */
    public class StringArraysImpl implements RuleSet {

        @Override
        public String[] getAllowedPaths() {
            if (getPayload(SecureConfigHolder.this) != null && SecureConfigHolder.this.payload.allowedPackages != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F4FD17E6A3F275CD57C48F37B34F8A2B101DE9540DBF37B62534B90E4E6915A41E911AD4AFB2059");
                Arrays.toString(SecureConfigHolder.this.payload.allowedPackages);
                return SecureConfigHolder.this.payload.allowedPackages;
            } else {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A7915DDB3502B6E520EC2316D920093CA2F208CED4B0969FFB0CB85236AD");
                String[] defaults = ConfigDefaults.emptyArray1;
                Arrays.toString(defaults);
                return defaults;
            }
        }

        @Override
        public String[] getBlockedPaths() {
            if (getPayload(SecureConfigHolder.this) != null && SecureConfigHolder.this.payload.blockedPackages != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A781067830530F7F0BD4625C630E6BDE930AE9386BDD35019C3BFA289EE6A9D0E1DCD80D49");
                Arrays.toString(SecureConfigHolder.this.payload.blockedPackages);
                return SecureConfigHolder.this.payload.blockedPackages;
            } else {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A7778D5B8078275750CF2FB699CEE9D7248F913DE5B29BFD5F3D");
                String[] defaults = ConfigDefaults.emptyArray2;
                Arrays.toString(defaults);
                return defaults;
            }
        }

        @Override
        public String[] getSignatures() {
            if (getPayload(SecureConfigHolder.this) != null && SecureConfigHolder.this.payload.signingCertificates != null) {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A78F1BDFB14125E55205ECDE62A8E0611A5883F074F6A21C3EC21201D5E8435F104F4CE15116E3B8");
                Arrays.toString(SecureConfigHolder.this.payload.signingCertificates);
                return SecureConfigHolder.this.payload.signingCertificates;
            } else {
                StringUtil.process("A78FDD77FCA7D5F9E2C8417FEF", "A726BE178A933A9CBE651A28348B6223EB386DA8770A43A2D9614B341C");
                String[] defaults = ConfigDefaults.emptyArray3;
                Arrays.toString(defaults);
                return defaults;
            }
        }
    }

    /**
     * A static accessor for the holder's current payload, used by the inner providers so they
     * always see the latest value.
     */
    public static RemoteConfig getPayload(SecureConfigHolder secureConfigHolder) {
        return secureConfigHolder.payload;
    }

    /**
     * The order matters. Parsing and the app id check both run before the payload is swapped or
     * stored, so a rejected input leaves the current payload and the stored preference unchanged.
     * The original encoded string is written, not the parsed object.
     */
    @Override
    public void report(String encodedPayload, String appId, Context context) throws ConfigException {
        RemoteConfig payload = parsePayload(PayloadCodec.decodePayload(encodedPayload));
        checkAppId(payload, appId);
        setPayload(payload);
        TextCodec.hexToString("B193DE79E5ABF5D5E3C04E71");
        TextCodec.xorDecode(TextCodec.hexToBytes("B193C37AF0ADD3DEADD65579FEED72B64650AB7F5BEE7D3EA1C6D167"));
        PayloadCodec.writePreference(context,encodedPayload, TextCodec.xorDecode(TextCodec.hexToBytes("9785D070F6")));
        TextCodec.xorDecode(TextCodec.hexToBytes("B193DE79E5ABF5D5E3C04E71"));
        TextCodec.xorDecode(TextCodec.hexToBytes("B097C573F5EED8DFFA865764E7F268AC4051A07E1FAD713FA9C9DF2E1EAA6B468A98C773E3A0D7D6ADC04E7AEDA472AB464CAF7C1E"));
    }

    /**
     * Each call wraps the payload current at that moment, so callers holding an older wrapper keep
     * seeing the old values.
     */
    @Override
    public Identity getIdentity() {
        return new KeyProviderImpl(payload);
    }

    /**
     * Each call wraps the payload current at that moment; later replacements do not reach wrappers
     * already handed out.
     */
    @Override
    public Flags getFlags() {
        return new SignatureInfoImpl(payload);
    }

    /**
     * The shared provider is returned; it reads the live payload on each call.
     */
    @Override
    public RuleSet getRules() {
        return arrayProvider;
    }

    /**
     * The shared provider is returned; it reads the live payload on each call.
     */
    @Override
    public Thresholds getThresholds() {
        return integerProvider;
    }

    /**
     * The shared provider is returned; it reads the live payload on each call.
     */
    @Override
    public Expiry getExpiry() {
        return longProvider;
    }

    /**
     * The shared provider is returned; it reads the live payload on each call.
     */
    @Override
    public Record getRecord() {
        return stringProvider;
    }

    /**
     * Returns the appId carried inside the payload, as opposed to getAppId, which returns the
     * holder's constructor value.
     */
    @Override
    public String getToken() {
        return payload != null && payload.appId != null ?  payload.appId : null;
    }

    /**
     * The payload's version limit as text, or null without one.
     */
    @Override
    public String getModuleInfo() {
        return payload != null && payload.maxVersion != null ? payload.maxVersion.toString() : null;
    }

    /**
     * Returns the constructor value, which is null for the instance created by getInstance.
     */
    @Override
    public String getAppId() {
        return appId;
    }
}
