package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Disposable;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
  Represents a TOA (table of authorities) field.
 */
public class TableOfAuthoritiesField extends Field2 implements SwitchResolver
{  
    /**
     * Builds the table of authorities. It checks the \b bookmark and the \c category, numbers
     * sequences when \s is given, collects the entries and writes one styled paragraph per entry.
     * Any failure returns bold error text in place of a result. On success the content is written
     * through the builder and a no-op action is returned.
     */
    @Override	
    final FieldAction findResultObject()
        throws Exception
    {
        Assignment bookmark = null;
        if (getState().hasSwitch("\\b"))
        {
            String bookmarkName = getBookmarkName();

            // \b is present but has no value, which gives a different error from a name that
            // cannot be found.
            if (bookmarkName == null)
                return new BoldTextAction(this, "Error! No bookmark name given.");

            // An empty name leaves bookmark null, so it ends in the "Bookmark not defined" error
            // below.
            if (StringHelper.equals(bookmarkName, ""))
                bookmark = null;
            else
            {
                Document2 mainDocument = getDocument12().getMainDocument();
                Assignment found = mainDocument.getRange().getBookmarks().getByName(bookmarkName);
                // A bookmark whose start has no ancestor of type 3 counts as not defined, even
                // though its name exists.
                bookmark = found == null ? null : (found.getBookmarkStart().getAncestor(3) == null ? null : found);
            }
            if (bookmark == null)
                return new BoldTextAction(this, "Error! Bookmark not defined.");
        }

        String entryCategory;
        // The category must parse to a positive number. Zero, negative or unparsable values reject
        // the field. The same number later picks the heading style name.
        int categoryNumber = NumberFormatter.parseNumber(entryCategory = getEntryCategory());
        if (categoryNumber <= 0)
            return new BoldTextAction(this, "Error! Category number not found.");

        String sequence = getSequenceName();
        // Sequence numbering runs only when \s has a value, and it runs before entries are
        // collected. The same sequence name is passed to the collector.
        if (sequence != null)
        {
            AttachTask task = new AttachTask(getDocument(), new SequenceNumberer(this));
            getDocument().performAction(task);
        }

        Collection<IndexEntryBuilder> entries = IndexBuilder.collect(getDocument12().getMainDocument(), 
            (getEntryCategory()), bookmark, sequence, getDocument());
        if (entries.size() == 0)
            return new BoldTextAction(this, "No table of authorities entries found.");

        // The lock covers every builder write and is released in finally, even if a write throws.
        Disposable tmp = getOwner().acquireLock();
        try
        {
            DocumentBuilder2 builder = TabLayout2.createBuilder(this);

            int nInsertedListStyleNumberingLevel = categoryNumber;
            if (getUseHeading())
            {
                // The category number is used directly as an index into the style name list. For
                // example, category 2 writes the name at position 2.
                String headerText = getDocument12().getMainDocument().getFontDefaults().getStyleNames().get(nInsertedListStyleNumberingLevel);

                TabLayout2.applyFieldStyle(this, builder, 46);
                TabLayout2.applyTabStops(builder, null);
                builder.write(headerText);
            }

            DocumentBuilder2 innerBuilder2 = builder;
            Iterable<IndexEntryBuilder> indexEntryBuilders2 = entries;
            TableOfAuthoritiesField innerTable2 = this;
            boolean usePassim = getUsePassim();
            // Each separator value is capped at 15 characters. An absent switch gets the default:
            // a tab between entry and pages, ", " between pages, "-" for sequences and an en dash
            // for ranges.
            String entrySeparator = separatorOrDefault(innerTable2.getEntrySeparator(), ControlChars.TAB);
            String pageNumberSeparator = separatorOrDefault(innerTable2.getPageNumberListSeparator(), ", ");
            String sequenceSeparator = separatorOrDefault(innerTable2.getSequenceSeparator(), "-");
            String pageListSeparator = separatorOrDefault(innerTable2.getPageRangeSeparator(), "\u2013");
             
            // One filter is shared by all entries. It is told whether \f asks for entry formatting
            // to be removed.
            EntryFilter entryFilter = new EntryFilter(innerTable2.getDocument12().getOwnerContainer().getCompatibility(),  innerTable2.getRemoveEntryFormatting());

            Iterator<IndexEntryBuilder> indexEntryIterator = indexEntryBuilders2.iterator();
            while (indexEntryIterator.hasNext())
            {
                IndexEntryBuilder entryBuilder = indexEntryIterator.next();

                TabLayout2.applyFieldStyle(this, innerBuilder2, 44);
                TabLayout2.applyTabStops(innerBuilder2, null);

                ArrayList<TextNode> entryText = null;
                {
                    CompositeFilter filter2 = new CompositeFilter();
                    filter2.addFilter(new NodeTextFilter(entryBuilder.getSource(), true));
                    filter2.addFilter(entryFilter);

                    // This temporary node is the merge target for the entry text. It is removed
                    // once the entry is written, so it never stays in the result.
                    Node4 tempNode = TabLayout2.createNode(innerBuilder2);
                    TreeMergeHelper.merge(entryBuilder.getSource(), tempNode, filter2, null, true);

                    innerBuilder2.write(entrySeparator);

                    // Page numbers are rendered after the entry separator, using the passim flag
                    // and the three separators.
                    entryText = entryBuilder.render(innerBuilder2.getDocument(), usePassim, pageNumberSeparator, sequenceSeparator, pageListSeparator);

                    Iterator<TextNode> entryTextIterator = entryText.iterator();
                    while (entryTextIterator.hasNext())
                    {
                        TextNode node = entryTextIterator.next();
                        innerBuilder2.insertNodeAtCursor(node);
                    }
                    
                    tempNode.remove();
                }

            }

        }
        finally
        {
            tmp.dispose();
        }
        
        return new NoOpAction(this);

    }

