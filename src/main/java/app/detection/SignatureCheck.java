/*
 * Checks the running app's own signing and installation details and folds them into one
 * DeviceStatus. execute reaches runAllChecks through runSignatureCheck, which times it and passes
 * the status to the inherited applyResult. Signatures from the GET_SIGNATURES lookup are counted
 * and compared with configured Base64 digests, and the package name is checked against an allowed
 * list. Three installer-related probes run together, and SigningInfo data is verified last.
 * Failing probes record events or statuses with details, and two intermediate outcomes are saved
 * as flags.
 */
package app.detection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;
import android.util.Pair;

import com.zallador.talsec_security.security.runner.ThreatListener;
import com.zallador.talsec_security.security.runner.RunnerConfig;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import app.certificate.ReportSender;
import app.errors.CodedCauseException;
import app.prefs.BitFlagStore;
import app.security.DeviceStatus;
import app.security.check.ScanConfig;
import app.textcodec.TextCodec;

public final class SignatureCheck extends AbstractCheckRunner {

    public final ScanConfig config;
    public final RunnerConfig certConfig;

    public SignatureCheck(ReportSender reportSender, BitFlagStore prefs, ThreatListener listener, ScanConfig config, RunnerConfig certificateConfig) {
        super(reportSender, prefs, listener);
        this.config = config;
        this.certConfig = certificateConfig;
    }

    private DeviceStatus runAllChecks(Context context) {
        boolean placeholderTriggered = checkPlaceholder(context);

        saveInitialResult(placeholderTriggered);

        Signature[] signatures = getSignaturesOrEmpty(context);
        boolean signatureCountTriggered = checkSignatureCount(signatures);
        saveSecondaryResult(signatureCountTriggered);

        // The non-short-circuit | makes checkPackageName run, and log, even when the signature
        // count already triggered. The same holds for all three installer probes below.
        boolean packageTriggered = signatureCountTriggered |
                checkPackageName(context, context.getPackageName());

        boolean installerTriggered = checkInstallerPackage(context) |
                checkAltInstaller(context) | checkStoreInfo();

        Boolean integrityPassed = checkSignaturesSafely(context);

        // Each slot is true when that group passed. For example, a single trusted signature and an
        // allowed package give true first, while any installer probe firing makes the second slot
        // false.
        return new DeviceStatus(!packageTriggered, !installerTriggered, integrityPassed);
    }

