/*
 * Enum-style class registering three named integer constants; the private constructor blocks
 * instances.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ext.lib.core.ms.System.Enum;

public final class ScriptCode extends Enum {
    private ScriptCode() {
        super();
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(ScriptCode.class, Integer.class) {
            {
                addConstant("DevaScriptCode", 10L);
                addConstant("TeluScriptCode", 36L);
                // ScriptCodeCount is one more than the largest code, TeluScriptCode.
                addConstant("ScriptCodeCount", 37L);
            }
        });
    }
}
