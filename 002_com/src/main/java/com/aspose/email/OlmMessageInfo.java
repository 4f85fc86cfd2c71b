/*
 * Builds a summary of one OLM message from a parsed node tree and its raw content bytes, and tests
 * that summary against query trees. The constructor picks one child node, maps its tag name
 * through propertyTags to one of five message kinds and reads only the fields that kind defines:
 * subject for all kinds, date for kinds 1 to 4, and sender, recipients, attachment names and
 * modified date only for kind 4. matchesFilter walks a MailQueryBase tree recursively, combining
 * group nodes through matchesAllChildren or matchesAnyChild and sending leaf nodes to
 * matchesCondition. That method compares text or dates through SearchCriteriaEvaluator.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BooleanFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.CultureInfo;
import com.aspose.email.internal.io.StringTextReader;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.util.Date;

/**
 * Provides information about an OLM file message.
 */
public class OlmMessageInfo {
    /**
     * The storage item the message belongs to, and the position of the message node among the
     * children of msgNode; the position is also appended to the entry id.
     */
    OlmStorageItem item;
    int index;
    /**
     * Built from the item's type code and start ticks plus the index, so two messages in the same
     * item differ only in the appended index.
     */
    private final OlmEntryId entryId;
    private String subject;
    /**
     * Both dates are final and filled in place with CloneTo; a message with no matching date child
     * keeps the value created by new DateTime().
     */
    private final DateTime date = new DateTime();
    private final DateTime modifiedDate = new DateTime();
    /**
     * Sender and recipients are read only for kind 4; for the other kinds they remain null.
     */
    private MapiElectronicAddress from;
    private List<MapiElectronicAddress> to;
    private String messageClass;
    /**
     * Keyed by attachment file name; addAttachmentNames stores null values, so only the names are
     * known here, not the storage items.
     */
    private final Dictionary<String, OlmStorageItem> attachments = new Dictionary<String, OlmStorageItem>();

