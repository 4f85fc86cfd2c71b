/*
 * Parses a table position word into a range over the cells next to a formula, and represents that
 * range. parseTableFunction maps English, German and Spanish spellings of above, left, below and
 * right to direction codes, handles the empty and zero-index cases with a value or error, and on
 * success hands back a TableRange through the result holder. Iterating the range delegates to
 * TableCellIterator, which picks its cell walker from the direction, and the default value also
 * depends on the direction.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.ElementNameTable;

import java.util.Iterator;

/**
 * Represents range notation in table.
 */
final class TableRange implements RangeSpec {
    /**
     * Parent table.
     */
    private TableView table;

    /**
     * Direction (shift).
     */
    private int direction;

    private TableRange(TableView table, int direction) {
        this.table = table;
        this.direction = direction;
    }

    /**
     * Gets all cells.
     *
     * @return Returns the cell iterator.
     */
    @Override
    public final Iterator iterator() {

        // Any exception raised while creating the iterator, such as an unknown direction, is
        // rethrown wrapped in RuntimeException.
        try {
            return TableCellIterator.create(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false.
     *
     * @return Returns false.
     */
    @Override
    public final boolean isRectangular() {
        return false;
    }

    /**
     * Returns false.
     */
    @Override
    public final boolean isSingleCell() {

        return false;
    }

    /**
     * Returns null.
     *
     * @return Returns null.
     */
    @Override
    public final TableView getTopLeft() {
        return null;
    }

    /**
     * Returns null.
     *
     * @return null.
     */
    @Override
    public final TableView getBottomRight() {

        return null;
    }

    /**
     * Gets the default walk-through value if range was not catch value.
     *
     */
    @Override
    public final ValueNode getDefaultValue() {
        // Directions 0 and 1 (above, below) default to numeric zero, 2 and 3 (left, right) to
        // ZeroLevel; parseTableFunction only produces these four codes.
        switch (this.direction) {

            case 0:
            case 1: {
                return new NumericFormatValue(0.0);
            }

            case 2:
            case 3: {
                return ZeroLevel.INSTANCE;
            }

            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Returns false.
     *
     * @return Returns false.
     */
    @Override
    public final boolean isMerged() {

        return false;
    }

    final TableView getTable() {
        return table;
    }

    final int getDirection() {
        return direction;
    }

    /**
     * Indices come in groups of three per direction, and parseTableFunction's switch relies on
     * those positions, so a new spelling needs a matching case.
     */
    private static final ElementNameTable positionNames = new ElementNameTable("ABOVE", "ÜBER", "ENCIMA", /* 0 - 2: above */
            "LEFT", "LINKS", "IZQUIERDA", /* 3 - 5: left */
            "BELOW", "UNTER", "DEBAJO", /* 6 - 8: below */
            "RIGHT", "RECHTS", "DERECHA"/* 9 - 11: right */
    );

    /**
     * Creates table formula.
     *
     * @param context The context.
     * @param position Table formula position.
     * @return The error value, or null when the range was created.
     */
    static ValueNode parseTableFunction(ContextHolder context, String position, CharsetConstant<RangeSpec> resultRange) {
        // The holder is cleared first, so it stays null on every return except success.
        resultRange.set(null);
        int shift;
        // An unrecognized word returns null with no range, the same return value as success, so
        // callers tell them apart only by the holder.
        switch (positionNames.indexOf(position.toUpperCase())) {
            case 0:
            case 1:
            case 2:
                shift = 0; // above
                break;
            case 3:
            case 4:
            case 5:
                shift = 2; // left
                break;
            case 6:
            case 7:
            case 8:
                shift = 1; // below
                break;
            case 9:
            case 10:
            case 11:
                shift = 3; // right
                break;
            default:
                return null;
        }
        // A formula outside any table yields an error value before a table view is built.
        if (context.getParentNode() == null) {
            return new ErrorValue("!The Formula Not In Table");
        }
        TableView table = new TableView(context.getParentNode());
        // Right or below return 0.0 when isRightEmpty or isBelowEmpty holds; left or above return
        // the zero-index error. Example: "links" matches index 4, giving shift 2, and a zero left
        // index returns that error.
        switch (shift) {
            case 3:
                if (!table.isRightEmpty()) {
                    break;
                }
                return new NumericFormatValue(0.0);
            case 2:
                if (!table.isLeftIndexZero()) {
                    break;
                }
                return new ErrorValue("!Table Index Cannot be Zero");
            case 1:
                if (!table.isBelowEmpty()) {
                    break;
                }
                return new NumericFormatValue(0.0);
            default:
                if (!table.isAboveIndexZero()) {
                    break;
                }
                return new ErrorValue("!Table Index Cannot be Zero");
        }
        // Reached only when the direction check did not return; the range keeps the shift as its
        // direction.
        resultRange.set(new TableRange(table, shift));
        return null;
    }
}
