/*
 * Represents a country by name and code, built with the nested Builder and compared by value on
 * both fields.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Objects;

public class PCountry {

    private String code;
    private String name;

    public PCountry(Builder builder) {
        setName(builder.name);
        setCode(builder.code);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Equal only when both name and code match, with null matching null. Two countries with code
     * "GB" but different names are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PCountry pCountry = (PCountry) o;
        return Objects.equals(name, pCountry.name) &&
            Objects.equals(code, pCountry.code);
    }

    /**
     * Derived from the same two fields as equals. Changing either through a setter after the
     * object is stored in a hash collection hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, code);
    }

    public void setCode(String val) {
        this.code = val;
    }

    public void setName(String val) {
        this.name = val;
    }

    public static final class Builder {
        private String name;
        private String code;

        public Builder() {
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public PCountry build() {
            return new PCountry(this);
        }
    }
}
