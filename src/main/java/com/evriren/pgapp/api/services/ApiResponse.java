/*
 * Wraps the outcome of a Retrofit call as an immutable value holding a SUCCESS or ERROR status,
 * the payload or a parsed error, the HTTP code, the request URL and the raw error body. Callers
 * use success for good responses and the static factories for failures. error(Response) sorts a
 * failed Response in a fixed order: it checks codes 500 and 503 first, then reads the error body
 * and parses it through the shared Gson into ErrorResponse. It falls back to an unknown_error
 * result when the body is unreadable, unparsable or has no typed first error. ErrorResponse and
 * its nested Error mirror the server's error JSON and can also be built directly from a type.
 */
package com.evriren.pgapp.api.services;

import com.evriren.pgapp.common.logger.Logger;
import com.evriren.pgapp.common.utilities.GsonHolder;
import com.evriren.pgapp.common.utilities.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * This class encapsulates the result of the API service call.
 * <p>
 * The class holds all important data that needs to be handed to the calling code.
 *
 * @param <T> the type of data returned by the API service call
 */
@SuppressWarnings({"UnusedDeclaration", "unused"})
public class ApiResponse<T> {
    // networkError and sslError attach 404 and 525 without any server response, so httpCode does
    // not always hold a status the server actually sent.
    public static final int CODE_THROTTLED = 429;
    private static final int CODE_MAINTENANCE = 503;
    private static final int CODE_OVERLOAD = 500;
    private static final int CODE_TIMEOUT = 408;
    private static final int CODE_SSL_ERROR = 525;
    private static final int CODE_NETWORK_ERROR = 404;
    // -1 marks a result with no HTTP response at all, the same value getApiStatusCode reports for
    // a null httpCode.
    private static final int CODE_TECHNICAL_ERROR = -1;

    // Empty fallbacks used by the factory-built errors, so their endpoint and errorResponseString
    // are empty strings rather than null.
    public static final String DEFAULT_API_ENDPOINT = "";
    public static final String DEFAULT_API_RESPONSE = "";

    public static final int DEFAULT_API_STATUS_CODE = -1;

    // A null response gives a technical error with code -1, and 500 and 503 are recognised by code
    // alone before the body is read. For example, a 422 whose body is {"errors":[{"type":"x"}]}
    // yields ERROR with that parsed ErrorResponse, httpCode 422 and the raw body kept in
    // errorResponseString.
    public static <T> ApiResponse<T> error(final Response<?> response) {
        if (response == null) {
            return technicalError();
        }

        final String endpoint = getEndpoint(response);

        if (response.code() == CODE_OVERLOAD) {
            return overloadError(endpoint);
        }

        if (response.code() == CODE_MAINTENANCE) {
            return serverMaintenance(endpoint);
        }

        // Reading the body consumes it, so the string is kept once and reused both for parsing and
        // as errorResponseString.
        final String errorString = getErrorResponseString(response);

        try {
            // Gson returns null for an empty string, so a missing or unreadable body ends in the
            // technical-error branch. ErrorResponse has no no-argument constructor, so a JSON
            // object without an errors key leaves errors null; the checks below then throw, and
            // the catch turns that into a technical error as well.
            ErrorResponse errorResponse = GsonHolder.DEFAULT_GSON.fromJson(errorString, ErrorResponse.class);
            // if the error response does not contain any information, then it could happen that it's not a valid and well-formed
            // ErrorResponse string, if that's the case, then we will consider the error response 'null' and return a technical
            // error
            if (errorResponse != null && (hasAnErrorWithTypeAndData(errorResponse) || hasAnErrorWithType(errorResponse))) {
                // Both checks require the first error's type to be non-empty, and that alone
                // decides acceptance; the parsed object is kept whole, including any further
                // entries.
                return new ApiResponse<>(Status.ERROR, null, errorResponse,
                        response.code(), endpoint, errorString);
            } else {
                // A parsed body with no typed first error still keeps the real HTTP code and raw
                // body, but reports the type unknown_error.
                return technicalError(response.code(), endpoint, errorString);
            }
        } catch (Exception e) {
            Logger.errorException("NETWORK", e, "ApiResponse#error");
            // if an exception (JsonSyntaxException or JsonParseException) is detected we don't handle it for now other than
            // creating a TechnicalError since in any case at this point we are already in error, we just don't know what
            // exactly, but we at least try to log the exception
            return technicalError(response.code(), endpoint, errorString);
        }
    }

