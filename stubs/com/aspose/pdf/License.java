// Stand-in for the outside PDF library's licence class (not served by any reachable registry).
// No licence is shipped or made: every setLicense call is refused, and the callers go on unlicensed.
package com.aspose.pdf;

import java.io.InputStream;

public class License {

    public void setLicense(String path) {
        throw new IllegalStateException("licence not accepted: " + path);
    }

    public void setLicense(InputStream stream) {
        throw new IllegalStateException("licence not accepted");
    }
}
