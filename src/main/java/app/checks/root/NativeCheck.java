/*
 * Returns whatever Natives.a_4.e() returns; the shared INSTANCE holds no state.
 */
package app.checks.root;

import com.zallador.talsec_security.security.Natives;

public final class NativeCheck {
    public static final NativeCheck INSTANCE = new NativeCheck();

    public static final boolean isNativeSafe() {
        return Natives.a_4.e();
    }
}
