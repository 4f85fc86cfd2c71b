/*
 * Reports the LastSavedBy built-in property of the main document, either as a field result or,
 * through the factory used by InfoField, as a string operand. It only reads the property and
 * ignores any arguments.
 */
package com.belvovio.signature.internal.fields;

public class LastSavedByField extends Field2 {
    static Factory factory = new LastSavedByFactory();

    @Override
    final FieldAction findResultObject() {
        BuiltInDocumentProperties properties = this.getDocument12().getMainDocument().getBuiltInProperties();
        return new ValueFieldAction(this, properties.getLastSavedBy());
    }

    static final class LastSavedByFactory implements Factory {
        @Override
        public final ValueNode create(Document2 builtInDocProperties, NameLookup range) {
            return new StringOperand(builtInDocProperties.getBuiltInProperties().getLastSavedBy());
        }

        LastSavedByFactory() {
        }
    }
}
