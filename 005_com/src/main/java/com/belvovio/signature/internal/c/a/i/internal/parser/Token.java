/*
 * Splits a byte stream into tokens one at a time: parenthesised literals, list and dictionary
 * brackets, slash-prefixed map keys, integers, doubles, booleans and runs of whitespace. Each
 * nextToken call reads one character from the ByteReader and picks a branch by it. It then returns
 * a Token holding an int type code matching TokenType and a value. Characters that end keys,
 * numbers and whitespace are only peeked, so the next call starts on them. Errors inside nextToken
 * surface as ParseException2 carrying the reader.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.bundled.graphics.core.internal.text.CharBuffer2;
import com.belvovio.signature.internal.bundled.graphics.core.internal.globalization.Culture;
import com.belvovio.signature.internal.bundled.graphics.core.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.DoubleConverter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.bundled.graphics.core.internal.environment.StringHelper;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * POJO item class that holds token info.
 */
class Token {
    /**
     * Holds a byte array for type 0, a boxed Character for types 1 and 2, a String for types 3 to
     * 6, and a boxed Integer, Double or Boolean for types 7, 8 and 9.
     */
    private Object value;
    /**
     * A TokenType code; the default constructor leaves it 0 with a null value.
     */
    private int type;

    /**
     * Default constructor.
     */
    public Token() {
    }

    /**
     * Creates binary token.
     *
     * @param sb Token bytes.
     */
    public Token(byte[] sb) {
        setType(0); // Binary
        setValue(sb);
    }

    /**
     * Creates token.
     *
     * @param type  Type of token.
     * @param value Token value.
     */
    public Token(int type, Object value) {
        setType(type);
        setValue(value);
    }

    /**
     * Checks if token is scalar type.
     *
     * @return True if scalar data type.
     */
    public boolean isScalar() {
        // Boolean, Binary, Double, Integer
        return getType() == 9 ||
                getType() == 0 ||
                getType() == 8 ||
                getType() == 7;
    }

    /**
     * Gets token value.
     *
     * @return Token value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Sets token value.
     *
     * @param _value Token value.
     */
    public void setValue(Object _value) {
        this.value = _value;
    }

    /**
     * Gets type of token.
     *
     * @return Token type.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets token type.
     *
     * @param _type Token type.
     */
    public void setType(int _type) {
        this.type = _type;
    }

    /**
     * Reads literal bytes up to the closing parenthesis; an escaped parenthesis
     * is kept without its backslash.
     *
     * @param sr Stream from which to read bytes.
     * @return Literal bytes.
     */
    public static byte[] readLiteral(ByteReader sr) {
        MemoryStream ms = new MemoryStream(128);
        boolean passedEscape = false;
        byte prevByte = 0;
        // After the first byte, each byte is held back one step in prevByte, flagged by hasByte.
        // When a ')' arrives, the code can still see whether a backslash came just before it and
        // drop that backslash.
        boolean hasByte = false;
        while (sr.hasRemaining()) {
            byte currByte = sr.readByte();
            // Check exit conditions
            if (TypeHelper.toChar(Byte.valueOf(currByte), 6) == ')') {
                // For the bytes a\)b) the backslash is dropped and the ')' becomes the held byte.
                // Then b pushes that ')' out, and the final ')' ends the literal, giving a)b. Only
                // a backslash right before ')' is removed; any other backslash stays.
                if (hasByte && TypeHelper.toChar(Byte.valueOf(prevByte), 6) == '\\') {
                    hasByte = false;
                    prevByte = 0;
                } else {
                    // Consume byte and return
                    if (hasByte) {
                        // Flushes the last held byte; the closing ')' is consumed but never
                        // written.
                        ms.writeByte(prevByte);
                    }
                    return ms.toArray();
                }

            }

            // Write the byte held from the previous step
            if (hasByte) {
                ms.writeByte(prevByte);
            }
            hasByte = true;
            prevByte = currByte;
        }

        // Reached when the reader runs out before an unescaped ')'.
        throw new ParseException2("Hit end of stream without finding closing parenthesis!");
    }

