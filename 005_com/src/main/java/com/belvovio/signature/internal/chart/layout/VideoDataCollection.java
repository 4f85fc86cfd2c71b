package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.presentation.collections.IEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.presentation.impl.blobs.BlobStream;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.chart.layout.presentation.impl.hashing.Checksum;
import com.belvovio.signature.internal.chart.layout.presentation.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.SystemArray;

/** 
 Represents the collection of embedded Video data.
*/
public class VideoDataCollection implements IChartElement, EntryList
{
	/**
	 * Every item is a VideoData; findExisting casts each one.
	 */
	private final GenericList<Entry> items;
	
	VideoDataCollection(PresentationImpl presentation)
	{
		this.presentation = presentation;
		items = new GenericList<Entry>();
	}
	
	@Override
	public final int size()
	{
		return items.size();
	}
	
	/** 
	 Creates video data from the given bytes, reusing an existing entry with identical content.
	 
	 @param contentTypeBase Primary part of content type such as "image"
	 
	 @param contentTypeExt Secondary part of content type such as "png"
	 
	 @return Returns Video object
	*/
	final VideoData addVideoData(byte[] data, String contentTypeBase, String contentTypeExt)
	{
		// Identical bytes return the existing entry. The content types passed in are then ignored,
		// and nothing new is added.
		VideoData[] existingData = new VideoData[]{null};
		if (findExisting(data, existingData))
		{
			return existingData[0];
		}
		
		BlobStream stream = this.presentation.getBlobManager().createFromBytes(data);
		VideoData fd = new VideoData(this, stream, contentTypeBase, contentTypeExt);
		
		items.addItem(fd);
		return fd;
	}
	
	/**
	 * Cheap checks come first: the low 32 bits of the checksums and the lengths. Only then are the
	 * bytes compared one by one, so equal checksums with different bytes do not match. The result
	 * goes out through the single-element array, which is null when nothing is found.
	 */
	private boolean findExisting(byte[] data, VideoData[] video)
	{
		video[0] = null;
		long hash = Checksum.compute(data);
		
		Iterator iter = items.getEnumerator();
		try
		{
			while (iter.hasNext())
			{
				VideoData audio = (VideoData) iter.next();
				// getHash computes and caches the stored entry's checksum on its first call.
				if ((audio.getHash() & 0xFFFFFFFFL) != (hash & 0xFFFFFFFFL) || audio.getBytes().length != data.length)
				{
					continue;
				}
				
				boolean bytesDiffer = false;
				byte[] b = audio.getBytes();
				for (int i = 0; i < data.length; i++)
				{
					if ((data[i] & 0xFF) != (b[i] & 0xFF))
					{
						bytesDiffer = true;
						break;
					}
				}
				if (bytesDiffer)
				{
					continue;
				}
				
				video[0] = audio;
				return true;
			}
		}
		finally
		{
			if (TypeHelper.is(iter, Disposable.class))
			{
				((Disposable)iter).dispose();
			}
		};
		
		return false;
	}
	
	/** 
	 Creates video data from the given source.
	 
	 @param cryptoHeader Source document's crypto header.
	 
	 @param contentTypeBase Primary part of content type such as "image"
	 
	 @param contentTypeExt Secondary part of content type such as "png"
	 
	 @return Returns a Video object
	*/
	final VideoData addVideoFromStream(CryptoHeader cryptoHeader, String contentTypeBase, String contentTypeExt)
	{
		// Entries created from a stream are never checked against existing content. Each call
		// appends a new item.
		boolean parsePresentationMetafiles = this.presentation.getLoadOptions().getBlobManagementOptions().getPresentationLockingBehavior() == 1;
		BlobStream stream = this.presentation.getBlobManager().createFromStream(cryptoHeader, parsePresentationMetafiles);
		VideoData fd = new VideoData(this, stream, contentTypeBase, contentTypeExt);
		
		items.addItem(fd);
		
		return fd;
	}
	
	
	/** 
	 Copies the elements of the VideoDataCollection to an Array, starting at a particular Array index.
	 
	 @param array The one-dimensional Array that is the destination of the elements copied from VideoDataCollection.
	 
	 @param index The zero-based index in array at which copying begins.
	*/
	@Override
	public final void copyTo(SystemArray array, int index)
	{
		items.copyTo(array, index);
	}
	
	
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}
	
	
	/** 
	 Gets the enumerator over collection items.
	 
	 @return Returns the enumerator of collection items.
	*/
	@Override
	public final IEnumerator<Entry> getGenericEnumerator()
	{
		return items.getEnumerator();
	}
	
	/**
	 * The presentation is both the owner and the source of the blob manager and load options.
	 */
	private final PresentationImpl presentation;
	
	@Override
	public final IChartElement getOwner()
	{
		return presentation;
	}
	
	final PresentationImpl getPresentation()
	{
		return presentation;
	}
	
	@Override
	public IEnumeratorBase getEnumeratorBase()
	{
		return getGenericEnumerator();
	}
	
	@Override
	public Iterator iterator()
	{
		return getGenericEnumerator();
	}
	
}
