/*
 * Collects static helpers for argument checks, node-type name lookups, value conversion and
 * diagnostic XML output, used by XmlElementReader and the IMAP error path. Node types 1 to 10 key
 * getNodePrefix and getNodeName, and parseNodeType maps a lookup-table position back into that
 * range. Dates are formatted with the invariant culture, using a pattern chosen by the value's
 * kind. toXmlString and wrapInXml both build text in memory through an XmlTextWriter over a
 * StringBuilderWriter and dispose both in finally blocks; toXmlString also puts the stream back at
 * the position it had on entry.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.ContentDisposition;
import com.aspose.email.internal.common.StringExtensions;
import com.aspose.email.internal.common.SystemEnvironment;
import com.aspose.email.internal.globalization.DateTimeFormatInfo;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.io.StringBuilderWriter;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlReaderSettings;
import com.aspose.email.internal.xml.XmlTextWriter;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Enum;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.XmlException;
import com.aspose.email.system.io.MemoryStream;

class MailValueHelper
{

    /**
     * Texts returned by booleanToString for false and true.
     */
    final static String FALSE_TEXT = zbnx.a(new byte[]{});
    final static String TRUE_TEXT = zbnx.a(new byte[]{});

    /**
     * Returned by getNodePrefix for node types 4 and 5; PREFIX_D to PREFIX_G cover types 6 to 9 in
     * order.
     */
    final static String PREFIX_C = zbnx.a(new byte[]{});

    final static String PREFIX_D = zbnx.a(new byte[]{});

    final static String PREFIX_E = zbnx.a(new byte[]{});

    final static String PREFIX_F = zbnx.a(new byte[]{});

    final static String PREFIX_G = zbnx.a(new byte[]{});

    final static String NAME_H = zbnx.a(new byte[]{});

    final static String NAME_I = zbnx.a(new byte[]{});

    /**
     * getNodeName returns NAME_K for type 1, NAME_J for type 2 and NAME_L to NAME_S for types 3 to
     * 10, and XmlElementReader compares these texts with a node's prefix.
     */
    final static String NAME_J = zbnx.a(new byte[]{});

    final static String NAME_K = zbnx.a(new byte[]{});

    final static String NAME_L = zbnx.a(new byte[]{});

    final static String NAME_M = zbnx.a(new byte[]{});

    final static String NAME_N = zbnx.a(new byte[]{});

    final static String NAME_O = zbnx.a(new byte[]{});

    final static String NAME_P = zbnx.a(new byte[]{});

    final static String NAME_Q = zbnx.a(new byte[]{});

    final static String NAME_R = zbnx.a(new byte[]{});

    final static String NAME_S = zbnx.a(new byte[]{});

    final static String NAME_T = zbnx.a(new byte[]{});

    final static String NAME_U = zbnx.a(new byte[]{});

    /**
     * parseNodeType switches on an entry's position in this table, so the order of the nine
     * entries decides which node type each string parses to; reordering them changes the results.
     */
    private final static LookupTable nodeTypeLookup = new LookupTable(zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}),
            zbnx.a(new byte[]{}));

    /**
     * Confirms that a value is present; string values must also be non-empty.
     * 
     * @throws AsposeArgumentNullException
     */
    static void checkArgumentNotNull(Object value, String paramName)
    {
        // castAs yields null for a non-string, so a non-string passes by being non-null, while a
        // string must also be non-empty: "abc" passes but "" throws.
        String str = ObjectConverter.castAs(value, String.class);
        boolean success = (str != null) ? !StringExtensions.isNullOrEmpty(str) : value != null;

        if (!success)
            throw new AsposeArgumentNullException(paramName);
    }

    /**
     * Checks a condition, passing a message built from the argument name
     * and the given text.
     */
    static void checkArgument(boolean condition, String paramName, String message)
    {
        // The argument name fills placeholder 0 and the message fills placeholder 1, and the text
        // is built even when the condition holds.
        String fullMessage = StringExtensions.format(zbnx.a(new byte[]{}), new Object[]{paramName, message});
        Logger2.check(condition, fullMessage);
    }

    /**
     * Gets the text that is compared with a node's namespace URI
     * for the specified node type.
     */
    static String getNodePrefix(int nodeType)
    {
        // Types 1, 2, 3 and 10 and any value outside 1 to 10 give an empty string, so namespace
        // comparisons for those types match only an empty namespace URI.
        switch (nodeType)
        {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";

            // Types 4 and 5 share the same prefix text, so only getNodeName tells them apart.
            case 4:
            case 5:
                return PREFIX_C;

            case 6:
                return PREFIX_D;

            case 7:
                return PREFIX_E;

            case 8:
                return PREFIX_F;

            case 9:
                return PREFIX_G;

            case 10:
                return "";

            default:
                return StringExtensions.EMPTY;
        }
    }

    /**
     * Gets the text that is compared with a node's prefix
     * for the specified node type.
     */
    static String getNodeName(int nodeType)
    {
        // Each type from 1 to 10 has its own text, and anything else yields
        // StringExtensions.EMPTY.
        switch (nodeType)
        {
            case 1:
                return NAME_K;

            case 2:
                return NAME_J;

            case 3:
                return NAME_L;

            case 4:
                return NAME_M;

            case 5:
                return NAME_N;

            case 6:
                return NAME_O;

            case 7:
                return NAME_P;

            case 8:
                return NAME_Q;

            case 9:
                return NAME_R;

            case 10:
                return NAME_S;

            default:
                return StringExtensions.EMPTY;
        }
    }

    /**
     * Parses a string into a node type; 0 when the string is not known.
     */
    static int parseNodeType(String value)
    {
        // Position 0 maps to type 3, 1 to 2 and 2 to 1, and positions 3 to 8 map to types 4 to 9,
        // so parsing never yields type 10; any other index, such as for a string not in the table,
        // yields 0.
        switch (nodeTypeLookup.indexOf(value))
        {
            case 0:
                return 3;

            case 1:
                return 2;

            case 2:
                return 1;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            case 6:
                return 7;

            case 7:
                return 8;

            case 8:
                return 9;

            default:
                return 0;
        }
    }

    static <T> T parseValue(String value, Class<T> type)
    {
        T result = null;
        // For an enum the result is the parsed constant's int value boxed as Integer, not a
        // constant of the enum class, so callers asking for an enum get a number back.
        if (ObjectConverter.getType(type).isEnum())
        {
            result = (T) Integer.valueOf((int) Enum.parse(ObjectConverter.getType(type), value, false));
        }
        else
        {
            // Non-enum types are converted with the invariant culture, so the text is read the
            // same way whatever the machine's locale.
            result = (T) BinaryEncoder.convert(value, ObjectConverter.getType(type), InvariantCulture.getCulture());
        }

        return result;
    }

    static String enumToString(Enum value)
    {
        return value.toString();
    }

    static String booleanToString(boolean value)
    {
        return value ? TRUE_TEXT : FALSE_TEXT;
    }

    static String formatDateTime(DateTime value)
    {
        String format = zbnx.a(new byte[]{});
        // The base pattern is extended by kind: kind 2 appends a further pattern piece, kind 1
        // appends an empty string, and any other kind keeps the base pattern.
        switch ((int) value.getKind())
        {
            case 1:
                format = StringExtensions.concat(format, "");
                break;

            case 2:
                format = StringExtensions.concat(format, zbnx.a(new byte[]{}));
                break;

            default:
                break;
        }

        return value.toString(format, InvariantCulture.getCulture());
    }

    static DateTime convertDateTime(DateTime value, TimeZoneConverter converter)
    {
        try
        {
            // The converter gets a clone, so the caller's value is left untouched.
            return converter.convert(value.Clone());
        }
        catch (AsposeArgumentException argumentException)
        {
            // A rejected conversion is rethrown as XmlFormatException naming the formatted value
            // and the converter's id, with the original exception kept as the cause.
            String s = "Unable to convert {0} from {1} to {2}.";
            Object[] params = new Object[] { formatDateTime(value.Clone()), converter.getId(), zbnx.a(new byte[]{}) };
            String message = StringExtensions.format(s, params);
            throw new XmlFormatException(message, argumentException);
        }
    }

    static String convertDateTimeToLocal(DateTime value, TimeZoneConverter converter)
    {
        DateTime localTime = new DateTime();
        // Kind 0 goes through the supplied converter, kind 2 through the local zone from
        // TimeZoneResolver, and any other kind is copied unchanged.
        switch ((int) value.getKind())
        {
            case 0:
                convertDateTime(value.Clone(), converter).CloneTo(localTime);
                break;

            case 2:
                convertDateTime(value.Clone(), TimeZoneResolver.findLocalZone()).CloneTo(localTime);
                break;

            default:
                value.CloneTo(localTime);
                break;
        }

        // Every kind ends with the same fixed pattern in the invariant culture.
        return localTime.toString(zbnx.a(new byte[]{}), InvariantCulture.getCulture());
    }

    private static void writeXmlHeader(XmlWriter writer, String prefix, boolean includeExtraAttribute)
    {
        // Opens an element and leaves it open, so the caller must write the content and call
        // writeEndElement. The attributes hold the given prefix, the current thread id and the
        // current UTC time, plus one fixed attribute when includeExtraAttribute is true.
        writer.writeStartElement(zbnx.a(new byte[]{}));
        writer.writeAttributeString(zbnx.a(new byte[]{}), prefix);
        writer.writeAttributeString(zbnx.a(new byte[]{}), "" + ThreadIdAllocator.currentThreadId());
        writer.writeAttributeString(zbnx.a(new byte[]{}), DateTime.getUtcNow().toString("", DateTimeFormatInfo.getInstance()));
        if (includeExtraAttribute)
        {
            writer.writeAttributeString(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
        }
    }

    /**
     * Copies the XML held in a memory stream into a wrapping element and returns it as a string.
     * If the content cannot be read as XML, the raw buffer is decoded instead.
     */
    static String toXmlString(MemoryStream content)
    {
        TextBuilder result = new TextBuilder();
        XmlReaderSettings settings = new XmlReaderSettings();
        settings.setConformanceLevel(1);
        settings.setIgnoreComments(true);
        settings.setIgnoreWhitespace(true);
        settings.setCheckCharacters(false);
        // The position is saved and reset to 0 so the whole buffer is read; both the success path
        // and the XmlException path restore it afterwards.
        long originalPosition = content.getPosition();
        content.setPosition(0L);
        try
        {
            XmlReader r = XmlReader.create(content, settings);
            try
            {
                StringBuilderWriter m = new StringBuilderWriter(result);
                try
                {
                    XmlTextWriter w = new XmlTextWriter(m);
                    try
                    {
                        w.setFormatting(1);
                        // The header element stays open, so every copied node becomes its child
                        // until writeEndElement closes it.
                        writeXmlHeader(w, "", true);
                        // copy every node of the source into the wrapping element
                        while (!r.isEof())
                        {
                            // writeNode moves the reader past each node it copies, which is how
                            // the loop reaches end of file.
                            w.writeNode(r, true);
                        }

                        w.writeEndElement();
                        w.writeRaw(SystemEnvironment.getNewLine());
                    }
                    finally
                    {
                        w.dispose();
                    }
                }
                finally
                {
                    m.dispose();
                }
            }
            finally
            {
                r.dispose();
            }
        }
        // the content is not readable XML: fall back to the decoded raw buffer
        catch (XmlException e)
        {
            // Output written before the failure is discarded so only the fallback text remains.
            result.setLength(0);
            content.setPosition(0L);
            // The buffer can be longer than the data, so only getLength bytes are decoded, using
            // the default encoding.
            result.append(Encoding.getDefault().getString(content.getBuffer(), 0, (int) content.getLength()));
        }

        content.setPosition(originalPosition);

        return result.toString();
    }

    /**
     * Wraps a string value in an XML format.
     */
    static String wrapInXml(String value)
    {
        TextBuilder result = new TextBuilder();
        StringBuilderWriter m = new StringBuilderWriter(result);
        try
        {
            XmlTextWriter w = new XmlTextWriter(m);
            try
            {
                w.setFormatting(1);

                // Unlike toXmlString's header, this element carries only the thread id and UTC
                // time. The value goes through writeString so markup characters in it are escaped,
                // and it sits on its own line between the tags.
                w.writeStartElement(zbnx.a(new byte[]{}));
                w.writeAttributeString(zbnx.a(new byte[]{}), "" + ThreadIdAllocator.currentThreadId());
                w.writeAttributeString(zbnx.a(new byte[]{}), DateTime.getUtcNow().toString("", DateTimeFormatInfo.getInstance()));

                w.writeRaw(SystemEnvironment.getNewLine());
                w.writeString(value);

                w.writeRaw(SystemEnvironment.getNewLine());
                w.writeEndElement();
                w.writeRaw(SystemEnvironment.getNewLine());
            }
            finally
            {
                w.dispose();
            }
        }
        finally
        {
            m.dispose();
        }

        return result.toString();
    }

    static String getValueText(ImapConnection connection)
    {
        return connection.getServerName();
    }

    static String serializeWithFormat(ImapResponseInfo format, MemoryStream debugStream)
    {
        // For a continuation response the debug stream is dumped as XML; otherwise a fixed text is
        // wrapped and the stream is never read.
        return format.isContinuation() ? toXmlString(debugStream) : wrapInXml(zbnx.a(new byte[]{}));
    }        

    static String getFormatName(ImapResponseInfo format)
    {
        return format.getTag();
    }

    static ImapResponseInfo getFormatOf(RequestFailureException exception)
    {
        return exception.getResponse();
    }        

    static boolean isFormatEnabled(ImapResponseInfo format)
    {
        return format.isTagged();
    }

    /**
     * Returns the part after the single '@' of an e-mail address.
     */
    static String getEmailDomain(String address)
    {
        // Splitting on every '@' makes "a@b" give two parts and return "b", while "ab" (one part),
        // "a@b@c" (three parts) and "a@" (empty domain) all throw FormatException.
        String[] parts = StringExtensions.split(address, '@');
        if (parts.length != 2 || StringExtensions.isNullOrEmpty(parts[1])) {
            throw new FormatException("The e-mail address is formed incorrectly.");
        }

        return parts[1];
    }

    /**
     * Cuts the value off at the first occurrence of the marker text, if there is one.
     */
    static ContentDisposition stripSuffix(ContentDisposition contentDisposition)
    {
        String displayName = contentDisposition.getValue();
        // When the marker is found at index i, only the first i characters are kept, so a marker
        // at 0 leaves an empty value. Both branches return a new ContentDisposition rather than
        // the argument.
        int index = StringExtensions.indexOf(displayName, zbnx.a(new byte[]{}), (short) 5);
        if (index != -1)
        {
            return new ContentDisposition(StringExtensions.substring(displayName, 0, index));
        }

        return new ContentDisposition(displayName);
    }
}
