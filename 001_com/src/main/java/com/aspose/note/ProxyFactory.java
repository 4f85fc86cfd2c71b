/*
 * Stateless factory that maps each model type to a new builder object for it; nothing is cached
 * between calls. Builders for the document, pages, outlines, outline elements, outline groups,
 * titles, tables, rows and cells also receive this factory, so their nested content comes from the
 * same factory. Builders for notebooks, rich text, images, attached files and number lists receive
 * only their data and owner.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentData;
import com.aspose.note.internal.AttachedFileData;
import com.aspose.note.internal.ImageData;
import com.aspose.note.internal.OutlineElementData;
import com.aspose.note.internal.OutlineGroupData;
import com.aspose.note.internal.OutlineData;
import com.aspose.note.internal.PageData;
import com.aspose.note.internal.PageContainerData;
import com.aspose.note.internal.NumberListItemData;
import com.aspose.note.internal.RichTextData;
import com.aspose.note.internal.NotebookData;
import com.aspose.note.internal.PageRevision;
import com.aspose.note.internal.TableRowData;
import com.aspose.note.internal.TitleData;
import com.aspose.note.internal.TableCellData;
import com.aspose.note.internal.TableData;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericList;

class ProxyFactory implements ModelFactory
{
    public ProxyFactory() {}

    @Override
    public ModelSource<Notebook> buildNotebook(Notebook original, NotebookData reference, NodeMapper cachedNodes)
    {
        // The notebook builder takes the node mapper instead of this factory.
        return new NotebookBuilder(original, reference, cachedNodes);
    }

    @Override
    public ModelSource<Document> buildDocument(Document original, DocumentData descriptor)
    {
        // The descriptor is passed before the original document, which is the reverse of this
        // method's parameter order.
        return new UnlimitedPageBuilder(this, descriptor, original);
    }

    @Override
    public ModelSource<RichText> buildRichText(Document owner, RichTextData content)
    {
        return new RichTextBuilder(owner, content);
    }

    @Override
    public ModelSource<OutlineElement> buildOutlineElement(Document owner, OutlineElementData context)
    {
        return new OutlineElementReader(this, owner, context);
    }

    @Override
    public ModelSource<Outline> buildOutline(Document owner, OutlineData context)
    {
        return new OutlineReader(this, owner, context);
    }

    @Override
    public ModelSource<OutlineGroup> buildOutlineGroup(Document owner, OutlineGroupData context)
    {
        return new OutlineGroupReader(this, owner, context);
    }

    @Override
    public ModelSource<Title> buildTitle(Document owner, TitleData context)
    {
        return new TitleNodeBuilder(this, owner, context);
    }

    @Override
    public ModelSource<IGenericEnumerable<Page>> buildPages(Document owner, DocumentData descriptor, com.aspose.note.internal.fileformat.NodeId parentId, int previousPageIdx)
    {
        // The parent id and the previous page index pass through unchanged.
        return new PageFlowBuilder(this, owner, descriptor, parentId, previousPageIdx);
    }

    @Override
    public ModelSource<Page> buildPage(Document owner, PageData descriptor, PageContainerData wrapper, PageRevision revision, boolean isLast)
    {
        // The page builder receives the container data and the revision along with the page data.
        return new PageChildrenBuilder(this, owner, descriptor, wrapper, revision);
    }

    @Override
    public ModelSource<TableCell> buildTableCell(Document owner, TableCellData context)
    {
        return new TableCellLoader(this, owner, context);
    }

    @Override
    public ModelSource<TableRow> buildTableRow(Document owner, TableRowData context)
    {
        return new TableRowLoader(this, owner, context);
    }

    @Override
    public ModelSource<Table> buildTable(Document owner, TableData context)
    {
        return new TableLoader(this, owner, context);
    }

    @Override
    public ModelSource<Image> buildImage(Document owner, ImageData context)
    {
        // The image and attached-file converters get only the owner document and their data.
        return new ImageNodeConverter(owner, context);
    }

    @Override
    public ModelSource<AttachedFile> buildAttachedFile(Document owner, AttachedFileData context)
    {
        return new AttachedFileConverter(owner, context);
    }

    @Override
    public ModelSource<NumberList> buildNumberList(IGenericList<NumberListItemData> descriptor)
    {
        // The number list builder needs no document, only the list item data.
        return new NumberListReader(descriptor);
    }
}
