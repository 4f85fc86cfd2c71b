/*
 * Base for algorithm classes whose toString reports the last segment of the runtime type name
 * under a System.Security.Cryptography prefix.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.compat.net.lib.ms.System.ObjectHelper;

public abstract class CryptoAlgorithmBase {

    protected CryptoAlgorithmBase() {
    }

    // i.e. same naming than managed CLR
    @Override
    public String toString() {
        // Keeps only the text after the last '.', so a type name a.b.HmacSha1 becomes HmacSha1.
        String name = ObjectHelper.getType(this).getName().substring(ObjectHelper.getType(this).getName().lastIndexOf('.') + 1);
        return "System.Security.Cryptography." + name;
    }
}
