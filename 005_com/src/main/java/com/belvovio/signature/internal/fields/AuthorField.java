/*
 * Resolves the author text for an author field and writes it back to the document's built-in
 * author property; field evaluation and the static factory both use this logic, the factory
 * wrapping it in a string operand.
 */
package com.belvovio.signature.internal.fields;

public class AuthorField extends Field2
{
    
    static Factory factory;
    
    @Override
    final FieldAction findResultObject() throws Exception {
        final String result = resolveAuthor(this.getDocument12().getMainDocument(), this.getState());
        return new ValueFieldAction(this, result);
    }
    
    private static String resolveAuthor(final Document2 doc, final NameLookup lookup) throws Exception {
        final String author = lookup.getNameAt(0);
        // Priority is the field's first argument, then a non-empty built-in author, then the
        // default author from the font defaults; a null outcome skips the write-back.
        final String author2 = (author != null) ? author : (com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(doc.getBuiltInProperties().getAuthor()) ? doc.getBuiltInProperties().getAuthor() : doc.getFontDefaults().getDefaultDocumentAuthor());
        if (author2 != null) {
            doc.getBuiltInProperties().setAuthor(author2);
        }
        return author2;
    }
    
    static {
        AuthorField.factory = new DefaultAuthorFactory();
    }
    
    static final class DefaultAuthorFactory implements Factory
    {
        @Override
        public final ValueNode create(final Document2 doc, final NameLookup lookup) throws Exception {
            return new StringOperand(resolveAuthor(doc, lookup));
        }
    }
}
