package app.prefs;

/**
 * The flag store the checks write their last results to, and the bit each result goes to.
 */
public class FlagKeys {

    public final BitFlagStore keys;

    public FlagKeys(DeviceIdentity store) {
        keys = new BitFlagStore(store);
    }

    public BitFlagStore getKeys() {
        return keys;
    }

    /**
     * Ten flags in the two bytes of BitFlagStore: byte index / 8, bit index % 8.
     */
    public enum Flag {
        CHECK_ALLOWED, DEBUG_CHECK, DETECTION_RESULT, STORAGE_CHECK, INITIAL_RESULT, SECONDARY_RESULT,
        INTEGRITY_RESULT, ROOT_STATE, LAST_RESULT, STATUS;

        public final int index = ordinal() / 8;
        public final int offset = ordinal() % 8;
    }
}
