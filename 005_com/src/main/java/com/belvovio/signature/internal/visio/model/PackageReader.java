package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.lib.visio.model.packaging.opc.PackageArchive;
import com.belvovio.signature.internal.lib.visio.model.packaging.opc.PackagePart;
import com.belvovio.signature.internal.lib.visio.model.packaging.opc.PackageRelationship;
import com.belvovio.signature.internal.lib.visio.model.packaging.opc.PartList;
import com.belvovio.signature.internal.lib.visio.model.packaging.opc.StreamHelper;
import com.belvovio.signature.internal.lib.visio.model.system.lang.StringUtil;
import com.belvovio.signature.internal.lib.visio.model.system.lang.io.PackageStream;

import java.util.HashMap;

/**
 * Helper class for the parsing of OPC (zip file) entries.
 */
class PackageReader {
    /**
     * Opened once in the constructor and used for every part lookup and part enumeration below.
     */
    private PackageArchive relationshipReader;

    /**
     * Creates a new PackageReader instance wrapping a description of a package.
     */
    public PackageReader(PackageStream stream) throws Exception {
        relationshipReader = new PackageArchive(stream);
    }

    /**
     * Gets the byte contents of the thumbnail part, or an empty byte array if no thumbnail is present in the file.
     */
    public byte[] getThumbnail() throws Exception {
        PackagePart part = relationshipReader.getEntry("/docProps/thumbnail.emf");
        if (part != null) {
            return StreamHelper.toBytes(part.getStream());
        }
        return new byte[0];
    }

    /**
     * <summary>Gets a stream representing the contents of a part in the package.</summary>
     */
    public PackageStream getPart(String name) {
        PackagePart part = relationshipReader.getEntry(name);
        if (part != null) {
            return part.getStream();
        }
        return null;
    }

    /**
     * Gets the target of a relationship by type, or <b>null</b> if no such relationship is found.
     *
     * @param partName Source part name.
     * @param type     The type of the relationship to retrieve.
     * @return The string corresponding to the target (as a URI) of the first relationship with a matching type.
     */
    public String getRelationshipTarget(String partName, String type) {
        PackagePart part = relationshipReader.getEntry(partName);
        for (PackageRelationship rel : (Iterable<PackageRelationship>) part.getRelationships()) {
            if (StringUtil.matches(rel.getType(), type)) {
                return PackageArchive.resolveTarget(part.getPartName(), rel.getTarget());
            }
        }
        return null;
    }

    /**
     * Gets the target of a relationship by ID, or <b>null</b> if a relationship with the name does not exist in the part.
     *
     * @param partName Source part name.
     * @param id       The id of the relationship to retrieve.
     * @return The string corresponding to the target (as a URI) of the relationship with a matching ID.
     */
    public String getRelationshipTargetByType(String partName, String id) {
        String result = null;
        PackagePart part = relationshipReader.getEntry(partName);
        for (PackageRelationship rel : (Iterable<PackageRelationship>) part.getRelationships()) {
            if (StringUtil.matches(rel.getId(), id)) {
                return PackageArchive.resolveTarget(part.getPartName(), rel.getTarget());
            }
        }
        return result;
    }

    /**
     * Pulls the embedded images and objects out of each relationship with a matching ID.
     *
     * @param partName The part from which to collect the foreign data.
     * @param type     The relationship ID.
     * @return A map from relationship ID to the collected data, or <b>null</b> if the part is not found.
     */
    public HashMap collectImages(String partName, String type) throws Exception {
        HashMap map = new HashMap();
        PackagePart part = relationshipReader.getEntry(partName);
        if (part == null) {
            return null;
        }
        for (PackageRelationship rel : (Iterable<PackageRelationship>) part.getRelationships()) {
            if (StringUtil.matches(rel.getId(), type)) {
                collectImagesFrom(part, rel, map, null, false);
            }
        }
        return map;
    }

