/*
 * Picks, from a collection of integer profiles, the one closest to a reference profile. Closeness
 * is the summed absolute difference after the reference is scaled to the first candidate's length
 * and sum. Candidates whose running difference passes a cutoff are dropped. Among the rest the
 * lowest score wins, and ties go to the earliest candidate.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.components.imaging.barcode.impl.collections.ObjectList;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.imaging.barcode.impl.profiles.IntList;
import com.belvovio.signature.internal.components.imaging.barcode.impl.profiles.IntListCollection;

class ProfileMatcher {

    public static IntList findClosestProfile(IntList referenceProfile, IntListCollection functions) {
        float totalDistance = 0.0f;
        // All scaling comes from the first candidate, so the collection must be non-empty.
        // Example: reference size 10, sum 50, and first candidate size 20, sum 40, give amplitude
        // 2, amplitude2 50 / 40 * 2 = 2.5 and threshold 40 / 3 / 2 ≈ 6.67.
        float amplitude = (float) functions.get(0).size() / (float) referenceProfile.size();
        float amplitude2 = (float) referenceProfile.getSum() / (float) functions.get(0).getSum() * amplitude;
        float[] distances1 = new float[referenceProfile.size()];

        for (int i = 0; i < referenceProfile.size(); i++) {
            distances1[i] = (float) referenceProfile.get(i) / amplitude2;
        }

        float threshold = (float) functions.get(0).getSum() / 3.0f / amplitude;

        ObjectList<ScoredPoint> distanceSet = new ObjectList<>();

        for (IntList se : functions) {
            totalDistance = 0.0f;
            boolean scoreOk = true;
            // Only the prefix both profiles share is compared, and scoring stops as soon as the
            // sum exceeds the threshold.
            for (int i = 0; i < distances1.length && i < se.size() && i < distances1.length; i++) {
                totalDistance += MathHelper.abs((float) se.get(i) - distances1[i]);
                if (totalDistance > threshold) {
                    scoreOk = false;
                    break;
                }
            }
            if (scoreOk) {
                distanceSet.add(new ScoredPoint(se, totalDistance, amplitude2));
            }
        }

        // No candidate stayed under the threshold.
        if (distanceSet.size() == 0) {
            return null;
        }
        if (distanceSet.size() == 1) {
            return distanceSet.get(0).getSource();
        }

        float d = Float.MAX_VALUE;
        for (int i = 0; i < distanceSet.size(); i++) {
            if (distanceSet.get(i).getMagnitude() < d) {
                d = distanceSet.get(i).getMagnitude();
            }
        }

        IntListCollection results = new IntListCollection();
        for (int i = 0; i < distanceSet.size(); i++) {
            // Magnitudes within 0.01 of the smallest count as tied; the first tied source in
            // candidate order is returned.
            if ((MathHelper.abs(distanceSet.get(i).getMagnitude() - d) <= 0.01 && !results.contains(distanceSet.get(i).getSource()))) {
                results.add(distanceSet.get(i).getSource());
            }
        }

        return results.get(0);
    }

}
