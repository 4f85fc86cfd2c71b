// Stand-in for the outside word-processing library's licence class (not served by any reachable
// registry). No licence is shipped or made: every setLicense call is refused, and the callers go on unlicensed.
package com.aspose.words;

public class License {

    public void setLicense(String path) {
        throw new IllegalStateException("licence not accepted: " + path);
    }
}
