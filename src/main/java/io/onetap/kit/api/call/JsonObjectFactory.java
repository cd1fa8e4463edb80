/*
 * Converts request and response bodies between HTTP and the kit's JsonObject and JsonArray types.
 * Each body is optionally wrapped or unwrapped under a key named by the Request or Response
 * annotation on the service method. Retrofit asks the factory for a converter per method; the
 * factory finds the annotation and hands it to the converter. The request converter serialises the
 * body once into bytes, while the response converter reads the whole text, parses it and picks the
 * keyed child. Response parse problems surface as an ApiError of type SERVER that holds the raw
 * body.
 */
package io.onetap.kit.api.call;

import io.onetap.kit.api.annotation.Request;
import io.onetap.kit.api.annotation.Response;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonObjectFactory<T> extends Converter.Factory {
    public static Converter.Factory create() {
        return new JsonObjectFactory<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<JsonObject, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterCastables,
            Annotation[] methodCastables,
            Retrofit retrofit
    ) {
        // Only the first Request annotation counts; null when absent, which the request body
        // treats as unwrapped.
        Request annotation = null;

        for (Annotation methodCastable : methodCastables) {
            if (methodCastable instanceof Request) {
                annotation = (Request) methodCastable;
                break;
            }
        }

        return new RequestBodyConverter<>(annotation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<ResponseBody, T> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        Response annotation = null;

        for (Annotation annotation1 : annotations) {
            if (annotation1 instanceof Response) {
                annotation = (Response) annotation1;
                break;
            }
        }

        // The declared type is cast to a Class so that convert can compare it by identity against
        // JsonObject and JsonArray.
        return new ResponseBodyConverter(
                annotation,
                (Class<T>) type
        );
    }

    public static final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        public Request annotation;

        public RequestBodyConverter(Request annotation) {
            this.annotation = annotation;
        }

        @Override
        public RequestBody convert(T body) throws IOException {
            return new JsonRequestBody<T>(annotation, body);
        }
    }

    public static final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public Response annotation;
        public Class<T> type;

        public ResponseBodyConverter(Response annotation, Class<T> type) {
            this.annotation = annotation;
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T convert(ResponseBody body) throws IOException {
            // The body is closed right after reading and before any parsing, so a parse error
            // cannot leave it open.
            String rawString = body.source().readUtf8();
            body.close();

            // Dispatch is by exact class; any other type, subclasses included, fails with an
            // IOException.
            if (type == JsonObject.class) {
                return (T) parseJsonObject(rawString);
            }

            if (type == JsonArray.class) {
                return (T) parseJsonArray(rawString);
            }

            throw new IOException(
                    String.format(
                            "%s is not a supported type by %s",
                            type,
                            ResponseBodyConverter.class
                    )
            );
        }

        /**
         * Without a key, the whole text must be a JSON array; with key "items", the body
         * {"items":[1,2]} is parsed as an object and [1,2] is returned.
         */
        public JsonArray parseJsonArray(String rawString) {
            try {
                if (annotation == null || "[unassigned]".equals(annotation.content())) {
                    return new JsonArray(rawString);
                }

                JsonObject object = new JsonObject(rawString);

                // A missing key is treated as a SERVER error that carries the raw body.
                if (!object.has(annotation.content())) {
                    ApiError error = new ApiError(String.format(
                            "Expecting json data with `key` %s but got %s",
                            annotation.content(),
                            rawString
                    ));
                    error.setResponseBody(rawString);
                    error.setType(ApiError.Type.SERVER);
                    throw error;
                }

                return object.getJsonArray(annotation.content());
            } catch (JsonException e) {
                ApiError error = new ApiError(
                        String.format(
                                "Failed to parse %s as JsonArray",
                                rawString
                        ),
                        e
                );
                error.setResponseBody(rawString);
                error.setType(ApiError.Type.SERVER);
                throw error;
            } catch (ApiError error) {
                throw error;
            } catch (Throwable error) {
                ApiError apiError = new ApiError(
                        String.format(
                                "Unknown error handling %s:",
                                rawString
                        ),
                        error
                );
                apiError.setResponseBody(rawString);
                apiError.setType(ApiError.Type.SERVER);
                throw apiError;
            }
        }

        /**
         * Same rules as parseJsonArray, except the text is always parsed as an object first,
         * whether or not a key is set.
         */
        public JsonObject parseJsonObject(String rawString) {
            try {
                JsonObject object = new JsonObject(rawString);
                if (annotation == null || "[unassigned]".equals(annotation.content())) {
                    return object;
                }

                if (!object.has(annotation.content())) {
                    ApiError error = new ApiError(String.format(
                            "Expecting json data with `key` %s but got %s",
                            annotation.content(),
                            rawString
                    ));
                    error.setResponseBody(rawString);
                    error.setType(ApiError.Type.SERVER);
                    throw error;
                }

                return object.getJsonObject(annotation.content());
            } catch (JsonException e) {
                ApiError error = new ApiError(
                        String.format(
                                "Failed to parse %s as JsonObject",
                                rawString
                        ),
                        e
                );
                error.setResponseBody(rawString);
                error.setType(ApiError.Type.SERVER);
                throw error;
            } catch (ApiError error) {
                throw error;
            } catch (Throwable error) {
                ApiError apiError = new ApiError(
                        String.format(
                                "Unknown error handling %s:",
                                rawString
                        ),
                        error
                );
                apiError.setResponseBody(rawString);
                apiError.setType(ApiError.Type.SERVER);
                throw apiError;
            }
        }
    }

    /**
     * The bytes are computed once in the constructor, so contentLength and writeTo always agree
     * and the body can be written more than once.
     */
    public static final class JsonRequestBody<T> extends RequestBody {
        public Request annotation;
        public byte[] bytes;
        public T body;

        @Override
        public MediaType contentType() {
            // A keyed wrapper always produces a JSON object, so it is sent as JSON whatever the
            // body's own type.
            if (annotation != null
                    && !annotation.content().equals("[unassigned]")
            ) {
                return MediaType.parse("application/json");
            }

            if (body instanceof JsonObject
                    || body instanceof JsonArray
            ) {
                return MediaType.parse("application/json");
            }

            // Any other body, such as a string, is sent as its toString text.
            return MediaType.parse("text/plain");
        }

        public JsonRequestBody(Request annotation, T body) throws IOException {
            this.annotation = annotation;
            this.body = body;

            // With content "user" and body b, the bytes are the UTF-8 text of {"user": b}; without
            // a key, the body's own toString is used.
            if (annotation != null
                    && !annotation.content().equals("[unassigned]")
            ) {
                JsonObject object = new JsonObject();

                try {
                    object.put(annotation.content(), body);
                    bytes = object.toString().getBytes("UTF-8");
                } catch (JsonException e) {
                    // JSON failures are raised as IOException, the type that Converter.convert
                    // declares.
                    throw new IOException("Error preparing json request", e);
                }
            } else {
                bytes = body.toString().getBytes("UTF-8");
            }
        }

        @Override
        public long contentLength() throws IOException {
            return bytes.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            sink.write(bytes);
        }
    }
}
