package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.fileformats.psd.PsdImage;
import com.belvovio.signature.internal.fileformats.psd.PsdResource;
import com.belvovio.signature.internal.components.graphics.imaging.fileformats.psd.resources.XmpResource;
import com.belvovio.signature.internal.components.graphics.imaging.internal.collections.CollectionHelper;
import com.belvovio.signature.internal.components.graphics.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * Photoshop specific properties
 * 
 */
public class PsdOptions extends ImageOptionsBase
{
	/**
	 * Final list that setResources2 refills in place. Callers only ever get arrays built from it,
	 * never the list itself.
	 */
	private final ObjectList<PsdResource> resources2 = new ObjectList<PsdResource>();

	/**
	 * These fields have no setters here, so the getters return the defaults: version 6, colour
	 * mode 3, 8 bits per channel, 4 channels and compression 0.
	 */
	private int version = 6;
	private short compressionMethod;
	private short colorMode = 3;
	private short channelBitsCount = 8;
	private short channelsCount = 4;

	private boolean removeGlobalTextEngineResource = false;
	private boolean refreshImagePreviewData = true;

	@Override
	public XmpMetadata getXmpData() { return this.xmpMetadata;}
	@Override
	public void setXmpData(XmpMetadata value) 
	{
		// The field is assigned even when the value is null. Only a non-null value is merged into
		// the resources, so null leaves any earlier XMP resource in the list.
		this.xmpMetadata = value;
		if (this.xmpMetadata != null)
		{
			XmpResource image = new XmpResource();
			image.setXmpData(this.xmpMetadata);
			// Merges with the current resources and writes the result back through setResources2,
			// which replaces the whole list.
			this.setResources2(PsdImage.mergeResources(this.getResources2(), image, true));
		}
	}

	/**
	 * Gets or sets the resources.
	 * 
	 */
	public PsdResource[] getResources2()
	{
		return this.resources2.toArray(new PsdResource[0]);
	}
	public void setResources2(PsdResource[] value)
	{

		// Clearing first means null empties the list and a repeated call replaces the contents
		// instead of appending.
		this.resources2.clear();
		if (value != null)
		{
			this.resources2.addRange(CollectionHelper.toEnumerable(value));
		}
	}

	/**
	 * Gets PSD file version.
	 * 
	 */
	public int getVersion()
	{
		return version;
	}
	/**
	 * Gets new photoshop file compression method.
	 * 
	 */
	public short getCompressionMethod()
	{
		return compressionMethod;
	}
    /**
     * Gets Color model of new psd image
     * 
     */
	public short getColorMode()
	{
		return colorMode;
	}
    /**
     * Gets bits count per color channel of new psd image
     * 
     */
    public short getChannelBitsCount()
	{
		return channelBitsCount;
	}
	/**
	 * Gets channels count of new psd image
	 * 
	 */
	public short getChannelsCount()
	{
		return channelsCount;
	}
	/**
	 * Removes global text engine data before save operation.
	 * 
	 */
	public boolean isRemoveGlobalTextEngineResource()
	{
		return removeGlobalTextEngineResource;
	}
	/**
	 * Refreshes image preview data before save operation.
	 * 
	 */
	public boolean isRefreshImagePreviewData()
	{
		return refreshImagePreviewData;
	}
}
