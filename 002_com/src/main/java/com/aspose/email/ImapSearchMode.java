/*
 * Registers three integer-backed constants valued 0, 1 and 2 with the shared enum registry when
 * the class loads; the private constructor blocks instances.
 */
package com.aspose.email;

final class ImapSearchMode extends com.aspose.email.system.Enum {

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapSearchMode.class, Integer.class) {{
            addConstant(TextDecoder.decode(new byte[]{}), 0L);
            addConstant(TextDecoder.decode(new byte[]{}), 1L);
            addConstant(TextDecoder.decode(new byte[]{}), 2L);
        }});
    }

    private ImapSearchMode() {
    }
}
