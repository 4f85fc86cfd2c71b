/*
 * Holds the cell values of one annotation row: pin position, begin and end points, begin arrow,
 * text and text bounds. Each value starts as a placeholder object made in its field initializer.
 * Getters return those held objects themselves, so callers fill them in place. Only the shape ID
 * and IX are set directly. The constructor wraps the annotation in an AnnotationNode, which places
 * it under the given parent in the path tree.
 */
package com.belvovio.signature.internal.visio.model;

public class Annotation2
{
    private int m1 = 0;
    private int m2 = Integer.MIN_VALUE;
    private int m3 = Integer.MIN_VALUE;
    private PathNode m4;
    private DoubleRange m5 = new DoubleRange(-1.7976931348623157E308, Integer.MIN_VALUE);
    private DoubleRange m6 = new DoubleRange(-1.7976931348623157E308, Integer.MIN_VALUE);
    private UnitValue m7 = new UnitValue(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private UnitValue m8 = new UnitValue(Integer.MIN_VALUE, Integer.MIN_VALUE);
    private Flag m9 = new Flag(FlagState.UNDEFINED, Integer.MIN_VALUE);
    private Flag m10 = new Flag(FlagState.UNDEFINED, Integer.MIN_VALUE);
    private TextValue m11 = new TextValue("");
    private UnitValue m12 = new UnitValue(Integer.MIN_VALUE, Integer.MIN_VALUE);

    Annotation2(PathNode parent)
    {
        // The node takes its name from typeName and keeps this annotation as a back reference.
        m4 = new AnnotationNode(this, parent);
    }

    PathNode getNode()
    {
        return m4;
    }

    String typeName()
    {
        return "Annotation";
    }

    /**
     * Path node named "Annotation" that adds nothing to PathNode except the link back to its
     * owner.
     */
    class AnnotationNode
        extends PathNode
    {
        private Annotation2 m1;

        AnnotationNode(Annotation2 annotation, PathNode parent)
        {
            super(annotation.typeName(), parent);
            m1 = annotation;
        }
    }

    public void setShapeID(int value)
    {
        m3 = value;
    }

    public void setIX(int value)
    {
        m2 = value;
    }

    public DoubleRange getPinX()
    {
        return m5;
    }

    public DoubleRange getPinY()
    {
        return m6;
    }

    public UnitValue getBeginPoint()
    {
        return m7;
    }

    public UnitValue getEndPoint()
    {
        return m8;
    }

    public Flag getBeginArrow()
    {
        return m9;
    }

    public TextValue getText()
    {
        return m11;
    }

    public UnitValue getTextBounds()
    {
        return m12;
    }
}
