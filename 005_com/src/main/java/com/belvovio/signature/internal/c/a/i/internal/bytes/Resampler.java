/*
 * Resizes a pixel array with a separable two-pass filter driven by the SampleKernel given at
 * construction. transformPixels splits the pixels into four byte planes indexed [x][y] and pads
 * each one vertically with five mirrored rows. It filters along x into horizontalPass, then along
 * y into verticalPass, and finally crops the padding out and packs the planes into ARGB ints.
 * computeWeights builds, for each output position, the source indices and kernel weights that
 * applyWeights sums and normalizes. The three buffers are instance fields replaced on every call,
 * so an instance handles one resize at a time.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.external.imaging.core.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.external.imaging.core.internal.environment.StringHelper;
import com.belvovio.signature.internal.external.imaging.core.internal.runtime.BaseObject;
import com.belvovio.signature.internal.external.imaging.core.internal.runtime.TypeHelper;

/**
 Computes resizing (resampling) for channels
 */
class Resampler implements PixelTransform
{
    /**
     * Gives the filter radius through getScale and the weight for a distance through applyScale.
     */
    private SampleKernel kernelStrategy;

    private byte[][][] horizontalPass; // buffer for horizontalPass of resampling 4 channels
    private byte[][][] verticalPass; // buffer for verticalPass of resampling 4 channels
    private byte[][][] paddedChannels; // buffer for extended 4 channels

    public Resampler(SampleKernel strategy)
    {
        kernelStrategy = strategy;
        if (kernelStrategy == null)
            throw new ArgumentNullException2("kernelStrategy");
        // Placeholder only: transformPixels replaces it with an array sized to the channel count
        // before any read.
        verticalPass = new byte[4][][];
    }

    /**
     Computes resizing (resampling) for channels
     @param pixels
     source-pixels for resizing
     @param oldWidth
     width of the source pixels
     @param width
     new width
     @param height
     new height
     @return
     pixels of result image
     */
    @Override
    public int[] transformPixels(int[] pixels, int oldWidth, int width, int height)
    {
        //using pixels for object channels
        ChannelPlanes channels = new ChannelPlanes(pixels, oldWidth);

        int channelsNumber = channels.getChannelCount();
        horizontalPass = new byte[channelsNumber][][];
        verticalPass = new byte[channelsNumber][][];

        //extend count
        int extend = 5;
        // array height (x)
        int newY = channels.getHeight() + 2 * extend;

        // Output size over input size, so values above 1 enlarge; shrinking 100 columns to 50
        // gives ratioX 0.5.
        double ratioX = ((double) width / (double) channels.getWidth());
        double ratioY = ((double) height / (double) channels.getHeight());

        // Rounded-up height of the padded planes after vertical scaling. Scaling height 100 to 200
        // gives newY 110, ratioY 2 and img2Height 220, and toArgb later crops the 20 extra rows,
        // 10 from each end.
        int img2Height = (int) MathUtils.ceiling(ratioY * (double) newY);

        //extending channels
        paddedChannels =
                new byte[][][]
                        {
                                this.padEdges(channels.getAlphaPlane(), extend),
                                this.padEdges(channels.getRedPlane(), extend),
                                this.padEdges(channels.getGreenPlane(), extend),
                                this.padEdges(channels.getBluePlane(), extend)
                        };

        // horizontalPass keeps the padded height because only x has been resampled at that point.
        // verticalPass is final width by padded, rescaled height.
        for (int channel = 0; channel < channelsNumber; ++channel)
        {
            horizontalPass[channel] = new byte[width][newY];
            verticalPass[channel] = new byte[width][img2Height];
        }

        // The first weights map source columns to width for every padded row. The reassignment
        // then maps the padded height onto img2Height.
        WeightRow[] GuessiBmp = computeWeights(channels.getWidth(), width, ratioX);
        applyWeights(width, newY, channelsNumber, GuessiBmp, true);

        GuessiBmp = computeWeights(newY, img2Height, ratioY);
        applyWeights(width, img2Height, channelsNumber, GuessiBmp, false);

        pixels = this.toArgb(width, height);
        return pixels;
    }

