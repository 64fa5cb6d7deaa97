/*
 * Immutable value for one notification channel that compares and hashes on all three fields.
 */
package app.bridge;

/** Một kênh thông báo: id, tên hiển thị và mức quan trọng. */
public final class Channel {
  public final String id;
  public final String name;
  public final int importance;

  public Channel(String id, String name, int importance) {
    this.id = id;
    this.name = name;
    this.importance = importance;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Channel)) return false;
    Channel other = (Channel) o;
    // All three fields must match. id and name must be non-null, because equals is called on them
    // directly.
    return id.equals(other.id) && name.equals(other.name) && importance == other.importance;
  }

  @Override
  public int hashCode() {
    // Expands to id*961 + name*31 + importance. Every term comes from a field that equals
    // compares, so equal channels get equal hashes.
    return Integer.hashCode(importance) + (name.hashCode() + id.hashCode() * 31) * 31;
  }

  @Override
  public String toString() {
    return "Channel(id=" + id + ", name=" + name + ", importance=" + importance + ")";
  }
}
