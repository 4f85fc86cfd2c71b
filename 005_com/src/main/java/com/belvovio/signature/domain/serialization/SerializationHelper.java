package com.belvovio.signature.domain.serialization;

import com.belvovio.signature.domain.extensions.serialization.Email;
import com.belvovio.signature.domain.extensions.serialization.VCard;
import com.belvovio.signature.internal.core.port.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.port.ms.convert.Type;

/**
 * Serialization helper.
 */
public class SerializationHelper {

    /**
     * Find serializer for object.
     */
    static FormatSerializer findSerializer(Object instance) {
        // get serializer from the type attributes
        FormatSerializer serializer = null;

        // A FormatSerializer found among the type's custom attributes takes precedence over the
        // built-in choices.
        serializer = findAttributeSerializer(ObjectHelper.getType(instance).getCustomAttributes(false));
        // get default serializer
        if (serializer == null) {
            // VCard is tested before Email, and JSON is used only when neither matches.
            if (TypeConverter.is(instance, VCard.class)) {
                serializer = new VCardSerializer();
            } 
        }

        if (serializer == null) {
            if (TypeConverter.is(instance, Email.class)) {
                serializer = new EmailSerializer();
            } 
        }

        if (serializer == null) {
            // just use JSON serializer by default
            serializer = new JsonSerializer();
        }
        return serializer;
    }


    /**
     * Returns the first custom attribute that is a FormatSerializer, or null when there is none.
     */
    private static FormatSerializer findAttributeSerializer(Object[] attrs) {
        for (Object attr : attrs) {
            if (TypeConverter.is(attr, FormatSerializer.class)) {
                return TypeConverter.as(attr, FormatSerializer.class);
            }
        }
        return null;
    }

    /**
     * Find serializer for type.
     *
     * @param objType Object type.
     * @return Format serializer.
     */
    static FormatSerializer findSerializerForType(Type objType) {
        // get default serializer
        FormatSerializer serializer = null;
        // A FormatSerializer found among the type's custom attributes takes precedence over the
        // built-in choices.
        serializer = findAttributeSerializer(objType.getCustomAttributes(false));
        // The type must compare == to the VCard type, whereas findSerializer tests the instance
        // with TypeConverter.is.
        if (serializer == null && objType == TypeConverter.toType(VCard.class)) {
            serializer = new VCardSerializer();
        } 

        if (serializer == null) {
            if (objType == TypeConverter.toType(Email.class)) {
                serializer = new EmailSerializer();
            }
        }

        if (serializer == null) {
            // just use JSON serializer by default
            serializer = new JsonSerializer();
        }
        return serializer;
    }
    
    /**
     * Serializes an object.
     * @param instance the object to serialize
     * @return the serialized string, or an empty string for null
     */
    public static String serialize(Object instance) {
        String result = Strings.Empty;

        if (instance != null) {
            // Only a fallback: findSerializer never returns null, so this is always replaced by
            // the serializer's output.
            result = instance.toString();

            // find serializer for the specified object
            FormatSerializer serializer = findSerializer(instance);
            if (serializer != null)
                result = serializer.serialize(instance);
        }

        return result;
    }

    /**
     * Deserializes an object.
     * @param serialized the serialized string
     * @param objType the type of the object to create
     * @return the deserialized object, or null for a null or empty string
     */
    public static <T> T deserialize(String serialized, Class<T> objType) {
        Object result = null;

        // Null or empty input returns null without creating an instance.
        if (!Strings.isNullOrEmpty(serialized)) {
            // find serializer for the specified object
            FormatSerializer serializer = findSerializerForType(TypeConverter.toType(objType));

            if (serializer != null)
                result = serializer.deserialize(serialized, objType);
        }

        return (T) result;
    }
}
