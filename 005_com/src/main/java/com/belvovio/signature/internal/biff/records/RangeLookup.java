package com.belvovio.signature.internal.biff.records;

/**
 * Shared range-lookup algorithms.
 */
abstract class RangeLookup {

    /**
     * Shared implementation for the 2D range lookups (VLOOKUP and HLOOKUP).
     *
     * @param operands  arguments to the function
     * @param _ec       evaluation context
     * @param is_hlook  {@code true} to search the first row; {@code false} to search the first column
     * @return the result of the function
     */
    static FormulaOperand lookupRange(FormulaOperand[] operands, EvalContext _ec, boolean is_hlook) {
        // A missing lookup value is searched as zero. A type 0 lookup value is returned unchanged
        // before the table is touched.
        FormulaOperand lookup = operands[0].resolveValue(_ec);
        if (lookup == ValueConstants.MISSING) {
            lookup = NumberValue.ZERO;
        } else if (lookup.getType() == 0) {
            return lookup;
        }
        // The table is not resolved yet, so that names and area references stay references for
        // resolveRange.
        FormulaOperand table_arr = operands[1];
        if (table_arr == ValueConstants.MISSING) {
            return ErrorValue.NA;
        }
        if (table_arr.getType() == 0) {
            return table_arr;
        }
        FormulaOperand table_op = null;
        RangeReference tableref = null;

        int iIndex = 0;
        double[] iIndexF = new double[1];
        FormulaOperand err = RangeHelpers.getNumberArgument(operands, _ec, 2, iIndexF, 7);
        if (err == null) {
            iIndex = ((int) iIndexF[0]) - 1;
        }
        // an invalid index argument is kept and returned once a match is found
        table_op = err;
        // For an area reference with an index above 0, the table shrinks to its first row or
        // column and the result row or column is split off. E.g. a vertical lookup over A1:C10
        // with index 3 gives iIndex 2, a search over A1:A10 and results read from C1:C10.
        if (iIndex > 0) {
            FormulaOperand[] tableOpA = new FormulaOperand[1];
            FormulaOperand tmp = resolveRange(table_arr, tableOpA, iIndex, is_hlook, _ec);
            table_op = tableOpA[0];
            table_arr = tmp;
        } else {
            table_arr = resolveRange(table_arr, null, 0, is_hlook, _ec);
        }
        if (table_arr.getType() == 0) {
            return table_arr;
        }
        tableref = table_arr.toRange(_ec, false);

        // check for a single-cell table
        if (tableref.isSingleCell()) {
            if (tableref.getStatus() == 0) {
                tableref.release(true);
                return tableref.getCell(0, 0);
            }
            if (table_arr.getFlags() == 64) {
                tableref.release(true);
                return ErrorValue.NA;
            }
        }
        boolean rangeSearch = true;
        if (lookup.getType() == 2 &&
                _ec.options.isMatchWholeCell()) {
            // lookup_value is text, so use an exact match
            rangeSearch = false;
        }

        // determine search type
        if (operands.length > 3) {
            boolean[] do_range = new boolean[1];
            err = RangeHelpers.getBooleanArgument(operands, _ec, 3, do_range);
            if (err != null) {
                tableref.release(true);
                return err;
            }
            if (!do_range[0]) {
                rangeSearch = false;
            }
        }
        RangeReference searchVals = is_hlook ? tableref.getRow(0) : tableref.getColumn(0);
        // Text under whole-cell matching, or a false fourth argument, selects the linear exact
        // search; otherwise a binary search over ascending values is used.
        int matchIdx = findPosition(lookup, searchVals, rangeSearch ? 1 : 0, _ec);

        tableref.release(true);
        if (matchIdx == -1) {
            return ErrorValue.NA;
        }
        // An index below 1 gives ErrorValue.VALUE only after a match, so a key that is not found
        // still reports ErrorValue.NA first.
        if (iIndex < 0) {
            return ErrorValue.VALUE;
        }
        if (table_op != null) {
            FormulaOperand val;
            if (table_op.getType() == 0) {
                return table_op; // get an error value
            }
            if (is_hlook) {
                // Element coordinates are column first, as with getCell here: a result row is read
                // at {matchIdx, 0} and a result column at {0, matchIdx}.
                val = table_op.getElement(new int[]{matchIdx, 0}, _ec, false);
            } else {
                val = table_op.getElement(new int[]{0, matchIdx}, _ec, false);
            }

            return val;
        }

        // Reached when no separate result row or column was split off. That happens when the index
        // lies past the area's last row or column, or when the table was not an area reference and
        // was never shrunk (an array, for instance). In that case tableref still holds the table's
        // full extent.
        if (is_hlook) {
            if (iIndex < tableref.getRowCount()) {
                return tableref.getCell(matchIdx, iIndex);
            }
            return ErrorValue.REF;
        } else {
            if (iIndex < tableref.getColumnCount()) {
                return tableref.getCell(iIndex, matchIdx);
            }
            return ErrorValue.REF;
        }
    }

