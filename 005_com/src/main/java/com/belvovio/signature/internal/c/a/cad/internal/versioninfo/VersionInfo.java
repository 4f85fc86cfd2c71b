/*
 * Stores the signature string that SignatureReader records on a match; it stays null until
 * setVersion is called.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versioninfo;

public class VersionInfo {
    private String version;
    private Counter counter = new Counter();

    public VersionInfo() {
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
