/*
 * Parses mail address header text into display names and addresses, and encodes display names,
 * local parts and domain literals back into header form. Every reader takes the input plus a
 * one-element int array `pos` that it advances in place, so readers can be chained and the caller
 * sees how far each one got. `parseAddressInfo` and `parseAddressPair` call `parseMailbox`, which
 * skips whitespace and comments with `skipCfws`, reads a phrase, then branches on the next
 * character to the angle-address, domain, dotted-word or quoted-string readers. Many readers take
 * an optional `TextBuilder`: given one, they append to it and return null; otherwise they return a
 * new string. The `exceptions` flag chooses between strict parsing, which throws
 * `InvalidFormatException`, and lenient parsing, which returns partial results.
 */
package com.aspose.email;

import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.encoding.TextBuilder;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.text2.CharUtil;
import com.aspose.email.internal.text2.StringUtil;

/**
 * Holds only static helpers and static tables and has no instance state, so each result depends
 * only on the arguments and the shared `pos` cursor.
 */
class MailAddressParser
{
    /**
     * Bit mask per character code read by the classifiers below: 0x01 marks atom characters, 0x04
     * quoted-text characters, 0x10 domain-literal characters and 0x40 word characters.
     * `isAtomChar` treats codes at or beyond the table length as atom characters, while
     * `isTextChar`, `isDomainChar` and `isWordChar` index it directly.
     */
    private static final byte[] charFlags = new byte[]{};

    private static final String[] indexedStrings = new String[]{null, 
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt
                    (new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{})};

