/*
 * Goes through the repository alone, with no screens. A member is signed up against the local
 * backend, the feed-poll survey is fetched, and its third answer is submitted. Then the answers
 * the backend kept and the submit response are both checked. Each repository call is awaited, so
 * the steps run in order.
 */
package com.evriren.pgapp.pgapplication.ui.survey;

import android.app.Application;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.survey.SubmitSurveyPollResponse;
import com.evriren.pgapp.api.models.survey.SubmitSurveyRequest;
import com.evriren.pgapp.api.models.survey.SurveyBE;
import com.evriren.pgapp.api.models.survey.SurveyRequest;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;

/**
 * Surveys: a poll is fetched, its answer is sent as the survey screens send it, the backend
 * stand-in keeps it, and the poll's results come back for the thank-you screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyAnswersTest {
    @Test
    @SuppressWarnings("unchecked")
    public void aPollAnswerIsKeptAndTheResultsComeBack() {
        Backend server = Backend.startDefault();
        server.reset();
        ApiTestGraph graph = new ApiTestGraph();
        SignUpResponse signUp = graph.signUpMember("anna@example.com", null);

        ApiResponse<SurveyBE> fetched = await(graph.repository.getSurvey(new SurveyRequest("pl-PL", "", "feed-poll")));
        SurveyBE.Survey poll = fetched.data.getSurvey();
        SurveyBE.Survey.Question question = poll.getQuestions().get(0);
        // The answer at index 2 is given as both the selected answer and its text, with the
        // question's id and title copied from the fetched poll.
        SubmitSurveyRequest.Question answer = new SubmitSurveyRequest.Question(2, question.getAnswers().get(2),
                question.getAnswers().get(2), question.getId(), question.getTitle());
        // Survey count, id and title are copied from the fetched poll, so the backend can file the
        // answer under that survey.
        SubmitSurveyRequest request = new SubmitSurveyRequest("pl-PL", Collections.singletonList(answer),
                poll.getSurveyCount(), poll.getSurveyId(), poll.getSurveyTitle());

        ApiResponse<SubmitSurveyPollResponse> sent = await(graph.repository.submitSurveyWithPoll(1, request));
        // The backend keeps answers per survey id, one entry per submission.
        List<JsonObject> kept = ((Map<String, List<JsonObject>>) server.state().extra.get("surveyAnswers")).get("feed-poll");
        assertEquals(1, kept.size());
        // The fetched poll's answer at index 2 reads Size 3, and that text is what was kept.
        assertEquals("Size 3", kept.get(0).getAsJsonArray("questions").get(0).getAsJsonObject().get("answer").getAsString());
        SubmitSurveyPollResponse.Poll.Question results = sent.data.getPoll().getQuestions().get(0);
        // Results are indexed like the answers: the one submission gives index 2 all of the votes
        // and marks it selected.
        assertEquals("100%", results.getAnswersPollPercentage().get(2));
        assertEquals(Boolean.TRUE, results.getSelectedAnswers().get(2));
    }
}
