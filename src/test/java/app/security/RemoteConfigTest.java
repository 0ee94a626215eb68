/*
 * Robolectric tests that build a RemoteConfig from JSON and read the per-check levels that
 * SecureConfigHolder.getThresholds derives from it. They also check that a config without its app
 * id or timestamp is rejected. The config helper supplies the two required fields, so each test
 * only changes the levels group or removes one field.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.zallador.talsec_security.security.runner.RunnerConfig;
import com.zallador.talsec_security.security.runner.SecureConfigHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.textcodec.TextCodec;

/**
 * How a runner configuration turns into the reaction level of each check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigTest {

    private static JSONObject config(JSONObject levels) throws Exception {
        JSONObject json = new JSONObject()
                .put(RemoteConfig.APP_ID_KEY, "app")
                .put(RemoteConfig.TIMESTAMP_KEY, 1L);
        // With null levels the JSON has no levels group at all, which gives the smallest config
        // that is still accepted.
        return levels == null ? json : json.put(RemoteConfig.LEVELS_GROUP_KEY, levels);
    }

    @Test
    public void levelsComeFromTheConfigAndFallBackToTheDefaults() throws Exception {
        JSONObject levels = new JSONObject()
                // the names of levels 0 and 2, then one no level has
                .put(RemoteConfig.DEBUGGER_LEVEL_KEY, TextCodec.decodeString("AAB1FD59C38B"))
                .put(RemoteConfig.HOOK_LEVEL_KEY, TextCodec.decodeString("A0B7FF5AD38FF5F1ABED6E5AC4"))
                .put(RemoteConfig.EMULATOR_LEVEL_KEY, "other");
        // The holder gets null as its second argument; the test reads only the thresholds derived
        // from the RemoteConfig.
        RunnerConfig.Thresholds thresholds = new SecureConfigHolder(new RemoteConfig(config(levels)), null).getThresholds();

        assertEquals(Integer.valueOf(0), thresholds.getLimit3());
        assertEquals(Integer.valueOf(2), thresholds.getLimit4());
        // an unknown name is taken as the strictest level
        assertEquals(Integer.valueOf(3), thresholds.getLimit12());
        // not configured: some levels default to 1, others stay unset
        assertEquals(Integer.valueOf(1), thresholds.getKeyguardCheck());
        assertNull(thresholds.getPeriodicCheck());
        // Unlike the keyguard level, the key reset level falls back to 0, not 1.
        assertEquals(Integer.valueOf(0), thresholds.getKeyResetCheck());
    }

    @Test
    public void aConfigWithoutAppIdOrTimestampIsRefused() throws Exception {
        JSONObject noTimestamp = config(null);
        // Each call to config builds a new object, so removing a key from one case does not touch
        // the other.
        noTimestamp.remove(RemoteConfig.TIMESTAMP_KEY);
        assertThrows(ConfigException.class, () -> new RemoteConfig(noTimestamp));
        JSONObject noAppId = config(null);
        noAppId.remove(RemoteConfig.APP_ID_KEY);
        assertThrows(ConfigException.class, () -> new RemoteConfig(noAppId));
    }
}
