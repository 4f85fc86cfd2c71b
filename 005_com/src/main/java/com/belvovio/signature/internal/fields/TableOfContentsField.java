/*
 * Computes the result of a table-of-contents field in two phases. initialize parses the switches
 * once into three level ranges, an entry type, a style-name-to-level map and a tab flag.
 * findResultObject later reads that state to collect entries, give each one an unused _Toc
 * bookmark name, and write the entry text, an optional HYPERLINK wrapper, a separator and a
 * PAGEREF field through a document builder. resolveLevel reads the style map, so initialize must
 * run before it. A bad level range, or a search that finds no entries, gives a bold text result
 * instead of an exception.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.SplitOptions;
import com.belvovio.signature.internal.pdf.ArrayHelper;
import com.belvovio.signature.internal.pdf.StringToIntMap;
import com.belvovio.signature.internal.pdf.ArraySearch;
import com.belvovio.signature.internal.pdf.Disposable;
import java.util.ArrayList;

/**
  Represents the TOC (table of contents) field.
 */
public class TableOfContentsField extends Field2 implements TocOptions, SwitchResolver
{
    /**
     Returns the range of outline levels that form the Table of Contents list.
     
     */
    @Override
    @Deprecated
    public DigitRange getOutlineStyles()
    {
        return headingLevels;
    }

    /**
     * Filled from the \o switch argument by initialize. It keeps its default state when the switch
     * or its argument is absent.
     */
    private DigitRange headingLevels = new DigitRange();

    /**
     Returns outline levels to form the table. 
     
     */
    @Override
    @Deprecated
    public DigitRange getHeadingStyles()
    {
        return entryLevels;
    }

    /**
     * Filled from the \l switch argument. initialize resets it when \f is absent and \l has no
     * argument.
     */
    private DigitRange entryLevels = new DigitRange();

    /**
     * Filled from \n. An entry whose level falls in this range gets no separator and no PAGEREF,
     * but only while \n is present.
     */
    private DigitRange pageNumberOmitLevels = new DigitRange();

    /**
     * Parsed from the \f value during initialize and handed out by getEntryTypeCore.
     */
    private int entryType;
    /**
     * Set once any range switch carries an argument that its range rejects. It is never cleared,
     * so one bad switch is enough for findResultObject to return the range error.
     */
    private boolean invalidLevelRange;
    /**
     * Maps each custom style name, and its base name, to a level. The first level stored for a
     * name wins.
     */
    private StringToIntMap styleLevels = new StringToIntMap(false);
    private boolean useSpecialTabs;
    /**
     * Set only when an extra paragraph was added after the result. The paragraph after the field
     * is joined or removed once the lock is released.
     */
    private boolean insertedSeparatorParagraph;
    /**
     * Set when the field's node is not valid. It suppresses the extra separator paragraph.
     */
    private boolean documentNotValid;

