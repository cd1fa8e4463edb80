/*
 * Writes one Serializable object into a byte array with ObjectOutputStream.
 */
package io.onetap.kit.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialisation to bytes; ApiError.fromBites reads them back.
 */
public final class SerializerUtils {

    private SerializerUtils() {
    }

    public static byte[] toBytes(Serializable object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered block data, which is why the bytes are taken
        // only after the try block.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            // A non-serializable nested field raises NotSerializableException, an IOException,
            // which surfaces here unchecked.
            throw new IllegalArgumentException("Cannot serialise " + object, e);
        }
        return bytes.toByteArray();
    }
}