    /**
     * Only null falls back to the default. An empty but present value is kept as it is, and a
     * 20-character value keeps its first 15 characters.
     */
    private static String separatorOrDefault(String separatorString, String defaultSeparator)
    {
        return separatorString == null ? defaultSeparator : StringHelper2.truncate(separatorString, 15);
    }

    /**
     * The order is significant: getSwitchType maps each switch by its index in this table.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("\\f", "\\p", "\\h", "\\b", "\\c", "\\d", "\\e", "\\g", "\\l", "\\s");

    /**
     Returns the switch type for the specified switch.

     @param name The string name of the switch.
     @return The type of switch.
    */
    @Override
    @Deprecated
    public int getSwitchType(String name)
    {
        // Indexes 0 to 2 (\f, \p, \h) are the switches read with hasSwitch and return 1. Indexes 3
        // to 9 are read as values and return 2. Unknown names return 0.
        switch (knownAttributeNames.indexOf(name))
        {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;

            case 3:
                return 2;

            case 4:
                return 2;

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

            default:
                return 0;
        }
    }

    /**
     Returns a specification for a bookmark name. Table of authorities entries are collected from the 
     bookmarked area only.
     
     */
    public String getBookmarkName()
    {
        return getState().getSwitchValue("\\b");
    }

    /**
     Gets the unique category name or category number of the table of authorities entire collected by the field. 
     
     @return The category name. 
     */
    public String getEntryCategory()
    {
        return getState().getSwitchValue("\\c");
    }

    /**
     Returns the sequence number separator.
     
     @return the sequence number separator.
     */
    public String getSequenceSeparator()
    {
        return getState().getSwitchValue("\\d");
    }

    /**
     Returns a separator that is used between the entry and the page number.
     
     @return The entry separator.
     */
    public String getEntrySeparator()
    {
        return getState().getSwitchValue("\\e");
    }

    /**
     Specifies whether the locally applied character formatting for each citation (such as bold or italic formatting) 
     is to be removed from the table's citation entries.
     
     @return true to remove the applied character formatting for each citation; false to maintain the existing
     formatting for each citation.
     */
    public boolean getRemoveEntryFormatting()
    {
        return getState().hasSwitch("\\f");
    }

    /**
     Returns the page range separator.
     The page range separator separates the two components of a page number range that consists of a beginning page number and and ending
     page number.
     */
    public String getPageRangeSeparator()
    {
        return getState().getSwitchValue("\\g");
    }

    /**
     Returns the heading preference.
     
     @return true to use a heading for the table of authorities list; otherwise, false.
     */
    public boolean getUseHeading()
    {
        return getState().hasSwitch("\\h");
    }

    /**
     Returns the page number list separator.
     
     The page number list separator separates two entries that are not part of a continuous range.
     
     @return The page number list separator.
     */
    public String getPageNumberListSeparator()
    {
        return getState().getSwitchValue("\\l");
    }

    /**
     Specifies whether passim is to be used for table of authorities entries.
     
     @return true to use passim; otherwise, false.
     */
    public boolean getUsePassim()
    {
        return getState().hasSwitch("\\p");
    }

    /**
     Returns the sequence name.
     
     @return The sequence name.
     */
    public String getSequenceName()
    {
        return getState().getSwitchValue("\\s");
    }
}
