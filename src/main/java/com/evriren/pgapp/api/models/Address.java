package com.evriren.pgapp.api.models;

import java.io.Serializable;

/**
 * The member's postal address as the profile carries it.
 */
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;
}
