package com.aspose.imaging.internal.effects;

import com.aspose.imaging.Color;
import com.aspose.imaging.Point;
import com.aspose.imaging.Rectangle;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.Exceptions.NotSupportedException;
import com.aspose.imaging.internal.errors.InvalidArgumentException;
import com.aspose.imaging.internal.raster.PixelBlend;
import com.aspose.imaging.internal.raster.Pair;
import com.aspose.imaging.internal.layers.RasterSource;
import com.aspose.imaging.internal.fillsettings.FillUtils;
import com.aspose.imaging.internal.descriptors.BoolProperty;
import com.aspose.imaging.internal.descriptors.DoubleProperty;
import com.aspose.imaging.internal.descriptors.ListProperty;
import com.aspose.imaging.internal.descriptors.NumericProperty;
import com.aspose.imaging.internal.descriptors.PropertyGroup;
import com.aspose.imaging.internal.descriptors.StringProperty;
import com.aspose.imaging.internal.psdlink.StringValue;
import com.aspose.imaging.internal.helpers.ColorMath;
import com.aspose.imaging.internal.helpers.NameTable;
import com.aspose.imaging.internal.psdlink.Property;
import com.aspose.imaging.internal.psdlink.RenderContext;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.common.MathHelper;

import java.util.Arrays;

public class InnerShadowEffect implements FillLayer {
    private final PropertyGroup descriptor;
    private boolean enabled = true;
    private long blendModeCode;
    private final Color color = new Color();
    private final Color highlightColor = new Color();
    private byte opacity;
    private int angle;
    private boolean useGlobalLight;
    private int distance;
    private int spread;
    private int size;
    private byte[] contour = new byte[256];
    private boolean antiAliased;
    private int noise;
    private boolean present;
    private boolean showInDialog;
    private static final NameTable propertyKeys = new NameTable(new String[]{"enab", "lagl", "Dstn", "Ckmt", "blur", "Nose", "AntA", "uglg", "layerConceals", "TrnS", "Md  ", "Clr ", "Opct"});

