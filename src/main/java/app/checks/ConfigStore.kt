/*
 * Holds the current integrity configuration and gives its version and lists to check code. Loader
 * builds the config at first use from either the cached envelope or the bundled asset, and
 * getOrCreate publishes one shared instance. Every payload goes through parseAndVerify: decode it,
 * split off an 8-byte trailer, reject a marked body, verify the checksum, parse the JSON and match
 * versions. report() replaces the config at runtime and stores the payload so later loads treat it
 * as cached.
 */
package app.checks

import android.content.Context
import app.prefs.SecureStore
import app.security.ConfigException
import app.security.PayloadCodec
import app.security.TokenReporter
import app.textcodec.TextCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * config is replaced by report, so getter calls made after a successful report see the new values.
 */
class ConfigStore(
    private var config: IntegrityConfig?
) : CheckListSource, TokenReporter {

    @Throws(ConfigException::class)
    override fun report(payload: String, expectedVersion: String, context: Context) {
        val format = Json
        val signed = format.decodeFromString(
            format.serializersModule.serializer<SignedEnvelope>(),
            payload
        )
        val parsed = loader.parseAndVerify(signed.data, expectedVersion)
        // The assignment is reached only after verification succeeds, so a failing payload leaves
        // both the in-memory config and the stored preference unchanged.
        config = parsed

        TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"));
        TextCodec.xorDecode(TextCodec.hexToBytes("B193C37AF0ADD3DEADD65579FEED72B64650AB7F5BEF7E31A4C4DA204DAA2A"));

        // The key expression is the same one loadConfig uses when it stores the bundled payload.
        PayloadCodec.writePreference(
            context,
            payload,
            TextCodec.xorDecode(TextCodec.hexToBytes("9785DE74FD"))
        )

        TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"));
        TextCodec.xorDecode(TextCodec.hexToBytes("B097C573F5EED8DFFA86457AE9E76AB3404DBA3B0FE23239A9DBD33B50BF6846859FDF73B1BDC2D5FFC74073"));
    }


    /**
     * All five getters return null while config is null, which getOrCreate never passes to the
     * constructor.
     */
    override fun getToken(): String? = config?.version

    override fun getPrimaryList(): List<String>? = config?.packageNames

    override fun getSecondaryList(): List<String>? = config?.hashes

    override fun getTertiaryList(): List<String>? = config?.installationSourcesWhitelist

    override fun getQuaternaryList(): List<List<String>>? = config?.permissions

    class Loader() {

        @Throws(ConfigException::class)
        fun loadConfig(context: Context): IntegrityConfig {
            val cached = PayloadCodec.readPreference(
                context,
                TextCodec.decodeString("9785DE74FD")
            )

            val bundled = PayloadCodec.readAsset(
                context,
                TextCodec.xorDecode(TextCodec.hexToBytes("859AC662E5ABC4E5ECD55473FCF72EBE5A4DAB6F08A26623AACDDA674AA670")),
                TextCodec.xorDecode(TextCodec.hexToBytes("9785DE74FDE0C2C2F9"))
            )

            val format = Json
            // The bundled asset is parsed before the cache is checked, so a malformed asset makes
            // the whole load fail even when a valid cached copy exists.
            val bundledEnv = format.decodeFromString(
                format.serializersModule.serializer<SignedEnvelope>(),
                bundled
            )

            // The cached config is used unless it fails to verify or the bundled one replaces it
            if (!cached.isNullOrEmpty()) {
                try {
                    TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"))

                    TextCodec.xorDecode(TextCodec.hexToBytes("A493C762F8A0D19AE0C74B61E9F664FF4B52AF7810E17B23B38FD03B51B3240F8D82D664FFAFDA9AFED24864E9E364F1"))

                    val env = format.decodeFromString(
                        format.serializersModule.serializer<SignedEnvelope>(),
                        cached
                    )
                    val incomingVersion = env.version

                    // The cached config is returned only when isNewerVersion reports that the
                    // bundled version is not newer than the cached one.
                    if (!PayloadCodec.isNewerVersion(bundledEnv.version, incomingVersion)) {
                        return parseAndVerify(env.data, env.version)
                    }

                    TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"))
                    TextCodec.xorDecode(TextCodec.hexToBytes("A285C073E5BD96D7ECCA5077FAE121BD455FAD7017E46124E7C7D73A1EBF24088681D664B1B8D3C8FECF4878A6"))

                    // The cache is outdated, so both SecureStore slots are cleared and control
                    // falls through to the bundled path.
                    SecureStore.clearPrimary()
                    SecureStore.clearSecondary()
                } catch (e: ConfigException) {

                    // A cached copy that fails to verify gets the same clearing and fallback as an
                    // outdated one.
                    SecureStore.clearPrimary()
                    SecureStore.clearSecondary()

                    TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"))
                    TextCodec.xorDecode(TextCodec.hexToBytes("B082DC64F4AA96D7ECCA5077FAE121B24859A7785BCB7B3CA28FC6284CAD6D0884D9D773F2BCCFCAF9CF4878A8E173AD464CE03B28FA7B24A4C7DF2759FE7009C3BBD271F8AD96FCE4CA4236EEF66EB2097FBD681EF9617E"))
                }
            }

            // Reached with no cache, with an outdated cache or with a rejected cache. The
            // preference is written only after the bundled data verifies.
            return parseAndVerify(bundledEnv.data, bundledEnv.version).also {
                PayloadCodec.writePreference(
                    context,
                    bundled,
                    TextCodec.xorDecode(TextCodec.hexToBytes("9785DE74FD"))
                )
            }
        }

        @Throws(ConfigException::class)
        fun parseAndVerify(data: String, version: String): IntegrityConfig {
            val raw = PayloadCodec.decodePayload(data)

            // The payload ends with two 4-byte fields that follow the config body
            val body = raw.copyOfRange(0, raw.size - 8)
            val config = String(body, Charsets.UTF_8)

            // A body that starts with this marker is always rejected. Whether it also contains the
            // second marker only selects which message is thrown.
            if (config.startsWith(TextCodec.decodeString("AC86D664F0BADFD5E3864177E1E864BB0949A76F13"))) {
                if (config.contains(TextCodec.xorDecode(TextCodec.hexToBytes("DAC684")))) {
                    throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("A099DD70F8A996C9E4C14977FCF173BA0957BD3B12E36431ABC6D2")))
                }

                throw ConfigException(TextCodec.xorDecode(TextCodec.hexToBytes("A084CA66E5A1D1C8ECD64F6FA8EB71BA5B5FBA7214E33236A6C6DA2C5A")))
            }

            // For a 100-byte array the body is bytes 0 to 91, the first field bytes 92 to 95 and
            // the second bytes 96 to 99. An array shorter than 8 bytes already fails at the body
            // copy with a range exception, not a ConfigException.
            PayloadCodec.verifyChecksum(
                config,
                raw.copyOfRange(raw.size - 8, raw.size - 4),
                raw.copyOfRange(raw.size - 4, raw.size)
            )

            val format = Json
            val remote = format.decodeFromString(
                format.serializersModule.serializer<IntegrityConfig>(),
                config
            )

            // This runs after the JSON parse, so it checks the version carried inside the config.
            checkSignature(remote, version)

            return remote
        }

        /**
         * Uses double-checked locking. The unlocked read skips the lock once an instance exists,
         * and the second read under the lock keeps two threads from both loading.
         */
        fun getOrCreate(context: Context): ConfigStore? {
            try {
                var instance = ConfigStore.getInstance()

                if (instance == null) {
                    // The lock is the Loader object itself, the same one as the shared loader
                    // field.
                    synchronized(this) {
                        instance = ConfigStore.instance

                        if (instance == null) {
                            instance = ConfigStore(loader.loadConfig(context))
                            ConfigStore.instance = instance
                        }
                    }
                }

                return instance
            } catch (e: Exception) {
                TextCodec.xorDecode(TextCodec.hexToBytes("AE97DF61F0BCD3F8E1C7447DE4ED72AB"))
                TextCodec.xorDecode(TextCodec.hexToBytes("A084D677E5A7D8DDADC94136C5E56DA8484CAB5917EC713BABC6C53D1EB76A159797DD75F4EED0DBE4CA4272A8F368AB4104EE"))
                e.toString()

                return null
            }
        }

        @Throws(ConfigException::class)
        fun checkSignature(remote: IntegrityConfig, version: String) {
            if (remote.version != version) {
                throw ConfigException(TextCodec.decodeString("A099DD70F8A996D6E2C7437FE6E321B94857A27E1FAD3F70B1CAC43A57B16A468E9FC07BF0BAD5D2"))
            }
        }

    }

    companion object {
        private val logTag = TextCodec.decodeString("AE97DF61F0BCD3F8E1C7447DE4ED72AB")
        private val configName = TextCodec.xorDecode(TextCodec.hexToBytes("859AC662E5ABC4E5ECD55473FCF72EBE5A4DAB6F08A26623AACDDA674AA670"))
        private val keyPrefix = TextCodec.xorDecode(TextCodec.hexToBytes("9785DE74FDE0C2C2F9"))
        private val suffix = TextCodec.xorDecode(TextCodec.hexToBytes("9785DE74FD"))


        /**
         * Volatile, so the unlocked read in getOrCreate sees an instance only after it is fully
         * constructed.
         */
        @Volatile
        private var instance: ConfigStore? = null

        fun getInstance(): ConfigStore? = instance
        @JvmField
        val loader = ConfigStore.Loader()
    }

}
