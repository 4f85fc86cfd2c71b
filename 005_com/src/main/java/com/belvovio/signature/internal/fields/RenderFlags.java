/*
 * Five independent boolean flags, all false until set because no constructor assigns them. copy
 * uses a field-by-field clone; since every field is primitive, the copy is fully independent of
 * the source.
 */
package com.belvovio.signature.internal.fields;

final class RenderFlags implements Cloneable
{
    private boolean visible;
    private boolean locked;
    private boolean enabled;
    private boolean selected;
    private boolean hidden;
    
    final RenderFlags copy() {
        return (RenderFlags)this.memberwiseClone();
    }
    
    final boolean isVisible() {
        return this.visible;
    }
    
    final void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    final boolean isLocked() {
        return this.locked;
    }
    
    final void setLocked(final boolean locked) {
        this.locked = locked;
    }
    
    final boolean isEnabled() {
        return this.enabled;
    }
    
    final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    final boolean isSelected() {
        return this.selected;
    }
    
    /**
     * Despite the different name, this setter writes the same field that isSelected reads.
     */
    final void setSelection(final boolean selected) {
        this.selected = selected;
    }
    
    final boolean isHidden() {
        return this.hidden;
    }
    
    final void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }
    
    /**
     * The class implements Cloneable, so the checked exception is only rethrown as
     * IllegalStateException.
     */
    private Object memberwiseClone() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException detail) {
            throw new IllegalStateException(detail);
        }
    }
}
