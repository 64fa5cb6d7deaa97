/*
 * Collects a flow of position updates, turns each into a small map keyed by "t", and passes it
 * with this collector's kind number to Coordinator.emitPosition. Position fixes become "pos" maps
 * with a kind string and magnitude values, plus azimuth and elevation except for imprecise fixes.
 * Init, fail and fallback updates carry only "t", plus a reason for fail and fallback. Any other
 * update type throws, so a new subtype needs its own branch here. The method does not suspend and
 * returns Unit once the payload is handed on.
 */
package app.bridge;

import java.util.Collections;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import measure.Measure;
import position.DriftingPosition;
import position.FailPosition;
import position.FallbackPosition;
import position.HardwarePosition;
import position.ImprecisePosition;
import position.InitPosition;
import position.PositionUpdate;
import position.PrecisePosition;

/**
 * Chuyển mỗi sự kiện vị trí thành một map ({@code t}: init/fail/fallback/pos, kèm kind/m/az/el
 * hoặc reason) rồi đẩy qua {@link Coordinator#emitPosition}.
 */
public final class PositionEventSink implements FlowCollector<Object> {
  /**
   * Coordinator that receives every payload.
   */
  public final Coordinator owner;

  /**
   * Passed unchanged to emitPosition with every payload.
   */
  public final int kind;

  public PositionEventSink(Coordinator owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final Object emit(Object update, Continuation<? super Unit> $completion) {
    // Unchecked cast: an element that is not a PositionUpdate raises ClassCastException before any
    // branch runs.
    final PositionUpdate value = (PositionUpdate) update;
    final Map<String, Object> payload;
    if (value instanceof HardwarePosition) {
      // A hardware fix may lack any of its three measures, so each is null-checked and sent as
      // null when absent. For example, magnitude 2.5 with no elevation gives m=2.5 and el=null.
      final HardwareFix f = ((HardwarePosition) value).fix;
      payload =
          MapsKt.mapOf(
              new Pair<String, Object>("t", "pos"),
              new Pair<String, Object>("kind", "hw"),
              new Pair<String, Object>(
                  "m", f.magnitude != null ? Double.valueOf(((Measure) f.magnitude).value) : null),
              new Pair<String, Object>(
                  "az", f.azimuth != null ? Double.valueOf(((Measure) f.azimuth).value) : null),
              new Pair<String, Object>(
                  "el", f.elevation != null ? Double.valueOf(((Measure) f.elevation).value) : null));
    } else if (value instanceof PrecisePosition) {
      final PrecisePosition f = (PrecisePosition) value;
      // Magnitude and azimuth are read without a null check, so precise and drifting fixes must
      // carry both. Only elevation is optional.
      payload =
          MapsKt.mapOf(
              new Pair<String, Object>("t", "pos"),
              new Pair<String, Object>("kind", "precise"),
              new Pair<String, Object>("m", Double.valueOf(f.magnitude.value)),
              new Pair<String, Object>("az", Double.valueOf(f.azimuth.value)),
              new Pair<String, Object>(
                  "el", f.elevation != null ? Double.valueOf(f.elevation.value) : null));
    } else if (value instanceof DriftingPosition) {
      final DriftingPosition f = (DriftingPosition) value;
      payload =
          MapsKt.mapOf(
              new Pair<String, Object>("t", "pos"),
              new Pair<String, Object>("kind", "drifting"),
              new Pair<String, Object>("m", Double.valueOf(f.magnitude.value)),
              new Pair<String, Object>("az", Double.valueOf(f.azimuth.value)),
              new Pair<String, Object>(
                  "el", f.elevation != null ? Double.valueOf(f.elevation.value) : null));
    } else if (value instanceof ImprecisePosition) {
      final ImprecisePosition f = (ImprecisePosition) value;
      // Imprecise fixes send magnitude and reason, with no az or el keys at all.
      payload =
          MapsKt.mapOf(
              new Pair<String, Object>("t", "pos"),
              new Pair<String, Object>("kind", "imprecise"),
              new Pair<String, Object>("m", Double.valueOf(f.magnitude.value)),
              new Pair<String, Object>("reason", f.reason));
    } else if (value instanceof InitPosition) {
      // An immutable map with a single entry, {t=init}.
      payload = Collections.singletonMap("t", "init");
    } else if (value instanceof FailPosition) {
      payload = MapsKt.mapOf(
          new Pair<String, Object>("t", "fail"), new Pair<String, Object>("reason", ((FailPosition) value).reason));
    } else if (value instanceof FallbackPosition) {
      payload = MapsKt.mapOf(
          new Pair<String, Object>("t", "fallback"),
          new Pair<String, Object>("reason", ((FallbackPosition) value).reason));
    } else {
      // Acts as an exhaustive match: an unknown subtype fails loudly instead of being dropped
      // without a trace.
      throw new NoWhenBranchMatchedException();
    }
    // Reached only after exactly one branch has built the payload.
    Coordinator.emitPosition(owner, kind, payload);
    return Unit.INSTANCE;
  }
}
