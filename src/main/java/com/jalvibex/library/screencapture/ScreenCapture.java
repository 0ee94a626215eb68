/*
 * Turns captured display frames into a series of timed video fragments, masking sensitive
 * rectangles and writing zeroed frames when the whole screen must be hidden or a rotation is being
 * throttled. Frames arrive from the encoder through frameCallback, or as a black simulated frame
 * until real frames start, and all of them pass through onFrame, which rolls to a new fragment
 * whenever the fragment duration has elapsed. The inner Strategies class decides per frame whether
 * privacy strategies apply and can hold a frame back, posting skippedFrameRunnable on the handler
 * to write it later. Fragment and muxer state is shared between callers and handler runnables and
 * is guarded by the reentrant lock. The expected order is prepare, then start, then stop, though
 * start calls prepare itself when needed.
 */
package com.jalvibex.library.screencapture;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.Display;

import com.jalvibex.library.a3;
import com.jalvibex.library.a4;
import com.jalvibex.library.a6;
import com.jalvibex.library.c1;
import com.jalvibex.library.c4;
import com.jalvibex.library.c6;
import com.jalvibex.library.d1;
import com.jalvibex.library.d4;
import com.jalvibex.library.data.CompositeVideoInfo;
import com.jalvibex.library.data.DiskMemoryLevel;
import com.jalvibex.library.data.FrameRate;
import com.jalvibex.library.data.InternalVideoMode;
import com.jalvibex.library.data.IssueReportingRequest;
import com.jalvibex.library.data.NoVideoReason;
import com.jalvibex.library.data.PersistentCompositeVideoInfo;
import com.jalvibex.library.data.SkipFrameEvent;
import com.jalvibex.library.data.VideoInfoItem;
import com.jalvibex.library.e4;
import com.jalvibex.library.f4;
import com.jalvibex.library.h0;
import com.jalvibex.library.h4;
import com.jalvibex.library.i1;
import com.jalvibex.library.j4;
import com.jalvibex.library.k4;
import com.jalvibex.library.l4;
import com.jalvibex.library.m2;
import com.jalvibex.library.m3;
import com.jalvibex.library.q5;
import com.jalvibex.library.r2;
import com.jalvibex.library.r4;
import com.jalvibex.library.r6;
import com.jalvibex.library.s;
import com.jalvibex.library.t;
import com.jalvibex.library.t0;
import com.jalvibex.library.t3;
import com.jalvibex.library.u0;
import com.jalvibex.library.u5;
import com.jalvibex.library.util.DeviceInfoProvider;
import com.jalvibex.library.util.FastFileUtils;
import com.jalvibex.library.util.StringUtils;
import com.jalvibex.library.video.encoding.VideoUtilities;
import com.jalvibex.library.x0;
import com.jalvibex.library.y4;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Instances come only from create, since the constructor is private.
 */
final class ScreenCapture implements d4 {

    private static final String TAG = "j";
    /**
     * Compared against Build.MODEL in lower case, so entries must be lower case; on a matching
     * device the first frame of a recording is dropped in onFrame.
     */
    private static final ArrayList<String> UNSUPPORTED_MODELS =
        new ArrayList<>(Collections.singletonList("moto g play"));

    /**
     * FramesFrequency marks a frame held back because frames arrived faster than the configured
     * rate; Privacy marks frames skipped while a strategy reports a privacy condition.
     */
    private enum SkipMode {
        FramesFrequency,
        Privacy,
    }

    private final f4 displayListener;
    private final Display display;

    /**
     * Every runnable in this class, including fragment rolls, duration updates, strategy rechecks
     * and held-frame writes, is posted here.
     */
    private final Handler handler;
    private r2 muxer;
    private b encoder;
    private final List<Rect> sensitiveRects = new ArrayList<>();
    /**
     * Direct, native-ordered int view passed to VideoUtilities.a; holds four ints per rectangle in
     * the order left, right, top, bottom, and is grown by ensureRectBuffers.
     */
    private IntBuffer rectBuffer;
    private int[] rectCoords;

    /**
     * Holds the current fragment path only in no-video mode, where the muxer has no path;
     * updateVideoInfoItem and stop fall back to it.
     */
    private volatile String lastVideoPath;

    /**
     * -1 means no fragment has started yet (see isFirstFrame); otherwise it is the start time in
     * milliseconds of the current fragment, as returned by startNewFragment.
     */
    private volatile long lastEncodedTimestamp = -1;
    /**
     * Starts at -1 so orientationChanged reports no change on the first frame it sees.
     */
    private int lastOrientation = -1;
    private boolean videoRunning;
    private final Object videoStateLock = new Object();

    /**
     * Last written frame, used by getLastFrame; setLastFrame replaces it under frameBufferLock.
     */
    private i1 lastFrame;
    private final Object frameBufferLock = new Object();
    /**
     * Updated only when a rotation is seen on a frame that is already going down the blank path in
     * onFrame, so throttling covers the 700 ms after such a frame.
     */
    private long lastFrameTimeMs;
    /**
     * Zeroed buffer reused for every blank frame; allocated lazily by getBlankFrameBuffer and
     * dropped in stop, so the next recording sizes it again.
     */
    private ByteBuffer blankFrameBuffer;
    /**
     * Captured once from the first non-null frame buffer and passed to the muxer when the first
     * fragment opens.
     */
    private int frameBufferSize;
    private t3 frameLayout;

    /**
     * Guards muxer and fragment state across onFrame, startNewFragment, stop and the posted
     * runnables; produceSimulatedFrame holds it while calling onFrame, which takes it again.
     */
    private final ReentrantLock lock;
    private boolean running;

    private final Object pendingCallbacksLock = new Object();
    /**
     * Keyed by request, so a second requestFlush with the same request replaces the earlier
     * callback; drained by triggerPendingFlushCallbacks.
     */
    private final HashMap<IssueReportingRequest, Runnable> pendingFlushCallbacks;
    private final boolean unsupportedDevice;

    private PersistentCompositeVideoInfo videoInfo;

    /**
     * True while black frames stand in for real ones; cleared as soon as the encoder delivers a
     * frame or refuses the start timestamp.
     */
    private boolean simulatingFrames = true;
    private Bitmap simulatedBitmap;
    private ByteBuffer simulatedBuffer;

    /**
     * Set by setRemoveExistingFragments and consumed, then reset, by removeFragmentsIfChanged.
     */
    private volatile boolean removeExistingFragments;
    /**
     * Non-zero only after start could not begin recording; it then marks the cutoff for fragment
     * removal in setRemoveExistingFragments.
     */
    private volatile long restartTimestamp;

    private final Strategies strategies;
    /**
     * Built with this instance; start calls its b() when recording cannot begin, and stop calls
     * its c().
     */
    private final a recordingController;

    private ScreenCapture(f4 displayListener, Display display, Handler handler) {
        pendingFlushCallbacks = new HashMap<>();
        this.displayListener = displayListener;
        this.display = display;
        this.handler = handler;
        strategies = new Strategies();
        recordingController = new a(this);
        lock = o.a();
        // The model comparison runs once here; a null model counts as supported.
        this.unsupportedDevice = Build.MODEL != null && UNSUPPORTED_MODELS.contains(Build.MODEL.toLowerCase());
    }

    static ScreenCapture create(f4 displayListener, Display display, Handler handler) {
        return new ScreenCapture(displayListener, display, handler);
    }

