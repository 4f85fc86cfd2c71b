package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Color;
import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.blending.PixelBlend;
import com.aspose.imaging.internal.blending.Pair;
import com.aspose.imaging.internal.rasters.RasterSource;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.properties.BoolProperty;
import com.aspose.imaging.internal.properties.CurveProperty;
import com.aspose.imaging.internal.properties.DoubleProperty;
import com.aspose.imaging.internal.properties.NumberProperty;
import com.aspose.imaging.internal.properties.PropertyGroup;
import com.aspose.imaging.internal.properties.StringProperty;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.system.MathUtils;
import com.aspose.imaging.internal.utils.ColorMath;
import com.aspose.imaging.internal.utils.NameTable;

import java.util.Arrays;

public class DropShadowEffect implements FillLayer {
    public static final NameTable KEY_NAMES = new NameTable(
            "enab",
            "lagl",
            "Dstn",
            "Ckmt",
            "blur",
            "Nose",
            "AntA",
            "uglg",
            "layerConceals",
            "TrnS",
            "Md  ",
            "Clr ",
            "Opct");
    // Catmull-Rom spline basis used for the contour curve.
    static final double[][] CUBIC_BASIS = new double[][]{
            {-0.5, 1.5, -1.5, 0.5},
            {1.0, -2.5, 2.0, -0.5},
            {-0.5, 0.0, 0.5, 0.0},
            {0.0, 1.0, 0.0, 0.0}};
    private boolean enabled = true;
    private long blendMode;
    private final Color shadowColor = new Color();
    private final Color highlightColor = new Color();
    private byte opacity;
    private int angle;
    private boolean useGlobalLight;
    private int distance;
    private int choke;
    private int size;
    private byte[] transferCurve = new byte[256];
    private boolean antiAliased;
    private int noise;
    private boolean layerMasks = true;
    private final PropertyGroup resource;
    private boolean fieldsValid;
    private boolean selected;

    public DropShadowEffect(Property resource) {
        this.resource = (PropertyGroup) resource;
        readResource(this.resource);
    }

