/*
 * Declares a Dagger Android injector with a nested injector factory Builder.
 */
package com.evriren.pgapp.pgapplication.ui.quiz.di;

import dagger.android.AndroidInjector;

public interface QuizComponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
