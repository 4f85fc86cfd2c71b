package com.aspose.note;

import com.aspose.note.internal.PageInfoNode;
import com.aspose.note.internal.conversion.TypeHelper;
import com.aspose.note.internal.ids.NodeId;
import com.aspose.note.internal.util.StringHelper;

// internal helper that converts a Page object into a
// PageInfoNode for binary serialization
// The type of converting is page info
class PageInfoSerializer implements Provider
{
	// the source page and the hierarchical context NodeId
	private final Page page;
	private final NodeId context;

	// stores the page and context references
	public PageInfoSerializer(Page page, NodeId context)
    {       
        this.page = page;
        this.context = context;
    }

	// populates a PageInfoNode from the stored page: sets creation time,
	// page level, page id, fixed width and height values (40 each), and
	// the title string (falling back to PageTitleResolver if none is
	// cached or set)
	public PageInfoNode serializePageInfo()
    {
        PageInfoNode pageInfo = new PageInfoNode(context);
        pageInfo.setCreationTime(page.getCreationTimeInternal().cloneTime());
        // The byte level is widened to int.
        pageInfo.setLevel(TypeHelper.castToInt32(Byte.valueOf(page.getLevel()), 6));
        // Only the GUID part of the extended GUID is stored.
        pageInfo.setPageId(page.getNodeId().getExtendedGuid().getGuid());
        // Width and height are always 40, whatever the page's real size.
        pageInfo.setWidth(40);
        pageInfo.setHeight(40);

        // Title priority is the cached string, then the title text, then PageTitleResolver. Empty
        // strings count as missing.
        if (!StringHelper.isNullOrEmpty(page.getCachedTitleString()))
            pageInfo.setTitle(page.getCachedTitleString());
        else if (page.getTitle() != null && page.getTitle().getTitleText() != null && !StringHelper.isNullOrEmpty(page.getTitle().getTitleText().getText()))
            pageInfo.setTitle(page.getTitle().getTitleText().getText());
        else
            pageInfo.setTitle(PageTitleResolver.findTitle(page));

        return pageInfo;
    }

	// returns the serialized page info as an object
	@Override
    public Object getValue()
    {
        return this.serializePageInfo();
    }
}

// Serializes user page info
