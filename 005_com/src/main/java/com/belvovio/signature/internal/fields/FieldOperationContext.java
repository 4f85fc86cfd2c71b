/*
 * Carries a field result, its document node, the field and the document so layout code can ask for
 * the field's run formatting and text direction. getLayoutBox layers formatting sources into a new
 * RunProperties2 and applies the owner's result formatting last, so that formatting wins.
 */
package com.belvovio.signature.internal.fields;

final class FieldOperationContext implements LayoutSupplier {
    private FieldResult owner;
    private BinaryDataNode document;
    private Field2 field;
    private Document2 context;

    FieldOperationContext(FieldResult owner, BinaryDataNode document, Field2 field, Document2 context) {
        this.owner = owner;
        this.document = document;
        this.field = field;
        this.context = context;
    }

    /**
     * Returns false whenever the font defaults disable bidi text on update. Otherwise types 0, 2
     * and 3 resolve attribute 265 from the node's run properties, type 13 is never bidi, and
     * list-numbering types take the parent paragraph's setting. Any other type throws.
     */
    final boolean isBidi() {
        if (!context.getFontDefaults().isBidiTextSupportedOnUpdate())
            return false;

        switch (field.getType()) {
            case 0:
            case 2:
            case 3:
                return (Boolean) document.getRunProperties().getAsciiHintMode().resolve(document, 265);

            case 13:
                return false;

            default:
                if (ShapeUtils.isListNumberingField(field.getType()))
                    return field.getDocument12().getParentParagraph().getParagraphFormat()
                            .getBidi();
                else
                    throw new IllegalStateException("Invalid reference field type for the operation.");
        }
    }

    @Override
    public final RunProperties2 getLayoutBox() {
        RunProperties2 layoutBox;
        if (ShapeUtils.isListNumberingField(field.getType())) {
            layoutBox = new RunProperties2();
            BinaryDataNode document = this.document;
            int width = 1;
            RunProperties2 props = layoutBox;
            BinaryDataNode node = document;
            ShapeUtils.collectRunProperties(document, props, width);
        } else {
            // The field's own run properties are cloned so the layering below never changes them;
            // for every type except 13, the node's run properties are applied on top.
            layoutBox = (RunProperties2) field.getDocument12().getRunProperties().deepClone();

            if (field.getType() != 13)
                this.document.getRunProperties().applyTo(layoutBox);
        }

        if (owner.hasBody()) {
            owner.getBody().applyTo(layoutBox);
        }

        return layoutBox;
    }

    final FieldResult getOwner() {
        return owner;
    }

    final Document2 getContext() {
        return context;
    }
}