    public InnerShadowEffect(Property descriptor) {
        this.descriptor = (PropertyGroup) descriptor;
        this.readDescriptor((PropertyGroup) descriptor);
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
    public final long getBlendMode() {
        return blendModeCode;
    }

    @Override
    public final void setBlendMode(long value) {
        blendModeCode = value;
    }

    public final Color getColor() {
        return color;
    }

    public final void setColor(Color value) {
        value.CloneTo(color);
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

    public final int getAngle() {
        return angle;
    }

    public final void setAngle(int value) {
        if (value >= -179 && value <= 180) {
            angle = value;
        } else {
            throw new InvalidArgumentException("Angle must be specified in degrees from -179 to 180");
        }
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

    public final int getSpread() {
        return spread;
    }

    public final void setSpread(int value) {
        if (value >= 0 && value <= 100) {
            spread = value;
        } else {
            throw new InvalidArgumentException("Spread must be specified as percentage in range from 0 to 100");
        }
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int value) {
        size = value;
    }

    public final byte[] getContour() {
        return contour;
    }

    public final void setContour(byte[] value) {
        contour = value;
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
        if (value >= 0 && value <= 100) {
            noise = value;
        } else {
            throw new InvalidArgumentException("Noise must be specified as percentage in range from 0 to 100");
        }
    }

    @Override
    public final int getType() {
        return 1;
    }

    @Override
    public final Pair<int[], Rectangle> render(int[] backgroundPixels, RenderContext renderContext, Rectangle backgroundBounds, Point backgroundOffset, Point layerOffset, RasterSource layer) {
        if (!enabled) {
            return new Pair<int[], Rectangle>(backgroundPixels, backgroundBounds.Clone());
        }
        InnerShadowEffect resource = ColorMath.tryCast(renderContext.getResource(1), InnerShadowEffect.class);
        if (resource == null) {
            throw new PsdImageException("InnerShadow effect resource is not implemented yet");
        }

        PixelBuffer resourcePixels = new PixelBuffer();
        PixelBuffer temporaryPixels = new PixelBuffer();
        PixelBuffer selectionPixels = new PixelBuffer();
        int angl = resource.angle;
        int du = -ColorMath.toInt((resource.distance * MathHelper.cos(3.141592653589793 * ((double) angl / 180)) + 0.5));
        int dv = ColorMath.toInt((resource.distance * MathHelper.sin(3.141592653589793 * ((double) angl / 180)) + 0.5));
        // Position of the shadow inside the enlarged buffer
        int shadowX = resource.size + du;
        int shadowY = resource.size + dv;

        int width = layer.getWidth() + resource.size * 2 + du;
        int height = layer.getHeight() + resource.size * 2 + dv;

        initResourceLayer(resource, renderContext, width, height);

        int[] resourceData = new int[width * height];
        int color = resource.color.toArgb();
        if (color != 0) {
            Arrays.fill(resourceData, color);
        }

        Rectangle intersection = Rectangle.intersect(new Rectangle(layer.getLeft(), layer.getTop(), layer.getWidth(), layer.getHeight()).Clone(), backgroundBounds.Clone()).Clone();
        if (intersection.isEmpty()) {
            return new Pair<int[], Rectangle>(backgroundPixels, backgroundBounds.Clone());
        }
        resourcePixels.setWidth(intersection.getWidth());
        resourcePixels.setHeight(intersection.getHeight());
        int[] layerData = new int[intersection.getWidth() * intersection.getHeight()];

        PixelBlend.copyRegion(layerData, intersection.Clone(), backgroundPixels, backgroundBounds.Clone());
        resourcePixels.setPixels(ColorMath.cast(layerData, int[].class));

        int[] selectionData = new int[intersection.getWidth() * intersection.getHeight()];
        selectionPixels.setWidth(intersection.getWidth());
        selectionPixels.setHeight(intersection.getHeight());
        selectionPixels.setPixels(ColorMath.cast(selectionData, int[].class));
        temporaryPixels.setWidth(width);
        temporaryPixels.setHeight(height);
        temporaryPixels.setPixels(resourceData);

        PixelBuffer[] pixelsArray = new PixelBuffer[]{selectionPixels};
        EffectOperations.fillColor(pixelsArray, resource.color);
        EffectOperations.copyAlpha(pixelsArray, resourcePixels);
        PixelBuffer selection = pixelsArray[0];
        PixelBuffer[] shadowArray = new PixelBuffer[]{temporaryPixels};
        EffectOperations.applyOffsetMask(shadowArray, selection, shadowX, shadowY, this.color);

        final int spread = resource.spread * resource.size;
        final int choke = (spread + 50) / 100;
        int blur = resource.size - choke;

        if (choke != 0) {
            EffectOperations.blur(shadowArray, choke);
            EffectOperations.threshold(shadowArray, true);
        }

        if (blur != 0) {
            EffectOperations.blur(shadowArray, blur);
        }

        EffectOperations.applyContour(shadowArray, resource.getContour(), resource.antiAliased, true);

        temporaryPixels = shadowArray[0];
        if (resource.noise > 0) {
            EffectOperations.addNoise(shadowArray, resource.noise, renderContext.getLefts()[1] + layer.getLeft(), renderContext.getTops()[1] + layer.getTop(), renderContext);
            temporaryPixels = shadowArray[0];
        }

        EffectOperations.copyInto(selection, temporaryPixels, resource.size, resource.size);
        renderContext.getPixels()[1] = selectionData;
        // Limit the shadow alpha by the alpha of the layer
        for (int ii = 0; ii < layerData.length; ii++) {
            int alpha = ((layerData[ii] >> 24) & 0xff) * ((selectionData[ii] >> 24) & 0xff) / 0xff;
            selectionData[ii] = (selectionData[ii] & 0xffffff) | (alpha << 24);
        }
        PixelBlend.blend(
                backgroundPixels,
                backgroundBounds.Clone(),
                selectionData,
                intersection.Clone(),
                this.blendModeCode,
                this.opacity);

        int[] convPixels = PixelBlend.crop(backgroundPixels, backgroundBounds.Clone(), intersection.Clone());
        return new Pair<int[], Rectangle>(convPixels, intersection.Clone());
    }

    @Override
    public final void writeToDescriptor() {
        for (Property item : descriptor.getItems()) {
            switch (propertyKeys.indexOf(item.getKey().getText())) {
                case 0:
                    ((BoolProperty) item).setValue(enabled);
                    break;
                case 2:
                    ((DoubleProperty) item).setValue(distance);
                    break;
                case 3:
                    ((DoubleProperty) item).setValue(spread);
                    break;
                case 4:
                    ((DoubleProperty) item).setValue(size);
                    break;
                case 5:
                    ((DoubleProperty) item).setValue(noise);
                    break;
                case 6:
                    ((BoolProperty) item).setValue(antiAliased);
                    break;
                case 1:
                    ((DoubleProperty) item).setValue(angle);
                    break;
                case 7:
                    ((BoolProperty) item).setValue(useGlobalLight);
                    break;
                case 8:
                    throw new NotSupportedException();
                case 10:
                    ((StringProperty) item).setValue(new StringValue(FillUtils.toBlendModeKey(blendModeCode)));
                    break;
                case 11:
                    PropertyGroup color = (PropertyGroup) item;
                    ((NumericProperty) (color.getItems()[0])).setValue(this.color.getR() & 0xff);
                    ((NumericProperty) (color.getItems()[1])).setValue(this.color.getG() & 0xff);
                    ((NumericProperty) (color.getItems()[2])).setValue(this.color.getB() & 0xff);
                    break;
                case 12:
                    ((DoubleProperty) item).setValue((opacity & 0xff) / 255d * 100d);
                    break;
            }
        }
    }

    public static PropertyGroup createDescriptor() {
        return new PropertyGroup(
                new StringValue("IrSh"),
                new StringValue("\u0000"),
                StringUtils.EMPTY, new Property[]{
                BoolProperty.create(new StringValue("enab"), true),
                BoolProperty.create(new StringValue("present"), true),
                BoolProperty.create(new StringValue("showInDialog"), true),
                new StringProperty(
                        new StringValue("Md  "),
                        new StringValue("BlnM"),
                        new StringValue(FillUtils.toBlendModeKey(1852797549L))),
                FillUtils.createColorDescriptor((byte) 0, (byte) 0, (byte) 0),
                DoubleProperty.create(new StringValue("Opct"), 592474723, 100d),
                BoolProperty.create(new StringValue("uglg"), true),
                DoubleProperty.create(new StringValue("lagl"), 591490663, 90),
                DoubleProperty.create(new StringValue("Dstn"), 592476268, 3),
                DoubleProperty.create(new StringValue("Ckmt"), 592476268, 0),
                DoubleProperty.create(new StringValue("blur"), 592476268, 7),
                DoubleProperty.create(new StringValue("Nose"), 592474723, 0),
                BoolProperty.create(new StringValue("AntA"), false),
                EffectOperations.createTransferSpec("TrnS")});
    }

    private static void initResourceLayer(InnerShadowEffect resource, RenderContext renderContext, int width, int height) {
        final int idx = 1;
        renderContext.getLefts()[idx] = 0;
        renderContext.getTops()[idx] = 0;
        renderContext.getRights()[idx] = renderContext.getLefts()[idx] + width;
        renderContext.getBottoms()[idx] = renderContext.getTops()[idx] + height;
        renderContext.getWidths()[idx] = width;
        renderContext.getHeights()[idx] = height;
        renderContext.getBlendModes()[idx] = resource.blendModeCode;
        renderContext.getOpacities()[idx] = resource.opacity;
    }

    private void readDescriptor(PropertyGroup descriptor) {
        for (Property property : descriptor.getItems()) {
            String itemKey = property.getKey().getText();
            if (StringUtils.areEqual(itemKey, "Md  ")) {
                blendModeCode = FillUtils.readBlendMode((StringProperty) property);
            } else if (StringUtils.areEqual(itemKey, "present")) {
                present = ((BoolProperty) property).getValue();
            }

            if (StringUtils.areEqual(itemKey, "showInDialog")) {
                showInDialog = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(itemKey, "Clr ")) {
                setColor(FillUtils.readColor((PropertyGroup) property).Clone());
            } else if (StringUtils.areEqual(itemKey, "Opct")) {
                opacity = ColorMath.toByte((((DoubleProperty) property).getValue() * 2.55 + 0.5));
            } else if (StringUtils.areEqual(itemKey, "lagl")) {
                setAngle(ColorMath.toInt(((DoubleProperty) property).getValue()));
            } else if (StringUtils.areEqual(itemKey, "Dstn")) {
                distance = ColorMath.toInt(((DoubleProperty) property).getValue());
            } else if (StringUtils.areEqual(itemKey, "Ckmt")) {
                setSpread(ColorMath.toInt(((DoubleProperty) property).getValue()));
            } else if (StringUtils.areEqual(itemKey, "blur")) {
                size = ColorMath.toInt(((DoubleProperty) property).getValue());
            } else if (StringUtils.areEqual(itemKey, "Nose")) {
                setNoise(ColorMath.toInt(((DoubleProperty) property).getValue()));
            } else if (StringUtils.areEqual(itemKey, "AntA")) {
                antiAliased = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(itemKey, "uglg")) {
                useGlobalLight = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(itemKey, "enab")) {
                enabled = ((BoolProperty) property).getValue();
            } else if (StringUtils.areEqual(itemKey, "layerConceals")) {
                throw new NotSupportedException();
            } else if (StringUtils.areEqual(itemKey, "TrnS")) {

                Property[] mapping = ((PropertyGroup) property).getItems();
                int count = mapping.length;

                byte[] horizontal = new byte[256];
                byte[] vertical = new byte[256];
                byte[] control = new byte[256];

                int offset = 0;
                for (int index = 0; index < count; index++) {
                    if (StringUtils.areEqual(mapping[index].getKey().getText(), "Crv ")) {
                        ListProperty curve = (ListProperty) mapping[index];
                        Property[] points = curve.getItems();
                        int pointCount = Math.min(points.length, horizontal.length);

                        for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                            horizontal[pointIndex] = 0;
                            vertical[pointIndex] = 0;
                            control[pointIndex] = 0;

                            Property element = points[pointIndex];
                            if (!(ColorMath.isInstance(element, PropertyGroup.class))) {
                                continue;
                            }

                            PropertyGroup point = (PropertyGroup) element;
                            if (!StringUtils.areEqual(point.getClassId().getText(), "CrPt")) {
                                continue;
                            }
                            offset++;
                            for (Property item : point.getItems()) {
                                String pointKey = item.getKey().getText();
                                if (StringUtils.areEqual(pointKey, "Hrzn")) {
                                    horizontal[pointIndex] = ColorMath.toByte(((NumericProperty) item).getValue());
                                } else if (StringUtils.areEqual(pointKey, "Vrtc")) {
                                    vertical[pointIndex] = ColorMath.toByte(((NumericProperty) item).getValue());
                                } else if (StringUtils.areEqual(pointKey, "Cnty")) {
                                    control[pointIndex] = (byte) (1 - (((BoolProperty) item).getValue() ? 1 : 0));
                                }
                            }
                        }

                        byte[] contour = this.getContour();
                        byte[][] contourRef = new byte[][]{contour};
                        CurveLutBuilder.build(contourRef, offset, horizontal, vertical, control);
                        this.setContour(contourRef[0]);
                    }
                }
            }
        }
    }
}
