/*
 * Both methods compare the key's value with each stored key wrapped by the numeric converter. They
 * return false for any other key so a caller can try other handling, and loadValue passes its
 * result back through the one-element value array.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;

/**
 * Two keys holding the same value in different forms. Reading one key
 * fills it from the other when missing; writing one key clears the other.
 */
class KeyPair<Key>
{
    KeyPair(Key first, Key second)
    {
        this.firstKey = first;
        this.secondKey = second;
    }

    <E> boolean loadValue(ValueCache<Key> cache, TypedValueKey<String, Key> key, String[] value)
    {
        Object propertyKey = key.getValue();

        if (propertyKey.equals(NumericConverter.ArrayConverter.wrap(firstKey)))
        {
            // When the first form is missing it is built from the second with
            // TextEncoder.encodeText(text, false) and cached. If neither is set, value[0] stays
            // null but the method still returns true.
            value[0] = (String) cache.getValue((Key) propertyKey);
            if (value[0] == null)
            {
                String textValue = (String) cache.getValue(secondKey);
                if (textValue != null)
                {
                    value[0] = TextEncoder.<E>encodeText(textValue, false);
                    cache.putValue((Key) propertyKey, value[0]);
                }
            }

            return true;
        }
        else if (propertyKey.equals(NumericConverter.ArrayConverter.wrap(secondKey)))
        {
            value[0] = (String) cache.getValue((Key) propertyKey);
            if (value[0] == null)
            {
                String textValue = (String) cache.getValue(firstKey);
                if (textValue != null)
                {
                    // The reverse direction uses TokenParser.parseSecondForm and caches the result
                    // the same way.
                    value[0] = TokenParser.<E>parseSecondForm(textValue);
                    cache.putValue(key.getValue(), value[0]);
                }
            }

            return true;
        }
        else
        {
            // Cleared so a caller never reads a value left over from an earlier call.
            value[0] = null;
            return false;
        }
    }

    <E, T> boolean storeValue(ValueCache<Key> cache, TypedValueKey<T, Key> key, T value)
    {
        Object propKey = key.getValue();

        if (propKey.equals(NumericConverter.ArrayConverter.wrap(firstKey)))
        {
            cache.putValue((Key) propKey, value);
            // Nulling the other key makes its next loadValue re-derive it from this new value
            // rather than return an outdated form.
            cache.putValue(secondKey, null);
            return true;
        }
        else if (propKey.equals(NumericConverter.ArrayConverter.wrap(secondKey)))
        {
            cache.putValue((Key) propKey, value);
            cache.putValue(firstKey, null);
            return true;
        }
        else
        {
            return false;
        }
    }

    private final Key firstKey;

    private final Key secondKey;
}
