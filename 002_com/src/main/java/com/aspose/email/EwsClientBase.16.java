/*
 * Turns simple search criteria into Exchange Web Services search expressions and exposes many
 * message-listing overloads that all delegate to a few shared query and paging methods. Each
 * SearchCriterion holds a field name, an operator and a value; the build methods look up the
 * operator's position in searchFilterNames and choose the matching expression type from that
 * position. Dates become formatted constants inside relational expressions, and ranges become an
 * And of two bounds that may be wrapped in a Not. The listing overloads only fill in default
 * arguments before calling queryMessages, queryMessagesWithFlags, queryMessagesInFolder,
 * loadMessageItems or the page-append methods.
 */
package com.aspose.email;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AndType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentComparisonType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainmentModeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContainsExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsGreaterThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanOrEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsLessThanType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsNotEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NotType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ObjectFactory;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchExpressionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TwoOperandExpressionType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotSupportedException;

abstract class EwsClientBase extends EWSClient
{
    protected String mailbox;
    protected boolean impersonating;
    protected String userName;
    protected String password;

    /**
     * Mailbox details are read through getMailboxInfo(); the parameterless listMessages uses them
     * to find the inbox URI.
     */
    private ExchangeMailboxInfo mailboxInfo;
    protected ServerVersionInfo serverVersion;

    /**
     * A single field-operator-value condition with its case-sensitivity flag; the setters are
     * private, so a criterion cannot be changed after construction except through
     * normalizeTaskStatus.
     */
    private static class SearchCriterion
    {
        private boolean ignoreCase;

        public final boolean isIgnoreCase()
        {
            return ignoreCase;
        }

        private void setIgnoreCase(boolean value)
        {
            ignoreCase = value;
        }

        private String fieldName;

        public final String getFieldName()
        {
            return fieldName;
        }

        private void setFieldName(String value)
        {
            fieldName = value;
        }

        private String operator;

        public final String getOperator()
        {
            return operator;
        }

        private void setOperator(String value)
        {
            operator = value;
        }

        private String value;

        public final String getValue()
        {
            return value;
        }

        private void setValue(String value)
        {
            this.value = value;
        }

        /**
         * Field name, operator and case flag are stored as given; only the value may be rewritten,
         * and only when the operator is exactly "=" or "!=".
         */
        public SearchCriterion(String fieldName, String operator, String value, boolean ignoreCase)
        {
            setFieldName(fieldName);
            setOperator(operator);
            setIgnoreCase(ignoreCase);
            if (!"=".equals(operator) && !"!=".equals(operator))
            {
                setValue(value);
            }
            else
            {
                // Equality values that stand for a flag are stored as "1" or "0"
                switch (EwsClientBase.searchFilterNames.indexOf(value))
                {
                    case 49:
                        setValue("1");
                        break;
                    case 50:
                        setValue("0");
                        break;
                    default:
                        setValue(value);
                        break;
                }
            }

        }

        /**
         * Parses the current value as the name of an ExchangeTaskStatus constant, converts that to
         * a TaskStatusType through TaskItemWrapper, and replaces the value with that constant's
         * ordinal as a decimal string. A value that is not a valid constant name makes the parse
         * fail, so call this only on values known to be task status names.
         */
        public final void normalizeTaskStatus()
        {
            TaskStatusType taskStatus = TaskItemWrapper.toTaskStatusType((int)com.aspose.email.system.Enum.parse(ObjectConverter.typeOf(ExchangeTaskStatus.class), getValue()));
            setValue("" + taskStatus.ordinal());
        }

        /**
         * Returns its result through the first element of the one-element array the caller passes
         * in, so that array must have at least one slot.
         */
        public final boolean parseExtendedProperty(PropertyDescriptor[] propertyDescriptor)
        {
            // Cleared first, so a false return always leaves the caller's slot set to null.
            propertyDescriptor[0] = null;

            // Only field names that carry the extended-property prefix are treated as encoded
            // property descriptors; every other name returns false at once.
            if (StringHelper.startsWith(getFieldName(), ExtendedPropertiesComparisonField.namePrefix))
            {
                // The prefix is removed, the rest is HTML-decoded and then turned into bytes by
                // BinaryEncoder; this undoes the encoding that was applied when the name was
                // built.
                byte[] base64 = BinaryEncoder.decode(HttpUtility.htmlDecode(StringHelper.replace(getFieldName(), ExtendedPropertiesComparisonField.namePrefix, "")));
                // The decoded bytes are read as text with the default TextEncoding and parsed into
                // a PropertyDescriptor.
                propertyDescriptor[0] = PropertyDescriptor.parse(TextEncoding.getEncoding().getString(base64));

                return true;
            }

            return false;
        }
    }

