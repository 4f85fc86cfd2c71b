/*
 * Writes the text body of a shape into ODF elements: the frame properties go into a style, and the
 * paragraphs become text elements, with list paragraphs grouped into nested list elements.
 * fillTextFrame works on a style that already exists in the registry, and fillFrameElement creates
 * a new "pr" style for a draw frame. Both call applyFrameProperties before addTextElements.
 * Nesting is tracked in a dictionary from each open list to its depth, which popDeeperListLevels
 * trims when the depth goes back down.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.office.slides.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;

import java.util.Iterator;

class TextFrameFiller {
    /**
     * The list style named by listStyleName is looked up in the registry and is not created here,
     * so the name must already be registered.
     */
    public static void fillTextFrame(TextBody textBody, com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate addTextElements, String listStyleName, OdpStyleRegistry styleRegistry) {
        if (textBody == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("textFrame");
        if (addTextElements == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("addTextElements");

        com.belvovio.signature.internal.odf.text.StyleElement listStyle = (com.belvovio.signature.internal.odf.text.StyleElement) styleRegistry.getStyles().get_Item(listStyleName);
        TextFrameFiller.applyFrameProperties(textBody, listStyle);
        TextFrameFiller.addTextElements(textBody, addTextElements, styleRegistry);
    }

    /**
     * A paragraph is a list paragraph when the bullet type of a copy of its format is neither 0
     * nor -1.
     */
    public static boolean isListParagraph(Paragraph paragraph) {
        ParagraphFormatSnapshot paragraphFormat = (ParagraphFormatSnapshot)paragraph.createCopy();
        return paragraphFormat.getBullet().getType() != 0
                && paragraphFormat.getBullet().getType() != -1;
    }

    public static void fillFrameElement(TextBody textBody, com.belvovio.signature.internal.odf.text.TextBox odpTextBox, com.belvovio.signature.internal.odf.text.DrawFrameElement odpFrameElement, OdpStyleRegistry styleRegistry) {
        if (textBody == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("textFrame");
        if (odpFrameElement == null)
            throw new com.belvovio.signature.internal.core.office.slides.exceptions.ArgumentNullException("frameElement");

        // A new "pr" style is created for each frame and set as its presentation style before the
        // frame properties are written into it.
        com.belvovio.signature.internal.odf.text.StyleElement textBoxStyle = styleRegistry.createStyle("pr", 10);
        odpFrameElement.setPresentationStyleName(textBoxStyle.getStyleName());
        TextFrameFiller.applyFrameProperties(textBody, textBoxStyle);
        TextFrameFiller.addTextElements(textBody, odpTextBox.getChildFactory(), styleRegistry);
    }

    private static void addTextElements(TextBody textBody, com.belvovio.signature.internal.odf.text.NamedChoice.CreatorDelegate addElement, OdpStyleRegistry styleRegistry)
    {
        // A body with no paragraphs writes nothing.
        if (textBody.getParagraphs().getCount() == 0)
            return;

        // Maps each open list element to its paragraph depth, so a later paragraph can find the
        // list it belongs to.
        Dictionary<com.belvovio.signature.internal.odf.text.ListElement, Short> listDepths = new Dictionary<>();
        com.belvovio.signature.internal.odf.text.ListElement currentListElement = null;
        Iterator iterator = textBody.getParagraphs().getEnumerator();
        try {
            while (iterator.hasNext()) {
                Paragraph paragraph = (Paragraph) iterator.next();
                boolean isListParagraph = TextFrameFiller.isListParagraph(paragraph);

                // The first list paragraph after a non-list paragraph, or at the start, opens a
                // new top-level list and drops every earlier depth.
                if (isListParagraph && currentListElement == null)
                {
                    currentListElement = (com.belvovio.signature.internal.odf.text.ListElement)addElement.createPosition("list").asElement();
                    listDepths.clear();
                    listDepths.set_Item(currentListElement, paragraph.getContent().getDepth());
                }
                else if (isListParagraph)
                {
                    // A deeper paragraph nests a new list inside the last item of the current list
                    // when that list has items; otherwise the current list is recorded again at
                    // the new depth. Example: depths 0 then 1 give a list inside the last item of
                    // the depth-0 list.
                    if (listDepths.get_Item(currentListElement) < paragraph.getContent().getDepth())
                    {
                        if (currentListElement.getItems().length > 0)
                            currentListElement = (com.belvovio.signature.internal.odf.text.ListElement)currentListElement.getItems()[currentListElement.getItems().length - 1].getChildFactory().createPosition("list").asElement();
                        listDepths.set_Item(currentListElement, paragraph.getContent().getDepth());
                    }
                    else if (listDepths.get_Item(currentListElement) > paragraph.getContent().getDepth())
                    {
                        currentListElement = TextFrameFiller.popDeeperListLevels(paragraph.getContent().getDepth(), listDepths);
                    }
                }
                else
                {
                    // A non-list paragraph closes the list, so the next list paragraph starts a
                    // new top-level list.
                    currentListElement = null;
                }

                // Empty paragraphs are skipped only after the list bookkeeping, so an empty
                // non-list paragraph still ends the current list.
                if (StringUtils.isNullOrEmpty(paragraph.getPlainText()))
                    continue;

                ParagraphWriter.writeParagraph(paragraph, textBody, currentListElement, addElement, styleRegistry);
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
    }

    // Returns the list registered at the given depth and forgets all deeper lists.
    private static com.belvovio.signature.internal.odf.text.ListElement popDeeperListLevels(short shortDepth, Dictionary<com.belvovio.signature.internal.odf.text.ListElement, Short> listDepths)
    {
        // Example: depths {A:0, B:2, C:3} and target 1 give no exact match; B and C are removed,
        // B, the shallowest deeper list, is kept, recorded at depth 1, and returned.
        com.belvovio.signature.internal.odf.text.ListElement result = null;
        com.belvovio.signature.internal.odf.text.ListElement fallback = null;
        GenericList<com.belvovio.signature.internal.odf.text.ListElement> nestings = new GenericList<com.belvovio.signature.internal.odf.text.ListElement>();
        // Deeper entries are collected during the scan and removed only afterwards, so the
        // dictionary is not changed while it is being enumerated. When no entry matches the
        // depth, the shallowest deeper list is kept and recorded at that depth.
        Iterator iterator = listDepths.getEnumerator();
        try {
            while (iterator.hasNext()) {
                DictionaryEntry<com.belvovio.signature.internal.odf.text.ListElement, Short> pair = (DictionaryEntry<com.belvovio.signature.internal.odf.text.ListElement, Short>) iterator.next();
                if (pair.getValue() == shortDepth) {
                    result = pair.getKey();
                    continue;
                }
                if (pair.getValue() > shortDepth) {
                    nestings.addItem(pair.getKey());
                    if (fallback == null || pair.getValue() < listDepths.get_Item(fallback))
                        fallback = pair.getKey();
                }
            }
        }
        finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        Iterator nestingIterator = nestings.getEnumerator();
        try {
            while (nestingIterator.hasNext())
                listDepths.removeItemByKey((com.belvovio.signature.internal.odf.text.ListElement) nestingIterator.next());
        }
        finally {
            if (TypeHelper.isInstanceOf(nestingIterator, Disposable.class))
                ((Disposable) nestingIterator).dispose();
        }

        // In addTextElements the current list is always a key deeper than the target, so the
        // fallback exists whenever no list matches exactly.
        if (result == null && fallback != null) {
            result = fallback;
            listDepths.set_Item(fallback, shortDepth);
        }

        return result;
    }

    /**
     * Returns true when the vertical alignment or any padding was written into the graphic
     * properties.
     */
    private static boolean applyFrameProperties(TextBody textBody, com.belvovio.signature.internal.odf.text.StyleElement listStyle) {
        boolean isStylePropertiesRequired = false;
        final TextFrameFormat2 textFrameFormat = (TextFrameFormat2)textBody.getFormat();
        // An orientation of -1 writes nothing; any other value is written as font-independent line
        // spacing on a new paragraph-properties element.
        if (textFrameFormat.getOrientation() != -1) {
            ((com.belvovio.signature.internal.odf.text.StyleParagraphProperties)listStyle.getPropertiesHandler().createPosition("paragraph-properties").asElement()).setFontIndependentLineSpacing(textFrameFormat.getOrientation());
        }
        com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties graphicProperties = OdfHelper.getNamedObject(com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties.class, "graphic-properties", listStyle.getProperties());
        // A new graphic-properties object is used when the style has none; it is attached to the
        // style below only if some property was set.
        if (graphicProperties == null) {
            graphicProperties = new com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties();
        }
        com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties graphicProperties2 = graphicProperties;
        // Anchoring types 0 to 3 map to vertical alignments 1 to 4; any other type leaves the
        // alignment unset.
        switch (textFrameFormat.getAnchoringType()) {
            case 0: {
                graphicProperties2.setVerticalAlign(1);
                isStylePropertiesRequired = true;
                break;
            }
            case 1: {
                graphicProperties2.setVerticalAlign(2);
                isStylePropertiesRequired = true;
                break;
            }
            case 2: {
                graphicProperties2.setVerticalAlign(3);
                isStylePropertiesRequired = true;
                break;
            }
            case 3: {
                graphicProperties2.setVerticalAlign(4);
                isStylePropertiesRequired = true;
                break;
            }
        }
        // Each margin is written as padding in centimetres unless it is NaN, which leaves that
        // side out.
        if (!DoubleUtil.isNaN(textFrameFormat.getMarginLeft())) {
            graphicProperties2.setPaddingLeft(OdfHelper.formatCentimeters(textFrameFormat.getMarginLeft()));
            isStylePropertiesRequired = true;
        }
        if (!DoubleUtil.isNaN(textFrameFormat.getMarginRight())) {
            graphicProperties2.setPaddingRight(OdfHelper.formatCentimeters(textFrameFormat.getMarginRight()));
            isStylePropertiesRequired = true;
        }
        if (!DoubleUtil.isNaN(textFrameFormat.getMarginTop())) {
            graphicProperties2.setPaddingTop(OdfHelper.formatCentimeters(textFrameFormat.getMarginTop()));
            isStylePropertiesRequired = true;
        }
        if (!DoubleUtil.isNaN(textFrameFormat.getMarginBottom())) {
            graphicProperties2.setPaddingBottom(OdfHelper.formatCentimeters(textFrameFormat.getMarginBottom()));
            isStylePropertiesRequired = true;
        }
        // The style is checked again so that the graphic properties are attached only when the
        // style had none at the start.
        if (isStylePropertiesRequired) {
            com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties existingGraphicProperties = OdfHelper.getNamedObject(com.belvovio.signature.internal.core.office.slides.internal.xml.GraphicProperties.class, "graphic-properties", listStyle.getProperties());
            if (existingGraphicProperties == null)
                listStyle.addProperty(new com.belvovio.signature.internal.odf.text.NamedChoice("graphic-properties", graphicProperties2));
        }
        // Autofit type 2 turns on auto-grow for both height and width.
        if (textFrameFormat.getAutofitType() == 2) {
            graphicProperties2.setAutoGrowHeight((byte)1);
            graphicProperties2.setAutoGrowWidth((byte)1);
        }
        return isStylePropertiesRequired;
    }
}