    // All fallback errors share the type unknown_error; only the code, URL and raw body differ
    // between them.
    private static <T> ApiResponse<T> technicalError(final Integer statusCode, final String endpoint,
                                                     final String errorResponseString) {
        return error("unknown_error", statusCode, endpoint, errorResponseString);
    }

    // For failures that have no Response at all: code -1, with an empty URL and an empty body.
    public static <T> ApiResponse<T> technicalError() {
        return technicalError(CODE_TECHNICAL_ERROR, "", "");
    }

    // Every factory-built error passes through here, so its ErrorResponse holds exactly one Error
    // with the given type, null data and an empty reason.
    private static <T> ApiResponse<T> error(final String type, final int statusCode, final String endpoint,
                                            final String errorResponseString) {
        return new ApiResponse<>(Status.ERROR, null, new ErrorResponse(type), statusCode, endpoint,
                errorResponseString);
    }

    // Set once in the constructor; data is null for errors, and errorResponse is null for
    // successes.
    public final Status status;
    public final T data;
    public final ErrorResponse errorResponse;
    // Boxed, so it may be null; read it through getApiStatusCode to get -1 instead.
    public final Integer httpCode;
    public final String endpoint;
    public final String errorResponseString;

    public ApiResponse(final Status _status, final T _data, final ErrorResponse errorResponse,
                       final Integer statusCode, final String endpoint, final String errorResponseString) {
        this.status = _status;
        this.data = _data;
        this.errorResponse = errorResponse;
        this.httpCode = statusCode;
        this.endpoint = endpoint;
        this.errorResponseString = errorResponseString;
    }

    // Null-checks every step from the Response to its request URL, so it returns an empty string
    // instead of throwing.
    public static String getEndpoint(final Response<?> response) {
        if (response != null && response.raw() != null && response.raw().request() != null
                && response.raw().request().url() != null) {
            return response.raw().request().url().toString();
        }

        return DEFAULT_API_ENDPOINT;
    }

    // Any failure, including a null errorBody or an I/O error while reading, yields an empty
    // string instead of propagating.
    private static String getErrorResponseString(final Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (Exception e) {
            return DEFAULT_API_RESPONSE;
        }
    }

    // checks whether the response contains at least one error with a 'type' attribute
    private static boolean hasAnErrorWithType(final ErrorResponse errorResponse) {
        // Looks at the first error only. An empty list gives false, while a null list throws,
        // which error(Response) catches.
        return errorResponse != null && (!errorResponse.getErrors().isEmpty() &&
                !StringUtils.isNullOrEmpty(ErrorResponse.Error.extractType(errorResponse.getErrors().get(0))));
    }

    // checks whether the response contains at least one error with a 'type' attribute and data
    private static boolean hasAnErrorWithTypeAndData(final ErrorResponse errorResponse) {
        // An empty-string data counts as present here; only null data makes this false.
        return hasAnErrorWithType(errorResponse) &&
                (ErrorResponse.Error.extractData(ErrorResponse.extractErrors(errorResponse).get(0)) != null);
    }


    // Not built from a Response, so the URL and body are empty and the code is the local 404
    // constant.
    public static <T> ApiResponse<T> networkError() {
        return error("network_error", CODE_NETWORK_ERROR, DEFAULT_API_ENDPOINT, DEFAULT_API_RESPONSE);
    }

    public static <T> ApiResponse<T> overloadError(final String endpoint) {
        return error("overload_max_hit", CODE_OVERLOAD, endpoint, DEFAULT_API_RESPONSE);
    }

    public static <T> ApiResponse<T> serverMaintenance(final String endpoint) {
        return error("server_maintenance", CODE_MAINTENANCE, endpoint, DEFAULT_API_RESPONSE);
    }

    public static <T> ApiResponse<T> sslError() {
        return error("ssl_error", CODE_SSL_ERROR, DEFAULT_API_ENDPOINT, DEFAULT_API_RESPONSE);
    }

    public static <T> ApiResponse<T> success(final T data, final Integer statusCode, final String endpoint) {
        return new ApiResponse<>(Status.SUCCESS, data, null, statusCode, endpoint, DEFAULT_API_RESPONSE);
    }

    // Its type is an empty string, so the 429 code is the only thing that identifies this result.
    public static <T> ApiResponse<T> throttled() {
        return error("", CODE_THROTTLED, DEFAULT_API_ENDPOINT, DEFAULT_API_RESPONSE);
    }

