/*
 * Three modes of the email screen, each holding a fixed string that getValue returns: login,
 * register and changeEmail; entries lists them in declaration order.
 */
package com.evriren.pgapp.pgapplication.ui.changeemailaddress;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChangeEmailMode {
    LOGIN("login"),
    REGISTER("register"),
    CHANGE_EMAIL("changeEmail");

    private static final EnumEntries<ChangeEmailMode> entries = EnumEntriesKt.enumEntries(values());

    private final String value;

    private ChangeEmailMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
