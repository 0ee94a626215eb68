/*
 * Reports one DeviceStatus under a single fixed key: it always records the result, reports 1 if
 * the device is compromised, and forwards the given list to the listener passed at construction
 * when the status allows it.
 */
package app.checks

import app.certificate.ReportSender
import app.security.DeviceStatus
import app.textcodec.TextCodec
import com.zallador.talsec_security.security.runner.ThreatListener
import com.zallador.talsec_security.security.runner.BufferedReporter

abstract class CheckRunner(reportSender: ReportSender, private val reporter: ThreatListener) :
    BufferedReporter(reportSender) {

    /**
     * The three steps are independent: reportResult runs for every status, while the compromise
     * report and the broadcast each depend only on their own flag.
     */
    fun runChecks(status: DeviceStatus, array: ArrayList<String>) {
        reportResult(TextCodec.xorDecode(TextCodec.hexToBytes("8E97DF61F0BCD3")), status)

        if (status.isCompromised) {
            reportIfChanged(TextCodec.xorDecode(TextCodec.hexToBytes("8E97DF61F0BCD3")), 1)
        }

        if (status.isCheckAllowed) {
            reporter.broadcast(TextCodec.xorDecode(TextCodec.hexToBytes("8E97DF61F0BCD3")), array)
        }
    }

    /**
     * Subclasses return false from both isSupported() and isEnabled() unless they override them again.
     */
    override fun isSupported(): Boolean = false

    override fun isEnabled(): Boolean = false

    companion object {
        private val tag = TextCodec.decodeString("8E97DF61F0BCD3")
    }
}
