/*
 * Carries one reflected field through the JSON serializer: create turns a name/value entry plus
 * its annotations into a record with a name, value, optional format and serializable flag.
 * formatValue renders that value as trimmed text for output. In the other direction, the static
 * setFieldValue parses text back into the matching declared field according to its Java type. The
 * copy, clone and equality members round out its ValueType contract.
 */
package com.belvovio.signature.domain.serialization;

import com.belvovio.signature.domain.extensions.serialization.FormatAttribute;
import com.belvovio.signature.domain.extensions.serialization.SkipSerializationAttribute;
import com.belvovio.signature.internal.core.port.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.core.port.ms.runtime.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.BooleanParser;
import com.belvovio.signature.internal.c.a.ms.convert.ByteUtils;
import com.belvovio.signature.internal.c.a.ms.convert.DateTime;
import com.belvovio.signature.internal.c.a.ms.convert.Decimal;
import com.belvovio.signature.internal.c.a.ms.convert.DoubleUtil;
import com.belvovio.signature.internal.c.a.ms.convert.Int64Helper;
import com.belvovio.signature.internal.c.a.ms.convert.IntFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.ShortFormatter;
import com.belvovio.signature.internal.c.a.ms.convert.SingleUtils;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.UInt64Helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The field to be serialized.
 */
class SerializedField extends ValueType {

    /**
     * False after the no-argument constructor; create sets it to true and clears it again only
     * when a SkipSerializationAttribute is found.
     */
    private boolean serializable;

    public SerializedField() {
    }

    /**
     * Manage serialization?
     */
    boolean isSerializable() {
        return serializable;
    }

    void setSerializable(boolean serializable) {
        this.serializable = serializable;
    }

    /**
     * Starts as the entry key and is replaced by a non-empty FormatAttribute propertyName, so the
     * JSON key can differ from the entry key that setFieldValue later uses for reflection.
     */
    private String name;

    /**
     * Field name.
     */
    String getName() {
        return name;
    }

    void setName(String name) {
        this.name = name;
    }

    /**
     * Stays null unless a FormatAttribute supplies a non-empty propertyFormat; a null or empty
     * format makes formatValue fall back to toString.
     */
    private String format;

    /**
     * Field value format.
     */
    String getFormat() {
        return format;
    }

    void setFormat(String format) {
        this.format = format;
    }

    private Object value;

    /**
     * Field value.
     */
    Object getValue() {
        return value;
    }

    void setValue(Object value) {
        this.value = value;
    }

    /**
     * Format.
     *
     * @return value.
     */
    String formatValue() {
        String result = Strings.Empty;
        // A null value produces the empty string, which the JSON serializer treats as a reason to
        // omit the property.
        if (getValue() != null) {
            if (!Strings.isNullOrEmpty(getFormat())) {
                // Dates use the format as a SimpleDateFormat pattern, e.g. format yyyy-MM-dd
                // renders a Date as 2024-01-31 style text.
                if (getValue() instanceof Date) {
                    SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
                    result = sdf.format(getValue());
                } else {
                    // The inner call builds a placeholder from the format, doubled braces standing
                    // for literal ones, so format 0.00 becomes {0:0.00}; the outer call then
                    // applies that placeholder to the value.
                    result = Strings.format(Strings.format("{{0:{0}}}", getFormat()), getValue());
                }

            } else {
                result = getValue().toString();
            }
        }
        // Leading and trailing whitespace is stripped from every result, so a value of "  x " is
        // written as x.
        return Strings.trim(result);
    }

    /**
     * Create.
     *
     * @param fieldValue Field value.
     * @param attrs      Attrs.
     * @return Serialized field object.
     */
    static SerializedField create(Map.Entry<String, Object> fieldValue, Annotation[] attrs) {
        // Only the first Skip or Format annotation in attrs is acted on because both branches
        // break. If a FormatAttribute comes before a SkipSerializationAttribute, the field stays
        // serializable.
        SerializedField sFld = new SerializedField();
        sFld.setName(fieldValue.getKey());
        sFld.setSerializable(true);
        sFld.setValue(fieldValue.getValue());

        // check field annotations
        for (Annotation annotation : attrs) {
            if (TypeConverter.is(annotation, SkipSerializationAttribute.class)) {
                sFld.setSerializable(false);
                break;
            } else if (TypeConverter.is(annotation, FormatAttribute.class)) {
                FormatAttribute formatAttr = TypeConverter.as(annotation, FormatAttribute.class);
                if (null != formatAttr) {
                    // Either attribute property may be left empty independently; an empty one
                    // keeps the current name or leaves the format unset.
                    if (!Strings.isNullOrEmpty(formatAttr.propertyName()))
                        sFld.setName(formatAttr.propertyName());
                    if (!Strings.isNullOrEmpty(formatAttr.propertyFormat()))
                        sFld.setFormat(formatAttr.propertyFormat());
                }
                break;
            }
        }
        return sFld;
    }

