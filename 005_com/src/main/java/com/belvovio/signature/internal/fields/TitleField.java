/*
 * TITLE field. Both the factory and findResultObject resolve the title the same way. If the
 * lookup's first name is non-null, it is first written into the document's built-in Title
 * property, so evaluating the field can change the document.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents the TITLE type field.
 */
public class TitleField extends Field2 {
    static Factory factory = new TitleFactory();

    static final class TitleFactory implements Factory {
        @Override
        public final ValueNode create(Document2 document, NameLookup lexer)
                throws Exception {
            return new StringOperand(resolveTitle(document, lexer));
        }
    }

    @Override
    final FieldAction findResultObject()
            throws Exception {
        return new ValueFieldAction(this, resolveTitle(getDocument12().getMainDocument(), getState()));
    }

    private static String resolveTitle(Document2 document, NameLookup lookup)
            throws Exception {
        BuiltInDocumentProperties props = document.getBuiltInProperties();
        // A null first name leaves the property unchanged, and the current title is returned as
        // is.
        String title = lookup.getNameAt(0);

        if (title != null) {
            props.setTitle(title);
        }

        return props.getTitle();
    }
}
