package com.belvovio.signature.internal.imaging.codec;

import java.util.Iterator;

import com.belvovio.signature.internal.ported.base.runtime.collections.ObjectList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

/**
 * Image frame collection.
 */
public class ImageFrameCollection implements Iterable<ImageFrame>
{
	/**
	 * Frames are stored untyped and cast back to ImageFrame on read.
	 */
	private final ObjectList frames = new ObjectList();
	private int position = 0;

	//#region .ctors

	public ImageFrameCollection()
	{
	}

	//#endregion

    /**
     * Gets the frame count.

     * @return The count.
     */
	public int getCount()
	{
		return this.frames.size();
	}

	@Override
	public Iterator<ImageFrame> iterator()
	{
		return this.frames.createIterator();
	}

	/**
	 * Adds the frame.
	 * 
	 * @param frame - The frame.
	 */
	public void addFrame(ImageFrame frame)
	{
		this.frames.addItem(frame);
	}

	/**
	 * Clears the frames.
	 */
	public void clear()
	{
		this.frames.clear();
	}

	/**
	 * Gets a frame by its index.
	 * 
	 * @param value - The frame index.
	 * 
	 * @return The image frame.
	 */
	public ImageFrame getFrame(int value)
	{
		// Does no range check of its own, unlike getCurrentFrame.
		return (ImageFrame) this.frames.get_Item(value);
	}

	/**
	 * Gets a frame on a current position.
	 * 
	 * @return The image frame.
	 */
	public ImageFrame getCurrentFrame()
	{
		// position starts at 0, so on an empty collection this throws ArgumentException2.
		int position = getCheckedPosition();

		return (ImageFrame) this.frames.get_Item(position);
	}

	private int getCheckedPosition()
	{
		return this.validatePosition(this.position);
	}

	private int validatePosition(int value)
	{
		// Only the upper bound is checked here.
		if (value >= this.getCount())
		{
			throw new ArgumentException2("Position is out of range!");
		}
		return value;
	}
}
