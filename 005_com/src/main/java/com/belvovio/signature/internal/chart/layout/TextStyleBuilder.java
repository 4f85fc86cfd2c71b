package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;
import com.belvovio.signature.internal.odf.text.SpanElement;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.TextPropertiesElement;

class TextStyleBuilder {
    public static TextPropertiesElement buildTextProperties(TextPortion portion, TextShape shape, OdfTextContentParser pElementData, OdpStyleRegistry ctx) {
        if (portion == null) throw new ArgumentNullException2("portion");
        if (pElementData == null) throw new ArgumentNullException2("pElementData");
        TextRange portionInfo = portion.getRange();

        StyleElement pStyle = ctx.addTextStyle("T", 1);
        appendRuns(portion, pElementData, pStyle, ctx);

        final TextPropertiesElement propertiesElement = (TextPropertiesElement) pStyle.getPropertiesHandler().createChild("text-properties").asElement();
        propertiesElement.setFontSize(CssValueParser.formatPoints(portionInfo.getFontHeight()));

        EffectiveRunProperties eafrp = ((StyledPortion) portion.getParagraphFormat()).getNumberingHolder();
        ArgbColor textColor = resolveFillColor(portion).copyOf();
        if (ArgbColor.identical(textColor, ArgbColor.empty))
            propertiesElement.setColor(CssValueParser.toHexString(ArgbColor.fromColor(eafrp.getFill().getSolidFillColor()).copyOf()));
        else
            propertiesElement.setColor(CssValueParser.toHexString(textColor.copyOf()));

        FontSettings2 activeFont = resolveFontData(portion, null, shape);
        propertiesElement.setFontFamily(StringUtils.concatAll("'", activeFont.getFontName(), "'"));

        if (eafrp.getUnderlineFillColor() != null)
            propertiesElement.setFontFamilyAsian(StringUtils.concatAll("'", eafrp.getUnderlineFillColor().getFontNameFor(portion.getSlideInfoInternal().getFillFormat().getSlide()), "'"));
        if (eafrp.getUnderlineColor() != null)
            propertiesElement.setFontFamilyComplex(StringUtils.concatAll("'", eafrp.getUnderlineColor().getFontName(), "'"));

        if (portionInfo.getFontBold())
        {
            propertiesElement.setFontWeight(2);
        }

        if (portionInfo.getFontItalic())
        {
            propertiesElement.setFontStyle(2);
        }

        if (portionInfo.getFontUnderline() != 0 && portionInfo.getFontUnderline() != -1)
        {
            propertiesElement.setTextUnderlineType(2);
        }

        if (portionInfo.getStrikethroughType() != 0 && portionInfo.getStrikethroughType() != -1)
        {
            propertiesElement.setLineThroughStyle(2);
            propertiesElement.setLineThroughWidth("auto");
        }

        if (!DoubleUtils.isNaN(portionInfo.getEscapement()) && portionInfo.getEscapement() != 0)
        {
            propertiesElement.setTextPosition(StringUtils.format("{0}% 66.6667%", portionInfo.getEscapement()));
        }

        propertiesElement.setTextOutline((byte) 0);
        propertiesElement.setFontRelief(1);

        return propertiesElement;
    }

    private static ArgbColor resolveFillColor(TextPortion portion) {
        if (portion.getParagraphFormat().getBulletProps().getFillType() != -1) {
            return ((SolidColorFill)portion.getParagraphFormat().getBulletProps().getFillPayload()).getColorValue();
        }
        if (portion.getPortionProperties() != null && portion.getPortionProperties().getContent().getRunFormat().getBulletProps().getFillType() != -1) {
            return ((SolidColorFill)portion.getPortionProperties().getContent().getRunFormat().getBulletProps().getFillPayload()).getColorValue();
        }
        return ArgbColor.empty.copyOf();
    }

    public static FontSettings2 resolveFontData(TextPortion portion, StyledPortion attrs, TextShape textShape) {
        if (portion.getParagraphFormat().getStrikeFillColor() != null) return portion.getParagraphFormat().getStrikeFillColor();
        Paragraph aPr = portion.getPortionProperties();
        if (aPr != null) {
            if (aPr.getContent().getRunFormat().getStrikeFillColor() != null) return portion.getPortionProperties().getContent().getRunFormat().getStrikeFillColor();
        }
        ParagraphFormat4 pStyles = ((TextFrameFormat2) textShape.getFormat()).getLevelStyles().getDefaultLevel();
        if (pStyles.getRunFormat().getStrikeFillColor() != null) return pStyles.getRunFormat().getStrikeFillColor();
        if (attrs != null && attrs.getStrikeFillColor() != null) return attrs.getStrikeFillColor();
        return FontCache2.defaultFont;
    }

    private static void appendRuns(TextPortion context, OdfTextContentParser content, StyleElement stLevel, OdpStyleRegistry ctx) {
        if ("\u000b".equals(context.getFieldText()))
        {
            content.getFactory().createChild(TextPortionWriter.LINE_BREAK_TAG);
            return;
        }

        if (StringUtils.contains(context.getFieldText(), "\u000b"))
        {
            String[] strings = StringUtils.split(context.getFieldText(), '\u000b');
            for (int i = 0; i < strings.length; i++)
            {
                appendRun(strings[i], content, stLevel);
                if (i < strings.length - 1)
                    content.getFactory().createChild(TextPortionWriter.LINE_BREAK_TAG);
            }
            return;
        }

        if (StringUtils.contains(context.getFieldText(), "\n") && !StringUtils.endsWith(context.getFieldText(), "\n"))
        {
            String[] strings = StringUtils.split(context.getFieldText(), '\n');
            for (int i = 0; i < strings.length; i++)
            {
                appendRun(strings[i], content, stLevel);
                if (i < strings.length - 1)
                    content.getFactory().createChild(TextPortionWriter.LINE_BREAK_TAG);
            }
            return;
        }

        appendRun(context.getFieldText(), content, stLevel);
    }

    private static void appendRun(String text, OdfTextContentParser content, StyleElement stLevel) {
        SpanElement spanElement = (com.belvovio.signature.internal.odf.text.SpanElement) content.getFactory().createChild(StringUtils.concatAll("text:", "span")).asElement();
        spanElement.setStyleName(stLevel.getStyleName());
        spanElement.getItemFactory().createChild("_TEXT").setValue(CssValueParser.stripLineBreaks(text));
    }
}
