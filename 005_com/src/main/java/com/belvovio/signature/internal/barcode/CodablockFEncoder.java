/*
 * Encodes text as a stacked, multi-row barcode pattern and draws the lines between its rows.
 * encode checks the column and row settings and picks a size, then splits the text into rows with
 * splitCodetext and pads them to that size in splitRows. Next it inserts a row indicator after
 * each row's start character, appends two text check characters to the last row and a Code 128
 * checksum to every row, and maps each character to a codewords pattern. The currentMode field
 * carries the encodation mode from splitCodetext through padRow into splitRows, so those calls
 * depend on running in that order within one encode.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.engine.barcode.generation.support.drawing.Point2;
import com.belvovio.signature.internal.engine.barcode.generation.support.generic.ObjectList;
import com.belvovio.signature.internal.engine.barcode.generation.support.interop.IntBits;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.generation.support.system.TypeHelper;
import com.belvovio.signature.internal.engine.barcode.generation.support.text.TextBuilder;
import com.belvovio.signature.internal.util.tuple.Pair;

public class CodablockFEncoder
        extends AbstractBarcode {
    
    // current encodation mode (1, 2 or 3)
    private int currentMode = 1;
    /**
     * A value below 1e-7 counts as unset; computeYDimension then uses the configured y dimension
     * instead of xDimension times this ratio.
     */
    private final float _aspectRatio;
    
    public CodablockFEncoder(BarCodeBuilder settings) {
        super(settings);
        
        this._aspectRatio = settings.getAspectRatio();
    }
    
    /**
     * Encodes the codetext into rows of bar patterns separated by new lines.
     *
     * @param codetext text to encode
     * @return encoded rows
     */
    @Override
    public String encode(String codetext) {
        // Blank or whitespace-only text yields an empty pattern before the column and row settings
        // are checked.
        if (StringUtils.isNullOrEmpty(StringUtils.trim(codetext))) {
            return StringUtils.EMPTY;
        }
        
        // Zero means choose automatically; any other value must lie in 4 to 62.
        if (getSettings().getColumns() != 0 && (getSettings().getColumns() < 4 || getSettings().getColumns() > 62)) {
            throw new BarcodeException(
                    StringUtils.format("Specified count of columns ({0}) is incorrect. Please, use value between 4 and 62.",
                            new Object[]{Integer.valueOf(getSettings().getColumns())}));
        }

        // Zero means choose automatically; any other value must lie in 2 to 44.
        if (getSettings().getRows() != 0 && (getSettings().getRows() < 2 || getSettings().getRows() > 44)) {
            throw new BarcodeException(StringUtils.format(
                    "Specified count of rows ({0}) is incorrect. Please, use value between 2 and 44.",
                    new Object[]{Integer.valueOf(getSettings().getRows())}));
        }
        
        // Skipped when the runtime class is exactly CodablockFEncoder; prepareCodetext uses the
        // same test to drop the first character before computing check characters.
        if (!(TypeHelper.getType(this).equalsType(IntBits.typeOf(CodablockFEncoder.class)))) {
            this.setEncodedText(codetext);
        }
        
        // Both stay -1 when no column count fits, which the check further down reports as too
        // large.
        int cols = -1;
        int rows = -1;
        if (getSettings().getColumns() == 0) {
            // Tries column counts from 4 to 62 in order and keeps the first that fits. The rows
            // needed are the split rows, plus one when the last split row has more than i - 2
            // characters, because the last row must leave two places for the check characters; the
            // count is never below 2.
            for (int i = 4; i < 63; i++) {
                String[] codetextSplit = splitCodetext(codetext, i);
                int cur_rows = codetextSplit.length;
                if (codetextSplit[codetextSplit.length - 1].length() > i - 2) {
                    cur_rows++;
                }

                if (cur_rows < 2) {
                    cur_rows = 2;
                }

                // With a user row count, the first column count whose needed rows fit is taken and
                // the row count becomes the user's; splitRows fills the surplus rows with padding.
                if (getSettings().getRows() != 0) { // user defined count of rows
                    if (cur_rows <= getSettings().getRows()) {
                        rows = getSettings().getRows();
                        cols = i;
                        break;
                    }
                } else {
                    // Smallest value of rows is defined.
                    if (cur_rows * 1.4 < i) {
                        // Example: if 4 rows were needed at both 5 and 6 columns, 5 fails because
                        // 5.6 is not below 5, and 6 is accepted.
                        rows = cur_rows;
                        cols = i;
                        break;
                    }
                }
            }
        } else {
            cols = getSettings().getColumns();
            String[] strings = splitCodetext(codetext, cols);
            int cur_rows = strings.length;
            if (strings[strings.length - 1].length() > cols - 2)
                cur_rows++;

            // Parsed as (user rows set and fewer than the rows needed) or rows needed above 44.
            if (getSettings().getRows() != 0 && getSettings().getRows() < cur_rows || cur_rows > 44) {
                throw new CodetextTooLargeException("The codetext is too big for specified columns or rows.");
            }
            
            if (getSettings().getRows() != 0) {
                cur_rows = getSettings().getRows();
            }

            rows = cur_rows < 2 ? 2 : cur_rows;
        }
        
        // rows is still -1 here when the automatic search found no column count that fits.
        if (rows == -1 || rows > 44) {
            throw new CodetextTooLargeException("The codetext is too big.");
        }
        
        // Splits again with the chosen column count; this also leaves currentMode at the mode of
        // the last row, which splitRows uses for padding.
        String[] rowsSplit = splitRows(splitCodetext(codetext, cols), cols, rows);
        
        // Each indicator is chosen from its row's first character and inserted as that row's
        // second character.
        int[] rowIndicators = computeRowIndicators(rowsSplit);
        rowsSplit = applyRowIndicators(rowsSplit, rowIndicators);
        
        // The two check characters fill the two places splitRows left free in the last row.
        rowsSplit[rowsSplit.length - 1] = StringUtils
                .concat(new String[] {rowsSplit[rowsSplit.length - 1], prepareCodetext(codetext)});
        
        // Adds one Code 128 checksum per row, computed with a leading 'g' as in the framing below.
        rowsSplit = addRowChecksums(rowsSplit);
        
        TextBuilder sb = new TextBuilder();
        for (int i = 0; i < rowsSplit.length; i++) {
            // Every row is framed by 'g' and 'j'; each character's code is an index into
            // codewords, and any code beyond its length throws.
            rowsSplit[i] = StringUtils.concat('g', rowsSplit[i], 'j');
            for (char ch : StringUtils.toCharArray(rowsSplit[i])) {
                if (ch >= codewords.length) {
                    throw new BarcodeException("CodablockF - unexpected symbol in the codetext.");
                }
                
                sb.append(codewords[ch]);
            }
            
            // Each row pattern ends with "11", and rows are joined by newlines with none after the
            // last; drawBorder counts rows from those newlines.
            sb.append("11");
            if (i != rowsSplit.length - 1) {
                sb.append("\n");
            }
        }
        
        return sb.toString();
    }
    
    @Override
    protected void drawBorder(Renderer renderer) {
        // There is one newline fewer than pattern rows, so 3 pattern rows give 2 newlines and,
        // after adding 2, 4 lines.
        int rows = 0;
        for (char ch : StringUtils.toCharArray(this.getPattern())) {
            if (ch == '\n') {
                rows++;
            }
        }
        // One line above each pattern row and one below the last row.
        rows += 2;

        float y0 = getMeasures().getTop();
        // With code location 0 the lines start lower, shifted by the barcode height minus the span
        // from the first line to the last.
        if (getSettings().getCodeLocation() == 0) {
            y0 += getMeasures().getBarcodeSize().getHeight() - getMeasures().getYDimension() * (rows - 1);
        }

        float[] x0 = { 0 };
        float[] x1 = { 0 };
        // The one-element arrays act as output parameters for the start and end x.
        this.computeStartEnd(x0, x1);
        
        PathElement stroke = renderer.createPath(getSettings().getForeColor().toNativeColor(), getMeasures().getXDimension());
        
        try {
            for (int i = 0; i < rows; i++) {
                float rx0 = x0[0];
                float rx1 = x1[0];
                float y = y0 + i * getMeasures().getYDimension();
                // Only the top and bottom lines run the full width; inner separators are inset by
                // 11 X-dimensions at each end.
                if (i != 0 && i != rows - 1) {
                    rx0 += 11 * getMeasures().getXDimension();
                    rx1 -= 11 * getMeasures().getXDimension();
                }
                
                renderer.drawLine(stroke, new Point2(IntBits.roundValue(Float.valueOf(rx0), 13),
                        IntBits.roundValue(Float.valueOf(y), 13)),
                        new Point2(IntBits.roundValue(Float.valueOf(rx1), 13),
                                IntBits.roundValue(Float.valueOf(y), 13)));
            }
        } finally {
            // The stroke is released even when drawing throws.
            if (stroke != null) {
                stroke.release();
            }
        }
    }
    
    private void computeStartEnd(float[] x0, float[] x1) {
        x0[0] = getMeasures().getLeft();
        
        // Compares left with IntBits.round(left, 13): a difference above 1e-5 shifts the start
        // right by 1, one below 1e-5 shortens the end by 1, and exactly 1e-5 changes neither.
        float double1 = x0[0] - IntBits.round(x0[0], 13);
        float eCmp = 0.00001F;
        if (double1 > eCmp) {
            x0[0] += 1;
        }
        
        x1[0] = x0[0] + getMeasures().getBarcodeSize().getWidth();
        
        if (double1 < eCmp) {
            x1[0] -= 1;
        }
    }
    
    @Override
    public void computeYDimension() {
        // Without an aspect ratio the configured y dimension is used. Otherwise the value is
        // xDimension times the ratio, and a result that truncates below 1 point throws.
        if (_aspectRatio < 0.0000001f) {
            getMeasures()
                    .setYDimension((int) UnitConverter.toPoints(getSettings().getGraphicsUnit(),
                            getSettings().getResolution().getDpiY(), getSettings().getyDimension()));
        } else {
            getMeasures().setYDimension((int) UnitConverter.toPoints(getSettings().getGraphicsUnit(),
                    getSettings().getResolution().getDpiY(), getSettings().getxDimension() * _aspectRatio));
            
            if (getMeasures().getYDimension() < 1) {
                throw new BarcodeException(
                        "AspectRatio of module is incorrected. Increase the value of AspectRatio or xDimension, please.");
            }
        }
        
        // The stored row height is four times the computed value, e.g. 3 becomes 12.
        getMeasures().setYDimension(getMeasures().getYDimension() * 4);
    }
    
    private String[] addRowChecksums(String[] rowsSplit) {
        String[] result = new String[rowsSplit.length];

        for (int i = 0; i < rowsSplit.length; i++) {
            // The checksum is computed over 'g' plus the row, but only the checksum is appended to
            // the stored row; encode adds 'g' later.
            String rowSplit = StringUtils.concat(new Object[] { Character.valueOf('g'), rowsSplit[i] });
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator checksumCalculator = factory.createChecksum(BarcodeTypes2.CODE128, rowSplit);
            if (checksumCalculator != null) {
                String calculatedChecksum = checksumCalculator.calculateChecksum();
                if (calculatedChecksum != null) {
                    // Overwritten for each row, so the stored checksum ends up as the last row's.
                    this.setChecksum(calculatedChecksum);
                    result[i] = StringUtils.concat(new String[] { rowsSplit[i], calculatedChecksum });
                }
            }
        }

        return result;
    }
    
    private String[] applyRowIndicators(String[] rowsSplit, int[] rowIndicators) {
        String[] result = new String[rowsSplit.length];

        for (int i = 0; i < result.length; i++) {
            // Inserts the indicator after the first character, e.g. row "cXY" with indicator 43
            // becomes 'c', then char 43, then "XY".
            result[i] = StringUtils.concat(new Object[] { StringUtils.substring(rowsSplit[i], 0, 1),
                    Character.valueOf((char) rowIndicators[i]), StringUtils.substring(rowsSplit[i], 1) });
        }

        return result;
    }
    
    private int[] computeRowIndicators(String[] rowsSplit) {
        int[] rowIndicators = new int[rowsSplit.length];
        // First row: with start character 'c' the indicator is rows - 2, otherwise (rows + 62) mod
        // 96, so 4 rows give 2 or 66.
        if (rowsSplit[0].charAt(0) == 'c') {
            rowIndicators[0] = rowIndicators.length - 2;
        } else {
            rowIndicators[0] = ((rowIndicators.length + 62) % 96);
        }
        
        for (int i = 1; i < rowIndicators.length; i++) {
            // Later rows: 'c' rows get i + 42, others get i + 10 below row 6 and i + 20 from row 6
            // on, so row 3 gets 45 or 13 and row 7 gets 49 or 27.
            if (rowsSplit[i].charAt(0) == 'c') {
                rowIndicators[i] = (i + 42);
            } else {
                if (i < 6) {
                    rowIndicators[i] = i + 10;
                } else {
                    rowIndicators[i] = i + 20;
                }
            }
        }
        return rowIndicators;
    }
    
    private String prepareCodetext(String codetext) {
        if (TypeHelper.getType(this).equalsType(IntBits.typeOf(CodablockFEncoder.class))) {
            codetext = StringUtils.substring(codetext, 1); // removes the first char of the codetext.
        }

        computeCheckCharacters(codetext, currentMode);
        return computeCheckCharacters(codetext, currentMode);
    }
    
    /**
     * Computes the two check characters of the codetext.
     *
     * @param codetext text to check
     * @param mode encodation mode
     * @return the check characters
     */
    public static String computeCheckCharacters(String codetext, int mode) {
        // Example for "AB": i = 0 gives c1 = 65 and c2 = 0. For i = 1, 'B' is 66, so value is 66,
        // c1 = (65 + 132 mod 86) mod 86 = 25 and c2 = 66.
        int c1 = 0;
        int c2 = 0;
        for (int i = 0; i < codetext.length(); i++) {
            // Replaces character 0xCF by 0x1D before each read; both are single characters, so
            // positions do not shift.
            codetext = StringUtils.replace(codetext, '\u00cf', '\u001d');
            int value = i * codetext.charAt(i);
            c1 = (c1 + (value % 86 + codetext.charAt(i)) % 86) % 86;
            c2 = (c2 + value % 86) % 86;
        }
        
        // In modes 1 and 2 each sum, which lies in 0 to 85, is remapped through an 86-entry table:
        // 0 to 31 become 64 to 95, 32 to 47 become 0 to 15, and 48 to 85 become 26 to 63, so 25
        // becomes 89 and 66 becomes 44. Mode 3 keeps the raw sums.
        if (mode == 1 || mode == 2) {
            ObjectList<Integer> tmp = new ObjectList<Integer>();
            for (int i = 64; i <= 95; i++) {
                tmp.addItem(i);
            }
            for (int i = 0; i <= 15; i++) {
                tmp.addItem(i);
            }
            for (int i = 26; i <= 63; i++) {
                tmp.addItem(i);
            }
            
            c1 = tmp.getItem(c1);
            c2 = tmp.getItem(c2);
        }
        // The result is always exactly two characters.
        return StringUtils.concat(new Object[] { "", Character.valueOf((char) c1), Character.valueOf((char) c2) });
    }
    
    /**
     * Always returns exactly rows entries. Split rows already holding cols + 1 characters are
     * kept; the others, and rows beyond the split, are padded.
     */
    private String[] splitRows(String[] strings, int cols, int rows) {
        ObjectList<String> res = new ObjectList<String>();
        for (int i = 0; i < rows; i++) {
            String cur = "";
            if (i < strings.length && strings[i].length() == cols + 1)
                res.addItem(strings[i]);
            else {
                if (i < strings.length) {
                    cur = strings[i];
                }
                
                // The first row is padded to full width starting from currentMode; since rows is
                // at least 2, it is never the last row.
                if (res.size() == 0)
                    cur = padRow(cur, cols, currentMode);
                else {
                    int delta = 0;
                    // Example: with rows 4 and three entries already added, this is the last row,
                    // so it is padded only to cols - 2.
                    if (res.size() == rows - 1) // if the last row:
                    {
                        delta = 2; // reduces the count of columns in 2, to allow a place for codetext check characters.
                    }

                    // Rows with no text are padded starting in mode 1.
                    if ("".equals(cur)) {
                        cur = padRow(cur, cols - delta, 1);
                    } else {
                        // padRow updates currentMode, so each padded row continues from the mode
                        // the previous padding ended in.
                        cur = padRow(cur, cols - delta, currentMode);
                    }

                }
                res.addItem(cur);
            }
        }
        return res.toArray(new String[0]);
    }
    
    private String[] splitCodetext(String codetext, int cols) {
        String cur = codetext;
        ObjectList<String> codetextSplit = new ObjectList<String>();
        // Each row starts with the start character from detectMode and is filled by the mode
        // helpers until it reaches cols + 1 characters or the text runs out. The helpers get
        // one-element arrays so they can update text, row and mode.
        do {
            Pair<Integer, Character> modePair = detectMode(cur); 
            String row = StringUtils.concat(StringUtils.EMPTY, modePair.getSecond());
            int curMode = (Integer) modePair.getFirst();
            
            while (cur.length() > 0 && row.length() < cols + 1) {
                if (curMode == 3) {
                    String[] curRef = new String[] {cur};
                    String[] rowRef = new String[] {row};
                    int[] curModeRef = new int[] {curMode};
                    encodeMode3(curRef, rowRef, curModeRef);
                    cur = curRef[0];
                    row = rowRef[0];
                    curMode = curModeRef[0];
                } else if (curMode == 1 || curMode == 2) {
                    
                    String[] curRef = new String[] {cur};
                    String[] rowRef = new String[] {row};
                    int[] curModeRef = new int[] {curMode};
                    encodeMode1Or2(curRef, rowRef, curModeRef);
                    cur = curRef[0];
                    row = rowRef[0];
                    curMode = curModeRef[0];
                    
                    // encodeMode1Or2 may change the mode, and the mode it leaves decides which
                    // single-mode helper runs next.
                    if (curMode == 2) {
                        String[] curRef2 = new String[] {cur};
                        String[] rowRef2 = new String[] {row};
                        int[] curModeRef2 = new int[] {curMode};
                        encodeMode2(curRef2, rowRef2, curModeRef2);
                        cur = curRef2[0];
                        row = rowRef2[0];
                        curMode = curModeRef2[0];
                    } else if (curMode == 1) {
                        String[] curRef2 = new String[] {cur};
                        String[] rowRef2 = new String[] {row};
                        int[] curModeRef2 = new int[] {curMode};
                        encodeMode1(curRef2, rowRef2, curModeRef2);
                        cur = curRef2[0];
                        row = rowRef2[0];
                        curMode = curModeRef2[0];
                    }
                }
            }
            codetextSplit.addItem(row);
            // After the loop, currentMode holds the mode of the last row built, which splitRows
            // and prepareCodetext read later.
            currentMode = curMode;
        } while (cur.length() != 0);
        return codetextSplit.toArray(new String[0]);
    }
    
    private String padRow(String row, int cols, int mode) {
        // Appends fill characters until the row holds cols + 1, switching by mode: mode 1 adds 'd'
        // and moves to 2, mode 2 adds 'c' and moves to 3, mode 3 adds 'd' and moves to 2. Example:
        // "b" with cols 3 in mode 1 gives "bdcd" and leaves currentMode at 2.
        while (row.length() != cols + 1) {
            switch (mode) {
                case 1:
                    row = StringUtils.appendChar(row, 'd');
                    mode = 2;
                    break;
                case 2:
                    row = StringUtils.appendChar(row, 'c');
                    mode = 3;
                    break;
                case 3:
                    row = StringUtils.appendChar(row, 'd');
                    mode = 2;
                    break;
                default:
                    break;
            }
        }
        currentMode = mode;
        return row;
    }
    
    private Pair<Integer,Character> detectMode(String strString) {
        
        // Two leading digits 0 to 9 select mode 3 with start 'c', e.g. "12ab"; "1a" does not
        // qualify.
        if (strString.length() >= 2 && strString.charAt(0) >= '0' && strString.charAt(0) <= '9'
                && strString.charAt(1) >= '0' && strString.charAt(1) <= '9') {
            return new Pair<Integer,Character>(3, 'c');
        } else {
            // A first character in 128 to 160 or 0 to 31 selects mode 1 with 'b'; any other
            // character selects mode 2 with 'd'.
            if (strString.charAt(0) >= 128 && strString.charAt(0) <= 160) {
                return new Pair<Integer,Character>(1, 'b');
            } else {
                if (strString.charAt(0) >= 0 && strString.charAt(0) <= 31) {
                    return new Pair<Integer,Character>(1, 'b');
                } else {
                    return new Pair<Integer,Character>(2, 'd');
                }
            }
        }
    }
}
