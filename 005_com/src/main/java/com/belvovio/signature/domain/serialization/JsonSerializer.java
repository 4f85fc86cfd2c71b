package com.belvovio.signature.domain.serialization;

import com.belvovio.signature.internal.core.port.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ActivatorHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.port.ms.convert.text.regex.RegexPattern;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON serializer.
 */
public class JsonSerializer implements FormatSerializer {

    private String lineBreak;

    /**
     * Gets the line break.
     * @return the line break.
     */
    String getLineBreak() {
        return lineBreak;
    }

    /**
     * Sets the line break.
     * @param lineBreak the line break.
     */
    void setLineBreak(String lineBreak) {
        this.lineBreak = lineBreak;
    }

    private String separator;

    /**
     * Gets the separator.
     * @return the separator.
     */
    String getSeparator() {
        return separator;
    }

    /**
     * Sets the separator.
     * @param separator the separator.
     */
    void setSeparator(String separator) {
        this.separator = separator;
    }

    public JsonSerializer() {
        setLineBreak("\r\n");
        setSeparator(",");
    }

    /**
     * Serialize object.
     *
     * @param instance Instance.
     * @return Object serialized.
     */
    @Override
    public String serialize(Object instance) {
        String result = Strings.Empty;
        // With the defaults this is ",\r\n". It follows every written pair, so the last one is cut
        // off after the loop.
        String lineBreakWithSeparator = Strings.format("{0}{1}", getSeparator(), getLineBreak());
        // get all fields and their annotations of a specified object
        Map<Map<String, Object>, Annotation[]> fields = null;
        try {
            // onlyPublic is false, so private fields are read as well.
            fields = collectFields(instance, false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // HashMap iteration order decides the output order, so fields do not come out in
        // declaration order.
        for (Map.Entry<Map<String, Object>, Annotation[]> entry : fields.entrySet()) {
            Map<String, Object> property = entry.getKey();
            // take the first property of the entry, if any
            Map.Entry<String, Object> currentProperty = null;
            // Each key map built by collectFields holds exactly one entry.
            for (Map.Entry<String, Object> entryProperty : property.entrySet()) {
                currentProperty = entryProperty;
                break;
            }
            SerializedField fieldInfo = SerializedField.create(currentProperty, entry.getValue());
            if (fieldInfo.isSerializable()) {
                String fieldValue = fieldInfo.formatValue();
                // Fields whose formatted value is null, empty or blank are left out. On
                // deserialize they keep the new instance's defaults.
                if (!Strings.isNullOrEmpty(fieldValue)) {
                    result = Strings.plusEqOperator(result, Strings.format("\"{0}\": \"{1}\"{2}", fieldInfo.getName(), fieldValue, lineBreakWithSeparator));
                }
            }
        }
        if (Strings.endsWith(result, lineBreakWithSeparator))
            result = Strings.remove(result, result.length() - lineBreakWithSeparator.length(), lineBreakWithSeparator.length());

        // "{{" and "}}" are literal braces. For example, one field Name=x gives "{\r\n\"Name\":
        // \"x\"\r\n}".
        return Strings.format("{{{0}{1}{0}}}", getLineBreak(), result);
    }

    /**
     * Collect fields and their annotations from an object.
     *
     * @param o            the object to check
     * @param onlyPublic   collect only fields with 'public' access modifier
     * @return             map of all fields and their annotations from this object
     * @throws IllegalArgumentException the illegal argument exception
     * @throws IllegalAccessException the illegal access exception
     */
    public static Map<Map<String, Object>, Annotation[]> collectFields(Object o, boolean onlyPublic) throws IllegalArgumentException, IllegalAccessException {
        // o must not be null. Only fields declared on o's own class are read, not inherited ones.
        Class<?> c = o.getClass();
        Map<Map<String, Object>, Annotation[]> result = new HashMap<Map<String, Object>, Annotation[]>();
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            // Each field gets its own one-entry map as key. Map keys compare by content, so two
            // fields with the same stripped name and equal values give equal keys, and the later
            // annotations replace the earlier.
            Map<String, Object> keyVal = new HashMap<String, Object>();
            // Every occurrence of "auto_" is removed, not just a leading one. For example,
            // auto_Name becomes Name.
            String fieldName = fields[i].getName();
            // strip the "auto_" prefix from the field name
            if (fieldName.contains("auto_"))
                fieldName = fieldName.replace("auto_", "");

            if (onlyPublic) {
                if (Modifier.isPublic(fields[i].getModifiers())) {
                    Object v = fields[i].get(o);
                    Annotation[] annotations = fields[i].getDeclaredAnnotations();
                    keyVal.put(fieldName, v);
                    result.put(keyVal, annotations);
                }
            } else {
                // Needed to read non-public fields. Without it, get throws IllegalAccessException.
                fields[i].setAccessible(true);
                Object v = fields[i].get(o);

                Annotation[] annotations = fields[i].getDeclaredAnnotations();
                keyVal.put(fieldName, v);
                result.put(keyVal, annotations);
            }
        }
        return result;
    }

    /**
     * Deserialize object.
     *
     * @param serialized Serialized parameters.
     * @param objType    Object type.
     * @return Deserialized object.
     */
    @Override
    public <T> T deserialize(String serialized, Class<T> objType) {
        Object instance = ActivatorHelper.createInstance(TypeConverter.toType(objType));
        // The pattern is compiled with no flags, so '.' stops at line breaks and each pair must
        // sit on its own line, as serialize writes it. DATA is greedy and ends at the last quote
        // on the line.
        String pattern = "\"(?<NAME>.*)\"\\s*:\\s*\"(?<DATA>.*)\",*";

        RegexPattern regExRegExp = new RegexPattern(pattern, 8);
        TypeConverter.toType(objType);

        Matcher m = Pattern.compile(regExRegExp.toString()).matcher(serialized);
        while (m.find()) {
            String fieldName = m.group("NAME");
            String fieldData = m.group("DATA");
            // Drops one trailing separator if it ended up inside the captured value.
            if (Strings.endsWith(fieldData, getSeparator()))
                fieldData = Strings.remove(fieldData, fieldData.length() - getSeparator().length(), getSeparator().length());
            // do not set field value if its null or empty
            if (Strings.isNullOrEmpty(fieldData))
                continue;

            // get all fields and their annotations of a specified object
            Map<Map<String, Object>, Annotation[]> fields = null;
            try {
                // Fields are collected again for every matched pair, so reflection runs once per
                // pair.
                fields = collectFields(instance, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<Map<String, Object>, Annotation[]> entry : fields.entrySet()) {
                Map<String, Object> property = entry.getKey();
                for (Map.Entry<String, Object> currentProperty : property.entrySet()) {
                    SerializedField fieldInfo = SerializedField.create(currentProperty, entry.getValue());
                    // Compares against the serialized name: the FormatAttribute propertyName when
                    // set, otherwise the stripped field name.
                    if (Strings.equals(fieldInfo.getName(), fieldName)) {
                        // break leaves only the inner loop, so every field with this serialized
                        // name is set.
                        SerializedField.setFieldValue(instance, currentProperty, fieldData);
                        break;
                    }
                }
            }
        }
        return (T) instance;
    }
}
