/*
 * Converts between strings and Uri: format uses Uri.parse, and unformat uses toString and maps
 * null to null.
 */
package io.onetap.kit.json.formatter;

import android.net.Uri;

import io.onetap.kit.json.JsonException;

public class UriFormatter implements JsonSchemaFormatter<String, Uri> {
    @Override
    public Uri format(String format, String jsonObject) {
        return Uri.parse(jsonObject);
    }

    @Override
    public String unformat(String format, Uri object) throws JsonException {
        return object == null ? null : object.toString();
    }
}
