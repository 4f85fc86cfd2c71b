/*
 * Keeps an ordered, growable list of composite layout elements and acts as one layout node for
 * them. accept hands the visitor to each element in the order the elements were added, and
 * iterator and getEnumerator both walk that same list.
 */
package com.aspose.note;

import com.aspose.note.internal.layout.CompositeElement;
import com.aspose.note.internal.layout.LayoutNode;
import com.aspose.note.internal.layout.LayoutVisitor;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericEnumerator;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.IEnumerator;

class ChildElementList extends LayoutNode implements IGenericEnumerable<CompositeElement> {
    private List<CompositeElement> elements;

    ChildElementList() {
        setElements(new List<CompositeElement>());
    }

    /**
     * Returns the live list rather than a copy, so anything added through it also changes what
     * accept visits.
     */
    public List<CompositeElement> getElements() {
        return elements;
    }

    private void setElements(List<CompositeElement> elements) {
        this.elements = elements;
    }

    @Override
    public void accept(LayoutVisitor visitor) {
        for (CompositeElement element : getElements()) {
            element.accept(visitor);
        }
    }


    /**
     * Appends at the end of the list; this method does no check for duplicates.
     */
    void addElement(CompositeElement element) {
        getElements().addItem(element);
    }

    @Override
    public IGenericEnumerator<CompositeElement> iterator()
    {
        return getElements().iterator();
    }

    public IEnumerator getEnumerator() {
        return getElements().iterator();

    }
}
