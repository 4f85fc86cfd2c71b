/*
 * Produces a UPC-E symbol from seven digits: a number-system digit followed by six data digits.
 * encode normalizes the input to that length and expands it to the eleven-digit form only to
 * compute the check digit. It then uses that digit, together with the number system, to choose
 * through the parity tables whether each data digit takes a left or an even pattern. The check
 * digit is stored with setChecksum rather than appended as its own pattern; drawCode prints it
 * beside the bars along with the start and data digits read back from the encoded text.
 * computeExtraLayout reserves room for those printed digits in the shared layout.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.RectangleF;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.SizeF;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.core.runtime.tables.EncodingTables;

class UpcE extends BarcodeGenerator {

    /**
     * Indexed by check digit for number system 0. Character k chooses the pattern family for data
     * digit k+1: O means EncodingTables.leftPatterns and E means EncodingTables.evenPatterns.
     */
    String[] parityTableA =
            {
                    "EEEOOO",    // 0
                    "EEOEOO",    // 1
                    "EEOOEO",    // 2
                    "EEOOOE",    // 3
                    "EOEEOO",    // 4
                    "EOOEEO",    // 5
                    "EOOOEE",    // 6
                    "EOEOEO",    // 7
                    "EOEOOE",    // 8
                    "EOOEOE",    // 9
            };

    /**
     * Used for number system 1. Each row is the matching row of parityTableA with O and E swapped;
     * for example, row 0 is EEEOOO there and OOOEEE here.
     */
    String[] parityTableB =
            {
                    "OOOEEE",    // 0
                    "OOEOEE",    // 1
                    "OOEEOE",    // 2
                    "OOEEEO",    // 3
                    "OEOOEE",    // 4
                    "OEEOOE",    // 5
                    "OEEEOO",    // 6
                    "OEOEOE",    // 7
                    "OEOEEO",    // 8
                    "OEEOEO",    // 9
            };
    /**
     * Count of data digits; adding the number-system digit gives seven.
     */
    int codeLength = 6;

    public UpcE(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    protected String formatCodeText(String codeText) {
        // Picks the filter limit from the raw input. The default is seven; it drops to six when
        // the input is exactly six characters, or longer than six and not starting with 0 or 1. So
        // '0123456' keeps 7, while '123456' and '5123456' get 6. Empty input never reaches the
        // character index because the length test fails first.
        int length = this.codeLength + 1;
        if (codeText.length() > codeLength && codeText.toCharArray()[0] != '0' && codeText.toCharArray()[0] != '1') {
            length = this.codeLength;
        }
        if (codeText.toCharArray().length == codeLength) {
            length = this.codeLength;
        }
        String formattedCodeText = EncodingTables.filterChars(codeText, EncodingTables.digitChars, length);
        if (!StringUtils.equals(formattedCodeText, codeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getInvalidCodeTextMessage());
        }
        return formattedCodeText;
    }

    @Override
    public String encode(String text) {
        String encodedText = "";
        String startDigit = "";

        String codeText = this.formatCodeText(text);

        // After these steps codeText always has seven characters. Text longer than seven is cut to
        // six and then prefixed with a zero. Text of six or fewer is padded with trailing zeros to
        // six and then prefixed. Example: '12345' becomes '123450' and then '0123450'.
        if (codeText.toCharArray().length > this.codeLength + 1)
        {
            codeText = codeText.substring(0, this.codeLength);
        } else {
            while (codeText.toCharArray().length < this.codeLength) {
                codeText += '0';
            }
        }

        if (codeText.toCharArray().length == this.codeLength)
        {
            codeText = '0' + codeText;
        }

        this.setEncodedText(codeText);

        // Only a leading '1' selects number system 1 and parityTableB; any other first digit uses
        // parityTableA.
        int systemDigit = 0;
        if (codeText.toCharArray()[0] == '1') {
            systemDigit = 1;
        }
        // expandDigits keys on the last of the seven digits. For example, '0123452' ends in 2 and
        // expands to '01220000345'; the result feeds only the checksum calculator.
        String expandedText = this.expandDigits(codeText);
        char expandedTextChecksum = '\0';

        // Value 2 with a symbology for which isNoChecksumSymbology is true is an error.
        if (this.getEnableChecksum() == 2 && ChecksumFactory.isNoChecksumSymbology(this.getSettings().getSymbology())) {
            throw new BarcodeException(String.format("Unable to use %s symbology without checksum.", this.getSettings().getSymbology()));
        }

        if (this.getEnableChecksum() == 0 || this.getEnableChecksum() == 1) {
            ChecksumCalculator upceChecksum = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), expandedText);
            if (upceChecksum != null) {
                String upce = upceChecksum.calculateChecksum();
                if (upce != null) {
                    this.setChecksum(upce);
                    expandedTextChecksum = upce.toCharArray()[0];
                }
            }

            // Unlike UPC-A, a missing check digit stops encoding here, because the parity row
            // depends on it.
            if (expandedTextChecksum == '\0') {
                throw new BarcodeException("Unable to calculate checksum for UPC-E.");
            }
        }

        // Subtracting 48, the code of '0', gives the row index from 0 to 9 into the parity tables.
        int checkDigit = expandedTextChecksum - 48;

        String patternTable = "";
        if (systemDigit == 0) {
            patternTable = this.parityTableA[checkDigit];
        } else {
            patternTable = this.parityTableB[checkDigit];
        }

        encodedText = startDigit + EncodingTables.guardPattern;

        // Positions 1 to 6 are the data digits; the number system at position 0 is carried only by
        // the parity choice. Example: number system 0 and check digit 5 give EOOEEO, so data
        // digits 1, 4 and 5 take even patterns and the rest take left patterns.
        for (int i = 1; i < 7; i++) {
            if (patternTable.toCharArray()[i - 1] == 'O') {
                encodedText += EncodingTables.leftPatterns[codeText.toCharArray()[i] - '0'];
            } else if (patternTable.toCharArray()[i - 1] == 'E') {
                encodedText += EncodingTables.evenPatterns[codeText.toCharArray()[i] - '0'];
            }
        }

        // A literal '1' is appended after the center pattern, and no right half or second guard
        // follows.
        encodedText += EncodingTables.centerPattern + '1';

        return encodedText;
    }

    @Override
    protected float drawCode(
            Renderer renderer,
            RectangleF bounds,
            int top,
            Brush textBrush,
            Brush brush) {
        // The start digit and the six data digits come back from the encoded text, while the check
        // digit comes from getChecksum and is drawn after the bars.
        String startDigit = String.valueOf(getEncodedTextWithChecksum().toCharArray()[0]);
        String checksumDigit = this.getChecksum();
        String data = getEncodedTextWithChecksum().substring(1, 7);

        // Six digits measure the data group, which is centred over the 42-module span that starts
        // at 3 modules.
        SizeF sizeAll = this.measureString("000000", 10 * 1000, this.getSettings().getFont());
        float topAddon = sizeAll.getHeight();

        if (this.getSettings().getCodeLocation() == 2)
            return topAddon;

        // Location 0 puts text at the top of bounds; otherwise it starts one text height above
        // top, plus 2.
        float delta = (this.getSettings().getCodeLocation() == 0) ? bounds.getY() : top - sizeAll.getHeight() + 2f;

        // x = -(w + 5) / 6 - 2 places the start digit left of the bars, so w = 60 gives about
        // -12.83.
        renderer.drawString(startDigit, this.getSettings().getFont(), textBrush, (-sizeAll.getWidth() - 5f) / 6f - 2f, delta);

        BarcodeLayout layout = this.getMeasures();
        float middleOffset = 0f;

        // Example: a module size of 2 gives an 84-unit span; text 60 wide is shifted by (84 - 60)
        // / 2 = 12, so the data starts at x = 18.
        if (layout.getModuleSize() * 42 > sizeAll.getWidth()) {
            middleOffset = (layout.getModuleSize() * 42 - sizeAll.getWidth()) / 2f;
        }

        int viewGoodLook = renderer.getImageQuality() == 1 ? 1 : 0;

        // BEGIN fills a strip of text height minus 2 across the 42 data modules, and END fills the
        // lower half of the text height across all 51 modules; at image quality 1 both grow by one
        // unit.
        renderer.fillRect(brush, new RectangleF(layout.getModuleSize() * 3, top - sizeAll.getHeight() + 2f, layout.getModuleSize() * 42 + viewGoodLook, sizeAll.getHeight() - 2f)); // BEGIN
        renderer.fillRect(brush, new RectangleF(0f - viewGoodLook, top - sizeAll.getHeight() / 2f, layout.getModuleSize() * 51 + viewGoodLook * 2, sizeAll.getHeight() / 2f + viewGoodLook)); // END

        float xPos1 = layout.getModuleSize() * 3f + middleOffset;
        float xPos2 = layout.getModuleSize() * 51f + 2f;

        renderer.drawString(data, this.getSettings().getFont(), textBrush, xPos1, delta);
        renderer.drawString(checksumDigit, this.getSettings().getFont(), textBrush, xPos2, delta);

        return topAddon;
    }

    @Override
    protected void computeExtraLayout() {
        if (this.getSettings().getCodeLocation() != 2) {
            // minimum width
            float mwa = (this.measureString("000000", 10 * 1000, this.getSettings().getFont()).getWidth() + 5f) / 6f + 2f;
            // mwa equals the distance by which drawCode puts the start digit left of zero, so the
            // minimum width covers it; w = 60 gives 65 / 6 + 2, about 12.83.
            if (this.getMeasures().getMinWidth() < mwa) {
                this.getMeasures().setMinWidth(mwa);
            }
            // minimum top addon
            SizeF ha = this.measureString("0", 10 * 1000, this.getSettings().getFont());
            // The minimum height is raised to at least the measured width of one '0' and, like the
            // minimum width, is never lowered.
            if (this.getMeasures().getMinHeight() < ha.getWidth()) {
                this.getMeasures().setMinHeight(ha.getWidth());
            }
        }
    }

    // Expands a 7-digit UPC-E code into the full UPC-A data used for the checksum.
    private String expandDigits(String text) {
        String outputText = "";

        // Returns an empty string unless the text has seven characters and starts with 0 or 1;
        // every non-empty result has eleven digits.
        if (text.charAt(0) == '0' || text.charAt(0) == '1') {
            if (text.length() == 7) {
                // The last digit picks the rule. For 0 to 2 it moves to fourth place before four
                // zeros and digits 3 to 5. For 4, digits 0 to 4 come first, then five zeros and
                // digit 5, so '0123454' gives '01234000005'. For 5 to 9, digits 0 to 5 come first,
                // then four zeros and the last digit, so '0123457' gives '01234500007'.
                switch (text.charAt(6)) {
                    case '0':
                    case '1':
                    case '2':
                        outputText += text.charAt(0);
                        outputText += text.charAt(1);
                        outputText += text.charAt(2);
                        outputText += text.charAt(6);
                        outputText += "0000";
                        outputText += text.charAt(3);
                        outputText += text.charAt(4);
                        outputText = StringUtils.concat(outputText, text.charAt(5));
                        break;

                    // With a last digit of 3, the result is digits 0 to 3, five zeros and digits 4
                    // to 5, so '0123453' gives '01230000045'. When the fourth digit is 0, 1 or 2
                    // instead, an empty string reaches the checksum factory.
                    case '3':
                        if (text.charAt(3) == '0' || text.charAt(3) == '1' || text.charAt(3) == '2') {
                            outputText = "";
                        } else {
                            outputText += text.charAt(0);
                            outputText += text.charAt(1);
                            outputText += text.charAt(2);
                            outputText += text.charAt(3);
                            outputText += "00000";
                            outputText += text.charAt(4);
                            outputText = StringUtils.concat(outputText, text.charAt(5));
                        }
                        break;

                    case '4':
                        outputText += text.charAt(0);
                        outputText += text.charAt(1);
                        outputText += text.charAt(2);
                        outputText += text.charAt(3);
                        outputText += text.charAt(4);
                        outputText += "00000";
                        outputText = StringUtils.concat(outputText, text.charAt(5));
                        break;

                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        outputText += text.charAt(0);
                        outputText += text.charAt(1);
                        outputText += text.charAt(2);
                        outputText += text.charAt(3);
                        outputText += text.charAt(4);
                        outputText += text.charAt(5);
                        outputText += "0000";
                        outputText = StringUtils.concat(outputText, text.charAt(6));
                        break;

                    default:
                        break;
                }
            }
        }

        return outputText;
    }

    @Override
    public void computeYDimension() {
        super.computeYDimension();
        this.computeCodeLocationOffset();
    }
}
