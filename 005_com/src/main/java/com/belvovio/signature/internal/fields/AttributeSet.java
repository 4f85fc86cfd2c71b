/*
 * Stores a tag's attributes as NameValuePair3 objects keyed by name in an OrderedMap and lets
 * callers look them up, compare whole sets and write them out as markup text. Only add and rename
 * change the map, and each real change raises a counter that callers can read through getModCount
 * to see whether the set changed. Lookups take a default value for names that are absent. Equality
 * and hashing both depend only on the pairs, so two sets built in different orders compare equal
 * and hash alike.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.Iterator;
import java.util.List;

class AttributeSet implements Iterable<NameValuePair3> {
    AttributeSet() {
        attributes = new OrderedMap();
    }

    /**
     * Returns true if the other object is an attribute set holding the same
     * attribute names with matching values.
     *
     * @param obj the other attributes to compare to
     * @return true if both sets hold the same attributes, otherwise false
     */
    @Override
    public boolean equals(Object obj) {
        AttributeSet that;

        if (Adapters.isSame(obj, null)) {
            return false;
        }
        if (Adapters.isSame(obj, this)) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an AttributeSet, even
        // when it holds the same pairs.
        if (obj.getClass() != AttributeSet.class) {
            return false;
        }
        that = (AttributeSet) obj;
        return this.sameAttributes(that);
    }

    /**
     * Returns a hash computed from the attributes contained in this set.
     *
     * @return a hash of this set
     */
    @Override
    public int hashCode() {
        int hash;

        hash = 0;
        // Sums the pair hashes, so the result does not depend on insertion order.
        for (NameValuePair3 pair : (List<NameValuePair3>) attributes.values()) {
            hash += pair.hashCode();
        }
        return hash;
    }

    /**
     * The first pair stored for a name wins: a later add with the same name is dropped and leaves
     * modCount unchanged.
     */
    final void add(NameValuePair3 attribute) {
        if (attributes.containsKey(attribute.getName())) {
            return;
        }
        attributes.put(attribute.getName(), attribute);
        modCount++;
    }

    /**
     * Moves the value stored under from to a new pair named to. A name that is not present makes
     * this a no-op and leaves modCount unchanged.
     */
    final void rename(String from, String to) {
        NameValuePair3 attribute;

        attribute = (NameValuePair3) attributes.get(from);
        if (attribute == null) {
            return;
        }
        attributes.remove(from);
        // A new pair is built rather than reusing the old one, so the stored pair's own name
        // matches its new key.
        attributes.put(to, new NameValuePair3(to,
                                                                   attribute.getValue()));
        modCount++;
    }

    final String getAttributeValue(String name, String defValue) {
        NameValuePair3 attribute;

        StringHelper2.hasValue(name);
        attribute = (NameValuePair3) attributes.get(name);
        if (attribute != null) {
            return attribute.getValue();
        }
        return defValue;
    }

    /**
     * A missing name returns defaultValue, and so does a value for which parseInt returns
     * Integer.MIN_VALUE. For example "12" gives 12, and "abc" gives defaultValue if it parses to
     * that sentinel.
     */
    final int getIntAttribute(String name, int defaultValue) {
        int intValue;

        StringHelper2.hasValue(name);
        NameValuePair3 pair = findAttribute(name);
        if (pair == null) {
            return defaultValue;
        }
        intValue = NumberFormatter.parseInt(pair.getValue());
        if (intValue != Integer.MIN_VALUE) {
            return intValue;
        }
        return defaultValue;
    }

    @Override
    public Iterator<NameValuePair3> iterator() {
        return attributes.values().iterator();
    }

    final boolean sameAttributes(AttributeSet attrSet) {
        NameValuePair3 matching;

        if (attrSet == null) {
            return false;
        }
        if (attrSet == this) {
            return true;
        }
        // Checking the counts first means the loop only has to look one way: with equal counts,
        // finding each of this set's names in the other with a matching pair proves the two sets
        // hold the same attributes.
        if (attributes.getCount() !=
            attrSet.attributes.getCount()) {
            return false;
        }
        for (NameValuePair3 attribute : (List<NameValuePair3>) attributes.values()) {
            matching = attrSet.findAttribute(attribute.getName());
            // matchesPair decides whether the values agree; a name that is absent from the other
            // set fails at once.
            if (!(matching != null &&
                  matching.matchesPair(attribute))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes only attributes whose name passes isPrefixBound, separated by single spaces with no
     * leading space. Only &, the double quote and no-break space are escaped. For example, a with
     * value x&y becomes a="x&amp;y".
     */
    final String serialize(NamespaceScope scopeManager) {
        boolean needSeparator;
        StringBuilder output;
        int i;

        output = new StringBuilder();
        needSeparator = false;
        for (NameValuePair3 attribute : (List<NameValuePair3>) attributes.values()) {
            if (scopeManager.isPrefixBound(attribute.getName())) {
                // The flag becomes true only after the first written attribute, so skipped
                // attributes never leave stray spaces.
                if (needSeparator) {
                    output.append(' ');
                }
                needSeparator = true;
                Adapters.append(
                        Adapters.append(output,
                                                        attribute.getName()), "=\"");
                for (i = 0;
                     i < attribute.getValue()
                                  .length();
                     i++) {
                    char c = attribute.getValue()
                                      .charAt(i);
                    switch (c)

                    {
                        case '&':
                            Adapters.append(output, "&amp;");
                            break;
                        case '"':
                            Adapters.append(output, "&quot;");
                            break;
                        case '\u00a0':
                            Adapters.append(output, "&#xa0;");
                            break;
                        default:
                            output.append(c);
                            break;
                    }
                }
                output.append('"');
            }
        }
        return output.toString();
    }

    final NameValuePair3 findAttribute(String name) {
        StringHelper2.hasValue(name);
        return (NameValuePair3) attributes.get(name);
    }

    final long getModCount() {
        return this.modCount;
    }

    /**
     * Starts at 1 and grows by one on each add or rename that changes the map.
     */
    private long modCount = 1;

    /**
     * Maps each name to its pair and keeps the order the pairs were added in; iteration and
     * serialize use that order.
     */
    private OrderedMap attributes;
}
