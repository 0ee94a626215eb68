package stubs.backend;

/**
 * Thrown by a handler to answer with the backend's error body:
 * {"errors":[{"type": type, "data": data, "reason": reason}]} and the given HTTP status.
 */
public class ApiError extends RuntimeException {
    final int status;
    final String type;
    final String data;
    final String reason;
    /** Scans left in a limit's window, for limit errors; null otherwise. */
    Integer remaining;

    public ApiError(int status, String type) {
        this(status, type, null, null);
    }

    public ApiError(int status, String type, String data, String reason) {
        super(type);
        this.status = status;
        this.type = type;
        this.data = data;
        this.reason = reason;
    }

    public static ApiError badRequest(String type) {
        return new ApiError(400, type);
    }

    public static ApiError notFound(String type) {
        return new ApiError(404, type);
    }
}