    /**
     Computing weight information for resampling process
     @param oldLength
     old length of channels
     @param newLength
     new length of channels
     @param ratio
     ratio
     @return array of weights
     */
    private WeightRow[] computeWeights(int oldLength, int newLength, double ratio)
    {
        // Each slot must already hold a WeightRow on return, because the loop sets fields of
        // weights[dx] without constructing one; the same holds for the WeightEntry slots.
        WeightRow[] weights = (WeightRow[]) ArrayFactory.unwrap(
                ArrayFactory.createInstance(TypeHelper.typeOf(WeightRow.class), newLength));

        double yShift = 0.0;
        double xShift = 0.0;
        int actualRight = 0;
        int actualLeft = 0;

        // Kernel radius in source samples, widened by 1/ratio when shrinking: scale 2 with ratio
        // 0.5 gives 4. That radius also sizes each entry array as floor(2*start+1), which is 9 in
        // this example.
        double start = ratio < 1 ? (kernelStrategy.getScale() / ratio) : kernelStrategy.getScale();

        for (int dx = 0; dx < newLength; dx++)
        {
            int weightCount = 0;
            weights[dx].weights = (WeightEntry[]) ArrayFactory.unwrap(
                    ArrayFactory.createInstance(TypeHelper.typeOf(WeightEntry.class), (int) MathUtils.floor(start * 2 + 1)));
            weights[dx].totalWeight = 0;

            // Centre of output sample dx in source coordinates; with ratio 2, dx 3 maps to 1.75.
            xShift = (dx + 0.5) / ratio;
            actualLeft = (int) MathUtils.floor(xShift - start);
            actualRight = (int) MathUtils.ceiling(xShift + start);

            for (int i = actualLeft; i <= actualRight; ++i)
            {
                // Distance from that centre to source sample i's centre: xShift 1.75 and i 1 give
                // 0.25.
                yShift = xShift - i - 0.5;
                double weight = kernelStrategy.applyScale(yShift);

                if (weight == 0)
                    continue;

                // Out-of-range indices are skipped rather than clamped, so edge rows keep fewer
                // entries and totalWeight sums only those kept. applyWeights divides by that total
                // to renormalize.
                if ((i < 0) || (i >= oldLength))
                    continue;

                weights[dx].weights[weightCount].index = i;
                weights[dx].weights[weightCount].weight = weight;
                weights[dx].totalWeight += weight;
                ++weightCount;
            }

            // trim to the used entries
            WeightEntry[][] resized = {weights[dx].weights};
            // resize receives the array inside a one-element wrapper, and the result is read back
            // from resized[0], trimmed to weightCount entries.
            ArrayFactory.resize(resized, weightCount);
            weights[dx].weights = resized[0];
        }
        return weights;
    }

