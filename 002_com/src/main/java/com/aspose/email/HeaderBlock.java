/*
 * Reads a byte stream of header lines, normalises the text and builds a tree: a block that holds
 * its own header fields and a list of nested components. readFields turns the bytes into text
 * lines, with optional byte-order-mark detection and byte-pattern replacement, and appendLine
 * folds continuation lines into the previous entry before HeaderCollection2.parse makes fields.
 * parseObject then walks those fields as a stack: parseNode recurses at each opening marker and
 * returns at the matching closing marker. The finished block looks up headers and components by
 * name, and toString writes the tree back out between marker lines.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

/// 
/// Block of headers with a list of sub-components.
/// 
class HeaderBlock
{

	static final String prefixA = StringDecoder.decode(new byte[] {});
	static final String prefixB = StringDecoder.decode(new byte[] {});
	static final String prefixC = StringDecoder.decode(new byte[] {});
	private final HeaderCollection2 headers;
	private final PropertyList2 items;
	public HeaderBlock()
	{
		this(new HeaderCollection2(), new PropertyList2());
	}

	public HeaderBlock(HeaderCollection2 headers, PropertyList2 items)
	{
		this.headers = headers;
		this.items = items;
	}

	@Override
	public String toString()
	{
		// Writes an opening marker, then the headers, then the components, then a closing marker;
		// prefixB follows the colon in both markers.
		TextBuilder builder = new TextBuilder();
		builder.appendString(prefixA);
		builder.appendChar(':');
		builder.appendString(prefixB);
		builder.appendString(StringDecoder.decode(new byte[] {}));
		builder.appendObject(getHeaders());
		builder.appendObject(getItems());
		builder.appendString(prefixC);
		builder.appendChar(':');
		builder.appendString(prefixB);
		builder.appendString(StringDecoder.decode(new byte[] {}));
		return builder.toString();
	}

	/// 
	/// Gets collection of components.
	/// 
	/// List of components.
	public final PropertyList2 getItems()
	{
		// A null list is replaced by a new empty list that is not stored, so anything added to the
		// result is lost when the field was null.
		PropertyList2 items = this.items;
		if (items == null)
		{
			items = new PropertyList2();
		}
		return items;
	}

	/// 
	/// Gets the collection of components specific type.
	/// 
	/// The type of contained components.
	/// List of components.
	public final PropertyList2 findItems(String name)
	{
		return getItems().filterByName(name);
	}

	/// 
	/// Finds first occurrence of component in collection.
	/// 
	/// The type of contained component.
	/// Specific type instance found in collection.
	public final ComponentBase findItem(String name)
	{
		return getItems().findByName(name);
	}

	/// 
	/// Gets a collection of headers.
	/// 
	/// List of headers in container.
	public final HeaderCollection2 getHeaders()
	{
		return headers;
	}

	/// 
	/// Searches a header with requested name;
	/// 
	/// Requested header name.
	/// Header interface with requested name.
	public final HeaderField2 getField(String name)
	{
		return getHeaders().getByName(name);
	}

	/// 
	/// Gets text format header interface.
	/// 
	public final ContentType2 getTextField()
	{
		// The found header is cast, so a header of another class under this name throws
		// ClassCastException, and a missing one gives null.
		return (ContentType2) getField(HeaderField2.literalG);
	}

	/// 
	/// Gets date format header interface.
	/// 
	public final AuthenticationMethod getDateField()
	{
		return (AuthenticationMethod) getField(HeaderField2.literalI);
	}

	static com.aspose.email.internal.ae.TextEncoding detectEncoding(byte[] data)
	{
		// Byte-order marks are examined only when at least four bytes are present, so shorter
		// input, or input with no recognised mark, falls back to UTF-8. The checks run in order:
		// FE FF 00 41 matches the two-byte big-endian mark and gives big-endian UTF-16, and EF BB
		// BF 41 gives UTF-8.
		ArgumentGuard.requireNonNull(data, StringDecoder.decode(new byte[] {}));
		if (data.length >= 4)
		{
			if ((data[0] & 255) == 0x2B && (data[1] & 255) == 0x2F && (data[2] & 255) == 0x76)
			{
				return com.aspose.email.internal.ae.TextEncoding.getUtf7();
			}
			if ((data[0] & 255) == 0xEF && (data[1] & 255) == 0xBB && (data[2] & 255) == 0xBF)
			{
				return com.aspose.email.internal.ae.TextEncoding.getUtf8();
			}
			if ((data[0] & 255) == 0xFF && (data[1] & 255) == 0xFE)
			{
				return com.aspose.email.internal.ae.TextEncoding.getUnicode();
			}
			if ((data[0] & 255) == 0xFE && (data[1] & 255) == 0xFF)
			{
				return com.aspose.email.internal.ae.TextEncoding.getBigEndianUnicode();
			}
			if ((data[0] & 255) == 0x00 && (data[1] & 255) == 0x00 && (data[2] & 255) == 0xFE && (data[3] & 255) == 0xFF)
			{
				return com.aspose.email.internal.ae.TextEncoding.getUtf32BigEndian();
			}
		}
		return com.aspose.email.internal.ae.TextEncoding.getUtf8();
	}

	/// 
	/// Parse stream with block and build hierarchy of headers and properties.
	/// 
	/// Stream with block headers.
	/// Instance of parsed component container.
	public static HeaderBlock parse(Stream stream)
	{
		return parse(stream, false);
	}

	/// 
	/// Parse stream with block and build hierarchy of headers and properties.
	/// 
	/// Stream with block headers.
	/// Determines whether the encoding is detected from the byte order mark.
	/// Instance of parsed component container.
	public static HeaderBlock parse(Stream stream, boolean inMime)
	{
		// A root that is not a HeaderBlock raises ClassCastException, and a malformed structure
		// raises ArgumentException in parseNode. Both are rethrown as AsposeInvalidDataException,
		// which carries the cause.
		HeaderCollection2 fields = readFields(stream, inMime);
		try
		{
			return (HeaderBlock) parseObject(fields);
		}
		catch (ClassCastException ex)
		{
			throw new AsposeInvalidDataException(StringDecoder.decode(new byte[] {}), ex);
		}
		catch (ArgumentException ex)
		{
			throw new AsposeInvalidDataException(StringDecoder.decode(new byte[] {}), ex);
		}
	}

	/// 
	/// Checks whether the first and the last header of the stream mark a block.
	/// 
	/// Stream with block headers.
	/// true if stream contains contain required content.
	public static boolean isValidBlock(Stream stream)
	{
		try
		{
			// Reading consumes the stream and rewinds a seekable one to the start. A null or
			// unreadable stream, or any other runtime failure, yields false. A block is valid only
			// with more than two fields whose first and last trimmed names match two fixed names.
			HeaderCollection2 fields = readFields(stream, false);
			return (fields.size() > 2 && StringHelper.equalsWithComparison(StringHelper.trim(fields.get(0).getName()), StringDecoder.decode(new byte[] {}), (short) 5) && StringHelper.equalsWithComparison(StringHelper.trim(fields.get(fields.size() - 1).getName()), StringDecoder.decode(new byte[] {}), (short) 5));
		}
		catch (RuntimeException exc)
		{
			return false;
		}

	}

	private static HeaderCollection2 readFields(Stream stream, boolean detectEncoding)
	{
		if (stream == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}
		if (!stream.canRead())
		{
			throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		// Only the bytes from the current position to the end are read, with one read call, into a
		// buffer sized by an int cast of the remaining length.
		byte[] buffer = new byte[(int) (stream.getLength() - stream.getPosition())];
		stream.read(buffer, 0, buffer.length);
		// A seekable stream is moved back to position 0, not to the position where reading
		// started.
		if (stream.canSeek())
		{
			stream.seek(0, 0);
		}
		// Without the flag the text is decoded as UTF-8. The same encoding builds the replacement
		// byte patterns and reads the lines, so the patterns match the bytes as they are encoded.
		com.aspose.email.internal.ae.TextEncoding encoding = detectEncoding ? detectEncoding(buffer) : com.aspose.email.internal.ae.TextEncoding.getUtf8();
		List<String> lines = new List<String>();
		StreamReader sr = new StreamReader(createLineStream(buffer, encoding), encoding);
		try
		{
			String line = null;
			// Each physical line goes through appendLine, which may merge it into the previous
			// entry or drop it, so lines holds logical header lines once the loop ends.
			while ((line = sr.readLine()) != null)
			{
				appendLine(lines, line);
			}
		}
		finally
		{
			if (sr != null)
			{
				sr.dispose();
			}
		}
		return HeaderCollection2.parse(lines);
	}

	private static int countLeadingSpaces(byte[] binaryData)
	{
		// Counts the spaces that indent the first line with other content: CR or LF resets the
		// count, and the first other byte stops the scan. For example, CR LF space space space 'B'
		// gives 3, and an empty array gives 0.
		int number = 0;
		for (byte c : binaryData)
		{
			if (c == 0xa || c == 0xd)
			{
				number = 0;
			}
			else if (c == 0x20)
			{
				number ++ ;
			}
			else
			{
				break;
			}
		}
		return number;
	}

	private static MemoryStream createLineStream(byte[] binaryData, com.aspose.email.internal.ae.TextEncoding textEncoding)
	{
		List<KeyValuePair<byte[], byte[]>> patterns = new List<KeyValuePair<byte[], byte[]>>();

		// When the first content line is indented, a pattern made of a fixed text followed by that
		// many spaces is added first, so the text together with its indentation is replaced as one
		// unit. For example, new String(new char[3]).replace('\0', ' ') gives three spaces.
		int number = countLeadingSpaces(binaryData);
		if (number > 0)
		{
			String tagLine = StringDecoder.decode(new byte[] {}) + new String(new char[number]).replace('\0', ' ');
			patterns.add(encodePair(textEncoding, tagLine, StringDecoder.decode(new byte[] {})));
		}
		patterns.add(encodePair(textEncoding, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})));
		patterns.add(encodePair(textEncoding, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
		patterns.add(encodePair(textEncoding, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
		patterns.add(encodePair(textEncoding, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
		patterns.add(encodePair(textEncoding, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY));
		patterns.add(encodePair(textEncoding, "\t", StringHelper.EMPTY));
		patterns.add(encodePair(textEncoding, "", StringHelper.EMPTY));

		// Every pattern is encoded with textEncoding and passed to ByteArrayUtils.replaceAll in
		// the order it was added. The rewritten bytes come back as the stream the reader decodes.
		return ByteArrayUtils.replaceAll(binaryData, patterns);
	}

	private static KeyValuePair<byte[], byte[]> encodePair(com.aspose.email.internal.ae.TextEncoding textEncoding, String original, String adjusted)
	{
		return new KeyValuePair<byte[], byte[]>(textEncoding.getBytes(original), textEncoding.getBytes(adjusted));
	}

	private static void appendLine(List<String> lines, String item)
	{
		// A line starting with ';' gets an empty tag name. Otherwise the tag is the first piece,
		// split on a fixed separator, of the text before the first colon, or of the whole line
		// when there is no colon or the colon comes first.
		int colon = StringHelper.indexOf(item, ':');
		String tagName = (item.startsWith(";") ? "" : colon > 0 ? Base64Encoder.split(StringHelper.substring(item, 0, colon), StringDecoder.decode(new byte[] {})) [0] : Base64Encoder.split(item, StringDecoder.decode(new byte[] {})) [0]);

		// Among the conditions: a line whose tag is not a registered property handler is joined to
		// the previous entry with no separator when that entry starts with
		// HeaderField2.literalQUpper and this line does not.
		if (!StringHelper.startsWith(tagName, "", (short) 5) && !PropertyHandlerRegistry.getInstance().handlers.containsKey(tagName) && lines.size() > 0 && StringHelper.startsWith(lines.get_Item(lines.size() - 1), HeaderField2.literalQUpper, (short) 4) && !StringHelper.startsWith(item, HeaderField2.literalQUpper, (short) 4))
		{
			lines.set_Item(lines.size() - 1, StringHelper.concat(new String[]{lines.get_Item(lines.size() - 1), item}));
		}
		else if (!StringHelper.startsWith(tagName, "", (short) 5) && !PropertyHandlerRegistry.getInstance().handlers.containsKey(tagName) && lines.size() > 0 && (StringHelper.startsWith(lines.get_Item(lines.size() - 1), HeaderField2.literalL, (short) 4) || StringHelper.startsWith(lines.get_Item(lines.size() - 1), HeaderField2.literalP, (short) 4) || StringHelper.startsWith(lines.get_Item(lines.size() - 1), HeaderField2.literalW, (short) 4)))
		{
			// After an entry starting with literalL, literalP or literalW, such an unregistered
			// line is joined using the platform newline, so it stays inside one entry as a
			// separate line.
			lines.set_Item(lines.size() - 1, StringHelper.concat(new String[]{lines.get_Item(lines.size() - 1), com.aspose.email.internal.b.Environment.getNewLine(), item}));
		}
		else if ((item.trim().toUpperCase().startsWith(StringDecoder.decode(new byte[] {})) || !lines.isEmpty()))
		{
			// Lines are collected only once a line whose trimmed upper-case form starts with a
			// fixed marker has been seen, so text before that line is dropped. A fixed leading
			// text and a fixed trailing text are then removed before the line is added.
			item = StringHelper.startsWith(item, StringDecoder.decode(new byte[] {}), (short) 4) ? StringHelper.replace(item, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY) : item;
			lines.addItem((StringHelper.endsWith(item, StringDecoder.decode(new byte[] {}), (short) 4) ? StringHelper.replace(item, StringDecoder.decode(new byte[] {}), StringHelper.EMPTY) : item));
		}
	}

	private static Object parseObject(HeaderCollection2 fields)
	{
		// reverse changes the caller's collection in place, putting the first field read on top so
		// the stack yields fields in reading order.
		fields.reverse();
		Object tree = parseNode(new com.aspose.email.internal.d.ValueStack<HeaderField2>(fields));
		return tree;
	}

	private static Object parseNode(com.aspose.email.internal.d.ValueStack<HeaderField2> stack)
	{
		// An empty field list gives null, which parse returns as a null block.
		if (stack.size() == 0)
		{
			return null;
		}

		// Each node must start at an opening-marker field, with the name compared after trimming.
		// Anything else raises ArgumentException, which parse turns into
		// AsposeInvalidDataException.
		if (!StringHelper.equalsWithComparison(StringHelper.trim(stack.peek().getName()), StringDecoder.decode(new byte[] {}), (short) 5))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		// The trimmed value of the opening marker names the node, and closing markers are matched
		// against it.
		String identity = StringHelper.trim(stack.peek().getValue());

		// # Move to child items
		stack.pop();

		HeaderCollection2 fields = new HeaderCollection2();
		PropertyList2 nodes = new PropertyList2();
		// A nested opening marker recurses and adds the child, and a closing marker with this
		// identity ends the node. Any other field, including a closing marker for a different
		// identity, becomes a header of this node. If the fields run out first, the node keeps
		// what it has. Example: open X, A, open Y, B, close Y, close X gives X with header A and
		// child Y holding header B.
		while (stack.size() > 0)
		{
			if (StringHelper.equalsWithComparison(StringHelper.trim(stack.peek().getName()), StringDecoder.decode(new byte[] {}), (short) 5))
			{
				ComponentBase node = (ComponentBase) parseNode(stack);
				nodes.addItem(node);
			}
			else if (StringHelper.equalsWithComparison(stack.peek().getName(), StringDecoder.decode(new byte[] {}), (short) 5) && StringHelper.areEqual(StringHelper.trim(stack.peek().getValue()), identity))
			{
				// # Move to next item before return result
				stack.pop();
				break;
			}
			else
			{
				fields.add(stack.peek());
				stack.pop();
			}

		}
		// Only one identity produces a HeaderBlock. Every other identity goes to ComponentFactory,
		// which picks the overload by whether any child nodes were found.
		if (StringHelper.equalsWithComparison(identity, StringDecoder.decode(new byte[] {}), (short) 5))
		{
			HeaderBlock block = new HeaderBlock(fields, nodes);
			return block;
		}
		else
		{
			if (nodes.size() > 0)
			{
				return ComponentFactory.getInstance().create(identity, fields, nodes);
			}
			else
			{
				return ComponentFactory.getInstance().createWithoutItems(identity, fields);
			}
		}
	}
}