    public static PropertyGroup createDefaultDescriptor() {
        Property[] propertiesList = new Property[15];
        propertiesList[0] = BoolProperty.create(new StringValue("enab"), true);
        propertiesList[1] = BoolProperty.create(new StringValue("present"), true);
        propertiesList[2] = BoolProperty.create(new StringValue("showInDialog"), true);
        propertiesList[3] = new StringProperty(new StringValue("Md  "),
                                               new StringValue("BlnM"),
                                               new StringValue(FillUtils.toKeyString(1852797549L)));
        propertiesList[4] = FillUtils.createColor((byte) 0, (byte) 0, (byte) 0);
        propertiesList[5] = DoubleProperty.create(new StringValue("Opct"), 592474723, 100d);
        propertiesList[6] = BoolProperty.create(new StringValue("uglg"), true);
        propertiesList[7] = DoubleProperty.create(new StringValue("lagl"), 591490663, 90d);
        propertiesList[8] = DoubleProperty.create(new StringValue("Dstn"), 592476268, 3d);
        propertiesList[9] = DoubleProperty.create(new StringValue("Ckmt"), 592476268, 0d);
        propertiesList[10] = DoubleProperty.create(new StringValue("blur"), 592476268, 7d);
        propertiesList[11] = DoubleProperty.create(new StringValue("Nose"), 592474723, 0d);
        propertiesList[12] = BoolProperty.create(new StringValue("AntA"), false);
        propertiesList[13] = EffectUtils.createCurve("TrnS");
        propertiesList[14] = BoolProperty.create(new StringValue("layerConceals"), true);
        PropertyGroup resource = new PropertyGroup(new StringValue("DrSh"),
                                                   new StringValue("\u0000"),
                                                   StringUtils.EMPTY,
                                                   propertiesList);
        return resource;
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

    public final Color getShadowColor() {
        return shadowColor;
    }

    public final void setShadowColor(Color value) {
        value.CloneTo(shadowColor);
    }

    public final Color getHighlightColor() {
        return highlightColor;
    }

    public final void setHighlightColor(Color value) {
        value.CloneTo(highlightColor);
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
    public final boolean isPresent() {
        return this.fieldsValid;
    }

    @Override
    public final void setPresent(boolean value) {
        this.fieldsValid = value;
    }

    @Override
    public final boolean isShowInDialog() {
        return this.selected;
    }

    @Override
    public final void setShowInDialog(boolean value) {
        this.selected = value;
    }

    public final int getAngle() {
        return angle;
    }

    public final void setAngle(int value) {
        angle = value;
    }

    public final boolean isUseGlobalLight() {
        return useGlobalLight;
    }

    public final void setUseGlobalLight(boolean value) {
        useGlobalLight = value;
    }

    public final int getDistance() {
        return distance;
    }

    public final void setDistance(int value) {
        distance = value;
    }

    public final int getChoke() {
        return choke;
    }

    public final void setChoke(int value) {
        choke = value;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    public final byte[] getTransferCurve() {
        return transferCurve;
    }

    public final void setTransferCurve(byte[] value) {
        transferCurve = value;
    }

    public final boolean isAntiAliased() {
        return antiAliased;
    }

    public final void setAntiAliased(boolean value) {
        antiAliased = value;
    }

    public final int getNoise() {
        return noise;
    }

    public final void setNoise(int value) {
        noise = value;
    }

    public final boolean isLayerMasks() {
        return layerMasks;
    }

    public final void setLayerMasks(boolean value) {
        layerMasks = value;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final Pair<int[], Rectangle> process2(int[] source, RenderContext context, Rectangle bounds,
                                                 Point principal,
                                                 Point colorIndices, RasterSource baseLayer) {
        if (!enabled) {
            return new Pair<int[], Rectangle>(source, bounds);
        }

        FillLayer fillLayer = context.getEffect(0);
        if (fillLayer == null) {
            throw new PsdImageException("DropShadow effect resource is not already implemented");
        }
        final DropShadowEffect dropShadow = (DropShadowEffect) fillLayer;

        PixelBuffer buffer = new PixelBuffer();
        PixelBuffer bufferShadow = new PixelBuffer();

        int ang = dropShadow.angle;
        int dx = -ColorMath.toInt(
                dropShadow.distance * MathUtils.cos(Math.PI * (ang / 180.0)) + 0.5);
        int dy = ColorMath.toInt(
                dropShadow.distance * MathUtils.sin(Math.PI * (ang / 180.0)) + 0.5);

        long shadowWidth = (long) baseLayer.getWidth() + (2L * dropShadow.size);
        long shadowHeight = (long) baseLayer.getHeight() + (2L * dropShadow.size);
        if (shadowWidth < 0 || shadowHeight < 0 || shadowWidth * shadowHeight > Integer.MAX_VALUE) {
            throw new PsdImageException("Drop shadow resource has not valid fields");
        }
        int width = (int) shadowWidth;
        int height = (int) shadowHeight;

        com.aspose.imaging.internal.effects.DropShadowEffect.computeBounds(dropShadow, context, width, height, dx, dy);

        int[] buffShadow = new int[width * height];
        context.getWidths()[0] = width;
        context.getHeights()[0] = height;

        Arrays.fill(buffShadow, dropShadow.shadowColor.toArgb());
        buffer.setWidth(baseLayer.getWidth());
        buffer.setHeight(baseLayer.getHeight());

        Rectangle tmpRect = Rectangle.intersect(
                new Rectangle(baseLayer.getLeft(),
                              baseLayer.getTop(),
                              baseLayer.getWidth(),
                              baseLayer.getHeight()),
                bounds);
        int[] argb = new int[baseLayer.getWidth() * baseLayer.getHeight()];
        PixelBlend.copyRegion(argb, tmpRect, source, bounds);
        buffer.setPixels(argb);

        bufferShadow.setWidth(width);
        bufferShadow.setHeight(height);
        bufferShadow.setPixels(buffShadow);

        PixelBuffer[] buffers;
        if (dropShadow.size == 0) {
            buffers = new PixelBuffer[]{bufferShadow};
            EffectUtils.fillColor(buffers, dropShadow.shadowColor);
            EffectUtils.applyMask(buffers, buffer);
            buffer = buffers[0];
        } else {
            buffers = new PixelBuffer[]{bufferShadow};
            EffectUtils.applyMaskWithOffset(buffers, buffer, dropShadow.size, dropShadow.size);
            EffectUtils.colorize(buffers, dropShadow.shadowColor);
            buffer = buffers[0];
        }

        int spreadSize = (dropShadow.choke * dropShadow.size + 50) / 100;
        int blurSize = dropShadow.size - spreadSize;

        if (spreadSize != 0) {
            buffers = new PixelBuffer[]{buffer};
            EffectUtils.blur(buffers, spreadSize);
            EffectUtils.applySpread(buffers, true);
            buffer = buffers[0];
        }

        if (blurSize != 0) {
            buffers = new PixelBuffer[]{buffer};
            EffectUtils.blur(buffers, blurSize);
            buffer = buffers[0];
        }

        buffers = new PixelBuffer[]{buffer};
        EffectUtils.applyContour(buffers, dropShadow.getTransferCurve(), dropShadow.antiAliased, true);
        buffer = buffers[0];

        if (dropShadow.noise > 0) {
            EffectUtils.addNoise(buffers,
                                 dropShadow.noise,
                                 context.getLefts()[0] + baseLayer.getLeft(),
                                 context.getTops()[0] + baseLayer.getTop(),
                                 context);
            buffer = buffers[0];
        }

        context.getEffectPixels()[0] = buffer.getPixels();

        int[] shadowArgb = buffer.getPixels();
        int[] shadowArgbOut = (int[]) (shadowArgb).clone();

        Pair<int[], Rectangle> result =
                new Pair<int[], Rectangle>(shadowArgbOut,
                                           new Rectangle(-dropShadow.size + dx + baseLayer.getLeft(),
                                                         -dropShadow.size + dy + baseLayer.getTop(),
                                                         width,
                                                         height));

        Rectangle between =
                Rectangle.intersect(
                        new Rectangle(-dropShadow.size + dx + baseLayer.getLeft(),
                                      -dropShadow.size + dy + baseLayer.getTop(),
                                      width, height),
                        bounds);
        int[] pixels = PixelBlend.crop(source, bounds, between);
        PixelBlend.blend(result.getFirst(), result.getSecond(), pixels, between, baseLayer.getBlendMode(),
                         baseLayer.getOpacity());

        return new Pair<int[], Rectangle>(result.getFirst(), result.getSecond());
    }

    @Override
    public final void writeToDescriptor() {
        for (Property property : resource.getProperties()) {
            switch (KEY_NAMES.indexOf(property.getKey().getText())) {

                case 0:
                    ((BoolProperty) property).setValue(enabled);
                    break;
                case 10:
                    ((StringProperty) property).setValue(new StringValue(FillUtils.toKeyString(blendMode)));
                    break;
                case 11:
                    PropertyGroup props = (PropertyGroup) property;
                    ((NumberProperty) props.getProperties()[0]).setValue((shadowColor.getR() & 0xff));
                    ((NumberProperty) props.getProperties()[1]).setValue((shadowColor.getG() & 0xff));
                    ((NumberProperty) props.getProperties()[2]).setValue((shadowColor.getB() & 0xff));
                    break;
                case 12:
                    ((DoubleProperty) property).setValue((opacity & 0xff) / 255d * 100d);
                    break;
                case 1:
                    ((DoubleProperty) property).setValue(angle);
                    break;
                case 7:
                    ((BoolProperty) property).setValue(useGlobalLight);
                    break;
                case 2:
                    ((DoubleProperty) property).setValue(distance);
                    break;
                case 3:
                    ((DoubleProperty) property).setValue(choke);
                    break;
                case 4:
                    ((DoubleProperty) property).setValue(size);
                    break;
                case 5:
                    ((DoubleProperty) property).setValue(noise);
                    break;
                case 6:
                    ((BoolProperty) property).setValue(antiAliased);
                    break;
                case 8:
                    ((BoolProperty) property).setValue(layerMasks);
                    break;
            }


        }
    }

    private static void computeBounds(
            DropShadowEffect item,
            RenderContext context,
            int width,
            int height,
            int dx,
            int dy) {
        int index = 0;
        int[] left = context.getLefts();
        int[] top = context.getTops();
        left[index] = -item.size + dx;
        top[index] = -item.size + dy;
        context.getRights()[index] = left[index] + width;
        context.getBottoms()[index] = top[index] + height;
        context.getBlendModes()[index] = item.blendMode;
        context.getOpacities()[index] = item.opacity;
    }

    /**
     * Reads the effect settings from the descriptor.
     *
     * @param resource The resource.
     */
    private void readResource(PropertyGroup resource) {
        final PropertyGroup group = resource;
        for (Property property : group.getProperties()) {
            final String key = property.getKey().getText();
            if (StringUtils.areEqual(key, "Md  ")) {
                blendMode = FillUtils.readKey((StringProperty) property);
            } else if (StringUtils.areEqual(key, "Clr ")) {
                final Color color = FillUtils.readColor((PropertyGroup) property);
                setShadowColor(color);
            } else if (StringUtils.areEqual(key, "Opct")) {
                final double fOpacity = ((DoubleProperty) property).getValue();
                opacity = ColorMath.toByte(fOpacity * 2.55 + 0.5);
            } else if (StringUtils.areEqual(key, "lagl")) {
                final double angle = ((DoubleProperty) property).getValue();
                this.angle = ColorMath.toInt(angle);
            } else if (StringUtils.areEqual(key, "Dstn")) {
                final double distance = ((DoubleProperty) property).getValue();
                this.distance = ColorMath.toInt(distance);
            } else if (StringUtils.areEqual(key, "Ckmt")) {
                final double choke = ((DoubleProperty) property).getValue();
                this.choke = ColorMath.toInt(choke);
            } else if (StringUtils.areEqual(key, "blur")) {
                final double size = ((DoubleProperty) property).getValue();
                this.size = ColorMath.toInt(size);
            } else if (StringUtils.areEqual(key, "Nose")) {
                final double noise = ((DoubleProperty) property).getValue();
                this.noise = ColorMath.toInt(noise);
            } else if (StringUtils.areEqual(key, "AntA")) {
                this.antiAliased = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(key, "uglg")) {
                this.useGlobalLight = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(key, "enab")) {
                this.enabled = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(key, "layerConceals")) {
                this.layerMasks = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(key, "TrnS")) {
                Property[] props = ((PropertyGroup) property).getProperties();
                int k = 0;
                byte[] points = new byte[256];
                byte[] data = new byte[256];
                byte[] type = new byte[256];
                for (int i = 0; i < props.length; i++) {
                    if (StringUtils.areEqual(props[i].getKey().getText(), "Crv ")) {
                        Property[] ctp =
                                ((CurveProperty) props[i]).getItems();
                        if (ctp.length > points.length) {
                            points = Arrays.copyOf(points, ctp.length);
                            data = Arrays.copyOf(data, ctp.length);
                            type = Arrays.copyOf(type, ctp.length);
                        }
                        for (int j = 0; j < ctp.length; j++) {
                            points[j] = 0;
                            data[j] = 0;
                            type[j] = 0;
                            if (ColorMath.isInstance(ctp[j], PropertyGroup.class)) {
                                PropertyGroup cp = (PropertyGroup) ctp[j];
                                if (StringUtils.areEqual(cp.getClassId().getText(), "CrPt")) {
                                    k++;
                                    Property[] children = cp.getProperties();
                                    for (Property child : children) {
                                        String childKey = child.getKey().getText();
                                        if (StringUtils.areEqual(childKey, "Hrzn")) {
                                            points[j] = ColorMath.toByte(
                                                    ((NumberProperty) child).getValue());

                                        } else if (StringUtils.areEqual(childKey, "Vrtc")) {
                                            data[j] = ColorMath.toByte(
                                                    ((NumberProperty) child).getValue());

                                        } else if (StringUtils.areEqual(childKey, "Cnty")) {
                                            type[j] = (byte) (1 - (((BoolProperty) child).getValue() ? 1 : 0));
                                        }
                                    }
                                }
                            }
                        }

                        if (k > 0 && k <= points.length) {
                            byte[] illum = getTransferCurve();
                            CurveLutBuilder.buildCurveLut(new byte[][]{illum}, k, points, data, type);
                            setTransferCurve(illum);
                        }
                    }
                }
            }
        }
    }

}
