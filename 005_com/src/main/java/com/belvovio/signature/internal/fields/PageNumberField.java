/*
 * Field whose result is the template value of the built-in document properties. The factory reads
 * it from the given document, while findResultObject reads it from the main document. Its switch
 * check returns type 1 only for the one name in its pattern table.
 */
package com.belvovio.signature.internal.fields;

/**
 * Field whose result is the template value of the document's built-in properties.
 */
public class PageNumberField extends Field2 implements SwitchResolver {
    static Factory factory = new DefaultFactory();

    /**
     * Table holding the single switch name that matchesPageNumber recognizes.
     */
    private static final com.belvovio.signature.internal.pdf.ElementNameTable pageNumberPattern = new com.belvovio.signature.internal.pdf.ElementNameTable("\\p");

    static final class DefaultFactory implements Factory {
        @Override
        public final ValueNode create(Document2 document, NameLookup lexer) {
            return new StringOperand(document.getBuiltInProperties().getTemplate());
        }
    }


    @Override
    final FieldAction findResultObject() {
        // Uses the main document, not the field's own document, as its source.
        return new ValueFieldAction(this,
                getDocument12().getMainDocument().getBuiltInProperties().getTemplate());
    }

    @Override
    @Deprecated
    public int getSwitchType(String switchName) {
        return matchesPageNumber(switchName);
    }

    /**
     * Returns 1 when the table's indexOf gives 0 for the name; any other index, including a miss,
     * returns 0.
     */
    static int matchesPageNumber(String switchName) {
        int num = pageNumberPattern.indexOf(switchName);
        switch (num) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }
}
