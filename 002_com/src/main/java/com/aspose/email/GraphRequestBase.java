/*
 * Base for Graph API requests. It holds the client, a timeout, an OData query builder, paging
 * state and the set of accepted status codes, and it assembles the request URL. buildUrl joins the
 * client endpoint, a path chosen by getRequestType, a resource area chosen by the client's
 * resource kind, and the relative path from getRequestBody. Subclasses override those hooks and
 * the empty on*Result callbacks to shape the request and receive its results.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

import java.util.Map;

abstract class GraphRequestBase {
    static final String defaultPathA = zbnx.a(new byte[]{});
    static final String itemPath = zbnx.a(new byte[]{});
    static final String baseUrlPath = zbnx.a(new byte[]{});

    /**
     * A graph client
     */
    IGraphClient client;

    String resourceId;

    /**
     * Request timeout. If not set or 0, uses the client default.
     */
    int timeout;

    int offset = 0;

    protected final ODataQueryBuilder queryBuilder;

    String nextLink;

    /**
     * By default only status 204 counts as success.
     */
    List<Integer> successCodes = new List<>(Array.toGenericList(Array.boxing(new int[] { 204 })));

    List<String> selectFields = new List<>();

    protected GraphRequestBase(IGraphClient client, ODataQueryBuilder value) {
        this.client = client;
        // A null builder is replaced with an empty one, so getQueryOptions never dereferences
        // null.
        this.queryBuilder = (value == null) ? new ODataQueryBuilder() : value;
    }

    // Accessors
    public IGraphClient getClient() {
        return client;
    }

    public String getEndpoint() {
        return client.getEndpoint();
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String value) {
        nextLink = value;
    }

    protected void onStringResult(String result) {}

    protected void onIntResult(int result) {}

    protected void onBytesResult(byte[] result) {}

    protected void onHeadersResult(Map<String, java.util.List<String>> headers) {}

    public int getResource2() {
        return getClient().getResource();
    }

    public String getResourceId2() {
        return getClient().getResourceId();
    }

    /**
     * Returns null when no client is set. The URL grows in a fixed order: endpoint, type path,
     * resource area, then the relative part.
     */
    public String buildUrl() {
        if (client == null)
            return null;
        TextBuilder url = new TextBuilder(getEndpoint());

        String path;

        // Request type 1 selects one path prefix; every other type, including the default 0,
        // selects the other.
        switch (getRequestType()) {
            case 1:
                path = zbnx.a(new byte[]{});
                break;
            default:
                path = zbnx.a(new byte[]{});
                break;
        }
        url.append(path);

        String area;
        // Resource kind 0 adds nothing. Kinds 1 and 2 add their own prefix followed by the
        // resource id. Any other value throws AsposeArgumentOutOfRangeException.
        switch (getResource2()) {
            case 0:
                area = "";
                break;
            case 1:
                area = StringHelper.concat(new String[] { zbnx.a(new byte[]{}), getResourceId2() });
                break;
            case 2:
                area = StringHelper.concat(new String[] { zbnx.a(new byte[]{}), getResourceId2() });
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", getResource2());
        }
        url.append(area);

        String data = getRequestBody();

        // For example, a relative part of "messages" gets a "/" inserted before it, "/messages" is
        // appended as is, and a blank part adds no slash.
        String temp = (data == null) ? "" : data;
        // Separate the relative part with a slash unless it already starts with one
        if (!"".equals(StringHelper.trim(temp)))
            if (!StringHelper.startsWith(temp, "/"))
                url.append("/");

        url.append(data);
        return url.toString();
    }

    public int getTimeout() {
        // A timeout of 0 defers to the client's timeout; any other value, even a negative one, is
        // used as set.
        return (timeout == 0) ? client.getTimeout() : timeout;
    }

    protected String getAcceptHeader() {
        return StringHelper.EMPTY;
    }

    protected byte[] getRequestBodyBytes() {
        return new byte[0];
    }

    protected int getOffset() {
        return offset;
    }

    public int getRequestType() {
        return 0;
    }

    protected String getQueryOptions() {
        return queryBuilder.buildQueryString();
    }

    public String getRequestBody() {
        return null;
    }
}
