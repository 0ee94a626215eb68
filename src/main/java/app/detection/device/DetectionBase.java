/*
 * Base for the device checks. It holds a flag store and a ThreatListener, lets a run go ahead only
 * when isAboveThreshold accepts the listener's getLimit15 value, and turns a finished DeviceStatus
 * into listener calls, a stored flag and buffered reports.
 */
package app.detection.device;

import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.BufferedReporter;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.FlagKeys;
import app.security.DeviceStatus;
import app.textcodec.TextCodec;

public abstract class DetectionBase extends BufferedReporter {

  public static final String ownerTag = TextCodec.decodeString("869BC67AF0BAD9C8");
  public static final String eventName = TextCodec.xorDecode(TextCodec.hexToBytes("909FDE63FDAFC2D5FF"));

  public final BitFlagStore settings;
  public final ThreatListener runner;


  public DetectionBase(ReportSender handler, BitFlagStore settings, ThreatListener runner) {
    super(handler);
    this.settings = settings;
    this.runner = runner;
  }

  @Override
  public boolean isEnabled() {
    return isAboveThreshold(runner.getSettings().getLimit15());
  }

  public final void storeResult(boolean value) {
    settings.setFlag(FlagKeys.Flag.DETECTION_RESULT, value);
  }

  /**
   * The flag is stored before the status is sent. isCheckAllowed both sets that flag and decides
   * whether runner.onCode is called.
   */
  public void reportResult(DeviceStatus reportPack) {
    // Progress step 4 and onStatus reach the listener before anything is stored or reported.
    // getLimit15 is read fresh for each call rather than cached.
    reportProgress(runner.getCallbacks(), 4);
    runner.onStatus(runner.getSettings().getLimit15());
    storeResult(reportPack.isCheckAllowed());
    reportResult(TextCodec.decodeString("909FDE63FDAFC2D5FF"), reportPack);
    // The result report on the previous line goes out on every call. This second report is added
    // only when isCompromised is true.
    if (reportPack.isCompromised()) {
      report(TextCodec.xorDecode(TextCodec.hexToBytes("909FDE63FDAFC2D5FF")), runner.getSettings().getLimit15());
    }
    if (reportPack.isCheckAllowed()) {
      runner.onCode(runner.getSettings().getLimit15(), TextCodec.xorDecode(TextCodec.hexToBytes("869BC67AF0BAD9C8")));
    }
  }

}
