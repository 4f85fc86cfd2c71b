package com.belvovio.signature.internal.imageloadoptions;

import com.belvovio.signature.internal.drawing.RenderState;

/// <summary>
/// Represents options for image loading with default size. Default size used when Image size can not be obtained (e.g. Emf image)
/// </summary>
public class DefaultSizeLoadOptions extends RenderState
{
	private int defaultWidth;
	/// <summary>
	/// Gets default image width in pixels.
	/// </summary>
	/// <value>
	/// The default width in pixels.
	/// </value>
	public int getDefaultWidth()
	{
		// Both dimensions are private without setters here, so a new instance reports 0 for width
		// and for height.
		return this.defaultWidth;
	}

	private int defaultHeight;
	/// <summary>
	/// Gets default image height in pixels.
	/// </summary>
	/// <value>
	/// The default height in pixels.
	/// </value>
	public int getDefaultHeight()
	{
		return this.defaultHeight;
	}
}
