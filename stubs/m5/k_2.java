// Stand-in for the Play services task API: only the members the app calls.
package m5;

public abstract class k_2 {
    public abstract boolean i();

    public abstract Object g();

    public abstract Exception f();

    public abstract k_2 a(java.util.concurrent.Executor executor, c_2 listener);

    public abstract k_2 h(java.util.concurrent.Executor executor, h_2 continuation);
}
