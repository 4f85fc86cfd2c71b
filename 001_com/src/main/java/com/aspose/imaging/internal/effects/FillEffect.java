package com.aspose.imaging.internal.effects;

import com.aspose.imaging.IRasterImageArgb32PixelLoader;
import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.internal.descriptor.BoolProperty;
import com.aspose.imaging.internal.descriptor.DoubleProperty;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.descriptor.StringProperty;
import com.aspose.imaging.internal.fillsettings.FillSettings;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.pixels.ArgbCanvas;
import com.aspose.imaging.internal.pixels.Pair;
import com.aspose.imaging.internal.processing.ArgbProcessor;
import com.aspose.imaging.internal.processing.RasterSource;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.runtime.StringExtensions;
import com.aspose.imaging.internal.util.ColorMath;
import com.aspose.imaging.internal.util.NameTable;

/// <summary>
/// Layer effect backed by an FrFX descriptor, filled with a color, gradient or pattern.
/// </summary>
public class FillEffect implements FillLayer {
    public static final NameTable propertyKeys;

    static {
        propertyKeys = new NameTable(
                "enab",
                "present",
                "showInDialog",
                "Md  ",
                "Opct",
                "InsF",
                "CtrF",
                "OutF",
                "SClr",
                "GrFl",
                "Ptrn"
        );
    }

    /// <summary>
    /// Gets enabled
    /// </summary>
    private boolean enabled = true;

    /// <summary>
    /// Blend mode from descriptor
    /// </summary>
    private long blendMode;
    /// <summary>
    /// Opacity
    /// </summary>
    private byte opacity;
    /// <summary>
    /// Present in descriptor
    /// </summary>
    private boolean present;
    /// <summary>
    /// Show in dialog
    /// </summary>
    private boolean showInDialog;
    private final PropertyGroup node;
    private short style;
    private boolean overprint;
    private int size;
    private FillStrategy fillImpl;

    public FillEffect(Property node) {
        this.node = (PropertyGroup) node;
        loadProperties(node, this);
    }

    public static PropertyGroup createDefaultNode(int fillType) {
        BoolProperty boolProperty = new BoolProperty(new StringValue("enab"));
        boolProperty.setValue(true);
        BoolProperty boolProperty2 = new BoolProperty(new StringValue("present"));
        boolProperty2.setValue(true);
        BoolProperty boolProperty3 = new BoolProperty(new StringValue("showInDialog"));
        boolProperty3.setValue(true);
        StringProperty stringProperty = new StringProperty(new StringValue("Md  "), new StringValue("BlnM"), new StringValue(FillUtils.getBlendModeKey(1852797549L)));
        StringProperty stringProperty2 = new StringProperty(new StringValue("PntT"), new StringValue("FrFl"), fillKeyFor(fillType));
        DoubleProperty doubleProperty = new DoubleProperty(new StringValue("Opct"));
        doubleProperty.setValue(100.0);
        DoubleProperty doubleProperty2 = new DoubleProperty(new StringValue("Sz  "));
        doubleProperty2.setValue(2.0);
        StringProperty stringProperty3 = new StringProperty(new StringValue("Styl"), new StringValue("FStl"), new StringValue("InsF"));
        BoolProperty boolProperty4 = new BoolProperty(new StringValue("overprint"));
        boolProperty4.setValue(false);

        PropertyGroup propertyGroup2 = new PropertyGroup(
                new StringValue("FrFX"),
                new StringValue("\u0000"),
                StringExtensions.NULL_CHAR,
                new Property[]{boolProperty, boolProperty2, boolProperty3, stringProperty, stringProperty2, doubleProperty, doubleProperty2, boolProperty4, stringProperty3}
        );
        FillStrategy impl = createFillByType(fillType);
        impl.writeNode(propertyGroup2);
        return propertyGroup2;
    }

    private static void loadProperties(Property node, FillEffect dummy) {
        PropertyGroup group = (PropertyGroup) node;

        dummy.fillImpl = createFillImpl(group);
        dummy.fillImpl.readNode(group);
        for (Property n : group.getItems()) {
            String key = n.getKey().getValue();
            if (StringExtensions.areEqual(key, "present")) {
                dummy.present = ((BoolProperty) n).getValue();
            } else if (StringExtensions.areEqual(key, "showInDialog")) {
                dummy.showInDialog = ((BoolProperty) n).getValue();
            } else if (StringExtensions.areEqual(key, "Md  ")) {
                dummy.blendMode = FillUtils.parseBlendMode((StringProperty) n);
            } else if (StringExtensions.areEqual(key, "Opct")) {
                dummy.opacity = ColorMath.toByte(((DoubleProperty) n).getValue() * 2.55 + 0.5);
            } else if (StringExtensions.areEqual(key, "enab")) {
                dummy.enabled = ((BoolProperty) n).getValue();
            } else if (StringExtensions.areEqual(key, "Sz  ")) {
                dummy.size = ColorMath.toInt(((DoubleProperty) n).getValue());
            } else if (StringExtensions.areEqual(key, "Styl")) {
                dummy.style = parseStyle(((StringProperty) n).getEnumValue());
            } else if (StringExtensions.areEqual(key, "overprint")) {
                dummy.overprint = ((BoolProperty) n).getValue();
            }
        }
    }