    /**
     * Resolves a potential area ref given the given position.
     *
     * @param operand  operand to resolve
     * @param sub_array array receiving the row or column at the given position, or null
     * @param pos      position to retrieve
     * @param is_hlook are we resolving the first row (true) or the first column (false)
     * @param ec the evaluation context
     * @return resolved range
     */
    private static FormulaOperand resolveRange(FormulaOperand operand, FormulaOperand[] sub_array, int pos, boolean is_hlook, EvalContext ec) {
        // Names are followed only when resolution is not suppressed and their expression's result
        // class is 32. Other operand types, and names left unresolved, pass through unchanged.
        switch (operand.getType()) {
            case 7:
            {
                NameRefOperand nameref = (NameRefOperand) operand;
                if (!ec.suppressNameResolution && nameref.getDefinition().getExpression().getResultClass() == 32) {
                    return resolveRange(nameref.resolve(ec), sub_array, pos, is_hlook, ec);
                }
                break;
            }
            case 8:
                return resolveRange(operand.resolve(ec), sub_array, pos, is_hlook, ec);
            case 9:
                return offsetAreaStart((AreaRefValue) operand, pos, is_hlook, sub_array);
        }
        return operand;
    }

    /**
     * Gets an updated area ref
     *
     * @param ref Area reference to shrink
     * @param pos          position to retrieve
     * @param is_hlook     if we are resolving the row (true) or column (false)
     * @param sub_array    array receiving the row or column at the given position, or null
     * @return ref as an updated ref
     */
    private static AreaRefValue offsetAreaStart(AreaRefValue ref, int pos, boolean is_hlook, FormulaOperand[] sub_array) {
        AreaBounds ref1 = ref.getBounds();
        if (is_hlook) {
            // A one-row area is returned as it is and sub_array is left unset, so the caller falls
            // back to reading from tableref.
            if (ref1.isOneRow()) {
                return ref;
            }
            // set rw1 to the same as the top row, and rw2 to the sub-row
            int r = ref1.getTop();
            AreaBounds new_ref = ref1.withCorners(ref1.getLeft(), r, ref1.getRight(), r);
            AreaRefValue result = new AreaRefValue(ref.getFlags(), new_ref);
            // Extra reference to return?
            if (sub_array != null && pos > 0 && pos < ref1.getHeight()) {
                r += pos;
                AreaBounds sub_ref = ref1.withCorners(ref1.getLeft(), r, ref1.getRight(), r);
                sub_array[0] = new AreaRefValue(ref.getFlags(), sub_ref);
            }
            return result;
        }

        // set r1 to the same as the leftmost column, and r2 to the sub-column
        if (ref1.isOneColumn()) {
            return ref;
        }

        int c = ref1.getLeft();
        AreaBounds new_ref = ref1.withCorners(c, ref1.getTop(), c, ref1.getBottom());
        AreaRefValue result = new AreaRefValue(ref.getFlags(), new_ref);
        // Extra reference to return?
        if (sub_array != null && pos > 0 && pos < ref1.getWidth()) {
            c += pos;
            AreaBounds sub_ref = ref1.withCorners(c, ref1.getTop(), c, ref1.getBottom());
            sub_array[0] = new AreaRefValue(ref.getFlags(), sub_ref);
        }
        return result;
    }

