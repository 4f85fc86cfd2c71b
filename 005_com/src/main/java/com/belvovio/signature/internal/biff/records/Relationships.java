/*
 * Keeps relationships in a map keyed by id, so adding an existing id replaces the earlier entry.
 * New entries get the lowest free "rIdN" id at or above a counter.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class Relationships {
    HashMap entries;
    private int nextId = 1;

    static Relationships create(String type, String target, String targetMode) {
        // The single entry gets id "rId1".
        Relationship relationship = new Relationship("rId1", type, target, targetMode);
        Relationships relationships = new Relationships();
        relationships.add(relationship);
        return relationships;
    }

    Relationships() {
        this.entries = new HashMap();
    }

    int count() {
        return this.entries.size();
    }

    void add(Relationship relationship) {
        this.entries.put(relationship.id, relationship);
    }

    void addAll(ArrayList list) {
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            Relationship relationship = (Relationship)iterator.next();
            this.entries.put(relationship.id, relationship);
        }

    }

    /**
     * Values are stored under the given map's keys, not re-keyed by each relationship's own id.
     */
    void putAll(HashMap map) {
        Iterator iterator = map.keySet().iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            this.entries.put(key, map.get(key));
        }

    }

    // Picks the first free "rIdN" identifier
    Relationship addRelationship(String type, String target, String targetMode) {
        Relationship relationship = null;

        while(true) {
            String id = "rId" + this.nextId;
            // The counter is not advanced on success, so the next call probes the same id first.
            // Example: with rId1 and rId2 taken and the counter at 1, this tries rId1 and rId2,
            // then returns rId3, leaving the counter at 3.
            if (this.entries.get(id) == null) {
                relationship = new Relationship(id, type, target, targetMode);
                this.entries.put(id, relationship);
                return relationship;
            }

            ++this.nextId;
        }
    }

    Relationship addTarget(String type, String target) {
        return this.addRelationship(type, target, (String)null);
    }
}
