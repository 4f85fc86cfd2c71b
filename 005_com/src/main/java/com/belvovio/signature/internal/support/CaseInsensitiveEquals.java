/*
 * Tests two strings for equality while ignoring case, comparing them under the current culture
 * through StringUtils.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.core.platform.shared.ms.System.StringUtils;

public class CaseInsensitiveEquals {
    public static boolean equalsIgnoreCase(String a, String b) {
        return StringUtils.compareCurrent(a, b, true) == 0;
    }
}