    /**
     * Clears the stored frame and, under the lock, deletes existing fragments of this generation
     * when their recorded video flag or orientation no longer matches; failures there are only
     * logged. The encoder is built at most once and only when the mode is not None, so repeated
     * calls keep the first encoder.
     */
    public void prepare(PersistentCompositeVideoInfo videoInfo, InternalVideoMode videoMode) {
        this.videoInfo = videoInfo;
        clearLastFrame();
        lock.lock();
        try {
            removeFragmentsIfChanged(videoMode.hasVideo());
        } catch (Exception ex) {
            m2.a(TAG, "prepare() failed", ex);
        } finally {
            lock.unlock();
        }

        if (videoMode != InternalVideoMode.None) {
            if (encoder == null) {
                encoder = i.a(videoMode, frameCallback, handler, this, display);
            }
        }
    }

    /**
     * If the mode needs an encoder and prepare was skipped, prepare runs here first. When
     * startRecordingAt finds no encoder, the start time is kept in restartTimestamp so a later
     * setRemoveExistingFragments(true) can delete fragments older than it.
     */
    public void start(long timestamp, PersistentCompositeVideoInfo videoInfo, InternalVideoMode videoMode) {
        m2.a(TAG, "ScreenCapture.start() method called", true);

        if (videoMode != InternalVideoMode.None &&
            encoder == null) {
            m2.a(TAG, "ScreenCapture.start() method called without prepare() being called prior", true);
            prepare(videoInfo, videoMode);
        }

        // Cleared before the attempt so a successful start never leaves a cutoff from an earlier
        // run.
        this.restartTimestamp = 0;
        this.videoInfo = videoInfo;

        lock.lock();
        try {
            if (!startRecordingAt(timestamp)) {
                this.restartTimestamp = timestamp;
                recordingController.b();
            }
        } finally {
            lock.unlock();
        }

        displayListener.a(display, false);
    }

    /**
     * A zero timestamp means now. Finishes the encoder, sets the final duration of the current
     * fragment, keeps a single still frame when video is off, hands the final video info to
     * pending flush callbacks and resets state so isFirstFrame is true again.
     */
    public void stop(long timestamp, boolean mustCaptureLastFrame) {
        if (timestamp == 0) {
            timestamp = System.currentTimeMillis();
        }

        final long stopTimestamp = timestamp;

        restartTimestamp = 0;

        m2.a(TAG, "ScreenCapture.stop() method called", true);

        lock.lock();
        try {
            if (encoder != null) {
                encoder.a(timestamp, mustCaptureLastFrame);
                encoder.b();
            }

            final t coreStorage = t.s();
            if (muxer != null) {
                // update duration of last fragment
                final long finishedFrameTimestamp = System.currentTimeMillis();
                final long videoStartTimestamp = coreStorage.J().a(TimeUnit.MILLISECONDS);
                final r2 finishedMuxer = muxer;
                final long fragmentStartTimestamp = lastEncodedTimestamp;
                // In video mode the muxer path is used; in no-video mode it is null and
                // lastVideoPath holds the fragment path.
                final String finishedPath = muxer.e() != null ? muxer.e() : lastVideoPath;
                CountDownLatch latch = new CountDownLatch(1);
                // The duration update runs on the handler thread, in sequence with the fragment
                // runnables; the latch lets stop wait for it.
                handler.post(() -> updateFragmentDuration(stopTimestamp, videoStartTimestamp, finishedMuxer, fragmentStartTimestamp, finishedPath, latch));
                try
                {
                    // The wait is bounded at 500 ms and its outcome is ignored, so stop continues
                    // even if the update has not run; an interrupt is swallowed as well.
                    latch.await(500, TimeUnit.MILLISECONDS);
                } catch (Throwable throwable)
                {

                }

                // A synthetic End event is recorded at the stop time so any open skipped-frame
                // interval gets an end.
                coreStorage.p().a(new SkipFrameEvent(
                        finishedFrameTimestamp,
                        SkipFrameEvent.Type.End).withIsSynthetic(true)
                );

                coreStorage.p().a(finishedFrameTimestamp);
                // Cleared so the next startNewFragment creates a new muxer and treats its fragment
                // as the first.
                muxer = null;

            // without video, keep a single captured frame instead
            if (isNoVideoMode()) {
                captureSingleFrame();
            }

            } else  if (coreStorage.Y() && coreStorage.y() != NoVideoReason.LaunchedFromService) {
                captureSingleFrame();
            }

            // Callbacks receive videoInfo itself here, not the copy startNewFragment passes.
            triggerPendingFlushCallbacks(videoInfo);

            // Both are dropped so the next recording starts with no stale path and reallocates the
            // blank buffer at the stride then in use.
            lastVideoPath = null;
            blankFrameBuffer = null;

            recordingController.c();
            strategies.reset();

            // Cancels the periodic fragment roll so it cannot fire after stop.
            handler.removeCallbacks(startNewFragmentRunnable);
            setRunning(false);

            synchronized (videoStateLock) {
                videoRunning = false;
            }

            lastEncodedTimestamp = -1;
        } finally {
            // Repeated in finally so running is cleared even if an earlier step throws; setRunning
            // does nothing when the value is already false.
            setRunning(false);

            lock.unlock();
        }
    }

    /**
     * In no-video mode the duration is finishedFrameTimestamp minus fragmentStartTimestamp, for
     * example 10,500 − 10,000 = 500 ms. In video mode the time since video start goes to
     * finishedMuxer.b in microseconds, and its result divided by 1000 is compared with
     * fragmentStartTimestamp, which startNewFragment also derives from muxer values. The latch is
     * released last, after the item is written.
     */
    private void updateFragmentDuration(long finishedFrameTimestamp, long videoStartTimestamp, r2 finishedMuxer, long fragmentStartTimestamp, String path, CountDownLatch latch) {
        long durationMicroseconds;
        if (isNoVideoMode()) {
            durationMicroseconds = finishedFrameTimestamp * 1000;

        } else {
            // time between the finished frame and the video start, in microseconds
            long expectedFragmentDuration = finishedFrameTimestamp - videoStartTimestamp;
            long diffMicroseconds = expectedFragmentDuration * 1000;
            long framesCountUpdated = finishedMuxer.b(diffMicroseconds);
            durationMicroseconds = framesCountUpdated;
        }

        updateVideoInfoItem(path, durationMicroseconds / 1000 - fragmentStartTimestamp);

        latch.countDown();
    }

    /**
     * Resolves the path of the fragment being closed: the muxer's path in video mode, otherwise
     * lastVideoPath.
     */
    private VideoInfoItem updateVideoInfoItem(long durationMs) {
        String path = muxer == null ? null : muxer.e();
        if (path == null) {
            path = lastVideoPath;
        }

        return updateVideoInfoItem(path, durationMs);
    }

    /**
     * Writes the duration back with put so videoInfo holds the change; returns null when the path
     * is null or unknown, logging only the unknown case.
     */
    private VideoInfoItem updateVideoInfoItem(String path, long durationMs) {
        if (path != null) {
            VideoInfoItem item = videoInfo.get(path);
            if (item != null) {
                item.DurationMs = durationMs;
                videoInfo.put(path, item);
                return item;
            }

            m2.c(TAG, "Didn't find VideoInfoItem for path [" + path + "] in updateVideoInfoItem() method. durationMs = " + durationMs);
        }

        return null;
    }

