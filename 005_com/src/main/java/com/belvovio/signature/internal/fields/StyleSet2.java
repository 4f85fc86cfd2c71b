/*
 * Holds a shape's fill, line, effect collection, border format and shadow format. deepCopy clones
 * the object and then swaps every non-null member for its own copy and copies the extensions, so
 * the result shares no format objects with the source. Fill and line are created on first get,
 * while the OrNull getters read them without creating anything.
 */
package com.belvovio.signature.internal.fields;

final class StyleSet2 extends ExtensionListHolder implements Cloneable
{
    private FillBase characterFormat;
    private Annotation2 paragraphFormat;
    private EffectCollection tabStops;
    private SeriesFormat borderFormat;
    private ShapeLineFormat2 shadowFormat;
    
    final StyleSet2 deepCopy() {
        final StyleSet2 styleSet2;
        // clone copies the references first, and each non-null one is then replaced with its own
        // copy.
        if ((styleSet2 = (StyleSet2)this.memberwiseClone()).characterFormat != null) {
            styleSet2.characterFormat = this.characterFormat.duplicate();
        }
        if (this.paragraphFormat != null) {
            styleSet2.paragraphFormat = this.paragraphFormat.copy();
        }
        if (this.tabStops != null) {
            styleSet2.tabStops = this.tabStops.copy();
        }
        if (this.borderFormat != null) {
            styleSet2.borderFormat = this.borderFormat.copy();
        }
        if (this.shadowFormat != null) {
            styleSet2.shadowFormat = this.shadowFormat.copy();
        }
        styleSet2.setExtensions(this.getExtensionsCopy());
        return styleSet2;
    }
    
    final FillBase getCharacterFormat() {
        if (this.characterFormat != null) {
            return this.characterFormat;
        }
        // A missing fill is replaced by a new SeriesValueHandler and kept.
        return this.characterFormat = new SeriesValueHandler();
    }
    
    final void setCharacterFormat(final FillBase characterFormat) {
        this.characterFormat = characterFormat;
    }
    
    final Annotation2 getParagraphFormat() {
        if (this.paragraphFormat != null) {
            return this.paragraphFormat;
        }
        return this.paragraphFormat = new Annotation2();
    }
    
    final void setParagraphFormat(final Annotation2 paragraphFormat) {
        this.paragraphFormat = paragraphFormat;
    }
    
    final FillBase getCharacterFormatOrNull() {
        return this.characterFormat;
    }
    
    final Annotation2 getParagraphFormatOrNull() {
        return this.paragraphFormat;
    }
    
    final boolean isEmpty() {
        // Border and shadow formats are not checked. A fill of type 6, a line with no items and an
        // empty effect collection all count as empty.
        return (this.characterFormat == null || this.characterFormat.getType2() == 6) && (this.paragraphFormat == null || this.paragraphFormat.getItemCount() == 0) && (this.tabStops == null || this.tabStops.getCount() == 0);
    }
    
    final EffectCollection getTabStops() {
        return this.tabStops;
    }
    
    final void setTabStops(final EffectCollection tabStops) {
        this.tabStops = tabStops;
    }
    
    final SeriesFormat getBorderFormat() {
        return this.borderFormat;
    }
    
    final void setBorderFormat(final SeriesFormat borderFormat) {
        this.borderFormat = borderFormat;
    }
    
    final ShapeLineFormat2 getShadowFormat() {
        return this.shadowFormat;
    }
    
    final void setShadowFormat(final ShapeLineFormat2 shadowFormat) {
        this.shadowFormat = shadowFormat;
    }
    
    private Object memberwiseClone() {
        try {
            // The class implements Cloneable, so Object.clone does not throw here. The catch only
            // turns the checked exception into an unchecked one.
            return this.clone();
        }
        catch (CloneNotSupportedException value) {
            throw new IllegalStateException(value);
        }
    }
}
