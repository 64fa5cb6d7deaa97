// Stand-in for the Play services task API: only the members the app calls.
package m5;

public final class m_2 {
    public static final app.threads.MainThreadExecutor a = new app.threads.MainThreadExecutor();
}
