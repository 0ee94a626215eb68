/*
 * Detects whether the device's active network runs over a VPN transport and passes the outcome up
 * as a DeviceStatus: execute calls checkNetwork, which runs buildResult through runTimed and hands
 * the status to CheckBase.reportResult.
 */
package app.vpn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.ThreatListener;

public class VpnCheck extends CheckBase {

    public VpnCheck(ReportSender sender, ThreatListener runner) {
        super(sender, runner);
    }

    /**
     * Returns false when the connectivity service, an active network or its capabilities are
     * unavailable; an event is recorded only when a VPN transport is found.
     */
    public final boolean isVpnActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network active = cm.getActiveNetwork();
        if (active == null) return false;

        NetworkCapabilities caps = cm.getNetworkCapabilities(active);

        if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            this.addEvent(TextCodec.decodeString("8A85E566FF9CC3D4E3CF4971"), TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
            return true;
        }

        return false;
    }

    private DeviceStatus buildResult(Context ctx) {
        boolean vpnActive = isVpnActive(ctx);
        // The first flag is inverted: with a VPN active this builds DeviceStatus(false, true,
        // true), and without one DeviceStatus(true, true, true).
        return new DeviceStatus(!vpnActive, true, true);
    }

    public void checkNetwork(Context ctx) {
        super.reportResult(runTimed(() -> buildResult(ctx)));
    }

    @Override public boolean isEnabled() { return false; }
    @Override public boolean isSupported() { return false; }
    @Override public void execute(Context context) { checkNetwork(context); }
}
