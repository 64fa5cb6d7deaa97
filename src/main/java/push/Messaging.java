package push;

import app.handlers.MultiCallbackDispatcher;
import java.util.function.Supplier;

/** Messaging: the installations (Installations), newTokenTask() a fresh token task from the token source. */
public class Messaging {
    public final Object installations;
    private final Supplier<m5.k_2> tokenSource;

    public Messaging(Object installations, Supplier<m5.k_2> tokenSource) {
        this.installations = installations;
        this.tokenSource = tokenSource;
    }

    public m5.k_2 newTokenTask() {
        return tokenSource.get();
    }

    /** The push token, asked again once with a fresh FID when the cached one is already used. */
    public m5.k_2 getToken() {
        return newTokenTask().h(m5.m_2.a, new MultiCallbackDispatcher(0, this));
    }
}
