package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

/**
 * A layout class for Omml Fences. The main purpose is to grow delimiters with the contents.
 */
final class FenceLayout extends MathBox
{

    private OperatorSource mathObject2;
    private MathBox openDelimiter;
    private int childCount;
    private MathBox closeDelimiter;
    private ArrayList separators = new ArrayList();

    /**
     * Initializes a new instance of the FenceLayout class.
     */
    FenceLayout(MathLayoutContext context, OfficeMathNode fence)
    {
        super(context, fence);

        mathObject2 = (OperatorSource)getMathObject().getMathObject(); // OmmlFence
    }

    /**
     * Adds a new child to the list of children. In the specialized
     * layout logic, the relation between children
     * is not as straight-forward as the superclass.
     */
    @Override
    final void addChild(MathBox child)
    {
        MathBox separator;

        if (childCount == 0)
        {
            openDelimiter = new TextElement(getContext(), Character.toString(mathObject2.getDefaultChar()), getCambriaFont());
            super.addChild(openDelimiter);
        }
        else
        {
            // separator character
            separator = new TextElement(getContext(), Character.toString(((Character) mathObject2.getEffectiveValue(15200)).charValue()), getCambriaFont());
            Adapters.addItem(separators, separator);
            super.addChild(separator);
        }
        super.addChild(child);
        childCount++;
    }

    /**
     * Lays out the content: a step in the overall layout. This is
     * where location (in particular, height) is managed.
     */
    @Override
    final void layoutContent() throws Exception
    {
        float maxHeight;

        MathBox box;
        float scale;

        // add the opening if not added yet. At this point in the layout
        // there is no problem adding the opening delimiter to take into account
        // the separator chars.
        if (openDelimiter == null)
        {
            openDelimiter = new TextElement(getContext(), Character.toString(mathObject2.getDefaultChar()), getCambriaFont());
            super.addChild(openDelimiter);
        }
        // add a close box (closing character) and then layout the children
        closeDelimiter = new TextElement(getContext(), Character.toString(((Character) mathObject2.getEffectiveValue(15190)).charValue()), getCambriaFont());
        super.addChild(closeDelimiter);

        super.layoutContent();

        // now expand closing and opening delimeters according to the max height
        maxHeight = (float)0.0;

        for (Object fenceChild : getChildren())
        {
            maxHeight = Math.max(maxHeight, ((MathBox)fenceChild).bounds.getHeight());
        }

        scale = maxHeight / openDelimiter.bounds.getHeight();
        alignChild(scale, openDelimiter);
        alignChild(scale, closeDelimiter);

        // align all the separators as well!
        for (Object separator : separators)
        {
            box = (MathBox)separator;
            alignChild(scale, box);
        }
    }

    /**
     * Helper function to align a child. Used to lower the child
     * and align to the middle if needed.
     */
    private void alignChild(float scale, MathBox child)
    {
        if (child == null)
        {
            return;
        }

        child.scaleBy((float)1.0, scale);
        adjustRowHeight(child);
        if (scale > 1)
        {
            child.setBaseline(child.bounds.getHeight() / 2);
        }
    }
}
