/*
 * Declares a drawing surface that exposes margins, spacing, scale, kerning and bounds, and builds
 * paths. Path building runs through beginPath, addMoveTo, addLineTo, closeFigure, endPath and
 * flushPath, and most of these return long values and may throw. getPathHandles and getPathTypes
 * return per-series arrays of path handles and type codes. The remaining getters expose flags,
 * indent, alignment, runs and point matrices.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;

interface GraphicsCanvas
{
	int getFlags();

	float getLeftMargin();

	float getRightMargin();

	float getTopMargin();

	float getBottomMargin();

	float getLineSpacing();

	void addRectangle(float x1, float y1, float x2, float y2);

	long addMoveTo(float x, float y) throws Exception;

	/**
	 * The arcflag argument marks the segment, and the call returns a long like addMoveTo.
	 */
	long addLineTo(float x, float y, boolean arcflag) throws Exception;

	long getColorValue();

	void beginPath() throws Exception;

	void endPath() throws Exception;

	void flushPath() throws Exception;

	long[] getPathHandles(ChartSeries chartseries) throws Exception;

	int[] getPathTypes(ChartSeries chartseries);

	EmfPlusPoint getClipBounds();

	long closeFigure() throws Exception;

	Perspective getStyle();

	boolean containsBounds(EmfPlusPoint point);

	Matrix getPoint(int i, int j);

	EmfPlusPoint getBounds();

	float getSpaceBefore();

	Matrix getPointAt(int i);

	float getSpaceAfter();

	float getKerning(int i, int j, int flags) throws Exception;

	float getScaleX();

	float getScaleY();

	DataPoint[] getRuns() throws Exception;

	int getIndent();

	int getAlignment();
}
