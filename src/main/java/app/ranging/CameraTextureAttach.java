/*
 * Creates one GL texture, binds it as an external OES texture and hands its name to the ARCore
 * session taken from the holder. A GlAttachException is logged, and the callback still runs.
 */
package app.ranging;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import app.common.ObjectHolder;
import app.logging.TaggedLogger;

import com.google.ar.core.Session;

public final class CameraTextureAttach implements Runnable {
	public final ObjectHolder sessionHolder;
	public final Runnable callback;

	public CameraTextureAttach(ObjectHolder sessionHolder,Runnable runnable) {
		this.sessionHolder = sessionHolder;
		this.callback = runnable;
	}

	@Override
	public final void run() {
		ObjectHolder sessionHolder = this.sessionHolder;
		Runnable callback = this.callback;
		try {
			ArCoreInit.ensureReady();
			Session session=((SessionHolder)sessionHolder.value).session;
			// glGenTextures fills position[0] with one new texture name.
			int[] position=new int[1];
			GLES20.glGenTextures(1, position, 0);
			GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, position[0]);
			session.setCameraTextureName(position[0]);
		} catch (GlAttachException e) {
			Object[] args = new Object[0];
			TaggedLogger logger = SessionHolder.logger;
			Log.e((String) logger.tag, logger.format("Failed to attach OpenGL context", args), e);
		}
		// Sits outside the try, so the callback also runs after a logged GlAttachException.
		callback.run();
	}
}
