package m9;

import c0.v2_2;

/** A job: c cancels it, F runs the handler's `g` with the failure cause (or null) on completion. */
public interface l1_2 {
    void c(Throwable cause);

    Object F(v2_2 handler);
}