    /**
     * Builds a comparison of a date field against one date. A searchFieldType of 0 formats the
     * constant from year, month and day only; any other value also adds hour and minute. An
     * operator outside the handled positions throws NotSupportedException naming it.
     */
    private SearchExpressionType buildDateComparison(BasePathToElementType field, SearchCriterion filter, DateTime date, int searchFieldType)
    {
        switch (searchFilterNames.indexOf(filter.getOperator()))
        {
            // Each single-bound case builds the same kind of constant and differs only in the
            // two-operand expression type that holds the field and that constant.
            case 39:
                {
                    ConstantValueType constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    FieldURIOrConstantType constant = new FieldURIOrConstantType();
                    constant.setItem(constantValue);

                    IsLessThanType lt = new IsLessThanType();
                    lt.setItem(field);
                    lt.setFieldURIOrConstant(constant);

                    return lt;
                }
            case 40:
                {
                    ConstantValueType constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    FieldURIOrConstantType constant = new FieldURIOrConstantType();
                    constant.setItem(constantValue);

                    IsLessThanOrEqualToType lteq = new IsLessThanOrEqualToType();
                    lteq.setItem(field);
                    lteq.setFieldURIOrConstant(constant);

                    return lteq;
                }
            case 41:
                {
                    ConstantValueType constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    FieldURIOrConstantType constant = new FieldURIOrConstantType();
                    constant.setItem(constantValue);

                    IsGreaterThanType gt = new IsGreaterThanType();
                    gt.setItem(field);
                    gt.setFieldURIOrConstant(constant);

                    return gt;
                }
            case 42:
                {
                    ConstantValueType constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    FieldURIOrConstantType constant = new FieldURIOrConstantType();
                    constant.setItem(constantValue);

                    IsGreaterThanOrEqualToType gteq = new IsGreaterThanOrEqualToType();
                    gteq.setItem(field);
                    gteq.setFieldURIOrConstant(constant);

                    return gteq;
                }
            // Both positions share one branch that brackets the field between a lower and an upper
            // bound, each formatted from the same date; the operator text then decides whether the
            // pair is negated.
            case 43:
            case 44:
                {
                    ConstantValueType constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    FieldURIOrConstantType constant = new FieldURIOrConstantType();
                    // In this branch the constant is attached with setConstant, while the
                    // single-bound cases use setItem.
                    constant.setConstant(constantValue);

                    IsGreaterThanOrEqualToType gteq = new IsGreaterThanOrEqualToType();
                    gteq.setItem(field);
                    gteq.setFieldURIOrConstant(constant);

                    // A fresh constant object is built for the upper bound rather than reusing the
                    // first one, so each expression holds its own constant.
                    constantValue = new ConstantValueType();
                    if (searchFieldType == 0)
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()) }));
                    }
                    else
                    {
                        constantValue.setValue(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { ObjectConverter.box(date.getYear()), ObjectConverter.box(date.getMonth()), ObjectConverter.box(date.getDay()), ObjectConverter.box(date.getHour()), ObjectConverter.box(date.getMinute()) }));
                    }

                    constant = new FieldURIOrConstantType();
                    constant.setConstant(constantValue);

                    IsLessThanOrEqualToType lteq = new IsLessThanOrEqualToType();
                    lteq.setItem(field);
                    lteq.setFieldURIOrConstant(constant);

                    // Both bounds go into a single And, so the match requires the field to satisfy
                    // the lower and the upper comparison together.
                    AndType and = new AndType();
                    and.getExistsOrExcludesOrIsEqualTo().add(gteq);
                    and.getExistsOrExcludesOrIsEqualTo().add(lteq);

                    // An operator of exactly "=" returns the range itself; any other operator that
                    // reached this branch gets the range wrapped in a Not, matching items outside
                    // it.
                    if ("=".equals(filter.getOperator()))
                    {
                        return and;
                    }
                    else
                    {
                        NotType not = new NotType();
                        not.getExistsOrExcludesOrIsEqualTo().add(and);

                        return not;
                    }
                }
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { filter.getOperator() }));
        }
    }

    /**
     * Maps the operator position to one of six two-operand expression types and compares the field
     * against the criterion's value as a plain constant, with no date formatting. Unlike the other
     * builders, an unknown operator throws AsposeNotSupportedException.
     */
    private SearchExpressionType buildFieldComparison(BasePathToElementType field, SearchCriterion filter)
    {
        TwoOperandExpressionType expression;

        switch (searchFilterNames.indexOf(filter.getOperator()))
        {
            case 39:
                expression = new IsLessThanType();
                break;
            case 40:
                expression = new IsLessThanOrEqualToType();
                break;
            case 41:
                expression = new IsGreaterThanType();
                break;
            case 42:
                expression = new IsGreaterThanOrEqualToType();
                break;
            case 43:
                expression = new IsEqualToType();
                break;
            case 44:
                expression = new IsNotEqualToType();
                break;
            default:
                throw new AsposeNotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { filter.getOperator() }));
        }

        expression.setItem(field);

        ConstantValueType constantValue = new ConstantValueType();
        // The value is used as stored, so any "1"/"0" rewriting from the constructor or ordinal
        // from normalizeTaskStatus is what reaches the server.
        constantValue.setValue(filter.getValue());

        FieldURIOrConstantType constant = new FieldURIOrConstantType();
        constant.setItem(constantValue);

        expression.setFieldURIOrConstant(constant);

        return expression;
    }

    /**
     * Builds a text containment test on the field. The criterion's case flag picks the comparison:
     * ignoring case and non-spacing characters when set, exact matching otherwise.
     */
    private SearchExpressionType buildContainsComparison(BasePathToElementType field, SearchCriterion filter)
    {
        ContainsExpressionType contains = new ContainsExpressionType();
        // The field path is passed through ObjectFactory.getFactoryPath before being set on the
        // expression.
        contains.setItem(ObjectFactory.getFactoryPath(field));
        contains.setConstant(new ConstantValueType());
        contains.getConstant().setValue(filter.getValue());
        contains.setContainmentComparison(filter.isIgnoreCase() ? ContainmentComparisonType.IGNORE_CASE_AND_NON_SPACING_CHARACTERS : ContainmentComparisonType.EXACT);

        // Two positions use full-string mode and two use substring mode; the negated positions
        // wrap the finished expression in a Not and return it straight away, while the others fall
        // through to return the bare expression.
        switch (searchFilterNames.indexOf(filter.getOperator()))
        {
            case 43:
            case 47:
                contains.setContainmentMode(ContainmentModeType.FULL_STRING);
                break;
            case 44:
            case 48:
                contains.setContainmentMode(ContainmentModeType.FULL_STRING);
                NotType not = new NotType();
                not.setItem(contains);
                return not;
            case 45:
                contains.setContainmentMode(ContainmentModeType.SUBSTRING);
                break;
            case 46:
                contains.setContainmentMode(ContainmentModeType.SUBSTRING);
                NotType not0 = new NotType();
                not0.setItem(contains);
                return not0;
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { filter.getOperator() }));
        }

        return contains;
    }

    /**
     * Lists the inbox: the folder URI comes from the mailbox info, with maxCount 0, no query, no
     * subfolder search and no extra property descriptors.
     */
    public ExchangeMessageInfoCollection listMessages()
    {
        return queryMessages(getMailboxInfo().getInboxUri(), 0, null, false, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folderUri)
    {
        return queryMessages(folderUri, 0, null, false, null);
    }

    /**
     * Passes the caller's message flags and property descriptors straight to
     * queryMessagesWithFlags, with maxCount 0 and no query.
     */
    public ExchangeMessageInfoCollection listMessagesByPropertyDescriptor(String folderUri, int messageFlags, Iterable<PropertyDescriptor> descriptor)
    {
        return queryMessagesWithFlags(folderUri, 0, null, messageFlags, descriptor);
    }

    /**
     * Fetches messages by their item ids rather than by folder. A null iterable throws
     * AsposeArgumentNullException; an empty one yields an empty item list that is still passed on
     * to loadMessageItems.
     */
    public ExchangeMessageInfoCollection listMessages(Iterable<String> uids)
    {
        if (uids == null)
        {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        for (String uid : uids)
        {
            // Each ItemType carries only an id; loadMessageItems is expected to fill in the rest
            // from the server.
            ItemType item = new ItemType();
            item.setItemId(new ItemIdType());
            item.getItemId().setId(uid);
            items.add(item);
        }

        // An empty descriptor list is passed, so no extra properties are requested beyond what
        // loadMessageItems loads by default.
        return loadMessageItems(items, Array.<PropertyDescriptor>toGenericList(new PropertyDescriptor[0]));
    }

    /**
     * Uses the same call as listMessages(folderUri); public folders are addressed only through the
     * URI the caller supplies.
     */
    public ExchangeMessageInfoCollection listMessagesFromPublicFolder(String folderUri)
    {
        return queryMessages(folderUri, 0, null, false, null);
    }

    public ExchangeMessageInfoCollection listMessagesFromPublicFolder(ExchangeFolderInfo folderInfo)
    {
        // Takes the URI from the folder info object, so folderInfo must not be null.
        return queryMessages(folderInfo.getUri(), 0, null, false, null);
    }

    /**
     * The status value is passed to queryMessagesWithFlags in the flags position, with maxCount 0
     * and no descriptors.
     */
    public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int status)
    {
        return queryMessagesWithFlags(folderUri, 0, null, status, null);
    }

    public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int maxCount, int status)
    {
        return queryMessagesWithFlags(folderUri, maxCount, null, status, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folderUri, boolean subFolderSearch)
    {
        return queryMessages(folderUri, 0, null, subFolderSearch, null);
    }

    /**
     * The mailbox argument here is a parameter that shadows the mailbox field, and it goes to
     * queryMessagesInFolder, which handles an explicit mailbox.
     */
    public ExchangeMessageInfoCollection listMessages(String mailbox, String folderUri, boolean subFolderSearch)
    {
        return queryMessagesInFolder(mailbox, folderUri, 0, null, subFolderSearch, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery mailQuery)
    {
        return queryMessages(folderUri, 0, mailQuery, false, null);
    }

    public ExchangeMessageInfoCollection listMessages(String mailbox, String folderPath, MailQuery mailQuery)
    {
        return queryMessagesInFolder(mailbox, folderPath, 0, mailQuery, false, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery mailQuery, boolean subFolderSearch)
    {
        return queryMessages(folderUri, 0, mailQuery, subFolderSearch, null);
    }

    public ExchangeMessageInfoCollection listMessages(String folderUri, int maxCount, MailQuery mailQuery)
    {
        return queryMessages(folderUri, maxCount, mailQuery, false, null);
    }

    /**
     * Unlike the three-argument overloads, this one goes through queryMessagesInFolder with a null
     * mailbox instead of through queryMessages.
     */
    public ExchangeMessageInfoCollection listMessages(String folderUri, int maxCount, MailQuery mailQuery, boolean subFolderSearch)
    {
        return queryMessagesInFolder(null, folderUri, maxCount, mailQuery, subFolderSearch, null);
    }

    /**
     * Creates a page descriptor for the given page size, lets appendPageMessages add the folder's
     * messages to that page's own item collection, and returns the same object, so the items and
     * paging state travel together.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int pageSize)
    {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(pageSize);
        appendPageMessages(pageInfo.getItems(), pageInfo, folderUri);
        return pageInfo;
    }

    /**
     * Same as the unfiltered page call, but appendQueriedMessages applies the MailQuery while
     * filling the page.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery mailQuery, int pageSize)
    {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(pageSize);
        appendQueriedMessages(pageInfo.getItems(), mailQuery, pageInfo, folderUri);
        return pageInfo;
    }

    /**
     * The extra pageNumber is given to the ExchangeMessagePageInfo constructor, so the append
     * method learns which page to fetch from the page object itself.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int pageSize, int pageNumber)
    {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(pageSize, pageNumber);
        appendPageMessages(pageInfo.getItems(), pageInfo, folderUri);
        return pageInfo;
    }

    /**
     * Combines a query with an explicit page number; both the filter and the page position reach
     * appendQueriedMessages only through its arguments and the page object.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery mailQuery, int pageSize, int pageNumber)
    {
        ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(pageSize, pageNumber);
        appendQueriedMessages(pageInfo.getItems(), mailQuery, pageInfo, folderUri);
        return pageInfo;
    }
}
