/*
 * Collects font face descriptions from the child records of a stream element into a FaceNames
 * collection. parseContent scans each child and keeps those whose header count is 0xD7 and whose
 * data is at least 106 bytes long. It decodes a fixed layout into an ItemSubmitter and adds the
 * result to faceNames.
 */
package com.belvovio.signature.internal.visio.model;

/**
 * Parses a fonts management record.
 */
class FaceNameParser extends StreamElementParser {
    private FaceNames faceNames;

    public FaceNameParser(FaceNames faces, ElementNode record) throws Exception {
        super(faces.getContext(), record);
        faceNames = faces;
    }

    @Override
    protected void parseContent() {
        // Parse font descriptions stored in child records
        RecipientEntry children = getStream().getChildren();

        for (int i = 0; i < children.getCount(); i++) {
            ElementNode child = children.getChild(i);
            if (child.getHeader().getCount() == 0xD7) {
                byte[] bytes = child.getData().getBytes();
                // Shorter records are skipped without error.
                if (bytes.length >= 106)
                {
                    // Read attributes of the face name
                    ItemSubmitter value = new ItemSubmitter();
                    // The fields take 4, 64, 16, 8 and 10 bytes, so the decoded layout ends at
                    // offset 102.
                    int offset = 0;

                    value.setFlags(BinaryReader.readInt32(bytes, offset));
                    offset += 4;
                    // The name occupies a fixed 64-byte field, whatever its decoded length.
                    value.setName(BinaryReader.decodeUnicodeStringAt(bytes, offset));
                    offset += 64;
                    // Four 32-bit values joined by spaces.
                    value.setUnicodeRanges(
                            BinaryReader.readInt32(bytes, offset) + " "
                                    + BinaryReader.readInt32(bytes, offset + 4) + " "
                                    + BinaryReader.readInt32(bytes, offset + 8) + " "
                                    + BinaryReader.readInt32(bytes, offset + 12));
                    offset += 16;
                    value.setCharSets(
                            BinaryReader.readInt32(bytes, offset) + " "
                                    + BinaryReader.readInt32(bytes, offset + 4)
                    );
                    offset += 8;
                    // Ten unsigned bytes written as decimal numbers separated by spaces.
                    value.setPanos(
                            ((int) bytes[offset] & 0xFF) + " "
                                    + ((int) bytes[offset + 1] & 0xFF) + " "
                                    + ((int) bytes[offset + 2] & 0xFF) + " "
                                    + ((int) bytes[offset + 3] & 0xFF) + " "
                                    + ((int) bytes[offset + 4] & 0xFF) + " "
                                    + ((int) bytes[offset + 5] & 0xFF) + " "
                                    + ((int) bytes[offset + 6] & 0xFF) + " "
                                    + ((int) bytes[offset + 7] & 0xFF) + " "
                                    + ((int) bytes[offset + 8] & 0xFF) + " "
                                    + ((int) bytes[offset + 9] & 0xFF)
                    );
                    // The ID is the child's position in the list, not the number of faces added,
                    // so skipped children leave gaps; the third child gets ID 2.
                    value.setID(i);

                    faceNames.add(value);
                }
            }
        }
    }
}
