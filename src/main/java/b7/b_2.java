package b7;

import app.handlers2.MultiCallbackDispatcher;
import java.util.function.Supplier;

/** Messaging: Z the installations (i6.e_2), j() a fresh token task from the token source. */
public class b_2 {
    public final Object Z;
    private final Supplier<m5.k_2> tokenSource;

    public b_2(Object Z, Supplier<m5.k_2> tokenSource) {
        this.Z = Z;
        this.tokenSource = tokenSource;
    }

    public m5.k_2 j() {
        return tokenSource.get();
    }

    /** The push token, asked again once with a fresh FID when the cached one is already used. */
    public m5.k_2 getToken() {
        return j().h(m5.m_2.a, new MultiCallbackDispatcher(0, this));
    }
}
