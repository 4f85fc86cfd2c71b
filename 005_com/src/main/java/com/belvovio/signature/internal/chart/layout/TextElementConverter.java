package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.presentation.shapes.impl.util.NameTable;
import com.belvovio.signature.internal.core.presentation.shapes.ms.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ChartText;
import com.belvovio.signature.internal.odf.text.StrRef;
import com.belvovio.signature.internal.odf.text.TextBody;

/**
 * Reads and writes text elements.
 */
class TextElementConverter {
    /**
     * Index order matters here: the switch in readTextElement treats 0 as "strRef" and 1 as
     * "rich".
     */
    private static final NameTable richTextKey = new NameTable("strRef", "rich");

    /**
     * Reads a text element and its text body properties.
     * @param shadow shape that receives the text
     * @param text text element, either a string reference or rich text
     * @param rp text body
     * @param options read options
     */
    public static void readTextElement(NamedShapes shadow, ChartText text, TextBody rp, ResourceCache options) {
        // When only rp is present, the text step is skipped and only the body properties are
        // applied.
        if (text == null && rp == null) {
            return;
        }
        if (text != null) {
            switch (richTextKey.indexOf(text.getChoice().getName())) {
                case 0:
                {
                    StrRef strRef = (StrRef)text.getChoice().getValue();
                    // Only the first cached point's text is used. The cache must report a nonzero
                    // count, read as unsigned 32-bit, and must actually hold points.
                    if (strRef != null && strRef.getStrCache() != null && strRef.getStrCache().getPoints() != null && (strRef.getStrCache().getPointCount().getValue() & 0xffffffffL) > 0L && strRef.getStrCache().getPoints().length > 0) {
                        if (shadow.getTextFrame() != null) {
                            shadow.getTextFrame().setText(strRef.getStrCache().getPoints()[0].getText());
                        } else {
                            shadow.addTextFrame(strRef.getStrCache().getPoints()[0].getText());
                        }
                    }
                    break;
                }
                case 1:
                { 
                    TextBody rich = (TextBody)text.getChoice().getValue();
                    // A new frame is created with empty text and then has its paragraphs cleared,
                    // so it holds no paragraph before the rich body is read into it.
                    if (shadow.getTextFrame() == null) {
                        shadow.addTextFrame("");
                        shadow.getTextFrame().getParagraphs().clear();
                    }
                    BodyPropertiesSerializer.readBodyProperties(shadow.getTextFrame(), rich, options);
                    break;
                }
                default:
                    // Any choice name other than the two keys is rejected rather than ignored.
                    throw new BaseException(StringUtils.concatAll("Unknown element \"", text.getChoice().getName(), "\""));
            }
        }
        TextFormatConverter.applyBodyProperties(shadow.getTextFormat(), rp, options);
    }

    /**
     * Writes a text element and its text body properties.
     * @param shadow shape whose text is written
     * @param text text element creator
     * @param rp text body creator
     * @param context export context
     */
    public static void writeTextElement(NamedShapes shadow, ChartText.Creator text, TextBody.Creator rp, PresentationExportContext context) {
        // Text is always written back as rich text, never as a string reference, and only when the
        // frame has paragraphs.
        if (shadow.getTextFrame() != null && shadow.getTextFrame().getParagraphs().getCount() != 0) {
            TextBody body = (TextBody)text.create().getTextAdder().choose("rich").getValue();
            BodyPropertiesSerializer.writeBodyProperties(shadow.getTextFrame(), body, context);
        }
        TextFormatConverter.applyBodyIfChanged(shadow.getTextFormat(), rp, context, shadow);
    }

    static boolean hasTextContent(NamedShapes shapes) {
        // Because && binds tighter than ||, this is true when the frame has paragraphs, or when
        // the text format reports content on its own.
        return shapes.getTextFrame() != null && shapes.getTextFrame().getParagraphs().getCount() != 0 || TextFormatConverter.hasTextContent(shapes.getTextFormat());
    }
}
