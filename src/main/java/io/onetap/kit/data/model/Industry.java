/*
 * Maps each onboarding industry choice to its lowercase wire string; fromString turns a received
 * string back into a constant and toString gives the string to send, so the two round-trip for
 * every constant, OTHER included.
 */
package io.onetap.kit.data.model;

/**
 * Represents the industries that the user can select during onboarding.
 */
public enum Industry {

    TAXI("taxi"),
    UBER("uber"),
    HAILO("hailo"),
    ADDISON("addison"),
    CONSTRUCTION("construction"),
    PROFESSIONAL_SERVICES("professional_services"),
    ADMINISTRATIVE("administrative"),
    RETAIL("retail"),
    WHOLESALE("wholesale"),
    HEALTH("health"),
    ICT("ict"),
    TRANSPORT("transport"),
    EDUCATION("education"),
    ARTS("arts"),
    MANUFACTURING("manufacturing"),
    AGRICULTURE("agriculture"),
    FINANCE("finance"),
    REAL_ESTATE("real_estate"),
    HOSPITALITY("hospitality"),
    MINING("mining"),
    ENERGY("energy"),
    OTHER("other");

    private String value;

    Industry(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive: "Taxi" does not match "taxi".
     */
    public static Industry fromString(String value) {
        switch (value) {
            // Each case string must equal the matching constructor argument or the round trip
            // breaks; a new constant also needs a case here, or it parses as OTHER.
            case "taxi":
                return TAXI;
            case "uber":
                return UBER;
            case "hailo":
                return HAILO;
            case "addison":
                return ADDISON;
            case "construction":
                return CONSTRUCTION;
            case "professional_services":
                return PROFESSIONAL_SERVICES;
            case "administrative":
                return ADMINISTRATIVE;
            case "retail":
                return RETAIL;
            case "wholesale":
                return WHOLESALE;
            case "health":
                return HEALTH;
            case "ict":
                return ICT;
            case "transport":
                return TRANSPORT;
            case "education":
                return EDUCATION;
            case "arts":
                return ARTS;
            case "manufacturing":
                return MANUFACTURING;
            case "agriculture":
                return AGRICULTURE;
            case "finance":
                return FINANCE;
            case "real_estate":
                return REAL_ESTATE;
            case "hospitality":
                return HOSPITALITY;
            case "mining":
                return MINING;
            case "energy":
                return ENERGY;
            // Any unrecognised string falls back to OTHER rather than null, and "other" itself
            // lands here too; e.g. "plumbing" gives OTHER. A null argument still throws
            // NullPointerException from the switch.
            default:
                return OTHER;
        }
    }

    /**
     * Returns the wire string, not the constant name: PROFESSIONAL_SERVICES prints as
     * "professional_services".
     */
    @Override
    public String toString() {
        return value;
    }
}
