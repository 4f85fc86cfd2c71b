/*
 * Searches the formula graph of a workbook for paths that lead back to one target cell, given by
 * sheet, row and column. evaluateReference resolves a reference to one sheet or to a span of
 * sheets. It checks single cells through evaluateCellAt and walks ranges with this object as the
 * visitor. visit and evaluateCellAt pass formula items to the subclass's evaluateCell, which
 * normally calls evaluateArray. evaluateArray runs evaluateFormula, which reads tokens and calls
 * evaluateReference again. The matched flag, targetPending, the swappable context and both maps
 * are shared across this recursion, and range results are memoised per sheet through subclass
 * hooks.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.text.builder.StringBuilderUtil;

import java.util.HashMap;
import java.util.Iterator;

abstract class AbstractCellEvaluator implements CellVisitor {
    // Track which sheet, row, and column is the target for evaluation
    protected int targetSheet;
    protected int row;
    protected int column;

    // Maps keys of cells, that currently being evaluated to results
    // previously computed. Exact meaning of the values depends on evaluator.
    protected HashMap resultMap;

    // contains memoised results for a processed
    // range of cells and includes the range for quick search
    protected HashMap entryCache;

    /**
     * Reused CellEntry passed to getCell and to the cell finder, so lookups fill it instead of
     * allocating; its contents are only valid until the next lookup.
     */
    protected CellEntry scratchCell = new CellEntry();
    /**
     * Replaced by a copy during evaluateArray and put back afterwards, so the sheet and item
     * changes made for one formula don't reach the caller's context.
     */
    protected EvalContext context;
    /**
     * Set only while a range containing the target on the target sheet is walked; visit clears it
     * at the first target cell it meets, so the target is marked once per walk and is not
     * evaluated.
     */
    protected boolean targetPending;
    /**
     * Sticky hit flag: set whenever a path to the target is found; range walks save it, reset it
     * to learn their own result, then OR the saved value back.
     */
    protected boolean matched;

    AbstractCellEvaluator(int aTargetSheet, int aRow, int aColumn,
                         EvalContext aContext, HashMap aResultMap) {
        this.targetSheet = aTargetSheet;
        this.row = aRow;
        this.column = aColumn;
        this.targetPending = false;
        this.matched = false;
        this.context = aContext;

        // The map is shared with the caller; the reserved empty-string key holds an integer
        // counter that subclasses increment, so it is seeded with 0 only when absent and a reused
        // map keeps its count.
        this.resultMap = aResultMap;
        if (!resultMap.containsKey("")) {
            resultMap.put("", 0);
        }
        // The range cache belongs to this evaluator only, unlike resultMap.
        entryCache = new HashMap();
    }

    void setContext(EvalContext aContext) {
        this.context = aContext;
    }

    /**
     * Subclass hook called for every formula item reached; returns true when a path from that item
     * reaches the target.
     */
    abstract boolean evaluateCell(int aSheet, Item aItem);

    /**
     * Should save any state, needed to restore it when caching range values
     *
     * @return any saved state
     */
    protected abstract Object saveState();

    /**
     * Should return state, saved with {@link #saveState()} and return data
     * accumulated thereafter
     *
     * @param aState any saved state
     * @return accumulated data
     */
    protected abstract Object captureDelta(Object aState);

    /**
     * Should restore accumulated results
     *
     * @param aData previously accumulated results
     */
    protected abstract void restoreDelta(Object aData);

    /**
     * Should append/filter accumulated results
     *
     * @param aData     previously accumulated results
     * @param aOnlyFrom restricting range
     */
    protected abstract void applyDelta(Object aData, CellRange aOnlyFrom);

    /**
     * Should mark cells, identified by {@code long} keys, as dependents
     *
     * @param aKeys set of keys
     */
    protected abstract void markDependents(long[] aKeys);

    /**
     * Should set temporary pending results for cells, identified by keys
     *
     * @param aKeys   set of keys
     * @param aResult result
     */
    protected abstract void setPending(long[] aKeys, boolean aResult);

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    /**
     * Check if cell formula tree has circular references to target cell
     *
     * @param aList         element list to visit
     * @param aCellPosition cell position with in element list
     * @return true if circular reference found to target cell
     */
    @Override
    public boolean visit(ElementList aList, int aCellPosition) {
        // Fills scratchCell; only type 5 cells, whose value is an Item, are followed, so any other
        // type ends the check with false.
        CellEntry aCell = aList.getCell(aCellPosition, scratchCell);
        if (aCell.type != 5) {
            return false;
        }
        // No sheet check is needed here, because targetPending is set only while the target sheet
        // is walked. The target is marked as matched without recursing into it, which is what
        // turns a reference to it into a hit.
        if (targetPending && aList.getRow() == row
                && aList.getColumn(aCellPosition) == column) {
            targetPending = false;
            matched = true;
            return false;
        }
        // Uses context.currentSheet, which evaluateReference switched to the walked sheet before
        // starting the walk.
        if (evaluateCell(context.currentSheet, (Item) aCell.value)) {
            matched = true;
            return true;
        }
        return false;
    }

    /**
     * Visit all tokens, in postfix order, till certain closure value in formula
     * bytes. Tokens data are accessed with help of specialized reader.
     *
     * @param aReader contains formula bytes
     * @return true if circular references detected
     */
    boolean evaluateFormula(FormulaReader aReader) {
        // Rewinds the reader, so a formula can be evaluated more than once.
        aReader.reset();
        // Results are ORed instead of returned early, so every reference in the formula is still
        // visited and the subclass sees all of them.
        boolean aRet = false;
        while (aReader.hasMore()) {
            // each operand token comes in reference, value and array class
            switch (aReader.nextToken()) {
                // Each case groups three codes, the three classes of one operand kind per the
                // comment above; the group decides which reader method consumes the operand's
                // bytes.
                case 35:
                case 67:
                case 99: {
                    // A defined name is followed into its own formula bytes through a fresh reader
                    // and evaluated recursively; a name whose target is external to
                    // context.env.workbook is skipped and adds nothing.
                    DefinedName aName = aReader.readName(context.env.names);
                    if (!aName.getTarget().isExternal(context.env.workbook)) {
                        FormulaReader aRPN = context.newReader();
                        aRPN.load(aName.getTarget().bytes, 0, -1);
                        if (evaluateFormula(aRPN)) {
                            aRet = true;
                        }
                    }
                }
                // continue resumes the while loop; it does not fall through to the next case.
                continue;
                case 36:
                case 68:
                case 100:
                    // The Ref, Area, RefN and AreaN readers all yield an AreaBounds, so every form
                    // ends up in evaluateReference.
                    if (evaluateReference(aReader.readRef(context))) {
                        aRet = true;
                    }
                    continue;
                case 37:
                case 69:
                case 101:
                    if (evaluateReference(aReader.readArea(context))) {
                        aRet = true;
                    }
                    continue;
                case 44:
                case 76:
                case 108:
                    if (evaluateReference(aReader.readRefN(context))) {
                        aRet = true;
                    }
                    continue;
                case 45:
                case 77:
                case 109:
                    if (evaluateReference(aReader.readAreaN(context))) {
                        aRet = true;
                    }
                    continue;
                case 57:
                case 89:
                case 121: {
                    // Same as the name case, but readNameX may yield a none-name, which is skipped
                    // before its target is touched.
                    DefinedName aName = aReader.readNameX(context.env.names);
                    if (!aName.isNone() && !aName.getTarget().isExternal(context.env.workbook)) {
                        FormulaReader aRPN = context.newReader();
                        aRPN.load(aName.getTarget().bytes, 0, -1);
                        if (evaluateFormula(aRPN)) {
                            aRet = true;
                        }
                    }
                }
                continue;
                case 58:
                case 90:
                case 122:
                    if (evaluateReference(aReader.readRef3d(context))) {
                        aRet = true;
                    }
                    continue;
                case 59:
                case 91:
                case 123:
                    if (evaluateReference(aReader.readArea3d(context))) {
                        aRet = true;
                    }
                    continue;
                default: {
                    // Any other token is skipped; when advance reports it cannot move on, the
                    // result so far is returned.
                    if (!aReader.advance()) {
                        return aRet;
                    }
                }
                continue;
            }
        }
        return aRet;
    }

    /**
     * Recursively validate cells, contained in given reference vector.
     * <p>
     * Recursive call path:
     * <code>evaluateReference -> walk(this) -> visit -> evaluateCell -> evaluateArray -> evaluateFormula -> evaluateReference</code>
     * </p>
     *
     * @param aReference reference to vector cells
     * @return true if circular references detected
     */
    boolean evaluateReference(AreaBounds aReference) {

        int sheet = -1; // WorkSheet index, stays -1 for a span of several sheets
        boolean aRet = false; // true if circular reference was found

        // A null sheet reference, or the context's local one, means the formula's own current
        // sheet.
        SheetSpan aRef = aReference.getSheetRef();
        if (aRef == null || aRef == context.localSheetRef) {
            sheet = context.currentSheet;
        } else {
            // Only the low 16 bits are compared, and a reference whose external index differs from
            // context.env.sheetIndex yields false. Example: firstSheet 2 and lastSheet 2 give
            // sheet 2, while firstSheet 1 and lastSheet 3 leave sheet at -1 and take the span
            // branch.
            if ((aRef.externalIndex & 0xFFFF) != context.env.sheetIndex) {
                return false;
            }
            if (aRef.firstSheet == aRef.lastSheet) {
                sheet = aRef.firstSheet & 0xFFFF;
            }
        }
        // Saved so the sheet switches made below can be undone before returning.
        int prevSheet = context.currentSheet;
        // Reference to a single sheet
        if (sheet > -1) {
            if (aReference.isSingleCell()) {
                // A direct reference to the target is a hit at once, with no lookup.
                if (sheet == targetSheet && aReference.getRow() == row
                        && aReference.getColumn() == column) {
                    return true;
                }
                aRet = evaluateCellAt(sheet, aReference.getRow(),
                        aReference.getColumn());
            } else {
                CellRange aRange = aReference.getRange();
                CacheEntry aEntry = null;
                // The exact-match key is sheet, '!' and rangeKey; on a miss, findCachedEntry looks
                // for a related entry on the same sheet.
                String key = sheet + "!" + rangeKey(aRange);
                Object aTmp = entryCache.get(key);
                if (aTmp != null) {
                    aEntry = (CacheEntry) aTmp;
                } else {
                    aEntry = findCachedEntry(sheet, aRange);
                }
                // A found entry that is not ready is either still being walked higher in the
                // recursion or finished without a hit; both give false, which keeps a range from
                // being walked again inside itself. No sheet switch has happened yet, so there is
                // nothing to restore.
                if (aEntry != null) {
                    if (aEntry.ready) {
                        //--- Restore cached formula results contained in the entry
                        matched = true;
                        if (aEntry.delta != null) {
                            // An entry covering the whole requested range replays all its data;
                            // otherwise applyDelta keeps only the part inside aRange.
                            if (aEntry.range.containsRange(aRange)) {
                                restoreDelta(aEntry.delta);
                            } else {
                                applyDelta(aEntry.delta, aRange);
                            }
                        }
                        return true;
                    }
                    return false;
                }
                // Saved because the walk below overwrites targetPending while an outer walk may
                // still be waiting for the target.
                boolean saved = targetPending;
                aEntry = new CacheEntry(sheet, aRange);
                // Registered before walking and still provisional, so a reference back to this
                // range during the walk finds it and returns false.
                entryCache.put(key, aEntry);
                // Snapshot for captureDelta, so the entry stores only the data added by this walk.
                Object aState = saveState();
                if (sheet != context.currentSheet) {
                    context.setCurrentSheet(sheet);
                }
                // When the range holds the target, the walk marks it and the result is true
                // whatever else the walk finds.
                if (sheet == targetSheet && aRange.containsCell(row, column)) {
                    targetPending = true;
                    context.smallList.walk(aRange, aRange.StartRow, aRange.StartColumn, this, false, false);
                    aRet = true;
                } else {
                    targetPending = false;
                    // matched is cleared so that after the walk it reflects only this range, then
                    // an earlier true value is put back.
                    boolean wasMatched = matched;
                    matched = false;
                    context.smallList.walk(aRange, aRange.StartRow,
                            aRange.StartColumn, this, false, false);
                    aRet = matched;
                    if (wasMatched) {
                        matched = true;
                    }
                }
                targetPending = saved;
                // The walk is over: findCachedEntry can now return the entry on a compare result
                // of 3, and hasCachedCell counts it at once.
                aEntry.provisional = false;
                if (aRet) {
                    aEntry.ready = true;
                    // Only hits store data; a miss leaves ready false, so later lookups of this
                    // range give false.
                    aEntry.delta = captureDelta(aState);
                }
            }
        } else {
            // Reference to a span of sheets
            int first = aRef.firstSheet & 0xFFFF;
            // Each sheet from first to last, inclusive, is checked on its own.
            int last = aRef.lastSheet & 0xFFFF;

            if (aReference.isSingleCell()) {
                // If the reference is the target's position and the span covers the target sheet,
                // that sheet counts as a hit unevaluated and the other sheets are still evaluated;
                // for example, span 1..3 with the target on sheet 2 evaluates sheets 1 and 3.
                if (aReference.getRow() == row
                        && aReference.getColumn() == column
                        && targetSheet >= first && targetSheet <= last) {
                    while (first <= last) {
                        if (first == targetSheet) {
                            aRet = true;
                        } else {
                            if (evaluateCellAt(first,
                                    aReference.getRow(),
                                    aReference.getColumn())) {
                                aRet = true;
                            }
                        }
                        first++;
                    }
                } else {
                    while (first <= last) {
                        if (evaluateCellAt(first, aReference.getRow(),
                                aReference.getColumn())) {
                            aRet = true;
                        }
                        first++;
                    }
                }
            } else {
                // The outer matched is put aside so each per-sheet walk starts clean; it is ORed
                // back after the loop.
                boolean oldMatched = matched;
                matched = false;
                targetPending = false;
                CellRange aRange = aReference.getRange();
                String key = rangeKey(aRange);
                // Computed once: whether the target lies in this range on a sheet inside the span.
                boolean aPending = aRange.containsCell(row, column)
                        && targetSheet >= first && targetSheet <= last;
                while (first <= last) {
                    CacheEntry aEntry = null;
                    // Same per-sheet key format as the single-sheet path, so both paths share
                    // cache entries.
                    String aKey = first + "!" + key;
                    Object aTmp = entryCache.get(aKey);
                    if (aTmp != null) {
                        aEntry = (CacheEntry) aTmp;
                    } else {
                        aEntry = findCachedEntry(first, aRange);
                    }
                    if (aEntry != null) {
                        // A ready entry replays its data and counts as a hit; an entry that is not
                        // ready is skipped without affecting the result.
                        if (aEntry.ready) {
                            if (aEntry.delta != null) {
                                if (aEntry.range.containsRange(aRange)) {
                                    restoreDelta(aEntry.delta);
                                } else {
                                    applyDelta(aEntry.delta, aRange);
                                }
                            }
                            aRet = true;
                        }
                        first++;
                        continue;
                    }
                    aEntry = new CacheEntry(first, aRange);
                    entryCache.put(aKey, aEntry);
                    Object aState = saveState();
                    boolean saved = matched;
                    matched = false;
                    if (first != context.currentSheet) {
                        context.setCurrentSheet(first);
                    }
                    // On the target's sheet the walk runs with targetPending on, and that sheet
                    // counts as a match regardless of what the walk finds.
                    if (aPending && first == targetSheet) {
                        targetPending = true;
                        context.smallList.walk(aRange,
                                aRange.StartRow,
                                aRange.StartColumn, this, false, false);

                        targetPending = false;
                        matched = true;
                    } else {
                        context.smallList.walk(aRange,
                                aRange.StartRow,
                                aRange.StartColumn, this, false, false);
                    }
                    aEntry.provisional = false;
                    if (matched) {
                        aRet = true;
                        aEntry.ready = true;
                        aEntry.delta = captureDelta(aState);
                    } else {
                        if (saved) {
                            matched = true;
                        }
                    }
                    first++;
                }
                if (oldMatched) {
                    matched = true;
                }
            }
        }

        // Undoes any sheet switch, so callers continue on the sheet they were evaluating.
        if (context.currentSheet != prevSheet) {
            context.setCurrentSheet(prevSheet);
        }
        // A hit also sets the shared flag, so a surrounding walk that led here through visit sees
        // it.
        if (aRet) {
            matched = true;
        }
        return aRet;
    }

    /**
     * Looks up one cell through the worksheet's cell index, using scratchCell with its column set
     * as the search key; a missing cell or a non-type-5 cell gives false.
     */
    private boolean evaluateCellAt(int aSheet, int aRow, int aColumn) {
        scratchCell.column = (short) aColumn;
        CellEntry aCell = context.env.workbook.getWorksheet(aSheet).getCells()
                .getIndex().finder.find(aRow, scratchCell, 4);
        if (aCell != null && aCell.type == 5) {
            return evaluateCell(aSheet, (Item) aCell.value);
        }
        return false;
    }

    /**
     * Checks if array formula contains circular references
     *
     * @param aSheet worksheet index, containing array cell
     * @param anItem item representing array cell
     * @return true if circular reference found
     */
    protected boolean evaluateArray(int aSheet, Item anItem) {
        Item aItem = anItem;
        FormulaReader aRPN = context.newReader();
        aRPN.load(aItem.formula, 0, -1);
        // Nothing is evaluated for an empty formula or for one whose first token is 2.
        if (aRPN.hasMore() && aRPN.nextToken() != 2) {
            long[] aKeys = null;
            // Token 1 means the formula is a single bounds reference to the cell that owns the
            // formula to evaluate; any token after it aborts with false.
            if (aRPN.nextToken() == 1) {
                AreaBounds aArea = aRPN.readBounds(context);
                if (aRPN.hasMore()) {
                    return false;
                }
                //--- Find the array formula owning the referenced cell
                Item aPtg = aItem.findAt(context.env.workbook.getWorksheet(aSheet).getCells(),
                        aArea.getRow(), aArea.getColumn());
                // With no owner item, or an owner without an ArrayFormula, the cell is not
                // evaluated.
                if (aPtg == null) {
                    return false;
                }
                ArrayFormula aArray = aPtg.getArrayFormula();
                if (aArray == null) {
                    return false;
                }
                if (aPtg.isArray()) {
                    CellRange aRange = aArray.getRange();
                    // One slot per cell of the array range, filled in walk order by
                    // ArrayValueCollector; for example, 2 rows by 3 columns gives 6 slots.
                    int[] aSIs = new int[aRange.getRowCount() * aRange.getColumnCount()];
                    ArrayValueCollector aWalker = new ArrayValueCollector(aSIs);
                    context.env.workbook.getWorksheet(aSheet).getCells()
                            .walk(aRange, aRange.StartRow, aRange.StartColumn, aWalker, false, false);
                    aKeys = new long[aSIs.length];
                    for (int y = 0; y < aSIs.length; y++) {
                        aKeys[y] = Item.key(aSheet, aSIs[y]);
                    }
                    // Every cell of the array range is handed to the subclass before the formula
                    // is evaluated, and evaluation continues with the owner item.
                    markDependents(aKeys);
                    aItem = aPtg;
                }
                aRPN.load(aArray.getFormulaBytes(), 0, -1);
            }
            // The copied context receives the sheet and the item, and the original is put back
            // afterwards, so the caller's context never sees these changes.
            EvalContext aSaved = context;
            context = new EvalContext(context);
            if (aSheet != context.currentSheet) {
                context.setCurrentSheet(aSheet);
            }
            context.setItem(aItem);
            boolean aRet = evaluateFormula(aRPN);
            if (aKeys != null) {
                // Called whether or not the formula found a hit, with the result passed along.
                setPending(aKeys, aRet);
            }
            context = aSaved;
            return aRet;
        }
        return false;
    }

    /**
     * Scans every cache entry on the sheet that contains the cell. A single provisional match is
     * tolerated, but a second match or any finished entry gives true. For example, one provisional
     * match gives false, while a provisional and a finished match give true.
     */
    protected boolean hasCachedCell(int aSheet, int aRow, int aColumn) {
        boolean aAlready = false;
        Iterator aIter = entryCache.values().iterator();
        while (aIter.hasNext()) {
            CacheEntry aEntry = (CacheEntry) aIter.next();
            if (aEntry.sheet == aSheet && aEntry.range.containsCell(aRow, aColumn)) {
                if (!aAlready && aEntry.provisional) {
                    aAlready = true;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Linear scan of the entries on the sheet: compare result 1 accepts any entry, and result 3
     * accepts only an entry whose walk has finished. The first qualifying entry in map iteration
     * order wins.
     */
    private CacheEntry findCachedEntry(int aSheet, CellRange aRange) {
        Iterator aIter = entryCache.values().iterator();
        while (aIter.hasNext()) {
            CacheEntry aEntry = (CacheEntry) aIter.next();
            if (aEntry.sheet == aSheet) {
                int aRel = aRange.compare(aEntry.range);
                if (aRel == 1) {
                    return aEntry;
                }
                if (aRel == 3 && !aEntry.provisional) {
                    return aEntry;
                }
            }
        }
        return null;
    }

    /**
     * Formats the range as address text, which forms the entryCache key together with the sheet
     * prefix.
     */
    static String rangeKey(CellRange aRange) {
        return CellAddress.formatRange(aRange.StartRow, aRange.StartColumn,
                aRange.EndRow, aRange.EndColumn);
    }

    /**
     * Holds results of range evaluation which may be reused later.
     */
    private class CacheEntry {
        CellRange range;
        int sheet;
        /**
         * ready means the walk of this range found a hit and delta is valid; provisional stays
         * true from creation until the walk ends.
         */
        boolean ready;
        boolean provisional;
        /**
         * Whatever captureDelta returned, which is null when nothing was added.
         */
        Object delta;

        CacheEntry(int aSheet, CellRange aRange) {
            ready = false;
            provisional = true;
            this.range = aRange;
            this.sheet = aSheet;
        }

        @Override
        public String toString() {
            // Text form: sheet index, '!', then the range.
            final StringBuilder aBuf = new StringBuilder();
            aBuf.append(sheet).append('!');
            CellAddress.appendRange(aBuf, range.StartRow,
                    range.StartColumn, range.EndRow, range.EndColumn);
            return StringBuilderUtil.toString(aBuf);
        }
    }
}
