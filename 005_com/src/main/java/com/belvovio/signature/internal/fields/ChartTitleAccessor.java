/*
 * Declares access to a title's deletion flag, text body, format and position.
 */
package com.belvovio.signature.internal.fields;

interface ChartTitleAccessor
{
	boolean getTitleDeleted();

	boolean isChartTitle();

	TextSource createTextBody(RenderContext5 rendercontext5);

	ShapeElement getTitleFormat();

	void setTitleFormat(ShapeElement value);

	int getTitlePosition();
}
