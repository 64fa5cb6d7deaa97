/*
 * Callable that reports whether the calling thread has a current EGL context, treating both null
 * and EGL_NO_CONTEXT as none.
 */
package app.ranging;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import java.util.concurrent.Callable;

public final class EglContextCheck implements Callable {
	public static final EglContextCheck INSTANCE = new EglContextCheck();

	@Override
	public final Object call() {
		EGLContext context = EGL14.eglGetCurrentContext();
		return context != null && !context.equals(EGL14.EGL_NO_CONTEXT);
	}
}
