package q7;

/** Key event reply holder: X the responder told whether the event was handled. */
public class x_2 {
    public final Object X;

    public x_2(Object X) {
        this.X = X;
    }
}
