/*
 * Parses a MIME message from a readable stream into a tree of parts. parseMessage calls readEntity
 * with no boundary; readEntity reads a part's headers through readHeaders, decodes its body with
 * decodeTransfer, and calls itself once per child when the content type carries a boundary. A
 * single MimeReader is shared by every level of that recursion, so its position and its finished
 * flag tie each child read to its parent's loop. A top-level body with no boundary is also scanned
 * by splitParts for embedded encoded blocks, which become separate parts. dispose releases the
 * reader, after which parseMessage throws.
 */
package com.aspose.email;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.array.Disposable;
import com.aspose.email.array.Predicate;
import com.aspose.email.system.collections.generic.ObjectCollection;
import com.aspose.email.system.collections.generic.ObjectList;
import com.aspose.email.collections.synced.SyncList;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.exceptions.NotSupportedException;
import com.aspose.email.exceptions.ObjectDisposedException;
import com.aspose.email.filestream.BaseStream;
import com.aspose.email.system.filestream.BufferStream;
import com.aspose.email.system.filestream.LineReader;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.text.LineMatcher;
import com.aspose.email.internal.text2.Discard;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.util.EncodingTable;
import com.aspose.email.internal.util.TypeCast;

class MimeParser implements Disposable
{
	/**
	 * Set by release; once true, parseMessage throws ObjectDisposedException.
	 */
	private boolean disposed;

	/**
	 * Shared by the whole recursive parse and nulled by release, which isAtEnd then treats as end
	 * of input.
	 */
	private MimeReader reader;

	private TextEncoding fallbackEncoding = null; 

	/**
	 * Charset from the most recent content-type header that named a known encoding; it is not
	 * reset between parts, so a child without its own charset decodes its headers with its
	 * parent's.
	 */
	private TextEncoding charset = null;

