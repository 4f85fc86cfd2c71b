/*
 * A collection of a parent's children of node type 8, typed as Paragraph2. The indexed and array
 * accessors are overridden so they return paragraphs.
 */
package com.belvovio.signature.internal.fields;

/**
 * A collection of paragraphs.
 **/
public class ParagraphCollection extends NodeCollection2<Paragraph2> {

    ParagraphCollection(CompositeNode parent) {
        super(parent, 8 /*Paragraph*/, false);
    }

    public Paragraph2 getParagraph(int index) {
        return (Paragraph2) super.getNode(index);
    }

    public Paragraph2[] getParagraphs() {
        // Casts the list to a Paragraph2 array, which toArray also returns.
        return (Paragraph2[]) com.belvovio.signature.internal.pdf.Adapters
            .castTo(toList(), Paragraph2.class);
    }

    @Override
    public Node4[] toArray() {
        return getParagraphs();
    }

    @Override
    public Node4 getNode(int index) {
        return getParagraph(index);
    }
}