    /**
     * Precondition: idx must be a valid child index of msgNode, and content must be the raw bytes
     * that the node's text, dates and addresses are read from.
     */
    OlmMessageInfo(OlmStorageItem pitem, int idx, HtmlNode msgNode, byte[] content) {
        item = pitem;
        index = idx;
        entryId =
                new OlmEntryId((short) item.getTypeCode(), item.getStartTicks())
                        .appendInt(idx);

        HtmlNode node = msgNode.getChildren().get_Item(idx);
        // The tag name of the chosen child selects the kind: table indexes 0 to 4 are the five
        // kinds, and any other index reaches the default branch and throws
        // NotImplementedException.
        switch (propertyTags.indexOf(node.getName())) {
            case 0: {
                // Each kind sets its own fixed message class before reading children, so the class
                // is set even when no child tag matches.
                messageClass = StringDecoder.decode(new byte[]{});
                for (HtmlNode child
                        : msgNode.getChildren().get_Item(idx).getChildren()) {
                    // Every kind has its own tag names in the table; kind 0 reads the subject from
                    // index 5, while kind 1 uses 6 for subject and 7 for date, and so on. Children
                    // with other tags are skipped silently.
                    switch (propertyTags.indexOf(child.getName())) {
                        case 5:
                            subject = child.getText(content);
                            break;
                    }
                }
                break;
            }
            case 1: {
                messageClass = StringDecoder.decode(new byte[]{});
                for (HtmlNode child
                        : msgNode.getChildren().get_Item(idx).getChildren()) {
                    switch (propertyTags.indexOf(child.getName())) {
                        case 6:
                            subject = child.getText(content);
                            break;
                        case 7:
                            // CloneTo copies into the final field instead of replacing it; a later
                            // date child of the same tag overwrites the earlier one.
                            child.getDateTime(content).CloneTo(date);
                            break;
                    }
                }
                break;
            }
            case 2: {
                messageClass = StringDecoder.decode(new byte[]{});
                for (HtmlNode child
                        : msgNode.getChildren().get_Item(idx).getChildren()) {
                    switch (propertyTags.indexOf(child.getName())) {
                        case 8:
                            subject = child.getText(content);
                            break;
                        case 9:
                            child.getDateTime(content).CloneTo(date);
                            break;
                    }
                }
                break;
            }
            case 3: {
                messageClass = StringDecoder.decode(new byte[]{});
                for (HtmlNode child
                        : msgNode.getChildren().get_Item(idx).getChildren()) {
                    switch (propertyTags.indexOf(child.getName())) {
                        case 10:
                            subject = child.getText(content);
                            break;
                        case 11:
                            child.getDateTime(content).CloneTo(date);
                            break;
                    }
                }
                break;
            }
            case 4: {
                messageClass = StringDecoder.decode(new byte[]{});
                for (HtmlNode child
                        : msgNode.getChildren().get_Item(idx).getChildren()) {
                    switch (propertyTags.indexOf(child.getName())) {
                        case 12:
                            subject = child.getText(content);
                            break;
                        case 13:
                            child.getDateTime(content).CloneTo(date);
                            break;
                        case 14:
                            List<MapiElectronicAddress> addrList =
                                    child.getAddresses(content);
                            // Only the first address becomes the sender; an empty list leaves from
                            // null.
                            from = addrList.size() > 0 ? addrList.get_Item(0)
                                    : null;
                            break;
                        case 15:
                            to = child.getAddresses(content);
                            break;
                        case 16:
                            // The child's text holds the attachment names as markup that
                            // addAttachmentNames parses.
                            addAttachmentNames(child.getText(content));
                            break;
                        case 17:
                            // The modified date is read only for kind 4; the other kinds keep the
                            // default value.
                            child.getDateTime(content).CloneTo(modifiedDate);
                            break;
                    }
                }
                break;
            }
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Gets the entry Id
     */
    public final String getEntryId() {
        // A new string is built from the entry id on every call.
        return entryId.toString();
    }

    /**
     * Gets the message subject
     */
    public final String getSubject() {
        return subject;
    }

    /**
     * Gets the date
     */
    public final Date getDate() {
        // Converts the internal DateTime to a java.util.Date on each call; getModifiedDate does
        // the same for the modified date.
        return JavaDateConverter.toJavaDate(getDateTime());
    }

    DateTime getDateTime() {
        return this.date;
    }

    public final Date getModifiedDate() {
        return JavaDateConverter.toJavaDate(getModifiedDateTime());
    }

    DateTime getModifiedDateTime() {
        return this.modifiedDate;
    }

    /**
     * Gets the sender
     */
    public final MapiElectronicAddress getFrom() {
        return from;
    }

    /**
     * Gets the receipients
     */
    public final java.util.List<MapiElectronicAddress> getTo() {
        // Wraps the internal recipient list, which is set only for kind 4 messages.
        return List.toJava(this.getToList());
    }

    List<MapiElectronicAddress> getToList() {
        return this.to;
    }

    /**
     * Determines the message class
     */
    public final String getMessageClass() {
        return messageClass;
    }

    /**
     * Gets a value indicating whether this <see cref="OlmMessageInfo"/> has attachments.
     *
     * @value <c>true</c> if has attachments; otherwise, <c>false</c>.
     */
    public final boolean hasAttachments() {
        // True once addAttachmentNames has recorded at least one name.
        return getAttachments().size() > 0;
    }

    /**
     * Gets the attachments
     */
    final Dictionary<String, OlmStorageItem> getAttachments() {
        return this.attachments;
    }

    /**
     * Null or empty input adds nothing. Otherwise the raw text is placed into a format template so
     * that it can be read as a markup document; every element carrying the named attribute
     * contributes that attribute's value as one key.
     */
    private void addAttachmentNames(String attachmentNames) {
        if (StringHelper.isNullOrEmpty(attachmentNames)) {
            return;
        }
        attachmentNames = StringHelper
                .format(StringDecoder.decode(new byte[]{}),
                        new Object[]{attachmentNames});
        PropertyReader reader = PropertyReader
                .create(new StringTextReader(attachmentNames));

        while (reader.read()) {
            // Skips nodes whose type is not 1 and nodes with no attributes, leaving only elements
            // that can hold the name attribute.
            if (reader.getNodeType() != 1 || reader.getAttributeCount() <= 0) {
                continue;
            }
            if (!reader.moveToAttribute(StringDecoder.decode(new byte[]{}))) {
                continue;
            }
            attachments.addItem(reader.getCurrentValue(), null);
        }
    }

    /**
     * Returns false for a null node or one without attributes. A node without a group operator is
     * a leaf only if it names a property; with an operator, table index 18 requires all children
     * to match, 19 requires any, and any other operator gives false. Recursion runs through
     * matchesAllChildren and matchesAnyChild back into this method.
     */
    final boolean matchesFilter(MailQueryBase node) {
        if (node == null || node.getAttributes() == null) {
            return false;
        }

        if (node.getAttributes().getNamedItem(TextConstants.groupOperatorAttribute) ==
            null) {
            if (node.getAttributes().getNamedItem(TextConstants.propertyNameAttribute) !=
                null) {
                return matchesCondition(node);
            }
            return false;
        }

        String switchVar = node.getAttributes().getNamedItem(TextConstants.groupOperatorAttribute)
                .getValue();
        // For example, a group node whose operator maps to index 18 and has children A and B
        // matches only if both A and B match.
        switch (propertyTags.indexOf(switchVar)) {
            case 18:
                return matchesAllChildren(node);
            case 19:
                return matchesAnyChild(node);
            default:
                return false;
        }
    }

    /**
     * matchCase defaults to false and is parsed only when the attribute exists. A missing property
     * name or condition gives false, while a missing value is passed on as read.
     */
    private boolean matchesCondition(MailQueryBase node) {
        if (node.getAttributes() == null) {
            return false;
        }

        boolean matchCase = false;
        String propertyName = SearchCriteriaEvaluator.getHeaderValue(node,
                TextConstants.propertyNameAttribute);
        String conditionType = SearchCriteriaEvaluator.getHeaderValue(node,
                TextConstants.conditionAttribute);
        String propertyValue = SearchCriteriaEvaluator.getHeaderValue(node,
                TextConstants.valueAttribute);

        if (node.getAttributes().getNamedItem(TextConstants.matchCaseAttribute) !=
            null) {
            matchCase = BooleanFormatter.parse(
                    node.getAttributes().getNamedItem(TextConstants.matchCaseAttribute)
                            .getValue());
        }

        if (StringHelper.isNullOrEmpty(propertyName) || StringHelper.isNullOrEmpty(conditionType)) {
            return false;
        }

        String switchVar = propertyName;
        // Index 20 compares the subject, 21 the recipients joined by formatAddresses, 22 the
        // sender's email address, 23 the message class and 24 the date; any other property name
        // throws NotSupportedException that names the property.
        switch (propertyTags.indexOf(switchVar)) {
            case 20:
                return SearchCriteriaEvaluator
                        .matchesText(getSubject(), conditionType, propertyValue,
                                matchCase);
            case 21:
                return SearchCriteriaEvaluator
                        .matchesText(formatAddresses(getToList()), conditionType,
                                propertyValue, matchCase);
            case 22: {
                return SearchCriteriaEvaluator
                        .matchesText(getFrom().getEmailAddress(), conditionType,
                                propertyValue, matchCase);
            }
            case 23: {
                return SearchCriteriaEvaluator
                        .matchesText(getMessageClass(), conditionType,
                                propertyValue, matchCase);
            }
            case 24:
                return matchesDate(conditionType, propertyValue);
            default:
                throw new NotSupportedException(StringHelper
                        .format(StringDecoder.decode(new byte[]{}),
                                new Object[]{propertyName}));
        }
    }

    /**
     * The first address is appended bare and each later one through a format template, so
     * separators appear only between entries; an empty list yields an empty string.
     */
    private String formatAddresses(List<MapiElectronicAddress> to) {
        TextBuilder builder = new TextBuilder();

        for (int i = 0; i < to.size(); i++) {
            MapiElectronicAddress address = to.get_Item(i);
            if (i != 0) {
                builder.appendFormat(StringDecoder.decode(new byte[]{}),
                        new Object[]{address.getEmailAddress()});
            } else {
                builder.append(address.getEmailAddress());
            }
        }

        return builder.toString();
    }

    private boolean matchesDate(String condition, String valueDate) {
        // A date equal to DateTime.MinValue is treated as having no date, and no date condition
        // can match it.
        if (DateTime.op_Equality(date, DateTime.MinValue)) {
            return false;
        }

        // The query value is parsed with the culture format provider obtained from CultureInfo;
        // the 12-character threshold on the next line sets the flag to 1 for longer strings, so a
        // 10-character value passes 0.
        DateTime value = DateTime.parse(valueDate, CultureInfo.getFormatProvider()).Clone();
        // longer values carry a time part as well
        int withTime = valueDate.length() > 12 ? 1 : 0;

        // Clones are passed so the comparison cannot change the stored date.
        return SearchCriteriaEvaluator
                .compareDates(date.Clone(), condition, value.Clone(), withTime);
    }

    /**
     * Stops at the first matching child; a node with no children gives false. Each child is cast
     * to MailQueryBase, so a child of any other type throws ClassCastException.
     */
    private boolean matchesAnyChild(MailQueryBase node) {
        for (Object child : node.getChildNodes()) {
            if (matchesFilter((MailQueryBase) child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first failing child; a node with no children gives true, the opposite of
     * matchesAnyChild.
     */
    private boolean matchesAllChildren(MailQueryBase node) {
        for (Object child : node.getChildNodes()) {
            if (!matchesFilter((MailQueryBase) child)) {
                return false;
            }
        }
        return true;
    }

    /**
     * One table shared by both parts of the class: indexes 0 to 17 serve the constructor and 18 to
     * 24 the query matching. The case labels are positions in this list, so inserting or
     * reordering entries changes which branch each name reaches.
     */
    private static final LookupTable
            propertyTags =
            new LookupTable(
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    "",
                    StringDecoder.decode(new byte[]{}),
                    "",
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
}
