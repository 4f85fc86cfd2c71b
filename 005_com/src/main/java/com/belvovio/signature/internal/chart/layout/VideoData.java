package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.presentation.impl.blobs.BlobLimits;
import com.belvovio.signature.internal.chart.layout.presentation.impl.blobs.BlobStream;
import com.belvovio.signature.internal.chart.layout.presentation.impl.hashing.Checksum;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.SignatureParser;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.StringExtensions;

/** 
 Represents a reference to the video.
*/
public class VideoData implements IChartElement, Entry
{
	private final IChartElement presentation;
	private final PresentationImpl factory;
	
	/**
	 * The owner is the collection, and the factory is its presentation. VideoFrame.setVideo
	 * compares the factory to refuse videos from another presentation.
	 */
	VideoData(VideoDataCollection collection, BlobStream stream, String contentTypeBase, String contentTypeExt)
	{
		this.presentation = collection;
		this.factory = collection.getPresentation();
		dataStream = stream;
		getContentInfo().setPrimary(contentTypeBase);
		getContentInfo().setSecondary(contentTypeExt);
	}
	
	/**
	 * Zero in the lower 32 bits means the checksum has not been computed yet. Content whose
	 * checksum has zero low bits is rehashed on every call.
	 */
	private long hash;
	
	final long getHash()
	{
		if ((hash & 0xFFFFFFFFL) == 0)
		{
			hash = Checksum.compute(getBytes());
		}
		return hash;
	}
	
	private final BlobStream dataStream;
	
	final byte[] getBytes()
	{
		return dataStream.toArray();
	}
	
	final Presentation getFactory()
	{
		return this.factory;
	}
	
	private final LinkTarget contentInfo = new LinkTarget();
	
	/**
	 * Content type of the video data.
	 */
	public final String getContentType()
	{
		if (!isContentTypeUnknown()) //trigger detection if content type is still unknown
		{
			detectContentType();
		}
		
		return getContentInfo().getPrimary();
	}
	
	private LinkTarget getContentInfo()
	{
		return contentInfo;
	}
	
	final String getExtension()
	{
		if (!isContentTypeUnknown()) //trigger detection if content type is still unknown
		{
			detectContentType();
		}
		
		return getContentInfo().getSecondary();
	}
	
	/**
	 * Returns the stream containing the data.
	 */
	final BlobStream getStream()
	{
		return dataStream;
	}
	
	private boolean isContentTypeUnknown()
	{
		return !StringExtensions.isNullOrEmpty(getContentInfo().getPrimary()) && !StringExtensions.isNullOrEmpty(getContentInfo().getSecondary());
	}
	
	/**
	 * Reads the first SIGNATURE_SIZE bytes and parses their signature, disposing the stream even
	 * if reading fails. A known primary type is kept; an empty one takes the signature's name when
	 * the signature is valid, else "video/unknown". The secondary part takes the signature's value
	 * only when it was empty and the signature is valid, else it becomes "video".
	 */
	private void detectContentType()
	{
		SignatureParser sigCheck;
		RandomAccessStream s = dataStream.openStream();
		try
		{
			byte[] data = new byte[(int)BlobLimits.SIGNATURE_SIZE];
			// A single read may return fewer bytes for a short stream; the rest of the array stays
			// zero.
			s.read(data, 0, data.length);
			
			sigCheck = new SignatureParser(data);
		}
		finally
		{
			if(s != null)
				s.dispose();
		}
		
		if (StringExtensions.isNullOrEmpty(getContentInfo().getPrimary()))
		{
			getContentInfo().setPrimary(sigCheck.isValid() ? sigCheck.getName() : "video/unknown");
		}
		
		if (StringExtensions.isNullOrEmpty(getContentInfo().getSecondary()) && sigCheck.isValid())
		{
			getContentInfo().setSecondary(sigCheck.getValue());
		}
		else
		{
			getContentInfo().setSecondary("video");
		}
	}
	
	@Override
	public final IChartElement getOwner()
	{
		return presentation;
	}
}
