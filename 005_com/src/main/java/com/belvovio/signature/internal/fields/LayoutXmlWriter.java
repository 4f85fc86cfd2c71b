/*
 * Serializes the page layout of a DocumentLayout as XML under a "layout" root, with one element
 * per page frame. writeDocument walks the frames in order and hands each frame's header box, each
 * child with its top and bottom items, and its footer box to writeNode. writeNode writes a named
 * element with a "rect" attribute, then descends into layout element children. getElementName
 * decides which nodes get an element; nodes without a name are still traversed. The writer field
 * is created in writeDocument, so writeNode only works during that call.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.shared.RectInt;
import com.belvovio.signature.internal.pdf.StringHelper;

/// <summary>
/// The layout structure XML writer.
/// </summary>
final class LayoutXmlWriter
{
    private DocumentLayout layout;
    private PageSizeUtil writer;

    LayoutXmlWriter(DocumentLayout layout)
    {
        this.layout = layout;
    }

    /// <summary>
    /// Writes the layout of the pages as XML into the passed output.
    /// </summary>
    final void writeDocument(PageSource output)
        throws Exception
    {
        // A null output writes nothing and leaves the writer field unset.
        if (output == null)
            return;

        this.writer = new PageSizeUtil(output, false);

        this.writer.startDocument("layout");

        // Page indexes are 1-based: the first frame gets "1", the next "2".
        int index = 1;
        for (FrameBase page = this.layout.getSectionLayout().getFirstFrame(); page != null;
             page = (FrameBase)page.next)
        {
            this.writer.startElement(getElementName(page));
            this.writer.writeAttribute("index", Integer.toString(index++));

            // Write child nodes.
            this.writeNode(page.getHeaderBox());

            for (ChildNode child = (ChildNode)page.getFirstChild(); child != null;
                 child = (ChildNode)child.getNextSibling())
            {
                this.writeNode(child);
                // Each child is followed at once by its top and bottom items in the output.
                this.writeNode(child.getTopItem());
                this.writeNode(child.getBottomItem());
            }

            this.writeNode(page.getFooterBox());

            this.writer.endElement();
        }

        this.writer.endDocument();
    }

    /// <summary>
    /// Writes the passed node with its bounds as an element, then writes its children.
    /// </summary>
    private void writeNode(TreeNode node)
        throws Exception
    {
        if (node == null)
            return;

        String name = getElementName(node);
        if (name != null)
        {
            this.writer.startElement(name);

            RectInt bounds = new RectInt(node.getLocation(), node.getSize());

            FrameBox frame;
            if ((frame = Adapters.safeCast(node, FrameBox.class)) != null)
            {
                FrameBase page = (FrameBase) frame.getPage();

                if (frame.isHeader())
                {
                    FrameBase headerPage = (FrameBase) frame.getPage();
                    // A header's height is made to end where the page's first child starts: header
                    // Y 20 and first child Y 72 give height 52. The page must have a first child.
                    bounds = new RectInt(bounds.getX(), bounds.getY(), bounds.getWidth(),
                        ((ChildNode) headerPage.getFirstChild()).getY() - bounds.getY());
                }
                else
                {
                    // A footer starts at the content area top and grows by the gap down to its own
                    // Y: content top 50, footer Y 700 and height 40 give y 50 and height 690. A
                    // negative gap adds nothing.
                    bounds = new RectInt(bounds.getX(),
                        page.getContentArea().getTop(),
                        bounds.getWidth(), frame.getHeight() + Math.max(0,
                        frame.getY() - page.getContentArea().getTop()));
                }
            }

            EmfPlusPoint rect = Adapters.toFloatRect(bounds);
            this.writer.writeAttribute("rect", StringHelper.format(
                "{0},{1},{2},{3}",
                rect.getX(),
                rect.getY(), rect.getWidth(),
                rect.getHeight()));

            // The element is closed before the children are written, so child elements come out as
            // siblings of their parent, not nested in it.
            this.writer.endElement();
        }

        LayoutElement element;
        // Children are visited even when this node got no element, so named descendants of unnamed
        // nodes still appear.
        if ((element = Adapters.safeCast(node,
                LayoutElement.class)) != null)
        {
            for (TreeNode child = element.getFirstChild(); child != null;
                 child = child.getNextSibling())
                this.writeNode(child);
        }
    }

    /// <summary>
    /// Gets the element name for the passed node.
    /// </summary>
    private static String getElementName(TreeNode node)
    {
        switch (node.getKind())
        {
            case 1:
                return "page";
            case 8:
                return "row";
            case 64:
                // Kind 64 nodes get an element only when they are ShapeLayoutBox instances.
                if (node instanceof ShapeLayoutBox)
                    return "shape";
                return null;
            case 1024:
                // Kind 1024 nodes are cast to FrameBox, so every node of that kind must be one.
                if (((FrameBox)node).isHeader())
                    return "header";
                return "footer";
            default:
                return null;
        }
    }
}
