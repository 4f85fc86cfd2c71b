/*
 * Registers two integer constants, 3 and 4, with EnumBase; HeaderInfo checks a header value
 * against them through EnumBase.isDefined. The private constructor prevents instances.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

final class IsciiDecoder extends EnumBase {
    static {
        EnumBase.register(new EnumBase.SimpleEnum(IsciiDecoder.class, Integer.class) {
            {
                addConstant(ByteUtil.decode(new byte[]{}), 3L);

                addConstant(ByteUtil.decode(new byte[]{}), 4L);
            }
        });
    }

    private IsciiDecoder() {
    }
}
