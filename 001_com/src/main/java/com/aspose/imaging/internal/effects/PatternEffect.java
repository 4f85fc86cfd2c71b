package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Color;
import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.descriptor.BoolProperty;
import com.aspose.imaging.internal.descriptor.DoubleProperty;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.descriptor.StringProperty;
import com.aspose.imaging.internal.fillsettings.FillRenderer;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.fillsettings.PatternSettings;
import com.aspose.imaging.internal.pixels.Pair;
import com.aspose.imaging.internal.pixels.PixelBlend;
import com.aspose.imaging.internal.processing.RasterSource;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.raster.RasterWrapper;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.util.ColorMath;
import com.aspose.imaging.internal.util.NameTable;
import com.aspose.imaging.system.collections.Generic.List;

/// <summary>
/// Pattern fill effect backed by a patternFill descriptor.
/// </summary>
public class PatternEffect implements FillLayer {
    private boolean enabled = true;
    private long blendMode;
    private byte opacity;
    private boolean present;
    private boolean showInDialog;
    private PropertyGroup node;
    private PatternSettings patternSettings;
    public static final NameTable propertyKeys;

    static {
        propertyKeys = new NameTable("enab", "present", "showInDialog", "Md  ", "Opct");
    }

    public PatternEffect(Property node) {
        this.node = (PropertyGroup) node;
        patternSettings = PatternSettings.createDefault();
        readNode(node);
    }

    public final PatternSettings getPatternSettings() {
        return patternSettings;
    }

    public final void setPatternSettings(PatternSettings value) {
        patternSettings = value;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public final long getColor() {
        return blendMode;
    }

    @Override
    public final void setColor(long value) {
        blendMode = value;
    }

    @Override
    public final byte getOpacity() {
        return opacity;
    }

    @Override
    public final void setOpacity(byte value) {
        opacity = value;
    }

    @Override
    public final int getType() {
        return 7;
    }

    @Override
    public final boolean isPresent() {
        return present;
    }

    @Override
    public final void setPresent(boolean value) {
        present = value;
    }

    @Override
    public final boolean isShowInDialog() {
        return showInDialog;
    }

    @Override
    public final void setShowInDialog(boolean value) {
        showInDialog = value;
    }

    @Override
    public final Pair<int[], Rectangle> process2(int[] raster, RenderContext ctx, Rectangle rect, Point offset, Point lastPoint, RasterSource baseRaster) {
        int[] result = new int[baseRaster.getWidth() * baseRaster.getHeight()];
        Rectangle currentBounds = Rectangle.intersect(rect,
                new Rectangle(baseRaster.getLeft(), baseRaster.getTop(), baseRaster.getWidth(), baseRaster.getHeight()));
        if (currentBounds.isEmpty()) return new Pair<int[], Rectangle>(raster, rect.Clone());
        int oldStride = rect.getWidth();
        RasterWrapper wrapper = new RasterWrapper(baseRaster, oldStride, rect.getHeight());
        try {
            new FillRenderer(wrapper, rect, patternSettings).render(rect);

            final int xX = currentBounds.getRight();
            final int yY = currentBounds.getTop();
            final int xEnd = currentBounds.getBottom();
            final int yEnd = currentBounds.getLeft();
            final int rectX = rect.getLeft();
            final int rectY = rect.getTop();

            final int stride = currentBounds.getWidth();
            for (int x = yEnd; x < xX; x++) {
                for (int y = yY; y < xEnd; y++) {
                    int argb = wrapper.getArgb32Pixel(x, y);

                    // alpha from the source raster, color channels from the rendered pattern
                    result[x - yEnd + (y - yY) * stride] = raster[(x - rectX) + (y - rectY) * oldStride] & ~0xFFFFFF |
                            (argb >> 16 & 0xFF) << 16 | (argb >> 8 & 0xFF) << 8 | (argb & 0xFF);
                }
            }
        } finally {
            wrapper.close();
        }
        PixelBlend.blend(raster, rect, result, currentBounds, blendMode, opacity);

        raster = PixelBlend.crop(raster, rect, currentBounds);
        return new Pair<int[], Rectangle>(raster, currentBounds);
    }

    @Override
    public final void writeToDescriptor() {
        for (Property n : node.getItems()) {
            switch (propertyKeys.indexOf(n.getKey().getValue())) {
                case 0:
                    ((BoolProperty) n).setValue(enabled);
                    break;
                case 1:
                    ((BoolProperty) n).setValue(present);
                    break;
                case 2:
                    ((BoolProperty) n).setValue(showInDialog);
                    break;
                case 3:
                    ((StringProperty) n).setEnumValue(new StringValue(FillUtils.getBlendModeKey(blendMode)));
                    break;
                case 4:
                    ((DoubleProperty) n).setValue((opacity & 255) / 255.0 * 100);
                    break;
            }
        }
        FillUtils.writePatternSettings(patternSettings, node);
    }

    public static PropertyGroup createDefaultNode() {
        BoolProperty boolProperty = new BoolProperty(new StringValue("enab"));
        boolProperty.setValue(true);
        BoolProperty boolProperty2 = new BoolProperty(new StringValue("present"));
        boolProperty2.setValue(true);
        BoolProperty boolProperty3 = new BoolProperty(new StringValue("showInDialog"));
        boolProperty3.setValue(true);
        StringProperty stringProperty = new StringProperty(new StringValue("Md  "), new StringValue("BlnM"), new StringValue(FillUtils.getBlendModeKey(1852797549L)));
        final PropertyGroup propertyGroup = FillUtils.createColorDescriptor((byte) 0, (byte) 0, (byte) 0);
        DoubleProperty doubleProperty = new DoubleProperty(new StringValue("Opct"));
        doubleProperty.setValue(100.0);
        List list = new List();
        list.addItem(boolProperty);
        list.addItem(boolProperty2);
        list.addItem(boolProperty3);
        list.addItem(stringProperty);
        list.addItem(propertyGroup);
        list.addItem(doubleProperty);
        list.addRange(PatternSettings.createProperties("Ptrn", Color.getBlack(), "DefaultGeneratedPattern", PatternSource.create().toString(), 100.0, false, Point.to_PointF(new Point(0, 0))));
        return new PropertyGroup(new StringValue("patternFill"), new StringValue("patternFill"), "\u0000", (Property[]) list.toArray(new Property[0]));
    }

    public final void readNode(Property node) {
        this.node = (PropertyGroup) node;
        for (Property n : this.node.getItems()) {
            String key = n.getKey().getValue();
            switch (propertyKeys.indexOf(key)) {
                case 0:
                    enabled = ((BoolProperty) n).getValue();
                    break;
                case 1:
                    present = ((BoolProperty) n).getValue();
                    break;
                case 2:
                    showInDialog = ((BoolProperty) n).getValue();
                    break;
                case 3:
                    blendMode = FillUtils.parseBlendMode((StringProperty) n);
                    break;
                case 4:
                    opacity = ColorMath.toByte(((DoubleProperty) n).getValue() * 2.55 + 0.5);
                    break;
            }
        }
        FillUtils.readPatternSettings(patternSettings, node);
    }
}
