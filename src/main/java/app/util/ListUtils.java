/*
 * Wraps an array as a fixed-size list backed by that array.
 */
package app.util;

import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static <T> List<T> asList(T[] elements) {
        return Arrays.asList(elements);
    }
}
