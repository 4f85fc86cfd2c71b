package com.belvovio.signature.internal.geometry.presets;

// Represents the composite layout shape
final class CompositeShape extends ElementContainer
{
    // Holds shape properties
    private final ShapeProperties source;

    // Holds text style
    private final TextFormat style;

    // Holds shape width
    private double width;

    // Holds shape height
    private double height;

    // Creates a new instance of the CompositeShape class
    // @param source The source body properties
    public CompositeShape(ShapeProperties source, TextFormat style)
    {
        this.source = source;
        this.style = style;
        // initial width
        this.width = 0;
        // initial height
        this.height = 0;
    }

    // Gets bounds
    @Override
    public Point2D getBounds()
    {
        // The X slot carries height and the Y slot carries width, matching addElement reading posY
        // and updateHeight reading posX.
        return new Point2D(height, width);
    }

    // Creates layout block according to shape properties
    public final LayoutBlock createMeasure()
    {
        // n is the reflection value plus one, or 1 without a reflection. It scales the default
        // second spacing: reflection 2 gives n = 3, so 1042989.
        int n = (source.getReflection() != null) ? (source.getReflection().getValue()+1) : 1;

        double spaceTop1 = 0;
        double spaceTop2 = 347663*n;

        if (source.getOutline() != null)
        {
            spaceTop2 = source.getOutline().getValue();
        }

        double spaceTop3 = 0;
        if (source.getAltOutline() != null)
        {
            spaceTop3 = source.getAltOutline().getValue();
        }

        // only the first block gets the leading offset
        if (getCount() == 0)
        {
            if (source.getShadow() != null)
            {
                spaceTop1 = source.getShadow().getValue();
            }
            else
            {
                // Default leading offset when no shadow is set; it is negative.
                spaceTop1 = -342900;
            }
        }

        return new LayoutBlock(spaceTop1, spaceTop2, spaceTop3);
    }

    // Adds layout block to shape
    // @param block The layout block
    public final void addElement(LayoutBlock block)
    {
        // Blocks stack along Y. The origin must be set from the old width before the width grows
        // by the block's posY extent.
        block.setOrigin(new Point2(0, width));
        addChild(block);
        width += block.getBounds().posY();
        updateHeight();
    }

    // Recomputes height as the largest bounds X of the children
    private void updateHeight()
    {
        // Recomputed over all children on each add, so the result is never below 0.
        height = 0;
        for (GeometryStage fr : getChildren())
        {
            if (fr.getBounds().posX() > height)
            {
                height = fr.getBounds().posX();
            }
        }
    }
}
