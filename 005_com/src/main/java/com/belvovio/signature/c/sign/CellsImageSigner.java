/*
 * Places a picture supplied by image sign options onto the chosen sheets. sign keeps the handler's
 * image options that are CellsSignImageOptions and maps each 1-based page position to Cj(position
 * - 1). It calls placeImage per sheet and reports progress after each. placeImage anchors the
 * picture at the cell CellPositions gives and sizes it from the options.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.imagesignature.CellsSignImageOptions;

import java.util.Iterator;

public class CellsImageSigner extends ResourceHolder<CellsImageSigner> implements Compositor {

    private void placeImage(fe sheet, CellsSignImageOptions options) {
        int rowNumber = CellPositions.getRowPosition(sheet, options);
        int columnNumber = CellPositions.getColumnPosition(sheet, options);

        // The image bytes are loaded on every call, so an option covering three sheets loads them
        // three times.
        q signStream = options.loadImageBytes();
        int newShapeIndex = sheet.dyq().add(rowNumber, columnNumber, signStream.toInputStream());

        cJ newShape = sheet.dyq().Bn(newShapeIndex);
        // Width and height are always applied, even when zero; rotation only when non-zero.
        newShape.setWidth(options.getWidth());
        newShape.setHeight(options.getHeight());
        if (options.getRotationAngle() != 0) {
            newShape.setRotationAngle(options.getRotationAngle());
        }
    }

    @Override
    public void sign(SignHandler handler) {
        fb context = c.as(handler.getResult(), fb.class);
        if (context != null) {
            Iterator optionsIterator = handler.getSignOptions().getImageOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    SignOptions option = (SignOptions) optionsIterator.next();
                    CellsSignImageOptions options = c.as(option, CellsSignImageOptions.class);
                    if (options != null) {
                        try {
                            // For example, positions 1 and 3 place the image on Cj(0) and Cj(2).
                            Iterator pageIterator = option.getPagePositions(context.dxw().getCount()).fiM();
                            try {
                                while (pageIterator.hasNext()) {
                                    int pageNumber = c.unboxing(pageIterator.next(), int.class).intValue();
                                    placeImage(context.dxw().Cj(pageNumber - 1), options);
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Runs even when placing an image throws; the iterator is disposed
                                // only if it is a U.
                                if (c.is(pageIterator, U.class)) {
                                    ((U) pageIterator).dispose();
                                }
                            }
                        } finally {
                            // Each option is released after its pages, even when placement throws.
                            options.release();
                        }
                    }
                }
            } finally {
                // The options iterator is disposed the same way, only when it is a U.
                if (c.is(optionsIterator, U.class)) {
                    ((U) optionsIterator).dispose();
                }
            }
        }
    }

    @Override
    protected Class<CellsImageSigner> getClazz() {
        return CellsImageSigner.class;
    }

    /**
     * Passes this class to the inherited getOrCreate, matching getClazz.
     */
    public static CellsImageSigner instance() {
        return getOrCreate(CellsImageSigner.class);
    }
}
