/*
 * Holds one Offset animation spec. AnimationSpecs.create builds it once, with an Offset visibility
 * threshold, when the class loads.
 */
package ui;

import animation.AnimationSpecs;
import animation.Spec;
import animation.VisibilityThresholds;
import unit.Offset;

public final class AnimationDefaults {

  private static final Spec<Offset> defaultSpec;

  static {
    defaultSpec = AnimationSpecs.create(0.0f, 400.0f, Offset.box(VisibilityThresholds.thresholdOf(Offset.Companion)), 1, null);
  }

  public static final Spec<Offset> getDefaultSpec() {
    return defaultSpec;
  }
}