    /**
     Modifies channels according with weights
     @param newWidth
     width of new channels
     @param newHeight
     height of new channels
     @param channelsNumber
     number of channels
     @param weights
     weights
     @param horizontal
     horizontal processing
     */
    private void applyWeights(int newWidth, int newHeight, int channelsNumber, WeightRow[] weights, boolean horizontal)
    {
        // In the horizontal pass, j is the output column and i the padded row. In the vertical
        // pass, j is the output row and i the column, so the weights are always indexed by j.
        int outerBoundForJ = horizontal ? newWidth : newHeight;
        int outerBoundForI = horizontal ? newHeight : newWidth;

        for (int channel = 0; channel < channelsNumber; ++channel)
        {
            for (int i = 0; i < outerBoundForI; ++i)
            {
                for (int j = 0; j < outerBoundForJ; j++)
                {
                    double valueAccumulator = 0.0;
                    double totalWeightAccumulator = 0.0;

                    // iterating through j
                    for (int k = 0; k < weights[j].weights.length; ++k)
                    {
                        double w = weights[j].weights[k].weight;
                        if (w == 0)
                            continue;

                        // Samples are read unsigned through & 0xff. The horizontal pass reads
                        // padded planes along x, and the vertical pass reads horizontalPass along
                        // y.
                        if (horizontal)
                            valueAccumulator += (double) (paddedChannels[channel][weights[j].weights[k].index][i] & 0xff) * w;
                        else
                            valueAccumulator += (double) (horizontalPass[channel][i][weights[j].weights[k].index] & 0xff) * w;
                    }

                    // The sum is normalized by totalWeight, clamped to 0..255, then narrowed with
                    // truncation: 200.7 becomes int 200, stores as byte -56, and reads back as
                    // 200.
                    if (horizontal)
                        horizontalPass[channel][j][i] = (byte) MathUtils.min(MathUtils.max(valueAccumulator / weights[j].totalWeight, 0.0), 255.0);
                    else
                        verticalPass[channel][i][j] = (byte) MathUtils.min((MathUtils.max(valueAccumulator / weights[j].totalWeight, 0.0)), 255.0);
                }
            }
        }
    }

    /**
     Converts channels to ARGB pixels
     @return encoded pixels
     */
    private int[] toArgb(int width, int height)
    {
        int channelsNumber = 4;

        int size = width * height;
        int[] pixels = new int[size];

        // Keeps the height rows at the centre of each plane, discarding the scaled padding.
        byte[][][] undoPaddedChannels =
                new byte[][][] {
                        cropCenter(verticalPass[0], height),
                        cropCenter(verticalPass[1], height),
                        cropCenter(verticalPass[2], height),
                        cropCenter(verticalPass[3], height),
                };

        // dstPix walks the output row by row, so pixel (j, i) lands at i*width+j.
        for (int i = 0, dstPix = 0; i < height; ++i)
        {
            for (int j = 0; j < width; ++j, ++dstPix)
            {
                // Channel 0 takes plane 3 into bits 0-7 and channel 3 takes plane 0 into bits
                // 24-31. With planes in alpha, red, green, blue order, this puts alpha highest and
                // blue lowest. The array starts zeroed, so the |= assembles each pixel.
                for (int channel = 0; channel < channelsNumber; ++channel)
                    pixels[dstPix] |=
                            (((int) undoPaddedChannels[(channelsNumber - (channel + 1) )][j][i] & 0xff) << (8 * channel));
            }
        }

        return pixels;
    }

    /**
     Extends a channel by mirroring its edges
     @param channel
     channel to extend
     @param extend
     number of rows added on each side
     @return extended channel
     */
    private byte[][] padEdges(byte[][] channel, int extend)
    {
        // Dimension 0 is width and dimension 1 is height; only height is extended.
        int width = ArrayFactory.wrap(channel, 2).getLength(0);
        int height = ArrayFactory.wrap(channel, 2).getLength(1);
        byte[][] result = new byte[width][height + 2 * extend];

        // Copies the plane into rows extend through extend+height-1.
        for (int i = 0; i < height; ++i)
            for (int j = 0; j < width; ++j)
                result[j][i + extend] = channel[j][i];

        // With k = 2i+1, row extend-1-i copies row extend+i, and row height+extend+i copies row
        // height+extend-1-i, so the mirror does not repeat the edge row. With extend 5, row 4
        // copies row 5 and row 0 copies row 9.
        for (int i = 0, k = 1; i < extend; ++i, k += 2)
            for (int j = 0; j < width; ++j)
            {
                result[j][i + extend - k] = result[j][i + extend];
                result[j][i + height + extend] = result[j][i + height + extend - k];
            }
        return result;
    }

