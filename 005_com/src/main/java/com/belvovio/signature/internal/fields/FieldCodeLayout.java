/*
 * Field-code layout run that maps the item's raw field type to a small type code. It skips
 * rendering for hidden form fields of one type.
 */
package com.belvovio.signature.internal.fields;

final class FieldCodeLayout extends TextRun4
{
    FieldCodeLayout(final TreeNode g) throws Exception {
        super(g);
    }
    
    final int getTypeCode() throws Exception {
        int fieldType;
        // Type 21857 is treated as 21537 when the owner has no shading, so it maps to code 3
        // instead of 5.
        if ((fieldType = this.getItem().getFieldType()) == 21857 && !this.node.getListener().getOwner().hasShading()) {
            fieldType = 21537;
        }
        switch (fieldType) {
            // Unlisted field types fall back to code 3, the same code as 21536 and 21537.
            default: {
                return 3;
            }
            case 10528:
            case 21788:
                return 1;
            case 21513:
            case 21514:
                return 0;
            case 21779:
                return 2;
            case 21536:
            case 21537:
                return 3;
            case 21577:
            case 21586:
            case 21595:
                return 4;
            case 21857:
                return 5;
            case 21858:
                return 6;
            case 21860:
                return 7;
            case 21859:
                return 8;
            case 21861:
                return 9;
            case 21639:
                return 10;
        }
    }
    
    @Override
    final void render(final RunVisitor runVisitor) throws Exception {
        final LayoutItem item = (LayoutItem)this.node;
        // Items of type 21577 whose paragraph props mark the form field hidden produce no visitor
        // call.
        if (21577 == item.getFieldType() && ((ParagraphProps)item.getProps()).isFormFieldHidden()) {
            return;
        }
        runVisitor.visitFieldCodeLayout(this);
    }
}
