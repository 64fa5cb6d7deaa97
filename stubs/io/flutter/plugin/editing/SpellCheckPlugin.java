// Stand-in for Flutter engine's spell check plugin (the engine is in no registry): only the members the app calls.
package io.flutter.plugin.editing;

import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import app.platform.MethodResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** Asks the system spell checker about a text; answers a list of {startIndex, endIndex, suggestions}. */
public class SpellCheckPlugin implements SpellCheckerSession.SpellCheckerSessionListener {
  public final TextServicesManager textServicesManager;
  private MethodResult pending;

  public SpellCheckPlugin(TextServicesManager textServicesManager) {
    this.textServicesManager = textServicesManager;
  }

  public void initiateSpellCheck(String locale, String text, MethodResult result) {
    if (pending != null) {
      result.error("error", "Previous spell check request still pending.", null);
      return;
    }
    // Unlike Flutter's plugin, which keeps one spell checker session once it has made it, this
    // stub opens a new session for every check and never closes it.
    SpellCheckerSession session = textServicesManager == null ? null
        : textServicesManager.newSpellCheckerSession(null, Locale.forLanguageTag(locale), this, true);
    if (session == null) {
      // No spell checker service on this device: nothing is flagged.
      result.success(new ArrayList<>());
      return;
    }
    pending = result;
    session.getSentenceSuggestions(new TextInfo[] {new TextInfo(text)}, 5);
  }

  @Override
  public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
    ArrayList<HashMap<String, Object>> spans = new ArrayList<>();
    SentenceSuggestionsInfo info = results.length > 0 ? results[0] : null;
    for (int i = 0; info != null && i < info.getSuggestionsCount(); i++) {
      SuggestionsInfo suggestions = info.getSuggestionsInfoAt(i);
      if (suggestions.getSuggestionsCount() <= 0) continue;
      ArrayList<String> words = new ArrayList<>();
      for (int j = 0; j < suggestions.getSuggestionsCount(); j++) words.add(suggestions.getSuggestionAt(j));
      HashMap<String, Object> span = new HashMap<>();
      span.put("startIndex", info.getOffsetAt(i));
      span.put("endIndex", info.getOffsetAt(i) + info.getLengthAt(i) - 1);
      span.put("suggestions", words);
      spans.add(span);
    }
    MethodResult result = pending;
    pending = null;
    result.success(spans);
  }

  @Override
  public void onGetSuggestions(SuggestionsInfo[] results) {}
}
