package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for deeplinkdispatch's BaseRegistry (com.airbnb:deeplinkdispatch, not served by Maven
 * Central). The match index is text here: one entry a line, "uri-template<TAB>activity class". A
 * template matches a URI with the same scheme, host and path segments, where a segment "{name}"
 * matches any segment and hands it on as the extra "name".
 */
public abstract class BaseRegistry {
    private final List<String[]> entries = new ArrayList<>();

    public BaseRegistry(byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        for (String line : new String(matchIndex, StandardCharsets.UTF_8).split("\n")) {
            String[] entry = line.split("\t");
            if (entry.length == 2 && !entry[0].isEmpty()) {
                entries.add(entry);
            }
        }
    }

    /** The target class name and the path parameters of the first entry that matches, or null. */
    Map.Entry<String, Map<String, String>> match(Uri uri) {
        for (String[] entry : entries) {
            Uri template = Uri.parse(entry[0]);
            List<String> want = template.getPathSegments();
            List<String> have = uri.getPathSegments();
            if (!template.getScheme().equalsIgnoreCase(String.valueOf(uri.getScheme()))
                    || !template.getHost().equalsIgnoreCase(String.valueOf(uri.getHost()))
                    || want.size() != have.size()) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean matches = true;
            for (int i = 0; i < want.size() && matches; i++) {
                String segment = want.get(i);
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), have.get(i));
                } else {
                    matches = segment.equals(have.get(i));
                }
            }
            if (matches) {
                return new java.util.AbstractMap.SimpleEntry<>(entry[1], params);
            }
        }
        return null;
    }
}
