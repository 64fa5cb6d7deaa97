package b7;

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
}
