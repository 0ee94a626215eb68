package com.evriren.pgapp.pgapplication.factory;

/**
 * Factory pattern used to create an {@link Object}.
 */
public interface ObjectFactory {

    /**
     * Generate an {@link Object}
     *
     * @return the created object.
     */
    Object create();
}
