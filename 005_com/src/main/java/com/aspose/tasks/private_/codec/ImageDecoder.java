/*
 * Declares the shared entry point through which the GIF, JPEG and PNG decoders here turn a
 * SubStream and a ColorSetting into an ImageLayer.
 */
package com.aspose.tasks.private_.codec;

import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.SubStream;

public interface ImageDecoder
{
	ImageLayer decode(SubStream source, ColorSetting settings);
}
