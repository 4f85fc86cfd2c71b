/*
 * Classifies the running operating system into the three platform kinds that FontDirectoryLocator
 * switches on.
 */
package com.belvovio.signature.internal.support;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.platform.shared.impl.localization.CultureProvider;
import com.belvovio.signature.internal.core.platform.shared.ms.System.Environment;

public class PlatformDetector {
    private final static Culture invariantCulture = CultureProvider.getInstance().getInvariantCulture();
    private final static Culture nzCulture = new Culture("en-nz");

    // 0 for Windows platforms, 2 for Mac OS X, 1 for everything else.
    public static int getPlatformKind() {
        // The platform code comes from Environment.getOSVersion. Any code not listed here falls to
        // kind 1, which makes FontDirectoryLocator read fontconfig files.
        switch (Environment.getOSVersion().getPlatform()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 0;
            case 6:
                return 2;
            default:
                return 1;
        }
    }
}
