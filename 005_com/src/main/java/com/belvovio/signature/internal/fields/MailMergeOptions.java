/*
 * Holds mail merge options and helpers for one document: cleanup bit flags, region start and end
 * tags, translations of field names, an optional cleanup visitor and a map of custom values per
 * node. The constructor registers the NodeKeyResolver as a handler in the composite field remover,
 * and the same resolver produces the keys under which custom values are stored, so both share one
 * notion of node identity.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.common.CharsetConstant;

import java.util.HashMap;

public class MailMergeOptions
{
    private Document2 document;
    private int cleanupOptions = 0;
    private boolean useNonMergeFields;
    private boolean useWholeParagraphAsRegion = true;
    private StringMap translations;
    private DocumentVisitor cleanupVisitor;
    private boolean mergeFlag;
    private boolean removeEmptyParagraphsEnabled;
    private HashMap customValues;
    private CompositeHandler fieldRemover = new CompositeHandler();
    private NodeKeyResolver keyResolver = new NodeKeyResolver();
    private NodeValueUpdater valueUpdater;
    private String regionStartTag = "TableStart";
    private String regionEndTag = "TableEnd";
    private boolean trimWhitespaces = true;
    private DestinationIndex regionHandler;
    private static FieldEvaluator2[] EMPTY_EVALUATORS = new FieldEvaluator2[0];

    /**
     * The resolver must be added before any custom value is stored, because keyOf depends on it.
     */
    MailMergeOptions(Document2 document)
    {
        this.document = document;
        this.fieldRemover.addHandler(this.keyResolver);
        this.valueUpdater = new NodeValueUpdater(this.document);
    }

    public String getRegionStartTag()
    {
        return regionStartTag;
    }

    public String getRegionEndTag()
    {
        return regionEndTag;
    }

    /**
     * False only when the merge flag is set and bit 0x4 of the cleanup options is on.
     */
    final boolean isMergeAllowed()
    {
        if (this.mergeFlag && isKeepFormatting())
            return false;
        return true;
    }

    final boolean hasMergeFlag()
    {
        return mergeFlag;
    }

    final CloneOptions getFieldRemover()
    {
        return fieldRemover;
    }

    final boolean isRemoveEmptyParagraphs()
    {
        // Both the enable flag and bit 0x2 are needed; bit 0x1 means empty regions, 0x4 keep
        // formatting, 0x8 bookmarks and 0x20 newline, so options 0x5 give empty regions and keep
        // formatting.
        return removeEmptyParagraphsEnabled &&
               (cleanupOptions & 0x2) == 0x2;
    }

    final boolean isRemoveEmptyRegions()
    {
        return (cleanupOptions & 0x1) == 0x1;
    }

    final boolean isKeepFormatting()
    {
        return (cleanupOptions & 0x4) == 0x4;
    }

    final boolean isAppendNewline()
    {
        return (cleanupOptions & 0x20) == 0x20;
    }

    final boolean isPreserveBookmarks()
    {
        return (cleanupOptions & 0x8) == 0x8;
    }

    public int getCleanupOptions()
    {
        return cleanupOptions;
    }

    public boolean getUseNonMergeFields()
    {
        return useNonMergeFields;
    }

    public boolean getUseWholeParagraphAsRegion()
    {
        return useWholeParagraphAsRegion;
    }

    public boolean getTrimWhitespaces()
    {
        return trimWhitespaces;
    }

    final String translate(String key)
    {
        String value;
        // Falls back to the key itself when there is no map or no entry, and a stored null counts
        // as no entry.
        if (translations != null &&
            (value = translations.get(key)) != null)
        {
            return value;
        }
        return key;
    }

    final void applyCleanupToPart(TextMergeFieldValue part)
        throws Exception {
        // Does nothing without a visitor; after the visitor runs, the owner of the part's merge
        // field is updated.
        if (cleanupVisitor != null)
        {
            cleanupVisitor.process(part);
            MergeField3 mergeField = part.getMergeField();
            mergeField.getOwner().update();
        }
    }

    final void applyCleanupToBlock(ImageShape block)
        throws Exception {
        // Same steps as applyCleanupToPart, but for an image block.
        if (cleanupVisitor != null)
        {
            cleanupVisitor.process(block);
            MergeField3 mergeField = block.getMergeField();
            (mergeField.getOwner()).update();
        }
    }

    final boolean tryGetCustomValue(Node4 node, CharsetConstant<Object> value)
    {
        // The output is set to null first, so callers see null whenever false is returned.
        value.set(null);
        if (customValues == null)
            return false;

        Object key = keyOf(node);
        // containsKey separates a stored null from a missing entry, so a node mapped to null
        // returns true with a null value.
        if (!customValues.containsKey(key))
            return false;

        value.set(customValues.get(key));
        return true;
    }

    final void setCustomValue(Node4 node, Object value)
    {
        // The map is created on first use, and a repeated key overwrites the earlier value.
        if (customValues == null)
            customValues = new HashMap();
        customValues.put(keyOf(node), value);
    }

    private Object keyOf(Node4 node)
    {
        // Nodes the resolver maps to the same key share one custom value.
        return keyResolver.getKey(node);
    }

    final Document2 getDocument()
    {
        return document;
    }

    final DestinationIndex getRegionHandler()
    {
        return regionHandler;
    }
}
