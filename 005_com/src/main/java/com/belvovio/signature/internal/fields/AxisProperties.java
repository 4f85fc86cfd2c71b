/*
 * Holds axis settings in a property store keyed by integer ids and backed by a shared DEFAULT
 * instance through PropertyMapSource. Each new instance gives itself fresh mutable objects for
 * several ids and explicit nulls for the optional ones. deepCopy duplicates the store, then
 * replaces each of those mutable or present optional values with its own copy, so the copy does
 * not share those objects with the original.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

final class AxisProperties implements Cloneable {
    private PropertyStore properties = new PropertyMap();
    /**
     * Lets a property store use another AxisProperties as its source; getPropertyStore returns
     * that owner's store, or null when there is no owner.
     */
    final static class PropertyMapSource implements Styleable, Cloneable {
        private AxisProperties owner;
        
        PropertyMapSource(AxisProperties owner) {
            this.owner = owner;
        }

        @Override
        public final PropertyStore getPropertyStore() {
            return owner != null
                ? owner.properties
                : null;
        }
        
        @Override
        public final Styleable deepCopy() {
            // memberwiseClone copies the owner reference, so a present owner is replaced by its
            // deep copy to keep the two sources apart.
            PropertyMapSource source;
            if (owner != null) {
                (source = (PropertyMapSource)memberwiseClone()).owner = owner.deepCopy();
            } else {
                source = (PropertyMapSource)memberwiseClone();
            }

            return source;
        }
        
        private Object memberwiseClone() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }            
        }
    }

    /**
     * While DEFAULT is being constructed the field is still null, so its own source has no owner
     * and getPropertyStore returns null for it. Every later instance gets a source whose owner is
     * DEFAULT.
     */
    private static AxisProperties DEFAULT;
    static {
        (DEFAULT = new AxisProperties()).setProperty(0, 0);
        DEFAULT.setProperty(1, false);
        DEFAULT.setProperty(2, false);
        DEFAULT.setProperty(3, 0);
        DEFAULT.setProperty(4, 0);
        DEFAULT.setProperty(5, 0);
        DEFAULT.setProperty(6, 0.0);
        DEFAULT.setProperty(7, 0);
        DEFAULT.setProperty(8, 0);
        DEFAULT.setProperty(10, 0);
        DEFAULT.setProperty(11, 100);
        DEFAULT.setProperty(13, 0);
        DEFAULT.setProperty(15, 0);
        DEFAULT.setProperty(16, 0);
        DEFAULT.setProperty(17, 0);
        DEFAULT.setProperty(20, false);
        DEFAULT.setProperty(24, 2);
        DEFAULT.setProperty(25, 1);
        DEFAULT.setProperty(26, true);
        DEFAULT.setProperty(28, 1);
        DEFAULT.setProperty(32, false);
    }

    AxisProperties() {
        this.properties.setSource(new PropertyMapSource(DEFAULT));

        // Each instance gets its own style set, text format, number states of 1.0 and 0.5, and
        // axis scale rather than sharing them through DEFAULT.
        this.properties.setProperty(23, new StyleSet2());
        this.properties.setProperty(31, new TextFormat());
        this.properties.setProperty(12, NumberState.ofValue(1.0));
        this.properties.setProperty(14, NumberState.ofValue(0.5));
        this.properties.setProperty(22, new AxisScale());
        // Optional entries start as explicit nulls; deepCopy copies them only when peekProperty
        // finds a value.
        this.properties.setProperty(18, null);
        this.properties.setProperty(19, null);
        this.properties.setProperty(27, null);
        this.properties.setProperty(29, null);
        this.properties.setProperty(30, null);
        this.properties.setProperty(9, null);
        this.properties.setProperty(21, null);
    }
    
    final AxisProperties deepCopy() {
        AxisProperties props = (AxisProperties)this.memberwiseClone();
        // The clone still points at this store, so the store is copied before any value is
        // replaced.
        props.properties = this.properties.copy();
        props.setProperty(23, ((StyleSet2)this.getProperty(23)).deepCopy());
        props.setProperty(31, ((TextFormat)this.getProperty(31)).copy());
        props.setProperty(12, ((NumberState)this.getProperty(12)).copy());
        props.setProperty(14, ((NumberState)this.getProperty(14)).copy());
        props.setProperty(22, ((AxisScale)this.getProperty(22)).deepCopy());

        PropsHolder gridlines;
        if ((gridlines = (PropsHolder)this.peekProperty(18)) != null) {
            props.setProperty(18, gridlines.copy());
        }

        PropsHolder labelFont;
        if ((labelFont = (PropsHolder)this.peekProperty(19)) != null) {
            props.setProperty(19, labelFont.copy());
        }

        // Ids 27, 29 and 30 are cast to Options and, when present, copied through
        // ExtensionListHolder.copyExtensions; 29 and 30 are the ids AxisParser passes to
        // readPropertyBlock.
        this.copyProperty(27, props);
        this.copyProperty(29, props);
        this.copyProperty(30, props);

        AxisDisplayUnit displayUnit;
        if ((displayUnit = (AxisDisplayUnit)this.peekProperty(9)) != null) {
            props.setProperty(9, displayUnit.deepCopy());
        }

        NumberFormat numberFormat;
        if ((numberFormat = (NumberFormat)this.peekProperty(21)) != null) {
            props.setProperty(21, numberFormat.copy());
        }

        return props;
    }
    
    private void copyProperty(int id, AxisProperties result) {
        Options extensions;
        if ((extensions = (Options)this.peekProperty(id)) != null) {
            result.setProperty(id, ExtensionListHolder.copyExtensions(extensions));
        }
    }
    
    final Object getProperty(int id) {
        return this.properties.getProperty(id);
    }

    final void setProperty(int id, Object value) {
        this.properties.setProperty(id, value);
    }

    /**
     * Reads through getPropertyRaw, unlike getProperty; deepCopy uses it for the optional ids.
     */
    final Object peekProperty(int id) {
        return this.properties.getPropertyRaw(id);
    }
    
    /**
     * Object.clone does not throw here because the class implements Cloneable; the catch only
     * satisfies the checked exception.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
