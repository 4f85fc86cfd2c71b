/*
 * Converts a shape's 3D format between the model and the binary shape property table. readThreeD
 * runs only when the path flags record has both the smooth and the no-line bits. It then turns
 * depth and extrusion distances from EMU into points, decodes a material from four lighting
 * records, sets the color returned by getBevelBottom, and hands camera, light rig and backdrop to
 * their own serializers. writeThreeD does the reverse: it removes the 3D property ids when the
 * format is null, and uses hasThreeD to track whether anything was written so the flags records
 * can be dropped when nothing was. The numeric encodings on the two sides mirror each other, so a
 * change to one must be matched in the other.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;
import com.belvovio.signature.internal.binary.records.FormatFlags;
import com.belvovio.signature.internal.binary.records.OfficeArtPropertyTable;
import com.belvovio.signature.internal.binary.records.PathFlagsRecord;
import com.belvovio.signature.internal.binary.records.PathRecordCollection;
import com.belvovio.signature.internal.binary.records.UserDefinedProperties;
import com.belvovio.signature.internal.chart.layout.shapes.binary.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;

class ThreeDPptHelper
{
    static void readThreeD(PptShape sourceShape)
    {
        OfficeArtPropertyTable properties = sourceShape.getShapeRecord().getPropertyTable();
        // The handler target must be a BaseShape, and the rotation-settings lookup below also
        // needs its 3D format to be a ThreeDFormatImpl; either cast fails otherwise.
        BaseShape tgtShape = (BaseShape)sourceShape.getHandler().getHandlerTarget();
        ThreeDFormat2 threeDStyle = tgtShape.getThreeDFormat();
        // Without a property table, an empty collection is used instead, which holds no records to
        // find.
        PathRecordCollection container = (properties != null) ? properties.getEntries() : new PathRecordCollection();
        PathFlagsRecord flagsRecord = TypeHelper.castTo(container.getRecord(703), PathFlagsRecord.class);
        // Both the smooth and the no-line bits must be set, as writeThreeD sets them in record
        // 703; otherwise the shape's 3D format is left unchanged.
        if ((flagsRecord == null) || (!flagsRecord.isSmooth()) || (!flagsRecord.isNoLine()))
        {
            return;
        }

        FlaggedLongRecord backEdgeDistanceRecord = TypeHelper.castTo(container.getRecord(644), FlaggedLongRecord.class);
        FlaggedLongRecord extrusionHeightRecord = TypeHelper.castTo(container.getRecord(645), FlaggedLongRecord.class);
        FlaggedLongRecord shapeDepthRecord = TypeHelper.castTo(container.getRecord(647), FlaggedLongRecord.class);
        FlaggedLongRecord specularIntensityRecord = TypeHelper.castTo(container.getRecord(640), FlaggedLongRecord.class);
        FlaggedLongRecord diffuseIntensityRecord = TypeHelper.castTo(container.getRecord(641), FlaggedLongRecord.class);
        FlaggedLongRecord extrudeThicknessRecord = TypeHelper.castTo(container.getRecord(642), FlaggedLongRecord.class);
        FlaggedLongRecord rotationCenterXRecord = TypeHelper.castTo(container.getRecord(710), FlaggedLongRecord.class);
        FlaggedLongRecord rotationCenterYRecord = TypeHelper.castTo(container.getRecord(711), FlaggedLongRecord.class);
        FlaggedLongRecord rotationCenterZRecord = TypeHelper.castTo(container.getRecord(712), FlaggedLongRecord.class);
        FlaggedLongRecord shininessRecord = TypeHelper.castTo(container.getRecord(713), FlaggedLongRecord.class);
        ObservableShape canvas = ((ThreeDFormatImpl)threeDStyle).getRotationSettings();

        // Missing records give a back-edge distance of 0 and an extrusion height of 457200 EMU,
        // the value that writeThreeD leaves out as the default.
        int dy = (backEdgeDistanceRecord != null) ? (int)backEdgeDistanceRecord.getValue() : 0;
        int y = (extrusionHeightRecord != null) ? (int)extrusionHeightRecord.getValue() : 457200;

        // Extrusion in EMU is the stored height minus the back-edge distance and two 13500
        // offsets. Example: the defaults 0 and 457200 give 430200 EMU, about 33.87 points.
        int h = -1 * dy + y - 13500 - 13500;

        threeDStyle.setExtrusionHeight(h / 12700.0);

        // 1.062992125984252 equals 13500 / 12700, so both bevels become 13500 EMU wide and high
        // with bevel type 0; writeThreeD writes sizes only when the bevels match exactly these
        // values.
        threeDStyle.getExtrusionColor().setWidth(1.062992125984252);
        threeDStyle.getExtrusionColor().setHeight(1.062992125984252);
        threeDStyle.getExtrusionColor().setBevelType(0);

        threeDStyle.getContourColor().setWidth(1.062992125984252);
        threeDStyle.getContourColor().setHeight(1.062992125984252);
        threeDStyle.getContourColor().setBevelType(0);

        // The back-edge distance becomes depth in points, and writeThreeD adds it back when
        // rebuilding the stored height.
        threeDStyle.setDepth(dy / 12700.0);

        long specularIntensityTmp = 0L;
        long diffuseIntensityTmp = 0x10000L;
        long permittedExtrudeThicknessTmp = 0x5L;
        long shiniessTmp =  0L;

        // Absent records take the defaults above (specular 0, diffuse 0x10000, thickness 5,
        // shininess 0), which match none of the first three patterns and so give material 3.
        long specularIntensity = (specularIntensityRecord != null) ? specularIntensityRecord.getValue() : specularIntensityTmp;
        long diffuseIntensity = (diffuseIntensityRecord != null) ? diffuseIntensityRecord.getValue() : diffuseIntensityTmp;
        long permittedExtrudeThickness = (extrudeThicknessRecord != null) ? extrudeThicknessRecord.getValue() : permittedExtrudeThicknessTmp;
        long shiniess = (shininessRecord != null) ? shininessRecord.getValue() : shiniessTmp;

        // Only exact value sets map to a material. Specular 0x13880 (80000) with diffuse 0x10000
        // gives 5, and specular 80000 with diffuse 0xaac0 (43712) gives 4; both need thickness 5
        // and shininess 0. All zero except shininess 1 gives 6, and anything else gives 3. These
        // are the sets writeThreeD emits for materials 5, 4 and 6.
        if ((specularIntensity & 0xffffffffL) == 0x13880 && diffuseIntensity == 0x10000 && permittedExtrudeThickness == 0x5L && shiniess == (long)0)
        {
            threeDStyle.setMaterial(5);
        }
        else if ((specularIntensity & 0xffffffffL) == 0x13880 && (diffuseIntensity & 0xffffffffL) == 0xaac0 && permittedExtrudeThickness == 0x5L && shiniess == (long)0)
        {
            threeDStyle.setMaterial(4);
        }
        else if (specularIntensity == 0L && (diffuseIntensity & 0xffffffffL) == 0L && (permittedExtrudeThickness & 0xffffffffL) == 0x0L && (shiniess & 0xffffffffL) == 0x1L)
        {
            threeDStyle.setMaterial(6);
        }
        else
        {
            threeDStyle.setMaterial(3);
        }

        // Rotation center records are not converted; their presence only adds a message to the
        // document's message log.
        if ((rotationCenterXRecord != null) || (rotationCenterYRecord != null) || (rotationCenterZRecord != null))
        {
            String message = StringUtils.concatAll("Deserialization of some ThreeDFormat ppt data (Style3Dc3DRotationCenterX, ..Y, ..Z)", " is not imlemented yet.");
            sourceShape.getOwner().getDocumentHolder().getPartLog().getMessageLog().addMessage(message, 3);
        }

        // Record 647, held in shapeDepthRecord, carries a color code for the color returned by
        // getBevelBottom. When the record is absent and the fill type is not 1, the code 268435703
        // is used, the same code writeThreeD leaves out. With no record and fill type 1, the
        // fill's solid color is copied instead, which requires the fill source to be a
        // SolidColorFormat.
        if ((shapeDepthRecord != null) || (tgtShape.getFillFormat().getFillType() != 1))
        {
            long colorCode = (shapeDepthRecord != null) ? shapeDepthRecord.getValue() : 268435703L;
            double alpha = 1.0D;
            ColorEffectWriter.applyColorAndAlpha(threeDStyle.getBevelBottom(), colorCode, alpha);
        }
        else
        {
            ((SolidColorFormat)threeDStyle.getBevelBottom()).setColorValue(((SolidColorFormat)tgtShape.getFillFormat().getFillSource()).getColorValue().copyOf());
        }
        // getLightRig() goes to the camera codec and getCamera() to the light rig serializer,
        // following the crosswise getter mapping; both read from the full property table.
        CameraPresetCodec.deserialize(threeDStyle.getLightRig(), properties, sourceShape.getOwner());
        LightRigSerializer.loadLightRig(threeDStyle.getCamera(), properties, sourceShape.getOwner());
        UserDefinedProperties udp = sourceShape.getShapeRecord().getUserProperties();
        BackdropSerializer.readBackdrop(canvas.getTransform(), properties, udp);
    }

    static void writeThreeD(ThreeDFormat2 src, OfficeArtPropertyTable table, UserDefinedProperties set, SlideRenderContext context)
    {
        PathRecordCollection container = table.getEntries();
        // A null src clears ids 640 to 652, 703, 704 to 729 and 767 and writes nothing else.
        if (src == null)
        {
            for (int propId = 640; propId < 653; propId++)
            {
                container.removeRecord(propId);
            }

            container.removeRecord(703);
            for (int propId = 704; propId < 730; propId++)
            {
                container.removeRecord(propId);
            }

            container.removeRecord(767);
            return;
        }

        boolean hasThreeD = false;

        // readThreeD requires this smooth and no-line flags record, so it is added up front and
        // removed again at the end if nothing sets hasThreeD.
        PathFlagsRecord flagsRecord = new PathFlagsRecord();
        flagsRecord.setSmooth(true);
        flagsRecord.setNoLine(true);
        container.addOrReplace(flagsRecord);

        FormatFlags formatFlags = new FormatFlags();
        container.addOrReplace(formatFlags);

        ObservableShape canvas = ((ThreeDFormatImpl)src).getRotationSettings();

        // Camera and light rig are written only when either type is set. A one-element array
        // carries hasThreeD into each serializer so it can set the flag, and the value is read
        // back after each call.
        if ((((ThreeDFormatImpl)src).getCameraType2() != -1) || (((ThreeDFormatImpl)src).getLightType2() != -1))
        {
            boolean[] flagHolder = new boolean[] { hasThreeD };
            CameraPresetCodec.serialize(src.getLightRig(), table, flagHolder, context);
            hasThreeD = flagHolder[0];

            flagHolder[0] = hasThreeD;
            LightRigSerializer.saveLightRig(src.getCamera(), table, flagHolder, context);
            hasThreeD = flagHolder[0];

            BackdropSerializer.writeBackdrop(canvas.getTransform(), table, set, context);
        }

        // Sizes and the getBevelBottom color are written only when there is a contour width, an
        // extrusion height or a bevel type set on either bevel.
        if ((src.getContourWidth() != 0.0) || (src.getExtrusionHeight() != 0.0) || (((ThreeDFormatImpl)src).getTopBevelType() != -1) || (((ThreeDFormatImpl)src).getBottomBevelType() != -1))
        {
            // Only the default bevels can be written to the ppt properties
            if (!(MathUtils.abs(src.getExtrusionColor().getWidth() - 1.062992125984252) > 1e-006) && !(MathUtils.abs(src.getExtrusionColor().getHeight() - 1.062992125984252) > 1e-006) && src.getExtrusionColor().getBevelType() == 0
                    && !(MathUtils.abs(src.getContourColor().getWidth() - 1.062992125984252) > 1e-006) && !(MathUtils.abs(src.getContourColor().getHeight() - 1.062992125984252) > 1e-006) && src.getContourColor().getBevelType() == 0)
            {
                // Depth goes back to EMU, and a zero depth removes record 644 instead of storing
                // 0.
                int depthEmu = TypeHelper.toFixedInt(src.getDepth() * 12700.0D, 14);
                if (depthEmu != 0)
                {
                    FlaggedLongRecord depthRecord = new FlaggedLongRecord(644, depthEmu & 0xffffffffL);
                    container.addOrReplace(depthRecord);
                }
                else
                {
                    container.removeRecord(644);
                }

                // Reverses the read formula: stored height = extrusion in EMU + 27000 + depth in
                // EMU. Example: an extrusion of 430200/12700 points with depth 0 gives 457200,
                // which equals the read default and is not written. Stored values are masked to
                // unsigned 32 bits.
                long extrusionEmu = TypeHelper.toFixedLong(src.getExtrusionHeight() * 12700.0D + 13500.0D + 13500.0D + depthEmu, 14);
                if ((extrusionEmu & 0xffffffffL) != 457200L)
                {
                    FlaggedLongRecord extrusionRecord = new FlaggedLongRecord(645, extrusionEmu & 0xffffffffL);
                    container.addOrReplace(extrusionRecord);
                }
                hasThreeD = true;
            }
            else
            {
                // Non-default bevels are not written; this branch only adds a warning text run and
                // does not set hasThreeD.
                context.addTextRun("Ppt serialization of the Bevel is not imlemented yet.", 2);
            }

            // Any color type other than -1 is encoded, but the code 268435703 is left out because
            // readThreeD falls back to it; the closed and locked bits are set either way.
            if (src.getBevelBottom().getColorType() != -1)
            {
                long colorCode = ColorEffectWriter.encodeColor(src.getBevelBottom(), context);
                if ((colorCode & 0xffffffffL) != 268435703L)
                {
                    FlaggedLongRecord colorRecord = new FlaggedLongRecord(647, colorCode & 0xffffffffL);
                    container.addOrReplace(colorRecord);
                }
                flagsRecord.setClosed(true);
                flagsRecord.setLocked(true);
                hasThreeD = true;
            }
        }

        // Materials 5, 4 and 6 write the exact record sets that readThreeD decodes back to them,
        // removing records whose read defaults already fit. Any other material except -1 and 3
        // only adds a warning.
        if (src.getMaterial() != -1 && src.getMaterial() != 3)
        {
            if (src.getMaterial() == 5)
            {
                FlaggedLongRecord specularRecord = new FlaggedLongRecord(640, 80000L);
                container.addOrReplace(specularRecord);
                container.removeRecord(641);
                container.removeRecord(642);
                container.removeRecord(713);

                hasThreeD = true;
            }
            else if (src.getMaterial() == 4)
            {
                FlaggedLongRecord materialRecord = new FlaggedLongRecord(640, 80000L);
                container.addOrReplace(materialRecord);
                materialRecord = new FlaggedLongRecord(641, 43712L);
                container.addOrReplace(materialRecord);
                container.removeRecord(642);
                container.removeRecord(713);
                // Material 4 also sets the filled and hidden bits on the flags record.
                flagsRecord.setFilled(true);
                flagsRecord.setHidden(true);

                hasThreeD = true;
            }
            else if (src.getMaterial() == 6)
            {
                container.removeRecord(640);
                FlaggedLongRecord materialRecord = new FlaggedLongRecord(641, 0x0L);
                container.addOrReplace(materialRecord);
                materialRecord = new FlaggedLongRecord(642, 0x0L);
                container.addOrReplace(materialRecord);
                materialRecord = new FlaggedLongRecord(713, 0x1L);
                container.addOrReplace(materialRecord);

                hasThreeD = true;
            }
            else
            {
                context.addTextRun("Ppt serialization of the non-Legacy material is not imlemented yet.", 3);
            }
        }
        else
        {
            // Material -1 or 3 removes the specular, diffuse and thickness records so they read
            // back with their defaults; only material 3 counts as 3D content.
            container.removeRecord(640);
            container.removeRecord(641);
            container.removeRecord(642);
            if (src.getMaterial() == 3)
            {
                hasThreeD = true;
            }
        }

        // With nothing written, records 703 and 767 are removed, so readThreeD's flags check
        // returns early on import.
        if (!hasThreeD)
        {
            container.removeRecord(703);
            container.removeRecord(767);
        }
    }
}
