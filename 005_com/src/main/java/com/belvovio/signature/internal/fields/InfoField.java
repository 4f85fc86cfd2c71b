/*
 * Resolves an info field by its first argument. The keyword is mapped to a type id, and that id
 * selects the factory of another field type. That factory builds the value from the main document.
 * The remaining arguments reach the factory shifted down by one, so the factory reads them as if
 * it were serving its own field. An empty or unmatched keyword yields bold error text instead of a
 * value.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper;

public class InfoField extends Field2 implements SwitchTypeProvider {
    @Override
    final FieldAction findResultObject() throws Exception {
        String infoType = this.getInfoType();
        // each info keyword is served by the factory of its own field type
        Factory factory;
        if (!StringHelper.isNullOrEmpty(infoType)) {
            // Only the seventeen ids listed select a factory. Any other id, like a null or empty
            // keyword, leaves factory null and reaches the error branch.
            switch (NodeTypes.typeOf(infoType)) {
                case 15:
                    factory = TitleField.factory;
                    break;
                case 16:
                    factory = SubjectField.factory;
                    break;
                case 17:
                    factory = AuthorField.factory;
                    break;
                case 18:
                    factory = KeywordsField.factory;
                    break;
                case 19:
                    factory = CommentsField.factory;
                    break;
                case 20:
                    factory = LastSavedByField.factory;
                    break;
                case 21:
                    factory = CreateDateField.factory;
                    break;
                case 22:
                    factory = SaveDateField.factory;
                    break;
                case 23:
                    factory = PrintDateField.factory;
                    break;
                case 24:
                    factory = RevNumField.factory;
                    break;
                case 25:
                    factory = EditTimeField.factory;
                    break;
                case 26:
                    factory = NumPagesField.factory;
                    break;
                case 27:
                    factory = NumWordsField.factory;
                    break;
                case 28:
                    factory = NumCharsField.factory;
                    break;
                case 29:
                    factory = FileNameNode.factory;
                    break;
                case 30:
                    factory = PageNumberField.factory;
                    break;
                case 69:
                    factory = FileSizeNode.factory;
                    break;
                default:
                    factory = null;
                    break;
            }
        } else {
            factory = null;
        }
        if (factory == null) {
            return new BoldTextAction(this, "Error! Unknown info keyword.");
        } else {
            // The factory sees the arguments without the keyword. For arguments [KEYWORDS, x],
            // getNameAt(0) on the wrapper returns x, which KeywordsField then stores as the new
            // keywords.
            ShiftedArguments values = new ShiftedArguments(this.getState());
            ValueNode document = factory.create(this.getDocument12().getMainDocument(), values);
            return new ValueFieldAction(this, document);
        }
    }

    public String getInfoType() {
        return this.getState().getNameAt(0);
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public int getSwitchType(String names) {
        // Tries FileSizeNode, then FileNameNode, then PageNumberField, and keeps the first
        // non-zero classification. If all three give 0, the result is 0.
        int result = FileSizeNode.switchTypeOf(names);
        if (result != 0)
            return result;
        else {
            result = FileNameNode.switchTypeOf(names);
            return result != 0 ? result : PageNumberField.matchesPageNumber(names);
        }
    }

    /**
     * Wraps the field state so that positional lookups skip index 0. Lookups of switches by name
     * pass through unchanged.
     */
    static final class ShiftedArguments implements NameLookup {
        private FieldState source;

        ShiftedArguments(FieldState source) {
            this.source = source;
        }

        @Override
        public final String getNameAt(int index) {
            return this.source.getNameAt(index + 1);
        }

        @Override
        public final boolean containsName(String name) {
            return this.source.containsName(name);
        }
    }
}
