/*
 * Parses JSON-like text from a StreamReader one character at a time. readArray and
 * readObjectFields walk the brackets, braces, commas and colons and hand each element or field
 * name to a callback, and that callback must consume the value itself through readString,
 * readInteger or readBooleanObject. The peeked field is state shared by all methods: a method that
 * looks one character ahead stores it there, and the next read takes it before touching the
 * reader. Malformed data and early end of input raise GoogleClientException.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.CharClassifier;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class JsonReader
{
	/**
	 * One-character pushback, where null means empty. This class only stores characters returned
	 * by nextChar here, so it never holds whitespace.
	 */
	protected Character peeked;

	/**
	 * Leaves result[0] null for the n/N keyword, or when input ends before the closing quote.
	 * Whitespace is skipped only before the opening quote; inside the quotes every character is
	 * kept.
	 */
	public final void readString(StreamReader reader, String[] result)
	{
		result[0] = (null);
		TextBuilder sb = new TextBuilder();
		boolean escapeMode = false;
		boolean firstChar = true;
		char[] cha = new char[4];
		while (true)
		{
			char c;
			if (peeked != null)
			{
				cha[0] = peeked;
				c = cha[0];
				peeked = null;
			}
			else
			{
				// A read count of 0 counts as end of input and leaves result[0] null.
				int numCharRead = reader.read(cha, 0, 1);
				if (numCharRead == 0)
				{
					// EOF
					break;
				}
				c = cha[0];
			}
			if (firstChar)
			{
				if (CharClassifier.isWhiteSpace(c))
				{
					continue;
				}
				switch (c)
				{
					case '"':
					{
						firstChar = false;
						continue;
					}
					case 'N':
					case 'n':
					{
						String s;
						{
							// The keyword's other three letters come straight from the reader. The
							// lowercased word must equal the decoded constant, or this throws.
							int numCharRead2 = reader.read(cha, 0, 3);
							if (numCharRead2 != 3)
							{
								throw new GoogleClientException("Unexpected end of stream");
							}
							s = "" + c + cha[0] + cha[1] + cha[2];
						}
						if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
						{
							return;
						}
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
					}
					default:
					{
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
					}
				}
			}
			// The letters in the cases below become control characters; any other escaped
			// character, such as a slash, is appended as is.
			if (escapeMode)
			{
				switch (c)
				{
					case '\\':
					{
						sb.append("\\");
						break;
					}
					case 'b':
					{
						sb.append("\b");
						break;
					}
					case 'f':
					{
						sb.append("\f");
						break;
					}
					case 'n':
					{
						sb.append("\n");
						break;
					}
					case 'r':
					{
						sb.append("\r");
						break;
					}
					case 't':
					{
						sb.append("\t");
						break;
					}
					case '"':
					{
						sb.append("\"");
						break;
					}
					case 'u':
					{
						String s;
						{
							// Hex digits 0041, for example, give code 65 and append 'A'. If fewer
							// than four characters are read, this throws.
							int numCharRead2 = reader.read(cha, 0, 4);
							if (numCharRead2 != 4)
							{
								throw new GoogleClientException("Unexpected end of stream");
							}
							s = "" + cha[0] + cha[1] + cha[2] + cha[3];
						}
						// Get character code from hexadecimal representation.
						int code = BinaryEncoder.toInt32(s, 16);
						sb.append(BinaryEncoder.toChar(Integer.valueOf(code)));
						break;
					}
					default:
					{
						sb.append(c);
						break;
					}
				}
				escapeMode = false;
			}
			else
			{
				switch (c)
				{
					case '"':
					{
						result[0] = (sb.toString());
						return;
					}
					case '\\':
					{
						escapeMode = true;
						break;
					}
					default:
					{
						sb.append(c);
						break;
					}
				}
			}
		}
	}

	/**
	 * A null result from the n/N keyword becomes 0.
	 */
	public final void readInt(StreamReader reader, int[] result)
	{
		Integer[] temp = new Integer[1];
		temp[0] = null;
		readInteger(reader, temp);
		if (temp[0] == null)
		{
			result[0] = 0;
		}
		else
		{
			result[0] = temp[0];
		}
	}

	/**
	 * Collects digits, signs, dots and exponent letters, then converts them with
	 * BinaryEncoder.toInteger. A number must be followed by one of , } ] or :, because nextChar
	 * throws at end of input; any other character also throws. The n/N keyword leaves result[0]
	 * null.
	 */
	public final void readInteger(StreamReader reader, Integer[] result)
	{
		result[0] = null;
		TextBuilder sb = new TextBuilder();
		char[] cha = new char[4];
		while (true)
		{
			char c = nextChar(reader);
			switch (c)
			{
				case ',':
				case '}':
				case ']':
				case ':':
				{
					result[0] = (BinaryEncoder.toInteger(sb.toString()));
					// The delimiter is pushed back for the enclosing array or object loop. For 42}
					// the result is 42 and peeked holds '}'.
					peeked = c;
					return;
				}
				case 'N':
				case 'n':
				{
					String s;
					{
						int numCharRead2 = reader.read(cha, 0, 3);
						if (numCharRead2 != 3)
						{
							throw new GoogleClientException("Unexpected end of stream");
						}
						s = "" + c + cha[0] + cha[1] + cha[2];
					}
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
					{
						return;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
				}
				default:
				{
					if (CharClassifier.isDigit(c) || c == '+' || c == '-' || c == '.' || c == 'e' || c == 'E')
					{
						sb.append(c);
					}
					else
					{
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
					}
					break;
				}
			}
		}
	}

	public final void readBoolean(StreamReader reader, boolean[] result)
	{

		Boolean[] temp = new Boolean[1];
		temp[0] = null;
		readBooleanObject(reader, temp);
		if (temp[0] == null)
		{
			result[0] = false;
		}
		else
		{
			result[0] = temp[0];
		}

	}

	/**
	 * t/T is followed by three more letters, f/F by four and n/N by three. These letters are read
	 * straight from the reader, so no whitespace may split the word. Only a matching n/N word
	 * leaves result[0] null; any mismatch, any other first character or an early end of input
	 * throws.
	 */
	public final void readBooleanObject(StreamReader reader, Boolean[] result)
	{
		result[0] = null;
		char[] cha = new char[5];
		char c = nextChar(reader);
		switch (c)
		{
			case 't':
			case 'T':
			{
				int numCharRead2 = reader.read(cha, 0, 3);
				if (numCharRead2 != 3)
				{
					throw new GoogleClientException("Unexpected end of stream");
				}
				String s = "" + c + cha[0] + cha[1] + cha[2];
				if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
				{
					result[0] = true;
					return;
				}
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
			}
			case 'f':
			case 'F':
			{
				{
					int numCharRead2 = reader.read(cha, 0, 4);
					if (numCharRead2 < 4)
					{
						throw new GoogleClientException("Unexpected end of stream");
					}
					String s = "" + c + cha[0] + cha[1] + cha[2] + cha[3];
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
					{
						result[0] = false;
						return;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
				}
			}
			case 'n':
			case 'N':
			{
				{
					int numCharRead2 = reader.read(cha, 0, 3);
					if (numCharRead2 != 3)
					{
						throw new GoogleClientException("Unexpected end of stream");
					}
					String s = "" + c + cha[0] + cha[1] + cha[2];
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
					{
						return;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
				}
			}
			default:
			{
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
			}
		}
	}

	/**
	 * Returns the pushed-back character if there is one and clears it; otherwise returns the next
	 * non-whitespace character. Running out of input throws.
	 */
	public final char nextChar(StreamReader reader)
	{
		Guard.requireNonNull(reader, StringDecoder.decode(new byte[]{}));
		if (peeked != null)
		{
			char ret = peeked;
			peeked = null;
			return ret;
		}
		char[] cha = new char[1];
		while (true)
		{
			int numCharRead = reader.read(cha, 0, 1);
			if (numCharRead == 0)
			{
				// EOF
				break;
			}
			if (CharClassifier.isWhiteSpace(cha[0]))
			{
				continue;
			}
			return cha[0];
		}
		throw new GoogleClientException("Unexpected end of stream");
	}

	/**
	 * Every value must be a string or the n/N keyword, and the keyword adds a null value. The
	 * callback always returns true, so all fields are read.
	 */
	public final void readObject(StreamReader reader, Dictionary<String, String> dictionary)
	{
		readObjectFields(reader, new Predicate()
		{
			public boolean a(String fieldName)
			{
				String value;
				String[] result = new String[1];
				result[0] = null;
				readString(reader, result);
				value = result[0];
				dictionary.addItem(fieldName, value);
				return true;
			}
			
			@Override
			public boolean invoke(Object obj)
			{
				return a((String) obj);
			}
		});
	}

	/**
	 * Elements that read as null are skipped, so ["a", null, "b"] yields two strings. An n/N
	 * keyword in place of the array leaves the list empty.
	 */
	public final void readStringArray(StreamReader reader, String[][] result)
	{
		final ArrayList[] list = new ArrayList[1];
		list[0] = new ArrayList();
		readArray(reader, new Action()
		{
			public void a(Integer index)
			{
				String[] result2 = new String[1];
				result2[0] = null;
				readString(reader, result2);

				String v = result2[0];
				if (v != null)
				{
					list[0].addItem(v);
				}
			}
			
			@Override
			public void invoke(Object obj)
			{
				a((Integer) obj);
			}
		});
		result[0] = (ObjectConverter.cast(list[0].toArray(ObjectConverter.typeOf(String.class)), String[].class));

	}

	/**
	 * The action gets zero-based indexes and must consume exactly one element, leaving the reader
	 * at the following comma or closing bracket. The n/N keyword returns without calling it.
	 */
	public final void readArray(StreamReader reader, Action<Integer> action)
	{
		char c = nextChar(reader);
		char[] cha = new char[4];
		switch (c)
		{
			case '[':
			{
				int index = 0;
				while (true)
				{
					// The lookahead stays in peeked for the element reader. For [] it is ']', so
					// the action is skipped and the next nextChar returns that bracket; in the
					// same way, [1,] ends after one element.
					peeked = nextChar(reader);
					if (peeked != ']')
					{
						action.invoke(index++);
					}
					c = nextChar(reader);
					switch (c)
					{
						case ']':
						{
							return;
						}
						case ',':
						{
							break;
						}
						default:
						{
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
						}
					}
				}
			}
			case 'n':
			case 'N':
			{
				{
					int numCharRead2 = reader.read(cha, 0, 3);
					if (numCharRead2 != 3)
					{
						throw new GoogleClientException("Unexpected end of stream");
					}
					String s = "" + c + cha[0] + cha[1] + cha[2];
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
					{
						return;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
				}
			}
			default:
			{
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
			}
		}
	}

	/**
	 * predicate receives each name after its colon and must consume the value. Returning false
	 * stops at once and leaves the rest of the object unread.
	 */
	public final void readObjectFields(StreamReader reader, Predicate<String> predicate)
	{
		char c = nextChar(reader);
		char[] cha = new char[4];
		switch (c)
		{
			case '{':
			{
				// If the object is not empty, the peeked character stays for readString, which
				// takes it as the first name's opening quote.
				peeked = nextChar(reader);
				if (peeked == '}')
				{
					peeked = null;
					return;
				}
				while (true)
				{
					String fieldName;
					
					String[] temp = new String[1];
					temp[0] = null;
					readString(reader, temp);
					fieldName = temp[0];

					// A null name, from the n/N keyword or end of input, throws, as does an empty
					// one.
					if (StringHelper.isNullOrEmpty(fieldName))
					{
						throw new GoogleClientException("Field name is empty");
					}
					char t = nextChar(reader);
					if (t != ':')
					{
						throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(t)}));
					}

					if (!predicate.invoke(fieldName))
					{
						return;
					}
					c = nextChar(reader);
					// After a comma another name is required, so ,} fails inside readString.
					switch (c)
					{
						case '}':
						{
							return;
						}
						case ',':
						{
							break;
						}
						default:
						{
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
						}
					}
				}
			}
			case 'N':
			case 'n':
			{
				{
					int numCharRead2 = reader.read(cha, 0, 3);
					if (numCharRead2 != 3)
					{
						throw new GoogleClientException("Unexpected end of stream");
					}
					String s = "" + c + cha[0] + cha[1] + cha[2];
					if (StringDecoder.decode(new byte[]{}).equals(StringHelper.toLower(s)))
					{
						return;
					}
					throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{s}));
				}
			}
			default:
			{
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{ObjectConverter.box(c)}));
			}
		}
	}
}
