package app.view;

import app.holder.ValueHolder;

/** A built ContentInfo, held in a ValueHolder. */
public class ContentInfoWrapper {
  public final ValueHolder holder;

  public ContentInfoWrapper(ValueHolder holder) {
    this.holder = holder;
  }
}
