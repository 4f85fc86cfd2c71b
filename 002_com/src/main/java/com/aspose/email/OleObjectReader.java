/*
 * Reads the display name of an embedded OLE attachment from its stream storage, then writes that
 * storage back out as a byte array. readProperties calls readContent first and stores the result
 * in contentText, which getName returns, so getName stays null until readProperties or setContent
 * has run. readContent reads the first matching stream and checks it for the probe strings in both
 * encodings. It then decodes the stream, removes NUL characters and parses the text through
 * MhtmlSaver. The last backslash-separated piece of the parsed value, trimmed of '0' characters,
 * becomes the name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.codec.Base64Encoder;
import com.aspose.email.internal.lang.Guid2;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class OleObjectReader implements MapiPropertyReader
{
	OleObjectReader()
	{
	}
	
	OleObjectReader(Guid2 clsid)
	{
		format = new OleDocumentFormat(clsid.getGuid());
	}
	
	public final String getContentType()
	{
		// Concatenates a decoded leading string with every probe name joined without a separator;
		// readContent passes the result to the Base64Encoder.
		return StringHelper.concat(new String[] { TextDecoder.decode(new byte[] {}), StringHelper.join("", probeNames), ""});
	}
	
	/**
	 * Seven strings: matchesFormat searches the raw stream bytes for each of them, and
	 * getContentType joins them.
	 */
	private final String[] probeNames = new String[]
	{
		TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}),
	};
	
	/**
	 * Backslash, the separator used to split the parsed value in readContent.
	 */
	static char[] escapeChars = new char[] {0x5C};
	
	/**
	 * Removes every U+0000 character, so "a\0b" becomes "ab".
	 */
	private String stripNulls(String input)
	{
		TextBuilder buffer = new TextBuilder(100);
		for (int i = 0; i < input.length(); i++)
		{
			char c = input.charAt(i);
			if (c != 0)
			{
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
	
	// Reads the name from the first matching stream; null when its content is not recognised.
	public String readContent(AttachmentEntry parentRecord, AttachmentList streams, PropertyStorage storage)
	{
		List.Enumerator enumerator = streams.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				AttachmentEntry entry = (AttachmentEntry)enumerator.next();
				// Only the first entry that passes this comparison is read, because every branch
				// inside it returns.
				if (StringHelper.compareNames(entry.getName(), "", (short)5) == 0)
				{
					byte[] buffer = new byte[(int)entry.getSize()];
					Stream stream = storage.getStream(entry.getName());
					// Rewinds the stream so the read starts at byte zero whatever its earlier
					// position.
					stream.seek(0, 0);
					stream.read(buffer, 0, (int)entry.getSize());
					// Rejects the stream when no probe string occurs in it, either as Unicode or
					// as ANSI bytes.
					if (!matchesFormat(buffer, TextEncoding.unicode()) && !matchesFormat(buffer, TextEncoding.ansi()))
					{
						return null;
					}
					// Decodes as Unicode even when only the ANSI probe matched.
					String content = TextEncoding.unicode().decode(buffer);
					if (!StringHelper.isNullOrEmpty(content))
					{
						content = stripNulls(content);
					}
					StateHolder res = MhtmlSaver.saveAsMht(new Base64Encoder(getContentType()), new ValueIndexPair(content));
					// Returns null when the flag is set, the state is empty, or its last value is
					// empty.
					if (res.getFlag() || res.getState().size() <= 0 || StringHelper.isNullOrEmpty(res.getState().get(res.getState().size() - 1).getValue()))
					{
						return null;
					}
					String[] values = StringHelper.split(res.getState().get(res.getState().size() - 1).getValue(), escapeChars);
					if (values == null || values.length <= 0)
					{
						return null;
					}
					// For example, a last value of "dir\name0" splits into "dir" and "name0" and
					// yields "name".
					return StringHelper.trimChars(values[values.length - 1], new char[] {0x30});
				}
			}
		}
		finally
		{
			// Disposes the enumerator on every exit, including the early returns above.
			if (enumerator != null)
			{
				enumerator.dispose();
			}
		}
		// When no entry matches, returns the current contentText, so readProperties keeps the
		// previous name.
		return getName();
	}
	
	private boolean matchesFormat(byte[] input, TextEncoding encoding)
	{
		List list = new List();
		for (String probe : probeNames)
		{
			list.addItem(encoding.encode(probe));
		}
		return ByteArrayUtils.containsAny(input, list);
	}
	
	private String contentText;
	
	@Override
	public byte[] readProperties(AttachmentEntry parentRecord, AttachmentList streams, PropertyStorage storage)
	{
		// Must run before saving, because it sets the value that getName returns.
		contentText = readContent(parentRecord, streams, storage);
		CompoundFileWriter builder = new CompoundFileWriter(storage);
		MemoryStream stream = new MemoryStream();
		try
		{
			builder.save(stream);
			return stream.getBuffer();
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}
	
	private OleDocumentFormat format;
	
	@Override
	public OleDocumentFormat getFormat()
	{
		// Without a class id, which is the case after the no-argument constructor, the format is
		// reported as unknown.
		OleDocumentFormat result = format;
		if (result == null)
		{
			result = OleDocumentFormat.getUnknown();
		}
		return result;
	}
	
	@Override
	public String getName()
	{
		return contentText;
	}
	
	public void setContent(String value)
	{
		contentText = value;
	}
}
