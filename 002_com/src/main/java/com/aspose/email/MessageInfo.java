/*
 * Holds a summary of one PST message and tests it against a query tree. Either package constructor
 * fills one MAPI property collection from node property values and builds an entry id from the
 * message node id and a record key; package code sets recipients and senderAddress separately. The
 * public getters read fixed property tags, usually preferring the Unicode text tag over the ANSI
 * one and returning empty text when neither exists. matchesFilter walks a MailQueryBase tree:
 * logical-operator nodes combine their children recursively, and field nodes go to
 * matchesCondition, which picks a check by the field's position in restrictionSpec.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.core.ArrayHelper;
import com.aspose.email.internal.core.Base642;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.BooleanFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.CultureSettings;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.NotSupportedException;

import java.util.Iterator;

/**
 * Stores information of an email message contained in a PST.
 */
public final class MessageInfo {
    /**
     * Filled only by the constructors. getProperties returns this same instance, so a caller that
     * changes it also changes what every getter and filter check reads.
     */
    private final MapiPropertyCollection properties = new MapiPropertyCollection();
    /**
     * Stays null after the default constructor, in which case getEntryIdString returns empty text
     * instead of hex.
     */
    private byte[] entryIdBytes;
    private PackedIndex parentNodeId;
    private PackedIndex msgNodeId;
    private String customValue;
    /**
     * Chooses how getSenderRepresentativeName reads the sender: 0 reads text tags, and any other
     * value parses a binary property.
     */
    private int format;

    /**
     * matchesRecipients treats a null or empty collection as no match.
     */
    MapiRecipientCollection recipients;

    /**
     * Representing the sender address
     */
    String senderAddress;

    /**
     * Default Constructor.
     */
    public MessageInfo() {
    }

    /**
     * Derives the node id from message.getCount() rather than taking it as an argument. Values
     * whose bytes are null are skipped, and a value that fails conversion is dropped so one bad
     * property does not stop the rest from loading.
     */
    MessageInfo(WriteableNode message, PackedIndex parentNodeId, byte[] recordKey, int format) {
        // Checked first because message.getCount() is dereferenced on the next statements.
        ArgumentGuard.requireNonNull(message, StringDecoder.decode(new byte[]{}));

        this.parentNodeId = parentNodeId;
        this.msgNodeId = new PackedIndex(message.getCount());
        // Must follow the msgNodeId assignment, since the entry id is built from it.
        this.entryIdBytes = ByteArrays.createEntryId(this.msgNodeId, recordKey);
        this.format = format;

        for (MapiPropertyValue propertyVal : message) {
            if (propertyVal.getBytes() == null) {
                continue;
            }

            try {
                MapiProperty property = propertyVal.toMapiProperty();
                decodeStringProperty(property);

                // Keyed by the raw value's tag; a later value with the same tag goes through the
                // same add call.
                this.properties.add(propertyVal.getTag(), property);
            } catch (RuntimeException e) {
                // Properties that fail to convert are skipped.
            }
        }
    }

    /**
     * Unlike the other constructor, it does not guard its arguments or catch conversion failures,
     * so an exception from toMapiProperty escapes. Null entries are skipped, and entries are keyed
     * by the converted property's tag.
     */
    MessageInfo(IGenericEnumerator<MapiPropertyValue> values, PackedIndex msgNodeId, PackedIndex parentNodeId, byte[] recordKey, int format) {
        this.parentNodeId = parentNodeId;
        this.msgNodeId = msgNodeId;
        this.entryIdBytes = ByteArrays.createEntryId(msgNodeId, recordKey);
        this.format = format;

        while (values.hasNext()) {
            MapiPropertyValue value = values.next();
            if (value == null) {
                continue;
            }

            MapiProperty prop = value.toMapiProperty();
            // Runs before add so the stored property already carries its decoded string value.
            decodeStringProperty(prop);

            this.properties.add(prop.getTag(), prop);
        }
    }

