/*
 * Converts text runs of a ClipGroup into path data. convertTextToPaths stores the font information
 * and text style, then runs the base conversion, which calls visitTextRun for each text element.
 * Each run is laid out into outline paths whose pen and brush come from the element's style and
 * whose transform comes from the element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.common.ConverterBase;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.common.FillStyle;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.Options2;
import com.belvovio.signature.internal.pdf.PartStyle;
import com.belvovio.signature.internal.pdf.TextElement;

final class TextPathBuilder extends ConverterBase {
    private Options2 fontInfo;
    private PartStyle textStyle;

    static ClipGroup convertTextToPaths(final ClipGroup group, final boolean converterInvoke,
                                        final Options2 fontInfo, final PartStyle textStyle) throws Exception {
        final TextPathBuilder converter;
        (converter = new TextPathBuilder()).fontInfo = fontInfo;
        converter.textStyle = textStyle;
        return converter.convert(group, true);
    }

    @Override
    public final void visitTextRun(final TextElement el) throws Exception {
        final TextLayouter layouter = new TextLayouter(el.getFont(),
                new EmfPlusImageInfo(el.getStyle()), new FillStyle(el.getStyle()), this.fontInfo,
                this.textStyle);
        // The layout origin keeps the element's x and adds the font descent in points to its y.
        final EmfPlusPathData[] fillTextOutline = layouter.layoutText(el.getText(),
                Metrics.pack(Float.intBitsToFloat((int) el.getPosition()),
                        Metrics.yOf(el.getPosition()) + el.getFont().getDescentPoints()),
                1.0f, 2, 0.0f, 0.0f, false, true, false);
        for (int i = 0; i < fillTextOutline.length; ++i) {
            // Each outline gets its own pen and brush, both built from the element style, so the
            // outlines are stroked and filled like the text.
            final EmfPlusPathData currentPath;
            (currentPath = fillTextOutline[i].toPathData())
                    .setPen(new EmfPlusImageInfo(el.getStyle()));
            currentPath.setBrush(new FillStyle(el.getStyle()));
            // When the element has no transform, the path's transform is left unset.
            if (el.getTransform() != null) {
                currentPath.setTransform(el.getTransform());
            }
            this.getOutput().add(currentPath);
        }
        // The base visit runs only after the run's paths have been added to the output.
        super.visitTextRun(el);
    }
}
