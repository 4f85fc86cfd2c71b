/*
 * Provides paired visit and end hooks for text, paths, images and forms, plus single visit hooks
 * for clips, colors, shadings, streams, state, matrices, links and the document, all with empty
 * bodies, alongside shared public collections. The constructor seeds opsByCategory with a separate
 * list under each of the keys 1, 2 and 4, and clearOperands empties just those three lists.
 */
package com.belvovio.signature.internal.content.writer;

import java.util.ArrayList;
import java.util.HashMap;

public class OperationVisitor
{
    private boolean enabled = false;
    /**
     * Raw map whose int keys autobox to Integer, so a lookup with a Long such as 1L finds nothing.
     */
    public HashMap opsByCategory;
    public HashMap attributes = new HashMap();
    public ArrayList pendingOps = new ArrayList();
    public ArrayList history = new ArrayList();
    public com.belvovio.signature.internal.biff.records.LayoutOptions defaultContext =
            com.belvovio.signature.internal.biff.records.LayoutOptions.getDefault();
    private HyphenationSettings document;

    public OperationVisitor(HyphenationSettings document)
    {
        this.document = document;
        // All three keys must be present with ArrayList values, or clearOperands throws a
        // NullPointerException or a ClassCastException.
        this.opsByCategory = new HashMap();
        this.opsByCategory.put(1, new ArrayList());
        this.opsByCategory.put(2, new ArrayList());
        this.opsByCategory.put(4, new ArrayList());
    }

    /**
     * Calling this hook or any other visit or end hook has no effect on the state here.
     */
    public void visitText(TextRun textRun) throws java.lang.Exception
    {
    }

    public void endText(TextRun textRun) throws java.lang.Exception
    {
    }

    public void visitPath(PathData pathData) throws java.lang.Exception
    {
    }

    public void endPath(PathData pathData) throws java.lang.Exception
    {
    }

    public void visitClip(Clip clip) throws java.lang.Exception
    {
    }

    public void visitImage(ShapePath shapePath) throws java.lang.Exception
    {
    }

    public void endImage(ShapePath shapePath) throws java.lang.Exception
    {
    }

    public void visitForm(Polyline polyline) throws java.lang.Exception
    {
    }

    public void endForm(Polyline polyline) throws java.lang.Exception
    {
    }

    public void visitColor(PointList pointList) throws java.lang.Exception
    {
    }

    public void visitShading(CurveSegments curveSegments) throws java.lang.Exception
    {
    }

    public void visitStream(StreamData streamData) throws java.lang.Exception
    {
    }

    public void visitState(TextContent textContent) throws java.lang.Exception
    {
    }

    public void visitMatrix(Matrix matrix) throws java.lang.Exception
    {
    }

    public void visitLink(Link link) throws java.lang.Exception
    {
    }

    public void visitDocument() throws java.lang.Exception
    {
    }

    public void endAnnotation(PathNode annotation) throws java.lang.Exception
    {
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public HyphenationSettings getDocument()
    {
        return document;
    }

    /**
     * The lists are emptied in place, so any code holding a reference to one of them sees it
     * cleared.
     */
    public void clearOperands()
    {
        ((ArrayList) opsByCategory.get(1)).clear();
        ((ArrayList) opsByCategory.get(2)).clear();
        ((ArrayList) opsByCategory.get(4)).clear();
    }
}
