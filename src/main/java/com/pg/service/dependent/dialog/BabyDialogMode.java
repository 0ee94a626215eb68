package com.pg.service.dependent.dialog;

/**
 * The modes a baby dialog is opened in; DependentFormHelper.createDialogModel carries the mode into
 * BabyDialogConfig.mode, and the dialog hands it to ChildBirthdayPicker as its picker type.
 * ChildBirthdayPicker takes only DEFAULT_MODE (a birthday or a due date) and ALTERNATE_MODE (a
 * birthday only); every other mode leaves the picker as it was.
 */
public final class BabyDialogMode {
    public static final String DEFAULT_MODE = "DEFAULT";
    public static final String ALTERNATE_MODE = "BORN";

    public static final String DEFAULT = DEFAULT_MODE;
    public static final String DEPENDENT = "DEPENDENT";

    /** A baby that is born: the birthday can't lie in the future. */
    public static final String BORN = ALTERNATE_MODE;
    /** An expected baby: the date is its due date. */
    public static final String UNBORN = "UNBORN";
    public static final String EXPECTING = UNBORN;

    public static final String ADD = "ADD";
    public static final String EDIT = "EDIT";
    public static final String PARENTING = "PARENTING";
    public static final String APP_EDIT_MODE = "APP_EDIT";

    private BabyDialogMode() {
    }
}
