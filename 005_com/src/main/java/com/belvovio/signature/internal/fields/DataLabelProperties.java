/*
 * Stores data label settings in a PropertyStore under integer keys 1 to 19, layered over a shared
 * DEFAULTS instance through a DataLabelSnapshot. The defaults are false for keys 1 and 7 to 14, 0
 * for keys 2 and 3, a comma for key 6 and null for the object-valued keys. deepCopy copies the
 * store and replaces each object value with its own copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OptionsHashtable;

final class DataLabelProperties implements Cloneable
{
    private PropertyStore properties = new PropertyMap();
	private static DataLabelProperties DEFAULTS;
	
	static {
        // While this line runs, DEFAULTS is still null, so the defaults instance gets a
        // DataLabelSnapshot with no owner, whose getProperties returns null.
        DEFAULTS = new DataLabelProperties();
        DEFAULTS.setValue(1, false);
        DEFAULTS.setValue(2, 0);
        DEFAULTS.setValue(3, 0);
        DEFAULTS.setValue(4, null);
        DEFAULTS.setValue(5, null);
        DEFAULTS.setValue(6, ",");
        DEFAULTS.setValue(7, false);
        DEFAULTS.setValue(8, false);
        DEFAULTS.setValue(9, false);
        DEFAULTS.setValue(10, false);
        DEFAULTS.setValue(11, false);
        DEFAULTS.setValue(12, false);
        DEFAULTS.setValue(13, false);
        DEFAULTS.setValue(14, false);
        DEFAULTS.setValue(15, null);
        DEFAULTS.setValue(16, null);
        DEFAULTS.setValue(17, null);
        DEFAULTS.setValue(18, null);
        DEFAULTS.setValue(19, null);
	}

    DataLabelProperties()
    {
        this(DEFAULTS);
    }

    final DataLabelProperties deepCopy()
    {
        // Keys 4, 5 and 15 to 19 hold mutable objects and are replaced in the copy with copies;
        // the other keys hold booleans, integers or a string and can stay shared.
        DataLabelProperties copy = (DataLabelProperties)memberwiseClone();
        copy.properties = properties.copy();

        ChartRectangle fill = (ChartRectangle)getRawValue(4);
        if (fill != null)
        {
            copy.setValue(4, fill.copy());
        }

        NumberFormat numFmt = (NumberFormat)getRawValue(5);
        if (numFmt != null)
        {
            copy.setValue(5, numFmt.copy());
        }

        StyleSet2 line = (StyleSet2)getRawValue(15);
        if (line != null)
        {
            copy.setValue(15, line.deepCopy());
        }

        TextSource richText = (TextSource)getRawValue(16);
        if (richText != null)
        {
            copy.setValue(16, richText.copy());
        }

        TextFormat textFormat = (TextFormat)getRawValue(17);
        if (textFormat != null)
        {
            copy.setValue(17, textFormat.copy());
        }

        StyleSet2 shadow = (StyleSet2)getRawValue(18);
        if (shadow != null)
        {
            copy.setValue(18, shadow.deepCopy());
        }

        OptionsHashtable extensions = (OptionsHashtable)getRawValue(19);
        if (extensions != null)
        {
            copy.setValue(19, ExtensionListHolder.copyExtensions(extensions));
        }

        return copy;
    }

    DataLabelProperties(DataLabelProperties snapshot)
    {
        // A null snapshot is replaced by DEFAULTS, so an instance built here has one layer under
        // its own values.
        properties.add(new DataLabelSnapshot(snapshot != null ? snapshot : DEFAULTS));
    }

    final int getCount()
    {
        return properties.getCount();
    }

    final void setValue(int bone, Object value)
    {
        properties.setValue(bone, value);

        // an extension list may carry its own properties, which are layered in as well
        if (bone == 19 && value != null)
        {
            // The value has already been stored before this cast, so a key 19 value that is not an
            // OptionsHashtable fails here after the store has changed.
            ExtensionData extData = (ExtensionData)((OptionsHashtable)value).get("{CE6537A1-D6FC-4f65-9D91-7224C49458BB}");
            if (extData != null && extData.getEmbeddedHtml() != null)
            {
                properties.add(extData.getEmbeddedHtml().properties);
            }
        }

    }

    final Object getValue(int bone)
    {
        return properties.getValue(bone);
    }

    final Object getRawValue(int bone)
    {
        return properties.getRawValue(bone);
    }

	private Object memberwiseClone()
    {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Exposes another instance's store as a layer; a null owner yields a null store.
     */
    static final class DataLabelSnapshot implements Styleable, Cloneable
    {
        private DataLabelProperties owner;

        DataLabelSnapshot(DataLabelProperties owner)
        {
            this.owner = owner;
        }

        @Override
        public final PropertyStore getProperties()
        {
            return owner != null ? owner.properties : null;
        }

        @Override
        public final Styleable copy()
        {
            // Deep-copies the owner so that a copied chain of layers does not share it.
            DataLabelSnapshot copy = (DataLabelSnapshot)memberwiseClone();
            if (owner != null)
            {
                copy.owner = owner.deepCopy();
            }

            return copy;
        }

        private Object memberwiseClone()
        {
            try {
                return clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
