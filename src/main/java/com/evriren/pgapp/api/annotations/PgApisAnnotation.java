package com.evriren.pgapp.api.annotations;

import com.evriren.pgapp.api.endpoints.PgAPisEndPoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the endpoint be read by reflection; only methods may carry it.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PgApisAnnotation {

    /**
     * To know the end point of the API call
     * */
    PgAPisEndPoint endpoint();
}
