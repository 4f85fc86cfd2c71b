/*
 * Carries a shape name, a master page name and a style name, each settable only, on a positioned
 * shape.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import lombok.Setter;

public class PageStyledShape extends PositionedShape
{
	@Setter
	private String name;

	@Setter
	private String masterPageName;

	@Setter
	private String styleName;
}
