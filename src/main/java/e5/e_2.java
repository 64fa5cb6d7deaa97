package e5;

/** Location settings response: a the result whose X holds the states. */
public class e_2 {
    public final Result a;

    public e_2(g_2 states) {
        a = new Result(states);
    }

    public static class Result {
        public final g_2 X;

        public Result(g_2 X) {
            this.X = X;
        }
    }
}
