package app.keepalive;

import java.util.Arrays;
import java.util.List;
import p8.StringList;

public final class PermissionGroups {
  public static List<String> of(String... names) {
    return Arrays.asList(names);
  }

  public static StringList builder() {
    return new StringList();
  }

  public static StringList build(StringList names) {
    return names;
  }
}
