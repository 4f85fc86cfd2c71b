package com.belvovio.signature.internal.c.a.i.internal.webp.io;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreException;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.common.BaseObject;
import com.belvovio.signature.internal.shaded.lib.imaging.internal.common.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.StringHelper;

/**
 * Mutable WebP encoder settings. The fields are public, so nothing checks a value when it is
 * assigned. Call validate() to check the ranges.
 */
public class WebPEncoderOptions extends BaseObject {

    /**
     * Noise shaping strength (0 = off. | 100 = maximum)
     */
    public int snsStrength;
    /**
     * Loop filter strength (0 = off. | 100 = maximum)
     */
    public int filterStrength;
    /**
     * Filter sharpness (0 = sharpest | 7 = least sharp)
     */
    public int filterSharpness;
    /**
     * How many times extra info (like token entropy) is gathered each macroblock (min = 1. | max = 10)
     */
    public int pass;
    /**
     * Preprocessing filter flags (0..7); bit 1 enables segment smoothing.
     */
    public int preprocessing;
    /**
     * log2(number of token partitions) in [0..3].
     */
    public int partitions;
    /**
     * (0 = off | 100 = maximum)
     */
    public int partitionLimit;
    /**
     * number of segments to use(1..4)
     */
    public int segments;
    /**
     * Quality 0(worst) .. 100(best). (0..100)
     */
    public float quality;
    /**
     * Predictive Filtering for alpha plane. (0: none | 1: fast | 2: best)
     */
    public int alphaFiltering;
    /**
     * Preserve RGB in transparent area if true. (Default: false)
     */
    public boolean exactMode;
    /**
     * Alpha plane quality (0..100)
     */
    public int alphaQuality;
    public boolean verbose;
    /**
     * specify the target (approximative) size of the resulting file (in bytes)
     */
    public int targetSize;
    /**
     * Target PSNR (0 = no target)
     */
    public float targetPsnr;
    /**
     * Quality/speed trade-off (0=fast, 6=slower-better) (0..6)
     */
    public int method;
    /**
     * The preset constructor sets this to true. The no-arg constructor leaves it false.
     */
    public boolean validated;
    public boolean autoFilter;
    /**
     * Use the simple loop filter instead of the complex one.
     */
    public boolean simpleFilter;
    /**
     * If lossless is selected, it is possible to specify the amount of pixel dithering. (100 - fully dithered, to 0 - not dithered at all)
     */
    public int nearLossless;
    /**
     * Hint for image type (lossless only for now). (Lossless webp) (0 = default | 1 = picture | 2 = photo | 3 = graph)
     */
    public int imageHint;
    /**
     * Encode image using Lossless WebP format. (true | false)
     */
    public boolean lossless;
    /**
     * copyTo passes this array by reference, so a copy and its source share the same array.
     */
    public int[] segmentSizes;
    public boolean emulateJpegSize;
    /**
     * Use high quality chroma subsampling.
     */
    public boolean sharpYuv;

    /**
     * Leaves every field at zero, false or null. With segments and pass at 0, validate() rejects
     * the result. copy() relies on this constructor and then overwrites every field.
     */
    public WebPEncoderOptions() {
    }

