/*
 * Holds a MIME part's header collection and preferred text encoding, and supplies static helpers
 * that encode header text into encoded words and decode encoded words, charset'language'value
 * parameter values and raw header bytes back into strings. The Charset getter and setter convert
 * to and from the Encoding stored through getState and setState. The string header setters remove
 * the header when given a null or empty value. decodeWords scans for "=?charset?enc?data?="
 * sequences, batches adjacent words that share a charset and encoding, and passes each batch to
 * decodeEncodedWord, which picks the transfer decoder and the text encoding.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.Base64Util;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.regex.Base64Encoder;
import com.aspose.email.internal.lang.CharClassifier;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

import java.nio.charset.Charset;

class MimeEntity extends ImapStateHolder implements IPreferredTextEncodingProvider  {

	/**
	 * Converts the Encoding returned by getState, which is the field setPreferredTextEncoding
	 * writes through setState.
	 */
	@Override
	final public Charset getPreferredTextEncoding() 
    {
        return CharsetUtil.toCharset(getState());
    }
	
    @Override
    Encoding getState()
    {
        return encodingSetting;
    }
    
    
    /**
     * Backing field shared by the Charset property and getState/setState; it is null until a
     * setter runs.
     */
    private Encoding encodingSetting;

    @Override
    final public void setPreferredTextEncoding(Charset value) 
    {
        setState(Encoding.fromCharset(value));
        
    }

    @Override
    void setState(Encoding encoding)
    {
        encodingSetting = encoding;
    }
    
    MimeEntity()
    {
    }

    /**
     * Rejects a null collection, while the no-argument constructor keeps the new HeaderCollection
     * created by the field initializer.
     */
    MimeEntity(HeaderCollection headers) {
		if (headers == null)
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{})); 
		this.headers = headers;
	}

    final String getFirstHeaderValue()
    {
        return getHeaders().get_Item(StringIndexTable.getName(5));
    }

    /**
     * A null or empty value removes the header instead of storing an empty one; any other value is
     * stored with set_Item.
     */
    final void setFirstHeaderValue(String value) 
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            getHeaders().remove(StringIndexTable.getName(5));
        }
        else
        {
            getHeaders().set_Item(StringIndexTable.getName(5), value);
        }
    }

    final String getSecondHeaderValue()
    {
        return getHeaders().get_Item(StringIndexTable.getName(6));
    }

    /**
     * Uses the same remove-on-empty rule as setFirstHeaderValue, applied to the header at index 6.
     */
    final void setSecondHeaderValue(String value) 
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            getHeaders().remove(StringIndexTable.getName(6));
        }
        else
        {
            getHeaders().set_Item(StringIndexTable.getName(6), value);
        }
    }

    /**
     * Package-visible, and in this class it is reassigned only by the HeaderCollection
     * constructor.
     */
    HeaderCollection headers = new HeaderCollection();
    final HeaderCollection getHeaders()
    {
        return headers;
    }

    /**
     * Casts the first stored value of the header with asType, so a value is only returned when it
     * was stored as a ContentType object, as setContentType does.
     */
    final ContentType getContentType()
    {
        return ObjectConverter.asType(headers.getFirstValue(StringIndexTable.getName(8)), ContentType.class);
    }

    /**
     * A null value throws instead of clearing the header, unlike the string setters above.
     */
    final void setContentType(ContentType value) 
    {
        if (value == null)
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        headers.replaceValue(StringIndexTable.getName(8), value);
    }


    /**
     * Compares by reference (==) against the four built-in Unicode encodings and the encoding for
     * code page 50220.
     */
    static boolean isUnicodeEncoding(Encoding encoding)
    {
        return encoding == Encoding.unicode()
                || encoding == Encoding.utf8()
                || encoding == Encoding.bigEndianUnicode()
                || encoding == Encoding.utf32()
                || encoding == EncodingHelper.getEncodingByCodePage(50220);
    }

    /**
     * Only characters above 128 trigger encoding: "abc" is returned unchanged, while "é" (233)
     * sends the whole string to encodeWords.
     */
    static String encodeIfNonAscii(String input, Encoding encoding, boolean quotedPrintable)
    {
    	for (int i = 0; i < input.length(); i++) {
    		if ((int)(input.charAt(i)) > 128) {
    			return encodeWords(input, encoding, quotedPrintable);
    		}
    	}
    	return input;
    }
    
    /**
     * Builds the "=?charset?flag?" prefix once, produces the encoded body, splits it into lines
     * and emits one prefixed encoded word per line.
     */
    static String encodeWords(String input, Encoding encoding, boolean quotedPrintable)
    {

        TextBuilder fmt = new TextBuilder();

        // When no encoding is requested, text that is already ASCII and single-line is returned as
        // it is.
        if (encoding == null && isValidHeaderText(input, false))
        {
            return input;
        }

        // fall back to the default charset
        if (encoding == null)
        {
            encoding = EncodingHelper.getEncodingByName(defaultCharsetName);
        }

        String codePage = EncodingHelper.getCharsetName(encoding);

        // UTF-32 gets a fixed charset name in place of the one EncodingHelper reports.
        if (encoding == Encoding.utf32())
        {
            codePage = StringDecoder.decode(new byte[]{});
        }

        fmt.append("=?");
        fmt.append(codePage);
        fmt.append("?");
        fmt.append(quotedPrintable ? "" : "");
        fmt.append("?");
        String prefix = fmt.toString();  // "=?charset?enc?"  reusable for every line              
        
        String bits;

        if (quotedPrintable)
        {
            // The length argument is 75 minus the prefix length; for example, a 12-character
            // prefix gives 63.
            bits = Base64Stream.encode(input, encoding, 75 - prefix.length());
        }
        else
        {
            byte[] data = encoding.getBytes(input);
            // For charset names that contain a decoded marker once upper-cased, the encoder is
            // built with -1. Any other charset gets 75 minus the prefix length and 2 more, for
            // example 61 for a 12-character prefix.
            LineEncoder encoder = 
                StringHelper.contains(StringHelper.toUpperInvariant(codePage), StringDecoder.decode(new byte[]{}))
                ? new LineEncoder(-1)
                : new LineEncoder(75 - (prefix.length() + 2));

            encoder.encode(data, 0, data.length);
            // The encoder's output buffer is read as ASCII, covering only its used length and not
            // its full capacity.
            bits = Encoding.ascii().getStringRange(encoder.getResult().getBuffer(), 0, encoder.getResult().getLength());
            
            // The same marker test as above decides whether a constant is inserted at the first
            // match that indexOfWithComparison finds in the encoded text.
            if (StringHelper.contains(StringHelper.toUpperInvariant(codePage), StringDecoder.decode(new byte[]{})))
            {
                int idx = StringHelper.indexOfWithComparison(bits, StringDecoder.decode(new byte[]{}), (short)4);
                if (idx != -1)
                {
                    bits = StringHelper.insert(bits, idx, StringDecoder.decode(new byte[]{}));
                }
            }

            // Special characters are replaced before spaces become underscores. This order
            // matters: if spaces were converted first, the underscore replacement on this line
            // would rewrite those new underscores too.
            bits = StringHelper.replace(bits, "_", StringDecoder.decode(new byte[]{}));
            bits = StringHelper.replace(bits, "?", StringDecoder.decode(new byte[]{}));
            bits = StringHelper.replace(bits, "\t", StringDecoder.decode(new byte[]{}));
            bits = StringHelper.replace(bits, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            bits = StringHelper.replace(bits, " ", "_");           //     transform ' ' to '_'
        }

        // Each line of the encoded body becomes a separate encoded word in the loop below.
        String[] lines = StringHelper.splitByChars(bits, new char[] { } , (short) 1);

        fmt = new TextBuilder();
        // Every line reuses the same prefix, and the separator argument is empty only for the
        // first line, because fmt.length() is zero only before anything has been appended.
        for (String line : lines)
        {
        	fmt.appendFormat(StringDecoder.decode(new byte[]{}),
        			prefix, 
        			line, 
                    fmt.length() == 0 
                        ? StringHelper.EMPTY
                        : StringDecoder.decode(new byte[]{}));
        }

        return fmt.toString();
    }

    /**
     * The bytes are read as UTF-8 and run through decodeWords. If that finds encoded words, the
     * decoded text is returned; otherwise a non-null encoding is applied to the raw bytes.
     */
    static String decodeBytes(byte[] bytes, Encoding encoding)
    {
        String word = Encoding.utf8().getString(bytes);
        String match = decodeWords(word);
        if (StringHelper.areEqual(word, match) && encoding != null)
        {
            // For this one web name the bytes are decoded with the given encoding even when all of
            // them are ASCII, and a different named encoding is used only if some byte exceeds
            // 127.
            if (StringHelper.areEqual(encoding.getWebName(), StringDecoder.decode(new byte[]{})))
            {
                if (!isAsciiBytes(bytes))
                {
                    encoding = EncodingHelper.getEncodingByName(StringDecoder.decode(new byte[]{}));
                }
                return encoding.getString(bytes);
            }

            // Pure-ASCII bytes fall through to the UTF-8 result, which reads ASCII bytes the same
            // way.
            if (!isAsciiBytes(bytes))
                return encoding.getString(bytes);

        }

        return match;
    }

    // Decodes a "charset'language'value" parameter value.
    static String decodeHeaderValue(String input)
    {
        if (StringHelper.isNullOrEmpty(input))
        {
            return StringHelper.EMPTY;
        }

        // Two pieces give charset and value, three give charset, language and value, and any other
        // count keeps the whole input as a UTF-8 value; for example, "iso-8859-1'en'caf%E9" splits
        // into three pieces.
        String[] pcs = StringHelper.splitByStrings(input, new String[] { "'" }, 0);
        String charset = null;
        String language = null;
        String value = input;
        Encoding encoding = Encoding.utf8();

        switch (pcs.length)
        {
            case 2:
                charset = pcs[0];
                value = pcs[1];
                break;
            case 3:
                charset = pcs[0];
                language = pcs[1];
                value = pcs[2];
                break;
        }

            try
            {
                if (charset != null) encoding = EncodingHelper.getEncodingByName(pcs[0]);
            }
            catch (RuntimeException e)  // unknown charset name
            {
                // An unknown charset returns the value still URL-encoded instead of letting the
                // exception propagate.
                return value;
            }
            // The value is URL-decoded with the chosen encoding, which is UTF-8 unless a charset
            // was given.
            return HttpUtility.urlDecodeWith(value, encoding);
    }



    /// Decodes the encoded words (=?charset?encoding?data?=) of a header value.
    static String decodeWords(String word)
    {
    	if (StringHelper.isNullOrEmpty(word)) {
    		return StringHelper.EMPTY;
    	}
    	
        // pos walks through word2, and NewString allows the leading special case below to run
        // once. fmt collects finished output, while b642[0] holds data waiting to be decoded as
        // one piece.
        int pos = 0;
        boolean NewString = true;
        String str1 = word;
        // A decoded constant is removed before scanning; the final comparison applies the same
        // removal to str1.
        final String word2 = StringHelper.replace(word, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);

        // b64 collects words accepted by the else-if branch below and is decoded once after the
        // loop, after all other output.
        TextBuilder b64 = new TextBuilder();
        TextBuilder fmt = new TextBuilder();

        String charSet = null;
        String enc = null;
        // One-element arrays let the anonymous Action read and replace these values. fmt2[0] is
        // the same builder as fmt, so appends through either one go into a single output.
        final TextBuilder[] fmt2 = new TextBuilder[]{fmt};
        final TextBuilder[] b642 = new TextBuilder[]{new TextBuilder()};
        final String[] charSet2 = new String[]{charSet};
        final String[] enc2 = new String[]{enc};

        // flushes the pending encoded text into the output
        Action resetBuilder2 = new Action(){
        		// Decodes and appends the pending batch, if there is one, then starts an empty
        		// batch. It uses the last recorded charset and encoding, so it must run before
        		// those are overwritten.
        		public void invoke(Object obj) {
                if (b642[0].length() > 0) {
                    fmt2[0].append(decodeEncodedWord(charSet2[0], enc2[0], b642[0].toString()));
                }
                b642[0] = new TextBuilder();
            }
        };


        while (pos < word2.length())
        {
            // Applies to the first pass only. When the first "?=" begins one character after the
            // first "=?", the first quot138Pos+1 characters are copied with '?' replaced, and
            // scanning resumes one character further on. For example, "=?=x" copies "=?" and
            // resumes at 'x'.
            if (NewString)
            {
                NewString = false;
                int matchStart = StringHelper.indexOf(word2, "=?", 0);
                int quot138Pos = StringHelper.indexOf(word2, "?=", 0);
                if (quot138Pos == matchStart + 1)
                {
                    pos = quot138Pos + 1;
                    String remaining = StringHelper.substring(word2, 0, pos++);
                    fmt.append(StringHelper.replace(remaining, "?", StringDecoder.decode(new byte[]{})));
                    continue;
                }
            }

            int start = StringHelper.indexOf(word2, "=?", pos);

            if (start == -1)    // remainder of header is plain text. no more encoded words.
            {
                resetBuilder2.invoke(null);
                fmt.append(StringHelper.substringFrom(word2, pos));
                break;
            }
            else
            {
                // start is an absolute index, so the gap is taken from pos with length start -
                // pos; an empty gap counts as whitespace and adds nothing.
                if (start > 0)
                {
                    String unencoded = StringHelper.substring(word2, pos, start - pos);

                    // whitespace between two encoded words is dropped

                    if (!isWhitespaceOnly(unencoded))
                    {
                        resetBuilder2.invoke(null);
                        fmt.append(unencoded);
                    }
                }

                // start_Enc is the first charset character and start_Data the '?' after the
                // charset; after the increment below, start_Data becomes the first encoding
                // character.
                int start_Charset = start;
                int start_Enc = start + 2;  // skip over =?

                int start_Data = StringHelper.indexOfChar(word2, '?', start_Enc);
                // Each malformed case (no '?' after the charset, an empty charset, no '?' after
                // the encoding, an empty or rejected encoding, or no terminator) copies the text
                // literally from its "=?" to the end and stops scanning.
                if (start_Data == -1)
                {
                    resetBuilder2.invoke(null);
                    fmt.append(StringHelper.substringFrom(word2, start_Charset));
                    break;
                }

                charSet = StringHelper.substring(word2, start_Enc, start_Data - start_Enc);

                if (StringHelper.isNullOrEmpty(charSet))
                {
                    resetBuilder2.invoke(null);
                    fmt.append(StringHelper.substringFrom(word2, start_Charset));
                    break;
                }
                start_Data++; // skip over delimiter

                int start3_Enc = start_Data;

                int end_Enc = StringHelper.indexOfChar(word2, '?', start3_Enc);
                if (end_Enc == -1)
                {
                    resetBuilder2.invoke(null);
                    fmt.append(StringHelper.substringFrom(word2, start_Charset));
                    break;
                }

                enc = StringHelper.substring(word2, start3_Enc, end_Enc - start3_Enc);

                if (StringHelper.isNullOrEmpty(enc) || !"".equals(StringHelper.toUpperInvariant(enc)) && !"".equals(StringHelper.toUpperInvariant(enc)))
                {
                    resetBuilder2.invoke(null);
                    fmt.append(StringHelper.substringFrom(word2, start_Charset));
                    break;
                }

                int start2_Enc = end_Enc + 1; // skip over delimiter
                int before138 = StringHelper.indexOf(word2, "?=", start2_Enc);

                // For example, in "=?a?b?x? =?c?d?z?=" the first word's data ends at the '?' after
                // x rather than at the final "?=", and pos then skips two characters past that
                // '?'.
                int nextStart = StringHelper.indexOf(word2, "=?", start2_Enc);
                // encoded data never contains unencoded =?,
                // so if it is there and when ?= is there, check whether its the last one.
                if (nextStart > 0 && before138 > nextStart)
                {
                    int quot138Pos = StringHelper.indexOfInRange(word2, "?", start2_Enc, nextStart - start2_Enc);
                    if (quot138Pos > 0)
                        before138 = quot138Pos;
                }

                if (before138 == -1)
                {
                    resetBuilder2.invoke(null);
                    fmt.append(StringHelper.substringFrom(word2, start_Charset));
                    break;
                }

                // word3 is the data between the '?' after the encoding and the chosen terminator.
                String word3 = StringHelper.substring(word2, start2_Enc, before138 - start2_Enc);

                if (charSet2[0] != null && enc2[0] != null
                    && (!StringHelper.areEqual(charSet2[0], charSet) || !StringHelper.areEqual(enc2[0], enc)))
                {
                    // charset or encoding changed: flush the pending text
                    resetBuilder2.invoke(null);
                }

                // otherwise collect the data to decode it in one piece at the end
                else if ((!StringHelper.isNullOrEmpty(enc) && ("".equals(StringHelper.toUpperInvariant(enc)))
                    && (!StringHelper.endsWith(word3, "=") || before138 == word2.length() - 2))
                    && !StringHelper.isNullOrEmpty(charSet)
                    && StringDecoder.decode(new byte[]{}).equals(StringHelper.toUpperInvariant(charSet)))
                {
                    // Data on this path goes to b64 rather than to the pending batch, and scanning
                    // continues without updating charSet2 or enc2. The word qualifies only if it
                    // does not end in '=', or if its terminator closes the whole input.
                    b64.append(word3);
                    charSet2[0] = charSet;
                    enc2[0] = enc;
                    pos = before138 + 2;
                    continue;
                }
                
                // defaultInfo maps the upper-cased charset to an index: index 0 adds the data to
                // the pending batch, and any other index decodes this word at once.
                switch (defaultInfo.getIndex(StringHelper.toUpperInvariant(charSet)))
                {
                    case 0:
                    	// kept pending to be decoded together with the following words
                    	if (StringHelper.areEqual(charSet2[0], charSet)
                                && StringHelper.areEqual(enc2[0], enc))
                            {
                        	// When the pending data ends in '=', it is flushed first, so new data
                        	// of the same charset and encoding is decoded separately instead of
                        	// being joined after it.
                        	if (b642[0].length() != 0 && b642[0].charAt(b642[0].length() - 1) == '=') {
                                    resetBuilder2.invoke(null);
                            }
                        }
                        b642[0].append(word3);
                        break;

                    default:
                        fmt2[0].append(decodeEncodedWord(charSet, enc, word3));
                        break;
                }

                // These are recorded after use, so the next word's change check and the flushing
                // action both see this word's charset and encoding.
                charSet2[0] = charSet;
                enc2[0] = enc;

                // Resumes just past the two-character terminator.
                pos = before138 + 2;
            }
        }

        // Flushes whatever batch is still pending when the loop ends.
        resetBuilder2.invoke(null);

        String output;
        // The b64 data is decoded with the last parsed charSet and enc and appended after all
        // other output, wherever those words appeared in the input.
        if (b64.length() > 0)
        {
            output = StringHelper.concat(new String[] {
                    StringHelper.replace(fmt2[0].toString(), StringDecoder.decode(new byte[]{}), StringHelper.EMPTY),
                    decodeEncodedWord(charSet, enc, b64.toString())});
        }
        else
        {
            output = StringHelper.replace(fmt2[0].toString(), StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
        }

        // If decoding changed nothing except the removed constant, the original input is returned,
        // with those characters still in it.
        if (StringHelper.areEqual(StringHelper.replace(str1, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY), output))
        {
            return str1;
        }
        else
        {
            return output;
        }
    }

    /**
     * The trimmed value must split on '?' into at least five pieces, with the first equal to "="
     * and the fifth starting with "="; for example, "=?utf-8?B?abc?=" gives "=", "utf-8", "B",
     * "abc" and "=".
     */
    static Encoding parseEncodedWordCharset(String encodedWord)
    {
    	if (StringHelper.isNullOrEmpty(encodedWord)) {
    		return null;
    	}
    	
        String[] pcs = StringHelper.splitByChar(StringHelper.trim(encodedWord), '?');

        if (pcs.length < 5
            || !"=".equals(pcs[0])
            || !StringHelper.startsWith(pcs[4], "="))
        {
            return null;
        }

    	String charSet = pcs[1];
    	
    	if (StringHelper.isNullOrEmpty(charSet)) {
    		return null;
    	}
    	final Encoding[] c = new Encoding[]{null};
    	// Registered names are tried first; if that fails, findEncodingByName searches all
    	// encodings and falls back to the reader's default.
    	boolean val = CodePageInfo.tryGetEncoderByName(charSet, c);
    	Encoding encoding = c[0];

        if (val) {
        	return encoding;
        }
        else {
        	return findEncodingByName(charSet);
        }
    }

    // Finds an encoding whose name matches, ignoring case.
    static Encoding findEncodingByName(String key)
    {
        Base64Util[] info = EncodingHelper.getAllEncodingInfos();

        key = StringHelper.trim(key);

        for (Base64Util encInfo : info)
        {
            if (StringHelper.contains(StringHelper.toUpperInvariant(key), StringHelper.toUpperInvariant(encInfo.getName())))
            {
                return encInfo.getEncoding();
            }
        }

        return MimeReader.defaultEncoding;
    }

    /**
     * Null or empty input returns false without matching; otherwise the result is true only when
     * the match from saveAsMht is non-empty and has at least one group. hasEncodedWord performs
     * the same check.
     */
    static boolean isEncodedWord(String value)
    {
    	if (StringHelper.isNullOrEmpty(value)) {
    		return false;
    	}

        StateHolder data = MhtmlSaver.saveAsMht(new Base64Encoder(StringDecoder.decode(new byte[]{}), 66), new ValueIndexPair(value));

        if (!data.isEmpty() && data.getGroups().getCount() > 0)
        {
            return true;
        }

        return false;
    }

    static boolean hasEncodedWord(String value)
    {
    	if (StringHelper.isNullOrEmpty(value)) {
    		return false;
    	}
    	
        StateHolder value2;
        value2 = MhtmlSaver.saveAsMht(new Base64Encoder(StringDecoder.decode(new byte[]{}), 66), new ValueIndexPair(value));

        if (!value2.isEmpty() && value2.getGroups().getCount() > 0)
        {
            return true;
        }

        return false;
    }

    /**
     * True if the value contains a double quote, an asterisk or a semicolon, in which case
     * decodeEncodedWord returns its data undecoded.
     */
    private static boolean needsQuoting(String value) 
    {
        return StringHelper.contains(value, "\"") 
            || StringHelper.contains(value, "*") 
            || StringHelper.contains(value, ";");
    }

    /**
     * Returns false for null and true for an empty string.
     */
    private static boolean isWhitespaceOnly(String input) 
    {
        if (input == null) {
        	return false;
        }
        
        for (int i = 0; i < input.length(); i++) 
        {
            if (!CharClassifier.isWhiteSpace(input.charAt(i))) 
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Null throws. Any character above 127 fails, and CR or LF fails when multiline is false,
     * except for a CR LF space fold bordered by '=' or by the string's ends; for example, "a=\r\n
     * =b" passes even with multiline false.
     */
    static boolean isValidHeaderText(String input, boolean multiline) 
    {
        if (input == null) 
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        for (int i = 0; i < input.length(); i++) 
        {
            if ((int)input.charAt(i) > 127) 
            {
                return false;
            }

            // a line fold between '=' characters is skipped
            if (input.charAt(i) == (char)13 
            	&& ((i + 2) < input.length()) 
                && input.charAt(i + 1) == (char)10 
                && input.charAt(i + 2) == (char)32
                && (i == 0 || input.charAt(i-1) == '=')
                && ((i + 3) == input.length() || input.charAt(i+3) == '=')
            ) 
            {
                // Together with the loop increment, this moves past the CR, LF, space and the
                // character that follows them.
                i += 3;
            }
            else if(!multiline && (input.charAt(i) == (char)13  || input.charAt(i) == (char)10)) 
            {
                return false;
            }
        }

        return true;
    }


    /**
     * Each byte is masked to 0-255 so that negative Java bytes count as above 127.
     */
    static boolean isAsciiBytes(byte[] bytes) 
    {
        for (byte b : bytes) 
        {
            if (((int)b & 0xFF) > 127) 
            {
                return false;
            }
        }

        return true;
    }



    /**
     * Null throws, characters up to 255 pass, and CR or LF fails only when multiline is false.
     */
    static boolean isLatin1Text(String input, boolean multiline) 
    {
        if (input == null) 
        {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        for (int i = 0; i < input.length(); i++) 
        {
            char c = input.charAt(i);
            if (((int)c) > 255) 
            {
                return false;
            }

            if (!multiline && (c == (char)13  || c == (char)10))
            {
                return false;
            }
        }

        return true;
    }

 /**
  * encodeWords uses this charset when it is given no encoding.
  */
 static final String defaultCharsetName = StringDecoder.decode(new byte[]{});

void convertWithProgress(ConversionOptions options, boolean encryptAndSign, boolean authenticated, ProgressEventHandlerInfo eventInfo, ConversionProgressEventHandler eventDelegate)
{
    throw new NotImplementedException();
}
/**
 * Decodes the data of one encoded word.
 *
 * @param encoding the charset name
 * @param charSet the transfer encoding name
 * @param encodedData the encoded data
 * @return the decoded text
 */
private static String decodeEncodedWord(String encoding, String charSet, String encodedData)
{
	// An empty charset name or transfer-encoding name throws ArgumentException before any
	// decoding.
	if (StringHelper.isNullOrEmpty(encoding)) {
        throw new ArgumentException(StringDecoder.decode(new byte[]{}));
	}

    if  (StringHelper.isNullOrEmpty(charSet)) {
    	throw new ArgumentException(StringDecoder.decode(new byte[]{}));
    }

    // fbinary chooses both the cleanup branch and the decoder used below: Base64Stream when true,
    // LineEncoder otherwise.
    boolean fbinary = StringHelper.areEqualWithComparison(charSet, "", (short)5);

    String s0 = encodedData;

    // Data containing any character above 127 is returned as it is, without decoding.
    if (!MimeEntity.isValidHeaderText(s0, true)) {
    	return s0;
    }

    String temp = s0;

    if (fbinary) {
    	// Tabs and dots are removed first; if the result still contains a quote, an asterisk or a
    	// semicolon, it is returned without decoding.
    	temp = StringHelper.replace(s0, "\t", "");
        temp = StringHelper.replace(temp, ".", "");
        if (needsQuoting(temp)) {
        	return temp;
        }
    }
    else {
    	temp = StringHelper.replace(temp, "_", StringDecoder.decode(new byte[]{}));
    }

    final Encoding[] c = new Encoding[]{null};
    // Charset lookup follows parseEncodedWordCharset: registered names first, then the substring
    // search.
    boolean val = CodePageInfo.tryGetEncoderByName(encoding, c);
    Encoding textEncoding = c[0];
    if (!val) {
    	textEncoding = findEncodingByName(encoding);
    }

    byte[] raw = Encoding.ascii().getBytes(temp);

    int len = 0;

    if (fbinary) {
    	// The decoders write their output back into raw and return a byte count, which is why only
    	// the first len bytes of raw are copied out.
    	len = new Base64Stream().decode(raw, 0, raw.length);
    }
    else {
        len = new LineEncoder().decode(raw, 0, raw.length);
    }

    byte[] decodedData = new byte[len];
    Array.copy(Array.boxing(raw), Array.boxing(decodedData), len);

    // For code page 50220, the encoding is chosen again by examining the decoded bytes.
    if (textEncoding.getCodePage() == 50220)
    {
        textEncoding = EncodingHelper.getEncodingForStream(textEncoding, new MemoryStream(decodedData));
    }


    String decodedString = textEncoding.getString(decodedData);

    return decodedString;
}

	/**
	 * Gets the content as string.
	 *
	 * @return the content as string
	 */
	final String getContentAsString() {
		// Text is returned only for a MimeContent whose body stream is a MemoryStream; every other
		// case yields an empty string.
		MimeContent entity = 
		ObjectConverter.asType(this, MimeContent.class);		
		if (entity == null) {
			return "";
		}

		MemoryStream stream = ObjectConverter.asType(entity.getBodyStream(),MemoryStream.class);

		if (stream == null) {
			return "";
		}

		// The bytes are read as ASCII whatever the preferred text encoding is.
		return Encoding.ascii().getString(stream.toArray());
	}
	
	    /**
	     * Maps upper-cased charset names to the indexes used by the batching switch in
	     * decodeWords.
	     */
	    private static final LookupTable defaultInfo = new LookupTable(StringDecoder.decode(new byte[]{}));
	    
}
