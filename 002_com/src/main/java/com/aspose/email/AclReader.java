/*
 * Parses JSON access-control data from a StreamReader into AclScope objects, AccessControlRule
 * objects and pages of rules. Each method passes a Predicate callback to readObjectFields, which
 * invokes it once per field key. The callback looks the key up in keyIndex and switches on its
 * position. Results go back to the caller through one-element array out-parameters. readRule calls
 * readScope for the nested scope object, and readRules hands its field handling to AclReader$3
 * before turning the collected list into an array.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringExtensions;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class AclReader extends JsonReader {
    /**
     * The scope is created lazily on the first field, so an object with no fields leaves scope[0]
     * null. The value is read before the switch for every key, so every scope field is consumed as
     * a string and keys other than positions 0 and 1 are read and dropped.
     */
    public final void readScope(final StreamReader reader, AclScope[] scope) {
        final AclScope[] scope1;
        // A one-element holder lets the anonymous callback replace the scope while the enclosing
        // method reads it afterward.
        scope1 = new AclScope[] {
                null
        };
        readObjectFields(reader, new Predicate() {
            public boolean readField(String key) {
                String[] val;
                val = new String[] {
                        null
                };
                if (scope1[0] == null) {
                    scope1[0] = new AclScope();
                }
                readString(reader, val);
                switch (keyIndex.indexOf(key)) {
                case 0:
                    // Null or empty text, or text that compareAt matches against the decoded
                    // constant, gives type 0. Any other text goes through Enum.parse on
                    // AclScopeType and is cast to int.
                    scope1[0].setType(StringExtensions.isNullOrEmpty(val[0])
                            || StringExtensions.compareAt(val[0], StringDecoder.decode(new byte[] {}), (short) 1)
                                    ? 0
                                    : (int) Enum.parse(AclScopeType.class, val[0]));
                    break;
                case 1:
                    scope1[0].setValue(val[0]);
                    break;
                }
                return true;
            }

            @Override
            public boolean invoke(Object key) {
                return readField((String) key);
            }
        });
        scope[0] = scope1[0];
    }

    /**
     * Unlike readScope, each case here reads its own value, so the reading method can differ per
     * key (a string for most keys, a nested object for the scope).
     */
    public final void readRule(final StreamReader reader, AccessControlRule[] rule) {
        final AccessControlRule[] rule1;
        rule1 = new AccessControlRule[] {
                null
        };
        readObjectFields(reader, new Predicate() {
            public boolean readField(String key) {
                String[] kind;
                kind = new String[] {
                        null
                };
                if (rule1[0] == null) {
                    rule1[0] = new AccessControlRule();
                }
                switch (keyIndex.indexOf(key)) {
                // If the kind string differs from ACCESS_CONTROL_RULE_KIND, a
                // GoogleClientException is thrown that names both the value read and the expected
                // one.
                case 2:
                    readString(reader, kind);
                    if (!AccessControlRule.ACCESS_CONTROL_RULE_KIND.equals(kind[0])) {
                        throw new GoogleClientException(StringExtensions.format(
                                "'{0}' object type has been read, but '{1}' is expected", new Object[] { kind[0],
                                AccessControlRule.ACCESS_CONTROL_RULE_KIND }));
                    }
                    break;
                // The value at this position is read only to move past it and is not stored.
                case 3:
                    readString(reader, kind);
                    break;
                case 4:
                    readString(reader, kind);
                    rule1[0].setId(kind[0]);
                    break;
                case 5:
                    // A fresh holder is used, so a scope object with no fields sets the rule's
                    // scope to null.
                    AclScope[] scope = new AclScope[] {
                            null
                    };
                    readScope(reader, scope);
                    rule1[0].setScope(scope[0]);
                    break;
                case 6:
                    readString(reader, kind);
                    // Null or empty text gives role 0. Otherwise the name is parsed against
                    // AccessRole.
                    rule1[0].setRole(StringExtensions.isNullOrEmpty(kind[0]) ? 0
                            : (int) Enum.parse(ObjectConverter.toType(AccessRole.class), kind[0]));
                    break;
                }
                return true;
            }

            @Override
            public boolean invoke(Object key) {
                return readField((String) key);
            }
        });
        // Stays null when the JSON object had no fields, because the rule is only created inside
        // the callback.
        rule[0] = rule1[0];
    }

    /**
     * Each out-array receives its result in element 0. An etag or page token that is absent from
     * the JSON stays null.
     */
    public final void readRules(final StreamReader reader, AccessControlRule[][] accessControlRules,
            String[] etag, String[] nextPageToken) {
        final ArrayList[] rules1;
        rules1 = new ArrayList[] {
                new ArrayList()
        };
        final String[] eTag;
        eTag = new String[] {
                null
        };
        final String[] nextPageToken1;
        nextPageToken1 = new String[] {
                null
        };
        final String[] kind;
        kind = new String[] {};

        // The helper class gets the same holders, so the values it fills in are visible in the
        // lines that follow.
        readObjectFields(reader, new AclReader$3(this, reader, kind, eTag, nextPageToken1, rules1));
        // Converts the collected list into a typed array. A response with no rules gives an empty
        // array, not null.
        accessControlRules[0] = ObjectConverter.cast(
                rules1[0].toArray(ObjectConverter.toType(AccessControlRule.class)), AccessControlRule[].class);
        etag[0] = eTag[0];
        nextPageToken[0] = nextPageToken1[0];
    }

    /**
     * The position returned by indexOf selects the case in both switches, so reordering entries
     * changes which setter a key reaches. readScope uses positions 0 and 1, and readRule uses
     * positions 2 through 6.
     */
    static final LookupTable keyIndex = new LookupTable(StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), "",
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
