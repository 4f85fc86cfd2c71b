/*
 * Collects optional OData query options and turns them into a URL query string. The setters only
 * store values. buildQueryString adds a parameter for each option that is set and non-empty, joins
 * array options with commas, lowercases the count flag and URL-encodes every key and value. It
 * returns an empty string when nothing is set.
 */
package com.aspose.email;

import com.aspose.email.internal.b.BooleanFormatter;
import com.aspose.email.internal.b.StringHelper;

/** 
 Defines OData query.
 
*/
public class ODataQueryBuilder
{
    private String filter;
    private String orderBy;
    /**
     * Top and Skip are boxed so that null means not set, while zero is a real value that is sent.
     */
    private Integer top;
    private Integer skip;
    private String[] select;
    private String[] expand;
    /**
     * Boxed so that null leaves the parameter out, while false is still sent.
     */
    private Boolean count;
    private String search;
    private String format;

    /** 
     Gets or sets the Filter.
     
    */
    public final String getFilter() {return this.filter;}
    public final void setFilter(String value) {this.filter = value;}

    /** 
     Gets or sets the OrderBy.
     
    */
    public final String getOrderBy() {return this.orderBy;}
    public final void setOrderBy(String value) {this.orderBy = value;}

    /** 
     Gets or sets the Top.
     
    */
    public final Integer getTop() {return this.top;}
    public final void setTop(Integer value) {this.top = value;}

    /** 
     Gets or sets the Skip.
     
    */
    public final Integer getSkip() {return this.skip;}
    public final void setSkip(Integer value) {this.skip = value;}

    /** 
     Gets or sets the Select.
     
    */
    public final String[] getSelect() {return this.select;}
    public final void setSelect(String[] value) {this.select = value;}

    /** 
     Gets or sets the Expand.
     
    */
    public final String[] getExpand() {return this.expand;}
    public final void setExpand(String[] value) {this.expand = value;}

    /** 
     Gets or sets the Count.
     
    */
    public final Boolean getCount() {return this.count;}
    public final void setCount(Boolean value) {this.count = value;}

    /** 
     Gets or sets the Search.
     
    */
    public final String getSearch() {return this.search;}
    public final void setSearch(String value) {this.search = value;}

    /** 
     Gets or sets the Format.
     
    */
    public final String getFormat() {return this.format;}
    public final void setFormat(String value) {this.format = value;}

    /** 
     Builds the query string.
     
     @return The query.
    */
    final String buildQueryString()
    {
        com.aspose.email.system.collections.generic.Dictionary<String, String> queryParameters = new com.aspose.email.system.collections.generic.Dictionary<String, String>();

        if (!StringHelper.isNullOrEmpty(this.getFilter()))
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getFilter());
        }

        if (!StringHelper.isNullOrEmpty(this.getOrderBy()))
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getOrderBy());
        }

        // This checks for null rather than emptiness, so zero or a negative number is still
        // written; for example, top 0 gives a parameter with value 0.
        if (this.getTop() != null)
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getTop().toString());
        }

        if (this.getSkip() != null)
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getSkip().toString());
        }

        // Null or zero-length arrays are skipped; otherwise the elements are joined with commas,
        // so {"id","subject"} becomes id,subject before encoding.
        if (this.getSelect() != null && this.getSelect().length > 0)
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), StringHelper.join(",", this.getSelect()));
        }

        if (this.getExpand() != null && this.getExpand().length > 0)
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), StringHelper.join(",", this.getExpand()));
        }

        if (this.getCount() != null)
        {
            // The formatted boolean is lowercased, so the value is true or false in lower case.
            queryParameters.set_Item(zbnx.a(new byte[]{}), StringHelper.toLower(BooleanFormatter.format(this.getCount().booleanValue())));
        }

        if (!StringHelper.isNullOrEmpty(this.getSearch()))
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getSearch());
        }

        if (!StringHelper.isNullOrEmpty(this.getFormat()))
        {
            queryParameters.set_Item(zbnx.a(new byte[]{}), this.getFormat());
        }

        StringBuilder sb = new StringBuilder();

        for (String key : queryParameters.getKeys())
        {
            String value = queryParameters.get_Item(key);
            // The first pair gets a ? prefix and each later pair an &, so a result like ?a=1&b=2
            // can be appended directly to a resource path.
            if (sb.length() == 0)
            {
                sb.append("?");
            }
            else
            {
                sb.append("&");
            }

            // Encoding both key and value keeps spaces or ampersands in a filter from breaking the
            // query's structure.
            sb.append(com.aspose.email.HttpUtility.urlEncode(key)).append("=").append(com.aspose.email.HttpUtility.urlEncode(value));
        }

        // With no parameters the result is the empty string rather than a lone ?.
        return sb.length() == 0 ? StringHelper.EMPTY : sb.toString();
    }
}
