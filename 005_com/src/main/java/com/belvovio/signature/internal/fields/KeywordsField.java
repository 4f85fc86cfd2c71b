/*
 * Produces the main document's Keywords built-in property. When a first argument is present, it is
 * stored into that property before the property is read back, so evaluating the field can change
 * the document. The field and its factory both go through readKeywords.
 */
package com.belvovio.signature.internal.fields;

public class KeywordsField extends Field2 {
    static Factory factory = new KeywordsFactory();

    @Override
    final FieldAction findResultObject() throws Exception {
        String keywords = readKeywords(this.getDocument12().getMainDocument(), this.getState());
        return new ValueFieldAction(this, keywords);
    }

    private static String readKeywords(Document2 builtInDocProperties, NameLookup range) throws Exception {
        BuiltInDocumentProperties properties = builtInDocProperties.getBuiltInProperties();
        String name = range.getNameAt(0);
        // A null name leaves the stored keywords untouched.
        if (name != null)
            properties.setKeywords(name);

        return properties.getKeywords();
    }

    static final class KeywordsFactory implements Factory {
        @Override
        public final ValueNode create(Document2 builtInDocProperties, NameLookup range) throws Exception {
            return new StringOperand(KeywordsField.readKeywords(builtInDocProperties, range));
        }

        KeywordsFactory() {
        }
    }
}
