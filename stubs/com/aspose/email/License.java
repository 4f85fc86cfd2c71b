// Stand-in for the outside e-mail library's licence class (not served by any reachable registry).
// No licence is shipped or made: every setLicense call is refused, and the callers go on unlicensed.
package com.aspose.email;

public class License {

    public void setLicense(String path) {
        throw new IllegalStateException("licence not accepted: " + path);
    }
}
