package com.pg.clubpampers.run;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricPromptStandIn;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evriren.pgapp.pgapplication.app.PgApp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. Robolectric boots the Application that the manifest
 * names, this starts the launcher activity (or the activity or deep link given), follows the
 * activities the app starts, carries out the steps given (tap:ID, type:ID=TEXT into the text field that is
 * or holds view ID, in the topmost window that has it: a dialog, sheet or pop-up over the activity, then the
 * activity; a framework id as android:NAME, a tag as tag:NAME, ID@ROW for the one in the row that shows ROW or
 * in the ROW-th row; code:ID to type the last code the backend sent, finger:yes|no to answer the biometric prompt;
 * row:TEXT for the row of a list that shows TEXT, deny:PERMISSION
 * for the next request of that permission (others are allowed), okta:EMAIL=PASSWORD to send the Okta page that
 * the browser shows (its redirect comes back into the app; a page that refuses it stays open), page:ID to agree on the page that the app's web view ID shows, back, start (the launcher icon tapped again), link:URI (a deep link opened), wait:MS,
 * camera:FILE for the picture the camera stand-in sees, gallery:FILE for the picture the device's gallery hands back, print, shot:FILE to save a PNG of the screen then) from the arguments or, after "-", from
 * standard input (a view is scrolled into sight first; a tap on a disabled view, or one that shows nowhere in the window, does nothing), prints what the screen shows and, if no shot: step came, saves a PNG of it as screen.png.
 * The backend stand-in is started first, on localhost, where base_url points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.PgAppOnHost.class, shadows = AppRunner.DeviceWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    private static List<String> args = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Asked> asked = new HashMap<>();
    /** Permissions whose next request the member denies (deny: steps). */
    private final Set<String> denied = new HashSet<>();
    /** Activities under the top one that Android stopped (an opaque one opened over them). */
    private final Set<Activity> stopped = new HashSet<>();
    /** The code the last code: step typed. */
    private String typedCode;
    /** The picture the device's gallery hands back (gallery: step), if one was given. */
    private byte[] gallery;
    /** The page the device's browser shows over the app, if one is open. */
    private Uri browsed;
    /** The wall time up to which the main looper's clock has run (settle). */
    private long clockAt;

    /**
     * The manifest's PgApp as Android starts it: on a device with its keystore (the stand-in), the
     * manifest's content providers first (see ManifestProviders), then Application.onCreate.
     */
    public static class PgAppOnHost extends PgApp {
        @Override
        public void onCreate() {
            stubs.device.AndroidKeyStoreStandIn.install();
            ManifestProviders.install(this);
            // a device has an ANDROID_ID; Robolectric's settings hold none
            android.provider.Settings.Secure.putString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID, "run-device-1");
            // the run's own remote-config file (-Dremote.config.file), which FreshProcess cleared
            String given = System.getProperty("run.remote.config.file");
            if (given != null) {
                System.setProperty("remote.config.file", given);
            }
            super.onCreate();
        }

        private Resources marketResources;

        /** The market the app is built for (its country_environment reads it); null: this build's own. */
        protected String market() {
            return System.getProperty("market");
        }

        /** -Dmarket=NAME: the app as built for another market (its country_environment reads NAME). */
        @Override
        public Resources getResources() {
            String market = market();
            if (market == null || marketResources != null) {
                return marketResources != null ? marketResources : super.getResources();
            }
            Resources base = super.getResources();
            marketResources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == com.pg.clubpampers.android.pl.R.string.country_environment ? market : super.getString(id);
                }
            };
            return marketResources;
        }
    }

    /**
     * The device's web view: each page it loads (by address, posted to, or from data) starts and
     * finishes, and its client and chrome client hear so, as a device's web view tells them; Robolectric's
     * loads nothing and tells them nothing. A posted page is the page the web view shows, as one loaded by address.
     */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        public DeviceWebView() {
            performSuccessfulPageLoadClientCallbacks();
        }

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            loadUrl(url);
        }
    }

    public static void main(String[] argv) {
        // the test runs in Robolectric's sandbox, in that class loader's own copy of this class:
        // the arguments reach it through a property
        System.setProperty("run.argv", String.join("\n", argv));
        if (System.getProperty("remote.config.file") != null) {
            System.setProperty("run.remote.config.file", System.getProperty("remote.config.file"));
        }
        Result result = JUnitCore.runClasses(AppRunner.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        if (args.isEmpty() && !System.getProperty("run.argv", "").isEmpty()) {
            args = new ArrayList<>(Arrays.asList(System.getProperty("run.argv").split("\n")));
        }
        if (args.isEmpty() && System.getProperty("run.args") != null) {
            args = new ArrayList<>(Arrays.asList(System.getProperty("run.args").trim().split("\\s+")));
        }
        stubs.backend.Backend.startDefault();
        Browser.install();
        // the device has a strong biometric (a fingerprint) enrolled; finger: steps answer its prompt
        org.robolectric.shadows.ShadowBiometricManager sensor = org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        // frames come as the clock moves on with the wall clock (settle), as on the device; unpaused,
        // Robolectric runs an animation's frames at once, moving the clock itself (a story's pages
        // would play out in an instant, and one playing in a loop would never let the looper idle)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent start;
        List<String> steps = new ArrayList<>();
        int i = 0;
        if (i < args.size() && args.get(i).equals("--activity")) {
            start = new Intent(app, Class.forName(args.get(i + 1)));
            i += 2;
        } else if (i < args.size() && args.get(i).equals("--link")) {
            start = new Intent(Intent.ACTION_VIEW, Uri.parse(args.get(i + 1)));
            start.setPackage(app.getPackageName());
            i += 2;
        } else {
            start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        for (; i < args.size(); i++) {
            if (args.get(i).equals("-")) {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isBlank()) steps.add(line.trim());
                }
            } else {
                steps.add(args.get(i));
            }
        }
        clockAt = System.currentTimeMillis();
        launch(start);
        boolean shotGiven = false;
        for (String step : steps) {
            System.out.println("> " + step);
            if (step.startsWith("tap:")) {
                View v = find(step.substring(4));
                boolean seen = inSight(v);
                // a touch goes to the innermost view under it that takes taps (a row's text to its row)
                for (View under = v; under != null; under = under.getParent() instanceof View ? (View) under.getParent() : null) {
                    if (under.isClickable() || under.hasOnClickListeners()) {
                        v = under;
                        break;
                    }
                }
                if (seen && v.isEnabled()) {
                    v.performClick();
                } else {
                    // a touch on a disabled view, or where the view shows nowhere, does nothing
                    System.out.println("(" + step.substring(4) + (seen ? " is disabled" : " shows nowhere in the window") + ": the tap does nothing)");
                }
            } else if (step.startsWith("row:")) {
                tapRow(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                type(kv[0], kv.length > 1 ? kv[1] : "", false);
            } else if (step.startsWith("code:")) {
                // the member reads the code the backend sent to their phone, as it comes, and types it
                String code = null;
                for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                        && ((code = stubs.backend.Backend.startDefault().state().lastSentCode) == null || code.equals(typedCode)); ) {
                    settle(100);
                }
                if (code == null) {
                    throw new IllegalStateException("the backend sent no code");
                }
                type(step.substring(5), typedCode = code, true);
            } else if (step.startsWith("finger:")) {
                // the member lays a finger on the sensor while the biometric prompt is open
                FragmentActivity prompting = (FragmentActivity) top();
                for (long end = System.currentTimeMillis() + 10000; !BiometricPromptStandIn.isShowing(prompting); settle(100)) {
                    if (System.currentTimeMillis() > end) {
                        throw new IllegalStateException("no biometric prompt is open");
                    }
                }
                if (step.equals("finger:yes")) {
                    BiometricPromptStandIn.succeed(prompting);
                } else {
                    BiometricPromptStandIn.reject(prompting);
                }
            } else if (step.equals("start")) {
                launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            } else if (step.startsWith("link:")) {
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5)));
                link.setPackage(app.getPackageName());
                launch(link);
            } else if (step.startsWith("okta:")) {
                // the member fills in the Okta page that the browser shows and sends it
                for (long end = System.currentTimeMillis() + 20000; browsed == null && System.currentTimeMillis() < end; ) {
                    settle(100);
                }
                if (browsed == null) {
                    throw new IllegalStateException("no browser page is open");
                }
                String[] kv = step.substring(5).split("=", 2);
                Intent redirect;
                try {
                    redirect = Browser.sendOktaPage(browsed, kv[0], kv.length > 1 ? kv[1] : "");
                } catch (Browser.Refused e) {
                    // the page shows its refusal (a wrong password) and stays open
                    System.out.println("(the Okta page refuses and stays open: " + e.getMessage() + ")");
                    print();
                    continue;
                }
                browsed = null;
                launch(redirect);
                // the token, key and backend calls that follow take a few round trips
                settle(3000);
            } else if (step.startsWith("page:")) {
                // the member agrees on the page that the app's web view ID shows; the web view follows its redirect
                android.webkit.WebView page = (android.webkit.WebView) find(step.substring(5));
                for (long end = System.currentTimeMillis() + 20000; shadowOf(page).getLastLoadedUrl() == null && System.currentTimeMillis() < end; ) {
                    settle(100);
                }
                Browser.agreeOnWebViewPage(page);
                settle(3000);
            } else if (step.equals("back") && browsed != null) {
                // the member closes the browser: the app's activity, if one is open, comes back without an answer
                browsed = null;
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).pause().resume();
                }
            } else if (step.equals("back") && stack.isEmpty()) {
                // the app has closed: the back key stays with the device's home screen
                print();
            } else if (step.equals("back")) {
                List<View> shown = windows();
                if (shown.size() > 1) {
                    // the window on top (a dialog, sheet or pop-up) takes the back key
                    View window = shown.get(shown.size() - 1);
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    top().onBackPressed();
                }
            } else if (step.startsWith("wait:")) {
                settle(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("deny:")) {
                String permission = step.substring(5);
                denied.add(permission.contains(".") ? permission : "android.permission." + permission);
            } else if (step.startsWith("camera:")) {
                System.setProperty("camera.picture", step.substring(7));
            } else if (step.startsWith("gallery:")) {
                gallery = Files.readAllBytes(Paths.get(step.substring(8)));
            } else if (step.startsWith("shot:")) {
                save(step.substring(5));
                shotGiven = true;
            } else if (step.equals("print")) {
                print();
            }
            settle(300);
        }
        print();
        if (!shotGiven) {
            save("screen.png");
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Types the text into the text field that is or holds the view, focused first as a touch does; key
     * by key, each character goes to the field that has the focus then (a code input's next digit).
     */
    private void type(String view, String text, boolean byKey) {
        EditText field = editText(find(view));
        if (field == null) {
            throw new IllegalArgumentException("no text field in " + view);
        }
        if (!inSight(field)) {
            System.out.println("(" + view + " shows nowhere in the window: the tap does nothing)");
            return;
        }
        field.requestFocus();
        field.setText(byKey ? "" : text);
        for (char key : (byKey ? text : "").toCharArray()) {
            View focused = field.getRootView().findFocus();
            (focused instanceof EditText ? (EditText) focused : field).getText().append(String.valueOf(key));
        }
    }

    private void launch(Intent intent) {
        launch(intent, null);
    }

    /**
     * Starts the activity as Android does with the intent's flags and the manifest's launch mode: a new
     * task's start (NEW_TASK with CLEAR_TASK) closes the activities of the old one; CLEAR_TOP or a
     * single-task activity already open closes those above it and, when single-top, hands it the intent;
     * the caller, if it asked for a result, gets it when the activity finishes.
     */
    private void launch(Intent intent, Activity caller) {
        Class<? extends Activity> cls = activityClass(intent);
        int flags = intent.getFlags();
        int mode;
        try {
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                    new ComponentName(RuntimeEnvironment.getApplication(), cls), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException("not in the manifest: " + cls.getName(), e);
        }
        boolean newTask = (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        int open = newTask ? -1 : stack.size() - 1;
        while (open >= 0 && top(open).getClass() != cls) {
            open--;
        }
        if (open >= 0 && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || open == stack.size() - 1 && singleTop)) {
            while (stack.size() > open + 1) {
                close(stack.size() - 1, false);
            }
            if (singleTop) {
                ActivityController<? extends Activity> shown = stack.get(open);
                if (stopped.remove(shown.get())) {
                    shown.newIntent(intent).restart().resume();
                } else {
                    shown.pause().newIntent(intent).resume();
                }
                settle(500);
                return;
            }
            close(open, false);
        }
        int old = newTask ? stack.size() : 0;
        // the activity below pauses, and stops once the new one covers it
        ActivityController<? extends Activity> below = stack.isEmpty() || stopped.contains(top()) ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        if (below != null && !translucent(c.get())) {
            below.stop();
            stopped.add(below.get());
        }
        if (caller != null) {
            asked.put(c.get(), new Asked(caller, intent));
        }
        while (old-- > 0) {
            close(0, false);
        }
        settle(500);
    }

    private Activity top(int index) {
        return stack.get(index).get();
    }

    /** Whether the activity's window lets the one below show through (its theme's windowIsTranslucent). */
    private static boolean translucent(Activity a) {
        android.content.res.TypedArray style = a.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return style.getBoolean(0, false);
        } finally {
            style.recycle();
        }
    }

    /**
     * Closes the activity: one started for a result hands its result to the activity that asked for it
     * (onActivityResult), as Android does; when the top one finishes (uncover), the one below comes back
     * (restarted if it was stopped, then resumed) unless it is finishing too.
     */
    private void close(int index, boolean uncover) {
        ActivityController<? extends Activity> done = stack.remove(index);
        boolean shown = !stopped.remove(done.get());
        if (shown) {
            done.pause();
        }
        Asked request = asked.remove(done.get());
        if (request != null && stack.stream().anyMatch(c -> c.get() == request.caller)) {
            ShadowActivity result = shadowOf(done.get());
            shadowOf(request.caller).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        }
        if (uncover && shown && index == stack.size() && index > 0 && !top().isFinishing()) {
            ActivityController<? extends Activity> back = stack.get(index - 1);
            if (stopped.remove(back.get())) {
                back.restart();
            }
            back.resume();
        }
        if (shown) {
            done.stop();
        }
        done.destroy();
    }

    /** An activity started for a result: the activity that asked, and the intent it started. */
    private static final class Asked {
        final Activity caller;
        final Intent intent;

        Asked(Activity caller, Intent intent) {
            this.caller = caller;
            this.intent = intent;
        }
    }

    /** The app's activity that the intent starts, or null when another app's would (a browser page, a share). */
    @SuppressWarnings("unchecked")
    private Class<? extends Activity> appActivity(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        String name = null;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo handler = app.getPackageManager().resolveActivity(intent, 0);
            if (handler != null && handler.activityInfo.packageName.equals(app.getPackageName())) {
                name = handler.activityInfo.name;
            }
        }
        try {
            return name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Class<? extends Activity> activityClass(Intent intent) {
        Class<? extends Activity> cls = appActivity(intent);
        if (cls == null) {
            throw new IllegalArgumentException("no activity of the manifest handles " + intent);
        }
        return cls;
    }

    /**
     * What the device does with an activity the app starts: the app's own activities open over the
     * top one; a permission request is answered as a member who allows it (unless a deny: step came
     * before it); the gallery, once a gallery: step gave a picture, hands it back as a content URI of its
     * own; a web page opens in the device's browser (see Browser); another app's activity opens outside the run.
     */
    private void started(ShadowActivity.IntentForResult next) {
        Intent intent = next.intent;
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            answer(intent);
        } else if (appActivity(intent) != null) {
            launch(intent, next.requestCode >= 0 ? top() : null);
        } else if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && gallery != null) {
            Uri picked = Uri.parse("content://gallery.example/images/" + System.nanoTime());
            shadowOf(top().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(gallery));
            System.out.println("(the gallery hands back " + picked + ")");
            shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(picked));
        } else if (Browser.opensPage(intent)) {
            browsed = intent.getData();
            System.out.println("(the browser opens " + browsed + ")");
        } else {
            System.out.println("(opens outside the app: " + intent + ")");
        }
    }

    private void answer(Intent request) {
        Application app = RuntimeEnvironment.getApplication();
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        for (int k = 0; k < names.length; k++) {
            if (denied.remove(names[k])) {
                results[k] = PackageManager.PERMISSION_DENIED;
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(names[k], true);
            } else {
                results[k] = PackageManager.PERMISSION_GRANTED;
                shadowOf(app).grantPermissions(names[k]);
            }
            System.out.println("(permission " + names[k] + (results[k] == PackageManager.PERMISSION_GRANTED ? " allowed)" : " denied)"));
        }
        // the device's permission dialog pauses the activity; it gets the answer, then resumes
        ActivityController<? extends Activity> asking = stack.get(stack.size() - 1);
        asking.pause();
        shadowOf(asking.get()).receiveResult(request, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        asking.resume();
    }

    /**
     * Runs the main looper with its clock moving as the wall clock does, and lets background work
     * finish; starts the activities the app starts, closes those that finish.
     */
    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // the device's clock runs on as well, by the wall time that has passed: animations and delayed posts come due
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clockAt));
            clockAt = now;
            // the activities the app started open; then each that finishes closes, one at a time, and
            // what it starts as it goes (on the result it handed back) opens before the next closes
            for (boolean moved = true; moved && !stack.isEmpty(); ) {
                ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
                moved = next != null;
                if (moved) {
                    started(next);
                }
                for (int k = stack.size() - 1; k >= 0 && !moved; k--) {
                    if (top(k).isFinishing()) {
                        close(k, k == stack.size() - 1);
                        moved = true;
                    }
                }
            }
            if (stack.isEmpty()) {
                return;
            }
            // the device draws a frame: what moves as views draw (a pager's page turn) goes on
            for (View window : windows()) {
                Picture frame = new Picture();
                window.draw(frame.beginRecording(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1)));
                frame.endRecording();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * The windows on screen, lowest first: the top activity's and those it shows over it (dialogs,
     * bottom sheets, pop-ups), in the order they were added.
     */
    private List<View> windows() {
        Activity a = top();
        View decor = a.getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        shown.add(decor);
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != decor && root.getVisibility() == View.VISIBLE && owner(root.getContext()) == a) {
                shown.add(root);
            }
        }
        return shown;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The view with that id (the app's, or a framework one as android:NAME) or tag (tag:NAME) in the topmost
     * window that has one; NAME@ROW, the one in the row that shows ROW's text (whole, else in part), or
     * in the ROW-th (from 1) of the rows that hold one.
     */
    private View find(String name) {
        Activity a = top();
        String[] at = name.split("@", 2);
        String idName = at[0];
        int colon = idName.indexOf(':');
        String pkg = colon < 0 ? a.getPackageName() : idName.substring(0, colon);
        boolean byTag = pkg.equals("tag");
        int id = byTag ? 0 : a.getResources().getIdentifier(idName.substring(colon + 1), "id", pkg);
        java.util.function.Predicate<View> named = byTag ? v -> idName.substring(4).equals(v.getTag()) : v -> v.getId() == id;
        // as a member waits for the screen to show it in sight, for up to 10 s (then a touch out of sight does nothing)
        for (long end = System.currentTimeMillis() + 10000; (id != 0 || byTag) && !stack.isEmpty(); settle(100)) {
            List<View> shown = windows();
            View v = null;
            for (int k = shown.size() - 1; k >= 0 && v == null; k--) {
                v = inRow(shown.get(k), named, at.length > 1 ? at[1] : "1");
            }
            boolean late = System.currentTimeMillis() > end;
            if (v != null && (late || inSight(v))) {
                return v;
            }
            if (late) {
                break;
            }
        }
        throw new IllegalArgumentException("no view " + name + " on " + top().getClass().getSimpleName());
    }

    /** The view in the window that the step names, in the row that shows that text or in the row-th one that holds one. */
    private static View inRow(View window, java.util.function.Predicate<View> named, String row) {
        List<View> all = new ArrayList<>();
        collect(window, named, all);
        if (row.matches("\\d+")) {
            return Integer.parseInt(row) <= all.size() ? all.get(Integer.parseInt(row) - 1) : null;
        }
        for (boolean whole : new boolean[] {true, false}) {
            // the smallest part around the text that holds such a view
            for (View v = showing(window, row, whole); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                List<View> inside = new ArrayList<>();
                collect(v, named, inside);
                if (!inside.isEmpty()) {
                    return inside.get(0);
                }
            }
        }
        return null;
    }

    /** The views the step names in the view and inside it, in the order findViewById looks. */
    private static void collect(View v, java.util.function.Predicate<View> named, List<View> into) {
        if (named.test(v)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                collect(((ViewGroup) v).getChildAt(k), named, into);
            }
        }
    }

    /**
     * Taps the row of a list that shows that text on screen (the whole text, else a part of it), in the
     * topmost window that has one: an item of a dialog's list, a RecyclerView's row, a row of a list laid
     * out by hand (on the clickable view beside its text when the row takes no tap itself), else the
     * clickable view that shows it. A text that a list holds below its edge is scrolled into view first.
     */
    private void tapRow(String text) {
        for (long end = System.currentTimeMillis() + 10000; !stack.isEmpty(); settle(100)) {
            List<View> shown = windows();
            for (boolean whole : new boolean[] {true, false}) {
                for (int k = shown.size() - 1; k >= 0; k--) {
                    View label = showing(shown.get(k), text, whole);
                    if (label != null) {
                        tapRowOf(label, text);
                        return;
                    }
                }
            }
            boolean moved = false;
            for (View window : shown) {
                moved |= scrollLists(window);
            }
            if (!moved && System.currentTimeMillis() > end) {
                break;
            }
        }
        throw new IllegalArgumentException("no row showing \"" + text + "\" on " + top().getClass().getSimpleName());
    }

    /** A member's swipe up on each list shown that goes further down (rows not laid out yet come into view); false if none does. */
    private static boolean scrollLists(View v) {
        boolean moved = false;
        if (v instanceof RecyclerView && v.isShown() && v.canScrollVertically(1)) {
            ((RecyclerView) v).scrollBy(0, Math.max(1, v.getHeight() / 2));
            moved = true;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                moved |= scrollLists(((ViewGroup) v).getChildAt(k));
            }
        }
        return moved;
    }

    private static View showing(View v, String text, boolean whole) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String shows = ((TextView) v).getText().toString().trim();
            // on screen, or scrolled there as a member would (a pager's page beside the shown one is not)
            if ((whole ? shows.equals(text) : shows.contains(text)) && inSight(v)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = showing(((ViewGroup) v).getChildAt(k), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some part of the view shows in its window, on screen or scrolled there as a member would (its scrolling parents). */
    private static boolean inSight(View v) {
        return onScreen(v) || v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true) && onScreen(v);
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void tapRowOf(View label, String text) {
        // the clickable view nearest the text (in the smallest part around it that holds one)
        View near = null;
        for (View v = label; ; v = (View) v.getParent()) {
            ViewParent parent = v.getParent();
            if (near == null) {
                near = clickable(v);
            }
            // the innermost view that takes the tap (as a touch goes), or a list's row
            boolean takes = v.isClickable() || v.hasOnClickListeners();
            if (takes || parent instanceof RecyclerView) {
                // a row that takes no tap itself is tapped on the clickable view beside its text
                (takes || near == null ? v : near).performClick();
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (!(parent instanceof View)) {
                throw new IllegalArgumentException("\"" + text + "\" shows on no row or clickable view");
            }
            if (near != null && row(v)) {
                near.performClick();
                return;
            }
        }
    }

    /** Whether the view is a row of a list laid out by hand: the views beside it are all like it. */
    private static boolean row(View v) {
        ViewGroup list = (ViewGroup) v.getParent();
        for (int k = 0; k < list.getChildCount(); k++) {
            if (list.getChildAt(k).getClass() != v.getClass() || list.getChildAt(k).getId() != v.getId()) {
                return false;
            }
        }
        return list.getChildCount() > 1;
    }

    /** The view, else the first view shown inside it, that takes a tap. */
    private static View clickable(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = clickable(((ViewGroup) v).getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view itself when it is a text field, else the first text field inside it (a form field component). */
    private EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                EditText e = editText(((ViewGroup) v).getChildAt(k));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("(no activity on screen)");
            return;
        }
        if (browsed != null) {
            System.out.println("== the browser, over the app, shows " + browsed);
        }
        System.out.println("== " + top().getClass().getName());
        List<View> shown = windows();
        for (int k = 0; k < shown.size(); k++) {
            if (k > 0) {
                int type = ((WindowManager.LayoutParams) shown.get(k).getLayoutParams()).type;
                System.out.println(type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW
                        ? "== pop-up over it" : "== dialog over it");
            }
            dump(shown.get(k), 0);
        }
    }

    private void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (v.getId() >= 0x01000000) {
            try {
                line.append('#').append(v.getResources().getResourceEntryName(v.getId())).append(' ');
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append('"').append(((TextView) v).getText()).append("\" ");
        }
        if (v instanceof CompoundButton) {
            line.append(((CompoundButton) v).isChecked() ? "[checked] " : "[unchecked] ");
        }
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            line.append("<").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).append("> ");
        }
        if (line.length() > 0) {
            if (!v.isEnabled()) {
                line.append("(disabled) ");
            }
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ' ' + line.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                dump(g.getChildAt(k), depth + 1);
            }
        }
    }

    private void save(String file) throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        List<View> shown = windows();
        View root = shown.get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View window : shown.subList(1, shown.size())) {
            // each window over the activity where its layout puts it, dimming what is behind if it asks to
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Math.round(params.dimAmount * 255) << 24);
            }
            Rect place = new Rect();
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, w, h), params.x, params.y, place);
            canvas.save();
            canvas.translate(place.left, place.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
