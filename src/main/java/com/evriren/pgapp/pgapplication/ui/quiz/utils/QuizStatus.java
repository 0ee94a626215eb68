/*
 * Lists four quiz states; $ENTRIES caches them as a Kotlin EnumEntries list built from values().
 */
package com.evriren.pgapp.pgapplication.ui.quiz.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuizStatus {
    UNANSWERED,
    ANSWERED,
    RESULT,
    FINISHED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