    /**
     Initializes the object.
     
     @param startNode The start field node.
     @param separatorNode The separator node.
     @param endNode The end field node.
    */
    @Override
    final void initialize(BinaryDataNode startNode, FieldResultNode separatorNode, SeparatorNode endNode)
    {
        super.initialize(startNode, separatorNode, endNode);

        // Each call changes state only if its switch is present with an argument. Because of the
        // short-circuit in checkLevelRange, ranges after the first rejected one are not offered
        // their argument.
        checkLevelRange(entryLevels, "\\l");
        checkLevelRange(pageNumberOmitLevels, "\\n");
        checkLevelRange(headingLevels, "\\o");

        entryType = TabLayout2.parseEntryType(getState().getSwitchValue("\\f"));

        // A bare \l with no level argument still leaves the range untouched; it is reset only when
        // both \f and a \l argument are missing.
        if (getIncludeTocEntryFields() == false && getState().getSwitchArgument("\\l") == null)
            entryLevels.resetRange();

        if (StringHelper2.hasText(getCustomStyles()))
        {
            // The delimiter for the \t list comes from the document defaults and falls back to the
            // single list-separator character when it is empty.
            String delimiters = getDocument12().getMainDocument().getFontDefaults().getCustomTocStyleSeparator();
            if (!StringHelper2.hasText(delimiters))
                delimiters = Character.toString(NumberFormatter.getListSeparator());

            String[] entries = 
                StringHelper.split(getCustomStyles(), new String[]{ delimiters}, SplitOptions.DEFAULT);

            // Each style name may be followed by its level; styles without one get the running level.
            int level = 1;
            for (int i = 0; i < entries.length; i++)
            {
                String styleName = StringHelper.trim(entries[i]);
                String baseStyleName = ShapeAdjustValue.getBaseName(styleName);

                // A trailing name with nothing after it is stored at level 1, whatever the running
                // level is.
                if (i == entries.length - 1)
                {
                    addStyle(styleName, baseStyleName, 1);
                    break;
                }

                // Looks ahead one entry. If that entry is a valid digit it is this style's level
                // and gets consumed. For example, "Title","2","Note" stores Title at 2, then jumps
                // to Note, which is last and gets 1.
                int nextLevel = NumberFormatter.parseDigit(StringHelper.trim(entries[i + 1]));
                if (DigitRange.isValidDigit(nextLevel))
                {
                    i++;
                    level = 9;
                }
                else if (getDocument12().getOwnerContainer().getCompatibility().findStyle(styleName) != null
                         || (baseStyleName != null && getDocument12().getOwnerContainer().getCompatibility().findStyle(baseStyleName) != null))
                {
                    // No explicit level: an existing style takes the running level, which then
                    // advances but stops at 9. For example, with existing styles A, B and C: A=1,
                    // B=2, and C, being last, gets 1.
                    nextLevel = level;
                    if (level < 9)
                        level++;
                }

                // A name that has no digit after it and matches no style keeps the failed parse
                // result, so it is dropped here.
                if (DigitRange.isValidDigit(nextLevel))
                    addStyle(styleName, baseStyleName, nextLevel);
            }
        }

        // Stored for later use as a TocEntryTextFilter argument.
        useSpecialTabs = getState().hasSwitch("\\x");
    }

    /**
     * Does nothing without an argument. Once invalidLevelRange is true, acceptLevel is not called
     * at all for later ranges.
     */
    private void checkLevelRange(DigitRange range, String switchName)
    {
        TextElement2 value;
        if (getState().hasSwitch(switchName) && (value = getState().getSwitchArgument(switchName)) != null)
        {
            invalidLevelRange = invalidLevelRange || !range.acceptLevel(value.getValue());
        }
    }

    /**
     * Stores the style under both its full name and its base name, so a lookup by either one finds
     * the level.
     */
    private void addStyle(String styleName, String baseStyleName, int level)
    {
        putStyle(styleName, level);
        if (baseStyleName != null)
            putStyle(baseStyleName, level);
    }

    /**
     * A duplicate keeps its first level. For example, "A,2,A,5" leaves A at 2.
     */
    private void putStyle(String styleName, int level)
    {
        if (!styleLevels.containsKey(styleName))
            styleLevels.add(styleName, level);
    }

    /**
     Returns the TOC level of a paragraph with the given style, looked up by the style name and then
     by the style's other names, or -1 if none is found.
     
     @param paragraph The paragraph.
     @param style The paragraph style.
     @return The level, or -1.
     */
    @Override
    @Deprecated
    public int resolveLevel(Paragraph2 paragraph, Style style)
    {
        if (getUseParagraphOutlineLevel())
        {
            int outlineLevel = OutlineLevelResolver.getOutlineLevel2(paragraph);
            if (!DigitRange.isValidDigit(outlineLevel))
                return -1;
        }

        int styleLevel;
        // Tries the style's own name first. Then the based-on names are tried in order, and the
        // first hit wins.
        if (!StringToIntMap.isMissing((styleLevel = styleLevels.get(style.getName()))))
            return styleLevel;

        for (String basedOnStyleName : style.getBasedOnNames())
        {
            if (!StringToIntMap.isMissing((styleLevel = styleLevels.get(basedOnStyleName))))
                return styleLevel;
        }
        return -1;
    }

