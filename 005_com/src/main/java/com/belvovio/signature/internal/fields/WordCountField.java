/*
 * Reports the main document's built-in word count as an integer value, for both field evaluation
 * and the static factory.
 */
package com.belvovio.signature.internal.fields;

public class WordCountField extends Field2
{
    
    static Factory factory;
    
    @Override
    final FieldAction findResultObject() {
        final IntValue count = buildWordCount(getDocument12().getMainDocument());
        return new ValueFieldAction(this, count);
    }
    
    private static IntValue buildWordCount(final Document2 doc) {
        return new IntValue(doc.getBuiltInProperties().getWords());
    }
    
    static {
        WordCountField.factory = new WordCountFactory();
    }
    
    static final class WordCountFactory implements Factory
    {
        /**
         * Ignores the lookup argument, because the count depends only on the document.
         */
        @Override
        public final ValueNode create(final Document2 doc, final NameLookup lookup) {
            return buildWordCount(doc);
        }
    }
}
