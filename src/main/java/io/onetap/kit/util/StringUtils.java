/*
 * Joins strings with a separator placed only between them.
 */
package io.onetap.kit.util;

import java.util.List;

public class StringUtils {

    public static String join(List<String> parts, String separator) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Example: a, b, c with ", " gives "a, b, c"; an empty list gives "", and a null part is
        // appended as "null".
        for (String part : parts) {
            if (!first) {
                builder.append(separator);
            }
            first = false;
            builder.append(part);
        }
        return builder.toString();
    }
}
