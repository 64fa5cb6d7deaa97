/*
 * Maps each ARCore TrackingFailureReason ordinal to a fixed case number from 1 to 5 for switch
 * statements; the ordinal of any other reason stays 0.
 */
package app.ranging;

import com.google.ar.core.TrackingFailureReason;

public abstract class TrackingFailureReasonMap {
	public static final int[] $SwitchMap$com$google$ar$core$TrackingFailureReason = new int[TrackingFailureReason.values().length];

	static {
		try {
			// Each store sits in its own try, so a constant missing from the runtime library
			// raises NoSuchFieldError and skips only that entry.
			$SwitchMap$com$google$ar$core$TrackingFailureReason[TrackingFailureReason.NONE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$ar$core$TrackingFailureReason[TrackingFailureReason.BAD_STATE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$ar$core$TrackingFailureReason[TrackingFailureReason.INSUFFICIENT_LIGHT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$ar$core$TrackingFailureReason[TrackingFailureReason.EXCESSIVE_MOTION.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$google$ar$core$TrackingFailureReason[TrackingFailureReason.INSUFFICIENT_FEATURES.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
	}
}
