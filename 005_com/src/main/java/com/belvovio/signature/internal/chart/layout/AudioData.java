/*
 * Wraps a binary source as audio content whose type and subtype live in a name/value holder. Both
 * are read lazily: when either is empty, loadMetadata reads the first chunk of the stream, runs a
 * CodePageDetector over it and fills only the empty fields. The hash and the DocumentHolder found
 * among the owner's ancestors are cached on first use, and getFormat goes through that cached
 * handle.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.internal.data.BinaryDataSource;
import com.belvovio.signature.internal.chart.layout.internal.data.StreamCopier;
import com.belvovio.signature.internal.chart.layout.internal.hashing.HashCalculator;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.CodePageDetector;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Holds audio binary data together with its content type.
 *
 */
public class AudioData implements IChartElement, BinaryContent
{
	private final FontCollection owner; //collection is the owner
	private final BinaryDataSource source; //wrapped binary data stream
	private final NameValueHolder metadata = new NameValueHolder();
	private final TextHolder extras = new TextHolder();
	private long cachedHash; //saved hash of data
	private DocumentHolder cachedHandle; //saved link to presentation handle

	AudioData(BinaryDataSource stream, String type, String subtype, FontCollection owner)
	{
		this.owner = owner;
		this.source = stream;
		this.metadata().setName(type);
		this.metadata().setValue(subtype);
	}

	AudioData(BinaryDataSource stream, FontCollection owner)
	{
		this.owner = owner;
		this.source = stream;
	}

	private NameValueHolder metadata()
	{
		return metadata;
	}

	final TextHolder extras()
	{
		return extras;
	}

	@Override
	public final IChartElement getOwner()
	{
		return owner;
	}

	final DocumentHolder getHandle()
	{
		if (cachedHandle == null)
		{
			// findAncestorOfType reports its result through ph[0]; if it finds none, the cache
			// stays null and the search repeats on the next call.
			DocumentHolder[] ph = {cachedHandle};
			OdpAncestorFinder.findAncestorOfType(DocumentHolder.class, owner, ph);
			cachedHandle = ph[0];
		}

		return cachedHandle;
	}

	final long hash()
	{
		// Zero in the low 32 bits means not yet computed, so a hash whose low half is zero is
		// recomputed on every call.
		if ((cachedHash & 0xFFFFFFFFL) == 0)
		{
			cachedHash = HashCalculator.computeHash(data());
		}

		return cachedHash;
	}

	final byte[] data()
	{
		return source.getBytes();
	}

	final Presentation getFormat()
	{
		// Throws NullPointerException when no DocumentHolder ancestor was found.
		return getHandle().getPresentation();
	}

	/**
	 * Gets the content type of the audio; detected from the data when not set.
	 */
	@Override
	public final String getContentType()
	{
		// Detection runs when either the type or the subtype is empty, not only when both are.
		if (!hasContentInfo())
		{
			loadMetadata();
		}
		return metadata().getName();
	}

	/**
	 * Sets the content type of the audio.
	 *
	 * @param value content type.
	 */
	public final void setContentType(String value)
	{
		metadata().setName(value);
	}

	/**
	 * Gets the subtype of the audio; detected from the data when not set.
	 */
	final String getSubtype()
	{
		if (!hasContentInfo())
		{
			loadMetadata();
		}
		return metadata().getValue();
	}

	/**
	 * Sets the subtype of the audio.
	 */
	final void setSubtype(String value)
	{
		metadata().setValue(value);
	}

	@Override
	public final byte[] getBinaryData()
	{
		// Copies the whole stream in CHUNK_SIZE pieces, and the finally block disposes the stream
		// even if copying fails.
		MemoryStream res = new MemoryStream();
		RandomAccessStream stream = source.openStream();
		try
		{
			StreamCopier.copy(stream, res, StreamCopier.CHUNK_SIZE);
		}
		finally
		{
			if (stream != null) stream.dispose();
		}

		return res.toArray();
	}

	private boolean hasContentInfo()
	{
		return !StringUtils.isNullOrEmpty(metadata().getName()) &&
			!StringUtils.isNullOrEmpty(metadata().getValue());
	}

	private void loadMetadata()
	{
		String contentType;
		String subtype;
		RandomAccessStream stream = source.openStream();
		byte[] buf;
		try
		{
			// Reads at most one chunk and ignores the count returned, so for a shorter stream the
			// tail of buf stays zero for the detector.
			buf = new byte[(int)StreamCopier.CHUNK_SIZE];
			stream.read(buf, 0, buf.length);
		}
		finally
		{
			if (stream != null) stream.dispose();
		}

		CodePageDetector detector = new CodePageDetector(buf);
		if (detector.isMatched())
		{
			contentType = detector.getEncodingName();
			subtype = detector.getCharsetName();
		}
		else
		{
			contentType = "audio/unknown";
			subtype = "audio";
		}

		// Only empty fields are filled, so a value the caller set survives: with the type set and
		// the subtype empty, only the subtype is replaced.
		if (StringUtils.isNullOrEmpty(metadata().getName()))
		{
			metadata().setName(contentType);
		}

		if (StringUtils.isNullOrEmpty(metadata().getValue()))
		{
			metadata().setValue(subtype);
		}
	}
}
