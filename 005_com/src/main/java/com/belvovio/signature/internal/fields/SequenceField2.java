/*
 * Numbers a sequence field. findResultObject rejects invalid setups with bold error texts, then
 * queues a SequenceNumberer task on the document and evaluates the field through the tree walker;
 * isInvalid repeats the same three checks without building a result.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class SequenceField2 extends Field2 implements SwitchAware
{
    private static final ElementNameTable SWITCH_CHARS;
    
    @Override
    final FieldAction findResultObject() throws Exception {
        // Checks run in a fixed order, so a field with no sequence name and a missing bookmark
        // reports only the sequence error.
        if (this.isMainDocumentOnly()) {
            return new BoldTextAction(this, "Error! Main Document Only.");
        }
        if (this.hasNoSequence()) {
            return new BoldTextAction(this, "Error! No sequence specified.");
        }
        if (this.isBookmarkMissing(this.getDocument())) {
            return new BoldTextAction(this, "Error! Bookmark not defined.");
        }
        final SequenceField2 sequenceField = this;
        // With \h in update mode 0 the result is empty and no numbering task is queued.
        if (this.getState().containsName("\\h") && this.getOptions().getUpdateContext().getMode() == 0) {
            return new ValueFieldAction(this, "");
        }
        this.getDocument().addTask(new AttachTask(this.getDocument(), new SequenceNumberer(this)));
        final ValueNode value = this.getDocument().getTreeWalker().evaluate(this);
        return new ValueFieldAction(this, value);
    }
    
    final boolean isInvalid(final NodeUpdater doc) throws Exception {
        return this.isMainDocumentOnly() || this.hasNoSequence() || this.isBookmarkMissing(doc);
    }
    
    /**
     * Missing only when a bookmark name is given and lookupFont finds nothing for it; an empty
     * name never counts as missing.
     */
    private boolean isBookmarkMissing(final NodeUpdater doc) throws Exception {
        final SequenceField2 sequenceField2 = this;
        return StringHelper2.isNotEmpty(this.getBookmarkName()) && doc.lookupFont(this.getBookmarkName()) == null;
    }
    
    /**
     * True when the field has no ancestor of node type 3 and no \c switch.
     */
    private boolean isMainDocumentOnly() {
        return this.getDocument12().getAncestorByType(3) == null && !this.hasCaptionSwitch();
    }
    
    private boolean hasNoSequence() {
        return !StringHelper2.isNotEmpty(this.getSequenceIdentifier());
    }
    
    public String getSequenceIdentifier() {
        return this.getState().getNameAt(0);
    }
    
    public String getBookmarkName() {
        return this.getState().getNameAt(1);
    }
    
    final boolean hasCaptionSwitch() {
        return this.getState().containsName("\\c");
    }
    
    /**
     * \c, \h and \n give 1, \r and \s give 2, any other index gives 0.
     */
    @Override
    @Deprecated
    public int getSwitchType(final String elementName) {
        switch (SequenceField2.SWITCH_CHARS.indexOf(elementName)) {
            case 0:
            case 1:
            case 2: {
                return 1;
            }
            case 3:
            case 4: {
                return 2;
            }
            default: {
                return 0;
            }
        }
    }
    
    static {
        SWITCH_CHARS = new ElementNameTable("\\c", "\\h", "\\n", "\\r", "\\s");
    }
}
