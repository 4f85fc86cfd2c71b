/*
 * Removes points that duplicate a reference point. For each point it finds the reference points
 * near its prefixBits position, by a linear scan, or through a spatial index when there are more
 * than four references. A point is dropped when any such neighbor has the same index and unit and
 * lies within the radius.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engine.core.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.engine.core.barcode.recognition.drawing.Point2;
import com.belvovio.signature.internal.spatialindex.Boundable;
import com.belvovio.signature.internal.engine.core.barcode.recognition.spatial.BoundableIndex;
import com.belvovio.signature.internal.spatialindex.SpatialIndex;

class PointThinner {
    /**
     * Linear scan by squared distance, which avoids a square root. Only points strictly inside the
     * radius count.
     */
    protected static ObjectList<MatchCandidate> findNeighbors(ObjectList<MatchCandidate> pool, MatchCandidate center, float radius) {
        ObjectList<MatchCandidate> neighbors = new ObjectList();
        float radiusSquared = radius * radius;

        for (int i = 0; i < pool.size(); ++i) {
            MatchCandidate other = pool.get(i);
            float dx = other.prefixBits.getX() - center.prefixBits.getX();
            float dy = other.prefixBits.getY() - center.prefixBits.getY();
            if (dx * dx + dy * dy < radiusSquared) {
                neighbors.add(other);
            }
        }

        return neighbors;
    }

    // Drops each point that lies within the radius of a reference point of the same index and unit
    public static ObjectList<MatchCandidate> thinOut(ObjectList<MatchCandidate> reference, ObjectList<MatchCandidate> points, float radius) {
        if (reference.size() > 0 && points.size() > 0) {
            ObjectList<MatchCandidate> kept = new ObjectList();
            SpatialIndex index = null;
            // The index is only worth building above four reference points, and smaller sets use
            // findNeighbors.
            if (4 < reference.size()) {
                ObjectList<BoundableCandidate> entries = new ObjectList(reference.size());

                for (int i = 0; i < reference.size(); ++i) {
                    entries.add(new BoundableCandidate(reference.get(i)));
                }

                index = new BoundableIndex<>(entries);
            }

            float radiusSquared = radius * radius;

            for (int i = 0; i < points.size(); ++i) {
                MatchCandidate point = points.get(i);
                ObjectList<MatchCandidate> neighbors;
                if (null != index) {
                    ObjectList found = index.findWithin(point.prefixBits.copy(), radius);
                    neighbors = new ObjectList(found.size());

                    for (int j = 0; j < found.size(); ++j) {
                        neighbors.add(((BoundableCandidate) found.get(j)).candidate);
                    }
                } else {
                    neighbors = findNeighbors(reference, point, radius);
                }

                boolean keep = true;
                if (0 < neighbors.size()) {
                    for (int j = 0; j < neighbors.size(); ++j) {
                        MatchCandidate neighbor = (MatchCandidate) neighbors.get(j);
                        if (neighbor.index == point.index && neighbor.unit == point.unit) {
                            float dx = neighbor.prefixBits.getX() - point.prefixBits.getX();
                            float dy = neighbor.prefixBits.getY() - point.prefixBits.getY();
                            // The distance is rechecked here, and a neighbor exactly at the radius
                            // also clears keep.
                            if (!(radiusSquared < dx * dx + dy * dy)) {
                                keep = false;
                                break;
                            }
                        }
                    }
                }

                if (keep) {
                    kept.add(point);
                }
            }

            return kept;
        } else {
            return points;
        }
    }

    /**
     * Exposes the candidate's prefixBits object, not a copy, as its position in the spatial index.
     */
    protected static class BoundableCandidate implements Boundable {
        public MatchCandidate candidate;

        public BoundableCandidate(MatchCandidate candidate) {
            this.candidate = candidate;
        }

        @Override
        public Point2 getPosition() {
            return this.candidate.prefixBits;
        }
    }
}
