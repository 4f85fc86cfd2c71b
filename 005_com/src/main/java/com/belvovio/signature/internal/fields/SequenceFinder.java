/*
 * Finds the sequence field (type 12) inside a range that has a given identifier and whose entry in
 * the field map is owned by a given FrameBase. find walks the range through
 * RevisionWalker.processBody, and processMatch keeps the last field that passes all checks, so
 * find returns null when none does.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

final class SequenceFinder extends RevisionWalker {
    private FrameBase field;
    private String sequenceIdentifier;
    private SequenceField2 found;
    SequenceFinder(String id, FrameBase node) {
        super(new int[] { 12 });
        this.sequenceIdentifier = id;
        this.field = node;
    }
    final SequenceField2 find(BarcodeResult range) throws Exception {
        this.processBody(range);
        return this.found;
    }
    @Override
    protected final void processMatch() {
        // A field is dropped when its identifier differs, when it has no entry in the field map,
        // or when another node owns its entry.
        SequenceField2 sequenceField = (SequenceField2)this.getResult3();
        if (!StringHelper.equals(sequenceField.getSequenceIdentifier(), this.sequenceIdentifier))
            return;
        SpaceRun entry = (SpaceRun)field.getFieldContext().getFieldMap().get(sequenceField.getDocument12());
        if (entry == null)
            return;
        if (entry.getOwner() != this.field)
            return;
        this.found = sequenceField;
    }
}
