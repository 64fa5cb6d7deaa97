// Stand-in for the Play services task API: only the members the app calls.
package m5;

public interface h_2 {
    Object then(k_2 task);
}
