package com.evriren.pgapp.pgapplication.ui.survey;

/**
 * Declares no members of its own; nor does its nested Builder.
 */
public interface SurveyResultFragmentSubcomponent extends dagger.android.b {
    interface Builder extends dagger.android.b.a {
    }
}
