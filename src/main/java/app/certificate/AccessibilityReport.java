/*
 * Builds a report that extends the shared report body with the package names of enabled
 * accessibility services. The static helper asks the AccessibilityManager system service for
 * enabled services of every feedback type and reduces them to a set of package names. The
 * constructor stores a set supplied by the caller, and buildReport adds that set as a JSON array
 * under accessibilityKey after the base fields. A null set leaves the key out entirely, while an
 * empty set writes an empty array.
 */
package app.certificate;

import static app.textcodec.TextCodec.decodeString;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.security.check.RuntimeState;
import com.zallador.talsec_security.security.runner.RunnerSession;

public class AccessibilityReport extends BaseReport {

    public static final String accessibilityKey =
            decodeString("8295D073E2BDDFD8E4CA4E62F1C571AF5A");

    public final Set<String> accessibilityPackages;


    public AccessibilityReport(
            RuntimeState runtimeState,
            RunnerSession session,
            JsonFieldCollector recordFields,
            Set<String> accessibilityServices,
            String monitoredProcesses,
            boolean hasAppIdentifier) {
        super(runtimeState, session, recordFields, monitoredProcesses, hasAppIdentifier);
        accessibilityPackages = accessibilityServices;
    }


    public static Set<String> getEnabledServicePackages(Context mContext) {

        AccessibilityManager am = (AccessibilityManager) mContext.getSystemService(
                decodeString("8295D073E2BDDFD8E4CA4E62F1"));

        // A missing manager gives an empty set rather than null, so a report built from it writes
        // an empty array instead of omitting the key.
        if (am == null) return new HashSet<>();

        List<AccessibilityServiceInfo> serviceInfos = am
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        if (serviceInfos == null || serviceInfos.isEmpty())
            return new HashSet<>();

        // Duplicates collapse, so three services from two packages give a set of size two.
        Set<String> packageNames = new HashSet<>(serviceInfos.size());
        for (AccessibilityServiceInfo accessibilityServiceInfo : serviceInfos) {
            packageNames.add(accessibilityServiceInfo .getResolveInfo().serviceInfo.applicationInfo.packageName);
        }
        return packageNames;
    }

    @Override
    public JSONObject buildReport() throws JSONException {
        JSONObject rv = super.buildReport();
        if (accessibilityPackages != null) {
            JSONArray enabledServices = new JSONArray();
            // The array follows the set's iteration order, which for a HashSet is unspecified.
            for (var service : accessibilityPackages) {
                enabledServices.put(service);
            }
            rv.put(accessibilityKey, enabledServices);
        }
        return rv;
    }
}
