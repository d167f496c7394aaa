package c.b.d.x;

import c.b.d.d;
import c.b.d.t.b_2;

import java.util.HashMap;

public class a_2 {
    public final b_2<c.b.d.o.e0.b_2> a;

    /**
     * Both constructor arguments are accepted; only the provider is kept, in field a.
     */
    public a_2(final d component,
            b_2<c.b.d.o.e0.b_2> provider) {
        new HashMap<>();
        this.a = provider;
    }
}
