/*
 * Record of one link, from a sheet, cell and part to a sheet, cell and part. It also owns a
 * PathNode named "Connect" whose path ends in the from- and to-sheet pair. Connections reparents
 * that node when the record is added to it, and renumberRows may later rewrite fromPart and
 * fromCell.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.libs.formats.visio.common.lang.Strings;

public class Connection
{
    /**
     * Integer.MIN_VALUE marks an int field that has not been set yet, and the cell names start as
     * empty strings.
     */
    private int _fromSheet = Integer.MIN_VALUE;
    private int _toSheet = Integer.MIN_VALUE;
    private String _fromCell = "";
    private String _toCell = "";
    private int _fromPart = Integer.MIN_VALUE;
    private int _toPart = Integer.MIN_VALUE;
    private int _spare = Integer.MIN_VALUE;

    private PathNode _partHandle;

    public Connection()
    {
        // A connection made this way has a path node with no parent until
        // Connections.addConnection sets one.
        this(null);
    }

    Connection(PathNode parentPart)
    {
        // ConnectionPart keeps a reference back to this object, so the path it builds follows the
        // sheet fields.
        _partHandle = new ConnectionPart(this, parentPart);
    }

    PathNode getPartHandle()
    {
        return _partHandle;
    }

    String getTypeName()
    {
        return "Connect";
    }

    public int getFromSheet()
    {
        return _fromSheet;
    }

    public void setFromSheet(int value)
    {
        _fromSheet = value;
    }

    public int getToSheet()
    {
        return _toSheet;
    }

    public void setToSheet(int value)
    {
        _toSheet = value;
    }

    public String getFromCell()
    {
        return _fromCell;
    }

    public void setFromCell(String value)
    {
        _fromCell = value;
    }

    public String getToCell()
    {
        return _toCell;
    }

    public void setToCell(String value)
    {
        _toCell = value;
    }

    public int getFromPart()
    {
        return _fromPart;
    }

    public void setFromPart(int value)
    {
        _fromPart = value;
    }

    public int getToPart()
    {
        return _toPart;
    }

    public void setToPart(int value)
    {
        _toPart = value;
    }

    /**
     * Path node for a single connection. It is named from the owner's type name, and its path
     * carries the sheet pair.
     */
    class ConnectionPart extends PathNode
    {
        private Connection _owner;

        ConnectionPart(Connection owner, PathNode parentPart)
        {
            super(owner.getTypeName(), parentPart);

            _owner = owner;
        }

        @Override
        protected String buildPath()
        {
            // Reads the owner's sheet fields each time it runs, so setters called after
            // construction show up in the path. For example, fromSheet 3 and toSheet 7 append
            // [3-7] to the inherited path.
            return super.buildPath() + Strings.format("[{0}-{1}]",
                    new Object[]{Integer.valueOf(_owner._fromSheet), Integer.valueOf(_owner._toSheet)});
        }
    }
}
