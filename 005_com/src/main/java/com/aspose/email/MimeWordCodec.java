/*
 * Encodes text into header encoded words and decodes such words back, and wraps a header map with
 * accessors for two keys taken from Cell. Encoding builds a prefix from a charset name and an
 * encoding letter, encodes the text one of two ways, then splits the result into fragments that
 * each get the prefix. Decoding scans for encoded words, groups consecutive words sharing a
 * charset and encoding into one pending run, and decodes each run through decodeSingleWord. From
 * the first malformed word on, the rest of the text is kept raw.
 */
package com.aspose.email;

import com.aspose.email.internal.text2.CharUtil;
import com.aspose.email.internal.text2.StringUtil;
import com.aspose.email.internal.lang.EncodingKindTable;
import com.aspose.email.internal.lang.TypeCast;
import com.aspose.email.internal.text.CharEncoding;
import com.aspose.email.internal.text.EncodingEntry;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.array.EventHandler;
import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;

class MimeWordCodec extends AbstractBase
{
    
    /**
     * Charset name that encodeWord falls back to when no encoding is passed and the text is not
     * plain.
     */
    static final String defaultCharset = StringDecryptor.decrypt(new byte[]{});
    
    /**
     * Header storage; getValue reads key Cell.nameAt(5), and the header object lives under
     * Cell.nameAt(8).
     */
    OrderedStringMap headers = new OrderedStringMap();
    
    /**
     * Classifies lowercased charset names; in decodeWords, charsets of kind 0 are collected across
     * adjacent words before decoding, and every other kind is decoded word by word.
     */
    private static final EncodingKindTable encodingKinds = new EncodingKindTable(StringDecryptor.decrypt(new byte[]{}));
    
    MimeWordCodec() {
    }
    
    /**
     * A null map is rejected, so the getters never see a null headers field.
     */
    MimeWordCodec(final OrderedStringMap headers) {
        if (headers == null) {
            throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
        }
        this.headers = headers;
    }
    
    String getValue() {
        return this.getHeaders().get_Item(Cell.nameAt(5));
    }
    
    OrderedStringMap getHeaders() {
        return this.headers;
    }
    
    ContentType getHeaderObject() {
        return TypeCast.cast(this.headers.getObject(Cell.nameAt(8)), ContentType.class);
    }
    
    void setHeaderObject(final ContentType value) {
        if (value == null) {
            throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
        }
        this.headers.putValues(Cell.nameAt(8), value);
    }
    
    /**
     * Compares by reference against the shared CharEncoding instances, so an equal but separate
     * instance does not match.
     */
    static boolean isSpecialEncoding(final CharEncoding encoding) {
        return encoding == CharEncoding.ascii() || encoding == CharEncoding.utf8() || encoding == CharEncoding.utf7() || encoding == CharEncoding.none();
    }
    
    /**
     * Only a char above U+0080 triggers encoding, so "café" (é is U+00E9) is encoded, while pure
     * ASCII, an empty string and U+0080 itself come back unchanged.
     */
    static String encodeWordsIfNeeded(final String plainText, final CharEncoding encoding, final boolean allowEncodingWord) {
        for (int i = 0; i < plainText.length(); ++i) {
            if (plainText.charAt(i) > '\u0080') {
                return encodeWord(plainText, encoding, allowEncodingWord);
            }
        }
        return plainText;
    }
    
