/*
 * Holds one property content line and converts it between text and fields. parse splits the line
 * at the first colon, parseProperty splits the part before it on semicolons and turns recognised
 * parameters into encoding type, charset, text encoding and value location, and decodeValue stores
 * the text after the colon. The property name ends up in the value field and the value text in the
 * group field, and toString writes them back as name, parameters, colon, text. Reading and writing
 * the text go through a ContentDecoder chosen from the encoding type by TransferEncodingHelper,
 * with characters mapped by getEncoding; VCardPropertyV21 and VCardPropertyV4 reuse this state and
 * write their own output.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.AsciiTextEncoding;
import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.EnvironmentHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 * In parseProperty, SETTINGS indices 0 to 4 pick an encoding type and 5 to 8 pick a value
 * location; any other index matches no case, so the parameter is kept as a custom one.
 */
class VCardProperty
{
	// Keywords matched by index in parseProperty
	private static final LookupTable SETTINGS = new LookupTable(StringDecoder.decode(new byte[] {}), "",
			StringDecoder.decode(new byte[] {}), "",
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));

	/**
	 * Holds the property name: parseProperty stores the first semicolon part here, and toString
	 * emits it first.
	 */
	String value;
	/**
	 * Parameters that parseProperty did not recognise, in input order; toString writes back only
	 * those that isCustomParam accepts.
	 */
	final List<String> params = new List<String>();
	/**
	 * Null means no encoding decided yet: getEncoding then answers UTF-8, while decodeValue and
	 * chooseEncoding read the raw field and pick one from the text.
	 */
	TextEncoding encoding;
	/**
	 * Holds the value text after the colon, kept in its transfer-encoded form when the encoding
	 * type yields an encoder.
	 */
	private String group;
	/**
	 * Starts at -1; parseProperty sets 0, 1 or 3, and the same number selects the encoder and the
	 * parameter toString writes.
	 */
	private int encodingType;
	private String charset;
	/**
	 * Package-visible, so copyOf, toV21 and toV4 assign it directly without the check in
	 * setValueLocation.
	 */
	int valueLocation;
	/**
	 * Prefixes that isCustomParam treats as already handled, so toString does not repeat
	 * parameters that start with them; each subclass replaces this list.
	 */
	protected List<String> knownNames;

	/**
	 * Starts with encoding type -1, a value that none of parseProperty's branches set.
	 */
	public VCardProperty()
	{
		this.setEncodingType(-1);
		this.knownNames = new List<String>();

		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem("");
	}

	public VCardProperty(String value)
	{
		this();
		this.setValue(value);
	}

	public final String getValue()
	{
		return this.value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	public final String getGroup()
	{
		return this.group;
	}

	public final void setGroup(String value)
	{
		this.group = value;
	}

	public final int getEncodingType()
	{
		return this.encodingType;
	}

	public final void setEncodingType(int value)
	{
		this.encodingType = value;
	}

	/**
	 * Falls back to UTF-8, so this base version never returns null even when the field is unset.
	 */
	public TextEncoding getEncoding()
	{
		TextEncoding result = this.encoding;
		if (result == null)
		{
			result = TextEncoding.getUtf8();
		}
		return result;
	}

	public void setEncoding(TextEncoding value)
	{
		this.encoding = value;
	}

	public final List<String> getParams()
	{
		return this.params;
	}

	/**
	 * Decodes the text, then turns one separator sequence into the platform newline and another
	 * into a comma.
	 */
	public final String getJoinedValues()
	{
		return StringHelper.replace(StringHelper.replace(decodeValueText(), StringDecoder.decode(new byte[] {}), EnvironmentHelper.getNewLine()), StringDecoder.decode(new byte[] {}), ",");
	}

	public final String getDecodedValue()
	{
		return decodeValueText();
	}

	/**
	 * Goes through encodeValue, which may also replace the text encoding based on the characters
	 * in the new value.
	 */
	public final void setDecodedValue(String value)
	{
		encodeValue(value);
	}

	public final int getValueLocation()
	{
		return valueLocation;
	}

	/**
	 * Throws ArgumentException for any number that VCardValueLocation does not define, leaving the
	 * old location in place.
	 */
	public final void setValueLocation(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(ObjectConverter.getType(VCardValueLocation.class), value))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}));
		}
		valueLocation = value;
	}

	public final String getCharset()
	{
		return this.charset;
	}

	public final void setCharset(String value)
	{
		this.charset = value;
	}

	/**
	 * Always builds a plain VCardProperty, even from a subclass instance, so its knownNames and
	 * toString come from the base class. The params list is new but holds the same strings.
	 */
	public static VCardProperty copyOf(VCardProperty source)
	{
		if (source == null)
		{
			return null;
		}

		VCardProperty newProp = new VCardProperty();
		newProp.encoding = source.encoding;
		newProp.setGroup(source.getGroup());
		newProp.setEncodingType(source.getEncodingType());
		newProp.value = source.value;
		newProp.valueLocation = source.valueLocation;
		newProp.setCharset(source.getCharset());
		for (String p : source.params)
		{
			newProp.params.addItem(p);
		}

		return newProp;
	}

	/**
	 * Same field copy as copyOf, but the result gets the V21 known-name list and output format.
	 */
	public final VCardPropertyV21 toV21()
	{
		VCardPropertyV21 newProp = new VCardPropertyV21();
		newProp.encoding = this.encoding;
		newProp.setGroup(getGroup());
		newProp.setEncodingType(getEncodingType());
		newProp.value = this.value;
		newProp.valueLocation = this.valueLocation;
		newProp.setCharset(getCharset());
		for (String p : this.params)
		{
			newProp.params.addItem(p);
		}

		return newProp;
	}

	/**
	 * The text encoding is not copied; VCardPropertyV4.getEncoding always answers UTF-8 anyway.
	 */
	public final VCardPropertyV4 toV4()
	{
		VCardPropertyV4 newProp = new VCardPropertyV4();
		newProp.setGroup(getGroup());
		newProp.setEncodingType(getEncodingType());
		newProp.value = this.value;
		newProp.valueLocation = this.valueLocation;
		newProp.setCharset(getCharset());
		for (String p : this.params)
		{
			newProp.params.addItem(p);
		}

		return newProp;
	}

	/**
	 * Returns null for null or empty input and when no colon follows at least one name character.
	 * For "N;X=1:abc" the colon is at index 5, so the name part is "N;X=1" and the value is "abc".
	 */
	public static VCardProperty parse(String line)
	{
		if (StringHelper.isNullOrEmpty(line))
		{
			return null;
		}

		int pos = StringHelper.indexOf(line, ':');
		if (pos > 0)
		{
			String nameParts = StringHelper.substring(line, 0, pos);
			// The bound check lets a line ending at the colon, such as "N:", give an empty value
			// instead of reading past the end.
			String value = (pos + 1) < line.length() ? StringHelper.substringFrom(line, pos + 1) : StringHelper.EMPTY;

			VCardProperty prop = parseProperty(nameParts);
			TextEncoding encoding = prop.getEncoding();
			if (encoding == null)
			{
				encoding = TextEncoding.getUtf8();
			}

			// The text is turned into bytes with the property's encoding, UTF-8 when parseProperty
			// set none, and decodeValue receives UTF-8 as the fallback for decoding them.
			prop.decodeValue(encoding.encode(value), TextEncoding.getUtf8());
			return prop;
		}

		return null;
	}

	/**
	 * With no encoding set, it decodes with enc, strips CR and LF, and keeps enc only if some
	 * character is above 127, otherwise ASCII; for "Zoë" the ë is 235, so enc is kept. That choice
	 * later decides whether toString writes an encoding parameter.
	 */
	final void decodeValue(byte[] encodedValue, TextEncoding enc)
	{
		if (encoding == null)
		{
			setGroup(StringHelper.removeChars(enc.decode(encodedValue), '\r', '\n'));
			for (int i = 0; i < getGroup().length(); i++)
			{
				if ((int)getGroup().charAt(i) > 127)
				{
					this.encoding = enc;
					break;
				}
			}

			if (this.encoding == null)
			{
				setEncoding(TextEncoding.getAscii());
			}
		}
		else
		{
			setGroup(StringHelper.removeChars(this.encoding.decode(encodedValue), '\r', '\n'));
		}
	}

	/**
	 * Throws ArgumentNullException for null; an empty string splits into no parts and throws
	 * ArgumentException, since there is no name.
	 */
	public static VCardProperty parseProperty(String line)
	{
		if (line == null)
		{
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		List<String> propParts = new List<String>(Array.toGenericList(splitSemicolons(line)));
		String propName = null;
		if (propParts.size() > 0)
		{
			propName = propParts.get_Item(0);
			propParts.removeAt(0);
		}
		else
		{
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		}

		VCardProperty prop = new VCardProperty();
		// Cleared so that decodeValue picks an encoding from the text unless a parameter below
		// sets one.
		prop.encoding = null;
		prop.setValue(propName);

		// Matched parameters are collected here and removed after the loop, so propParts is not
		// changed while it is being iterated.
		List<String> deleteParams = new List<String>();
		for (String param : propParts)
		{
			if (StringHelper.startsWith(param, StringDecoder.decode(new byte[] {}), (short) 5))
			{
				// Looks up the trimmed, lowercased text after the first '='; with no '=', indexOf
				// gives -1, so the whole parameter is looked up.
				switch (SETTINGS.indexOf(StringHelper.toLowerInvariant(StringHelper.trim(StringHelper.substringFrom(param, StringHelper.indexOf(param, '=') + 1)))))
				{
					case 0:
					case 1:

						prop.setEncodingType(1);
						deleteParams.addItem(param);
						break;

					case 2:
					case 3:

						prop.setEncodingType(0);
						deleteParams.addItem(param);
						break;

					case 4:

						prop.setEncodingType(3);
						deleteParams.addItem(param);
						break;
				}
			}

			else if (StringHelper.startsWith(param, StringDecoder.decode(new byte[] {}), (short) 5))
			{
				// A charset is taken only when '=' comes after the first character, but the
				// parameter is dropped either way.
				if (StringHelper.indexOf(param, '=') > 0)
				{
					prop.setCharset(StringHelper.trim(StringHelper.substringFrom(param, StringHelper.indexOf(param, '=') + 1)));
				}

				deleteParams.addItem(param);
			}
			else if (StringHelper.startsWith(param, StringDecoder.decode(new byte[] {}), (short) 5))
			{
				// Replaces the text encoding by name, so decodeValue later decodes with it rather
				// than picking one from the characters.
				prop.encoding = EncodingHelper.getEncodingByName(StringHelper.trim(StringHelper.substringFrom(param, StringHelper.indexOf(param, '=') + 1)));
				deleteParams.addItem(param);
			}
			else if (StringHelper.startsWith(param, StringDecoder.decode(new byte[] {}), (short) 5))
			{
				switch (SETTINGS.indexOf(StringHelper.toLowerInvariant(StringHelper.trim(StringHelper.substringFrom(param, StringHelper.indexOf(param, '=') + 1)))))
				{
					case 5:

						prop.setValueLocation(1);
						deleteParams.addItem(param);
						break;

					case 6:

						prop.setValueLocation(3);
						deleteParams.addItem(param);
						break;

					case 7:
					case 8:
						prop.setValueLocation(2);
						deleteParams.addItem(param);
						break;
				}
			}

		}

		// deleteParams holds one entry per matched occurrence, so duplicated parameters are each
		// removed once.
		for (String i : deleteParams)
		{
			propParts.removeItem(i);
		}

		for (String remainingParam : propParts)
		{
			prop.params.addItem(remainingParam);
		}

		return prop;
	}

	public final void addParam(String param)
	{
		this.params.addItem(param);
	}

	/**
	 * Writes name, charset with commas turned into semicolons, custom parameters, an encoding-type
	 * parameter for types 0, 1 and 3, the encoding name unless it is ASCII, then a colon and the
	 * text. Since getEncoding is never null here, a property with no encoding set still writes the
	 * UTF-8 name.
	 */
	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder(getValue());
		if (!StringHelper.isNullOrEmpty(getCharset()))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { StringHelper.replaceChars(getCharset(), ',', ';') });
		}

		if (getParams() != null)
		{
			for (String s : getParams())
			{
				if (isCustomParam(s))
				{
					sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { s });
				}
			}
		}

		switch (getEncodingType())
		{
			case 0:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			case 1:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			case 3:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
		}

		if (getEncoding() != null && !(ObjectConverter.isInstanceOf(getEncoding(), AsciiTextEncoding.class)))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getEncoding().getName() });
		}

		sb.append(":");
		sb.append(getGroup());
		// The trailing-newline check looks at the name from getValue, not at the text just
		// appended.
		String utxt = getValue();
		if (utxt == null)
		{
			utxt = "";
		}

		if (!StringHelper.endsWith(utxt, StringDecoder.decode(new byte[] {}), (short) 5))
		{
			sb.append(EnvironmentHelper.getNewLine());
		}

		return sb.toString();
	}

	/**
	 * Null or empty parameters are never custom, and a parameter is custom only if it starts with
	 * none of knownNames.
	 */
	protected final boolean isCustomParam(String param)
	{
		if (StringHelper.isNullOrEmpty(param))
		{
			return false;
		}

		for (String knownName : this.knownNames)
		{
			if (StringHelper.startsWith(param, knownName, (short) 5))
			{
				return false;
			}
		}

		return true;
	}

	public final VCardProperty copy()
	{
		return VCardProperty.copyOf(this);
	}

	/**
	 * The first attempt that succeeds wins and fills value[0]: a general parse, then three exact
	 * formats. The text is decoded again for each attempt.
	 */
	public final boolean tryParseDate(DateTime[] value)
	{
		if (DateTime.tryParse(getDecodedValue(), value))
		{
			return true;
		}

		if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[] {}), null, 0x000040, value))
		{
			return true;
		}

		if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[] {}), null, 0x000000, value))
		{
			return true;
		}

		if (DateTime.tryParseExact(getDecodedValue(), StringDecoder.decode(new byte[] {}), null, 0x000000, value))
		{
			return true;
		}

		return false;
	}

	/**
	 * Splits on a separator sequence, then restores an escaped form to ";" in each piece; null or
	 * empty input gives an empty array.
	 */
	static String[] splitSemicolons(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			return new String[0];
		}

		String[] parts = Base64Encoder.split(value, StringDecoder.decode(new byte[] {}));
		for (int i = 0; i < parts.length; i++)
		{
			parts[i] = StringHelper.replace(parts[i], StringDecoder.decode(new byte[] {}), ";");
		}

		return parts;
	}

	static String[] splitCommas(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			return new String[0];
		}

		String[] parts = Base64Encoder.split(value, StringDecoder.decode(new byte[] {}));
		for (int i = 0; i < parts.length; i++)
		{
			parts[i] = StringHelper.replace(parts[i], StringDecoder.decode(new byte[] {}), ",");
		}

		return parts;
	}

	/**
	 * The inverse of splitSemicolons: it escapes ";" in each value, writes null entries as empty,
	 * joins them with ";", then removes one sequence from the whole result. A null or empty array
	 * gives an empty string.
	 */
	static String joinSemicolons(String[] values)
	{
		if ((values != null) && (values.length > 0))
		{
			TextBuilder sb = new TextBuilder();
			sb.append(values[0] != null ? StringHelper.replace(values[0], ";", StringDecoder.decode(new byte[] {})) : StringHelper.EMPTY);
			for (int i = 1; i < values.length; i++)
			{
				sb.append(";");

				sb.append(values[i] != null ? StringHelper.replace(values[i], ";", StringDecoder.decode(new byte[] {})) : StringHelper.EMPTY);
			}

			return Base64Encoder.replace(sb.toString(), StringDecoder.decode(new byte[] {}), "");
		}
		return StringHelper.EMPTY;
	}

	/**
	 * Encodes the text as ASCII and, when the encoding type gives an encoder, passes those bytes
	 * through it; empty text is encoded directly.
	 */
	final byte[] getValueBytes()
	{
		if (StringHelper.isNullOrEmpty(getGroup()))
		{
			return TextEncoding.getAscii().encode(getGroup());
		}

		ContentDecoder enc = TransferEncodingHelper.createEncoder(getEncodingType());
		if (enc != null)
		{
			byte[] decodedBytes = TextEncoding.getAscii().encode(getGroup());

			MemoryStream input = new MemoryStream(decodedBytes);
			MemoryStream output = new MemoryStream();

			enc.transform(input, output);
			decodedBytes = output.toArray();

			return decodedBytes;
		}

		return TextEncoding.getAscii().encode(getGroup());
	}

	/**
	 * A null input clears the text to empty. Otherwise the bytes go through the encoder for the
	 * current type, and the result is read as ASCII for types 0, 1, 5 and 6, or with getEncoding
	 * for other types. With no encoder, the bytes are read as ASCII.
	 */
	final void setValueBytes(byte[] value)
	{
		if (value == null)
		{
			setGroup(StringHelper.EMPTY);
			return;
		}

		ContentDecoder enc = TransferEncodingHelper.createEncoderFromStream(null, getEncodingType());
		if (enc != null)
		{
			MemoryStream input = new MemoryStream(value);
			MemoryStream output = new MemoryStream();

			enc.transform(input, output);
			switch (getEncodingType())
			{
				case 0:
					setGroup(TextEncoding.getAscii().decode(output.toArray()));
					setGroup(Base64Encoder.replace(getGroup(), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})));
					break;
				case 1:
				case 5:
				case 6:
					setGroup(StringHelper.replace(TextEncoding.getAscii().decode(output.toArray()), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})));
					break;
				default:
					setGroup(getEncoding().decode(output.toArray()));
					break;
			}
		}
		else
		{
			setGroup(TextEncoding.getAscii().decode(value));
		}
	}

	/**
	 * For types 0, 1, 5 and 6 the stored text is ASCII, so it is encoded as ASCII; for other types
	 * it is encoded with getEncoding. In both cases the encoder's output is decoded with
	 * getEncoding, and null or empty text is returned unchanged.
	 */
	private String decodeValueText()
	{
		if (StringHelper.isNullOrEmpty(getGroup()))
		{
			return getGroup();
		}

		ContentDecoder enc = TransferEncodingHelper.createEncoder(getEncodingType());
		if (enc != null)
		{
			byte[] decodedBytes = new byte[0];
			byte[] encodedBytes;
			switch (getEncodingType())
			{
				case 0:
				case 1:
				case 5:
				case 6:

					encodedBytes = TextEncoding.getAscii().encode(getGroup());
					break;

				default:
					encodedBytes = getEncoding().encode(getGroup());
					break;
			}

			MemoryStream input = new MemoryStream(encodedBytes);
			MemoryStream output = new MemoryStream();

			enc.transform(input, output);
			decodedBytes = output.toArray();

			return getEncoding().decode(decodedBytes);
		}

		return getGroup();
	}

	/**
	 * chooseEncoding runs first so the character bytes given to the encoder match the text. Null
	 * or empty values are stored as they are, and without an encoder the plain text is stored.
	 */
	private void encodeValue(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			this.setGroup(value);
			return;
		}

		chooseEncoding(value);

		ContentDecoder enc = TransferEncodingHelper.createEncoderFromStream(null, getEncodingType());
		if (enc != null)
		{
			byte[] decodedBytes = getEncoding().encode(value);

			MemoryStream input = new MemoryStream(decodedBytes);
			MemoryStream output = new MemoryStream();

			enc.transform(input, output);

			switch (getEncodingType())
			{
				// For type 0 the ASCII output gets two further rewrites before it is stored.
				case 0:
					setGroup(TextEncoding.getAscii().decode(output.toArray()));
					setGroup(StringHelper.replaceAnyChars(getGroup(), '=', '\r', '\n'));
					setGroup(Base64Encoder.replace(getGroup(), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})));
					break;
				case 1:
				case 5:
				case 6:
					setGroup(TextEncoding.getAscii().decode(output.toArray()));
					break;
				default:
					setGroup(getEncoding().decode(output.toArray()));
					break;
			}
		}
		else
		{
			setGroup(value);
		}
	}

	/**
	 * Keeps an explicit non-ASCII encoding. Otherwise any character above 127 selects UTF-8, so
	 * "café" (é is 233) gets UTF-8 while plain ASCII text gets ASCII; a null value leaves the
	 * field untouched.
	 */
	private void chooseEncoding(String value)
	{
		if ((this.encoding == null) || (ObjectConverter.isInstanceOf(this.encoding, AsciiTextEncoding.class)))
		{
			if (value != null)
			{
				for (int i = 0; i < value.length(); i++)
				{
					if ((int)value.charAt(i) > 127)
					{
						this.encoding = TextEncoding.getUtf8();
						return;
					}
				}
				this.encoding = TextEncoding.getAscii();
			}
		}
	}
}
