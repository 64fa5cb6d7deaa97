package measure;

/** One ranging measure (distance in metres or angle in degrees). */
public final class Measure {
  public final double value;

  public Measure(double value) {
    this.value = value;
  }
}
