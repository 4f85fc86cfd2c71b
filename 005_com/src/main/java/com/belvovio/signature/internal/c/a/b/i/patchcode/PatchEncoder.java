package com.belvovio.signature.internal.c.a.b.i.patchcode;

import com.belvovio.signature.internal.barcode.BarCodeBuilder;
import com.belvovio.signature.internal.barcode.BarcodeException;
import com.belvovio.signature.internal.barcode.BarcodeGenerator;
import com.belvovio.signature.internal.engine.modules.barcode.common.util.StringAppender;
import com.belvovio.signature.internal.engine.modules.barcode.core.math.IntBits;
import com.belvovio.signature.internal.engine.modules.barcode.core.strings.StringUtils;

/**
 * This class provides the algorithm for encoding the PatchCode barcode format.
 * Patch code encoding class.
 */
public class PatchEncoder extends BarcodeGenerator {

    /**
     * Create an instance.
     *
     * @param builder The barcode builder.
     */
    public PatchEncoder(final BarCodeBuilder builder) {
        super(builder);
    }


    /**
     * Generates and returns sequence of cells for particular text to be encoded.
     *
     * @param text Specified text to encode.
     * @return Returns a string of '1' and '0' cells.
     */
    @Override
    public String Encode(final String text) {
        String code = "";
        // Each bar is a run of areaHeight identical cells, so the width in X units sets the run
        // length, and it is never below 13. For example, total width 260 with X 10 gives 26 cells,
        // and width 100 with X 10 gives 13.
        int areaHeight = IntBits.max(getMeasures().getTotalWidth() / getMeasures().getX(), 13);
        final String zebra = StringUtils.repeat('0', areaHeight);
        final String block = StringUtils.repeat('1', areaHeight);
        // Any text that is not one of the six patch names throws here, before anything is
        // appended.
        final int[] patternLengths = getPatternLengths(text);
        // The appender writes its result back into the holder
        final String[] codeHolder = {code};
        // Runs alternate block ('1') and zebra ('0'), starting and ending with a block. Every
        // pattern has exactly seven lengths summing to 20, so the result is always 20 * areaHeight
        // cells long.
        StringAppender.appendRepeated(codeHolder, block, patternLengths[0]);
        StringAppender.appendRepeated(codeHolder, zebra, patternLengths[1]);
        StringAppender.appendRepeated(codeHolder, block, patternLengths[2]);
        StringAppender.appendRepeated(codeHolder, zebra, patternLengths[3]);
        StringAppender.appendRepeated(codeHolder, block, patternLengths[4]);
        StringAppender.appendRepeated(codeHolder, zebra, patternLengths[5]);
        StringAppender.appendRepeated(codeHolder, block, patternLengths[6]);
        code = codeHolder[0];
        setEncodedText(text);
        return code;
    }

    /**
     * Returns the lengths of the seven alternating '1' and '0' parts
     * of the given patch type.
     *
     * @param patch Patch type.
     * @return Array of ints representing patch codes
     */
    private int[] getPatternLengths(final String patch) {
        // Null, empty or any name not matched exactly, including case, falls through to the
        // exception.
        if (!StringUtils.isNullOrEmpty(patch)) {
            if (StringUtils.areEqual(patch, "Patch I")) {
                return new int[]{5, 2, 5, 2, 2, 2, 2};
            } else if (StringUtils.areEqual(patch, "Patch II")) {
                return new int[]{5, 2, 2, 2, 2, 2, 5};
            } else if (StringUtils.areEqual(patch, "Patch III")) {
                return new int[]{5, 2, 2, 2, 5, 2, 2};
            } else if (StringUtils.areEqual(patch, "Patch IV")) {
                return new int[]{2, 2, 5, 2, 5, 2, 2};
            } else if (StringUtils.areEqual(patch, "Patch T")) {
                return new int[]{2, 2, 5, 2, 2, 2, 5};
            } else if (StringUtils.areEqual(patch, "Patch VI")) {
                return new int[]{2, 2, 2, 2, 5, 2, 5};
            }
        }
        throw new BarcodeException("Patch code format exception.\nTry use Patch I, II, II, III, IV, T, VI in the inputed code TEXT.");
    }

    /**
     * Computes barcode Y dimension.
     */
    @Override
    public void computeYDimension() {
        // Modules are square, so Y always equals X.
        getMeasures().setY(getMeasures().getX());
    }
}
