/*
 * Requests a paged collection of calendars, using the known calendars folder when the path is null
 * or blank. The locator yields either its folder alone or folder/storeId plus a decoded suffix as
 * the body. Each page is then mapped into a calendar info collection against that locator.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;

class CalendarInfoCollectionRequest extends PagedCollectionRequest<GraphCalendarInfoCollection> {
    private final ItemIdentifier locator;

    public CalendarInfoCollectionRequest(RequestContext client, String path){
        this(client, path, null);
    }

    public CalendarInfoCollectionRequest(RequestContext client, String path, ODataQueryBuilder builder) {
        super(client, builder);
        String tempVar = path;
        if (tempVar == null) {
            tempVar = "";
        }
        // Null was already swapped for "" in tempVar, so null, empty and whitespace-only paths all
        // end up on the default calendars folder.
        if ("".equals(StringHelper.trim(tempVar))) {
            path = GraphKnownFolders.Calendars;
        }

        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        String result, Id = locator.getStoreId();
        if (Id == null) {
            Id = "";
        }

        // Without a usable store id only the folder is addressed; a store id of "  " trims to
        // length 0 and the body is the folder alone.
        if (StringHelper.trim(Id).length() == 0) {
            result = locator.getFolder();
        }
        else {
            result = StringHelper.concat(new String[] {
                    locator.getFolder(),
                    "/",
                    locator.getStoreId(),
                    TextDecoder.decode(new byte[]{})
            });
        }

        return result;
    }

    @Override
    public int getResource2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getIndex() : super.getResource2();
    }

    @Override
    public String getResourceId2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getSuffix() : super.getResourceId2();
    }


    @Override
    protected void parsePage(PropertyBag bag) {
        // parse folder content
        setResult(GraphCalendarMapper.toCalendarInfoCollection(bag, this.locator, getRequestBody()));
    }
}
