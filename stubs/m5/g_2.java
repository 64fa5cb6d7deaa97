// Stand-in for the Play services task API: only the members the app calls.
package m5;

public interface g_2 {
    void a(Object result);
}
