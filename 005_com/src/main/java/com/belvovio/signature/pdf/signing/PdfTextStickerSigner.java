/*
 * Adds a do_ sticker carrying the sign text to each selected page of the PDF. sign takes the
 * document from the SigningContext and resolves an optional PdfTextStickerAppearance. For each
 * page index from getPagePositions it asks createSticker for a new sticker, adds it via
 * page.yh().c and reports progress. createSticker fixes a 20 by 20 placement. It fills title,
 * subject, contents, open state and icon either from the given appearance or from
 * PdfTextStickerAppearance's default appearance.
 */
package com.belvovio.signature.pdf.signing;

import com.aspose.pdf.U;
import com.aspose.pdf.cG;
import com.aspose.pdf.ch;
import com.aspose.pdf.do_;
import com.belvovio.signature.dispatch.SignHandler;
import com.belvovio.signature.dispatch.Signer;
import com.belvovio.signature.saving.SigningContext;
import com.belvovio.signature.domain.PlacementSettings;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.domain.drawing.ImageSignature;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.compat.core.ms.runtime.TypeConverter;
import com.belvovio.signature.options.SignOptions;
import com.belvovio.signature.options.appearances.PdfTextStickerAppearance;
import com.belvovio.signature.options.textsignature.PdfSignTextOptions;

import java.util.Iterator;

/**
 * PDF text sticker signer.
 */
public class PdfTextStickerSigner extends ResourceHolder<PdfTextStickerSigner> implements Signer {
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
                PdfTextStickerAppearance appearance = null;
                // An appearance of any other type is ignored, so createSticker takes the
                // default-appearance path.
                if (signTextOptions.getAppearance() != null && TypeConverter.is(signTextOptions.getAppearance(), PdfTextStickerAppearance.class)) {
                    appearance = TypeConverter.as(signTextOptions.getAppearance(), PdfTextStickerAppearance.class);
                }

                // The page count bounds the positions returned. The iterator is disposed in
                // finally even when creating or adding a sticker throws.
                Iterator iterator = signTextOptions.getPagePositions(document.qp().size()).getIterator();
                try {
                    while (iterator.hasNext()) {
                        int pageIndex = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                        ch page = document.qp().bu(pageIndex);

                        do_ sticker = createSticker(page, signTextOptions, appearance);
                        page.yh().c(sticker);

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

    private do_ createSticker(ch page, PdfSignTextOptions signTextOptions, PdfTextStickerAppearance appearance) {
        // The options' own width and height are replaced by 20 and 20 under size measure type 0.
        // Bottom-up placement is set before computeRect derives the rectangle on this page.
        PlacementSettings layoutSettings = new PlacementSettings(signTextOptions);

        layoutSettings.setSizeMeasureType(0);
        layoutSettings.setWidth(20);
        layoutSettings.setHeight(20);
        layoutSettings.setBottomUp(true);

        cG rect = PdfSignHelper.computeRect(page, layoutSettings);

        do_ sticker = new do_(page, rect);
        if (appearance != null) {
            // A supplied appearance is used as-is, including an empty title, subject or contents.
            // This path never falls back to the sign text.
            sticker.setTitle(appearance.getTitle());
            sticker.setSubject(appearance.getSubject());
            sticker.setContents(appearance.getContents());
            sticker.setOpen(appearance.getOpened());
            sticker.setIcon(PdfSignHelper.normalizeCode(appearance.getIcon()));
        } else {
            // Without an appearance, each empty default title, subject or contents is replaced by
            // the sign text. For example, an empty default title with the text "Approved" gives
            // the title "Approved".
            sticker.setTitle(Strings.isNullOrEmpty(PdfTextStickerAppearance.getDefaultAppearance().getTitle()) ? signTextOptions.getText() : PdfTextStickerAppearance.getDefaultAppearance().getTitle());
            sticker.setSubject(Strings.isNullOrEmpty(PdfTextStickerAppearance.getDefaultAppearance().getSubject()) ? signTextOptions.getText() : PdfTextStickerAppearance.getDefaultAppearance().getSubject());
            sticker.setContents(Strings.isNullOrEmpty(PdfTextStickerAppearance.getDefaultAppearance().getContents()) ? signTextOptions.getText() : PdfTextStickerAppearance.getDefaultAppearance().getContents());
            sticker.setOpen(PdfTextStickerAppearance.getDefaultAppearance().getOpened());
            sticker.setIcon(PdfSignHelper.normalizeCode(PdfTextStickerAppearance.getDefaultAppearance().getIcon()));
        }

        // On both paths, opacity comes from ImageSignature.resolveOpacity and the background
        // colour comes from the options.
        sticker.setOpacity(ImageSignature.resolveOpacity(signTextOptions));
        sticker.b(PdfSignHelper.wrapNativeObject(signTextOptions.getBackgroundColorValue()));

        return sticker;
    }

    /**
     * Return class of this type
     *
     * @return class of this type
     */
    @Override
    protected Class<PdfTextStickerSigner> getClazz() {
        return PdfTextStickerSigner.class;
    }

    /**
     * Return instance of this type
     *
     * @return instance of this type
     */
    public static PdfTextStickerSigner createInstance() {
        return getOrCreate(PdfTextStickerSigner.class);
    }
}
