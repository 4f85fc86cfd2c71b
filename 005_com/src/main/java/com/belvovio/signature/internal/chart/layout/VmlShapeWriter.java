/*
 * Turns a grouped diagram shape read from binary drawing records into a VML group element, and
 * links the pieces back into the shape model. finishShape first attaches each pending child
 * through its handler. It then copies the name, alternative text and user-defined properties and
 * builds the VML group. When the group's property record yields at least one connector relation,
 * it also writes a picture shape for the first child and connector or text-box elements for the
 * rest. Each shape-type definition is checked against the owner's written-name list before it is
 * emitted. copyShapeTextLinks pushes user-defined properties from the model back onto the records
 * and rewrites certain stored shape-type values.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.core.office.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.core.office.slides.impl.hashing.HashUtil;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.binary.records.BinaryDataRecord3;
import com.belvovio.signature.internal.binary.records.ColorRecord;
import com.belvovio.signature.internal.core.office.slides.impl.records.ElementArrayRecord;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathRecord2;
import com.belvovio.signature.internal.binary.records.ShapeGroupContainer2;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.core.office.slides.impl.runtime.TypeHelper;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.odf.text.ConnectorProperties;
import com.belvovio.signature.internal.odf.text.ElementContainer;
import com.belvovio.signature.internal.odf.text.IdElement;
import com.belvovio.signature.internal.odf.text.RelationTable;
import com.belvovio.signature.internal.odf.text.ShapeAttributes;
import com.belvovio.signature.internal.odf.text.ShapeProperties;
import com.belvovio.signature.internal.odf.text.ShapeTextAttributes;
import com.belvovio.signature.internal.odf.text.ShapeTypeElement;
import com.belvovio.signature.internal.odf.text.VmlDiagramData;
import com.belvovio.signature.internal.odf.text.VmlFormulasElement;
import com.belvovio.signature.internal.odf.text.VmlGroup;
import com.belvovio.signature.internal.odf.text.VmlHandlesElement;
import com.belvovio.signature.internal.core.office.slides.impl.vml.VmlLine;
import com.belvovio.signature.internal.core.office.slides.impl.vml.VmlRect;
import com.belvovio.signature.internal.core.office.slides.impl.vml.VmlRoundRect;
import com.belvovio.signature.internal.odf.text.VmlShapeElement;
import com.belvovio.signature.internal.odf.text.VmlShapeElement2;
import com.belvovio.signature.internal.odf.text.VmlStroke;
import com.belvovio.signature.internal.core.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.core.office.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.office.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.core.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.office.slides.ms.System.SystemArray;
import com.belvovio.signature.internal.core.office.slides.ms.System.Xml.XmlConvert;

/**
 * Holds only static helpers. decodeName is called unqualified and is not declared here, so it
 * comes from this class's supertypes.
 */
