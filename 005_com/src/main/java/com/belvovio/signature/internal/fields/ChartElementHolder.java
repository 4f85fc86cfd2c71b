/*
 * Declares access to an element's fill and line, plus a read-only shadow.
 */
package com.belvovio.signature.internal.fields;

interface ChartElementHolder
{
	FillBase getFill2();

	void setFill(FillBase value);

	Annotation2 getLine2();

	void setLine(Annotation2 value);

	ShapeStyles getShadow();
}
