/*
 * Turns code text into a PDF417 symbol drawn as rows of 1s and 0s, one row per line.
 * buildCodewords encodes the text, adds control codewords and picks a row and column layout. It
 * then pads the data with 900 and writes data plus reverse-order error correction into the
 * inherited codewords array. It sets rowCount, columnCount and eccCount, so encode must call it
 * before drawing. Each row gets a left indicator pattern, the codewords as 17-character binary
 * through the row's cluster table, a centre pattern for 3 or 4 columns, a right indicator pattern
 * and a closing '1'.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.pdf417.Pdf417Base;
import com.belvovio.signature.internal.barcode.internal.pdf417.Pdf417DataEncoder;
import com.belvovio.signature.internal.barcode.internal.pdf417data.EccCoefficients;
import com.belvovio.signature.internal.barcode.internal.pdf417data.Pdf417Tables;
import com.belvovio.signature.internal.barcode.internal.pdf417data.RowAddressPattern;
import com.belvovio.signature.internal.barcode.internal.pdf417data.RowIndicatorValues;
import com.belvovio.signature.internal.barcode.internal.pdf417data.SymbolLayout;
import com.belvovio.signature.internal.barcode.internal.primitives.IntList;
import com.belvovio.signature.internal.arrays.StringUtils;

class Pdf417Barcode extends Pdf417Base {
    /**
     * Number of error correction codewords for the chosen layout; selectLayout sets it, and the
     * padding loop and computeErrorCorrection read it.
     */
    private int eccCount;

    public Pdf417Barcode(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    public String encode(String codeText) {
        // text, textLength, codewords, rowCount, columnCount and encodedData are not declared
        // here, so encode overwrites state held outside this class.
        text = this.prepareCodeText(codeText);
        textLength = text.length();
        this.buildCodewords();
        // The indicator values depend on the column and row counts, so this must follow
        // buildCodewords.
        RowIndicatorValues clusterNumbers = RowIndicatorValues.create(columnCount, rowCount);
        int[] lCodewordCluster1 = clusterNumbers.getLeft();
        int[] rCodewordCluster3 = clusterNumbers.getRight();
        int[] mCodewordCluster5 = clusterNumbers.getCenter();
        int codewordNumber = 0;
        encodedData = "";

        for (int i = 0; i < rowCount; ++i) {
            // The left value modulo 52 indexes the outer pattern table, and that pattern's number
            // picks the row's cluster: number 4 gives cluster (4-1)%3 = 0.
            RowAddressPattern c = Pdf417Tables.getOuterPatterns().getItem(lCodewordCluster1[i] % 52);
            String lRows = runsToBits(c.getRuns());
            encodedData = StringUtils.concat(new String[]{encodedData, lRows});
            int clusterNumber = (c.getNumber() - 1) % 3;
            int[] nextCodewordCluster = clusterTable[clusterNumber];
            int k;
            // With one or two columns the codewords follow the left pattern directly, with no
            // centre pattern.
            if (columnCount == 1 || columnCount == 2) {
                for (k = 0; k < columnCount; ++k) {
                    // codewordNumber carries across rows, so codewords are read left to right, top
                    // to bottom.
                    String cwRow = toBinary(nextCodewordCluster[codewords[codewordNumber++]], 17);
                    encodedData = StringUtils.concat(new String[]{encodedData, cwRow});
                }
            }

            String mRows;
            // With three or four columns, columnCount-2 codewords come before the centre pattern
            // and two after it. For 3 columns that is one codeword, the centre pattern, then two
            // codewords.
            if (columnCount == 3 || columnCount == 4) {
                mRows = runsToBits(Pdf417Tables.getCenterPatterns().getItem(mCodewordCluster5[i] % 52).getRuns());

                for (k = 0; k < columnCount - 2; ++k) {
                    encodedData = encodedData + toBinary(nextCodewordCluster[codewords[codewordNumber++]], 17);
                }

                encodedData = encodedData + mRows;

                for (k = columnCount - 2; k < columnCount; ++k) {
                    encodedData = encodedData + toBinary(nextCodewordCluster[codewords[codewordNumber++]], 17);
                }
            }

            mRows = runsToBits(Pdf417Tables.getOuterPatterns().getItem(rCodewordCluster3[i] % 52).getRuns());
            encodedData = encodedData + mRows;
            // Each row ends with a single '1' and a newline that separates it from the next row.
            encodedData = encodedData + '1' + '\n';
        }

        return encodedData;
    }

    @Override
    public void resize() {
        // Row height is always twice the X dimension, whatever the content.
        this.getMeasures().setRowHeight(2 * this.getMeasures().getXDimension());
    }

    // Expands alternating bar/space run lengths into a string of 1s and 0s.
    private static String runsToBits(int[] runs) {
        // Runs {2,1,3} give "110111"; an empty array gives an empty string.
        String barLine = "";

        int j;
        for (int i = 0; i < runs.length; ++i) {
            if (i % 2 == 0) {
                for (j = 0; j < runs[i]; ++j) {
                    barLine = barLine + "1";
                }
            } else {
                for (j = 0; j < runs[i]; ++j) {
                    barLine = barLine + "0";
                }
            }
        }

        return barLine;
    }

    private void buildCodewords() {
        compactionMode = this.getSettings().getPdf417CompactionMode();
        // A compaction mode of 0 from the settings is treated as mode 1.
        if (compactionMode == 0) {
            compactionMode = 1;
        }

        Pdf417DataEncoder encoder = new Pdf417DataEncoder(text, compactionMode);
        IntList codes = encoder.encode();
        // The encoder may switch mode, so the mode it reports is the one the control codewords are
        // built from.
        compactionMode = encoder.getCompactionMode();
        this.appendControlCodewords(compactionMode, getEncodeMode(), codes);
        // selectLayout sets rowCount, columnCount and eccCount, which the padding and error
        // correction below depend on.
        this.selectLayout(codes.size());

        int errorCorrection;
        // Free slots are filled with 900 pad codewords. The count uses the data size after
        // control codewords were appended.
        for (errorCorrection = codes.size(); errorCorrection < rowCount * columnCount - eccCount; ++errorCorrection) {
            codes.add(900);
        }

        // Error correction covers the padded data, so the padding must come first.
        int[] errorCorrection1 = this.computeErrorCorrection(codes);

        int i;
        for (i = 0; i < codes.size(); ++i) {
            codewords[i] = codes.get(i);
        }

        // Error correction codewords start right after the last data codeword.
        i = codes.size();

        // Error correction codewords follow the data in reverse order.
        for (int j = 0; j < errorCorrection1.length; ++j) {
            codewords[i + j] = errorCorrection1[errorCorrection1.length - 1 - j];
        }

    }

    // Polynomial division modulo 929 yielding the error correction codewords.
    private int[] computeErrorCorrection(IntList codewords) {
        // ecc acts as a shift register of remainders; its top entry is fed back with each data
        // codeword.
        int[] ecc = new int[eccCount];

        for (int i = 0; i < codewords.size(); ++i) {
            int t1 = (codewords.get(i) + ecc[eccCount - 1]) % 929;

            for (int j = eccCount - 1; j > 0; --j) {
                // Each product is reduced modulo 929 and subtracted from 929, so the running
                // values never go negative.
                int t2 = 929 - t1 * this.getEccCoefficients(eccCount)[j] % 929;
                ecc[j] = (ecc[j - 1] + t2) % 929;
            }

            ecc[0] = (929 - t1 * this.getEccCoefficients(eccCount)[0] % 929) % 929;
        }

        // Nonzero remainders are negated modulo 929; zero stays zero.
        for (int i = 0; i < ecc.length; ++i) {
            if (ecc[i] != 0) {
                ecc[i] = 929 - ecc[i];
            }
        }

        return ecc;
    }

    private int[] getEccCoefficients(int eccCount) {
        int i;
        // Returns the coefficient set whose ECC count matches; with no match, encoding fails with
        // a BarcodeException.
        for (i = 0; i < EccCoefficients.getAll().size(); ++i) {
            if (((EccCoefficients) EccCoefficients.getAll().getItem(i)).getEccCount() == eccCount) {
                return ((EccCoefficients) EccCoefficients.getAll().getItem(i)).getCoefficients();
            }
        }

        throw new BarcodeException("Incorrect Ecc count");
    }

    // Picks the first layout whose capacity fits the given number of codewords.
    private void selectLayout(int size) {
        int i;
        // Layouts are scanned in table order, and capacities in array order within each layout.
        // Row count and ECC count come from the same index j as the matching capacity. A size one
        // above a capacity still matches, so capacity 10 accepts 11.
        for (i = 0; i < Pdf417Tables.getLayouts().size(); ++i) {
            for (int j = 0; j < ((SymbolLayout) Pdf417Tables.getLayouts().getItem(i)).getCapacities().length; ++j) {
                if (size <= ((SymbolLayout) Pdf417Tables.getLayouts().getItem(i)).getCapacities()[j] + 1) {
                    rowCount = ((SymbolLayout) Pdf417Tables.getLayouts().getItem(i)).getRows()[j];
                    columnCount = ((SymbolLayout) Pdf417Tables.getLayouts().getItem(i)).getColumns();
                    this.eccCount = ((SymbolLayout) Pdf417Tables.getLayouts().getItem(i)).getEccCounts()[j];
                    return;
                }
            }
        }

        throw new BarcodeException("Very large data");
    }
}
