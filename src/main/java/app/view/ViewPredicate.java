package app.view;

import android.view.View;

/** Tests a view. */
public interface ViewPredicate {
    boolean test(View view);
}
