// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package features;

import feature.ApiFeature;

public final class UwbFeatures {
  public static final ApiFeature REQUIRED = new ApiFeature("nearby_uwb", 1);
}
