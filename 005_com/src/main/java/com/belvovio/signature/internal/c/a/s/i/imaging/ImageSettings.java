package com.belvovio.signature.internal.c.a.s.i.imaging;

/**
 * Provides settings for processing of images.
 */
public class ImageSettings {

    /**
     * Image processing status.
     */
    private static boolean enabled = false;

    /**
     * Image size threshold.
     */
    private static int threshold;

    /**
     * Sets the image size threshold.
     *
     * @param value Sets image size threshold.
     */
    public static void setThreshold(int value) {
        // No range check. The field is static, so the value applies to all callers.
        threshold = value;
    }
}
