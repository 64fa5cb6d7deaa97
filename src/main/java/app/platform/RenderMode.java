/*
 * How a platform view is rendered, as carried in PlatformViewCreationRequest.displayMode.
 */
package app.platform;

public enum RenderMode {
  TEXTURE_WITH_VIRTUAL_FALLBACK,
  TEXTURE_WITH_HYBRID_FALLBACK,
  HYBRID_ONLY
}
