/*
 * Stores the dirty flag that FlaggedBlock requires, written through setDirty.
 */
package com.aspose.tasks.private_.gif;

public abstract class GifFlagBase implements FlaggedBlock 
{

	private boolean dirty;

	@Override
	public void setDirty(boolean value)
	{
		dirty = value;
	}
}
