/*
 * Turns a relationship collection into PackagePart items for signing and skips types in the
 * excluded set. Each kept internal relationship copies its target part's name, content type and
 * bytes, then walks that part's own relationships recursively. An external relationship records
 * only its target, as the name. A relationship whose target part cannot be found is dropped along
 * with everything below it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.RelationshipCollection;
import com.belvovio.signature.internal.pdf.StringCollection;

final class DigitalSignatureRelationships {
    // Relationship types that are not copied into the item collection.
    private static StringCollection relationshipTypes;

    static {
        // Each lookup index is added with both the false and the true flag, giving two entries per
        // type, and the origin URI is added twice with the same text.
        relationshipTypes = new StringCollection();

        relationshipTypes.add(RelationshipUris.lookup(0, false));
        relationshipTypes.add(RelationshipUris.lookup(1, false));
        relationshipTypes.add(RelationshipUris.lookup(3, false));
        relationshipTypes.add(RelationshipUris.lookup(2, false));
        relationshipTypes.add("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        relationshipTypes.add(RelationshipUris.lookup(4, false));

        relationshipTypes.add(RelationshipUris.lookup(0, true));
        relationshipTypes.add(RelationshipUris.lookup(1, true));
        relationshipTypes.add(RelationshipUris.lookup(3, true));
        relationshipTypes.add(RelationshipUris.lookup(2, true));
        relationshipTypes.add("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin");
        relationshipTypes.add(RelationshipUris.lookup(4, true));
    }

    static void collectSignatureRelationships(RelationshipCollection relationships, OpcPackage opcPackage, ItemCollection items) {
        for (Relationship relationship : (Iterable<Relationship>) relationships) {
            PackagePart package2;

            // The exclusion check applies only at this top level; nested relationships found in
            // createRelationship are added without it.
            if (!relationshipTypes.contains(relationship.getType()) && (package2 = createRelationship(relationship, relationships.getPartName(), opcPackage, items)) != null)
                items.add(package2);
        }
    }

    private static PackagePart createRelationship(Relationship relationship, String sourceUri, OpcPackage opcPackage, ItemCollection items) {
        PackagePart package2 = new PackagePart();
        // The target URI field takes the relationship id.
        package2.setTargetUri(relationship.getId());
        package2.setRelationshipType(relationship.getType());
        package2.isExternal(relationship.isExternal());

        if (relationship.isExternal()) {
            package2.setName(relationship.getTarget());
        } else {
            Part part;

            // Internal targets are resolved against the source part's URI. Returning null here
            // tells both callers to add nothing.
            if ((part = opcPackage.findPart(OpcPackage.resolveUri(sourceUri, relationship.getTarget()))) == null)
                return null;

            package2.setName(part.getName());
            package2.setContentType(part.getContentType());
            package2.setData(Adapters.toByteArray(part.getStream()));

            if (part.getRelationships() != null) {
                for (Relationship relationship2 : (Iterable<Relationship>) part.getRelationships()) {
                    PackagePart package3;

                    // Nested results are added to items directly, so they appear before the part
                    // that owns them, which the caller adds after this method returns.
                    if ((package3 = createRelationship(relationship2, package2.getName(), opcPackage, items)) != null)
                        items.add(package3);
                }
            }
        }

        package2.setSourceUri(sourceUri);

        return package2;
    }
}
