/*
 * Holds nine optional ShapeProperties slots and an optional default. copy gives an independent
 * instance: the default and each non-null slot are copied through ShapeProperties.copy, and null
 * slots stay null.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public final class BorderSet implements Copyable {
    private final ShapeProperties[] borders;
    private ShapeProperties defaultBorder;

    public BorderSet() {
    	borders = new ShapeProperties[9];
    }
	
    public BorderSet copy()
    {
      return new BorderSet(this);
    }
	
    private BorderSet(BorderSet source)
    {
        // Both constructors fix the array at nine slots, so the loop over borders.length covers
        // exactly the source's slots.
        borders = new ShapeProperties[9];
        defaultBorder = null != source.defaultBorder ? source.defaultBorder.copy() : null;

        for (int i = 0; i < borders.length; i++)
        {
          ShapeProperties frameBorder = source.borders[i];
          if (null != frameBorder)
          {
            this.borders[i] = frameBorder.copy();
          }
        }
    }
	
    @Override
    public Object cloneT() {
        return copy();
    }	
}
