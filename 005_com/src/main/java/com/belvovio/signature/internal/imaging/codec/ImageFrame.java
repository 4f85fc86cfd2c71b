package com.belvovio.signature.internal.imaging.codec;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.imageio.metadata.IIOMetadata;

import com.belvovio.signature.internal.core.adapter.shared.ms.System.DeepCloneable;

/**
 * Holds one image with optional sub-frames, its format, draw offsets, settings, metadata and a
 * property table. deepClone and copyFrame build new frames from it.
 */
public class ImageFrame implements DeepCloneable
{
	private java.awt.Image image;
	private Image[] frames;
	private FrameDimension settings;
    private IIOMetadata metadata;
	private ImageFormat format;
	private float offsetX;
	private float offsetY;
	private int position = 0;

    /**
     * Hashtable stores the properties of image
     *
     */
    java.util.Hashtable properties = new java.util.Hashtable();

	/**
	 * Leaves every reference field null and both offsets at zero.
	 */
	public ImageFrame()
	{
	}

	/**
	 * Initializes a new instance of the ImageFrame class.
	 * 
	 * @param image - The image.
	 * @param frames - The frames.
	 * @param format - The format.
	 * @param offsetX - The offset x.
	 * @param offsetY - The offset y.
	 * @param settings - The settings.
	 */
	public ImageFrame(java.awt.Image image,
					  Image[] frames,
					  ImageFormat format,
					  float offsetX,
					  float offsetY,
					  FrameDimension settings)
	{
		this.image = image;
		this.frames = frames;
		this.format = format;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.settings = settings;
	}

	/**
	 * Gets or sets the image.
     *
	 */
	private java.awt.Image fetchImage()
    {
        return this.image;
    }
	private void assignImage(java.awt.Image value)
	{
		this.image = value;
	}

    public java.awt.Image getImage() {
        return fetchImage();
    }

    public void setImage(java.awt.Image value) {
        assignImage(value);
    }

    /**
     * Метаданные изображения
     */
    public IIOMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(IIOMetadata metadata) {
        this.metadata = metadata;
    }

    /**
	 * Gets the format.
	 * 
	 * @return The format.
	 */
	public ImageFormat getFormat()
	{
		return this.format;
	}

	/**
	 * Gets the settings.
	 * 
	 * @return The settings.
	 */
	public FrameDimension getSettings()
	{
		return this.settings;
	}

	/**
	 * Returns the stored array itself, so writes into it change this frame.
	 */
	public Image[] getFrames()
	{
		return this.frames;
	}

	//#region Offsets

	/**
	 * Gets or sets the offset x.
	 * 
	 * @return The offset x.
	 */
	public float getOffsetX()
	{
		return this.offsetX;
	}

	/**
	 * Gets or sets the offset x.
	 */
	public void setOffsetX(float value)
	{
		this.offsetX = value;
	}

	/**
	 * Gets or sets the offset y.
	 */
	public float getOffsetY()
	{
		return this.offsetY;
	}

	/**
	 * Gets or sets the offset y.
	 *
	 */
	public void setOffsetY(float value)
	{
		this.offsetY = value;
	}

	/**
	 * Gets property by name.
	 * 
	 * @param name - The name.
	 * 
	 * @return The property value.
	 */
	public Object getProperty(String name)
	{
		// The table is a Hashtable, so a null name throws NullPointerException.
		return this.properties.get(name);
	}

	/**
	 * Sets (with reset) property by name.
	 * 
	 * @param name - The name.
	 * @param value - The option value.
	 */
	public Object setProperty(String name, Object value)
	{
		// Returns the previous value for the name, or null. Hashtable rejects a null name or value
		// with NullPointerException.
		return this.properties.put(name, value);
	}

	/**
	 * Gets the properties.
	 * 
	 * @return The properties.
	 */
	public Hashtable getProperties()
	{
		// Returns the live table, not a snapshot.
		return this.properties;
	}

	//#endregion

	@Override
	public Object deepClone()
	{
		ImageFrame copy = copyFrame(true);
		copy.setMetadata(this.metadata);
		copy.properties = (Hashtable) this.properties.clone();
		return copy;
	}

	/**
	 * Copies the frame.
	 * 
	 * @param copyData - A value indicating whether image data needed be copied.
	 * 
	 * @return An image frame.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ImageFrame copyFrame(boolean copyData)
	{
		java.awt.Image image = this.getImage();
		// Without copyData the copy shares this image object and this frames array.
		Image[] frames = this.frames;

		if (copyData)
		{
			// copyData requires the image and every sub-frame to be BufferedImage; any other type
			// throws ClassCastException. copyData(null) allocates a new raster, so pixel buffers
			// are not shared. The property table passed in is a shallow Hashtable clone.
			image = new java.awt.image.BufferedImage(
					((java.awt.image.BufferedImage) this.fetchImage()).getColorModel(),
					((java.awt.image.BufferedImage) this.fetchImage()).copyData(null),
					((java.awt.image.BufferedImage) this.fetchImage()).isAlphaPremultiplied(),
					(java.util.Hashtable) this.properties.clone());

			// A null frames array stays null in the copy.
			if (this.getFrames() != null)
			{
				frames = new java.awt.Image[this.getFrames().length];
				for (int i = 0; i < this.getFrames().length; i++)
				{
					frames[i] = new java.awt.image.BufferedImage(((java.awt.image.BufferedImage) this.getFrames()[i]).getColorModel(),
								((java.awt.image.BufferedImage) this.getFrames()[i]).copyData(null),
								((java.awt.image.BufferedImage) this.getFrames()[i]).isAlphaPremultiplied(),
								(java.util.Hashtable) this.properties.clone());
				}
			}
		}

		// The copy gets no metadata and an empty property table. Format and settings are passed by
		// reference.
		return new com.belvovio.signature.internal.imaging.codec.ImageFrame(
				image,
				frames,
				this.getFormat(),
				this.getOffsetX(),
				this.getOffsetY(),
				this.getSettings());
	}
}