    /**
     * The cast assumes the factory type yields X509 certificates. Both callers wrap this call in a
     * catch of Exception, so a parse failure becomes a logged message rather than an escaping
     * error.
     */
    public static X509Certificate parseCertificate(Signature signature) throws CertificateException {
        CertificateFactory certificateFactory = CertificateFactory.getInstance(TextCodec.decode("BBC3832F"));
        return (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
    }

    /**
     * A missing algorithm is rethrown as CodedCauseException with code -8884. The callers either
     * pass it on or turn it into a false result.
     */
    public static byte[] computeDigest(byte[] bytes) throws CodedCauseException {
        try {
            return MessageDigest.getInstance(TextCodec.decode("B0BEF23BA3FB80")).digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new CodedCauseException(-8884, TextCodec.decode("A684C179E3EEC1D2E4CA4236E0E572B74050A93B1FEC6631E9"), e);
        }
    }

    /**
     * SigningInfo and GET_SIGNING_CERTIFICATES exist from Android API level 28. With several
     * signers, every content signer must be trusted. With one signer the certificate history is
     * used and a single trusted entry is enough, so a past certificate in the history can satisfy
     * the check. Empty lists and hashing failures record a status and return false, and a mismatch
     * also reports the hashes and certificates.
     */
    public final boolean verifySigners(Context context) throws PackageManager.NameNotFoundException {
        int flag = PackageManager.GET_SIGNING_CERTIFICATES;
        PackageInfo packageInfo = getOwnPackageInfo(context, flag);
        SigningInfo signingInfo = packageInfo.signingInfo;
        Signature[] signatures;
        List<String> hashes;

        if (signingInfo.hasMultipleSigners()) {
            signatures = signingInfo.getApkContentsSigners();
            if (signatures == null || signatures.length == 0) {
                addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), TextCodec.decodeUnpacked(TextCodec.unpack("B698D274FDAB96CEE2865573FCF668BA5F5BEE760EE16639B7C3D3694DB763088684C038")));
                return false;
            }
            try {
                hashes = computeHashes(signatures);
            } catch (CodedCauseException e) {
                addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), e.getMessage());
                return false;
            }
            boolean okay = allHashesTrusted(hashes);
            if (!okay) reportSignatures(signatures, hashes);
            return okay;
        } else {
            signatures = signingInfo.getSigningCertificateHistory();
            if (signatures == null || signatures.length == 0) {
                addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), TextCodec.decodeUnpacked(TextCodec.unpack("B698D274FDAB96CEE2865573FCF668BA5F5BEE781EFF6639A1C6D5284ABB240E8A85C779E3B798")));
                return false;
            }
            try {
                hashes = computeHashes(signatures);
            } catch (CodedCauseException e) {
                addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), e.getMessage());
                return false;
            }
            boolean okay = anyHashTrusted(hashes);
            if (!okay) reportSignatures(signatures, hashes);
            return okay;
        }
    }

    /**
     * Fires whenever the config carries an app id and logs that id. A null id means no finding.
     */
    public final boolean checkStoreInfo() {
        String appId = certConfig.getAppId();
        if (appId != null) {
            String message = TextCodec.decode("9092D85FFFBAD3DDFFCF536FCBEB6CAF5B51A37208E876");
            addEvent(message, appId);
            return true;
        }
        return false;
    }

    /**
     * A lookup failure propagates from here; getSignaturesOrEmpty turns it into an empty array.
     */
    public final Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        int flag = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = getOwnPackageInfo(context, flag);
        return packageInfo.signatures;
    }

    public final boolean isTrustedSignature(Signature signature) {
        try {
            return isTrustedHash(signature);
        } catch (CodedCauseException e) {
            addEvent(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), e.getMessage());

            return false;
        }
    }

    /**
     * A non-null result from the native helper, given the allowed names, counts as a finding and
     * is logged. null means nothing was found.
     */
    public final boolean checkInstallerPackage(Context context) {
        String originalPackage = NativesBridge.collectHashes(context, config.getAllowed());
        if (originalPackage != null) {
            String p = TextCodec.decode("8A98D079E3BCD3D9F9F64675E3E566BA675FA37E35EC6639B1CA");
            addEvent(p, originalPackage);
            return true;
        }
        return false;
    }

    public void runSignatureCheck(Context context) {
        super.applyResult(runTimed(() -> runAllChecks(context)));
    }

    public final boolean checkPlaceholder(Context context) {
        return false;
    }

    /**
     * Any non-null pair is a finding. Its first element is logged only when present, and it is
     * cast to String.
     */
    public final boolean checkAltInstaller(Context context) {
        Pair pair = NativesBridge.collectPairs(context,
                config.getTargets());
        if (pair != null) {
            String message = TextCodec.decode("8B97C05FFFB8D7D6E4C2747FEFEA60AB5C4CAB5F12EA7723B3E1D73D57A861");
            if (pair.first != null) addEvent(message, (String) pair.first);

            return true;
        }
        return false;
    }

    public final Boolean checkSignaturesSafely(Context context) {
        try {
            return verifySigners(context);
        } catch (PackageManager.NameNotFoundException e) {
            addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), e.getMessage());
            return Boolean.FALSE;
        }
    }

    /**
     * Hashes keep the order of the signatures, and the first hashing failure aborts the whole
     * list. An empty array gives an empty list, which verifySigners never reaches because it
     * returns early on empty input.
     */
    public final List<String> computeHashes(Signature[] signatures) throws CodedCauseException {
        List<String> hashes = new ArrayList<>();
        for (Signature signature : signatures) {
            hashes.add(hashSignature(signature));
        }
        return hashes;
    }

    /**
     * Example: hashes [A, B] with targets [B] give true here, since one match suffices.
     * allHashesTrusted returns false for the same input.
     */
    public final boolean anyHashTrusted(List<String> hashes) {
        for (String h : hashes) {
            for (String t : config.getTargets()) {
                if (h.equals(t)) return true;
            }
        }
        return false;
    }

    public final boolean isTrustedHash(Signature signature) throws CodedCauseException {
        String h = hashSignature(signature);
        for (String t : config.getTargets()) {
            if (t.equals(h)) return true;
        }
        return false;
    }

    /**
     * An empty array makes checkSignatureCount log a finding and return true, so a failed lookup
     * counts as a triggered check.
     */
    public final Signature[] getSignaturesOrEmpty(Context context) {
        try {
            return getSignatures(context);
        } catch (PackageManager.NameNotFoundException e) {
            return new Signature[0];
        }
    }

    public final PackageInfo getOwnPackageInfo(Context context, int flag) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        return pm.getPackageInfo(packageName, flag);
    }

    /**
     * NO_WRAP keeps the Base64 text on one line, so it can be compared with the configured targets
     * by exact string equality.
     */
    public final String hashSignature(Signature signature) throws CodedCauseException {
        byte[] digest = computeDigest(signature.toByteArray());
        String encoded = Base64.encodeToString(digest, Base64.NO_WRAP);
        com.zallador.talsec_security.security.api.b.a(digest);
        return encoded;
    }

    /**
     * The hash list is added before any certificate is parsed. If one parse fails, the hashes are
     * still recorded, the certificate list is dropped and the error message is stored as a status.
     */
    public final void reportSignatures(Signature[] signatures, List<String> hashes) {
        try {
            String key = TextCodec.decode("8A98C577FDA7D2E9E4C14977FCF173BA6D57A97E08F95E39B4DB");
            addEventList(key, hashes);
            ArrayList<X509Certificate> certs = new ArrayList<>();
            for (Signature signature : signatures) {
                certs.add(parseCertificate(signature));
            }

            String message = TextCodec.decodeUnpacked(TextCodec.unpack("8A98C577FDA7D2F9E8D4537FEEED62BE5D5B87751DE25E39B4DB"));
            addStatusList(message, certs);
        } catch (Exception ex) {
            addStatus(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), ex.getMessage());
        }
    }

    /**
     * Returns false as soon as the name equals an allowed entry. An empty allowed list makes every
     * name a finding, logged with the context's own package name.
     */
    public final boolean checkPackageName(Context context, String packageName) {
        for (String allowed : config.getAllowed()) {
            if (allowed.equals(packageName)) return false;
        }
        addEvent(
                TextCodec.decode("8A98D079E3BCD3D9F9F64675E3E566BA675FA37E"),
                context.getPackageName()
        );
        return true;
    }

    /**
     * Each hash needs its own match among the targets; the inner break only stops scanning targets
     * for that hash. An empty list returns true, though verifySigners rejects empty input first.
     */
    public final boolean allHashesTrusted(List<String> hashes) {
        for (String h : hashes) {
            boolean found = false;
            for (String t : config.getTargets()) {
                if (h.equals(t)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /**
     * Zero signatures and more than one signature are both findings. For exactly one, an untrusted
     * signature logs its hash and parsed certificate. If hashing already failed in
     * isTrustedSignature, the second hash attempt here fails too and the catch logs that message
     * instead. Only a single trusted signature returns false.
     */
    public final boolean checkSignatureCount(Signature[] signatures) {
        if (signatures.length == 0) {
            addEvent(
                    TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"),
                    TextCodec.decodeUnpacked(TextCodec.unpack("B698D274FDAB96CEE2865573FCF668BA5F5BEE6812EA7C31B3DAC42C10"))
            );
            return true;
        } else if (signatures.length == 1) {
            if (!isTrustedSignature(signatures[0])) {
                try {
                    String h = TextCodec.decode("8B97C05FFFB8D7D6E4C2747FEFEA60AB5C4CAB5F12EA7723B3");
                    addEvent(h, hashSignature(signatures[0]));
                    h = TextCodec.decodeUnpacked(TextCodec.unpack("8093C162F8A8DFD9ECD2425FE6E26E"));
                    X509Certificate cert = parseCertificate(signatures[0]);
                    addCertificate(h, cert);
                } catch (Exception ex) {
                    addEvent(TextCodec.decode("8286C35FFFBAD3DDFFCF536FCBEC64BC427BBC6914FF"), ex.getMessage());
                }
                return true;
            }
            return false;
        } else {
            addEvent(
                    TextCodec.decode("8B97C05BE4A2C2D3FDCA4245E1E36FBE5D4BBC7E08"),
                    TextCodec.decodeUnpacked(TextCodec.unpack("9784C673"))
            );
            return true;
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void execute(Context context) {
        runSignatureCheck(context);
    }
}
