/*
 * Abstract contract, with no state or logic, for reading and changing a shape. It covers position
 * and size, flip and rotation, name and alternative text, fill and line, picture brightness,
 * contrast and crop, and text-box margins, flow, wrapping and direction. Title, picture
 * adjustments, crop, shadow and extrusion can only be read here, while position, size, margins and
 * text layout also have setters. Position and pixel sizes are ints; scaled sizes, rotation,
 * margins and crop are doubles. Members without public are visible only inside this package.
 */
package com.belvovio.signature.internal.fields;

abstract class ShapeAccessor {
	abstract void setLeftPos(int value);

	abstract void setTopPos(int value);

	/**
	 * Unlike setWidthPx, this takes a double size plus a flag, and each implementation decides
	 * what the flag does.
	 */
	abstract void setWidthScaled(double value, boolean flag);

	abstract void setHeightScaled(double value, boolean flag);

	abstract int getLeftPos();

	abstract int getTopPos();

	abstract int getWidthPx();

	abstract void setWidthPx(int value);

	abstract int getHeightPx();

	/**
	 * Pixel height pairs with getAspectRatioLocked, which only implementations may apply when
	 * resizing.
	 */
	abstract void setHeightPx(int value);

	abstract boolean getAspectRatioLocked();

	abstract void setAspectRatioLocked(boolean value);

	abstract com.belvovio.signature.internal.fields.ShapeAttributes getTextBody();

	public abstract boolean isHorizontalRule();

	public abstract boolean isWordArt();

	public abstract int getShapeType();

	public abstract int getFlipOrientation();

	public abstract void setFlipOrientation(int value);

	public abstract double getRotation();

	public abstract void setRotation(double value);

	public abstract String getName();

	public abstract void setName(String value);

	public abstract String getAlternativeText();

	public abstract void setAlternativeText(String value);

	public abstract String getTitle();

	public abstract com.belvovio.signature.internal.fields.OleShapeInfo getFill();

	public abstract com.belvovio.signature.internal.fields.LineFormat getLine();

	public abstract double getBrightness();

	public abstract double getContrast();

	public abstract boolean getBiLevel();

	public abstract boolean getGrayScale();

	public abstract double getCropTop();

	public abstract double getCropBottom();

	public abstract double getCropLeft();

	public abstract double getCropRight();

	public abstract double getInternalMarginLeft();

	public abstract void setInternalMarginLeft(double value);

	public abstract double getInternalMarginRight();

	public abstract void setInternalMarginRight(double value);

	public abstract double getInternalMarginTop();

	public abstract void setInternalMarginTop(double value);

	public abstract double getInternalMarginBottom();

	public abstract void setInternalMarginBottom(double value);

	public abstract boolean getShadowEnabled();

	public abstract boolean getExtrusionEnabled();

	public abstract boolean getFitShapeToText();

	public abstract void setFitShapeToText(boolean value);

	public abstract int getLayoutFlow();

	public abstract void setLayoutFlow(int value);

	public abstract int getTextBoxWrapMode();

	public abstract void setTextBoxWrapMode(int value);

	abstract int getTextDirection();

	abstract void setTextDirection(int value);
}
