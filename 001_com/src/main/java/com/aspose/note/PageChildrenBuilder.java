/*
 * Fills a page with its content. It walks the page data's operations in order, asks the context to
 * build a model for each record type it knows, and adds that model to the page.
 */
package com.aspose.note;

import com.aspose.note.internal.HierarchyData;
import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.Operation;
import com.aspose.note.internal.OutlineRecord;
import com.aspose.note.internal.PageData;
import com.aspose.note.internal.RevisionPageData;
import com.aspose.note.internal.ShapeRecord;

class PageChildrenBuilder extends PageBuilder
{
    public PageChildrenBuilder(ModelFactory context, Document parent, HierarchyData hierarchyData,
            PageData pageData, RevisionPageData revisionPageData)
    {
        super(context, parent, hierarchyData, pageData, revisionPageData);
    }

    @Override
    protected void buildChildren(Page page)
    {
        // Record type 2 is built as an outline, 21 as an image and 22 as an attached file,
        // matching the record class each is cast to. Any other type is skipped. A record whose
        // type number does not match its class throws ClassCastException.
        for(Operation operation : getPageData().getOperations())
        {
            switch (operation.getRecordType())
            {
                case 2:
                    addChild(page, ((IPageChildNode)getContext().buildOutline(getDocument(), (OutlineRecord)operation).getModel()));
                    break;
                case 21:
                    addChild(page, ((IPageChildNode)getContext().buildImage(getDocument(), (ImageRecord)operation).getModel()));
                    break;
                case 22:
                    addChild(page, ((IPageChildNode)getContext().buildAttachedFile(getDocument(), (ShapeRecord)operation).getModel()));
                    break;
            }
        }
    }
}
