/*
 * Chooses, for each component of the current scan, a PixelFilter based on how its sampling factors
 * compare with the frame maximums. Each filter edits a flat chunk in place at index y * stride +
 * x, reading stride from frame.getFlags() on every call, and averages a 2x1, 1x2 or 2x2
 * neighborhood into its top or left samples. The constructor needs a frame whose current page is a
 * ScanInfo; getOperation only reads the finished table.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.sampling;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.exceptions.format.FormatException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.helpers.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ComponentInfo;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ImageContext;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg.ScanInfo;
import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.framework.collections.generic.Dictionary;

/// <summary>
/// UpsampleTable implements upsampling filters
/// </summary>
public class UpsampleTable {

    private final Dictionary<Integer, PixelFilter> operations;

    /**
     * Only components named by the page at frame.pageIndex get filters; that page is cast to
     * ScanInfo, so any other page type throws ClassCastException.
     */
    public UpsampleTable(ImageContext frame) {
        operations = new Dictionary<Integer, PixelFilter>();
        ScanInfo scanInfo = (ScanInfo) frame.getPages().get_Item(frame.pageIndex);
        for (int i = 0; i < scanInfo.componentIndices.length; i++) {
            // An index into the header's component array, not the component id.
            int index = scanInfo.componentIndices[i];

            ComponentInfo component = frame.getHeader().getComponents()[index];
            // Cases are tried in order on the values MathUtil.getBits returns: equal factors, half
            // horizontal, half vertical, half both. With maximums 2 and 2, horizontal 1 and
            // vertical 2 gets HorizontalPairAverager, horizontal 2 and vertical 1 gets
            // VerticalPairAverager, and 1x1 gets QuadAverager.
            if (MathUtil.getBits(Byte.valueOf(component.getHorizontalSampling()), 6) == frame.getHeader().getMaxHorizontalSampling() &&
                    MathUtil.getBits(Byte.valueOf(component.getVerticalSampling()), 6) == frame.getHeader().getMaxVerticalSampling()) {
                operations.set_Item(MathUtil.getBits(Byte.valueOf(component.getId()), 6), new NoOpFilter());
            } else if (MathUtil.getBits(Byte.valueOf(component.getHorizontalSampling()), 6) * 2 == frame.getHeader().getMaxHorizontalSampling() &&
                    MathUtil.getBits(Byte.valueOf(component.getVerticalSampling()), 6) == frame.getHeader().getMaxVerticalSampling()) {
                operations.set_Item(MathUtil.getBits(Byte.valueOf(component.getId()), 6), new HorizontalPairAverager(frame));
            } else if (MathUtil.getBits(Byte.valueOf(component.getHorizontalSampling()), 6) == frame.getHeader().getMaxHorizontalSampling() &&
                    MathUtil.getBits(Byte.valueOf(component.getVerticalSampling()), 6) * 2 == frame.getHeader().getMaxVerticalSampling()) {
                operations.set_Item(MathUtil.getBits(Byte.valueOf(component.getId()), 6), new VerticalPairAverager(frame));
            } else if (MathUtil.getBits(Byte.valueOf(component.getHorizontalSampling()), 6) * 2 == frame.getHeader().getMaxHorizontalSampling() &&
                    MathUtil.getBits(Byte.valueOf(component.getVerticalSampling()), 6) * 2 == frame.getHeader().getMaxVerticalSampling()) {
                operations.set_Item(MathUtil.getBits(Byte.valueOf(component.getId()), 6), new QuadAverager(frame));
            } else {
                // Other ratios, such as 1 against a maximum of 4, reject the scan.
                throw new FormatException("Component configuration", new NotSupportedException("Jpeg component configuration not supported."));
            }
        }
    }

    /**
     * Expects the getBits-derived id that the constructor used as the key.
     */
    public PixelFilter getOperation(int componentId) {
        return operations.get_Item(componentId);
    }


    /**
     * Full-resolution components need no change, so apply does nothing.
     */
    static class NoOpFilter implements PixelFilter {

        @Override
        public void apply(short[] chunk, int x, int y) {
        }

    }

    static class HorizontalPairAverager implements PixelFilter {

        private ImageContext frame;

        public HorizontalPairAverager(ImageContext frame) {
            this.frame = frame;
        }

        @Override
        public void apply(short[] chunk, int x, int y) {
            int stride = frame.getFlags();
            // Row-major position: stride 16, x 4 and y 2 give 36.
            int index = y * stride + x;
            int value;

            // The left sample becomes the floored mean of the pair, so 7 and 8 give 7; the
            // arithmetic shift also floors negatives, so -1 and -2 give -2.
            value = chunk[index];
            value += chunk[index + 1];
            value >>= 1;
            chunk[index] = (short) value;

            // The same is done on the row below; both right samples keep their values, and index +
            // stride + 1 must lie inside chunk.
            value = chunk[index + stride];
            value += chunk[index + stride + 1];
            value >>= 1;
            chunk[index + stride] = (short) value;
        }
    }

    static class VerticalPairAverager implements PixelFilter {

        private ImageContext frame;

        public VerticalPairAverager(ImageContext frame) {
            this.frame = frame;
        }

        @Override
        public void apply(short[] chunk, int x, int y) {
            int stride = frame.getFlags();
            int index = y * stride + x;
            int value;

            // The sample and the one below it are averaged into the top, so 5 and 9 give 7.
            value = chunk[index];
            value += chunk[index + stride];
            value >>= 1;
            chunk[index] = (short) value;

            // The right column is handled likewise into the top-right sample; the bottom row is
            // left as read.
            value = chunk[index + 1];
            value += chunk[index + stride + 1];
            value >>= 1;
            chunk[index + 1] = (short) value;
        }
    }

    static class QuadAverager implements PixelFilter {

        private ImageContext frame;

        public QuadAverager(ImageContext frame) {
            this.frame = frame;
        }

        @Override
        public void apply(short[] chunk, int x, int y) {
            int stride = frame.getFlags();
            int index = y * stride + x;
            // Sums the 2x2 block at index: 1, 2, 3 and 4 total 10, and shifting by 2 gives 2.
            int value = chunk[index];
            value += chunk[index + 1];
            value += chunk[index + stride];
            value += chunk[index + stride + 1];
            value >>= 2;
            // Only the top-left sample changes; the other three keep their values.
            chunk[index] = (short) value;
        }
    }
}
