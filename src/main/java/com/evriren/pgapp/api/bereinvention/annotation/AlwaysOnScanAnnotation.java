package com.evriren.pgapp.api.bereinvention.annotation;

import com.evriren.pgapp.api.bereinvention.endpoints.AlwaysOnScanEndpoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlwaysOnScanAnnotation {
    /**
     * To know the end point of the Always On Scan API call
     * */
    AlwaysOnScanEndpoint endpoint();
}