    private static final String[] plainStrings = new String[]{
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{})};

    /**
     * Comma and semicolon end one address in a list; `readDomainPart` and `parseMailbox` stop on
     * them.
     */
    static boolean isSeparator(char ch)
    {
        switch (ch)
        {
            case ',':
            case ';':
                return true;
        }

        return false;
    }

    /**
     * Moves the cursor by one only when it sits on a separator and reports whether it did; at end
     * of input it returns false without moving. For "a,b" with pos 1 the result is true and pos
     * becomes 2.
     */
    static boolean consumeSeparator(String input, int[] pos)
    {
        if ((pos[0] < input.length()))
        {
            switch (input.charAt(pos[0]))
            {
                case ',':
                case ';':
                    pos[0]++;
                    return true;
            }
        }

        return false;
    }

    /**
     * Strict form of `skipCfwsChecked`, in which a non-ASCII character is accepted only if it is a
     * valid multi-byte UTF-8 character.
     */
    static boolean skipCfws(String input, int[] pos)
    {
        return skipCfwsChecked(input, pos, true);
    }

    /**
     * Skips whitespace and parenthesized comments, tracking nesting depth. It returns true with
     * pos on the first significant character outside any comment, or false when the input runs
     * out. For "  (x (y)) a", depth goes 1, 2, 1, 0, and the call returns true with pos on 'a'.
     */
    static boolean skipCfwsChecked(String input, int[] pos, boolean checked) {
        int depth = 0;

        while ((pos[0] < input.length())) {
            char ch = input.charAt(pos[0]);

            // This check runs on every character, including characters inside comments, so a bad
            // character anywhere in the skipped span aborts the whole header.
            if (ch > '\u007F') {
                // non-ASCII chars are only accepted when checked and valid UTF-8
                if (!checked) {
                    throw new InvalidFormatException(
                            "An invalid character was found in the mail header.");
                }

                if (!isValidUtf8Char(ch)) {
                    throw new InvalidFormatException(
                            "An invalid character was found in the mail header.");
                }
            }

            // Inside a comment, a backslash escape is jumped over without looking at the escaped
            // character, so an escaped parenthesis never changes depth.
            if ((ch == '\\') && (depth > 0)) {
                pos[0] += 2;
            } else {
                switch (ch) {
                    case '(':
                        depth++;
                        break;
                    case ')':
                        depth--;
                        break;
                    default:
                        // Only space, tab, CR and LF count as whitespace; any other character at
                        // depth zero ends the skip.
                        if ((ch != ' ') && (ch != '\t') && (ch != '\n') && (ch != '\r') && (depth == 0))
                            return true;
                        break;
                }
            }

            pos[0]++;
        }

        return false;
    }

    /**
     * Reads a quoted string starting at pos and appends the raw text to `sb`. The finally block
     * then strips the outer quotes. In strict mode it first looks for a regex match from pos; if
     * one is found, the closing quote is the nearest double quote before the match. Otherwise the
     * end bound comes from the last double quote before a marker string, or before the end of the
     * input.
     */
    static void readQuotedString(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        int wstart = pos[0];

        try
        {
            if (exceptions)
            {
                // The match position serves only as an upper bound. For `"ab" <x>` with the match
                // at index 5, the backward walk checks 5, 4 and 3, finds the quote at 3, and
                // appends `"ab"` with pos left at 4.
                Regex qre = new Regex(StringDecryptor.decrypt(new byte[]{}), 70);

                Match fm = qre.match(input, pos[0]);
                if (fm.isSuccess())
                {
                    // The walk stops above pos, so the opening quote at pos itself is never taken
                    // as the closing one.
                    for (int i = fm.getIndex(); (i > pos[0]); i--)
                    {
                        if ((input.charAt(i) == '\"'))
                        {
                            pos[0] = i;
                            sb.appendRange(input, wstart, (++pos[0]) - wstart);
                            return;
                        }
                    }
                }
            }

            // When the marker string is absent, the search starts at the last character. The loop
            // below then backs up to the last double quote after pos and sets `endIndex` one past
            // it. If there is no such quote, `endIndex` ends at pos and the body loop does not
            // run.
            int endIndex = StringUtil.lastIndexOfStringOption(input, StringDecryptor.decrypt(new byte[]{}), (short) 2);
            if (endIndex < 0)
                endIndex = input.length() - 1;
            for (; (endIndex > pos[0]); endIndex--)
            {
                if ((input.charAt(endIndex) == '"'))
                {
                    endIndex++;
                    break;
                }
            }

            // The opening quote is appended on its own and skipped, so the body scan below starts
            // inside the string.
            if ((input.charAt(pos[0]) == '\"'))
                sb.appendRange(input, wstart, (++pos[0]) - wstart);

            wstart = pos[0];

            do
            {
                while ((pos[0] < endIndex))
                {
                    // The pos > 0 test keeps the look-behind in range; a quote preceded by a
                    // backslash is escaped and does not end the string.
                    if (((pos[0] > 0) && (input.charAt(pos[0]) == '\"') && (input.charAt(pos[0] - 1) != '\\')))
                    {
                        sb.appendRange(input, wstart, (++pos[0]) - wstart);
                        return;
                    }

                    // A folded line break is jumped over as a unit of four characters (this skip
                    // plus the increment below), so its CR and LF are never examined as content.
                    if (isFoldedCrLfAt(input, pos[0]))
                    {
                        pos[0] += 3;
                    }

                    pos[0]++;
                }

                // Reaching the end bound without a closing quote is an error in strict mode. In
                // lenient mode, the text scanned so far is kept.
                if (exceptions)
                {
                    throw new InvalidFormatException("The mail header is malformed.");
                }

                sb.appendRange(input, wstart, (pos[0] - wstart));
            }
            while (false);
        }
        finally
        {
            // The finally block runs on every exit, including a throw, and works on the whole
            // builder. Any text the caller put in `sb` earlier is therefore also subject to the
            // marker removal and to the removal of the leading quote at position zero.
            sb.replaceAll(StringDecryptor.decrypt(new byte[]{}), "");
            if (sb.getLength() > 1 && sb.charAt(0) == '\"')
            {
                sb.remove(0, 1);
            }
            // Remove Trailing double quote
            if (sb.getLength() > 1 && sb.charAt(sb.getLength() - 1) == '\"')
            {
                sb.remove(sb.getLength() - 1, 1);
            }

            sb.replaceAll("", StringDecryptor.decrypt(new byte[]{}));
        }
    }

    /**
     * Reads a word that may contain spaces, up to the character before a '<' or up to the last
     * character. A backslash is dropped and the character after it is kept literally. For "John
     * Doe <j@x>" from 0, the scan stops at index 8 because index 9 is '<'. The space at 8 is
     * dropped, "John Doe" is produced, and pos is left on '<'.
     */
    static String readWord(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        int wstart = pos[0];
        TextBuilder textBuilder = new TextBuilder();
        textBuilder = (sb == null) ? textBuilder : sb;

        while (pos[0] < input.length())
        {
            if ((input.charAt(pos[0]) == '\\'))
            {
                textBuilder.appendRange(input, wstart, pos[0] - wstart);
                // The text before the backslash is flushed and the next segment starts after it.
                // The shared increment below then steps over the escaped character, so it can
                // never act as a terminator.
                wstart = ++pos[0];
            }

            else if (isFoldedCrLfAt(input, pos[0]))
            {
                pos[0] += 3;
            }

            else if (((input.length() == (pos[0] + 1)) ||
                    (input.charAt(pos[0] + 1) == '<')))
            {
                // A space right before the '<' is left out of the word; any other final character
                // is kept.
                if (input.charAt(pos[0]) != ' ')
                {
                    textBuilder.appendRange(input, wstart, (pos[0] + 1) - wstart);
                }

                else
                {
                    textBuilder.appendRange(input, wstart, pos[0] - wstart);
                }

                pos[0]++;
                return (sb != null) ? null : textBuilder.toString();
            }

            pos[0]++;
        }

        // Reached only when a trailing backslash or a fold skip carries the cursor past the last
        // character without meeting the end test.
        throw new InvalidFormatException("The mail header is malformed.");
    }

    /**
     * Reads a phrase, which is a sequence of atoms joined by single spaces; a quoted string is
     * read only as the first token. Reading stops at the first character that is neither. In
     * strict mode, consuming nothing is an error. The return value is the whole builder, including
     * any text the caller put there first.
     */
    static String readPhrase(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        TextBuilder textBuilder = new TextBuilder();
        textBuilder = (sb == null) ? textBuilder : sb;
        int count = 0;
        // Leading whitespace and comments are skipped before `startpos` is recorded, so the
        // quoted-string test compares against the first significant character.
        skipCfws(input, pos);
        int startpos = pos[0];

        while (skipCfws(input, pos))
        {
            if (((startpos == pos[0]) && (input.charAt(pos[0]) == '\"')))
            {
                readQuotedString(input, pos, textBuilder, exceptions);
            }

            else if (isAtomChar((int) input.charAt(pos[0])))
            {
                if ((count++) != 0)
                {
                    textBuilder.appendChar(' ');
                }

                // The lookahead window ends at the next comma, so a '<' belonging to a later
                // address in the list does not switch this one to `readWord`. When a '<' is in
                // range, `readWord` takes a multi-word display name in one step.
                int comma = StringUtil.indexOfCharStartingAt(input, ',', pos[0]);
                int len = (comma == -1) ? ((input.length() - (pos[0] + 1))) : (comma - pos[0]);

                // We need to check for an entire word because it can have	
                // spaces etc. e.g. "Firstname Lastname" <user@host.example>
                if ((StringUtil.indexOfCharRange(input, '<', pos[0], len) != -1) || isInCommentRange(input, pos[0]))
                    readWord(input, pos, textBuilder, exceptions);
                else
                    readToken(input, pos, textBuilder, exceptions);

            }

            else
            {
                // Any other character, such as '@', '.' or '<', ends the phrase and is left under
                // the cursor for `parseMailbox` to dispatch on.
                break;
            }
        }

        // An unmoved cursor means no word was read. Only strict mode reports this; lenient mode
        // returns the builder as it is.
        if ((startpos == pos[0]))
        {
            if (exceptions)
                throw new InvalidFormatException("An invalid character was found in the mail header.");
        }

        return textBuilder.toString();
    }

    /**
     * Reports whether pos lies at or after the first occurrence of one marker string and at or
     * before the first occurrence of another. Without the closing marker, the result is false.
     */
    private static boolean isInCommentRange(String input, int pos)
    {
        if (pos < StringUtil.indexOfStringOption(input, StringDecryptor.decrypt(new byte[]{}), (short) 4))
            return false;

        int commentEndPos = StringUtil.indexOfStringOption(input, StringDecryptor.decrypt(new byte[]{}), (short) 4);

        if ((commentEndPos < 0) || (pos > commentEndPos))
            return false;

        return true;
    }

    /**
     * Reads a run of atom characters from pos and leaves pos on the first character that is not
     * one. A non-ASCII character must pass `isValidUtf8Char`. For "abc def" from 0, the result is
     * "abc" with pos at 3. An empty run is allowed only when it stops on a space.
     */
    static String readToken(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        int wstart = pos[0];

        while (pos[0] < input.length())
        {
            if (input.charAt(pos[0]) > '\u0080' && !isValidUtf8Char(input.charAt(pos[0])))
            {
                throw new InvalidFormatException("An invalid character was found in the mail header.");
            }

            if (isAtomChar((int) input.charAt(pos[0])))
            {
                pos[0]++;
            }

            else
            {
                if ((pos[0] == wstart) && !(input.charAt(pos[0]) == ' '))
                {
                    throw new InvalidFormatException("An invalid character was found in the mail header.");
                }

                String substr = StringUtil.substring(input, wstart, pos[0] - wstart);

                if (sb == null)
                {
                    return substr;
                }

                sb.append(substr);
                return null;
            }
        }

        // At end of input, an empty run means pos was already at the end, which is always an error
        // here.
        if ((pos[0] == wstart))
        {
            throw new InvalidFormatException("An invalid character was found in the mail header.");
        }

        // A token that starts at zero and runs to the end is the whole input, so the substring
        // step is skipped.
        String token = (wstart == 0) ? input : StringUtil.substringFrom(input, wstart);

        if (sb == null)
        {
            return token;
        }

        sb.append(token);
        return null;
    }

    /**
     * Copies characters into `sb` until one in `chars` appears, or until the input ends. The stop
     * character is left under the cursor, not consumed. The result is the builder's full text.
     */
    static String readUntil(String input, int[] pos, TextBuilder sb, char[] chars)
    {
        while ((pos[0] < input.length()))
        {
            char c = input.charAt(pos[0]);

            for (char c0 : chars)
            {
                if ((c == c0))
                    return sb.toString();
            }

            sb.appendChar(c);
            pos[0]++;
        }

        return sb.toString();
    }

    /**
     * Reads atoms separated by dots, copying the dots. A leading dot is accepted because the first
     * token is skipped when pos starts on '.'. In lenient mode, runs of dots are copied as they
     * are, so "a..b" yields "a..b".
     */
    static String readDottedWords(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        boolean isNull = true;

        // `isNull` ends up true exactly when the caller supplied a builder, which selects the null
        // return at the end.
        if ((sb == null))
        {
            isNull = false;
            sb = new TextBuilder();
        }


        if (!(input.charAt(pos[0]) == '.'))
        {
            readToken(input, pos, sb, exceptions);
        }

        while (pos[0] < input.length() && ((input.charAt(pos[0]) == '.')))
        {
            sb.appendChar(input.charAt(pos[0]++));

            if (!exceptions)
                while (pos[0] < input.length() && (input.charAt(pos[0]) == '.'))
                    sb.appendChar(input.charAt(pos[0]++));


            readToken(input, pos, sb, exceptions);
        }

        return isNull ? null : sb.toString();
    }

    static String readDomainLiteral(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        int wstart = ++pos[0];
        TextBuilder textBuilder = new TextBuilder();
        textBuilder = (sb == null) ? textBuilder : sb;

        while (pos[0] < input.length())
        {
            // After a backslash, the loop's increment steps over the escaped character, so that
            // character skips the domain-character check below.
            if ((input.charAt(pos[0]) == '\\'))
            {
                textBuilder.appendRange(input, wstart, pos[0] - wstart);
                wstart = ++pos[0];
            }

            else if ((input.charAt(pos[0]) == ']'))
            {
                textBuilder.appendRange(input, wstart, pos[0] - wstart);
                pos[0]++;
                return (sb != null) ? null : textBuilder.toString();
            }

            else if (input.charAt(pos[0]) > '\u0080' || !isDomainChar(input.charAt(pos[0])))
            {
                // Non-ASCII and non-domain characters are rejected here rather than escaped,
                // unlike in the encoding direction.
                throw new InvalidFormatException("An invalid character was found in the mail header.");
            }

            pos[0]++;
        }

        throw new InvalidFormatException("The mail header is malformed.");
    }

    /**
     * Reads the address between angle brackets. Callers usually advance pos past '<' first. The
     * local part is read, then in strict mode an '@' is required, then the domain is read up to
     * '>' and the closing '>' is checked. The returned string is the builder's full text, so the
     * local part and '@' are included.
     */
    static String readAngleAddress(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        if (pos[0] >= input.length())
        {
            if (!exceptions)
                return StringUtil.Empty;

            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
        }

        // `startPos` marks where the raw address text begins, for the lenient recovery in the
        // catch block.
        int startPos = (int)((input.charAt(pos[0]) == '<') ? (pos[0] + 1) : pos[0]);



        try
        {
            skipCfws(input, pos);

            if ((input.charAt(pos[0]) == '\"'))
                readQuotedString(input, pos, sb, exceptions);
            else
            {
                if (input.charAt(pos[0]) == '<')
                    pos[0]++;

                readUntil(input, pos, sb, new char[] {});
            }

            skipCfws(input, pos);

            if ((exceptions && ((pos[0] >= input.length()) || (input.charAt(pos[0]) != '@'))))
                throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");

            pos[0]++;

            skipCfws(input, pos);

            // Passing true makes `readDomainPart` copy everything up to '>' rather than stopping
            // at a list separator.
            String domain = readDomainPart(input, pos, sb, exceptions, true);

            // The closing character is consumed even when it is not '>'. Only strict mode treats a
            // missing '>' as an error.
            if (!skipCfws(input, pos) || !((input.charAt(pos[0]++) == '>')))
            {
                if (exceptions)
                    throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");

            }

            return domain;
        }
        catch (RuntimeException e)
        {
            if (exceptions)
                throw e;

            // Lenient recovery jumps past the next '>' and returns the raw text between `startPos`
            // and that '>'. For "<ab@c>", `startPos` is 1, the '>' is at 5, pos becomes 6, and the
            // result is "ab@c".
            pos[0] = StringUtil.indexOfCharStartingAt(input, '>', startPos) + 1;

            if (pos[0] < startPos)
                pos[0] = input.length();

            return StringUtil.substring(input, startPos, pos[0] - startPos - 1);
        }
    }

    /**
     * Domain reader for addresses outside angle brackets: trailing text is copied up to a list
     * separator.
     */
    static String readDomain(String input, int[] pos, TextBuilder sb, boolean exceptions)
    {
        return readDomainPart(input, pos, sb, exceptions, false);
    }

    static String readDomainPart(String input, int[] pos, TextBuilder sb, boolean exceptions, boolean angleAddress)
    {
        // With nothing left, lenient mode returns the builder without adding '@'; strict mode
        // throws.
        if (pos[0] >= input.length())
        {
            if (!exceptions)
                return sb.toString();

            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
        }

        sb.appendChar('@');
        skipCfws(input, pos);

        if (input.length() == pos[0])
        {
            return sb.toString();
        }


        if ((input.charAt(pos[0]) == '['))
        {
            readDomainLiteral(input, pos, sb, exceptions);
        }

        else
        {
            readDottedWords(input, pos, sb, exceptions);
        }

        if (angleAddress)
        {
            while ((pos[0] < input.length()) && !(input.charAt(pos[0]) == '>'))
            {
                sb.appendChar(input.charAt(pos[0]));
                pos[0]++;
            }
        }

        else
        {
            while ((pos[0] < input.length()) && !isSeparator(input.charAt(pos[0])))
            {
                sb.appendChar(input.charAt(pos[0]));
                pos[0]++;
            }
        }

        return sb.toString();
    }

    /**
     * Strict parse of one mailbox. The address is returned and the display name is passed back
     * through `name[0]`.
     */
    static String parseAddressPair(String input, int[] pos, String[] name)
    {
        TextBuilder displayName = new TextBuilder();
        TextBuilder address = new TextBuilder();
        parseMailbox(input, pos, displayName, address, true);
        name[0] = displayName.toString();
        return address.toString();
    }

    /**
     * Parses one mailbox into a display name and an address. It returns false for lenient failures
     * and for group syntax, and true otherwise. The phrase collected in `str` becomes either the
     * display name (when followed by '<') or the local part (when followed by '@' or '.'). In that
     * second case, `readDomain` appends to the same builder, so the address is the full
     * "local@domain" text.
     */
    static boolean parseMailbox(String input, int[] pos, TextBuilder displayName, TextBuilder address, boolean exceptions)
    {
        TextBuilder str = new TextBuilder();
        skipCfws(input, pos);

        if (pos[0] >= input.length())
        {
            if (!exceptions)
                return false;

            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
        }

        // An address that starts directly with '<' has no display name.
        if ((input.charAt(pos[0]) == '<'))
        {
            pos[0]++;
            address.append(readAngleAddress(input, pos, str, exceptions));
            return true;
        }



        readPhrase(input, pos, str, exceptions);

        if (pos[0] >= input.length())
        {
            if (exceptions)
            {
                throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
            }

            else
            {
                displayName.append(str.toString());
                return true;
            }
        }

        // The character that stopped the phrase decides its role.
        switch (input.charAt(pos[0]))
        {
            // A dot means the phrase was the start of a dotted local part such as first.last. The
            // remaining words are read into the same builder before '@' or '<' decides.
            case '.':
                readDottedWords(input, pos, str, exceptions);
                skipCfws(input, pos);

                if (pos[0] >= input.length())
                {
                    if (!exceptions)
                        return false;

                    throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
                }

                switch (input.charAt(pos[0]))
                {
                    case '@':
                        pos[0]++;
                        address.append(readDomain(input, pos, str, exceptions));
                        break;

                    case '<':
                        // The text gathered so far becomes the display name, and a fresh builder
                        // collects the address.
                        displayName.append(StringUtil.trimChars(str.toString(), new char []{}));
                        str = new TextBuilder();
                        pos[0]++;
                        address.append(readAngleAddress(input, pos, str, exceptions));
                        break;

                    default:
                        if (exceptions)
                            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");

                        displayName.append(StringUtil.trimChars(str.toString(), new char []{}));
                        break;
                }

                break;

            // Group syntax is rejected in strict mode. In lenient mode, the colon is consumed and
            // false is returned, so the caller can go on with the group's members.
            case ':':
                if (exceptions)
                {
                    throw new InvalidFormatException("The specified e-mail address is currently not supported.");
                }

                pos[0]++;
                // throw away group mail address
                return false;

            case '<': //begins a new address
                displayName.append(StringUtil.trimChars(str.toString(), new char []{}));
                str = new TextBuilder();
                pos[0]++;
                address.append(readAngleAddress(input, pos, str, exceptions));
                break;

            case '@':
                pos[0]++;
                address.append(readDomain(input, pos, str, exceptions));
                break;

            // A quote here did not open the phrase, because `readPhrase` consumes a leading quote
            // itself. The quote is skipped, and what follows is read as an angle address or as
            // further phrase text.
            case '\"':
                pos[0]++;

                if (pos[0] >= input.length())
                {
                    if (!exceptions)
                        return false;

                    throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
                }

                skipCfws(input, pos);

                if (pos[0] >= input.length())
                {
                    if (!exceptions)
                        return false;

                    throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
                }


                if ((pos[0] < input.length()) && (input.charAt(pos[0]) == '<'))
                {
                    pos[0]++;
                    address.append(readAngleAddress(input, pos, str, exceptions));
                }

                else
                {
                    readPhrase(input, pos, str, exceptions);

                    if (pos[0] >= input.length())
                    {
                        if (exceptions)
                        {
                            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
                        }

                        else
                        {
                            displayName.append(str.toString());
                            return true;
                        }
                    }

                    switch (input.charAt(pos[0]))
                    {
                        case '@':
                            pos[0]++;
                            address.append(readDomain(input, pos, str, exceptions));
                            break;
                    }
                }
                break;

            // In lenient mode, one character is skipped when nothing was read, so a caller looping
            // over a list always makes progress instead of stalling on the same character.
            default:
                if (exceptions)
                {
                    throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
                }

                else
                {
                    if (str.getLength() == 0)
                        pos[0]++;

                    displayName.append(StringUtil.trimChars(str.toString(), new char []{}));
                }

                break;
        }

        // End of input, or only whitespace and comments left, completes the mailbox.
        if (pos[0] >= input.length())
            return true;

        if (!skipCfws(input, pos))
            return true;

        if ((input.charAt(pos[0]) == '<'))
        {
            //begins a new address
            displayName.append(StringUtil.trimChars(str.toString(), new char []{}));
            // Strict mode is passed here regardless of `exceptions`, so a malformed trailing angle
            // address throws even during lenient parsing.
            pos[0]++;
            address.append(readAngleAddress(input, pos, new TextBuilder(), true));
        }


        else if ((pos[0] < input.length()) && !isSeparator(input.charAt(pos[0])))
        {
            // Anything after the mailbox other than a separator is rejected. A separator is left
            // under the cursor for the caller to consume.
            if (!exceptions)
                return false;

            throw new InvalidFormatException("The specified string is not in the form required for an e-mail address.");
        }

        return true;
    }

    /**
     * Builds a `MailAddress` from the parsed address and display name. It also records the trimmed
     * raw text consumed for this entry through `setGroup`.
     */
    static MailAddress parseAddressInfo(String input, int[] pos, boolean exceptions)
    {
        int start = pos[0];
        TextBuilder displayName = new TextBuilder();
        TextBuilder address = new TextBuilder();
        parseMailbox(input, pos, displayName, address, exceptions);
        MailAddress addr = new MailAddress(address.toString(), displayName.toString(), 0L);

        // Readers can push the cursor past the input length; in that case no raw text is recorded.
        if (pos[0] <= input.length())
        {
            addr.setGroup(StringUtil.trim(StringUtil.substring(input, start, pos[0] - start)));
        }

        return addr;
    }

    /**
     * Returns or appends the display name, wrapped in double quotes when any character is not a
     * plain word character, with space also forcing quoting. Inside the quotes, a backslash
     * precedes each character that fails `isTextChar`. When `str0` is given, the result is
     * appended to it and null is returned.
     */
    static String quoteIfNeeded(String displayName, TextBuilder str0) {
        int wstart = 0;
        boolean needsQuoting = false;
        int i = 0;

        for (i = 0; i < displayName.length(); i++) {
            // The first scan rejects any non-ASCII character met before the first character that
            // forces quoting; characters after that point are checked for UTF-8 validity by the
            // quoting loop instead.
            if (displayName.charAt(i) > '\u0080')
                throw new InvalidFormatException("An invalid character was found in the mail header.");

            if (isWordChar(displayName.charAt(i)) && displayName.charAt(i) != ' ')
                continue;

            needsQuoting = true;
            break;
        }

        if (needsQuoting) {
            TextBuilder sb = new TextBuilder();
            sb = (str0 == null) ? sb : str0;
            sb.appendChar('\"');

            // The loop resumes at the character that forced quoting, but `wstart` is still zero,
            // so the prefix already scanned is copied too.
            for (; i < displayName.length(); i++) {
                if (displayName.charAt(i) > '\u0080' &&
                        (!isValidUtf8Char(displayName.charAt(i)))) {
                    throw new InvalidFormatException(
                            "An invalid character was found in the mail header.");
                }

                if (!isTextChar((int) displayName.charAt(i))) {
                    // A folded line break is left in the copied text without escaping, and the
                    // loop steps past all four of its characters.
                    if (isFoldedCrLfAt(displayName, i)) {
                        i += 3;
                        continue;
                    }

                    // The text before the character is flushed and a backslash is added. `wstart`
                    // then points at the character, so it follows the backslash in the next flush.
                    sb.appendRange(displayName, wstart, i - wstart);
                    sb.appendChar('\\');
                    wstart = i;
                }
            }

            sb.appendRange(displayName, wstart, i - wstart);
            sb.appendChar('\"');
            return (str0 != null) ? null : sb.toString();
        }

        // An empty name produces a fixed replacement string instead of the empty text.
        if (displayName.length() == 0)
        {
            if ((str0 == null))
                return StringDecryptor.decrypt(new byte[]{});

            str0.append(StringDecryptor.decrypt(new byte[]{}));
        }

        if (str0 == null)
            return displayName;

        // A non-empty name that needs no quoting is appended through a format pattern rather than
        // as it is.
        str0.append((!StringUtil.equals(displayName, StringUtil.Empty)) ?
                StringUtil.format(StringDecryptor.decrypt(new byte[]{}), new Object[]{displayName}) :
                displayName);
        return null;
    }

    /**
     * Detects a folded line break written as CR, LF and space, where the CR is at the start or
     * follows '=', and the character after the space is '='. For "=\r\n =", the call with index 1
     * returns true.
     */
    private static boolean isFoldedCrLfAt(String s, int i) {
        return (
                ((s.charAt(i) == '\r') && (i + 2) < s.length() &&
                        (s.charAt(i + 1) == '\n') && (s.charAt(i + 2) == ' ') && ((i == 0) || (
                        s.charAt(i - 1) == '=')) && ((i == s.length() - 1) || (
                        s.charAt(i + 3) ==
                                '='))));
    }

    /**
     * Writes a local part unchanged when every character is a dot or a non-space atom character.
     * Otherwise the whole value is wrapped in double quotes, without escaping. "john doe" becomes
     * "\"john doe\"" because the space always forces quoting.
     */
    static void encodeLocalPart(String localPart, TextBuilder sb)
    {
        int wstart = 0;
        boolean needsQuoting = false;
        int i = 0;

        for (i = 0; i < localPart.length(); i++)
        {
            if (localPart.charAt(i) > '\u0080' &&
                    (!isValidUtf8Char(localPart.charAt(i))))
            {
                throw new InvalidFormatException("An invalid character was found in the mail header.");
            }

            if ((localPart.charAt(i) == '.') || isAtomChar((int) localPart.charAt(i)) && localPart.charAt(i) != ' ')
                continue;

            needsQuoting = true;
            break;
        }

        // In the quoted form, any character above 0x80 from the quoting point on is rejected, even
        // if it is valid UTF-8.
        if (needsQuoting)
        {
            sb.appendChar('"');

            for (; i < localPart.length(); i++)
            {
                if (localPart.charAt(i) > '\u0080')
                {
                    throw new InvalidFormatException("An invalid character was found in the mail header.");
                }
            }

            sb.appendRange(localPart, wstart, i - wstart);
            sb.appendChar('"');
        }

        else
        {
            sb.append(localPart);
        }
    }

    /**
     * Writes a domain unchanged when it has only dots and atom characters. Otherwise it is wrapped
     * in square brackets, with a backslash before each character that is not a domain character.
     */
    static void encodeDomainLiteral(String domainLiteral, TextBuilder sb)
    {
        int wstart = 0;
        boolean needsQuoting = false;
        int i = 0;

        for (i = 0; i < domainLiteral.length(); i++)
        {
            if (domainLiteral.charAt(i) > '\u0080' &&
                    (!isValidUtf8Char(domainLiteral.charAt(i))))
            {
                throw new InvalidFormatException("An invalid character was found in the mail header.");
            }

            if ((domainLiteral.charAt(i) == '.') || (isAtomChar((int) domainLiteral.charAt(i))))
                continue;

            needsQuoting = true;
            break;
        }

        if (needsQuoting)
        {
            sb.appendChar('[');

            for (; i < domainLiteral.length(); i++)
            {
                if (domainLiteral.charAt(i) > '\u0080')
                {
                    throw new InvalidFormatException("An invalid character was found in the mail header.");
                }

                // As in `quoteIfNeeded`, `wstart` moves to the offending character, so it is
                // copied right after its backslash.
                if (!isDomainChar(domainLiteral.charAt(i)))
                {
                    sb.appendRange(domainLiteral, wstart, i - wstart);
                    sb.appendChar('\\');
                    wstart = i;
                }
            }

            sb.appendRange(domainLiteral, wstart, i - wstart);
            sb.appendChar(']');
        }
        else
        {
            sb.append(domainLiteral);
        }
    }

    /**
     * Accepts a character only if it is not a control character and its UTF-8 encoding is a
     * well-formed multi-byte sequence. ASCII characters therefore return false. For example, 'é'
     * (U+00E9) encodes as C3 A9, which passes the two-byte test.
     */
    static boolean isValidUtf8Char(char ch) {
        // Don't allow control character in mail header
        if (CharUtil.isControl(ch))
            return false;

        byte[] bytes = Encoding.getUTF8().getBytes(new char[]{ch});

        switch (bytes.length) {
            case 1:
                return false;
            case 2:
                // A first byte of C0 or C1 would be an overlong form, so the two-byte lead must
                // lie between C2 and DF.
                if ((bytes[0] & 0xFF) < 0xC2 || (bytes[0] & 0xFF) > 0xDF || (bytes[1] & 0xFF) < 0x80 || (bytes[1] & 0xFF) > 0xBF) {
                    return false;
                }
                return true;
            case 3:
                // The lead byte E0 requires a second byte from A0 to reject overlong forms, and ED
                // caps it at 9F to exclude surrogates. For example, U+4E2D encodes as E4 B8 AD and
                // matches the E1 to EC branch.
                if (((bytes[0] & 0xFF) == 0xE0 && (bytes[1] & 0xFF) >= 0xA0 && (bytes[1] & 0xFF) <= 0xBF && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF) ||

                        ((bytes[0] & 0xFF) >= 0xE1 && (bytes[0] & 0xFF) <= 0xEC && (bytes[1] & 0xFF) >= 0x80 && (bytes[1] & 0xFF) <= 0xBF && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF) ||


                        ((bytes[0] & 0xFF) == 0xED && (bytes[1] & 0xFF) >= 0x80 && (bytes[1] & 0xFF) <= 0x9F && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF) ||

                        ((bytes[0] & 0xFF) >= 0xEE && (bytes[0] & 0xFF) <= 0xFF && (bytes[1] & 0xFF) >= 0x80 && (bytes[1] & 0xFF) <= 0xBF && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF)) {

                    return true;
                }

                return false;
            case 4:
                if (((bytes[0] & 0xFF) == 0xF0 && (bytes[1] & 0xFF) >= 0x90 && (bytes[1] & 0xFF) <= 0xBF && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF && (bytes[3] & 0xFF) >= 0x80 && (bytes[3] & 0xFF) <= 0xBF) ||
                        ((bytes[0] & 0xFF) >= 0xF1 && (bytes[0] & 0xFF) <= 0xF3 && (bytes[1] & 0xFF) >= 0x80 && (bytes[1] & 0xFF) <= 0xBF && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF && (bytes[3] & 0xFF) >= 0x80 && (bytes[3] & 0xFF) <= 0xBF) ||
                        ((bytes[0] & 0xFF) == 0xF4 && (bytes[1] & 0xFF) >= 0x80 && (bytes[1] & 0xFF) <= 0x8F && (bytes[2] & 0xFF) >= 0x80 && (bytes[2] & 0xFF) <= 0xBF && (bytes[3] & 0xFF) >= 0x80 && (bytes[3] & 0xFF) <= 0xBF))
                    return true;

                return false;

        }

        // Unaccepted byte sequence
        return false;

    }

    /**
     * Atom test used by tokens, phrases and local-part encoding; valid non-ASCII characters count
     * as atom characters.
     */
    private static boolean isAtomChar(int ch)
    {
        // we treat all the UTF-8 non-ASCII chars to be atom chars
        if ((ch > 127) && isValidUtf8Char((char) ch))
            return true;

        if (ch >= charFlags.length)
            return true;

        return ((charFlags[ch] & 0x01) == 0x01);
    }

    /**
     * Quoted-text test used when escaping display names; any valid non-ASCII character passes
     * without a table lookup.
     */
    private static boolean isTextChar(int ch)
    {
        // we treat all the UTF-8 non-ASCII chars to be qtext chars
        if (isValidUtf8Char((char) ch))
            return true;

        return ((charFlags[ch] & 0x04) == 0x04);
    }

    /**
     * Domain-literal test used both when reading and when encoding bracketed domains.
     */
    private static boolean isDomainChar(int ch)
    {
        return ((charFlags[ch] & 0x10) == 0x10);
    }

    /**
     * Word test used by `quoteIfNeeded` and `readAtomText`; any non-ASCII code passes here without
     * a UTF-8 check.
     */
    private static boolean isWordChar(int ch)
    {
        // all non-ASCII chars count as word chars
        if (ch > 127)
            return true;
        return ((charFlags[ch] & 0x40) == 0x40);
    }

    /**
     * Skips leading whitespace and comments with non-ASCII rejected outright. It returns null when
     * nothing follows, otherwise the run of word characters at the cursor.
     */
    static String readPlainAddress(String input, int[] pos, TextBuilder sb)
    {
        if (!skipCfwsChecked(input, pos, false))
            return null;

        return readAtomText(input, pos, null);
    }

    /**
     * Reads the longest run of word characters from pos and leaves pos on the first character that
     * ends it. An empty run is an error, so pos must start on a word character.
     */
    static String readAtomText(String input, int[] pos, TextBuilder sb)
    {
        int start = pos[0];

        for (; pos[0] < input.length(); pos[0]++)
        {
            if (!isWordChar(input.charAt(pos[0])))
                break;
        }

        if (start == pos[0])
            throw new InvalidFormatException(
                    "An invalid character was found in the mail header.");

        return StringUtil.substring(input, start, pos[0] - start);
    }
}
