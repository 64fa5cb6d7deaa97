package l8;

import android.view.View;

/** Tests a view. */
public interface b_2 {
    boolean c(View view);
}
