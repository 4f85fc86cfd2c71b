package com.aspose.email;

/** 
 <p>The builder class to create instance of {@link MailQuery} which later can be used for searching messages.</p>
 
*/
public class MailQueryBuilder {
    /** 
     Gets the query parameters.
     
    */

    java.util.Map<String, Object> getParameters() {
        return parameters;
    }
    private final java.util.Map<String, Object> parameters = new java.util.HashMap<String, Object>();

    /** 
     Gets the filtering conditions.
     
    */

    final com.aspose.email.system.collections.generic.List<MailQuery> getConditions() {
        return conditions;
    }
    private final com.aspose.email.system.collections.generic.List<MailQuery> conditions = new com.aspose.email.system.collections.generic.List<MailQuery>();

    /** 
     Gets the collection of order by clauses.
     
    */

    final com.aspose.email.system.collections.generic.List<MailQuery> getOrderClauses() {
        return orderClauses;
    }
    private final com.aspose.email.system.collections.generic.List<MailQuery> orderClauses = new com.aspose.email.system.collections.generic.List<MailQuery>();

    /** 
     Gets option to specify recipient of mail message.
     
    */

    public final StringComparisonField getTo() {
        return to;
    }
    private final StringComparisonField to = new StringComparisonField("", this);

    /** 
     Gets option to add text search condition.
     
    */

    public final StringComparisonField getText() {
        return text;
    }
    private final StringComparisonField text = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Gets option to specify blind carbon copy BCC recipients of mail message.
     
    */

    public final StringComparisonField getBcc() {
        return bcc;
    }
    private final StringComparisonField bcc = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Gets a criterion be used to compare against the message body.
     
    */

    public final StringComparisonField getBody() {
        return body;
    }
    private final StringComparisonField body = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Gets option to specify carbon copy recipients of mail message.
     
    */

    public final StringComparisonField getCc() {
        return cc;
    }
    private final StringComparisonField cc = new StringComparisonField("", this);

    /** 
     Gets a criterion to search in the &quot;From&quot; field.
     
    */

    public final StringComparisonField getFrom() {
        return from;
    }
    private final StringComparisonField from = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Gets a criterion be used to compare against the message subject.
     
    */

    public final StringComparisonField getSubject() {
        return subject;
    }
    private final StringComparisonField subject = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     The default encoding for specifying text filtering conditions.
     
    */

    private final com.aspose.email.internal.ae.TextEncoding encodingSettings;

    public final java.nio.charset.Charset getDefaultEncoding() {
        return CharsetUtil.toCharset(getEncodingSettings());
    }

    com.aspose.email.internal.ae.TextEncoding getEncodingSettings() {
        return encodingSettings;
    }

    /** 
     Gets option to specify message internal date.
     
    */

    public final DateComparisonField getInternalDate() {
        return internalDate;
    }
    private final DateComparisonField internalDate = new DateComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Gets option to specify mail message sent date.
     
    */

    public final DateComparisonField getSentDate() {
        return sentDate;
    }
    private final DateComparisonField sentDate = new DateComparisonField(zbnx.a(new byte[]{}), this);

    /** 
     Initializes a new instance of the MailQueryBuilder class.
     
    */

    public MailQueryBuilder() {
        this((com.aspose.email.internal.ae.TextEncoding) null);
    }

    /** 
     Initializes a new instance of the MailQueryBuilder class.
     
     @param defaultEncoding The default encoding for specifying text filtering conditions.
    */

    public MailQueryBuilder(java.nio.charset.Charset defaultEncoding) {
        this(com.aspose.email.internal.ae.TextEncoding.fromCharset(defaultEncoding));
    }

    MailQueryBuilder(com.aspose.email.internal.ae.TextEncoding defaultEncoding) {
        encodingSettings = defaultEncoding;
    }

    /** 
     Specifies matching full condition of two provided conditions.
     
     @param query1 The first condition.
     @param query2 The second condition.
     @return The result mail query.
    */

    public MailQuery or(MailQuery query1, MailQuery query2) {
        if (query1 == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
        }

        if (query2 == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}));
        }

        getConditions().removeItem(query1);
        getConditions().removeItem(query2);
        MailQuery query = new MailQuery(com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {query1, query2, "|"}), false);
        getConditions().addItem(query);
        return query;
    }

    /** 
     Gets the query.
     
     @return The query.
    */

    public MailQuery getQuery() {
        return new MailQuery(this.buildFilterString(), this.buildOrderByString(), getParameters(), false);
    }

    private String buildFilterString() {
        if (getConditions() == null || getConditions().size() == 0) {
            return null;
        }

        String result = com.aspose.email.internal.b.StringHelper.EMPTY;
        String separator = com.aspose.email.internal.b.StringHelper.EMPTY;
        if (getConditions().size() == 1) {
            if (getEncodingSettings() != null) {
                return com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {com.aspose.email.internal.b.StringHelper.normalize(EncodingHelper.getName(getEncodingSettings())), getConditions().get_Item(0).getQuery()});
            } else {
                return getConditions().get_Item(0).getQuery();
            }
        }

        java.util.Iterator<MailQuery> condition$enumerator = getConditions().iterator();
        while (condition$enumerator.hasNext()) {
            MailQuery condition = condition$enumerator.next();
            if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(result)) {
                separator = "&";
            }

            result = com.aspose.email.internal.b.StringHelper.concat(result, com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {separator, condition}));
        }

        return (getEncodingSettings() != null) ? com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {com.aspose.email.internal.b.StringHelper.normalize(EncodingHelper.getName(getEncodingSettings())), result}) : com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {result});
    }

    private String buildOrderByString() {
        if (getOrderClauses() == null || getOrderClauses().size() == 0) {
            return null;
        }

        String result = com.aspose.email.internal.b.StringHelper.EMPTY;
        String separator = com.aspose.email.internal.b.StringHelper.EMPTY;
        if (getOrderClauses().size() == 1) {
            return getOrderClauses().get_Item(0).getOrderByString();
        }

        java.util.Iterator<MailQuery> condition$enumerator = getOrderClauses().iterator();
        while (condition$enumerator.hasNext()) {
            MailQuery condition = condition$enumerator.next();
            if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(result)) {
                separator = "&";
            }

            result = com.aspose.email.internal.b.StringHelper.concat(result, com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {separator, condition.getOrderByString()}));
        }

        return com.aspose.email.internal.b.StringHelper.format(zbnx.a(new byte[]{}), new Object[] {result});
    }
}
