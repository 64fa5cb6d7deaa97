// Stand-in for ARCore's Session (ARCore is a host library no registry serves): only the members the app calls.
package com.google.ar.core;

public class Session {
  /** The GL texture that camera frames go to. */
  public int cameraTextureName;

  public void setCameraTextureName(int textureName) {
    cameraTextureName = textureName;
  }
}
