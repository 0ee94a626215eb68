package com.evriren.pgapp.api.bereinvention.annotation;

import com.evriren.pgapp.api.bereinvention.endpoints.CatalogueEndpoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets the endpoint be read by reflection; it can only be placed on methods.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CatalogueAnnotation {
    /**
     * To know the end point of the Catalogue API call
     * */
    CatalogueEndpoint endpoint();
}
