/*
 * Token with type code 32 whose getValue always returns boxed 0.0, whatever setValue stores;
 * duplicate copies only the text.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

class BlankToken extends Token {
    public BlankToken() {
        super(32);
    }

    public BlankToken(String text) {
        super(32, text);
    }

    @Override
    public Object getValue() {
        return (Object) ArrayConverter.box((Object) 0.0d);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public Token duplicate() {
        return (Token) (new BlankToken(this.getText()));
    }
}