    /**
     Gets a value indicating whether tables should be skipped.
     
     @return A value indicating whether tables should be skipped.
     */
    @Override
    @Deprecated
    public boolean getSkipTables()
    {
        return false;
    }

    @Override
    final int getResultType()
    {
        return 2;
    }

    @Override
    final FieldAction findResultObject()
    throws Exception
    {
        // The lock is released in the finally block even on the early error returns. The
        // separator-paragraph cleanup below runs after it is released.
        Disposable tmp = getOwner().acquireLock();
        try
        {
            DocumentBuilder2 builder = TabLayout2.createBuilder(this);
            if (!getDocument12().isValidNode())
                documentNotValid = true;
            if (invalidLevelRange)
                return new BoldTextAction(this, "Error! Not a valid heading level range.");

            // The level of the field's own paragraph decides whether a separator paragraph is
            // needed below.
            int level = new OutlineLevelResolver(this).resolveLevel(getFieldRange().getParagraph());

            // The field result lies in another paragraph than the field start.
            if (getDocument12().getParagraph() != getFieldRange().getParagraph())
            {
                // Only when that level is inside the \o range and the field's node is valid.
                if (getOutlineStyles().isInRange(level) && !documentNotValid)
                {
                    // Add a separate paragraph after the field result and give it the result paragraph's formatting.
                    if (getFieldRange().getNextSibling() != null)
                    {
                        // A paragraph break is written at the next sibling. The new paragraph is
                        // kept as pastePara. The builder then goes back to the previous paragraph,
                        // clears its paragraph and run formatting, and pastePara copies that
                        // cleared formatting.
                        builder.insertNode(getFieldRange().getNextSibling());
                        builder.writeln();
                        Paragraph2 pastePara = builder.getCurrentParagraph();

                        builder.insertNode(builder.getCurrentParagraph().getPreviousSibling());
                        {
                            // Clear formatting
                            builder.getParagraphFormat().clearFormatting();
                            builder.getCurrentParagraph().getRunFactory().clearFormatting();
                        }

                        pastePara.copyFormattingFrom(builder.getCurrentParagraph());
                        // Records the insertion so the extra paragraph is merged away or removed
                        // after the entries are written.
                        insertedSeparatorParagraph = true;
                    }
                }
            }

            // Passes this field as the options object, so the ranges and resolveLevel filled in by
            // initialize drive the collection.
            ArrayList<TocEntry2> tocEntries = TocBuilder.collect(getDocument12().getMainDocument()
                    , this);
            if (tocEntries.size() == 0)
            {
                String errorText;
                // Without \b, or with a bookmark that resolves, the message depends on contents
                // versus figures. Otherwise a non-empty \b argument means "Bookmark not defined"
                // and an empty one means "No bookmark name given".
                if (!isBookmarkRangeSpecified() || getTocSwitches() != null)
                    errorText = !isTableOfFigures() ? "No table of contents entries found." : "No table of figures entries found.";
                else
                {
                    TextElement2 rangeNode = getState().getSwitchArgument("\\b");
                    errorText = rangeNode != null && !(rangeNode.getNodeCollection().isEmpty() == true) ? 
                            "Error! Bookmark not defined." : "Error! No bookmark name given."; 
                }

                return new BoldTextAction(this, errorText);
            }

            getDocument().performAction(new ListLabelTask(getDocument12().getMainDocument()));
            getDocument().performActionAt(new PageLayoutTask(getDocument12().getMainDocument()), 3);

            String[] bookmarkNames;
            {
                DrawingDocument drawing1 = getDocument12().getOwnerContainer();
                // Collects the names of all nodes of types 9 and 10 in the owner container, then
                // sorts them. The generated _Toc names are checked against this list.
                int[] nodeTypes = new int[]{
                    9
                    , 10};
                NodeCollection2 nodes = new NodeCollection2<>(drawing1, nodeTypes, true);

                bookmarkNames = new String[nodes.getCount()];
                for (int i = 0; i < nodes.getCount(); i++)
                    bookmarkNames[i] = ((NamedVisitable)nodes.getNode(i)).getName();

                ArrayHelper.sort(bookmarkNames);
            }

            for (TocEntry2 tocEntry : tocEntries)
            {
                // Generate a "_Toc" bookmark name that is not used yet.
                String bookmarkName;
                boolean nameExists;
                do
                {
                    // Each pass takes the next document id. For example, it builds "_Toc12" and
                    // tries again if that name is already in the list. Names made in this loop are
                    // not added to the list.
                    bookmarkName = StringHelper.format("_Toc{0}", getDocument12().getMainDocument().nextId());
                    nameExists = ArraySearch.indexOf(bookmarkNames, bookmarkName) >= 0;
                    ArrayHelper.binarySearch(bookmarkNames, bookmarkName, 0, bookmarkNames.length);
                }
                while (nameExists);

                // An entry with no page reference for the new name is skipped, but the id has
                // already been used.
                BarcodeResult pageNumberUri = tocEntry.getPageRef(bookmarkName);
                if (pageNumberUri == null)
                    continue;

                // Figure tables use style 35. Content entries use the style their level maps to.
                TabLayout2.applyFieldStyle(this, builder, isTableOfFigures() ? 35 : levelToStyleId(tocEntry.getLevel()));

                TabLayout2.applyRunFonts(getDocument12().getMainDocument(), builder.getCurrentParagraph());
                builder.clearDirectRunAttrs();

                // A temporary marker at the insertion point. It is removed once the entry is
                // complete.
                Node4 nodeBeforeAppendix = TabLayout2.createNode(builder);

                Node4 appendixNode = nodeBeforeAppendix;
                // With \h the entry content goes into the result of a HYPERLINK \l field that
                // targets the bookmark, so appendixNode becomes that field's range.
                if (getInsertHyperlinks())
                {
                    // The entry content goes into the result of a HYPERLINK field pointing to the bookmark.
                    builder.insertNode(nodeBeforeAppendix);

                    Field2 hyperlinkField = builder.insertField(
                        StringHelper.format(" HYPERLINK \\l \"{0}\" ", bookmarkName)
                        , "");
                    appendixNode = hyperlinkField.getFieldRange();
                }

                // The same filter chain is used for both merges. It is the index entry's result
                // text (index entry fields only), then the tab-aware text filter, then a style
                // merge chosen by \h.
                CompositeFilter bookmarkFilter = new CompositeFilter();
                IndexEntryField indexEntryField = Adapters.tryCast(tocEntry, IndexEntryField.class);
                if (indexEntryField != null)
                    bookmarkFilter.addFilter(new NodeTextFilter(indexEntryField.getEntryResult(), true));

                TocEntryTextFilter tocEntryTextFilter = new TocEntryTextFilter(getPreserveTabs(), useSpecialTabs, tocEntry.getLevel());
                bookmarkFilter.addFilter(tocEntryTextFilter);

                int levelStyleId = levelToStyleId(tocEntry.getLevel());

                NodeMerger styleOperation;
                if (getInsertHyperlinks())
                    styleOperation = new TocStyleOperation(levelStyleId, getDocument12().getOwnerContainer().getCompatibility());
                else
                    styleOperation = new PropertyMergeOperation(levelStyleId, getDocument12().getOwnerContainer().getCompatibility());

                bookmarkFilter.addFilter(styleOperation);

                {
                    BarcodeResult pageNumber = tocEntry.getPageField();
                    if (pageNumber != null)
                    {
                        // Any page field content is merged into the target before the entry
                        // content.
                        TreeMergeHelper.merge(pageNumber, appendixNode, bookmarkFilter);
                    }
                }

                // While merging, nested fields are updated with the same style operation, nodes of
                // types 28 and 27 are unlinked, and math nodes are flattened.
                CompositeListener listener = new CompositeListener();
                listener.addListener(new FieldUpdateVisitor(this, new ChainedConverter(styleOperation)));
                listener.addListener(new NodeUnlinker(28, 27));
                listener.addListener(new TocNodeFlattener());

                TreeMergeHelper.merge(pageNumberUri, appendixNode, bookmarkFilter, listener, true);

                // Called only after the merge that feeds the filter.
                tocEntryTextFilter.finish();

                // Moves the builder past the entry content, so the separator and page number
                // follow it.
                builder.insertNode(appendixNode);

                // Clear direct run formatting before the page number part.
                builder.clearDirectRunAttrs();

                // The page number is dropped when \n is present and covers the level, or when the
                // entry itself omits it.
                boolean isLevelOmitting = isPageNumberOmittingLevelRangeSpecified() && pageNumberOmitLevels.isInRange(tocEntry.getLevel());
                if (!isLevelOmitting && !tocEntry.getOmitPageNumber())
                {
                    // Separator followed by a PAGEREF field to the entry's bookmark.
                    TabLayout2.applyTabStops(builder, getDocument12().getParagraph());
                    // Only the first character of the \p value is written. For example, "-." gives
                    // "-". Without text in \p a tab is written.
                    builder.write(StringHelper2.hasText(getEntrySeparator()) ? Character.toString(getEntrySeparator().charAt(0)) : ControlChars.TAB);
                    // PAGEREF with \h to the entry's bookmark, with "?" as the result until it is
                    // updated.
                    builder.insertField(
                            StringHelper.format(" PAGEREF {0} \\h ", bookmarkName)
                            , "?");

                    getDocument().setLocaleName(bookmarkName);
                }

                nodeBeforeAppendix.remove();

            }
        }
        finally
        {
            tmp.dispose();
        }
        if (insertedSeparatorParagraph)
        {
            // The node after the field's paragraph is cast to Paragraph2. If it has content it is
            // joined to the result; if it is empty it is removed.
            if (getFieldRange().getParagraph().getNextSibling() != null)
            {
                Paragraph2 para = (Paragraph2)getFieldRange().getParagraph().getNextSibling();
                if (para.hasChildNodes())
                    ParagraphJoiner.join(para, true, para.getFirstChild(), false, 2);
                else
                    para.remove();
            }
        }
        
        return new NoOpAction(this);

    }