    static String encodeWord(final String plainText, final CharEncoding encoding, final boolean allowBinaryEnc) {
        final TextBuilder sb = new TextBuilder();
        // With no encoding given, plain text (ASCII with no line breaks except soft breaks) needs
        // no encoded word and is returned as is.
        if (encoding == null && isPlainText(plainText, false)) {
            return plainText;
        }
        final CharEncoding enc = (encoding != null) ? encoding : EncodingRegistry.fromString(MimeWordCodec.defaultCharset);
        String charsetName = EncodingRegistry.getName(enc);
        // For CharEncoding.none() the registry name is replaced by a fixed charset name.
        if (enc == CharEncoding.none()) {
            charsetName = StringDecryptor.decrypt(new byte[]{});
        }
        sb.append(StringDecryptor.decrypt(new byte[]{}));
        sb.append(charsetName);
        sb.append(StringDecryptor.decrypt(new byte[]{}));
        sb.append(allowBinaryEnc ? StringDecryptor.decrypt(new byte[]{}) : StringDecryptor.decrypt(new byte[]{}));
        sb.append(StringDecryptor.decrypt(new byte[]{}));
        // The same prefix is used for every fragment, and its length is taken off the 75-character
        // budget below.
        final String wordStart = sb.toString();
        String encodedFragment;
        if (allowBinaryEnc) {
            // Folded output is limited to 75 minus the prefix length, for example 63 characters
            // for a 12-character prefix.
            encodedFragment = CharHelper.encodeFolded(plainText, enc, 75 - wordStart.length());
        }
        else {
            final byte[] bytes = enc.encode(plainText);
            CharEncoder encoder;
            // For charset names containing a fixed substring the encoder gets -1 instead of a
            // width; otherwise the width reserves two more characters, so a 12-character prefix
            // gives 61.
            if (StringUtil.containsString(StringUtil.toLowerCurrent(charsetName), StringDecryptor.decrypt(new byte[]{}))) {
                encoder = new CharEncoder(-1);
            }
            else {
                encoder = new CharEncoder(75 - (wordStart.length() + 2));
            }
            encoder.write(bytes, 0, bytes.length);
            // The encoder's buffer holds bytes; only its first getLength bytes are turned back
            // into a string with the default encoding.
            String data = CharEncoding.defaultEncoding().decode(encoder.getBuffer().getBytes(), 0, encoder.getBuffer().getLength());
            // For the same charset names, a fixed string is inserted before the first match of
            // another string, searched with option 4.
            if (StringUtil.containsString(StringUtil.toLowerCurrent(charsetName), StringDecryptor.decrypt(new byte[]{}))) {
                final int s = StringUtil.indexOfStringOption(data, StringDecryptor.decrypt(new byte[]{}), (short)4);
                if (s != -1) {
                    data = StringUtil.insertString(data, s, StringDecryptor.decrypt(new byte[]{}));
                }
            }
            // The five replacements run in this order and each one works on the output of those
            // before it, so reordering them can change the result.
            data = StringUtil.replaceString(data, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
            data = StringUtil.replaceString(data, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
            data = StringUtil.replaceString(data, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
            data = StringUtil.replaceString(data, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
            data = StringUtil.replaceString(data, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
            encodedFragment = data;
        }
        // Each piece from the split becomes a separate encoded word with the same prefix.
        final String[] fragments = StringUtil.splitWithRemoveOption(encodedFragment, new char[] {}, (short)1);
        final TextBuilder result = new TextBuilder();
        for (final String fragment : fragments) {
            // The third format argument is empty only for the first fragment, because the builder
            // is still empty then; later fragments get a fixed separator.
            result.appendFormat(StringDecryptor.decrypt(new byte[]{}), new Object[] { wordStart, fragment, (result.getLength() == 0) ? StringUtil.Empty : StringDecryptor.decrypt(new byte[]{}) });
        }
        return result.toString();
    }
    
    /**
     * Decodes the bytes as UTF-8 and then resolves encoded words. Only when that changed nothing
     * and a charset is given are the raw bytes decoded again: for one fixed charset name they are
     * always decoded with it, switching to another registered encoding if any byte is non-ASCII,
     * and for any other name only non-ASCII data is decoded again. ASCII-only bytes with a
     * non-matching charset keep the UTF-8 result.
     */
    static String decodeBytes(final byte[] data, CharEncoding charsetEncoding) {
        final String text = CharEncoding.utf8().decode(data);
        final String encodedFragments = decodeWords(text);
        if (StringUtil.equals(text, encodedFragments)) {
            if (charsetEncoding != null) {
                if (StringUtil.equals(charsetEncoding.getCharsetName(), StringDecryptor.decrypt(new byte[]{}))) {
                    if (!isAsciiBytes(data)) {
                        charsetEncoding = EncodingRegistry.fromString(StringDecryptor.decrypt(new byte[]{}));
                    }
                    return charsetEncoding.decode(data);
                }
                if (!isAsciiBytes(data)) {
                    return charsetEncoding.decode(data);
                }
            }
        }
        return encodedFragments;
    }
    
    /**
     * Returns "" for null or empty input. After a fixed string is removed, the loop walks the
     * text: value collects the output, pending collects the text of consecutive encoded words
     * sharing a charset and encoding, and charset and encoding hold that run's pair. They are
     * one-element arrays so the anonymous flush handler can change them.
     */
    static String decodeWords(final String encodedFragments) {
        if (StringUtil.isNullOrEmpty(encodedFragments)) {
            return StringUtil.Empty;
        }
        final String data = StringUtil.replaceString(encodedFragments, StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty);
        int i = 0;
        final TextBuilder[] value = { new TextBuilder() };
        TextBuilder[] pending = { new TextBuilder() };
        String[] charset = { null };
        String[] encoding = { null };
        // Decodes the collected fragments of one charset/encoding run and starts a new run
        final EventHandler<Object> flushPendingData = new EventHandler<Object>() {
            @Override
            public void invoke(final Object sender) {
                // Appends the decoded run only when something is pending but always starts a fresh
                // pending builder, so fragments of two runs never mix.
                if (pending[0].getLength() > 0) {
                    final TextBuilder textBuilder = value[0];
                    final TextBuilder textBuilder2 = textBuilder;
                    final String s = charset[0];
                    final String s2 = encoding[0];
                    final TextBuilder[] array = pending;
                    textBuilder2.append(decodeSingleWord(s, s2, array[0].toString()));
                }
                pending[0] = new TextBuilder();
            }
        };
        // On the first pass only, two search strings found back to back (the second at the first
        // plus one) make everything up to the second copy through with a replacement, and i then
        // skips one more character. With matches at 3 and 4, characters 0 to 4 are copied and
        // scanning resumes at 6.
        boolean firstRound = true;
        while (i < data.length()) {
            if (firstRound) {
                firstRound = false;
                final int q1 = StringUtil.indexOfStringFrom(data, StringDecryptor.decrypt(new byte[]{}), 0);
                final int q2 = StringUtil.indexOfStringFrom(data, StringDecryptor.decrypt(new byte[]{}), 0);
                if (q2 == q1 + 1) {
                    i = q2 + 1;
                    value[0].append(StringUtil.replaceString(StringUtil.substring(data, 0, i++), StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{})));
                    continue;
                }
            }
            // When no further word starts, the pending run is flushed and the rest is copied as
            // plain text.
            final int start = StringUtil.indexOfStringFrom(data, StringDecryptor.decrypt(new byte[]{}), i);
            if (start == -1) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, i));
                break;
            }
            // Text between words is kept only if it holds non-whitespace; whitespace alone is
            // dropped, so adjacent words stay in one pending run.
            if (start > 0) {
                final String plainData = StringUtil.substring(data, i, start - i);
                if (!isBlank(plainData)) {
                    flushPendingData.invoke(null);
                    value[0].append(plainData);
                }
            }
            final int wordStart = start;
            // The start marker is two characters long, so the charset name begins two characters
            // after it.
            final int charsetStart = start + 2;
            final int charsetEnd = StringUtil.indexOfCharStartingAt(data, '?', charsetStart);
            // A word with no '?' after the charset, or with an empty charset, is not decoded: the
            // run is flushed, everything from the word's start is copied raw, and scanning stops.
            // The checks below follow the same rule.
            if (charsetEnd == -1) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, wordStart));
                break;
            }
            final String cs = StringUtil.substring(data, charsetStart, charsetEnd - charsetStart);
            if (StringUtil.isNullOrEmpty(cs)) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, wordStart));
                break;
            }
            final int encodingStart = charsetEnd + 1;
            final int encodingEnd = StringUtil.indexOfCharStartingAt(data, '?', encodingStart);
            if (encodingEnd == -1) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, wordStart));
                break;
            }
            final String enc = StringUtil.substring(data, encodingStart, encodingEnd - encodingStart);
            // After lowercasing, the encoding part must equal one of two fixed names; anything
            // else ends decoding with the raw remainder.
            if (StringUtil.isNullOrEmpty(enc) || (!StringDecryptor.decrypt(new byte[]{}).equals(StringUtil.toLowerCurrent(enc)) && !StringDecryptor.decrypt(new byte[]{}).equals(StringUtil.toLowerCurrent(enc)))) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, wordStart));
                break;
            }
            final int textStart = encodingEnd + 1;
            // If another marker appears before the end that was found, the end is searched again
            // only inside the span up to that marker and replaced when found there.
            int end = StringUtil.indexOfStringFrom(data, StringDecryptor.decrypt(new byte[]{}), textStart);
            final int nextStringEnd = StringUtil.indexOfStringFrom(data, StringDecryptor.decrypt(new byte[]{}), textStart);
            if (nextStringEnd > 0 && end > nextStringEnd) {
                final int newEnd = StringUtil.indexOfStringRange(data, StringDecryptor.decrypt(new byte[]{}), textStart, nextStringEnd - textStart);
                if (newEnd > 0) {
                    end = newEnd;
                }
            }
            if (end == -1) {
                flushPendingData.invoke(null);
                value[0].append(StringUtil.substringFrom(data, wordStart));
                break;
            }
            final String word = StringUtil.substring(data, textStart, end - textStart);
            // A change of charset or encoding closes the previous run before this word is handled.
            if (!StringUtil.equals(charset[0], cs) || !StringUtil.equals(encoding[0], enc)) {
                flushPendingData.invoke(null);
            }
            switch (MimeWordCodec.encodingKinds.kindOf(StringUtil.toLowerCurrent(cs))) {
                case 0: {
                    // Within the same run, pending text that already ends in '=' is decoded on its
                    // own before the new fragment is appended.
                    if (StringUtil.equals(charset[0], cs) && StringUtil.equals(encoding[0], enc) && pending[0].getLength() != 0 && pending[0].charAt(pending[0].getLength() - 1) == '=') {
                        flushPendingData.invoke(null);
                    }
                    pending[0].append(word);
                    break;
                }
                default: {
                    // Other kinds decode each word straight into the output.
                    value[0].append(decodeSingleWord(cs, enc, word));
                    break;
                }
            }
            charset[0] = cs;
            encoding[0] = enc;
            // Scanning resumes after the two-character end marker.
            i = end + 2;
        }
        // The last run is flushed before the result is built.
        flushPendingData.invoke(null);
        final String decodedValue = StringUtil.replaceString(value[0].toString(), StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty);
        final String dataWithoutFolding = StringUtil.replaceString(encodedFragments, StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty);
        // When the output, with one fixed string removed, equals the input with another removed,
        // the caller gets the input back untouched; plain "Hello" with no encoded words comes back
        // as given.
        return StringUtil.equals(dataWithoutFolding, decodedValue) ? encodedFragments : decodedValue;
    }
    
    /**
     * Trims the text and splits it on '?'; at least five parts are needed, the first must equal a
     * fixed marker and the fifth must start with one. Part 1 is the charset name: an empty name
     * gives null, otherwise CodePageInfo is tried first and findEncodingByName is the fallback.
     */
    static CharEncoding parseEncodedWord(final String encodedText) {
        if (StringUtil.isNullOrEmpty(encodedText)) {
            return null;
        }
        final String[] data = StringUtil.split(StringUtil.trim(encodedText), '?');
        if (data.length < 5 || !StringDecryptor.decrypt(new byte[]{}).equals(data[0]) || !StringUtil.startsWith(data[4], StringDecryptor.decrypt(new byte[]{}))) {
            return null;
        }
        final String charsetName = data[1];
        if (StringUtil.isNullOrEmpty(charsetName)) {
            return null;
        }
        final CharEncoding[] encodings = { null };
        final boolean b = CodePageInfo.tryGetEncoding(charsetName, encodings);
        final CharEncoding encoding = encodings[0];
        if (b) {
            return encoding;
        }
        return findEncodingByName(charsetName);
    }
    
    static CharEncoding findEncodingByName(final String name) {
        final EncodingEntry[] entries = EncodingRegistry.getEnumValues();
        final String preparedName = StringUtil.trim(name);
        for (EncodingEntry entry : entries) {
            // The first registry entry whose lowercased name occurs inside the lowercased, trimmed
            // input wins, so entry order decides overlaps; for an entry named "abc", the input "
            // ABC-7 " matches it.
            if (StringUtil.containsString(StringUtil.toLowerCurrent(preparedName), StringUtil.toLowerCurrent(entry.getName()))) {
                return entry.getEncoding();
            }
        }
        // With no match the parser's default encoding is returned instead of null.
        return MimeParser.encoding;
    }
    
    /**
     * Null input throws. Any char above U+007F fails, and CR or LF fail unless allowBreaks is
     * true.
     */
    static boolean isPlainText(final String text, final boolean allowBreaks) {
        if (text == null) {
            throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
        }
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) > '\u007f') {
                return false;
            }
            // A soft line break between two encoded parts is skipped
            if (text.charAt(i) == '\r' && i + 2 < text.length() && text.charAt(i + 1) == '\n' && text.charAt(i + 2) == ' ' && (i == 0 || text.charAt(i - 1) == '=') && (i + 3 == text.length() || text.charAt(i + 3) == '=')) {
                // i grows by 3 and the loop adds 1, so CR, LF, the space and the following '=' are
                // all passed over; "a=\r\n =b" is plain even when allowBreaks is false.
                i += 3;
            }
            else if (!allowBreaks && (text.charAt(i) == '\r' || text.charAt(i) == '\n')) {
                return false;
            }
        }
        return true;
    }
    
    static boolean isAsciiBytes(final byte[] data) {
        for (final byte b : data) {
            // Java bytes are signed, so the mask turns values such as -61 into 195 before the
            // comparison; empty data counts as ASCII.
            if ((b & 0xFF) > 127) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * An empty charset or encoding throws. Text that is not plain, even with line breaks allowed,
     * is returned as it stands, without decoding.
     */
    private static String decodeSingleWord(final String charset, final String encoding, final String encodedText) {
        if (StringUtil.isNullOrEmpty(charset)) {
            throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }
        if (StringUtil.isNullOrEmpty(encoding)) {
            throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }
        // Compared with option 5; this flag picks both the replacement applied next and which
        // decoder runs.
        final boolean _base64 = StringUtil.equalsOption(encoding, StringDecryptor.decrypt(new byte[]{}), (short)5);
        if (!isPlainText(encodedText, true)) {
            return encodedText;
        }
        String preparedText;
        if (_base64) {
            preparedText = StringUtil.replaceString(encodedText, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[0]));
        }
        else {
            preparedText = StringUtil.replaceString(encodedText, StringDecryptor.decrypt(new byte[]{}), StringDecryptor.decrypt(new byte[]{}));
        }
        final CharEncoding[] encodings = { null };
        final boolean notFound = !CodePageInfo.tryGetEncoding(charset, encodings);
        CharEncoding chEnc = encodings[0];
        if (notFound) {
            chEnc = findEncodingByName(charset);
        }
        // The prepared text becomes bytes in the default encoding; the chosen decoder works on
        // that array and returns a count, and only that many bytes are decoded with the charset.
        final byte[] bytes = CharEncoding.defaultEncoding().encode(preparedText);
        int byteCount;
        if (_base64) {
            byteCount = new CharHelper().encodeBytes(bytes, 0, bytes.length);
        }
        else {
            byteCount = new CharEncoder().encode(bytes, 0, bytes.length);
        }
        // Empty text gives a fixed string and never reaches the charset decode.
        if (bytes.length == 0 && byteCount == 0) {
            return StringDecryptor.decrypt(new byte[0]);
        }
        return chEnc.decode(bytes, 0, byteCount);
    }
    
    /**
     * Null counts as not blank, and the empty string counts as blank.
     */
    private static boolean isBlank(final String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ++i) {
            if (!CharUtil.isWhiteSpace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
