/*
 * Checks how ApiResponse.error turns a failed Retrofit response into an error object, and how
 * PgRepository.processError names exceptions thrown before any response arrives. The helpers
 * failed and type build a JSON error response from a status and a body, and read back the first
 * error's type. With them, each assertion reads as status and body in, type out. A typed error
 * keeps its type, data and status. A 500 or 503 status gets its own type. A body with no type, or
 * one that isn't JSON, gets unknown_error, and a null response reports status -1.
 */
package com.evriren.pgapp.api.repositories;

import com.evriren.pgapp.api.services.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * How failed calls become ApiResponse errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiErrorMappingTest {

    /**
     * Retrofit's Response.error rejects a status below 400, so every case here uses an error
     * status.
     */
    private static Response<Object> failed(int code, String body) {
        return Response.error(code, ResponseBody.create(body, MediaType.get("application/json")));
    }

    /**
     * Reads only the first error, so each case must produce at least one error; an absent list
     * fails with an exception rather than an assertion.
     */
    private static String type(ApiResponse<?> response) {
        return response.errorResponse.getErrors().get(0).getType();
    }

    @Test
    public void errorBodiesKeepTheirTypeAndCode() {
        // A 409 whose body names email_address_in_use keeps that type, its data "x" and the status
        // 409 unchanged.
        ApiResponse<?> response = ApiResponse.error(failed(409, "{\"errors\":[{\"type\":\"email_address_in_use\",\"data\":\"x\"}]}"));
        assertFalse(response.isSuccessful());
        assertEquals("email_address_in_use", type(response));
        assertEquals("x", response.errorResponse.getErrors().get(0).getData());
        assertEquals(409, response.getApiStatusCode());
    }

    @Test
    public void overloadMaintenanceAndUnreadableBodiesGetTheirOwnTypes() {
        // The body "{}" names no errors, so the type comes from the status alone: 500 becomes
        // overload_max_hit and 503 becomes server_maintenance.
        assertEquals("overload_max_hit", type(ApiResponse.error(failed(500, "{}"))));
        assertEquals("server_maintenance", type(ApiResponse.error(failed(503, "{}"))));
        // An error entry without a type falls back to unknown_error, but the 400 status is still
        // reported.
        ApiResponse<?> noType = ApiResponse.error(failed(400, "{\"errors\":[{\"data\":\"x\"}]}"));
        assertEquals("unknown_error", type(noType));
        assertEquals(400, noType.getApiStatusCode());
        assertEquals("unknown_error", type(ApiResponse.error(failed(502, "not json"))));
        // Without a response there is no HTTP status, and getApiStatusCode reports -1.
        assertEquals(-1, ApiResponse.error(null).getApiStatusCode());
    }

    @Test
    public void transportFailuresAreNamed() {
        // Exceptions thrown before any response map by class: an unknown host becomes
        // network_error, a socket timeout becomes timeout_error, and any other exception becomes
        // unknown_error.
        assertEquals("network_error", type(PgRepository.processError(new UnknownHostException())));
        assertEquals("timeout_error", type(PgRepository.processError(new SocketTimeoutException())));
        assertEquals("unknown_error", type(PgRepository.processError(new IllegalStateException())));
    }
}