    /**
     * Shared implementation for the 1D range lookup with an optional result vector.
     *
     * @param operands arguments to the function
     * @param ec       evaluation context
     * @return the result of the function
     */
    static FormulaOperand lookupRangeDesc(FormulaOperand[] operands, EvalContext ec) {

        FormulaOperand lookup = operands[0].resolveValue(ec);
        if (lookup == ValueConstants.MISSING) {
            lookup = NumberValue.ZERO;
        } else if (lookup.getType() == 0) {
            return lookup;
        }

        FormulaOperand lookupVector = operands[1];
        if (lookupVector == ValueConstants.MISSING) {
            return ErrorValue.NA;
        }

        // resultVector stays null for non-area operands.
        FormulaOperand resultVector = null;
        if (operands.length > 2) {
            lookupVector = resolveAreaRef(lookupVector, null, ec);
        } else {
            // without a result vector the last row or column of the area is used
            FormulaOperand[] rest = new FormulaOperand[1];
            lookupVector = resolveAreaRef(lookupVector, rest, ec);
            resultVector = rest[0];
        }
        if (lookupVector.getType() == 0) {
            return lookupVector;
        }

        RangeReference lookupRef = lookupVector.toRange(ec.getBaseContext(), false);
        if (lookupRef.getStatus() == 0) {
            return lookupRef.getCell(0, 0);
        }

        int result_size = lookupRef.getColumnCount();
        int lookup_size = lookupRef.getRowCount();

        // Operands no taller than they are wide are searched along their first row; taller ones
        // along their first column. E.g. a 2x4 array is searched across its first row and answered
        // from its second row.
        boolean lookup_in_each_row = lookup_size <= result_size;
        int search_size = lookup_in_each_row ? result_size : lookup_size;

        boolean search_in_each_row = lookup_in_each_row;
        if (operands.length > 2) {
            resultVector = operands[2];
            // -1 marks the result size as not yet known.
            search_size = -1;
            // A type 12 result operand is rejected before any sizing is done.
            if (resultVector.getType() == 12)
            {
                return ErrorValue.VALUE;
            }

            if (resultVector.getValueClass(ec) == 32) {
                FormulaOperand resolved = resultVector.resolve(ec);
                if (resolved.getType() == 9) {
                    resultVector = resolved;
                    AreaBounds out_ref = ((AreaRefValue) resultVector).getBounds();
                    search_size = out_ref.getWidth();
                    if (search_size > 1) {
                        // a row of cells
                        if (out_ref.getHeight() > 1) {
                            lookupRef.release(true);
                            return ErrorValue.NA; // ref is not a column or row of cells
                        }
                        search_in_each_row = true;
                        // A result row shorter than the lookup vector is widened from its left
                        // edge to the same length. E.g. a lookup across 6 cells with result B1:D1
                        // becomes B1:G1.
                        if (search_size < (lookup_in_each_row ? result_size : lookup_size)) {
                            search_size = lookup_in_each_row ? result_size : lookup_size;
                            out_ref = out_ref.withCorners(out_ref.getLeft(), out_ref.getTop(), out_ref.getLeft() + search_size - 1, out_ref.getBottom());
                            resultVector = new AreaRefValue(resultVector.getFlags(), out_ref);
                        }
                    } else {
                        // Nx1 or 1x1
                        search_size = out_ref.getHeight();
                        search_in_each_row = false;
                        if (out_ref.getHeight() < (lookup_in_each_row ? result_size : lookup_size)) {
                            search_size = lookup_in_each_row ? result_size : lookup_size;
                            // A short result column is lengthened downward in the same way, but
                            // its bottom is clamped to the last row of the sheet.
                            out_ref = out_ref.withCorners(out_ref.getLeft(), out_ref.getTop(), out_ref.getRight(), Math.min(ec.sheetBounds.getBottom(), out_ref.getTop() + search_size - 1));
                            resultVector = new AreaRefValue(resultVector.getFlags(), out_ref);
                        }
                    }
                }
            }
            if (search_size < 0) {
                // no area reference gave the size, so ask the operand
                int[] size = new int[2];
                resultVector.getElement(size, ec, false);
                search_size = size[0];
                if (search_size > 1) {
                    if (size[1] > 1) {
                        lookupRef.release(true);
                        return ErrorValue.NA; // ref is not a column or row of cells
                    }
                    search_in_each_row = true;
                } else {
                    search_in_each_row = false;
                    search_size = size[1];
                }
            }
        }

        RangeReference sheet = lookup_in_each_row ? lookupRef.getRow(0) : lookupRef.getColumn(0);
        // This form always uses the ascending binary search, whatever the data.
        int index = findPosition(lookup, sheet, 1, ec);
        lookupRef.release(true);
        // A match past the end of the result vector has no counterpart. Without a third operand,
        // search_size is the full length of the searched axis, so only a failed search gives
        // ErrorValue.NA.
        if (index == -1 || index >= search_size) {
            return ErrorValue.NA;
        }
        if (resultVector != null) {
            return search_in_each_row ?
                    resultVector.getElement(new int[]{index, 0}, ec, false) :
                    resultVector.getElement(new int[]{0, index}, ec, false);
        }
        // Only non-area lookup operands get here, because areas always receive a result vector
        // from splitArea. For these operands lookupRef still holds the whole operand, so the
        // answer is taken from its last row or column at the match.
        return lookup_in_each_row ? lookupRef.getCell(index, lookup_size - 1) :
                lookupRef.getCell(result_size - 1, index);
    }

