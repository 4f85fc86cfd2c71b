/*
 * Paragraph-level settings. Scalar values live in an integer-keyed PropertyMap that each
 * constructor seeds from shared defaults, built once in the static initializer from
 * DefaultRunProperties; typed getters and setters map to fixed keys. Object-valued parts sit in
 * their own fields: frame, tabs and shading are created on first get, while spacing and
 * indentation stay null until set. copy deep-copies every non-null part, the attribute map and any
 * extensions.
 */
package com.belvovio.signature.internal.fields;

final class ParagraphProperties extends BaseElement implements Cloneable
{
    private PropertyStore attributes;
    private CopyableBase tabs;
    private ScalarValue2 borders;
    private Margins shading;
    private EffectList frame;
    private SeriesFormat spacing;
    private ShapeLineFormat2 indentation;
    /**
     * Class-wide and shared by every instance; assigned only in the static initializer.
     */
    private static SnapshotCloneable defaults;
    
    /**
     * Each instance gets its own PropertyMap, which then takes the shared defaults through apply.
     */
    ParagraphProperties() {
        this.attributes = new PropertyMap();
        this.attributes.apply(ParagraphProperties.defaults);
    }
    
    final ParagraphProperties copy() {
        final ParagraphProperties paragraphProperties = (ParagraphProperties)this.memberwiseClone();
        if (this.borders != null) {
            paragraphProperties.borders = this.borders.copy();
        }
        if (this.frame != null) {
            paragraphProperties.frame = this.frame.copy();
        }
        if (this.tabs != null) {
            paragraphProperties.tabs = this.tabs.copy();
        }
        if (this.spacing != null) {
            paragraphProperties.spacing = this.spacing.copy();
        }
        if (this.indentation != null) {
            paragraphProperties.indentation = this.indentation.copy();
        }
        if (this.shading != null) {
            paragraphProperties.shading = this.shading.copy();
        }
        // attributes is set in the constructor, so it is copied without a null check.
        paragraphProperties.attributes = this.attributes.copy();
        // Extensions belong to BaseElement and are copied only when present.
        if (this.hasExtensions()) {
            paragraphProperties.setExtensions(this.getExtensionsCopy());
        }
        return paragraphProperties;
    }
    
    /**
     * Only the attribute map is taken from the other instance, wrapped in a ContentHolder; frame,
     * tabs, shading, spacing, indentation and borders stay as they are.
     */
    final void inheritFrom(final ParagraphProperties paragraphProperties) {
        this.attributes.apply(new ContentHolder(paragraphProperties.attributes));
    }
    
    private void setProperty(final int n, final Object o) {
        this.attributes.setProperty(n, o);
    }
    
    private Object getProperty(final int n) {
        return this.attributes.getProperty(n);
    }
    
    final Object getPropertyRaw(final int n) {
        return this.attributes.getPropertyRaw(n);
    }
    
    final void remove(final int n) {
        this.attributes.remove(n);
    }
    
    final EffectList getFrame() {
        if (this.frame == null) {
            this.frame = new EffectList();
        }
        return this.frame;
    }
    
    final void setFrame(final EffectList frame) {
        this.frame = frame;
    }
    
    final CopyableBase getTabs() {
        if (this.tabs == null) {
            // A new tabs object is a Paragraph3Tabs, although the setter accepts any CopyableBase.
            this.tabs = new Paragraph3Tabs();
        }
        return this.tabs;
    }
    
    final void setTabs(final CopyableBase tabs) {
        this.tabs = tabs;
    }
    
    final SeriesFormat getSpacing() {
        return this.spacing;
    }
    
    final void setSpacing(final SeriesFormat spacing) {
        this.spacing = spacing;
    }
    
    final ShapeLineFormat2 getIndentation() {
        return this.indentation;
    }
    
    final void setIndentation(final ShapeLineFormat2 indentation) {
        this.indentation = indentation;
    }
    
    final Margins getShading() {
        if (this.shading == null) {
            this.shading = new Margins();
        }
        return this.shading;
    }
    
    /**
     * The int and boolean getters cast the stored Object, so a value of another type under the
     * same key would raise ClassCastException.
     */
    final int getLevel() {
        return (int)this.getProperty(0);
    }
    
    final void setLevel(final int n) {
        this.setProperty(0, n);
    }
    
    final boolean isKeepLines() {
        return (boolean)this.getProperty(1);
    }
    
    final void setKeepLines(final boolean b) {
        this.setProperty(1, b);
    }
    
    /**
     * Keys 5, 6 and 15 have setters but no typed getters here; getPropertyRaw is the only way to
     * read them through this class.
     */
    final void setWidowControl(final boolean b) {
        this.setProperty(15, b);
    }
    
    final void setContextual(final boolean b) {
        this.setProperty(5, b);
    }
    
    final void setBidi(final boolean b) {
        this.setProperty(6, b);
    }
    
    final int getIndentLeft() {
        return (int)this.getProperty(11);
    }
    
    final void setIndentLeft(final int n) {
        this.setProperty(11, n);
    }
    
    final int getColumnNumber() {
        return (int)this.getProperty(3);
    }
    
    final void setColumnNumber(final int n) {
        // Values of zero or below are stored as 1, so 0 or -3 become 1 while 4 stays 4; the
        // default for key 3 is also 1.
        this.setProperty(3, (n <= 0) ? 1 : n);
    }
    
    final PropertyKeys getRunStyle() {
        return (PropertyKeys)this.getProperty(8);
    }
    
    final void setRunStyle(final PropertyKeys runStyle) {
        this.setProperty(8, runStyle);
    }
    
    final boolean isSuppressed() {
        return (boolean)this.getProperty(9);
    }
    
    final void setSuppressed(final boolean b) {
        this.setProperty(9, b);
    }
    
    final int getSpaceBefore() {
        return (int)this.getProperty(4);
    }
    
    final void setSpaceBefore(final int n) {
        this.setProperty(4, n);
    }
    
    final int getSpaceAfter() {
        return (int)this.getProperty(10);
    }
    
    final void setSpaceAfter(final int n) {
        this.setProperty(10, n);
    }
    
    final boolean isKeepNext() {
        return (boolean)this.getProperty(2);
    }
    
    final void setKeepNext(final boolean b) {
        this.setProperty(2, b);
    }
    
    final boolean isContextualSpacing() {
        return (boolean)this.getProperty(7);
    }
    
    final void setContextualSpacing(final boolean b) {
        this.setProperty(7, b);
    }
    
    final int getLineSpacingRule() {
        return (int)this.getProperty(13);
    }
    
    final void setLineSpacingRule(final int n) {
        this.setProperty(13, n);
    }
    
    final int getIndentFirst() {
        return (int)this.getProperty(12);
    }
    
    final void setIndentFirst(final int n) {
        this.setProperty(12, n);
    }
    
    final int getLineHeight() {
        return (int)this.getProperty(14);
    }
    
    final void setLineHeight(final int n) {
        this.setProperty(14, n);
    }
    
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
    
    static {
        // Runs once when the class is initialised, before any constructor can use defaults.
        ParagraphProperties.defaults = new ContentHolder(DefaultRunProperties.getInstance());
    }
}
