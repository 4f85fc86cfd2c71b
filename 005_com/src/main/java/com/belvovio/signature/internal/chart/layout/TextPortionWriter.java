package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.odf.text.ColumnsElement;
import com.belvovio.signature.internal.odf.text.Hyperlink2;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.SpanElement;

class TextPortionWriter {
    public final static String SPAN_PREFIX_A = StringUtils.concatAll("text:", "a");
    private static final String SPAN_PREFIX_S = StringUtils.concatAll("text:", "s");
    public static final String LINE_BREAK_TAG = StringUtils.concatAll("text:", "line-break");

    public static void writeSpan(TextPortion textPortion, SpanElement spanElement, PresentationContext pptContext, CssStyleValue parentCss) {

        if (textPortion == null) throw new ArgumentNullException2("portion");
        if (spanElement == null) throw new ArgumentNullException2("spanElementData");
        if (spanElement.getItemArray() == null || spanElement.getItemArray().length == 0)
        {
            textPortion.setTextInternal("");

            writeText(textPortion, spanElement.getStyleName(), pptContext, parentCss);
        }
        else writeSpanWithChildren(textPortion, spanElement, pptContext, parentCss);
    }

    private static void writeSpanWithChildren(
            TextPortion textPortion, SpanElement spanElement, PresentationContext pptContext, CssStyleValue parentCss) {
        ManagedStringBuilder text = new ManagedStringBuilder();

        writeText(textPortion, spanElement.getStyleName(), pptContext, parentCss);

        for (NamedChoice child : spanElement.getItemArray())
        {
            String value = null;

            if (SPAN_PREFIX_A.equals(child.getName()))
            {
                Hyperlink2 aElement = (Hyperlink2) child.asElement();
                for (NamedChoice aChild : aElement.getChildren()) {
                    if ("_TEXT".equals(aChild.getName()))
                        value = (String) aChild.getValue();
                }
                writeHyperlink(textPortion.getParagraphFormat(), aElement, pptContext);
            }
            else if (LINE_BREAK_TAG.equals(child.getName()))
            {
                text.appendString("\u000b");
            }
            else if (SPAN_PREFIX_S.equals(child.getName()))
            {
                ColumnsElement sElement = (ColumnsElement) child.asElement();
                int spaceCount = (int) sElement.getColumns();
                if (spaceCount > 0)
                    text.appendRepeatedChar(' ', spaceCount);
            }
            else value = CssValueParser.getStringValue(child);

            if (value != null)
                text.appendString(value);
        }

        textPortion.setTextInternal(text.toString());
    }

    public static void writeText(TextPortion span, String text, PresentationContext pptContext, CssStyleValue parentCss) {
        if (CssValueParser.isNotDefault(parentCss))
        {
            PropertyWriter.write(span, parentCss.getValue(), pptContext);
        }
        if (CssValueParser.hasText(text))
        {
            PropertyWriter.write(span, text, pptContext);
        }
    }

    public static void writeHyperlink(BookmarkField span, Hyperlink2 aElementData, PresentationContext pptContext) {
        if (aElementData == null) throw new ArgumentNullException2("aElement");
        ShapeHyperlinks hyperlinks = span;
        hyperlinks.getHyperlinks().reset(null);

        applyHref(hyperlinks.getClickHyperlink(), aElementData, pptContext);
    }

    private static void applyHref(HyperlinkAction hyperlink, Hyperlink2 aElementData, PresentationContext pptContext) {
        ((Hyperlink) hyperlink).getState().setHref(aElementData.getHref());
    }
}
