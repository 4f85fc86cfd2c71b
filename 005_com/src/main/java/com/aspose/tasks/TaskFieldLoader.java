/*
 * Reads custom-field definitions out of binary blobs and registers or updates them as Cell objects
 * in the project's paginator. Three entry points handle three blob layouts. loadNamedFields turns
 * a packed run of double-byte, zero-terminated names into alias cells through the static slot
 * table. loadFieldNames reads length-prefixed id and text records. loadTasks walks a descriptor
 * table and fills flags, value lists and a default value on cells. The private readers share one
 * rule: the category that CategoryRegistry returns for a field id decides how many bytes each
 * value takes and how it is turned into text.
 */
package com.aspose.tasks;

/**
 * Holds no instance fields, so every method depends only on its arguments and the static slot
 * table, and one instance can be reused across projects and blobs.
 */
class TaskFieldLoader {
    
    // Maps a named-field slot id to the field type id it describes.
    private static com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> typeByFieldId = new com.aspose.tasks.private_.collections2.HashIntMap<Integer, Integer>();

    /**
     * Adds one alias cell for each non-empty name whose slot id, group*1000 plus its index,
     * appears in the static table. Names with no table entry are read but dropped, and the kind
     * argument is copied unchanged onto every created cell.
     */
    public void loadNamedFields(Project project, byte[] data, int group, int kind) {
        // A null buffer means there are no names, so the project is left unchanged.
        if (data == null) {
            return;
        }

        // The name at index i looks up key startId+i. For group 1048577, the name at index 128
        // looks up key 1048577128, which the static table maps to type 188743732.
        int startId = group * 1000;
        int offset = 0;
        com.aspose.tasks.private_.collections2.ObjectList<String> names = new com.aspose.tasks.private_.collections.generic
                .ObjectList<String>();
        // Every name is appended, even an empty one, so list positions stay aligned with slot
        // indices. An empty name still advances offset by 2, so the loop always moves forward.
        while (offset < data.length) {
            String name = BinaryConverter.decodeAnsiFrom(data, offset);
            names.append(name);

            // two bytes per character plus the terminator
            offset += (name.length() + 1) * 2;
        }

        for (int i = 0; i < names.size(); i++) {
            String name = names.getAt(i);
            // An empty entry keeps its slot but produces no cell, so the following name still gets
            // its own index.
            if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(name)) {
                continue;
            }

            if (!typeByFieldId.containsKey(startId + i)) {
                continue;
            }

            int type = typeByFieldId.get(startId + i);

            // The cell name is the decimal text of the type id from the table, while the alias
            // carries the name read from the buffer.
            Cell field = new Cell();
            field.setOwner(project);
            field.setName(com.aspose.tasks.private_.decimal.IntParser.format(type));
            field.setAlias(name);
            field.setKind(kind);

            // No contains check is made before adding here, unlike in loadFieldNames.
            project.getPaginator().add(field);
        }
    }

    /**
     * Decodes the task table's field-descriptor blob, which starts with an 8-byte header (data
     * size, entry count) followed by 8-byte entries of type id and descriptor offset. Each
     * descriptor yields flags, a value list paired with labels, and an optional default value.
     * Returns without change when the table holds no blob under the fixed id.
     */
    public void loadTasks(Project project, BaseTableLoader taskTable) {
        int fieldBlobId = 37753744;
        if (!taskTable.getBlobs().containsKey(fieldBlobId)) {
            return;
        }

        byte[] blob = (byte[]) taskTable.getBlobs().get(fieldBlobId);
        int offset = 0;
        // dataSize bounds only the entry table, and descriptors may lie beyond it. No entry is
        // read once offset reaches dataSize, even if fieldCount claims more entries.
        int dataSize = BinaryConverter.readInt32At(blob, offset);
        offset += 4;
        int fieldCount = BinaryConverter.readInt32At(blob, offset);
        offset += 4;
        for (int i = 0; i < fieldCount; i++) {
            if (offset >= dataSize) {
                break;
            }

            int typeId = BinaryConverter.readInt32At(blob, offset);
            offset += 4;
            int descriptorOffset = BinaryConverter.readInt32At(blob, offset);
            offset += 4;
            // descriptor: options, default value offset, then offsets of value list, labels and end
            int options = BinaryConverter.readInt32At(blob, descriptorOffset);
            int labelStart = BinaryConverter.readInt32At(blob, descriptorOffset + 4);
            // The words at +8, +12 and +16 are relative to descriptorOffset, while the word at +4
            // is relative to listStart. Example: descriptorOffset 100 with 20, 36 and 60 at those
            // places gives listStart 120, labelVals 136 and labelEnd 160, hence listSize 16 and
            // labelSize 24.
            int listStart = descriptorOffset + BinaryConverter.readInt32At(blob, descriptorOffset + 8);
            int labelVals = descriptorOffset + BinaryConverter.readInt32At(blob, descriptorOffset + 12);
            int labelEnd = descriptorOffset + BinaryConverter.readInt32At(blob, descriptorOffset + 16);
            int listSize = labelVals - listStart;
            int labelSize = labelEnd - labelVals;

            // A cell already in the paginator under this id is updated in place; otherwise
            // Cell.create builds one. If that also yields null, the entry is skipped and its
            // descriptor is never read.
            Cell field = project.getPaginator().getById(typeId);
            if (field == null) {
                field = Cell.create(project, typeId);
            }

            if (field == null) {
                continue;
            }

            // applyFlags uses the whole options word. The next two lines decode the descriptor's
            // first and second bytes separately, and those bytes also form part of that word.
            applyFlags(field, options);
            field.setFlags(ByteCodeMapper.mapByteToCode(blob[descriptorOffset + 1]));
            field.setState(BitFieldDecoder.decodeFlags(blob[descriptorOffset]));
            // Entries end up null unless the value list and the label list yield the same number
            // of items.
            field.setEntries(readOptions(typeId, blob, listStart, listSize, labelVals, labelSize, project));
            // A negative word at +4 means there is no default value. Otherwise it is a byte offset
            // into the value list: 8 with listStart 120 reads the value at 128.
            if (labelStart >= 0) {
                field.setLabel(readValue(typeId, blob, listStart + labelStart, project));
            }
        }
    }

    /**
     * Reads packed records of an int32 id, an int32 byte length and that many bytes of text from
     * the blob with the given id. Each record becomes a cell whose name is the decimal id and
     * whose alias and field name are both the text. The cell is added only when the paginator
     * reports it does not already contain it.
     */
    public void loadFieldNames(Project project, BaseTableLoader table, int blobId, int kind) {
        if (!table.getBlobs().containsKey(blobId)) {
            return;
        }

        byte[] blob = (byte[]) table.getBlobs().get(blobId);
        int offset = 0;
        while (offset < blob.length) {
            int id = BinaryConverter.readInt32At(blob, offset);
            int length = BinaryConverter.readInt32At(blob, offset + 4);
            // blob.length - offset - 8 is the room left after the 8-byte record header. The first
            // record whose length is negative or runs past the end stops the loop, dropping it and
            // every record after it.
            if (length < 0 || length > blob.length - offset - 8) {
                break;
            }

            String value = BinaryConverter.decodeAnsiRange(blob, offset + 8, length);
            Cell field = new Cell();
            field.setOwner(project);
            field.setName(com.aspose.tasks.private_.decimal.IntParser.format(id));
            field.setAlias(value);
            field.setFieldName(value);
            field.setKind(kind);

            if (!project.getPaginator().contains(field)) {
                project.getPaginator().add(field);
            }

            // Records carry no padding, so a record at offset 0 with length 10 is followed by the
            // next one at 18.
            offset += length + 8;
        }
    }

    /**
     * Decodes one value at offset as text, with its width and format chosen by the field's
     * category. Unknown categories, including 0, give null. Unlike readValues, category 1 prints
     * the raw double here with no division by 100.
     */
    private String readValue(int fieldId, byte[] data, int offset, Project context) {
        String element;
        int cat = CategoryRegistry.getInstance().getCategory(context, fieldId);
        switch (cat) {
            case 2:
            case 4:
            case 7:
                // The three date categories share one reader that takes the project as context.
                // Here the read value's own toString is used, whereas readValues formats the
                // result of toDateTime().
                element = BinaryConverter.readDateTime(data, offset, context).toString();
                break;
            case 3:
                element = BinaryConverter.readDuration(data, offset).toString();
                break;
            case 1:
                element = com.aspose.tasks.private_.decimal.DoubleUtil
                        .toInvariantString(BinaryConverter.readDouble(data, offset));
                break;
            case 6:
                element = com.aspose.tasks.private_.decimal.DoubleUtil
                        .toInvariantString(BinaryConverter.readDouble(data, offset));
                break;
            // Category 5 reads a 2-byte short and renders it through formatCodePoint, while
            // readValues first passes the same short through ArrayConverter.
            case 5:
                element = com.aspose.tasks.private_.decimal.IntCodec
                        .formatCodePoint(BinaryConverter.readShort(data, offset));
                break;
            // Categories 8 to 10 read a zero-terminated double-byte string starting at offset;
            // readValues handles only category 8 of these.
            case 8:
            case 9:
            case 10:
                element = BinaryConverter.decodeAnsiFrom(data, offset);
                break;
            default:
                element = null;
                break;
        }
        return element;
    }

    /**
     * Splits the region of length bytes starting at offset into consecutive zero-terminated
     * strings, stepping two bytes per character plus two for the terminator. Example: 16 bytes
     * holding "abc" and "def" give two strings of 8 bytes each. The loop only tests position
     * against length, so a region that does not end on a string boundary lets the last read start
     * inside it and run past it.
     */
    private com.aspose.tasks.private_.collections2.ObjectList<String> readStrings(byte[] data, int offset, int length) {
        int position = 0;
        com.aspose.tasks.private_.collections2.ObjectList<String> result = new com.aspose.tasks.private_.collections.generic
                .ObjectList<String>();

        while (position < length) {
            String value = BinaryConverter.decodeAnsiFrom(data, offset + position);
            result.append(value);

            position += (value.length() + 1) * 2;
        }

        return result;
    }

    /**
     * Decodes a whole list of values for the field's category into strings. Element widths are 4
     * bytes for categories 2, 4 and 7, 8 bytes for 1 and 6, 6 bytes for 3 and 2 bytes for 5, with
     * zero-terminated strings for 8. Categories 0, 9 and 10 and any others give an empty list.
     */
    private com.aspose.tasks.private_.collections2.ObjectList<String> readValues(int fieldId, byte[] data, int offset, int length, Project context) {
        com.aspose.tasks.private_.collections2.ObjectList<String> result = new com.aspose.tasks.private_.collections.generic
                .ObjectList<String>();
        int position = 0;
        int cat = CategoryRegistry.getInstance().getCategory(context, fieldId);
        if (cat == 0) {
            return result;
        }
        
        switch (cat) {
            case 2:
            case 4:
            case 7:
                // The loop tests only that position is below length, so a length of 10 reads three
                // dates, at 0, 4 and 8, and a trailing partial element is still decoded.
                while (position < length) {
                    result.append(BinaryConverter.readDateTime(data, offset + position, context).toDateTime().toString());
                    position += 4;
                }

                break;
            case 1:
                while (position < length) {
                    // Category-1 values are divided by 100 before formatting with the invariant
                    // culture, so a stored 250 becomes 2.5.
                    result.append(com.aspose.tasks.private_.decimal.DoubleUtil.formatDouble(
                            BinaryConverter.readDouble(data, offset + position) / 100d,
                            com.aspose.tasks.private_.calendar.Culture.getInvariantCulture()));
                    position += 8;
                }

                break;
            case 8:
                while (position < length) {
                    String value = BinaryConverter.decodeAnsiFrom(data, offset + position);
                    result.append(value);

                    position += (value.length() + 1) * 2;
                }

                break;
            case 3:
                while (position < length) {
                    // Each category-3 element is an int32 amount followed by a short at +4. The
                    // short goes through ArrayConverter.convert with 8 before formatUnit combines
                    // it with the amount. A length of 12 yields two elements.
                    result.append(BinaryConverter.formatUnit(BinaryConverter.readInt32At(data, offset + position),
                            com.aspose.tasks.private_.NumericConverter.ArrayConverter
                                    .convert(Integer.valueOf(BinaryConverter.readShort(data, offset + position + 4)), 8)));
                    position += 6;
                }

                break;
            case 5:
                while (position < length) {
                    // Category 5 elements are single shorts, converted the same way as the
                    // category-3 short and then formatted as integers.
                    result.append(com.aspose.tasks.private_.decimal.IntParser
                            .format(com.aspose.tasks.private_.NumericConverter.ArrayConverter
                                    .convert(Integer.valueOf(BinaryConverter.readShort(data, offset + position)), 8)));
                    position += 2;
                }

                break;
            case 6:
                while (position < length) {
                    result.append(com.aspose.tasks.private_.decimal.DoubleUtil
                            .toInvariantString(BinaryConverter.readDouble(data, offset + position)));
                    position += 8;
                }

                break;
        }
        return result;
    }

    /**
     * Pairs decoded values with labels by position into items numbered from 1. If the counts
     * differ, no items are built. Example: 16 bytes of category-1 doubles give two values, and 16
     * bytes of labels "abc" and "def" give two labels, so items 1 and 2 are built; with three
     * labels the result is null.
     */
    private com.aspose.tasks.private_.collections2.ObjectList<CustomFieldItem> readOptions(int fieldId, byte[] blob,
            int valueStart, int valueLength, int labelStart, int labelLength, Project context) {
        com.aspose.tasks.private_.collections2.ObjectList<CustomFieldItem> result = new com.aspose.tasks
                .private_.collections.generic.ObjectList<CustomFieldItem>();
        com.aspose.tasks.private_.collections.generic
                .ObjectList<String> values = readValues(fieldId, blob, valueStart, valueLength, context);
        com.aspose.tasks.private_.collections2.ObjectList<String> labels = readStrings(blob, labelStart, labelLength);

        if (values.size() == labels.size()) {
            // Ids start at 1, so item i takes the value and the label at index i-1.
            for (int i = 1; i <= values.size(); i++) {
                CustomFieldItem item = new CustomFieldItem();
                item.setId(i);
                item.setVal(values.getAt(i - 1));
                item.setDescription(labels.getAt(i - 1));
                result.append(item);
            }
        }

        // An empty result, whether from mismatched counts or empty regions, is returned as null
        // rather than as an empty list, and loadTasks stores it as is.
        return result.size() == 0 ? null : result;
    }

    /**
     * Maps bits of the options word onto cell properties. Visible needs bit 32 set and bit 256
     * clear, and hidden follows bit 512. Sort order is 1 for bit 1024, otherwise 2 for bit 2048,
     * otherwise 0. Example: 2080 (32 plus 2048) gives visible, not hidden, order 2, while
     * 32|256|1024 gives not visible, order 1.
     */
    private void applyFlags(Cell field, int v) {
        field.setVisible((v & 32) != 0 && (v & 256) == 0);
        field.setHidden((v & 512) != 0);
        // Sort order is reset first so a cell taken from the paginator does not keep an earlier
        // order when neither bit is set. Bit 1024 wins when both bits are present.
        field.setSortOrder(0);
        if ((v & 1024) != 0) {
            field.setSortOrder(1);
        }
        else if ((v & 2048) != 0) {
            field.setSortOrder(2);
        }
    }
    
    static {
        // Keys follow the group*1000 plus index form that loadNamedFields computes. Entries from
        // here up to the 1048578 block share the 1048577000 base, so they serve group 1048577 at
        // indices from 118 to 287, with gaps.
        typeByFieldId.addItem(1048577278, 188743786);

        typeByFieldId.addItem(1048577279, 188743787);

        typeByFieldId.addItem(1048577280, 188743788);

        typeByFieldId.addItem(1048577281, 188743938);

        typeByFieldId.addItem(1048577282, 188743939);

        typeByFieldId.addItem(1048577283, 188743940);

        typeByFieldId.addItem(1048577284, 188743941);

        typeByFieldId.addItem(1048577285, 188743942);

        typeByFieldId.addItem(1048577286, 188743943);

        typeByFieldId.addItem(1048577287, 188743944);

        typeByFieldId.addItem(1048577184, 188743945);

        typeByFieldId.addItem(1048577185, 188743946);

        typeByFieldId.addItem(1048577186, 188743947);

        typeByFieldId.addItem(1048577187, 188743948);

        typeByFieldId.addItem(1048577188, 188743949);

        typeByFieldId.addItem(1048577189, 188743950);

        typeByFieldId.addItem(1048577190, 188743951);

        typeByFieldId.addItem(1048577191, 188743952);

        typeByFieldId.addItem(1048577192, 188743953);

        typeByFieldId.addItem(1048577193, 188743954);

        typeByFieldId.addItem(1048577159, 188743783);

        typeByFieldId.addItem(1048577161, 188743784);

        typeByFieldId.addItem(1048577163, 188743785);

        typeByFieldId.addItem(1048577165, 188743955);

        typeByFieldId.addItem(1048577167, 188743956);

        typeByFieldId.addItem(1048577169, 188743957);

        typeByFieldId.addItem(1048577171, 188743958);

        typeByFieldId.addItem(1048577173, 188743959);

        typeByFieldId.addItem(1048577175, 188743960);

        typeByFieldId.addItem(1048577177, 188743961);

        typeByFieldId.addItem(1048577129, 188743733);

        typeByFieldId.addItem(1048577131, 188743736);

        typeByFieldId.addItem(1048577133, 188743739);

        typeByFieldId.addItem(1048577135, 188743742);

        typeByFieldId.addItem(1048577137, 188743745);

        typeByFieldId.addItem(1048577139, 188743963);

        typeByFieldId.addItem(1048577141, 188743965);

        typeByFieldId.addItem(1048577143, 188743967);

        typeByFieldId.addItem(1048577145, 188743969);

        typeByFieldId.addItem(1048577147, 188743971);

        typeByFieldId.addItem(1048577149, 188743767);

        typeByFieldId.addItem(1048577150, 188743768);

        typeByFieldId.addItem(1048577151, 188743769);

        typeByFieldId.addItem(1048577152, 188743770);

        typeByFieldId.addItem(1048577153, 188743771);

        typeByFieldId.addItem(1048577154, 188743982);

        typeByFieldId.addItem(1048577155, 188743983);

        typeByFieldId.addItem(1048577156, 188743984);

        typeByFieldId.addItem(1048577157, 188743985);

        typeByFieldId.addItem(1048577158, 188743986);

        typeByFieldId.addItem(1048577214, 188743987);

        typeByFieldId.addItem(1048577215, 188743988);

        typeByFieldId.addItem(1048577216, 188743989);

        typeByFieldId.addItem(1048577217, 188743990);

        typeByFieldId.addItem(1048577218, 188743991);

        typeByFieldId.addItem(1048577219, 188743992);

        typeByFieldId.addItem(1048577220, 188743993);

        typeByFieldId.addItem(1048577221, 188743994);

        typeByFieldId.addItem(1048577222, 188743995);

        typeByFieldId.addItem(1048577223, 188743996);

        typeByFieldId.addItem(1048577128, 188743732);

        typeByFieldId.addItem(1048577130, 188743735);

        typeByFieldId.addItem(1048577132, 188743738);

        typeByFieldId.addItem(1048577134, 188743741);

        typeByFieldId.addItem(1048577136, 188743744);

        typeByFieldId.addItem(1048577138, 188743962);

        typeByFieldId.addItem(1048577140, 188743964);

        typeByFieldId.addItem(1048577142, 188743966);

        typeByFieldId.addItem(1048577144, 188743968);

        typeByFieldId.addItem(1048577146, 188743970);

        typeByFieldId.addItem(1048577118, 188743731);

        typeByFieldId.addItem(1048577119, 188743734);

        typeByFieldId.addItem(1048577120, 188743737);

        typeByFieldId.addItem(1048577121, 188743740);

        typeByFieldId.addItem(1048577122, 188743743);

        typeByFieldId.addItem(1048577123, 188743746);

        typeByFieldId.addItem(1048577124, 188743747);

        typeByFieldId.addItem(1048577125, 188743748);

        typeByFieldId.addItem(1048577126, 188743749);

        typeByFieldId.addItem(1048577127, 188743750);

        typeByFieldId.addItem(1048577194, 188743997);

        typeByFieldId.addItem(1048577195, 188743998);

        typeByFieldId.addItem(1048577196, 188743999);

        typeByFieldId.addItem(1048577197, 188744000);

        typeByFieldId.addItem(1048577198, 188744001);

        typeByFieldId.addItem(1048577199, 188744002);

        typeByFieldId.addItem(1048577200, 188744003);

        typeByFieldId.addItem(1048577201, 188744004);

        typeByFieldId.addItem(1048577202, 188744005);

        typeByFieldId.addItem(1048577203, 188744006);

        typeByFieldId.addItem(1048577204, 188744007);

        typeByFieldId.addItem(1048577205, 188744008);

        typeByFieldId.addItem(1048577206, 188744009);

        typeByFieldId.addItem(1048577207, 188744010);

        typeByFieldId.addItem(1048577208, 188744011);

        typeByFieldId.addItem(1048577209, 188744012);

        typeByFieldId.addItem(1048577210, 188744013);

        typeByFieldId.addItem(1048577211, 188744014);

        typeByFieldId.addItem(1048577212, 188744015);

        typeByFieldId.addItem(1048577213, 188744016);

        typeByFieldId.addItem(1048577237, 188743752);

        typeByFieldId.addItem(1048577238, 188743753);

        typeByFieldId.addItem(1048577239, 188743754);

        typeByFieldId.addItem(1048577240, 188743755);

        typeByFieldId.addItem(1048577241, 188743756);

        typeByFieldId.addItem(1048577242, 188743757);

        typeByFieldId.addItem(1048577243, 188743758);

        typeByFieldId.addItem(1048577244, 188743759);

        typeByFieldId.addItem(1048577245, 188743760);

        typeByFieldId.addItem(1048577246, 188743761);

        typeByFieldId.addItem(1048577247, 188743972);

        typeByFieldId.addItem(1048577248, 188743973);

        typeByFieldId.addItem(1048577249, 188743974);

        typeByFieldId.addItem(1048577250, 188743975);

        typeByFieldId.addItem(1048577251, 188743976);

        typeByFieldId.addItem(1048577252, 188743977);

        typeByFieldId.addItem(1048577253, 188743978);

        typeByFieldId.addItem(1048577254, 188743979);

        typeByFieldId.addItem(1048577255, 188743980);

        typeByFieldId.addItem(1048577256, 188743981);

        // From here on the keys have base 1048578000, so they serve group 1048578 at indices from
        // 52 to 216, again with gaps.
        typeByFieldId.addItem(1048578207, 205521019);

        typeByFieldId.addItem(1048578208, 205521020);

        typeByFieldId.addItem(1048578209, 205521021);

        typeByFieldId.addItem(1048578210, 205521062);

        typeByFieldId.addItem(1048578211, 205521063);

        typeByFieldId.addItem(1048578212, 205521064);

        typeByFieldId.addItem(1048578213, 205521065);

        typeByFieldId.addItem(1048578214, 205521066);

        typeByFieldId.addItem(1048578215, 205521067);

        typeByFieldId.addItem(1048578216, 205521068);

        typeByFieldId.addItem(1048578145, 205521069);

        typeByFieldId.addItem(1048578146, 205521070);

        typeByFieldId.addItem(1048578147, 205521071);

        typeByFieldId.addItem(1048578148, 205521072);

        typeByFieldId.addItem(1048578149, 205521073);

        typeByFieldId.addItem(1048578150, 205521074);

        typeByFieldId.addItem(1048578151, 205521075);

        typeByFieldId.addItem(1048578152, 205521076);

        typeByFieldId.addItem(1048578153, 205521077);

        typeByFieldId.addItem(1048578154, 205521078);

        typeByFieldId.addItem(1048578122, 205521013);

        typeByFieldId.addItem(1048578123, 205521014);

        typeByFieldId.addItem(1048578124, 205521015);

        typeByFieldId.addItem(1048578125, 205521079);

        typeByFieldId.addItem(1048578126, 205521080);

        typeByFieldId.addItem(1048578127, 205521081);

        typeByFieldId.addItem(1048578128, 205521082);

        typeByFieldId.addItem(1048578129, 205521083);

        typeByFieldId.addItem(1048578130, 205521084);

        typeByFieldId.addItem(1048578131, 205521085);

        typeByFieldId.addItem(1048578092, 205521003);

        typeByFieldId.addItem(1048578093, 205521004);

        typeByFieldId.addItem(1048578094, 205521005);

        typeByFieldId.addItem(1048578095, 205521006);

        typeByFieldId.addItem(1048578096, 205521007);

        typeByFieldId.addItem(1048578097, 205521086);

        typeByFieldId.addItem(1048578098, 205521087);

        typeByFieldId.addItem(1048578099, 205521088);

        typeByFieldId.addItem(1048578100, 205521089);

        typeByFieldId.addItem(1048578101, 205521090);

        typeByFieldId.addItem(1048578102, 205521008);

        typeByFieldId.addItem(1048578103, 205521009);

        typeByFieldId.addItem(1048578104, 205521010);

        typeByFieldId.addItem(1048578105, 205521011);

        typeByFieldId.addItem(1048578106, 205521012);

        typeByFieldId.addItem(1048578107, 205521101);

        typeByFieldId.addItem(1048578108, 205521102);

        typeByFieldId.addItem(1048578109, 205521103);

        typeByFieldId.addItem(1048578110, 205521104);

        typeByFieldId.addItem(1048578111, 205521105);

        typeByFieldId.addItem(1048578112, 205521106);

        typeByFieldId.addItem(1048578113, 205521107);

        typeByFieldId.addItem(1048578114, 205521108);

        typeByFieldId.addItem(1048578115, 205521109);

        typeByFieldId.addItem(1048578116, 205521110);

        typeByFieldId.addItem(1048578117, 205521111);

        typeByFieldId.addItem(1048578118, 205521112);

        typeByFieldId.addItem(1048578119, 205521113);

        typeByFieldId.addItem(1048578120, 205521114);

        typeByFieldId.addItem(1048578121, 205521115);

        typeByFieldId.addItem(1048578082, 205520998);

        typeByFieldId.addItem(1048578083, 205520999);

        typeByFieldId.addItem(1048578084, 205521000);

        typeByFieldId.addItem(1048578085, 205521001);

        typeByFieldId.addItem(1048578086, 205521002);

        typeByFieldId.addItem(1048578087, 205521116);

        typeByFieldId.addItem(1048578088, 205521117);

        typeByFieldId.addItem(1048578089, 205521118);

        typeByFieldId.addItem(1048578090, 205521119);

        typeByFieldId.addItem(1048578091, 205521120);

        typeByFieldId.addItem(1048578052, 205520904);

        typeByFieldId.addItem(1048578053, 205520905);

        typeByFieldId.addItem(1048578054, 205520926);

        typeByFieldId.addItem(1048578055, 205520927);

        typeByFieldId.addItem(1048578056, 205520928);

        typeByFieldId.addItem(1048578057, 205520993);

        typeByFieldId.addItem(1048578058, 205520994);

        typeByFieldId.addItem(1048578059, 205520995);

        typeByFieldId.addItem(1048578060, 205520996);

        typeByFieldId.addItem(1048578061, 205520997);

        typeByFieldId.addItem(1048578062, 205521121);

        typeByFieldId.addItem(1048578063, 205521122);

        typeByFieldId.addItem(1048578064, 205521123);

        typeByFieldId.addItem(1048578065, 205521124);

        typeByFieldId.addItem(1048578066, 205521125);

        typeByFieldId.addItem(1048578067, 205521126);

        typeByFieldId.addItem(1048578068, 205521127);

        typeByFieldId.addItem(1048578069, 205521128);

        typeByFieldId.addItem(1048578070, 205521129);

        typeByFieldId.addItem(1048578071, 205521130);

        typeByFieldId.addItem(1048578072, 205521131);

        typeByFieldId.addItem(1048578073, 205521132);

        typeByFieldId.addItem(1048578074, 205521133);

        typeByFieldId.addItem(1048578075, 205521134);

        typeByFieldId.addItem(1048578076, 205521135);

        typeByFieldId.addItem(1048578077, 205521136);

        typeByFieldId.addItem(1048578078, 205521137);

        typeByFieldId.addItem(1048578079, 205521138);

        typeByFieldId.addItem(1048578080, 205521139);

        typeByFieldId.addItem(1048578081, 205521140);

        typeByFieldId.addItem(1048578166, 205521023);

        typeByFieldId.addItem(1048578167, 205521024);

        typeByFieldId.addItem(1048578168, 205521025);

        typeByFieldId.addItem(1048578169, 205521026);

        typeByFieldId.addItem(1048578170, 205521027);

        typeByFieldId.addItem(1048578171, 205521028);

        typeByFieldId.addItem(1048578172, 205521029);

        typeByFieldId.addItem(1048578173, 205521030);

        typeByFieldId.addItem(1048578174, 205521031);

        // Key 1048578165 is listed after 1048578166 to 1048578174; lookups go by key through
        // containsKey and get, so the listing order has no effect.
        typeByFieldId.addItem(1048578165, 205521022);

        typeByFieldId.addItem(1048578175, 205521091);

        typeByFieldId.addItem(1048578176, 205521092);

        typeByFieldId.addItem(1048578177, 205521093);

        typeByFieldId.addItem(1048578178, 205521094);

        typeByFieldId.addItem(1048578179, 205521095);

        typeByFieldId.addItem(1048578180, 205521096);

        typeByFieldId.addItem(1048578181, 205521097);

        typeByFieldId.addItem(1048578182, 205521098);

        typeByFieldId.addItem(1048578183, 205521099);

        typeByFieldId.addItem(1048578184, 205521100);
    }
}
