/*
 * Turns any object into deep-serialized JSON and returns it as UTF-8 bytes.
 */
package de.pelvodor.pronext.secureframework.operations.common.verification;

import flexjson.JSONSerializer;

import java.nio.charset.StandardCharsets;

public class JsonObjectSerializer {

    public <T> byte[] serialize(T object) {
        // Leaving out class metadata and the signature field gives the bytes that the signature is
        // checked against.
        JSONSerializer serializer = new JSONSerializer()
                .exclude("*.class")
                .exclude("signature");
        String serialized = serializer.deepSerialize(object);
        return serialized.getBytes(StandardCharsets.UTF_8);
    }
}
