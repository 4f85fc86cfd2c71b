/*
 * Builds, parses, resolves and writes formula tokens (Ptgs) for cell references, areas and names.
 * A reference travels as a packed long: row in the low 32 bits, column from bit 32, row-relative
 * flag 0x800000000000, column-relative flag 0x400000000000, and the row-only 0x10000000000000 or
 * column-only 0x20000000000000 marker, produced by the encode helpers and the A1 and R1C1 parsers.
 * resolveBracketedRef, resolveRefByNames and resolveRefInSheet turn book and sheet text into an
 * ExternSheet, registering entries when predefineBook is set. Each Ptg is measured to reserve
 * bytes, then written into a SimpleGlyphData buffer.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.collections.ListHelper;

import java.util.ArrayList;

/**
 * Helper class for creating Ptgs.
 */
class PtgFactory {
    /**
     * Encode row reference.
     * @param rowIdx The zero-based row index. 
     * @param isRelative True if the reference is relative.
     * @return Encoded bits.
     */
    public static long encodeRowRef(int rowIdx, boolean isRelative) {
        // 0x10800000000000 is the row-only marker 0x10000000000000 plus the row-relative flag
        // 0x800000000000, and the column field stays zero; for example rowIdx 4, relative, gives
        // 0x10800000000004. rowIdx is widened to long with sign extension before the OR, so it has
        // to be non-negative for the upper flag bits to stay as set here.
        if (isRelative) return 0x10800000000000L | rowIdx;
        return 0x10000000000000L | rowIdx;
    }

    /**
     * Encode column reference.
     * @param colIdx The zero-based column index. 
     * @param isRelative True if the reference is relative.
     * @return Encoded bits.
     */
    public static long encodeColumnRef(int colIdx, boolean isRelative) {
        // 0x20400000000000 is the column-only marker 0x20000000000000 plus the column-relative
        // flag 0x400000000000; the column index is shifted into bit 32 upward and the row field
        // stays zero, so colIdx 2, absolute, gives 0x20000200000000.
        if (isRelative) return 0x20400000000000L | ((long)colIdx << 32);
        return 0x20000000000000L | ((long)colIdx << 32);
    }

    /**
     * Encode cell reference.
     * @param rowIdx The zero-based row index.
     * @param isRowRelative True if the row is relative.
     * @param colIdx The zero-based column index.
     * @param isColRelative True if the column is relative.
     * @return Encoded bits.
     */
    public static long encodeCellRef(int rowIdx, boolean isRowRelative, int colIdx, boolean isColRelative)
    {
        // No row-only or column-only marker is set, so the value stands for one cell. Example: row
        // 2 relative and column 1 absolute give 2 | (1 << 32) | 0x800000000000 = 0x800100000002.
        long bits = (long)rowIdx | ((long)colIdx << 32);
        if (isRowRelative) bits |= 0x800000000000L;
        if (isColRelative) bits |= 0x400000000000L;
        return bits;
    }

    /**
     * Create cell reference.
     * @param bits Encoded reference.
     * @return New Ptg.
     */
    static Ptg createRef(long bits)
    {
        return new RefPtg(bits);
    }

    /**
     * Create 3D cell reference.
     * @param externRef External reference.
     * @param bits Encoded reference.
     * @return New Ptg.
     */
    static Ptg createRef3D(ExternSheet externRef, long bits)
    {
        // The Ref3DPtg keeps externRef as given; its write later passes it through
        // resolveExternSheet before emitting anything.
        return new Ref3DPtg(externRef, bits);
    }

    /**
     * Create cell area.
     * @param first Encoded first cell.
     * @param second Encoded last cell.
     * @return New Ptg.
     */
    static Ptg createArea(long first, long second)
    {
        // AreaPtg.write picks its layout (full column, full row or regular) from the markers of
        // first alone, so first and second are expected to carry the same row-only or column-only
        // marker.
        return new AreaPtg(first, second);
    }

    /**
     * Read Ptg from formula binary data.
     * @param context Build context.
     * @return New Ptg.
     */
    static Ptg readPtg(BuildContext context)
    {
        // Picks one of four Ptg types from the context's 3D and area flags; only the 3D branches
        // consult the extern index.
        if (context.is3D())
        {
            // The extern index is narrowed to short, so only its low 16 bits reach
            // ExternSheet.fromIndex.
            ExternSheet externRef = ExternSheet.fromIndex((short)context.getExternIndex());
            
            if (context.isArea())
            {
                // The column is masked to 16 bits before the shift, so its bits 14 and 15 land on
                // bits 46 and 47, the column- and row-relative flags used by encodeCellRef; no
                // row-only or column-only marker is set on this path. Example: row 3 and column
                // 0xC002 give 0xC00200000003, row field 3 and column field 2 with both relative
                // flags.
                long first = (long)context.getFirstRow() | ((0xFFFFL & context.getFirstCol()) << 32);
                long second = (long)context.getLastRow() | ((0xFFFFL & context.getLastCol()) << 32);
                return new Area3DPtg(externRef, first, second);
            }
            else
            {
                long bits = (long)context.getFirstRow() | ((0xFFFFL & context.getFirstCol()) << 32);
                return new Ref3DPtg(externRef, bits);
            }
        }
        else if (context.isArea())
        {
            // Same packing as the 3D area branch, but the AreaPtg carries no extern sheet; with
            // kind 3 it is later turned into an Area3DPtg on the current sheet.
            long first = (long)context.getFirstRow() | ((0xFFFFL & context.getFirstCol()) << 32);
            long second = (long)context.getLastRow() | ((0xFFFFL & context.getLastCol()) << 32);
            return new AreaPtg(first, second);
        }
        else
        {
            // Plain cell reference; like the other branches it takes its relative flags only from
            // the high bits of the column value.
            long bits = (long)context.getFirstRow() | ((0xFFFFL & context.getFirstCol()) << 32);
            return new RefPtg(bits);
        }
    }

    /**
     * Create external error reference.
     * @param externRef External reference.
     * @return New Ptg.
     */
    static Ptg createExternErr(ExternSheet externRef)
    {
        // The ExternErrPtg starts from the parser's error value as its bits and overrides
        // measuring, writing and text output, so those bits are never emitted or printed.
        return new ExternErrPtg(externRef);
    }

    /**
     * Create defined name reference.
     * @param index Zero-based name index.
     * @return New Ptg.
     */
    static Ptg createName(int index)
    {
        // NamePtg(int) stores index + 1, so index 0 is kept as 1; every later getNames().get call
        // subtracts the one again.
        return new NamePtg(index);
    }

    /**
     * Create extern name reference.
     * @param externRef External reference.
     * @param name Name of the name.
     * @return New Ptg.
     */
    static Ptg createExternName(ExternSheet externRef, String name)
    {
        return new ExternNamePtg(externRef, name);
    }

    /**
     * Create extern name reference.
     * @param externRef External reference.
     * @param externIdx Zero-based external index.
     * @return New Ptg.
     */
    static Ptg createExternNameAt(ExternSheet externRef, int externIdx)
    {
        // This goes through NamePtg(int), so externIdx is stored one-based as well.
        return new ExternNamePtg(externRef, externIdx);
    }

    /**
     * Create new name reference.
     * @param name Name of the name.
     * @return New Ptg.
     */
    static Ptg createNewName(String name)
    {
        // Nothing is registered here; the NewNamePtg finds or creates a book able to hold the name
        // only when it is written.
        return new NewNamePtg(name);
    }

    /**
     * Create name reference from a string.
     * @param value A string.
     * @return New Ptg.
     */
    static Ptg createString(String value)
    {
        // The string is looked up or added as a workbook defined name, with no sheet scope, only
        // when the StringPtg is written.
        return new StringPtg(value);
    }

    /**
     * Resolve name to Ptg.
     * @param externRef External reference.
     * @param name Name of the name.
     * @param context Parsing context.
     * @return New Ptg.
     */
    static Ptg resolveName(ExternSheet externRef, String name, ParseContext context)
    {
        // With no extern sheet the name is first tried locally (pivot source or workbook names);
        // an unknown name becomes a string NamePtg that is resolved or created when written.
        if (externRef == null)
        {
            Ptg ptg = lookupName(name, context);
            if (ptg != null) return ptg;
            return new NamePtg(name);
        }
        else if (!externRef.isUnresolved())
        {
            // Local lookup is tried only when the resolved entry's book, the low 16 bits of
            // bookIndex taken as a sheet-list position, is this workbook or an internal book.
            ExternRef refEntry = context.workbook.getExternRefs().get(externRef.getIndex());
            if ((refEntry.bookIndex & 65535) == context.workbook.getSelfIndex() || 
                context.workbook.getSheetList().get(refEntry.bookIndex & 65535).isInternal())
            {
                Ptg ptg = lookupName(name, context);
                if (ptg != null) return ptg;
            }
        }
        
        // Reached for unresolved extern sheets, external books and names not found locally; the
        // ExternNamePtg keeps the string and settles its index during write.
        return new ExternNamePtg(externRef, name);
    }
    
    /**
     * Resolve name as local name.
     * @param name Name of the name.
     * @param context Parsing context.
     * @return New Ptg.
     */
    static Ptg lookupName(String name, ParseContext context)
    {
        // Kinds 8 and 9 resolve against the context's data source instead of the workbook; a miss
        // is reported through context.error and returns null, so resolveName then falls back to a
        // NamePtg or ExternNamePtg.
        if (context.kind == 8)
        {
            HandleSource data = (HandleSource)context.data;
            int ptgIndex = data.indexOf(name);
            if (ptgIndex < 0) {
                context.error("References, names and arrays are not supported in the PivotTable formulas.");
                return null;
            }
            return new PivotRefPtg(ptgIndex);
        }
        else if (context.kind == 9)
        {
            CalcItemSource data = (CalcItemSource)context.data;
            int ptgIndex = data.indexOf(name);
            if (ptgIndex < 0) {
                context.error("Pivot table can only refer to items in the same field as calcualted item");
                return null;
            }
            return new PivotRefPtg(ptgIndex);
        }
        
        // The name is upper-cased before the nameMap lookup; an entry whose index is -1 counts as
        // not found and null is returned.
        NameEntry entry = (NameEntry)context.workbook.nameMap.get(name.toUpperCase());
        if (entry != null && entry.getIndex() != -1)
        {
            return NameRefs.create(entry);
        }
        return null;
    }
    
