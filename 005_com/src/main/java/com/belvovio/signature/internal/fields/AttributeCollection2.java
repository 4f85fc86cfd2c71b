/*
 * Stores attribute values under integer ids in a GlyphList and can copy itself so that the copy
 * gets its own list of entries. The clone copies every field first, then replaces the list and the
 * extensions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

/// <summary>
/// Represents a set of attributes.
/// </summary>
final class AttributeCollection2 extends com.belvovio.signature.internal.fields.BaseElement implements Cloneable {

    private GlyphList attributes = new GlyphList();

    /**
     * Copies this collection together with its attribute entries.
     * @return A copy of this instance.
     */
    final AttributeCollection2 copyCollection() {
        // The shallow clone still points at this instance's list, so a new list is built and
        // filled below; without it, setAttr on the copy would change the original.
        AttributeCollection2 attributeCollection = (AttributeCollection2) memberwiseClone();
        if (attributes != null) {
            attributeCollection.attributes = new GlyphList();

            GlyphList.Cursor cursor = attributes.getCursor();
            // Each key and value pair is added to the new list in the order the cursor yields it.
            while (cursor.moveNext()) {
                attributeCollection.attributes.add(cursor.getKey(), cursor.getValue());
            }
        }

        // Extensions from the base element are replaced with the value from getExtensionsCopy, so
        // the copy does not keep the clone's reference to them.
        attributeCollection.setExtensions(getExtensionsCopy());

        return attributeCollection;
    }

    final void setAttr(int id, boolean value) {
        attributes.set(id, value);
    }

    final Object getAttr(int i) {
        return attributes.get(i);
    }

    final int getCount() {
        return attributes.getCount();
    }

    /**
     * The class implements Cloneable, so the checked exception is rethrown unchecked instead of
     * being declared.
     */
    private Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException ex ) {
            throw new IllegalStateException(ex );
        }
    }
}
