/*
 * Wraps a header-only parsed message together with its entry id and the delimiter line that
 * preceded it, and evaluates query criteria against those headers. matchesRule walks a criteria
 * tree: group nodes recurse through allChildrenMatch or anyChildMatches back into matchesRule, and
 * leaf nodes go to matchesField. matchesField compares one chosen header text, or the message
 * date, through SearchCriteriaEvaluator. The position of a parameter string in the static
 * emptyCriteria table selects the branch in both switches, so the order of that table's entries
 * must stay in step with the case numbers.
 */
package com.aspose.email;

import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.common.BooleanFormatter;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.globalization.FormatProviders;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.util.Date;
import java.util.Iterator;

/**
 * Contains information about message in mbox file.
 */
public class MboxMessageInfo {
    /**
     * Parsed headers only; every header accessor below delegates to it.
     */
    private final HeaderOnlyMessage message;
    /**
     * Entry id text produced by the reader that created this object.
     */
    private final String entryId;
    /**
     * Full delimiter line read from the storage before this message's headers.
     */
    private final String fromMarker;

    /**
     * Package-private, so instances come only from the storage readers in this package.
     */
    MboxMessageInfo(HeaderOnlyMessage message, String entryId, String fromMarker) {
        this.message = message;
        this.entryId = entryId;
        this.fromMarker = fromMarker;
    }

    /**
     * Gets message headers.
     */
    public final HeaderCollection getHeaders() {
        return message.getHeaders();
    }


    /**
     * Gets the delimiter mark.
     */
    public final String getDelimiterMark() {
        return fromMarker;
    }

    /**
     * Gets the id of the entry.
     */
    public final String getEntryId() {
        return entryId;
    }

    /**
     * Gets the Date/Time when the message was composed, if any.
     */
    public final Date getDate() {
        return JavaDateConverter.toJavaDate(getDateTime());
    }

    /**
     * Raw date used by matchesDate; DateTime.MinValue there means the message has no usable date.
     */
    DateTime getDateTime() {
        return message.getDate();
    }


    /**
     * Gets the originator's name and address.
     */
    public final MailAddress getFrom() {
        return message.getFrom();
    }


    /**
     * Gets the subject header from the message, if any.
     */
    public final String getSubject() {
        return message.getSubject();
    }


    /**
     * Gets To header value.
     */
    public final MailAddressCollection getTo() {
        return message.getTo();
    }


    /**
     * Gets Cc header value.
     */
    public final MailAddressCollection getCC() {
        return message.getCC();
    }


    /**
     * Gets Bcc header value.
     */
    public final MailAddressCollection getBcc() {
        return message.getBcc();
    }


    /**
     * A node with null criteria or no parameters never matches. A group operator takes precedence
     * over a field name, and a node with neither matches nothing.
     */
    final boolean matchesRule(MailQueryBase criteria) {
        if (criteria == null || criteria.getParameters() == null) {
            return false;
        }

        if (criteria.getParameters().get(TextConstants.GROUP_OPERATOR) != null) {
            String type = criteria.getParameters().get(TextConstants.GROUP_OPERATOR).getValue();
            // Index 0 in the table requires every child to match and index 1 requires any child; a
            // group operator at any other index makes the node fail.
            switch (emptyCriteria.indexOf(type)) {
                case 0:
                    return allChildrenMatch(criteria);
                case 1:
                    return anyChildMatches(criteria);
                default:
                    return false;
            }
        } else if (criteria.getParameters().get(TextConstants.FIELD_NAME) != null) {
            return matchesField(criteria);
        } else {
            return false;
        }
    }

    /**
     * Stops at the first matching child; a group with no children yields false.
     */
    private boolean anyChildMatches(MailQueryBase criteria) {
        Iterator iterator = criteria.getChildren().iterator();
        while (iterator.hasNext()) {
            if (matchesRule((MailQueryBase) iterator.next())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stops at the first failing child; a group with no children yields true.
     */
    private boolean allChildrenMatch(MailQueryBase criteria) {
        Iterator iterator = criteria.getChildren().iterator();
        while (iterator.hasNext()) {
            if (!matchesRule((MailQueryBase) iterator.next())) {
                return false;
            }
        }


        return true;
    }

    /**
     * Case-insensitive matching is the default unless a MATCH_CASE parameter is present and parses
     * as true.
     */
    private boolean matchesField(MailQueryBase criteria) {

        if (criteria.getParameters() == null) {
            return false;
        }

        boolean matchCase = false;

        String field = SearchCriteriaEvaluator.getHeaderValue(criteria, TextConstants.FIELD_NAME);
        String value = SearchCriteriaEvaluator.getHeaderValue(criteria, TextConstants.FIELD_VALUE);
        String extra = SearchCriteriaEvaluator.getHeaderValue(criteria, TextConstants.EXTRA_VALUE);

        if (criteria.getParameters().get(TextConstants.MATCH_CASE) != null) {
            matchCase = BooleanFormatter.parse(criteria.getParameters().get(TextConstants.MATCH_CASE).getValue());
        }

        // A leaf missing its field name or its value cannot match.
        if (StringHelper.isNullOrEmpty(field) || StringHelper.isNullOrEmpty(value)) {
            return false;
        }

        // Index 2 searches subject, sender and To together; indices 3 to 7 each test a single
        // header's text; index 8 tests the date; any other field throws NotSupportedException.
        switch (emptyCriteria.indexOf(field)) {
            case 2:
                return SearchCriteriaEvaluator.matchesText(getSubject(), value, extra, matchCase)
                        || SearchCriteriaEvaluator.matchesText(getFrom().toString(), value, extra, matchCase)
                        || SearchCriteriaEvaluator.matchesText(getTo().toString(), value, extra, matchCase);
            case 3:
                return SearchCriteriaEvaluator.matchesText(getSubject(), value, extra, matchCase);
            case 4:
                return SearchCriteriaEvaluator.matchesText(getTo().toString(), value, extra, matchCase);
            case 5:
                return SearchCriteriaEvaluator.matchesText(getCC().toString(), value, extra, matchCase);
            case 6:
                return SearchCriteriaEvaluator.matchesText(getBcc().toString(), value, extra, matchCase);
            case 7:
                return SearchCriteriaEvaluator.matchesText(getFrom().toString(), value, extra, matchCase);
            case 8:
                return matchesDate(value, extra);
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                        new Object[]{field}));
        }
    }

    /**
     * A message whose date equals DateTime.MinValue never matches. The extra value is parsed as
     * the reference date with the default format provider, and the field value is passed through
     * unchanged to compareDates.
     */
    private boolean matchesDate(String text, String dateText) {
        if (DateTime.op_Equality(getDateTime(), DateTime.MinValue)) {
            return false;
        }

        DateTime criteriaDate = DateTime.parse(dateText, FormatProviders.getDefault()).Clone();

        // date texts longer than 12 characters are flagged as carrying a time part
        int hasTimePart = dateText.length() > 12 ? 1 : 0;

        // For example, a 10-character date text gives 0 and a 19-character one gives 1.
        return SearchCriteriaEvaluator.compareDates(getDateTime().Clone(), text, criteriaDate.Clone(), hasTimePart);
    }

    /**
     * Only the index at which a string sits here matters to this class: positions 0 and 1 are
     * group operators and positions 2 to 8 are field names.
     */
    private static final LookupTable emptyCriteria = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            "",
            "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{})
    );
}