    /**
     * Get external reference of a Ptg.
     * @param p A Ptg.
     * @return External reference or null.
     */
    static ExternSheet sheetOf(Ptg p)
    {
        // getType -6 matches RefPtg, Ref3DPtg and ExternErrPtg, -5 matches AreaPtg and Area3DPtg,
        // and -8 matches NamePtg, StringPtg, NewNamePtg and ExternNamePtg. Base classes,
        // ExternErrPtg and StringPtg answer null, the 3D and extern classes their stored sheet,
        // NewNamePtg an ExternSheet.forNewNames() value; PivotRefPtg (-9) and other types give
        // null.
        if (p.getType() == -6) return ((RefPtg)p).getExternSheet();
        if (p.getType() == -5) return ((AreaPtg)p).getExternSheet();
        if (p.getType() == -8) return ((NamePtg)p).getExternSheet();
        return null;
    }

    /**
     * Rebind Ptg to a different extern reference.
     * @param sheetRef External reference.
     * @param p A Ptg.
     * @return Rebinded Ptg or null.
     */
    static Ptg rebindSheet(ExternSheet sheetRef, Ptg p)
    {
        // Turns a 2D reference, area or name into its 3D or extern form on sheetRef, copying the
        // packed bits or the name value; a Ref3DPtg shares type -6 and is rebuilt on the new sheet
        // too, and any other type gives null.
        switch (p.getType()) {
            case -6:
                return new Ref3DPtg(sheetRef, ((RefPtg)p).bits);
            case -5:
                AreaPtg area = (AreaPtg)p;
                return new Area3DPtg(sheetRef, area.first, area.second);
            case -8:
                return new ExternNamePtg(sheetRef, (NamePtg)p);
            default:
                return null;
        }
    }

    /**
     * Tries to parse a reference of type A1.
     * @param text A reference.
     * @param start Start offset.
     * @param len Length.
     * @param rowCount Maximum row number.
     * @param colCount Maximum column number.
     * @return Encoded reference to a cell or the error marker.
     */
    public static long parseCellRef(char[] text, int start, int len, int rowCount, int colCount) {
        // Reads an optional '$', column letters, an optional '$' and row digits, and packs them
        // like encodeCellRef. len is compared with the running index start, so it acts as an
        // exclusive end position, and a character must exist at start. Every failure returns
        // 13510798882111488L, which equals 0x0030000000000000, the row-only and column-only
        // markers set together.
        int col = 0, row;

        // Start parsing column name. A '$' marks an absolute column.
        boolean isColRelative = true;
        if (text[start] == '$') {
            isColRelative = false;
            start++;
            // A lone '$' with nothing after it is rejected.
            if (start >= len) return 13510798882111488L;
        } 

        // Parse column name. Column name is case-insensitive A-Z.
        char c = (char)(text[start] | 0x0020);  // Lower case.
        // OR-ing 0x20 folds upper-case letters into lower case and leaves digits unchanged, so 'B'
        // and 'b' both count. Letters accumulate in base 26 with 'a' as 1: "AB" gives 1 * 26 + 2 =
        // 28, which the decrement below turns into column index 27.
        while ( c >= 'a' && c <= 'z')
        {
            col = col * 26 + (int)(c - 'a') + 1;
            // The check runs on the one-based value, so a column number equal to colCount passes
            // and colCount + 1 fails as soon as its last letter is read.
            if (col > colCount) return 13510798882111488L;
            start++;
            if (start < len) 
                c = (char)(text[start] | 0x0020);  // Lower case.
            else 
            {
                // Text ending right after the letters is a whole-column reference with the
                // column-only marker and row field zero; "$C" gives (2 << 32) | 0x0020000000000000
                // with no relative flag.
                long bits = ((long)(col - 1) << 32) | 0x0020000000000000L;
                if (isColRelative) bits |= 0x0000400000000000L;
                return bits;
            }
        }
        // Converts to zero-based; with no letters col becomes -1, which selects the row-only
        // handling below.
        col--;

        // Start parsing row name.
        boolean isRowRelative = true;
        if (col < 0) {
            // Without a column name a leading '$' belongs to the row.
            isRowRelative = isColRelative;
            isColRelative = false;
        } else if (text[start] == '$') {
            isRowRelative = false;
            start++;
            if (start >= len) return 13510798882111488L;
        } 

        // Parse row name.
        row = 0;
        c = text[start];
        // Digits accumulate in base 10 and are checked against rowCount after each one, so
        // rowCount is the largest one-based row accepted.
        while ( c >= '0' && c <= '9')
        {
            row = row * 10 + (int)(c - '0');
            if (row > rowCount) return 13510798882111488L;
            start++;
            if (start < len) {
                c = text[start];
            } else {
                // No remaining character allowed.
                if (row < 1) return 13510798882111488L;
                // A zero row such as "A0" has been rejected, so the one-based row can become
                // zero-based. Example: "$B3" packs row 2, column 1, the row-relative flag and no
                // column-relative flag.
                long bits = (long)(row - 1);
                if (col < 0) {
                    // With no column letters the result is row-only: "$5" yields 4 |
                    // 0x0010000000000000 with no flag, "5" adds the row-relative flag, and no
                    // column-relative flag is ever set.
                    bits |= 0x0010000000000000L;
                } else {
                    bits |= (long)col << 32;
                    if (isColRelative) bits |= 0x0000400000000000L;
                }
                if (isRowRelative) bits |= 0x0000800000000000L;
                return bits;
            }
        }

        // Reached when the row digits are missing or followed by another character, for example
        // "A:" or "A1x".
        return 13510798882111488L;
    }

