/*
 * Keeps header fields in insertion order in a list, alongside a name index keyed through
 * CaseInsensitiveComparer. parse builds a collection from text lines. For each line it finds the
 * name/value separator with a rule chosen by the upper-cased name, and turns the text between the
 * name and the separator into ContentParameters. It decodes the value when a marker is present,
 * then asks PropertyHandlerRegistry to create the field. add and removeByName keep the list and
 * the index in step, while get, reverse and iteration work on the list alone, and toString joins
 * the entries in list order.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.CharHelper;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.d.EqualityComparerBase;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;

/**
 Represents collection of message header entries.
 */
class HeaderCollection2 implements IGenericEnumerable<HeaderField2>
{
	/**
	 * Regex pattern that parseColonIndex matches against a line; its match start becomes the
	 * separator position.
	 */
	private static final String delimiter = StringDecoder.decode(new byte[]{});
    /**
     * Hash codes come from the first character only: it is masked to 7 bits and looked up in
     * asciiTable, so 'A' (65) and 'a' (97) both hash to 97. Keys that share a first letter
     * therefore share a hash and are told apart by equalsIgnoreCase.
     */
    private static class CaseInsensitiveComparer extends EqualityComparerBase
    {
        /**
         * Invariant lower-case form of each of the 128 ASCII codes, built once in the static
         * initializer so hashing needs no per-call case conversion.
         */
        private static final char[] asciiTable;

        static
        {
            asciiTable = buildCharTable();
        }

        private static char[] buildCharTable()
        {
            final char[] table = new char[128];
            for (char c = 0; c < 128; c++)
            {
                table[c] = CharHelper.toLowerInvariant(c);
            }
            return table;
        }

        public final boolean equalsIgnoreCase(String x, String y)
        {
            return StringHelper.equals(x, y, (short) 5);
        }

        public final int hashIgnoreCase(String key)
        {
            // An empty key returns 1 before charAt(0) is reached, since charAt(0) would throw on
            // an empty string.
            if (key.length() < 1)
                return 1;
            int h = 127;
            // The mask keeps the index inside the 128-entry table; a char code of 193 masks to 65
            // and so also hashes to 97.
            return asciiTable[key.charAt(0) & h];
        }

        @Override
        public boolean equalsT(Object x, Object y)
        {
            // Keys are cast to String, so the dictionary must only ever hold String keys.
            return equalsIgnoreCase((String) x, (String) y);
        }

        @Override
        public int hashCodeT(Object key)
        {
            return hashIgnoreCase((String) key);
        }
    }

    /**
     * All fields in list order; several fields may share a name.
     */
    private final List<HeaderField2> entries;
    /**
     * At most one field per name: the one most recently stored by add or re-stored by
     * removeByName.
     */
    private final Dictionary<String, HeaderField2> byName;

    /**
     Initializes a new instance of the {@see HeaderCollection2} class.
     */
    public HeaderCollection2()
    {
        this.entries = new List<HeaderField2>();
        this.byName = new Dictionary<String, HeaderField2>(new CaseInsensitiveComparer());
    }
    /**
     Returns an enumerator that iterates through the entries in the collection.
     
     @return An {@see IEnumerator} object that can be used to iterate through the entries in the collection.
     */
    public final IGenericEnumerator<HeaderField2> iterator()
    {
        return entries.iterator();
    }
    
    /**
     Returns string representation of header collection.
     
     @return The string representation of the header collection.
     */
    public String toString()
    {
        TextBuilder builder = new TextBuilder();
        for (HeaderField2 entry : entries)
        {
            builder.append(entry.toString());
        }
        return builder.toString();
    }
    
    /**
     Tries to get first header field with the specified name from the collection.
     
     @param name The name of header field.
     @return The collection item or {@code null} if not found.
     */
    public final HeaderField2 getByName(String name)
    {
        // One-element array serves as the out parameter that tryGetValue fills.
        HeaderField2[] entry = new HeaderField2[]{null};
        return byName.tryGetValue(name, entry) ? entry[0] : null;
    }

    public final void add(HeaderField2 header)
    {
        ArgumentChecks.requireNonNull(header, StringDecoder.decode(new byte[]{}));
        entries.addItem(header);
        // set_Item overwrites any earlier field under the same name, so getByName returns the
        // latest field added with that name, not the first.
        byName.set_Item(header.getName(), header);
    }
    
    public final int size()
    {
        return entries.size();
    }
    
    public final HeaderField2 get(int index)
    {
        return entries.get_Item(index);
    }

