/*
 * Root of the brush types; subclasses override toPaint to build a paint for a width-by-height
 * area, which here yields null.
 */
package com.belvovio.signature.domain.extensions;

import com.belvovio.signature.config.SignatureConfig;
import com.belvovio.signature.internal.c.a.ms.a.drawing.TransformedPaint;
import com.belvovio.signature.utils.common.Public;

/**
 * Brush class.
 */
public abstract class Brush
{

    @Public
    public Brush()
    {
    }

    public TransformedPaint toPaint(SignatureConfig config, int width, int height)
    {

        return null;
    }

}
