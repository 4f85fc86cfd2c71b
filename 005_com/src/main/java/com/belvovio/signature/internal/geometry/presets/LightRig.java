/*
 * Holds lighting settings, an angle, a level and a direction vector, alongside a static table of
 * rig names. Both constructors store the direction transposed; the default uses a transposed zero
 * vector with angle 25 and level 1.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.core.drawing.shapes.Copyable;
import com.belvovio.signature.internal.core.drawing.shapes.geometry.names.NameTable;

public final class LightRig implements Copyable {
    private int angle;
    private int level;
    private Vector3 direction;

    public LightRig() {
        angle = 25;
        level = 1;
        direction = Vector3.zero().transpose();
    }

    /**
     * A null direction throws NullPointerException from the transpose call, so no LightRig is
     * produced; angle and level accept any int without checks.
     */
    public LightRig(int angle, int level, Vector3 direction) {
        this.angle = angle;
        this.level = level;
        this.direction = direction.transpose();
    }

    /**
     * The stored direction, already transposed, is transposed back before going through the
     * constructor, so the copy holds the same direction.
     */
    public LightRig copy() {
        return new LightRig(angle, level, direction.transpose());
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final NameTable rigNames = new NameTable("balanced", "brightRoom",
            "chilly", "contrasting", "flat", "flood", "freezing", "glow", "harsh", "legacyFlat1",
            "legacyFlat2", "legacyFlat3", "legacyFlat4", "legacyHarsh1", "legacyHarsh2",
            "legacyHarsh3", "legacyHarsh4", "legacyNormal1", "legacyNormal2", "legacyNormal3",
            "legacyNormal4", "morning", "soft", "sunrise", "sunset", "threePt", "twoPt", "b", "bl", "br", "l", "r",
            "t", "tl", "tr");
}
