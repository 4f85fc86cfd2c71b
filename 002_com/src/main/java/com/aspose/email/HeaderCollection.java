/*
 * Stores mail headers as a case-insensitive sorted map from header name to a list of value
 * objects, plus a HeaderKeyList that keeps names in the order they were added and drives every
 * index-based accessor. Values for the null name live in a separate field, because the skip-list
 * map cannot hold a null key. Writers validate the name, resolve it through StringIndexTable, and
 * then either replace the whole list (setValue) or append or prepend one entry (addValue); each
 * value becomes a typed object via MailHeaderParser.createHeaderValue when that call returns one.
 * Readers look up the list, turn each object back into text with MailHeaderParser.toStringValue,
 * join several values with commas, and pass the result through formatValue. modCount is
 * incremented by reset, putList, removeKey and by setValue when it replaces a map entry; appending
 * to an existing list leaves it unchanged.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.ICollection;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericEqualityComparer;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotImplementedException;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

@ApiVisibility
public class HeaderCollection implements ICollection<String>
{
    /**
     * Used only by removeKey to match a name against keyList entries; the constructor falls back
     * to defaultComparer when given null.
     */
    private final IGenericEqualityComparer<String> comparer;
    /**
     * Read-only view over keyList created in reset. A view taken before clear() still wraps the
     * discarded list and does not see later additions.
     */
    private List<String> keys;
    /**
     * Names in the order they were first added. It may hold a null entry, which is why getKey and
     * get(int) can hand back null.
     */
    private HeaderKeyList keyList;
    /**
     * Values for the null name. They are kept outside valueMap because ConcurrentSkipListMap
     * rejects null keys.
     */
    private com.aspose.email.system.collections.generic.List<Object> nullKeyValues;
    /**
     * Ordered by String.CASE_INSENSITIVE_ORDER, so names differing only in letter case share one
     * entry and one value list.
     */
    private Map<String, com.aspose.email.system.collections.generic.List<Object>> valueMap;
    private int modCount;
    private static final com.aspose.email.internal.common.StringEqualityComparer defaultComparer =
        EncodingHelper.getDefaultCodePageInfo();
    private final boolean readOnly = false;

    public HeaderCollection()
    {
        this(defaultComparer);
    }

    /**
     * Takes the comparer from the source collection. If col is null, this(null) picks the default
     * comparer first, and then add(col) throws ArgumentNullException.
     */
    public HeaderCollection( HeaderCollection col )
    {
        this( (col != null) ? col.comparer : null);
        add( col );
    }

    HeaderCollection( IGenericEqualityComparer<String> equalityComparer )
    {
        comparer = equalityComparer == null ? defaultComparer : equalityComparer;
        reset();
    }

    //** Gets an array of all the keys within the collection.
    public String[] getAllKeys()
    {
        // Returns a fresh array on each call, so changes to it do not touch the collection.
        return keyList.toArray(new String[0]);
    }

    //** Gets the list of all the keys within the collection.
    public List<String> getKeys()
    {
        // Live view that reflects later additions and removals until clear() replaces the
        // underlying list.
        return keys;
    }

    /**
     * Unlike get(String), this skips the null and empty checks. A null name reads nullKeyValues
     * and, because formatValue returns early for a null name, comes back unformatted.
     */
    public final String get_Item(String name)
    {
        return getValue(name);
    }
    ;
    public final void set_Item(String name, String value)
    {
        setValue(name, value);
    }
    ;
    public final String get_Item(int index)
    {
        return get(index);
    }
    ;

    //** Gets the key at the specified index within the collection.
    public String getKey(int index)
    {
        // Index bounds are those of keyList, i.e. 0 to size()-1.
        return keyList.get(index);
    }

    public String get(int index)
    {
        // The name at the index is passed to get(String), so a null entry in keyList makes this
        // throw ArgumentNullException rather than return the null-name values.
        return get(getKey(index));
    }

    //** Gets a value within the collection that is associated with the specified key.
    public final String get(String name)
    {
        if (name == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (((String)name).equals(""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}), TextDecoder.decode(new byte[]{}));
        return getValue(name);
    }

    /**
     * Builds one formatted line per header in key order. The name matched on the first branch gets
     * one line per stored value; every other name gets a single line holding its comma-joined
     * value from get.
     */
    final String toHeaderString()
    {
        final TextBuilder sb = new TextBuilder();
        for (String headKey : getKeys())
        {
            if (TextDecoder.decode(new byte[]{}).equals(headKey))
            {
                String[] headerValues = getValues(headKey);
                // getValues returns null rather than an empty array when the name has no stored
                // values, so this guard skips such a name entirely.
                if (headerValues != null)
                    for (String headerValue : headerValues)
                        sb.appendFormat(TextDecoder.decode(new byte[]{}), new Object[]{headKey, headerValue});
            }
            else
            {
                sb.appendFormat(TextDecoder.decode(new byte[]{}), new Object[]{headKey, this.get(headKey)});
            }
        }
        return sb.toString();
    }

    //** Gets the decoded value within the collection that is associated with the specified key.
    public final String getDecodedValue(String name)
    {
        if (name == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (((String)name).equals(""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}), TextDecoder.decode(new byte[]{}));
        // Only the first stored value is decoded; any further values for the name are ignored, and
        // formatValue is not applied here.
        Object rawValue = getFirstValue(name);
        if (rawValue == null)
            return null;
        EncodedString encoded =
            ObjectConverter.tryCast (rawValue, EncodedString.class);
        // A value that is not already an EncodedString, such as a parsed address, is wrapped from
        // its toString() text so that both kinds decode the same way.
        if (encoded == null)
            encoded = new EncodedString(rawValue.toString());
        return encoded.getText();
    }

    //** Gets a String array of all values within the collection that are associated with the specified key.
    public final String[] getValues(String name)
    {
        if (name == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (((String)name).equals(""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}), TextDecoder.decode(new byte[]{}));
        // toStringArray returns null for a missing or empty list. For example, a name registered
        // by add_(name, null) has an empty list and yields null here.
        String[] sa = toStringArray(findList(name));
        if (sa != null)
        {
            for (int i = 0; i < sa.length; i++)
            {
                sa[i] = formatValue(name, sa[i]);
            }
        }
        return sa;
    }

    /**
     * Appends without any name validation or Latin-1 check. A null value still records the name
     * with an empty list.
     */
    public void add_(String name, String value)
    {
        addValue(name, value, false/*append*/);
    }

    private void addValue(String name, String value, boolean prepend)
    {
        Object refinedValue = null;
        // Names that are null or empty are stored raw; otherwise the parser may build a typed
        // object, and the raw string is kept when it returns null.
        if (StringHelper.isNullOrEmpty(name))
        {
            refinedValue = value;
        }
        else
        {
            refinedValue = MailHeaderParser.createHeaderValue(name, value);
            if (refinedValue == null)
                refinedValue = value;
        }
        com.aspose.email.system.collections.generic.List<Object> values = findList(name);
        // The list is created and registered even when value is null, so the name appears in
        // keyList with no values.
        if (values == null)
        {
            values = new com.aspose.email.system.collections.generic.List<Object>(1);
            if (value != null)
                values.addItem(refinedValue);
            putList(name, values);
        }
        else if (value != null)
        {
            if (prepend)
                values.insertItem(0, refinedValue);
            else
                values.addItem(refinedValue);
        }
    }

    //** Copies all entries from the specified collection to the current collection.
    public final void add(HeaderCollection collection)
    {
        if (collection == null)
            throw new ArgumentNullException("");
        for (String key : collection.keyList)
        {
            // Each source name is merged into this collection's list for the same name, so
            // existing values stay ahead of the copied ones.
            com.aspose.email.system.collections.generic.List<Object> src = collection.findList(key);
            // This way undefines will get copied as well
            com.aspose.email.system.collections.generic.List<Object> dest = mergeValues(src, findList(key));
            // mergeValues returns null only when neither collection has a list, and add_ then
            // records the bare name.
            if (dest == null)
            {
                add_(key, null);
            }
            else if (key == null)
            {
                // The null name is added to keyList at most once, mirroring putList.
                if (!keyList.contains(null))
                    keyList.addIgnoreCase(null);
                nullKeyValues = dest;
            }
            else if (valueMap.containsKey(key))
            {
                // mergeValues appended into the existing list in place, so this put stores the
                // same list object and keyList is left alone.
                valueMap.put(key, dest);
            }
            else
            {
                // New name: it is recorded in order and its freshly built list is stored.
                keyList.addIgnoreCase(key);
                valueMap.put(key, dest);
            }
        }
    }

    /**
     * Appends copies of the items in src to dest and returns dest, creating dest when it is null.
     * If src is null, dest is returned unchanged, even when it is null itself.
     */
    private com.aspose.email.system.collections.generic.List<Object> mergeValues(com.aspose.email.system.collections.generic.List<Object> src, com.aspose.email.system.collections.generic.List<Object> dest)
    {
        com.aspose.email.system.collections.generic.List<Object> values = dest;
        if (src != null)
        {
            if (values == null)
            {
                values = new com.aspose.email.system.collections.generic.List<Object>();
            }
            for (Object item : src)
            {
                // Value types that have a copy or clone method are duplicated, so edits to a
                // header object in one collection do not show in the other. Any other item is
                // added as the same reference.
                EncodedString encodedValue =
                    ObjectConverter.tryCast (item, EncodedString.class);
                if (encodedValue != null)
                {
                    values.addItem(encodedValue.copy());
                }
                else if (ObjectConverter.isInstance (item, ContentType.class))
                    values.addItem(((ContentType)item).copy());
                else if (ObjectConverter.isInstance (item, ContentDisposition.class))
                    values.addItem(((ContentDisposition)item).copy());
                else if (ObjectConverter.isInstance (item, MailAddressCollection.class))
                    values.addItem(((MailAddressCollection)item).cloneCollection());
                else if (ObjectConverter.isInstance (item, MailAddress.class))
                    values.addItem(((MailAddress)item).copy());
                else
                    values.addItem(item);
            }
        }
        return values;
    }


    /// <summary>
    /// Adds the specified header to the <see cref="HeaderCollection"/>.
    /// </summary>
    /// <param name="name">String that represents the name of the header to be added.</param>
    /// <param name="value">String that represents the value of the header to be added.</param>
    public final void add(String name, String value)
    {
        // Appends the value unless the resolved name is flagged in StringIndexTable, in which case
        // the existing value is replaced.
        addHeader(name, value, false);
    }

    /// <summary>
    /// Inserts a new mesage header based on specified values</summary>
    /// <param name="name">The header name to be inserted</param>
    /// <param name="value">The header value to be inserted</param>
    public final void insert(String name, String value)
    {
        // Puts the value first in the name's list; flagged names are still replaced instead of
        // prepended.
        addHeader(name, value, true);
    }

    private void addHeader(String name, String value, boolean prepend)
    {
        if (name == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));

        // A null value becomes an empty string, so add and insert accept null values while set
        // rejects them.
        if (value == null)
            value = StringHelper.EMPTY;

        if (StringHelper.equals(name, ""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}),
                                        TextDecoder.decode(new byte[]{}));
        // Names are checked by AddressParser.validateName before any value work is done.
        AddressParser.validateName(name);

        if (!HeaderCharValidator.isLatin1Text(value, false))
        {
            // text outside Latin-1 is encoded as UTF-8, which holds any content
            com.aspose.email.internal.text.TextEncoding encoding =
                com.aspose.email.internal.text.TextEncoding.getUtf8();
            // The value is replaced by a formatted string built from the encoding's web name and
            // the BinaryEncoder output of the UTF-8 bytes.
            value = StringHelper.format(TextDecoder.decode(new byte[]{}),
                                        new Object[]{encoding.getWebName(),
                                        com.aspose.email.internal.common.BinaryEncoder.encode(encoding.getBytes(value))});
        }

        // The name is resolved to its canonical form before storage. Flagged names keep a single
        // value, so a second add replaces the first.
        final String key = StringIndexTable.resolveName(name);
        if (StringIndexTable.isFlagged(key))
        {
            setValue(key, value);
        }
        else
        {
            if (prepend)
                addValue(key, value, true);
            else
                add_(key, value);
        }
    }

    /**
     * Stricter than add: null or empty values are rejected, and a non-Latin-1 value throws
     * FormatException instead of being encoded. It always replaces every stored value for the
     * name.
     */
    public final void set(String name, String value)
    {
        if (name == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (value == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (StringHelper.equals(name, ""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}),
                                        TextDecoder.decode(new byte[]{}));
        if (StringHelper.equals(value, ""))
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}),
                                        TextDecoder.decode(new byte[]{}));
        // The name is checked with HeaderCharValidator here, whereas addHeader uses
        // AddressParser.validateName.
        if (!HeaderCharValidator.isValidHeaderText(name, false))
        {
            throw new FormatException("An invalid character was found in header name.");
        }
        if (!HeaderCharValidator.isLatin1Text(value, false))
        {
            throw new FormatException("An invalid character was found in header value.");
        }
        // strings containing chars above 255 are not allowed
        name = StringIndexTable.resolveName(name);
        setValue(name, value);
    }

    /// <summary>
    /// Indicates if the collection contains some entries.
    /// </summary>
    /// <returns>True, when there are some entries in the collection, False otherwise.
    /// </returns>
    public final boolean hasKeys()
    {
        return keyList.size() > 0;
    }

    /**
     * Adds one parsed header entry using the given encoding. A null parse result is stored as an
     * empty string, so the entry is never dropped.
     */
    final void addEntry(NamedData entry, com.aspose.email.internal.text.TextEncoding encoding)
    {
        if (entry == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(entry.getName()))
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        Object value = MailHeaderParser.createHeaderValue(entry, encoding);
        if (value == null)
            value = StringHelper.EMPTY;
        com.aspose.email.system.collections.generic.List<Object> values = null;
        // First occurrence: the list is created, registered in the map and keyList, and given the
        // value.
        if (!valueMap.containsKey(entry.getName()))
        {
            values = new com.aspose.email.system.collections.generic.List<Object>();
            valueMap.put(entry.getName(), values);
            keyList.addIgnoreCase(entry.getName());
            values.addItem(value);
        }
        else
        {
            values = valueMap.get(entry.getName());
            // When the name is in the map but not matched in keyList, or is flagged, the first
            // stored value is overwritten instead of a second one being added.
            if (!keyList.contains(entry.getName()) ||
                StringIndexTable.isFlagged(entry.getName()))
            {
                values.set_Item(0, value);
            }
            else
            {
                MailAddressCollection val = values.size() > 0 ?
                    ObjectConverter.tryCast (values.get_Item(0), MailAddressCollection.class) : null;
                MailAddressCollection newVal =
                    ObjectConverter.tryCast (value, MailAddressCollection.class);
                // When both the first stored value and the new one are MailAddressCollection
                // objects, the new addresses are merged into the stored collection, so repeated
                // address headers end up as one list entry.
                if (val != null && newVal != null)
                {
                    val.addRange(newVal);
                }
                else
                    values.addItem(value);
            }
        }
    }

    /**
     * Removes the name's values and every keyList entry the comparer matches. The loops run from
     * the end so that removing an index does not shift entries still to be visited. modCount is
     * incremented even when nothing matched.
     */
    final void removeKey(String name)
    {
        if (name != null)
        {
            valueMap.remove(name);
            for (int i = keyList.size() - 1; i >= 0; i--)
            {
                if (comparer.equals(name, getKey(i)))
                {
                    keyList.removeAtIgnoreCase(i);
                }
            }
        }
        else
        {
            nullKeyValues = null;
            for (int i = keyList.size() - 1; i >= 0; i--)
            {
                if (getKey(i) == null)
                {
                    keyList.removeAtIgnoreCase(i);
                }
            }
        }
        modCount++;
    }

    /**
     * Replaces all values for the name with a single new one. If parsing yields null, the name is
     * removed completely, not left with an empty list.
     */
    final void setValue(String name, String value)
    {
        Object header =
            StringHelper.isNullOrEmpty(name) ? value : MailHeaderParser.createHeaderValue(name, value);
        if (header == null)
        {
            removeKey(name);
            return;
        }
        com.aspose.email.system.collections.generic.List<Object> values = new com.aspose.email.system.collections.generic.List<Object>(1);
        values.addItem(header);
        // An existing entry has its list swapped out while keyList is left as is; a new name goes
        // through putList, which also records it in keyList.
        if (findList(name) != null)
        {
            if (name == null)
                nullKeyValues = values;
            else
            {
                valueMap.put(name, values);
                modCount++;
            }
        }
        else
        {
            putList(name, values);
        }
    }

    /**
     * Returns the raw stored object, which may be a parsed type rather than a String, or null when
     * the name is absent or has no values.
     */
    final Object getFirstValue(String name)
    {
        com.aspose.email.system.collections.generic.List<Object> values = findValues(name);
        if (values != null && values.size() >= 1)
            return values.get_Item(0);
        return null;
    }

    final com.aspose.email.system.collections.generic.List<Object> findValues(String name)
    {
        // Unlike findList, null and empty names are rejected here, so the null-name list cannot be
        // reached through this method.
        if (StringHelper.isNullOrEmpty(name))
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        com.aspose.email.system.collections.generic.List<Object> h = null;
        if (valueMap.containsKey(name))
            h = valueMap.get(name);
        return h;
    }

    /**
     * Stores the object as given, without parsing. An existing list is cleared in place, so any
     * reference to it held elsewhere sees the single new value.
     */
    final void replaceValue(String name, Object value)
    {
        if (StringHelper.isNullOrEmpty(name))
        {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        com.aspose.email.system.collections.generic.List<Object> values = findList(name);
        if (values == null)
        {
            values = new com.aspose.email.system.collections.generic.List<Object>(1);
            values.addItem(value);
            putList(name, values);
        }
        else
        {
            values.clear();
            values.addItem(value);
        }
    }

    /**
     * Works like addValue in append mode, but the object is stored as is with no parsing, and a
     * null object only registers the name.
     */
    final void appendItem(String name, Object refinedValue)
    {
        com.aspose.email.system.collections.generic.List<Object> xvalues = findList(name);
        if (xvalues == null)
        {
            xvalues = new com.aspose.email.system.collections.generic.List<Object>(1);
            if (refinedValue != null)
                xvalues.addItem(refinedValue);
            putList(name, xvalues);
        }
        else if (refinedValue != null)
            xvalues.addItem(refinedValue);
    }

    /**
     * Joins with a bare comma and no space. For example, values a, b and c give "a,b,c", one value
     * is returned as its own text, and an empty or missing list gives null.
     */
    private static String joinValues(com.aspose.email.system.collections.generic.List<Object> values)
    {
        if (values == null || values.size() < 1)
            return null;
        if (values.size() == 1)
            return MailHeaderParser.toStringValue(values.get_Item(0));
        TextBuilder sb =
            new TextBuilder(MailHeaderParser.toStringValue(values.get_Item(0)));
        for (int i = 1; i < values.size(); i++)
        {
            sb.append(',');
            sb.append(MailHeaderParser.toStringValue(values.get_Item(i)));
        }
        return sb.toString();
    }

    /**
     * Converts each stored object with toStringValue, keeping the list order. Missing or empty
     * lists give null.
     */
    private static String[] toStringArray(com.aspose.email.system.collections.generic.List<Object> values)
    {
        if (values == null || values.size() < 1)
            return null;
        final String[] arr = new String[values.size()];
        for (int i = 0; i < values.size(); i++)
        {
            arr[i] = MailHeaderParser.toStringValue(values.get_Item(i));
        }
        return arr;
    }

    /**
     * Table of two entries; the position a classified name has in it selects the case in
     * formatValue.
     */
    private static final LookupTable defaultFormat =
        new LookupTable(TextDecoder.decode(new byte[]{}),
                        TextDecoder.decode(new byte[]{}));

    private static String formatValue(String name, String value)
    {
        if (name == null)
            return value;
        // Index 0 applies two replacements in turn, index 1 applies one, and any other result
        // returns the value unchanged.
        switch (defaultFormat.indexOf(StringHelper.classify(name)))
        {
            case 0:
                value = StringHelper.replace(value,
                                       TextDecoder.decode(new byte[]{}),
                                       TextDecoder.decode(new byte[]{}));
                value = StringHelper.replace(value,
                                       TextDecoder.decode(new byte[]{}),
                                       TextDecoder.decode(new byte[]{}));
                return value;
            case 1:
                return StringHelper.replace(value,
                                            TextDecoder.decode(new byte[]{}),
                                            TextDecoder.decode(new byte[]{}));
            default:
                return value;
        }
    }

    private String getValue(String name)
    {
        // Used by get and the name indexer. Multiple values are comma-joined before formatting, so
        // the replacements act on the whole joined string.
        return formatValue(name, joinValues(findList(name)));
    }

    /**
     * Performs no validation. A null key reads the separate null-name list, and any other key is
     * matched case-insensitively by the map.
     */
    private com.aspose.email.system.collections.generic.List<Object> findList(final String objKey)
    {
        com.aspose.email.system.collections.generic.List<Object> values;
        if (objKey != null)
        {
            values = valueMap.get(objKey);
        }
        else
        {
            values = nullKeyValues;
        }
        return values;
    }

    /**
     * Builds new objects rather than clearing the old ones, so lists and key views handed out
     * earlier keep their old contents.
     */
    private void reset()
    {
        keyList = new HeaderKeyList();
        keys = Collections.unmodifiableList(keyList);
        valueMap = new ConcurrentSkipListMap<String, com.aspose.email.system.collections.generic.List<Object>>(String.CASE_INSENSITIVE_ORDER);
        nullKeyValues = null;
        modCount++;
    }

    /**
     * Never overwrites a list that is already stored for the name; callers call this only after
     * findList found nothing. The name is appended to keyList only when it is not already there.
     */
    private void putList(String name, com.aspose.email.system.collections.generic.List<Object> values)
    {
        if (name != null)
        {
            if (!valueMap.containsKey(name))
                valueMap.put(name, values);
        }
        else if (nullKeyValues == null)
            nullKeyValues = values;
        if (!keyList.contains(name))
            keyList.addIgnoreCase(name);
        modCount++;
    }

    // ICollection

    @Override
    public int size()
    {
        // Counts distinct names in keyList, not values: a name with three values counts once.
        return keyList.size();
    }

    public final boolean isReadOnly()
    {
        throw new com.aspose.email.system.exceptions.NotImplementedException();
    }

    public final void add(String item)
    {
        // Registers the name with no values and no validation, through the same path as add_.
        add_(item, null);
    }

    public void clear()
    {
        reset();
    }

    public final boolean contains(String item)
    {
        // Membership is by map key, so the check is case-insensitive. The null name counts only
        // once its list exists.
        return item != null && valueMap.containsKey(item) ||
            item == null && nullKeyValues != null;
    }

    public final void copyTo(String[] array, int arrayIndex)
    {
        if (array == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (com.aspose.email.system.Array.boxing(array).getRank() != 1)
            throw new ArgumentException("Rank should be 1.");
        // The checks run in order: null array, rank other than 1, negative index, then lack of
        // room.
        if (arrayIndex < 0)
            throw new ArgumentOutOfRangeException(TextDecoder.decode(new byte[]{}),
                StringHelper.format("Index out of range: {0}",
                    new Object[]{com.aspose.email.internal.common.IntFormatter.format (arrayIndex, com.aspose.email.internal.globalization.InvariantCulture.getInstance())}));
        // Needs room for size() entries starting at arrayIndex. For example, arrayIndex 2 with 3
        // names requires a length of at least 5.
        if (array.length - arrayIndex < size())
            throw new ArgumentException("array.Length - index < _entriesArray.Count");
        for (int i = 0; i < size(); i++)
        {
            // Copies each header's joined and formatted value, not its name; a null name at some
            // index makes get(i) throw.
            array[i + arrayIndex] = get(i);
        }
    }

    /// <summary>
    /// Removes all entries with the specified key from the <see cref="HeaderCollection"/>.
    /// </summary>
    /// <param name="item">
    /// The <see cref="String"/> to remove from the <see cref="HeaderCollection"/>.
    /// </param>
    /// <returns>
    /// true if item was found in the <see cref="HeaderCollection"/> before removal;
    /// otherwise, false.
    /// </returns>
    public final boolean remove(String item)
    {
        if ((Object)item == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        if (item.length() == 0)
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]{TextDecoder.decode(new byte[]{})}),
                                        TextDecoder.decode(new byte[]{}));
        // The result reflects presence before removal; removeKey runs even when the name is
        // absent.
        boolean res = contains(item);
        removeKey(item);
        return res;
    }

    @Override
    public final IGenericEnumerator<String> iterator()
    {
        // Iterates over the names in keyList order, through a list built from the current key
        // view.
        return (com.aspose.email.system.collections.generic.List.<String>fromJava((getKeys())).iterator());
    }

    //Implements the ICollection defined method corresponding .NET's CopyTo(Array array, int index).

    //@param dest The Array to copy the items into.
    //@param index The zero-based index in dest to start copying the items.
    @Override
    public void copyTo(com.aspose.email.system.Array dest, int index)
    {
        // The boxed array must unbox to a String[], otherwise the cast fails with
        // ClassCastException.
        copyTo((String[])(String[])com.aspose.email.system.Array.unboxing(dest), index);
    }

    //Always returns null.
    @Override
    public Object getSyncRoot()
    {
        return null;
    }

    @Override
    public boolean isSynchronized()
    {
        return false;
    }
}