    /**
     * Applied as a path action with id 33. It acts only on top-level math containers. Their
     * children are replaced by the type-21 nodes their iterator yields.
     */
    final static class TocNodeFlattener extends PathAction
    {
        TocNodeFlattener()
        {
            super(33);
        }

        @Override
        protected final void appendIfTopLevel(Node4 containerNode, Node4 node)
        {
            if (!((OfficeMathNode)containerNode).isTopLevel())
            {
                return;
            }

            super.appendIfTopLevel(containerNode, node);
        }

        @Override
        protected final void flattenChildren(Node4 containerNode)
        {
            // The array snapshot is taken before removeAllChildren, so the collected nodes can be
            // appended back as direct children.
            Node4[] children = ((OfficeMathNode)containerNode).createIterator(21, true)
                    .toArray();
            ((OfficeMathNode)containerNode).removeAllChildren();
            for (Node4 n : children)
            {
                ((OfficeMathNode)containerNode).appendChild(n);
            }
        }
    }

    /**
     * Levels 1 through 9 map to ids 19 through 27 in order. Any other level, such as 0 or 10, maps
     * to 19.
     */
    static int levelToStyleId(int level)
    {
        switch (level)
        {
            case 1: return 19;

            case 2: return 20;

            case 3: return 21;

            case 4: return 22;

            case 5: return 23;

            case 6: return 24;

            case 7: return 25;

            case 8: return 26;

            case 9:
                return 27;

            default:
                return 19;
        }

    }

