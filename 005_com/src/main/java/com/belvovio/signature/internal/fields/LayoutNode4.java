/*
 * Base for typed layout nodes that each own an attribute collection and an extension list. copy
 * clones the node field by field, then gives the clone the results of copyCollection and
 * getExtensionsCopy instead of sharing the original's references.
 */
package com.belvovio.signature.internal.fields;

abstract class LayoutNode4 extends ExtensionListHolder implements Cloneable
{
    private AttributeCollection2 attributes;
    
    protected LayoutNode4() {
        this.attributes = new AttributeCollection2();
    }
    
    final LayoutNode4 copy() {
        final LayoutNode4 layoutNode4 = (LayoutNode4)this.memberwiseClone();
        layoutNode4.attributes = this.attributes.copyCollection();
        layoutNode4.setExtensions(this.getExtensionsCopy());
        return layoutNode4;
    }
    
    abstract int getNodeType();
    
    final AttributeCollection2 getAttributes() {
        return this.attributes;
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
