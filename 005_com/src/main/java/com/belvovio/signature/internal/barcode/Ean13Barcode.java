/*
 * Turns code text into the module string of an EAN-13 barcode and draws its digits under the bars.
 * encode checks the text, stores it as the encoded text and forces it to 12 digits. It then
 * concatenates the start guard, six left digits whose parity tables are chosen by the first digit,
 * the center guard, five right digits, an optional check digit and the end guard. drawCode reads
 * the encoded text and the checksum that encode stored, so encode must run first.
 * computeExtraLayout and computeYDimension adjust layout so the digit row fits.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.PointF;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.RectangleF;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.Size;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.generation.core.symbols.BarcodeSymbols;

class Ean13Barcode extends BarcodeGenerator {

    public Ean13Barcode(BarCodeBuilder settings) {
        super(settings);
    }

    @Override
    protected String formatCodeText(String codeText) {
        // Normalizes against the digit set with length 12; if that changes the text, an exception
        // is thrown only when the settings ask for one, otherwise the changed text is used.
        String formatted = BarcodeSymbols.normalize(codeText, BarcodeSymbols.DIGITS, 12);
        if (!StringUtils.areEqual(formatted, codeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getIncorrectCodeTextMessage());
        }
        return formatted;
    }

    @Override
    public String encode(String codeText) {
        String builder = "";
        String firstDigit = "";

        codeText = formatCodeText(codeText);
        // The encoded text is stored before the length fix below, so drawCode prints the
        // normalized text, not the padded copy.
        setEncodedText(codeText);

        // Forces exactly 12 digits: longer text is cut and shorter text is padded with '0' on the
        // right, e.g. "12345" becomes "123450000000".
        if (codeText.length() > 12)
            codeText = StringUtils.substring(codeText, 0, 12);
        else
            while (codeText.length() < 12)
                codeText += '0';

        builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.GUARD});

        // the first digit selects the parity pattern of the left half
        switch (codeText.charAt(0)) {
            case '0':
                firstDigit = "AAAAAA";
                break;
            case '1':
                firstDigit = "AABABB";
                break;
            case '2':
                firstDigit = "AABBAB";
                break;
            case '3':
                firstDigit = "AABBBA";
                break;
            case '4':
                firstDigit = "ABAABB";
                break;
            case '5':
                firstDigit = "ABBAAB";
                break;
            case '6':
                firstDigit = "ABBBAA";
                break;
            case '7':
                firstDigit = "ABABAB";
                break;
            case '8':
                firstDigit = "ABABBA";
                break;
            case '9':
                firstDigit = "ABBABA";
                break;
        }

        // Indices 1 to 6 form the left half, and each uses the odd (A) or even (B) table from the
        // parity string; e.g. first digit '1' gives "AABABB", so index 3 reads charAt(2) = 'B' and
        // uses the even table.
        for (int i = 1; i < 7; i++) {
            if (firstDigit.charAt(i - 1) == 'A') {
                // Subtracting '0' turns the digit character into a table index from 0 to 9.
                builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.LEFT_ODD_PATTERNS[codeText.charAt(i) - '0']});
            } else if (firstDigit.charAt(i - 1) == 'B') {
                builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.LEFT_EVEN_PATTERNS[codeText.charAt(i) - '0']});
            }
        }

        builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.CENTER_GUARD});

        // Indices 7 to 11 are only five right-half digits; the sixth right-half slot is taken by
        // the check digit below.
        for (int i = 7; i < 12; i++) {
            builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.RIGHT_PATTERNS[codeText.charAt(i) - '0']});
        }

        // Checksum mode 2 skips the block below, so it is rejected for any symbology that
        // ChecksumFactory marks as needing a checksum.
        if (getEnableChecksum() == 2 && ChecksumFactory.isChecksumRequired(getSettings().getSymbology())) {
            throw new BarcodeException(StringUtils.format("Unable to use {0} symbology without checksum.", new Object[] {getSettings().getSymbology()}));
        }

        // In modes 0 and 1 the check digit is encoded with the right-half table and also stored
        // through setChecksum, which drawCode reads; a null calculator or checksum leaves the bars
        // without it.
        if (getEnableChecksum() == 0 || getEnableChecksum() == 1) {
            // generate checksum digit
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator checksumCalculator = factory.createChecksum(getSettings().getSymbology(), codeText);
            if (checksumCalculator != null) {
                String checksum = checksumCalculator.calculateChecksum();
                if (checksum != null) {
                    setChecksum(checksum);
                    builder += BarcodeSymbols.RIGHT_PATTERNS[checksum.charAt(0) - '0'];
                }
            }
        }

        builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.GUARD});
        return builder;
    }

    @Override
    protected float drawCode(Renderer renderer, RectangleF rect, int height, Brush textBrush, Brush barBrush) {
        // StringUtils.substring takes a start and a length: the lone first digit, six left digits
        // (indices 1 to 6) and five right digits (7 to 11), to which the checksum is appended.
        String leftDigit = StringUtils.substring(getEncodedText(), 0, 1);
        String leftPart = StringUtils.substring(getEncodedText(), 1, 6);
        String rightPart = StringUtils.substring(getEncodedText(), 7, 5);
        rightPart = StringUtils.concat(new String[] {rightPart, getChecksum()});

        // Measures six digits with a wide limit so the text is not wrapped; the returned size is
        // used for both placement and filled areas.
        final Size size = measureString("000000", 10000f, getSettings().getCodeTextFont()).toSize();

        // Both return paths yield the measured text height, not its width.
        float textWidth = size.getHeight();
        // Location 2 draws no text and only reports the height.
        if (getSettings().getCodeLocation() == 2) {
            return textWidth;
        }

        float leftPartWidth = 0;
        // The first digit is drawn left of x = 0; e.g. a text width of 60 gives (-65) / 6 - 2 ≈
        // -12.83.
        float leftPartPadding = (-size.getWidth() - 5) / 6f - 2;
        float firstDigitX = leftPartPadding;
        float partTop;
        // Location 0 puts the text at the top of rect; any other location puts it at height minus
        // the text height plus 2.
        if (getSettings().getCodeLocation() == 0) {
            partTop = rect.getTop();
        } else {
            partTop = height - size.getHeight() + 2;
        }

        renderer.drawString(leftDigit, getSettings().getCodeTextFont(), textBrush, new PointF(firstDigitX, partTop));

        BarcodeLayout measures = getMeasures();

        // 42 modules span the six 7-module digits of one half; half of the spare space centers the
        // text, e.g. module 2 and text width 60 give 84 - 60 = 24 and an offset of 12.
        leftPartWidth = measures.getModuleSize() * 42 > size.getWidth() ? measures.getModuleSize() * 42 - size.getWidth() : 0;
        float leftPartX = leftPartWidth / 2;
        float rightPartX = leftPartX;

        int imageQuality = renderer.getImageQuality();
        // At image quality 1 each rectangle grows by one unit so it overlaps its neighbours.
        int correction = (imageQuality == 1) ? 1 : 0;
        // The filled areas lie under the left half (from module 3, after the start guard), under
        // the right half (from module 50 = 3 + 42 + 5) and along a strip across all 95 modules.
        renderer.fillRectangle(barBrush, new RectangleF(3 * measures.getModuleSize(), height - size.getHeight() + 2, 42 * measures.getModuleSize() + correction, size.getHeight() - 2));
        renderer.fillRectangle(barBrush, new RectangleF(50 * measures.getModuleSize() - correction, height - size.getHeight() + 2, 42 * measures.getModuleSize(), size.getHeight() - 2));
        renderer.fillRectangle(barBrush, new RectangleF(0 - correction, height - size.getHeight() / 2, 95 * measures.getModuleSize() + 2 * correction, size.getHeight() / 2 + correction));

        // firstDigitX is reused as the x of the left group: module 3 plus the centering offset;
        // the right group starts at module 50.
        firstDigitX = 3 * measures.getModuleSize() + leftPartX;
        rightPartX = 50 * measures.getModuleSize() + rightPartX;

        renderer.drawString(leftPart, getSettings().getCodeTextFont(), textBrush, new PointF(firstDigitX, partTop));
        renderer.drawString(rightPart, getSettings().getCodeTextFont(), textBrush, new PointF(rightPartX, partTop));
        return textWidth;
    }

    @Override
    protected void computeExtraLayout() {
        if (getSettings().getCodeLocation() != 2) {
            // Gives the same magnitude as leftPartPadding in drawCode, e.g. text width 60 gives
            // 12.83, and raises the minimum width to at least that when text is shown.
            float textHeight = (5 + measureString("000000", 10000f, getSettings().getCodeTextFont()).getWidth()) / 6f + 2;
            if (getMeasures().getMinWidth() < textHeight) {
                getMeasures().setMinWidth(textHeight);
            }
        }
    }

    @Override
    public void computeYDimension() {
        // The location offset is computed after the base class has set the vertical dimension.
        super.computeYDimension();
        computeCodeLocationOffset();
    }
}
