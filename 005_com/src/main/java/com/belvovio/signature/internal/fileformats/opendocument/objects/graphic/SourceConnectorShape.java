/*
 * ShapeBase holding one EMR text object endpoint as a plain Lombok property, stored by reference.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;
import lombok.Getter;
import lombok.Setter;

public class SourceConnectorShape extends ShapeBase
{
	@Getter @Setter
	private EmrTextObject endpoint;
}
