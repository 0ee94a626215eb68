/*
 * Keeps a byte array of on/off flags loaded once from DeviceIdentity. Every single-bit change
 * writes the whole array straight back.
 */
package app.prefs;

public class BitFlagStore {

    public final DeviceIdentity store;

    public final byte[] bits;

    public BitFlagStore(DeviceIdentity store) {
        this.store = store;
        bits = store.readBytes();
    }

    public final void save() {
        store.writeBytes(bits);
    }

    /**
     * The index selects the byte and the offset selects the bit within it. For example, index 1
     * and offset 3 ORs 0x08 into bits[1]. A new store has only two bytes, so a larger index
     * throws.
     */
    public final void setBit(int index, int offset) {
        bits[index] |= 1 << offset;
    }

    public final void clearBit(int index, int offset) {
        bits[index] &= ~(1 << offset);

    }

    public final void updateBit(int index, int offset, boolean value) {
        if(value) {
            setBit(index, offset);
        }else {
            clearBit(index, offset);
        }
        save();
    }

    public void setFlag(FlagKeys.Flag flag, boolean value) {
        updateBit(flag.index, flag.offset, value);
    }
}
