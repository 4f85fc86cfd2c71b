/*
 * Abstract base for Exchange Web Services clients that lists and fetches the items of a folder and
 * turns a MailQuery into the parts of a FindItem request. The listing methods all go through
 * collectItems, which runs queryItems on one folder and, when asked, recurses into its subfolders.
 * queryItems either fetches one requested page, updating the caller's PageInfo, or loops over
 * indexed pages until a stop condition holds. Each request is built by createFindItemRequest,
 * possibly switched to a calendar view, and sent by sendFindItem. Query filters and sort orders
 * are written to XML in memory, reloaded as a document and walked recursively to build EWS search
 * expressions and field orders.
 */
package com.aspose.email;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.io.FileNameHelper;
import com.aspose.email.internal.io.FileOpener;
import com.aspose.email.internal.memory.Buffer;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.transforms.Base64DecodeTransform;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.QueryStringType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldOrderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFieldOrdersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OrType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SortDirectionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

// Lists and fetches mail items and builds the search and sort restrictions used by queries.
abstract class EwsClientBase extends EWSClient
{
    protected String mailbox;

    protected boolean impersonating;

    protected String userName;

    protected String password;

    private ExchangeMailboxInfo mailboxInfo;

    String charsetName;

    String currentCalendarFolderUri;

    TimeZoneDefinitionType timeZone;

    protected Dictionary<String, String> headers = new Dictionary<String, String>();

    private boolean fetchAllPages;

    protected Buffer bufferPool = new Buffer(false);

    /**
     * Built once per class and shared by all instances; it is the path for the message's Internet
     * message ID field.
     */
    private static final PathToUnindexedFieldType internetMessageIdPath = createFieldPath(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);

    /**
     * Builds the property paths to request for an item: the caller's descriptors are copied first,
     * then three known properties are always appended, and the result is merged with the item
     * paths and the two default fields by mergeAllPaths.
     */
    protected static BasePathToElementType[] getPropertyPaths(Iterable<BasePathToElementType> itemPaths, Iterable<PropertyDescriptor> allPropNames)
    {
        BasePathToElementType[] defaultProps =
        {
            toUnindexedFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
            toUnindexedFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT)
        };

        List<PropertyDescriptor> stds = new List<PropertyDescriptor>();

        // A null descriptor sequence is allowed and simply adds nothing before the fixed known
        // properties.
        if (allPropNames != null)
        {
            for (PropertyDescriptor pd : allPropNames)
                stds.add(pd);
        }

