package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;

/**
 * Default image options.
 * 
 */
public class ImageOptionsDefaults extends ImageOptionsBase
{
}
