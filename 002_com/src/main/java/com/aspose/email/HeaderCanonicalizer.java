/*
 * Turns a chosen set of headers, or a body text, into the normalized form that DKIM signs and
 * hashes. toCanonicalBytes and toCanonicalString work on a HeaderCollection and first pass the
 * requested names through copyHeaderList, which never returns an empty list. Either method throws
 * ArgumentException for a requested name missing from the collection. canonicalizeHeaders does a
 * similar join over a list of HeaderField values but skips missing names. canonicalizeText treats
 * body text line by line, and collapseWhitespace is the shared step that squeezes whitespace runs.
 */
package com.aspose.email;

import com.aspose.email.internal.core.CharClassifier;
import com.aspose.email.internal.core.EnvironmentInfo;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.StringLineReader;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Canonicalizes message headers and message body text.
 */
class HeaderCanonicalizer
{
    // Produces the canonical byte stream of the selected headers.
    public static byte[] toCanonicalBytes(HeaderCollection headers, HeaderList headerNames)
    {
        byte[] result;
        // The caller's list is copied, not modified; the copy may gain fixed default names.
        HeaderList workingList = copyHeaderList(headerNames);
        MemoryStream buffer = new MemoryStream();
        try
        {
            HeaderWriter writer = new HeaderWriter(buffer);
            try
            {
                // Names are written in list order; null entries are skipped, and a name absent
                // from headers aborts with ArgumentException.
                for (String headerName : workingList)
                {
                    if (headerName == null)
                        continue;
                    else if (headers.contains(headerName))
                        writer.writeHeader(headerName, headers.get(headerName), false);
                    else
                        throw new ArgumentException(StringHelper.concat(new String[] {}));

                }
                // flush comes before toArray so everything the writer produced has reached buffer.
                writer.flush();
                result = buffer.toArray();
            }
            finally
            {
                // The writer is disposed before the buffer it writes into.
                if (writer != null)
                    writer.dispose();

            }
        }
        finally
        {
            if (buffer != null)
                buffer.dispose();

        }
        return result;
    }

    // Produces the canonical string form of the selected headers.
    public static String toCanonicalString(HeaderCollection headers, HeaderList headerNames)
    {
        TextBuilder sb = new TextBuilder();
        HeaderList workingList = copyHeaderList(headerNames);
        // copyHeaderList never returns an empty list and missing names throw, so the terminator
        // removal after the loop has one to remove unless every entry is null.
        for (String headerName : workingList)
        {
            if (headerName == null)
                continue;
            else if (headers.contains(headerName))
            {
                String value = headers.get(headerName);
                // Names are trimmed and lowercased, and values are trimmed and
                // whitespace-collapsed, so " Subject " with "Hi   there " becomes subject:Hi
                // there, followed by a fixed terminator.
                sb.append(StringHelper.toLowerInvariant(StringHelper.trim(headerName)));
                sb.append(':');
                sb.append(collapseWhitespace(StringHelper.trim(value)));
                sb.append(StringDecoder.decode(new byte[] {}));
            }
            else
                throw new ArgumentException(StringHelper.concat(new String[] {}));

        }
        // drop the terminator after the last header
        sb.setLength(sb.getLength() - StringDecoder.decode(new byte[] {}).length());
        return sb.toString();
    }

    // Joins the selected name-value headers; mode 1 lowercases names and collapses whitespace in values.
    public static String canonicalizeHeaders(List<HeaderField> headers, HeaderList headerNames, int mode)
    {
        TextBuilder result = new TextBuilder();
        for (String headerName : headerNames)
        {
            // Unlike the two methods above, the list is used as given: absent or null names are
            // skipped silently and no default name is added.
            if (headerName != null && HeaderFields.containsName(headers, headerName))
            {
                String name = headerName;
                String value = HeaderFields.findValue(headers, headerName);
                // A present header with a null value is written as its name with an empty value.
                if (value == null)
                    value = StringHelper.empty;

                // Any mode other than 1 keeps the name and value exactly as stored.
                if (mode == 1)
                {
                    name = StringHelper.toLowerInvariant(StringHelper.trim(name));
                    value = collapseWhitespace(StringHelper.trim(value));
                }
                result.append(name);
                result.append(':');
                result.append(value);
                result.append(StringDecoder.decode(new byte[] {}));
            }

        }
        // The last terminator is removed only when something was written, so no matching headers
        // gives an empty string.
        if (result.getLength() > 0)
            result.setLength(result.getLength() - StringDecoder.decode(new byte[] {}).length());
        return result.toString();
    }

    // Canonicalizes body text according to the mode and appends a line terminator.
    public static String canonicalizeText(String text, int mode)
    {
        // Null or empty text returns a fixed string before mode is checked, so an invalid mode
        // goes unreported for empty input.
        if (StringHelper.isNullOrEmpty(text))
            return StringDecoder.decode(new byte[] {});

        switch (mode)
        {
            case 0:
                {
                    // Mode 0 only trims the end of the whole text and adds one platform newline
                    // from EnvironmentInfo; inner lines are untouched.
                    text = StringHelper.trimEnd(text, new char[] {});
                    return StringHelper.concat(new String[] {text, EnvironmentInfo.getNewLine()});
                }

            case 1:
                TextBuilder sb = new TextBuilder(text.length());
                // Mode 1 trims the end of the text, then trims the end of each line and collapses
                // its whitespace runs; appendLine adds a newline after each line.
                StringLineReader reader = new StringLineReader(StringHelper.trimEnd(text, new char[] {}));
                try
                {
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        line = collapseWhitespace(StringHelper.trimEnd(line, new char[] {}));
                        sb.appendLine(line);
                    }
                }
                finally
                {
                    if (reader != null)
                        reader.dispose();

                }
                text = sb.toString();
                // The joined text is end-trimmed again and closed with one platform newline, so "a
                // b \nc" gives "a b", a newline, "c" and a newline.
                return StringHelper.concat(new String[] {StringHelper.trimEnd(text, new char[] {}), EnvironmentInfo.getNewLine()});
            default:
                // Any mode other than 0 or 1 throws ArgumentException.
                throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
    }

    // Copies the header list, adding the default header name when it is missing.
    private static HeaderList copyHeaderList(HeaderList headerNames)
    {
        HeaderList workingList = new HeaderList();
        Iterator<String> it = headerNames.iterator();
        while (it.hasNext())
        {
            String headerName = it.next();
            workingList.addItem(headerName);
        }
        // An empty input gets one fixed name, so the result always has at least one entry.
        if (workingList.size() == 0)
            workingList.addItem(StringDecoder.decode(new byte[] {}));

        // A fixed name is appended after the caller's names when it is absent, so it is always
        // among the headers canonicalized.
        if (!workingList.containsItem(StringDecoder.decode(new byte[] {})))
            workingList.addItem(StringDecoder.decode(new byte[] {}));

        return workingList;
    }

    // Collapses runs of whitespace to a single space and drops trailing whitespace.
    private static String collapseWhitespace(String value)
    {
        // null throws ArgumentNullException; each caller trims or end-trims the value first.
        if (value == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));

        TextBuilder sb = new TextBuilder(value.length());
        boolean inWhitespace = false;
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // A space is emitted only before the next non-whitespace character, so trailing
            // whitespace vanishes while a leading run becomes one space: " a \t b  " gives " a b".
            if (CharClassifier.isWhiteSpace(c))
                inWhitespace = true;
            else
            {
                if (inWhitespace)
                    sb.append(' ');

                sb.append(c);
                inWhitespace = false;
            }
        }
        return sb.toString();
    }
}