    /**
     * Resolves any pointer details for (potential) area reference operands.
     *
     * @param operand Operand to examine.
     * @param sub_array Optional array receiving the last row or column of the area.
     * @param ec    Context for the evaluation.
     * @return     The operand as an area ref of a sub-range, if applicable.
     */
    private static FormulaOperand resolveAreaRef(FormulaOperand operand, FormulaOperand[] sub_array, EvalContext ec) {
        switch (operand.getType()) {
            case 7:
            {
                NameRefOperand nameref = (NameRefOperand) operand;
                if (!ec.suppressNameResolution && nameref.getDefinition().getExpression().getResultClass() == 32) {
                    return resolveAreaRef(nameref.resolve(ec), sub_array, ec);
                }
                break;
            }
            case 8:
                return resolveAreaRef(operand.resolve(ec), sub_array, ec);
            case 9:
                return splitArea((AreaRefValue) operand, sub_array);
        }
        return operand;
    }

    /**
     * Get an updated area ref holding only the first row or column
     *
     * @param ref    Area reference to shrink
     * @param sub_array array to write the last row or column to
     * @return The resized ref
     */
    private static AreaRefValue splitArea(AreaRefValue ref, FormulaOperand[] sub_array) {
        AreaBounds ref1 = ref.getBounds();
        // A square area splits by rows: its first row is searched and its last row returned. E.g.
        // A1:D3 gives A1:D1 to search and A3:D3 as the result.
        if (ref1.getHeight() <= ref1.getWidth())
        {
            if (ref1.isOneRow()) {
                return ref;
            }
            if (ref1.isOneRow()) {
                return ref;
            }
            int r = ref1.getTop();
            AreaBounds new_ref = ref1.withCorners(ref1.getLeft(), r, ref1.getRight(), r);
            AreaRefValue result = new AreaRefValue(ref.getFlags(), new_ref);
            // Extra reference to return?
            if (sub_array != null) {
                r = ref1.getBottom();
                AreaBounds sub_ref = ref1.withCorners(ref1.getLeft(), r, ref1.getRight(), r);
                sub_array[0] = new AreaRefValue(ref.getFlags(), sub_ref);
            }
            return result;
        } else {
            if (ref1.getWidth() == 1) {
                return ref;
            }
            int c = ref1.getLeft();
            AreaBounds new_ref = ref1.withCorners(c, ref1.getTop(), c, ref1.getBottom());
            AreaRefValue result = new AreaRefValue(ref.getFlags(), new_ref);
            // Extra reference to return?
            if (sub_array != null) {
                c = ref1.getRight();
                AreaBounds sub_ref = ref1.withCorners(c, ref1.getTop(), c, ref1.getBottom());
                sub_array[0] = new AreaRefValue(ref.getFlags(), sub_ref);
            }
            return result;
        }
    }

