/*
 * Signs text as a prepared picture. For each options entry passed by TextSignDispatcher, sign
 * resolves the pages, and placeText adds the options' text image stream as a picture at the row
 * and column from CellPositions. Progress is notified once per page, and the page iterator is
 * disposed in a finally block. The picture is fetched back by its index only when a non-zero
 * rotation must be applied; no size is set on it here.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.CellsSignTextOptions;

import java.util.Iterator;

/**
 * Text signing implementation based on text picture
 * 
 */
public class TextPictureSigner extends ResourceHolder<TextPictureSigner> implements Signer {
    
    /**
     * Method to perform signing process
     * 
     * @param handler Signing handler
     * @param options Signing options
     */
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        CellsSignTextOptions textOptions = (CellsSignTextOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsSignTextOptions.class);
        // A result that is not an fb skips signing entirely, with no progress reported.
        fb result = (fb) com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), fb.class);
        if (result != null) {
            Iterator pageNumbers = ((SignOptions) options).getPagePositions(result.dxw().getCount()).fiM();
            try {
                // iterate page numbers
                while (pageNumbers.hasNext()) {
                    int pageNumber = com.belvovio.signature.internal.c.a.ms.c.c.unboxing(pageNumbers.next(), int.class).intValue();
                    // place signature to appropriate page
                    placeText(result.dxw().Cj(pageNumber - 1), textOptions);
                    handler.notifyProgress();
                }

            } finally {
                if (com.belvovio.signature.internal.c.a.ms.c.c.is(pageNumbers, U.class)) {
                    ((U) pageNumbers).dispose();
                }
            }

        }

    }
    
    /**
     * Method to generate signing result and store its data into specified collection
     * 
     * @param collection Collection to be signed
     * @param options Signing options
     */
    private void placeText(fe collection, CellsSignTextOptions options) {
        int rowPosition = CellPositions.getRowPosition(collection, options);
        int colPosition = CellPositions.getColumnPosition(collection, options);
        // add picture
        int index = collection.dyq().add(rowPosition, colPosition, options.getTextImageStream().toInputStream());
        // With a zero angle the picture is never fetched back and keeps the rotation add gave it.
        if (options.getRotationAngle() != 0) {
            cJ picture = collection.dyq().Bn(index);
            picture.setRotationAngle(options.getRotationAngle());
        }

    }

    @Override
    protected Class<TextPictureSigner> getClazz() {
        return TextPictureSigner.class;
    }

    public static TextPictureSigner getInstance() {
        return getOrCreate(TextPictureSigner.class);
    }
}
