/*
 * Extracts the BrushImage held in an ImageEffects object's engine field, returning that same
 * reference, or null when no effects are given.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.ImageEffects;
import com.belvovio.signature.internal.core.api.imaging.internal.imageattributes.BrushImage;

public class ImageConverter
{
    public static BrushImage getBrushImage(ImageEffects effects)
    {
        BrushImage result = null;

        if (effects != null)
        {
            result = effects.engine;
        }

        return result;
    }

}
