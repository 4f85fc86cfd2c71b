/*
 * Holds one custom field value: an owner uid, two DateValue keys, a unit, a type code, an enabled
 * flag and the value as text. Setting the type code looks up a validator that then guards
 * setValue. Non-empty text that the validator rejects throws, but when a type change makes the
 * current text invalid, the text is cleared to null instead. Keys are written into the object's
 * own DateValue fields through copyTo and read back through copy(). The nested matchers select
 * values either by type code alone or by type code plus both keys.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.calendar.Culture;

public class CustomFieldValue
{
    public CustomFieldValue()
    {
        // -1 marks a value with no type code yet; the validator stays unset, so setValue accepts
        // any text until setTypeCode is called.
        typeCode = -1;
    }

    CustomFieldValue(int uid, DateValue secondaryKey, DateValue primaryKey, Duration duration, int flags, int typeCode)
    {
        // Durations are stored as the text that CommonUtil.formatTime produces from
        // duration.toValue().
        this(uid, secondaryKey.copy(), primaryKey.copy(), CommonUtil.formatTime(duration.toValue()), flags, typeCode);
    }

    CustomFieldValue(int uid, DateValue secondaryKey, DateValue primaryKey, double val, int flags, int typeCode)
    {
        // Numbers pass through MathHelper.roundDigits with 2, are then formatted with the default
        // culture, and are stored as text.
        this(uid, secondaryKey, primaryKey, DoubleUtil.formatDouble(MathHelper.roundDigits(val, 2), Culture.getDefault()), flags, typeCode);
    }

    CustomFieldValue(int uid, DateValue secondaryKey, DateValue primaryKey, String text, int flags, int typeCode)
    {
        this.setUid(uid);
        this.setSecondaryRefs(secondaryKey.copy());
        this.setPrimaryRefs(primaryKey.copy());
        this.setUnit(flags);
        // The type code is set before the text so that the validator it selects checks the text
        // here; rejected text throws instead of being cleared later by setTypeCode.
        this.setTypeCode(typeCode);
        this.setValue(text);
    }

    static CustomFieldValue createFromDouble(int uid, DateValue key1, DateValue key2, double val, int flags, int typeCode)
    {
        return new CustomFieldValue(uid, key1.copy(), key2.copy(), val, flags, typeCode);
    }

    static CustomFieldValue createFromHolder(int uid, DateValue refs, DateValue sorts, Duration value, int displaySettings, int gridFlags)
    {
        return new CustomFieldValue(uid, refs.copy(), sorts.copy(), value.toValue(), displaySettings, gridFlags);
    }

    public int getTypeCode()
    {
        return this.typeCode;
    }

    public void setTypeCode(int value)
    {
        // The validator is replaced before the current text is checked, so the check uses the new
        // code's rules; when the lookup gives null, no check is made.
        this.validator = CustomFieldValue.typeLookup.lookup(value);
        this.typeCode = value;
        if (!StringHelper.isNullOrEmpty(this.getValue()))
        {
            if (this.validator != null)
            {
                if (!this.validator.accept(this.getValue()))
                {
                    // Text that fails the new validator is dropped rather than thrown on;
                    // setValue(null) succeeds because null skips validation.
                    this.setValue(null);
                }
            }
        }
    }

    private int typeCode;

    public int getUid()
    {
        return this.uid;
    }

    public void setUid(int value)
    {
        this.uid = value;
    }

    private int uid;

    public int getUnit()
    {
        return this.unit;
    }

    public void setUnit(int value)
    {
        this.unit = value;
    }

    private int unit;

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        // Null or empty text is stored without validation, whatever the type code.
        if (!StringHelper.isNullOrEmpty(value))
        {
            if (this.validator != null)
            {
                if (!this.validator.accept(value))
                {
                    // The exception leaves the previous value in place because the assignment
                    // below is skipped.
                    throw new ProjectStateException(ByteUtil.decode(new byte[] { }));
                }
            }
        }

        this.value = value;

    }

    private String value;

    DateValue getPrimaryRefs()
    {
        return this.primaryRefs.copy();
    }

    void setPrimaryRefs(DateValue value)
    {
        value.copyTo(this.primaryRefs);

    }

    private DateValue primaryRefs = new DateValue();

    DateValue getSecondaryRefs()
    {
        return this.secondaryRefs.copy();
    }

    void setSecondaryRefs(DateValue value)
    {
        value.copyTo(this.secondaryRefs);
    }

    private DateValue secondaryRefs = new DateValue();

    // Parses the stored text value into a duration.
    Duration getDurationValue()
    {
        Duration duration = new Duration();
        // The one-element array lets parseDuration hand back its result; if it does not replace
        // the element, the fresh Duration created above is returned.
        Duration[] result = { duration };
        GraphicsCanvas.parseDuration(this.getValue(), result);
        return result[0];
    }

    boolean isEnabled()
    {
        return this.enabled;
    }

    void setEnabled(boolean value)
    {
        this.enabled = value;
    }

    private boolean enabled;

    private static final TypeCodeTable typeLookup = new TypeCodeTable();
    private NameFilter validator;

    /**
     * The constructor's first key is compared for equality with the value's secondary key, and its
     * second key is compared with the value's primary key through DateValue.isMatch. The type code
     * must also be equal.
     */
    static class CompositeMatcher implements Filter
    {
        public CompositeMatcher(int code, DateValue key, DateValue filter)
        {
            this.typeCode = code;
            key.copyTo(this.primaryFilter);
            filter.copyTo(this.secondaryFilter);
        }

        public boolean matchesFields(CustomFieldValue value)
        {
            return (value.getTypeCode() == this.typeCode
                && DateValue.isEqual(value.getSecondaryRefs(), this.primaryFilter)
                && DateValue.isMatch(value.getPrimaryRefs(), this.secondaryFilter));
        }

        private final int typeCode;
        private final DateValue secondaryFilter = new DateValue();
        private final DateValue primaryFilter = new DateValue();

        @Override
        public boolean test(Object value)
        {
            // The cast means that testing anything other than a CustomFieldValue throws
            // ClassCastException.
            return this.matchesFields((CustomFieldValue)value);
        }
    }

    /**
     * Selects values whose type code equals the given code; the keys are ignored.
     */
    static class CodeMatcher implements Filter
    {
        public CodeMatcher(int code)
        {
            this.typeCode = code;
        }

        public boolean matchesCode(CustomFieldValue value)
        {
            return value.getTypeCode() == this.typeCode;
        }

        private final int typeCode;

        @Override
        public boolean test(Object value)
        {
            return this.matchesCode((CustomFieldValue)value);
        }
    }
}
