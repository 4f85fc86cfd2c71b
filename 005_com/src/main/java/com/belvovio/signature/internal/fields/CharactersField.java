/*
 * Reports the character count stored in the main document's built-in properties as an IntValue,
 * either as this field's result or, through the shared factory, for any given document while
 * ignoring the name lookup.
 */
package com.belvovio.signature.internal.fields;

public class CharactersField extends Field2 {
    static Factory factory = new CharactersField.CharactersFactory();

    @Override
    final FieldAction findResultObject() {
        IntValue chars = charactersOf(this.getDocument12().getMainDocument());
        return new ValueFieldAction(this, chars);
    }

    private static IntValue charactersOf(Document2 document) {
        return new IntValue(document.getBuiltInProperties().getCharacters());
    }

    static final class CharactersFactory implements Factory {
        private CharactersFactory() {
        }

        @Override
        public final ValueNode create(Document2 document, NameLookup nameLookup) {
            return CharactersField.charactersOf(document);
        }
    }
}