	// 
	// Maps a string to a transfer encoding identifier
	// 
	private static final EncodingTable encodingLookup = new EncodingTable(
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}),
			StringDecryptor.decrypt(new byte[] {}));

	// 
	// Used as default encoding for parsing item headers and
	// other text along the way.
	// 
	final static TextEncoding encoding = TextEncoding.getDefault();

	/**
	 * A null reader, left after release, counts as end of input, so readEntity returns null
	 * instead of failing.
	 */
	private boolean isAtEnd()
	{
		return reader == null || reader.isEndOfStream();
	}

	public MimeParser(BaseStream stream)
	{
		if (stream == null)
			throw new ArgumentNullException2(
					StringDecryptor.decrypt(new byte[] {}));

		if (!stream.canRead())
			throw new NotSupportedException(
					StringDecryptor.decrypt(new byte[] {}));

		// A stream already read to its end is rewound so parsing starts from the first byte; a
		// stream at any other position is parsed from where it stands.
		if (stream.getPosition() == stream.getLength())
		{
			stream.seek(0L, 0);
		}

		reader = new MimeReader(stream);
	}

	/** Parses the message from the stream.
	 * @return the parsed message, or null at the end of stream.
	 * @throws ObjectDisposedException if already disposed. */
	public StreamContainer parseMessage()
	{
		if (disposed)
			throw new ObjectDisposedException(
					StringDecryptor.decrypt(new byte[] {}));

		// The top-level call passes no boundary and no sibling list, so readEntity builds a
		// StreamContainer and skips duplicate checks against a parent.
		return (StreamContainer)readEntity((byte[])null, (SyncList<MimeWordCodec>)null);
	}

	/** Reads all header fields of the current part.
	 * @return the headers. */
	OrderedStringMap readHeaders()
	{
		final ObjectList<HeaderField> headers = new ObjectList<HeaderField>();
		// Remembered so that, if no header line parses, the reader is put back and those bytes are
		// read again as body.
		int startPos = reader.getPos();

		while (!reader.isEndOfStream())
		{
			HeaderField header = reader.readHeader();

			if (header == null)
				break;

			headers.addItem(header);
		}

		if (headers.size() == 0)
		{
			reader.setPos(startPos);
		}

		final OrderedStringMap result = new OrderedStringMap();
		TextEncoding enc = null;
		// Only the first content-type header is used to pick a charset; any later ones are still
		// added to the map.
		HeaderField hf = (HeaderField)headers.findFirst(new Predicate()
		{
			@Override
			public boolean invoke(Object hf)
			{
				return HeaderField.isContentTypeHeader((HeaderField)hf);
			}
		});
		// One-element array serving as the out parameter of tryGetEncoding.
		TextEncoding[] encodingOut = new TextEncoding[]{enc};

		if (hf != null)
		{
			// The value is decoded with the default encoding before the charset is known; a
			// missing or unknown charset leaves the previous one in place.
			String value = encoding.decode(hf.getValue());
			ContentType type = new ContentType(value);
			if (CodePageInfo.tryGetEncoding(type.getCharSet(),encodingOut))
			{
				this.charset = encodingOut[0];
			}
		}

		for (HeaderField header : headers)
		{
			try
			{
				if ((enc = this.charset) == null)
					enc = fallbackEncoding;

				// A header that throws InvalidFormatException is dropped and the remaining headers
				// are still added.
				result.addEntry(header, enc);
			}
			catch (InvalidFormatException fe)
			{
				// Ignore invalid headers.
			}
		}

		return result;
	}

	/** Reads the next body part from the stream.
	 * @param boundary The boundary separating the parts.
	 * @param parts Optional list of existing parts for determining duplicates.
	 * @return the part, or null if none was read. */
	MimeWordCodec readEntity(byte[] boundary, SyncList<MimeWordCodec> parts)
	{
		// 
		// Read headers.
		// 
		if (isAtEnd())
			return null;

		if (boundary != null)
		{
			// For a child read the separator is consumed first; if that leaves the reader
			// finished, the parent's section is over and no part is returned.
			reader.skipBoundary(boundary);

			if (reader.isFinished())
				return null;
		}

		final OrderedStringMap headers = this.readHeaders();
		// The header at index 8 of HeaderNames is taken as a ContentType object; a missing header
		// or another type gives null.
		final ContentType contentType = TypeCast.cast(headers.getFirst(HeaderNames.nameAt(
		  8)),ContentType.class);
		// A part whose content type has a boundary and whose media type starts with a fixed prefix
		// gets its own boundary, encoded with the default encoding; any other part keeps the
		// parent's boundary, or null at the top level.
		final byte[] nestedBoundary = contentType != null && !StringUtil.isNullOrEmpty(contentType.getBoundary()) && StringUtil.startsWithOption(contentType.getMediaType(),
		  StringDecryptor.decrypt(new byte[] {}),(short)5) ? encoding.encode(contentType.getBoundary()) : boundary;
		// 
		// Read the body content.
		// 
		byte[] boundaryBuffer;
		// For one media type at the top level with no boundary declared, the reader finds the
		// boundary from the content itself.
		if (contentType != null && StringDecryptor.decrypt(new byte[] {}).equals(contentType.getMediaType()) && boundary == null && 
		  nestedBoundary == null)
		{
			boundaryBuffer = reader.readBoundaryContent();
		}
		else
		{
			boundaryBuffer = nestedBoundary;
		}

		// The body is read up to the chosen boundary and then transfer-decoded; when decoding
		// happens, decodeTransfer disposes the raw stream.
		BaseStream body = this.decodeTransfer(reader.readPartBody(boundaryBuffer),headers);
		// 
		// Parse multiparts.
		// 
		SinglePart part = null;

		if (contentType != null && (StringUtil.startsWithOption(contentType.getMediaType(),
		  StringDecryptor.decrypt(new byte[] {}),(short)5) || StringDecryptor.decrypt(new byte[] {}).equals(contentType.getMediaType()) && boundary == 
		  null && boundaryBuffer != null && boundaryBuffer.length > 0))
		{
			// Children collected at this level; also passed down so grandchildren are checked
			// against them.
			SyncList<MimeWordCodec> subParts = new SyncList<MimeWordCodec>();

			while (!isAtEnd() && !reader.isFinished())
			{
				MimeWordCodec p = readEntity(boundaryBuffer,subParts);
				String possibleBoundary = p != null && p.getHeaderObject() != 
				  null ? p.getHeaderObject().getBoundary() : null;

				// A child is kept only if neither its value nor its boundary already occurs among
				// this level's or the parent's parts, nested multiparts included; a null child is
				// skipped.
				if (p != null && !containsId(subParts, p.getValue()) && 
				    !containsId(parts, p.getValue()) && !containsBoundary(subParts, 
				    possibleBoundary) && !containsBoundary(parts, possibleBoundary))
					subParts.addItem(p);

				// When a child stops at a boundary, the loop goes on only if reader.isBoundary
				// matches this level's boundary; otherwise the finished flag stays set and this
				// level ends.
				if (reader.isFinished())
					reader.setFinished(!reader.isBoundary(boundaryBuffer));
			}    //while reader not finished

			// Cleared so the enclosing level's loop does not stop on the flag this level used.
			reader.setFinished(false);

			// A nested multipart becomes a MultipartEntity; the top-level one becomes a
			// StreamContainer that also keeps any non-empty decoded body.
			if (boundary != null)
			{
				part = new MultipartEntity(headers,subParts);
			}
			else
			{
				part = new StreamContainer(headers,subParts);

				if (body != null && body.getLength() > 0)
					((StreamContainer)part).setStream2(body);
			}
		}
		else
		{
			if (boundary == null)
			{
				// A top-level single part may still hold embedded encoded blocks; if splitParts
				// finds any, they become the children.
				SyncList<MimeWordCodec> subParts = MimeParser.splitParts(body,
				  headers);

				if (subParts == null || subParts.size() == 0)
				{
					part = new StreamContainer(headers);
				}
				else
				{
					// The body is not attached on this path; a fixed header entry is overwritten
					// and the decoded blocks stand in its place.
					headers.set_Item(StringDecryptor.decrypt(new byte[] {}),StringDecryptor.decrypt(new byte[] {}));
					return new StreamContainer(headers,subParts);
				}
			}
			else
			{
				part = new SinglePart(headers);
			}

			// An empty body is not attached, so setStream's encoding header update does not run
			// for it.
			if (body != null && body.getLength() > 0)
			{
				part.setStream(body);
			}
			else if (boundary != null && contentType != null && StringDecryptor.decrypt(new byte[] {}).equals(contentType.getMediaType()) && 
			  !part.getHeaders().contains(
			   HeaderNames.nameAt(
			    7)))
			{
				// A nested part with one particular media type, an empty body and no header at
				// index 7 of HeaderNames is dropped; the caller's null check then skips it.
				return null;
			}
		}

		return part;
	}

	/**
	 * With disposing true the reader is also disposed; the reader is released only on the first
	 * call, and disposed is set every time.
	 */
	protected void release(boolean disposing)
	{
		if (!disposed)
		{
			if (disposing)
			{
				reader.dispose();
			}

			reader = null;
		}

		disposed = true;
	}

	@Override
	public void dispose()
	{
		release(true);
		Discard.discard(this);
	}

	private static BaseStream decodeTransfer(BaseStream stream, OrderedStringMap headers)
	{
		// The header value at index 7 of HeaderNames picks the codec; a missing or unrecognized
		// value gives -1.
		int enc = transferEncodingCode(headers.get_Item(HeaderNames.nameAt(7)));
		BaseTransform codec = FilterFactory.createCodec(enc);


		// With no codec or no body the stream is returned as is and not disposed.
		if (codec == null || stream == null)
			return stream;

		final BufferStream result = new BufferStream();
		BaseStream baseStream = stream;
		try
		{
			// The whole input is decoded into an in-memory buffer.
			codec.apply(baseStream,result);
		}
		catch (BinHexException binx)
		{
			// For code 5 a BinHexException is swallowed and whatever was decoded before it is
			// kept; for other codes it propagates after the input is disposed.
			if (enc != 5)
				throw binx;
		}
		finally
		{
			if (baseStream != null)
				baseStream.dispose();
		}

		// Rewound so callers read the decoded bytes from the start.
		result.seek(0L, 0);
		return result;
	}

	/**
	 * Null, empty or one fixed string count as blank, so containsId never matches parts on such
	 * ids.
	 */
	private static boolean isBlank(String value)
	{
		return StringUtil.isNullOrEmpty(value) || StringDecryptor.decrypt(new byte[] {}).equals(value);
	}

	/**
	 * Scans an undecoded top-level body line by line for start and end offsets of encoded blocks,
	 * returning null unless at least one pair is found.
	 */
	private static SyncList<MimeWordCodec> splitParts(BaseStream stream, OrderedStringMap headers)
	{
		if (stream == null)
			return null;

		String maybeBoundary = null;

		if (headers != null)
			maybeBoundary = headers.get_Item(HeaderNames.nameAt(7));

		ObjectCollection markers = new ObjectList();
		long basePos = 0;

		// Only parts without a transfer encoding header are scanned.
		if (maybeBoundary != null)
			return null;

		// Collect the start and end offsets of the embedded encoded blocks.
		LineReader reader = new LineReader(stream);
		String line;

		while (!reader.getEndOfStream())
		{
			line = reader.readLine();

			if (line == null)
				continue;

			// A line starting with a fixed marker records the current byte offset as a block
			// start.
			if (LineMatcher.startsWithMarker(line,
			  StringDecryptor.decrypt(new byte[] {})))
				markers.addItem(basePos);

			// A fixed line followed by another fixed line records an offset 8 bytes past the
			// current position as a block end.
			if (StringDecryptor.decrypt(new byte[] {}).equals(line))
			{
				line = reader.readLine();

				if (line != null && StringDecryptor.decrypt(new byte[] {}).equals(line))
				{
					markers.addItem(basePos + 8L);
				}
			}

			// Offsets count each line's raw-encoded bytes plus 2 for its terminator; after lines
			// of 10 and 4 bytes basePos is 18.
			basePos += ArrayBase.of(TextEncoding.getRawEncoding().encode(line)).getLongLength() + 2L;
		}


		// Fewer than two offsets means no complete block, so the body stays a plain part.
		if (markers.size() < 2)
			return null;

		SyncList<MimeWordCodec> parts = new SyncList<MimeWordCodec>();
		stream.setPosition(0);

		byte[] prelude = null;
		// Offsets are taken in pairs as start and end and an odd trailing one is ignored; 5
		// offsets give 2 blocks.
		int count = markers.size() % 2 == 0 ? markers.size() : 
		    markers.size() - 1;

		for (int i = 0; i < count; i += 2)
		{
			long pos = (Long)markers.get_Item(i);
			long len = (Long)markers.get_Item(i + 1);

			// Bytes before the first block are kept as a prelude; a first start of 120 gives a
			// 120-byte buffer read from offset 0.
			if (i == 0 && pos != 0)
			{
				prelude = new byte[(int)pos];
				stream.read(prelude,0,prelude.length);
			}

			stream.setPosition(pos);
			// Block length is end minus start; offsets 120 and 560 give a 440-byte buffer.
			byte[] buffer = new byte[(int)(len - pos)];
			stream.read(buffer,0,buffer.length);
			// Code 5 yields a UuDecoder, whose file name, read after decoding, names the part.
			final UuDecoder uud = (UuDecoder)(FilterFactory.createCodec(
			  5));
			final BufferStream decoded = new BufferStream();

			BufferStream baseStream = new BufferStream(buffer);
			try
			{
				uud.apply(baseStream,decoded);
			}
			finally
			{
				if (baseStream != null)
					baseStream.dispose();
			}

			decoded.seek(0L, 0);
			SinglePart part = new SinglePart();
			part.setContent(decoded,uud.getFileName(),
			  StringDecryptor.decrypt(new byte[] {}));
			parts.addItem(part);
		}

		// The prelude part is appended after the decoded blocks, not before them.
		if (prelude != null)
		{
			SinglePart part = new SinglePart();
			part.setContent(new BufferStream(prelude),
			  StringDecryptor.decrypt(new byte[0]),StringDecryptor.decrypt(
			    new byte[] {}));
			parts.addItem(part);
		}

		return parts;
	}

	private static int transferEncodingCode(String header)
	{
		if (header == null)
			return -1;

		// The header is lowercased and trimmed before lookup, so case and surrounding spaces do
		// not affect the match.
		switch (encodingLookup.indexOf(StringUtil.trim(StringUtil.toLowerCurrent(header))))
		{
			case 0: 
				return 1;
			case 1: 
				return 4;
			case 2: 
				return 6;
			case 3: 
				return 3;
			case 4: 
				return 0;
			case 5: 
				return 2;
			// Three table entries all map to code 5.
			case 6:
			case 7:
			case 8: 
				return 5;
			default: 
				return -1;
		}
	}

	/**
	 * Matches a part's content-type boundary at this level; nested multiparts are searched with
	 * containsId, which compares their values with the string.
	 */
	private static boolean containsBoundary(SyncList<MimeWordCodec> parts, String boundary)
	{
		if (parts == null || StringUtil.isNullOrEmpty(boundary))
			return false;

		for (MimeWordCodec p : parts)
		{
			if (p.getHeaderObject() != null && StringUtil.equals(p.getHeaderObject().getBoundary(), 
			  boundary))
				return true;

			MultipartEntity mp = TypeCast.cast(p, MultipartEntity.class);

			if (mp != null && containsId(mp.getParts(), boundary))
				return true;
		}

		return false;
	}

	/**
	 * Depth-first search through parts and nested multipart children for a value equal to id; a
	 * null list or a blank id gives false.
	 */
	private static boolean containsId(SyncList<MimeWordCodec> parts, String id)
	{
		if (parts == null || isBlank(id))
			return false;

		for (MimeWordCodec p : parts)
		{
			if (StringUtil.equals(p.getValue(), id))
				return true;

			MultipartEntity mp = TypeCast.cast(p, MultipartEntity.class);

			if (mp != null && containsId(mp.getParts(), id))
				return true;
		}

		return false;
	}
}
