package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSizeUtil;

//A shape box along with the reference to the shape node.
final class ShapePortion extends LayoutBox
{

    // The reference to the shape node.
    private ShapeBase node;

    //Initializes a new shape box for the shape node.
    ShapePortion(ShapeBase node)
    {
        // The size is taken from the node geometry at construction and may be replaced later
        // through resolveSize.
        this.node = node;
        size = this.node.getGeometry().getSize();
    }

    // Sets the owner of the shape box.
    @Override 
    final void setOwner(LayoutItem2 value)
    {
        // The owner is taken only when the value has no neighbours; otherwise the call is ignored.
        if (!(value.getNext() != null || value.getPrev() != null))
        {
            this.owner = value;
        }
    }

    // Gets the width of the shape node.
    @Override 
    final double getWidth() throws Exception
    {
        this.resolveSize();
        // The packed size holds the width as float bits in its low 32 bits; the height is read
        // through PageSizeUtil.
        return Float.intBitsToFloat((int) this.size);
    }

    // Gets the height of the shape node.
    @Override 
    final double getHeight() throws Exception
    {
        this.resolveSize();

        return PageSizeUtil.toHeight(size);
    }

    @Override 
    protected final long getSize() throws Exception
    {
        // If both width and height set, use explicit shape size attributes.
        double width = (Double)this.node.getShapeAttributes().getEffectiveValue(4160);
        // Both attributes must yield a Double, as unboxing a null would throw. Explicit size is
        // used only when both values are positive; otherwise the base size applies.
        double height = (Double)this.node.getShapeAttributes().getEffectiveValue(4161);
        boolean explicitSize =
            width > 0 &&
            height > 0;

        if (explicitSize)
        {
            return PageSizeUtil.fromDimensions((float)width, (float)height);
        }
        else
        {
            return super.getSize();
        }
    }

    //Gets the shape node.
    @Override 
    final Node4 getNode()
    {
        return this.node;
    }

    // Returns a value indicating whether the shape box is inline.
    @Override 
    final boolean isInline()
    {
        return this.node.isInline();
    }

    // Determines, whether shape holds an image.
    @Override 
    final boolean isImage()
    {
        return this.node.isImage();
    }

    // Determines, whether shape or its children hold an image.
    @Override 
    final boolean hasImage() throws Exception
    {
        return isImageNode(this.node);
    }

    // Evaluates, if the shape is hidden.
    @Override 
    final boolean getHidden()
    {
        return this.node.getHidden();
    }

    // Gets reference to associated hyperlink.

    @Override
    final String getHRef()
    {
        return this.node.getHRef();
    }

    @Override 
    final String getTarget()
    {
        // Get the reference to the resource.

        String hRef = this.node.getTarget();

        // Return the reference.
        return hRef;
    }

    // Check, if the node has children.
    @Override 
    final boolean hasChildNodes()
    {
        return this.node.hasFirstElementChild();
    }

    // Determines, whether the shape is a WordArt.
    @Override 
    final boolean isWordArt()
    {
        return this.node.isWordArt();
    }

    // A shape box is never anchored.
    @Override 
    final boolean isAnchored()
    {
        return false;
    }

    @Override 
    final boolean isDecorated()
    {
        return this.node.isDecorated();
    }

}
