/*
 * Fills a structured document tag from its XML data binding and refreshes its shown content. A
 * stack of tags holds the tag being worked on: the constructor pushes the root tag, currentSdt
 * reads the top, and renumberRepeats pushes each child in turn so that applyDataBinding and its
 * helpers act on that child before popping it. applyDataBinding takes the first bound XML node and
 * writes its text into the tag by tag type: list choice, date, image data, loaded document
 * content, plain text or check state. For repeating content it instead matches the number of item
 * copies to the number of matched nodes and renumbers the child XPaths. refreshDisplay handles
 * unbound tags, redrawing list, date and check-box content from their stored properties.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CultureScope;
import com.belvovio.signature.internal.pdf.DateTimeValue;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class SdtContentProcessor
{
    private com.belvovio.signature.internal.pdf.ObjectStack sdtStack = new com.belvovio.signature.internal.pdf.ObjectStack();
    private HashMap elementMap = new HashMap();

    /**
     * The given tag becomes the bottom of sdtStack and stays current except while renumberRepeats
     * has a child pushed.
     */
    SdtContentProcessor(StructuredDocumentTag sdt)
    {
        this.sdtStack.push(sdt);
    }

    /**
     * Returns true when there is nothing to apply (the binding is empty or the owner is
     * structural) and when a value was applied. Returns false when the XPath is empty, the value
     * is empty, the data could not be applied, or the tag type has no handler below.
     */
    final boolean applyDataBinding() throws Exception
    {
        if (!this.currentSdt().getXPathBinding().isEmpty() && !this.isStructural())
        {
            CustomXmlMapping xmlMapping = this.currentSdt().getXPathBinding();
            if (!StringHelper2.hasChars(xmlMapping.getXPath()))
            {
                return false;
            }

            boolean ignoreNodes;
            // Only the listed type codes are bound here; every other type falls through to the
            // final return false.
            switch (this.currentSdt().getSdtType())
            {
                case 4:
                case 5:
                case 6:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    ignoreNodes = true;
                    break;
                default:
                    ignoreNodes = false;
                    break;
            }

            if (ignoreNodes)
            {
                // Repeating content: the number of XML nodes the binding matches decides how many
                // item copies remain.
                if (this.currentSdt().isDocumentPartContent())
                {
                    //Manage repeating nodes.
                    if (this.currentSdt().getXPathBinding().isEmpty())
                    {
                        return true;
                    }

                    xmlMapping = this.currentSdt().getXPathBinding();
                    if (!StringHelper2.hasChars(xmlMapping.getXPath()))
                    {
                        return false;
                    }

                    StructuredDocumentTag sdt = this.currentSdt();
                    // Child tags of this tag, read by position and cast to StructuredDocumentTag
                    // below.
                    NodeCollection2 sdtList = sdt.createIterator(28, false);
                    //Determine the number of nodes.
                    int count;

                    ArrayList nodeArrayList = new ArrayList();

                    if (!sdt.getXPathBinding().isEmpty())
                    {
                        // The binding is evaluated against the main document, and the size of the
                        // node list is the target number of items.
                        count = sdt.getXPathBinding().selectNodes(this.currentSdt().getMainDocument()).size();
                    }
                    else
                    {
                        count = -1;
                    }

                    // A count of zero skips all adding and removing and goes straight to
                    // renumbering the existing items.
                    if (count != 0)
                    {

                        StructuredDocumentTag pRef = null;
                        int numCheckedSdts = 0;
                        for (int i = 0; i < sdtList.getCount(); i++)
                        {
                            StructuredDocumentTag currentSdt = (StructuredDocumentTag)sdtList.getNode(i);
                            NodeCollection2 innerSdtList = currentSdt.createIterator(28, false);
                            for (int j = 0; j < innerSdtList.getCount(); j++)
                            {
                                StructuredDocumentTag childTag = (StructuredDocumentTag)innerSdtList.getNode(j);
                                if (currentSdt.isRepeatingSectionItem())
                                {
                                    // Inside a repeating item, an inner tag that is document-part
                                    // content and whose binding matches at least one node is
                                    // inserted after that item under this tag.
                                    if (childTag.isDocumentPartContent() && !childTag.getXPathBinding().isEmpty())
                                    {
                                        if (childTag.getXPathBinding().selectNodes(this.currentSdt().getMainDocument()).size() > 0)
                                        {
                                            sdt.insertAfter(childTag, currentSdt);
                                        }
                                    }
                                }
                            }

                            //Keep up to count items with children; collect the rest for removal.
                            if (currentSdt.isRepeatingSectionItem())
                            {
                                // For example, with a count of 2 and items A, B and C that all
                                // have children, A and B are kept, pRef ends as B, and C is
                                // collected for removal. An item without children is always
                                // collected.
                                if (currentSdt.hasChildNodes() && numCheckedSdts < count)
                                {
                                    numCheckedSdts++;
                                    pRef = currentSdt;
                                }
                                else
                                {
                                    // The contains check keeps a single entry per item in the
                                    // removal list.
                                    if (!nodeArrayList.contains(currentSdt))
                                    {
                                        Adapters.addItem(nodeArrayList, currentSdt);
                                    }
                                }
                            }
                        }

                        // Removal waits until the scan has ended, so sdtList is not altered while
                        // it is being read by index.
                        Iterator tempIterator = nodeArrayList.iterator();
                        while (tempIterator.hasNext())
                        {
                            Node4 tempSdt = (Node4)tempIterator.next();
                            tempSdt.remove();
                        }

                        //Insert copies up to the required number.
                        if (pRef != null)
                        {
                            // Adds count minus the kept number of copies, each a cloneNode(true)
                            // copy of pRef placed before it. For example, a count of 5 with 2 kept
                            // adds 3 copies.
                            for (int i = numCheckedSdts; i < count; i++)
                            {
                                sdt.insertBefore((StructuredDocumentTag)pRef.cloneNode(true), pRef);
                            }
                        }
                    }

                    // Renumbering starts from a repeat context built on this tag's XPath;
                    // renumberRepeats returns true on every path that does not throw.
                    return this.renumberRepeats(new RepeatContext(this.currentSdt().getXPathBinding().getXPath()));
                }
                else
                {
                    // Only the first matched node is used, and its text content is the bound
                    // value.
                    List nodes = this.currentSdt().getXPathBinding().selectNodes(this.currentSdt().getMainDocument());
                    if (nodes.size() > 0)
                    {
                        Node node = (Node)nodes.get(0);
                        String text = node.getTextContent();
                        // If StringHelper2.hasChars finds no characters, nothing is written and
                        // the method ends with false.
                        if (StringHelper2.hasChars(text))
                        {
                            switch (this.currentSdt().getSdtType())
                            {
                                case 4:
                                case 5:
                                    PropertiesNode ky = (PropertiesNode)this.currentSdt().getContentType();
                                    ListItemCollection items = ky.getProperties();
                                    // The bound text is matched against item values, not display
                                    // texts. A match shows the item's display text, records the
                                    // item as the last value and clears the bound name.
                                    int index = items.indexOfValue(text);

                                    if (index >= 0)
                                    {
                                        this.setDisplayText(items.getItem(index).getDisplayText());
                                        items.setLastValue(items.getItem(index));
                                        items.setBoundName(null);
                                        return true;
                                    }

                                    boolean isFetchByCustomXml;
                                    // With no matching item, the raw text is shown unless it
                                    // equals the stored bound name and the tag already has
                                    // children; in that case the existing content is kept. Both
                                    // paths return true.
                                    isFetchByCustomXml = StringHelper.equals(items.getBoundName(),text) && this.currentSdt().getChildren().getCount() > 0;
                                    if (!isFetchByCustomXml)
                                    {
                                        this.setDisplayText(text);
                                    }

                                    return true;

                                case 6:
                                    return this.setDateText(text);

                                case 10:
                                    //Update only the picture data of the shape.
                                    String base64Data = text;

                                    //Ensure that the base64 string only contains valid characters for conversion,
                                    //as there could be whitespace or non-base64 data in the node.
                                    RegexReplacer regex = new RegexReplacer("[^A-Za-z0-9+/=]");
                                    // Removes every character outside the base64 alphabet, such as
                                    // whitespace, before the length is checked.
                                    base64Data = regex.replace(base64Data, "");

                                    StringBuilder validBase64Data = new StringBuilder(base64Data);
                                    // For example, a 10-character string after stripping gives a
                                    // modulo of 2, so two '=' are appended and the length becomes
                                    // 12.
                                    int modulo = validBase64Data.length() % 4;
                                    if (modulo != 0)
                                    {
                                        //Pad the base64 string to a multiple of 4 with trailing '=' characters.
                                        Adapters.appendRepeated(validBase64Data, '=', 4 - modulo);
                                    }

                                    byte[] bytes = com.belvovio.signature.internal.pdf.Base64.decode(validBase64Data.toString());
                                    // A result of 0 from detectImageType ends the binding with
                                    // false, leaving the shape untouched.
                                    if (com.belvovio.signature.internal.pdf.ImageHeaders.detectImageType(bytes) == 0)
                                    {
                                        return false;
                                    }

                                    com.belvovio.signature.internal.pdf.ByteSource stream = new com.belvovio.signature.internal.pdf.ByteSource(bytes);
                                    // The first node the selectNode call finds is cast to
                                    // DrawingShape; a null result ends with false.
                                    DrawingShape drawingShape = (DrawingShape)this.currentSdt().selectNode(18, 0, true);
                                    if (drawingShape == null)
                                    {
                                        return false;
                                    }

                                    // Only the image bytes of the existing shape are replaced; its
                                    // other properties stay as they are.
                                    ImageData imageData = drawingShape.getImageData();
                                    imageData.setImage(stream);
                                    return true;

                                case 11:
                                    //Load the content from XML using a byte stream.
                                    com.belvovio.signature.internal.pdf.ByteSource bufferStream = new com.belvovio.signature.internal.pdf.ByteSource(com.belvovio.signature.internal.pdf.TextEncoding.getDefault().getBytes(text));
                                    // The bound text is turned into bytes with the default
                                    // TextEncoding, and the load format detected by
                                    // DocumentLoader2 picks the branch below.
                                    LoadInfo loadInfo = DocumentLoader2.loadFrom(bufferStream);
                                    //Plain text is inserted as is; an unknown format fails.

                                    if (loadInfo.getLoadFormat() == 62)
                                    {
                                        this.setDisplayText(text);
                                    }
                                    else if (loadInfo.getLoadFormat() == 255)
                                    {
                                        return false;
                                    }
                                    else
                                    {
                                        // Any other format is read into a Document2 from the same
                                        // stream, and its content is inserted into the tag through
                                        // ContentUtils.insertContent.
                                        Document2 ds = new Document2(bufferStream);
                                        ContentUtils.insertContent(this.currentSdt(), ds, true);
                                    }
                                    return true;

                                case 12:
                                    // Single-line tags drop CR LF pairs before display, while
                                    // multiline ones keep them for setDisplayText to turn into
                                    // line breaks.
                                    if (this.currentSdt().getMultiline())
                                    {
                                        this.setDisplayText(text);
                                    }
                                    else
                                    {
                                        this.setDisplayText(StringHelper2.removeAll(text, BreakType.CR_LF));
                                    }
                                    return true;

                                // The comparison is exact and case-sensitive, so values such as
                                // "TRUE" or "yes" leave the box unchecked.
                                case 13:
                                    //Checked when the value is "1" or "true".
                                    this.currentSdt().setChecked("1".equals(text) || "true".equals(text));
                                    return true;
                            }
                        }
                    }
                    else
                    {
                        //No matching node: fall back to the core properties binding.
                        if (this.currentSdt().getXPathBinding().isCoreProperties())
                        {
                            // populateListItems acts only on level-1 tags that have a building
                            // block, and the result is true either way.
                            populateListItems();
                            return true;
                        }
                    }
                }
            }

            return false;
        }

        // Reached when the tag has no binding or its owner is structural, so nothing is applied.
        return true;
    }

    /**
     * Acts only on tags without a binding and outside structural owners. List tags show the last
     * chosen item's display text, date tags rebuild their text only when their date settings
     * changed, and check boxes are redrawn by ContentUtils.updateCheckBox. Other types are left
     * unchanged.
     */
    final void refreshDisplay()
    {
        if (this.currentSdt().getXPathBinding().isEmpty() && !this.isStructural())
        {
            switch (this.currentSdt().getSdtType())
            {
                case 4:
                case 5:
                    ListItemCollection items = this.currentSdt().getListItems();
                    // If no value was chosen, the existing content stays.
                    if (items.getLastValue() != null)
                    {
                        // Placeholder display is switched off before the chosen text is inserted.
                        this.currentSdt().isShowingPlaceholderText(false);
                        ContentUtils.insertContent(this.currentSdt(), new TextRun8(this.currentSdt().getMainDocument(), items.getLastValue().getDisplayText()), true);
                    }
                    return;

                case 6:
                    DateSdtProperties dateSdtProperties = (DateSdtProperties)this.currentSdt().getContentType();
                    if (dateSdtProperties.isChanged())
                    {
                        // The culture name comes from the tag's date display locale. When it is
                        // not empty, it is pushed on CultureScope for the formatting and popped in
                        // finally, even if formatting throws.
                        String cultureName = LocaleHelper.resolveCultureName(this.currentSdt().getDateDisplayLocale(), true);
                        boolean useLocale = StringHelper2.hasChars(cultureName);
                        try
                        {
                            if (useLocale)
                            {
                                CultureScope.push(cultureName);
                            }
                            // A date equal to MIN_VALUE counts as unset.
                            if (!DateTimeValue.areEqual(this.currentSdt().getFullDate(), DateTimeValue.MIN_VALUE))
                            {
                                String outputDate = FieldCleaner.formatDate(this.currentSdt().getFullDate(), this.currentSdt().getDateDisplayFormat(), this.currentSdt().getDateDisplayLocale());

                                // The formatted date has its line breaks normalized before it
                                // becomes the tag's text run.
                                TextRun8 field = new TextRun8(this.currentSdt().getMainDocument(), normalizeLineBreaks(outputDate));


                                ContentUtils.insertContent(this.currentSdt(), field, true);
                            }
                            else
                            {
                                // With no date set, the building-block content is used instead.
                                this.populateListItems();
                            }
                        }
                        finally
                        {
                            if (useLocale)
                            {
                                CultureScope.pop();
                            }
                        }
                    }
                    break;

                case 13:
                    ContentUtils.updateCheckBox(this.currentSdt());
                    return;
            }
        }
    }

    private void setDisplayText(String text)
    {
        ContentUtils.insertContent(this.currentSdt(), new TextRun8(this.currentSdt().getMainDocument(), normalizeLineBreaks(text)), true);

    }


    /**
     * Formats the bound text as a date under the tag's display locale and always returns true.
     * "AM/PM" in the display format becomes "tt" before formatting. Text that
     * NumberFormatter.parseDate turns into MIN_VALUE is shown unchanged.
     */
    private boolean setDateText(String text)
    {
        String locale = LocaleHelper.resolveCultureName(this.currentSdt().getDateDisplayLocale(), true);

        boolean useLocale = StringHelper2.hasChars(locale);
        try
        {
            if (useLocale)
            {
                CultureScope.push(locale);
            }

            String formatString = RegexReplacer.replaceAll(this.currentSdt().getDateDisplayFormat(), "AM/PM", "tt", 66);
            String outputDate;
            DateTimeValue serverDate = com.belvovio.signature.internal.pdf.NumberFormatter.parseDate(text);
			if(DateTimeValue.areEqual(serverDate, DateTimeValue.MIN_VALUE))
			{
				outputDate = text;
			}
			else{
				// A parsed date is converted to local time before it is formatted with the
				// adjusted format string.
				outputDate = serverDate.toLocalTime().toString(formatString);
			}

            TextRun8 field = new TextRun8(this.currentSdt().getMainDocument(), normalizeLineBreaks(outputDate));
            ContentUtils.insertContent(this.currentSdt(), field, true);
        }
        finally
        {
            if (useLocale)
            {
                CultureScope.pop();
            }
        }
        return true;
    }

    /**
     * Fallback used when no XML node matches a core-properties binding and when a date tag has no
     * date: it copies the body of the tag's building block into the tag.
     */
    private void populateListItems()
    {
        // Only block-level tags (level 1) are filled.
        if (this.currentSdt().getLevel() != 1)
        {
            // Tags at any other level are left unchanged.
            return;
        }

        // Nothing happens while placeholder text is shown or when the tag has no building block.
        if (this.currentSdt().getBuildingBlock() != null && !this.currentSdt().isShowingPlaceholderText())
        {
            // The Body node inside the building block is located through selectNode and cast; its
            // children are the content to copy.
            Body bodyContent = (Body)this.currentSdt().getBuildingBlock().selectNode(3, 0, true);

            // Existing children are removed first, so the building-block content is not added
            // after the old content.
            this.currentSdt().removeAllChildren();
            for (Node4 child : (NodeCollection2<Node4>)bodyContent.getChildren())
            {
                ContentUtils.insertContent(this.currentSdt(), child, true);
            }
        }
    }

    /**
     * Runs once per repeating control: the control's expanded flag is checked first and set at the
     * end, so later calls return at once. Each repeating item writes the next index
     * (repetitionIndex plus one) into its inner tags' XPaths and binds those tags again. Children
     * that are not repeating items are bound with their XPath as it is. Returns true on every path
     * that does not throw.
     */
    private boolean renumberRepeats(RepeatContext context) throws Exception
    {
        RepeatingSectionProperties control = (RepeatingSectionProperties)this.currentSdt().getContentType();
        if (control.isExpanded())
        {
            return true;
        }
        NodeCollection2 sdtList = this.currentSdt().createIterator(28, false);
        for (StructuredDocumentTag currentSdt : (NodeCollection2<StructuredDocumentTag>)sdtList)
        {
            // The child is pushed so that currentSdt refers to it during this pass, and it is
            // popped at the end of the pass.
            this.sdtStack.push(currentSdt);
            if (this.currentSdt().isRepeatingSectionItem())
            {

                // Levels 2 and 3 renumber the inner tags, level 4 only advances the index, and any
                // other level throws.
                switch (this.currentSdt().getLevel())
                {

                    //Get a list of all child inline SDTs and change their indexes accordingly.
                    case 2:
                    case 3:
                        // Inner tags of the item are collected with the second argument true,
                        // unlike the false used for the item list itself.
                        NodeCollection2 safeInlineChildSdts = this.currentSdt().createIterator(28, true);

                        for (StructuredDocumentTag node : (NodeCollection2<StructuredDocumentTag>)safeInlineChildSdts)
                        {
                            String childArrayPrefix = context.getXPathPrefix();

                            // The pattern is the escaped prefix followed by a bracketed number,
                            // captured as group 1, and then anything after it.
                            RegexReplacer regex = new RegexReplacer(RegexReplacer.escape(childArrayPrefix) + "\\[(\\d+)\\].*", 66);
                            if (!node.getXPathBinding().isEmpty())
                            {
                                CustomXmlMapping xmlMapping = node.getXPathBinding();
                                if (StringHelper2.hasChars(xmlMapping.getXPath()))
                                {
                                    String xPath = node.getXPathBinding().getXPath();
                                    String newXPath2 = xPath;
                                    // For example, a repetitionIndex of 0 gives "1" and a
                                    // repetitionIndex of 1 gives "2".
                                    String index2 = Integer.toString(context.getRepetitionIndex() + 1);
                                    RegexMatch matches = regex.match(xPath);
                                    // For example, with the prefix /r/item, the path
                                    // /r/item[3]/name bound for the second item (index "2") has
                                    // its digit group replaced and becomes /r/item[2]/name.
                                    if (matches.isSuccess())
                                    {
                                        //Replace the old index with the updated one.
                                        newXPath2 = StringHelper.insert(StringHelper.remove(matches.getValue(), matches.getGroups().get(1).getIndex(), matches.getGroups().get(1).getLength()), matches.getGroups().get(1).getIndex(), index2);
                                        // The new path is written back into the node's binding
                                        // before it is bound again.
                                        node.getXPathBinding().setXPath(newXPath2);
                                        //Re-bind with the new XPath.
                                        this.sdtStack.push(node);
                                        // The nested result is not checked, and the pop makes the
                                        // item current again.
                                        this.applyDataBinding();
                                        this.sdtStack.pop();
                                    }
                                    else if (newXPath2.length() >= childArrayPrefix.length() && StringHelper2.equalsIgnoreCase(newXPath2.substring(0, 0 + childArrayPrefix.length()), childArrayPrefix) && (newXPath2.length() == childArrayPrefix.length() || newXPath2.charAt(childArrayPrefix.length()) == '/'))
                                    {
                                        // Reached when the path has no index. If the path starts
                                        // with the prefix (ignoring case) and the prefix is
                                        // followed by the end of the path or '/', "[n]" is
                                        // inserted right after the prefix, so /r/item/name for the
                                        // first item becomes /r/item[1]/name. A path such as
                                        // /r/items is left alone because the character after the
                                        // prefix is not '/'.
                                        node.getXPathBinding().setXPath(StringHelper.insert(newXPath2, childArrayPrefix.length(), "[" + index2 + "]"));

                                        //Re-bind with the new XPath.
                                        this.sdtStack.push(node);
                                        this.applyDataBinding();
                                        this.sdtStack.pop();
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        break;
                    default:
                        throw new IllegalStateException("Unexpected SDT level.");
                }
                // The index advances once per repeating item, whatever its level.
                context.setRepetitionIndex(context.getRepetitionIndex() + 1);
            }
            else
            {
                // A child that is not a repeating item is bound through its own XPath without
                // renumbering.
                this.applyDataBinding();
            }

            this.sdtStack.pop();
        }
        
        // Set only after the loop, so an exception part way through leaves the flag unset and a
        // later call walks the children again.
        control.setExpanded(true);
        return true;
    }

    private static String normalizeLineBreaks(String input)
    {
        // Convert CR LF, CR and LF to line breaks.
        String crLf = input.replace(BreakType.CR_LF, BreakType.LINE_BREAK);
        // CR LF pairs are replaced before lone CR and LF, so a pair yields one break instead of
        // two.
        String cr = crLf.replace(BreakType.CR, BreakType.LINE_BREAK);
        String result = cr.replace(BreakType.LF, BreakType.LINE_BREAK);
        return result;
    }

    /**
     * The root tag pushed by the constructor stays at the bottom, because every push in
     * renumberRepeats is matched by a pop.
     */
    private StructuredDocumentTag currentSdt()
    {
        return (StructuredDocumentTag)this.sdtStack.peek();
    }

    /**
     * True when the owner container reports node type 29; applyDataBinding and refreshDisplay skip
     * such tags.
     */
    private boolean isStructural()
    {
        if (this.currentSdt().getOwnerContainer().getNodeType() == 29)
        {
            return true;
        }

        return false;
    }
}
