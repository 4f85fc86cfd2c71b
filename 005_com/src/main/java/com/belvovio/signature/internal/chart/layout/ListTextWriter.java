/*
 * Builds the paragraphs of a text shape from parsed ODF text content and sets the shape's frame
 * format from named styles held in the presentation context. applyElements is the entry point: it
 * applies the frame-level styles, then walks paragraph and list elements, recursing into lists and
 * tracking the nesting level. Paragraphs are deserialized by OdpParagraphParser and appended to
 * the shape's paragraph collection. When there is a list style, each paragraph then gets a
 * paragraph style and a list level through ListStyleConverter. Style names missing from the
 * context are skipped quietly, while unknown anchoring or alignment codes throw
 * ArgumentOutOfRangeException2.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.chart.layout.internal.util.NameTable;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.internal.odf.GraphicProperties;
import com.belvovio.signature.internal.odf.text.ListElement;
import com.belvovio.signature.internal.odf.text.ListItemElement;
import com.belvovio.signature.internal.odf.text.ListLevelStyleNumber;
import com.belvovio.signature.internal.odf.text.ListStyle;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.OdfTextContentParser;
import com.belvovio.signature.internal.odf.text.StyleElement;
import com.belvovio.signature.internal.odf.text.StyleParagraphProperties;

class ListTextWriter
{
    /**
     * Names of the three kinds of list level style. isLevelEnabled switches on an element name's
     * position in this table and acts only on position 0, the number level style.
     */
    private static final NameTable listLevelKeys;
    
    static {
        listLevelKeys = new NameTable("list-level-style-number", "list-level-style-bullet", "list-level-style-image");
    }
    
    /**
     * Recursive driver: applies the frame styles named by textStyle, then handles each element in
     * order, skipping any whose name is neither p nor list. The level counts list nesting and
     * rises by one only when a nested list goes through applyNestedList. Each recursive call also
     * runs applyTextStyles, so the frame styles are applied again for every nested call.
     */
    public static void applyElements(final TextShape textFrame, final QualifiedName textStyle, final NamedChoice[] textElementsList, final ListStyle baseListStyle, final int level, final PresentationContext context, final BorderStyle borderStyle) {
        if (textFrame == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (textElementsList == null) {
            throw new ArgumentNullException2("textElementsList");
        }
        applyTextStyles(textFrame, textStyle, context);
        for (final NamedChoice textElement : textElementsList) {
            if ("p".equals(textElement.getName())) {
                final OdfTextContentParser paragraphElementData = (OdfTextContentParser)textElement.asElement();
                // Without a list style the paragraph is added as parsed. An empty paragraph then
                // takes the bullet type, numbered style and height of the nearest bulleted
                // paragraph one level up, so an empty line shows the parent list's bullet.
                if (baseListStyle == null) {
                    final Paragraph paragraph = createParagraph(textFrame, paragraphElementData, context, borderStyle);
                    // A paragraph with text keeps the format the parser gave it; only null or
                    // empty text goes on to the bullet copy below.
                    if (!StringUtils.isNullOrEmpty(paragraph.getText())) {
                        continue;
                    }
                    // If no bulleted paragraph at depth level - 1 exists yet, the empty paragraph
                    // is left as parsed.
                    final Paragraph lastParagraph = findParentParagraph(textFrame.getParagraphs(), level);
                    if (lastParagraph == null) {
                        continue;
                    }
                    paragraph.getContent().getBulletFormat().setType(lastParagraph.getContent().getBulletFormat().getType());
                    paragraph.getContent().getBulletFormat().setNumberedBulletStyle(lastParagraph.getContent().getBulletFormat().getNumberedBulletStyle());
                    paragraph.getContent().getBulletFormat().setHeight(lastParagraph.getContent().getBulletFormat().getHeight());
                }
                else {
                    // With a list style, the single paragraph is wrapped in a one-element array so
                    // it takes the same style and list-level path as in applyParagraphs.
                    applyParagraphs(textFrame, textStyle, new OdfTextContentParser[] { paragraphElementData }, baseListStyle, level, context, borderStyle);
                }
            }
            else {
                if (!"list".equals(textElement.getName())) {
                    continue;
                }
                final ListElement nestedListElementData = (ListElement)textElement.asElement();
                // The nested list's style is looked up by its style name in the context's master
                // pages map. A name that is not there gives null, and isLevelEnabled returns true
                // for null.
                final ListStyle nestedListStyleData = context.getMasterPages().containsKey(nestedListElementData.getStyleName()) ? context.getMasterPages().get_Item(nestedListElementData.getStyleName()) : null;
                // When the check is false, the nested list is flattened: its header and each
                // item's children are applied at the same level with the nested list's own style,
                // which is never null in that branch. When true, applyNestedList places the
                // content one level deeper but keeps the outer baseListStyle.
                final boolean flag = isLevelEnabled(nestedListStyleData, level);
                if (!flag) {
                    if (nestedListElementData.getHeader() != null) {
                        // The header is applied before the items, so its paragraphs come first in
                        // the frame, as in the document.
                        applyElements(textFrame, textStyle, nestedListElementData.getHeader().getElements(), nestedListStyleData, level, context, borderStyle);
                    }
                    for (final ListItemElement item : nestedListElementData.getItems()) {
                        applyElements(textFrame, textStyle, item.getChildren(), nestedListStyleData, level, context, borderStyle);
                    }
                }
                else {
                    applyNestedList(textFrame, textStyle, baseListStyle, level + 1, context, borderStyle, nestedListElementData);
                }
            }
        }
    }
    
    // Returns the last bulleted paragraph that sits one level above the given level.
    private static Paragraph findParentParagraph(final ParagraphCollection paragraphs, final int level) {
        // Walks backwards from the newest paragraph, so the closest preceding match wins.
        // Paragraphs whose bullet type is 0 or -1 are skipped.
        for (int i = paragraphs.getCount() - 1; i >= 0; --i) {
            final Paragraph paragraph = (Paragraph)paragraphs.getItem(i);
            if (paragraph.getContent().getBulletFormat().getType() != 0 && paragraph.getContent().getBulletFormat().getType() != -1 && paragraph.getContent().getDepth() == level - 1) {
                return paragraph;
            }
        }
        return null;
    }
    
    /**
     * Lays out a nested list at the given level, which the caller has already raised by one. Only
     * p elements of the header are applied. For each item, p children go at this level, and the
     * items of a list child go at level + 1 with all their children. Deeper lists inside those
     * children are handled by applyElements' own recursion, and any other element name is ignored.
     * Every call passes the outer baseListStyle, not the nested list's style.
     */
    private static void applyNestedList(final TextShape textFrame, final QualifiedName qname, final ListStyle baseListStyle, final int level, final PresentationContext context, final BorderStyle borderStyle, final ListElement nestedListElementData) {
        if (nestedListElementData.getHeader() != null) {
            for (final NamedChoice key : nestedListElementData.getHeader().getElements()) {
                if ("p".equals(key.getName())) {
                    applyElements(textFrame, qname, new NamedChoice[] { key }, baseListStyle, level, context, borderStyle);
                }
            }
        }
        for (final ListItemElement listItemResourceData : nestedListElementData.getItems()) {
            for (final NamedChoice nestentElement : listItemResourceData.getChildren()) {
                if ("p".equals(nestentElement.getName())) {
                    applyElements(textFrame, qname, new NamedChoice[] { nestentElement }, baseListStyle, level, context, borderStyle);
                }
                else {
                    if (!"list".equals(nestentElement.getName())) {
                        continue;
                    }
                    final ListElement nestedList = (ListElement)nestentElement.asElement();
                    for (final ListItemElement nestedItem : nestedList.getItems()) {
                        applyElements(textFrame, qname, nestedItem.getChildren(), baseListStyle, level + 1, context, borderStyle);
                    }
                }
            }
        }
    }
    
    /**
     * Decides whether a nested list is laid out one level deeper. A null style gives true.
     * Otherwise only number level styles are checked: the first one whose text level equals
     * nestedListLevel + 1 decides, giving true when its number format is null or empty. Bullet and
     * image level styles, or a style with no matching level, give false. Example: at level 0, a
     * number level with text level 1 and no num-format yields true.
     */
    private static boolean isLevelEnabled(final ListStyle listStyleData, final int nestedListLevel) {
        if (listStyleData == null) {
            return true;
        }
        for (final NamedChoice key : listStyleData.getLevelStyles()) {
            switch (ListTextWriter.listLevelKeys.indexOf(key.getName())) {
                case 0: {
                    final ListLevelStyleNumber listLevelStyleNumberData = (ListLevelStyleNumber)key.asElement();
                    // the text level is compared as an unsigned value
                    if ((listLevelStyleNumberData.getTextLevel() & 0xFFFFFFFFL) != nestedListLevel + 1) {
                        continue;
                    }
                    return StringUtils.isNullOrEmpty(listLevelStyleNumberData.getNumFormat());
                }
            }
        }
        return false;
    }
    
    /**
     * Creates a paragraph for each element, then applies the paragraph style named by textStyle's
     * namespace part when that part has text, and then applies the list level. Because the style
     * comes first, the list-level settings are written after it. A null element throws
     * InvalidOperationException2, and the paragraphs already made stay in the frame.
     */
    public static void applyParagraphs(final TextShape textFrame, final QualifiedName textStyle, final OdfTextContentParser[] paragraphs, final ListStyle baseListStyle, final int level, final PresentationContext context, final BorderStyle borderStyle) {
        for (final OdfTextContentParser paragraphData : paragraphs) {
            if (paragraphData == null) {
                throw new InvalidOperationException2();
            }
            final Paragraph paragraph = createParagraph(textFrame, paragraphData, baseListStyle, context, borderStyle);
            if (CssValueParser.hasText(textStyle.getNamespace())) {
                ParagraphStyleApplier.applyStyle(paragraph, textStyle.getNamespace(), context);
            }
            applyListFormat(paragraph, baseListStyle, level, context);
        }
    }
    
    /**
     * Same loop as applyParagraphs but with no style or list formatting: each element becomes a
     * plain paragraph appended to the shape. A null element throws only after the earlier
     * paragraphs have been added.
     */
    public static void createParagraphs(final TextShape autoshap, final OdfTextContentParser[] paragraphs, final PresentationContext context, final BorderStyle borderStyle) {
        for (final OdfTextContentParser paragraphData : paragraphs) {
            if (paragraphData == null) {
                throw new InvalidOperationException2();
            }
            createParagraph(autoshap, paragraphData, context, borderStyle);
        }
    }
    
    /**
     * Passes the paragraph's content and its portions, cast to ParagraphItemCollection, to
     * ListStyleConverter, which applies the list style for this level to both.
     */
    private static void applyListFormat(final Paragraph targetParagraph, final ListStyle baseListStyle, final int level, final PresentationContext context) {
        final ParagraphItemCollection textParts = (ParagraphItemCollection)targetParagraph.getPortions();
        ListStyleConverter.applyListLevel(targetParagraph.getContent(), textParts, baseListStyle, level, context);
    }
    
    /**
     * Deserializes the element into a new paragraph before adding it to the shape, so the parser
     * runs while the new paragraph is not yet in the shape's collection. It returns the paragraph
     * so callers can format it further.
     */
    public static Paragraph createParagraph(final TextShape targetTextFrame, final OdfTextContentParser paragraphElementData, final ListStyle baseListStyle, final PresentationContext context, final BorderStyle borderStyle) {
        final Paragraph paragraph = new Paragraph();
        OdpParagraphParser.deserializeParagraph(paragraph, targetTextFrame, paragraphElementData, context, borderStyle);
        targetTextFrame.getParagraphs().add(paragraph);
        return paragraph;
    }
    
    /**
     * Same steps as the overload above, used where no list style is involved.
     */
    public static Paragraph createParagraph(final TextShape autoshap, final OdfTextContentParser paragraphElementData, final PresentationContext context, final BorderStyle borderStyle) {
        final Paragraph paragraph = new Paragraph();
        OdpParagraphParser.deserializeParagraph(paragraph, autoshap, paragraphElementData, context, borderStyle);
        autoshap.getParagraphs().add(paragraph);
        return paragraph;
    }
    
    /**
     * Sets the frame format to fixed starting values: anchoring -1, center text 1, all four
     * margins 0 and orientation -1. It then removes every paragraph, so later style and paragraph
     * calls start from an empty frame.
     */
    public static void resetTextFrame(final TextShape textFrame, final PresentationContext context) {
        textFrame.getFormat().setAnchoringType((byte)(-1));
        textFrame.getFormat().setCenterText((byte)1);
        textFrame.getFormat().setMarginTop(0.0);
        textFrame.getFormat().setMarginRight(0.0);
        textFrame.getFormat().setMarginBottom(0.0);
        textFrame.getFormat().setMarginLeft(0.0);
        ((MutableTextFrameFormat)textFrame.getFormat()).setOrientation((byte)(-1));
        textFrame.getParagraphs().clear();
    }
    
    /**
     * Applies the draw style named by the prefix first and the paragraph style named by the local
     * name second. Both can set margins and anchoring, so where they set the same field, the
     * paragraph style's value wins. A null or empty part is skipped.
     */
    public static void applyTextStyles(final TextShape autoshap, final QualifiedName textStyle, final PresentationContext context) {
        if (autoshap == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (!StringUtils.isNullOrEmpty(textStyle.getPrefix())) {
            applyDrawStyle(autoshap, textStyle.getPrefix(), context);
        }
        if (!StringUtils.isNullOrEmpty(textStyle.getLocalName())) {
            applyParagraphStyle(autoshap, textStyle.getLocalName(), context);
        }
    }
    
    /**
     * Looks the name up in the context's font faces map. It stops when the name is missing, when
     * the style family is 2, or when the style has no paragraph-properties child. Otherwise the
     * text alignment sets the anchoring and the paragraph margins are applied.
     */
    private static void applyParagraphStyle(final TextShape autoshap, final String textStyleName, final PresentationContext context) {
        if (textStyleName == null) {
            throw new ArgumentNullException2("textStyleName");
        }
        if (!context.getFontFaces().containsKey(textStyleName)) {
            return;
        }
        final StyleElement textStyleData = context.getFontFaces().get_Item(textStyleName);
        if (textStyleData.getStyleFamily() == 2) {
            return;
        }
        final StyleParagraphProperties style = CssValueParser.getNamedObject(StyleParagraphProperties.class, "paragraph-properties", textStyleData.getProperties());
        if (style == null) {
            return;
        }
        applyParagraphAnchoring(autoshap, style);
        applyParagraphMargins(autoshap, style);
        final double num = CssValueParser.parseLength(style.getTextIndent());
        if (!DoubleUtil.isNaN(num)) {
            autoshap.getFormat().setMarginTop((float)num);
        }
    }
    
    /**
     * Applies a frame style in a fixed order. First come the graphic-properties margins, then the
     * paragraph-properties margins, which overwrite any side set by both. Then come anchoring and
     * autofit from the graphic properties, and last the parent style. Because the parent style is
     * applied last, its graphic and paragraph values replace those set here.
     */
    private static void applyDrawStyle(final TextShape autoshap, final String drawStyleName, final PresentationContext context) {
        if (drawStyleName == null) {
            throw new ArgumentNullException2("drawStyleName");
        }
        if (!context.getFontFaces().containsKey(drawStyleName)) {
            return;
        }
        final StyleElement frameStyleData = context.getFontFaces().get_Item(drawStyleName);
        final GraphicProperties properties = CssValueParser.getNamedObject(GraphicProperties.class, "graphic-properties", frameStyleData.getProperties());
        final StyleParagraphProperties paragraph = CssValueParser.getNamedObject(StyleParagraphProperties.class, "paragraph-properties", frameStyleData.getProperties());
        applyGraphicProperties(autoshap, properties);
        applyParagraphMargins(autoshap, paragraph);
        applyAnchoring(autoshap, properties);
        applyAutofit(autoshap, properties);
        applyStyleElement(autoshap, frameStyleData, context);
    }
    
    private static void applyStyleElement(final TextShape textFrame, final StyleElement styleElementData, final PresentationContext context) {
        if (textFrame == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (styleElementData == null) {
            throw new ArgumentNullException2("styleElementData");
        }
        // The parent is used only when its name has text and is found in the style registry, which
        // is a different map from the font faces map that held this style. Its graphic properties
        // set margins and anchoring, and its paragraph properties set margins; either part is
        // skipped when absent.
        if (CssValueParser.hasText(styleElementData.getParentStyleName())) {
            if (!context.getStyleRegistry().getStyles().containsKey(styleElementData.getParentStyleName())) {
                return;
            }
            final StyleElement parentstyleElementData = context.getStyleRegistry().getStyles().get_Item(styleElementData.getParentStyleName());
            final GraphicProperties graphicProperties = CssValueParser.getNamedObject(GraphicProperties.class, "graphic-properties", parentstyleElementData.getProperties());
            if (graphicProperties != null) {
                applyGraphicProperties(textFrame, graphicProperties);
                applyAnchoring(textFrame, graphicProperties);
            }
            final StyleParagraphProperties paragraphProperties = CssValueParser.getNamedObject(StyleParagraphProperties.class, "paragraph-properties", parentstyleElementData.getProperties());
            if (paragraphProperties != null) {
                // A value of -1 leaves the orientation unchanged.
                if (paragraphProperties.getFontIndependentLineSpacing() != -1) {
                    ((MutableTextFrameFormat)textFrame.getFormat()).setOrientation(paragraphProperties.getFontIndependentLineSpacing());
                }
                applyParagraphMargins(textFrame, paragraphProperties);
            }
        }
    }
    
    /**
     * Each margin is set only when its string has text. parseLength converts the string, and the
     * result is narrowed to float. A null properties object leaves the frame unchanged, but a null
     * frame throws.
     */
    private static void applyGraphicProperties(final TextShape textFrame, final GraphicProperties graphicProperties) {
        if (textFrame == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (graphicProperties == null) {
            return;
        }
        if (CssValueParser.hasText(graphicProperties.getMarginBottom())) {
            final double marginBottom = CssValueParser.parseLength(graphicProperties.getMarginBottom());
            textFrame.getFormat().setMarginBottom((float)marginBottom);
        }
        if (CssValueParser.hasText(graphicProperties.getMarginTop())) {
            final double marginTop = CssValueParser.parseLength(graphicProperties.getMarginTop());
            textFrame.getFormat().setMarginTop((float)marginTop);
        }
        if (CssValueParser.hasText(graphicProperties.getMarginLeft())) {
            final double marginLeft = CssValueParser.parseLength(graphicProperties.getMarginLeft());
            textFrame.getFormat().setMarginLeft((float)marginLeft);
        }
        if (CssValueParser.hasText(graphicProperties.getMarginRight())) {
            final double marginRight = CssValueParser.parseLength(graphicProperties.getMarginRight());
            textFrame.getFormat().setMarginRight((float)marginRight);
        }
    }
    
    /**
     * Same per-side update as applyGraphicProperties, but a value that parses to NaN is dropped,
     * so the previous margin on that side stays. The four sides are independent of each other.
     */
    private static void applyParagraphMargins(final TextShape textFrame, final StyleParagraphProperties paragraphProperties) {
        if (textFrame == null) {
            throw new ArgumentNullException2("textFrame");
        }
        if (paragraphProperties == null) {
            return;
        }
        if (CssValueParser.hasText(paragraphProperties.getMarginBottom())) {
            final double marginBottom = CssValueParser.parseLength(paragraphProperties.getMarginBottom());
            if (!DoubleUtil.isNaN(marginBottom)) {
                textFrame.getFormat().setMarginBottom((float)marginBottom);
            }
        }
        if (CssValueParser.hasText(paragraphProperties.getMarginTop())) {
            final double marginTop = CssValueParser.parseLength(paragraphProperties.getMarginTop());
            if (!DoubleUtil.isNaN(marginTop)) {
                textFrame.getFormat().setMarginTop((float)marginTop);
            }
        }
        if (CssValueParser.hasText(paragraphProperties.getMarginLeft())) {
            final double marginLeft = CssValueParser.parseLength(paragraphProperties.getMarginLeft());
            if (!DoubleUtil.isNaN(marginLeft)) {
                textFrame.getFormat().setMarginLeft((float)marginLeft);
            }
        }
        if (CssValueParser.hasText(paragraphProperties.getMarginRight())) {
            final double marginRight = CssValueParser.parseLength(paragraphProperties.getMarginRight());
            if (!DoubleUtil.isNaN(marginRight)) {
                textFrame.getFormat().setMarginRight((float)marginRight);
            }
        }
    }
    
    /**
     * Maps the graphic anchoring code to the frame code by lowering it by one: 1 to 0, 2 to 1, 3
     * to 2, 4 to 3. Code 0 becomes -1, the same value resetTextFrame sets. Any other code throws
     * ArgumentOutOfRangeException2.
     */
    private static void applyAnchoring(final TextShape textFrame, final GraphicProperties graphicProperties) {
        switch (graphicProperties.getAnchoringType()) {
            case 1: {
                textFrame.getFormat().setAnchoringType((byte)0);
                break;
            }
            case 2: {
                textFrame.getFormat().setAnchoringType((byte)1);
                break;
            }
            case 3: {
                textFrame.getFormat().setAnchoringType((byte)2);
                break;
            }
            case 4: {
                textFrame.getFormat().setAnchoringType((byte)3);
                break;
            }
            case 0: {
                textFrame.getFormat().setAnchoringType((byte)(-1));
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException2();
            }
        }
    }
    
    /**
     * Only autofit code 1 sets frame autofit 2. Every other code, including 0, sets 0, so a call
     * here always overwrites the earlier autofit value.
     */
    private static void applyAutofit(final TextShape textFrame, final GraphicProperties graphicProperties) {
        if (graphicProperties.getAutofitType() == 1) {
            textFrame.getFormat().setAutofitType((byte)2);
        }
        else {
            textFrame.getFormat().setAutofitType((byte)0);
        }
    }
    
    /**
     * Maps text alignment codes to anchoring: 1 to 0, 5 to 1, 2 to 2, 6 to 3. Codes 0, 3 and 4
     * leave the anchoring as it was, for example as set by the draw style applied earlier in
     * applyTextStyles. Any other code throws ArgumentOutOfRangeException2.
     */
    private static void applyParagraphAnchoring(final TextShape autoshap, final StyleParagraphProperties paragraphProperties) {
        switch (paragraphProperties.getTextAlign()) {
            case 2: {
                autoshap.getFormat().setAnchoringType((byte)2);
                break;
            }
            case 6: {
                autoshap.getFormat().setAnchoringType((byte)3);
                break;
            }
            case 5: {
                autoshap.getFormat().setAnchoringType((byte)1);
                break;
            }
            case 1: {
                autoshap.getFormat().setAnchoringType((byte)0);
                break;
            }
            case 0:
            case 3:
            case 4: {
                break;
            }
            default: {
                throw new ArgumentOutOfRangeException2();
            }
        }
    }
}
