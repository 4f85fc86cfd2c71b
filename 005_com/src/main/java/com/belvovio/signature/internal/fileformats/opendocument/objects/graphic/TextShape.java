/*
 * Node holding a text string; it extends ObjectNode directly, so it has no absoluteCoordinates
 * flag, style or matrix.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.ObjectNode;
import lombok.Getter;
import lombok.Setter;

public class TextShape extends ObjectNode
{
	@Getter @Setter
	private String text;
}
