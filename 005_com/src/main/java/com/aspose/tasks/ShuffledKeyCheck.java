package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

class ShuffledKeyCheck extends SimpleCipher {
    private static final byte[] permutation = { (byte) 60, (byte) 30, (byte) 48, (byte) 2,
            (byte) 6, (byte) 14, (byte) 8, (byte) 22, (byte) 44, (byte) 12, (byte) 38, (byte) 10,
            (byte) 62, (byte) 16, (byte) 34, (byte) 24 };

    public ShuffledKeyCheck(String name, byte type, byte[] key) {
        super(name, type, key);
    }

    @Override
    public boolean isReversible() {
        if (getKeyData() == null && getName() == null) {
            return true;
        }
        if (getKeyData() == null || getKeyData().length < 63) {
            return false;
        }
        // The stored name is spread over the decoded key data at the permuted positions.
        TextBuilder nameBuilder = new TextBuilder();
        byte[] xored = xorWithKey(getKeyData(), getKey());
        for (int i = 0; i < permutation.length; i++) {
            nameBuilder.appendChar(ArrayConverter.toChar(
                    xored[ArrayConverter.toInt32(
                            Byte.valueOf(permutation[i]), 6)],
                    6));
        }
        String cnm = nameBuilder.toString();
        int zeroIdx = StringHelper.indexOfChar(cnm, '\u0000');
        if (zeroIdx == -1) {
            return false;
        }
        return StringHelper.equalsOrdinal(
                StringHelper.substring(cnm, 0, zeroIdx), getName());
    }

    @Override
    public byte[] encode(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        return xorWithKey(data, getKey());
    }

    @Override
    public byte[] decode(byte[] data) {
        return encode(data);
    }
}
