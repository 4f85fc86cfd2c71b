package com.belvovio.signature.domain.enums;

import com.belvovio.signature.internal.c.a.ms.convert.EnumBase;
import com.belvovio.signature.utils.common.Public;

/**
 * Defines possible slides text signature implementation strategy
 */
@Public
public final class SlidesTextSignatureImplementation extends EnumBase
{
    /**
     * The default text signing, text shape will be added to a slide
     */
    public static final int TextStamp = 0;

    /**
     * The text signing as an image, image including text will be added to a slide
     */
    public static final int TextAsImage = 1;

    /**
     * The text signing as a watermark, text shape will be added to a slide and transparency will be set to specified
     * when possible.
     */
    public static final int Watermark = 2;

    /**
     * Hidden constructor.
     */
    private SlidesTextSignatureImplementation()
    {
    }
}
