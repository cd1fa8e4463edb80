/*
 * Runtime exception carrying an error category, an error key, JSON metadata and, where known, the
 * HTTP status and raw body. Instances come from the constructors, from a server error body through
 * fromResponse, or from Java-serialized bytes through fromBites. Setters then fill in the fields
 * that the failing path knows. Until a path overrides them, the field defaults mark the error as
 * an internal kit failure.
 */
package io.onetap.kit.api.call;

import androidx.annotation.Nullable;

import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ApiError extends RuntimeException
{
    /**
     * Each category has an int code so that it can be stored as a number and restored with
     * fromInt.
     */
    public enum Type {
        UNAUTHENTICATED(1),
        CLIENT(2),
        SERVER(3),
        NETWORK(4),
        INTERNAL(0);

        public int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Unknown numbers fall back to INTERNAL, so fromInt(0) and fromInt(9) both give INTERNAL.
         */
        public static Type fromInt(int value) {
            switch (value) {
                case 1:
                    return UNAUTHENTICATED;

                case 2:
                    return CLIENT;

                case 3:
                    return SERVER;

                case 4:
                    return NETWORK;

                default:
                    return INTERNAL;
            }
        }

        public int getValue() {
            return code;
        }
    }

    /**
     * Known key strings, including the default _INTERNAL_KIT_ERROR and the INTERNAL_SERVER_ERROR
     * and _MALFORMED_SERVER_RESPONSE keys that fromResponse assigns itself.
     */
    public interface Key
    {
        String ROUTE_NOT_FOUND = "ROUTE_NOT_FOUND";
        String NOT_FOUND = "NOT_FOUND";
        String FORBIDDEN = "FORBIDDEN";
        String TOKEN_INVALID = "TOKEN_INVALID";
        String TOKEN_EXPIRED = "TOKEN_EXPIRED";
        String VALIDATION_FAILED = "VALIDATION_FAILED";
        String INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
        String _INTERNAL_KIT_ERROR = "_INTERNAL_KIT_ERROR";
        String _NETWORK_ERROR = "_NETWORK_ERROR";
        String _MALFORMED_SERVER_RESPONSE="_MALFORMED_SERVER_RESPONSE";
        String DUPLICATE_RECEIPT_UPLOAD="DUPLICATE_RECEIPT_UPLOAD";
        String DUPLICATE_INVOICE_UPLOAD="DUPLICATE_INVOICE_UPLOAD";
    }


    //The kind of error
    public Type type = Type.INTERNAL;
    //Error key
    public String key = Key._INTERNAL_KIT_ERROR;
    /**
     * Kept as a JSON string; with the "{}" default, getMetadata returns an empty object when no
     * metadata was set.
     */
    public String metadata="{}";

    //The raw server response, if it can be obtained
    public String responseBody;
    //The response code, if it can be obtained
    public int responseCode;



    public ApiError(String message) {
        super(message);
    }

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Reads one Java-serialized ApiError; any failure, including bytes that hold another class,
     * returns a new ApiError wrapping the cause instead of throwing.
     */
    public static ApiError fromBites(byte[] bites) {
        ByteArrayInputStream bis = new ByteArrayInputStream(bites);
        ObjectInput in = null;

        try {
            in = new ObjectInputStream(bis);
            return (ApiError) in.readObject();
        } catch (Exception e) {
            return new ApiError("Failed to Create error from Bytes", e);
        } finally {
            // Both streams are closed whatever happened, and close errors are ignored because the
            // result is already decided.
            try {
                bis.close();
            } catch (IOException ignored) {
            }

            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Parses the error body as JSON in one of two shapes. {"error":{"message":m,"key":k}} gives
     * message m, key k and the metadata field; {"error":"text"} gives that text with key
     * INTERNAL_SERVER_ERROR. For example, a 422 with
     * {"error":{"message":"Bad","key":"VALIDATION_FAILED"}} and type CLIENT gives key
     * VALIDATION_FAILED, type CLIENT and responseCode 422.
     */
    public static ApiError fromResponse(Response<?> response, Type type) {
        String serverResponse = "";
        ResponseBody errorBody = response.errorBody();
        try {
            serverResponse = errorBody.source().readUtf8();
            JsonObject object = new JsonObject(serverResponse);
            ApiError err = null;
            if (object.optJsonObject("error") != null) {
                JsonObject errorObject = object.getJsonObject("error");
                String message = errorObject.getString("message");
                err = new ApiError(message);
                err.setMetadata(errorObject.optString("metadata"));
                err.setKey(errorObject.getString("key"));
            } else if (object.optString("error") != null) {
                String message = object.getString("error");
                err = new ApiError(message);
                err.setKey(Key.INTERNAL_SERVER_ERROR);
            }

            // Type and status are applied only when a known shape matched; otherwise the error
            // keeps the INTERNAL defaults.
            if (err != null) {
                err.setType(type);
                err.setResponseCode(response.code());
            } else {
                err = new ApiError("Unknown error");
            }

            return err;

        } catch (IOException e) {
            // A read failure keeps the default type and key.
            return new ApiError("Failed to read body to UTF8 string", e);
        } catch (JsonException e) {
            // An unparseable body keeps the caller's type but gets key _MALFORMED_SERVER_RESPONSE,
            // with the raw text in the message.
            ApiError error = new ApiError(
                    String.format("Failed to convert response %s to JsonObject",
                            serverResponse
                    ), e);

            error.setType(type);
            error.setKey(Key._MALFORMED_SERVER_RESPONSE);

            return error;
        }
    }

    public String getKey() {
        return key;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Type getType() {
        return type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setType(Type type) {
        this.type = type;
    }
    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /**
     * Parses the metadata string on every call; a parse failure prints the stack trace and returns
     * null.
     */
    @Nullable
    public JsonObject getMetadata() {
        try {
            return new JsonObject(metadata);
        } catch (JsonException e) {
            e.printStackTrace();
            return null;
        }
    }
}
