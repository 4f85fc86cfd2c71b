/*
 * Produces the document's comments property as a field result, either through findResultObject or
 * through the static factory as a string operand. Both paths share readComments, so a field
 * argument at position 0 is written into the built-in properties before the comments are read
 * back.
 */
package com.belvovio.signature.internal.fields;

public class CommentsField extends Field2
{
    static Factory factory;

    static
    {
        factory = new CommentsFactory((byte) 0);
    }

    public CommentsField()
    {
    }

    @Override
    final FieldAction findResultObject() throws Exception
    {
        return new ValueFieldAction(this, readComments(this.getDocument12().getMainDocument(), this.getState()));
    }

    private static String readComments(Document2 document, NameLookup state) throws Exception
    {
        BuiltInDocumentProperties props = document.getBuiltInProperties();
        String comments;
        // A non-null argument overwrites the stored comments, so evaluating the field changes the
        // document. Without one, the existing value is returned unchanged.
        if ((comments = state.getNameAt(0)) != null)
        {
            props.setComments(comments);
        }
        return props.getComments();
    }

    static final class CommentsFactory implements Factory
    {
        private CommentsFactory()
        {
        }

        @Override
        public final ValueNode create(Document2 document, NameLookup state) throws Exception
        {
            return new StringOperand(readComments(document, state));
        }

        /**
         * The marker value is ignored; this only delegates to the private constructor.
         */
        CommentsFactory(byte marker)
        {
            this();
        }
    }
}
