/*
 * Presentation main-part descriptor that overrides only the content type, for macro-enabled
 * slideshows.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MacroEnabledSlideshowPart extends PresentationMainPartBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml";
	}
}
