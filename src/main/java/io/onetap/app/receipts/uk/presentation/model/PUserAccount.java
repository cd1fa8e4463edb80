package io.onetap.app.receipts.uk.presentation.model;

/**
 * An account found in the sister tax app: its cross-app sign-in token and who it belongs to. NONE
 * stands for "no account" and has no token.
 */
public class PUserAccount {

    public static final PUserAccount NONE = new PUserAccount(null, null, null, null);

    private final String crossAppToken;
    private final String name;
    private final String email;
    private final String imageUrl;

    public PUserAccount(String crossAppToken, String name, String email, String imageUrl) {
        this.crossAppToken = crossAppToken;
        this.name = name;
        this.email = email;
        this.imageUrl = imageUrl;
    }

    public String getCrossAppToken() {
        return crossAppToken;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
