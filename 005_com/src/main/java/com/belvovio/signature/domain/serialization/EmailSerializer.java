/*
 * Converts Email objects to and from a single MATMSG text line, with the address, subject and body
 * placed in the TO, SUB and BODY slots. Serializing builds the line from the getters.
 * Deserializing creates a fresh instance of the requested type and fills it from named regex
 * groups.
 */
package com.belvovio.signature.domain.serialization;

import com.belvovio.signature.domain.extensions.serialization.Email;
import com.belvovio.signature.internal.core.port.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.c.a.ms.convert.ActivatorHelper;
import com.belvovio.signature.internal.core.port.ms.convert.text.regex.RegexMatch;
import com.belvovio.signature.internal.core.port.ms.convert.text.regex.RegexPattern;

import java.util.regex.Matcher;

/**
 * Email serializer.
 */
public class EmailSerializer implements FormatSerializer {
    /**
     * Instantiates a new email serializer.
     */
    public EmailSerializer() {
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
        if (TypeConverter.is(instance, Email.class)) {
            Email email = TypeConverter.as(instance, Email.class);

            result = Strings.format("MATMSG:TO:{0};SUB:{1};BODY:{2};;", email.getAddress(), email.getSubject(), email.getBody());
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
        Object document = ActivatorHelper.createInstance(TypeConverter.toType(objType));
        // When objType is not an Email type, the freshly created default instance is returned
        // unchanged.
        if (TypeConverter.is(document, Email.class)) {
            Email email = TypeConverter.as(document, Email.class);

            // Each group stops at a semicolon, caret or newline, so a field containing one of
            // those characters does not match this pattern.
            String pattern = "MATMSG:TO:(?<ADDR>[^;^\\n]*);SUB:(?<SUBJ>[^;^\\n]*);BODY:(?<BODY>[^;^\\n]*);;";

            RegexMatch regExRegExp = new RegexPattern(pattern).match(serialized);
            Matcher regExMatch = RegexMatch.toMatcher(regExRegExp);
            // When nothing matches, the Email keeps its default field values and no error is
            // raised.
            if (regExRegExp.getSuccess()) {
                email.setAddress(regExMatch.group("ADDR"));
                email.setSubject(regExMatch.group("SUBJ"));
                email.setBody(regExMatch.group("BODY"));
            }
        }
        return (T) document;
    }
}
