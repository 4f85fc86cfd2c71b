/*
 * Decides whether chosen slides of a presentation each hold a text shape whose text equals an
 * option's text. verify resolves the option's page list, sets its valid flag to true, then calls
 * containsText per page and clears the flag at the first slide without a match; that flag is also
 * the return value.
 */
package com.belvovio.signature.slides.verification;

import com.belvovio.signature.dispatch.VerifyHandler;
import com.belvovio.signature.processing.PdfLoadContext;
import com.belvovio.signature.domain.ResourceHolder;
import com.belvovio.signature.internal.shared.platform.ms.core.Disposable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.shared.platform.ms.core.collections.generic.ArrayList2;
import com.belvovio.signature.internal.shared.platform.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.chart.layout.BackgroundFormat;
import com.belvovio.signature.internal.chart.layout.Presentation2;
import com.belvovio.signature.internal.chart.layout.Shape3;
import com.belvovio.signature.internal.chart.layout.Slide2;
import com.belvovio.signature.options.VerifyOptions;
import com.belvovio.signature.options.textverification.SlidesVerifyTextOptions;

import java.util.Iterator;

/**
 * Slides text matcher.
 */
public class SlidesTextMatcher extends ResourceHolder<SlidesTextMatcher> {
    /**
     * Null or empty option text yields false at once; otherwise shapes converting to
     * BackgroundFormat with a text frame are compared, and the whole frame text must equal the
     * option text exactly, case included.
     */
    private boolean containsText(SlidesVerifyTextOptions options, Slide2 slide) {
        boolean result = !Strings.isNullOrEmpty(options.getText());
        if (result) {
            result = false;
            Iterable<Shape3> shapes = (Iterable<Shape3>) slide.getShapes();
            for (Shape3 shape : shapes) {
                BackgroundFormat textShape = TypeConverter.as(shape,BackgroundFormat.class);
                if ((textShape != null) && (textShape.getTextFrame() != null) && textShape.getTextFrame().getText().equals(options.getText())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public boolean verify(VerifyHandler handler, VerifyOptions options) {
        // Unchecked cast: handlers that are not a PdfLoadContext throw ClassCastException.
        Presentation2 presentation = ((PdfLoadContext) handler).getDocument9();
        SlidesVerifyTextOptions options1 = TypeConverter.as(options,SlidesVerifyTextOptions.class);
        // A missing presentation or an option of another type gives false without touching any
        // flag.
        if ((presentation != null) && (options1 != null)) {
            ArrayList2 pageNumbers = options1.getSpecifiedPages(presentation.getLayoutSlides().size());
            if ((pageNumbers != null) && (pageNumbers.size() > 0)) {
                // Every listed page must contain the text. Example, pages [1, 4] with the text on
                // slide 1 only: slide 1 passes, slide 4 fails, result false.
                options1.setValid(true);
                Iterator iterator = pageNumbers.iterator();
                try {
                    while (iterator.hasNext()) {
                        int pageNumber = TypeConverter.unboxing(iterator.next(), int.class).intValue();
                        if (!this.containsText(options1, presentation.getLayoutSlides().get(pageNumber - 1))) {
                            options1.setValid(false);
                            break;
                        }
                    }
                }
                finally {
                    if (TypeConverter.is(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
            // With a null or empty page list, the flag is returned as the caller left it.
            return options1.isValid();
        }
        else {
            return false;
        }
    }

    @Override
    protected Class<SlidesTextMatcher> getClazz() {
        return SlidesTextMatcher.class;
    }

    public static SlidesTextMatcher create() {
        return ResourceHolder.getOrCreate(SlidesTextMatcher.class);
    }
}
