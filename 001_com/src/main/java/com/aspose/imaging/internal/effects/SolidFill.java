/*
 * Solid-color fill strategy that keeps a ColorFillSettings, starting from defaults. readNode loads
 * it and remembers the group, writeNode appends its properties to a new group, and applySettings
 * writes edits back to the remembered group; it reports fill type 0 and its fillRegion draws
 * nothing.
 */
package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Color;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.exceptions.InvalidArgumentException;
import com.aspose.imaging.internal.fillsettings.ColorFillSettings;
import com.aspose.imaging.internal.fillsettings.FillSettings;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.processing.RasterSource;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.system.collections.Generic.List;

public class SolidFill extends FillStrategy {
    private PropertyGroup fillNode;
    private ColorFillSettings colorSettings;

    public SolidFill() {
        colorSettings = ColorFillSettings.createDefault();
    }

    public final Color getColor() {
        return colorSettings.getColor();
    }

    public final void setColor(Color value) {
        // A null value fails on Clone before the settings change.
        colorSettings.setColor(value.Clone());
    }

    @Override
    public void fillRegion(int[] data, Rectangle roi, int width, long alpha, RasterSource image) {
    }

    @Override
    public FillSettings getSettings() {
        return colorSettings;
    }

    @Override
    public void setSettings(FillSettings value) {
        // The instanceof test alone already rejects null, so getSettings always returns a
        // ColorFillSettings.
        if (value == null || !(value instanceof ColorFillSettings)) {
            throw new InvalidArgumentException("Fill Settings must be not null and have type ColorFillSettings");
        }
        colorSettings = (ColorFillSettings) value;
    }

    @Override
    public void readNode(Property node) {
        fillNode = (PropertyGroup) node;
        colorSettings.load(node);
    }

    @Override
    public void writeNode(PropertyGroup descriptor) {
        // Existing items keep their order, and the color properties are added after them before
        // the array is replaced.
        List colorFillProps = new List(descriptor.getItems());
        FillUtils.addColorSettings(colorSettings, colorFillProps);
        descriptor.setItems((Property[]) colorFillProps.toArray(new Property[0]));
    }

    @Override
    public int getFillType() {
        return 0;
    }

    @Override
    public void applySettings() {
        // Uses the group saved by readNode; if only writeNode ran, fillNode is still null.
        FillUtils.updateColorSettings(colorSettings, fillNode);
    }
}
