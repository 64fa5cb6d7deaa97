// Stand-in for ARCore's TrackingFailureReason (com.google.ar.core, a host library no registry serves): the reasons the code maps.
package com.google.ar.core;

public enum TrackingFailureReason { NONE, BAD_STATE, INSUFFICIENT_LIGHT, EXCESSIVE_MOTION, INSUFFICIENT_FEATURES }
