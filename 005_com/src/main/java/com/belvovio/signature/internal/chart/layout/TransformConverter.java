package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.Inset;

class TransformConverter
{

    /**
     * Reads the transform from a layout inset given in percent; a missing inset gives the identity.
     **/
    public static void readFromLayout(TransformRect rect, Inset inset)
    {
        if (inset != null)
        {
            // Left must be set before right, because right subtracts it. Insets 10, 20, 30, 40
            // give 0.1, 0.2, 0.6, 0.4.
            rect.setLeft(inset.getLeft() / 100F);
            rect.setTop(inset.getTop() / 100F);
            rect.setRight(1F - inset.getRight() / 100F - rect.getLeft());
            rect.setBottom(1F - inset.getBottom() / 100F - rect.getTop());
        }
        else
        {
            rect.setLeft(0F);
            rect.setTop(0F);
            rect.setRight(1F);
            rect.setBottom(1F);
        }
    }

    /**
     * Writes a non-identity transform to a newly created layout inset in percent.
     */
    public static void writeToLayout(TransformRect rect, Inset.Factory factory)
    {
        Inset inset = factory.create();
        // For the identity the newly created inset is left as the factory made it.
        if (rect.hasTransform())
        {
            inset.setLeft(100 * rect.getLeft());
            inset.setTop(100 * rect.getTop());
            inset.setRight(100 * (1F - rect.getRight() - rect.getLeft()));
            inset.setBottom(100 * (1F - rect.getBottom() - rect.getTop()));
        }
    }

}
