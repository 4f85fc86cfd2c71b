package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

/**
 * Cleans up the text of nodes copied into a TOC entry.
 * 
 */
final class TocEntryTextFilter implements NodeMerger
{
    private ArrayList pendingParagraphs = new ArrayList();
    private int firstTextIndex = -1;
    private boolean discarding;
    private boolean keepTabs;
    private boolean keepLineBreaks;
    private TextRun8 tabParagraph;
    private int tabPosition;
    /**
     * Creates a filter.
     * 
     * @param keepTabs
     *            Whether tab characters are kept as they are.
     * @param keepLineBreaks
     *            Whether vertical tab characters are kept as they are.
     * @param tabPosition
     *            The tab position used for the text node holding the kept tab.
     */
    TocEntryTextFilter(boolean keepTabs, boolean keepLineBreaks, int tabPosition)
    {
        this.keepTabs = keepTabs;
        this.keepLineBreaks = keepLineBreaks;
        this.tabPosition = tabPosition;
    }
    @Override
    public final Node4 mergeNodes(Node4 prev, Node4 next, boolean keepFormatting, CloneOptions options)
    {
        if (prev instanceof Run)
        {
            if (((Run)prev).isIgnored()) return null;
        }
        switch (next.getNodeType())
        {
            case 19:
            case 20:
            case 31:
            case 32:
                return null;
            case 21:
                TextRun8 textNode = (TextRun8)next;
                if (!discarding)
                {
                    int leading = 0;
                    for (int i = 0; i < textNode.getText().length(); i++)
                    {
                        if (!StringHelper2.isWhitespace(textNode.getText().charAt(i)))
                        {
                            discardPending();
                            break;
                        }
                        leading++;
                    }
                    if (leading == textNode.getText().length()) return null;
                    if (leading > 0) textNode.setText(StringHelper.remove(textNode.getText(), 0, leading));
                }
                TextRun8 child = textNode;
                if (discarding)
                {
                    boolean allWhitespace = false;
                    for (int i = 0; i < child.getText().length(); i++)
                    {
                        if (StringHelper2.isWhitespace(child.getText().charAt(i)))
                        {
                            allWhitespace = true;
                            if (firstTextIndex == -1) firstTextIndex = i;
                        }
                        else
                        {
                            allWhitespace = false;
                            discardPending();
                        }
                    }
                    if (allWhitespace) Adapters.add(pendingParagraphs, child);
                }
                if (child == null) break;
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < child.getText().length(); i++)
                {
                    char ch = child.getText().charAt(i);
                    switch (ch)
                    {
                        case '\f':
                        case '\u000e': continue;
                        case '\t':
                            // The first tab is kept and laid out later; further tabs become spaces.
                            if (!keepTabs)
                            {
                                if (tabParagraph != null) ch = ' ';
                                else tabParagraph = child;
                            }
                            break;
                        case '\u000b':
                            if (!keepLineBreaks) ch = ' ';
                            break;
                    }
                    builder.append(ch);
                }
                child.setText(builder.toString());
                break;
            default:
                discardPending();
                break;
        }
        return next;
    }
    final void finish()
    {
        for (int i = 0; i < pendingParagraphs.size(); i++)
        {
            TextRun8 child = (TextRun8)pendingParagraphs.get(i);
            if ((i != 0) || (firstTextIndex == 0)) child.remove();
            else child.removeRange(0, firstTextIndex, false);
        }
        if (tabParagraph != null && tabParagraph.getParentNode() != null)
        {
            int tabIndex = tabParagraph.getText().indexOf(ControlChars.TAB);
            tabParagraph.splitAfter(tabIndex + 1);
            tabParagraph.splitBefore(tabIndex);
            if (tabParagraph.getCharacterStyle().getStyleIdentifier() == 85) tabParagraph.getRunAttributes().remove(50);
            TabLayout2.layoutTextNode(tabParagraph, tabPosition);
        }
    }
    private void discardPending()
    {
        discarding = true;
        pendingParagraphs.clear();
        firstTextIndex = -1;
    }
}
