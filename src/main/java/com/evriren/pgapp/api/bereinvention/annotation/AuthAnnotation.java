package com.evriren.pgapp.api.bereinvention.annotation;

import com.evriren.pgapp.api.bereinvention.endpoints.AuthEndpoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AuthAnnotation {
    /**
     * To know the end point of the Auth API call
     * */
    AuthEndpoint endpoint();
}
