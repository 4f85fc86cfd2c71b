package com.belvovio.signature.internal.c.a.s.i.curves;

/**
 * The group of checks for shape elements, representing the semantics of the styles
 */
public class ElementChecks {
    /**
     * Gets whether the shape has associated style
     *
     * @param element Input element
     * @return Value indicating whether style if defined
     */
    public static boolean hasStyle(Parented element) {
        // Either check alone makes the element count as styled.
        return hasStroke(element) || hasTransform(element);
    }

    /**
     * Gets whether the shape has transformation matrix
     *
     * @param element Input element
     * @return Value indicating whether transformation matrix is defined
     */
    public static boolean hasStroke(Parented element) {
        // An identity matrix counts as no style, the same as a null one.
        return (element.getStyle() != null) && !element.getStyle().isIdentity();
    }

    /**
     * Gets whether the shape has marker
     *
     * @param element Input element
     * @return Value indicating whether a non-empty marker is defined
     */
    public static boolean hasTransform(Parented element) {
        // A text line with zero characters counts as absent.
        return (element.getChild() != null && element.getChild().getCharCount() != 0);
    }

    /**
     * Checks whether the shape has content
     *
     * @param marker Input marker.
     * @return Value indicating whether the marker has content
     */
    public static boolean hasContent(TextLine marker) {
        // The marker must be non-null; otherwise this throws NullPointerException.
        return (marker.getFontStyle() != null) || (marker.getBrush() != null);
    }
}
