/*
 * Runs a batch of device-integrity probes and folds their outcomes into a DeviceStatus that is
 * handed to the SecurityCheck base class. execute calls performChecks, which times runChecks;
 * runChecks calls the many check methods and groups their booleans into three verdicts. Each probe
 * that matches records a finding through addEvent or addStatus before returning true, so findings
 * accumulate on this instance during a run. Probe inputs come from SecurityConstants,
 * NativeChecks, shell output, system properties, PackageManager, ActivityManager and
 * UsageStatsManager. The verbose flag decides whether a finding carries the real matched name or a
 * fixed placeholder string.
 */
package app.nativecheck;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.certificate.ReportSender;
import app.prefs.BitFlagStore;
import app.prefs.PreferenceAccess;
import app.process.ShellUtil;
import app.security.DeviceStatus;
import app.shell.ShellValueMatcher;
import app.textcodec.TextCodec;

/**
 * One instance keeps the last DeviceStatus in result, and its packageCache persists one matched
 * package name between runs.
 */
public class RootChecker extends SecurityCheck {
    /**
     * Taken from the listener's settings; may be null, in which case runChecks skips the check
     * that is gated on it.
     */
    public final Integer sdkLevel;
    /**
     * When true, findings report the actual process, package or command that matched instead of a
     * fixed placeholder.
     */
    public final boolean verbose;
    /**
     * Optional; every use is null-checked, so the checker works without a cache and just rescans
     * installed activities each run.
     */
    public final PreferenceAccess packageCache;
    /**
     * Written by performChecks after each run; stays null until the first run.
     */
    public DeviceStatus result;

    public RootChecker(ReportSender reportSender, BitFlagStore flagStore, com.zallador.talsec_security.security.runner.ThreatListener listener, PreferenceAccess cache) {
        super(reportSender, flagStore, listener);
        this.sdkLevel = listener.getSettings().getLimit3();
        this.verbose = reportSender.isMonitoringEnabled();
        this.packageCache = cache;
    }

    /**
     * The checks are combined with the non-short-circuit | operator, so every check runs and logs
     * its finding even after an earlier one has matched. The three DeviceStatus fields are the
     * negations of three accumulated groups: the first covers files, paths, properties, processes
     * and packages; the second covers the native check and property probes; the third only gains
     * checks when the repeated ShellValueMatcher test passes.
     */
    private DeviceStatus runChecks(Context context, PackageManager packageManager) {
        boolean whichCommand =
                this.checkBuildTags()
                        | this.checkAppSourcePaths(context)
                        | this.checkPropertyValue(TextCodec.decodeString("91999D65F4ADC3C8E8"), TextCodec.xorDecode(TextCodec.hexToBytes("D3")))
                        | this.checkRootFiles()
                        | this.checkRootPathSuffixes()
                        | this.checkEnvDirectories();
        // Only sdkLevel values 2 or 3 add the extra checkFileExists probe; null or any other value
        // leaves whichCommand unchanged.
        if (sdkLevel == null || (!sdkLevel.equals(2) && !sdkLevel.equals(3))) {
        } else {
            whichCommand |= this.checkFileExists(TextCodec.xorDecode(TextCodec.hexToBytes("9083")));
        }

        whichCommand |= this.checkMissingFile();
        whichCommand |= this.checkWritableDirs();

        boolean runningProcesses = whichCommand
                | this.checkRunningProcesses(context, false)
                | this.checkRootAppPackages(false)
                | this.checkInstalledPackages(context, false);

        // The cached-package scan is the costliest step, so it only joins this group when the
        // shell-output match below succeeds.
        boolean usageStats = runningProcesses | this.checkUsageStats(context, false);
        if (ShellValueMatcher.matchesCommandOutput("8197C07FF2", TextCodec.xorDecode(TextCodec.hexToBytes("8583DF7A")))) {
            usageStats |= this.checkCachedPackage(packageManager);
        }

        boolean rootPaths = this.checkRootNative()
                | this.checkSystemPropertyPaths(TextCodec.xorDecode(TextCodec.hexToBytes("9083")))
                | this.checkRootProperties();
        // Stays false when the shell-output match fails, which makes the third DeviceStatus field
        // true without running any of the gated checks.
        boolean gatedResult = false;
        if (ShellValueMatcher.matchesCommandOutput("8197C07FF2", TextCodec.xorDecode(TextCodec.hexToBytes("8583DF7A")))) {
            boolean gatedPaths = this.checkRootPaths(TextCodec.xorDecode(TextCodec.hexToBytes("8183C06FF3A1CE")))
                    | this.checkFileExists(TextCodec.xorDecode(TextCodec.hexToBytes("8183C06FF3A1CE")));
            gatedResult = this.checkSystemPropertyPaths(TextCodec.xorDecode(TextCodec.hexToBytes("8183C06FF3A1CE")))
                    | gatedPaths
                    | this.checkPropertyFlag();
        }

        // The same matcher is evaluated a third time here; checkNativeRoot only runs when it still
        // passes, and its result is ORed onto gatedResult.
        boolean rooted = ShellValueMatcher.matchesCommandOutput("8197C07FF2", TextCodec.xorDecode(TextCodec.hexToBytes("8583DF7A"))) ? gatedResult | this.checkNativeRoot() : gatedResult;
        return new DeviceStatus(
                !usageStats,
                !rootPaths,
                !rooted
        );
    }

