/*
 * Assigns a QuestionnaireAnswerAdapter directly into a QuestionnaireFragment's
 * questionnaireAnswerAdapter field through one static method, checking neither argument.
 */
package com.evriren.pgapp.pgapplication.ui.diapersizetracker.questionnaire;

public abstract class QuestionnaireFragmentMembersInjector {
  public QuestionnaireFragmentMembersInjector() { }

  public static void injectAnswerAdapter(QuestionnaireFragment instance,
      QuestionnaireAnswerAdapter answerAdapter) {
    instance.questionnaireAnswerAdapter = answerAdapter;
  }
}
