package app.ranging;

/** Checks that ARCore can be handed a GL texture: the calling thread needs a current EGL context. */
public final class ArCoreInit {
	public static void ensureReady() {
		if (!(Boolean) EglContextCheck.INSTANCE.call()) {
			throw new GlAttachException("No current EGL context");
		}
	}
}
