/*
 * Stamps a rendered barcode picture onto the chosen sheets. sign keeps the handler's barcode
 * options that are CellsBarcodeSignOptions and asks each for page positions given the sheet count.
 * It calls placeBarcode on the sheet at position minus one. Each option is released once its pages
 * are done, and progress is reported per sheet stamped.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.barcodesignature.CellsBarcodeSignOptions;

import java.util.Iterator;

public class CellsBarcodeSigner extends ResourceHolder<CellsBarcodeSigner> implements Compositor {

    @Override
    public void sign(SignHandler handler) {
        fb context = c.as(handler.getResult(), fb.class);
        if (context != null) {
            Iterator optionsIterator = handler.getSignOptions().getBarcodeOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    CellsBarcodeSignOptions options = c.as(option, CellsBarcodeSignOptions.class);
                    if (options != null) {
                        try {
                            // Positions are 1-based: position 2 stamps the sheet from Cj(1).
                            Iterator pageIterator = option.getPagePositions(context.dxw().getCount()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                                    fe sheet = context.dxw().Cj(pageNumber - 1);
                                    placeBarcode(sheet, options);
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Runs even when placing a barcode throws; the iterator is
                                // disposed only if it is a U.
                                if (c.is(pageIterator, U.class)) {
                                    ((U) pageIterator).dispose();
                                }
                            }
                        } finally {
                            // Release follows this option's pages whether or not placement threw.
                            options.release();
                        }
                    }
                }
            } finally {
                if (c.is(optionsIterator, U.class)) {
                    ((U) optionsIterator).dispose();
                }
            }
        }
    }

    /**
     * The anchor row and column come from CellPositions; the picture comes from the options'
     * cached renderer.
     */
    private void placeBarcode(fe sheet, CellsBarcodeSignOptions options) {
        int rowNumber = CellPositions.getRowPosition(sheet, options);
        int columnNumber = CellPositions.getColumnPosition(sheet, options);

        int newShapeIndex = sheet.dyq().add(rowNumber, columnNumber,
                options.getCachedRenderer().toInputStream());

        // The index returned by add is used to fetch the new shape. Width and height are set only
        // when positive and rotation only when non-zero, so a width of 0 leaves setWidth uncalled.
        cJ newShape = sheet.dyq().Bn(newShapeIndex);
        if (options.getWidth() > 0) {
            newShape.setWidth(options.getWidth());
        }
        if (options.getHeight() > 0) {
            newShape.setHeight(options.getHeight());
        }
        if (options.getRotationAngle() != 0) {
            newShape.setRotationAngle(options.getRotationAngle());
        }
    }

    @Override
    protected Class<CellsBarcodeSigner> getClazz() {
        return CellsBarcodeSigner.class;
    }

    /**
     * Passes this class to the inherited getOrCreate, matching getClazz.
     */
    public static CellsBarcodeSigner instance() {
        return getOrCreate(CellsBarcodeSigner.class);
    }
}
