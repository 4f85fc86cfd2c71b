/*
 * Makes page states linked to image elements: createState takes a fresh id from the story context,
 * builds a state with the stored name and that id, and appends an ImageElement2 carrying the id to
 * the stored element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementBase;
import com.belvovio.signature.internal.pdf.ImageElement2;
import com.belvovio.signature.internal.pdf.PageState;
import com.belvovio.signature.internal.pdf.PageStateImpl;

final class RelationshipPartFactory implements ContentBlock {
    private StoryContext storyContext;
    private ElementBase element;
    private String name;

    public RelationshipPartFactory(StoryContext storyContext, ElementBase element, String name) {
        this.storyContext = storyContext;
        this.element = element;
        this.name = name;
    }

    @Override
    public final PageState createState() {
        // Every call draws a new id and adds another child to element.
        PageStateImpl state = new PageStateImpl(name, this.storyContext.nextId());
        element.addElement(new ImageElement2(state.getId()));
        return state;
    }
}
