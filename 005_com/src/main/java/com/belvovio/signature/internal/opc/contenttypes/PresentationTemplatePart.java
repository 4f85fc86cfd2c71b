/*
 * Presentation main-part descriptor that overrides only the content type, for templates.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class PresentationTemplatePart extends PresentationMainPartBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-officedocument.presentationml.template.main+xml";
	}
}
