package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Provides access to the sections in the document.
 */
public class SectionCollection2 extends NodeCollection2<SectionNode2> {
    SectionCollection2(CompositeNode parent) {
        // The type code 2 equals SectionNode2.getNodeType, so only sections are listed.
        super(parent, 2, false);
    }

    /**
     * Gets a section at the specified index.
     */
    public SectionNode2 getSection(int i) {
        // The cast relies on the type filter given to the constructor.
        return (SectionNode2) super.getNode(i);
    }


    public SectionNode2[] getSectionArray() {
        return (SectionNode2[]) Adapters.toTypedArray(toList(), SectionNode2.class);
    }

    /**
     * Returns this collection as an array of nodes.
     */
    @Override
    public Node4[] toArray() {
        return getSectionArray();
    }

    @Override
    public Node4 getNode(int index) {
        return getSection(index);
    }


}
