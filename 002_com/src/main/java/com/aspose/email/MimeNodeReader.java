/*
 * Parses a MIME stream into a tree of MimeMessageNode, MimeMultipartNode and MimeBodyNode objects.
 * readMessage starts the recursive readEntity, which reads an entity's headers and picks the
 * boundary that delimits its content. It then decodes that content by its transfer encoding and,
 * for container entities, reads children until the closing delimiter. The reader keeps the first
 * boundary it sees and the most recent resolved charset as fields, so both carry over between
 * entities. Top-level leaf bodies are also scanned for uuencoded blocks, which become separate
 * parts, and dispose releases the underlying MimeInputReader.
 */
package com.aspose.email;

import com.aspose.email.internal.codecs.Base64Encoder;
import com.aspose.email.internal.runtime.DisposeHelper;
import com.aspose.email.internal.runtime.EnvironmentInfo;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.runtime.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MimeNodeReader implements IDisposable
{
	/**
	 * Null once released, which isAtEnd treats as end of input.
	 */
	private MimeInputReader reader;
	/**
	 * Used for header text when no content-type charset has been resolved.
	 */
	private TextEncoding fallbackEncoding;
	/**
	 * Encoding from the most recently resolved content-type charset; it is never reset between
	 * entities, so later headers without a charset keep using it.
	 */
	private TextEncoding charsetEncoding;
	static final TextEncoding defaultEncoding = TextEncoding.getDefaultEncoding();
	/**
	 * Set by readMessage so the next readEntity records its boundary as rootBoundary; then
	 * cleared.
	 */
	private boolean boundaryPending;
	/**
	 * Boundary of the first entity read; a child loop stops at the closing delimiter when its own
	 * boundary starts with this one.
	 */
	private byte[] rootBoundary;
	private boolean disposed;

	public MimeNodeReader(Stream str) {
		if (str == null) {
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}

		if (!str.canRead()) {
			throw new NotSupportedException(TextDecoder.decode(new byte[] {}));
		}

		// A stream left at its end is rewound to the beginning, so a stream that was just written
		// can be parsed without the caller seeking.
		if (str.getPosition() == str.getLength()) {
			str.seek(0L, 0);
		}

		this.reader = new MimeInputReader(str);
	}

	public MimeNodeReader(Stream str, TextEncoding fallbackEncoding) {
		this(str);

		// A null fallback leaves no fallback encoding set.
		if (fallbackEncoding != null) {
			setFallbackEncoding(fallbackEncoding);
		}
	}

	final MimeInputReader getReader() {
		return reader;
	}

	final void setFallbackEncoding(TextEncoding value) {
		fallbackEncoding = value;
	}

	private boolean isAtEnd() {
		return reader == null || reader.isAtEnd();
	}

	@Override
	public final void dispose() {
		release(true);
		DisposeHelper.suppressFinalize(this);
	}

	public final MimeMessageNode readMessage() {
		if (this.disposed)
			throw new ObjectDisposedException(TextDecoder.decode(new byte[] {}));

		// Makes the first readEntity call record the top-level boundary as rootBoundary.
		this.boundaryPending = true;
		MimeMessageNode message = (MimeMessageNode)readEntity((byte[])null);
		// Whatever remains after the top-level entity is read with no boundary and decoded by the
		// message's headers; it becomes the raw stream only if non-empty.
		Stream content = reader.readPartContent((byte[])null);
		if (content != null) {
			MemoryStream decoded = (MemoryStream)decodeContent(content, message.getHeaders());
			if (decoded != null && decoded.getLength() > 0L) {
				message.setRawStream(decoded);
			}
		}
		return message;
	}

	final HeaderCollection readHeaders() {
		// Raw fields are collected until readHeader returns null or the input ends.
		List entries = new List();
		int pos = this.reader.getPosition();

		while (!this.reader.isAtEnd()) {
			RawHeaderField entry = this.reader.readHeader();
			if (entry == null) {
				break;
			}

			entries.addItem(entry);
		}

		// revert to previous position
		if (entries.size() == 0) {
			this.reader.setPosition(pos);
		}

		HeaderCollection headers = new HeaderCollection();
		RawHeaderField content_type = (RawHeaderField)entries.find(new Predicate() {
			@Override
			public boolean invoke(Object entry) {
				return RawHeaderField.isContentType((RawHeaderField)entry);
			}
		});
		TextEncoding paramCharset = null;
		if (content_type != null) {
			// The content-type bytes are decoded with the default encoding, since the charset is
			// not known until this value is parsed.
			String type = defaultEncoding.getString(content_type.getData());
			ContentType parsedType = new ContentType(type);
			{
				TextEncoding[] outParam_VALUE = {
						paramCharset
				};
				boolean outParam_RESULT = CodePageInfo.tryGetEncoderByName(parsedType.getCharSet(), outParam_VALUE);
				paramCharset = outParam_VALUE[0];
				if (outParam_RESULT) {
					charsetEncoding = paramCharset;
				} else {
					// When the charset does not resolve, the fallback replaces the current value
					// only if one is set; otherwise the previous entity's encoding stays.
					if (fallbackEncoding != null) {
						charsetEncoding = fallbackEncoding;
					}
				}
			}
		}

		for (RawHeaderField entry : (List<RawHeaderField>)entries) {
			try {
				// Each field is decoded with charsetEncoding, or else the fallback; fields that
				// throw FormatException are left out of the collection.
				headers.addEntry(entry, charsetEncoding != null ?
						charsetEncoding : fallbackEncoding);
			} catch (FormatException ex) {
			}
		}

		return headers;
	}

	/**
	 * A null boundary means a top-level entity; the result is null at end of input, after a
	 * closing delimiter, or for an empty nested part.
	 */
	final MimeNode readEntity(byte[] boundary) {
		MimeNode entity;
		if (isAtEnd()) {
			return null;
		}

		if (boundary != null) {
			// The reader moves past the parent's delimiter; if that delimiter closed the parent,
			// there is no entity to read.
			reader.skipBoundary(boundary);

			if (reader.isFinished()) {
				return null;
			}
		}

		HeaderCollection headers = readHeaders();

		// The value is used only if it parsed as a ContentType; otherwise type is null and the
		// entity is treated as a leaf.
		ContentType type = ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(8)), ContentType.class);

		// Children inherit the parent's boundary unless this entity declares its own with a media
		// type matching the fixed prefix.
		byte[] innerBoundary = boundary;
		if (type != null && !StringHelper.isNullOrEmpty(type.getBoundary()) &&
				StringHelper.startsWith(type.getMediaType(), TextDecoder.decode(new byte[] {}), (short)5)) {
			innerBoundary = defaultEncoding.getBytes(type.getBoundary());
		}

		if (boundaryPending) {
			rootBoundary = innerBoundary;
			boundaryPending = false;
		}

		// A top-level entity of one fixed media type, with no boundary from any source, has its
		// boundary discovered from the content.
		if (type != null &&
				TextDecoder.decode(new byte[] {}).equals(type.getMediaType()) &&
				boundary == null && innerBoundary == null) {
			innerBoundary = reader.readUntilBoundary();
		}

		// Reads and decodes the content that comes before the first innerBoundary delimiter.
		Stream stream = decodeContent(reader.readPartContent(innerBoundary), headers);
		boolean multipart =
				type != null && StringHelper.startsWith(type.getMediaType(), TextDecoder.decode(new byte[] {}), (short)5);
		// emptyBoundary is false only when the media type equals one fixed value and no boundary
		// is declared, which keeps such an entity from being read as a container.
		boolean emptyBoundary = true;
		if ((type != null && TextDecoder.decode(new byte[] {}).equals(type.getMediaType())) &&
				StringHelper.isNullOrEmpty(type.getBoundary())) {
			emptyBoundary = false;
		}

		// Covers the top-level case where readUntilBoundary found a non-empty boundary for that
		// fixed media type.
		boolean messageSubtype = type != null &&
				TextDecoder.decode(new byte[] {}).equals(type.getMediaType()) && boundary == null &&
				innerBoundary != null && innerBoundary.length > 0;
		if (multipart && emptyBoundary || messageSubtype) {
			List parts = new List();
			while (!isAtEnd() && !reader.isFinished()) {
				MimeNode part = readEntity(innerBoundary);
				String partBoundary = null;
				if (part != null && part.getContentType() != null) {
					partBoundary = part.getContentType().getBoundary();
				}

				if (part != null) {
					parts.addItem(part);
				}

				// At a closing delimiter the loop stops if this boundary starts with rootBoundary;
				// otherwise checkBoundary decides, and a true result clears finished so the next
				// child is read.
				if (reader.isFinished()) {
					if (innerBoundary != null && rootBoundary != null &&
							ByteArrayUtils.startsWithAt(innerBoundary, 0, rootBoundary)) {
						break;
					}

					reader.setFinished(!reader.checkBoundary(innerBoundary));
				}
			}

			// Reset so the parent's own loop is not ended by this entity's closing delimiter.
			reader.setFinished(false);

			if (boundary != null) {
				// A nested container with no children and no declared boundary whose disposition
				// type equals a fixed value is rewritten into the headers as another media type
				// and returned as a plain body with its decoded content.
				if (parts.size() == 0 && type.getBoundary() == null) {
					ContentDisposition disp = ObjectConverter.tryCast(headers.getFirstValue(StringIndexTable.getName(4)), ContentDisposition.class);
					if (disp != null && disp.getDispositionType().equals(TextDecoder.decode(new byte[] {}))) {
						type.setMediaType(TextDecoder.decode(new byte[] {}));
						headers.set(StringIndexTable.getName(8), type.toString());

						MimeBodyNode toRRT = new MimeBodyNode(headers);
						toRRT.setBodyStream(stream);
						return toRRT;
					}
				}

				return new MimeMultipartNode(headers, parts);
			} else {
				// At top level the container becomes the message node, and its leading content is
				// kept as the body only if non-empty.
				MimeMessageNode node = new MimeMessageNode(headers, (List<MimeNode>)parts);
				if (stream != null && stream.getLength() > 0L) {
					node.setBodyStream2(stream);
				}

				return node;
			}
		} else {
			if (boundary == null) {
				// A top-level leaf is scanned for uuencoded blocks; if any are found, a fixed
				// header value is set and the blocks become the message's parts.
				List<MimeNode> parts = readParts(stream, headers);
				if (parts != null && parts.size() != 0) {
					headers.set_Item(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
					return new MimeMessageNode(headers, parts);
				} else {
					entity = new MimeMessageNode(headers);
				}
			} else {
				// A nested leaf with no headers and empty content yields null, which the caller's
				// loop does not add.
				entity = (headers.size() > 0 || (stream != null && stream.getLength() > 0L)) ? new MimeBodyNode(headers) : null;
			}

			if (entity == null) {
				return null;
			}

			if (stream != null && stream.getLength() > 0L) {
				((MimeBodyNode)entity).setBodyStream(stream);
			}

			return entity;
		}
	}

	/**
	 * The reader is disposed only when disposing is true, but it is dropped either way; later
	 * calls find disposed set and change nothing else.
	 */
	protected void release(boolean disposing) {
		if (!this.disposed) {
			if (disposing) {
				this.reader.dispose();
			}

			this.reader = null;
		}

		this.disposed = true;
	}

	private static Stream decodeContent(Stream source, HeaderCollection header) {

		// The code comes from the header at StringIndexTable entry 7; a missing or unlisted value
		// gives -1.
		int encoding = encodingIndex(header.get_Item(StringIndexTable.getName(7)));

		ContentDecoder codec = TransferDecoders.createEncoder(encoding);

		// With no codec or no source, the source is returned as is rather than copied.
		if (codec != null && source != null) {
			MemoryStream output = new MemoryStream();

			Stream toRST = source;
			try {
				codec.decode(toRST, output);
			} catch (DecodeException ex) {
				// Decode errors are ignored only for code 5 (lookup positions 6 to 8); output then
				// keeps whatever was written before the error.
				if (encoding != 5) {

					throw ex;

				}
			} finally {
				// The source is disposed whether or not decoding succeeded, so callers must not
				// reuse it.
				if (toRST != null) {
					toRST.dispose();
				}
			}

			// Rewound so callers read the decoded bytes from the start.
			output.seek(0L, 0);

			return output;
		} else {
			return source;
		}
	}

	private static void writeLine(Stream stream, String line) {

		// Each line gets the platform line separator and the stream encoding, so line endings in
		// the buffers depend on the platform.
		byte[] bytes = TextEncoding.getStreamEncoding().getBytes(
				StringHelper.concat(new String[] { line, EnvironmentInfo.getNewLine() }));

		stream.write(bytes, 0, bytes.length);

	}

	// Splits the source text into the leading text and the uuencoded blocks
	// it contains, each block decoded into its own stream.

	static Dictionary<String, Stream> splitParts(Stream source) {
		char[] startChars = new char[] {};
		List<Stream> parts = new List();
		MemoryStream current = null;
		List<Stream> beforeParts = new List();
		MemoryStream before = new MemoryStream();
		List<Stream> attachParts = new List();
		MemoryStream attach = null;
		String prevLine = StringHelper.EMPTY;
		StreamReader reader = new StreamReader(source);

		while (!reader.getEndOfStream()) {
			String line = reader.readLine();

			// Scanning stops entirely at the first line that fails isValidHeaderText, and a block
			// still open at that point is dropped, because only closed blocks are collected.
			if (!MimeNode.isValidHeaderText(line, true)) {
				break;
			}

			if (line == null) {
				continue;
			}

			// A line starting with the fixed block-start marker ends the leading-text buffer (kept
			// only if non-empty) and opens a new block buffer.
			if (Base64Encoder.startsWith(line,
					TextDecoder.decode(new byte[] {}), 66))
			{
				if (before != null && before.getLength() > 0) {
					beforeParts.addItem(before);
				}

				// The leading-text buffer is never recreated, so once the first block starts,
				// lines outside blocks go to no buffer.
				before = null;

				// If the rest of the line after the marker contains a fixed token, the block goes
				// to the attach buffer; otherwise it goes to the current buffer.
				if (StringHelper.contains(StringHelper.substring(line, TextDecoder.decode(new byte[] {}).length()),
						TextDecoder.decode(new byte[] {})))
							{
								current = null;
								attach = new MemoryStream();
							} else {
								attach = null;
								current = new MemoryStream();
							}
						}

			// Write to the correct stream.
			if (before != null) {
				writeLine(before, line);
			} else if (current != null) {
				writeLine(current, line);
			} else if (attach != null) {
				writeLine(attach, line);
			}

			// A block ends where its closing line follows a "`" line.
			if (StringHelper.equalsWithComparison(StringHelper.trimChars(line, startChars), TextDecoder.decode(new byte[] {}), (short)5) &&
					StringHelper.equalsOrdinal(StringHelper.trimChars(prevLine, startChars), "`")) {
				// The closing line has already been written into the block at this point, so each
				// stored block includes it.
				if (current != null) {
					parts.addItem(current);
					current = null;
				}

				if (attach != null) {
					attachParts.addItem(attach);
					attach = null;
				}
			}

			prevLine = line;
		}

		Dictionary<String, Stream> results = new Dictionary<String, Stream>();

		// When no block was closed the result is empty, even if leading text was collected.
		if (parts.size() > 0 || attachParts.size() > 0) {

			// Write the before stream first.
			if (beforeParts.size() > 0) {
				// Only the first leading-text buffer is used, rewound to its start.
				beforeParts.get_Item(0).seek(0L, 0);
				results.addItem(TextDecoder.decode(new byte[] {}), beforeParts.get_Item(0));
			}

			// Only the first attach-type block is decoded; any later ones are ignored.
			if (attachParts.size() > 0) {
				attachParts.get_Item(0).seek(0L, 0);
				UuDecoder decoder = new UuDecoder();

				MemoryStream decodedStream = new MemoryStream();

				decoder.decode(attachParts.get_Item(0), decodedStream);

				attachParts.get_Item(0).close();

				decodedStream.seek(0L, 0);

				results.addItem(TextDecoder.decode(new byte[] {}), decodedStream);
			}

			// Every other block is decoded on its own and keyed by the name the decoder reports;
			// for example, three blocks reporting "a" become "a", "a(1)" and "a(2)".
			for (Stream part : parts) {
				part.seek(0L, 0);

				UuDecoder decoder = new UuDecoder();
				MemoryStream decodedStream = new MemoryStream();

				decoder.decode(part, decodedStream);
				part.dispose();

				decodedStream.seek(0L, 0);

				String fileName = decoder.getDecoded();
				int count = 0;

				while (results.containsKey(fileName)) {
					count++;
					fileName = StringHelper.concat(new String[] {
							decoder.getDecoded(),
							"(",
							IntFormatter.toText(count),
							")"
						});
				}

				results.addItem(fileName, decodedStream);
			}
		}

		return results;
	}

	/**
	 * Returns null when stream is null, when headers has the entry decodeContent reads for the
	 * transfer encoding (whatever its value), or when splitParts finds no closed block.
	 */
	static List<MimeNode> readParts(Stream stream, HeaderCollection headers) {

		if (stream == null) {
			return null;
		}

		String encoding = null;

		if (headers != null) {
			encoding = headers.get_Item(StringIndexTable.getName(7));
		}

		if (encoding != null) {
			return null;
		}

		Dictionary<String, Stream> rtsStream = splitParts(stream);

		if (rtsStream.size() == 0) {
			return null;
		}

		Stream body = null;
		Stream armored = null;
		List<MimeNode> newParts = new List();

		for (KeyValuePair<String, Stream> node : rtsStream) {
			// Two fixed keys mark the leading text and the decoded attach block; every other key
			// becomes a part named by that key.
			if (StringHelper.equalsOrdinal(node.getKey(), TextDecoder.decode(new byte[] {}))) {
				body = node.getValue();
			} else if (StringHelper.equalsOrdinal(node.getKey(), TextDecoder.decode(new byte[] {}))) {
				armored = node.getValue();
			} else {
				MimeBodyNode newPart = new MimeBodyNode();
				newPart.setContent(node.getValue(), node.getKey(),
						TextDecoder.decode(new byte[] {}));

				newParts.addItem(newPart);
			}
		}

		// The text part is added after the named parts, and its second setContent argument depends
		// on whether a non-empty attach block exists.
		if (body != null && body.getLength() > 0L) {
			MimeBodyNode newPart = new MimeBodyNode();

			if (armored != null && armored.getLength() > 0L) {
				newPart.setContent(body, TextDecoder.decode(new byte[] {}),
						TextDecoder.decode(new byte[] {}));
			} else {
				newPart.setContent(body,
						"",
						TextDecoder.decode(new byte[] {}));
			}

			newParts.addItem(newPart);
		}

		// The decoded attach block, when non-empty, is added last.
		if (armored != null && armored.getLength() > 0L) {
			MimeBodyNode newPart = new MimeBodyNode();

			newPart.setContent(armored,
					"",
					TextDecoder.decode(new byte[] {}));

			newParts.addItem(newPart);
		}

		return newParts;
	}

	/**
	 * Maps the trimmed, lower-cased name to its position in encodingLookup and then to a decoder
	 * code; for example, position 4 gives 0, and positions 6, 7 and 8 all give 5.
	 */
	private static int encodingIndex(String type) {
		if (type == null) {
			return -1;
		}

		switch (encodingLookup.indexOf(StringHelper.toLower(StringHelper.trim(type)))) {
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
			case 6:
			case 7:
			case 8:
				return 5;
			default:
				return -1;
		}
	}

	/**
	 * Nine names whose order matters, because encodingIndex switches on the position of a match.
	 */
	private static final LookupTable encodingLookup = new LookupTable(TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}),

	TextDecoder.decode(new byte[] {}));
}
