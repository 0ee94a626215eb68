package app.vpn;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

import com.zallador.talsec_security.security.runner.b;
import com.zallador.talsec_security.security.runner.k;

public abstract class CheckBase extends k {

    public static final String CHECK_KEY = TextCodec.decodeString("908FC062F4A3E0EAC3");

    public final b runner;

    public CheckBase(ReportSender reportSender, b runner) {
        super(reportSender);
        this.runner = runner;
    }

    /**
     * The runner is updated before the result is stored. The two follow-up branches are
     * independent, so a result may trigger both, one or neither.
     */
    public void reportResult(DeviceStatus result) {
        runner.e(runner.a().g());
        s(TextCodec.decodeString("908FC062F4A3E0EAC3"), result);

        if (result.isCompromised()) {
            n(TextCodec.xorDecode(TextCodec.hexToBytes("908FC062F4A3E0EAC3")),
                    runner.a().g());
        }

        if (result.isCheckAllowed()) {
            runner.c(runner.a().g(),
                    TextCodec.xorDecode(TextCodec.hexToBytes("908FC062F4A3E0EAC3")));
        }
    }
}
