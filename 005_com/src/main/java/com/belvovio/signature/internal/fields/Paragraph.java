/*
 * Paragraph node of type 17 that enters and leaves visitors through the paragraph callbacks. Which
 * children it may hold depends on its markup language and on the link types of its own and the
 * child's parent links.
 */
package com.belvovio.signature.internal.fields;

public class Paragraph extends ShapeBase {
    @Override
    public int getNodeType() {
        return 17;
    }


    public Paragraph(DrawingDocument ownerDoc) {
        this(ownerDoc, (byte) 1);
    }

    Paragraph(DrawingDocument ownerDoc, byte markupLang) {
        super(ownerDoc, markupLang);
        // Every new paragraph starts with the rounded flag set to -1.
        setRoundedFlag(-1);
    }

    @Override
    public boolean accept(NodeVisitor3 visitor)
            throws Exception {
        return accept2(visitor);
    }


    @Override
    final int visitEnter(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitParagraphStart(this);
    }


    @Override
    final int visitLeave(NodeVisitor3 visitor)
            throws Exception {
        return visitor.visitParagraphEnd(this);
    }


    /**
     * For markup language 1, only node types 17 and 18 are allowed. Otherwise the link types
     * decide; for example, a parent link type of 12 with a child link type of 7 gives true.
     */
    @Override
    final boolean canContain(Node4 child) {
        if (getMarkupLanguage() == 1) {
            return isParagraphLike(child);
        }


        // Casts the child to ShapeBase, so outside markup 1 a child that is not a ShapeBase throws
        // ClassCastException.
        int parentType = getParentLink().getLinkType();
        int childType = ((ShapeBase) child).getParentLink().getLinkType();

        if (parentType != 12 && childType != 12) {
            return isParagraphLike(child);
        }

        // A child with link type 12 is allowed only under parent link types 9, 3, 5, 6 or 13.
        if (childType == 12) {
            switch (parentType) {
                case 9:
                case 3:
                case 5:
                case 6:
                case 13:


                    return true;
                default:
                    return false;
            }
        }

        // Reached only when the parent's link type is 12; it then accepts child link types 6, 13
        // and 7.
        switch (childType) {
            case 6:
            case 13:
            case 7:
                return true;
            default:
                return false;
        }
    }

    /**
     * Accepts node types 17 and 18.
     */
    private static boolean isParagraphLike(Node4 child) {
        switch (child.getNodeType()) {
            case 17:
            case 18:
                return true;
            default:
                return false;
        }
    }


    final int getShapeAttr() {
        // Reads shape attribute 1280 and unboxes it, so a null or non-Integer value throws.
        return ((Integer) fetchShapeAttr(1280)).intValue();
    }

    @Override
    final boolean isDrawingContent() {
        // True only for inline paragraphs whose markup language is not 1.
        return (isInline() && getMarkupLanguage() != 1);
    }
}