    /**
     Crops a channel to access its central part
     @param image
     channel to process
     @param newHeight
     new height for image channel
     @return result of processing
     */
    private byte[][] cropCenter(byte[][] image, int newHeight)
    {
        int originalWidth = ArrayFactory.wrap(image, 2).getLength(0);
        int originalHeight = ArrayFactory.wrap(image, 2).getLength(1);

        // Requesting more rows than the plane has raises CoreIoException.
        if (originalHeight < newHeight)
        {
            throw new CoreIoException(StringHelper.format("Invalid image height", new Object[0]));
        }

        int d = (originalHeight - newHeight);
        // An odd surplus drops the extra row from the top: d 3 gives dTop 2, removing two rows
        // above and one below.
        int dTop = ((d % 2) == 0) ? d / 2 : (d / 2) + 1;

        //image2 channel
        byte[][] images2Channel = new byte[originalWidth][newHeight];

        for (int i = 0; i < newHeight; ++i)
        {
            for (int j = 0; j < originalWidth; ++j)
                images2Channel[j][i] = image[j][i + dTop];
        }
        return images2Channel; //return image2 channel
    }

    /**
     Info for resampling processing. Contains array of weights and total weight
     */
    public static class WeightRow extends BaseObject
    {
        public WeightEntry[] weights;
        public double totalWeight;

        /**
         * Assigns the weights array itself, so copy, clone and Clone all return rows that share
         * their entries with this one.
         */
        public void copyTo(WeightRow target)
        {
            target.weights = this.weights;
            target.totalWeight = this.totalWeight;
        }

        public WeightRow copy()
        {
            WeightRow result = new WeightRow();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean contentEquals(WeightRow other)
        {
            // Entries are compared through ArrayHelper.arrayEquals and totalWeight with ==.
            return ArrayHelper.arrayEquals(other.weights, this.weights) && (other.totalWeight == this.totalWeight);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ArrayHelper.referenceEquals(null, obj))
                return false;

            if (ArrayHelper.referenceEquals(this, obj))
                return true;

            if (!(obj instanceof WeightRow))
                return false;

            return this.contentEquals((WeightRow) obj);
        }

        @Override
        public int hashCode()
        {
            int result = 0;

            byte[] totalWeightBytes = ByteConverter.getBytes(this.totalWeight);

            // A null weights array adds nothing to the hash.
            if (this.weights != null)
                for (int i = 0; i < this.weights.length; i++)
                    result ^= this.weights[i].hashCode();

            // Byte i lands in lane i & 3, so bytes i and i+4 share a lane. Signed bytes
            // sign-extend, so -1 at i 1 XORs in 0xFFFFFF00.
            for (int i = 0; i < totalWeightBytes.length; i++)
                result ^= totalWeightBytes[i] << (i & (4 - 1)) * 8;

            return result;
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((WeightRow) target);
        }
    }

    // provides info about index and weight for index
    public static class WeightEntry extends BaseObject
    {
        public int index;
        public double weight;

        /**
         * Both fields are primitives, so copy and both clone methods yield an independent entry.
         */
        public void copyTo(WeightEntry target)
        {
            target.index = this.index;
            target.weight = this.weight;
        }

        public WeightEntry copy()
        {
            WeightEntry result = new WeightEntry();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean contentEquals(WeightEntry other)
        {
            return true
                    &&
                    (other.index == this.index)
                    && (other.weight == this.weight)
                    ;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ArrayHelper.referenceEquals(null, obj))
                return false;

            if (ArrayHelper.referenceEquals(this, obj))
                return true;

            if (!(obj instanceof WeightEntry))
                return false;

            return this.contentEquals((WeightEntry) obj);
        }

        @Override
        public int hashCode()
        {
            // Starts from index and mixes in the weight bytes with the same lane scheme as
            // WeightRow.hashCode.
            int result = this.index;

            byte[] weightBytes = ByteConverter.getBytes(this.weight);

            for (int i = 0; i < weightBytes.length; i++)
                result ^= weightBytes[i] << (i & (4 - 1)) * 8;

            return result;
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((WeightEntry) target);
        }
    }


}
