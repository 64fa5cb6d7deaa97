// Stand-in for the Play services task API: only the members the app calls.
package m5;

public interface f_2 {
    void onFailure(Exception e);
}
