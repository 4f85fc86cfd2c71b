/*
 * Converts between OfficeArt shape records and shape nodes in both directions. On reading,
 * readShape parses the records, links blip store entries to the images that follow them and shares
 * them through the drawing context; convertShape and convertRecord then build the nodes, and
 * applyProperties copies each child record onto a node. On writing, writeShape and convertTree
 * call buildRecord, which emits the anchor, type, property, client and flag records in a fixed
 * order. Both directions use one ShapeContext, whose itemList carries item rectangles held in
 * attribute 4156.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.common.DefaultErrorHandler;
import com.belvovio.signature.internal.common.IntParser;

final class ShapeTreeBuilder {
    
    /**
     * Shared with both helper builders created in the constructor, so all three work against the
     * same context.
     */
    private ShapeContext context;
    private ShapeGroupBuilder groupBuilder;
    private OfficeArtShapeApplier shapeBuilder;
    private static boolean skipUnknown = false;
    
    ShapeTreeBuilder(ShapeContext context) {
        this.context = context;
        groupBuilder = new ShapeGroupBuilder(context);
        shapeBuilder = new OfficeArtShapeApplier(context);
    }
    
    final ShapeBase convertRecord(OfficeArtRecord record) throws Exception {
        switch (record.getHeader().getType()) {
            // A group becomes a Paragraph. Child 0 is the group's own shape container and supplies
            // its properties, and every later child is converted recursively, so nested groups
            // become nested paragraphs.
            case 61443 : {
                GroupContainer group = (GroupContainer) record;
                
                Paragraph paragraph = new Paragraph(this.context.owner);
                this.applyProperties((ShapeContainer) group.getRecord(0), paragraph);
                
                for (int i = 1; i < group.getCount(); i++) {
                    paragraph.appendNode(this.convertRecord(group.getRecord(i)));
                }
                
                return paragraph;
            }
            
            case 61444 : {
                return this.convertShape((ShapeContainer) record);
            }
            
            // Only groups and shape containers may appear inside a group; any other record type
            // throws rather than being dropped.
            default : {
                throw new IllegalStateException("Unknown escher record type in a group container.");
            }
            
        }
    }
    
    final OfficeArtContainer convertTree(ShapeBase node, int spType) throws Exception {
        // The inverse of convertRecord: the group's own record goes first, then the children in
        // sibling order, each built with spType 2 so it is marked as a child and gets a client
        // anchor.
        if (node.isGroup()) {
            Paragraph paragraph = (Paragraph) node;
            
            GroupContainer group = new GroupContainer();
            
            ShapeContainer sp = buildRecord(paragraph, spType);
            Adapters.addItem(group.getChildren(), sp);
            
            for (Node4 child = paragraph.getFirstChild(); child != null; child = child.getNextSibling()) {
                OfficeArtContainer childSp = convertTree((ShapeBase) child, 2);
                Adapters.addItem(group.getChildren(), childSp);
            }
            
            return group;
        } else {
            return buildRecord(node, spType);
        }
    }
    
    final DrawingShape convertShape(ShapeContainer spContainer) throws Exception {
        DrawingShape shape = new DrawingShape(this.context.owner);
        this.applyProperties(spContainer, shape);
        
        // Attribute 4124 is read as the item id only after all properties are applied. A rectangle
        // found for it in the item list is stored under 4156, the same attribute buildRecord hands
        // back to the list.
        int itemId = (Integer) shape.getShapeAttributes().get(4124);
        if (this.context.itemList != null) {
            Bounds itemRect = this.context.itemList.getItemAt(itemId);
            if (itemRect != null) {
                shape.getShapeAttributes().setValue(4156, itemRect);
            }
        }
        
        return shape;
    }
    
    private void applyProperties(ShapeContainer spContainer, ShapeBase shape) throws Exception {
        // Only the last client anchor seen is kept, and it is applied once after the loop.
        ClientAnchorRecord anchor = null;
        
        for (int i = 0; i < spContainer.getCount(); i++) {
            OfficeArtRecord record = spContainer.getRecord(i);
            // A null entry is reported through the context and skipped, so one bad record does not
            // stop the rest of the shape.
            if (record == null) {
                context.reportWarning("Invalid OfficeArt record found, ignored.");
            } else {
                switch (record.getHeader().getType()) {
                    case 61449 : {
                        AnchorRecord anchorRecord = (AnchorRecord) record;
                        shape.setLocalOffset(anchorRecord.getOffset());
                        shape.setLocalSize(anchorRecord.getExtent());
                        break;
                    }
                    
                    case 61450 : {
                        OfficeArtShape typeRecord = (OfficeArtShape) record;
                        
                        // Group is tested before OLE, so an atom flagged as both gets -1. Only
                        // atoms that are neither keep their header instance.
                        shape.setId(typeRecord.getShapeId());
                        if (typeRecord.isGroup()) {
                            shape.setRoundedFlag(-1);
                        } else if (typeRecord.isOleShape()) {
                            shape.setRoundedFlag(-2);
                        } else {
                            shape.setRoundedFlag(typeRecord.getHeader().getInstance());
                        }
                        
                        shape.setFlipOrientation(typeRecord.getFlipType());
                        break;
                    }
                    
                    // Both property table kinds, 61451 and 61730 (see PropertyTableRecord), are
                    // passed to the same applier.
                    case 61451 : {
                        shapeBuilder.applyRecords(((PropertyTableRecord) record).getProperties(), shape);
                        break;
                    }
                    
                    case 61730 : {
                        shapeBuilder.applyRecords(((PropertyTableRecord) record).getProperties(), shape);
                        break;
                    }
                    
                    case 61455 : {
                        anchor = (ClientAnchorRecord) record;
                        break;
                    }
                    
                    default :
                        break;
                }
            }
        }
        
        // Runs only after every child is processed, so applyBounds sees the shape's final rotation
        // whatever order the records came in.
        if (anchor != null) {
            ShapeBounds.applyBounds(shape, anchor.getLeft(), anchor.getTop(), anchor.getWidth(), anchor.getHeight());
        }
    }
    
    /**
     * spType selects the role: 0 marks a background shape, 2 a child inside a group, and 3 the
     * standalone form that writeShape uses. Any other value gets an empty client data record plus
     * the flag and layer records.
     */
    final ShapeContainer buildRecord(ShapeBase shape, int spType) throws Exception {
        ShapeContainer spContainer = new ShapeContainer();
        
        // Only groups carry an AnchorRecord; applyProperties reads it back into the local offset
        // and size.
        if (shape.isGroup()) {
            AnchorRecord anchor = new AnchorRecord();
            anchor.setOffset(shape.getLocalOffset());
            anchor.setExtent(shape.getLocalSize());
            
            Adapters.addItem(spContainer.getChildren(), anchor);
        }
        
        OfficeArtShape typeRecord = new OfficeArtShape();
        typeRecord.setShapeId(shape.getId());
        
        switch (shape.getShapeType()) {
            // Types -1 and -2 are the sentinels applyProperties sets for groups and OLE shapes,
            // and 201 shares instance 75 with -2. Every other shape type is written unchanged as
            // the record instance.
            case -1 : {
                typeRecord.setRecordInstance(0);
                break;
            }
            
            case -2 :
            case 201 : {
                typeRecord.setRecordInstance(75);
                break;
            }
            
            default : {
                typeRecord.setRecordInstance(shape.getShapeType());
                break;
            }
            
        }
        
        typeRecord.setGroup(shape.isGroup());
        typeRecord.setBackground(spType == 0);
        typeRecord.setChild(spType == 2);
        typeRecord.setConnector(shape.isConnector());
        
        typeRecord.setOleShape(shape.isOleShape() && !shape.isInline());
        
        typeRecord.setHaveSpt(!shape.isGroup());
        typeRecord.setHaveAnchor(true);
        typeRecord.setFlipType(shape.getFlipOrientation());
        
        Adapters.addItem(spContainer.getChildren(), typeRecord);
        
        PropertyTableRecord primaryRecord = new PropertyTableRecord(false);
        PropertyTableRecord secondaryRecord = new PropertyTableRecord(true);
        
        // Both tables are filled in one call, and each is added only if non-empty, so a shape with
        // nothing of one kind writes no empty table of that kind.
        groupBuilder.fillProperties(shape, primaryRecord.getProperties(), secondaryRecord.getProperties(), typeRecord.isBackground());
        
        if (primaryRecord.getProperties().getCount() > 0) {
            Adapters.addItem(spContainer.getChildren(), primaryRecord);
        }
        
        if (secondaryRecord.getProperties().getCount() > 0) {
            Adapters.addItem(spContainer.getChildren(), secondaryRecord);
        }
        
        // The standalone form ends with a single client data record set to Integer.MIN_VALUE and
        // writes no anchor, shape flag or layer record.
        if (spType == 3)
        {
            ClientDataRecord clientData = new ClientDataRecord();
            clientData.setValue(-2147483648);
            Adapters.addItem(spContainer.getChildren(), clientData);
        } else {
            // Background shapes get neither an anchor nor client data. Children get a client
            // anchor from ShapeBounds.fromShape, and all other shapes get an empty client data
            // record.
            if (!typeRecord.isBackground()) {
                if (typeRecord.isChild()) {
                    ClientAnchorRecord anchor = new ClientAnchorRecord();
                    ShapeBounds bounds = ShapeBounds.fromShape(shape);
                    
                    // The casts truncate toward zero, so a left of 12.7 is stored as 12 and
                    // fractional positions are lost.
                    anchor.setLeft((int) bounds.left);
                    anchor.setTop((int) bounds.top);
                    anchor.setWidth((int) bounds.width);
                    anchor.setHeight((int) bounds.height);
                    
                    Adapters.addItem(spContainer.getChildren(), anchor);
                } else {
                    ClientDataRecord clientData = new ClientDataRecord();
                    Adapters.addItem(spContainer.getChildren(), clientData);
                }
            }
            
            ShapeFlagRecord shapeFlag = new ShapeFlagRecord();
            shapeFlag.setFlag(1);
            Adapters.addItem(spContainer.getChildren(), shapeFlag);
            
            // A wrap layer of 0 writes no layer record.
            if (shape.getWrapLayer() != 0) {
                ShapeLayerRecord shapeLayer = new ShapeLayerRecord();
                shapeLayer.setLayer(shape.getWrapLayer());
                Adapters.addItem(spContainer.getChildren(), shapeLayer);
            }
        }
        
        // The rectangle goes into the shared list keyed by shape id; convertShape looks rectangles
        // up by the value of attribute 4124.
        Bounds itemBaseRect = (Bounds) shape.getShapeAttributes().get(4156);
        if (itemBaseRect != null) {
            context.itemList.setItemAt(shape.getId(), itemBaseRect);
        }
        
        return spContainer;
    }
    
    static DrawingShape readShape(DrawingContext context, BinaryReader reader, int length, ErrorHandler errorHandler) throws Exception {
        // A length of 0 means no shape is stored. A record list that is empty, or whose first
        // record is not a shape container, also gives null.
        if (length == 0) {
            return null;
        }
        
        reader.getStream().getPosition();
        
        OfficeArtRecordList ballList = new OfficeArtRecordList();
        ballList.readRecords(reader, length, errorHandler);
        
        if (ballList.size() == 0 || ballList.getRecord(0).getHeader().getType() != 61444) {
            return null;
        }
        
        ShapeContainer spContainer = (ShapeContainer) ballList.getRecord(0);
        BlipStoreCollection blipStoreList = new OfficeArtDrawingList();
        
        // The scan starts at index 1 because index 0 is the shape container itself.
        for (int i = 1; i < ballList.size(); i++) {
            if (ballList.getRecord(i) == null || ballList.getRecord(i).getHeader().getType() != 61447) {
                continue;
            }
            
            BlipStoreEntry entry = (BlipStoreEntry) ballList.getRecord(i);
            if (entry == null) {
                continue;
            }
            
            // An entry without its own blip takes the image record that directly follows it.
            if (entry.getBlip() == null && i + 1 < ballList.size() && ballList.getRecord(i + 1) instanceof ImageRecord) {
                entry.setBlip((ImageRecord) ballList.getRecord(i + 1));
            }
            
            // An entry whose primary block the context already knows is replaced by the known
            // entry, so identical images are shared; otherwise one with a blip is added to the
            // context.
            if (entry.getBlip() != null) {
                BlipStoreEntry found = context.findBlip(entry.getBlip().getPrimaryBlock());
                if (found != null) {
                    entry = found;
                } else {
                    context.addBlip(entry);
                }
            }
            
            blipStoreList.addBlip(entry);
        }
        
        ShapeContext shapeContext = new ShapeContext(context.getRootContainer(), blipStoreList, null, errorHandler);
        
        ShapeTreeBuilder treeBuilder = new ShapeTreeBuilder(shapeContext);
        DrawingShape shape = treeBuilder.convertShape(spContainer);
        shape.setWrapType(0);
        return shape;
    }
    
    static void writeShape(ShapeBase node, IntParser writer) throws Exception {
        node.isInline();
        // A placeholder gets a fixed container: a type atom with instance 75, one property in each
        // table kind and a client data record of Integer.MIN_VALUE, with no blips written.
        if (node.isPlaceholder()) {
            ShapeContainer picture = new ShapeContainer();
            
            OfficeArtShape spt = new OfficeArtShape();
            spt.setShapeId(node.getId());
            spt.setRecordInstance(75);
            spt.setHaveSpt(true);
            spt.setHaveAnchor(true);
            Adapters.addItem(picture.getChildren(), spt);
            
            PropertyTableRecord mainProperties = new PropertyTableRecord(false);
            mainProperties.getProperties().addIntProperty(127, 20971840);
            Adapters.addItem(picture.getChildren(), mainProperties);
            
            PropertyTableRecord secondaryProperties = new PropertyTableRecord(true);
            secondaryProperties.getProperties().addIntProperty(1343, 65537);
            Adapters.addItem(picture.getChildren(), secondaryProperties);
            
            ClientDataRecord clientData = new ClientDataRecord();
            clientData.setValue(-2147483648);
            Adapters.addItem(picture.getChildren(), clientData);
            
            picture.write(writer);
        } else {
            OfficeArtDrawingList blipList = new OfficeArtDrawingList();
            // blipList is the list placed in the builder's context. It is written only after the
            // container, starting from the position captured before the container was written.
            ShapeContext context = new ShapeContext(node.getOwnerContainer(), blipList, null, new DefaultErrorHandler(), null);
            
            ShapeTreeBuilder treeBuilder = new ShapeTreeBuilder(context);
            ShapeContainer picture = treeBuilder.buildRecord(node, 3);
            
            int start = (int) writer.getStream().getPosition();
            picture.write(writer);
            
            blipList.writeRecords(writer, start);
        }
    }
}
