package com.belvovio.signature.domain.stamps;

import com.belvovio.signature.internal.c.a.ms.convert.E;
import com.belvovio.signature.utils.common.Public;

/**
 * Crop type for background image.
 *
 */
@Public
public final class StampBackgroundCropType extends E {
    /**
     * No crop.
     */
    public static final int None = 0;
    /**
     * Crop outer area.
     */
    public static final int OuterArea = 1;
    /**
     * Crop middle area.
     */
    public static final int MiddleArea = 2;
    /**
     * Crop inner area.
     */
    public static final int InnerArea = 3;

    /**
     * Constants only, never instantiated. As plain ints, nothing limits a stored crop type to 0
     * through 3.
     */
    private StampBackgroundCropType() {
    }
}
