package stub;

/**
 * An error answer of the backend stand-in: HTTP status plus the ErrorCode wire code, sent as
 * {"errors":{"status","message","code"}}.
 */
final class ApiError extends RuntimeException {

    final int status;
    final String code;

    ApiError(int status, String code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** INVALID_PARAMETERS. */
    static ApiError invalid(String message) {
        return new ApiError(400, "307", message);
    }
}
