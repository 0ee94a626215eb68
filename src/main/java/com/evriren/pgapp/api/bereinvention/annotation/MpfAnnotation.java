package com.evriren.pgapp.api.bereinvention.annotation;

import com.evriren.pgapp.api.bereinvention.endpoints.MpfEndpoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MpfAnnotation {

    /**
     * To know the end point of the MPF API call
     * */
    MpfEndpoint endpoint();
}
