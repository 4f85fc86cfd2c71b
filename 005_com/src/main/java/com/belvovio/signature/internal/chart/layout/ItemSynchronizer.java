/*
 * Copies relationships described by ItemRecord values onto a package part, first making sure each
 * record's target part exists in the package. syncItems looks up each record's label in a
 * PartEntryCollection and skips records with no matching entry. For a match, ensureObject adds the
 * entry's part, with its content type, path and data, when the package has no part of that name.
 * It then replays the entry's stored relationships onto the new part. Only after that is the
 * record's own relationship added to the source part.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.GenericList;
import com.belvovio.signature.internal.opc.contenttypes.CustomPartType;
import com.belvovio.signature.internal.opc.contenttypes.OpcPackage;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.Relationship;
import com.belvovio.signature.internal.chart.layout.shapes.impl.utils.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Disposable;
import java.util.Iterator;

class ItemSynchronizer {
    ItemSynchronizer() {
    }

    /**
     * Walks the list in order, and an empty list adds nothing. ensureObject runs for an entry
     * before that record's relationship is added. Two records with one label add the part only
     * once, but call add once for each record.
     */
    public static void syncItems(PackagePart packagePart, PartEntryCollection partEntryCollection, GenericList<ItemRecord> list) {
        Iterator it = list.iterator();
        try {
            while (it.hasNext()) {
                ItemRecord next = (ItemRecord) it.next();
                PartEntry partEntry = partEntryCollection.get(next.getLabel());
                if (partEntry != null) {
                    ensureObject(packagePart.getPackage(), partEntry);
                    packagePart.getRelationships().add(next.getKey(), next.getPath(), next.getLabel(), next.getKind());
                }
            }
        } finally {
            // Disposes the iterator if it is Disposable, including when the loop throws.
            if (TypeHelper.isInstance(it, Disposable.class)) {
                ((Disposable) it).dispose();
            }
        }
    }

    public static void ensureObject(OpcPackage opcPackage, PartEntry partEntry) {
        // Does nothing when a part of that name already exists, so a repeated call leaves that
        // part and its relationships unchanged.
        if (opcPackage.getPart(partEntry.getName()) == null) {
            PackagePart addPart = opcPackage.addPart(partEntry.getName(), null, new CustomPartType(partEntry.getContentType(), partEntry.getPath()), partEntry.getData());
            // Reserves the name that addPart returned, not the name taken from the entry.
            opcPackage.reserveName(addPart.getName());
            if (partEntry.getExtraInfo() != null) {
                Iterator<Relationship> it = partEntry.getExtraInfo().iterator();
                while (it.hasNext()) {
                    Relationship next = it.next();
                    // The relationship list is created here only when the new part does not have
                    // one yet.
                    if (addPart.getRelationships() == null) {
                        addPart.createRelationships();
                    }
                    addPart.getRelationships().add(next.getId(), next.getRelationshipType(), next.getTarget(), next.getTargetMode());
                }
            }
        }
    }
}
