package t0;

/** An async function: value to future. */
public interface a_2 {
    s5.a_2 apply(Object value);
}
