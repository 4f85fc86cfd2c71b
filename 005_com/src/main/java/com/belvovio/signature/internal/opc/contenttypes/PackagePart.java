package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.lib.office.formats.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;

/**
 * A named part holding data, its content-type descriptor and its relationship collection.
 */
public class PackagePart extends PartBase2 {
    private PartDescriptor contentType = null;

    /**
     * Gets the relationships.
     */
    private RelationshipCollection relationships;

    /**
     * Gets the type of the content.
     */
    public PartDescriptor getContentType() {
        return contentType;
    }

    public RelationshipCollection getRelationships() {
        return relationships;
    }

    /**
     * Gets the package.
     */
    public OpcPackage getPackage() {
        // Casts the parent package. A part made by copy was built with a null owner.
        return (OpcPackage) getLoader();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PackagePart"/> class.
    /// </summary>
    /// <param name="ownerPackage">The owner package.</param>
    /// <param name="name">The name.</param>
    /// <param name="contentType">The content type.</param>
    /// <param name="data">The data.</param>
    PackagePart(OpcPackage ownerPackage, String name, PartDescriptor contentType, byte[] data) {
        super(ownerPackage, name, data);
        this.setContentType(contentType);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="PackagePart"/> class.
    /// </summary>
    /// <param name="ownerPackage">The owner package.</param>
    /// <param name="cryptoHeader">The crypto header.</param>
    PackagePart(OpcPackage ownerPackage, CryptoHeader cryptoHeader) {
        // Leaves the content type descriptor null.
        super(ownerPackage, cryptoHeader);
    }

    /**
     * Gets the related parts.
     *
     * @param relationshipType Type of the relationship.
     */
    public PackagePart[] getRelatedParts(RelationshipType relationshipType) {
        // Needs relationships to be set. Relationships with target mode 1 are skipped and targets
        // missing from the package are dropped, so the result can be shorter than the relationship
        // list.
        GenericList<PackagePart> parts = new GenericList<PackagePart>();

        Relationship[] relationships = this.getRelationships().getRelationshipsFor(relationshipType);
        for (Relationship relationship : relationships) {
            if (relationship.getTargetMode() != 1) {
                PackagePart part = this.getPackage().getPart(relationship.getTargetUri());
                if (part != null) {
                    parts.addItem(part);
                }
            }
        }

        return parts.toArray(new PackagePart[0]);
    }

    /**
     * Gets the related parts.
     *
     * @param partDescriptor Type of the part descriptor.
     */
    public PackagePart[] getRelatedPartsOfType(PartDescriptor partDescriptor) {
        return this.getRelatedParts(partDescriptor.getRelationshipType());
    }

    /**
     * Creates the relationships.
     */
    public PackagePart createRelationships() {
        // A part may have only one relationships part.
        if (this.getRelationships() != null) {
            throw new BaseException("Relationships is already exists.");
        }

        String name = OpcPackage.getRelationshipsPartName(this.getName());
        // The new relationships part starts with no data; its collection is set before it is
        // attached.
        PackagePart relationshipsPart = new PackagePart(this.getPackage(), name, new RelationshipsSchemaPart(), null);

        relationshipsPart.setRelationships(new RelationshipCollection(this.getPackage()));

        this.getPackage().attachPart(relationshipsPart);

        // This part and the relationships part share one collection, so relationships added here
        // belong to that part.
        this.setRelationships(relationshipsPart.getRelationships());

        return relationshipsPart;
    }

    /**
     * Creates a copy of this part.
     *
     * @return copy of this instance as new object
     */
    public PackagePart copy() {
        // The copy has no owner package, shares the same descriptor object and carries no
        // relationships. Only the data bytes are duplicated.
        PackagePart copy = new PackagePart(null, this.getName(), this.contentType, null);
        byte[] data = new byte[this.getData().length];
        System.arraycopy(this.getData(), 0, data, 0, data.length);
        copy.setData(data);

        return copy;
    }

    void setContentType(PartDescriptor contentType) {
        this.contentType = contentType;
    }

    public void setRelationships(RelationshipCollection relationships) {
        this.relationships = relationships;
    }
}
