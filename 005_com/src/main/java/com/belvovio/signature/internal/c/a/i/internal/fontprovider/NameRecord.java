/*
 * Holds a name and value string pair and serves as a FontSource whose stream is the name converted
 * by BooleanUtil.toByteArray. The value is stored but plays no part in openStream or exists.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class NameRecord extends FontSource {
    private String name;
    private String value;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public ByteStream openStream() {
        // Each call wraps the converted name in a new MemoryStream; the value is ignored.
        byte[] data = BooleanUtil.toByteArray(getName());
        return new MemoryStream(data);
    }

    @Override
    public boolean exists() {
        // The source counts as present only when the name is neither null nor empty.
        return !StringHelper.isNullOrEmpty(getName());
    }
}