    public final void reverse()
    {
        // Only the list order changes; the name index keeps pointing at the same fields.
        entries.reverse();
    }
    
    public final HeaderCollection2 filterByName(String name)
    {
        // The result holds the same field objects as this collection, matched with the ignore-case
        // flag set, in list order.
        HeaderCollection2 result = new HeaderCollection2();
        for (HeaderField2 header : this.entries)
        {
            if (StringHelper.compare(header.getName(), name, true) == 0)
            {
                result.add(header);
            }
        }
        return result;
    }
    
    public final HeaderField2 removeByName(String name)
    {
        // The index key is dropped up front, so a name with no match in the list still loses its
        // index entry and null is returned.
        byName.removeItemByKey(name);
        int index = -1;
        HeaderField2 returnValue = null;
        for (int i = 0; i < entries.size(); i++)
        {
            HeaderField2 entry = entries.get_Item(i);
            if (StringHelper.compare(entry.getName(), name, true) == 0)
            {
                returnValue = entry;
                index = i;
                break;
            }
        }

        // After the first match in list order is removed, every remaining field with that name is
        // re-stored, and the last one wins. For fields A1, A2 and A3 sharing a name, A1 is removed
        // and the index ends at A3.
        if (index > -1)
        {
            entries.removeAt(index);
            for (HeaderField2 entry : entries)
            {
                if (StringHelper.compare(entry.getName(), name, true) == 0)
                {
                    byName.set_Item(entry.getName(), entry);
                }
            }
        }
        return returnValue;
    }

    static HeaderCollection2 parse(List<String> lines)
    {
        HeaderCollection2 header = new HeaderCollection2();
        PropertyHandlerRegistry registry = PropertyHandlerRegistry.getInstance();

        for (String line : lines)
        {
            if (StringHelper.isNullOrEmpty(line))  // skip empty lines
            {
                continue;
            }

            if (!StringHelper.contains(line, ":"))  // skip lines without a colon
            {
                continue;
            }

            int index = StringHelper.indexOf(line, ':');
            // The name is the text before the first colon, cut at the first delimiter piece, then
            // trimmed and upper-cased so the charTable lookup sees a single case.
            String name = StringHelper.toUpperInvariant(StringHelper.trim(Base64Encoder.split(StringHelper.substring(line, 0, index), StringDecoder.decode(new byte[]{}))[0]));
            // The case chosen from charTable's position for the name decides how the separator
            // index is found. Names without a case keep the first colon.
            switch (charTable.getIndex(name))
            {
                case 0:
                case 1:
                    // Both the search and the returned position use the lower-cased line, so the
                    // marker is found regardless of case. Without the marker, the regex in
                    // parseColonIndex is used.
                    if (StringHelper.contains(StringHelper.toLowerInvariant(line), StringDecoder.decode(new byte[]{})))
                    {
                        index = StringHelper.indexOf(StringHelper.toLowerInvariant(line), StringDecoder.decode(new byte[]{}));
                    }
                    else
                    {
                        int[] indexRef = {index};
                        parseColonIndex(line, indexRef);
                        index = indexRef[0];
                    }

                    break;
                case 2:
                {
                    int[] indexRef = {index};
                    parseColonIndex(line, indexRef);
                    index = indexRef[0];
                }
                break;
                // The search starts at whichever is later, the last 'T' or the first colon. In
                // "AB;P=xT:v" the last 'T' is at 6 and the first colon at 7, so the search starts
                // at 7 and finds 7. When no colon follows the start, indexOf gives -1 and the line
                // is skipped below.
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    // the colon is searched after the last 'T' so that time values are not taken as the separator
                    index = StringHelper.indexOf(line, ':',
                            MathUtil.max(StringHelper.lastIndexOf(line, 'T'), index));

                    break;

                case 13:
                {
                    int[] indexRef = {index};
                    parseSemicolonIndex(line, indexRef);
                    index = indexRef[0];
                }
                break;

                default:
                    break;
            }

            // This test rejects -1 (no separator found) and 0 (a separator with no name before
            // it).
            if (index <= 0)
            {
                // invalid, skip
                continue;
            }
            // The text up to the separator is split again; the first piece is the name, and the
            // rest become parameters.
            List<String> tokens =
                    new List<String>(Array.toGenericList(Base64Encoder.split(StringHelper.substring(line, 0, index),
                            StringDecoder.decode(new byte[]{}))));
            tokens.removeAt(0); // remove key

            ContentParameters parameters = ContentParameters.parse(tokens.toArray(new String[0]));

            // get value
            index++;
            // index is moved past the separator character; a separator at the last position leaves
            // an empty value.
            String value = index < line.length() ? StringHelper.substring(line, index) : StringHelper.EMPTY;

            // When the marker is present, the value is treated as encoded bytes. ByteDecoder
            // decodes its ASCII bytes in place, and the count it returns bounds the bytes turned
            // into text. The charset named by a parameter is used, or code page 1252 when that
            // parameter is absent.
            if (StringHelper.indexOf(line, StringDecoder.decode(new byte[]{}),
                    EncodingHelper.getDefaultCodePageIndex()) >= 0)
            {
                ByteDecoder reader = new ByteDecoder();
                byte[] bytes = TextEncoding.getAscii().getBytes(value);
                int count = reader.decode(bytes, 0, bytes.length);

                HeaderField attribute = parameters.getItem(StringDecoder.decode(new byte[]{}));
                value = (attribute != null
                        ? EncodingHelper.getEncoding(attribute.getValue())
                        : EncodingHelper.getEncoding(1252)).getString(bytes, 0, count);
                // The two parameters are dropped once the value has been decoded, so they are not
                // kept on the field.
                parameters.removeByName(StringDecoder.decode(new byte[]{}));
                parameters.removeByName(StringDecoder.decode(new byte[]{}));
            }

            // A line with this name is skipped when a field already added under another name holds
            // a given value.
            if (StringHelper.equals(StringDecoder.decode(new byte[]{}), name))
            {
                HeaderField2 firstExisting = header.getByName(
                        StringDecoder.decode(new byte[]{}));
                if (firstExisting != null &&
                        StringHelper.equals(StringDecoder.decode(new byte[]{}), firstExisting.getValue()))
                {
                    continue;
                }
            }
            // The registry builds the concrete field for the name. The value passes through
            // CsvUtils.restoreSeparators, and HeaderField2.toString may later apply
            // stripSeparators.
            HeaderField2 field = registry.create(name, parameters, CsvUtils.restoreSeparators(value));
            // tryCast yields null when the tokenJ parameter is missing or not a NamedSource, and
            // applyAttribute then does nothing.
            applyAttribute(field, ObjectConverter.tryCast(parameters.getItem(HeaderField.tokenJ), NamedSource.class));
            header.add(field);
            // Parsing stops after a line equal to this marker; the field for that line has already
            // been added.
            if (StringHelper.equals(line, StringDecoder.decode(new byte[]{}), (short) 5))
            {
                break;
            }
        }
        return header;
    }

