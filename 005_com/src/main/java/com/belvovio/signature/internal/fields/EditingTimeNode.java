/*
 * Reports the document's total editing time, read from its built-in properties, as an integer
 * field value. findResultObject reads it from the main document of the field start and wraps it in
 * a ValueFieldAction. The static factory is created once when the class loads and returns the same
 * IntValue for a given document.
 */
package com.belvovio.signature.internal.fields;

public class EditingTimeNode extends FieldBase
{
    static Factory factory;
    
    public EditingTimeNode() {
        super();
    }
    
    @Override
    final FieldAction findResultObject() {
        final WordDocument editingTimeDoc = this.getFieldStart().getMainDocument();
        final IntValue totalTime = editingTimeBox(editingTimeDoc);
        return new ValueFieldAction(this, totalTime);
    }
    
    private static IntValue editingTimeBox(final WordDocument doc) {
        final int editingTime = doc.getBuiltInProperties().getTotalEditingTime();
        return new IntValue(editingTime);
    }
    
    static {
        EditingTimeNode.factory = new EditingTimeFactory();
    }
    
    static final class EditingTimeFactory implements Factory
    {
        private EditingTimeFactory() {
        }
        
        @Override
        public final ValueNode create(final WordDocument parent, final NameLookup style) {
            return editingTimeBox(parent);
        }
    }
}
