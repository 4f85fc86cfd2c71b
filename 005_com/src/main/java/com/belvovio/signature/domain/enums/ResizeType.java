package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Contains operation types of resizing.
 * 
 */
@Public
public final class ResizeType extends EnumBase {
    /**
     * No resizing.
     */
    public static final int None = 0;

    /**
     * This mode leaves the left-top part of image unchanged.
     */
    public static final int LeftTopToLeftTop = 1;

    /**
     * This mode leaves the right-top part of image unchanged rather than the left-top part of an image.
     */
    public static final int RightTopToRightTop = 2;

    /**
     * This mode leaves the right-bottom part of image unchanged.
     */
    public static final int RightBottomToRightBottom = 3;

    /**
     * This mode leaves the left-bottom part of image unchanged.
     */
    public static final int LeftBottomToLeftBottom = 4;

    /**
     * This mode leaves the central part of image unchanged rather than any corner of an image.
     */
    public static final int CenterToCenter = 5;

    /**
     * Performs sinc filtering if scaling down.
     */
    public static final int LanczosResample = 6;

    /**
     * Uses Nearest Neighbour method to clone the pixel with another pixel that is closest to it.
     */
    public static final int NearestNeighbourResample = 7;

    /**
     * Resizes files adaptively, depending on particular file.
     */
    public static final int AdaptiveResample = 8;

    /**
     * Only constants, never instantiated. Values run 0–8 without gaps. Values 1–5 keep one corner
     * or the center of the image unchanged, and 6–8 name resampling methods. None is 0, so an
     * unset int means no resizing.
     */
    private ResizeType() {
    }
}
