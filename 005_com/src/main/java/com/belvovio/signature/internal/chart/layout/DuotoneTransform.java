/*
 * Recolours an image as a duotone, where each pixel's luminance picks a point on the straight line
 * between two colours taken from two colour channels, and the pixel's alpha is kept. The channels
 * report changes through a shared listener that marks the transform changed. The transform's
 * version combines its own version with both channels' versions, so a change to either colour
 * changes it. duplicate builds a copy with parentless channels, and assign sets the channels'
 * parent back to the transform.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeHelper;

public class DuotoneTransform extends VersionedElement
        implements ColorTransformSource<GradientFill>, Provider, EffectPair {
    /**
     * Forwards any change in either colour channel to notifyChanged; as an inner instance it
     * belongs to one transform, so each copy registers its own listener.
     */
    private final AbstractAction operationListener = new AbstractAction() {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.Effects.ImageTransformOperation.OnImageTransformOperationChanged()";
        }

        @Override
        public void perform() {
            notifyChanged();
        }
    };
    private SolidColorFormat color1Channel;
    private SolidColorFormat color2Channel;

    DuotoneTransform(IChartElement parent) {
        super(parent);

        initChannels();
    }

    DuotoneTransform(SolidColorFormat color1, SolidColorFormat color2, IChartElement parent) {
        super(parent);

        initChannels();

        color1Channel.copyFrom((ColorFormat) color1);
        color2Channel.copyFrom((ColorFormat) color2);
    }

    private void initChannels() {
        this.color1Channel = new SolidColorFormat(this);
        this.color2Channel = new SolidColorFormat(this);

        this.color1Channel.changeNotifier.add(operationListener);
        this.color2Channel.changeNotifier.add(operationListener);
    }

    @Override
    public final ColorFormat getStartEffect() {
        return color1Channel;
    }

    @Override
    public final ColorFormat getEndEffect() {
        return color2Channel;
    }

    public GradientFill getColorPairValue() {
        // A new fill is built from the two channels on each call, and getProvider returns such a
        // fresh fill too.
        return new GradientFill(color1Channel, color2Channel);
    }

    @Override
    String getDisplayName(ISlide slide, FloatColor color) {
        return com.belvovio.signature.internal.chart.layout.ms.System.StringUtils.concatObjects(super.getDisplayName(slide, color),
                color1Channel.getResolvedColor(slide, color), ' ', color2Channel.getResolvedColor(slide, color));
    }

    @Override
    PixelGrid transform(PixelGrid sourceGrid, ISlide slide, FloatColor color) {
        // Both colours are resolved against the slide and the given colour, then copied so the
        // loop works on private values.
        ArgbColor color1 = color1Channel.getResolvedColor(slide, color).copyOf();
        ArgbColor color2 = color2Channel.getResolvedColor(slide, color).copyOf();

        // The & 0xff masks keep each component in 0 to 255; dr, dg and db are negative where the
        // second colour's component is the smaller one.
        int r0 = color1.getRed() & 0xff;
        int dr = (color2.getRed() & 0xff) - r0;
        int g0 = color1.getGreen() & 0xff;
        int dg = (color2.getGreen() & 0xff) - g0;
        int b0 = color1.getBlue() & 0xff;
        int db = (color2.getBlue() & 0xff) - b0;

        for (int i = 0; i < sourceGrid.getPixels().length; i++) {
            int color0 = sourceGrid.getPixels()[i];

            int a = (color0 >> 0x18) & 0xff;
            int cr = ((color0 >> 0x10) & 0xff);
            int cg = ((color0 >> 0x08) & 0xff);
            int cb = ((color0) & 0xff);

            // relative luminance of the source pixel, used to blend between the two colors
            float l = (0.2126f * cr + 0.7151f * cg + 0.0722f * cb) / 255f;

            // Example: black (0,0,0) gives l = 0 and so exactly color1, while white gives l =
            // 0.9999 and so almost color2; because the weights sum below 1, each result lies
            // between the two end components.
            int r = TypeHelper.castToInt32(r0 + dr * l, 13);
            int g = TypeHelper.castToInt32(g0 + dg * l, 13);
            int b = TypeHelper.castToInt32(b0 + db * l, 13);

            // Packs alpha, red, green and blue back into one int with the source alpha unchanged;
            // the grid is overwritten in place and the same grid is returned.
            sourceGrid.getPixels()[i] = (a << 0x18) + (r << 0x10) + (g << 0x08) + b;
        }

        return sourceGrid;
    }

    @Override
    VersionedElement duplicate() {
        // The constructor already creates channels, but they are replaced by parentless ones wired
        // to the copy's own listener.
        DuotoneTransform copy = new DuotoneTransform(null);
        copy.color1Channel = new SolidColorFormat(null);
        copy.color1Channel.changeNotifier.add(copy.operationListener);
        copy.color1Channel.copyFrom((ColorFormat) this.color1Channel);
        copy.color2Channel = new SolidColorFormat(null);
        copy.color2Channel.changeNotifier.add(copy.operationListener);
        copy.color2Channel.copyFrom((ColorFormat) this.color2Channel);
        return copy;
    }

    @Override
    void assign(IChartElement parent) {
        super.assign(parent);
        // Both channels take this transform as their parent.
        color1Channel.setParent(this);
        color2Channel.setParent(this);

        // Setting the parent counts as a change, so the combined version from getVersion moves on.
        incrementVersion();
    }

    @Override
    public long getVersion() {
        // Adds the three versions as unsigned 32-bit values and wraps modulo 2^32, so e.g.
        // 0xFFFFFFFF plus 1 gives 0.
        return (((super.getVersion() & 0xffffffffL) + (color1Channel.getVersion() & 0xffffffffL)) & 0xffffffffL) + (color2Channel.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    @Override
    public FillBase getProvider() {
        return getColorPairValue();
    }
}
