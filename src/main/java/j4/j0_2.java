package j4;

/** Told whether a key event was handled. */
public interface j0_2 {
    void c(boolean handled);
}
