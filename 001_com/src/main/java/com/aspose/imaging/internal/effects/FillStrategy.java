/*
 * Defines what each fill used by a fill effect must do: load its settings from a descriptor,
 * append them to a new descriptor, report a fill type code, and push edited settings back into the
 * descriptor.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.fillsettings.FillSettings;
import com.aspose.imaging.internal.processing.RasterSource;
import com.aspose.imaging.internal.psdlink.Property;

/**
 * Fill behind FillEffect. FillEffect picks the subclass from the fill type: 1 GradientFill2, 2
 * PatternFill, anything else SolidFill.
 */
public abstract class FillStrategy {
    public abstract void fillRegion(int[] data, Rectangle roi, int width, long alpha, RasterSource fillRaster);

    public abstract FillSettings getSettings();

    public abstract void setSettings(FillSettings value);

    public abstract void readNode(Property descriptor);

    public abstract void writeNode(PropertyGroup val);

    public abstract int getFillType();

    /**
     * FillEffect calls this as the last step of writeToDescriptor, after its own keys are written.
     */
    public abstract void applySettings();
}
