/*
 * Shape styling contract: settable image bytes, fill, opacity, on state and flags, plus read-only
 * stroke, gradient stops, scale, rotation, position and type, and a way to apply these to a
 * renderer shape.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;

interface ShapeProperties
{
	void setImageBytes(byte[] value);

	Brush2 getFill();
	void setFill(Brush2 value);

	Brush2 getStroke();

	LinkedValueHolder[] getGradientStops();

	double getOpacity();
	void setOpacity(double value);

	double getScale();

	boolean getOn();
	void setOn(boolean value);

	byte[] getImageBytes() throws Exception;

	double getRotation();

	void applyStyle(ShapeBase rendererShape);

	boolean isScaled();

	double getTop();

	double getLeft();

	int getFlags();
	void setFlags(int value);

	int getType3();
}
