/*
 * Placeholder subclass that carries one ShapeRun fixed at construction and returns it as given.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Placeholder;

class ParagraphHolder extends Placeholder
{
	private final ShapeRun paragraph;

	ParagraphHolder(ShapeRun paragraph)
	{
		this.paragraph = paragraph;
	}

	ShapeRun getParagraph()
	{
		return paragraph;
	}
}
