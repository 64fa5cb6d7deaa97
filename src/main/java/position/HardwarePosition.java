package position;

import app.bridge.HardwareFix;

/** A fix straight from the UWB chip. */
public final class HardwarePosition extends PositionUpdate {
  public final HardwareFix fix;

  public HardwarePosition(HardwareFix fix) {
    this.fix = fix;
  }
}