    /**
     * Walks the relationships of the part that rel points to. Each image found is stored in a
     * ThemeTable, and a part of an embedded-object type becomes a ThemeTable carrying object data
     * whose own images are then collected. Relationships to any other content type are skipped.
     */
    private void collectImagesFrom(PackagePart part, PackageRelationship rel, HashMap map, ThemeTable table, boolean ignoreImage) throws Exception {
        String name = PackageArchive.resolveTarget(part.getPartName(), rel.getTarget());
        PackagePart childPart = relationshipReader.getEntry(name);
        for (PackageRelationship childRel : (Iterable<PackageRelationship>) childPart.getRelationships()) {
            // A caller-supplied table is filled by the first image only; later images start from a
            // new table.
            if (table == null) {
                table = new ThemeTable();
            }
            String imageName = PackageArchive.resolveTarget(childPart.getPartName(), childRel.getTarget());
            PackagePart imagePart = relationshipReader.getEntry(imageName);
            if ("image/bmp".equals(imagePart.getContentType()) ||
                    "image/tiff".equals(imagePart.getContentType()) ||
                    "image/x-emf".equals(imagePart.getContentType()) ||
                    "image/gif".equals(imagePart.getContentType()) ||
                    "image/jpeg".equals(imagePart.getContentType()) ||
                    "image/png".equals(imagePart.getContentType()) ||
                    "image/x-wmf".equals(imagePart.getContentType())) {

                if (map == null) {
                    map = new HashMap();
                }
                // For an embedded object the table arrives with its theme already set, so the
                // image is added beside the object data rather than replacing it.
                if (table.theme == null) {
                    table.theme = new ForeignData();
                }
                table.theme.setImageData(StreamHelper.toBytes(imagePart.getStream()));
                // The image is keyed by its own relationship ID unless that key is taken, images
                // are being ignored, or the parent part is an embedded document type. In those
                // cases it is keyed by the outer relationship ID and overwrites any earlier entry
                // there.
                if (!map.containsKey(childRel.getId()) && !ignoreImage
                        && !"application/msword".equals(childPart.getContentType())
                        && !"application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(childPart.getContentType())
                        && !"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(childPart.getContentType())
                        && !"application/vnd.ms-excel".equals(childPart.getContentType())
                        && !"application/vnd.visio".equals(childPart.getContentType())
                        && !"application/vnd.ms-office.activeX".equals(childPart.getContentType())) {
                    map.put(childRel.getId(), table);
                } else {
                    map.put(rel.getId(), table);
                }
                // Cleared so that the stored table is not reused for the next image.
                table = null;
            } else if ("application/vnd.openxmlformats-officedocument.oleObject".equals(imagePart.getContentType())
                    || "application/msword".equals(imagePart.getContentType())
                    || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(imagePart.getContentType())
                    || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(imagePart.getContentType())
                    || "application/vnd.ms-excel".equals(imagePart.getContentType())
                    || "application/vnd.visio".equals(imagePart.getContentType())
                    || "application/vnd.ms-office.activeX".equals(imagePart.getContentType())) {
                // The object is recorded with its alpha, part name and raw bytes. The recursion
                // passes ignoreImage as true, so a preview image inside the object is keyed by
                // this embedding relationship's ID together with the object data.
                ThemeTable t = new ThemeTable();
                t.theme = new ForeignData();
                t.theme.setAlpha(AlphaConverter.toAlpha(imagePart.getTypeCode(), 255));
                t.theme.label = imagePart.getPartName();
                t.theme.setObjectData(imagePart.getBinary().toBytes());
                collectImagesFrom(childPart, childRel, map, t, true);
                table = null;
            }
        }
    }

    /**
     * Gets the parts with a given content type.
     */
    public PartList getPartsByType(String type) {
        // Returns an empty list, never null, when no part matches.
        PartList parts = new PartList();
        for (PackagePart part : (Iterable<PackagePart>) relationshipReader.getParts()) {
            if (StringUtil.matches(part.getContentType(), type)) {
                parts.add(part);
            }
        }
        return parts;
    }
}
