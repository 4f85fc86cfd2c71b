package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClassId;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.OleStorage;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class OleImportHelper
{
    private static final ElementNameTable attributeNames;
    
    static DrawingShape readEmbeddedOleObject(final DocumentContext2 ctx) throws Exception {
        DrawingShape shape = null;
        String embedRelId = "";
        String progId = "";
        String id = "";
        final WmlElementReader r = ctx.getSettings();
        while (r.moveToNextAttribute()) {
            final String val = r.getValue();
            switch (OleImportHelper.attributeNames.indexOf(r.getLocalName())) {
                case 0: {
                    id = val;
                    continue;
                }
                case 1: {
                    embedRelId = val;
                    continue;
                }
                case 2: {
                    progId = val;
                    continue;
                }
                default: {
                    throw new IllegalArgumentException("Parameter name: " + r.getLocalName());
                }
            }
        }
        shape = (DrawingShape)ctx.getNode(embedRelId);
        if (shape == null) {
            shape = new DrawingShape(ctx.getStyles());
            shape.setWrapType(0);
        }
        shape.setRoundedFlag(201);
        final Part oleObject = ((DocumentBodyReader)ctx).getPart(ctx.resolveUri(id));
        final WmlElementReader partReader = new WmlElementReader(oleObject.getStream());
        final String head = partReader.readAttribute("persistence", null);
        final String data = partReader.readAttribute("classid", null);
        switch (OleImportHelper.attributeNames.indexOf(head)) {
            case 4:
            case 5: {
                final Part oleObjectData = ((DocumentBodyReader)ctx).getPart(oleObject.getRelationshipTarget("rId1"));
                OleStorage oleStorage;
                if ("persistStorage".equals(head)) {
                    oleStorage = new OleStorage(oleObjectData.getBuffer());
                }
                else {
                    oleStorage = new OleStorage(new ClassId(data));
                    oleStorage.getRoot().addStream("\u0003OCXDATA", oleObjectData.getBuffer());
                }
                final OcxNameRecord ocxName = new OcxNameRecord(progId);
                ocxName.writeTo(oleStorage.getRoot());
                final ObjInfoRecord objInfo = ObjInfoRecord.createDefault();
                objInfo.writeTo(oleStorage.getRoot());
                shape.getOleData().setOleObject(new OleStorageEntry(shape.getId(), oleStorage.getRoot()));
                break;
            }
            case 3: {
                shape.getOleData().setOleObject(new PackagePartInfo(oleObject.getStream(), "application/vnd.ms-office.activeX+xml", progId, new ClassId(data)));
                break;
            }
            case 6: {
                r.warning(1, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                break;
            }
            default: {
                throw new IllegalStateException("Invalid persistence value.");
            }
        }
        return shape;
    }
    
    static DrawingShape readOleObjectFromData(final DocumentContext2 ctx) throws Exception {
        DrawingShape shape = null;
        String oleStorageId = "";
        String progId = "";
        String oleStorage = "";
        String width = "";
        String height = "";
        String classId = "";
        final WmlElementReader r = ctx.getSettings();
        while (r.moveToNextAttribute()) {
            final String value = r.getValue();
            switch (OleImportHelper.attributeNames.indexOf(r.getLocalName())) {
                case 0: {
                    continue;
                }
                case 7: {
                    oleStorage = value;
                    continue;
                }
                case 8: {
                    classId = value;
                    continue;
                }
                case 1: {
                    oleStorageId = value;
                    continue;
                }
                case 2: {
                    progId = value;
                    continue;
                }
                case 10: {
                    width = value;
                    continue;
                }
                case 11: {
                    height = value;
                    continue;
                }
                case 9: {
                    continue;
                }
                case 12: {
                    r.attributeWarning(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                    continue;
                }
                case 13: {
                    r.attributeWarning(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                    continue;
                }
                default: {
                    r.attributeWarning(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                    continue;
                }
            }
        }
        shape = (DrawingShape)ctx.getNode(oleStorageId);
        if (shape == null) {
            shape = new DrawingShape(ctx.getStyles());
            shape.setRoundedFlag(201);
            shape.setWrapType(0);
        }
        if (StringHelper2.hasValue(width)) {
            shape.setWidthValue(UnitConverter.pixelToPoint(NumberFormatter.parseDouble(width)));
        }
        if (StringHelper2.hasValue(height)) {
            shape.setHeightValue(UnitConverter.pixelToPoint(NumberFormatter.parseDouble(height)));
        }
        OleStorage oleData = null;
        // Inline object data is a base64 payload after the data URI prefix.
        if (oleStorage.startsWith("DATA:application/x-oleobject;BASE64,")) {
            oleStorage = oleStorage.substring(36);
            final String base64 = oleStorage;
            final byte[] data = Base64.decode(oleStorage);
            if (classId.startsWith("CLSID:")) {
                classId = classId.substring(6);
            }
            final ClassId clsid = StringHelper2.hasValue(classId) ? new ClassId(classId) : ClassId.EMPTY;
            oleData = new OleStorage(new CompoundStorage(clsid));
            oleData.getRoot().addStream("\u0003OCXDATA", new ByteSource(data));
        }
        else {
            final byte[] data = ctx.readBinaryData(oleStorage);
            if (data != null) {
                oleData = new OleStorage(new ByteSource(data));
            }
        }
        if (oleData != null) {
            final OcxNameRecord ocxName = new OcxNameRecord(progId);
            ocxName.writeTo(oleData.getRoot());
            final ObjInfoRecord objInfo = ObjInfoRecord.createDefault();
            objInfo.writeTo(oleData.getRoot());
            shape.getOleData().setOleObject(new OleStorageEntry(shape.getId(), oleData.getRoot()));
        }
        return shape;
    }
    
    static void readOleObjectLink(final DocumentContext2 ctx) throws Exception {
        boolean isLink = false;
        String oleUpdateType = null;
        String progId = null;
        String objectId = null;
        String oleView = null;
        String oleFormat = "";
        boolean autoUpdate = false;
        boolean oleIcon = false;
        String id = null;
        final WmlElementReader r = ctx.getSettings();
        while (r.moveToNextAttribute()) {
            switch (OleImportHelper.attributeNames.indexOf(r.getLocalName())) {
                case 0: {
                    id = r.getValue();
                    continue;
                }
                case 14: {
                    isLink = StringHelper2.equalsIgnoreCase(r.getValue(), "Link");
                    continue;
                }
                case 15: {
                    oleUpdateType = r.getValue();
                    continue;
                }
                case 16: {
                    progId = r.getValue();
                    continue;
                }
                case 17: {
                    oleIcon = StringHelper2.equalsIgnoreCase(r.getValue(), "Icon");
                    continue;
                }
                case 18: {
                    objectId = r.getValue();
                    continue;
                }
                case 19: {
                    oleFormat = r.getValue();
                    continue;
                }
                case 20: {
                    autoUpdate = StringHelper2.equalsIgnoreCase(r.getValue(), "Always");
                    continue;
                }
                default: {
                    r.attributeWarning(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                    continue;
                }
            }
        }
        final DrawingShape shape = (DrawingShape)ctx.getNode(progId);
        if (shape == null) {
            return;
        }
        shape.setRoundedFlag(-2);
        final OleShapeInfo oleInfo = shape.getOleData();
        oleInfo.setAutoUpdate(autoUpdate);
        oleInfo.setOleIcon(oleIcon);
        if (oleUpdateType != null) {
            oleInfo.setProgId(oleUpdateType);
        }
        if (isLink) {
            if (StringHelper2.hasValue(id)) {
                oleFormat = ctx.resolveUri(id);
            }
            if (StringHelper2.hasValue(oleFormat)) {
                // The moniker is "source!item".
                final String[] linkParts = StringHelper.split(oleFormat, new char[] { '!' }, 2);
                oleInfo.setSourceFullName(linkParts[0]);
                if (linkParts.length > 1) {
                    oleInfo.setSourceItem(linkParts[1]);
                }
            }
        }
        else {
            final String bookmarkName = StringHelper2.hasValue(id) ? id : objectId;
            final NumberedItem bookmark = ctx.getBookmark(bookmarkName);
            if (bookmark != null) {
                final int oleId = ValueConverter.parseTrailingNumber(objectId);
                if (oleId != Integer.MIN_VALUE) {
                    bookmark.setId(oleId);
                }
                oleInfo.setLinkedItem(bookmark);
            }
        }
        while (r.readNextElement("OLEObject")) {
            switch (OleImportHelper.attributeNames.indexOf(r.getLocalName())) {
                case 21: {
                    final String oleViewExport = r.readString();
                    oleInfo.setOleWidth(AttributeValueMaps.parseExportFormat(oleViewExport));
                    continue;
                }
                case 22: {
                    final boolean isLocked = r.readToggle(true);
                    oleInfo.isLocked(isLocked);
                    continue;
                }
                case 23:
                case 24: {
                    oleView = r.readString();
                    if (oleView.length() > 0) {
                        final char oleViewCode = oleView.charAt(oleView.length() - 1);
                        if (oleViewCode >= '0' && oleViewCode <= '5') {
                            final int oleViewValue = oleViewCode - '0';
                            oleInfo.setOleHeight(oleViewValue);
                        }
                        continue;
                    }
                    oleInfo.setOleHeight(0);
                    continue;
                }
                default: {
                    r.warning(65536, 4, StringHelper.format("Import of element '{0}' is not supported upon reading OLE specific elements by Aspose.Words.", r.getLocalName()));
                    continue;
                }
            }
        }
    }
    
    static {
        attributeNames = new ElementNameTable(new String[] { "id", "shapeid", "name", "persistPropertyBag", "persistStorage", "persistStream", "persistStreamInit", "data", "classid", "class", "w", "h", "align", "iPersistPropertyBag", "Type", "ProgID", "ShapeID", "DrawAspect", "ObjectID", "Moniker", "UpdateMode", "LinkType", "LockedField", "WordFieldCodes", "FieldCodes" });
    }
}