    /**
     * Reads the next token.
     *
     * @param sr Stream from which to read bytes.
     * @return Next token, or null at end of stream.
     */
    public static Token nextToken(ByteReader sr) {
        if (!sr.hasRemaining()) {
            // An exhausted reader yields null rather than an exception, which marks the end of
            // input.
            return null;
        }

        char ch = (char) sr.readChar();
        try {
            switch (ch) {
                case '(':
                    // The opening '(' was already read above, so readLiteral starts on the first
                    // content byte.
                    return new Token(readLiteral(sr));
                case '[':
                    return new Token(1, TypeHelper.box(Character.valueOf(ch)));
                case ']':
                    return new Token(2, TypeHelper.box(Character.valueOf(ch)));
                case '<':
                case '>':
                    // Dictionaries marked with '<<'...
                    char ch1 = (char) sr.readChar();
                    // Both dictionary markers need two identical characters, so '<' followed by
                    // anything else, such as '<a', throws.
                    if (ch1 != ch) {
                        throw new ParseException2(StringHelper.concat(new Object[]{"Unrecognized token: ",
                                TypeHelper.box(Character.valueOf(ch)),
                                TypeHelper.box(Character.valueOf(ch1))}), sr);
                    } else {
                        if (ch == '<') {
                            return new Token(3, "<<");
                        } else {
                            return new Token(4, ">>");
                        }
                    }
                case '/':
                    // Get KeyName
                    CharBuffer2 mapName = new CharBuffer2(40);
                    while (sr.hasRemaining()) {
                        // Peeks rather than reads so the terminating character stays in the
                        // stream. For example, /Name[ returns the key Name without the slash and
                        // leaves '[' for the next call.
                        char mapname_ch = (char) sr.peekByte();
                        // Check exit conditions
                        if (CharUtil.isWhiteSpace(mapname_ch)
                                || mapname_ch == '\n'
                                || (mapname_ch == '[' || mapname_ch == ']')
                                || (mapname_ch == '<' || mapname_ch == '>')) {
                            return new Token(5, mapName.toString());
                        }

                        mapName.append((char) sr.readChar());
                    }
                default:
                    // Is it a numeric type? (int || double)
                    if (CharUtil.isDigit(ch) || ch == '-' || ch == '.') {

                        CharBuffer2 numberBuilder = new CharBuffer2(40);
                        // The first character is kept in the number, so a leading '-' or '.' stays
                        // part of the text that is parsed.
                        numberBuilder.append((char) ch);
                        while (sr.hasRemaining()) {
                            char num_ch = (char) sr.peekByte();

                            // Check exit conditions
                            if (CharUtil.isWhiteSpace(num_ch)
                                    || num_ch == '\n'
                                    || num_ch == ']'
                                    || num_ch == '>') {
                                // Only the presence of a '.' decides the type, and both parsers
                                // use the invariant culture. For example, -12 followed by a space
                                // yields Integer -12, and 3.5] yields Double 3.5 with ']' left
                                // unread.
                                String s = numberBuilder.toString();
                                if (StringHelper.contains(s, ".")) {
                                    return new Token(8, TypeHelper.box(Double.valueOf(
                                            DoubleConverter.parse(s, 231, Culture.getInvariantCulture()))));
                                } else {
                                    return new Token(7, TypeHelper.box(Integer.valueOf(
                                            NumberFormatter.parse(s, 7, Culture.getInvariantCulture()))));
                                }
                            }

                            if (CharUtil.isDigit(ch) || ch == '-' || ch == '.') {
                                numberBuilder.append((char) sr.readChar());
                            } else {
                                throw new ParseException2(StringHelper.concat(new Object[]{"Unrecognized character in numeric sequence: ",
                                        numberBuilder.toString(),
                                        TypeHelper.box(Character.valueOf(num_ch))}), sr);
                            }
                        }
                    }

                    if (ch == 't'
                            || ch == 'T'
                            || ch == 'f'
                            || ch == 'F') {
                        // Reads three more characters to form a four-letter word. "true" needs
                        // nothing more, while "fals" also needs a fifth character, e or E, which
                        // is peeked and then consumed.
                        String boolString = StringHelper.concat(
                                TypeHelper.box(Character.valueOf(ch)),
                                CharUtil.toString((char) sr.readChar()),
                                CharUtil.toString((char) sr.readChar()),
                                CharUtil.toString((char) sr.readChar()));
                        char b_ch = (char) sr.peekByte();
                        if (StringHelper.equals(boolString, "true", (short) 5)) {
                            return new Token(9, TypeHelper.box(Boolean.valueOf(true)));
                        } else if (StringHelper.equals(boolString, "fals", (short) 5) && (b_ch == 'e' || b_ch == 'E')) {
                            sr.readChar();
                            return new Token(9, TypeHelper.box(Boolean.valueOf(false)));
                        } else {
                            throw new ParseException2(StringHelper.concat(new Object[]{"Unrecognized boolean value: ", boolString,
                                    TypeHelper.box(Character.valueOf(b_ch))}), sr);
                        }
                    }

                    if (CharUtil.isWhiteSpace(ch) || ch == '\n') {
                        // A run of spaces, tabs and newlines is collected into one Whitespace
                        // token, so two whitespace tokens never come back to back.
                        CharBuffer2 whitespace = new CharBuffer2(40);
                        whitespace.append(ch);
                        while (sr.hasRemaining()) {
                            char ws_ch = (char) sr.peekByte();

                            // Check exit conditions
                            if (!(CharUtil.isWhiteSpace(ws_ch) || ws_ch == '\n')) {
                                break;
                            }

                            whitespace.append((char) sr.readChar());
                        }

                        return new Token(6, whitespace.toString());
                    }

                    throw new ParseException2(StringHelper.concat(new Object[]{"Unrecognized token: ",
                            TypeHelper.box(Character.valueOf(ch))}), sr);
            }
        } catch (ParseException2 ex) {
            // Caught before the general handler below so parse errors raised above pass through
            // unchanged instead of being wrapped a second time.
            throw ex;
        } catch (RuntimeException ex) {
            // Any other RuntimeException raised while recognizing the token is wrapped with the
            // first character and the reader, and the original exception is kept as the cause.
            throw new ParseException2(StringHelper.concat(new Object[]{"Error occured when recognizing token",
                    TypeHelper.box(Character.valueOf(ch))}), sr, ex);
        }
    }

    @Override
    public String toString() {
        // Output has the form (TypeName):value, for example (Integer):42 for type 7 holding 42.
        // Integers and doubles are formatted with the invariant culture, and other values are
        // concatenated as they are.
        if (TypeHelper.is(getValue(), Integer.class)) {
            return StringHelper.concat(new String[]{
                    "(",
                    EnumBase.getName(TokenType.class, getType()),
                    "):",
                    NumberFormatter.toString(
                            TypeHelper.unbox(getValue(), int.class).intValue(),
                            Culture.getInvariantCulture())});
        } else if (TypeHelper.is(getValue(), Double.class)) {
            return StringHelper.concat(new String[]{
                    "(",
                    EnumBase.getName(TokenType.class, getType()),
                    "):",
                    DoubleConverter.toString(
                            TypeHelper.unbox(getValue(), double.class).doubleValue(),
                            Culture.getInvariantCulture())});
        } else {
            // Default to system tostring.
            return StringHelper.concat(new Object[]{"(",
                    EnumBase.getName(TokenType.class, getType()),
                    "):",
                    getValue()});
        }
    }
}
