/*
 * Holds the state both resolvers share and a stack of character styles, one per open element.
 * Subclasses supply buildStyles and resolveStyle. Their resolveStyle implementations call
 * peekStyle so that nested runs can fall back to the enclosing element's style.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.ObjectStack;

abstract class StyleResolverBase {
    protected Document2 context;
    protected HtmlDocumentBuilder document;
    protected ParagraphSink paragraphApplier;
    protected StyleApplier runApplier;
    private ObjectStack styleStack = new ObjectStack<>();

    protected StyleResolverBase(Document2 context, HtmlDocumentBuilder document, ParagraphSink paragraphApplier, StyleApplier runApplier) {
        this.context = context;
        this.document = document;
        this.paragraphApplier = paragraphApplier;
        this.runApplier = runApplier;
    }

    ///#region Abstraction

    abstract Style resolveStyle(int type) throws Exception;

    abstract void buildStyles() throws Exception;
    ///#endregion

    ///#region Style stack functions.

    final void pushStyle() throws Exception {
        Style style;
        // A null resolution pushes the current top again, or null on an empty stack, so every push
        // leaves an entry for popStyle to remove.
        if ((style = this.resolveStyle(2)) == null) {
            style = this.peekStyle();
        }

        this.styleStack.push(style);
    }

    final void popStyle() {
        this.styleStack.size();
        this.styleStack.pop();
    }

    abstract Style lastStyle();

    protected final Style peekStyle() {
        if (this.styleStack.size() > 0) {
            return (Style)this.styleStack.peek();
        } else {
            return null;
        }
    }

    ///#endregion
}
