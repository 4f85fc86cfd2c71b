/*
 * Builds a search condition on a modification-sequence value and keeps the owner's condition list
 * in step with it. greaterOrEqualTo stores the value and calls createQuery, which swaps the
 * registered query for one rebuilt from toString.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;

public class ModificationSequenceField extends QueryField {

    private MailQuery query;
    private long modificationSequence;

    ModificationSequenceField(MailQueryBuilder owner) {
        super(zbnx.a(new byte[]{}), owner);
    }

    public final long getModificationSequence() {
        return this.modificationSequence;
    }

    public final void greaterOrEqualTo(long value) {
        this.modificationSequence = value;
        createQuery();
    }

    /**
     * Removes the earlier query first, so repeated calls leave at most one condition from this
     * field. Empty text leaves none and returns null. The returned query is a separate object from
     * the stored one.
     */
    public final MailQuery createQuery() {
        if (query != null && owner.getConditions().containsItem(query))
            owner.getConditions().removeItem(query);

        query = null;

        String commandText = toString();
        if (StringHelper.isNullOrEmpty(commandText))
            return null;
        query = new MailQuery(commandText, false);
        owner.getConditions().addItem(query);

        return new MailQuery(commandText, false);
    }

    @Override
    public String toString() {
        // A value of zero or less yields an empty string, which makes createQuery drop the
        // condition; for example, greaterOrEqualTo(0) clears it.
        return this.modificationSequence <= 0
                ? ""
                : StringHelper.format(zbnx.a(new byte[]{}),
                new Object[]{FieldName, ObjectConverter.convert(this.modificationSequence)});
    }
}