    /**
     * Tries to parse a R1C1 reference or partial references.
     * @param bounds Max values for arguments.
     * @param text A reference.
     * @param start Start offset.
     * @param len Length.
     * @return Encoded reference to a cell or the error marker.
     */
    public static long parseRefRange(SheetBounds bounds, char[] text, int start, int len) {
        // Parses R1C1 text against bounds.baseRow and bounds.baseCol: "R" or "C" alone, "Rn",
        // "R[n]", "Cn", "C[n]" and combined forms such as "RnCm" or "R[n]C[m]", returning the
        // packed bits of encodeRowRef, encodeColumnRef or encodeCellRef, or the shared error
        // value. As in parseCellRef, len is an exclusive end position and a character must exist
        // at start.
        boolean isColumn = false;
        boolean isMinus = false;
        // Try to find row or column specifier.
        char c = (char)(text[start] | 0x0020);  // Lower case.
        // With bounds.localized the letters 'z' and 's' take the place of 'r' and 'c'; the 0x20
        // fold accepts either case.
        if (bounds.localized) {
            // Localized symbols: Z for row and S for column.
            if (c == 's') {
                isColumn = true;
            } else if (c != 'z') {
                return 13510798882111488L;
            }
        } else if (c == 'c') {
            // Normal symbols: R and C.
            isColumn = true;
        } else if (c != 'r') {
            return 13510798882111488L;
        }
           
        start++;
        if (start == len) 
            // This is a valid reference on its own.
            return isColumn ? encodeColumnRef(bounds.baseCol, true) : encodeRowRef(bounds.baseRow, true);

        // Brackets indicate relative references.
        boolean isRelative = false;
        c = text[start];
        // A '[' turns the number into an offset from the base row or column, with an optional '-'
        // or '+'; a bracket or sign with nothing after it is rejected.
        if (c == '[')
        {
            isRelative = true;
            start++;
            if (start == len) return 13510798882111488L;
            c = text[start];

            // Check for +/- sign.
            if (c == '-')
            {
                if (++start == len) return 13510798882111488L;
                c = text[start];
                isMinus = true;
            }
            else if (c == '+')
            {
                if (++start == len) return 13510798882111488L;
                c = text[start];
            }
        }

        // Offsets and absolute numbers share this accumulator. The limit depends on legacyLimits,
        // version and whether a row or column is parsed, and absolute numbers get one more because
        // they are one-based: under legacy limits "C256" is the largest absolute column, index
        // 255, and 255 the largest offset.
        int value;
        // Parse first row or column reference.
        if (c >= '0' && c <= '9') {
            // Get the first value.
            value = (int)(c - '0');
            
            // Allowed maximums.
            int max = (bounds.legacyLimits && bounds.version != 2) ? ((isColumn ? 255 : 65535)) : ((isColumn ? 16383 : 1048575));
            
            if (!isRelative)
            {
                // Absolute values are one-based.
                max++;
            }
            
            // Accumulate to get full value
            while (true) {
                start++;
                // Text ending inside the number: an open bracket is an error, otherwise the
                // absolute one-based number is returned zero-based as a lone row or column. "R5"
                // gives encodeRowRef(4, false) and "R0" fails.
                if (start == len) {
                    if (isRelative) return 13510798882111488L;
                    if (--value < 0) return 13510798882111488L;
                    return isColumn ? encodeColumnRef(value, false) : encodeRowRef(value, false);
                }
                c = text[start];
                if (c < '0' || c > '9') break;
                value = value * 10 + (int)(c - '0');
                // Checking after every digit keeps the accumulator below ten times the limit plus
                // nine.
                if (value > max) return 13510798882111488L;
            }

            // A relative number must be closed by ']'; an absolute one stops at its first
            // non-digit, which for a row must then be the column letter.
            if (isRelative) {
                if (c != ']') return 13510798882111488L;
                // Move to next.
                start++;
            }
            
            // A column part is always the last part of the text, so anything after it fails.
            if (isColumn) {
                if (start != len) return 13510798882111488L;
                if (isRelative) {
                    // Apply the offset to the base column and wrap around.
                    if (isMinus) value = bounds.baseCol - value; else value = bounds.baseCol + value;
                    // Offsets wrap once modulo bounds.maxCol + 1: with baseCol 0, "C[-1]" gives
                    // -1, then 0, then maxCol; an overshoot to maxCol + 1 wraps to 0.
                    if (value < 0) {
                        value++;
                        value += bounds.maxCol;
                    } else if (value  > bounds.maxCol) {
                        value--;
                        value -= bounds.maxCol;
                    }
                } else if (value == 0) {
                    // "C0" names no column.
                    return 13510798882111488L;
                } else {
                    value--;
                }
                return encodeColumnRef(value, isRelative);
            } else {
                // Row offsets wrap the same way using bounds.maxRow: baseRow 10 with "R[-12]"
                // gives -2, then -1, then maxRow - 1.
                if (isRelative) {
                    // Apply the offset to the base row and wrap around.
                    if (isMinus) value = bounds.baseRow - value; else value = bounds.baseRow + value;
                    if (value < 0) {
                        value++;
                        value += bounds.maxRow;
                    } else if (value  > bounds.maxRow) {
                        value--;
                        value -= bounds.maxRow;
                    }
                } else {
                    // The absolute row becomes zero-based; "R0C1" fails here.
                    value--;
                    if (value < 0) return 13510798882111488L;
                }
            }
        }
        else
        {
            // A row without a number refers to the base row.
            if (isColumn) return 13510798882111488L;
            // "R" followed by a non-digit, as in "RC3", means the base row, flagged relative; a
            // number-less "C" followed by more text has already been rejected.
            isRelative = true;
            value = bounds.baseRow;
        }

        // Is row only?
        if (start == len) return encodeRowRef(value, isRelative);
        // From here the text is a combined form and value holds the zero-based or wrapped row.
        int row = value;

        // Handle column specifier.
        c = (char)(text[start] | 0x0020);
        // The column letter has to follow the row part immediately, so "R1X" fails here.
        if (bounds.localized) {
            if (c != 's') return 13510798882111488L;
        } else if (c != 'c') {
            return 13510798882111488L;
        }
        
        start++;
        // Column without a number refers to the base column.
        if (start == len) return encodeCellRef(row, isRelative, bounds.baseCol, true);
        // The row's relative state is kept apart from the column's bracket and sign, which are
        // parsed independently, so "R[1]C5" has a relative row and an absolute column.
        boolean isRowRelative = isRelative;
        boolean isColBracket = false;
        boolean isColMinus = false;
        
        c = text[start];
        if (c == '[')
        {
            // Brackets indicate relative references.
            isColBracket = true;
            start++;
            if (start == len) return 13510798882111488L;
            c = text[start];
            if (c == '-')
            {
                if (++start == len) return 13510798882111488L;
                c = text[start];
                isColMinus = true;
            }
            else if (c == '+')
            {
                if (++start == len) return 13510798882111488L;
                c = text[start];
            }

            // Handle the special case of empty brackets.
            if (c == ']')
            {
                // "RC[]" must end right after ']' and encodes bounds.baseCol with the
                // column-relative flag off.
                if (start + 1 != len) return 13510798882111488L;
                return encodeCellRef(row, isRowRelative, bounds.baseCol, false);
            }
        }
        
        // Parse column reference.
        if (c >= '0' && c <= '9') {
            // Get the first value.
            value = (int)(c - '0');
            
            // Allowed maximums.
            int max = bounds.legacyLimits && bounds.version != 2 ? 255 : 16383;
            
            // The column limit is 255 under legacy limits with a version other than 2, otherwise
            // 16383.
            if (!isColBracket)
            {
                // Absolute values are one-based.
                max++;
            }
            
            // Accumulate to get full value
            while (true) {
                start++;
                if (start == len) {
                    // Ending inside an open bracket fails; an absolute column ending the text
                    // gives a cell with the column-relative flag off. Example: "R5C3" yields
                    // encodeCellRef(4, false, 2, false).
                    if (isColBracket) return 13510798882111488L;
                    if (--value < 0) return 13510798882111488L;
                    return encodeCellRef(row, isRowRelative, value, false);
                }
                c = text[start];
                if (c < '0' || c > '9') break;
                value = value * 10 + (int)(c - '0');
                if (value > max) return 13510798882111488L;
            }

            // A bracketed column must be closed by ']' as the very last character; anything else,
            // including an absolute column followed by more text, falls through to the error
            // return.
            if ((isColBracket && c == ']') && 
                (start + 1 == len))
            {
                // Apply the offset to the base column and wrap around.
                if (isColMinus) value = bounds.baseCol - value; else value = bounds.baseCol + value;

                // Same single wrap as for rows: baseCol 3 with "RC[-5]" gives -2, then -1, then
                // maxCol - 1.
                if (value < 0) {
                    value++;
                    value += bounds.maxCol;
                } else if (value  > bounds.maxCol) {
                    value--;
                    value -= bounds.maxCol;
                }

                return encodeCellRef(row, isRowRelative, value, true);
            }
        }
        return 13510798882111488L;
    }

    /**
     * Resolve external reference.
     * @param context Parsing context.
     * @param bookRef Reference text.
     * @param sepIdx Index of the ':' separating two sheet names, or a negative value.
     * @param predefineBook True to register missing references.
     * @return External reference.
     */
    public static ExternSheet resolveBracketedRef(ParseContext context, String bookRef, int sepIdx, boolean predefineBook)
    {
        // Version 1 text starting with '[' may name a book by its position in the sheet list, such
        // as "[2]Sheet1" or "[2]Sheet1:Sheet3"; if the bracket holds anything other than decimal
        // digits below the book count, this shortcut is skipped and the name-based parsing below
        // runs.
        if (context.version == 1 && bookRef.charAt(0) == '[')
        {
            SheetList wb = context.workbook.getSheetList();
            if (wb != null)
            {
                int bookIdx = -1;
                int wbCount = wb.getCount();
                if (wbCount > 0)
                {
                    int closeBracketIdx = bookRef.indexOf(']');
                    // Without a separator the ']' must sit at index 2 or later; with one, it must
                    // come before the separator.
                    if ((closeBracketIdx > 1 && sepIdx < 0) || closeBracketIdx < sepIdx)
                    {
                        bookIdx = 0;
                        for (int i = 1; i < closeBracketIdx; i++)
                        {
                            char c = bookRef.charAt(i);
                            if (c < '0' || c > '9')
                            {
                                bookIdx = -1;
                                break;
                            }
                            bookIdx *= 10;
                            bookIdx += c - '0';
                            // Checking after each digit stops out-of-range positions early: with 3
                            // books, "[12]" fails at its second digit.
                            if (bookIdx >= wbCount)
                            {
                                bookIdx = -1;
                                break;
                            }
                        }

                        if (bookIdx > -1)
                        {
                            // Sheet text starts after ']' and runs to the end, or to sepIdx with
                            // the second sheet after it: "[2]A:B" gives book 2 and sheets "A" and
                            // "B".
                            if (sepIdx < 0)
                            {
                                return resolveRefInSheet(context, bookRef, bookIdx, bookRef.substring(closeBracketIdx + 1), null, predefineBook);
                            }
                            return resolveRefInSheet(context, bookRef, bookIdx, bookRef.substring(closeBracketIdx + 1, sepIdx), bookRef.substring(sepIdx + 1), predefineBook);
                        }
                    }
                }
            }
        }

        String bookName;
        String sheet1 = null;
        String sheet2 = null;
        if (sepIdx > -1)
        {
            // The book name ends at the last ']' before the separator and starts at the last '['
            // at least two characters earlier, so "[]" is never taken as a book name.
            int bookNameEnd = bookRef.lastIndexOf(']', sepIdx - 1);
            if (bookNameEnd > 1)
            {
                int bookNameStart = bookRef.lastIndexOf('[', bookNameEnd - 2);
                if (bookNameStart > -1)
                {
                    if (bookNameStart != 0)
                    {
                        // Text before '[' is kept as a prefix of the book name:
                        // "dir/[Book1]Sheet1:Sheet3" yields book "dir/Book1" and sheets "Sheet1"
                        // and "Sheet3".
                        bookName = bookRef.substring(0, (0) + (bookNameStart)) + bookRef.substring(bookNameStart + 1, (bookNameStart + 1) + ((bookNameEnd - bookNameStart) - 1));
                    }
                    else
                    {
                        // With '[' at index 0 only the bracketed text remains:
                        // "[Book1]Sheet1:Sheet3" yields "Book1".
                        bookName = bookRef.substring(1, (1) + ((bookNameEnd - 1)));
                    }

                    sheet1 = bookRef.substring(bookNameEnd + 1, sepIdx);
                    sheet2 = bookRef.substring(sepIdx + 1);
                    return resolveRefByNames(context, bookRef, bookName, sheet1, sheet2, predefineBook);
                }
            }
            
            // A separator without a bracketed book, such as "Sheet1:Sheet3", is read as a sheet
            // range in this workbook.
            return resolveRefInSheet(context, bookRef, context.workbook.getSelfIndex(), bookRef.substring(0, (0) + (sepIdx)), bookRef.substring(sepIdx + 1), predefineBook);
        }
        else
        {
            // Without a separator the last ']' in the whole text ends the book name and everything
            // after it is the single sheet name.
            int bookNameEnd = bookRef.lastIndexOf(']');
            if (bookNameEnd > 1)
            {
                int bookNameStart = bookRef.lastIndexOf('[', bookNameEnd - 2);
                if (bookNameStart > -1)
                {
                    if (bookNameStart != 0)
                    {
                        bookName = bookRef.substring(0, (0) + (bookNameStart)) + bookRef.substring(bookNameStart + 1, (bookNameStart + 1) + ((bookNameEnd - bookNameStart) - 1));
                    }
                    else
                    {
                        bookName = bookRef.substring(1, (1) + ((bookNameEnd - 1)));
                    }

                    sheet1 = bookRef.substring(bookNameEnd + 1);
                    return resolveRefByNames(context, bookRef, bookName, sheet1, null, predefineBook);
                }
            }
        }

        // No bracketed book name: use the whole text as the book name.
        return resolveRefByNames(context, bookRef, bookRef, null, null, predefineBook);
    }

