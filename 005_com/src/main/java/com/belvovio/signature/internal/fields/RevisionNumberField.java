/*
 * Resolves to the main document's built-in revision number as an IntValue; the field result and
 * the static FACTORY both use revisionNumberOf, so they agree.
 */
package com.belvovio.signature.internal.fields;

public class RevisionNumberField extends Field2 {
    static Factory FACTORY;

    @Override
    final FieldAction findResultObject() {
        final RevisionNumberField revisionNumberField = this;
        final IntValue value = revisionNumberOf(this.getDocument12().getMainDocument());
        return new ValueFieldAction(this, value);
    }

    private static IntValue revisionNumberOf(final Document2 document) {
        return new IntValue(document.getBuiltInProperties().getRevisionNumber());
    }

    static {
        RevisionNumberField.FACTORY = new RevisionFactory();
    }

    /**
     * Builds the value from a document alone; the name lookup is ignored.
     */
    static final class RevisionFactory implements Factory
    {
        @Override
        public final ValueNode create(final Document2 document, final NameLookup state) {
            return revisionNumberOf(document);
        }
    }
}