    /**
     * Reads an integer system property and flags the device when it equals 1, reporting it through
     * addStatus with the name and value joined.
     */
    public final boolean checkSystemFlag() {
        String name = TextCodec.decodeString("9093C160F8ADD394ECC24538FAEB6EAB");
        Integer flag = ShellUtil.readSystemPropertyInt(name);
        if (flag.equals(1)) {
            this.addStatus(TextCodec.xorDecode(TextCodec.hexToBytes("8A85E06FE2BAD3D7DDD44866EDF675A66C4FBB7A17D97D")), name + TextCodec.xorDecode(TextCodec.hexToBytes("C3CC93")) + flag);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Splits an environment variable on a separator and looks for a fixed file name inside each
     * listed directory, stopping at the first directory that contains it and reporting that
     * directory.
     */
    public final boolean checkEnvDirectories() {
        String pathEnv = System.getenv(TextCodec.decodeString("B3B7E75E"));
        String[] pathDirs = pathEnv.split(TextCodec.xorDecode(TextCodec.hexToBytes("D9")));
        String prefix = TextCodec.xorDecode(TextCodec.hexToBytes("9083"));

        int i = 0;
        while (i < pathDirs.length) {
            String dir = pathDirs[i];
            File file = new File(dir, prefix);
            if (!file.exists()) {
                ++i;
            } else {
                this.addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8A85E063DEA0E6DBF9CE")), dir);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns on the first existing path in PROBE_HOOK_LIBS and reports it; an empty array yields
     * false.
     */
    public final boolean checkRootFiles() {
        int i = 0;
        String[] pathDirs = SecurityConstants.PROBE_HOOK_LIBS;

        for (int j = pathDirs.length; i < j; ++i) {
            String s = pathDirs[i];
            if (new File(s).exists()) {
                this.addEvent(TextCodec.decodeString("8284D650F8A2D3C9DDD44265EDEA75"), s);
                return true;
            }
        }

        return false;
    }

    /**
     * Tries every PROBE_FILES suffix against every PROBE_DIRECTORIES prefix, so with 3 suffixes
     * and 4 prefixes it makes up to 12 existence tests and stops at the first hit.
     */
    public final boolean checkRootPathSuffixes() {

        for (String file : SecurityConstants.PROBE_FILES) {
            if (checkRootPaths(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefix and suffix are concatenated as-is, so any path separator has to come from the strings
     * themselves; the first existing combination is reported with its full path.
     */
    public final boolean checkRootPaths(String suffix) {

        for (String prefix : SecurityConstants.PROBE_DIRECTORIES) {
            String fullPath = prefix + suffix;
            if (new File(fullPath).exists()) {
                addEvent(TextCodec.decodeString("8284D654F8A0D7C8E4C35446FAE172BA474A"), fullPath);
                return true;
            }
        }
        return false;
    }

    /**
     * For each PROBE_PROPS entry a command is built by joining it with a separator and the given
     * path; any non-null output counts as a match, whatever its content.
     */
    public final boolean checkSystemPropertyPaths(String path) {
        for (String prop : SecurityConstants.PROBE_PROPS) {
            String command = prop + TextCodec.decodeString("C3") + path;
            String result = ShellUtil.readCommandOutputSafely(command);
            if (result != null) {
                addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8097DD53E9ABD5CFF9C36479E5E960B14D6BBD7215EA4538AECCDE")), prop + TextCodec.xorDecode(TextCodec.hexToBytes("C3")) + path);
                return true;
            }
        }
        return false;
    }

    /**
     * Reads an integer system property and flags the device when it equals 1; the finding carries
     * a fixed string rather than the value.
     */
    public final boolean checkPropertyFlag() {
        String name = TextCodec.decodeString("91999D72F4ACC3DDEAC7457AED");
        Integer flag = ShellUtil.readSystemPropertyInt(name);
        if (flag.equals(1)) {
            this.addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("809ED675FA9EC4D5FDC35562F1C064BD5C59A97A19E177")), TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
            return true;
        } else {
            return false;
        }
    }

    /**
     * runTimed wraps runChecks; the resulting status is stored in result before applyResult
     * receives it, so result is current once applyResult runs.
     */
    public void performChecks(Context context) {
        PackageManager packageManager = context.getPackageManager();
        RootChecker self = this;
        super.applyResult(result = this.runTimed(() -> self.runChecks(context, packageManager)));
    }

    /**
     * Runs a command formed from a fixed prefix plus the property name and matches only when the
     * whole output equals value exactly; null output never matches, and a match is logged as the
     * property name joined with the value.
     */
    public final boolean checkPropertyValue(String property, String value) {
        String command = TextCodec.decodeString("8493C766E3A1C69A") + property;
        String result = ShellUtil.readCommandOutputSafely(command);
        boolean check = result != null && result.equals(value);
        if (check) {
            this.addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8A85E06FE2BAD3D7DDD44866EDF675A66C4FBB7A17D97D")), property + TextCodec.xorDecode(TextCodec.hexToBytes("C3CC93")) + value);
        }
        return check;
    }

    /**
     * Inverted compared with the other file probes: the check fires when the fixed path does not
     * exist, and the finding reports that same path.
     */
    public final boolean checkMissingFile() {
        File file = new File(TextCodec.decodeString("CC93C775BEBDD3D9F8D44E62F1AB6EAB485DAB690FFE3C2AAEDF"));
        boolean check = !file.exists();
        if (check) {
            this.addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8A85FC62F08DD3C8F9CF417FEBE575BA6457BD6812E375")), TextCodec.xorDecode(TextCodec.hexToBytes("CC93C775BEBDD3D9F8D44E62F1AB6EAB485DAB690FFE3C2AAEDF")));
        }
        return check;
    }

    /**
     * Uses File.canWrite on each PROBE_PREFIXES entry and reports the first writable one.
     */
    public final boolean checkWritableDirs() {

        int i = 0;
        String[] pathDirs = SecurityConstants.PROBE_PREFIXES;

        for (int j = pathDirs.length; i < j; ++i) {
            String s = pathDirs[i];
            File file = new File(s);
            if (file.canWrite()) {
                this.addEvent(TextCodec.decodeString("8284D650FEA2D2DFFFD57064E1F060BD455B"), s);
                return true;
            }
        }

        return false;
    }

    /**
     * The name does not match the behaviour: this returns true whenever the command can be
     * started, regardless of its exit code or output. checkFileExists depends on exactly that.
     */
    public final boolean hasSystemProperty(String command) {
        try {
            // exec throws when the command can't start; the process is destroyed, not left running.
            Runtime.getRuntime().exec(command).destroy();
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * NativeChecks supplies the package names; only installed ones are resolved to APK source
     * paths, which are then checked by NativeChecks.verifyNames. A null name list skips the check
     * entirely.
     */
    public final boolean checkAppSourcePaths(Context context) {
        String[] dangerousPaths = NativeChecks.getNames();
        if (dangerousPaths == null) {
            return false;
        }
        String[] resolvedDirs = getSourceDirs(context, dangerousPaths);
        boolean dangerousPathsFound = NativeChecks.verifyNames(resolvedDirs);
        if (dangerousPathsFound) {
            this.addEvent(TextCodec.decodeString("8284D657E1A5C5FBFBC74E7AE9E66DBA"), TextCodec.xorDecode(TextCodec.hexToBytes("8D97C77FE7AB")));
        }

        return dangerousPathsFound;
    }

    /**
     * Each process name is tested in order against NO_PROBES (only when exact is true, reported
     * through addStatus), then PROBE_COMMANDS, then one fixed substring, all reported through
     * addEvent. The first substring hit ends the scan. runChecks passes false, so the NO_PROBES
     * branch is not reached from there.
     */
    public final boolean checkRunningProcesses(Context context, boolean exact) {
        String evtType = TextCodec.decodeString("8A85E163FFA0DFD4EAF55246FAEB62BA5A4DAB683AEE6639B1C6C23073BF6A078493C1");
        // A null manager or process list counts as nothing found rather than an error.
        ActivityManager manager = (ActivityManager) context.getSystemService(TextCodec.xorDecode(TextCodec.hexToBytes("8295C77FE7A7C2C3")));
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }


        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            String processName = processInfo.processName;
            if (processName == null) {
                continue;
            }
            String detectedName = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
            if (exact) {
                for (String 探测进程 : SecurityConstants.NO_PROBES) {
                    if (processName.contains(探测进程)) {
                        if (this.verbose) {
                            detectedName = processName;
                        }
                        this.addStatus(evtType, detectedName);
                        return true;
                    }
                }
            }
            for (String probe : SecurityConstants.PROBE_COMMANDS) {
                if (processName.contains(probe)) {
                    if (this.verbose) {
                        detectedName = processName;
                    }
                    this.addEvent(evtType, detectedName);
                    return true;
                }
            }
            if (processName.contains(TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5")))) {
                if (this.verbose) {
                    detectedName = processName;
                }
                this.addEvent(evtType, detectedName);
                return true;
            }
        }

        return false;
    }

    public final boolean checkUsageStats(Context context, boolean exact) {
        String detectedName = TextCodec.decodeString("8A85E163FFA0DFD4EAF55246FAEB62BA5A4DAB6828F97324B4E2D7275FB96114");
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(TextCodec.xorDecode(TextCodec.hexToBytes("9685D271F4BDC2DBF9D5")));
        if (manager == null) {
            return false;
        }
        long time = System.currentTimeMillis();
        // The window reaches 100,000,000 ms back, about 27.8 hours (100,000,000 / 3,600,000), so
        // the daily buckets cover roughly the last day; an empty result list just yields false.
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, time - 100000000L, time);
        if (stats == null) {
            return false;
        }

        String packageName;
        for (UsageStats stat : stats) {
            packageName = stat.getPackageName();
            if (packageName == null) {
                continue;
            }

            // Matching order and reporting mirror checkRunningProcesses, but here the checks run
            // against package names of apps that have usage records.
            if (exact) {
                for (String exactName :SecurityConstants.NO_PROBES) {
                    if (packageName.contains(exactName)) {
                        String detectedLoc;
                        if(this.verbose) {
                            detectedLoc = packageName;
                        } else {
                            detectedLoc = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                        }
                        this.addStatus(detectedName, detectedLoc);
                        return true;
                    }
                }
            }

            for (String loc : SecurityConstants.PROBE_COMMANDS) {
                if (packageName.contains(loc)) {
                    String detectedLoc;
                    if(this.verbose) {
                        detectedLoc = packageName;
                    } else {
                        detectedLoc = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                    }
                    this.addEvent(detectedName, detectedLoc);
                    return true;
                }
            }

            if (packageName.contains(TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5")))) {
                String detectedLoc;
                if(this.verbose) {
                    detectedLoc = packageName;
                } else {
                    detectedLoc = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                }
                this.addEvent(detectedName, detectedLoc);
                return true;
            }
        }

        return false;
    }

    /**
     * Runs three fixed shell commands and searches each output for the same substrings as the
     * process check; the finding names the command, plus the matched substring when verbose is on.
     * A command with no output is skipped.
     */
    public final boolean checkRootAppPackages(boolean exact) {
        String evtType = TextCodec.decodeString("8A85E163FFA0DFD4EAF55246FAEB62BA5A4DAB682BDE");
        String[] commands = new String[]{TextCodec.xorDecode(TextCodec.hexToBytes("9385")), TextCodec.xorDecode(TextCodec.hexToBytes("9385933BD0")), TextCodec.xorDecode(TextCodec.hexToBytes("9385933BF4"))};
        String[] commandList = commands;
        int i = 0;

        String command;
        for (int tagVal = commandList.length; i < tagVal; ++i) {
            command = commandList[i];
            String outputline = ShellUtil.readCommandOutputSafely(command);
            if (outputline != null) {
                String detectedName;
                if (exact) {
                    for (String 探测进程 : SecurityConstants.NO_PROBES) {
                        if (outputline.contains(探测进程)) {
                            if (this.verbose) {
                                detectedName = command + TextCodec.xorDecode(TextCodec.hexToBytes("C3")) + 探测进程;
                            } else {
                                detectedName = command;
                            }
                            this.addStatus(evtType, detectedName);
                            return true;
                        }
                    }
                }

                for (String 探测命令 : SecurityConstants.PROBE_COMMANDS) {
                    if (outputline.contains(探测命令)) {
                        if (this.verbose) {
                            detectedName = command + TextCodec.xorDecode(TextCodec.hexToBytes("C3")) + 探测命令;
                        } else {
                            detectedName = command;
                        }
                        this.addEvent(evtType, detectedName);
                        return true;
                    }
                }

                if (outputline.contains(TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5")))) {
                    if (this.verbose) {
                        detectedName = command + TextCodec.xorDecode(TextCodec.hexToBytes("C3")) + TextCodec.xorDecode(TextCodec.hexToBytes("8E97D47FE2A5"));
                    } else {
                        detectedName = command;
                    }
                    this.addEvent(evtType, detectedName);
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * The cached package is rechecked first so that a known match avoids the full activity scan.
     * If it no longer qualifies, the cache is cleared and the scan runs; a new match found by the
     * scan is written back to the cache.
     */
    public final boolean checkCachedPackage(PackageManager packageManager) {
        if (this.packageCache != null) {
            String pkg = this.packageCache.read();
            if (pkg != null) {
                if (this.isRootManagerApp(packageManager, pkg)) {
                    return true;
                }
                this.packageCache.clear();
            }
        }

        return this.checkRootIntentApps(packageManager);
    }

    /**
     * Existence here means the path could be started as a process through hasSystemProperty, not
     * that a file exists.
     */
    public final boolean checkFileExists(String path) {
        boolean check = this.hasSystemProperty(path);
        if (check) {
            this.addEvent(TextCodec.decodeString("8097DD53E9ABD5CFF9C36479E5E960B14D"), path);
        }
        return check;
    }

    /**
     * Packages that are not installed are dropped, so the returned array can be shorter than
     * pkgNames and may be empty.
     */
    public final String[] getSourceDirs(Context context, String[] pkgNames) {
        List<String> dirs = new ArrayList<>();
        for (String pkgName : pkgNames) {
            ApplicationInfo ai = getAppInfo(context, pkgName);
            if (ai != null) {
                dirs.add(ai.sourceDir);
            }
        }
        return dirs.toArray(new String[dirs.size()]);
    }

    /**
     * API 33 and later use the ApplicationInfoFlags overload, while older releases keep the
     * int-flags overload; a package that is not installed gives null.
     */
    public final ApplicationInfo getAppInfo(Context context, String packageName) {
        try {
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                applicationInfo = pm.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(0));
            }
            else {
                applicationInfo = pm.getApplicationInfo(packageName, 0);
            }
            return applicationInfo;
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    /**
     * Treats the NO_PROBES and PROBE_COMMANDS entries as package names and reports the first
     * installed one; NO_PROBES is only consulted when exact is true and is reported through
     * addStatus.
     */
    public final boolean checkInstalledPackages(Context context, boolean exact) {
        String evtType = TextCodec.decodeString("8B97C044FEA1C2D3E3C17777EBEF60B84C4D877508F9733CABCAD2");
        if (exact) {
            for (String 探测进程 : SecurityConstants.NO_PROBES) {
                ApplicationInfo appInfo = getAppInfo(context, 探测进程);
                if (appInfo != null) {
                    String detectedName;
                    if (this.verbose) {
                        detectedName = 探测进程;
                    } else {
                        detectedName = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                    }
                    this.addStatus(evtType, detectedName);
                    return true;
                }
            }
        }

        for (String 探测命令 : SecurityConstants.PROBE_COMMANDS) {
            ApplicationInfo appInfo = getAppInfo(context, 探测命令);
            if (appInfo != null) {
                String detectedName;
                if (this.verbose) {
                    detectedName = 探测命令;
                } else {
                    detectedName = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                }
                this.addEvent(evtType, detectedName);
                return true;
            }
        }

        return false;
    }

    /**
     * Lists every activity that handles one fixed intent action and tests each owning package with
     * isRootManagerApp. The first match is cached. Any exception, such as a PackageManager
     * failure, is swallowed and gives false.
     */
    public final boolean checkRootIntentApps(PackageManager packageManager) {
        try {
            Intent intent = new Intent(TextCodec.decodeString("8298D764FEA7D294E4C85373E6F02FBE4A4AA77415A35F118EE1"));

            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);

            if (activities == null) {
                return false;
            }

            for (ResolveInfo resolveInfo : activities) {
                ActivityInfo info = resolveInfo.activityInfo;
                if (info == null) {
                    continue;
                }

                String packageName = info.packageName;
                if (packageName == null) {
                    continue;
                }

                if (this.isRootManagerApp(packageManager, packageName)) {
                    if (this.packageCache != null) {
                        this.packageCache.write(packageName);
                    }
                    return true;
                }
            }
        } catch (Exception exceptionIgnored) {
        }

        return false;
    }

    /**
     * Matches an app by its structure rather than its name. It must be a non-system app with
     * exactly 2 activities, 2 services, 1 receiver and 1 provider. It must request every
     * permission in one of two fixed sets. Its APK must be 20–40 KiB or 9–20 MiB. Any failed test
     * or exception returns false.
     */
    public final boolean isRootManagerApp(PackageManager packageManager, String packageName) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS);
            if (packageInfo == null || packageInfo.applicationInfo == null || (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return false;
            } else if (packageInfo.activities == null || packageInfo.services == null || packageInfo.receivers == null || packageInfo.providers == null) {
                return false;
            } else if (packageInfo.activities.length != 2 || packageInfo.services.length != 2 || packageInfo.receivers.length != 1 || packageInfo.providers.length != 1) {
                return false;
            } else {
                final List<String> legacyPermsList = Arrays.asList(
                        TextCodec.decodeString("8298D764FEA7D294FDC3557BE1F772B64650E05235D9570289EAE2"),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05D34DF571795E0E3077A815723B1A0FA55D4")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04E28C84D128EE0FB0C6A8C4D25")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04A2EC8400998EEFA05618E4525A8B7F453C2")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05A38CE570394F0F80C6A894B34A8A9E042D09AF3")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05332C9570F88F9F31B729F5D39B4BFFD52DE99E5")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04E28C84D168EE1F10C6C8E562FADA2")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04E2BC9530482F0E6087D954521A6A5EC41D89AFEF5D8F27843DBC15380687D9A5234C3")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E0493EDC471594FBE900708D5027AFBAEC46D08DFDFBCAE374"))
                );
                final Set<String> legacyPerms = new HashSet<>(legacyPermsList);

                final List<String> legacyProviderPermsList = Arrays.asList(
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05235D9570289EAE2")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05D34DF571795E0E3077A815723B1A0FA55D4")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05D34DF571795E0E3077A815723B1A0FA55D491F2FBD9E77845D1CA42")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04A2EC8400998EEFA05618E4525A8B7F453C2")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05A38CE570394F0F80C6A894B34A8A9E042D09AF3")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E05332C9570F88F9F31B729F5D39B4BFFD52DE99E5")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04B34DE460F89E0E20078974727B7BFFC58C2")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E04E2BC9530482F0E6087D954521A6A5EC41D89AFEF5D8F27843DBC15380687D9A5234C3")),
                        TextCodec.xorDecode(TextCodec.hexToBytes("8298D764FEA7D294FDC3557BE1F772B64650E0493EDC471594FBE900708D5027AFBAEC46D08DFDFBCAE374"))
                );
                final Set<String> legacyProviderPerms = new HashSet<>(legacyProviderPermsList);

                // An app requesting fewer permissions than the first set holds cannot contain that
                // set, so it is rejected before the set comparison.
                if (packageInfo.requestedPermissions == null
                        || packageInfo.requestedPermissions.length < legacyPerms.size()) {
                    return false;
                }

                final List<String> permsList = Arrays.asList(packageInfo.requestedPermissions);
                final Set<String> perms = new HashSet<>(permsList);

                if (perms.containsAll(legacyPerms) || perms.containsAll(legacyProviderPerms)) {
                    String sourceDir = packageInfo.applicationInfo.sourceDir;
                    File sourceDirFile = new File(sourceDir);
                    // Integer division truncates: a 41,000-byte APK gives 40 KiB and passes, a
                    // 45,000-byte one gives 43 KiB and fails. The upper range is 9,216–20,480 KiB.
                    // A missing file has length 0 and fails. When the permissions match but the
                    // size is outside both ranges, execution falls through to the final return
                    // false.
                    long kib = sourceDirFile.length() / 1024;
                    if ((kib >= 20 && kib <= 40) || (kib >= 9 * 1024 && kib <= 20 * 1024)) {
                        String loc;
                        if(this.verbose) {
                            loc = packageName;
                        } else {
                            loc = TextCodec.xorDecode(TextCodec.hexToBytes("9784C673"));
                        }
                        this.addEvent(TextCodec.xorDecode(TextCodec.hexToBytes("8B97C05BF0A9DFC9E6F55363EA")), loc);
                        return true;
                    }
                } else {
                    return false;
                }
            }
        } catch (Exception exceptionIgnored) {
        }
        return false;
    }

    /**
     * The NativeChecks flag array and checkSystemFlag are both evaluated. A non-empty array is
     * recorded with addIntArray and counts as detected, and checkSystemFlag still runs afterwards.
     */
    public final boolean checkNativeRoot() {
        boolean anyDetected = false;

        int[] nativeResults = NativeChecks.getFlags();
        if (nativeResults.length > 0) {
            anyDetected = true;
            this.addIntArray(nativeResults);
        }

        if (checkSystemFlag()) {
            return true;
        }

        return anyDetected;
    }

    public final boolean checkRootNative() {
        boolean detection = NativeChecks.isCompromised();

        if (detection) {
            this.addEvent(TextCodec.decodeString("9199DC62DFAFC2D3FBC3"), TextCodec.xorDecode(TextCodec.hexToBytes("9784C673")));
        }

        return detection;
    }

    /**
     * Unlike runChecks, this uses short-circuit ||, so it stops at the first property whose value
     * matches and logs only that one finding.
     */
    public final boolean checkRootProperties() {
        return this.checkPropertyValue(TextCodec.decodeString("8A98DA62BFBDC0D9A3CB4671E1F76A805958BD"), TextCodec.xorDecode(TextCodec.hexToBytes("9082DC66E1ABD2")))
                || this.checkPropertyValue(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3CB4671E1F76A805958BD7F")), TextCodec.xorDecode(TextCodec.hexToBytes("9082DC66E1ABD2")))
                || this.checkPropertyValue(TextCodec.xorDecode(TextCodec.hexToBytes("8A98DA62BFBDC0D9A3CB4671E1F76A805A5BBC6D12EE77")), TextCodec.xorDecode(TextCodec.hexToBytes("9082DC66E1ABD2")))
                || this.checkPropertyValue(TextCodec.xorDecode(TextCodec.hexToBytes("9393C165F8BDC294E0C7407FFBEF2FB7405AAB")), TextCodec.xorDecode(TextCodec.hexToBytes("D2")));
    }

    /**
     * Substring test on Build.TAGS; a null value counts as no match, and a hit logs the whole tag
     * string.
     */
    public final boolean checkBuildTags() {
        String tag = TextCodec.decodeString("9793C062BCA5D3C3FE");
        String buildTags = Build.TAGS;
        boolean check = buildTags != null && buildTags.contains(tag);
        String evt = TextCodec.decodeString("8284D642F4BDC2F1E8DF5453E6E563B34C5A");
        if (check) {
            this.addEvent(evt, buildTags);
        }
        return check;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void execute(Context context) {
        this.performChecks(context);
    }
}
