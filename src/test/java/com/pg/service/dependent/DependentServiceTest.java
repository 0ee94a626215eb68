package com.pg.service.dependent;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evriren.pgapp.api.ApiTestGraph;
import com.evriren.pgapp.api.models.Dependent;
import com.evriren.pgapp.api.models.Profile;
import com.evriren.pgapp.api.models.State;
import com.evriren.pgapp.api.responses.ProfileResponse;
import com.evriren.pgapp.api.responses.SignUpResponse;
import com.evriren.pgapp.api.services.ApiResponse;
import com.evriren.pgapp.pgapplication.translation.TranslationStore;
import com.evriren.pgapp.pgapplication.ui.profile.ProfileResult;
import com.evriren.pgapp.pgapplication.ui.profile.dependent.DependentGenderCodeResolver;
import com.evriren.pgapp.pgapplication.utilities.LiveDataTransformations;
import com.google.gson.JsonObject;
import com.pg.api.service.ProfileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.Backend;
import stubs.backend.Member;

import static com.evriren.pgapp.api.ApiTestGraph.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Babies: DependentService adds, edits and removes a baby by writing the member's whole list of
 * babies to the backend stand-in and reading it back. The profile calls go to the repository as
 * ProfileManager makes them (ProfileManager itself waits for PgApp's graph).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DependentServiceTest {
    /**
     * RepositoryProfiles reads this on each call, so it must be set before the service is used;
     * setUp assigns it before creating the service.
     */
    private ApiTestGraph graph;
    private Member member;
    private DependentService service;

    @Before
    public void setUp() {
        Backend server = Backend.startDefault();
        server.reset();
        graph = new ApiTestGraph();
        SignUpResponse signUp = graph.signUpMember("anna@example.com", null);
        // The backend's own record of the member, looked up by the id the sign-up answered; its
        // dependents list holds what the backend stored.
        member = server.state().members.get(signUp.getId());
        service = new DependentService(new RepositoryProfiles());
    }

    /** What ProfileManager asks of the repository: the profile read, and the profile written whole. */
    private final class RepositoryProfiles implements ProfileService {
        @Override
        public LiveData createProfile(Profile profile) {
            // Creating a profile goes out as a profile update for the pl-PL locale; only
            // updateProfile passes the GDPR flag on.
            return graph.repository.updateProfile(profile, "pl-PL");
        }

        @Override
        public LiveData getProfiles() {
            return graph.repository.updateUserConsent("pl-PL");
        }

        @Override
        public LiveData<ProfileResult> loadProfiles(boolean getDependents) {
            // getDependents is not used. The repository's profile read is mapped into a
            // ProfileResult whose success mirrors the response, and the profile is set only on
            // success, so a failed read yields a result without a profile.
            return LiveDataTransformations.map((LiveData<ApiResponse>) graph.repository.profile(), response -> {
                ProfileResult result = new ProfileResult();
                result.setSuccess(response.isSuccessful());
                if (response.isSuccessful()) {
                    result.setProfile(((ProfileResponse) response.data).getUser());
                }
                return result;
            });
        }

        @Override
        public void deleteProfile(Profile profile) {
        }

        @Override
        public LiveData updateProfile(Profile profile, boolean updateGdpr) {
            return graph.repository.updateProfile(profile, "pl-PL", updateGdpr);
        }
    }

    /**
     * Every baby is created as F, so giving the edit form the boy label is a gender change that
     * detectChanges reports and the backend stores as M.
     */
    private static Dependent baby(String name, String birthday) {
        Dependent baby = new Dependent();
        baby.setName(name);
        baby.setGender("F");
        baby.setBirthday(birthday);
        return baby;
    }

    /** Waits past the LOADING models for the answer of the write. */
    private static DependentModel settle(LiveData<DependentModel> call) {
        final DependentModel[] last = new DependentModel[1];
        call.observeForever(model -> last[0] = model);
        long end = System.currentTimeMillis() + 15000;
        // Idles the main looper until a model other than LOADING has arrived or 15 seconds pass;
        // after the deadline the last model is returned as it stands, possibly null or still
        // LOADING.
        while ((last[0] == null || last[0].getState() == State.LOADING) && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return last[0];
    }

    private List<Dependent> storedBabies() {
        // Reads the list back through the service and casts each post-call dependent to Dependent,
        // keeping the order of the answer.
        return settle(service.get()).getPostCallDependents().stream().map(d -> (Dependent) d)
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void aBabyIsAddedEditedAndRemovedOnTheBackend() {
        DependentModel added = settle(service.saveDependent(baby("Zosia", "2024-03-01"), new Profile()));
        assertEquals(State.SUCCEEDED, added.getState());
        assertEquals(1, member.dependents.size());
        JsonObject stored = member.dependents.get(0);
        assertEquals("Zosia", stored.get("name").getAsString());
        long id = stored.get("id").getAsLong();
        assertEquals(id, added.getPostCallDependent().getId());
        assertEquals(0, added.getPreCallDependents().size());

        settle(service.saveDependent(baby("Kuba", "2025-06-10"), new Profile()));
        // the edit form: a changed name, the gender picked by its label, the birthday left as it was
        TranslationStore translations = new TranslationStore(graph.context);
        // The resolver finds gender codes by their translated labels, so the boy's label must be
        // in the store for the edit form's Chłopiec to resolve to the M asserted below.
        translations.getTranslations().put("common_boy", "Chłopiec");
        DependentFormHelper form = new DependentFormHelper(new DependentGenderCodeResolver(translations));
        Dependent zosia = new Dependent(storedBabies().get(0));
        // A null birthday keeps Zosia's, which detectChanges confirms below and the backend shows
        // as 2024-03-01.
        Dependent renamed = form.buildUpdatedDependent(zosia, "Zofia", null, "Chłopiec");
        BabyEditedAnalyticsModel changes = form.detectChanges(zosia, renamed);
        assertTrue(changes.isNameUpdated() && changes.isGenderUpdated() && !changes.isBirthdayUpdated());
        DependentModel edited = settle(service.updateDependent(zosia, renamed, new Profile()));
        assertEquals(State.SUCCEEDED, edited.getState());
        assertEquals(zosia, edited.getPreCallDependent());
        // the edited baby keeps its id and goes to the end of the list
        assertEquals(2, member.dependents.size());
        assertEquals("Kuba", member.dependents.get(0).get("name").getAsString());
        assertEquals("Zofia", member.dependents.get(1).get("name").getAsString());
        assertEquals("M", member.dependents.get(1).get("gender").getAsString());
        assertEquals("2024-03-01", member.dependents.get(1).get("birthday").getAsString());
        assertEquals(id, member.dependents.get(1).get("id").getAsLong());

        // After the edit the list reads Kuba, Zofia, so index 1 removes the edited baby and leaves
        // Kuba alone.
        DependentModel removed = settle(service.removeDependent(storedBabies().get(1), new Profile()));
        assertEquals(State.SUCCEEDED, removed.getState());
        assertEquals(1, member.dependents.size());
        assertEquals("Kuba", member.dependents.get(0).get("name").getAsString());
        assertEquals(1, removed.getPostCallDependents().size());
    }

    @Test
    public void aBirthdayTheBackendRefusesFailsAndKeepsTheBabies() {
        settle(service.saveDependent(baby("Zosia", "2024-03-01"), new Profile()));
        // A birthday in the 10/06/2025 form, unlike the first save's yyyy-MM-dd, makes the backend
        // refuse the whole-list write, so Zosia stays the only baby.
        DependentModel refused = settle(service.saveDependent(baby("Kuba", "10/06/2025"), new Profile()));
        assertEquals(State.FAILED, refused.getState());
        assertEquals(1, member.dependents.size());
        assertNotEquals("Kuba", member.dependents.get(0).get("name").getAsString());
    }

    @Test
    public void babiesWithoutABirthdayAreNotListed() {
        Profile profile = new Profile();
        Dependent unborn = baby("Bez daty", "");
        profile.setDependents(java.util.Arrays.asList(unborn, baby("Zosia", "2024-03-01")));
        // The service's list is cast raw to Dependent; the baby with the blank birthday is dropped
        // and Zosia is left.
        List<Dependent> listed = (List) service.getDependentsWithBirthday(profile);
        assertEquals(1, listed.size());
        assertTrue(listed.get(0).getName().equals("Zosia"));
    }
}
