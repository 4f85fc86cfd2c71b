package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.ItemGroupKey;

/** 
 Represents a comparison field whose values are members of an enumeration.
 
*/
public final class EnumComparisonField extends ComparisonField
{
    private final ItemGroupKey enumType;

    EnumComparisonField(ItemGroupKey enumType, String fieldName, MailQueryBuilder owner) {
        super(fieldName, owner);
        this.enumType = enumType;
    }

    /** 
     Creates a condition which checks value specified property to an expected value for equality.
     
     @param value The expected value.
     @return The query, which checks value set to an expected value for equality.
    */
    public final MailQuery equals(int value) {
        return createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), value), "=");
    }

    /** 
     Creates a condition which checks value specified property to an expected value for inequality.
     
     @param value The expected value.
     @return The query, which checks value set to an expected value for inequality.
    */
    public final MailQuery notEquals(int value) {
        return createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), value), "!=");
    }

    /** 
     Creates a condition which checks value specified property to values for equality.
     
     @param values The expected values.
     @return The query, which checks value set to an expected value for equality.
    */
    public final MailQuery in(Iterable<Integer> values) {
        if (values == null)
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        MailQuery query = null;
        for (int i : values) {
            if (query == null) {
                query = createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), i), "=");
            } else {
                MailQuery arg0 = query;
                MailQuery arg1 = createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), i), "=");
                owner.getConditions().removeItem(arg0);
                owner.getConditions().removeItem(arg1);
                query = new MailQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{arg0, arg1, "|"}), false);
                owner.getConditions().addItem(query);
            }
        }
        if (query == null)
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        return query;
    }

    /** 
     Creates a condition which checks value specified property to values for inequality.
     
     @param values The expected values.
     @return The query, which checks value set to an expected value for inequality.
    */
    public final MailQuery notIn(Iterable<Integer> values) {
        if (values == null)
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        MailQuery query = null;
        for (int i : values) {
            if (query == null) {
                query = createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), i), "!=");
            } else {
                MailQuery arg0 = query;
                MailQuery arg1 = createKey(FieldName, com.aspose.email.system.Enum.getName(this.enumType.getJavaClass(), i), "!=");
                owner.getConditions().removeItem(arg0);
                owner.getConditions().removeItem(arg1);
                query = new MailQuery(StringHelper.format(zbnx.a(new byte[]{}), new Object[]{arg0, arg1, "&"}), false);
                owner.getConditions().addItem(query);
            }
        }
        if (query == null)
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        return query;
    }
}