    /**
     * Only the two tags below are touched, and other properties pass through unchanged. The second
     * argument to decodeString is 0 for the Unicode tag and 1 for the ANSI tag.
     */
    private void decodeStringProperty(MapiProperty property) {
        if (property.getTag() == 0x0037001f) //String (Unicode)
        {
            String value = ByteArrays.decodeString(property.getData(), 0);
            property.setStringValue(value);
        } else if (property.getTag() == 0x0037001e) //String (ANSI)
        {
            String value = ByteArrays.decodeString(property.getData(), 1);
            property.setStringValue(value);
        }
    }

    /**
     * Gets the message's importance.
     */
    public final int getImportance() {
        // The same tag is read by matchesImportance. When it is absent this getter returns 1
        // rather than failing.
        if (properties.containsKey(1507331L)) {
            return properties.get_Item(1507331L).getInt32();
        }

        return 1;
    }

    /**
     * Gets the message class.
     * The message class property, PidTagMessageClass (0x001a), represents an application-specific label that
     * specifies the type of the object and therefore the properties that are defined for the object.
     */
    public final String getMessageClass() {
        // The Unicode tag is tested first, so when both tags are present the ANSI value is
        // ignored. The same order is used by getSubject, getDisplayCC and getDisplayTo.
        if (getProperties().containsKey(1703967L)) {
            return TextEncoding.getUnicode().getString(getProperties().get_Item(1703967L).getData());
        } else if (getProperties().containsKey(1703966L)) {
            return TextEncoding.getAnsi().getString(getProperties().get_Item(1703966L).getData());
        } else {
            return StringHelper.EMPTY;
        }
    }

    /**
     * Gets the sensitivity.
     */
    public final int getSensitivity() {
        if (properties.containsKey(3538947L)) {
            return properties.get_Item(3538947L).getInt32();
        }

        // Returns 0 when the property is absent.
        return 0;
    }

    /**
     * Gets the entry id (a unique identifier for this object) of the message.
     */
    public final byte[] getEntryId() {
        return entryIdBytes;
    }

    /**
     * Gets the entry id (a unique identifier for this object) of the message.
     */
    public final String getEntryIdString() {
        // Renders the entry id as hex text.
        return entryIdBytes == null ? StringHelper.EMPTY : BinaryEncoder.toHexString(entryIdBytes);
    }

    /**
     * Gets the subject of the message.
     */
    public final String getSubject() {
        if (getProperties().containsKey(3604511L)) {
            return TextEncoding.getUnicode().getString(getProperties().get_Item(3604511L).getData());
        } else if (getProperties().containsKey(3604510L)) {
            return TextEncoding.getAnsi().getString(getProperties().get_Item(3604510L).getData());
        } else {
            return StringHelper.EMPTY;
        }
    }

    /**
     * Gets the name of the sender.
     */
    public final String getSenderRepresentativeName() {
        // Format 0 follows the usual Unicode-then-ANSI text lookup and gives empty text when
        // neither tag is present.
        if (format == 0) {
            if (getProperties().containsKey(4325407L)) {
                return TextEncoding.getUnicode().getString(getProperties().get_Item(4325407L).getData());
            } else if (getProperties().containsKey(4325406L)) {
                return TextEncoding.getAnsi().getString(getProperties().get_Item(4325406L).getData());
            } else {
                return StringHelper.EMPTY;
            }

        } else {
            // On this branch a missing property returns null rather than empty text, and the
            // result still flows into matchesCondition.
            if (!getProperties().containsKey(4260098L)) {
                return null;
            }

            byte[] rawData = getProperties().get_Item(4260098L).getData();
            // Data of 24 bytes or fewer leaves no room for a name after the header. For example,
            // 30 bytes leaves a 6-byte payload, which decodes to 3 UTF-16 characters.
            if (rawData == null || rawData.length == 0 || (rawData.length) <= 0x18) {
                return null;
            }

            // The name follows a 24-byte header and ends at the first null character
            byte[] newData = new byte[rawData.length - 0x18];
            ArrayHelper.copy(Array.boxing(rawData), 0x18, Array.boxing(newData), 0, newData.length);

            // Splitting on the null character and keeping the first piece drops the terminator and
            // anything after it. For example, "Ann" followed by a null and padding gives "Ann".
            return StringHelper.split(TextEncoding.getUnicode().getString(newData), '\0')[0];
        }
    }

