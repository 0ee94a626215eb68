/*
 * Scans every installed package except the app itself, collects the names that match the check
 * lists, and hands them with a verdict to runChecks. execute drives the scan and calls isListed
 * once per package. isListed tries the package name, then the signing digests produced by digest,
 * then the permission sets, and stops at the first hit. checkList and monitor are shared with the
 * code that built this runner, and the monitor is touched before any list is read.
 */
package app.checks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.certificate.ReportSender;
import app.security.DeviceStatus;
import app.security.ThreatMonitor;
import com.zallador.talsec_security.security.runner.ThreatListener;

/**
 * Looks through the installed packages for the ones the check lists name: by package name, by
 * signing certificate digest, or by a listed set of permissions when the installer is not on the
 * whitelist. The names found go to the listener as one list.
 */
public class PackageScanner extends CheckRunner {
    public final CheckListSource checkList;
    public final ThreatMonitor monitor;

    public PackageScanner(ReportSender storage, ThreatListener runner, CheckListSource checkList, ThreatMonitor monitor) {
        super(storage, runner);
        this.checkList = checkList;
        this.monitor = monitor;
    }

    @Override
    public void execute(Context context) {
        // A newer list that the monitor fetched is taken in before the scan.
        if (monitor != null) {
            monitor.isActive();
        }
        ArrayList<String> found = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // GET_SIGNATURES fills info.signatures and GET_PERMISSIONS fills requestedPermissions;
        // without either flag the digest or permission test would see null and skip that package.
        for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_SIGNATURES)) {
            // The app's own package is skipped so it can never report itself.
            if (!info.packageName.equals(context.getPackageName()) && isListed(pm, info)) {
                found.add(info.packageName);
            }
        }
        // The first flag is true only when nothing matched; for example, two matches give false
        // together with the two names.
        runChecks(new DeviceStatus(found.isEmpty(), true, true), found);
    }

    public final boolean isListed(PackageManager pm, PackageInfo info) {
        List names = checkList.getPrimaryList();
        if (names != null && names.contains(info.packageName)) {
            return true;
        }
        List hashes = checkList.getSecondaryList();
        if (hashes != null && info.signatures != null) {
            for (Signature signature : info.signatures) {
                if (hashes.contains(digest(signature))) {
                    return true;
                }
            }
        }
        List permissionSets = checkList.getQuaternaryList();
        // The permission test needs both lists, so a package that requests no permissions is never
        // matched by it.
        if (permissionSets == null || info.requestedPermissions == null) {
            return false;
        }
        List whitelist = checkList.getTertiaryList();
        String installer;
        try {
            installer = pm.getInstallerPackageName(info.packageName);
        } catch (IllegalArgumentException e) {
            installer = null;
        }
        if (whitelist != null && installer != null && whitelist.contains(installer)) {
            return false;
        }
        List<String> requested = Arrays.asList(info.requestedPermissions);
        // Each entry is itself a list of permissions, and a package matches when it requests all
        // of one set; for example, set [A, B] matches requests [A, B, C] but not [A].
        for (Object set : permissionSets) {
            if (requested.containsAll((List) set)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the unwrapped Base64 of the SHA-256 of the certificate bytes, the form compared
     * against the secondary list, or null if hashing fails.
     */
    public static String digest(Signature signature) {
        try {
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
