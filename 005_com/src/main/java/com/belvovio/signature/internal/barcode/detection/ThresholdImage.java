/*
 * Wraps a bitmap source as a render context for barcode detection. It takes the surface, pixel
 * format and bit depth from the source, applies the source rotation to the surface, and answers
 * sample, bilinear interpolation and threshold queries against the current frame. Thresholds
 * maximise between-class variance over a 256-level histogram, either of a sample list or of a
 * rectangle. A timer, made only when the source has tiles, sets a timeout flag that isCancelled
 * reports, and release frees it. Mode and flag queries read and write the source directly.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.engine.common.imaging.diagnostics.Log;
import com.belvovio.signature.internal.barcode.engine.common.imaging.drawing.Rect;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.engine.common.imaging.threading.Timer;
import com.belvovio.signature.internal.barcode.engine.common.imaging.threading.TimerCallback;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

/**
 * Helper class with extended image information
 */
public class ThresholdImage extends RenderContext {

    private final BitmapSource source;
    private TextRunList runs;
    private final Surface bitmapInfo;
    private boolean timedOut;
    private Timer timer;
    private final Object lock = new Object();
    private final int width;
    private final int height;
    private final BarCodeTypeBase pixelFormat;
    private long[] histogram;
    private int lastThreshold = Integer.MIN_VALUE;
    private int bitsPerComponent = 2;
    private Rect bounds = new Rect();
    private boolean ready = false;
    private int angle;

    /**
     * Timeout handler
     *
     * @param sender sender object
     */
    private void onTimeout(Object sender) {
        // The flag is set once; the timer is reset under lock on that first call, and later
        // callbacks do nothing.
        if (!timedOut) {
            Log.warn("timeout!");
            timedOut = true;
            synchronized (lock) {
                timer.set(-1, -1);
            }
        }
    }

    /**
     * Creates new instance of helper class
     *
     * @param tile source tile info class
     * @param palette runs list
     */
    public ThresholdImage(BitmapSource tile, TextRunList palette) {
        // The histogram and angle are set before any source field and do not depend on the tile.
        fillHistogram(new long[256]);
        setAngle(128);
        this.source = tile;
        int tiles = tile.getTileCount();
        // With no tiles no timer exists, so isCancelled stays false and release does nothing.
        if (tiles > 0) {
            this.timer = new Timer(new TimerCallback() {
                @Override
                public void onTimeout(Object sender) {
                    ThresholdImage.this.onTimeout(sender);
                }
            }, null, tiles, 2000);
        }

        this.pixelFormat = tile.getPixelFormat();
        this.runs = palette;
        this.bitmapInfo = tile.getSurface();
        // Must follow the bitmapInfo assignment, because applyRotation writes to that surface.
        applyRotation();
        this.bitsPerComponent = tile.getBitsPerComponent();
        // Width takes the surface height and height takes its width; getX, getY and getBounds all
        // follow this order.
        this.width = this.bitmapInfo.getHeight();
        this.height = this.bitmapInfo.getWidth();
        this.bounds = new Rect(0, 0, this.bitmapInfo.getHeight(), this.bitmapInfo.getWidth());
    }

    @Override
    public void fillHistogram(long[] value) {
        this.histogram = value;
    }

    @Override
    public int getBitsPerPixel() {
        return this.bitsPerComponent;
    }

    @Override
    public TextRunList getPalette() {
        return this.runs;
    }

    @Override
    public Surface getImage() {
        return this.bitmapInfo;
    }

    @Override
    public BarCodeTypeBase getGraphics() {
        return this.pixelFormat;
    }

    /**
     * Bounds
     */
    @Override
    public Rect getBounds() {
        return this.bounds;
    }

    /**
     * Calculates the Otsu threshold of the specified line data
     *
     * @param lineData line data
     */
    @Override
    public int getChannelValue(PixelLookup lineData) {
        // Worked example: samples 10, 10, 200, 200 first reach the largest variance, 2*2*190*190,
        // at n = 10. Higher n up to 199 only tie, and ties keep the lowest n, so the result is 11.
        // With no samples or a single level the result is 2, and since the loop stops at 254 the
        // result never exceeds 255.
        int blackLevel = 0;
        int pixelCount = lineData.getCount();
        int levelCount = 256;
        int[] levels = new int[levelCount];
        for (int n = 0; n < pixelCount; n++) {
            int value = lineData.sampleAt(n) & 0xff;
            levels[value]++;
        }
        double sum = 0.0;
        double totalSum = 0.0;
        int countSum = 0;
        for (int n = 0; n < levelCount; n++) {
            totalSum += (double) n * levels[n];
            countSum += levels[n];
        }
        int blackCount = 0;
        double maxVariance = -1.0;
        int maxThreshold = 1;
        for (int n = 0; n < (levelCount - 1); n++) {
            blackCount += levels[n];
            if (blackCount == 0) {
                continue;
            }
            int whiteCount = countSum - blackCount;
            if (whiteCount == 0) {
                break;
            }

            sum += (double) n * levels[n];
            double blackLevel1 = sum / blackCount;
            double whiteLevel = (totalSum - sum) / whiteCount;
            double variance = (double) blackCount * whiteCount * (blackLevel1 - whiteLevel) * (blackLevel1 - whiteLevel);
            if (variance > maxVariance) {
                maxVariance = variance;
                maxThreshold = n;
            }
        }
        // One above the last level of the darker class, so samples at or above it fall on the
        // brighter side.
        return maxThreshold + 1;
    }

