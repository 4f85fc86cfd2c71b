package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

/** 
 Specifies extended search (ESEARCH) options.

*/
public class ESearchOptions extends QueryField
{
    /** 
     Removes any options previously set.
    */
    private static final ESearchOptions notDefined = new ESearchOptions(0);
    /** 
     Return the extended search option MIN.
    */
    private static final ESearchOptions min = new ESearchOptions(1);
    /** 
     Return the extended search option MAX.
    */
    private static final ESearchOptions max = new ESearchOptions(2);
    private static final ESearchOptions flag4 = new ESearchOptions(4);
    private static final ESearchOptions flag8 = new ESearchOptions(8);
    private final int flags;
    private MailQuery query;

    /** 
     Removes any options previously set.
    */
    public static ESearchOptions getNotDefined()
    {
        return notDefined;
    }

    /** 
     Return the extended search option MIN.
    */
    public static ESearchOptions getMin()
    {
        return min;
    }

    /** 
     Return the extended search option MAX.
    */
    public static ESearchOptions getMax()
    {
        return max;
    }

    /** 
     Logical Or Condition
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */
    public static ESearchOptions op_Addition(ESearchOptions val1, ESearchOptions val2)
    {
        if (val1 == null || val2 == null)
        {
            throw new AsposeException("Parameter can not be null");
        }
        if (val1.owner == null)
        {
            val1.owner = val2.owner;
        }
        if (val2.owner == null)
        {
            val2.owner = val1.owner;
        }
        int i = ((int)val1.flags) | ((int)val2.flags);
        return new ESearchOptions(i, val1.owner);
    }

    /** 
     Logical Not Condition
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */
    public static ESearchOptions op_Subtraction(ESearchOptions val1, ESearchOptions val2)
    {
        if (val1 == null || val2 == null)
        {
            throw new AsposeException("Parameter can not be null");
        }
        if (val1.owner == null)
        {
            val1.owner = val2.owner;
        }
        if (val2.owner == null)
        {
            val2.owner = val1.owner;
        }
        int i = ((int)val1.flags) ^ (((int)val1.flags) & ((int)val2.flags));
        return new ESearchOptions(i, val1.owner);
    }

    /** 
     Equity Operator
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */

    public static boolean op_Equality(ESearchOptions val1, ESearchOptions val2)
    {
        if (val1 == null && val2 == null)
        {
            return true;
        }
        if ((val1 != null && val2 == null) || val1 == null)
        {
            return false;
        }
        return val1.flags == val2.flags;
    }

    /** 
     Inequality Operator
     
     @param val1 first operand
     @param val2 second operand
     @return result object
    */
    public static boolean op_Inequality(ESearchOptions val1, ESearchOptions val2)
    {
        if (val1 == null && val2 == null)
        {
            return false;
        }
        if ((val1 != null && val2 == null) || val1 == null)
        {
            return true;
        }
        return val1.flags != val2.flags;
    }

    ESearchOptions()
    {
        this(0, null);
    }

    ESearchOptions(int value)
    {
        this(value, null);
    }

    ESearchOptions(int value, MailQueryBuilder owner)
    {
        super(StringDecoder.decode(new byte[]{}), owner);
        this.flags = value;
    } 

    /** 
     Determines whether the specified Object is equal to the current Object.
     
     @param obj The Object to compare with the current Object.
     @return true if the specified Object is equal to the current Object; otherwise, false.
    */
    @Override
    public boolean equals(Object obj)
    {
        if (!com.aspose.email.internal.kz.ObjectConverter.isInstanceOf(obj, ESearchOptions.class))
        {
            return false;
        }
        return op_Equality(this, (ESearchOptions)obj);
    }


    /** 
     return query condition
     
     @param owner query owner
     @return query
    */
    public final MailQuery createQuery(MailQueryBuilder owner)
    {
        this.owner = owner;
        return createQuery();
    }

    /** 
     return query condition
     
     @return query
    */
    public final MailQuery createQuery()
    {
        if (query != null && owner.getConditions().containsItem(query))
        {
            owner.getConditions().removeItem(query);
        }
        query = null;
        String s = toString();
        if (StringHelper.isNullOrEmpty(s))
        {
            return null;
        }
        query = new MailQuery(s, false);
        owner.getConditions().addItem(query);
        return new MailQuery(s, false);
    }

    @Override
    public String toString()
    {
        TextBuilder textBuilder = new TextBuilder();
        if ((flags & 1) > 0)
        {
            textBuilder.append(textBuilder.getLength() > 0 ? " " : "").append(StringDecoder.decode(new byte[]{}));
        }
        if ((flags & 2) > 0)
        {
            textBuilder.append(textBuilder.getLength() > 0 ? " " : "").append(StringDecoder.decode(new byte[]{}));
        }
        if ((flags & 4) > 0)
        {
            textBuilder.append(textBuilder.getLength() > 0 ? " " : "").append(StringDecoder.decode(new byte[]{}));
        }
        if ((flags & 8) > 0)
        {
            textBuilder.append(textBuilder.getLength() > 0 ? " " : "").append(StringDecoder.decode(new byte[]{}));
        }
        if (textBuilder.getLength() > 0)
        {
            textBuilder.insert(0, StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{FieldName, "="})).append("')");
        }
        return textBuilder.toString();
    } 

}
