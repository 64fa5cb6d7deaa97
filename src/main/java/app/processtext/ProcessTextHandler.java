package app.processtext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.channel.Reply;
import java.util.HashMap;
import java.util.Map;

/** The text actions (ACTION_PROCESS_TEXT activities) offered for selected text. */
public class ProcessTextHandler {
  public final Activity activity;
  private final Map<String, ResolveInfo> actions = new HashMap<>();
  private final Map<Integer, Reply> pending = new HashMap<>();

  public ProcessTextHandler(Activity activity) {
    this.activity = activity;
  }

  /** Answers activity name -> label of each activity that processes plain text. */
  public Map<String, String> queryTextActions() {
    Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
    PackageManager pm = activity.getPackageManager();
    Map<String, String> labels = new HashMap<>();
    actions.clear();
    for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)) {
      actions.put(info.activityInfo.name, info);
      labels.put(info.activityInfo.name, String.valueOf(info.loadLabel(pm)));
    }
    return labels;
  }

  /** Opens the action's activity with the text; the processed text comes back as its result. */
  public void processTextAction(String id, String text, boolean readOnly, Reply result) {
    ResolveInfo info = actions.get(id);
    if (info == null) {
      result.error("error", "Text processing activity not found", null);
      return;
    }
    Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT)
        .setClassName(info.activityInfo.packageName, info.activityInfo.name)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly);
    int requestCode = id.hashCode() & 0xffff;
    pending.put(requestCode, result);
    activity.startActivityForResult(intent, requestCode);
  }

  /** The action's answer: the processed text, or null when cancelled. */
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    Reply result = pending.remove(requestCode);
    if (result == null) return false;
    result.success(resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(Intent.EXTRA_PROCESS_TEXT) : null);
    return true;
  }
}
