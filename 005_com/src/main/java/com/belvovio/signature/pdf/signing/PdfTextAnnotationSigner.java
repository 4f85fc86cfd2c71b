/*
 * Adds a text annotation carrying the sign text to each selected page of the PDF. sign takes the
 * document from the SigningContext and resolves an optional PdfTextAnnotationAppearance. For each
 * page index from getPagePositions it builds an annotation in createAnnotation and adds it through
 * page.yh().c, reporting progress once per page. createAnnotation sizes and positions the
 * annotation and sets its text, opacity, background and rotation. It hands border setup to
 * applyBorder, which maps the appearance's style and effect codes through mapBorderStyle and
 * mapBorderEffect.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.O;
import com.aspose.pdf.P;
import com.aspose.pdf.U;
import com.aspose.pdf.aE;
import com.aspose.pdf.cG;
import com.aspose.pdf.c_2;
import com.aspose.pdf.ch;
import com.aspose.pdf.q;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.saving.SigningContext;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.BackgroundFillApplier;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.internal.compat.core.ms.runtime.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.PdfTextAnnotationAppearance;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

import java.util.Iterator;

/**
 * PDF text annotation signer.
 */
public class PdfTextAnnotationSigner extends ResourceHolder<PdfTextAnnotationSigner> implements Signer {
    /**
     * Sign document
     *
     * @param handler signing context
     * @param options signature options
     */
    @Override
    public void sign(SignHandler handler, SignOptions options) {
        U document = TypeConverter.as(handler, SigningContext.class).getPdfDocument();
        if (document != null) {
            final PdfSignTextOptions signTextOptions = TypeConverter.as(options, PdfSignTextOptions.class);
            if (signTextOptions != null) {
                PdfTextAnnotationAppearance appearance = null;
                // The appearance is used only when it is a PdfTextAnnotationAppearance. Any other
                // appearance type leaves it null, so createAnnotation keeps the plain text values
                // and applies no border.
                if (signTextOptions.getAppearance() != null && TypeConverter.is(signTextOptions.getAppearance(), PdfTextAnnotationAppearance.class)) {
                    appearance = TypeConverter.as(signTextOptions.getAppearance(), PdfTextAnnotationAppearance.class);
                }

                // The document's page count is passed to getPagePositions, and each value it
                // yields is used as a page index. A fresh annotation is created for every page.
                Iterator iterator = signTextOptions.getPagePositions(document.qp().size()).getIterator();
                try {
                    while (iterator.hasNext()) {
                        int pageIndex = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                        ch page = document.qp().bu(pageIndex);

                        c_2 annotation = createAnnotation(page, signTextOptions, appearance);
                        page.yh().c(annotation);

                        handler.notifyProgress();
                    }
                } finally {
                    // Disposal sits in finally so the iterator is released even when building or
                    // adding an annotation throws.
                    if (TypeConverter.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    private c_2 createAnnotation(ch page, PdfSignTextOptions signTextOptions, PdfTextAnnotationAppearance appearance) {
        // PdfSignHelper's default width and height are handed to PlacementSettings. Bottom-up
        // placement is set before computeRect derives the rectangle on this page.
        PlacementSettings layoutSettings = new PlacementSettings(signTextOptions, PdfSignHelper.getDefaultWidth(), PdfSignHelper.getDefaultHeight());
        layoutSettings.setBottomUp(true);
        cG rect = PdfSignHelper.computeRect(page, layoutSettings);

        final P font = new P(signTextOptions.getFont().getFontFamily(), signTextOptions.getFont().getFontSize(), signTextOptions.getForeColorValue().getNativeObject());
        aE textAnnotation = new aE(page, rect, font);
        // Title, subject and contents start as the sign text. With an appearance, each non-empty
        // appearance value replaces its field, so a blank appearance subject keeps the sign text
        // as the subject.
        textAnnotation.setTitle(signTextOptions.getText());
        textAnnotation.setSubject(signTextOptions.getText());
        textAnnotation.setContents(signTextOptions.getText());
        textAnnotation.setOpacity(ImageSignature.resolveOpacity(signTextOptions));
        textAnnotation.b(BackgroundFillApplier.getPdfBackgroundColor(signTextOptions));
        if (appearance != null) {
            textAnnotation.setTitle(!Strings.isNullOrEmpty(appearance.getTitle()) ? appearance.getTitle() : signTextOptions.getText());
            textAnnotation.setSubject(!Strings.isNullOrEmpty(appearance.getSubject()) ? appearance.getSubject() : signTextOptions.getText());
            textAnnotation.setContents(!Strings.isNullOrEmpty(appearance.getContents()) ? appearance.getContents() : signTextOptions.getText());
            // Border settings are applied only when the appearance's border colour differs from
            // Color2.getKnownColor27().
            if (Color2.notEqual(appearance.getBorderColorValue(), Color2.getKnownColor27())) {
                applyBorder(textAnnotation, appearance);
            }
        }

        // A zero angle leaves the annotation unrotated. Any other angle is converted through
        // PdfSignHelper.getQuadrant before being set.
        if (signTextOptions.getRotationAngle() != 0) {
            textAnnotation.bi(PdfSignHelper.getQuadrant(signTextOptions.getRotationAngle()));
        }

        return textAnnotation;
    }

    /**
     * Style codes 0 to 4 are copied unchanged, and any other value, such as 7 or -1, falls through
     * to the initial 0.
     */
    private int mapBorderStyle(int style) {
        int result = 0;
        switch (style) {
            case (0):
                result = 0;
                break;
            case (1):
                result = 1;
                break;
            case (2):
                result = 2;
                break;
            case (3):
                result = 3;
                break;
            case (4):
                result = 4;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Effect codes 0 and 1 are kept, and any other value, such as 2, yields 0.
     */
    private int mapBorderEffect(int style) {
        int result = 0;
        switch (style) {
            case (0):
                result = 0;
                break;
            case (1):
                result = 1;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Builds the q instance for the annotation from the appearance's mapped effect, intensity,
     * mapped style, corner radii and width. It attaches that instance with textAnnotation.a and
     * passes the border colour to textAnnotation.rf().I.
     */
    private q applyBorder(c_2 textAnnotation, PdfTextAnnotationAppearance appearance) {
        q canvas = new q(textAnnotation);
        canvas.a(new O(1, 1));
        canvas.aY(mapBorderEffect(appearance.getBorderEffect()));
        canvas.aX(appearance.getBorderEffectIntensity());
        canvas.setStyle(mapBorderStyle(appearance.getBorderStyle()));
        canvas.setHCornerRadius(appearance.getHCornerRadius());
        canvas.setVCornerRadius(appearance.getVCornerRadius());
        canvas.setWidth(appearance.getBorderWidth());
        textAnnotation.a(canvas);
        textAnnotation.rf().I(appearance.getBorderColor());

        return canvas;
    }

    /**
     * Return class of this type
     *
     * @return class of this type
     */
    @Override
    protected Class<PdfTextAnnotationSigner> getClazz() {
        return PdfTextAnnotationSigner.class;
    }

    /**
     * Return instance of this type
     *
     * @return instance of this type
     */
    public static PdfTextAnnotationSigner createInstance() {
        return getOrCreate(PdfTextAnnotationSigner.class);
    }
}
