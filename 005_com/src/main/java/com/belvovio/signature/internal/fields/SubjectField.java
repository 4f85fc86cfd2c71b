/*
 * Resolves to the document's built-in subject, first writing the field's first argument into that
 * property when one is present, so evaluating the field or its FACTORY can change document
 * properties.
 */
package com.belvovio.signature.internal.fields;

public class SubjectField extends Field2
{
    static Factory FACTORY;
    
    @Override
    final FieldAction findResultObject() throws Exception {
        final SubjectField subjectField = this;
        final String value = applySubject(this.getDocument12().getMainDocument(), this.getState());
        return new ValueFieldAction(this, value);
    }
    
    /**
     * With no first argument the subject is left unchanged and the stored value returned; props
     * and builtInProperties are the same object.
     */
    private static String applySubject(final Document2 document, final NameLookup info) throws Exception {
        final BuiltInDocumentProperties builtInProperties;
        final BuiltInDocumentProperties props = builtInProperties = document.getBuiltInProperties();
        final String newSubject;
        if ((newSubject = info.getNameAt(0)) != null) {
            builtInProperties.setSubject(newSubject);
        }
        return props.getSubject();
    }
    
    static {
        SubjectField.FACTORY = new SubjectFactory();
    }
    
    static final class SubjectFactory implements Factory
    {
        @Override
        public final ValueNode create(final Document2 document, final NameLookup state) throws Exception {
            final String subject;
            return new StringOperand(subject = applySubject(document, state));
        }
    }
}