    /**
     * Position in this table is the index that getSwitchType switches on. The first five names are
     * type 1, the rest type 2, and unknown names type 0, so inserting a name shifts every later
     * index.
     */
    private final static ElementNameTable knownAttributeNames = new ElementNameTable("\\h", "\\u", "\\w", "\\x",
        "\\z", "\\a", "\\b", "\\c", "\\d", "\\f", "\\l", "\\n", "\\o", "\\p", "\\s", "\\t");

    /**
     Returns the switch type for the specified switch.
     
     @param name The string name of the switch.
     @return The type of switch.
    */
    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        switch (knownAttributeNames.indexOf(name))
        {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;

            case 5:
                return 2;

            case 6:
                return 2;

            case 7:
                return 2;

            case 8:
                return 2;

            case 9:
                return 2;

            case 10:
                return 2;

            case 11:
                return 2;

            case 12:
                return 2;

            case 13:
                return 2;

            case 14:
                return 2;

            case 15:
                return 2;

            default:
                return 0;
        }

    }

    @Override
    @Deprecated
    public boolean getIncludeTocEntryFields()
    {
        return getState().hasSwitch("\\f");
    }

    @Override
    @Deprecated
    public int getEntryTypeCore()
    {
        return entryType;
    }

    @Override
    @Deprecated
    public boolean isHeadingLevelRangeSpecified()
    {
        return getState().hasSwitch("\\o");
    }

    /**
     Gets a value indicating whether page number omitting level range is specified.
     
     @return A value indicating whether page number omitting level range is specified.
     */
    public boolean isPageNumberOmittingLevelRangeSpecified()
    {
        return getState().hasSwitch("\\n");
    }

    @Override
    @Deprecated
    public boolean isEntryLevelRangeSpecified()
    {
        return getState().hasSwitch("\\l");
    }

    @Override
    @Deprecated
    public boolean getAreCustomStylesSpecified()
    {
        return getState().hasSwitch("\\t");
    }

    @Override
    @Deprecated
    public boolean isTableOfFigures()
    {
        // True for either \a or \c. It selects figure styles and messages.
        return getState().hasSwitch("\\a") || getState().hasSwitch("\\c");
    }

    /**
     Gets a bookmark reference that will be used to populate this Table Of Contents.
     */
    public String getBookmarkName()
    {
        return getState().getSwitchValue("\\b");
    }

    /**
     Gets the region label for a table of figures.
     */
    @Override
    public String getTableOfFiguresLabel()
    {
        return getState().getSwitchValue("\\c");
    }

    /**
     Gets the region label for a caption-less table of figures.
     */
    @Override
    public String getCaptionlessTableOfFiguresLabel()
    {
        return getState().getSwitchValue("\\a");
    }

    @Override
    @Deprecated
    public boolean isBookmarkRangeSpecified()
    {
        return getState().hasSwitch("\\b");
    }

    /**
     Returns the bookmark named by the \b switch if both its ends are placed; otherwise null.
     */
    @Override
    @Deprecated
    public Assignment getTocSwitches()
    throws Exception
    {
        Assignment bookmark = null;
        Document2 mainDoc = getDocument12().getMainDocument();

        if (getBookmarkName() != null)
            bookmark = mainDoc.getRange().getBookmarks().getByName(getBookmarkName());

        // The bookmark counts only when both its start and its end have a non-null ancestor of
        // kind 3. It is null when \b is absent.
        boolean valid = bookmark != null && bookmark.getBookmarkStart().getAncestor(3) != null && bookmark.getBookmarkEnd().getAncestor(3) != null;
        if (valid == false)
            bookmark = null;
        return bookmark;
    }

    
    public boolean getInsertHyperlinks()
    {
        return getState().hasSwitch("\\h");
    }

    
    public String getEntrySeparator()
    {
        return getState().getSwitchValue("\\p");
    }

    
    public String getCustomStyles()
    {
        return getState().getSwitchValue("\\t");
    }

    @Override
    public boolean getUseParagraphOutlineLevel()
    {
        return getState().hasSwitch("\\u");
    }

    
    public boolean getPreserveTabs()
    {
        return getState().hasSwitch("\\w");
    }

}