    /**
     * videoStartTimestamp is null unless the first frame of a recording is being written, and is
     * forwarded to t.s().a as is.
     */
    private void setVideoRunning(boolean value, Long videoStartTimestamp) {
        synchronized (videoStateLock)
        {
            videoRunning = value;
        }

        t.s().a(videoStartTimestamp);
    }

    public boolean isVideoActive() {
        synchronized (videoStateLock) {
            return videoRunning;
        }
    }

    @Override
    public boolean a() {
        return encoder.i();
    }

    public boolean isRunning() {
        return this.running;
    }

    /**
     * The display listener hears only real transitions, so repeated calls with the same value are
     * silent.
     */
    private void setRunning(boolean value) {
        if (running != value) {
            running = value;
            displayListener.b(display, value);
        }
    }

    /**
     * If start left a restart cutoff, fragments up to restartTimestamp − 1 are removed at once and
     * both values reset; otherwise the flag waits for the next removeFragmentsIfChanged, such as
     * the one in prepare.
     */
    public void setRemoveExistingFragments(boolean value) {
        removeExistingFragments = value;
        if (removeExistingFragments && restartTimestamp != 0) {
            c4 storage = t.s().B();
            m2.b(TAG, "Start to remove existing fragments in current generation " + storage.g()
                    + "; mTimestampOfPotentialAppRestart: " + restartTimestamp);
            storage.a(t.s().J().b(), restartTimestamp - 1, true);
            restartTimestamp = 0;
            removeExistingFragments = false;
        }
    }

    /**
     * running is set before the first simulated frame because produceSimulatedFrame and onFrame
     * drop frames while not running. Returns false only when no encoder exists. If encoder.a
     * refuses the timestamp, simulation stops after that one black frame.
     */
    private boolean startRecordingAt(long timestamp) {
        if (encoder != null) {
            setRunning(true);
            simulatingFrames = true;
            simulateFrameIfNeeded(timestamp);

            if (!encoder.a(timestamp)) {
                simulatingFrames = false;
            }

            return true;
        }

        return false;
    }

    public void simulateFrameIfNeeded(long timestamp) {
        if (simulatingFrames) {
            produceSimulatedFrame(timestamp);
        }
    }

    /**
     * Timestamp 0 tells produceSimulatedFrame to use the current time.
     */
    private void simulateFrame() {
        produceSimulatedFrame(0);
    }

    /**
     * When simulation is off or recording has stopped, the bitmap and buffer are released and
     * nothing is queued again, which ends the cycle. Otherwise a black bitmap at the video size is
     * copied into a direct buffer and sent through onFrame like a real frame, with a pixel stride
     * of 4 for ARGB_8888.
     */
    private void produceSimulatedFrame(final long timestamp) {
        if (!simulatingFrames || !running) {
            if (simulatedBitmap != null && !simulatedBitmap.isRecycled()) {
                simulatedBitmap.recycle();
                simulatedBitmap = null;
            }

            if (simulatedBuffer != null) {
                simulatedBuffer.clear();
                simulatedBuffer = null;
            }

            return;
        }

        lock.lock();
        try {
            long currentTimestamp = timestamp == 0 ? System.currentTimeMillis() : timestamp;

            DeviceInfoProvider resources = DeviceInfoProvider.D();
            Size size;
            int bufferSize;
            if (simulatedBitmap == null || simulatedBitmap.isRecycled()) {
                size = DeviceInfoProvider.D().b(e4.Video);
                simulatedBitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);

                if (simulatedBitmap.isMutable()) {
                    simulatedBitmap.eraseColor(Color.BLACK);
                }
            }

            try {
                // For example, a 720×1280 ARGB_8888 bitmap with 2880 row bytes needs 3,686,400
                // bytes; the buffer is reallocated only when that size changes.
                bufferSize = simulatedBitmap.getRowBytes() * simulatedBitmap.getHeight();
                if (simulatedBuffer == null || simulatedBuffer.capacity() != bufferSize) {
                    simulatedBuffer = ByteBuffer.allocateDirect(bufferSize);
                }

                final t coreStorage = t.s();
                size = resources.M();
                int orientation = resources.S();

                t3 layout = new t3(simulatedBitmap.getRowBytes(), 4);
                x0 frameInfo = new x0();
                frameInfo.a(coreStorage);

                // Rewound so copyPixelsToBuffer fills from the start on every cycle.
                simulatedBuffer.rewind();
                simulatedBitmap.copyPixelsToBuffer(simulatedBuffer);

                onFrame(simulatedBuffer, layout, frameInfo, currentTimestamp, false, orientation, size, display);
            } catch (Exception | NoSuchMethodError | OutOfMemoryError ex) {
                m2.a(TAG, "produceAndSendSimulatedFrame() failed", ex);
            }
        } finally {
            lock.unlock();
        }

