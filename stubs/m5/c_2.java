// Stand-in for the Play services task API: only the members the app calls.
package m5;

public interface c_2 {
    void onComplete(k_2 task);
}
