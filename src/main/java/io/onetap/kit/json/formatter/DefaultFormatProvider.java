/*
 * Maps schema format names to formatters and starts preloaded with uri, date, decimal and email.
 */
package io.onetap.kit.json.formatter;

import java.util.HashMap;

public class DefaultFormatProvider implements FormatProvider {
    private HashMap<String, JsonSchemaFormatter> formatters = new HashMap<>();

    public DefaultFormatProvider() {
        addFormat("uri", new UriFormatter());
        addFormat("date", new DateFormatter());
        addFormat("decimal", new DecimalFormatter());
        addFormat("email", new EmailFormatter());
    }

    /**
     * A name already present is replaced, so callers can override a default formatter.
     */
    public void addFormat(String name, JsonSchemaFormatter formatter) {
        this.formatters.put(name, formatter);
    }

    /**
     * Unknown names give null, which AbstractDeserialiser reports as JsonException.
     */
    @Override
    public JsonSchemaFormatter provideFormatter(String format) {
        return formatters.get(format);
    }
}
