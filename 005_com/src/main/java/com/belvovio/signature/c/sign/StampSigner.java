/*
 * Adds a stamp picture to each selected page for every stamp options entry held by the handler.
 * sign walks the handler's stamp options and skips entries that are not CellsStampSignOptions. For
 * each remaining entry it asks for page positions given the count from result.dxw(), calls
 * placeStamp per page and notifies progress after each. placeStamp takes its anchor from
 * CellPositions, adds the stamp image stream as a picture, then sizes it and optionally rotates
 * it. Each options object is released, and each iterator disposed, in finally blocks even when
 * placing fails.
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
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.stampsignature.CellsStampSignOptions;

import java.util.Iterator;

/**
 * Stamp signing implementation
 * 
 */
public class StampSigner extends ResourceHolder<StampSigner> implements Compositor {
    
    /**
     * Method to place the stamp into specified row and column position
     * 
     * @param collection Collection to be signed
     * @param options Stamp signing options
     */
    private void placeStamp(fe collection, CellsStampSignOptions options) {
        int rowPosition = CellPositions.getRowPosition(collection, options);
        int colPosition = CellPositions.getColumnPosition(collection, options);
        q stamp = options.getStampImageStream();
        // add and get picture
        int index = collection.dyq().add(rowPosition, colPosition, stamp.toInputStream());
        // The index returned by add is used to fetch the same picture back, so its size and
        // rotation can be set after insertion.
        cJ picture = collection.dyq().Bn(index);
        // set height and width of picture
        picture.setWidth(options.getWidth());
        picture.setHeight(options.getHeight());
        // A zero angle leaves the picture's rotation as add created it.
        if (options.getRotationAngle() != 0) {
            picture.setRotationAngle(options.getRotationAngle());
        }
    }

    /**
     * Method to perform signing process
     * 
     * @param handler Signing handler
     */
    @Override
    public void sign(SignHandler handler) {
        // If the handler's result is not an fb, nothing is signed and no progress is reported.
        fb result = (fb) com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), fb.class);
        if (result != null) {
            Iterator all = handler.getSignOptions().getStampOptions().fiM();
            try {
                // iterate signing options collection
                while (all.hasNext()) {
                    SignOptions options = (SignOptions) all.next();
                    CellsStampSignOptions stampSignOptions = (CellsStampSignOptions) com.belvovio.signature.internal.c.a.ms.c.c.as(options, CellsStampSignOptions.class);
                    // Entries of other option types are skipped and are not released here.
                    if (stampSignOptions != null) {
                        try {
                            Iterator pageNumbers = options.getPagePositions(result.dxw().getCount()).fiM();
                            try {
                                while (pageNumbers.hasNext()) {
                                    // Cj receives the page number minus 1, so page 1 becomes
                                    // Cj(0).
                                    int pageNumber = com.belvovio.signature.internal.c.a.ms.c.c.unboxing(pageNumbers.next(), int.class).intValue();
                                    // place stamp object to appropriate page
                                    placeStamp(result.dxw().Cj(pageNumber - 1), stampSignOptions);
                                    // Progress is reported once per placed stamp, not once per
                                    // options entry.
                                    handler.notifyProgress();
                                }
                            } finally {
                                // Only iterators that are U instances get disposed; other
                                // iterators are left as they are.
                                if (com.belvovio.signature.internal.c.a.ms.c.c.is(pageNumbers, U.class)) {
                                    ((U) pageNumbers).dispose();
                                }
                            }

                        } finally {
                            // Release runs after all pages for this entry are handled, whether or
                            // not placement threw.
                            stampSignOptions.release();
                        }

                    }

                }
            }  finally {
                if (com.belvovio.signature.internal.c.a.ms.c.c.is(all, U.class)) {
                    ((U) all).dispose();
                }
            }

        }

    }

    @Override
    protected Class<StampSigner> getClazz() {
        return StampSigner.class;
    }

    public static StampSigner getInstance() {
        return getOrCreate(StampSigner.class);
    }
}
