/*
 * Carries only the order id, read through getId; nothing in the class sets it.
 */
package com.evriren.pgapp.api.models;

import java.io.Serializable;

/**
 * The order a redemption created.
 */
public class Order implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    public String getId() {
        return id;
    }
}
