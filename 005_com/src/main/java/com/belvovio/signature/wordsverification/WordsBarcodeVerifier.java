/*
 * Verifies barcode options against image shapes in the document held by the handler's result. Each
 * WordsVerifyBarcodeOptions in the handler's barcode option collection is reset to invalid. Then
 * the image bytes of every shape of type 75 on one of that option's requested pages are wrapped in
 * a stream and passed to BarcodeReader.matches, and each match removes that page from the pending
 * set. The option's validity follows from how many requested pages remain, and the method returns
 * the overall validity from handler.getVerifyOptions().
 */
package com.belvovio.signature.wordsverification;

import com.belvovio.signature.dispatch.Verifier;
import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BarcodeReader;
import com.belvovio.signature.internal.c.a.ms.convert.U;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.fields.Z;
import com.belvovio.signature.internal.fields.dB;
import com.belvovio.signature.internal.fields.dj;
import com.belvovio.signature.internal.fields.ex;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.barcodeverification.WordsVerifyBarcodeOptions;

import java.util.Iterator;

public class WordsBarcodeVerifier extends ResourceHolder<WordsBarcodeVerifier> implements Verifier
{
    public WordsBarcodeVerifier()
    {
    }

    @Override
    public boolean verify(VerifyHandler handler) throws java.lang.Exception
    {
        Z result = com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), Z.class);
        if (result != null)
        {
            // The iterator is disposed in the finally block when it is a U, even if reading an
            // image throws.
            Iterator iterator = handler.getVerifyOptions().getBarcodeOptions().fiM();
            try
            {
                while (iterator.hasNext())
                {
                    WordsVerifyBarcodeOptions barcOptions = com.belvovio.signature.internal.c.a.ms.c.c.as((VerifyOptions) iterator.next(),
                            WordsVerifyBarcodeOptions.class);
                    if (barcOptions != null)
                    {
                        // Reset first so that an option with no requested pages ends as invalid.
                        barcOptions.setValid(false);

                        n pages = barcOptions.getSpecifiedPages(result.getPageCount());
                        int countSpecifiedPages = pages.size();

                        if (pages != null && pages.size() > 0)
                        {
                            // The mapper and the shape collection are rebuilt for each option, so
                            // each option scans all shapes again.
                            dj mapper = new dj(result);
                            dB<ex> shapes = (dB<ex>) result.aC(18, true);

                            for (ex shape : (dB<ex>) shapes)
                            {
                                int pageIndex = mapper.p(shape);
                                // shape type 75 holds an image that may carry the barcode
                                if (pages.containsItem(pageIndex) && shape.getShapeType() == 75)
                                {
                                    com.belvovio.signature.internal.c.a.ms.a.f.n imgStream = null;
                                    try
                                    {
                                        // A shape without image data is skipped, and its page
                                        // stays pending.
                                        if ((shape.ijn() != null) && (shape.ijn().getImageBytes() != null))
                                        {
                                            imgStream = new com.belvovio.signature.internal.c.a.ms.a.f.n(shape.ijn().getImageBytes());
                                            if (BarcodeReader.matches(imgStream.toInputStream(), barcOptions))
                                            {
                                                // There is no break here; later shapes on the
                                                // removed page simply fail the containsItem check.
                                                pages.removeItem(pageIndex);
                                            }
                                        }
                                    }
                                    finally
                                    {
                                        // The stream is disposed whether matching succeeds, fails
                                        // or throws.
                                        if (imgStream != null)
                                        {
                                            imgStream.dispose();
                                        }
                                    }
                                }

                                handler.notifyProgress();
                            }

                            // When isAnyPageTargeted() is true, every requested page must have
                            // matched; otherwise one page is enough. For example, with three pages
                            // requested and a barcode found on one, 2 pages remain, which gives
                            // false in the first mode and true in the second, since 2 < 3.
                            barcOptions.setValid(barcOptions.isAnyPageTargeted() ? pages.size() == 0 : pages.size() < countSpecifiedPages);
                        }
                    }
                }
            }
            finally
            {
                if (com.belvovio.signature.internal.c.a.ms.c.c.is(iterator, U.class))
                {
                    ((U) iterator).dispose();
                }
            }
        }

        // When the result is not a Z, no option was changed here, but the overall validity is
        // still returned.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<WordsBarcodeVerifier> getClazz()
    {
        return WordsBarcodeVerifier.class;
    }

    public static WordsBarcodeVerifier getInstance()
    {
        return getOrCreate(WordsBarcodeVerifier.class);
    }
}
