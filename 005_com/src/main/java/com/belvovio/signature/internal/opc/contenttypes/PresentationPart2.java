/*
 * Presentation main-part descriptor that overrides only the content type, for slideshows.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class PresentationPart2 extends PresentationMainPartBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml";
	}
}
