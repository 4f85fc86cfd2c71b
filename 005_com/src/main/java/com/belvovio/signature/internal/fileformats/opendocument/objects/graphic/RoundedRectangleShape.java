/*
 * ShapeBase with a single float corner radius as a plain Lombok property.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import lombok.Getter;
import lombok.Setter;

public class RoundedRectangleShape extends ShapeBase
{
	@Getter
	@Setter
	private float cornerRadius;

}
