/*
 * Keeps session fields and gates reading the token on two flags.
 */
package app.sdk;

import app.AppContextHolder;
import app.tasks.FeatureToggle;

public final class TokenHolder {

    public static TokenHolder instance;

    public String appId;
    public String userId;
    public String token;

    public boolean loggedIn;

    public long expiresAt;

    public final String getToken() {

        // Checks enabled first, so isEnabled() is skipped when it is false; if either check fails,
        // the method returns null.
        if (AppContextHolder.enabled.get()) {

            if (FeatureToggle.isEnabled()) {
                return token;
            }
        }
        return null;
    }
}
