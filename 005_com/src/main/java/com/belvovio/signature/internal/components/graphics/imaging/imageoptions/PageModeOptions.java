package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.components.graphics.imaging.internal.Exceptions.InvalidValueException;

/**
 * Provides the options for various pages modes for output format.
 * 
 */
public abstract class PageModeOptions
{
	private int[] pages;

	private String[] pageTitles;

	/**
	 * Represents margins for layers inside projection bounds.
	 * 
	 */
	private Rectangle2 layers = Rectangle2.getEmpty();

	/**
	 * Names of saving layers.
	 * 
	 */
	private String[] outputLayersNames;

	private int mode = 3;

	/**
	 * PageOptions constructor.
	 * 
	 */
	protected PageModeOptions()
	{
		// Mode 3 needs neither array, so this succeeds before pages or titles exist. A subclass
		// override of checkModeAvailability runs here, before the subclass's own fields are
		// initialized.
		setMode(3);
	}

	/**
	 * Gets the zero-based array of page indexes to be converted.
	 * 
	 * 
	 */
	public int[] getPages()
	{
		return pages;
	}

	/**
	 * Represents margins for layers inside projection bounds.
	 * 
	 */
	public Rectangle2 getLayers()
	{
		return layers;
	}

	/**
	 * Gets the page mode.
	 * 
	 */
	public int getMode()
	{
		return mode;
	}
	/**
	 * Sets the page mode.
	 * 
	 */
	public void setMode(int value)
	{
		// Both checks run before the assignment, so a rejected value leaves the current mode in
		// place.
		checkModeAvailability(value);
		validateModeArrays(value);
		mode = value;
	}

	protected void checkModeAvailability(int newMode)
	{
	}

	private void validateModeArrays(int newMode)
	{
		switch (newMode)
		{
			// Modes 0 and 2 need a non-empty pages array, and mode 1 needs non-empty page titles.
			// Any other value passes without a check.
			case 0:
			case 2:
			{
				if (pages == null || pages.length == 0)
				{
					throw new InvalidValueException(
							"Pages array must be initialized before mode is changes to Pages");
				}
				break;
			}
			case 1:
			{
				if (pageTitles == null || pageTitles.length == 0)
				{
					throw new InvalidValueException(
							"PageTitles array must be initialized before mode is changes to Titles");
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Gets the output layers names.
	 * 
	 */
	public String[] getOutputLayersNames()
	{
		return this.outputLayersNames;
	}
}
