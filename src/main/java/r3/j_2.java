package r3;

import java.util.List;

/** Request body: a the batched log requests (encoded through the encoder config). */
public class j_2 {
    public final List<Object> a;

    public j_2(List<Object> a) {
        this.a = a;
    }
}