    public static <T> ApiResponse<T> timeoutError() {
        return error("timeout_error", CODE_TIMEOUT, DEFAULT_API_ENDPOINT, DEFAULT_API_RESPONSE);
    }

    // Maps a null httpCode to -1, so callers get a primitive without a null check.
    public int getApiStatusCode() {
        return httpCode == null ? DEFAULT_API_STATUS_CODE : httpCode;
    }

    public boolean isSuccessful() {
        return status == Status.SUCCESS;
    }

    public enum Status {
        SUCCESS,
        ERROR;
    }

    // Mirrors the server error JSON: a list under errors and an optional single object under
    // error. The single-type constructors put exactly one Error into a growable list.
    public static class ErrorResponse {
        @SerializedName("error")
        Error error;
        private List<Error> errors;

        public ErrorResponse(final String type) {
            this.errors = new ArrayList<>();
            this.errors.add(new Error(type, null, ""));
        }

        public ErrorResponse(final String type, final String data) {
            this.errors = new ArrayList<>();
            this.errors.add(new Error(type, data, ""));
        }

        public ErrorResponse(final List<Error> errors) {
            // Copies the argument into a fixed-size list, so later changes to the argument don't
            // show here and add or remove on the result throw; a null argument throws.
            this.errors = Arrays.asList(errors.toArray(new Error[0]));
        }

        /**
         * Gives ApiResponse's checks direct access to the list, which is null for a parsed body
         * that had no errors key.
         */
        static List<Error> extractErrors(final com.evriren.pgapp.api.services.ApiResponse.ErrorResponse errorResponse) {
            return errorResponse.errors;
        }

        /**
         * <b>network error</b>
         *
         * @return the new error.
         */
        public static Error networkError() {
            // Uses the type unknown_error, the same as technicalError below, rather than the
            // network_error type that ApiResponse.networkError sets.
            return new Error("unknown_error", null, "");
        }

        /**
         * single network error
         *
         * @return new single error
         */
        public static List<Error> singleNetworkError() {
            return Collections.singletonList(networkError());
        }

        /**
         * single technical error
         *
         * @return new single error
         */
        public static List<Error> singleTechnicalError() {
            return Collections.singletonList(technicalError());
        }

        /**
         * <b>technical error</b>
         *
         * @return the new error.
         */
        public static Error technicalError() {
            return new Error("unknown_error", null, "");
        }

        /**
         * Only set by JSON parsing under the key error or by setError; the constructors leave it
         * null.
         */
        public Error getError() {
            return error;
        }

        public List<Error> getErrors() {
            return errors;
        }

        public void setError(Error error) {
            this.error = error;
        }

        /**
         * One entry of the error JSON. Its fields are final, but Gson still fills them when
         * parsing, so remaining is non-zero only for parsed errors.
         */
        public static class Error implements Serializable {
            private final String type;
            private final String data;
            private final String reason;
            private final int remaining;
            @SerializedName("scannedCode")
            private final String scannedCode;

            /**
             * Gson uses this constructor when parsing, so fields absent from the JSON stay as
             * empty strings and 0 instead of null.
             */
            public Error() {
                this.type = "";
                this.data = "";
                this.reason = "";
                this.remaining = 0;
                this.scannedCode = "";
            }

            public Error(String type, String scannedCode) {
                this.type = type;
                this.data = "";
                this.reason = "";
                this.remaining = 0;
                this.scannedCode = scannedCode;
            }

            public Error(final String type, final String data, final String reason) {
                this.type = type;
                this.data = data;
                this.reason = reason;
                this.remaining = 0;
                this.scannedCode = "";
            }

            public Error(final String type, final String data, final String reason, final String scannedCode) {
                this.type = type;
                this.data = data;
                this.reason = reason;
                this.remaining = 0;
                this.scannedCode = scannedCode;
            }

            /**
             * Static accessors for ApiResponse's checks; they return the raw field, so data is
             * null for errors built by ErrorResponse(String).
             */
            static String extractData(com.evriren.pgapp.api.services.ApiResponse.ErrorResponse.Error errors) {
                return errors.data;
            }

            static String extractType(com.evriren.pgapp.api.services.ApiResponse.ErrorResponse.Error error) {
                return error.type;
            }

            public String getData() {
                return data;
            }

            public String getReason() {
                return reason;
            }

            public int getRemaining() {
                return remaining;
            }

            public String getScannedCode() {
                return scannedCode;
            }

            public String getType() {
                return type;
            }
        }
    }
}
