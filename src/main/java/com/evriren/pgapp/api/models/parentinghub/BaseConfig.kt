package com.evriren.pgapp.api.models.parentinghub

/**
 * Subclasses must provide all three values as plain strings, each with its own getter and setter.
 * Declared as abstract properties so that Kotlin data classes can override them.
 */
abstract class BaseConfig {
    abstract var abTestName: String

    abstract var flowVariant: String

    abstract var version: String
}
