/*
 * Holds three HashedPreferences instances that init creates from one Context, each with its own
 * name and a 32-entry string array, all produced at run time by TextCodec from hex literals. init
 * must run before any other method, because the stores are lateinit and reading one earlier throws
 * UninitializedPropertyAccessException. After that, the primary store keeps Long values as decimal
 * strings and checks them by exact text equality. The secondary store is only tested for key
 * presence and wiped. Each store is cleared on its own, without touching the others.
 */
package app.prefs

import android.content.Context
import app.textcodec.TextCodec

object SecureStore {
    /**
     * JvmField makes this visible to Java callers as a plain field; it is written only inside the
     * synchronized init, but reads elsewhere take no lock.
     */
    @JvmField
    var initialized = false
    /**
     * None of these stores has a default value. Once init sets them, the initialized flag keeps a
     * second run from reassigning them.
     */
    lateinit var primaryStore: HashedPreferences
    lateinit var secondaryStore: HashedPreferences
    lateinit var tertiaryStore: HashedPreferences

    // Creates the three stores once; later calls do nothing.
    @Synchronized
    fun init(context: Context) {
        // The check and the later flag write run under the same object lock, so two threads
        // calling init at once create the stores only once.
        if (!initialized) {
            // The name and the 32 strings are decoded here on the first successful init, and the
            // given context is passed to HashedPreferences unchanged.
            primaryStore = HashedPreferences(
                context,
                TextCodec.toText(
                    TextCodec.fromHex(
                        "B9B7C759F284CCD1C8ED"
                    )
                ),
                arrayOf(
                    TextCodec.toText(TextCodec.fromHex("9186C727")),
                    TextCodec.toText(TextCodec.fromHex("B186C727")),
                    TextCodec.toText(TextCodec.fromHex("91A6C727")),
                    TextCodec.toText(TextCodec.fromHex("B1A6C727")),
                    TextCodec.toText(TextCodec.fromHex("9186E727")),
                    TextCodec.toText(TextCodec.fromHex("B186E727")),
                    TextCodec.toText(TextCodec.fromHex("91A6E727")),
                    TextCodec.toText(TextCodec.fromHex("B1A6E727")),
                    TextCodec.toText(TextCodec.fromHex("9186C724")),
                    TextCodec.toText(TextCodec.fromHex("B186C724")),
                    TextCodec.toText(TextCodec.fromHex("91A6C724")),
                    TextCodec.toText(TextCodec.fromHex("B1A6C724")),
                    TextCodec.toText(TextCodec.fromHex("9186E724")),
                    TextCodec.toText(TextCodec.fromHex("B186E724")),
                    TextCodec.toText(TextCodec.fromHex("91A6E724")),
                    TextCodec.toText(TextCodec.fromHex("B1A6E724")),
                    TextCodec.toText(TextCodec.fromHex("9186C725")),
                    TextCodec.toText(TextCodec.fromHex("B186C725")),
                    TextCodec.toText(TextCodec.fromHex("91A6C725")),
                    TextCodec.toText(TextCodec.fromHex("B1A6C725")),
                    TextCodec.toText(TextCodec.fromHex("9186E725")),
                    TextCodec.toText(TextCodec.fromHex("B186E725")),
                    TextCodec.toText(TextCodec.fromHex("91A6E725")),
                    TextCodec.toText(TextCodec.fromHex("B1A6E725")),
                    TextCodec.toText(TextCodec.fromHex("9186C722")),
                    TextCodec.toText(TextCodec.fromHex("B186C722")),
                    TextCodec.toText(TextCodec.fromHex("91A6C722")),
                    TextCodec.toText(TextCodec.fromHex("B1A6C722")),
                    TextCodec.toText(TextCodec.fromHex("9186E722")),
                    TextCodec.toText(TextCodec.fromHex("B186E722")),
                    TextCodec.toText(TextCodec.fromHex("91A6E722")),
                    TextCodec.toText(TextCodec.fromHex("B1A6E722")),
                )
            )
            // Created like the primary store, but with a different hex name and 32 different
            // strings, passed in the order written here.
            secondaryStore = HashedPreferences(
                context,
                TextCodec.toText(
                    TextCodec.fromHex(
                        "B9B1E74CDB9FDADCE3E4"
                    )
                ),
                arrayOf(
                    TextCodec.toText(TextCodec.fromHex("949AC727")),
                    TextCodec.toText(TextCodec.fromHex("B49AC727")),
                    TextCodec.toText(TextCodec.fromHex("94BAC727")),
                    TextCodec.toText(TextCodec.fromHex("B4BAC727")),
                    TextCodec.toText(TextCodec.fromHex("949AE727")),
                    TextCodec.toText(TextCodec.fromHex("B49AE727")),
                    TextCodec.toText(TextCodec.fromHex("94BAE727")),
                    TextCodec.toText(TextCodec.fromHex("B4BAE727")),
                    TextCodec.toText(TextCodec.fromHex("949AC724")),
                    TextCodec.toText(TextCodec.fromHex("B49AC724")),
                    TextCodec.toText(TextCodec.fromHex("94BAC724")),
                    TextCodec.toText(TextCodec.fromHex("B4BAC724")),
                    TextCodec.toText(TextCodec.fromHex("949AE724")),
                    TextCodec.toText(TextCodec.fromHex("B49AE724")),
                    TextCodec.toText(TextCodec.fromHex("94BAE724")),
                    TextCodec.toText(TextCodec.fromHex("B4BAE724")),
                    TextCodec.toText(TextCodec.fromHex("949AC725")),
                    TextCodec.toText(TextCodec.fromHex("B49AC725")),
                    TextCodec.toText(TextCodec.fromHex("94BAC725")),
                    TextCodec.toText(TextCodec.fromHex("B4BAC725")),
                    TextCodec.toText(TextCodec.fromHex("949AE725")),
                    TextCodec.toText(TextCodec.fromHex("B49AE725")),
                    TextCodec.toText(TextCodec.fromHex("94BAE725")),
                    TextCodec.toText(TextCodec.fromHex("B4BAE725")),
                    TextCodec.toText(TextCodec.fromHex("949AC722")),
                    TextCodec.toText(TextCodec.fromHex("B49AC722")),
                    TextCodec.toText(TextCodec.fromHex("94BAC722")),
                    TextCodec.toText(TextCodec.fromHex("B4BAC722")),
                    TextCodec.toText(TextCodec.fromHex("949AE722")),
                    TextCodec.toText(TextCodec.fromHex("B49AE722")),
                    TextCodec.toText(TextCodec.fromHex("94BAE722")),
                    TextCodec.toText(TextCodec.fromHex("B4BAE722")),
                )
            )
            // The third store is created the same way and is assigned before the flag, like the
            // others, so all three exist whenever initialized is true.
            tertiaryStore = HashedPreferences(
                context,
                TextCodec.toText(
                    TextCodec.fromHex(
                        "B2BDC67EC9A0D0EFE9C4"
                    )
                ),
                arrayOf(
                    TextCodec.toText(TextCodec.fromHex("8580C127")),
                    TextCodec.toText(TextCodec.fromHex("A580C127")),
                    TextCodec.toText(TextCodec.fromHex("85A0C127")),
                    TextCodec.toText(TextCodec.fromHex("A5A0C727")),
                    TextCodec.toText(TextCodec.fromHex("8580E127")),
                    TextCodec.toText(TextCodec.fromHex("A584E527")),
                    TextCodec.toText(TextCodec.fromHex("85A0E127")),
                    TextCodec.toText(TextCodec.fromHex("A5A0E127")),
                    TextCodec.toText(TextCodec.fromHex("8580C124")),
                    TextCodec.toText(TextCodec.fromHex("A580C124")),
                    TextCodec.toText(TextCodec.fromHex("85A0C124")),
                    TextCodec.toText(TextCodec.fromHex("A5A0C724")),
                    TextCodec.toText(TextCodec.fromHex("8580E124")),
                    TextCodec.toText(TextCodec.fromHex("A584E524")),
                    TextCodec.toText(TextCodec.fromHex("85A0E124")),
                    TextCodec.toText(TextCodec.fromHex("A5A0E124")),
                    TextCodec.toText(TextCodec.fromHex("8580C125")),
                    TextCodec.toText(TextCodec.fromHex("A580C125")),
                    TextCodec.toText(TextCodec.fromHex("85A0C125")),
                    TextCodec.toText(TextCodec.fromHex("A5A0C725")),
                    TextCodec.toText(TextCodec.fromHex("8580E125")),
                    TextCodec.toText(TextCodec.fromHex("A584E525")),
                    TextCodec.toText(TextCodec.fromHex("85A0E125")),
                    TextCodec.toText(TextCodec.fromHex("A5A0E125")),
                    TextCodec.toText(TextCodec.fromHex("8580C122")),
                    TextCodec.toText(TextCodec.fromHex("A580C122")),
                    TextCodec.toText(TextCodec.fromHex("85A0C122")),
                    TextCodec.toText(TextCodec.fromHex("A5A0C722")),
                    TextCodec.toText(TextCodec.fromHex("8580E122")),
                    TextCodec.toText(TextCodec.fromHex("A584E522")),
                    TextCodec.toText(TextCodec.fromHex("85A0E122")),
                    TextCodec.toText(TextCodec.fromHex("A5A0E122")),
                )
            )
            // Set last on purpose. If any TextCodec call or HashedPreferences constructor above
            // throws, the flag stays false and the next init call creates all three stores again
            // from the start.
            initialized = true
        }
    }

    /**
     * Checks only that the key is present in the secondary store, without reading its value; this
     * throws if init has not run.
     */
    fun containsSecondary(key: String): Boolean {
        return secondaryStore.hasKey(key)
    }

    /**
     * Wipes the secondary store through HashedPreferences.clear, leaving the primary and tertiary
     * stores as they are.
     */
    fun clearSecondary() {
        secondaryStore.clear()
    }

    /**
     * The Long is saved in decimal text form, so 42L is stored as "42" and -7L as "-7".
     */
    fun putPrimary(key: String, value: Long) {
        primaryStore.putString(key, value.toString())
    }

    /**
     * Compares the stored text with value.toString() exactly, so 42L matches only "42", and text
     * such as "042" or " 42" does not match. Kotlin's == compares string contents, and if
     * getString gives null the result is false rather than an exception.
     */
    fun matchesPrimary(key: String, value: Long): Boolean {
        return primaryStore.getString(key) == value.toString()
    }

    /**
     * Clears only the primary store; the secondary and tertiary data stay in place.
     */
    fun clearPrimary() {
        primaryStore.clear()
    }
}
