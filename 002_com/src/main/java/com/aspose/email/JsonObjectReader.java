/*
 * Reads JSON objects field by field through readObjectFields, dispatching on each field tag's
 * position in tagMap. readTagged pulls one object into a value and a type, while readDictionary
 * collects a value, a type and a dictionary whose array elements are read back through readTagged
 * by DictionaryItemAction. Results leave through one-element arrays, which let the anonymous
 * predicates write to locals and serve callers as out-parameters. A type tag whose string differs
 * from the expected one throws a client exception naming both strings.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.helpers.LookupTable;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

/// <hide/>
class JsonObjectReader extends JsonReader
{
    public final void readTagged(final StreamReader reader, String[] valueRef, String[] typeRef)
    {
        // Local one-element slots the anonymous Predicate can assign; they are copied to the
        // caller's arrays after all fields are read.
        final String[] value = new String[] { null };
        final String[] type = new String[] { null };

        readObjectFields(reader, new Predicate()
        {
            public boolean test(String tag)
            {
                // The field is read as a string before the switch, for every tag, so type ends
                // holding the last field's string and unknown tags are consumed too.
                readString(reader, type);
                final String expectedType = StringDecoder.decode(new byte[] {});

                switch (tagMap.indexOf(tag))
                {
                    case 0:
                        if (!StringHelper.areEqual(type[0], expectedType))
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { type[0], expectedType }));
                        break;
                    case 2:
                        // The value is the string read for the tag at index 2, captured before the
                        // next field overwrites type.
                        value[0] = type[0];
                        break;
                    default:
                        break;
                }

                return true;
            }

            @Override
            public boolean invoke(Object o)
            {
                return test((String) o);
            }
        });

        valueRef[0] = value[0];
        typeRef[0] = type[0];
    }

    public final void readDictionary(final StreamReader reader, Dictionary<String, String>[] dictionaryRef, String[] valueRef, String[] typeRef)
    {
        final String[] value = new String[] { null };
        final String[] type = new String[] { null };
        final Dictionary<String, String>[] dictionary = new Dictionary[1];

        readObjectFields(reader, new Predicate()
        {
            public boolean test(String tag)
            {
                String[] sv = { null };
                // The dictionary is created on the first field, so it stays null only for an
                // object with no fields.
                if (dictionary[0] == null) dictionary[0] = new Dictionary<String, String>();
                final String expectedType = StringDecoder.decode(new byte[] {});

                switch (tagMap.indexOf(tag))
                {
                    case 0:
                        readString(reader, sv);
                        if (!StringHelper.areEqual(sv[0], expectedType))
                            throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { sv[0], expectedType }));
                        break;
                    case 1:
                        // Index 1 is read into a scratch slot and discarded.
                        readString(reader, sv);
                        break;
                    case 4:
                        readString(reader, value);
                        break;
                    case 5:
                        readString(reader, type);
                        break;
                    case 6:
                        // Each array element adds to dictionary[0] through the shared array, which
                        // already exists at this point.
                        readArray(reader, new DictionaryItemAction(JsonObjectReader.this, reader, dictionary));
                        break;
                    default:
                        break;
                }
                return true;
            }

            @Override
            public boolean invoke(Object o)
            {
                return test((String) o);
            }
        });

        dictionaryRef[0] = dictionary[0];
        valueRef[0] = value[0];
        typeRef[0] = type[0];
    }

    final static LookupTable tagMap = new LookupTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), "", StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
}
