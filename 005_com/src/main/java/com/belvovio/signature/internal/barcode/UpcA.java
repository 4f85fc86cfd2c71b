/*
 * Produces a UPC-A symbol by reducing the input to at most eleven digits, padding it with zeros to
 * exactly eleven, and turning it into a string of bar patterns from EncodingTables. encode records
 * the digits and any check digit through setEncodedText and setChecksum. drawCode later reads them
 * back through getEncodedTextWithChecksum and getChecksum to print the human-readable digits, so
 * encode must run before drawing. computeExtraLayout raises the shared BarcodeLayout minimums so
 * the printed digits fit, and computeYDimension adds the code-location offset after the base
 * height.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.FontInfo;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.Rect;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.RectangleF;
import com.belvovio.signature.internal.engine.barcode.core.runtime.drawing.SizeF;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.engine.barcode.core.runtime.tables.EncodingTables;
import com.belvovio.signature.internal.engine.barcode.core.runtime.util.IntBits;

public class UpcA extends BarcodeGenerator {
    public UpcA(BarCodeBuilder builder) {
        super(builder);
    }

    @Override
    protected String formatCodeText(String codeText) {
        // Filters against the digit table with an eleven-character limit. When the filtered text
        // differs from the input and the settings ask for it, the mismatch becomes an error
        // instead of being silently corrected.
        String formattedCodeText = EncodingTables.filterChars(codeText, EncodingTables.digitChars, 11);
        if (!StringUtils.equals(formattedCodeText, codeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect())
            throw new BarcodeException(getInvalidCodeTextMessage());
        return formattedCodeText;
    }

    @Override
    public String encode(String text) {
        String firstDigit = "";
        String encodedText = "";
        String codeText = this.formatCodeText(text);

        // Guarantees exactly eleven digits: longer text is cut and shorter text gets trailing
        // zeros, so '12345' becomes '12345000000'.
        if (codeText.length() > 11)
        {
            codeText = StringUtils.substring(codeText, 0, 11);
        } else {
            while (codeText.length() < 11)
            {
                codeText = StringUtils.concat(new Object[]{codeText, IntBits.charToString('0')});
            }
        }

        this.setEncodedText(codeText);

        encodedText = StringUtils.concat(firstDigit, EncodingTables.guardPattern);

        for (int i = 0; i < 6; i++) {
            // Subtracting '0' turns each digit character into a table index from 0 to 9; this
            // relies on codeText holding only digits.
            encodedText = StringUtils.concat(encodedText, EncodingTables.leftPatterns[codeText.charAt(i) - '0']);
        }

        encodedText = StringUtils.concat(encodedText, EncodingTables.centerPattern);

        for (int j = 6; j < 11; j++)
        {
            encodedText = StringUtils.concat(encodedText, EncodingTables.rightPatterns[codeText.charAt(j) - '0']);
        }

        // An enable-checksum value of 2 stops encoding with an error when isNoChecksumSymbology is
        // true for the symbology; with any other symbology, value 2 simply skips the checksum step
        // below.
        if (this.getEnableChecksum() == 2 && ChecksumFactory.isNoChecksumSymbology(this.getSettings().getSymbology())) {
            throw new BarcodeException(StringUtils.format("Unable to use {0} symbology without checksum.", this.getSettings().getSymbology()));
        }

        // For values 0 and 1 the factory's calculator works over the eleven data digits. The first
        // character of its result, minus 48 (the code of '0'), picks a right-hand pattern. A null
        // calculator or result leaves the symbol without a check pattern.
        if (this.getEnableChecksum() == 0 || this.getEnableChecksum() == 1) {
            ChecksumCalculator upcaChecksum = new ChecksumFactory().createChecksum(this.getSettings().getSymbology(), codeText);
            if (upcaChecksum != null) {
                String upca = upcaChecksum.calculateChecksum();
                if (upca != null) {
                    this.setChecksum(upca);
                    encodedText = StringUtils.concat(encodedText, EncodingTables.rightPatterns[upca.charAt(0) - 48]);
                }
            }
        }

        encodedText = StringUtils.concat(encodedText, EncodingTables.guardPattern);

        return encodedText;
    }

    @Override
    protected float drawCode(
            Renderer renderer,
            RectangleF bounds,
            int top,
            Brush textBrush,
            Brush blackBrush) {

        float middleOffset = 0f;
        String firstDigit = StringUtils.substring(getEncodedTextWithChecksum(), 0, 1);
        String leftHalf = StringUtils.substring(getEncodedTextWithChecksum(), 1, 5);
        String rightHalf = StringUtils.substring(getEncodedTextWithChecksum(), 6, 5);
        String checksum = getChecksum();
        FontInfo font = getSettings().getFont();
        // Five digits measure the width of one printed group, which is then centred over its span;
        // a single digit gives the leftward offset for the leading digit.
        SizeF sizeAll = this.measureString("00000", 10 * 1000, font).copy();
        SizeF sizeGuard = this.measureString("0", 1000, font).copy();
        float topAddon = sizeAll.getHeight();

        // Code location 2 skips all drawing but still returns the text height.
        if (this.getSettings().getCodeLocation() == 2)
            return topAddon;

        BarcodeLayout layout = this.getMeasures();
        // Location 0 draws text at the top of bounds; any other value subtracts one text height
        // from bounds.getY().
        float delta = (this.getSettings().getCodeLocation() == 0) ? bounds.getY() : bounds.getY() - sizeAll.getHeight();

        // Centres each five-digit group in its 35-module span when the span is wider than the
        // text. Example: a module size of 2 and a text width of 50 give (70 - 50) / 2 = 10, so the
        // left group starts at x = 30.
        if (layout.getModuleSize() * 35 > sizeAll.getWidth()) {
            middleOffset = (layout.getModuleSize() * 35 - sizeAll.getWidth()) / 2f;
        }
        renderer.drawString(firstDigit, font, textBrush, -sizeGuard.getWidth(), delta);

        // At image quality 1, the filled rectangles below are widened or shifted by one unit at
        // their edges.
        int viewGoodLook = renderer.getImageQuality() == 1 ? 1 : 0;

        int heightAddon = IntBits.roundToInt(sizeAll.getHeight() + 0.5f, 13);
        // The three fills with blackBrush cover a text-height strip over each 35-module group and
        // a half-text-height band across all 95 modules, each ending at top. The digits are drawn
        // afterwards, so they land over the fills.
        renderer.fillRect(blackBrush, new Rect(layout.getModuleSize() * 10, top - heightAddon, layout.getModuleSize() * 35 + viewGoodLook, heightAddon)); // BEGIN
        renderer.fillRect(blackBrush, new Rect(layout.getModuleSize() * 50 - viewGoodLook, top - heightAddon, layout.getModuleSize() * 35, heightAddon)); // MIDDLE
        renderer.fillRect(blackBrush, new Rect(0 - viewGoodLook, IntBits.roundToInt(top - sizeAll.getHeight() / 2f + 0.5f, 13), layout.getModuleSize() * 95 + viewGoodLook * 2, IntBits.roundToInt(sizeAll.getHeight() / 2f + 0.5f, 13) + viewGoodLook)); // END

        // Text positions are in module units: the left group starts at 10, the right group at 50,
        // and the check digit just past 95, while the first digit sits one digit width left of
        // zero.
        float xBegin = layout.getModuleSize() * 10 + middleOffset;
        float xMiddle = layout.getModuleSize() * 50 + middleOffset;
        float xEnd = layout.getModuleSize() * 95 + 2f;

        renderer.drawString(leftHalf, font, textBrush, xBegin, delta);
        renderer.drawString(rightHalf, font, textBrush, xMiddle, delta);
        renderer.drawString(checksum, font, textBrush, xEnd, delta);

        return topAddon;
    }

    @Override
    protected void computeExtraLayout() {
        // Nothing is reserved when the code location is 2, which matches drawCode drawing no text
        // in that case.
        if (this.getSettings().getCodeLocation() != 2) {
            // minimal width
            float mwa = this.measureString("0", 1000, this.getSettings().getFont()).copy().getWidth();
            // Only raises the shared minimums, never lowers them. Example: a measured '0' that is
            // 7 units wide makes the minimum width at least 7 and the minimum height at least 9.
            if (this.getMeasures().getMinWidth() < mwa) {
                this.getMeasures().setMinWidth(mwa);
            }
            // minimal top addon
            float ha = mwa + 2f;
            if (this.getMeasures().getMinHeight() < ha) {
                this.getMeasures().setMinHeight(ha);
            }
        }
    }

    @Override
    public void computeYDimension() {
        super.computeYDimension();
        this.computeCodeLocationOffset();
    }
}