    /**
     * Sets the field a value.
     *
     * @param instance   the field's object
     * @param fieldValue the field a value
     * @param value      the value
     */
    static void setFieldValue(Object instance, Map.Entry<String, Object> fieldValue, String value) {
        // The field is looked up by the entry key on the instance's own class, not on its
        // superclasses, and any reflection failure is rethrown below wrapped in a
        // RuntimeException.
        try {
            // set current property to its value
            Field field = instance.getClass().getDeclaredField(fieldValue.getKey());

            // Types are compared by identity of their TypeConverter form; a field whose type
            // matches no branch is left unchanged without error.
            if (TypeConverter.toType(field.getType()) == TypeConverter.toType(String.class)) {
                field.set(instance, value);
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(boolean.class)) {
                // Each numeric and boolean branch passes a one-element array as an out slot to
                // tryParse and assigns the field only when parsing succeeds, so text like abc for
                // a numeric field leaves the old value in place.
                boolean[] propertyValue = new boolean[]{false};
                boolean isPropertyValueCorrect = BooleanParser.tryParse(value, propertyValue);
                boolean booleanVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(booleanVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(byte.class)) {
                byte[] propertyValue = new byte[]{0};
                boolean isPropertyValueCorrect = ByteUtils.tryParse(value, propertyValue);
                byte byteVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(byteVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(char.class)) {
                // only get the first char
                if (!Strings.isNullOrEmpty(value))
                    field.set(instance, TypeConverter.boxing(value.charAt(0)));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(short.class)) {
                short[] propertyValue = new short[]{0};
                boolean isPropertyValueCorrect = ShortFormatter.tryParse(value, propertyValue);
                short shortVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(shortVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(int.class)) {
                int[] propertyValue = new int[]{0};
                boolean isPropertyValueCorrect = IntFormatter.tryParse(value, propertyValue);
                int intVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(intVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(int.class)) {
                int[] propertyValue = new int[]{0};
                boolean isPropertyValueCorrect = IntFormatter.tryParse(value, propertyValue);
                int intVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(intVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(long.class)) {
                long[] propertyValue = new long[]{0};
                boolean isPropertyValueCorrect = Int64Helper.tryParse(value, propertyValue);
                long longVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(longVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(long.class)) {
                long[] propertyValue = new long[]{0};
                boolean isPropertyValueCorrect = Int64Helper.tryParse(value, propertyValue);
                long longVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(longVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(long.class)) {
                long[] propertyValue = new long[]{0};
                boolean isPropertyValueCorrect = UInt64Helper.tryParse(value, propertyValue);
                long longVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(longVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(float.class)) {
                float[] propertyValue = new float[]{0F};
                boolean isPropertyValueCorrect = SingleUtils.tryParse(value, propertyValue);
                float floatVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(floatVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(BigDecimal.class)) {
                // The seed Decimal is converted to BigDecimal before the success check, but it is
                // stored only when tryParse succeeds.
                Decimal z = TypeConverter.toDecimal(0, 9);
                Decimal[] propertyValue = new Decimal[]{z};
                boolean isPropertyValueCorrect = Decimal.tryParse(value, propertyValue);
                BigDecimal decimalVal = Decimal.toBigDecimal(propertyValue[0]);
                if (isPropertyValueCorrect) {
                    field.set(instance, TypeConverter.boxing(decimalVal));
                }
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(double.class)) {
                double[] propertyValue = new double[]{0};
                boolean isPropertyValueCorrect = DoubleUtil.tryParse(value, propertyValue);
                double doubleVal = propertyValue[0];
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(doubleVal));
            } else if (TypeConverter.toType(field.getType()) == TypeConverter.toType(Date.class)) {
                // DEFAULT_VALUE only seeds the out slot; the converted Date reaches the field only
                // on a successful parse.
                DateTime defaultDate = DateTime.DEFAULT_VALUE;
                DateTime[] propertyValue = new DateTime[]{defaultDate};
                boolean isPropertyValueCorrect = DateTime.tryParse(value, propertyValue);
                Date dateVal = DateTime.toJavaDate(propertyValue[0]);
                if (isPropertyValueCorrect)
                    field.set(instance, TypeConverter.boxing(dateVal));
            }
        } catch (Exception exp) {
            throw new RuntimeException(exp);
        }
    }

    /**
     * Gets the string representation.
     * @return the string.
     */
    @Override
    public String toString() {
        // Calls formatValue, so the output shows the raw value next to its formatted, trimmed
        // text.
        return Strings.format("{0}({1}) = {2} / {3}. Serial = {4}", getName(), getFormat(), getValue(), formatValue(), TypeConverter.boxing(isSerializable()));
    }

    public void copyTo(SerializedField target) {
    }

    /**
     * copyTo has an empty body, so the copy keeps constructor defaults: serializable false and
     * name, format and value null.
     */
    public SerializedField createCopy() {
        SerializedField result = new SerializedField();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        // Delegates to createCopy, exactly as Clone does below.
        return (this.createCopy());
    }

    private boolean matches(SerializedField value) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // The checks run in order: null gives false, the same reference gives true, and a
        // non-SerializedField gives false; any other SerializedField is left to matches, which
        // returns true.
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof SerializedField))
            return false;
        return matches((SerializedField)obj);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects on equal hashes, in line with equals treating every
        // SerializedField as equal.
        int hash = 0;
        return hash;
    }

    /**
     * Overrides the ValueType Clone and returns the same kind of fresh copy as clone.
     */
    @Override
    public Object Clone() {
        return (this.createCopy());
    }
}
