package app.locale;

import android.content.Context;
import java.util.Locale;

/** Looks strings up in the app's context, in another locale when asked. */
public class LocaleHelper {
  public final Context context;

  public LocaleHelper(Context context) {
    this.context = context;
  }

  /** "fr", "pt-BR" or "pt_BR". */
  public static Locale parseLocale(String code) {
    return Locale.forLanguageTag(code.replace('_', '-'));
  }
}
