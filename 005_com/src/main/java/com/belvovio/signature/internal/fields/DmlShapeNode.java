/*
 * Shape node of one of three accepted kinds that may carry a geometry. The geometry's property
 * holder supplies the node's bounds and, for some rotations inside a group, decides whether a text
 * frame is supported.
 */
package com.belvovio.signature.internal.fields;

class DmlShapeNode extends ShapeStyle
{
    //region Fields
    private int nodeType;
    private DmlGeometry geometry;
    //endregion

    //region Construction
    DmlShapeNode(int forType )
    {
        // Only kinds 0, 8 and 1 are accepted, and any other value throws before it is stored, so
        // getKind returns one of these three.
        if ((forType != 0) &&
            (forType != 8) &&
            (forType != 1))
        {
            throw new IllegalArgumentException("DmlShape cannot be created with the specified DmlNodeType");
        }

        nodeType = forType;
    }
    //endregion

    //region Methods
    @Override
    final AbstractShape copyShape(boolean deepClone, CloneOptions options)
    {
        DmlShapeNode clone = (DmlShapeNode)super.copyShape(deepClone, options);
        // A non-null geometry is replaced in the clone by the result of geometry.copy(). A null
        // geometry is left as the base copy set it.
        if (geometry != null)
            clone.geometry = geometry.copy();
        return clone;
    }

    @Override
    final int getKind()
    {
        return nodeType;
    }

    @Override
    final boolean isFixed()
    {
        // The node counts as fixed when its shape name is null, empty or whitespace, or when its
        // container is a group shape.
        return com.belvovio.signature.internal.pdf.StringHelper2.isNullOrWhitespace(getShapeName().getNameValue()) || getContainer().isGroupShape();
    }

    final DmlGeometry getGeometry()
    {
        return (geometry);
    }

    final void setGeometry( DmlGeometry value )
    {
        this.geometry = value;
    }

    final ParagraphProperties getBounds()
    {
        if (geometry != null)
        {
            ParagraphProperties result = geometry.getPropertyHolder().toParagraphProperties();
            return result;
        }

        else
            return new ParagraphProperties();
    }

    @Override
    final boolean supportsTextFrame()
    {
        // Outside a group a text frame is always allowed. Inside one, only normalized rotations of
        // 45, 90 or 270 degrees make the answer depend on the contextual spacing flag of the
        // bounds, which are built the same way as in getBounds.
        if (!getContainer().isGroupShape())
            return true;

        double angle = com.belvovio.signature.internal.pdf.MathHelper.normalizeAngle(getShapeProperties().getRotation().getDegrees());
        boolean flag = (com.belvovio.signature.internal.pdf.MathHelper.equals(angle, 45)) ||
            (com.belvovio.signature.internal.pdf.MathHelper.equals(angle, 90)) ||
            (com.belvovio.signature.internal.pdf.MathHelper.equals(angle, 270));

        ParagraphProperties result = null;
        if (geometry != null)
            result = geometry.getPropertyHolder().toParagraphProperties();
        else
            result = new ParagraphProperties();
        return (!flag || result.isContextualSpacing());
    }
    //endregion
}