    /**
     * Gets the message CC list.
     */
    public final String getDisplayCC() {
        if (getProperties().containsKey(235077663L)) {
            return TextEncoding.getUnicode().getString(getProperties().get_Item(235077663L).getData());
        } else if (getProperties().containsKey(235077662L)) {
            return TextEncoding.getAnsi().getString(getProperties().get_Item(235077662L).getData());
        } else {
            return StringHelper.EMPTY;
        }
    }

    /**
     * Gets the message To list.
     */
    public final String getDisplayTo() {
        if (getProperties().containsKey(235143199L)) {
            return TextEncoding.getUnicode().getString(getProperties().get_Item(235143199L).getData());
        } else if (getProperties().containsKey(235143198L)) {
            return TextEncoding.getAnsi().getString(getProperties().get_Item(235143198L).getData());
        } else {
            return StringHelper.EMPTY;
        }
    }

    /**
     * Gets a collection of MAPI properties.
     */
    public final MapiPropertyCollection getProperties() {
        return this.properties;
    }

    /**
     * Gets the id of the parent node of the message.
     */
    final PackedIndex getParentNodeId() {
        return parentNodeId;
    }

    /**
     * Gets the id of the node of the message.
     */
    final PackedIndex getMsgNodeId() {
        return msgNodeId;
    }


    /**
     * Null is reported as empty text so text matching gets a string.
     */
    final String getCustomValue() {
        return (this.customValue != null) ? this.customValue : "";
    }

    final void setCustomValue(String value) {
        this.customValue = value;
    }