class VmlShapeWriter extends FillHelper {
    /**
     * Completes a group node whose handler must be a GroupHandler and whose shape record carries
     * an anchor, since the name and description lookups go through it. It either adds the effects
     * to the parent context and returns early, or ends by handing the built VML group to the light
     * rig's writeGroup.
     */
    static void finishShape(final PptShape node) {
        final GroupHandler handler = (GroupHandler) node.getHandler();
        final ShapeEffects effects = handler.getGroupShape();
        // Bounds come from the shape record with its insets. Later the group applies the effects
        // frame first and then these same record bounds, in that order.
        effects.setBounds(TransformBoundsFactory.createBoundsWithInsets(node.getShapeRecord()));
        effects.getLightRig().setId(node.getShapeId());
        ShapeLockSync.applyLocksToShape(node);
        final ShapeGroup group = effects.getEffects();
        group.applyBounds(effects.getFrame());
        group.applyBounds(TransformBoundsFactory.createBoundsWithInsets(node.getShapeRecord()));
        // Attaches each pending child. Handler kind 3 becomes a simple shape added to the group's
        // children and kind 8 becomes a connector; any other kind is passed over and gets no model
        // shape here.
        final Iterator pending = handler.getPendingGroups().getItemsIterator();
        try {
            while (pending.hasNext()) {
                final PptShape item = (PptShape) pending.next();
                if (item.getHandlerKind() == 3) {
                    // The child shape is created before attach so the handler has something to
                    // bind the item to. Only this kind gets the record's user-defined properties
                    // copied onto the new shape.
                    final ComponentEntry shape = ((ShapeCollection) group.getChildren()).addSimpleShape();
                    item.getHandler().attach(shape);
                    ShapeAdjustmentApplier.applyShapeDetails(item);
                    shape.getSettings().setUserDefinedProps(item.getShapeRecord().getUdefProps());
                } else if (item.getHandlerKind() == 8) {
                    // Connectors take their details through ShapeAdjustmentWriter rather than
                    // ShapeAdjustmentApplier, and no user-defined properties are copied to them.
                    final ConnectorShape connector = ((ShapeCollection) group.getChildren()).addConnector();
                    item.getHandler().attach(connector);
                    ShapeAdjustmentWriter.applyShapeDetails(item);
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable, and this runs whether
            // the loop ends normally or throws; the same pattern guards every iterator below.
            if (TypeHelper.implementsType(pending, Disposable.class)) {
                ((Disposable) pending).dispose();
            }
        }
        final UserDefinedProperties defs = node.getShapeRecord().getUdefProps();
        group.getStyle().setShapeId(node.getShapeId());
        // Property 896 of the anchor, when the cast gives a BinaryDataRecord3, is decoded into the
        // group's name. A missing or differently typed property leaves the name unchanged.
        final BinaryDataRecord3 nameRec = TypeHelper.cast(node.getShapeRecord().getAnchor().getEntries().getProperty(896), BinaryDataRecord3.class);
        if (nameRec != null) {
            group.setName(decodeName(nameRec.getData()));
        }
        // Property 897 is handled the same way and feeds the alternative text.
        final BinaryDataRecord3 descRec = TypeHelper.cast(node.getShapeRecord().getAnchor().getEntries().getProperty(897), BinaryDataRecord3.class);
        if (descRec != null) {
            group.setAlternativeText(decodeName(descRec.getData()));
        }
        // copyShapeTextLinks later reads user-defined properties through the
        // getGroupShape().getEffects().getSettings() path, which is where they are stored here.
        group.getSettings().setUserDefinedProps(defs);
        group.getSettings().setAnchor(node.getShapeRecord().getAnchor());
        final VmlGroup vmlGroup = new VmlGroup();
        // The VML id is the style id prefixed with _s. This is the form that connector references
        // rebuild below by prepending #, so both must stay in step.
        vmlGroup.setId(StringUtils.concatAll("_s", Int64Helper.longToString(group.getStyle().getId())));
        vmlGroup.setValue(StringUtils.format("_x0000_s{0:D4}", group.getStyle().getId()));
        // points are converted to EMUs (12700 per point)
        vmlGroup.setCoordSize(StringUtils.concatAll(Int32Helper.intToString(TypeHelper.roundToInt(group.getBounds().getWidth() * 12700.0, 14)), ",", Int32Helper.intToString(TypeHelper.roundToInt(group.getBounds().getHeight() * 12700.0, 14))));
        // The origin uses left and top with the same conversion. A group at left 36 pt, top 18 pt,
        // 200 pt wide and 100 pt high gets coordorigin 457200,228600 and coordsize
        // 2540000,1270000.
        vmlGroup.setCoordOrigin(StringUtils.concatAll(Int32Helper.intToString(TypeHelper.roundToInt(group.getBounds().getLeft() * 12700.0, 14)), ",", Int32Helper.intToString(TypeHelper.roundToInt(group.getBounds().getTop() * 12700.0, 14))));
        ShapeStyleParser.applyStyle(vmlGroup, effects.getStyleSource());
        // The diagram child is created before it is known whether any relations exist. Its
        // settings are filled only from the group's property record below.
        VmlDiagramData element2 = (VmlDiagramData) vmlGroup.getChildFactory().createElement("diagram").build();
        element2.setVmlExt(2);
        // Everything up to the end of this block needs the group's user-defined property record.
        // Without it the method skips straight to writing the bare group with no children.
        if (defs != null && defs.getPropertyRecord() != null) {
            // Property 1280 selects the priority: stored values 0 to 6 map to priorities 1 to 7
            // (for example, 3 gives 4), and any other value gives 0. When the property is absent,
            // the priority is left untouched. Priority 3, which comes from stored value 2, later
            // makes straight connectors write as line elements.
            FlaggedLongRecord rchart = TypeHelper.cast(defs.getPropertyRecord().getProperty(1280), FlaggedLongRecord.class);
            if (rchart != null) {
                switch ((int) rchart.getValue()) {
                    case 0: {
                        vmlGroup.setPriority(1);
                        break;
                    }
                    case 1: {
                        vmlGroup.setPriority(2);
                        break;
                    }
                    case 2: {
                        vmlGroup.setPriority(3);
                        break;
                    }
                    case 3: {
                        vmlGroup.setPriority(4);
                        break;
                    }
                    case 4: {
                        vmlGroup.setPriority(5);
                        break;
                    }
                    case 5: {
                        vmlGroup.setPriority(6);
                        break;
                    }
                    case 6: {
                        vmlGroup.setPriority(7);
                        break;
                    }
                    default: {
                        vmlGroup.setPriority(0);
                        break;
                    }
                }
            }
            // Properties 1281, 1285, 1286 and 1287 are each narrowed from long to int and copied
            // onto the diagram element, but only when present.
            final FlaggedLongRecord rchart2 = TypeHelper.cast(defs.getPropertyRecord().getProperty(1281), FlaggedLongRecord.class);
            if (rchart2 != null) {
                element2.setDgmStyle((int) rchart2.getValue());
            }
            final FlaggedLongRecord rchart3 = TypeHelper.cast(defs.getPropertyRecord().getProperty(1285), FlaggedLongRecord.class);
            if (rchart3 != null) {
                element2.setDgmScaleX((int) rchart3.getValue());
            }
            final FlaggedLongRecord rchart4 = TypeHelper.cast(defs.getPropertyRecord().getProperty(1286), FlaggedLongRecord.class);
            if (rchart4 != null) {
                element2.setDgmScaleY((int) rchart4.getValue());
            }
            final FlaggedLongRecord rchart5 = TypeHelper.cast(defs.getPropertyRecord().getProperty(1287), FlaggedLongRecord.class);
            if (rchart5 != null) {
                element2.setDgmFontSize((int) rchart5.getValue());
            }
            // maps the hash of each child shape's name to its shape id
            final Dictionary2<Long, Long> dtTextbox = new Dictionary2<Long, Long>();
            // Each child name is encoded as little-endian UTF-16, the whole byte array is
            // reversed, and the result is hashed. A name that encodes to zero bytes adds no entry.
            // The hashes must equal the unsigned 32-bit values read from the connector list below
            // for any relation to form.
            final Iterator children = group.getChildren().iterator();
            try {
                while (children.hasNext()) {
                    final Shape2 shp = (Shape2) children.next();
                    final byte[] hash = Encoding.getLittleEndianUnicode().getBytes(StringUtils.toCharArray(shp.getName()));
                    if (hash.length > 0) {
                        SystemArray.reverse(SystemArray.wrap(hash));
                        dtTextbox.addItem(Long.valueOf(HashUtil.computeHash(hash)), Long.valueOf(shp.getStyleBase().getId()));
                    }
                }
            } finally {
                if (TypeHelper.implementsType(children, Disposable.class)) {
                    ((Disposable) children).dispose();
                }
            }
            // The relation table gets extension flag 2 before any connector is added to it.
            final RelationTable relTab = element2.getRelationTableProvider().getRelationTable();
            relTab.setExtFlag(2);
            // Property 1284 is a list of entries, each read as three unsigned 32-bit little-endian
            // values at byte offsets 0, 4 and 8: the source, destination and optional middle name
            // hashes. The count is masked to its low 16 bits, and a missing list makes the loop
            // run zero times.
            final ElementArrayRecord dgmConnectorList = TypeHelper.cast(defs.getPropertyRecord().getProperty(1284), ElementArrayRecord.class);
            for (int i = 0; dgmConnectorList != null && i < (dgmConnectorList.getCount() & 0xFFFF); ++i) {
                final byte[] tempBytes = dgmConnectorList.getElementBytes(i);
                final long shapeConnected = LittleEndianConverter.readUnsignedInt(tempBytes, 0) & 0xffffffffL;
                final long destShape = LittleEndianConverter.readUnsignedInt(tempBytes, 4) & 0xffffffffL;
                final long manName = LittleEndianConverter.readUnsignedInt(tempBytes, 8) & 0xffffffffL;
                // A connector relation is created only when the source hash matches a child. The
                // destination is looked up without that check. The third value adds a center
                // reference only when it is above zero. For example, hashes that map to style ids
                // 5 and 9 give source #_s5 and destination #_s9.
                if (dtTextbox.containsKey(shapeConnected)) {
                    final ConnectorProperties connector2 = relTab.getAddRelationDelegate().createConnector();
                    connector2.setExtension(2);
                    connector2.setSourceId(StringUtils.concatAll("#_s", Int64Helper.longToString(dtTextbox.get_Item(shapeConnected))));
                    connector2.setDestinationId(StringUtils.concatAll("#_s", Int64Helper.longToString(dtTextbox.get_Item(destShape))));
                    if (manName > 0L) {
                        connector2.setCenterId(StringUtils.concatAll("#_s", Int64Helper.longToString(dtTextbox.get_Item(manName))));
                    }
                }
            }
            // With no relations, the group is not written as VML. Its effects are added to the
            // parent context, and the method returns before the shape-type, child and writeGroup
            // steps.
            if (relTab.getRelations() == null || relTab.getRelations().length < 1) {
                node.getParentContext().addChild(effects);
                return;
            }
            // Property 1288 supplies constraint bounds only when it holds exactly four entries.
            // Any other count, including absence, writes 0,0,0,0.
            final ElementArrayRecord dgmConstrainBounds = TypeHelper.cast(defs.getPropertyRecord().getProperty(1288), ElementArrayRecord.class);
            if (dgmConstrainBounds == null || (dgmConstrainBounds.getCount() & 0xFFFF) != 0x4) {
                element2.setConstrainBounds("0,0,0,0");
            } else {
                String dgmCBounds = StringUtils.Empty;
                // The first four bytes of each entry are read as a signed little-endian int and
                // joined with commas; the emptiness test keeps a comma off the front. Entries 10,
                // 20, 300 and 400 produce 10,20,300,400.
                for (int i = 0; i < (dgmConstrainBounds.getCount() & 0xFFFF); ++i) {
                    if (!StringUtils.equalsNullSafe(dgmCBounds, StringUtils.Empty)) {
                        dgmCBounds = StringUtils.concat(dgmCBounds, ",");
                    }
                    dgmCBounds = StringUtils.concatInt(dgmCBounds, LittleEndianConverter.readInt(dgmConstrainBounds.getElementBytes(i), 0));
                }
                element2.setConstrainBounds(dgmCBounds);
            }
            // These flags stop each shape type from being requested twice within this group. The
            // owner's written-name list separately skips a type already written for an earlier
            // group.
            boolean elbowTypeWritten = false;
            boolean curvedTypeWritten = false;
            boolean lineTypeWritten = false;
            boolean triangleTypeWritten = false;
            boolean arcTypeWritten = false;
            boolean calloutTypeWritten = false;
            final GenericList<String> types = node.getOwner().getWrittenNames();
            // The picture shape type is requested every time this point is reached, because child
            // 0 is always written as a shape referencing _x0000_t75.
            writePictureShapeType(vmlGroup, types);
            // Child 0 is written as the picture, so the loop below starts at index 1. The group
            // must have at least one child by this point.
            final Shape2 pic = (Shape2) group.getChildren().get_Item(0);
            final VmlShapeElement2 picEl = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
            picEl.setId(StringUtils.concatAll("_s", Int64Helper.longToString(pic.getStyleBase().getId())));
            picEl.setValue(StringUtils.format("_x0000_s{0:D4}", pic.getStyleBase().getId()));
            picEl.setSource(StringUtils.concatAll("#", "_x0000_t75"));
            // The picture child gets the same style and stroke/fill writing as the other children,
            // but no adjustments and no text data.
            writeShapeStyle(picEl, pic, pic.getGeometry());
            StrokeFillWriter.writeStyle(picEl, pic.getStroke(), pic.getFill(), null);
            // rId numbers the text data of text boxes. It starts at 1 and rises only when
            // writeTextBox stores a client text box, so the ids run rId1, rId2 and so on across
            // this group.
            int rId = 1;
            // Each remaining child is dispatched on its runtime type and then its shape type. A
            // child that matches no case writes nothing.
            for (int ind = 1; ind < group.getChildren().size(); ++ind) {
                final Shape2 shape2 = (Shape2) group.getChildren().get_Item(ind);
                final OfficeArtPropertyTable shapeOptionsCon = shape2.getSettings().getPropertyTable();
                if (TypeHelper.isInstance(shape2, ConnectorShape.class)) {
                    final ConnectorShape con = (ConnectorShape) shape2;
                    // A straight connector (type 1) becomes a line element when the priority is 3,
                    // and otherwise a shape referencing _x0000_t32. Type 97 maps to _x0000_t33 and
                    // type 98 to _x0000_t34, with the matching type definition written on first
                    // use.
                    switch (con.getShapeType()) {
                        case 1: {
                            if (vmlGroup.getPriority() == 3) {
                                // The line element takes its end points from geometry through
                                // writeConnectorShape and references no shape type, so the line
                                // flag stays unset on this path.
                                writeConnectorShape((VmlLine) vmlGroup.getChildFactory().createElement("line").build(), con, shapeOptionsCon);
                                break;
                            }
                            if (!lineTypeWritten) {
                                writeLineShapeType(vmlGroup, types);
                                lineTypeWritten = true;
                            }
                            final VmlShapeElement2 vmlShape = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            vmlShape.setSource(StringUtils.concatAll("#", "_x0000_t32"));
                            writeLineShape(vmlShape, con, shapeOptionsCon);
                            break;
                        }
                        case 97: {
                            if (!elbowTypeWritten) {
                                writeElbowShapeType(vmlGroup, types);
                                elbowTypeWritten = true;
                            }
                            final VmlShapeElement2 vmlShape = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            vmlShape.setSource(StringUtils.concatAll("#", "_x0000_t33"));
                            writeLineShape(vmlShape, con, shapeOptionsCon);
                            break;
                        }
                        case 98: {
                            if (!curvedTypeWritten) {
                                writeCurvedShapeType(vmlGroup, types);
                                curvedTypeWritten = true;
                            }
                            final VmlShapeElement2 vmlShape = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            vmlShape.setSource(StringUtils.concatAll("#", "_x0000_t34"));
                            writeLineShape(vmlShape, con, shapeOptionsCon);
                            break;
                        }
                        default:
                            break;
                    }
                } else if (TypeHelper.isInstance(shape2, ComponentEntry.class)) {
                    final ComponentEntry entry2 = (ComponentEntry) shape2;
                    // This child's record is read at ind + 1 in the shape record's children, one
                    // position ahead of the group child index. A record of another type casts to
                    // null.
                    final ShapeGroupContainer2 tmpPpt = TypeHelper.cast(node.getShapeRecord().getChildren().get_Item(ind + 1), ShapeGroupContainer2.class);
                    switch (entry2.getShapeType()) {
                        case 0: {
                            // Type 0 is written only when its action settings exist with action
                            // type 8. Otherwise the child is skipped, no type is defined and no
                            // text data id is used.
                            if (shape2.getSettings().getActionSettings() == null || shape2.getSettings().getActionSettings().getActionType() != 8) {
                                continue;
                            }
                            if (!triangleTypeWritten) {
                                writeTriangleShapeType(vmlGroup, types);
                                triangleTypeWritten = true;
                            }
                            final VmlShapeElement2 picEl2 = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            picEl2.setSource(StringUtils.concatAll("#", "_x0000_t8"));
                            // rId is passed in a one-element array so writeTextBox can advance it.
                            // The value is copied back after the call so the next child continues
                            // the numbering.
                            final int[] rIdRef = {rId};
                            writeTextBox(picEl2, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                        case 5: {
                            // Types 5, 26 and 35 map to rect, roundrect and oval elements, which
                            // reference no shapetype definition.
                            final VmlRect rt = (VmlRect) vmlGroup.getChildFactory().createElement("rect").build();
                            final int[] rIdRef = {rId};
                            writeTextBox(rt, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                        case 26: {
                            final VmlRoundRect rr = (VmlRoundRect) vmlGroup.getChildFactory().createElement("roundrect").build();
                            final int[] rIdRef = {rId};
                            writeTextBox(rr, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                        case 35: {
                            final VmlShapeElement vmlShape2 = (VmlShapeElement) vmlGroup.getChildFactory().createElement("oval").build();
                            final int[] rIdRef = {rId};
                            writeTextBox(vmlShape2, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                        case 42: {
                            // Type 42 uses _x0000_t23 and type 106 uses _x0000_t42. Each
                            // definition is requested once through its flag and is also checked
                            // against the owner's type list.
                            if (!arcTypeWritten) {
                                writeArcShapeType(vmlGroup, types);
                                arcTypeWritten = true;
                            }
                            final VmlShapeElement2 vmlShape3 = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            vmlShape3.setSource(StringUtils.concatAll("#", "_x0000_t23"));
                            final int[] rIdRef = {rId};
                            writeTextBox(vmlShape3, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                        case 106: {
                            if (!calloutTypeWritten) {
                                writeArrowShapeType(vmlGroup, types);
                                calloutTypeWritten = true;
                            }
                            final VmlShapeElement2 vmlShape4 = (VmlShapeElement2) vmlGroup.getChildFactory().createElement("shape").build();
                            vmlShape4.setSource(StringUtils.concatAll("#", "_x0000_t42"));
                            final int[] rIdRef = {rId};
                            writeTextBox(vmlShape4, entry2, tmpPpt, effects, rIdRef);
                            rId = rIdRef[0];
                            continue;
                        }
                    }
                }
            }
        }
        // Reached both when the group has no user-defined property record and after all children
        // have been written.
        effects.getLightRig().writeGroup(vmlGroup);
    }

    /**
     * Copies user-defined properties from the model back onto the records. Nothing happens unless
     * the group shape's effects hold user-defined properties; in that case the node's own record
     * must already have a property container to receive them.
     */
    static void copyShapeTextLinks(final GroupNode node) {
        final UserDefinedProperties groupDefs = node.getGroupShape().getEffects().getSettings().getUserDefinedProps();
        if (groupDefs != null) {
            final UserDefinedProperties defs = node.getShapeRecord().getUdefProps();
            // Each group property is appended to the node record's property list in iteration
            // order. Existing entries are not removed first, so calling this twice appends the
            // same items twice.
            final Iterator groupProps = groupDefs.getPropertyRecord().iterator();
            try {
                while (groupProps.hasNext()) {
                    final PathRecord2 item = (PathRecord2) groupProps.next();
                    defs.getPropertyRecord().addItem(item);
                }
            } finally {
                if (TypeHelper.implementsType(groupProps, Disposable.class)) {
                    ((Disposable) groupProps).dispose();
                }
            }
            // The first item's record gets stored shape value 75, and its client text box, if any,
            // is removed from its children.
            final ShapeGroupContainer2 groupCon = TypeHelper.cast(node.getItems().get_Item(0), PptShapeNode.class).getShapeRecord();
            groupCon.getShapeProps().setValue(75);
            if (groupCon.getClientTextBox() != null) {
                groupCon.getChildren().removeItem(groupCon.getClientTextBox());
            }
            // Every item, including the first, is then visited, and items without a shape record
            // are skipped. The first item now holds 75, so neither rewrite below changes it.
            final Iterator items = node.getItems().getItemsIterator();
            try {
                while (items.hasNext()) {
                    final PptShapeNode item2 = (PptShapeNode) items.next();
                    final ShapeGroupContainer2 shapeCon = item2.getShapeRecord();
                    if (shapeCon == null) {
                        continue;
                    }
                    // A stored value of 20 becomes 32. A value of 0 is replaced using group
                    // property 1280: 4 gives 8 and 6 gives 23, while other values or an absent
                    // property leave 0. The 20 check runs first and 32 never passes the 0 test, so
                    // at most one rewrite applies per item.
                    if (shapeCon.getShapeProps().getPropertyValue() == 20) {
                        shapeCon.getShapeProps().setValue(32);
                    }
                    if (shapeCon.getShapeProps().getPropertyValue() == 0) {
                        final FlaggedLongRecord rchart = TypeHelper.cast(groupDefs.getPropertyRecord().getProperty(1280), FlaggedLongRecord.class);
                        if (rchart != null) {
                            switch ((int) rchart.getValue()) {
                                case 4: {
                                    shapeCon.getShapeProps().setValue(8);
                                    break;
                                }
                                case 6: {
                                    shapeCon.getShapeProps().setValue(23);
                                    break;
                                }
                            }
                        }
                    }
                    // When the item's model-side user-defined properties exist, they are appended
                    // to its record's property list the same way as the group's.
                    final UserDefinedProperties it = item2.getShape().getSettings().getUserDefinedProps();
                    if (it != null) {
                        final UserDefinedProperties defs2 = item2.getShapeRecord().getUdefProps();
                        final Iterator shapeProps = it.getPropertyRecord().iterator();
                        try {
                            while (shapeProps.hasNext()) {
                                final PathRecord2 item3 = (PathRecord2) shapeProps.next();
                                defs2.getPropertyRecord().addItem(item3);
                            }
                        } finally {
                            if (TypeHelper.implementsType(shapeProps, Disposable.class)) {
                                ((Disposable) shapeProps).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (TypeHelper.implementsType(items, Disposable.class)) {
                    ((Disposable) items).dispose();
                }
            }
        }
    }

    /**
     * Writes one child element: id and value from the style id, adjustments from the record's
     * anchor, style, stroke and fill, two optional settings, and, when the child has text, a text
     * box whose record bytes go into the image cache under a textdata id. tmpPpt's anchor is read
     * first, so tmpPpt must not be null on entry. entry must be a ComponentEntry, and rId[0] is
     * read and advanced in place.
     */
    private static void writeTextBox(final ElementContainer cine, final Shape2 entry, final ShapeGroupContainer2 tmpPpt, final ShapeEffects outContext, final int[] rId) {
        cine.setId(StringUtils.concatAll("_s", Int64Helper.longToString(entry.getStyleBase().getId())));
        cine.setValue(StringUtils.format("_x0000_s{0:D4}", entry.getStyleBase().getId()));
        final OfficeArtPropertyTable anchor = tmpPpt.getAnchor();
        if (anchor != null) {
            // Anchor properties 327 to 334 are appended in order, each followed by a comma. Absent
            // ones are skipped rather than left blank, so later values move forward. With only 327
            // = 5400 and 329 = 100, the built text is '5400,100,' and the attribute becomes
            // '5400,100'.
            String href = StringUtils.Empty;
            final FlaggedLongRecord rchart = TypeHelper.cast(anchor.getEntries().getProperty(327), FlaggedLongRecord.class);
            if (rchart != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart.getValue()), ","));
            }
            final FlaggedLongRecord rchart2 = TypeHelper.cast(anchor.getEntries().getProperty(328), FlaggedLongRecord.class);
            if (rchart2 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart2.getValue()), ","));
            }
            final FlaggedLongRecord rchart3 = TypeHelper.cast(anchor.getEntries().getProperty(329), FlaggedLongRecord.class);
            if (rchart3 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart3.getValue()), ","));
            }
            final FlaggedLongRecord rchart4 = TypeHelper.cast(anchor.getEntries().getProperty(330), FlaggedLongRecord.class);
            if (rchart4 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart4.getValue()), ","));
            }
            final FlaggedLongRecord rchart5 = TypeHelper.cast(anchor.getEntries().getProperty(331), FlaggedLongRecord.class);
            if (rchart5 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart5.getValue()), ","));
            }
            final FlaggedLongRecord rchart6 = TypeHelper.cast(anchor.getEntries().getProperty(332), FlaggedLongRecord.class);
            if (rchart6 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart6.getValue()), ","));
            }
            final FlaggedLongRecord rchart7 = TypeHelper.cast(anchor.getEntries().getProperty(333), FlaggedLongRecord.class);
            if (rchart7 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart7.getValue()), ","));
            }
            final FlaggedLongRecord rchart8 = TypeHelper.cast(anchor.getEntries().getProperty(334), FlaggedLongRecord.class);
            if (rchart8 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart8.getValue()), ","));
            }
            if (!StringUtils.equalsNullSafe(href, StringUtils.Empty)) {
                // drop the trailing comma
                cine.setAdjustments(StringUtils.substring(href, 0, href.length() - 1));
            }
        }
        // Style and stroke/fill are written after the adjustments, using the child's own geometry.
        writeShapeStyle(cine, entry, entry.getGeometry());
        StrokeFillWriter.writeStyle(cine, entry.getStroke(), entry.getFill(), null);
        final UserDefinedProperties shapeOptions = entry.getSettings().getUserDefinedProps();
        if (shapeOptions != null) {
            // Properties 777 and 778 of the child's user-defined record set kind and mode when
            // present, each narrowed to int.
            final FlaggedLongRecord rchart9 = TypeHelper.cast(shapeOptions.getPropertyRecord().getProperty(777), FlaggedLongRecord.class);
            if (rchart9 != null) {
                cine.setKind((int) rchart9.getValue());
            }
            final FlaggedLongRecord rchart10 = TypeHelper.cast(shapeOptions.getPropertyRecord().getProperty(778), FlaggedLongRecord.class);
            if (rchart10 != null) {
                cine.setMode((int) rchart10.getValue());
            }
        }
        // Text data is written only when the record exists, the child has a text frame, and the
        // record carries a client text box. Otherwise rId is left as it is.
        if (tmpPpt != null && ((ComponentEntry) entry).getTextFrame() != null && tmpPpt.getClientTextBox() != null) {
            final ShapeTextAttributes text = (ShapeTextAttributes) cine.getChildFactory().createElement("textbox").build();
            text.setInset("<v:textbox inset=\"0,0,0,0\"/>");
            final IdElement id = (IdElement) cine.getChildFactory().createElement("textdata").build();
            id.setId(StringUtils.concatAll("rId", Int32Helper.intToString(rId[0])));
            final ColorRecord text2 = tmpPpt.getClientTextBox();
            // The header value is overwritten with 4130 in the record itself before serializing,
            // so the record keeps that value after this call and the stored bytes carry it.
            text2.getHeader().setValue(4130);
            // The buffer is sized as the record's length plus its body size, and the memory stream
            // writes into it. The stream is disposed even if writing throws, and the filled byte
            // array is what goes into the cache.
            final byte[] data = new byte[text2.getLength() + text2.getBodySize()];
            final MemoryStream ms = new MemoryStream(data);
            try {
                text2.writeRecord(new BinaryWriter(ms));
            } finally {
                if (ms != null) {
                    ms.dispose();
                }
            }
            // The cache entry is keyed by the textdata element whose id is rId plus the current
            // number. The counter then advances so the next text box gets the next id.
            outContext.getLightRig().getImageCache().addItem(id, data);
            rId[0]++;
        }
    }

    /**
     * Writes a line element from connector geometry. from is the top-left corner and to is left +
     * width, top + height, both in EMUs. For left 10, top 20, width 5 and height 0 points, this
     * gives from 127000,254000 and to 190500,254000. The style holds only position, rotation and
     * flip, because the end points carry the placement.
     */
    private static void writeConnectorShape(final ElementContainer vmlShape, final ConnectorShape shape, final OfficeArtPropertyTable propTab) {
        vmlShape.setId(StringUtils.concatAll("_s", Int64Helper.longToString(shape.getConnectorShape().getId())));
        vmlShape.setValue(StringUtils.format("_x0000_s{0:D4}", shape.getConnectorShape().getId()));
        final ChartStyle geom = shape.getGeometry();
        final ManagedStringBuilder style = new ManagedStringBuilder("position:absolute");
        // Rotation is written only when it is a number and non-zero, so both NaN and 0 leave it
        // out.
        if (!DoubleUtil.isNaN(geom.getRotation()) && geom.getRotation() != 0.0f) {
            style.appendFormat(";rotation:{0}", XmlConvert.toFloatString(geom.getRotation()));
        }
        // Flip letters are appended x then y, so both flags set gives flip:xy and a flag value
        // other than 1 adds nothing.
        if (geom.getFlipHorizontal() == 1 || geom.getFlipVertical() == 1) {
            style.appendString(";flip:");
            if (geom.getFlipHorizontal() == 1) {
                style.appendString("x");
            }
            if (geom.getFlipVertical() == 1) {
                style.appendString("y");
            }
        }
        vmlShape.setName(style.toString());
        vmlShape.setFrom(StringUtils.concatAll(XmlConvert.toIntString(TypeHelper.roundToInt(geom.getLeft() * 12700.0, 14)), ",", XmlConvert.toIntString(TypeHelper.roundToInt(geom.getTop() * 12700.0, 14))));
        vmlShape.setTarget(StringUtils.concatAll(XmlConvert.toIntString(TypeHelper.roundToInt((geom.getLeft() + geom.getWidth()) * 12700.0, 14)), ",", XmlConvert.toIntString(TypeHelper.roundToInt((geom.getTop() + geom.getHeight()) * 12700.0, 14))));
        StrokeFillWriter.writeStyle(vmlShape, shape.getStroke(), shape.getFill(), null);
    }

    /**
     * Writes a connector as a shape element with connector type 3. Adjustments come from
     * properties 327 to 329 of the given table, built like writeTextBox's list: present values
     * comma-joined and absent ones skipped. A null table writes no adjustments. Placement is then
     * written by writeShapeStyle.
     */
    private static void writeLineShape(final ElementContainer vmlShape, final ConnectorShape shape, final OfficeArtPropertyTable propTab) {
        vmlShape.setId(StringUtils.concatAll("_s", Int64Helper.longToString(shape.getConnectorShape().getId())));
        vmlShape.setValue(StringUtils.format("_x0000_s{0:D4}", shape.getConnectorShape().getId()));
        vmlShape.setConnectorType(3);
        if (propTab != null) {
            String href = StringUtils.Empty;
            final FlaggedLongRecord rchart = TypeHelper.cast(propTab.getEntries().getProperty(327), FlaggedLongRecord.class);
            if (rchart != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart.getValue()), ","));
            }
            final FlaggedLongRecord rchart2 = TypeHelper.cast(propTab.getEntries().getProperty(328), FlaggedLongRecord.class);
            if (rchart2 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart2.getValue()), ","));
            }
            final FlaggedLongRecord rchart3 = TypeHelper.cast(propTab.getEntries().getProperty(329), FlaggedLongRecord.class);
            if (rchart3 != null) {
                href = StringUtils.concat(href, StringUtils.concatAll(Int32Helper.intToString((int) rchart3.getValue()), ","));
            }
            if (!StringUtils.equalsNullSafe(href, StringUtils.Empty)) {
                vmlShape.setAdjustments(StringUtils.substring(href, 0, href.length() - 1));
            }
        }
        writeShapeStyle(vmlShape, shape, shape.getGeometry());
        StrokeFillWriter.writeStyle(vmlShape, shape.getStroke(), shape.getFill(), null);
    }

    /**
     * Builds the style string stored with setName. It writes position first, then left, top, width
     * and height in EMUs, each only when not NaN. Rotation and flip follow, as in
     * writeConnectorShape, then text layout for shapes with a text frame. For left 72, top 36,
     * width 144, height 72 and no rotation, the result is
     * position:absolute;left:914400;top:457200;width:1828800;height:914400.
     */
    private static void writeShapeStyle(final ElementContainer vmlShape, final Shape2 shape, final ChartStyle geometry) {
        final ManagedStringBuilder style = new ManagedStringBuilder("position:absolute");
        if (!DoubleUtil.isNaN(geometry.getLeft())) {
            style.appendFormat(";left:{0}", XmlConvert.toIntString(TypeHelper.roundToInt(geometry.getLeft() * 12700.0, 14)));
        }
        if (!DoubleUtil.isNaN(geometry.getTop())) {
            style.appendFormat(";top:{0}", XmlConvert.toIntString(TypeHelper.roundToInt(geometry.getTop() * 12700.0, 14)));
        }
        if (!DoubleUtil.isNaN(geometry.getWidth())) {
            style.appendFormat(";width:{0}", XmlConvert.toIntString(TypeHelper.roundToInt(geometry.getWidth() * 12700.0, 14)));
        }
        if (!DoubleUtil.isNaN(geometry.getHeight())) {
            style.appendFormat(";height:{0}", XmlConvert.toIntString(TypeHelper.roundToInt(geometry.getHeight() * 12700.0, 14)));
        }
        if (!DoubleUtil.isNaN(geometry.getRotation()) && geometry.getRotation() != 0.0f) {
            style.appendFormat(";rotation:{0}", XmlConvert.toFloatString(geometry.getRotation()));
        }
        if (geometry.getFlipHorizontal() == 1 || geometry.getFlipVertical() == 1) {
            style.appendString(";flip:");
            if (geometry.getFlipHorizontal() == 1) {
                style.appendString("x");
            }
            if (geometry.getFlipVertical() == 1) {
                style.appendString("y");
            }
        }
        // Text settings apply only to ComponentEntry shapes that have a text frame; connectors and
        // frameless shapes get none.
        if (TypeHelper.isInstance(shape, ComponentEntry.class) && ((ComponentEntry) shape).getTextFrame() != null) {
            final TextFrameFormat frame = ((ComponentEntry) shape).getTextFrame().getTextFrameFormat();
            // A wrap value of 0 adds mso-wrap-style:none. Anchoring 1 gives middle and 2 gives
            // bottom, while any other anchoring value adds nothing.
            if (frame.getWrapText() == 0) {
                style.appendString(";mso-wrap-style:none");
            }
            switch (frame.getAnchoringType()) {
                case 1: {
                    style.appendString(";v-text-anchor:middle");
                    break;
                }
                case 2: {
                    style.appendString(";v-text-anchor:bottom");
                    break;
                }
            }
        }
        vmlShape.setName(style.toString());
    }

    /**
     * Every type writer follows one pattern. It returns if its id is already in types, and
     * otherwise builds a shapetype in the group over a 21600 by 21600 coordinate space. It gives
     * the shapetype the id and a scale equal to the id's numeric suffix (75 here), adds its parts,
     * and records the id last.
     */
    private static void writePictureShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t75")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t75");
        type.setScale(75.0f);
        type.setWeight(2);
        type.setSummary("m@4@5l@4@11@9@11@9@5xe");
        type.setSize(2);
        type.setDepth(2);
        ((VmlStroke) type.getChildFactory().createElement("stroke").build()).setJoinStyle((byte) 2);
        // Twelve formulas are added in order. VML formulas refer to earlier results by @ and
        // position, so their order must stay fixed.
        final VmlFormulasElement formuals = (VmlFormulasElement) type.getChildFactory().createElement("formulas").build();
        formuals.getFormulaList().newFormula().setFormula("if lineDrawn pixelLineWidth 0");
        formuals.getFormulaList().newFormula().setFormula("sum @0 1 0");
        formuals.getFormulaList().newFormula().setFormula("sum 0 0 @1");
        formuals.getFormulaList().newFormula().setFormula("prod @2 1 2");
        formuals.getFormulaList().newFormula().setFormula("prod @3 21600 pixelWidth");
        formuals.getFormulaList().newFormula().setFormula("prod @3 21600 pixelHeight");
        formuals.getFormulaList().newFormula().setFormula("sum @0 0 1");
        formuals.getFormulaList().newFormula().setFormula("prod @6 1 2");
        formuals.getFormulaList().newFormula().setFormula("prod @7 21600 pixelWidth");
        formuals.getFormulaList().newFormula().setFormula("sum @8 21600 0");
        formuals.getFormulaList().newFormula().setFormula("prod @7 21600 pixelHeight");
        formuals.getFormulaList().newFormula().setFormula("sum @10 21600 0");
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setExtrusionOk(2);
        path.setGradientShapeOk(1);
        path.setConnectType(2);
        final ShapeProperties lock = (ShapeProperties) type.getChildFactory().createElement("lock").build();
        lock.setExtension(2);
        lock.setAspectRatio(1);
        // Adding the id to the owner-wide list stops later groups from writing this shapetype
        // again.
        types.addItem("_x0000_t75");
    }

    /**
     * The straight connector type sets the one-dimensional flag and adds a path element and a
     * lock, with no stroke element and no formulas.
     */
    private static void writeLineShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t32")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t32");
        type.setScale(32.0f);
        type.setOneD(1);
        type.setSummary("m,l21600,21600e");
        type.setSize(2);
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setArrowOk(1);
        path.setFillOk(2);
        path.setConnectType(1);
        final ShapeProperties lock = (ShapeProperties) type.getChildFactory().createElement("lock").build();
        lock.setExtension(2);
        lock.setShapeType(1);
        types.addItem("_x0000_t32");
    }

    /**
     * Same layout as the straight type, but with id and scale 33, a different path summary, and a
     * stroke element with join style 2.
     */
    private static void writeElbowShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t33")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t33");
        type.setScale(33.0f);
        type.setOneD(1);
        type.setSummary("m,l21600,r,21600e");
        type.setSize(2);
        ((VmlStroke) type.getChildFactory().createElement("stroke").build()).setJoinStyle((byte) 2);
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setArrowOk(1);
        path.setFillOk(2);
        path.setConnectType(1);
        final ShapeProperties lock = (ShapeProperties) type.getChildFactory().createElement("lock").build();
        lock.setExtension(2);
        lock.setShapeType(1);
        types.addItem("_x0000_t33");
    }

    /**
     * Curved type 34 adds a default adjustment of 10800, a single formula returning adjustment 0,
     * and one handle whose position uses that adjustment.
     */
    private static void writeCurvedShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t34")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t34");
        type.setScale(34.0f);
        type.setOneD(1);
        type.setAdjustments("10800");
        type.setSummary("m,l@0,0@0,21600,21600,21600e");
        type.setSize(2);
        ((VmlStroke) type.getChildFactory().createElement("stroke").build()).setJoinStyle((byte) 2);
        ((VmlFormulasElement) type.getChildFactory().createElement("formulas").build()).getFormulaList().newFormula().setFormula("val #0");
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setArrowOk(1);
        path.setFillOk(2);
        path.setConnectType(1);
        ((VmlHandlesElement) type.getChildFactory().createElement("handles").build()).getHandleList().newHandle().setPosition("#0,center");
        final ShapeProperties lock = (ShapeProperties) type.getChildFactory().createElement("lock").build();
        lock.setExtension(2);
        lock.setShapeType(1);
        types.addItem("_x0000_t34");
    }

    /**
     * Type 8 has default adjustment 5400 and thirteen formulas that refer back by index, so they
     * must keep their order. Two handle entries are created, one carrying the position and one
     * carrying the range 0,10800.
     */
    private static void writeTriangleShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t8")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t8");
        type.setScale(8.0f);
        type.setAdjustments("5400");
        type.setSummary("m0,0l@0,21600@1,21600,21600,0xe");
        ((VmlStroke) type.getChildFactory().createElement("stroke").build()).setJoinStyle((byte) 2);
        final VmlFormulasElement formuals = (VmlFormulasElement) type.getChildFactory().createElement("formulas").build();
        formuals.getFormulaList().newFormula().setFormula("val #0");
        formuals.getFormulaList().newFormula().setFormula("sum width 0 #0");
        formuals.getFormulaList().newFormula().setFormula("prod #0 1 2");
        formuals.getFormulaList().newFormula().setFormula("sum width 0 @2");
        formuals.getFormulaList().newFormula().setFormula("mid #0 width");
        formuals.getFormulaList().newFormula().setFormula("mid @1 0");
        formuals.getFormulaList().newFormula().setFormula("prod height width #0");
        formuals.getFormulaList().newFormula().setFormula("prod @6 1 2");
        formuals.getFormulaList().newFormula().setFormula("sum height 0 @7");
        formuals.getFormulaList().newFormula().setFormula("prod width 1 2");
        formuals.getFormulaList().newFormula().setFormula("sum #0 0 @9");
        formuals.getFormulaList().newFormula().setFormula("if @10 @8 0");
        formuals.getFormulaList().newFormula().setFormula("if @10 @7 height");
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setGradientShapeOk(1);
        path.setConnectType(4);
        path.setConnectLocs("@3,10800;10800,21600;@2,10800;10800,0");
        path.setTextBoxRect("1800,1800,19800,19800;4500,4500,17100,17100;7200,7200,14400,14400");
        final VmlHandlesElement handles = (VmlHandlesElement) type.getChildFactory().createElement("handles").build();
        handles.getHandleList().newHandle().setPosition("#0,bottomRight");
        handles.getHandleList().newHandle().setRange("0,10800");
        types.addItem("_x0000_t8");
    }

    /**
     * Type 23 has default adjustment 5400, six formulas, eight connection points in connectLocs
     * and a text box rectangle. As in type 8, the handle position and range go on two separate
     * handle entries.
     */
    private static void writeArcShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t23")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t23");
        type.setScale(23.0f);
        type.setAdjustments("5400");
        type.setSummary("m0,10800qy10800,,21600,10800,10800,21600,,10800xm@0,10800qy10800@2@1,10800,10800@0@0,10800xe");
        final VmlFormulasElement formuals = (VmlFormulasElement) type.getChildFactory().createElement("formulas").build();
        formuals.getFormulaList().newFormula().setFormula("val #0");
        formuals.getFormulaList().newFormula().setFormula("sum width 0 #0");
        formuals.getFormulaList().newFormula().setFormula("sum height 0 #0");
        formuals.getFormulaList().newFormula().setFormula("prod @0 2929 10000");
        formuals.getFormulaList().newFormula().setFormula("sum width 0 @3");
        formuals.getFormulaList().newFormula().setFormula("sum height 0 @3");
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setConnectType(4);
        path.setConnectLocs("10800,0;3163,3163;0,10800;3163,18437;10800,21600;18437,18437;21600,10800;18437,3163");
        path.setTextBoxRect("3163,3163,18437,18437");
        final VmlHandlesElement handles = (VmlHandlesElement) type.getChildFactory().createElement("handles").build();
        handles.getHandleList().newHandle().setPosition("#0,center");
        handles.getHandleList().newHandle().setRange("0,10800");
        types.addItem("_x0000_t23");
    }

    /**
     * Type 42 carries six default adjustments, and its six formulas return them one each, #0 to
     * #5, in order. The three handles pair them as #0,#1, #2,#3 and #4,#5, and the first
     * connection point uses the first two formula results.
     */
    private static void writeArrowShapeType(final VmlGroup group, final GenericList<String> types) {
        if (types.containsItem("_x0000_t42")) {
            return;
        }
        final ShapeTypeElement type = (ShapeTypeElement) group.getChildFactory().createElement("shapetype").build();
        type.setCoordSize("21600,21600");
        type.setId("_x0000_t42");
        type.setScale(42.0f);
        type.setAdjustments("-10080,24300,-3600,4050,-1800,4050");
        type.setSummary("m@0@1l@2@3@4@5nfem0,0l21600,,21600,21600,,21600nsxe");
        ((VmlStroke) type.getChildFactory().createElement("stroke").build()).setJoinStyle((byte) 2);
        final VmlFormulasElement formuals = (VmlFormulasElement) type.getChildFactory().createElement("formulas").build();
        formuals.getFormulaList().newFormula().setFormula("val #0");
        formuals.getFormulaList().newFormula().setFormula("val #1");
        formuals.getFormulaList().newFormula().setFormula("val #2");
        formuals.getFormulaList().newFormula().setFormula("val #3");
        formuals.getFormulaList().newFormula().setFormula("val #4");
        formuals.getFormulaList().newFormula().setFormula("val #5");
        final ShapeAttributes path = (ShapeAttributes) type.getChildFactory().createElement("path").build();
        path.setArrowOk(1);
        path.setGradientShapeOk(1);
        path.setExtrusionOk(2);
        path.setConnectType(4);
        path.setConnectLocs("@0,@1;10800,0;10800,21600;0,10800;21600,10800");
        final VmlHandlesElement handles = (VmlHandlesElement) type.getChildFactory().createElement("handles").build();
        handles.getHandleList().newHandle().setPosition("#0,#1");
        handles.getHandleList().newHandle().setPosition("#2,#3");
        handles.getHandleList().newHandle().setPosition("#4,#5");
        types.addItem("_x0000_t42");
    }
}
