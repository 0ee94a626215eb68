package com.evriren.pgapp.app.di.annotations.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom scope annotation for dependency injection.
 * <p>
 * The {@link ApplicationScoped} annotation is used to mark components that are scoped to the lifecycle of the application.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScoped {
}
