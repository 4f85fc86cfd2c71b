/*
 * Rule condition that builds a page-level result from a matched signature region. It looks up the
 * scan settings, the shared TextRunList, the sampled RegionMatrix and a RegionSnapshot, and fails
 * when any lookup is missing. Unlike the decoding condition, it returns true only when a run was
 * produced and added.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.decoding;

import com.belvovio.signature.internal.detection.regions.RegionSnapshot;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid.RegionMatrix;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.barcode.detection.SignatureMatcher;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode.detection.TextRunList;

public class MatchCondition implements Condition {

    @Override
    public boolean test(ObjectStack snapshot) {

        snapshot.reset(this);


        ScanConfig config = (ScanConfig) snapshot.find(ScanConfig.class);
        TextRunList runs = (TextRunList) snapshot.find(TextRunList.class);
        RegionMatrix matrix = (RegionMatrix) snapshot.find(RegionMatrix.class);
        RegionSnapshot region = (RegionSnapshot) snapshot.find(RegionSnapshot.class);

        if(!snapshot.consumeFound())
            return false;

        // The snapshot's quad shape and the fastMode flag are forwarded to
        // SignatureMatcher.buildPageResult; a null result leaves the list unchanged.
        TextRun run = SignatureMatcher.buildPageResult(config, matrix, region.quad.getShape(), config.fastMode);
        if (run != null) {
            runs.add(run);
            return true;
        }
        return false;
    }
}
