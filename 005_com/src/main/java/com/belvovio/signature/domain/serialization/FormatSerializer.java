package com.belvovio.signature.domain.serialization;

/**
 * Format serializer interface.
 */
public interface FormatSerializer {
    /**
     * Serialize object.
     *
     * @param instance Instance.
     * @return Object serialized.
     */
    String serialize(Object instance);

    /**
     * Deserialize object.
     *
     * @param serialized Serialized parameters.
     * @param objType    Object type.
     * @return Deserialized object.
     */
    <T> T deserialize(String serialized, Class<T> objType);
}
