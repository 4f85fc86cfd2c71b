/*
 * Wraps a math node as an inline layout box. The constructor lays the node out once through a
 * builder and packs the bounds' width and height into the inherited size value, which the width
 * and height getters read back. The fixed overrides report the box as not an image, not hidden,
 * with no link, no children, not WordArt and not anchored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

class PicturePortion extends LayoutBox
{
    private OfficeMathNode node;
    private MathBox layout;

    PicturePortion(OfficeMathNode node) throws Exception
    {
        this.node = node;

        PictureLayoutBuilder builder;

        builder = new PictureLayoutBuilder();
        this.layout = builder.layoutRoot(this.node);
        this.size = PageSizeUtil.fromDimensions(layout.bounds.getWidth(), layout.bounds.getHeight());
    }

    @Override
    final void setOwner(LayoutItem2 value)
    {
        // The owner value is ignored; the call only recomputes size from the stored layout, and is
        // skipped when there is none.
        if (this.layout != null)
            this.size = PageSizeUtil.fromDimensions(this.layout.bounds.getWidth(), this.layout.bounds.getHeight());
    }

    @Override
    final double getHeight()
    {
        return PageSizeUtil.toHeight(size);
    }

    @Override
    final double getWidth()
    {
        // The cast keeps the low 32 bits of the packed size, read here as float bits for the
        // width.
        return Float.intBitsToFloat((int) size);
    }

    @Override
    final Node4 getNode()
    {
        return this.node;
    }

    @Override
    final boolean isInline()
    {
        return true;
    }

    @Override
    final boolean isImage()
    {
        return false;
    }

    @Override
    final boolean hasImage()
    {
        return false;
    }

    @Override
    final boolean getHidden()
    {
        return false;
    }

    @Override
    final String getHRef()
    {
        return "";
    }

    @Override
    final String getTarget()
    {
        return "";
    }

    @Override
    final boolean hasChildNodes()
    {
        return false;
    }

    @Override
    final boolean isWordArt()
    {
        return false;
    }

    @Override
    final boolean isAnchored()
    {
        return false;
    }

    final MathBox getLayout()
    {
        return this.layout;
    }

    final int getAlignment()
    {
        MathParagraphProps properties;

        // A node whose math object is not paragraph properties gets the default alignment 1.
        properties = Adapters.castOrNull(this.node.getMathObject(), MathParagraphProps.class);
        if (properties == null)
            return 1;

        // Justification 3 gives 0 and 4 gives 2; every other value falls back to 1.
        switch (properties.getJustification())
        {
            case 3:
                return 0;

            case 4:
                return 2;

            default:
                return 1;
        }
    }
}