    /**
     * Finds the 1-based position of the lookup value in a single row or column.
     *
     * @param operands arguments to the function
     * @param ec       evaluation context
     * @return the result of the function
     */
    static FormulaOperand lookupLastPosition(FormulaOperand[] operands, EvalContext ec) {
        FormulaOperand lookup = operands[0].resolveValue(ec);
        if (lookup == ValueConstants.MISSING) {
            lookup = NumberValue.ZERO;
        } else if (lookup.getType() == 0) {
            return lookup; // valid errors only
        }

        FormulaOperand lookupVector = operands[1];
        // Names and references are followed, but areas are kept whole, because the search range
        // must already be a single row or column.
        lookupVector = dereferenceOperand(lookupVector, ec);
        if (lookupVector == ValueConstants.MISSING) {
            return ErrorValue.NA;
        }
        // if the array is an error, return it
        if (lookupVector.getType() == 0) {
            return lookupVector; // valid error only
        }
        RangeReference lookupRef = lookupVector.toRange(ec, false);
        if (lookupRef.isSingleCell()) {
            if (lookupRef.getStatus() == 0) {
                lookupRef.release(true);
                return lookupRef.getCell(0, 0);
            }
            if (lookupVector.getFlags() == 64) {
                lookupRef.release(true);
                return ErrorValue.NA;
            }
        }
        // only a single row or column can be searched
        if (!(lookupRef.isSingleRow() || lookupRef.isSingleColumn())) {
            lookupRef.release(true);
            return ErrorValue.NA;
        }
        int matchType;
        if (operands.length > 2) {
            double[] matchTypeF = new double[1];
            FormulaOperand err = RangeHelpers.getNumberArgument(operands, ec, 2, matchTypeF, 7);
            if (err != null) {
                return err; // valid errors only
            }
            // Only the sign of the match type counts: 0.5 acts as 1 and -2 acts as -1.
            if (matchTypeF[0] > 0) {
                matchType = 1;
            } else if (matchTypeF[0] < 0) {
                matchType = -1;
            } else {
                matchType = 0;
            }
        } else {
            matchType = 1;  // default
        }

        int matchIdx = findPosition(lookup, lookupRef, matchType, ec);

        lookupRef.release(true);
        if (matchIdx == -1) {
            return ErrorValue.NA;
        }
        // findPosition is 0-based, while the result is 1-based.
        return new NumberValue(matchIdx + 1);
    }

    /**
     * Resolves name and array operands to the operand they stand for.
     *
     * @param operand The operand in question
     * @param ec the evaluation context for the operand
     * @return the resolved operand, or the operand itself
     */
    private static FormulaOperand dereferenceOperand(FormulaOperand operand, EvalContext ec) {
        switch (operand.getType()) {
            case 7:
            {
                NameRefOperand nameref = (NameRefOperand) operand;
                if (!ec.suppressNameResolution && nameref.getDefinition().getExpression().getResultClass() == 32) {
                    return dereferenceOperand(nameref.resolve(ec), ec);
                }
                break;
            }
            case 8:
                return dereferenceOperand(operand.resolve(ec), ec);
        }
        return operand;
    }

    /**
     * Finds the index of the lookup value using the specified search type.
     *
     * @param lookup      the value we are searching for
     * @param table_ref   the table
     * @param search_type -1 = search over descending values, 0 = exact lookup,
     *                    otherwise a binary search over ascending values
     * @param ec          evaluation context
     * @return the index of the matching row entry, -1 if not found
     */
    private static int findPosition(FormulaOperand lookup, RangeReference table_ref,
                                    int search_type, EvalContext ec) {
        switch (search_type) {
            case -1:
                return findLastMatch(lookup, table_ref, ec);
            case 0:
                return findFirstMatch(lookup, table_ref, ec);
            default:
                return binarySearchMatch(lookup, table_ref, ec);
        }
    }

