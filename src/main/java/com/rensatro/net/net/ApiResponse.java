/*
 * Immutable result of a backend call: success flag, message and parsed data.
 */
package com.rensatro.net.net;

public class ApiResponse<T> {
    private final boolean success;
    private final String message;
    private final T data;

    /**
     * Package-private, so only the net package builds responses; NetApi leaves data null whenever
     * success is false.
     */
    ApiResponse(boolean success, String message, T data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
