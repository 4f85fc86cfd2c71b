/*
 * Stores paragraph formatting as values keyed by small integers in a PropertyStore, with a typed
 * getter and setter per key. A new instance starts with the shared defaults as a source, and
 * applyLevels and inheritFrom add further inheritance sources. copy deep-copies by cloning the
 * object, then replacing the store, the lazily created run properties and each object-valued
 * property with copies. LevelPropertiesWrapper exposes the store of the LevelStack level chosen by
 * this paragraph's level number.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

final class ParagraphProperties2 extends ExtensionListHolder implements Cloneable
{
    private boolean modified;
    private PropertyStore properties;

    ParagraphProperties2() {
        // The shared defaults go in as the first source; that map holds values for keys such as 0,
        // 2 and 10, but none for keys 15 to 19.
        this.properties = new PropertyMap();
        this.properties.addSource(ParagraphProperties2.defaultLevel);
    }

    final ParagraphProperties2 copy() {
        // The clone is shallow: it shares the store, the run properties and every property object
        // with this instance until the lines below replace them.
        final ParagraphProperties2 ret = (ParagraphProperties2) this.memberwiseClone();
        if (this.properties != null) {
            // The store must be copied before any setProperty on ret below; otherwise those calls
            // would write into the store still shared with this instance.
            ret.properties = this.properties.copy();
        }
        if (this.runProperties != null) {
            ret.runProperties = this.runProperties.copyProperties();
        }
        // Keys 12 to 19 hold mutable objects, so each one that is present is replaced in the new
        // store by its own copy; absent keys are left alone.
        if (this.findProperty(15) != null) {
            ret.setProperty(15, ((ListNumbering) this.findProperty(15)).copy());
        }
        if (this.findProperty(17) != null) {
            ret.setProperty(17, ((LineHolder) this.findProperty(17)).copy());
        }
        if (this.findProperty(16) != null) {
            ret.setProperty(16, ((LengthValue) this.findProperty(16)).copy());
        }
        if (this.findProperty(18) != null) {
            ret.setProperty(18, ((FillHolder) this.findProperty(18)).copy());
        }
        if (this.findProperty(12) != null) {
            ret.setProperty(12, ((Duplicable) this.findProperty(12)).copy());
        }
        if (this.findProperty(13) != null) {
            ret.setProperty(13, ((Duplicable) this.findProperty(13)).copy());
        }
        if (this.findProperty(14) != null) {
            ret.setProperty(14, ((Duplicable) this.findProperty(14)).copy());
        }
        if (this.findProperty(19) != null) {
            ret.setProperty(19, ((TabStopCollection) this.findProperty(19)).copyTabStops());
        }
        // Extension data is written back under key 20, the same key that getFormat and setFormat
        // use.
        if (this.hasExtensions()) {
            ret.setFormat(this.getExtensionsCopy());
        }
        return ret;
    }

    final Object findProperty(final int index) {
        return this.properties.find(index);
    }

    /**
     * Inherits the properties of the matching level of the given level stack.
     *
     * @param paragraph The level stack to inherit from.
     */
    final void applyLevels(final LevelStack paragraph) {
        // The wrapper reads getLevel() once, at construction, so the level must be set before this
        // call; a later level change does not switch the level store it points to.
        this.properties.addSource(new LevelPropertiesWrapper(this, paragraph));
    }

    /**
     * Inherits the properties of the given paragraph properties.
     *
     * @param paragraphLevel The properties to inherit from.
     */
    final void inheritFrom(final ParagraphProperties2 paragraphLevel) {
        // Hands over the other instance's store object itself, not a copy of it.
        this.properties.addSource(new ContentHolder(paragraphLevel.properties));
    }

    private void setProperty(final int key, final Object value) {
        this.properties.put(key, value);
    }

    private Object getProperty(final int key) {
        return this.properties.get(key);
    }

    @Override
    public final Options getFormat() {
        return (Options) this.getProperty(20);
    }

    @Override
    public final void setFormat(final Options collection) {
        this.setProperty(20, collection);
    }

    final ListNumbering getEffectList() {
        return (ListNumbering) this.getProperty(15);
    }

    final void setEffectList(final ListNumbering collection) {
        this.setProperty(15, collection);
    }

    final LineHolder getHighlightProps() {
        return (LineHolder) this.getProperty(17);
    }

    final void setHighlightProps(final LineHolder props) {
        this.setProperty(17, props);
    }

    final LengthValue getShadowProps() {
        return (LengthValue) this.getProperty(16);
    }

    final void setShadowProps(final LengthValue props) {
        this.setProperty(16, props);
    }

    final FillHolder getOutlineProps() {
        return (FillHolder) this.getProperty(18);
    }

    final void setOutlineProps(final FillHolder props) {
        this.setProperty(18, props);
    }

    final void setLeftBorder(final Duplicable value) {
        this.setProperty(12, value);
    }

    final Duplicable getLeftBorder() {
        return (Duplicable) this.getProperty(12);
    }

    final Duplicable getTopBorder() {
        return (Duplicable) this.getProperty(13);
    }

    final void setTopBorder(final Duplicable value) {
        this.setProperty(13, value);
    }

    final Duplicable getRightBorder() {
        return (Duplicable) this.getProperty(14);
    }

    final void setRightBorder(final Duplicable value) {
        this.setProperty(14, value);
    }

    /**
     * Key 19 has no getter here; copy reads it back through findProperty.
     */
    final void setExtensionList(final TabStopCollection collection) {
        this.setProperty(19, collection);
    }

    final int getLevel() {
        // The (int) cast unboxes the stored Integer, as in each getter below that casts to a
        // primitive: a null value throws NullPointerException and a value of another type throws
        // ClassCastException.
        return (int) this.getProperty(0);
    }

    final void setLevel(final int value) {
        this.setProperty(0, value);
    }

    final int getAlignment() {
        return (int) this.getProperty(1);
    }

    final void setAlignment(final int value) {
        this.setProperty(1, value);
    }

    final int getLeftMargin() {
        return (int) this.getProperty(2);
    }

    final void setLeftMargin(final int value) {
        this.setProperty(2, value);
    }

    final void setBulletEnabled(final boolean value) {
        this.setProperty(3, value);
    }

    final int getSpacing() {
        return (int) this.getProperty(4);
    }

    final void setSpacing(final int value) {
        this.setProperty(4, value);
    }

    final void setSpacingEnabled(final boolean value) {
        this.setProperty(5, value);
    }

    final int getIndent() {
        return (int) this.getProperty(6);
    }

    final void setIndent(final int value) {
        this.setProperty(6, value);
    }

    final void setIndentEnabled(final boolean value) {
        this.setProperty(7, value);
    }

    final int getDefaultTabSize() {
        return (int) this.getProperty(8);
    }

    final void setDefaultTabSize(final int value) {
        this.setProperty(8, value);
    }

    final int getBaseline() {
        return (int) this.getProperty(9);
    }

    final void setBaseline(final int value) {
        this.setProperty(9, value);
    }

    final boolean isKerned() {
        return (boolean) this.getProperty(10);
    }

    final void setKerned(final boolean value) {
        this.setProperty(10, value);
    }

    /**
     * Object.clone throws CloneNotSupportedException only for classes that don't implement
     * Cloneable; this class does, so reaching the catch means a broken invariant.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Created on first use by getRunProperties; copy copies it only when it already exists.
     */
    private RunProperties3 runProperties;

    final RunProperties3 getRunProperties() {
        if (this.runProperties == null) {
            this.runProperties = new RunProperties3();
        }
        return this.runProperties;
    }

    final void setModified(final boolean value) {
        this.modified = value;
    }

    final boolean isModified() {
        return this.modified;
    }

    final int getCount() {
        return this.properties.getCount();
    }

    final boolean hasEffects() {
        // False when key 15 holds no list or the list's kind is 0; a list with kind 2, for
        // example, gives true.
        return this.getEffectList() != null && this.getEffectList().getKind() != 0;
    }

    /**
     * One static wrapper around the singleton defaults, shared as the same source object by every
     * instance built with the constructor.
     */
    private static Styleable defaultLevel = new ContentHolder(DefaultShapeProperties.getInstance());

    /**
     * Styleable view of one level's store from a LevelStack, picked by a paragraph's level number.
     */
    static final class LevelPropertiesWrapper implements Styleable, Cloneable {
        private PropertyStore properties;

        public LevelPropertiesWrapper(final ParagraphProperties2 paraProps, final LevelStack paraLevels) {
            // For a paragraph at level 2 this takes the store of paraLevels.getLevel(2); the store
            // is referenced here, not copied.
            this.properties = paraLevels.getLevel(paraProps.getLevel()).properties;
        }

        @Override
        public final PropertyStore getProperties() {
            return this.properties;
        }

        @Override
        public final Styleable copy() {
            // The clone shares the store until it is replaced by a copy, so edits through the copy
            // don't reach the level's original store.
            final LevelPropertiesWrapper ret = (LevelPropertiesWrapper) this.memberwiseClone();
            if (this.properties != null) {
                ret.properties = this.properties.copy();
            }
            return ret;
        }

        private Object memberwiseClone() {
            try {
                return this.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
