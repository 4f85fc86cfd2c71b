package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

/**
 * Page mode options that allow every page mode.
 * 
 */
public class MultiPageOptions extends PageModeOptions
{
	public MultiPageOptions() {
		super();
	}

	/**
	 * Accepts every mode. setMode still runs the pages and titles array checks for the new value.
	 */
	@Override
	protected void checkModeAvailability(int newMode)
	{
	}
}
