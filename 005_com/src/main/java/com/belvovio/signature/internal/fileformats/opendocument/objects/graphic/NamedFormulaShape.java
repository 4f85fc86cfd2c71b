/*
 * Holds a name, a formula string and a float value as independent Lombok properties; nothing here
 * evaluates the formula.
 */
package com.belvovio.signature.internal.fileformats.opendocument.objects.graphic;

import lombok.Getter;
import lombok.Setter;

public class NamedFormulaShape extends PositionedShape
{
	@Getter @Setter
	private String name;

	@Getter @Setter
	private String formula;

	@Getter @Setter
	private float value;
}
