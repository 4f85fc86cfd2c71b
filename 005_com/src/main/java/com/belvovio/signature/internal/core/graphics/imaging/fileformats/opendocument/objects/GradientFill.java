/*
 * Stores a gradient's style code, start and end colors and angle as an EMF record type that also
 * implements Marker, which lets it sit in a DrawingStyle's extra slot.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects;

import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.components.graphics.imaging.internal.markers.Marker;

public class GradientFill extends EmfRecordBase implements Marker
{
	private int gradientStyle;
	private int startColor;
	private int endColor;
	private float angle;

	public int getGradientStyle()
	{
		return gradientStyle;
	}

	public void setGradientStyle(int value)
	{
		gradientStyle = value;
	}

	public int getStartColor()
	{
		return startColor;
	}

	public void setStartColor(int value)
	{
		startColor = value;
	}

	public int getEndColor()
	{
		return endColor;
	}

	public void setEndColor(int value)
	{
		endColor = value;
	}

	public float getAngle()
	{
		return angle;
	}

	public void setAngle(float value)
	{
		angle = value;
	}

	/**
	 * Copies only the four gradient fields into a new instance; any base-record state keeps the
	 * new object's defaults.
	 */
	public GradientFill duplicate()
	{
		GradientFill t = new GradientFill();
		t.setGradientStyle(getGradientStyle());
		t.setStartColor(getStartColor());
		t.setEndColor(getEndColor());
		t.setAngle(getAngle());
		return t;
	}
}
