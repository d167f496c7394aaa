package c.b.d.x;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

public class a_2 {
    public final Provider<InternalAuthProvider> a;

    /**
     * Both constructor arguments are accepted; only the provider is kept, in field a.
     */
    public a_2(final FirebaseApp component,
            Provider<InternalAuthProvider> provider) {
        new HashMap<>();
        this.a = provider;
    }
}
