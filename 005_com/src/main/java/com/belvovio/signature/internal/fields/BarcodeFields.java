/*
 * Helpers for barcode fields that rewrite a field's code as DISPLAYBARCODE, render its barcode
 * image, and classify its switches. insertBarcodeText rebuilds the code from the field's current
 * state before clearing that state. createBarcodeImage picks postal or general barcode settings by
 * the field's class and asks the document's barcode generator for a bitmap. On failure it puts a
 * text run carrying an error message in the image's place. getSwitchType maps a switch name to a
 * category through a fixed name table.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import java.awt.image.BufferedImage;
import java.util.Collection;

final class BarcodeFields {
    /**
     * Table order matters: getSwitchType relies on each name's index, for example "\\t" at 0 and
     * "\\q" at 10.
     */
    private static final ElementNameTable switchNames =
            new ElementNameTable("\\t", "\\d", "\\x", "\\h", "\\r", "\\s", "\\f", "\\b", "\\p", "\\c", "\\q");

    static void insertBarcodeText(Field2 context) throws Exception {
        FieldState state = context.getState();
        // The result counts as already quoted only if it both starts and ends with a double quote.
        // Otherwise quotes are added, so a result abc becomes DISPLAYBARCODE "abc".
        boolean quoted = context.getResult().startsWith("\"") && context.getResult().endsWith("\"");
        StringBuilder code = new StringBuilder();
        Adapters.appendText(code,"DISPLAYBARCODE");
        Adapters.appendText(code, " ");
        if (!quoted) {
            Adapters.appendText(code, Character.toString('\"'));
        }
        Adapters.appendText(code, context.getResult());
        if (!quoted) {
            Adapters.appendText(code, Character.toString('\"'));
        }

        // Text item 0 is skipped and the rest are appended, each after one space.
        for (int i = 1; i < state.getTextItems().size(); i++) {
            Adapters.appendText(code, " ");
            Adapters.appendText(code, state.getTextItem(i).getText());
        }

        // Each result entry is appended as a space, its name, a space and its hint text, keeping
        // its switch and argument together.
        for (FieldResultEntry resultEntry : (Collection<FieldResultEntry>) state.getResultEntries()) {
            Adapters.appendText(code, " ");
            Adapters.appendText(code, resultEntry.getName());
            Adapters.appendText(code, " ");
            Adapters.appendText(code, resultEntry.getHint().getText());
        }

        // The code string is fully built from state before clearState runs, since clearing first
        // would lose the text items and entries read above.
        context.unlinkCode(6301);
        context.setFieldCode(code.toString());
        context.clearState();
        context.remove(1);
    }

    static BarcodeResult createBarcodeImage(Field2 context) throws Exception {
        RunProperties2 attrs = new RunProperties2();
        // These run attributes are shared by both error runs, so either error message is shown
        // with attribute 60 set.
        attrs.setAttr(60, BoolExpr.TRUE);
        Node4 child;
        ImageProvider provider = ((Document2) context.getDocument12().getOwnerContainer()).getFontDefaults().getBarcodeGenerator();
        // A missing generator produces an error run instead of an exception, so the field still
        // gets a result node.
        if (provider == null) {
            child = new TextRun8(context.getDocument12().getOwnerContainer(), "Error! Bar code generator is not set.", attrs);
        } else {
            DrawingShape imageShape = new DrawingShape(context.getDocument12().getOwnerContainer(), 75);
            BufferedImage bitmap = null;
            BarcodeSettings settings = new BarcodeSettings();

            // Any context that is not a PostalAddressField is cast to BarcodeField, so other field
            // types throw ClassCastException here.
            if (context instanceof PostalAddressField) {
                PostalAddressField psf = (PostalAddressField) context;
                settings.setPostalAddress(psf.getPostalAddress());
                settings.isBookmark(psf.isBookmark());
                settings.setFacingIdentificationMark(psf.getFacingIdentificationMark());
                settings.isUSPostalAddress(psf.isUSPostalAddress());
                bitmap = provider.renderPostal(settings);
            } else {
                BarcodeField bf = (BarcodeField) context;
                settings.setBarcodeType(bf.getBarcodeType());
                settings.setBarcodeValue(bf.getBarcodeValue());
                settings.setSymbolHeight(bf.getSymbolHeight());
                settings.setForegroundColor(bf.getForegroundColor());
                settings.setBackgroundColor(bf.getBackgroundColor());
                settings.setSymbolRotation(bf.getSymbolRotation());
                settings.setScalingFactor(bf.getScalingFactor());
                settings.setPosCodeStyle(bf.getPosCodeStyle());
                settings.setCaseCodeStyle(bf.getCaseCodeStyle());
                settings.setErrorCorrectionLevel(bf.getErrorCorrectionLevel());
                settings.setDisplayText(bf.getDisplayText());
                settings.setAddStartStopChar(bf.getAddStartStopChar());
                settings.setFixCheckDigit(bf.getFixCheckDigit());
                bitmap = provider.renderBarcode(settings);
            }
            // A generator that returns no image also yields an error run, and the shape created
            // above is then discarded.
            if (bitmap == null) {
                child = new TextRun8(context.getDocument12().getOwnerContainer(), "Error! Image was not generated.", attrs);
            } else {
                imageShape.getImageData().setImage(bitmap);
                // The shape is fitted after the image is set, so its size follows the rendered
                // bitmap.
                imageShape.fitToContent();
                child = imageShape;
            }
        }
        // The result range starts and ends on the same single node, whether image or error text.
        return new BarcodeResult(child, child);
    }

    static int getSwitchType(String name) {
        // Indexes 0–2 give 1 and indexes 3–10 give 2. Any other lookup result gives 0, so "\\h"
        // gives 2.
        switch (switchNames.lookup(name)) {
            case 0: // \t
            case 1: // \d
            case 2: // \x
                return 1;

            case 3: // \h
            case 4: // \r
            case 5: // \s
            case 6: // \f
            case 7: // \b
            case 8: // \p
            case 9: // \c
            case 10: // \q
                return 2;

            default:
                return 0;
        }
    }
}