    /**
     * Fills in the shared defaults and then adjusts them for presets 1 to 5. Any other preset
     * value keeps the defaults unchanged.
     */
    public WebPEncoderOptions(int preset) {
        // Settings with default values, these can be modified
        this.quality = 80f;
        this.targetSize = 0; // = No target size
        this.targetPsnr = 0.f; // = No target PSNR
        this.method = 4;  // Quality/speed trade-off (0=fast, 6=slower-better)

        this.segments = 4;
        this.snsStrength = 50;

        this.filterStrength = 60; // range: [0 = off .. 100 = strongest]
        this.filterSharpness = 0; // range: [0 = off .. 7 = least sharp]
        this.simpleFilter = true; // false = Complex filter | true = Smple filter
        this.autoFilter = false; // Auto adjust
        this.sharpYuv = false; // Sharp RGB to YUV conversion

        this.pass = 1; // the number of statistics-analysis iterations (1..10)
        this.preprocessing = 0; // preprocessing flags (1: segment-smooth | 2: pseudo-random dithering)
        this.partitions = 0; // log2(number of token partitions) in [0..3].
        this.partitionLimit = 0; // quality degradation allowed
        // (0: no degradation, 100: maximum possible degradation).

        this.emulateJpegSize = false;

        // For alpha:
        this.alphaQuality = 100; // Alpha plane quality (0..100)
        this.alphaFiltering = 1; // Predictive Filtering method for alpha plane. (0 = none | 1 = fast (default) | 2 = best.)
        this.exactMode = false; // Preserve or alter RGB values in transparent area

        // WebP lossless only
        this.lossless = false; // Encode image using Lossless WebP format. (true | false)
        this.nearLossless = 100; // Enable near-lossless WebP encoding. (0 = max loss | 100 = none )
        this.imageHint = 0; // Hint the image type ( 0 = default | 1 = picture | 2 = photo | 3 = graph )
        this.segmentSizes = new int[4];
        this.validated = true;

        this.verbose = false;

        // Preset-specific adjustments of the defaults
        switch (preset) {
            case 1:
                // Preprocessing is 0 at this point, so clearing the dithering bit leaves it at 0.
                this.preprocessing &= ~2; // no dithering
                this.snsStrength = 80;
                this.filterStrength = 35;
                this.filterSharpness = 4;
                break;
            case 2:
                // Sets bit 2, so preprocessing becomes 2 for this preset.
                this.preprocessing |= 2; // dithering
                this.snsStrength = 80;
                this.filterStrength = 30;
                this.filterSharpness = 3;
                break;
            case 3:
                this.snsStrength = 25;
                this.filterStrength = 10;
                this.filterSharpness = 6;
                break;
            case 4:
                this.preprocessing &= ~2; // no dithering
                this.snsStrength = 0;
                this.filterStrength = 0;
                break;
            case 5:
                this.preprocessing &= ~2; // no dithering
                // Only preset 5 lowers the segment count, here to 2.
                this.segments = 2;

                this.snsStrength = 0;
                this.filterStrength = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Throws CoreException for the first field found out of range, in the order below. Booleans
     * and segmentSizes are not checked. A NaN quality or targetPsnr passes, because every
     * comparison with NaN is false.
     */
    public void validate() {
        if ((this.quality < 0.0f) || (this.quality > 100.0f)) {
            throw new CoreException(
                    StringHelper.format("Quality error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.quality)}));
        }
        if (this.targetSize < 0) {
            throw new CoreException(
                    StringHelper.format("TargetSize error. The value must be within the >=0. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.targetSize)}));
        }
        if (this.targetPsnr < 0f) {
            throw new CoreException(
                    StringHelper.format("TargetPsnr error. The value must be within the >=0. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.targetPsnr)}));
        }
        if ((this.method < 0) || (this.method > 6)) {
            throw new CoreException(
                    StringHelper.format("Method error. The value must be within the [0..6]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.method)}));
        }
        // The accepted range is 1 to 4. Clustering and smoothing index arrays of size 4 by
        // segment.
        if ((this.segments < 1) || (this.segments > 4)) {
            throw new CoreException(
                    StringHelper.format("Segments error. The value must be within the [0..4]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.segments)}));
        }
        if ((this.snsStrength < 0) || (this.snsStrength > 100)) {
            throw new CoreException(
                    StringHelper.format("SnsStrength error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.snsStrength)}));
        }
        if ((this.filterStrength < 0) || (this.filterStrength > 100)) {
            throw new CoreException(
                    StringHelper.format("FilterStrength error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.filterStrength)}));
        }
        if ((this.filterSharpness < 0) || (this.filterSharpness > 7)) {
            throw new CoreException(
                    StringHelper.format("FilterSharpness error. The value must be within the [0..7]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.filterSharpness)}));
        }

        if ((this.pass < 1) || (this.pass > 10)) {
            throw new CoreException(
                    StringHelper.format("Pass error. The value must be within the [0..10]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.pass)}));
        }
        // Any combination of the three low flag bits is accepted. Bit 1 turns on segment-map
        // smoothing.
        if ((this.preprocessing < 0) || (this.preprocessing > 7)) {
            throw new CoreException(
                    StringHelper.format(
                            "Preprocessing error. The value must be within the [0..7]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.preprocessing)}));
        }
        if ((this.partitions < 0) || (this.partitions > 3)) {
            throw new CoreException(
                    StringHelper.format("Partitions error. The value must be within the [0..3]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.partitions)}));
        }
        if ((this.partitionLimit < 0) || (this.partitionLimit > 100)) {
            throw new CoreException(
                    StringHelper.format(
                            "PartitionLimit error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.partitionLimit)}));
        }
        // Only negative values are rejected here. There is no upper bound.
        if (this.alphaFiltering < 0) {
            throw new CoreException(
                    StringHelper.format(
                            "AlphaFiltering error. The value must be within the >=0. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.alphaFiltering)}));
        }
        if ((this.alphaQuality < 0) || (this.alphaQuality > 100)) {
            throw new CoreException(
                    StringHelper.format(
                            "AlphaQuality error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.alphaQuality)}));
        }
        if ((this.nearLossless < 0) || (this.nearLossless > 100)) {
            throw new CoreException(
                    StringHelper.format(
                            "NearLossless error. The value must be within the [0..100]. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.nearLossless)}));
        }
        // Only values of 4 or more are rejected here. Negative values pass.
        if (this.imageHint >= 4) {
            throw new CoreException(
                    StringHelper.format(
                            "ImageHint error. The value must be within the < WebPImageHint.Last. Present value={0}",
                            new Object[]{TypeHelper.wrap(this.imageHint)}));
        }
    }

    /**
     * Copies every field onto an existing target without validating it. The segmentSizes array is
     * shared, not duplicated.
     */
    public void copyTo(WebPEncoderOptions target) {
        target.validated = this.validated;
        target.alphaFiltering = this.alphaFiltering;
        target.alphaQuality = this.alphaQuality;
        target.autoFilter = this.autoFilter;
        target.sharpYuv = this.sharpYuv;
        target.filterSharpness = this.filterSharpness;
        target.filterStrength = this.filterStrength;
        target.simpleFilter = this.simpleFilter;
        target.imageHint = this.imageHint;
        target.lossless = this.lossless;
        target.emulateJpegSize = this.emulateJpegSize;
        target.method = this.method;
        target.nearLossless = this.nearLossless;
        target.segmentSizes = this.segmentSizes;
        target.partitionLimit = this.partitionLimit;
        target.partitions = this.partitions;
        target.pass = this.pass;
        target.preprocessing = this.preprocessing;
        target.quality = this.quality;
        target.segments = this.segments;
        target.exactMode = this.exactMode;
        target.snsStrength = this.snsStrength;
        target.targetPsnr = this.targetPsnr;
        target.targetSize = this.targetSize;
        target.verbose = this.verbose;
    }

    /**
     * The result equals this object under equals(), but it shares segmentSizes with it.
     */
    public WebPEncoderOptions copy() {
        WebPEncoderOptions wrtOpt;
        wrtOpt = new WebPEncoderOptions();
        copyTo(wrtOpt);
        return wrtOpt;
    }

    @Override
    public Object clone() {
        // Same result as copy(), including the shared segmentSizes array.
        return copy();
    }

    /**
     * Float fields are compared with ==, so a NaN quality or targetPsnr never compares equal, and
     * 0.0 equals -0.0. segmentSizes goes through ArrayHelper.arraysEqual rather than a reference
     * check.
     */
    private boolean fieldsEqual(WebPEncoderOptions other) {
        return other.validated == this.validated
                && other.alphaFiltering == this.alphaFiltering
                && other.alphaQuality == this.alphaQuality
                && other.autoFilter == this.autoFilter
                && other.sharpYuv == this.sharpYuv
                && other.filterSharpness == this.filterSharpness
                && other.filterStrength == this.filterStrength
                && other.simpleFilter == this.simpleFilter
                && other.imageHint == this.imageHint
                && other.lossless == this.lossless
                && other.emulateJpegSize == this.emulateJpegSize
                && other.method == this.method
                && other.nearLossless == this.nearLossless
                && ArrayHelper.arraysEqual(other.segmentSizes, this.segmentSizes)
                && other.partitionLimit == this.partitionLimit
                && other.partitions == this.partitions
                && other.pass == this.pass
                && other.preprocessing == this.preprocessing
                && other.quality == this.quality
                && other.segments == this.segments
                && other.exactMode == this.exactMode
                && other.snsStrength == this.snsStrength
                && other.targetPsnr == this.targetPsnr
                && other.targetSize == this.targetSize
                && other.verbose == this.verbose
                ;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Null gives false and the same reference gives true. Any object that is not a
        // WebPEncoderOptions, including its subclasses, then goes to the field comparison only if
        // it passes instanceof.
        if (ArrayHelper.referenceEquals(null, obj)) return false;
        if (ArrayHelper.referenceEquals(this, obj)) return true;
        if (!(obj instanceof WebPEncoderOptions)) return false;
        return fieldsEqual((WebPEncoderOptions) obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object value) {
        // Throws ClassCastException if value is not a WebPEncoderOptions.
        copyTo((WebPEncoderOptions) value);
    }
}
