/*
 * String-keyed dictionary of SVG attribute values, built on Dictionary2 with the default string
 * comparer. Writes go through setAttribute, which adds a missing name, overwrites a present one
 * and removes one when handed null. Reads go through getAttribute and the fallback lookups, which
 * return null or a caller default for absent names. getAttributeOrDefault wraps its one name in an
 * array and passes it to getFirstAttributeOrDefault, which in turn relies on getFirstAttribute.
 */
package com.belvovio.signature.internal.svg.dom;

import com.belvovio.signature.internal.common.api.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.api.shared.collections.Generic.IDictionary;
import com.belvovio.signature.internal.common.api.shared.dotnet.System.StringComparerBase;

// Attribute name/value map of an SVG node; setting a null value removes the attribute.
public class AttributeMap extends Dictionary2<String, String>
{
    public AttributeMap() {
        this(new Dictionary2<String, String>());
    }
    
    public AttributeMap(final IDictionary<String, String> dictionary) {
        super(dictionary, StringComparerBase.getDefault());
    }
    
    public final String getAttribute(final String s) {
        String item = null;
        // The containsKey check makes an absent name return null rather than reaching get_Item.
        if (super.containsKey(s)) {
            item = super.get_Item(s);
        }
        return item;
    }
    
    public final void setAttribute(final String s, final String s2) {
        // Null for an absent name falls through both branches and does nothing, so null is never
        // stored through this method.
        if (s2 == null && this.containsKey(s)) {
            this.removeItemByKey(s);
        }
        else if (s2 != null) {
            // New names go through addItem and existing ones through set_Item, so each name holds
            // a single value.
            if (!super.containsKey(s)) {
                this.addItem(s, s2);
            }
            else {
                super.set_Item(s, s2);
            }
        }
    }
    
    public final String getAttributeOrDefault(final String s, final String s2) {
        return this.getFirstAttributeOrDefault(new String[] { s }, s2);
    }
    
    public final String getFirstAttributeOrDefault(final String[] array, final String s) {
        String s2 = this.getFirstAttribute(array);
        // Only absence takes the default; a present attribute is returned even when its value is
        // an empty string. For example, names {"a"} absent with default "x" gives "x".
        if (s2 == null) {
            s2 = s;
        }
        return s2;
    }
    
    // Returns the value of the first name in the array that is present, or null.
    public final String getFirstAttribute(final String[] array) {
        // Array order sets priority: for {"stroke", "fill"} with both present, the stroke value is
        // returned.
        for (int length = array.length, i = 0; i < length; ++i) {
            final String s = array[i];
            if (this.containsKey(s)) {
                return super.get_Item(s);
            }
        }
        return null;
    }
}
