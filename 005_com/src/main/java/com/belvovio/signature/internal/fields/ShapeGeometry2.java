/*
 * Holds a shape's geometry: its paths, adjust values and guides, connection sites, handles, text
 * rectangle and preset name. GeometryParser fills it through the live lists the getters return and
 * through setRect and setConnections. deepCopy builds a separate copy, and getTextRectangle
 * evaluates the text rectangle against the adjust values.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Contains geometric information of the shape
 */
final class ShapeGeometry2 implements Cloneable
{
    /**
     * These lists are handed out live by the getters, and callers append to them directly.
     */
    private ArrayList paths = new ArrayList();
    private StateSnapshot adjustValues = new StateSnapshot();
    private ArrayList connections = new ArrayList();
    /**
     * Null until set; getPresetName returns the empty string in that case.
     */
    private String presetName;
    private BoundsRect rect;
    private ArrayList handles = new ArrayList();

    /**
     * A null path is ignored, so PathReader results can be added without checking.
     */
    final void addPath(PathGeometry path)
    {
        if (path == null)
            return;
        com.belvovio.signature.internal.pdf.Adapters.addItem(this.paths, path);
    }

    final ShapeGeometry2 deepCopy()
    {
        // Starts from a shallow clone, then replaces the adjust values, each list and the
        // rectangle with copies made by their copy methods. As a result, adding to or removing
        // from one object's lists does not touch the other. The preset name string stays shared.
        ShapeGeometry2 copy;
        (copy = (ShapeGeometry2) this.memberwiseClone()).adjustValues = this.adjustValues.copy();
        if (copy.paths != null)
        {
            copy.paths = new ArrayList();
            Iterator pathIterator = this.paths.iterator();

            while (pathIterator.hasNext())
            {
                PathGeometry path = (PathGeometry) pathIterator.next();
                com.belvovio.signature.internal.pdf.Adapters.addItem(copy.paths, path.copy());
            }
        }

        if (this.connections != null)
        {
            copy.connections = new ArrayList();
            Iterator connectionIterator = this.connections.iterator();

            while (connectionIterator.hasNext())
            {
                NamedOutline connection = (NamedOutline) connectionIterator.next();
                com.belvovio.signature.internal.pdf.Adapters.addItem(copy.connections, connection.copy());
            }
        }

        if (this.handles != null)
        {
            copy.handles = new ArrayList();
            Iterator handleIterator = this.handles.iterator();

            while (handleIterator.hasNext())
            {
                ShapeHandle handle = (ShapeHandle) handleIterator.next();
                com.belvovio.signature.internal.pdf.Adapters.addItem(copy.handles, handle.copy());
            }
        }

        if (this.rect != null)
            copy.rect = rect.copy();
        return copy;
    }

    /**
     * List of adjust values.
     */
    final StateSnapshot getAdjustValues()
    {
        return this.adjustValues;
    }

    final String getPresetName()
    {
        if (this.presetName == null)
            return "";
        return this.presetName;
    }

    final void setPresetName(String presetName)
    {
        this.presetName = presetName;
    }

    /**
     * Contains shape paths.
     */
    final ArrayList getPaths()
    {
        return this.paths;
    }

    final ArrayList getHandles()
    {
        return handles;
    }

    final com.belvovio.signature.internal.pdf.EmfPlusPoint getTextRectangle()
    {
        if (this.rect == null)
            return com.belvovio.signature.internal.pdf.EmfPlusPoint.EMPTY;
        // Without a rect this returns the empty value. Otherwise the flag passed to toRect is true
        // only when the preset name, in any letter case, is "uparrow".
        return this.rect.toRect(this.adjustValues, "uparrow".equals(this.getPresetName().toLowerCase()));
    }

    final BoundsRect getRect()
    {
        return rect;
    }

    final void setRect(BoundsRect value)
    {
        rect = value;
    }

    /**
     * Contains the connection sites of the geometry.
     */
    final ArrayList getConnections()
    {
        return connections;
    }

    /**
     * Replaces the list object, so lists fetched earlier no longer belong to the geometry.
     */
    final void setConnections(ArrayList value)
    {
        connections = value;
    }

    private Object memberwiseClone()
    {
        try
        {
            return this.clone();
        } catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
