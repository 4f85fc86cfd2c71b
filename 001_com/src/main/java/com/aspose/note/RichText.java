/*
 * Stores one block of text as a document node, along with its per-run styles, tags, spacing and
 * title flags, and lays it out for rendering. calculateInnerSize asks getPreparedTextForWidth for
 * a layout. That method either reuses a layout from a width-keyed cache or builds a new one with
 * TextLayout and caches it. The cache is cleared when the text or the document's font context
 * changes, and when resetLayout runs.
 */
package com.aspose.note;

import com.aspose.note.internal.CollectionHelper;
import com.aspose.note.internal.core.IntegerHelper;
import com.aspose.note.internal.core.StringHelper;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.KeyValuePair;
import com.aspose.note.system.collections.Generic.List;
import com.aspose.note.system.collections.Generic.SortedDictionary;

import java.util.Comparator;

/**
    Represents rich text content.
*/
public final class RichText extends Node implements IOutlineElementChildNode {
    /**
     * Styles in insertion order; getOrderedStyles returns a sorted copy and leaves this list
     * unchanged.
     */
    private final List<TextStyle> styleList = new List<>();
    private final List<NoteTagCore> tagList = new List<NoteTagCore>();
    /**
     * The document font context the layout cache was built with, compared by reference to detect a
     * change.
     */
    private FontResolver documentContext;
    /**
     * Layouts keyed by width in ascending order. One layout may be stored twice: under the
     * requested limit and under its measured width.
     */
    private final SortedDictionary<Float, TextLayout> layoutCache = new SortedDictionary<Float, TextLayout>();
    private com.aspose.note.internal.core.DateTime lastModified = new com.aspose.note.internal.core.DateTime();
    private String text;
    private TextStyle defaultStyle;
    private int alignment;
    private float spaceBefore;
    private float spaceAfter;
    private float lineSpacing;
    private boolean titleText;
    private boolean titleDate;
    private boolean titleTime;
    private int languageId;

