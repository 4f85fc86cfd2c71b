/*
 * Adds digital signatures, and optionally visible signature pictures, to the document held by the
 * handler. sign first calls removeDigitalSignature and builds a collection from the existing one
 * or a new one. It adds one signature per CellsSignDigitalOptions and hands the collection back
 * through context.a. Only after that, and only when the sign options report appearances, it walks
 * the digital options again. For each option with a DigitalSignatureAppearance it places a picture
 * positioned by CellPositions.
 */
package com.belvovio.signature.c.sign;

import com.belvovio.signature.dispatch.Compositor;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.biff.records.aI;
import com.belvovio.signature.internal.biff.records.cJ;
import com.belvovio.signature.internal.biff.records.dQ;
import com.belvovio.signature.internal.biff.records.fb;
import com.belvovio.signature.internal.biff.records.fe;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.d.imaging.k;
import com.belvovio.signature.internal.c.a.ms.a.drawing.b_2;
import com.belvovio.signature.internal.c.a.ms.a.f.n;
import com.belvovio.signature.internal.c.a.ms.a.f.q;
import com.belvovio.signature.internal.c.a.ms.c.c;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.DigitalSignatureAppearance;
import com.belvovio.signature.options.digitalsignature.CellsSignDigitalOptions;

import java.util.Iterator;

public class CellsDigitalSigner extends ResourceHolder<CellsDigitalSigner> implements Compositor {

    @Override
    public void sign(SignHandler handler) throws Exception {
        fb context = c.as(handler.getResult(), fb.class);
        if (context != null) {
            // Removal runs before dxI is read, so the collection below starts from what dxI
            // returns after removal.
            context.removeDigitalSignature();
            aI documentDigitalSignatureCollection = context.dxI();
            // A null from dxI is replaced, so context.a always receives a non-null collection.
            if (documentDigitalSignatureCollection == null) {
                documentDigitalSignatureCollection = new aI();
            }
            Iterator optionsIterator = handler.getSignOptions().getDigitalOptions().fiM();
            try {
                while (optionsIterator.hasNext()) {
                    CellsSignDigitalOptions digitalOptions = c.as((SignOptions) optionsIterator.next(),
                            CellsSignDigitalOptions.class);
                    // Each Cells option adds exactly one signature, and progress ticks once per option.
                    if (digitalOptions != null) {
                        documentDigitalSignatureCollection.a(digitalOptions.createDigitalSignature());
                    }
                    handler.notifyProgress();
                }
            } finally {
                if (c.is(optionsIterator, U.class)) {
                    ((U) optionsIterator).dispose();
                }
            }
            // The collection is handed back only after all options have added their signatures and
            // before any appearance is drawn.
            context.a(documentDigitalSignatureCollection);
            if (handler.getSignOptions().hasAppearances()) {
                // A second, separate pass over the same digital options; the first iterator has
                // already been disposed.
                Iterator appearanceIterator = handler.getSignOptions().getDigitalOptions().fiM();
                try {
                    while (appearanceIterator.hasNext()) {
                        CellsSignDigitalOptions options = c.as((SignOptions) appearanceIterator.next(),
                                CellsSignDigitalOptions.class);
                        // Options without a digital appearance are skipped, as are those whose
                        // appearance converts to null.
                        if (options != null && options.hasDigitalAppearance()) {
                            DigitalSignatureAppearance appearance = c.as(
                                    options.getAppearance(), DigitalSignatureAppearance.class);
                            if (appearance != null) {
                                // Every appearance uses the sheet at index 0, so several options
                                // all land on that one sheet.
                                fe sheet = context.dxw().Cj(0);
                                q signStream = options.loadImageBytes();
                                if (signStream == null) {
                                    // no image given: use an empty 1x1 picture
                                    signStream = new n();
                                    b_2 image = new b_2(1, 1);
                                    try {
                                        // The 1x1 image is written into the new stream and
                                        // disposed in finally even if writing fails.
                                        image.a(signStream, k.fkV());
                                    } finally {
                                        image.dispose();
                                    }
                                }
                                // Row and column pick the anchor cell for add; the new shape is
                                // then fetched by the index add returns.
                                int rowNumber = CellPositions.getRowPosition(sheet, options);
                                int columnNumber = CellPositions.getColumnPosition(sheet, options);
                                int newShapeIndex = sheet.dyq().add(rowNumber, columnNumber, signStream.toInputStream());
                                cJ newShape = sheet.dyq().Bn(newShapeIndex);
                                // Signer, title and email come from the appearance, with comments
                                // allowed, and are attached to the new shape through its a method.
                                dQ info = new dQ();
                                info.setAllowComments(true);
                                info.setSigner(appearance.getSigner());
                                info.setTitle(appearance.getTitle());
                                info.setEmail(appearance.getEmail());
                                newShape.a(info);
                                // Left and top come from the options' column and row numbers, and
                                // width and height are applied without any positive check.
                                newShape.setLeft(options.getColumnNumber());
                                newShape.setTop(options.getRowNumber());
                                newShape.setWidth(options.getWidth());
                                newShape.setHeight(options.getHeight());
                            }
                        }
                    }
                } finally {
                    // Runs even if placing an appearance throws; only a U iterator is disposed.
                    if (c.is(appearanceIterator, U.class)) {
                        ((U) appearanceIterator).dispose();
                    }
                }
            }
        }
    }

    @Override
    protected Class<CellsDigitalSigner> getClazz() {
        return CellsDigitalSigner.class;
    }

    /**
     * Passes this class to the inherited getOrCreate, matching getClazz.
     */
    public static CellsDigitalSigner instance() {
        return getOrCreate(CellsDigitalSigner.class);
    }
}
