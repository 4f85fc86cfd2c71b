/*
 * Token with type code 0 carrying an integer key; fetchValue asks ValueDispatcher for that key's
 * value in the given context, and getDisplayText formats the key into a decoded pattern.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;

class ReferenceToken extends Token {
    private final int key;

    public ReferenceToken(int key, String text) {
        super(0, text);
        this.key = key;
    }

    public Object fetchValue(Object context) {
        return ValueDispatcher.getValue(context, this.key);
    }

    public String getDisplayText() {
        return StringHelper.format(ByteUtil.decode(new byte[]{}), new Object[]{ArrayConverter.box((Object) this.key)});
    }
}