    /**
     * Initializes a new instance of the {@link RichText} class.
     * @param document The parent document.
     */
    public RichText(Document document) {
        super(document, 8);
        setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime.now());
    }

    /**
        Gets date and time the node was last modified.
    */
    public java.util.Date getLastModifiedTime() {
        return com.aspose.note.internal.core.DateTime.toJava(getLastModifiedTimeInternal());
    }

    com.aspose.note.internal.core.DateTime getLastModifiedTimeInternal() {
        return this.lastModified.copy();
    }

    /**
        Sets date and time the node was last modified.
    */
    public void setLastModifiedTime(java.util.Date value) {
        setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime.fromJava(value));
    }
    
    void setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime value) {
        this.lastModified = value.copy();
    }

    /**
        Gets a text contents of this rich text.
    */
    public String getText() {
        return text;
    }

    /**
        Sets a text contents of this rich text.
    */
    public void setText(String value) {
        // Must run before the assignment, because it compares the new text with the old one to
        // decide whether cached layouts are stale.
        clearCacheIfTextChanged(value);
        text = value;
    }

    /**
        Gets the default text style.
    */
    public TextStyle getDefaultStyle() {
        return defaultStyle;
    }

    /**
        Sets the default text style.
    */
    public void setDefaultStyle(TextStyle value) {
        defaultStyle = value;
    }

    /**
        Gets an alignment of the text.
    */
    @Override
    public int getAlignment() {
        return alignment;
    }

    /**
        Sets an alignment of the text.
    */
    public void setAlignment(int value) {
        alignment = value;
    }

    /**
        Gets a spacing before first text line.
    */
    public float getSpaceBefore() {
        return spaceBefore;
    }

    /**
        Sets a spacing before first text line.
    */
    public void setSpaceBefore(float value) {
        spaceBefore = value;
    }

    /**
        Gets a spacing after last text line.
    */
    public float getSpaceAfter() {
        return spaceAfter;
    }

    /**
        Sets a spacing after last text line.
    */
    public void setSpaceAfter(float value) {
        spaceAfter = value;
    }

    /**
        Gets the space between text lines.
    */
    public float getLineSpacing() {
        return lineSpacing;
    }

    /**
        Sets the space between text lines.
    */
    public void setLineSpacing(float value) {
        lineSpacing = value;
    }

    /**
        Gets a collection of styles for each of text ranges.
    */
    public IGenericList<TextStyle> getStyles() {
        return styleList;
    }

    /**
        Gets tags applied to this rich text.
    */
    public IGenericList<NoteTagCore> getTags() {
        return getTagsInternal();
    }
        
    List<NoteTagCore> getTagsInternal() {
        return this.tagList;
    }

    boolean isTitleText() {
        return titleText;
    }

    void setTitleText(boolean value) {
        titleText = value;
    }

    boolean isTitleDate() {
        return titleDate;
    }

    void setTitleDate(boolean value) {
        titleDate = value;
    }

    boolean isTitleTime() {
        return titleTime;
    }

    void setTitleTime(boolean value) {
        titleTime = value;
    }

    int getLanguageId() {
        return languageId;
    }

    void setLanguageId(int value) {
        languageId = value;
    }

    @Override
    public void accept(DocumentVisitor visitor) {
        // No children are visited between the start and end calls.
        visitor.visitRichTextStart(this);
        visitor.visitRichTextEnd(this);
    }

    List<TextStyle> getOrderedStyles() {
        // Sorts a copy, so the stored style order is left as it is.
        List<TextStyle> result = new List<TextStyle>(styleList);
        result.sort(new Comparator<TextStyle>() {
            public int compareByRunIndex(TextStyle a, TextStyle b) {
                return IntegerHelper.compare(a.getRunIndex(), b.getRunIndex());
            }

            @Override
            public int compare(TextStyle o1, TextStyle o2) {
                return compareByRunIndex(o1, o2);
            }
        });
        return result;
    }

    float calculateTagsWidth() {
        List<TextStyle> li = getOrderedStyles();
        // Uses the font size of the style with the lowest run index, or of the default style when
        // there are no styles.
        TextStyle firstStyle = li.size() > 0 ? li.get_Item(0) : getDefaultStyle();
        return TagLayoutCache.measureWidth(this.tagList, firstStyle.getFontSize());
    }

    @Override
    void resetLayout() {
        super.resetLayout();
        // Dropping the cached layouts makes the next getPreparedTextForWidth call lay the text out
        // again.
        layoutCache.clear();
    }

    @Override
    float getMinInnerWidth() {
        return 27;
    }

    @Override
    com.aspose.note.internal.drawing.SizeF calculateInnerSize( com.aspose.note.internal.drawing.SizeF parentInnerSize) {
        return getPreparedTextForWidth(parentInnerSize.getWidth()).measureLines();
    }

    TextLayout getPreparedTextForWidth(float widthLimit) {
        // Passing the current text means that only a change of document font context can clear the
        // cache here.
        clearCacheIfTextChanged(getText());
        // Find the cached layout with the widest key that still fits the limit.
        KeyValuePair<Float, TextLayout> nearest = CollectionHelper.firstOrDefault(layoutCache);
        // Keys rise as the loop goes, so nearest ends up as the largest key not above the limit
        // plus tolerance; if every key is above it, nearest stays the smallest key.
        for (KeyValuePair<Float, TextLayout> pair : layoutCache) {
            if (pair.getKey() <= widthLimit + PaperSizes.TOLERANCE) {
                nearest = pair.Clone();
            } else {
                if (nearest.getKey() - widthLimit > pair.getKey() - widthLimit) {
                    nearest = pair;
                }

                break;
            }
        }

        TextLayout result;
        // A cached layout is reused only when its key is within tolerance of the limit. Example,
        // assuming a small tolerance: with a cache of {100} and a limit of 150, the search finds
        // 100, which is 50 away, so a new layout is built.
        if (layoutCache.getKeys().size() == 0 || Math.abs(nearest.getKey() - widthLimit) >= PaperSizes.TOLERANCE) {
            FontResolver fontResolver = FontResolver.INSTANCE;
            // Falls back to the shared FontResolver.INSTANCE when the node has no document or the
            // document has no context.
            if (this.getDocument() != null && this.getDocument().getDocumentContext() != null) {
            	fontResolver = this.getDocument().getDocumentContext();
            }

            result = TextLayout.layoutText(this.getText(), widthLimit + PaperSizes.TOLERANCE, this.getDefaultStyle(), this.getStyles(), this.getAlignment(), this.getLineSpacing(), fontResolver);
            float width = result.measureLines().getWidth();
            // Replaces any entry already stored under this limit.
            layoutCache.set_Item(widthLimit, result);
            if (Math.abs(width - widthLimit) < PaperSizes.TOLERANCE) {
                return result;
            }

            // Caching under the measured width as well lets a later request near that width reuse
            // this layout. For example, a layout built for 150 that measures 120 is stored at both
            // 150 and 120.
            if (!layoutCache.containsKey(width)) {
                layoutCache.addItem(width, result);
            }
        } else {
            result = nearest.getValue();
        }

        return result;
    }

    private void clearCacheIfTextChanged(String newText) {
    	FontResolver newContext = null;
        if (this.getDocument() != null) {
        	newContext = this.getDocument().getDocumentContext();
        }

        // Texts are compared by value and contexts by reference. A change in either clears the
        // cache and records the new context.
        if (StringHelper.areEqual(newText, this.text) && this.documentContext == newContext) {
            return;
        }

        layoutCache.clear();
        this.documentContext = newContext;
    }
}
