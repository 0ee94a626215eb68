/*
 * Enum with the single constant INSTANCE, which Java creates only once per class loader.
 */
package com.evriren.pgapp.pgapplication.utilities;

public enum SingletonInstance {

    INSTANCE

}
