/*
 * Static helpers that each put one analytics property into an EventPropertyMap and return that
 * same map, so calls can be chained. withBabyAge writes the key baby_age_in_month and
 * withScreenName writes screen_name.
 */
package com.evriren.pgapp.pgapplication.ui.parentinghub.parentingtwo.analytics;

import com.pg.analytics.EventPropertyMap;

public abstract class ParentingAnalyticsExtensionsKt {

    /**
     * The age is written exactly as given, as a String; no conversion happens here.
     */
    public static final EventPropertyMap withBabyAge(EventPropertyMap eventPropertyMap, String age){
        return putBabyAge(eventPropertyMap, age);
    }

    public static final EventPropertyMap withScreenName(EventPropertyMap eventPropertyMap, String screenName) {
        return putScreenName(eventPropertyMap, screenName);
    }

    private static final EventPropertyMap putBabyAge(EventPropertyMap properties, String age) {
        properties.put("baby_age_in_month", age);
        return properties;
    }

    private static final EventPropertyMap putScreenName(EventPropertyMap properties, String screenName) {
        properties.put("screen_name", screenName);
        return properties;
    }
}