    /**
     * A null filter or a filter without attributes fails. Operator index 0 requires all children
     * to match and index 1 requires any; other operator values, and nodes with neither attribute,
     * also give false.
     */
    final boolean matchesFilter(MailQueryBase filter) {
        if ((filter != null) && (filter.getAttributes() != null)) {
            if (filter.getAttributes().getNamedItem(TextConstants.LOGICAL_OPERATOR) != null) {
                //evaluate child nodes of this node in filter xml tree
                String operator = filter.getAttributes().getNamedItem(TextConstants.LOGICAL_OPERATOR).getValue();

                // The operator's position in restrictionSpec selects the combination, so the
                // table's order is part of this contract.
                switch (restrictionSpec.indexOf(operator)) {
                    case 0:
                        return matchesAllChildren(filter);
                    case 1:
                        return matchesAnyChild(filter);
                    default:
                        break;
                }
            } else if (filter.getAttributes().getNamedItem(TextConstants.FIELD) != null) {
                // evaluate condition expressions
                return matchesCondition(filter);
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * Stops at the first matching child, and a node with no children gives false.
     */
    private boolean matchesAnyChild(MailQueryBase filter) {
        Iterator iterator = filter.getChildren().iterator();
        while (iterator.hasNext()) {
            if (matchesFilter((MailQueryBase) iterator.next())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stops at the first failing child, and a node with no children gives true.
     */
    private boolean matchesAllChildren(MailQueryBase filter) {
        Iterator iterator = filter.getChildren().iterator();
        while (iterator.hasNext()) {
            if (!matchesFilter((MailQueryBase) iterator.next())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads the field, operator and value from the node's attributes, then dispatches on the
     * field's index in restrictionSpec.
     */
    private boolean matchesCondition(MailQueryBase filter) {
        if (filter.getAttributes() == null) {
            return false;
        }

        String field = SearchCriteriaEvaluator.getHeaderValue(filter, TextConstants.FIELD); //field
        String op = SearchCriteriaEvaluator.getHeaderValue(filter, TextConstants.OPERATOR);
        String value = SearchCriteriaEvaluator.getHeaderValue(filter, TextConstants.VALUE);
        // ignoreCase defaults to false and changes only when the attribute is present and parses.
        boolean ignoreCase = false;
        if (filter.getAttributes().getNamedItem(TextConstants.IGNORE_CASE) != null) //ignoreCase
        {
            ignoreCase = BooleanFormatter.parse(filter.getAttributes().getNamedItem(TextConstants.IGNORE_CASE).getValue());
        }

        // Without a field or operator the condition fails before dispatch. The value may still be
        // null when passed on.
        if (StringHelper.isNullOrEmpty(field) || StringHelper.isNullOrEmpty(op)) {
            return false;
        }

        // Indices 2 to 24 are handled. Any other index goes to the default branch, including
        // fields at the logical-operator positions 0 and 1 and fields not in the table.
        switch (restrictionSpec.indexOf(field)) {
            case 2:
                // Checks subject, custom value, sender name, To list and CC list in that order,
                // and the first match ends the search.
                return SearchCriteriaEvaluator.matchesText(getSubject(), op, value, ignoreCase)
                        || SearchCriteriaEvaluator.matchesText(getCustomValue(), op, value, ignoreCase)
                        || SearchCriteriaEvaluator.matchesText(getSenderRepresentativeName(), op, value, ignoreCase)
                        || SearchCriteriaEvaluator.matchesText(getDisplayTo(), op, value, ignoreCase)
                        || SearchCriteriaEvaluator.matchesText(getDisplayCC(), op, value, ignoreCase);
            case 3:
                return SearchCriteriaEvaluator.matchesText(getSubject(), op, value, ignoreCase);
            case 4:
                return SearchCriteriaEvaluator.matchesText(getCustomValue(), op, value, ignoreCase);
            case 5:
                // Cases 5 to 7 pass the field name on, so matchesRecipients decides which
                // recipient types count.
                return matchesRecipients(field, op, value);
            case 6:
                return matchesRecipients(field, op, value);
            case 7:
                return matchesRecipients(field, op, value);
            case 8:
                // Matches when either the sender name or senderAddress satisfies the condition.
                return SearchCriteriaEvaluator.matchesText(getSenderRepresentativeName(), op, value, ignoreCase)
                        || SearchCriteriaEvaluator.matchesText(senderAddress, op, value, ignoreCase);
            case 9:
                return SearchCriteriaEvaluator.matchesText(getMessageClass(), op, value, ignoreCase);
            case 10:
                return matchesTextProperty(op, value, ignoreCase);
            case 11:
                return matchesSize(op, value);
            case 12:
                return matchesImportance(op, value);
            case 13:
                return matchesDate(op, value);
            case 14: {
                // A null timestamp fails the condition. The comparison here is case-sensitive
                // regardless of the filter's setting.
                String time = TimestampValue.fromProperties(getProperties());
                return (time != null) && SearchCriteriaEvaluator.matchesText(time, op, value, false);
            }
            case 15:
                // Cases 15 to 24 each test one single-bit mask, from 0x1 up to 0x400, against the
                // flags property.
                return matchesFlagProperty(0x00000001, op, value);
            case 16:
                return matchesFlagProperty(0x00000010, op, value);
            case 17:
                return matchesFlagProperty(0x00000008, op, value);
            case 18:
                return matchesFlagProperty(0x00000002, op, value);
            case 19:
                return matchesFlagProperty(0x00000020, op, value);
            case 20:
                return matchesFlagProperty(0x00000040, op, value);
            case 21:
                return matchesFlagProperty(0x00000080, op, value);
            case 22:
                return matchesFlagProperty(0x00000100, op, value);
            case 23:
                return matchesFlagProperty(0x00000200, op, value);
            case 24:
                return matchesFlagProperty(0x00000400, op, value);
            default:
                throw new NotSupportedException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{field}));
        }
    }

    /**
     * Builds one string of "displayName emailAddress " pairs from every recipient whose type (1, 2
     * or 3) fits the field check, so two matching recipients give "A a@x B b@y ". Matching then
     * always ignores case, whatever the filter's ignoreCase says.
     */
    private boolean matchesRecipients(String field, String op, String value) {
        if ((recipients == null) || (recipients.size() == 0)) {
            return false;
        }

        String recipientsStr = StringHelper.EMPTY;
        for (MapiRecipient rec : recipients) {
            if (("").equals(field) && (rec.getRecipientType() == 1)) {
                recipientsStr = StringHelper.concat(recipientsStr, rec.getDisplayName() + " " + rec.getEmailAddress() + " ");
            }
            if (("").equals(field) && (rec.getRecipientType() == 2)) {
                recipientsStr = StringHelper.concat(recipientsStr, rec.getDisplayName() + " " + rec.getEmailAddress() + " ");
            }
            if ((StringDecoder.decode(new byte[]{})).equals(field) && (rec.getRecipientType() == 3)) {
                recipientsStr = StringHelper.concat(recipientsStr, rec.getDisplayName() + " " + rec.getEmailAddress() + " ");
            }
        }

        return SearchCriteriaEvaluator.matchesText(recipientsStr, op, value, true);
    }

    private boolean matchesDate(String op, String value) {
        // A message without this date property never matches a date condition.
        if (!properties.containsKey(3735616L)) {
            return false;
        }

        DateTime modifyDate = properties.get_Item(3735616L).getDateTimeValue().Clone();
        // The value is parsed with the invariant culture, so the result does not depend on the
        // current locale.
        DateTime searchDate = DateTime.parse(value, CultureSettings.getInvariantCulture()).Clone();
        // A value longer than 12 characters counts as including a time. A 10-character value gives
        // 0, and a 19-character value gives 1.
        int isTimeIncluded = value.length() > 12 ? 1 : 0;
        return SearchCriteriaEvaluator.compareDates(modifyDate.Clone(), op, searchDate.Clone(), isTimeIncluded);
    }

    private boolean matchesSize(String op, String value) {
        if (!properties.containsKey(235405315L)) {
            return false;
        }

        // Reads the size property as a long for comparison with the parsed value.
        long objectLength = properties.get_Item(235405315L).getLong();

        long[] outVariable = new long[]{0};
        // outVariable starts at 0, and the parsed number is read from its only slot afterwards.
        Base642.tryParse(value, outVariable);
        long bytesLength = outVariable[0];
        // A stored size or parsed size of 0 or less fails the condition.
        if ((objectLength <= 0) || (bytesLength <= 0)) {
            return false;
        }

        return SearchCriteriaEvaluator.compareLongs(objectLength, op, bytesLength);
    }

    private boolean matchesImportance(String op, String value) {
        if (!properties.containsKey(1507331L)) {
            return false;
        }

        int importance = properties.get_Item(1507331L).getInt32();
        long[] outVariable = new long[]{0};
        Base642.tryParse(value, outVariable);
        long intValue = outVariable[0];
        // Both the stored importance and the requested value must lie in 0 to 2; for example, a
        // requested 3 fails before any comparison.
        if (importance < 0 || importance > 2 || intValue < 0 || intValue > 2) {
            return false;
        }

        return SearchCriteriaEvaluator.compareLongs(importance, op, intValue);
    }

    private boolean matchesTextProperty(String op, String value, boolean ignoreCase) {
        String actualValue;
        // Reads the Unicode tag first, then the ANSI tag, and fails when neither exists.
        if (properties.containsKey(271908895L)) {
            actualValue = properties.get_Item(271908895L).getString();
        } else if (properties.containsKey(271908894L)) {
            actualValue = properties.get_Item(271908894L).getString();
        } else {
            return false;
        }

        // Both the stored text and the requested value go through the same trim calls before
        // comparison.
        return SearchCriteriaEvaluator.matchesText(StringHelper.trimEnd(StringHelper.trimStart(actualValue, new char[]{}), new char[]{}), op, StringHelper.trimEnd(StringHelper.trimStart(value, new char[]{}), new char[]{}), ignoreCase);
    }

    /**
     * The flags property must exist and be non-negative; otherwise, and for a negative value, the
     * condition fails before any bit test.
     */
    private boolean matchesFlagProperty(long flag, String op, String value) {
        if (properties.containsKey(235339779L)) {
            long propertyFlags = properties.get_Item(235339779L).getLong();
            if (propertyFlags >= 0) {
                return ByteArrays.matchesFlags(propertyFlags, op, flag, value);
            }
        }

        return false;
    }

    /**
     * Entry positions are the indices used by both switches: 0 and 1 for the logical operators,
     * and 2 to 24 for the field names. Reordering entries changes which check a query runs.
     */
    private static final LookupTable restrictionSpec = new LookupTable(StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "", "",
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
