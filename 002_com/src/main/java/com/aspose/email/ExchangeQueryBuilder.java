package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Enum;

/** <summary>
 * Represents the query builder for Exchange items.
 * </summary> */

public final class ExchangeQueryBuilder extends MailQueryBuilder {
    private final StringComparisonField contentClass = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** <summary>
     * Gets the message id.
     * </summary> */
    public final StringComparisonField getMessageId() {
        return messageId;
    }

    private final StringComparisonField messageId = new StringComparisonField(zbnx.a(new byte[]{}), this);

    /** <summary>
     * Gets the content class.
     * </summary> */
    public final StringComparisonField getContentClass() {
        return contentClass;
    }

    private final IntComparisonField itemSize = new IntComparisonField(zbnx.a(new byte[]{}), this);

    private final EnumComparisonField taskStatus = new EnumComparisonField(com.aspose.email.internal.conversion.Conversions.typeOf(ExchangeTaskStatus.class), zbnx.a(new byte[]{}), this);

    /** <summary>
     * Gets the task status.
     * </summary> */
    public final EnumComparisonField getTaskStatus() {
        return taskStatus;
    }

    public final IntComparisonField getItemSize() {
        return itemSize;
    }

    private final ExtendedPropertiesComparisonField extendedProperties = new ExtendedPropertiesComparisonField(this);

    /** <summary>
     * Gets the extended mapi properties.
     * </summary> */
    public final ExtendedPropertiesComparisonField getExtendedProperties() {
        return extendedProperties;
    }

    private final StringComparisonField additionalStringField = new StringComparisonField(zbnx.a(new byte[]{}), this);

    private final AppointmentQueryBuilder appointment = new AppointmentQueryBuilder(this);

    /** <summary>
     * Gets the appointment fields.
     * </summary> */
    public final AppointmentQueryBuilder getAppointment() {
        return appointment;
    }

    private final ContactQueryBuilder contact = new ContactQueryBuilder(this);

    /** <summary>
     * Gets the contact fields.
     * </summary> */
    public final ContactQueryBuilder getContact() {
        return contact;
    }

    /** <summary>
     * Initializes a new instance of the class.
     * </summary> */
    public ExchangeQueryBuilder() {
    }

    /** <summary>
     * Builds query to filter messages which message flags has to be set.
     * </summary> */
    public final MailQuery hasFlags(int flags) {
        return buildFlagQuery(flags, true);
    }

    /** <summary>
     * Builds query to filter messages which message flags has not to be set.
     * </summary> */
    public final MailQuery hasNoFlags(int flags) {
        return buildFlagQuery(flags, false);
    }

    private MailQuery buildFlagQuery(int messageFlags, boolean hasFlags) {
        String result = StringHelper.Empty;
        Iterable values = Enum.getValues(com.aspose.email.internal.conversion.Conversions.typeOf(ExchangeMessageFlag.class));
        int resultingFlags = 0;
        for (Long flagVal : (Iterable<Long>) values) {
            long flagValue = flagVal;
            if ((messageFlags & flagValue) != 0L) {
                String itemQuery = StringHelper.format(zbnx.a(new byte[]{}), new Object[]{Enum.getName(ExchangeMessageFlag.class, flagValue), com.aspose.email.internal.conversion.Conversions.box(hasFlags), "="});
                this.getConditions().addItem(new MailQuery(itemQuery, false));
                result = StringHelper.concat(result, StringHelper.isNullOrEmpty(result) ? itemQuery : StringHelper.format(zbnx.a(new byte[]{}), new Object[]{"&", itemQuery}));
                resultingFlags++;
            }
        }

        MailQuery resultingQuery = resultingFlags == 1 ? new MailQuery(result, false) : new MailQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{result}), false);
        return resultingQuery;
    }
}
