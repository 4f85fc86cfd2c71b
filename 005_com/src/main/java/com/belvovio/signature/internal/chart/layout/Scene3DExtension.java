package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.ExtensionListBase;

/**
 * Container for 3D scene extended properties.
 */
class Scene3DExtension extends ObservableBase
{
	/**
	 * This holds the extension list copied from a source scene and stays null until set.
	 */
	private ExtensionListBase lightRig;

	/**
	 * Gets the stored extension list.
	 *
	 * @return The extension list.
	 */
	public ExtensionListBase getLightRig()
	{
		return this.lightRig;
	}

	/**
	 * Sets the stored extension list.
	 *
	 * @param value The extension list.
	 */
	public void setLightRig(ExtensionListBase value)
	{
		// Setting replaces the previous list rather than merging, and null clears it.
		this.lightRig = value;
	}
}
