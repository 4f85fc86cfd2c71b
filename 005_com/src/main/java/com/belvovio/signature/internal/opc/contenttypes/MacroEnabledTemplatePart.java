/*
 * Presentation main-part descriptor that overrides only the content type, for macro-enabled
 * templates.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class MacroEnabledTemplatePart extends PresentationMainPartBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.ms-powerpoint.template.macroEnabled.main+xml";
	}
}