    /**
     * Calculates threshold for specified rectangle area
     *
     * @param rect rectangle area
     */
    @Override
    public int getStride(Rect rect) {
        // Covers x in [x, x+width) and y in [y, y+height), reading each pixel through getSample,
        // then picks the split the same way getChannelValue does.
        int startX = rect.getX();
        int startY = rect.getY();
        int endX = startX + rect.getWidth();
        int endY = startY + rect.getHeight();

        int levelCount = 256;
        int[] levels = new int[levelCount];

        for (int fy = startY; fy < endY; fy++) {
            for (int fx = startX; fx < endX; fx++) {
                byte pixel = getSample(fx, fy);
                int value = pixel & 0xff;
                levels[value]++;
            }
        }

        double sum = 0.0;
        double totalSum = 0.0;
        int countSum = 0;
        for (int n = 0; n < levelCount; n++) {
            totalSum += (double) n * levels[n];
            countSum += levels[n];
        }

        int blackCount = 0;
        double maxVariance = -1.0;
        int maxThreshold = 1;

        for (int n = 0; n < (levelCount - 1); n++) {
            blackCount += levels[n];
            if (blackCount == 0) {
                continue;
            }
            int whiteCount = countSum - blackCount;
            if (whiteCount == 0) {
                break;
            }
            sum += (double) n * levels[n];
            double blackLevel1 = sum / blackCount;
            double whiteLevel = (totalSum - sum) / whiteCount;
            double variance = (double) blackCount * whiteCount * (blackLevel1 - whiteLevel) * (blackLevel1 - whiteLevel);
            if (variance > maxVariance) {
                maxVariance = variance;
                maxThreshold = n;
            }
        }
        return maxThreshold + 1;
    }

    @Override
    public float interpolate(float x, float y) {
        // Blends the four neighbouring pixels. Example x = 2.25, y = 3.5 weights pixels (2,3),
        // (3,3), (2,4), (3,4) by 0.375, 0.125, 0.375, 0.125. For whole coordinates floor and
        // ceiling agree, so the exact pixel is returned.
        int xm = (int) MathHelper.floor(x);
        int ym = (int) MathHelper.floor(y);
        int xp = (int) MathHelper.ceiling((double) x);
        int yp = (int) MathHelper.ceiling((double) y);

        float a = (x - xm);
        float b = (y - ym);

        float gr = (getSample(xm, ym) & 0xff) * ((1 - a) * (1 - b))
                + (getSample(xp, ym) & 0xff) * (a * (1 - b))
                + (getSample(xm, yp) & 0xff) * ((1 - a) * b)
                + (getSample(xp, yp) & 0xff) * (a * b);

        return gr;
    }

    /**
     * Gets pixel from specified location
     *
     * @param x coordinate X
     * @param y coordinate Y
     */
    @Override
    public byte getSample(int x, int y) {
        // Reads the frame currently set on the context, so replacing the frame changes every
        // sample, threshold and interpolation result.
        return getFrame().getPixel(x, y);
    }

    @Override
    public boolean isCancelled() {
        return this.timedOut;
    }

    /**
     * Releases the timeout timer
     */
    @Override
    public void release() {
        // Can be called more than once; after the first call the timer is null.
        if (this.timer != null) {
            this.timer.release();
            this.timer = null;
        }
    }

    @Override
    public int getX() {
        return width;
    }

    @Override
    public int getY() {
        return height;
    }

    /**
     * Applies the source rotation to image
     */
    private void applyRotation() {
        int angle = this.source.getRotation();
        // Source rotation codes 8, 4 and 2 pass 270, 180 and 90 to setBitDepth; any other code
        // leaves the surface untouched.
        switch (angle) {
            case 8:
                this.bitmapInfo.setBitDepth(270);
                break;
            case 4:
                this.bitmapInfo.setBitDepth(180);
                break;
            case 2:
                this.bitmapInfo.setBitDepth(90);
                break;
        }
    }

    @Override
    public int getLeft() {
        return this.source.getLeft();
    }

    @Override
    public boolean isTop() {
        return this.source.isTop();
    }

    @Override
    public int getRight() {
        return this.source.getRight();
    }

    @Override
    public int getOperation() {
        return this.source.getOperation();
    }

    @Override
    public boolean isReversed() {
        return this.source.isReversed();
    }

    @Override
    public boolean isClipped() {
        // Example: operation 4 with mode 6 is clipped; with mode 5 it is clipped only if flag bit
        // 2 is set.
        return
            getOperation() == 3
                || ((getOperation() == 4) && ((getMode() & 2) == 2))
                || isSpecialMode();
    }

    @Override
    public int getMode() {
        return this.source.getMode();
    }

    public boolean hasFlag8() {
        return (this.source.getFlags() & 8) == 8;
    }

    public boolean hasFlag1() {
        return (this.source.getFlags() & 1) == 1;
    }

    /**
     * Tests bit 1 of the mode, not of the flags.
     */
    public boolean hasOddFlag() {
        return (this.source.getMode() & 1) == 1;
    }

    /**
     * These setters write through to the source, so they change getMode, isSpecialMode and
     * isClipped here.
     */
    public void setMode1() {
        this.source.setMode(1);
    }

    public void setMode2() {
        this.source.setMode(2);
    }

    public void setMode0() {
        this.source.setMode(0);
    }

    /**
     * True when flag bit 2 is set or the mode equals 2.
     */
    public boolean isSpecialMode() {
        return (this.source.getFlags() & 2) == 2 || getMode() == 2;
    }

    public boolean hasFlag4() {
        return (this.source.getFlags() & 4) == 4;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }
}
