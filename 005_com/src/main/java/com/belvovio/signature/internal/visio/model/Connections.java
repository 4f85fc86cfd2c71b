/*
 * Ordered list of Connection records under a PathNode named "Connects". addConnection hangs each
 * record's path node under this one before storing it. renumberRows sorts the list by source sheet
 * and then by source part. It then gives each connection whose source part is 100 a sequential
 * part number and a Controls.Row_n cell, restarting the count on every new sheet.
 */
package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.libs.formats.visio.common.lang.Casts;
import com.belvovio.signature.internal.libs.formats.visio.common.lang.Ints;
import com.belvovio.signature.internal.libs.formats.visio.common.lang.Strings;
import com.belvovio.signature.internal.libs.formats.visio.common.lang.collections.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Connections extends ObjectCollection
{
    private PathNode _partHandle;

    Connections(PathNode parentPart)
    {
        _partHandle = new ConnectionsPart(this, parentPart);
    }

    PathNode getPartHandle()
    {
        return _partHandle;
    }

    String getTypeName()
    {
        return "Connects";
    }

    public int addConnection(Connection connection)
    {
        // Reparenting before storing means the connection's path reflects this collection as soon
        // as it is held here.
        connection.getPartHandle().setParent(getPartHandle());
        return Lists.add(getItems(), connection);
    }

    int indexOfConnection(Connection connection)
    {
        // Stays -1 when nothing matches.
        int result = -1;

        for (int i = 0; i < getItems().size(); i++)
        {
            // Connection does not override equals, so this is an identity match. The loop does not
            // stop early, so if the same object is stored twice the last index wins.
            if (((Connection) getItems().get(i)).equals(connection))
                result = i;
        }
        return result;
    }

    // Connections from part 100 are numbered per sheet as control rows
    void renumberRows()
    {
        // Sorting first places each sheet's entries next to each other, so a change of sheet below
        // reliably resets the row count. Collections.sort is stable, so entries with the same
        // sheet and part keep their insertion order, and that order fixes their row numbers.
        Collections.sort(getItems(), new SheetPartComparator());

        int sheet = -1;
        int row = 0;
        for (Connection c : (ArrayList<Connection>)getItems()) {
            // Only entries whose part is exactly 100 are renumbered. After one pass only the first
            // row of each sheet is still 100, so a second call touches just those entries.
            if (c.getFromPart() == 100) {
                if (c.getFromSheet() != sheet) {
                    sheet = c.getFromSheet();
                    row = 0;
                }
                // Example: three part-100 entries on sheets 2, 2 and 5 become parts 100, 101 and
                // 100, with cells Controls.Row_1, Controls.Row_2 and Controls.Row_1.
                c.setFromPart(100 + row);
                c.setFromCell(Strings.format("Controls.Row_{0}", new Object[]{Integer.valueOf(row + 1)}));
                row++;
            }
        }
    }

    public Connection getConnection(int index)
    {
        // The index is a list position, and renumberRows reorders the list, so an index taken
        // before a renumber may point at a different connection afterwards.
        return (Connection) getItems().get(index);
    }

    /**
     * Raw comparator that orders connections by source sheet and breaks ties by source part.
     */
    class SheetPartComparator implements Comparator
    {
        @Override
        public int compare(Object obj1, Object obj2)
        {
            Connection leftPart = Casts.castTo(obj1, Connection.class);
            Connection rightPart = Casts.castTo(obj2, Connection.class);
            int result = Ints.compare(leftPart.getFromSheet(), rightPart.getFromSheet());
            if (result == 0)
                result = Ints.compare(leftPart.getFromPart(), rightPart.getFromPart());
            return result;
        }
    }

    /**
     * Path node for the collection, named "Connects" after the owner's type name.
     */
    class ConnectionsPart extends PathNode
    {
        private Connections _owner;

        ConnectionsPart(Connections owner, PathNode parentPart)
        {
            super(owner.getTypeName(), parentPart);

            _owner = owner;
        }
    }
}
