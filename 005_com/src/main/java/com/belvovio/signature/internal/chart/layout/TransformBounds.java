package com.belvovio.signature.internal.chart.layout;

/// <summary>
/// Defines bounds information extracted from a shape container record.
/// </summary>
class TransformBounds
{
	// bounds
	private double left = Double.NaN;
	/**
	 * Every field starts as NaN or -1, the same values reset applies, so a new instance reads as
	 * unset until a setter runs.
	 */
	private double top = Double.NaN;
	private double width = Double.NaN;
	private double height = Double.NaN;

	// transform
	private float rotation = Float.NaN;
	private byte flipHorizontal = -1;
	private byte flipVertical = -1;

	// cached
	private double centerX = Double.NaN;
	private double centerY = Double.NaN;

	public final double getLeft()
	{
		return left;
	}

	public final double getTop()
	{
		return top;
	}

	public final double getWidth()
	{
		return width;
	}

	public final double getHeight()
	{
		return height;
	}

	/// <summary>
	/// Gets rotation of the control.
	/// </summary>
	public final float getRotation()
	{
		return rotation;
	}

	/// <summary>
	/// Sets rotation of the control.
	/// </summary>
	public final void setRotation(float value)
	{
		// Changing the rotation leaves the centers alone, since they depend only on the bounds.
		rotation = value;
	}

	/// <summary>
	/// Gets horizontal flip information of the control.
	/// </summary>
	/// <remarks><c>1</c> means flipped, <c>0</c> means not flipped, <c>-1</c> means not specified.</remarks>
	public final byte getFlipHorizontal()
	{
		return flipHorizontal;
	}

	/// <summary>
	/// Sets horizontal flip information of the control.
	/// </summary>
	public final void setFlipHorizontal(byte value)
	{
		flipHorizontal = value;
	}

	/// <summary>
	/// Gets vertical flip information of the control.
	/// </summary>
	/// <remarks><c>1</c> means flipped, <c>0</c> means not flipped, <c>-1</c> means not specified.</remarks>
	public final byte getFlipVertical()
	{
		return flipVertical;
	}

	/// <summary>
	/// Sets vertical flip information of the control.
	/// </summary>
	public final void setFlipVertical(byte value)
	{
		flipVertical = value;
	}

	/// <summary>
	/// Gets center X of the control.
	/// </summary>
	/// <remarks>To set center X, use <see cref="setBounds"/>.</remarks>
	public final double getCenterX()
	{
		return centerX;
	}

	/// <summary>
	/// Gets center Y of the control.
	/// </summary>
	/// <remarks>To set center Y, use <see cref="setBounds"/>.</remarks>
	public final double getCenterY()
	{
		return centerY;
	}

	/// <summary>
	/// Initializes a new instance.
	/// </summary>
	TransformBounds()
	{
	}

	/// <summary>
	/// Initializes a new instance.
	/// </summary>
	/// <param name="left">Left.</param>
	/// <param name="top">Top.</param>
	/// <param name="width">Width.</param>
	/// <param name="height">Height.</param>
	/// <param name="rotation">Rotation.</param>
	/// <param name="flipHorizontal">Horizontal flip.</param>
	/// <param name="flipVertical">Vertical flip.</param>
	public TransformBounds(double left, double top, double width, double height, float rotation, byte flipHorizontal, byte flipVertical)
	{
		setAll(left, top, width, height, rotation, flipHorizontal, flipVertical);
	}

	/// <summary>
	/// Sets the bounds.
	/// </summary>
	public void setBounds(double left, double top, double width, double height)
	{
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
		// For example, left 10 and width 4 give centerX 12. NaN in either input makes the center
		// NaN.
		this.centerX = left + width / 2;
		this.centerY = top + height / 2;
	}

	/// <summary>
	/// Sets the bounds and the rotation.
	/// </summary>
	/// <param name="left">Left.</param>
	/// <param name="top">Top.</param>
	/// <param name="width">Width.</param>
	/// <param name="height">Height.</param>
	/// <param name="rotation">Rotation.</param>
	public final void setBoundsWithRotation(double left, double top, double width, double height, float rotation)
	{
		// setBounds is not final, so an override also runs here and from setAll and the
		// constructor.
		setBounds(left, top, width, height);
		this.rotation = rotation;
	}

	/// <summary>
	/// Sets all properties.
	/// </summary>
	public final void setAll(double left, double top, double width, double height, float rotation, byte flipHorizontal, byte flipVertical)
	{
		setBoundsWithRotation(left, top, width, height, rotation);
		this.flipHorizontal = flipHorizontal;
		this.flipVertical = flipVertical;
	}

	/// <summary>
	/// Sets all properties to invalid state.
	/// </summary>
	public void reset()
	{
		// (byte) 0xFF equals -1, the not-specified flip value, so a reset instance matches a newly
		// constructed one.
		setAll(Double.NaN, Double.NaN, Double.NaN, Double.NaN, Float.NaN, (byte) 0xFF, (byte) 0xFF);
	}
}
