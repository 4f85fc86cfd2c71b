/*
 * ShapeBase whose style, text style and layer names are settable only, plus a readable data string
 * and an array of child shapes.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import lombok.Getter;
import lombok.Setter;

public class StyledDataShape extends ShapeBase
{
	@Setter
	private String styleName;

	@Setter
	private String textStyleName;

	@Setter
	private String layer;

	@Getter @Setter
	private String data;

	@Getter @Setter
	private PositionedShape[] children;
}
