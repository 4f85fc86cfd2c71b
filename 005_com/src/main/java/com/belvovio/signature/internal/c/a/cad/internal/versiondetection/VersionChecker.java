/*
 * Rewinds the BreakType's stream, probes it with a fresh VersionProbe, then rewinds again, so the
 * caller gets the stream back at its start whatever the result.
 */
package com.belvovio.signature.internal.c.a.cad.internal.versiondetection;

import com.belvovio.signature.internal.components.vendor.cad.BreakType;
import com.belvovio.signature.internal.components.vendor.cad.PointCollection;

public class VersionChecker {
    public boolean checkVersion(BreakType breakType, PointCollection pointCollection) {
        VersionProbe versionProbe = new VersionProbe();
        breakType.seekBegin();
        boolean matched = versionProbe.probe(breakType.getStream());
        breakType.seekBegin();
        return matched;
    }
}
