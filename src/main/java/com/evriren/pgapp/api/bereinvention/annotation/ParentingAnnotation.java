package com.evriren.pgapp.api.bereinvention.annotation;

import com.evriren.pgapp.api.bereinvention.endpoints.ParentingEndpoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ParentingAnnotation {
    /**
     * To know the end point of the Parenting API call
     * */
    ParentingEndpoint endpoint();
}
