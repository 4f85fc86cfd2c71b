/*
 * Stamps the sign text onto each selected page of the PDF as a dK built from formatted text. sign
 * measures the formatted text once and configures a single stamp's colours, font, opacity,
 * optional size, signature id and rotation. It then calls drawTextStamp for every page index from
 * getPagePositions. drawTextStamp computes the rectangle for the measured size on that page,
 * copies its coordinates and size onto the stamp, and adds the stamp to the page. The same stamp
 * object is repositioned and added on each page.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.cG;
import com.aspose.pdf.ch;
import com.aspose.pdf.dK;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.compat.core.ms.runtime.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

import java.util.Iterator;

/**
 * PDF text stamp signer.
 */
public class PdfTextStampSigner extends ResourceHolder<PdfTextStampSigner> implements Signer {

    /**
     * The rectangle comes from PdfSignHelper.computeRectForSize using the options and the measured
     * text size. The stamp's width and height are therefore set again on every page, after any
     * custom size applied in sign.
     */
    static void drawTextStamp(PdfSignTextOptions signTextOptions, ch page, dK textStamp, SizeF textSize) {

        cG rect = PdfSignHelper.computeRectForSize(page, signTextOptions, textSize);

        textStamp.af(rect.yZ());
        textStamp.ag(rect.za());
        textStamp.setWidth(rect.getWidth());
        textStamp.setHeight(rect.getHeight());

        page.a(textStamp);
    }

    /**
     * Sign document
     *
     * @param handler signing context
     * @param options signature options
     */
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        U document = TypeConverter.as(handler.getResult(), U.class);
        // A null document or options that are not PdfSignTextOptions skip signing entirely and
        // report no progress.
        if (document != null) {
            final PdfSignTextOptions signTextOptions = TypeConverter.as(options, PdfSignTextOptions.class);

            if (signTextOptions != null) {
                com.aspose.pdf.d.f formattedText = new com.aspose.pdf.d.f(
                        signTextOptions.getText(),
                        signTextOptions.getForeColorValue().getNativeObject(),
                        signTextOptions.getBackgroundColorValue().getNativeObject(),
                        signTextOptions.getFont().getFontFamily(),
                        3,
                        true,
                        signTextOptions.getFont().getFontSize()
                );

                // This measured width and height are computed once and reused for every page's
                // rectangle in drawTextStamp.
                SizeF textSize = new SizeF(formattedText.DW(), formattedText.DV());

                dK textStamp = new dK(formattedText);
                textStamp.vL().c(BackgroundFillApplier.getPdfBackgroundColor(signTextOptions));
                textStamp.vL().f(PdfSignHelper.wrapNativeObject(signTextOptions.getForeColorValue()));
                textStamp.vL().setFontSize(signTextOptions.getFont().getFontSize());
                textStamp.vL().bN(signTextOptions.getFont().getFontStyle());
                textStamp.vL().setUnderline(signTextOptions.getFont().getUnderline());
                textStamp.vL().aj(signTextOptions.getFont().getStrikeout());
                textStamp.setOpacity(ImageSignature.resolveOpacity(signTextOptions));

                // set custom width & height

                if (signTextOptions.getWidth() > 0) {
                    textStamp.setWidth(signTextOptions.getWidth());
                    textStamp.al(true);
                }

                if (signTextOptions.getHeight() > 0) {
                    textStamp.setHeight(signTextOptions.getHeight());
                    textStamp.al(true);
                }

                // A signature id of 0 or less is not written to the stamp.
                if (signTextOptions.getSignatureID() > 0) {
                    textStamp.bC(signTextOptions.getSignatureID());
                }

                // do we have rotation?
                if (signTextOptions.getRotationAngle() != 0) {
                    // A non-zero angle is converted with PdfSignHelper.getInverseRotation, while
                    // an angle of 0 leaves ap uncalled.
                    textStamp.ap(PdfSignHelper.getInverseRotation(signTextOptions.getRotationAngle()));
                }

                // Progress is reported once per page. The iterator is disposed in finally even if
                // drawing a page fails.
                Iterator iterator = signTextOptions.getPagePositions(document.qp().size()).getIterator();
                try {
                    while (iterator.hasNext()) {
                        int pageIndex = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                        ch page = document.qp().bu(pageIndex);

                        drawTextStamp(signTextOptions, page, textStamp, textSize);

                        handler.notifyProgress();
                    }
                } finally {
                    if (TypeConverter.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * Return class of this type
     *
     * @return class of this type
     */
    @Override
    protected Class<PdfTextStampSigner> getClazz() {
        return PdfTextStampSigner.class;
    }

    /**
     * Return instance of this type
     *
     * @return instance of this type
     */
    public static PdfTextStampSigner createInstance() {
        return getOrCreate(PdfTextStampSigner.class);
    }
}