        // Hands simulateFrame to y4.a with 1000L; each pass first rechecks simulatingFrames and
        // running.
        y4.a(this::simulateFrame, 1000L);
    }

    @Override
    public void onNewFrame() {
        // Only forwards a notification to DeviceInfoProvider; no frame data is handled.
        DeviceInfoProvider.D().n0();
    }

    @Override
    public void onNewFrame(ByteBuffer buffer, int imageWidth, int imageHeight, int rowStride, long timestamp)
    {
        DeviceInfoProvider.D().n0();
        // Null buffers are ignored after the notification has been sent.
        if (buffer != null)
        {
            encoder.a(buffer, imageWidth, imageHeight, rowStride, timestamp);
        }
    }

    @Override
    public void onNewFrame(long textureId, int width, int height, long timestampNs, boolean hasAlpha)
    {
        // A zero texture id is ignored.
        if (textureId != 0L) {
            encoder.a(textureId, width, height, timestampNs, hasAlpha);
        }
    }

    boolean isFirstFrame() {
        return lastEncodedTimestamp == -1;
    }

    public int getDisplayId() {
        // A missing display reports id 0.
        return display != null ? display.getDisplayId() : 0;
    }

    /**
     * Rebuilds a Bitmap from lastFrame, sized for a single frame when A().A() holds and for video
     * otherwise, then crops away side offsets and row padding. Returns null when no frame is
     * stored or any step throws.
     */
    public Bitmap getLastFrame() {
        int rightOffset;
        int rightOffsetPixels;
        Bitmap frame = null;
        Bitmap original = null;
        final t coreStorage = t.s();

        e4 sizeKind = coreStorage.A().A() ?
                e4.SingleFrame :
                e4.Video;

        DeviceInfoProvider resources = DeviceInfoProvider.D();
        Size size = resources.b(sizeKind);

        try {
            int orientation = coreStorage.A().B();
            int offset = resources.a(sizeKind);

            synchronized (frameBufferLock) {
                if (lastFrame == null) {
                    return null;

                } else {
                    // The row stride may exceed width * pixel stride; the surplus becomes extra columns on the right.
                    rightOffset = lastFrame.b - lastFrame.c * size.getWidth();
                    // For example, row stride 2944, pixel stride 4 and width 720 give 2944 − 2880
                    // = 64 spare bytes, so 16 extra pixels and a 736-pixel-wide source bitmap.
                    rightOffsetPixels = rightOffset / lastFrame.c;
                    int width = size.getWidth() + rightOffsetPixels;
                    int height = size.getHeight();
                    // Rewound because copyPixelsFromBuffer reads from the current position; the
                    // copy stays inside the lock so lastFrame cannot be swapped mid-copy.
                    lastFrame.a.rewind();
                    // A pixel stride of 4 maps to ARGB_8888; any other stride is read as RGB_565.
                    original = Bitmap.createBitmap(width, height, lastFrame.c == 4 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                    original.copyPixelsFromBuffer(lastFrame.a);
                }
            }

            // With orientation value 2 the offset is trimmed from top and bottom; otherwise it is
            // trimmed from left and right along with the padding columns. For example, offset 40
            // on the 736-wide source keeps x from 40 with width 736 − 80 − 16 = 640.
            if (offset > 0) {
                if (orientation == 2) {
                    frame = Bitmap.createBitmap(original, 0, offset, size.getWidth(), original.getHeight() - (offset * 2));
                } else {
                    frame = Bitmap.createBitmap(original, offset, 0, original.getWidth() - (offset * 2) - rightOffsetPixels, original.getHeight());
                }
                original.recycle();
            } else if (rightOffset > 0)
            {
                frame = Bitmap.createBitmap(original, 0, 0, size.getWidth(), size.getHeight());
                original.recycle();
            } else {
                frame = original;
            }
        } catch (Exception e) {
            // Read outside frameBufferLock, only to log the row stride, or −1 when no frame
            // exists.
            i1 frameBufferInfo = lastFrame;
            int rowStride = frameBufferInfo == null ? -1 : frameBufferInfo.b;
            m2.a(TAG, StringUtils.formatWithDefaultLocale("getLastFrame() failed for frame side {0}; mLastFrameBufferInfo.RowStride {1}",
                    size.getWidth(),
                    rowStride), e);
            return null;
        }

        return frame;
    }

    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return strategies.activityCallbacks;
    }

    /**
     * Rolls to a new fragment on the timer set by startNewFragment or on a forced flush, but not
     * while a held frequency frame is pending or after recording stops. When the disk level is
     * Normal, muxer.f() is submitted again at the new fragment's start, converted to microseconds.
     */
    private final Runnable startNewFragmentRunnable = new Runnable() {
        @Override
        public void run() {
            lock.lock();

            try {
                if (strategies.isFrequencyScheduled() || !running) {
                    return;
                }

                long currentTimestamp = System.currentTimeMillis();
                long fragmentTimestamp = startNewFragment(currentTimestamp);

                if (t.s().n() == DiskMemoryLevel.Normal) {
                    muxer.a(muxer.f(), fragmentTimestamp * 1000);
                    m2.b(TAG, "mStartNewFragmentRunnable executed with timestamp: " + fragmentTimestamp);
                }
            } catch (Exception | OutOfMemoryError ex) {
                m2.a(TAG, "mStartNewFragmentRunnable failed", ex);
            } finally {
                lock.unlock();
            }
        }
    };

    /**
     * Handed to the recording encoder in prepare and to the single-frame encoder in
     * captureSingleFrame. Real frames arriving here switch simulation off before entering onFrame.
     */
    private final k frameCallback = new k() {
        @Override
        public void a(ByteBuffer buffer, final t3 layout, x0 frameInfo, long timestamp, boolean skipStrategies, int orientation, Size size, final Display display) throws IOException {
            simulatingFrames = false;
            onFrame(buffer, layout, frameInfo, timestamp, skipStrategies, orientation, size, display);
        }

        @Override
        public void a(Display display, boolean listen) {
            displayListener.a(display, listen);
        }

        @Override
        public void b(Display display, boolean listen) {
            // The listen flag doubles as the hasVideo argument.
            removeFragmentsIfChanged(listen);
        }
    };

    /**
     * With forceFlush, any pending fragment roll is cancelled and one is posted at once; the roll
     * calls triggerPendingFlushCallbacks, so the callback fires after the current fragment is
     * closed. Without it, the callback waits for the next roll or for stop.
     */
    public void requestFlush(final IssueReportingRequest request, boolean forceFlush, Runnable callback) {
        synchronized (pendingCallbacksLock) {
            pendingFlushCallbacks.put(request, callback);
        }

        if (forceFlush) {
            handler.removeCallbacks(startNewFragmentRunnable);
            handler.post(startNewFragmentRunnable);
        }
    }

    /**
     * Callbacks run while pendingCallbacksLock is held. An exception from one callback ends the
     * loop, yet the map is still cleared, so callbacks after it in iteration order never run.
     */
    private void triggerPendingFlushCallbacks(CompositeVideoInfo videoInfo) {
        synchronized (pendingCallbacksLock) {
            if (!pendingFlushCallbacks.isEmpty()) {
                try {
                    for (Map.Entry<IssueReportingRequest, Runnable> entry : pendingFlushCallbacks.entrySet()) {
                        entry.getKey().setGenerationVideoInfo(videoInfo);
                        if (entry.getValue() != null) {
                            entry.getValue().run();
                        }
                    }
                } catch (Exception e) {
                    m2.a(TAG, "triggerPendingFlushCallbacksAndReset() method failed", e);
                }

                pendingFlushCallbacks.clear();
            }
        }
    }

    /**
     * Per-frame path, run under the lock. Frames are dropped when not running, in no-video mode
     * after the fragment check, when the disk level is not Normal, or on the first frame of an
     * unsupported model. Otherwise the frame is written blank, written after masking, held for
     * later by the frequency check, or handled by the strategies.
     */
    private void onFrame(ByteBuffer buffer, t3 frameLayout, x0 frameInfo, long timestamp, boolean skipStrategies, int orientation, Size size, final Display display) throws IOException {
        final u5 videoService = t.s().J();

        lock.lock();

        try {
            if (!running) {
                return;
            }

            // Recorded only once, from the first non-null buffer.
            if (frameBufferSize == 0 && buffer != null) {
                frameBufferSize = buffer.capacity();
            }

            // Stored for startNewFragment, writeFrame and skippedFrameRunnable, which use the
            // layout of the latest frame.
            this.frameLayout = frameLayout;

            boolean firstFrame = isFirstFrame();
            boolean forceNewFragment = false;
            // With videoService.h() = 5 this is 5000 ms, so a frame at lastEncodedTimestamp + 5000
            // or later rolls the fragment, and its timestamp becomes the start time
            // startNewFragment returns.
            long fragmentDuration = videoService.h() * 1000L;
            if (firstFrame || timestamp - lastEncodedTimestamp >= fragmentDuration) {
                timestamp = startNewFragment(timestamp);
                forceNewFragment = true;
            }

            // The roll above still runs in no-video mode, so fragment paths and durations are
            // tracked without any encoded frames.
            if (isNoVideoMode()) {
                return;
            }

            if (frameInfo.b != DiskMemoryLevel.Normal) {
                return;
            }

            // firstFrame was read before the roll, which has since set lastEncodedTimestamp, so
            // only the very first frame of a recording is dropped.
            if (firstFrame && unsupportedDevice) {
                return;
            }

            // Evaluated on every frame because it also records the current orientation.
            boolean orientationDiffers = orientationChanged(DeviceInfoProvider.D().N());

            // If lastFrameTimeMs was set to 10,000, frames stamped up to 10,699 are throttled and
            // written blank; a further rotation inside that window moves the start forward.
            boolean isThrottling = timestamp - lastFrameTimeMs < 700;
            // When frameInfo.a holds or throttling applies, strategies are reset and a zeroed
            // frame is written; isThrottling only decides what videoRunning is set to.
            if (frameInfo.a || isThrottling) {
                strategies.reset();
                if (orientationDiffers) {
                    lastFrameTimeMs = timestamp;
                }
                writeFrame(timestamp, isThrottling, firstFrame);
                return;
            }

            // processFrame returning false means no privacy strategy applies, so the frame goes on
            // to masking.
            if (!skipStrategies) {
                if (!strategies.processFrame(frameLayout,
                    buffer,
                    orientationDiffers,
                    timestamp,
                    orientation,
                    firstFrame, e4.Video, size)) {
                    k4 maskMode = applyPrivacyMask(buffer, frameLayout.b(), frameLayout.a(), timestamp, orientation, e4.Video, size);

                    // A whole-screen result replaces the frame with zeroed pixels.
                    if (maskMode == k4.WholeScreen) {
                        strategies.reset();
                        writeFrame(timestamp, true, firstFrame);
                        return;
                    }

                    // True means the frame is held for skippedFrameRunnable; false means it is due
                    // now and is written along with a fresh last-frame snapshot.
                    if (!strategies.checkFrequencyFrame(timestamp, buffer, forceNewFragment, orientation)) {
                        strategies.reset();
                        writeFrameBuffer(timestamp, buffer, frameLayout, orientation);
                    }

                    return;
                }
            }

            // Reached when strategies found a privacy condition or were skipped. On a later frame
            // that forced a roll and for which muxer.g() holds, only muxer.f() is submitted again
            // at the new start; the first frame, or a forced roll while muxer.g() is false, gets a
            // zeroed frame instead.
            if (!firstFrame && (!forceNewFragment || muxer.g())) {
                if (forceNewFragment) {
                    muxer.a(muxer.f(), timestamp * 1000);
                }
            } else {
                writeFrame(timestamp, true, firstFrame);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Compares against the first entry, in iteration order, of videoInfo; if its HasVideo flag or
     * orientation (compared with p.a) differs, or removal was requested, fragments of the current
     * generation up to one millisecond before now are deleted. The flag is cleared on every path,
     * including an empty set.
     */
    private void removeFragmentsIfChanged(boolean hasVideo) {
        final t coreStorage = t.s();
        final u5 videoService = coreStorage.J();
        m3 orientation = videoService.m();

        Set<?> items = videoInfo.getEntries();

        if (!items.isEmpty()) {
            Map.Entry<?, ?> entry = items.toArray(new Map.Entry[0])[0];
            VideoInfoItem info = (VideoInfoItem) entry.getValue();

            if (info.HasVideo != hasVideo || !p.a(info.Orientation, orientation) || removeExistingFragments) {
                c4 storage = coreStorage.B();
                m2.b(TAG, "Start to remove existing fragments in current generation " + storage.g() +
                        "; mRemoveExistingFragments: " + removeExistingFragments +
                        "; HasVideo differs: " + (info.HasVideo != hasVideo));
                storage.a(videoService.b(), System.currentTimeMillis() - 1, true);
            }
        }

        removeExistingFragments = false;
    }

    /**
     * Ends the current fragment's duration, opens the muxer on the first call, derives the new
     * start time, assigns an output path, lets pending flush callbacks see the finished fragments,
     * records the new fragment and reschedules the periodic roll. Returns the start time, which
     * callers adopt as the frame timestamp. frameLayout must be set before the first call, since
     * the muxer is opened with its stride and pixel stride.
     */
    private long startNewFragment(long timestamp) throws IOException {
        final t coreStorage = t.s();
        final u5 videoService = coreStorage.J();
        final c1 videoManager = coreStorage.p();
        boolean firstFrame = muxer == null;

        // end current fragment
        if (!firstFrame) {
            // Duration of the closing fragment in milliseconds: the new timestamp minus its start.
            updateVideoInfoItem(timestamp - lastEncodedTimestamp);

            coreStorage.g(false);
        }

        if (muxer == null) {
            muxer = new r2();

            if (!isNoVideoMode()) {
                if (!muxer.a(
                    videoService,
                    frameLayout.b(),
                    frameBufferSize,
                    frameLayout.a())) {
                    // On failure the EncoderFailure reason is recorded in coreStorage, where
                    // isNoVideoMode reads it; the fragment is still opened.
                    coreStorage.a(NoVideoReason.EncoderFailure);
                    m2.a(TAG, "initializeEncoder(): NoVideoReason.EncoderFailure", true);
                }
            }
        } else {
            if (!isNoVideoMode()) {
                // For example, timestamp 12,345 with video start 10,000 gives 2,345,000 µs;
                // muxer.c's result divided by 1000 becomes the fragment start.
                long preciseTimestampDiffMicroseconds = (timestamp - videoService.a(TimeUnit.MILLISECONDS)) * 1000;

                long framesCountUpdated = muxer.c(preciseTimestampDiffMicroseconds);

                timestamp = framesCountUpdated / 1000L;
            }
        }

        coreStorage.B().W(videoService.b());

        // The path comes from storage for this start time and videoService.b().
        String path = coreStorage.B().c(timestamp, videoService.b());

        setOutputPath(path);
        videoManager.a(path, timestamp, firstFrame);

        // A copy taken before the new entry is added, so callbacks see the fragments up to the one
        // just closed.
        triggerPendingFlushCallbacks(new CompositeVideoInfo(videoInfo));
        VideoInfoItem newVideoInfo = new VideoInfoItem(timestamp, true, videoService.m(), coreStorage.n());
        videoInfo.put(path, newVideoInfo);

        // Follows the pixel stride of the latest layout, so a stride change is carried into
        // videoInfo.
        if (videoInfo.getPixelStride() != frameLayout.a()) {
            videoInfo.setPixelStride(frameLayout.a());
        }

        lastEncodedTimestamp = timestamp;

        handler.removeCallbacks(startNewFragmentRunnable);

        // schedule the next fragment 10% after the fragment duration
        long delay = Math.round(videoService.h() * 1000L * 1.1);
        // With h() = 5 the delay is round(5000 × 1.1) = 5500 ms; every roll cancels and posts it
        // again, so it fires only when frames have not rolled the fragment within that time.
        handler.postDelayed(startNewFragmentRunnable, delay);

        return timestamp;
    }

    /**
     * In no-video mode only the path is kept and its folders created, with failure only logged; in
     * video mode lastVideoPath is cleared and the path goes to the muxer.
     */
    private void setOutputPath(String path) throws IOException {
        if (isNoVideoMode()) {
            lastVideoPath = path;

            File videoFile = new File(path);
            if (!FastFileUtils.b(videoFile, true)) {
                m2.a(TAG, "Failed to create folders for Media muxer: [" + path + "]", null);
            }
        } else {
            lastVideoPath = null;

            muxer.a(path);
        }
    }

    /**
     * The stride argument matters only on the first call; later calls return the same buffer until
     * stop drops it. For example, stride 2880 and height 1280 give 3,686,400 zero bytes.
     */
    private ByteBuffer getBlankFrameBuffer(int stride) {
        if(blankFrameBuffer == null) {
            final t coreStorage = t.s();
            final u5 videoService = coreStorage.J();

            int resolution = stride * videoService.e().getHeight();
            blankFrameBuffer = ByteBuffer.allocateDirect(resolution);
            // put leaves the position at the end, which is why writeFrame rewinds before writing.
            blankFrameBuffer.put(new byte[resolution]);
        }

        return blankFrameBuffer;
    }

    /**
     * Grabs one frame through a new V1 encoder, separate from the recording encoder, and keeps it
     * as lastFrame unless the disk level is not Normal, a privacy strategy applies or the whole
     * screen must be masked. Strategies run with the SingleFrame kind, so nothing is scheduled.
     */
    private void captureSingleFrame() {
        final h encoder = new h(frameCallback, handler, this, InternalVideoMode.V1, this.display);
        if (encoder.r()) {
            if (encoder.n().b != DiskMemoryLevel.Normal) {
                return;
            }

            final DeviceInfoProvider resources = DeviceInfoProvider.D();
            final long timestamp = System.currentTimeMillis();
            int orientation = resources.S();
            final t3 layout = encoder.p();
            final ByteBuffer buffer = encoder.o();
            final Size size = resources.M();

            if (strategies.processFrame(layout, buffer, false, timestamp, orientation, false, e4.SingleFrame, size)) {
                return;
            }

            k4 maskMode = applyPrivacyMask(buffer, layout.b(), layout.a(), timestamp, orientation, e4.SingleFrame, size);

            if (maskMode == k4.WholeScreen) {
                return;
            }

            // Orientation is read again after masking and passed to the context with the frame.
            orientation = resources.S();
            setLastFrame(new i1(encoder.o(), layout.b(), layout.a()));

            final com.jalvibex.library.resourcestore.a context = t.s().A();
            // Unlike storeLastFrame, g is given true here.
            context.b(true);
            context.d(orientation);
            context.g(true);
        }
    }

    private boolean isV2EncoderActive() {
        return encoder != null &&
               encoder.c() &&
               encoder.h() == InternalVideoMode.V2;
    }

    /**
     * With V2 active any non-initial reason disables video; otherwise only UnsupportedDevice does.
     */
    private boolean isNoVideoMode() {
        NoVideoReason noVideoReason = t.s().y();

        if (isV2EncoderActive()) {
            return !noVideoReason.isInitial();
        }

        return noVideoReason == NoVideoReason.UnsupportedDevice;
    }

    /**
     * Resets the context flag set by storeLastFrame and captureSingleFrame and drops the stored
     * frame.
     */
    private void clearLastFrame() {
        t.s().A().b(false);
        setLastFrame((i1) null);
    }

    private void setLastFrame(i1 info) {
        synchronized (frameBufferLock) {
            lastFrame = info;
        }
    }

    /**
     * Queries the window manager over the 150 ms before the frame, converts each returned area to
     * frame coordinates and passes them with the buffer to VideoUtilities.a. Returns the manager's
     * mode, or WholeScreen when VideoUtilities.a returns null, so a failed call hides the whole
     * frame.
     */
    private k4 applyPrivacyMask(ByteBuffer buffer,
                                int stride,
                                int pixelStride,
                                long timestamp,
                                int orientation,
                                e4 sizeKind,
                                Size screenSize) {
        final t coreStorage = t.s();
        l4 windowsManager = coreStorage.C();
        j4 result = windowsManager.a(
            timestamp - 150,
            timestamp,
            orientation,
            !isV2EncoderActive(),
                screenSize);

        // Whole-screen results, and lists for which h0.b holds, skip the rectangle work.
        if (result.a == k4.WholeScreen ||
                h0.b(result.b)) {
            return result.a;
        }

        sensitiveRects.clear();

        for (a6 rectSettings : result.b) {
            Rect rect = new Rect();
            computeMaskRect(rectSettings, rect, orientation, sizeKind, screenSize);
            // Rects for which a4.b holds are left out; the rest go through a4.c before packing.
            if (!a4.b(rect)) {
                sensitiveRects.add(rect);
            }
        }

        // If every rect was left out, VideoUtilities.a is not called.
        if (sensitiveRects.isEmpty()) {
            return result.a;
        }

        List<Rect> mergedRects = a4.c(sensitiveRects);

        // Four ints per rect.
        ensureRectBuffers(mergedRects.size() * 4);

        int arrayIndex = 0;
        for (Rect rect : mergedRects) {
            // The order is left, right, top, bottom, not Rect's left, top, right, bottom.
            rectCoords[arrayIndex++] = rect.left;
            rectCoords[arrayIndex++] = rect.right;
            rectCoords[arrayIndex++] = rect.top;
            rectCoords[arrayIndex++] = rect.bottom;
        }

        rectBuffer.rewind();
        // The whole array is put; entries past the merged count are stale, which is why the count
        // is passed separately.
        rectBuffer.put(rectCoords);

        k4 maskResult = VideoUtilities.a(
            buffer,
            buffer.capacity(),
            rectBuffer,
            mergedRects.size(),
            stride,
            pixelStride) != null ?
                result.a :
                k4.WholeScreen;

        return maskResult;
    }

    /**
     * size counts ints. Both buffers get twice that room, so moderate growth does not reallocate.
     * For example, 3 rects need 12 ints or 48 bytes, so 96 bytes are allocated, giving a 24-int
     * view and a 24-int array; the two are always allocated together with equal length, so put
     * fits.
     */
    private void ensureRectBuffers(int size) {
        int byteSize = size * 32 / 8;
        if (rectBuffer == null || rectBuffer.capacity() < size) {
            rectBuffer = ByteBuffer.allocateDirect(byteSize * 2).order(ByteOrder.nativeOrder()).asIntBuffer();
            rectCoords = new int[size * 2];
        }
    }

    /**
     * Clips an area given in screen coordinates to the screen and optional limits, scales it to
     * the frame and shifts it by the same side offset getLastFrame crops away. Areas starting
     * beyond the right or bottom edge become an empty rect.
     */
    private void computeMaskRect(
        final a6 rectSettings,
        final Rect rect,
        final int orientation,
        final e4 type,
        Size screenSize) {
        DeviceInfoProvider resources = DeviceInfoProvider.D();

        if (rectSettings.a_4.left > screenSize.getWidth() ||
                rectSettings.a_4.top > screenSize.getHeight()) {
            rect.set(0, 0, 0, 0);
            return;
        }

        float scale = resources.c(type);
        int maskYEnd = Math.min(screenSize.getHeight(), rectSettings.a_4.bottom);
        // f caps the bottom edge and g the right edge when present.
        if (rectSettings.f != null) {
            maskYEnd = Math.min(maskYEnd, rectSettings.f);
        }

        int maskXEnd = Math.min(screenSize.getWidth(), rectSettings.a_4.right);
        if (rectSettings.g != null) {
            maskXEnd = Math.min(maskXEnd, rectSettings.g);
        }

        // h extends the top upward, but not above d − h when d is set; e raises the left edge
        // unless i is set.
        int crop = rectSettings.h != null ? rectSettings.h : 0;
        int maskYStart = rectSettings.a_4.top - crop;
        if (rectSettings.d != null) {
            maskYStart = Math.max(rectSettings.d - crop, maskYStart);
        }

        int maskXStart;
        if (rectSettings.e != null && !rectSettings.i) {
            maskXStart = Math.max(rectSettings.e, rectSettings.a_4.left);
        } else {
            maskXStart = rectSettings.a_4.left;
        }

        // For example, left 100, right 500, scale 2, offset 10 and an orientation other than 2
        // give left 60 and right 260.
        if (orientation == 2) {
            int offset = resources.a(type);
            rect.left = Math.round(maskXStart / scale);
            rect.right = Math.round(maskXEnd / scale);
            rect.top = Math.round(maskYStart / scale) + offset;
            rect.bottom = Math.round(maskYEnd / scale) + offset;
        } else {
            int offset = resources.a(type);
            rect.left = Math.round(maskXStart / scale) + offset;
            rect.right = Math.round(maskXEnd / scale) + offset;
            rect.top = Math.round(maskYStart / scale);
            rect.bottom = Math.round(maskYEnd / scale);
        }
    }

    /**
     * The snapshot is built from muxer.f() and the frame layout; g(false) differs from
     * captureSingleFrame's g(true).
     */
    private void storeLastFrame(t3 frameInfo, int orientation) {
        setLastFrame(new i1(muxer.f(), frameInfo));
        com.jalvibex.library.resourcestore.a context = t.s().A();
        context.b(true);
        context.d(orientation);
        context.g(false);
    }

    /**
     * Always writes the zeroed buffer at timestamp in microseconds and clears the stored frame, so
     * getLastFrame returns null afterwards; writeBlankFrame only sets videoRunning, and isNewState
     * passes the timestamp on as video start.
     */
    private void writeFrame(long timestamp, boolean writeBlankFrame, boolean isNewState) {
        setVideoRunning(writeBlankFrame, isNewState ? timestamp : null);

        ByteBuffer data = getBlankFrameBuffer(frameLayout.b());
        data.rewind();
        muxer.a(data, timestamp * 1000);
        clearLastFrame();
    }

    /**
     * Writes the frame's own pixels, sets videoRunning false and keeps the frame for getLastFrame.
     */
    private void writeFrameBuffer(long timestamp, ByteBuffer buffer, t3 frameInfo, int orientation) {
        setVideoRunning(false, null);
        muxer.a(buffer, timestamp * 1000);
        storeLastFrame(frameInfo, orientation);
    }

    /**
     * For orientations 1, 1, 2 this reports false, false, true; the first call only records, since
     * lastOrientation starts at -1.
     */
    private boolean orientationChanged(final int orientation) {
        final int previousOrientation = lastOrientation;
        final boolean changed = previousOrientation != -1 && previousOrientation != orientation;
        lastOrientation = orientation;

        return changed;
    }

    long getLastEncodedTimestamp() {
        return lastEncodedTimestamp;
    }

    void setLastEncodedTimestamp(long value) {
        lastEncodedTimestamp = value;
    }

    PersistentCompositeVideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Holds the ordered strategy list and per-frame privacy state. processFrame updates the active
     * set, stores a copy of the frame and emits skip events on transitions; checkFrequencyFrame
     * holds frames arriving faster than the frame rate. Held frames are written by
     * skippedFrameRunnable under the outer lock.
     */
    private final class Strategies {
        private final r4 baseStrategy;
        private final List<r4> strategyList;
        private final HashSet<r4> activeStrategies;
        /**
         * Latest time a frequency frame is scheduled for; scheduleFrequencyFrame never moves it
         * earlier.
         */
        private long nextSimulatedFrameTime;
        /**
         * Volatile because startNewFragmentRunnable reads it to skip rolls while a held frame is
         * pending.
         */
        private volatile boolean frequencyRunnableScheduled;
        private SkipMode currentMode;
        private volatile boolean privacyActive;

        /**
         * Direct copy of the latest frame due to be written later; guarded by frameLock.
         */
        private ByteBuffer pendingBuffer;
        /**
         * Time of the last frame that passed the frequency check or was written by
         * skippedFrameRunnable.
         */
        private long lastNonPrivacyTime;

        /**
         * Timestamp at which skippedFrameRunnable writes its frame.
         */
        private long lastEncodedTime;

        private final Object frameLock = new Object();

        /**
         * True when the pending frame must be written as zeroed pixels because masking returned
         * WholeScreen.
         */
        private boolean isPlaceholder;
        private int rotation = 0;

        Strategies() {
            baseStrategy = new t0();
            strategyList = new ArrayList<>();
            activeStrategies = new HashSet<>();

            // Evaluated in this order for every frame; baseStrategy is also kept in its own field
            // so processFrame can test whether it is active.
            strategyList.add(new q5());
            strategyList.add(new com.jalvibex.library.k());
            strategyList.add(new a3());
            strategyList.add(new com.jalvibex.library.j());
            strategyList.add(new u0());
            strategyList.add(baseStrategy);
            strategyList.add(new r6());
            strategyList.add(new h4());
            strategyList.add(new c6());
            d1 systemStrategy = new d1();
            Application application = s.a();
            // d1 also gets lifecycle callbacks when an Application is available; otherwise it
            // stays in the list without them.
            if (application != null) {
                application.registerActivityLifecycleCallbacks(systemStrategy);
            }
            strategyList.add(systemStrategy);
        }

        public boolean isFrequencyScheduled() {
            return this.frequencyRunnableScheduled;
        }

        /**
         * Re-evaluates active strategies 100 ms after each privacy frame.
         */
        private final Runnable checkStrategiesRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    checkActiveStrategies(false);
                } catch (Exception | OutOfMemoryError ex) {
                    m2.a(TAG, "Failed to check strategies.", ex);
                }
            }
        };

        /**
         * Posted on activity resume and stop; only strategies whose b() holds are re-evaluated.
         */
        private final Runnable lifecycleEventRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    checkActiveStrategies(true);
                } catch (Exception | OutOfMemoryError ex) {
                    m2.a(TAG, "Failed to handle activity lifecycle event.", ex);
                }
            }
        };

        private final com.jalvibex.library.a activityCallbacks = new com.jalvibex.library.a() {
            @Override
            public void onActivityResumed(Activity activity) {
                handler.post(lifecycleEventRunnable);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                handler.post(lifecycleEventRunnable);
            }
        };

        /**
         * Returns true when the frame came within one frame duration of the last one let through
         * and no fragment roll forced it; only the first held frame of a run schedules a write.
         * Called from onFrame after processFrame's sendFrame has already refreshed lastEncodedTime
         * and the pending copy, so frames at 0, 40 and 70 with 100 ms frames give: 0 written, 40
         * held and scheduled, 70 held, and the copy of 70 written later at 70.
         */
        boolean checkFrequencyFrame(long timestamp, ByteBuffer buffer, boolean forceNewFragment, int orientation) {
            t coreStorage = t.s();
            long frameDuration = FrameRate.getFrameDurationMs(coreStorage.J().d(), 100L);

            if (!forceNewFragment &&
                    timestamp - lastNonPrivacyTime < frameDuration) {
                if (currentMode != SkipMode.FramesFrequency) {
                    lastEncodedTime = timestamp;
                    storePendingFrame(buffer, orientation);

                    scheduleFrequencyFrame(frameDuration);
                    currentMode = SkipMode.FramesFrequency;
                }

                return true;
            }

            lastNonPrivacyTime = timestamp;
            return false;
        }

        /**
         * Re-evaluates every strategy; for video frames it then stores a copy through sendFrame
         * unless baseStrategy is active, writes any held frequency frame at once when privacy is
         * found, emits Start or End skip events on transitions and schedules a recheck.
         * SingleFrame calls only get the evaluation result.
         */
        boolean processFrame(t3 frameInfo,
                             ByteBuffer buffer,
                             boolean needsOrientationUpdate,
                             long timestamp,
                             int orientation,
                             boolean firstFrame,
                             e4 sizeKind,
                             Size screenSize) {
            boolean privacyFound = updateActiveStrategies(t.s().C(), needsOrientationUpdate, firstFrame, sizeKind, timestamp);

            if (sizeKind == e4.SingleFrame) {
                // don't schedule
                return privacyFound;
            }

            if (privacyFound) {
                // A frame held by the frequency check is posted for writing right away instead of
                // waiting, before the mode switches to Privacy.
                if (currentMode == SkipMode.FramesFrequency && frequencyRunnableScheduled) {
                    handler.removeCallbacks(skippedFrameRunnable);
                    handler.post(skippedFrameRunnable);
                }

                currentMode = SkipMode.Privacy;

                // While baseStrategy is active no new copy is stored, so the pending frame stays
                // the last one taken before it.
                if (!activeStrategies.contains(baseStrategy)) {
                    sendFrame(frameInfo, buffer, timestamp, orientation, screenSize);
                }
            } else {
                sendFrame(frameInfo, buffer, timestamp, orientation, screenSize);
            }

            // A skip event is sent only when the privacy state flips.
            if (privacyActive != privacyFound) {
                SkipFrameEvent.Type skipState = privacyFound ? SkipFrameEvent.Type.Start : SkipFrameEvent.Type.End;
                t.s().p().a(new SkipFrameEvent(timestamp, skipState));
            }

            if (privacyFound) {
                // recheck the active strategies shortly
                handler.removeCallbacks(checkStrategiesRunnable);
                handler.postDelayed(checkStrategiesRunnable, 100);
            }

            privacyActive = privacyFound;

            return privacyFound;
        }

        /**
         * Pending writes and rechecks are cancelled only when a frequency frame is flagged; the
         * active set is cleared and an End event closes an open privacy interval.
         */
        void reset() {
            if (frequencyRunnableScheduled) {
                handler.removeCallbacks(skippedFrameRunnable);
                handler.removeCallbacks(checkStrategiesRunnable);
                frequencyRunnableScheduled = false;
            }

            activeStrategies.clear();

            if (privacyActive) {
                privacyActive = false;
                t.s().p().a(new SkipFrameEvent(System.currentTimeMillis(), SkipFrameEvent.Type.End));
            }

            currentMode = null;
        }

        /**
         * Every strategy is evaluated with no early exit, so the active set matches this frame.
         */
        private boolean updateActiveStrategies(l4 windowsManager, boolean needsOrientationUpdate, boolean firstFrame, e4 sizeKind, final long timestamp) {
            boolean result = false;

            for (r4 strategy : strategyList) {
                // the com.jalvibex.library.k strategy is not applied to single frames
                if (sizeKind == e4.SingleFrame
                    && strategy instanceof com.jalvibex.library.k) {
                    continue;
                }

                if (strategy.a(windowsManager, t.s().f(), firstFrame, needsOrientationUpdate, timestamp)) {
                    activeStrategies.add(strategy);
                    result = true;
                } else {
                    activeStrategies.remove(strategy);
                }
            }

            return result;
        }

        /**
         * A WholeScreen result marks the pending frame as a placeholder without copying pixels;
         * otherwise the frame as left by applyPrivacyMask is copied.
         */
        private void sendFrame(t3 frameInfo, ByteBuffer buffer, long timestamp, int orientation, Size screenSize) {
            lastEncodedTime = timestamp;

            if (applyPrivacyMask(buffer, frameInfo.b(), frameInfo.a(), timestamp, orientation, e4.Video, screenSize) == k4.WholeScreen) {
                isPlaceholder = true;
                rotation = orientation;
            } else {
                storePendingFrame(buffer, orientation);
            }
        }

        /**
         * The copy is allocated once at the first buffer's capacity, so later buffers must not
         * hold more bytes. Both are rewound so the copy starts at the beginning and takes every
         * byte up to the source limit.
         */
        private void storePendingFrame(ByteBuffer buffer, int orientation) {
            synchronized (frameLock) {
                isPlaceholder = false;
                rotation = orientation;

                if (pendingBuffer == null) {
                    pendingBuffer = ByteBuffer.allocateDirect(buffer.capacity());
                }

                buffer.rewind();
                pendingBuffer.rewind();
                pendingBuffer.put(buffer);
            }
        }

        /**
         * Only moves the write later, never earlier. For example, a call at 1000 with 500 aims at
         * 1500; a call at 1100 with 100 aims at 1200 and is ignored, leaving the write at 1500.
         */
        private void scheduleFrequencyFrame(long frameDuration) {
            long currentSystemTime = System.currentTimeMillis();
            long scheduledTime = currentSystemTime + frameDuration;

            if (scheduledTime > nextSimulatedFrameTime) {
                nextSimulatedFrameTime = scheduledTime;

                handler.removeCallbacks(skippedFrameRunnable);
                handler.postDelayed(skippedFrameRunnable, frameDuration);
                frequencyRunnableScheduled = true;
            }
        }

        /**
         * Writes the held frame under the outer lock, rolling the fragment first when the held
         * time has passed the fragment duration, then clears the schedule flag. When the mode was
         * Privacy it records the End of the interval and cancels rechecks.
         */
        private final Runnable skippedFrameRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    lock.lock();

                    try {
                        // The return leaves run after the lock is released, so the flag and mode
                        // below stay untouched until reset clears them.
                        if (!running) {
                            return;
                        }

                        t coreStorage = t.s();
                        final u5 videoService = coreStorage.J();

                        // A roll may replace lastEncodedTime with the start time startNewFragment
                        // derives.
                        if (isFirstFrame() || (lastEncodedTime - lastEncodedTimestamp) >= videoService.h() * 1000L) {
                            lastEncodedTime = startNewFragment(lastEncodedTime);
                        }

                        if (t.s().n() == DiskMemoryLevel.Normal) {
                            if (isPlaceholder) {
                                writeFrame(lastEncodedTime, true, isFirstFrame());
                            } else {
                                synchronized (frameLock) {
                                    writeFrameBuffer(lastEncodedTime, pendingBuffer, frameLayout, rotation);
                                }

                                // Counts as a let-through frame for the next frequency check.
                                lastNonPrivacyTime = lastEncodedTime;
                            }

                            m2.b(TAG, "mEncoderSkippedFrameRunnable executed with timestamp: " + lastEncodedTime + "; isPlaceholder: " + isPlaceholder);
                        }
                    } finally {
                        lock.unlock();
                    }


                    // Cleared outside the lock, also when the disk level blocked the write.
                    frequencyRunnableScheduled = false;

                    if (currentMode == SkipMode.Privacy) {
                        // privacy skipping ends with the frame encoded here
                        t.s().p().a(new SkipFrameEvent(lastEncodedTime, SkipFrameEvent.Type.End));
                        handler.removeCallbacks(checkStrategiesRunnable);
                    }

                    currentMode = null;
                } catch (Exception | OutOfMemoryError ex) {
                    m2.a(TAG, "mEncoderSkippedFrameRunnable failed", ex);
                }
            }
        };

        /**
         * Drops strategies that no longer apply; with isActivityEventChecked, only those whose b()
         * holds are rechecked. Once none remain, a frequency frame is scheduled 100 ms out so the
         * last stored copy gets written.
         */
        private void checkActiveStrategies(boolean isActivityEventChecked) {
            if (activeStrategies.isEmpty()) {
                return;
            }

            t coreStorage = t.s();
            Iterator<r4> iterator = activeStrategies.iterator();

            while (iterator.hasNext()) {
                r4 strategy = iterator.next();

                if (isActivityEventChecked && !strategy.b()) {
                    continue;
                }

                if (!strategy.a(coreStorage.C(), coreStorage.f(), false, false, System.currentTimeMillis())) {
                    iterator.remove();
                }
            }

            if (activeStrategies.isEmpty()) {
                scheduleFrequencyFrame(100);
            }
        }
    }
}
