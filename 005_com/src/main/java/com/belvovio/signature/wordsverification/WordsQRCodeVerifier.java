/*
 * Verifies QR code options against image shapes in the document held by the handler's result. For
 * each WordsVerifyQRCodeOptions in the handler's QR code option collection, the option is reset to
 * invalid. Then the image bytes of each shape of type 75 on a requested page are streamed to
 * BarcodeReader.matches, and each match removes that page from the pending set. The option's
 * validity depends on how many requested pages remain, and the method returns the overall validity
 * from handler.getVerifyOptions().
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
import com.belvovio.signature.options.qrcodeverification.WordsVerifyQRCodeOptions;

import java.util.Iterator;

public class WordsQRCodeVerifier extends ResourceHolder<WordsQRCodeVerifier> implements Verifier
{
    public WordsQRCodeVerifier()
    {
    }

    @Override
    public boolean verify(VerifyHandler handler) throws java.lang.Exception
    {
        Z result = com.belvovio.signature.internal.c.a.ms.c.c.as(handler.getResult(), Z.class);
        if (result != null)
        {
            // Disposed in the finally block when it is a U, so it is released even if image
            // reading throws.
            Iterator iterator = handler.getVerifyOptions().getQRCodeOptions().fiM();
            try
            {
                while (iterator.hasNext())
                {
                    WordsVerifyQRCodeOptions barcOptions = com.belvovio.signature.internal.c.a.ms.c.c.as((VerifyOptions) iterator.next(),
                            WordsVerifyQRCodeOptions.class);
                    if (barcOptions != null)
                    {
                        // Starting from false means an empty page selection leaves the option
                        // invalid.
                        barcOptions.setValid(false);
                        n pages = barcOptions.getSpecifiedPages(result.getPageCount());
                        // The starting size is kept for the comparison after matched pages are
                        // removed.
                        int countSpecifiedPages = pages.size();

                        if (pages != null && pages.size() > 0)
                        {
                            // A new mapper and shape collection are built for each option, so each
                            // option walks every shape.
                            dj mapper = new dj(result);
                            dB<ex> shapes = (dB<ex>) result.aC(18, true);

                            for (ex shape : (dB<ex>) shapes)
                            {
                                int pageIndex = mapper.p(shape);
                                // shape type 75 holds an image that may carry the QR code
                                if (pages.containsItem(pageIndex) && shape.getShapeType() == 75)
                                {
                                    com.belvovio.signature.internal.c.a.ms.a.f.n imgStream = null;
                                    try
                                    {
                                        // Shapes without image data leave their page pending.
                                        if ((shape.ijn() != null) && (shape.ijn().getImageBytes() != null))
                                        {
                                            imgStream = new com.belvovio.signature.internal.c.a.ms.a.f.n(shape.ijn().getImageBytes());
                                            if (BarcodeReader.matches(imgStream.toInputStream(), barcOptions))
                                            {
                                                // After removal, further shapes on this page fail
                                                // containsItem, so one match per page is enough.
                                                pages.removeItem(pageIndex);
                                            }
                                        }
                                    }
                                    finally
                                    {
                                        if (imgStream != null)
                                        {
                                            // The stream is disposed in every case, including when
                                            // matching throws.
                                            imgStream.dispose();
                                        }
                                    }
                                }

                                handler.notifyProgress();
                            }

                            // When isAnyPageTargeted() is true, all requested pages must have a
                            // match; otherwise any one will do. For example, with 2 pages
                            // requested and a match on one, 1 page remains, which gives false in
                            // the first mode and true in the second.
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

        // When the result is not a Z, no option was touched here, but the overall validity is
        // still returned.
        return handler.getVerifyOptions().isValid();
    }

    @Override
    protected Class<WordsQRCodeVerifier> getClazz()
    {
        return WordsQRCodeVerifier.class;
    }

    public static WordsQRCodeVerifier getInstance()
    {
        return getOrCreate(WordsQRCodeVerifier.class);
    }
}
