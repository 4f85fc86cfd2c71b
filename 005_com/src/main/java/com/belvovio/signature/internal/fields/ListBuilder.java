/*
 * Turns HTML list events into numbered or bulleted paragraphs of the target document. beginList
 * pushes a level onto listStack and writeItem picks the item's marker style, number restart,
 * bullet image and marker width. writeItem then stores a marker rule in currentMarker, which
 * applyIndent uses to set the left indent, first-line indent and tab of the same paragraph.
 * endItem and endList undo that state. The shared fields are listStack, currentMarker, depth and
 * leftMargin. An item outside any list opens an implicit "ul" level, which endItem closes once the
 * count of open items drops back to zero.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.ImageIdMap;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;

final class ListBuilder
{
    /**
     * Letter tables for toLetters, used when rebuilding marker text to measure its width
     */
    private static char[] LOWER_LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    private static char[] UPPER_LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 
        'U', 'V', 'W', 'X', 'Y', 'Z'};
    
    private DocumentBuilder3 document;
    private CssStyleApplier style;
    private ResourceCache imageResolver;
    private String basePath;
    /**
     * One ListItemState per open list level; the top entry is the innermost level
     */
    private ListStack listStack;
    /**
     * Maps a resolved list-style-image URL to its shape id, so each image is loaded and added to
     * the document's lists once per builder
     */
    private ImageIdMap imageIds;
    private boolean inlineMode;
    /**
     * Left margin given to the outermost level when the list sets no start-side margin
     */
    private double defaultIndent;
    /**
     * Set when the outermost level is pushed and reset to 0 once the last level is popped; every
     * marker rule receives it
     */
    private double leftMargin;
    /**
     * Rule built by the latest writeItem; null outside an item, and applyIndent acts only while it
     * is set and bound to the current paragraph
     */
    private PropertyConverter currentMarker;
    /**
     * Number of writeItem calls not yet matched by endItem
     */
    private int depth;
    
    ListBuilder(DocumentBuilder3 document, CssStyleApplier style, ResourceCache imageResolver, String basePath, double defaultIndent,
                boolean inlineMode)
    {
        this.document = document;
        this.style = style;
        this.imageResolver = imageResolver;
        this.basePath = basePath;
        this.listStack = new ListStack();
        this.imageIds = new ImageIdMap();
        this.inlineMode = inlineMode;
        this.defaultIndent = defaultIndent;
        this.depth = 0;
    }
    
    /**
     * Opens an explicit level, which only endList closes
     */
    final void beginList(String tagName)
    {
        pushLevel(tagName, false);
    }
    
    /**
     * Pops the innermost level and marks the parent done, so the next list nested under that
     * parent gets its own list definition in pushLevel instead of sharing the parent's; nothing is
     * popped when the stack is empty
     */
    final void endList()
    {
        if (this.listStack.getCount() > 0)
        {
            this.listStack.pop();
            
            if (this.listStack.getCount() > 0)
                this.listStack.peek().markDone(true);
        }
        
        if (this.listStack.getCount() == 0)
            this.leftMargin = 0;
    }
    
    final void writeItem() throws Exception
    {
        // An item with no open list gets an implicit "ul" level, which endItem closes when depth
        // returns to zero
        boolean isNested = this.listStack.getCount() > 0;
        if (!isNested)
            this.pushLevel("ul", true);
        
        ListItemState current = this.listStack.peek();
        
        // The item's own list-style-type wins; a missing or unknown name falls back to the level's
        // style
        ListStyle2 listStyle = this.getListStyle();
        if (listStyle == null)
            listStyle = current.getStyle();
        
        // An empty list-style-image stays empty and means no image; otherwise it is resolved
        // against the base path
        String text = this.style.getStyles().getStringValue("list-style-image");
        if (!StringHelper.equals(text, ""))
            text = UriUtils.resolve(this.basePath, text);
        
        // manualContent holds when list-style-type is none; such an item with no image and no
        // computed styles counts as empty and is not linked to list numbering
        boolean manualContent = this.style.getStyles().keyword("list-style-type", "none");
        boolean isEmpty = manualContent &&
            StringHelper.equals(text, "") && this.style.getComputedStyles().getCount() == 0;
        
        PropertyValue propContent = this.style.getComputedStyles().getProperty("content");
        ContentList content = propContent != null ? ContentList.parse(propContent.getValue()) : null;
        
        if (!isEmpty)
        {
            // The "value" attribute defaults to "-1", meaning unset; a value of 0 or more replaces
            // the next number, e.g. end 3 gives 4, but value="10" gives 10
            String templateValue = this.style.getRule().getAttributeValue("value", "-1");
            int template = NumberFormatter.parseInt(templateValue);
            int number = current.getEnd() + 1;
            
            if (template >= 0)
                number = template;
            
            // When content has exactly one name it becomes the counter label, and the number then
            // comes from the label's index in the style, falling back to 1; this overrides the
            // value attribute
            if (content != null)
            {
                String[] contentNames = content.getNames();
                if (contentNames.length == 1)
                    current.setLabel(contentNames[0]);
                
                number = this.style.lookupIndex(current.getLabel());
                if (number < 0)
                    number = 1;
            }
            
            // After earlier items, a break in sequence, a new marker style or a different image
            // (case-insensitive) starts a fresh list definition at this level's position and
            // restarts it at number; the first item only restarts when number differs from end + 1
            if (current.getCount() > 0)
            {
                if (number != (current.getEnd() + 1) ||
                    !listStyle.isSameAs(current.getMarkerStyle()) || !StringHelper2.equalsIgnoreCase(text, current.getText()))
                {
                    current.setOwner(this.document.getDocument().getLists().getListDefinition(current.getPosition()));
                    current.getListItem().applyStartAt(number);
                }
            }
            else if (number != (current.getEnd() + 1))
                current.getListItem().applyStartAt(number);
            
            // Links the current paragraph to the level's list and level index
            this.document.getParagraphFrame().setListOwner(current.getOwner());
            this.document.getParagraphFrame().setListLevelNumber(current.getIndex());
        }
        
        // Stored only after the comparisons above, so the next item is compared against this one
        current.setMarkerStyle(listStyle);
        current.setText(text);
        current.setCount(current.getCount() + 1);
        
        ListLevel format = current.getListItem();
        format.setNumberStyle(listStyle.getNumberStyle());
        if (this.inlineMode)
            format.setAlignment(0);
        
        // Set when a one-character content value supplies the marker, which selects FixedWidthRule
        // instead of JustifiedLine below
        boolean disableList = false;
        
        if (listStyle.isOrdered())
        {
            // Ordered markers take their format from one of three sources, in order: the
            // -aw-number-format and -aw-font-family pair, a one-character content value when not
            // bidi and the type is none, or else the list style's prefix with its suffix as the
            // font family
            String numberFormat = this.style.getStyles().getString("-aw-number-format");
            String fontFamily = this.style.getStyles().getString("-aw-font-family");
            String contentValue = this.style.getComputedStyles().getString("content");
            
            if (isPlainSeparator(numberFormat) && StringHelper2.isNotEmpty(fontFamily))
            {
                format.applyNumberFormat(numberFormat);
                format.getRunAttrStore().setFontFamily(fontFamily);
            }
            else if (!this.style.isBidi() && manualContent && isPlainSeparator(contentValue))
            {
                disableList = true;
                format.applyNumberFormat(contentValue);
                // Copies the item's run properties onto the marker's run attributes between the
                // two checkFlag calls; if no font-family was computed, the marker font falls back
                // to a fixed family
                this.style.checkFlag(1, false);
                this.style.applyRunProperties(format.getRunAttrsView(),
                    this.document.getCurrentParagraph().getDefaultParaStyle());
                this.style.checkFlag(0, false);
                if ((PropertyDeclaration) this.style.getComputedStyles().getProperty("font-family") == null)
                    format.getRunAttrStore().setFontFamily("Times New Roman");
            }
            else
            {
                format.setNumberFormat(listStyle.getPrefix());
                format.getRunAttrStore().setFontFamily(listStyle.getSuffix());
            }
            
            // -aw-font-weight sets both bold and bidi bold from whether its value is the bold
            // keyword
            PropertyValue weightProp = this.style.getStyles().getProperty("-aw-font-weight");
            if (weightProp != null)
            {
                boolean bold = weightProp.getValue().matchesValue(CssKeyword.bold);
                format.getRunAttrsView().setBold(bold);
                format.getRunAttrsView().setBoldBi(bold);
            }
        }
        else
        {
            // Other markers build their format from content and the enclosing levels' counters,
            // and four run attributes are removed by id
            format.setNumberFormat(ListNumberFormat.create(content, this.listStack));
            format.getRunAttrStore().remove(230);
            format.getRunAttrStore().remove(235);
            format.getRunAttrStore().remove(240);
            format.getRunAttrStore().remove(270);
        }
        
        format = current.getListItem();
        
        int shapeId = -1;
        
        if (StringHelper2.isNotEmpty(text))
        {
            shapeId = this.imageIds.get(text);
            
            // Load the bullet image only once per source and reuse the cached shape afterwards
            if (!ImageIdMap.isValidId(shapeId))
            {
                // A null result means no image; shapeId goes back to -1 and the width is measured
                // from text instead
                byte[] image = this.imageResolver.loadDataOrNull(this.basePath, text, false);
                if (image != null)
                {
                    DrawingShape shape = new DrawingShape(this.document.getDocument(), 75);
                    shape.getImageData().setImageBytes(image);
                    shape.setWrapType(0);
                    
                    shapeId = this.document.getDocument().getLists().addShape(shape);
                    this.imageIds.add(text, shapeId);
                    format.setDefinitionIndex(shapeId);
                    
                    ImageSize size = shape.getImageData().getSize();
                    // The new shape takes the image's natural size in points
                    shape.setSize(size.getWidthPoints(), size.getHeightPoints());
                }
                else
                    shapeId = -1;
            }
        }
        
        double markerWidth;
        // For an image marker the height grows by 2 points and the width scales with it, e.g. a 10
        // x 20 image gives height 22, width 10 * 22 / 20 = 11 and a marker font size of 22
        if (shapeId >= 0)
        {
            DrawingShape shape = this.document.getDocument().getLists().getShapeAt(shapeId);
            double originalHeight = shape.getImageData().getSize().getHeightPoints();
            double imageHeight = originalHeight + 2;
            double imageWidth = shape.getImageData().getSize().getWidthPoints() * imageHeight / originalHeight;
            format.getRunAttrStore().setSize(Adapters.toInt(imageHeight));
            markerWidth = imageWidth;
        }
        else
        {
            // Text markers are measured in the marker font at the paragraph run's size and style
            // flags
            CharacterFormat font = this.document.getCurrentParagraph().getRunFactory();
            FontMetrics2 metrics = this.document.getDocument().getMacroHandler().
                getFontMetrics(format.getRunAttrsView().getName(), (float) font.getSize(), font.getStyleFlags());
            
            // Unordered markers rebuild text from the level's last number: names at positions 0-5
            // of LIST_STYLE_NAMES become letters, positions 6 and 7 go through formatNumber with
            // modes 2 and 1 plus a dot, and any other result expands the level's number format
            if (!listStyle.isOrdered())
            {
                ListItemState item = this.listStack.peek();
                ListStyle2 itemStyle = item.getMarkerStyle();
                int number = item.getEnd();
                String numberFormat = item.getListItem().getNumberFormat();
                String numberText;
                switch (LIST_STYLE_NAMES.indexOf(itemStyle.getListStyleType()))
                {
                case 0:
                case 1:
                case 2:
                    numberText = toLetters(LOWER_LETTERS, number);
                    break;
                case 3:
                case 4:
                case 5:
                    numberText = toLetters(UPPER_LETTERS, number);
                    break;
                case 6:
                    numberText = NumberFormatUtil.formatNumber(number, 2, false) + ".";
                    break;
                case 7:
                    numberText = NumberFormatUtil.formatNumber(number, 1, false) + ".";
                    break;
                default:
                    numberText = mapNumberFormat(item.getListItem().getIndex(), numberFormat, number);
                    break;
                }
                
                markerWidth = metrics.measureText(numberText);
            }
            else
            {
                // Ordered markers are measured by the number format string itself
                markerWidth = metrics.measureText(format.getNumberFormat());
            }
        }
        
        // A value flagged by isNegativeMax is treated as 0
        double spaceBefore = this.style.getStyles().getLength("-aw-list-padding-sml");
        if (MathHelper.isNegativeMax(spaceBefore))
            spaceBefore = 0;
        
        // A display value other than list-item (case-insensitive) stops publishing the marker; an
        // empty display keeps it
        boolean shouldPublish = true;
        String displayValue = this.style.getStyles().getKeywordValue("display");
        if (!StringHelper.equals(displayValue, "") &&
            !StringHelper2.equalsIgnoreCase(displayValue, "list-item"))
            shouldPublish = false;
        
        CssLength2 textIndent = this.style.getStyles().getLengthValue("text-indent");
        
        // The text is skipped for normal markers positioned inside, or for content markers whose
        // text-indent is not negative
        boolean skipText = (!disableList && this.style.getStyles().
            keyword("list-style-position", "inside")) ||
            (disableList && textIndent.getValue() >= 0);
        
        // Padding is skipped for empty items, implicit levels, levels flagged visible without
        // content markers, unpublished markers or skipped text
        boolean shouldApplyPadding = current.isVisible() && !disableList;
        boolean skipPadding = isEmpty || current.isImplicit() || shouldApplyPadding || !shouldPublish ||
            skipText;
            
        if (skipPadding)
        {
            format.setAlignment(0);
            // Trailing character 2 is applied only without content markers and when the level is
            // flagged visible or the marker is not published
            if (!disableList && (this.listStack.peek().isVisible() || !shouldPublish))
                format.setTrailingCharacter(2);
        }
        
        // Inline or skipped-padding items reserve marker width + 5 + spaceBefore, e.g. 12 + 5 + 3
        // = 20; otherwise the gap between the level's text and number positions
        double markerPadding = this.inlineMode || skipPadding ?
            markerWidth + 5 + spaceBefore :
            format.getTextPosition() - format.getNumberPosition();
        
        // Bidi text reads its base padding from the right side
        String sourcePadding = this.style.isBidi() ? "padding-right" : "padding-left";
        CssLength2 basePadding = this.style.getStyles().getLengthValue(sourcePadding);
        CssLength2 indentPadding = this.style.getComputedStyles().getLengthValue("padding-right");
        
        // Content markers get a fixed-width rule from marker width and padding-right, others a
        // justified line from base padding and markerPadding; both carry leftMargin and the two
        // flags
        if (disableList)
            this.currentMarker = new FixedWidthRule(
                this.document.getCurrentParagraph(),
                getIndentPadding(),
                indentPadding,
                new CssLength2(markerWidth, true),
                new CssLength2(this.leftMargin, true),
                skipPadding,
                manualContent);
        else
            this.currentMarker = new JustifiedLine(
                this.document.getCurrentParagraph(),
                getIndentPadding(),
                basePadding,
                new CssLength2(markerPadding, true),
                new CssLength2(this.leftMargin, true),
                skipPadding,
                manualContent);
        
        // Counted only once the item is fully set up; endItem decrements it
        this.depth++;
    }
    
    /**
     * Clears the marker so applyIndent stops touching later paragraphs, and closes an implicit
     * level once no item is open
     */
    final void endItem()
    {
        this.currentMarker = null;
        
        this.depth--;
        if (this.depth == 0)
        {
            ListItemState current = this.listStack.peek();
            if (current.isImplicit())
                this.endList();
        }
    }
    
    /**
     * Acts only on the paragraph the current marker was built for; when not inline, with no custom
     * indent or text value and a zero left margin, it leaves the paragraph unchanged
     */
    final void applyIndent()
    {
        if (this.currentMarker == null || this.document.getCurrentParagraph() != this.currentMarker.getDocument())
            return;
        
        ListItemState current = this.listStack.peek();
        ListLevel format = current.getListItem();
        CssLength2 indent = this.getIndentPadding();
        CssLength2 indent1 = this.style.getStyles().getLengthValue("text-indent");
        CssLength2 text = this.currentMarker.apply(indent, indent1);
        
        if (!this.inlineMode && !indent.isCustom() && !text.isCustom() && MathHelper.isZero(this.leftMargin))
            return;
        
        // The left indent comes from applyDefault and the first-line indent from apply, both given
        // the start margin and text-indent
        this.document.getParagraphFormat().setLeftIndent(this.currentMarker.applyDefault(indent, indent1).getValue());
        this.document.getParagraphFormat().setFirstLineIndent(text.getValue());
        
        CssLength2 tab = this.currentMarker.convert(indent, indent1, format);
        // Existing tab stops are replaced by at most one, placed where convert says, with
        // alignment 2 for bidi text and 0 otherwise
        this.document.getParagraphFormat().getTabs().clear();
        if (tab != null)
        {
            int tabAlign = this.style.isBidi() ? 2 : 0;
            this.document.getParagraphFormat().getTabs().add(tab.getValue(), tabAlign, 0);
        }
        
        // The level's own tabs are cleared so only the paragraph tab is used
        format.getParagraphFormat().getTabs().clear();
    }
    
    /**
     * Start margin, or end margin for bidi text, of the containing box
     */
    private CssLength2 getIndentPadding()
    {
        if (this.style.isBidi())
            return this.style.getContainingBox().getEndMargin();
        else
            return this.style.getContainingBox().getStartMargin();
    }
    
    private void pushLevel(String type, boolean inline)
    {
        this.currentMarker = null;
        
        // The new level is one deeper than the top, so the first level is 0; a depth of 9 or more
        // is flagged before normalizing, e.g. a top index of 8 gives 9, which flags the error
        int depth = this.getLevelNumber() + 1;
        
        boolean errorDepth = depth >= 9;
        depth = ListLevel.normalizeLevel(depth);
        
        ListItemState current = new ListItemState(depth, inline);
        ListItemState parent = this.listStack.peek();
        
        ListStyle2 style = this.getListStyle();
        if (style == null)
            style = ListStyle2.fromType(type, depth);
        
        // The position comes from the item's list-style-type when known and from the tag
        // otherwise, while the level style always comes from the tag
        current.setPosition(style.getPosition());
        current.setStyle(ListStyle2.fromType(type, depth));
        
        // A nested list under a parent not yet done shares the parent's list and counter;
        // otherwise, or past the depth limit, it gets the definition for its position and a
        // counter equal to depth
        if (parent != null && !parent.isDone() && !errorDepth)
        {
            current.setOwner(parent.getOwner());
            current.setCounter(parent.getCounter());
        }
        else
        {
            current.setOwner(this.document.getDocument().getLists().getListDefinition(current.getPosition()));
            current.setCounter(depth);
        }
        
        PropertyValue propCounterReset = this.style.getStyles().getProperty("counter-reset");
        if (propCounterReset != null)
        {
            CssDeclaration counters = propCounterReset.getValue();
            
            // A label is taken only from counter-reset with one identifier, or an identifier
            // followed by a kind 3 value
            if (counters.getCount() == 1 &&
                counters.get(0).getKind() == 0 ||
                counters.getCount() == 2 &&
                counters.get(0).getKind() == 0 &&
                counters.get(1).getKind() == 3)
            {
                current.setLabel(((Identifier) counters.get(0)).getValue());
            }
        }
        
        // The visible flag is true when list-style-type is none
        current.setVisible(this.style.getStyles().keyword("list-style-type", "none"));
        
        // The start attribute defaults to "1"; negative values become 1, and 0 is kept
        String startValue = this.style.getRule().getAttributeValue("start", "1");
        int start = NumberFormatter.parseInt(startValue);
        if (start < 0)
            start = 1;
        
        current.setStart(start);
        current.getListItem().applyStartAt(start);
        
        // Only the outermost level sets leftMargin: 0 when the start-side margin is auto or given,
        // else defaultIndent
        if (this.listStack.getCount() == 0)
        {
            boolean marginAuto;
            boolean marginProperty;
            if (this.style.isBidi())
            {
                marginAuto = this.style.getContainingBox().isEndMarginAuto();
                marginProperty = this.style.getStyles().getProperty("margin-right") != null;
            }
            else
            {
                marginAuto = this.style.getContainingBox().isStartMarginAuto();
                marginProperty = this.style.getStyles().getProperty("margin-left") != null;
            }
            
            this.leftMargin = marginAuto || marginProperty ? 0 : this.defaultIndent;
        }
        
        this.listStack.push(current);
        
        // Implicit levels start with text and number at position 0
        if (inline)
        {
            this.getCurrentFormat().setTextPosition(0);
            this.getCurrentFormat().setNumberPosition(0);
        }
    }
    
    /**
     * True only for exactly one non-control character, e.g. "-" passes, while "" and "ab" fail
     */
    private static boolean isPlainSeparator(String value)
    {
        if (StringHelper2.isNotEmpty(value) && value.length() == 1)
        {
            char symbol = value.charAt(0);
            if (!ListLevel.isControlChar(symbol))
                return true;
        }
        return false;
    }
    
    // Letter numbering: a..z, then aa..zz and so on
    private static String toLetters(char[] symbols, int index)
    {
        // Number 0 yields a single space; other numbers are 1-based, e.g. 1 gives "a." and 28
        // gives index 27, symbol 27 % 26 = 1 ('b'), repeated 27 / 26 + 1 = 2 times, so "bb."
        if (index == 0)
            return " ";
        
        index--;
        
        int symbolIndex = index % symbols.length;
        int deepLevel = index / symbols.length + 1;
        return StringHelper.concat(StringHelper.repeatChar(symbols[symbolIndex], deepLevel), ".");
    }
    
    private static String mapNumberFormat(int index, String format, int number)
    {
        // Each control character is replaced by number when its code equals index, otherwise by
        // its code + 1; other characters are copied unchanged
        String text = "";
        
        for (int i = 0; i < format.length(); i++)
        {
            char symbol = format.charAt(i);
            if (ListLevel.isControlChar(symbol))
            {
                int itemNumber = (symbol == index) ? number : symbol + 1;
                text = StringHelper.appendString(text, NumberFormatter.toStringValue(itemNumber));
            }
            else
                text = StringHelper.append(text, symbol);
        }
        
        return text;
    }
    
    /**
     * Returns null when the keyword matches no known style; callers then fall back to the level or
     * tag style
     */
    private ListStyle2 getListStyle()
    {
        String listStyleValue = this.style.getStyles().getKeywordValue("list-style-type");
        return ListStyle2.findByName(listStyleValue);
    }
    
    /**
     * Names at positions 0-2 map to lowercase letters, 3-5 to uppercase, and 6 and 7 to the two
     * formatNumber modes in writeItem
     */
    private static final ElementNameTable LIST_STYLE_NAMES = new ElementNameTable(
        new String[] {"lower-alpha", "lower-latin", "lower-greek", "upper-alpha", "upper-latin", "upper-greek",
                   "lower-roman", "upper-roman"});
                   
    /**
     * True only at the start of the paragraph the current marker was built for
     */
    final boolean isAtItemStart()
    {
        return this.currentMarker != null && this.document.getCurrentParagraph() == this.currentMarker.getDocument() &&
            this.document.isAtStartOfParagraph();
    }
    
    /**
     * False when no item is open
     */
    final boolean isInlineMarker()
    {
        return this.currentMarker != null && this.currentMarker.isNested();
    }
    
    /**
     * -1 when no level is open, so pushLevel starts at level 0
     */
    final int getLevelNumber()
    {
        ListItemState current = this.listStack.peek();
        if (current != null)
            return current.getIndex();
        
        return -1;
    }
    
    /**
     * Null when no level is open
     */
    final ListLevel getCurrentFormat()
    {
        ListItemState current = this.listStack.peek();
        if (current != null)
            return current.getListItem();
        
        return null;
    }
}
