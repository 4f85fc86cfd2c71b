/*
 * Places the sign text as a dK watermark on each selected page of the PDF. sign resolves colours,
 * font, decoration flags, opacity and rotation through the options' chooseChangedValue or
 * selectValue, each given a watermark value, the option value and a library default. It then
 * builds one formatted text and one watermark object. For every page index from getPagePositions
 * it computes a layout from the measured text size, the page size and the angle. It writes that
 * position and size onto the same watermark and adds it to the page.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.ch;
import com.aspose.pdf.dK;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.compat.core.ms.convert.collections.generic.ArrayList2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.SizeF;
import com.belvovio.signature.internal.compat.core.ms.runtime.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;
import com.belvovio.signature.options.textsignature.SignTextOptions;

import java.util.Iterator;

/**
 * PDF watermark signer.
 */
public class PdfTextWatermarkSigner extends ResourceHolder<PdfTextWatermarkSigner> implements Signer {

    /**
     * These class-level colours are the watermark-specific first candidates passed to
     * chooseChangedValue. The background has alpha 0, so it is fully transparent.
     */
    final static Color2 foregroundColor = Color2.getKnownColor95();
    final static Color2 backgroundColor = Color2.fromArgb(0, 0, 0, 0);

    @Override
    public void sign(SignHandler handler, SignOptions options) {
        U document = TypeConverter.as(handler.getResult(), U.class);
        if (document != null) {

            final PdfSignTextOptions signTextOptions = TypeConverter.as(options, PdfSignTextOptions.class);
            // Positions are computed once from the page count and iterated only after the
            // watermark is fully configured.
            ArrayList2 selectedPagesTextWatermark = signTextOptions.getPagePositions(document.qp().size());

            Color2 foreColor = signTextOptions.chooseChangedValue(foregroundColor, signTextOptions.getForeColorValue(), SignTextOptions.DEFAULT_FORE_COLOR);
            Color2 backColor = signTextOptions.chooseChangedValue(backgroundColor, signTextOptions.getBackgroundColorValue(), SignTextOptions.DEFAULT_BACKGROUND_COLOR);

            // Font family and size follow the same three-candidate pattern. Arial and 14 are the
            // watermark values, and Times New Roman and 14 are passed last as defaults.
            String fontFamily = signTextOptions.chooseChangedValue("Arial", signTextOptions.getFont().getFontFamily(), "Times New Roman");
            float fontSize = signTextOptions.chooseChangedValue(14F, signTextOptions.getFont().getFontSize(), 14F).floatValue();

            // selectValue receives false as its first argument for all four flags, with the
            // option's flag and false as the candidates.
            boolean isStrikeout = signTextOptions.selectValue(false, Boolean.valueOf(signTextOptions.getFont().getStrikeout()), Boolean.valueOf(false)).booleanValue();
            boolean isUnderline = signTextOptions.selectValue(false, Boolean.valueOf(signTextOptions.getFont().getUnderline()), Boolean.valueOf(false)).booleanValue();
            boolean isBold = signTextOptions.selectValue(false, Boolean.valueOf(signTextOptions.getFont().getBold()), Boolean.valueOf(false)).booleanValue();
            boolean isItalic = signTextOptions.selectValue(false, Boolean.valueOf(signTextOptions.getFont().getItalic()), Boolean.valueOf(false)).booleanValue();

            // The angle is chosen by selectValue between 45 and the option's rotation according to
            // isValidated, and is then converted to an int.
            int rotationAngle = TypeConverter.castToInt32(signTextOptions.selectValue(signTextOptions.isValidated(), Double.valueOf(45.0), Double.valueOf(signTextOptions.getRotationAngle())), 14);

            int fontStyle = 0;
            if (isBold) {
                fontStyle = 1;
            }
            if (isItalic) {
                fontStyle = 2;
            }

            com.aspose.pdf.d.f formattedText = new com.aspose.pdf.d.f(
                    signTextOptions.getText(),
                    foreColor.getNativeObject(),
                    backColor.getNativeObject(),
                    fontFamily,
                    3,
                    true,
                    fontSize
            );

            dK textWatermark = new dK(formattedText);
            textWatermark.vL().c(PdfSignHelper.wrapNativeObject(backColor));
            textWatermark.vL().f(PdfSignHelper.wrapNativeObject(foreColor));
            textWatermark.vL().setFontSize(fontSize);
            textWatermark.vL().bN(fontStyle);
            textWatermark.vL().setUnderline(isUnderline);
            textWatermark.vL().aj(isStrikeout);

            // Opacity also comes from chooseChangedValue, with 0.5 as the watermark value and 1.0
            // as the default.
            textWatermark.setOpacity(signTextOptions.chooseChangedValue(0.5, signTextOptions.getOpacity(), 1.0).doubleValue());

            textWatermark.setHorizontalAlignment(2);
            textWatermark.setVerticalAlignment(2);
            textWatermark.bS(2);

            // Angles that are multiples of 360 count as no rotation. For example, 360 or -720 skip
            // ap, while 405 gives 405 % 360 = 45 and is passed to getInverseRotation.
            if (rotationAngle != 0 && rotationAngle % 360 != 0) {
                textWatermark.ap(PdfSignHelper.getInverseRotation(rotationAngle));
            }

            // A signature id of 0 or less is left off the watermark.
            if (signTextOptions.getSignatureID() > 0) {
                textWatermark.bC(signTextOptions.getSignatureID());
            }

            Iterator iterator = selectedPagesTextWatermark.getIterator();
            try {
                while (iterator.hasNext()) {
                    int pageIndex = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                    ch page = document.qp().bu(pageIndex);

                    SizeF textSize = new SizeF(formattedText.DW(), formattedText.DV());
                    // The measured text width and height, converted to int, are handed to
                    // PlacementSettings as the default size. getDefaultLayout then computes the
                    // layout from the page size read through page.rb() and the resolved angle.
                    PlacementSettings layoutSettings = new PlacementSettings(options, TypeConverter.castToInt32(Float.valueOf(textSize.getWidth()), 13), TypeConverter.castToInt32(Float.valueOf(textSize.getHeight()), 13));
                    layoutSettings.setBottomUp(true);
                    RectangleF layout = layoutSettings.getDefaultLayout(new SizeF((float) page.rb().getWidth(), (float) page.rb().getHeight()), rotationAngle);

                    // The same watermark object is repositioned from this page's layout right
                    // before it is added. Each page.a call therefore sees the current page's top,
                    // left, width and height.
                    textWatermark.af(layout.getTop());
                    textWatermark.ag(layout.getLeft());
                    textWatermark.setWidth(layout.getWidth());
                    textWatermark.setHeight(layout.getHeight());

                    page.a(textWatermark);
                }
            } finally {
                // The iterator is disposed in finally even when adding the watermark to a page
                // fails.
                if (TypeConverter.is(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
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
    protected Class<PdfTextWatermarkSigner> getClazz() {
        return PdfTextWatermarkSigner.class;
    }

    /**
     * Return instance of this type
     *
     * @return instance of this type
     */
    public static PdfTextWatermarkSigner createInstance() {
        return getOrCreate(PdfTextWatermarkSigner.class);
    }
}
