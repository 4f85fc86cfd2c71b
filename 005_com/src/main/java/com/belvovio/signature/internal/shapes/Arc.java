/*
 * Rectangle2 subclass that adds start and sweep angles as float fields, exposed only by getters
 * and zero by default.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public class Arc extends Rectangle2 {
    private float startAngle;
    private float sweepAngle;

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }
}
