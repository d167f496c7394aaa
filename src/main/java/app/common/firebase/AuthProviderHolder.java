package app.common.firebase;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

/**
 * Keeps only the auth provider it was built with; callers read the field directly.
 */
public class AuthProviderHolder {
    /**
     * Set once in the constructor and never replaced.
     */
    public final Provider<InternalAuthProvider> authProvider;

    /**
     * Both constructor arguments are accepted; only the provider is kept, in field authProvider.
     */
    public AuthProviderHolder(final FirebaseApp component,
            Provider<InternalAuthProvider> provider) {
        new HashMap<>();
        this.authProvider = provider;
    }
}
