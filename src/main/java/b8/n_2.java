package b8;

import a8.r_2;
import app.keepalive.oa_2;

/** A method call handler under the short names. */
public interface n_2 {
  void u(oa_2 call, r_2 result);
}
