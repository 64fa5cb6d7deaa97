/*
 * Unchecked exception carrying only a message, caught and logged when attaching the camera texture
 * fails.
 */
package app.ranging;

public final class GlAttachException extends RuntimeException {
	public GlAttachException(String str) {
		super(str);
	}
}
