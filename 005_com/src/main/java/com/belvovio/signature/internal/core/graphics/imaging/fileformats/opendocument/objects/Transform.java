/*
 * Holds a 2-D transform as separate rotation, translation and skew components instead of a matrix,
 * all starting at 0. duplicate() returns an independent copy with the same five values.
 * DrawingStyle.duplicate uses it so that copied styles don't share a transform.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects;

public class Transform
{
	private float rotateAngle;
	private float translateX;
	private float translateY;
	private float skewX;
	private float skewY;

	public float getRotateAngle()
	{
		return rotateAngle;
	}

	public void setRotateAngle(float value)
	{
		rotateAngle = value;
	}

	public float getTranslateX()
	{
		return translateX;
	}

	public void setTranslateX(float value)
	{
		translateX = value;
	}

	public float getTranslateY()
	{
		return translateY;
	}

	public void setTranslateY(float value)
	{
		translateY = value;
	}

	public float getSkewX()
	{
		return skewX;
	}

	public void setSkewX(float value)
	{
		skewX = value;
	}

	public float getSkewY()
	{
		return skewY;
	}

	public void setSkewY(float value)
	{
		skewY = value;
	}

	public Transform duplicate()
	{
		Transform t = new Transform();
		t.setRotateAngle(getRotateAngle());
		t.setTranslateX(getTranslateX());
		t.setTranslateY(getTranslateY());
		t.setSkewX(getSkewX());
		t.setSkewY(getSkewY());
		return t;
	}
}