    /**
     * Resolve external reference.
     * @param context Parsing context.
     * @param fullName Full reference text.
     * @param bookName Book name.
     * @param sheet1 First sheet name, or null.
     * @param sheet2 Last sheet name, or null.
     * @param predefineBook True to register missing references.
     * @return External reference.
     */
    public static ExternSheet resolveRefByNames(ParseContext context, String fullName, String bookName, String sheet1, 
        String sheet2, boolean predefineBook)
    {
        // A result of -2 leads to the self reference when predefineBook is set, otherwise to an
        // ExternSheet built only from the names; other results are positions in the sheet list.
        int sheetIdx = context.sheetIndex(bookName, predefineBook);
        if (sheetIdx == -2)
        {
            if (predefineBook)
                return context.selfRef();
            return ExternSheet.forExternalBook(fullName, bookName, sheet1, sheet2);
        }
        else if (sheetIdx == context.workbook.getSelfIndex())
        {
            // For this workbook, an empty sheet1 means the book as a whole, taken from getBookRef.
            if (com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.isNullOrEmpty(sheet1))
            {
                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().getBookRef(
                    sheetIdx, true));
            }
            if (com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.isNullOrEmpty(sheet2))
            {
                return null;
            }
            // The two sheets joined by ':' are first tried as a defined-name reference before
            // being looked up as real sheets.
            String nameRef = sheet1 + ":" + sheet2;
            ExternSheet defName = context.lookupNameRef(nameRef);
            if (defName != null) return defName;

            return resolveRefInSheet(context, fullName, context.workbook.getSelfIndex(), sheet1, sheet2, predefineBook);
        }
        else
        {
            // The same book-level result is used for another book when no sheet is given.
            if (com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.isNullOrEmpty(sheet1))
            {
                // Only the book is given.
                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().getBookRef(
                    sheetIdx, true));
            }
            return resolveRefInSheet(context, fullName, sheetIdx, sheet1, sheet2, predefineBook);
        }
    }

    /**
     * Resolve external reference.
     * @param context Parsing context.
     * @param fullName Full reference text.
     * @param sheetIdx Index of the book in the sheet list.
     * @param sheet1 First sheet name, or null.
     * @param sheet2 Last sheet name, or null.
     * @param predefineBook True to register missing references.
     * @return External reference.
     */
    public static ExternSheet resolveRefInSheet(ParseContext context, String fullName, int sheetIdx, String sheet1, String sheet2,
        boolean predefineBook)
    {
        // Three cases follow: no sheet name gives a book-level reference, two different names a
        // range, one name or two equal names a single sheet. With predefineBook, matches go
        // through findOrAdd and missing sheet names may be appended, growing the extern-ref table
        // and the book's list; otherwise only find is used and a miss yields an ExternSheet built
        // from the names.
        if (com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.isNullOrEmpty(sheet1))
        {
            // Only the book is given.
            return ExternSheet.fromIndex((short)context.workbook.getExternRefs().getBookRef(
                sheetIdx, true));
        }
        SheetList wb = context.workbook.getSheetList();
        SheetInfo sheetRef = wb.get(sheetIdx);
        if (!com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.isNullOrEmpty(sheet2) 
            && !com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(sheet1, sheet2))
        {
            // For a type 1 book each end is looked up as a defined-name reference and must resolve
            // to an extern entry of this workbook or an internal book spanning exactly one sheet,
            // else null. Example: sheet1 resolving to sheet 0 and sheet2 to sheet 4 give the range
            // 0 to 4 in book sheetIdx.
            if (sheetRef.getType() == 1)
            {
                // Both ends are resolved as defined names of a single local sheet.
                ExternSheet firstRef = context.lookupNameRef(sheet1);
                if (firstRef == null || firstRef.isUnresolved()) return null;
                ExternRefTable refs = context.workbook.getExternRefs();
                ExternRef firstEntry = refs.get(firstRef.getIndex());
                if ((firstEntry.bookIndex & 0xFFFF) != context.workbook.getSelfIndex()
                    && !context.workbook.getSheetList().get(firstEntry.bookIndex & 0xFFFF).isInternal())
                    return null;
                int first = firstEntry.firstSheet & 0xFFFF;
                if ((firstEntry.lastSheet & 0xFFFF) != first) return null;

                ExternSheet lastRef = context.lookupNameRef(sheet2);
                if (lastRef == null || lastRef.isUnresolved()) return null;
                ExternRef lastEntry = refs.get(lastRef.getIndex());
                if ((lastEntry.bookIndex & 0xFFFF) != context.workbook.getSelfIndex()
                    && !context.workbook.getSheetList().get(lastEntry.bookIndex & 0xFFFF).isInternal())
                    return null;
                int last = lastEntry.firstSheet & 0xFFFF;
                if ((lastEntry.lastSheet & 0xFFFF) != last) return null;

                // Only the predefine path can add an extern entry; the other path reuses an
                // existing one or returns an unresolved range.
                if (predefineBook)
                {
                    return ExternSheet.fromIndex((short)refs.findOrAdd(sheetIdx, first, last, true));
                }
                int ro = context.workbook.getExternRefs().find(sheetIdx, first, last);
                if (ro < 0)
                    return ExternSheet.forSheetRange(fullName, sheetIdx, first, last);
                return ExternSheet.fromIndex((short)ro);
            }

            int first = -1;
            int last = -1;
            if ((sheetRef.getSheetNames() == null || sheetRef.getSheetNames().length <= 0)) {
                // no sub-sheet yet, nothing to do
            } else {
                // One pass finds both names in either order, and the first position passed on is
                // always sheet1's: with names [A, B, C], "A:C" gives 0 to 2, while "C:A" records A
                // at 0 and then returns 2 to 0.
                outer:
                for (int i = 0; i < sheetRef.getSheetNames().length; i++)
                {
                    if (first < 0)
                    {
                        if (com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(sheetRef.getSheetNames()[i], sheet1))
                        {
                            if (last <= -1)
                            {
                                first = i;
                                continue outer;
                            }
                            
                            if (predefineBook)
                            {
                                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().findOrAdd(
                                    sheetIdx, i, last, true));
                            }
                            else
                            {
                                int ro = context.workbook.getExternRefs().find(
                                    sheetIdx, i, last);
                                if (ro < 0)
                                    return ExternSheet.forSheetRange(fullName, sheetIdx, i, last);
                                else
                                    return ExternSheet.fromIndex((short)ro);
                            }
                        }
                        else if (last < 0 && com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(sheetRef.getSheetNames()[i], sheet2))
                        {
                            last = i;
                            continue outer;
                        }
                    } 
                    else
                    {
                        if (com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(sheetRef.getSheetNames()[i], sheet2))
                        {
                            if (predefineBook)
                            {
                                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().findOrAdd(
                                    sheetIdx, first, i, true));
                            }
                            int ro = context.workbook.getExternRefs().find(
                                sheetIdx, first, i);
                            if (ro < 0)
                                return ExternSheet.forSheetRange(fullName, sheetIdx, first, i);
                            else
                                return ExternSheet.fromIndex((short)ro);
                        }
                    }
                }
            }
            
            // Reached when at least one of the two names was not found in the book.
            if (sheetRef.getType() == 1)
            {
                return null;
            }

            if (predefineBook)
            {
                // Version 3 never appends sheet names here and falls back to the self reference.
                if (context.version == 3)
                {
                    return context.selfRef();
                }
                
                // Missing names are appended to the book's list, so their positions are the new
                // last indexes, and a new extern entry is added for the range.
                if (first < 0)
                {
                    sheetRef.addSheetName(sheet1);
                    first = sheetRef.getSheetNames().length - 1;
                }

                if (last < 0)
                {
                    sheetRef.addSheetName(sheet2);
                    last = sheetRef.getSheetNames().length - 1;
                }

                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().add(
                    sheetIdx, first, last));
            }
            return ExternSheet.forSheetNames(fullName, sheetIdx, sheet1, sheet2);
        }
        
        // Single sheet: a type 1 book resolves the name only as a defined-name reference.
        if (sheetRef.getType() == 1)
        {
            return context.lookupNameRef(sheet1);
        }
        if (sheetRef.getSheetNames() == null || sheetRef.getSheetNames().length <= 0)
        {
            // no sub-sheet yet, nothing to do
        }
        else
        {
            // The first name equal to sheet1 by StringComparer.areEqual gives the one-sheet range
            // i to i.
            for (int i = 0; i < sheetRef.getSheetNames().length; i++)
            {
                if (com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(
                    sheetRef.getSheetNames()[i], sheet1))
                {
                    if (predefineBook)
                    {
                        return ExternSheet.fromIndex((short)context.workbook.getExternRefs().findOrAdd(
                            sheetIdx, i, i, true));
                    }
                    else
                    {
                        int ro = context.workbook.getExternRefs().find(
                            sheetIdx, i, i);
                        if (ro < 0)
                            return ExternSheet.forSheetNames(fullName, sheetIdx, sheet1, sheet2);
                        else
                            return ExternSheet.fromIndex((short)ro);
                    }
                }
            }
        }
       
        // An unknown sheet is appended to the book and gets a new extern entry spanning just its
        // new index.
        if (predefineBook)
        {
            sheetRef.addSheetName(sheet1);
            
            int topIdx = sheetRef.getSheetNames().length - 1;

            return ExternSheet.fromIndex((short)context.workbook.getExternRefs().add(
                sheetIdx, topIdx, topIdx));
        }
 
        return ExternSheet.forSheetNames(fullName, sheetIdx, sheet1, sheet2);
    }

    /**
     * Writes the row field of packed bits for a Ptg body, honouring the relative mode and width of
     * the context.
     */
    public static void writeRowRef(long row, ParseContext context, SimpleGlyphData buffer)
    {
        // In relative mode a row carrying the row-relative flag is written as an offset from
        // context.baseRow, wrapped into 0 to maxRow: baseRow 5 and row 3 give -2, then -1, then
        // maxRow - 1. The value is written as a short under shortRefs and as an int otherwise.
        if (context.relative && (row & 0x800000000000L) != 0)
        {
            int r = (int)(row & 0xFFFFFFFFL) - context.baseRow;
            if (r < 0)
            {
                r++;
                r += context.maxRow;
            }
            if (context.shortRefs)
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (short)r);
            }
            else
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)r);
            }
        }
        else
        {
            // Absolute rows keep only their low 16 bits under shortRefs and their low 32 bits
            // otherwise.
            if (context.shortRefs)
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (short)(row & 0xFFFFL));
            }
            else
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)(row & 0xFFFFFFFFL));
            }
        }
    }

    /**
     * Writes the column field of packed bits, carrying the row- and column-relative flags along
     * with the column.
     */
    public static void writeColRef(long col, ParseContext context, SimpleGlyphData buffer)
    {
        if (context.relative && (col & 0x400000000000L) != 0)
        {
            // Only the 14-bit column index (mask 0x3FFF) is offset against context.baseCol and
            // wrapped with maxCol; the flags are attached again afterwards.
            int r = (int)((col >> 32) & 0x3FFFL) - context.baseCol;
            if (r < 0)
            {
                r++;
                r += context.maxCol;
            }
            if (context.shortRefs)
            {
                // Short form: the low byte of the offset, then a byte holding the flags moved from
                // bits 46 and 47 down to 0x40 (column) and 0x80 (row).
                buffer.data[buffer.offset++] = (byte)r;
                buffer.data[buffer.offset++] = (byte)((col >> 40) & 0xC0L);
            }
            else
            {
                // Long form packs the offset with the same flags, taken as bits 14 and 15 of the
                // column field, into one short.
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, 
                    (short)(r | ((col >> 32) & 0xC000L)));
            }
        }
        else
        {
            // Kind 3 writes only the 14-bit column and drops both flags; other kinds write the
            // 16-bit column field, flags included. Column field 0x4003 gives 3 under kind 3 and
            // 0x4003 otherwise.
            if (context.kind == 3)
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, 
                    (short)((col >> 32) & 0x3FFFL));
            }
            else
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, 
                    (short)((col >> 32) & 0xFFFFL));
            }
        }
    }

    /**
     * Used by the 3D writers before emitting their sheet part; it may register a sheet name and a
     * new extern entry in the workbook.
     */
    private static ExternSheet resolveExternSheet(ExternSheet extern, char[] data, ParseContext context)
    {
        // The result of resolve is returned unchanged for kind 2. Otherwise an entry whose
        // firstSheet is 65534 in a type 0 book is swapped for a reference to one concrete sheet
        // named after the book's file.
        ExternSheet res = extern.resolve(context);
        if (context.kind == 2) return res;

        ExternRef e = context.workbook.getExternRefs().get(res.getIndex());
        if ((e.firstSheet & 0xFFFF) == 65534)
        {
            SheetInfo si = context.workbook.getSheetList().get(e.bookIndex & 0xFFFF);
            if (si.getType() == 0)
            {
                String siname = si.getPath();
                // The sheet name is the file name up to its first '.', replaced by "Sheet1" when
                // it has 32 or more characters: a path ending in "report.v2.xls" gives "report".
                siname = com.belvovio.signature.internal.spreadsheet.biff.records.common.util.PathHelper.getFileName(siname);
                int i = siname.indexOf('.');
                if (i != -1) siname = siname.substring(0, (0) + (i));
                if (siname.length() >= 32) siname = "Sheet1";

                if (si.getSheetNames() == null || si.getSheetNames().length <= 0)
                {
                    // first link to this book, a sheet name has to be added
                }
                else
                {
                    // An existing sheet of that name is reused through findOrAdd; otherwise the
                    // name is appended and a new extern entry covering only it is added.
                    for (i = 0; i < si.getSheetNames().length; i++)
                    {
                        if (com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(
                            si.getSheetNames()[i], siname))
                        {
                            int ridx = context.workbook.getExternRefs().findOrAdd(
                                e.bookIndex & 0xFFFF, i, i, true);
                            return ExternSheet.fromIndex((short)ridx);
                        }
                    }
                }
                
                si.addSheetName(siname);
                
                int topIdx = si.getSheetNames().length - 1;

                return ExternSheet.fromIndex((short)context.workbook.getExternRefs().add(
                    e.bookIndex & 0xFFFF, topIdx, topIdx));
            }
        }

        return res;
    }

    /**
     * Operand produced by lookupName for context kinds 8 and 9, holding the position found in the
     * context's data source. It accepts no children, needs no preparation and always takes 6
     * bytes.
     */
    private static class PivotRefPtg implements Ptg
    {
        private int index;

        public PivotRefPtg(int index)
        {
            this.index = index;
        }

        @Override
        public boolean isOperator() { return false; }
        @Override
        public boolean isOperand() { return true; }
        @Override
        public int getPriority() { return 0x20; }

        @Override
        public boolean addChild(Ptg arg, ParseContext context) 
        {
            context.error("Simple operand should not have child.");
            return false;
        }

        @Override
        public byte getType()
        {
            return (byte) -9;
        }

        @Override
        public Ptg prepare(char[] data, ParseContext context)
        {
            return this;
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // Six bytes: the two fixed bytes that write emits plus the int index.
            buffer.offset += 6;
            return this;
        }
        
        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            buffer.data[buffer.offset++] = 0x18;
            buffer.data[buffer.offset++] = 0x1D;
            buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                buffer.data, buffer.offset, this.index);
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            // Formula text is the debug form, "PivotTableRef[n]", not the name that was parsed.
            appendDebug(buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("PivotTableRef[");
            buffer.append(index);
            buffer.append(']');
        }
    }

    /**
     * Extern-sheet reference without a usable cell, built by createExternErr; it keeps the parser
     * error value as its bits and overrides measuring, writing and text output.
     */
    private static class ExternErrPtg extends RefPtg
    {
        private ExternSheet externRef;

        ExternErrPtg(ExternSheet externRef)
        {
            super(13510798882111488L);
            this.externRef = externRef;
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // 7 or 9 bytes, the same as a single-cell Ref3DPtg.
            buffer.offset += context.shortRefs ? 7 : 9;
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            buffer.data[buffer.offset++] = (byte)(0x1C | context.ptgClass); // Extern err.
            // The sheet's write may return a different ExternSheet, which replaces the stored one;
            // the offset then moves past the rest of the reserved bytes without writing them.
            externRef = externRef.write(context, buffer);
            buffer.offset += context.shortRefs ? 4 : 6;
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            // Formula text is the sheet part followed by "!#REF!".
            this.externRef.appendTo(context, buffer);
            buffer.append("!#REF!");
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("ExternErrRef[");
            buffer.append(externRef);
            buffer.append("]!#REF!");
        }
    }

    /**
     * Name operand from a plain string; measuring uses NamePtg's, which may already turn value
     * into an index, so write handles both the string and the index form.
     */
    private static class StringPtg extends NamePtg
    {
        public StringPtg(String name)
        {
            super(name);
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            buffer.data[buffer.offset++] = (byte)(3 | context.ptgClass); // Name.
            if (value instanceof String)
            {
                // The lookup uses sheet scope -1; a missing name is added as a new DefinedName
                // whose info.type is 0x0E.
                int idx = context.workbook.getNames().find((String)value, -1, true);
                if (idx < 0)
                {
                    DefinedName dn = new DefinedName(context.workbook, (String)value);
                    dn.info.type = 0x0E;
                    idx = context.workbook.getNames().add(dn, true);
                }
                // find and add return zero-based positions, so the stored and written value is
                // made one-based.
                idx++;
                value = idx;
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, idx);
            }
            else
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)value);
            }
            return this;
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append(value);
        }
    }

    /**
     * Name unknown to every book: write stores it in a book able to hold names and then writes it
     * as an ExternNamePtg. measure reserves the fixed 7 bytes that ExternNamePtg also reserves.
     */
    private static class NewNamePtg extends NamePtg
    {
        public NewNamePtg(String name)
        {
            super(name);
            value = name;
        }

        @Override
        public ExternSheet getExternSheet()
        {
            return ExternSheet.forNewNames();
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            buffer.offset += 7;
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            String name = (String)value;
            
            SheetList wb = context.workbook.getSheetList();
            
            // The first isNameContainer book found from the end is used, and its extern entry with
            // sheet range 65534 to 65534 is found or added before the name is placed.
            for (int i = wb.getCount() - 1; i > -1; i--)
            {
                // store the name in the last book that can hold names
                SheetInfo info = wb.get(i);
                if (info.isNameContainer())
                {
                    int ridx = context.workbook.getExternRefs().findOrAdd(
                        i, 65534, 65534, true);
                    ArrayList<SheetNameEntry> nameList = info.getNames();
                    // An entry of the same name, searched from the end, is reused so the name is
                    // not stored twice in that book; ExternNamePtg receives the zero-based
                    // position and stores it plus one.
                    for (int j = nameList.size() - 1; j > -1; j--)
                    {
                        SheetNameEntry entry = (SheetNameEntry)nameList.get(j);
                        if (com.belvovio.signature.internal.spreadsheet.biff.records.common.util.StringComparer.areEqual(entry.getName(), name))
                        {
                            NamePtg np = new ExternNamePtg(ExternSheet.fromIndex((short)ridx), j);
                            return np.write(extn, context, buffer);
                        }
                    }

                    SheetNameEntry entry2 = new SheetNameEntry(info);
                    entry2.init(name, false);
                    ListHelper.add(nameList, entry2);

                    // The new entry is last in the list, so its zero-based position is size - 1.
                    NamePtg np2 = new ExternNamePtg(ExternSheet.fromIndex((short)ridx), nameList.size() - 1);
                    return np2.write(extn, context, buffer);
                }
            }

            // No book can hold the name - create one
            
            SheetInfo newlink = new SheetInfo();
            // The new book is appended first, so its position is getCount() - 1 when its extern
            // entry is added; it gets type 2 and a single name at position 0, initialised with
            // true exactly when shortRefs is off.
            wb.add(newlink);
            
            newlink.setType(2);

            SheetNameEntry entry = new SheetNameEntry(newlink);
            entry.init(name, context.shortRefs == false);
                
            ListHelper.add(newlink.getNames(), entry);

            int ridx2 = context.workbook.getExternRefs().add(
                (wb.getCount() - 1) & 0xFFFF, 65534, 65534);

            NamePtg np = new ExternNamePtg(ExternSheet.fromIndex((short)ridx2), 0);
            return np.write(extn, context, buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append(value);
        }
    }

    /**
     * Name tied to an ExternSheet. measure and write turn a string value into a one-based index,
     * using the workbook's defined names for this workbook or an internal book and the book's own
     * name list otherwise, adding missing entries during write.
     */
    private static class ExternNamePtg extends NamePtg
    {
        private ExternSheet sheetRef;

        public ExternNamePtg(ExternSheet externRef, String name)
        {
            super(name);
            this.sheetRef = externRef;
        }

        public ExternNamePtg(ExternSheet externRef, int index)
        {
            super(index);
            this.sheetRef = externRef;
        }

        public ExternNamePtg(ExternSheet externRef, NamePtg arg)
        {
            super(arg);
            this.sheetRef = externRef;
        }

        @Override
        public ExternSheet getExternSheet()
        {
            return sheetRef;
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // Measuring resolves only names of this workbook or an internal book, and only while
            // no pending name has been seen; a defined name whose info.isPending is true sets
            // context.pendingName. The size stays 7 bytes either way.
            if (!context.pendingName && !sheetRef.isUnresolved())
            {
                ExternRef e = context.workbook.getExternRefs().get(sheetRef.getIndex());
                if ((e.bookIndex & 0xFFFF) == context.workbook.getSelfIndex() || 
                    context.workbook.getSheetList().get(e.bookIndex & 0xFFFF).isInternal())
                {
                    if (value instanceof String)
                    {
                        // The low 16 bits of the entry's firstSheet are the scope for the name
                        // search.
                        int defidx = context.workbook.getNames().find((String)value, e.firstSheet & 0xFFFF, true);
                        if (defidx > -1)
                        {
                            DefinedName name = context.workbook.getNames().get(defidx);
                            if (name.info.isPending(context.shortRefs))
                            {
                                context.pendingName = true;
                            }
                            value = defidx + 1;
                        }
                    }
                    else
                    {
                        DefinedName name = context.workbook.getNames().get((int)value - 1);
                        if (name.info.isPending(context.shortRefs))
                        {
                            context.pendingName = true;
                        }
                    }
                }
            }

            buffer.offset += 7;
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            buffer.data[buffer.offset++] = (byte)(0x19 | context.ptgClass); // Name.
            // The sheet part follows the token byte, and the returned ExternSheet replaces
            // sheetRef before its entry is read below.
            sheetRef = sheetRef.write(context, buffer);
            if (value instanceof String)
            {
                int defidx = 0;
                ExternRef e = context.workbook.getExternRefs().get(sheetRef.getIndex());
                // For this workbook or an internal book a missing name is added as a DefinedName;
                // the pending check runs only for names that already existed.
                if ((e.bookIndex & 0xFFFF) == context.workbook.getSelfIndex() || 
                    context.workbook.getSheetList().get(e.bookIndex & 0xFFFF).isInternal())
                {
                    defidx = context.workbook.getNames().find((String)value, e.firstSheet & 0xFFFF, true);
                    if (defidx < 0)
                    {
                        DefinedName name = new DefinedName(context.workbook, (String)value);
                        defidx = context.workbook.getNames().add(name, true);
                    }
                    else
                    {
                        if (!context.pendingName)
                        {
                            DefinedName name = context.workbook.getNames().get(defidx);
                            if (name.info.isPending(context.shortRefs))
                            {
                                context.pendingName = true;
                            }
                        }
                    }
                }
                else
                {
                    SheetInfo sheet = context.workbook.getSheetList().get(e.bookIndex & 0xFFFF);
                    int type = sheet.getType();
                    // Books of type 3 or 4 keep their own list in which "StdDocumentName" is kept
                    // after the added names: the first name added to an empty list is followed by
                    // it, and later names go before it when it is last. Example: [X,
                    // StdDocumentName] plus Y gives [X, Y, StdDocumentName] with defidx 1.
                    if (type == 3 || type == 4)
                    {
                        String name = (String)value;
                        ArrayList<SheetNameEntry> names = sheet.getNames();
                        defidx = -1;
                        // The search runs from the end using StringHelper.areEqual and stops at
                        // the first hit.
                        for (int j = names.size() - 1; j > -1; j--)
                        {
                            SheetNameEntry entry = (SheetNameEntry)names.get(j);
                            if (com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.StringHelper.areEqual(entry.getName(), name))
                            {
                                defidx = j;
                                break;
                            }
                        }
                       
                        if (defidx < 0)
                        {
                            if (names.size() == 0)
                            {
                                // first name for this book: add it, followed by StdDocumentName
                                defidx = 0;
                                SheetNameEntry entry = new SheetNameEntry(sheet);
                                entry.setName(name);
                                ListHelper.add(names, entry);

                                entry = new SheetNameEntry(sheet);
                                entry.setName("StdDocumentName");
                                ListHelper.add(names, entry);
                            }
                            else
                            {
                                SheetNameEntry entry = new SheetNameEntry(sheet);
                                entry.setName(name);
                                
                                SheetNameEntry topEntry = (SheetNameEntry)names.get(names.size() - 1);
                                if ("StdDocumentName".equals(topEntry.getName()))
                                {
                                    // insert before StdDocumentName ref
                                    defidx = names.size() - 1;
                                    names.add(defidx, entry);
                                }
                                else
                                {
                                    ListHelper.add(names, entry);
                                    defidx = names.size() - 1;
                                }
                            }
                        }                        
                    }
                    else
                    {
                        // Other external books use findName scoped by firstSheet; a new entry's
                        // sheet index is 0 when firstSheet is 65534 and firstSheet + 1 otherwise,
                        // and the value ListHelper.add returns is taken as its position.
                        defidx = sheet.findName((String)value, e.firstSheet & 0xFFFF, true);
                        if (defidx < 0)
                        {
                            // New name entry.
                            SheetNameEntry entry = new SheetNameEntry(context.workbook.getSheetList().get(e.bookIndex & 0xFFFF));
                            entry.setName((String)value);
                            entry.setSheetIndex(((e.firstSheet & 0xFFFF) == 65534 ? 0 : (e.firstSheet & 0xFFFF) + 1));
                                
                            defidx = ListHelper.add(
                                context.workbook.getSheetList().get(e.bookIndex & 0xFFFF).getNames(), 
                                entry);
                        }
                    }
                }                

                // Each branch leaves a zero-based position; adding one makes the stored and
                // written index one-based.
                defidx++;
                value = defidx;
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, defidx);
            }
            else
            {
                // An index already settled, for instance by measure, is only checked for pending
                // state before being written.
                if (!context.pendingName)
                {
                    ExternRef e = context.workbook.getExternRefs().get(sheetRef.getIndex());
                    if ((e.bookIndex & 0xFFFF) == context.workbook.getSelfIndex() || 
                        context.workbook.getSheetList().get(e.bookIndex & 0xFFFF).isInternal())
                    {
                        DefinedName name = context.workbook.getNames().get((int)value - 1);
                        if (name.info.isPending(context.shortRefs))
                        {
                            context.pendingName = true;
                        }
                    }
                }
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)value);
            }
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            // The '!' separator is added only when appendTo reports that it wrote a sheet part.
            if (sheetRef.appendTo(context, buffer))
            {
                buffer.append('!');
            }

            if (value instanceof String)
            {
                buffer.append(value);
            }
            else
            {
                // The sheet is resolved before its extern entry is read, and the resolved form is
                // kept in sheetRef.
                sheetRef = sheetRef.resolve(context);

                ExternRef e = context.workbook.getExternRefs().get(sheetRef.getIndex());
                // Index value - 1 is read from the workbook's defined names for this workbook or a
                // type 1 book, and from the book's own entry list otherwise.
                if ((e.bookIndex & 0xFFFF) == context.workbook.getSelfIndex())
                {
                    DefinedName name = context.workbook.getNames().get(
                        (int)value - 1);
                    buffer.append(name.getText());
                }
                else
                {
                    SheetInfo sheet = context.workbook.getSheetList().get(e.bookIndex & 0xFFFF);
                    if (sheet.getType() == 1)
                    {
                        DefinedName name = context.workbook.getNames().get(
                            (int)value - 1);
                        buffer.append(name.getText());
                    }
                    else
                    {
                        SheetNameEntry entry = (SheetNameEntry)sheet.getNames().get((int)value - 1);
                        buffer.append(entry.getName());
                    }
                }
            }
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("ExternName[");
            buffer.append(sheetRef);
            buffer.append("]!");
            buffer.append(value);
        }
    }

    /**
     * Base of the name operands. value is either the name string, before resolution, or the
     * one-based position in the workbook's defined names; NamePtg(int) adds one and every lookup
     * subtracts it, a rule the subclasses share.
     */
    private static class NamePtg implements Ptg
    {
        protected Object value;
        
        public NamePtg(String name)
        {
           value = name;
        }

        public NamePtg(int index)
        {
           value = (int)index + 1;
        }

        public NamePtg(NamePtg arg)
        {
            value = arg.value;
        }

        @Override
        public boolean isOperator() { return false; }
        @Override
        public boolean isOperand() { return true; }
        @Override
        public int getPriority() { return 0x20; }

        @Override
        public boolean addChild(Ptg arg, ParseContext context) 
        {
            context.error("Simple operand should not have child.");
            return false;
        }

        @Override
        public byte getType()
        {
            return (byte) -8;
        }

        @Override
        public Ptg prepare(char[] data, ParseContext context)
        {
            return this;
        }

        public ExternSheet getExternSheet()
        {
            return null;
        }

        private ExternNamePtg toExternName(ParseContext context)
        {
            // For kind 3 a name is rewritten as an ExternNamePtg: a defined name with sheet index
            // above 0 uses context.externSheetAt(index - 1), while any other case, a name not
            // found included, uses context.defaultSheet(). The search is scoped to the current
            // sheet, or -1 when there is none.
            int defidx = -1;
            if (value instanceof String)
            {
                defidx = context.workbook.getNames().find((String)value,
                    context.currentSheet == null ? -1 : context.currentSheet.getIndex(), true);
            }
            else
            {
                defidx = (int)value - 1;
            }
            
            if (defidx > -1)
            {
                DefinedName name = context.workbook.getNames().get(defidx);
                if (name.getSheetIndex() > 0)
                {
                    return new ExternNamePtg(context.externSheetAt(name.getSheetIndex() - 1), this);
                }
            }

            return new ExternNamePtg(context.defaultSheet(), this);
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // Kind 3 hands measuring and writing to an ExternNamePtg built on the fly from a copy
            // of value, so this object's own value is not updated by either pass.
            if (context.kind == 3)
            {
                return toExternName(context).measure(data, context, buffer);
            }

            // Once context.pendingName is set, later names are no longer resolved here; write
            // still resolves them.
            if (!context.pendingName)
            {
                if (value instanceof String)
                {
                    int defidx = context.workbook.getNames().find((String)value,
                        context.currentSheet == null ? -1 : context.currentSheet.getIndex(), true);
                    if (defidx > -1)
                    {
                        DefinedName name = context.workbook.getNames().get(defidx);
                        if (name.info.isPending(context.shortRefs))
                        {
                            context.pendingName = true;
                        }
                        value = defidx + 1;
                    }
                }
                else
                {
                    DefinedName name = context.workbook.getNames().get(
                        (int)value - 1);
                    if (name.info.isPending(context.shortRefs))
                    {
                        context.pendingName = true;
                    }
                }
            }

            // Five bytes: the token byte and the int index that write emits.
            buffer.offset += 5;
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            if (context.kind == 3)
            {
                return toExternName(context).write(extn, context, buffer);
            }

            buffer.data[buffer.offset++] = (byte)(3 | context.ptgClass); // Name.
            if (value instanceof String)
            {
                int defidx = context.workbook.getNames().find((String)value,
                    context.currentSheet == null ? -1 : context.currentSheet.getIndex(), true);
                // A name missing from the current sheet's scope is added as a new DefinedName, so
                // writing can grow the workbook's name list.
                if (defidx < 0)
                {
                    DefinedName name = new DefinedName(context.workbook, (String)value);
                    defidx = context.workbook.getNames().add(name, true);
                }
                else
                {
                    if (!context.pendingName)
                    {
                        DefinedName name = context.workbook.getNames().get(defidx);
                        if (name.info.isPending(context.shortRefs))
                        {
                            context.pendingName = true;
                        }
                    }
                }

                defidx++;
                value = defidx;
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, defidx);
            }
            else
            {
                if (!context.pendingName)
                {
                    DefinedName name = context.workbook.getNames().get(
                        (int)value - 1);
                    if (name.info.isPending(context.shortRefs))
                    {
                        context.pendingName = true;
                    }
                }
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)value);
            }
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            if (value instanceof String)
            {
                buffer.append(value);
            }
            else
            {
                // Stored indexes are one-based, so value 1 reads getNames().get(0).
                DefinedName name = context.workbook.getNames().get((int)value - 1);
                buffer.append(name.getText());
            }
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("Name[");
            buffer.append(value);
            buffer.append(']');
        }
    }

    /**
     * Area on an extern sheet. is3D returns true so AreaPtg.write does not convert it again under
     * kind 3.
     */
    private static class Area3DPtg extends AreaPtg
    {
        private ExternSheet sheetRef;

        public Area3DPtg(ExternSheet sheetRef, long first, long second)
        {
            super(first, second);
            this.sheetRef = sheetRef;
        }

        @Override
        public boolean is3D() { return true; }

        @Override
        public ExternSheet getExternSheet()
        {
            return sheetRef;
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // Two bytes more than a plain area in both widths.
            buffer.offset += context.shortRefs ? 11 : 15;
            return this;
        }
        
        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            // resolveExternSheet may swap the sheet for a concrete one before anything is written.
            sheetRef = PtgFactory.resolveExternSheet(sheetRef, extn, context);

            buffer.data[buffer.offset++] = (byte)(0x1B | context.classOffset());
            sheetRef = sheetRef.write(context, buffer);
            // Stepping back one byte lets AreaPtg.write put its own token on the last sheet byte;
            // once that byte is restored, the stream holds this token, the whole sheet part and
            // then the area's rows and columns.
            buffer.offset--;

            // The area writer overwrites the last sheet byte with its own token; restore it.
            int save = buffer.offset;
            byte className = buffer.data[save];
            super.write(extn, context, buffer);
            buffer.data[save] = className;
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            sheetRef.appendTo(context, buffer);
            buffer.append('!');
            super.appendFormula(data, context, buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("ExternSheet[");
            buffer.append(sheetRef);
            buffer.append("]!");
            super.appendDebug(buffer);
        }
    }

    /**
     * Reference on an extern sheet; whole-row and whole-column bits are written as a 3D area
     * spanning all columns or all rows.
     */
    private static class Ref3DPtg extends RefPtg
    {
        private ExternSheet sheetRef;

        public Ref3DPtg(ExternSheet sheetRef, long bits)
        {
            super(bits);
            this.sheetRef = sheetRef;
        }

        @Override
        public ExternSheet getExternSheet()
        {
            return sheetRef;
        }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            // Bits with either marker (mask 0x0030000000000000) are measured as an area, 11 or 15
            // bytes; a single cell takes 7 or 9.
            if ((bits & 0x0030000000000000L) != 0)
            {
                buffer.offset += context.shortRefs ? 11 : 15;
            }
            else
            {
                buffer.offset += context.shortRefs ? 7 : 9;
            }
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            sheetRef = PtgFactory.resolveExternSheet(sheetRef, extn, context);
            // Column-only bits get all rows through writeRowTail and row-only bits get all columns
            // through writeColumnTail, both after the same 0x1B token that Area3DPtg uses.
            if ((bits & 0x0020000000000000L) != 0)
            {
                // Column only.
                buffer.data[buffer.offset++] = (byte)(0x1B | context.classOffset());
                sheetRef = sheetRef.write(context, buffer);
                writeRowTail(context, buffer);
            }
            else if ((bits & 0x0010000000000000L) != 0)
            {
                // Row only.
                buffer.data[buffer.offset++] = (byte)(0x1B | context.classOffset());
                sheetRef = sheetRef.write(context, buffer);
                writeColumnTail(context, buffer);
            }
            else
            {
                buffer.data[buffer.offset++] = (byte)(0x1A | context.classOffset());
                sheetRef = sheetRef.write(context, buffer);
                PtgFactory.writeRowRef(bits, context, buffer);
                PtgFactory.writeColRef(bits, context, buffer);
            }
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            sheetRef.appendTo(context, buffer);
            buffer.append('!');
            super.appendFormula(data, context, buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            buffer.append("ExternSheet[");
            buffer.append(sheetRef);
            buffer.append("]!");
            super.appendDebug(buffer);
        }
    }

    /**
     * Area between the packed references first and second; under kind 3 it is measured and written
     * as an Area3DPtg on context.currentSheetRef().
     */
    private static class AreaPtg implements Ptg
    {
        public long first;
        public long second;
            
        AreaPtg(long first, long second)
        {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean isOperator() { return false; }
        @Override
        public boolean isOperand() { return true; }
        @Override
        public int getPriority() { return 0x20; }

        @Override
        public boolean addChild(Ptg arg, ParseContext context) 
        {
            context.error("Simple operand should not have child.");
            return false;
        }

        @Override
        public byte getType()
        {
            return (byte) -5;
        }

        @Override
        public Ptg prepare(char[] extn, ParseContext context)
        {
            return this;
        }

        public boolean is3D() { return false; }
        public ExternSheet getExternSheet() { return null; }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            if (context.kind == 3)
            {
                // In case of defined name - just convert to 3D area
                Area3DPtg refNew = new Area3DPtg(context.currentSheetRef(), first, second);
                return refNew.measure(data, context, buffer);
            }
            // Token byte, two rows of short or int, two short columns: 9 or 13 bytes.
            buffer.offset += context.shortRefs ? 9 : 13;
            return this;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            if (context.kind == 3 && !is3D())
            {
                // In case of defined name - just convert to 3D area
                Area3DPtg refNew = new Area3DPtg(context.currentSheetRef(), first, second);
                return refNew.write(extn, context, buffer);
            }
            byte className = (byte)(context.relative ? 0x0D : 0x05);
            // Only the markers of first choose the layout below; second is written with the same
            // layout.
            buffer.data[buffer.offset++] = (byte)(className | context.classOffset());

            // Full column: the rows are fixed constant bytes for each width, followed by both
            // column fields.
            if ((first & 0x0020000000000000L) != 0)
            {
                // Full column.
                if (context.shortRefs)
                {
                    // First row.
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0;

                    // Last row.
                    buffer.data[buffer.offset++] = (byte)0xFF;
                    buffer.data[buffer.offset++] = (byte)0xFF;
                }
                else
                {
                    // First row.
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0;

                    // Last row.
                    buffer.data[buffer.offset++] = (byte)0xFF;
                    buffer.data[buffer.offset++] = (byte)0xFF;
                    buffer.data[buffer.offset++] = (byte)0x0F;
                    buffer.data[buffer.offset++] = (byte)0x00;
                }

                PtgFactory.writeColRef(first, context, buffer);
                PtgFactory.writeColRef(second, context, buffer);
            }
            else if ((first & 0x0010000000000000L) != 0)
            {
                // Full row.
                PtgFactory.writeRowRef(first, context, buffer);
                PtgFactory.writeRowRef(second, context, buffer);
                // First column.
                if ((first & 0x800000000000L) != 0)
                {
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0x80;
                }
                else
                {
                    buffer.data[buffer.offset++] = (byte)0;
                    buffer.data[buffer.offset++] = (byte)0;
                }

                // Last column.
                buffer.data[buffer.offset++] = (byte)0xFF;

                // Last column high bits and flags.
                if ((second & 0x800000000000L) != 0)
                {
                    // The last column's high byte follows second's row-relative flag; in long mode
                    // its low six bits 0x3F are always set, so a relative last row gives 0xBF.
                    if (context.shortRefs)
                    {
                        buffer.data[buffer.offset++] = (byte)0x80;
                    }
                    else
                    {
                        buffer.data[buffer.offset++] = (byte)0xBF;
                    }
                }
                else
                {
                    if (context.shortRefs)
                    {
                        buffer.data[buffer.offset++] = (byte)0x00;
                    }
                    else
                    {
                        buffer.data[buffer.offset++] = (byte)0x3F;
                    }
                }
            }
            else {
                // Regular.
                PtgFactory.writeRowRef(first, context, buffer);
                PtgFactory.writeRowRef(second, context, buffer);
                PtgFactory.writeColRef(first, context, buffer);
                PtgFactory.writeColRef(second, context, buffer);
            }
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            // Formula text equals the debug form: first and second printed by RefPtg.appendRef
            // around ':'.
            appendDebug(buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer)
        {
            RefPtg.appendRef(first, buffer);
            buffer.append(':');
            RefPtg.appendRef(second, buffer);
        }

        @Override
        public String toString()
        {
            StringBuilder buffer = new StringBuilder();
            appendDebug(buffer);
            return com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.BuilderHelper.asString(buffer);
        }
    }

    /**
     * Cell, whole-row or whole-column reference kept as packed bits; base of Ref3DPtg and
     * ExternErrPtg, which override how it is measured and written.
     */
    private static class RefPtg implements Ptg
    {
        public long bits;
            
        RefPtg(long bits)
        {
            this.bits = bits;
        }

        static void appendRef(long value, StringBuilder buffer)
        {
            // The column part is printed unless the row-only marker is set, the row part unless
            // the column-only marker is set, and a missing relative flag prints '$'. Example:
            // 0x0010000000000004 prints "$5". The error value sets both markers and prints
            // nothing.
            if ((value & 0x0010000000000000L) == 0)
            {
                if ((value & 0x0000400000000000L) == 0) buffer.append('$');
                QuadCurveElement.appendColumnName(
                    buffer, 
                    (int)((value >> 32) & 0x3FFF));
            }
            if ((value & 0x0020000000000000L) == 0)
            {
                if ((value & 0x0000800000000000L) == 0) buffer.append('$');
                // The row is printed one-based from the low 32 bits.
                buffer.append((value & 0x00000000FFFFFFFFL) + 1);
            }
        }

        @Override
        public boolean isOperator() { return false; }
        @Override
        public boolean isOperand() { return true; }
        @Override
        public int getPriority() { return 0x20; }

        @Override
        public boolean addChild(Ptg arg, ParseContext context) 
        {
            context.error("Simple operand should not have child.");
            return false;
        }

        @Override
        public byte getType()
        {
            return (byte) -6;
        }

        @Override
        public Ptg prepare(char[] extn, ParseContext context)
        {
            return this;
        }

        public ExternSheet getExternSheet() { return null; }

        @Override
        public Ptg measure(char[] data, ParseContext context, SimpleGlyphData buffer)
        {
            if (context.kind == 3)
            {
                // In case of defined name - just convert to 3d ref
                Ptg refNew = new Ref3DPtg(context.currentSheetRef(), bits);
                return refNew.measure(data, context, buffer);
            }
            if ((bits & 0x0030000000000000L) != 0)
            {
                // Whole-row, whole-column and error bits are measured as a plain area, 9 or 13
                // bytes, because write expands them into one.
                buffer.offset += context.shortRefs? 9 : 13;
            }
            else
            {
                // Token byte, a short or int row and a short column: 5 or 7 bytes.
                buffer.offset += context.shortRefs ? 5 : 7;
            }
            return this;
        }

        protected void writeColumnTail(ParseContext context, SimpleGlyphData buffer)
        {
            // Writes a whole-row area body: the row is written once and its bytes are copied as
            // the last row, then column 0 and context.maxCol follow, carrying 0x80 or 0x8000 when
            // the row is relative.
            int first = buffer.offset;

            // Write the row reference.
            PtgFactory.writeRowRef(bits, context, buffer);
            // Repeat it as the last row.
            System.arraycopy(buffer.data, first, buffer.data, buffer.offset, buffer.offset - first);
            // Copying within the same array is fine here because the target starts where the
            // source ends, so the two ranges do not overlap.
            buffer.offset += buffer.offset - first;

            // First column.
            buffer.data[buffer.offset++] = (byte)0;

            if ((bits & 0x800000000000L) != 0)
            {
                // Relative row flag.
                buffer.data[buffer.offset++] = (byte)0x80;
                // Last column.
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (short)(0x8000 | context.maxCol));
            }
            else
            {
                buffer.data[buffer.offset++] = (byte)0;
                // Last column.
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (short)context.maxCol);
            }
        }

        protected void writeRowTail(ParseContext context, SimpleGlyphData buffer)
        {
            // First row.
            buffer.data[buffer.offset++] = (byte)0;
            // Writes a whole-column area body: rows 0 to context.maxRow, then the column written
            // once and copied as the last column. In long mode the first row is four zero bytes
            // and the last row an int.
            buffer.data[buffer.offset++] = (byte)0;

            // Last row.
            if (context.shortRefs)
            {
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (short)context.maxRow);
            }
            else
            {
                buffer.data[buffer.offset++] = (byte)0;
                buffer.data[buffer.offset++] = (byte)0;
                buffer.offset += com.belvovio.signature.internal.spreadsheet.biff.records.common.util.BytesWriter.write(
                    buffer.data, buffer.offset, (int)context.maxRow);
            }

            int first = buffer.offset;

            // Write the column reference.
            PtgFactory.writeColRef(bits, context, buffer);
            // Repeat it as the last column.
            System.arraycopy(buffer.data, first, buffer.data, buffer.offset, buffer.offset - first);
            buffer.offset += buffer.offset - first;
        }

        @Override
        public Ptg write(char[] extn, ParseContext context, SimpleGlyphData buffer)
        {
            if (context.kind == 3)
            {
                // In case of defined name - just convert to 3d ref
                Ptg refNew = new Ref3DPtg(context.currentSheetRef(), bits);
                return refNew.write(extn, context, buffer);
            }
            // Whole-column and whole-row bits get a plain area token, 0x0D in relative mode and
            // 0x05 otherwise, followed by the area body.
            if ((bits & 0x0020000000000000L) != 0)
            {
                // Column only.
                buffer.data[buffer.offset++] = (byte)((context.relative ? 0x0D : 0x05) | context.classOffset());
                writeRowTail(context, buffer);
            }
            else if ((bits & 0x0010000000000000L) != 0)
            {
                // Row only.
                buffer.data[buffer.offset++] = (byte)((context.relative ? 0x0D : 0x05) | context.classOffset());
                writeColumnTail(context, buffer);
            }
            else
            {
                int className = (byte)(0x04 | context.classOffset());
                // In relative mode a single cell with either relative flag set adds 8 to its
                // token, turning 0x04 into 0x0C.
                if (context.relative && (bits & 0x00C00000000000L) != 0)
                {
                    className |= 8;
                }

                buffer.data[buffer.offset++] = (byte)className;
                PtgFactory.writeRowRef(bits, context, buffer);
                PtgFactory.writeColRef(bits, context, buffer);
            }
            return this;
        }

        @Override
        public void appendFormula(char[] data, ParseContext context, StringBuilder buffer)
        {
            appendRef(bits, buffer);
        }

        @Override
        public void appendDebug(StringBuilder buffer) 
        {
            appendRef(bits, buffer);
        }

        @Override
        public String toString()
        {
            StringBuilder buffer = new StringBuilder();
            appendDebug(buffer);
            return com.belvovio.signature.internal.spreadsheet.biff.records.shared.lang.BuilderHelper.asString(buffer);
        }
    }	
}
