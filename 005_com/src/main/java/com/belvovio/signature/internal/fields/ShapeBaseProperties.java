/*
 * Exposes the attributes of one ShapeBase as typed properties by reading and writing its attribute
 * keys. applyStyle must bind the shape first, because every accessor goes through shapeBase.
 * Fixed-point keys are divided by 65536, so a stored 32768 reads as 0.5.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class ShapeBaseProperties implements ShapeProperties {

	private ShapeBase shapeBase;

	@Override
	public final void setImageBytes(byte[] value) {
		storeAttr(4111, value);
		setFlags(3);
	}

	@Override
	public final Brush2 getFill() {
		return (Brush2) fetchAttr(385);
	}

	@Override
	public final void setFill(Brush2 value) {
		storeAttr(385, value);
	}

	@Override
	public final Brush2 getStroke() {
		return (Brush2) fetchAttr(387);
	}

	@Override
	public final LinkedValueHolder[] getGradientStops() {
		return (LinkedValueHolder[]) fetchAttr(407);
	}

	@Override
	public final double getOpacity() {
		return (Integer) fetchAttr(386) / 65536.0;
	}

	@Override
	public final void setOpacity(double value) {
		// Values outside 0..1 are rejected before conversion.
		if ((value < 0.0) || (value > 1.0))
			throw new IllegalArgumentException("Parameter name: value");

		storeAttr(386, Adapters.toFixedPoint(value));
	}

	@Override
	public final double getScale() {
		return (Integer) fetchAttr(388) / 65536.0;
	}

	@Override
	public final boolean getOn() {
		return (Boolean) fetchAttr(443);
	}

	@Override
	public final void setOn(boolean value) {
		storeAttr(443, value);
	}

	@Override
	public final byte[] getImageBytes() {
		return (byte[]) fetchAttr(4111);
	}

	@Override
	public final double getRotation() {
		return (Integer) fetchAttr(395) / 65536.0;
	}

	@Override
	public final void applyStyle(ShapeBase shape) {
		shapeBase = shape;
	}

	@Override
	public final boolean isScaled() {
		return (Integer) fetchAttr(405) != 0;
	}

	@Override
	public final double getTop() {
		return (Integer) fetchAttr(397) / 65536.0;
	}

	@Override
	public final double getLeft() {
		return (Integer) fetchAttr(398) / 65536.0;
	}

	@Override
	public final int getFlags() {
		// Reads key 396, which ShapeAnimationReader sets from "focus", while setFlags writes key
		// 384.
		return (Integer) fetchAttr(396);
	}

	@Override
	public final int getType3() {
		return (Integer) fetchAttr(384);
	}

	@Override
	public final void setFlags(int value) {
		storeAttr(384, value);
	}

	private Object fetchAttr(int key) {
		return shapeBase.fetchShapeAttr(key);
	}

	private void storeAttr(int key, Object value) {
		shapeBase.setShapeAttr(key, value);
	}
}