    private static void parseColonIndex(String line, int[] index)
    {
        // Only the first 1024 characters are searched, so any match index found is below 1024.
        final int maxSplitLength = 1024;
        RegexMatch match = Base64Encoder.match(
                line.length() > maxSplitLength
                        ? StringHelper.substring(line, 0, maxSplitLength)
                        : line, delimiter);
        // Without a match, the index keeps the first colon's position.
        if (match.success())
        {
            index[0] = match.getIndex();
        }
    }

    private static void parseSemicolonIndex(String line, int[] index)
    {
        // Only lines beginning with literalL followed by ';' are handled; others keep the first
        // colon.
        if (StringHelper.startsWith(line, StringHelper.concat(new String[]{HeaderField2.literalL, ";"}), (short) 5))
        {
            RegexMatch m = Base64Encoder.match(line,
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringHelper.concat(new String[]{HeaderField2.literalL, ";"})}), 66);
            if (m.success())
            {
                // The match length becomes the separator index, which equals the match's end only
                // when the match starts at 0.
                index[0] = m.getLength();
            }
        }
    }

    private static void applyAttribute(HeaderField2 field, NamedSource value)
    {
        // Only fields that are ImapFlagHolder instances are affected, and only when a NamedSource
        // attribute was found.
        ImapFlagHolder message = ObjectConverter.tryCast(field, ImapFlagHolder.class);
        if ((message == null) || (value == null))
        {
            return;
        }

        if (StringDecoder.decode(new byte[]{}).equals(value.getValue()))
        {
            // Clearing the flag makes HeaderField2.toString write the value without
            // CsvUtils.stripSeparators.
            message.setFlagged(false);
        }
    }

    /**
     * Fourteen names whose positions 0 to 13 are the case labels in parse; reordering them changes
     * which separator rule each name gets.
     */
    private static final LookupTable charTable =
            new LookupTable(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
}
