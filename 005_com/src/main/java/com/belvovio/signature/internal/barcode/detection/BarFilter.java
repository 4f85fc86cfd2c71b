/*
 * Runs a chain of optional image passes over a ThresholdImage, each followed by the inherited
 * execute call on the changed frame. processWithFlag picks passes from the image's operation and
 * mode: operation 3 turns every pass on, while operation 4 turns on those whose bit (1, 4, 8, 16,
 * 32) is set in the mode. Passes that rebuild the frame start again from the frame saved on entry.
 * When the work ends, the saved frame is put back and the flag cleared, so callers see the input
 * frame afterwards.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.image.Bitmap;
import com.belvovio.signature.internal.barcode.image.ImageFrame;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.barcode.util.IntBits;

public class BarFilter extends BorderSource2 {
    /**
     * Set on the first entry to applyGraphicsPass; while it is true that method returns without
     * work, and nothing in this class sets it back to false.
     */
    private boolean processing = false;

    /**
     * <summary>Configures the filter.</summary>
     *
     * <param name="image">The image container.</param>
     */
    public void onConfigure(ThresholdImage image) {
        // This filter requires no configuration.
    }

    /**
     * <summary>Dispatches the specified message.</summary>
     *
     * <param name="image">The image container.</param>
     */
    @Override
    public void dispatch(NodeContainer image) {
        // Kept so the frame can be restored after execute and the graphics pass have replaced it.
        ImageFrame source = image.getFrame();
        execute(image);
        // Threshold mode: when the graphics type matches, the frame is cropped instead of
        // median-filtered.
        applyGraphicsPass(IntBits.tryCast(image,ThresholdImage.class), source, true);
        image.setFrame(new ImageFrame(source));
        image.setFlag(false);
    }

    @Override
    public void processWithFlag(NodeContainer image, boolean sourceChanged) {
        // Containers that are not a ThresholdImage are left as they are; the method returns before
        // the try, so no frame is restored.
        ThresholdImage thresholdImage = IntBits.tryCast(image,ThresholdImage.class);
        if (thresholdImage == null) {
            return;
        }
        // Mode 0 is the default; mode 2 is chosen when all passes are on (operation 3) or bit 2 is
        // set under operation 4.
        thresholdImage.setMode0();
        if (isEnabledA(thresholdImage) || hasFlag(thresholdImage, 2)) {
            thresholdImage.setMode2();
        }
        // Every pass that rebuilds the frame copies from this saved frame, so each one starts from
        // the input and not from the previous pass's output.
        ImageFrame sourceBitmap = thresholdImage.getFrame();
        try {
            this.applyFirstPass(thresholdImage);
            this.applySecondPass(thresholdImage);
            this.applyFilterPass(thresholdImage, sourceBitmap);
            this.applyConversionPass(thresholdImage, sourceBitmap);
            this.applyGraphicsPass(thresholdImage, sourceBitmap, false);
        } finally {
            // Runs even when a pass throws, so the container always gets back a fresh copy of its
            // original frame.
            image.setFrame(new ImageFrame(sourceBitmap));
            image.setFlag(false);

        }
    }

    private void applyFirstPass(ThresholdImage thresholdImage) {
        // Also runs for isEnabledB, which is operation 4 with a mode of exactly 2, 128 or 130.
        if (isEnabledA(thresholdImage) || hasFlag(thresholdImage, 32) || isEnabledB(thresholdImage)) {
            execute(thresholdImage);
        }
    }

    private void applySecondPass(ThresholdImage thresholdImage) {
        if (isEnabledA(thresholdImage) || hasFlag(thresholdImage, 16)) {
            this.onConfigure(thresholdImage);
        }
    }

    /**
     * Does nothing once processing is set, or unless the graphics match a type. With threshold
     * true, the source is cropped at half of getRight (640 gives 320). Otherwise, under operation
     * 3 or bit 8, the frame is reset from the source and median-filtered. execute then runs even
     * when neither branch changed the frame.
     */
    private void applyGraphicsPass(ThresholdImage image, Bitmap sourceBitmap, boolean threshold) {
        if (this.processing) {
            return;
        }
        this.processing = true;
        if (TypeSignatureChecker.matchesAnyType(image.getGraphics())) {
            if (threshold) {
                int j = image.getRight() / 2;
                Bitmap thresholdBitmap = ImageCropper.crop(sourceBitmap, j);
                image.setFrame(new ImageFrame(thresholdBitmap));
            } else if (this.isEnabledA(image) || hasFlag(image, 8)) {
                image.setFrame(new ImageFrame(sourceBitmap));

                MedianFilter medianFilter = new MedianFilter();
                medianFilter.apply(image);
            }
            this.execute(image);
        }
    }

    private void applyConversionPass(ThresholdImage image, Bitmap sourceBitmap) {
        // Mode 1 is set only for the conversion and execute, then reset to mode 0 so later passes
        // see the default.
        boolean enabledA = (isEnabledA(image) || hasFlag(image, 1)? true : false);
        if (enabledA) {
            image.setFrame(new ImageFrame(sourceBitmap));
            image.setMode1();
            PixelFormatConverter converter = new PixelFormatConverter();
            converter.apply(image);
            this.execute(image);
            image.setMode0();
        }
    }

    private void applyFilterPass(ThresholdImage image, Bitmap sourceBitmap) {
        // Unlike the conversion pass, a pixel filter runs before the format conversion, and the
        // mode is left as it was on entry.
        boolean enabledA = (isEnabledA(image) || hasFlag(image, 4) ? true : false);
        if (!enabledA) {
            return;
        }
        image.setFrame(new ImageFrame(sourceBitmap));
        PixelFilter pixelFilter = new PixelFilter();
        pixelFilter.apply(image);
        PixelFormatConverter converter = new PixelFormatConverter();
        converter.apply(image);
        this.execute(image);
    }

    /**
     * <summary>Determines whether the specified message is enabled A.</summary>
     *
     */
    public boolean isEnabledA(ThresholdImage image) {
        if (image == null) {
            return false;
        }
        // Operation 3 acts as "all on", because each pass checks this alongside its own bit.
        return image.getOperation() == 3;
    }

    /**
     * <summary>Determines whether the specified message has flag.</summary>
     *
     * <param name="flagValue">The flag value.</param>
     */
    public static boolean hasFlag(ThresholdImage image, int flagValue) {
        if (image == null) {
            return false;
        }
        // Every bit of flagValue must be set: mode 6 with flag 2 gives 6 & 2 = 2, so true; with
        // flag 1 it gives 0, so false. Any operation other than 4 gives false.
        return image.getOperation() == 4 && (image.getMode() & flagValue) == flagValue;
    }

    /**
     * <summary>Determines whether the specified message is enabled B.</summary>
     *
     */
    public static boolean isEnabledB(ThresholdImage image) {
        if (image == null) {
            return false;
        }
        // Exact matches only, unlike hasFlag: mode 3 contains bit 2 but is rejected here.
        boolean mode2 = image.getMode() == 2 ? true : false;
        boolean mode128 = image.getMode() == 128 ? true : false;
        boolean mode130 = image.getMode() == 130 ? true : false;
        return image.getOperation() == 4 && (mode2 || mode128 || mode130);
    }

}
