/*
 * Declares an element with an x/y position and a size that can be copied and can have a Matrix
 * transform applied to it.
 */
package com.aspose.note;

import com.aspose.note.internal.drawing.PointF;
import com.aspose.note.internal.drawing.SizeF;
import com.aspose.note.internal.geometry.Matrix;

interface LayoutElement
{
	float getX();

	PointF getPosition();

	SizeF getSize();

	float getY();

	void setX(float value);

	void setPosition(PointF value);

	LayoutElement copy();

	void applyTransform(Matrix matrix);
}
