/*
 * Holds the parsed content of a dataModel element: the point array, the connection array, the
 * whole-model formatting, the background and, through ExtensionListHolder, an extension list. It
 * also carries an extension shape and a validity flag. DataModelReader.readDataModel builds it,
 * and DataModelQuery scans its point array.
 */
package com.belvovio.signature.internal.fields;

final class DataModel extends ExtensionListHolder
{
    /**
     * Points in document order, with each node built from an AlternateContent block sitting among
     * the plain pt nodes where it was met.
     */
    private DiagramNode[] points;
    
    final DiagramNode[] getPoints()
    {
        return points;
    }
    
    final void setPoints(DiagramNode[] value)
    {
        points = value;
    }
    private DataConnection[] connections;
    
    final DataConnection[] getConnections()
    {
        return connections;
    }
    
    final void setConnections(DataConnection[] value)
    {
        connections = value;
    }
    private ShapeBase extension;

    final ShapeBase getExtension()
    {
        return extension;
    }
    
    final void setExtension(ShapeBase value)
    {
        extension = value;
    }

    private ShapeStyleSheets wholeFormat;
    
    final ShapeStyleSheets getWholeFormat()
    {
        return wholeFormat;
    }
    
    final void setWholeFormat(ShapeStyleSheets value)
    {
        wholeFormat = value;
    }
    private StyleContainer3 background;
    
    final StyleContainer3 getBackground()
    {
        return background;
    }
    
    final void setBackground(StyleContainer3 value)
    {
        background = value;
    }
    private boolean valid;
    
    final boolean isValid()
    {
        return valid;
    }
    
    final void setValid(boolean value)
    {
        valid = value;
    }
}
