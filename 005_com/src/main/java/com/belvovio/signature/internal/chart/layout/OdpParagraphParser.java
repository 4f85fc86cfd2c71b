package com.belvovio.signature.internal.chart.layout;

class OdpParagraphParser {
    private abstract static class PortionHandler extends com.belvovio.signature.internal.core.office.slides.ms.System.Delegate {
        public abstract boolean load(TextPortion portion,
                                     com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                     com.belvovio.signature.internal.odf.text.NamedChoice element,
                                     PresentationContext context, BorderStyle defaultTextStyle);
    }

    private final static com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary2<String, OdpParagraphParser.PortionHandler> handlers =
            new com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary2<String, OdpParagraphParser.PortionHandler>();

    static {
        handlers.set_Item("_TEXT", new OdpParagraphParser.PortionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadTextPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(TextPortion portion,
                                com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                com.belvovio.signature.internal.odf.text.NamedChoice element,
                                PresentationContext context, BorderStyle style) {
                return loadTextPortion(portion, pElementData, element, context, style);
            }
        });
        handlers.set_Item("text:span", new OdpParagraphParser.PortionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadSpanPortion(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(TextPortion portion,
                                com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                com.belvovio.signature.internal.odf.text.NamedChoice element,
                                PresentationContext context, BorderStyle style) {
                return loadSpanPortion(portion, pElementData, element, context, style);
            }
        });
        handlers.set_Item(TextPortionWriter.LINE_BREAK_TAG, new OdpParagraphParser.PortionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLineBreak(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(TextPortion portion,
                                com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                com.belvovio.signature.internal.odf.text.NamedChoice element,
                                PresentationContext context, BorderStyle style) {
                return loadLineBreak(portion, pElementData, element, context, style);
            }
        });
        handlers.set_Item(TextPortionWriter.SPAN_PREFIX_A, new OdpParagraphParser.PortionHandler() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.OdpSerialization.PartParser.ParagraphOdpDeserialization.LoadLink(Aspose.Slides.Portion,Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData,Aspose.Slides.PptxSerialization.PartParser.XmlParser.NamedObject,Aspose.Slides.OdpSerialization.OdpStylesDeserializationContext,Aspose.Slides.OdpSerialization.OdpCurrentStyleContext)";
            }

            @Override
            public boolean load(TextPortion portion,
                                com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                com.belvovio.signature.internal.odf.text.NamedChoice element,
                                PresentationContext context, BorderStyle style) {
                return loadLink(portion, pElementData, element, context, style);
            }
        });
    }

    public static void deserializeParagraph(Paragraph paragraph, TextShape shape,
                                            com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData, PresentationContext context, BorderStyle defaultTextStyle) {
        if (paragraph == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("paragraph");
        }
        if (pElementData == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("pElementData");
        }

        paragraph.getPortions().clear();

        if (CssValueParser.isNotDefault(defaultTextStyle)) {
            ParagraphStyleApplier.applyParagraphStyle(paragraph, defaultTextStyle.getStyleName(), context);
        }
        if (CssValueParser.hasText(pElementData.getStyleName())) {
            ParagraphStyleApplier.applyParagraphStyle(paragraph, pElementData.getStyleName(), context);
        }
        for (com.belvovio.signature.internal.odf.text.NamedChoice partData : pElementData.getChildrenArray()) {
            if (!handlers.containsKey(partData.getName())) {
                continue;
            }
            TextPortion portion = new TextPortion();
            if (!handlers.get_Item(partData.getName()).load(portion, pElementData, partData, context, defaultTextStyle)) {
                continue;
            }

            applyDefaultFill(paragraph, portion);
            applyStyle(portion, (StyledPortion) paragraph.getContent().getFrame(), shape);

            paragraph.getPortions().add(portion);
        }
    }

    private static void applyDefaultFill(Paragraph paragraph, TextPortion portion) {
        if (portion.getParagraphFormat().getBulletProps().getFillType() == -1 && paragraph.getContent().getFrame().getBulletProps().getFillType() == -1) {
            portion.getParagraphFormat().getBulletProps().setFillType((byte) 1);
            ((SolidColorFormat) portion.getParagraphFormat().getBulletProps().getFillImpl()).setColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.knownColor35().copyOf());
        }
    }

    private static void applyStyle(TextPortion portion, StyledPortion par, TextShape shape) {
        portion.getParagraphFormat().apply(TextStyleBuilder.resolveFontData(portion, par, shape));
    }

    private static boolean loadSpanPortion(TextPortion portion,
                                           com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                           com.belvovio.signature.internal.odf.text.NamedChoice
                                                   element,
                                           PresentationContext context, BorderStyle defaultTextStyle) {
        if (element == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("element");
        }

        com.belvovio.signature.internal.odf.text.SpanElement obj = com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper
                .asType(element.asElement(), com.belvovio.signature.internal.odf.text.SpanElement.class);
        if (obj == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
        }

        TextPortionWriter.writeSpanTo(portion, obj, context, BorderStyle.defaultStyle());
        return true;
    }

    private static boolean loadTextPortion(TextPortion portion,
                                           com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                           com.belvovio.signature.internal.odf.text.NamedChoice
                                                   element,
                                           PresentationContext context, BorderStyle defaultTextStyle) {
        if (element == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("element");
        }

        String text = com.belvovio.signature.internal.core.office.slides.internal.util.TypeHelper.asType(element.getValue(), String.class);
        if (text == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2();
        }
        if (CssValueParser.isEmptyIgnoringLineBreaks(text)) {
            return false;
        }
        if (CssValueParser.isNotDefault(defaultTextStyle) && defaultTextStyle.getKind() != 10) {
            ParagraphStyleApplier.applyTextStyle(portion, defaultTextStyle.getStyleName(), context);
        }
        portion.setTextInternal(text);
        return true;
    }

    private static boolean loadLineBreak(TextPortion portion,
                                         com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                         com.belvovio.signature.internal.odf.text.NamedChoice
                                                 element,
                                         PresentationContext context, BorderStyle defaultTextStyle) {
        if (element == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("element");
        }

        // A vertical tab stands for a soft line break inside the paragraph
        portion.setTextInternal("\u000b");
        return true;
    }

    private static boolean loadLink(TextPortion portion,
                                    com.belvovio.signature.internal.odf.text.OdfTextContentParser pElementData,
                                    com.belvovio.signature.internal.odf.text.NamedChoice
                                            element,
                                    PresentationContext context, BorderStyle defaultTextStyle) {
        if (element == null) {
            throw new com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2("element");
        }

        com.belvovio.signature.internal.encoding.ManagedStringBuilder builder = new com.belvovio.signature.internal.encoding.ManagedStringBuilder();
        com.belvovio.signature.internal.odf.text.Hyperlink2 link = (com.belvovio.signature.internal.odf.text.Hyperlink2) element.asElement();
        for (com.belvovio.signature.internal.odf.text.NamedChoice value : link.getChildren()) {
            if (!"_TEXT".equals(value.getName())) {
                continue;
            }

            builder.appendString((String) value.getValue());
        }
        TextPortionWriter.writeHyperlink(portion.getParagraphFormat(), link, context);
        portion.setTextInternal(builder.toString());
        return true;
    }
}