        stds.addRange(Array.toGenericList(new PropertyDescriptor[] { KnownPropertyList.ORIGINAL_DISPLAY_TO, KnownPropertyList.VERB_STREAM, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS }));
        return mergeAllPaths(stds, itemPaths, Array.toGenericList(defaultProps));
    }

    // Decodes the MIME content into a temporary file and loads the message from it.
    private static MailMessage parseMimeMessage(MimeContentType mimeContent) {
        // The decoded bytes go to a temporary file, so the message is loaded from disk rather than
        // held as one decoded array in memory.
        String fileName = FileNameHelper.getTempFileName();
        try {
            FileStream fs = FileOpener.create(fileName);
            try {
                Base64DecodeTransform transform = new Base64DecodeTransform(0);

                byte[] outputbuffer = new byte[256];
                byte[] buffer = new byte[256];

                int index = 0;

                // Full 256-character blocks are decoded only while more than one block remains, so
                // at least one character is always left for the final block; with 600 characters,
                // blocks 0 to 255 and 256 to 511 are decoded here and the last 88 characters go to
                // transformFinalBlock, while with exactly 512 characters the final block gets the
                // last 256.
                while ((index + buffer.length) < mimeContent.getValue().length()) {
                    int count = 0;

                    // Each character of the Base64 text becomes one byte for the transform, and
                    // index advances across the whole string between blocks.
                    for (; count < buffer.length; count++)
                        buffer[count] = BinaryEncoder.toByte(mimeContent.getValue().charAt(index++));

                    int readFromTransform = transform.transformBlock(buffer, 0, buffer.length, outputbuffer, 0);
                    fs.write(outputbuffer, 0, readFromTransform);
                }

                int offset = 0;

                // The offset check keeps the final copy within the 256-byte buffer; the loop above
                // guarantees no more than 256 characters remain here.
                while ((index < mimeContent.getValue().length()) &&
                        (offset < buffer.length))
                    buffer[offset++] = BinaryEncoder.toByte(mimeContent.getValue().charAt(index++));

                byte[] lastbuffer = transform.transformFinalBlock(buffer, 0, offset);
                fs.write(lastbuffer, 0, lastbuffer.length);
                transform.clear();
            } finally {
                // The write stream is disposed before the same file is reopened for reading.
                if (fs != null) {
                    fs.dispose();
                }
            }

            fs = FileOpener.openRead(fileName);
            try {
                MailMessage message = MailMessage.loadFromStream(fs);
                // The state is set only after a successful load, with the platform default text
                // encoding.
                message.setState(TextEncoding.getDefault());
                return message;
            } finally {
                if (fs != null) {
                    fs.dispose();
                }
            }
        } finally {
            // The temporary file is deleted in the outer finally, so it is removed whether
            // decoding, loading or parsing fails.
            FileOpener.delete(fileName);
        }
    }

    /**
     * The shorter overloads all delegate to the four-argument form, passing null for any omitted
     * mailbox or query and false for subfolder recursion.
     */
    public String[] listItems(String folder)
    {
        return listItems((String) null, folder, (MailQuery) null, false);
    }

    public String[] listItems(String mailbox, String folder)
    {
        return listItems(mailbox, folder, (MailQuery) null, false);
    }

    public String[] listItems(String folder, MailQuery query)
    {
        return listItems((String) null, folder, query, false);
    }

    public String[] listItems(String mailbox, String folder, MailQuery query)
    {
        return listItems(mailbox, folder, query, false);
    }

    public String[] listItems(String folder, MailQuery query, boolean all)
    {
        return listItems((String) null, folder, query, all);
    }

    public String[] listItems(String mailbox, String folder, MailQuery query, boolean all)
    {
        // Items are gathered first and turned into identifiers afterwards, so a failure in
        // collectItems returns no partial list.
        List<ItemType> items = new List<>();
        List<String> uids = new List<String>();

        collectItems(items, (PageInfo) null, mailbox, folder, 0, query, all);

        for (ItemType item : items)
            uids.addItem(!ObjectConverter.isInstance(item, TaskType.class) && !convertIds ? item.getItemId().getId() :
                formatItemId(item.getItemId()));

        return uids.toArray(new String[0]);
    }

    /**
     * A limit of zero or below means no limit, because collectItems and queryItems treat it that
     * way.
     */
    protected List<ItemType> fetchItemsInFolder(String folder, int limit, MailQuery query, boolean all)
    {
        return fetchItemsInMailbox(null, folder, limit, query, all);
    }

    private List<ItemType> fetchItemsInMailbox(String mailbox, String folder, int limit, MailQuery query, boolean all)
    {
        List<ItemType> items = new List<>();
        collectItems(items, (PageInfo) null, mailbox, folder, limit, query, all);
        return items;
    }

    /**
     * Page mode never recurses into subfolders, so all is passed as false; collectItems rejects a
     * page combined with recursion.
     */
    protected List<ItemType> fetchItemsByPage(PageInfo pageInfo, MailQuery query, String folder)
    {
        List<ItemType> items = new List<>();
        collectItems(items, pageInfo, null, folder, 0, query, false);
        return items;
    }

    /**
     * All results accumulate in the caller's list, and the limit checks compare that shared list's
     * size, including items from earlier folders.
     */
    protected void collectItems(List<ItemType> result, PageInfo pageInfo, String mailbox, String folder, int limit, MailQuery query, boolean all)
    {
        // A single page cannot be spread across several folders, so asking for a page together
        // with subfolder recursion fails before any request is sent.
        if (pageInfo != null && all)
            throw new AsposeException(StringHelper.concat(new String[]{"Inadmissible combination of parameters. ",
                    zbnx.a(new byte[]{})}));

        result.addRange(queryItems(pageInfo, mailbox, folder, limit, query));

        // Subfolders are visited only without paging and only while the limit is unset or not yet
        // reached.
        if (pageInfo == null && (limit <= 0 || result.size() < limit))
        {
            if (all)
            {
                Iterator iterator = listSubFolders(mailbox, folder).iterator();
                while (iterator.hasNext())
                {
                    ExchangeFolderInfo entry = (ExchangeFolderInfo) iterator.next();
                    // The remaining count is the limit minus the items already collected, for
                    // example 10 minus 4 gives 6; with a limit of zero the difference stays at
                    // zero or below, so the subfolder call is unlimited too.
                    collectItems(result, null, null, entry.getUri(), limit - result.size(), query, true);
                    // Stops at the first subfolder that fills the limit, leaving later subfolders
                    // unvisited.
                    if (limit > 0 && result.size() >= limit)
                        return;
                }
            }
        }
    }

    private ItemType[] queryItems(PageInfo pageInfo, String mailbox, String folder, int limit, MailQuery query)
    {
        if (pageInfo != null)
        {
            // The offset is the page number times the page size, so page 2 with 25 items per page
            // starts at item 50.
            IndexedPageViewType pageView = createIndexedPageView(pageInfo.getItemsPerPage(), pageInfo.getPageOffset() * pageInfo.getItemsPerPage());

            BaseFolderIdType fid = resolveFolderId(mailbox, folder);
            FindItemType request = createFindItemRequest(pageView, fid, query);
            applyCalendarView(query, request);

            // A null parent means the server returned no message or no items, and the page is then
            // empty.
            FindItemParentType parent = sendFindItem(request);
            if (parent != null) {
                ItemType[] foundItems = getItemsFromParent(parent);

                // The server's own last-in-range flag is applied first, and the total check below
                // can still set the page as last.
                if (parent.getIncludesLastItemInRangeSpecified())
                    pageInfo.setLastPage(parent.isIncludesLastItemInRange());

                if (parent.getTotalItemsInViewSpecified()) {
                    pageInfo.setTotalCount(parent.getTotalItemsInView());
                    // With offset 50, 20 items found and a total of 70, the sum reaches the total
                    // and the page is marked last.
                    if (pageView.getOffset() + foundItems.length >= pageInfo.getTotalCount())
                        pageInfo.setLastPage(true);
                }

                return foundItems;
            }

            return new ItemType[0];
        }

        // Page through the results until the limit, the total of the view
        // or the last item in range is reached

        int remainingLimit = limit <= 0 ? Integer.MAX_VALUE : limit;
        // The first request asks for up to the whole remaining limit, and later requests ask for
        // as many items as the previous page returned.
        int itemCount = remainingLimit;
        int offset = 0;

        List<ItemType> collectedItems = new List<ItemType>();

        while (true)
        {
            IndexedPageViewType pageView = createIndexedPageView(itemCount, offset);
            // The folder ID and request are rebuilt on every pass so that each one carries the
            // current offset and count.
            BaseFolderIdType fid = resolveFolderId(mailbox, folder);
            FindItemType request = createFindItemRequest(pageView, fid, query);
            boolean exchangeView = applyCalendarView(query, request);
            FindItemParentType parent = sendFindItem(request);
            if (parent != null) {
                // Once the limit is reached no more items are added, but the stop conditions below
                // are still checked.
                if (collectedItems.size() < remainingLimit) {
                    ItemType[] foundItems = getItemsFromParent(parent);
                    collectedItems.addRange(foundItems);
                    // The next offset comes from the server's indexed paging offset when present,
                    // otherwise the previous offset is reused.
                    if (parent.getIndexedPagingOffset() != null)
                        offset = parent.getIndexedPagingOffset();
                    itemCount = foundItems.length;
                }
                // A calendar view is not paged here, so it ends after one request; otherwise the
                // loop ends when the limit is met exactly, when the view's total has been
                // collected, or when the server says the last item is included.
                if ((exchangeView || collectedItems.size() == remainingLimit) ||
                    (parent.getTotalItemsInViewSpecified() && collectedItems.size() == parent.getTotalItemsInView()) ||
                    (parent.getIncludesLastItemInRangeSpecified() && parent.isIncludesLastItemInRange()))
                    return collectedItems.toArray(new ItemType[0]);
            } else
                return collectedItems.toArray(new ItemType[0]);
        }
    }

    /**
     * Switches the request to a calendar view when the query options hold the calendar key,
     * replacing the indexed page view set earlier, and reports whether it did so.
     */
    private boolean applyCalendarView(MailQuery query, FindItemType request) {
        if (query != null && query.getOptions() != null &&
                query.getOptions().containsKey(zbnx.a(new byte[]{}))) {
            request.setItem(null);
            request.setCalendarView(new CalendarViewType());
            // The option is unboxed directly, so a calendar option with the wrong type or a
            // missing value fails here.
            int max = (Integer)query.getOptions().get(zbnx.a(new byte[]{}));
            // A maximum of zero or below leaves the entry count unset on the calendar view.
            if (max > 0)
                request.getCalendarView().setMaxEntriesReturned(max);
            // Start and end dates are read from the query options and converted to the service
            // date form.
            request.getCalendarView().setStartDate(DateConverter.toServiceDate((DateTime)query.getOptions().get(zbnx.a(new byte[]{}))));
            request.getCalendarView().setEndDate(DateConverter.toServiceDate((DateTime)query.getOptions().get(zbnx.a(new byte[]{}))));
            return true;
        }
        return false;
    }

    /**
     * Pages are always counted from the beginning of the view, so the offset is an absolute item
     * index.
     */
    private IndexedPageViewType createIndexedPageView(int itemCount, int offset) {
        IndexedPageViewType pageView = new IndexedPageViewType();
        pageView.setMaxEntriesReturned(itemCount);
        pageView.setOffset(offset);
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        return pageView;
    }

    private FindItemType createFindItemRequest(IndexedPageViewType pageView, BaseFolderIdType fid, MailQuery query) {
        FindItemType request = new FindItemType();
        // The search is shallow and returns only item IDs, so subfolders are handled by
        // collectItems and full items need later requests.
        request.setTraversal(ItemQueryTraversalType.SHALLOW);
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);

        request.setParentFolderIds(new BaseFolderIdType[] { fid });
        request.setItem(pageView);

        // apply regular or advanced query
        if (query != null) {
            // An advanced-syntax query is sent as a query string with the cache reset, and no
            // restriction is built for it.
            ExchangeAdvancedSyntaxMailQuery advQuery =
                    ObjectConverter.tryCast(query, ExchangeAdvancedSyntaxMailQuery.class);

            if (advQuery != null) {
                QueryStringType queryString = new QueryStringType();
                queryString.setResetCache(true);
                queryString.setValue(advQuery.getQuery());
                request.setQueryString(queryString);
            }
            else if (!StringHelper.isNullOrEmpty(query.getQuery()))
                request.setRestriction(buildRestriction(query));

            // apply order-by
            if (!StringHelper.isNullOrEmpty(query.getOrderByString()))
            {
                List<FieldOrderType> orderFields = getSortOrderFields(query);

                request.setSortOrder(new NonEmptyArrayOfFieldOrdersType());
                for (FieldOrderType field : orderFields)
                    request.getSortOrder().getFieldOrder().add(field);
            }
        }
        return request;
    }

    private FindItemParentType sendFindItem(FindItemType request) {
        // Only the first response message is examined.
        FindItemResponseType response = createServiceBinding().findItem(request);

        if (response.getResponseMessages().getItems() != null && response.getResponseMessages().getItems().size() >= 1) {
            FindItemResponseMessageType message = (FindItemResponseMessageType) response.getResponseMessages().getItems().get(0);
            // A success without a root folder or items yields null, which callers treat as no
            // results.
            if (message.getResponseClass() == ResponseClassType.SUCCESS) {
                if (message.getRootFolder() != null && message.getRootFolder().getItems() != null)
                    return message.getRootFolder();
            } else
                throw new ExchangeException(StringHelper.format(
                        zbnx.a(new byte[]{}),
                        new Object[]{message.getResponseCode(), message.getMessageText()}));
        }
        return null;
    }

    /**
     * Normalizes a missing item array to an empty one so callers can use its length and add it
     * directly.
     */
    private ItemType[] getItemsFromParent(FindItemParentType parent) {
        ItemType[] foundItems = parent.getItems().getItems();
        if (foundItems == null)
            foundItems = new ItemType[0];
        return foundItems;
    }

    private List<FieldOrderType> getSortOrderFields(MailQuery query) {
        // The XPath is formatted from the query element name and prefix and is used to find the
        // query node in the reloaded document.
        String ns = StringHelper.format(
                zbnx.a(new byte[]{}),
                new Object[]{TextConstants.queryElement, TextConstants.queryPrefix});

        XmlDocument xboxReader = new XmlDocument();

        MemoryStream queryStream = new MemoryStream();
        try {
            // The order-by part of the query is wrapped in one query element so that the document
            // has a single root.
            XmlWriter xboxWriter = XmlWriter.create(queryStream);
            xboxWriter.writeStartElement(TextConstants.queryElement);
            query.writeOrderBy(xboxWriter);
            xboxWriter.writeEndElement();
            // The writer is flushed before the stream is rewound; without the flush or the seek to
            // 0 the load would read incomplete content or start at the end.
            xboxWriter.flush();
            queryStream.seek(0L, 0);
            xboxReader.load(queryStream);
            xboxWriter.close();
        } finally {
            if (queryStream != null) {
                queryStream.dispose();
            }
        }

        XmlNode queryNode = xboxReader.selectSingleNode(ns);
        // A missing query node reaches buildSortOrder as null and raises an argument exception
        // there.
        return buildSortOrder(queryNode);
    }

    /**
     * Walks the query tree recursively and returns the field orders found, in document order.
     */
    private List<FieldOrderType> buildSortOrder(XmlNode queryNode)
    {
        if (queryNode == null)
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));

        List<FieldOrderType> sortOrder = new List<FieldOrderType>();

        String filterName;

        if (queryNode.getAttributes() != null)
        {
            if (queryNode.getAttributes().getNamedItem(TextConstants.filterAttribute) != null)
            {
                filterName = queryNode.getAttributes().getNamedItem(TextConstants.filterAttribute).getValue();

                // combining filters: collect the sort order of their children
                switch (searchFilterNames.indexOf(filterName))
                {
                    // Cases 10 and 11 both gather the sort orders of every child node; any other
                    // filter name gives no sort order.
                    case 10:
                    {
                        Iterator iterator = queryNode.getChildNodes().iterator();
                        while (iterator.hasNext())
                            sortOrder.addRange(buildSortOrder((XmlNode) iterator.next()));
                        break;
                    }

                    case 11:
                    {
                        Iterator iterator = queryNode.getChildNodes().iterator();
                        while (iterator.hasNext())
                            sortOrder.addRange(buildSortOrder((XmlNode) iterator.next()));
                        break;
                    }

                    default:
                        break;
                }
            }

            else if (queryNode.getAttributes().getNamedItem(TextConstants.fieldAttribute) != null)
            {
                // A field node gives a sort item only when its operator is the order-by operator;
                // other field nodes add nothing.
                SearchCriterion term = extractSearchTerms(queryNode);
                if (StringHelper.areEqual(term.getOperator(), StringConstants.orderByOperator))
                {
                    FieldOrderType sortItem = new FieldOrderType();

                    // The direction is ascending only for one lower-cased value; any other value,
                    // including unexpected ones, sorts descending.
                    if (StringHelper.areEqual(StringHelper.toLower(term.getValue()), zbnx.a(new byte[]{})))
                    {
                        sortItem.setOrder(SortDirectionType.ASCENDING);
                    }
                    else
                    {
                        sortItem.setOrder(SortDirectionType.DESCENDING);
                    }

                    PathToUnindexedFieldType sortAndFilterField = new PathToUnindexedFieldType();
                    // The field name is looked up in the unindexed field URI map to choose the
                    // sort path.
                    sortAndFilterField.setFieldURI(unindexedFieldUris.get_Item(term.getFieldName()));
                    sortItem.setPath(ObjectFactory.getFactoryPath(sortAndFilterField));

                    sortOrder.addItem(sortItem);

                    // A field node has no children to visit, so its single sort item is returned
                    // at once.
                    return sortOrder;
                }
            }
        }

        return sortOrder;
    }

    /**
     * Builds the EWS restriction by writing the query's XML into memory, reloading it as a
     * document and converting the query node into a search expression.
     */
    protected RestrictionType buildRestriction(MailQuery query) {
        String ns = StringHelper.format(
                zbnx.a(new byte[]{}),
                new Object[]{TextConstants.queryElement, TextConstants.queryPrefix});

        XmlDocument xboxReader;

        SearchExpressionType expression;
        RestrictionType restriction = new RestrictionType();

                xboxReader = new XmlDocument();

        MemoryStream queryStream = new MemoryStream();
        try {
            XmlWriter xboxWriter = XmlWriter.create(queryStream);
            xboxWriter.writeStartElement(TextConstants.queryElement);
            // Unlike getSortOrderFields, the full query XML is written here, not only its order-by
            // part.
            query.writeXml(xboxWriter);
            xboxWriter.writeEndElement();
            xboxWriter.flush();

            // Rewinding after the flush lets the document load from the start of what was just
            // written.
            queryStream.seek(0L, 0);
            xboxReader.load(queryStream);

            xboxWriter.close();
        } finally {
            if (queryStream != null) {
                queryStream.dispose();
            }
        }

        XmlNode queryNode = xboxReader.selectSingleNode(ns);
        expression = buildSearchExpression(queryNode);

        // The built expression, which may be null for a node with neither attribute, becomes the
        // restriction's only item.
        restriction.setItem(expression);
        return restriction;
    }

    /**
     * Converts one query node recursively: a filter node becomes a compound expression over its
     * children, and a field node becomes a single criterion.
     */
    private SearchExpressionType buildSearchExpression(XmlNode queryNode) {
        if (queryNode == null)
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));

        SearchExpressionType expression = null;
        String filterName;

        if (queryNode.getAttributes() != null)
        {
            if (queryNode.getAttributes().getNamedItem(TextConstants.filterAttribute) != null)
            {
                filterName = queryNode.getAttributes().getNamedItem(TextConstants.filterAttribute).getValue();

                List<SearchExpressionType> list = new List<SearchExpressionType>();
                // An And filter builds one child expression per child node, in document order.
                if (TextConstants.andFilter.equals(filterName)) {
                    expression = new AndType();
                    Iterator iterator = queryNode.getChildNodes().iterator();
                    while (iterator.hasNext())
                        list.addItem(buildSearchExpression((XmlNode) iterator.next()));
                    ((AndType) expression).setItems(list.toArray(new SearchExpressionType[0]));
                }

                if ("".equals(filterName)) {
                    expression = new OrType();
                    Iterator iterator = queryNode.getChildNodes().iterator();
                    while (iterator.hasNext())
                        list.addItem(buildSearchExpression((XmlNode) iterator.next()));
                    ((OrType) expression).setItems(list.toArray(new SearchExpressionType[0]));
                }
            }
            else if (queryNode.getAttributes().getNamedItem(TextConstants.fieldAttribute) != null) {
                // A field node that cannot be turned into a criterion is an error rather than
                // being skipped.
                expression = buildCriterionExpression(queryNode);
                if (expression == null)
                    throw new InvalidOperationException(zbnx.a(new byte[]{}));
            }
        }

        // A node with neither a filter nor a field attribute, or without attributes, returns null.
        return expression;
    }

    /**
     * Maps query field names to unindexed field URIs for sort paths; it is filled when each
     * instance is constructed.
     */
    private Dictionary<String, UnindexedFieldURIType> unindexedFieldUris = createFieldUriMap();
}
