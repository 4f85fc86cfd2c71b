/*
 * Static holder for the operations version, which comes from SecureFramework.VERSION, for its
 * UTF-8 bytes, and for a management version that starts as "UNKNOWN".
 */
package de.pelvodor.pronext.secureframework.operations.common;

import de.pelvodor.pronext.secureframework.common.SecureFramework;

import java.nio.charset.StandardCharsets;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class VersionManager {

    public static final String OPERATIONS_VERSION = SecureFramework.VERSION;

    /**
     * This field is public and not final, so any code can overwrite it at runtime.
     */
    public static String managementVersion = "UNKNOWN";

    public static byte[] versionBytes() {
        return OPERATIONS_VERSION.getBytes(StandardCharsets.UTF_8);
    }
}
