/*
 * Parses an invoice's submission source from lowercase text into a constant carrying a capitalised
 * display label; anything unrecognised, including null, becomes UNKNOWN.
 */
package io.onetap.kit.data.model;

/**
 * Submission method for an invoice.
 *
 * @see Invoice#getSubmissionMethod()
 */
public enum SubmissionMethod {
    EMAIL("Email"),
    IPHONE("iPhone"),
    IPAD("iPad"),
    ANDROID("Android"),
    UNKNOWN("Unknown");

    private String method;

    SubmissionMethod(String method) {
        this.method = method;
    }

    public static SubmissionMethod fromString(String s) {
        if (s == null) {
            return UNKNOWN;
        }
        // Input must be lowercase: "email" gives EMAIL, but the label "Email" falls to UNKNOWN, so
        // getMethod output does not parse back.
        switch (s) {
            case "email":
                return EMAIL;

            case "iphone":
                return IPHONE;

            case "ipad":
                return IPAD;

            case "android":
                return ANDROID;

            default:
                return UNKNOWN;
        }
    }

    public String getMethod() {
        return method;
    }
}