    /**
     * Performs a simple left-to-right search to a find an exact match for the lookup value.
     *
     * @param lookup    the value to find
     * @param table_ref the haystack
     * @param ec        evaluation context
     * @return the index of the matching row entry, or -1 if not found
     */
    private static int findFirstMatch(FormulaOperand lookup, RangeReference table_ref, EvalContext ec) {
        ValueComparer cmp = RangeHelpers.createComparer(lookup, ec, true);
        int type_id = lookup.getType();
        int last_i = 0;
        // The empty value stands for every cell the range does not store. Its type and blank match
        // decide whether gaps between stored entries are candidates.
        FormulaOperand entry = table_ref.getEmptyValue();
        table_ref.reset();

        // set up the rows to search
        if (entry.getType() != type_id || !cmp.matchesBlank(entry)) {
            // empty cells can't match, so only stored entries are checked

            while (table_ref.moveNext()) {
                entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() == type_id) {
                    if (cmp.matches(entry)) {
                        return table_ref.getPosition();
                    }
                }
            }
            return -1;
        }

        // fast cell scanner
        while (table_ref.moveNext()) {
            // The iterator yields stored cells only, in position order. A position ahead of last_i
            // means the cells in between are empty, and here empty cells match. E.g. entries at 0,
            // 1 and 4 stop at pos 4 and return 2.
            int pos = table_ref.getPosition();

            // did we skip any keys?
            if (pos > last_i) {
                return last_i;
            }
            ++last_i;   // we have used the key
            entry = table_ref.getCurrent().resolveValue(ec);
            if (entry.getType() == type_id) {
                if (cmp.matches(entry)) {
                    return pos;
                }
            }
            // otherwise continue the search
        }
        // check if we left a hole at the end
        if (last_i < table_ref.getLength()) {
            // E.g. with length 6 and stored entries up to position 4, last_i is 5, which is the
            // trailing empty cell.
            return last_i;
        }
        // found nothing
        return -1;
    }

    /**
     * Performs a left-to-right search over descending values to find the lookup value.
     *
     * @param lookup    the value to find
     * @param table_ref the haystack
     * @param ec        evaluation context
     * @return the index of the matching row entry, or -1 if not found
     */
    private static int findLastMatch(FormulaOperand lookup, RangeReference table_ref, EvalContext ec) {
        ValueComparer cmp = RangeHelpers.createComparer(lookup, ec, true);
        // idx holds the last position that compared positive, which is the inexact answer in
        // descending data.
        int idx = -1;
        int type_id = lookup.getType();
        int last_i = 0;
        FormulaOperand entry = table_ref.getEmptyValue();
        table_ref.reset();
        int cmp_result;
        // set up the rows to search
        if (entry.getType() == type_id) {

            // comparison result for the empty cells
            cmp_result = cmp.compare(entry);
            while (table_ref.moveNext()) {
                int pos = table_ref.getPosition();

                // did we skip any keys?
                if (pos > last_i) {
                    if (cmp_result == 0) {
                        return last_i;  // found a hole
                    }
                    if (cmp_result < 0) {
                        return idx;
                    }
                    // Empty cells compare positive as well, so the candidate moves to the last
                    // empty cell before pos and the scan resumes after pos.
                    idx = pos - 1; // restrict index to before where hole was
                    last_i = pos + 1;  // could find another hole
                } else {
                    ++last_i;
                }
                entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() == type_id) {
                    int entry_result = cmp.compare(entry);
                    if (entry_result == 0) {
                        return pos;     // found
                    }
                    if (entry_result > 0) {
                        idx = table_ref.getPosition();
                    } else {
                        return idx;     // found a possible range
                    }
                }
                // otherwise continue the search
            }
            // check if we left a hole at the end
            if (last_i < table_ref.getLength()) {
                if (cmp_result == 0) {
                    return last_i;
                }
                if (cmp_result > 0) {
                    // Trailing empty cells that compare positive make the last position the
                    // candidate.
                    idx = table_ref.getLength() - 1;
                }
            }
        } else {
            // The empty value has the wrong type - only stored entries are checked
            while (table_ref.moveNext()) {
                entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() == type_id) {
                    cmp_result = cmp.compare(entry);
                    if (cmp_result == 0) {
                        return table_ref.getPosition();    // found
                    }
                    if (cmp_result > 0) {
                        idx = table_ref.getPosition(); // found a possible range
                    } else {
                        return idx;   // found the range
                    }
                }
            }
        }
        // found nothing
        return idx;
    }

    /**
     * Performs a binary search to a find an exact or inexact match for the lookup value.
     *
     * @param lookup    the value to find
     * @param table_ref the haystack
     * @param ec        evaluation context
     * @return the index of the matching row entry, or -1 if not found
     */
    private static int binarySearchMatch(FormulaOperand lookup, RangeReference table_ref, EvalContext ec) {
        int low = 0;
        // An empty range gives high = -1, so the loop is skipped and -1 is returned.
        int high = table_ref.getLength() - 1;
        int mid = (low + high) / 2;
        int last_match = -1;
        int i = 0;
        ValueComparer compare = RangeHelpers.createComparer(lookup, ec, false);
        int type_lookup = lookup.getType();
        while (low <= high) {
            // If moveTo lands beyond high, nothing stored lies in mid..high, so that half is
            // dropped.
            if (table_ref.moveTo(mid)) {
                int pos = table_ref.getPosition();
                if (pos > high) {
                    high = mid - 1;
                    mid = (low + mid) / 2;
                    continue;
                }
                // read value
                FormulaOperand entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() != type_lookup) {
                    // value is of incorrect type: look ahead for one of the right type
                    boolean jump = true;
                    // The forward scan stops at high, so any entry it finds still lies inside the
                    // live window.
                    if (pos < high) {
                        while (table_ref.moveNext()) {
                            pos = table_ref.getPosition();
                            if (pos > high) {
                                break;
                            }
                            entry = table_ref.getCurrent().resolveValue(ec);
                            if (entry.getType() == type_lookup) {
                                jump = false;
                                break;
                            }
                        }
                    }
                    if (jump) {
                        // didn't find a good entry
                        high = mid - 1;
                        mid = (low + mid) / 2;
                        continue;
                    }
                }
                int rel = compare.compare(entry);
                if (rel == 0) {
                    // got an exact match, extend it over the run of equal values
                    return Math.max(pos, extendMatchRun(compare, table_ref, pos + 1, ec));
                }

                if (rel < 0) {
                    // A negative comparison is the best inexact answer so far, and the search
                    // continues to its right.
                    last_match = pos;
                    low = last_match + 1;
                    mid = (low + high) / 2;
                } else {
                    high = mid - 1;
                    mid = (low + mid) / 2;
                }
            } else {
                // no entry at this index
                high = mid - 1;
                mid = (low + mid) / 2;
            }
        }

        // found nothing
        return last_match;
    }

    /**
     * Find the run of identical lookup values.
     *
     * @param compare   the comparer used
     * @param table_ref the ref being read
     * @param i_start   the index to start checking from
     * @param ec        evaluation context
     * @return the index of the last match in the run, or -1 if there is none
     */
    private static int extendMatchRun(ValueComparer compare, RangeReference table_ref, int i_start, EvalContext ec) {
        // result stays -1 when the entry at i_start does not match; the caller then keeps its own
        // position.
        int result = -1;
        FormulaOperand first_entry = table_ref.getEmptyValue();
        int need_type = compare.getValueType();
        if (first_entry.getType() == need_type) {

            // suspect means empty cells match as well, so gaps continue the run instead of ending
            // it.
            boolean suspect = compare.matchesBlank(first_entry);
            while (table_ref.moveNext()) {
                int pos = table_ref.getPosition();
                if (pos > i_start) {
                    // there is a hole here
                    if (!suspect) {
                        return result;  // empty cells don't match
                    }
                    // The run reaches at least the last empty cell before pos.
                    result = pos - 1;
                    i_start = pos + 1;
                } else {
                    ++i_start;
                }
                FormulaOperand entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() == need_type && compare.matches(entry)) {
                    result = pos;
                } else {
                    return result;
                }
            }
            // check if we left a hole at the end
            if (suspect && i_start < table_ref.getLength()) {
                // Trailing empty cells that match extend the run to the last position.
                return table_ref.getLength() - 1;
            }
        } else {
            // The empty value has the wrong type - only stored entries are checked
            while (table_ref.moveNext()) {
                FormulaOperand entry = table_ref.getCurrent().resolveValue(ec);
                if (entry.getType() == need_type) {
                    if (compare.matches(entry)) {
                        result = table_ref.getPosition();
                        continue;
                    }
                }
                break;
            }
        }
        return result;
    }
}
