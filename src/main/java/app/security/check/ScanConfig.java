package app.security.check;

import android.content.Context;

import com.zallador.talsec_security.security.runner.RunnerConfig;

/**
 * The configured lists the signature and installer checks compare the app against.
 */
public class ScanConfig {
    public final RunnerConfig.RuleSet rules;
    public final String sessionId;

    public ScanConfig(RunnerConfig.RuleSet rules, String installer) {
        this.rules = rules;
        this.sessionId = installer;
    }

    /** Trusted signing certificate digests. */
    public String[] getTargets() {
        return rules.getSignatures();
    }

    /** Package names the app may run under. */
    public String[] getAllowed() {
        return rules.getAllowedPaths();
    }

    /** Further installers whose installs are accepted. */
    public String[] getIgnoredTargets() {
        return rules.getBlockedPaths();
    }

    /** The package that installed the app, or null. */
    public String getSessionId() {
        return sessionId;
    }

    public static String installerOf(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
