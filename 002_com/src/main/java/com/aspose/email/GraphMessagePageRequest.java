/*
 * Fetches one page of messages, taking offset, size, filter and ordering from a PageInfo and a
 * MailQuery. Static maps built at class load translate query field names and comparison symbols.
 * buildFilter uses those maps to rewrite the MailQuery text into a filter expression.
 * getQueryOptions combines that filter with skip/top paging and ordering. fetchPage runs the
 * request, fills the result through the inherited parsePage, and wraps the items with total count,
 * page size and a last-page flag.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.system.DateTime;

import java.util.HashMap;
import java.util.Map;

class GraphMessagePageRequest extends GraphMessageListRequest {
    private final PageInfo pageInfo;
    private final MailQuery mailQuery;
    /**
     * Filled by the static block at the end of the class. Its keys are the field names buildFilter
     * accepts, and its values are the names written into the filter.
     */
    private final static Map<String, String> fieldNames;
    /**
     * Maps comparison symbols from the query text to filter operators. A token whose symbol is not
     * a key is dropped.
     */
    private final static Map<String, String> operators;

    public GraphMessagePageRequest(RequestContext client, String folderId, PageInfo pageInfo, MailQuery mailQuery) {
        super(client, folderId);
        this.pageInfo = pageInfo;
        this.mailQuery = mailQuery;
    }

    private static Map<String, String> createFieldMap() {
        Map<String, String> fieldMap = new HashMap<String, String>();
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        fieldMap.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        return fieldMap;
    }

    private static Map<String, String> createOperatorMap() {
        Map<String, String> conditions2Operators = new HashMap<String, String>();
        conditions2Operators.put("=", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put("!=", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put("<=", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put("<", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put(">=", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put(">", TextDecoder.decode(new byte[]{}));
        conditions2Operators.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        conditions2Operators.put(TextDecoder.decode(new byte[]{}), TextDecoder.decode(new byte[]{}));
        return conditions2Operators;
    }

    private static String formatValue(String fieldName, String value) {
        String formattedValue = value;
        // Two fixed literal values are only lowercased. Fields whose mapped name contains a fixed
        // marker are parsed as dates and reformatted. Anything else is quoted with spaces turned
        // into '+', so hello world becomes 'hello+world'.
        if (value.equals(TextDecoder.decode(new byte[]{})) || value.equals(TextDecoder.decode(new byte[]{}))) {
            formattedValue = value.toLowerCase();
        } else if (fieldName.contains(TextDecoder.decode(new byte[]{}))) {
            formattedValue = DateTime.parse(value).toString(TextDecoder.decode(new byte[]{}));
        } else {
            formattedValue = "'" + value.replace(" ", "+") + "'";
        }
        return formattedValue;
    }

    /**
     * Returns a string in every case. A null query, or a query with null or empty text, gives the
     * empty result.
     */
    protected static String buildFilter(MailQuery query) {
        StringBuilder filterString = new StringBuilder();
        String queryString = "";
        if (query != null) {
            queryString = query.getQuery();
        }
        if (queryString != null && queryString.isEmpty() == false) {
            // Conditions are separated by '&'. Quotes and parentheses are stripped before
            // splitting, and the limit of 3 keeps spaces inside the value: "(f = 'a b')" becomes
            // f, =, a b.
            String[] tokens = queryString.split("&");

            for (String item : tokens) {
                String token = item;
                token = token.replace("'", "").replace("(", "").replace(")", "").trim();
                String[] filterArray = token.split(" ", 3);
                // Tokens with fewer than three parts, an unknown field or an unknown operator are
                // skipped silently, with no error.
                if (filterArray.length == 3 && fieldNames.containsKey(filterArray[0])) {
                    String field = fieldNames.get(filterArray[0]);
                    if (operators.containsKey(filterArray[1])) {
                        String condition = operators.get(filterArray[1]);

                        // The fixed joiner goes only between conditions, never before the first
                        // one.
                        if (filterString.length() > 0) {
                            filterString.append(TextDecoder.decode(new byte[]{}));
                        }

                        String value = filterArray[2];
                        value = formatValue(field, value);

                        // The value here is the already formatted date string. It is parsed again
                        // so one day can be added for the second bound.
                        if (field.contains(TextDecoder.decode(new byte[]{})) && condition.equals(TextDecoder.decode(new byte[]{}))) {
                            // Expands a single date into a range covering the following day
                            DateTime datePlus = DateTime.parse(value).addDays(1.0);
                            filterString
                                    .append(field)
                                    .append(TextDecoder.decode(new byte[]{}))
                                    .append(value)
                                    .append(TextDecoder.decode(new byte[]{}))
                                    .append(field)
                                    .append(TextDecoder.decode(new byte[]{}))
                                    .append(datePlus.toString(TextDecoder.decode(new byte[]{})));
                        } else {
                            // Operators ending with a fixed marker are written as op(field,value).
                            // All others are written infix, as field followed by operator and
                            // value.
                            if (condition.endsWith(TextDecoder.decode(new byte[]{}))) {
                                filterString.append(condition).append("(").append(field).append(",").append(value).append(")");
                            } else {
                                filterString.append(field).append(condition).append(value);
                            }
                        }
                    }
                }
            }

            // The filter prefix is inserted only when at least one condition survived, so an
            // unusable query adds nothing to the options.
            if (filterString.length() > 0) {
                filterString.insert(0, TextDecoder.decode(new byte[]{}));
            }
        }
        return filterString.toString();
    }

    @Override
    protected String getQueryOptions() {
        // skip is the page offset times the page size. For example, offset 2 with 25 items per
        // page skips 50 items and requests the next 25.
        int skip = pageInfo.getPageOffset() * pageInfo.getItemsPerPage();
        int top = pageInfo.getItemsPerPage();
        String filter = buildFilter(mailQuery);
        // A null mailQuery gives no ordering, and buildFilter gives no filter for it.
        String orderBy = mailQuery == null ? "" : mailQuery.getOrderByString();
        String orderByString = "";
        if (orderBy != null) {
            // Two independent checks on the order-by text each add an ordering part. When both
            // match, the second part is appended to the first.
            if (orderBy.contains(TextDecoder.decode(new byte[]{}))) {
                orderByString = TextDecoder.decode(new byte[]{});
            }
            if (orderBy.contains(TextDecoder.decode(new byte[]{}))) {
                if (orderByString.equals("")) {
                    orderByString = TextDecoder.decode(new byte[]{});

                } else {
                    orderByString += TextDecoder.decode(new byte[]{});
                }
            }
        }
        // Paging options always appear. The filter and ordering strings are appended after them
        // and contribute nothing when they are empty.
        return
                TextDecoder.decode(new byte[]{}) + skip +
                        TextDecoder.decode(new byte[]{}) + top +
                        TextDecoder.decode(new byte[]{}) + filter + orderByString;
    }

    /**
     * Returns 0 when the count field is absent. fetchPage treats 0 as unknown.
     */
    protected int getTotalCount(PropertyBag json) {
        if (json.has(TextDecoder.decode(new byte[]{}))) {
            return json.getInt(TextDecoder.decode(new byte[]{}));
        }
        return 0;
    }

    public GraphMessagePageInfo fetchPage() {
        // Builds the URL from the base class, runs it, and feeds the parsed JSON to the inherited
        // parsePage, which sets getResult.
        String responseText = executeRequest(buildUrl());
        PropertyBag json = new PropertyBag(responseText);
        parsePage(json);
        int totalCount = getTotalCount(json);
        // When the response has no count, or a count of 0, the total from the caller's PageInfo is
        // reported instead.
        if (totalCount == 0) {
            totalCount = pageInfo.getTotalCount();
        }
        // A page counts as the last one exactly when the response carries no next link.
        boolean isLastPage = readNextLink(json) == null;
        int itemsPerPage = pageInfo.getItemsPerPage();
        // On a non-final page that returned fewer items than requested, the real count is
        // reported. Asking for 50 and receiving 30 reports 30 per page.
        if (!isLastPage && pageInfo.getItemsPerPage() > getResult().size()) {
            itemsPerPage = getResult().size();
        }
        // The local pageInfo shadows the field. this.pageInfo is still the caller's input and
        // supplies the offset.
        GraphMessagePageInfo pageInfo = new GraphMessagePageInfo(totalCount, itemsPerPage, this.pageInfo.getPageOffset(), isLastPage);
        pageInfo.setItems(getResult());
        return pageInfo;
    }

    static {
        // Static initialization fills both maps before any buildFilter call can read them.
        fieldNames = createFieldMap();
        operators = createOperatorMap();
    }
}
