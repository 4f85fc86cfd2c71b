/*
 * Stores a worksheet's cells in a three-level lookup keyed by column letters, a block of 1000 rows
 * and the row number text. Per-index hidden flags for rows and columns are kept alongside. Cells
 * enter through addCell, either from CellDataLoader or from the raw row elements walked by
 * loadRows. They are found again by A1 address or by zero-based row and column. A lookup that
 * misses returns a fresh CellDataPoint that is not stored, and iteration walks the top level, one
 * entry per column.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.IGenericEnumerable;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.chart.layout.shapes.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.CharClass;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Int32Helper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

import java.util.Iterator;

final class SheetCellStore
        implements IGenericEnumerable<DictionaryEntry<String, OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>>>> {

    // column letters -> block of 1000 rows -> row number -> cell
    OrderedDictionary<String, OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>>> cellTree;


    /**
     * The worksheet this store belongs to, set once by the constructor.
     */
    Worksheet owner;

    /**
     * Hidden flags keyed by zero-based row and column index, filled by CellDataLoader.
     */
    OrderedDictionary<Long, Boolean> rowHidden = new OrderedDictionary<Long, Boolean>();
    OrderedDictionary<Long, Boolean> columnHidden = new OrderedDictionary<Long, Boolean>();

    SheetCellStore(Worksheet owner) {
        this.cellTree = new OrderedDictionary<String, OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>>>();

        this.owner = owner;
    }

    /**
     * Each c element under each row element in the SpreadsheetML main namespace is cast to
     * SheetCellElement and wrapped in a CellDataPoint. The elements must be of the cast types.
     */
    void loadRows(ShapeXmlElement element, GenericList<RangeAttribute> ranges) {
        ShapeXmlElement[] shapeElements =  element.getElementsByName("row", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        for (int j = 0; j < shapeElements.length; j++)
        {
            ShapeElement row = (ShapeElement) shapeElements[j];

            ShapeXmlElement[] shapeElementElements = row.getElementsByName("c", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");

            for (int i = 0; i < shapeElementElements.length; i++)
            {
                SheetCellElement cs = (SheetCellElement)shapeElementElements[i];

                this.addCell(new CellDataPoint(this, cs));
            }
        }
    }

    /**
     * Row and column are zero-based, so getCell(0, 0) looks up "A1".
     */
    public final CellDataPoint getCell(int row, int column) {
        return this.getCellByAddress(SheetCellStore.toColumnName(row, column));
    }

    // Builds an A1-style address from a zero-based row and column.
    static String toColumnName(int x, int y) {
        String columnName;
        // 62 - 36 is 26, the alphabet length. moduta counts whole blocks of 26 columns and decides
        // whether one, two or three letters are built.
        int moduta = y / (62 - 36);
        if (moduta > 26) {
            // From y 702 on, three letters are built; y 702 gives letter indexes 0, 0 and 0, so
            // "AAA".
            columnName = StringUtils.concatObjects(CharClass.toStringChar("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(((y / (62 - 36) - 1) / (62 - 36) - 1) % (62 - 36))), "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt((y / (62 - 36) - 1) % (62 - 36)), "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(y % (62 - 36)));
        } else if (moduta > 0) {
            // Example: y 27 gives moduta 1 and the letters A and B, so row x 4 yields "AB5".
            columnName = StringUtils.concatObjects(CharClass.toStringChar("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(moduta - 1)), "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(y - (moduta * (62 - 36))));
        } else {
            columnName = CharClass.toStringChar("ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(y));
        }

        // The row part is one-based, x + 1.
        return StringUtils.concatAll(columnName, Int32Helper.intToString((int) (x + 1)));
    }

    public final CellDataPoint getCellByAddress(String address) {
        // The address is split at its first digit, so "AB1500" gives column "AB" and row text
        // "1500".
        int firstNumber = StringUtils.indexOfAny(address, new char[] { '1','2','3','4','5','6','7','8','9','0' });
        String columnAddress = StringUtils.substring(address, 0, firstNumber);
        String rowAddress = StringUtils.substringFrom(address, firstNumber);

        // Integer division puts row 1500 into block 1 and row 999 into block 0.
        long bucketKey =  TypeHelper.toLong(MathUtils.floor(Convert.toInt32FromStringDefault(rowAddress) / 1000), 14);
        OrderedDictionary[] bucket = {null};
        if (this.cellTree.tryGetValue(columnAddress, bucket)) {
            OrderedDictionary[] cluster = {null};
            if (bucket[0].tryGetValue(bucketKey, cluster)) {
                CellDataPoint[] result = {null};
                if (cluster[0].tryGetValue(rowAddress, result))  {
                    return result[0];
                }
            }
        }

        // A miss at any level yields a new cell for the address, and that cell is not added to the
        // tree.
        return new CellDataPoint(this, address);
    }

    void addCell(CellDataPoint cell) {
        // Uses the same split and block key as getCellByAddress, so a cell is found again under
        // the address of its link formula.
        int firstNumber = StringUtils.indexOfAny(cell.getLinkFormula(), new char[] { '1','2','3','4','5','6','7','8','9','0' });
        String columnAddress = StringUtils.substring(cell.getLinkFormula(), 0, firstNumber);
        String rowAddress = StringUtils.substringFrom(cell.getLinkFormula(), firstNumber);

        long bucketKey = TypeHelper.toLong(MathUtils.floor(Convert.toInt32FromStringDefault(rowAddress) / 1000), 14);
        OrderedDictionary[] bucket = {null};
        // Missing column and block levels are created on demand before the row entry is added.
        if (!this.cellTree.tryGetValue(columnAddress, bucket)) {
            OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>> newBucket = new OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>>();
            OrderedDictionary<String, CellDataPoint> cluster = new OrderedDictionary<String, CellDataPoint>();
            cluster.addItem(rowAddress, cell);
            newBucket.addItem(bucketKey, cluster);
            this.cellTree.addItem(columnAddress, newBucket);
        } else {
            OrderedDictionary[] cluster = {null};
            if (bucket[0].tryGetValue(bucketKey, cluster))  {
                cluster[0].addItem(rowAddress, cell);
            } else {
                OrderedDictionary<String, CellDataPoint> newCluster = new OrderedDictionary<String, CellDataPoint>();
                newCluster.addItem(rowAddress, cell);
                bucket[0].addItem(bucketKey, newCluster);
            }
        }
    }

    @Override
    public IGenericEnumerator<DictionaryEntry<String, OrderedDictionary<Long, OrderedDictionary<String, CellDataPoint>>>> getGenericEnumerator() {
        // Enumeration yields one entry per column letter string, each holding its blocks of rows.
        return this.cellTree.getGenericEnumerator();
    }

    public final int getCellCount() {
        return this.cellTree.size();
    }

    @Override
    public Iterator iterator() {
        // iterator and getEnumerator both hand out this same column-level enumerator.
        return this.getGenericEnumerator();
    }

    @Override
    public com.belvovio.signature.internal.chart.layout.shapes.collections.IEnumerator getEnumerator() {
        return this.getGenericEnumerator();
    }
}
