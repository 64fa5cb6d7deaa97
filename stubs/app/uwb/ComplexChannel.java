// Stand-in for Play services' Nearby UWB API (no registry serves it): only the members the app calls.
package app.uwb;

public final class ComplexChannel {
  public final int channel;
  public final int preambleIndex;

  public ComplexChannel(int channel, int preambleIndex) {
    this.channel = channel;
    this.preambleIndex = preambleIndex;
  }
}
