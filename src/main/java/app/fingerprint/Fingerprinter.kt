/*
 * Computes device identifiers once per process on a background thread and lets callers block until
 * they are ready. A single shared instance starts collectSignals on its own one-thread executor.
 * That routine stores a library callback's result and a visitor ID built from a list of signals,
 * and counts down a two-count latch after each. The getters wait on that latch while their field
 * is still null.
 */
package app.fingerprint

import android.content.Context
import app.textcodec.TextCodec
import com.fingerprintjs.android.fingerprint.b
import com.fingerprintjs.android.fingerprint.d
import com.fingerprintjs.android.fingerprint.e
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Fingerprinter(context: Context) : ValueSource {
    // Released once by the device ID callback and once after the fingerprint is computed.
    private val ready = CountDownLatch(2)
    /**
     * Runs only the collectSignals task and is shut down when that task ends.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private var result: b? = null
    private var visitorId: String? = null

    init {
        // Starts collection as soon as the instance is built, because ready and executor are
        // declared above this block and are already set.
        executor.execute { collectSignals(context, this) }
    }

    override fun getFirstValue(): String? {
        // Waits for both countdowns, not just the callback, so this can also wait on the visitor
        // ID step. After the catch path releases the latch, result may still be null, and then
        // null is returned.
        if (result == null) ready.await()
        return result?.a()
    }

    override fun getSecondValue(): String? {
        if (result == null) ready.await()
        return result?.b()
    }

    override fun getThirdValue(): String? {
        // Checks visitorId instead of result but waits on the same latch, so it returns only once
        // both steps have finished or the failure path has released the latch.
        if (visitorId == null) ready.await()
        return visitorId
    }

    /**
     * Each getter call may block, so toString can block until collection ends; a null value is
     * replaced by fixed text.
     */
    override fun toString(): String {
        return TextCodec.decodeString("C192D660F8ADD3F3E9841D6D82A421FF091EEE391AE37622A8C6D2005AFC3E44") +
                (firstValue ?: TextCodec.xorDecode(TextCodec.hexToBytes("CE"))) +
                TextCodec.xorDecode(TextCodec.hexToBytes("C1DAB936B1EE969AAD844A73ECED609B5B53EC2159")) +
                (secondValue ?: TextCodec.xorDecode(TextCodec.hexToBytes("CE"))) +
                TextCodec.xorDecode(TextCodec.hexToBytes("C1DAB936B1EE969AAD84417FE6E364AD594CA7750FDB2172FD8D")) +
                (thirdValue ?: TextCodec.xorDecode(TextCodec.hexToBytes("CE"))) +
                TextCodec.xorDecode(TextCodec.hexToBytes("C1FC"))
    }

    companion object {
        @Volatile
        private var instance: Fingerprinter? = null

        /**
         * Double-checked locking on the volatile field means only the first call builds an
         * instance and starts collection; later calls return it and ignore their context.
         */
        fun getInstance(context: Context): Fingerprinter {
            return instance ?: synchronized(this) {
                instance ?: Fingerprinter(context).also { instance = it }
            }
        }

        private fun collectSignals(context: Context, fp: Fingerprinter) {
            try {
                val entropy: d = e.a(context)

                // The callback is one of the two countdowns the getters wait for. Until it fires
                // or the catch path runs, callers of getFirstValue and getSecondValue stay
                // blocked.
                entropy.b(d.b.V_3) { r: b ->
                    fp.result = r
                    fp.ready.countDown()
                }

                val signalProvider = entropy.f()

                // Collected in this fixed order and passed whole to entropy.e, whose result
                // becomes the visitor ID.
                val signals = mutableListOf(
                    signalProvider.K(),
                    signalProvider.L(),
                    signalProvider.X(),
                    signalProvider.W(),
                    signalProvider.M(),
                    signalProvider.S(),
                    signalProvider.I(),
                    signalProvider.u(),
                    signalProvider.v(),
                    signalProvider.H(),
                    signalProvider.o(),
                    signalProvider.y(),
                    signalProvider.w(),
                    signalProvider.s(),
                    signalProvider.Q(),
                    signalProvider.J(),
                    signalProvider.D(),
                    signalProvider.R(),
                    signalProvider.x(),
                    signalProvider.q(),
                    signalProvider.C(),
                    signalProvider.Z(),
                    signalProvider.a0(),
                    signalProvider.p(),
                    signalProvider.A(),
                    signalProvider.Y(),
                    signalProvider.r(),
                    signalProvider.z(),
                    signalProvider.E(),
                    signalProvider.G(),
                    signalProvider.P(),
                    signalProvider.U(),
                    signalProvider.b0(),
                    signalProvider.F(),
                    signalProvider.O(),
                    signalProvider.t(),
                    signalProvider.N(),
                    signalProvider.V(),
                    signalProvider.B()
                )

                // Appended after the list is built, so it is the last element passed to entropy.e.
                signals.add(signalProvider.T())

                fp.visitorId = entropy.e(signals)

                // Second countdown; together with the callback's, it lets waiting getters return.
                fp.ready.countDown()

            } catch (ignored: Exception) {
                val log = TextCodec.xorDecode(TextCodec.hexToBytes("A793C57FF2ABFFDEE8C8537FEEED64AD5A"))
                val errorMsg =
                    TextCodec.xorDecode(
                        TextCodec.hexToBytes(
                            "B698D274FDAB96CEE2864073FCA467B64759AB690BFF7B3EB3CAC46957B077128298D073BF"
                        )
                    )
                // Release every waiter so callers do not block forever.
                repeat(fp.ready.count.toInt() + 1) { fp.ready.countDown() }
            } finally {
                // Runs on both success and failure, so the executor takes no more tasks and its
                // thread can end once this returns.
                fp.executor.shutdown()
            }
        }
    }
}
