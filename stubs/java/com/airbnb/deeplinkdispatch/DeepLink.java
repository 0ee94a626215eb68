package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for deeplinkdispatch's @DeepLink (com.airbnb:deeplinkdispatch, not served by Maven
 * Central): the URI templates an activity opens for. Their entries in the registry
 * (a BaseRegistry subclass) are what BaseDeepLinkDelegate dispatches by.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DeepLink {
    /** Intent extra set to true on every intent that a deep link started. */
    String IS_DEEP_LINK = "is_deep_link_flag";
    /** Intent extra holding the deep link URI. */
    String URI = "deep_link_uri";

    String[] value();
}
