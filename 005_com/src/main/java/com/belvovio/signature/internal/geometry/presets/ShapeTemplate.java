/*
 * Base for copyable shape templates, whose cloneT returns whatever the subclass's copyShape
 * returns.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public abstract class ShapeTemplate implements Copyable {

    public abstract ShapeTemplate copyShape();

    @Override
    public Object cloneT() {
        return copyShape();
    }
}