    private static FillStrategy createFillImpl(PropertyGroup group) {
        FillStrategy impl = null;
        for (Property node1 : group.getItems()) {
            final String key = node1.getKey().getValue();
            if (StringExtensions.areEqual(key, "PntT")) {
                StringProperty property = (StringProperty) node1;
                int fillType = parseFillType(property.getEnumValue());
                impl = createFillByType(fillType);
                break;
            }
        }
        return impl;
    }

    private static FillStrategy createFillByType(int fillType) {
        final FillStrategy impl;
        switch (fillType) {
            case 1:
                impl = new GradientFill2();
                break;
            case 2:
                impl = new PatternFill();
                break;
            default:
                impl = new SolidFill();
                break;
        }
        return impl;
    }

    private static short parseStyle(StringValue value) {
        String string = value.getValue();
        switch (propertyKeys.indexOf(string)) {
            case 5:
                return 0;
            case 6:
                return 1;
            case 7:
                return 2;
            default:
                return 0;
        }
    }

    private static int parseFillType(StringValue value) {
        String string = value.getValue();
        switch (propertyKeys.indexOf(string)) {
            case 9:
                return 1;
            case 10:
                return 2;
            default:
                return 0;
        }
    }

    private static StringValue fillKeyFor(int fillType) {
        switch (fillType) {
            case 1:
                return new StringValue("GrFl");
            case 2:
                return new StringValue("Ptrn");
            default:
                return new StringValue("SClr");
        }
    }

    public final FillSettings getFillSettings() {
        return fillImpl.getSettings();
    }

    public final void setFillSettings(FillSettings value) {
        fillImpl.setSettings(value);
    }

    /// <summary>
    /// Gets enabled
    /// </summary>
    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean value) {
        enabled = value;
    }

    /// <summary>
    /// Gets blend mode from descriptor
    /// </summary>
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

    public final boolean isOverprint() {
        return overprint;
    }

    public final void setOverprint(boolean value) {
        overprint = value;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    @Override
    public final int getType() {
        return 8;
    }

    @Override
    public final boolean isPresent() {
        return present;
    }

    @Override
    public final void setPresent(boolean value) {
        present = value;
    }

    public final short getStyle() {
        return style;
    }

    public final void setStyle(short value) {
        style = value;
    }

    public final int getFillType() {
        return fillImpl.getFillType();
    }

    @Override
    public final boolean isShowInDialog() {
        return showInDialog;
    }

    @Override
    public final void setShowInDialog(boolean value) {
        showInDialog = value;
    }

    public final FillStrategy getFillImpl() {
        return fillImpl;
    }

    @Override
    public final Pair<int[], Rectangle> process2(int[] pixels, RenderContext ctx, Rectangle rect, Point realOffset, Point minOffset, RasterSource baseRaster) {
        Pair<int[], Rectangle> result;
        switch (style) {
            case 0:
                result = renderSolid(pixels, rect, realOffset, minOffset);
                break;
            case 1:
                result = renderGradient(pixels, rect, realOffset, minOffset);
                break;
            case 2:
                result = renderPattern(pixels, rect, realOffset, minOffset, baseRaster);
                break;
            default:
                result = new Pair<int[], Rectangle>(pixels, rect);
        }

        return result;
    }

    private Pair<int[], Rectangle> renderSolid(int[] pixels, Rectangle rect, Point rectOffset, Point lastPoint) {

        FillProcessor processor = new FillProcessor(getFillSettings(), (short) 0, size);
        processor.process(rect, pixels, rectOffset, lastPoint);

        return new Pair<int[], Rectangle>(pixels, rect);
    }

    private Pair<int[], Rectangle> renderGradient(int[] pixels, Rectangle rect, Point rectOffset, Point lastPoint) {
        double t = size / 2.0;
        double b = size / 2.0;

        FillProcessor processor = new FillProcessor(getFillSettings(), (short) 0, t);
        processor.process(rect, pixels, rectOffset, lastPoint);

        ArgbCanvas tempArgb = new ArgbCanvas(rect.getWidth(), rect.getHeight());
        tempArgb.saveArgb32Pixels(rect, pixels);

        processor = new FillProcessor(getFillSettings(), (short) 2, b);
        processor.process(rect, pixels, rectOffset, lastPoint);

        ArgbProcessor machine = new ArgbProcessor((IRasterImageArgb32PixelLoader) tempArgb, tempArgb.getBounds(), blendMode, opacity);
        machine.process(rect, pixels, rectOffset, lastPoint);

        return new Pair<int[], Rectangle>(pixels, rect);
    }

    private Pair<int[], Rectangle> renderPattern(int[] pixels, Rectangle rect, Point rectOffset, Point lastPoint, RasterSource baseImage) {
        FillProcessor processor = new FillProcessor(getFillSettings(), (short) 2, size);
        processor.process(rect, pixels, rectOffset, lastPoint);

        ArgbProcessor argbMachine = new ArgbProcessor(baseImage, baseImage.getRasterBounds(), blendMode, opacity);
        argbMachine.process(rect, pixels, rectOffset, lastPoint);

        return new Pair<int[], Rectangle>(pixels, rect.Clone());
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

        fillImpl.applySettings();
    }
}
