/*
 * Turns code text into the module string of an EAN-8 barcode and draws its digits under the bars.
 * encode checks the text, stores it as the encoded text and forces it to seven digits. It then
 * concatenates the start guard, four left digits from the odd table, the center guard, three right
 * digits, an optional check digit and the end guard. drawCode reads the encoded text and the
 * stored checksum, so encode must run first. computeYDimension adds the code location offset after
 * the base dimension is set.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.PointF;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.RectangleF;
import com.belvovio.signature.internal.components.barcode.generation.core.drawing.Size;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.components.barcode.generation.core.symbols.BarcodeSymbols;

class Ean8Barcode extends BarcodeGenerator {

    public Ean8Barcode(BarCodeBuilder settings) {
        super(settings);
    }

    @Override
    protected String formatCodeText(String codeText) {
        // Normalizes against the digit set with length 7; a changed result throws only when the
        // settings ask for it.
        String formatted = BarcodeSymbols.normalize(codeText, BarcodeSymbols.DIGITS, 7);
        if (!StringUtils.areEqual(formatted, codeText) && getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(getIncorrectCodeTextMessage());
        }
        return formatted;
    }

    @Override
    public String encode(String codeText) {
        String builder = "";

        codeText = formatCodeText(codeText);

        // Stored before the length fix below, so drawCode sees the normalized text, not the padded
        // copy.
        setEncodedText(codeText);

        // Forces exactly seven digits: e.g. "123" becomes "1230000", and longer text keeps its
        // first seven.
        if (codeText.length() > 7)
            codeText = StringUtils.substring(codeText, 0, 7);
        else
            while (codeText.length() < 7)
                codeText += '0';

        builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.GUARD});

        // Unlike EAN-13, every left digit uses the odd table, so no parity pattern is needed.
        for (int i = 0; i < 4; i++) {
            builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.LEFT_ODD_PATTERNS[codeText.charAt(i) - '0']});
        }

        builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.CENTER_GUARD});

        // Only three right digits come from the text; the check digit below fills the fourth slot.
        for (int i = 4; i < 7; i++) {
            builder = StringUtils.concat(new String[] {builder, BarcodeSymbols.RIGHT_PATTERNS[codeText.charAt(i) - '0']});
        }

        // Mode 2 skips the checksum block, so it is rejected for symbologies that ChecksumFactory
        // marks as needing one.
        if (getEnableChecksum() == 2 && ChecksumFactory.isChecksumRequired(getSettings().getSymbology())) {
            throw new BarcodeException(StringUtils.format("Unable to use {0} symbology without checksum.", new Object[] {getSettings().getSymbology()}));
        }

        // Modes 0 and 1 encode the check digit with the right-half table and store it for
        // drawCode; a null calculator or checksum leaves it out.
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

        builder += BarcodeSymbols.GUARD;
        return builder;
    }

    @Override
    protected float drawCode(Renderer renderer, RectangleF rect, int height, Brush textBrush, Brush barBrush) {
        // With a start and a length, the left group is indices 0 to 3 and the right group is 4 to
        // 6 plus the checksum.
        String leftPart = StringUtils.substring(getEncodedText(), 0, 4);
        String rightPart = StringUtils.substring(getEncodedText(), 4, 3);
        rightPart = StringUtils.concat(new String[] {rightPart, getChecksum()});
        // Measures four digits, the width of one group; the result's height is what this method
        // returns.
        final Size size = measureString("0000", 10000f, getSettings().getCodeTextFont()).toSize();

        float textWidth = size.getHeight();

        // Location 2 draws no text and only returns the height.
        if (getSettings().getCodeLocation() == 2) {
            return textWidth;
        }

        BarcodeLayout measures = getMeasures();

        float partTop;

        // Location 0 places the text at rect's top; other locations place it near the bottom at
        // height minus the text height plus 2.
        if (getSettings().getCodeLocation() == 0) {
            partTop = rect.getTop();
        } else {
            partTop = height - size.getHeight() + 2;
        }
        // 28 modules span four 7-module digits; e.g. module 2 and text width 40 give 56 - 40 = 16,
        // so each group is offset by 8.
        float leftPartWidth = measures.getModuleSize() * 28 > size.getWidth() ? measures.getModuleSize() * 28 - size.getWidth() : 0;
        float leftPartX = leftPartWidth / 2;
        float rightPartX = leftPartX;
        int imageQuality = renderer.getImageQuality();
        // At image quality 1 the rectangles grow by one unit to overlap their neighbours.
        int correction = (imageQuality == 1) ? 1 : 0;
        // The filled areas lie under the left half from module 3, under the right half from module
        // 36 (3 + 28 + 5), and along a strip across all 67 modules (3 + 28 + 5 + 28 + 3).
        renderer.fillRectangle(barBrush, new RectangleF(3 * measures.getModuleSize(), height - size.getHeight() + 2, 28 * measures.getModuleSize() + correction, size.getHeight() - 2));
        renderer.fillRectangle(barBrush, new RectangleF(36 * measures.getModuleSize() - correction, height - size.getHeight() + 2, 28 * measures.getModuleSize(), size.getHeight() - 2));
        renderer.fillRectangle(barBrush, new RectangleF(0 - correction, height - size.getHeight() / 2, 67 * measures.getModuleSize() + 2 * correction, size.getHeight() / 2 + correction));

        leftPartX = 3 * measures.getModuleSize() + leftPartX;
        rightPartX = 36 * measures.getModuleSize() + rightPartX;

        renderer.drawString(leftPart, getSettings().getCodeTextFont(), textBrush, new PointF(leftPartX, partTop));
        renderer.drawString(rightPart, getSettings().getCodeTextFont(), textBrush, new PointF(rightPartX, partTop));
        return textWidth;
    }

    @Override
    public void computeYDimension() {
        // The offset is computed only after the base class has set the vertical dimension.
        super.computeYDimension();
        computeCodeLocationOffset();
    }
}
