/*
 * Pairs a state name with its code, is built through the nested Builder, and compares by value.
 * equals and hashCode both use name and code through Objects, so two PStates match only when both
 * fields match, with null equal to null.
 */
package io.onetap.app.receipts.uk.presentation.model;

import java.util.Objects;

public class PState {

    private String name;
    private String code;

    private PState(Builder builder) {
        this.setName(builder.name);
        this.setCode(builder.code);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A subclass instance never equals a PState, because the getClass comparison fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PState pState = (PState) o;
        return Objects.equals(name, pState.name) && Objects.equals(code, pState.code);
    }

    /**
     * Hashes the same two fields that equals compares. Because both fields have public setters,
     * changing one after the object is placed in a HashSet or used as a HashMap key leaves it
     * under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, code);
    }

    public static final class Builder {
        private String name;
        private String code;

        public Builder() {
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public PState build() {
            return new PState(this);
        }

        public Builder name(String val) {
            name = val;
            return this;
        }
    }
}
