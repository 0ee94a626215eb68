/*
 * Lists the backend modules and the path prefix each one maps to, exposing them in declaration
 * order through getEntries().
 */
package com.evriren.pgapp.api.bereinvention;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Module {
    CATALOGUE("/catalogue"), MPF("/mpf"), AUTH("/auth"), PARENTING("/parenting"),
     /**
      * ALWAYS_ON_SCAN maps to /api rather than a prefix named after the module.
      */
     DONATION("/donation"), ALWAYS_ON_SCAN("/api");

    private static final EnumEntries<Module> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String module;

    Module(String module) {
        this.module = module;
    }

    public static EnumEntries<Module> getEntries() {
        return ENTRIES;
    }

    public String getModule() {
        return module;
    }
}
