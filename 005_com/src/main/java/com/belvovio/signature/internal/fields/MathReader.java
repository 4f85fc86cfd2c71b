/*
 * Builds a MathGroup tree from math markup. readMath walks the children of the current "m" element
 * and hands oMath and oMathPara to InsDelWriter with this object as its callback. Those callbacks
 * push a new group onto a stack (addItemWith), pop it (reset), add a shape read by TextBodyReader
 * to the group on top (flush), or read ctrlPr run properties (select). A group opened on an empty
 * stack becomes the root, and readMath returns that root.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.ObjectStack;

final class MathReader extends ShapeTagMapper implements ViewContext
{
    private AbstractNodeWriter context;
    private ObjectStack stack;
    /**
     * Reassigned whenever a group is opened on an empty stack, so with two top-level oMath
     * elements the second one ends up as the root.
     */
    private MathGroup root;
    /**
     * The switches rely on positions 0 oMath, 1 oMathPara and 2 rPr in this table.
     */
    private static final ElementNameTable elementNames;
    
    private MathReader(final AbstractNodeWriter context) {
        this.stack = new ObjectStack();
        this.context = context;
    }
    
    static MathGroup readMath(final AbstractNodeWriter abstractNodeWriter) throws Exception {
        final MathReader mathReader;
        final MathReader mathReader2 = mathReader = new MathReader(abstractNodeWriter);
        while (true) {
            final MathReader mathReader3 = mathReader2;
            if (!mathReader2.context.getSettings().isElement("m")) {
                break;
            }
            final ElementNameTable elementNameTable = MathReader.elementNames;
            final MathReader mathReader4 = mathReader2;
            switch (elementNameTable.lookup(mathReader2.context.getSettings().getLocalName())) {
                case 1: {
                    InsDelWriter.readOMathPara(mathReader2);
                    continue;
                }
                case 0: {
                    InsDelWriter.readOMath(mathReader2);
                    continue;
                }
                default: {
                    final MathReader mathReader5 = mathReader2;
                    // Any other child of the math element is passed to readUnknownElement, and the
                    // loop then continues.
                    readUnknownElement(mathReader2.context.getSettings());
                    continue;
                }
            }
        }
        MathGroup root2;
        // When no group was ever opened, an empty paragraph group is returned instead, so callers
        // never receive null.
        if (mathReader.root == null) {
            root2 = new MathGroup(new MathParagraphProps());
        }
        else {
            root2 = mathReader.root;
        }
        root2.markAsRoot(true);
        return root2;
    }
    
    @Override
    public final void addItemEntry(final MathElementProps props) {
        this.addItemWith(props, new RunProperties3());
    }
    
    @Override
    public final void addItemWith(final MathElementProps props, final Element2 element2) {
        // element2 is cast to RunProperties3; addItemEntry and getSelection both supply that type.
        final MathGroup mathGroup = new MathGroup(props, (RunProperties3)element2);
        if (this.currentParent() == null) {
            this.root = mathGroup;
        }
        else {
            this.currentParent().addChild(mathGroup);
        }
        // The group is pushed after it is attached, so later items nest inside it until reset pops
        // it; every addItemWith needs a matching reset.
        this.stack.push(mathGroup);
    }
    
    @Override
    public final void reset() {
        this.stack.pop();
    }
    
    @Override
    public final Element2 getSelection() {
        return new RunProperties3();
    }
    
    @Override
    public final void flush() throws Exception {
        final MathReader mathReader = this;
        final ShapeItem shape;
        // Must be called while a group is open, because currentParent returns null on an empty
        // stack; a null shape adds nothing.
        if ((shape = TextBodyReader.readShape((AbstractDocumentReader)this.context)) != null) {
            this.currentParent().addChild(shape);
        }
    }
    
    @Override
    public final void select(final Element2 element2) throws Exception {
        while (true) {
            final MathReader mathReader = this;
            if (!this.context.getSettings().isElement("ctrlPr")) {
                break;
            }
            final ElementNameTable elementNameTable = MathReader.elementNames;
            MathReader mathReader2 = this;
            switch (elementNameTable.lookup(this.context.getSettings().getLocalName())) {
                // An rPr inside ctrlPr is read into the given properties, and any other child is
                // skipped.
                case 2: {
                    final RunProperties3 props = (RunProperties3)element2;
                    mathReader2 = this;
                    TextBodyReader.readRunProps(props, (AbstractDocumentReader)this.context);
                    continue;
                }
                default: {
                    final MathReader mathReader3 = this;
                    this.context.getSettings().skipElement();
                    continue;
                }
            }
        }
    }
    
    @Override
    public final AbstractNodeWriter getTarget() {
        return this.context;
    }
    
    @Override
    public final WmlElementReader getRange() {
        return this.context.getSettings();
    }
    
    private MathGroup currentParent() {
        ObjectStack data;
        // Returning null on an empty stack tells addItemWith to start a new root instead of adding
        // a child.
        if ((data = this.stack).size() == 0) {
            return null;
        }
        return (MathGroup)this.stack.peek();
    }
    
    static {
        elementNames = new ElementNameTable("oMath", "oMathPara", "rPr");
    }
}
