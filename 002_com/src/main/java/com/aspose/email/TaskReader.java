/*
 * Builds a Task from the properties that the VCardPropertyParser base reads from the given bytes.
 * buildTask fetches each field by name, through base-class lookups or through private helpers that
 * search the properties list by name and turn the text into a method code, priority, float or
 * status. Missing or unknown values fall back to defaults (0, Normal priority, 0 percent), except
 * status: it is set only when present, and unknown status text throws.
 */
package com.aspose.email;

import com.aspose.email.internal.b.FloatParser;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.exceptions.NotSupportedException;

class TaskReader extends VCardPropertyParser
{
    public TaskReader(byte[] data)
    {
        super(data);
    }

    public final Task buildTask()
    {
        Task task = new Task();

        task.setStartDateTime(getDateProperty(StringDecoder.decode(new byte[] {})).Clone());

        task.setDueDateTime(getDateProperty(StringDecoder.decode(new byte[] {})).Clone());

        task.setBody(getPropertyValue(StringDecoder.decode(new byte[] {})));
        task.setHtmlBody(getPropertyValue(StringDecoder.decode(new byte[] {})));
        task.setSubject(getPropertyValue(""));
        task.setUniqueId(getPropertyValue(""));
        // The property text goes through parseDateMillis and the result is cast to int for the
        // sequence number.
        task.setSequenceId((int) parseDateMillis(getPropertyValue(StringDecoder.decode(new byte[] {}))));
        task.setMethod(getMethod());
        task.setLocation(getPropertyValue(""));
        task.setPriority(getPriority().getValue());
        task.setPercentComplete(getPercentComplete());

        // Status keeps the Task default when the property is missing or empty.
        String statText = getPropertyValue(StringDecoder.decode(new byte[] {}));
        if (!(StringHelper.isNullOrEmpty(statText)))
        {
            task.setStatus(parseStatus(statText));
        }

        return task;
    }

    /**
     * The text's position in statusLookup is the status code, 0 to 4 for the five entries; any
     * other result, such as text not in the table, throws NotSupportedException.
     */
    private static int parseStatus(String statText)
    {
        switch (statusLookup.indexOf(statText))
        {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
        }

        throw new NotSupportedException(StringHelper.concat(new String[] {}));
    }

    /**
     * Parses the named property as a float; a missing property, a null value or text that will not
     * parse gives 0.
     */
    private float getPercentComplete()
    {
        final String COMPLETE = StringDecoder.decode(new byte[] {});
        // The anonymous Predicate's invoke casts each list element to VCardProperty2 before
        // testing its name.
        VCardProperty2 prop = properties.find(new Predicate()
        {
            public boolean matches(VCardProperty2 p)
            {
                return COMPLETE.equals(p.getName());
            }

            @Override
            public boolean invoke(Object o)
            {
                return matches((VCardProperty2) o);
            }
        });

        if (prop != null && prop.getValue() != null)
        {
            float[] value = { 0.0F };
            boolean parsed = FloatParser.tryParse(prop.getValue(), value);
            if (parsed)
            {
                return value[0];
            }
        }

        return 0;
    }

    /**
     * Maps the values "1", "5" and "9" to High, Normal and Low; any other value or a missing
     * property gives Normal.
     */
    private MailPriority getPriority()
    {
        final String PRIORITY = StringDecoder.decode(new byte[] {});
        VCardProperty2 prop = properties.find(new Predicate()
        {
            public boolean matches(VCardProperty2 p)
            {
                return PRIORITY.equals(p.getName());
            }

            @Override
            public boolean invoke(Object o)
            {
                return matches((VCardProperty2) o);
            }
        });

        if (prop != null)
        {
            switch (prop.getValue())
            {
                case "1":
                    return MailPriority.High;
                case "5":
                    return MailPriority.Normal;
                case "9":
                    return MailPriority.Low;
            }
        }

        return MailPriority.Normal;
    }

    /**
     * Compares the value with eight names in turn and returns 1 to 8 for the first one it equals;
     * no property or no match gives 0.
     */
    private int getMethod()
    {
        final String METHOD = StringDecoder.decode(new byte[] {});
        VCardProperty2 prop = properties.find(new Predicate()
        {
            public boolean matches(VCardProperty2 p)
            {
                return METHOD.equals(p.getName());
            }

            @Override
            public boolean invoke(Object o)
            {
                return matches((VCardProperty2) o);
            }
        });

        if (prop != null)
        {
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 1;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 2;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 3;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 4;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 5;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 6;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 7;
            }
            if (prop.getValue().equals(StringDecoder.decode(new byte[] {})))
            {
                return 8;
            }
        }

        return 0;
    }

    /**
     * Five status texts whose positions 0 to 4 are the codes parseStatus returns.
     */
    private static final LookupTable statusLookup = new LookupTable(
        StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
        StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {})
    );
}
