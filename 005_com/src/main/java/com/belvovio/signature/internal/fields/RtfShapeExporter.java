/*
 * Writes shapes as RTF shape groups and picture data, and assigns ids to linked text boxes.
 * writeShape and writeFloatingShape work as a pair. For floating shapes and inline WordArt,
 * writeShape opens the shape groups and leaves them open, and writeFloatingShape closes them
 * later. writeShapeStart and writeShapeResult open and close the \shp, \*\shpinst and \shptxt
 * groups in mirrored order. writeTopLevelBegin and writeTopLevelEnd add an outer group carrying
 * run properties for top-level shapes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.UriUtils;
import java.util.HashSet;
import java.util.Set;

final class RtfShapeExporter
{
    private RtfContext writerContext;
    /**
     * Writes the property block of each shape group.
     */
    private RtfShapeWriter groupWriter;
    /**
     * Number of text box chains numbered so far; it feeds the base id of the next chain.
     */
    private int shapeCounter;
    
    RtfShapeExporter(RtfContext writerContext)
    {
        this.writerContext = writerContext;
        groupWriter = new RtfShapeWriter(writerContext);
        shapeCounter = 0;
    }
    
    /**
     * Writes no output. It walks every shape of the given context's reader and gives each
     * text-bearing shape a text box id. It follows next-text-box links through the exporter's own
     * context, so a whole chain is numbered in one pass.
     */
    final void writeAllShapes(RtfContext context)
    {
        // The shapes are copied into an IntKeyMap so they can be visited by index.
        IntKeyMap shapes = new IntKeyMap();
        for (GlyphList.Enumerator i = context.getReader().shapes.enumerate(); i.moveNext();)
            shapes.add(i.getKey(), i.getValue());
        // Shapes already reached through an earlier chain are skipped, so each shape is numbered
        // once.
        Set<ShapeBase> assigned = new HashSet<ShapeBase>();
        for (int i = 0; i < shapes.getCount(); i++)
        {
            ShapeBase shape = (ShapeBase)shapes.getValueAt(i);
            if (!hasTextBody(shape) || assigned.contains(shape))
                continue;
            // Shapes linked into one chain get consecutive ids.
            int shapeId = ShapeUtils.getTextboxBaseId(shapeCounter);
            for (ShapeBase current = shape; current != null; )
            {
                current.setTextboxId(shapeId);
                assigned.add(current);
                shapeId++;
                // A next id of 0 ends the chain. For example, with shapeCounter 0 and a chain A to
                // B to C, the shapes get base, base+1 and base+2, and the counter becomes 1.
                int nextId = current.getNextTextboxId();
                current = nextId != 0 ? (DrawingShape)writerContext.getReader().shapes.get(nextId) : null;
            }
            shapeCounter++;
        }
    }
    
    /**
     * Inline pictures, inline type 201 shapes, inline non-WordArt shapes and embedded objects are
     * written in full here. Inline WordArt and other floating shapes are left open for
     * writeFloatingShape.
     */
    final void writeShape(ShapeBase shape) throws Exception
    {
        if (shape.isInline())
        {
            // The packed size gives the height through PageSizeUtil.fromPacked, and the width
            // comes from its low 32 bits read as float bits. A top-level shape has its size
            // rotated first.
            long size = shape.getSize();
            if (shape.isTopLevel())
                size = ShapeRotation.rotateSize(size, shape.getRotation());
            shape.setHeightValue(PageSizeUtil.fromPacked(size));
            shape.setWidthValue(Float.intBitsToFloat((int)size));
            switch (shape.getShapeType())
            {
                case -2:
                case 75:
                    DrawingShape drawing = (DrawingShape)shape;
                    drawing.isInline();
                    if (!drawing.isImage())
                        drawing.checkImageData();
                    // A shape with an href is wrapped in a hyperlink field, whose result block is
                    // closed at the end of this case, after the picture or object.
                    if (StringChecks.hasText(drawing.getHRef()))
                    {
                        HyperlinkFieldCode field = new HyperlinkFieldCode(UriUtils.getAddress(drawing.getHRef()),
                            UriUtils.getSubAddress(drawing.getHRef()), drawing.getScreenTip(), drawing.getTarget());
                        writerContext.getPictureHandler().writeFieldInstance(field.toString(),
                            ShapeUtils.getRunProperties(drawing, 0), false);
                        writerContext.getPictureHandler().writeFieldResult();
                    }
                    if (drawing.getShapeType() == 75)
                    {
                        // A linked image goes inside an INCLUDEPICTURE field unless field output
                        // is disabled. \d is appended when only the link is stored, and
                        // writePicture then writes no picture data.
                        if (drawing.getImageData().isLink())
                        {
                            drawing.isInline();
                            drawing.isImage();
                            drawing.getImageData().isLink();
                            if (!writerContext.isFieldOutputDisabled())
                            {
                                String fieldCode = StringHelper.format(" INCLUDEPICTURE {0} \\* MERGEFORMAT ",
                                    FieldCleaner.quote(drawing.getImageData().getSourceFullName()));
                                if (drawing.getImageData().isLinkOnly())
                                    fieldCode = StringHelper.concat(fieldCode, "\\d ");
                                writerContext.getPictureHandler().writeFieldInstance(fieldCode,
                                    ShapeUtils.getRunProperties(drawing, 0), false);
                                writerContext.getPictureHandler().writeFieldResult();
                            }
                            writeTopLevelBegin(drawing);
                            writePicture(drawing);
                            writeTopLevelEnd(drawing);
                            // The INCLUDEPICTURE result is closed only when it was opened above,
                            // which keeps the groups balanced.
                            if (!writerContext.isFieldOutputDisabled())
                                writerContext.getPictureHandler().writeFieldResultBlock(true);
                        }
                        else
                        {
                            writeTopLevelBegin(drawing);
                            writePicture(drawing);
                            writeTopLevelEnd(drawing);
                        }
                    }
                    else
                    {
                        ShapeUtils.writeShapeObject(writerContext, drawing);
                    }
                    if (StringChecks.hasText(drawing.getHRef()))
                        writerContext.getPictureHandler().writeFieldResultBlock(true);
                    return;
                case 201:
                    ShapeUtils.writeShapeObject(writerContext, (DrawingShape)shape);
                    return;
                // A non-WordArt shape becomes a plain picture. WordArt opens a SHAPE field and the
                // shape groups, and leaves them open for writeFloatingShape.
                default:
                    if (!shape.isWordArt())
                    {
                        PictureWriter pictureWriter = new PictureWriter(writerContext, shape);
                        pictureWriter.write(true, false, 255);
                    }
                    else
                    {
                        writerContext.getPictureHandler().writeFieldInstance(" SHAPE  \\* MERGEFORMAT ",
                            ShapeUtils.getRunProperties(shape, 0), true);
                        writerContext.getPictureHandler().writeFieldResult();
                        writeTopLevelBegin(shape);
                        writeShapeStart(shape, false);
                    }
                    break;
            }
        }
        else if (shape.isEmbeddedObject())
        {
            // An embedded object is written as a complete shape group with the object and its
            // result inside.
            DrawingShape drawing = (DrawingShape)shape;
            drawing.isInline();
            drawing.isEmbeddedObject();
            writeTopLevelBegin(drawing);
            writeShapeStart(drawing, false);
            ShapeUtils.writeShapeObject(writerContext, drawing);
            writeShapeResult(drawing);
            writeTopLevelEnd(drawing);
        }
        else
        {
            // Other floating shapes only open their groups here, and writeFloatingShape must close
            // them.
            writeTopLevelBegin(shape);
            writeShapeStart(shape, false);
        }
    }
    
    /**
     * Closes what writeShape left open. Inline types -2, 75 and 201 were finished there, as were
     * embedded objects and inline non-WordArt shapes. For inline WordArt, this closes the shape
     * groups, writes a picture fallback in its own top-level group, and closes the SHAPE field
     * result.
     */
    final void writeFloatingShape(ShapeBase shape) throws Exception
    {
        if (shape.isInline())
        {
            switch (shape.getShapeType())
            {
                case -2:
                case 75:
                case 201:
                    return;
                default:
                    if (shape.isWordArt())
                    {
                        writeShapeResult(shape);
                        writeTopLevelEnd(shape);
                        writeTopLevelBegin(shape);
                        PictureWriter pictureWriter = PictureWriter.forWordArt(writerContext, shape);
                        pictureWriter.write(true, false, 255);
                        writeTopLevelEnd(shape);
                        writerContext.getPictureHandler().writeFieldResultBlock(true);
                    }
                    return;
            }
        }
        else if (!shape.isEmbeddedObject())
        {
            writeShapeResult(shape);
            writeTopLevelEnd(shape);
        }
    }
	
    /**
     * Writes only the background properties and closes the groups straight away, so the wrapper
     * carries no text body content.
     */
    final void writeShapeWrapper(ShapeBase shape) throws Exception
    {
        writeShapeStart(shape, true);
        writeShapeResult(shape);
    }
    
    /**
     * A link-only image has no stored data, so nothing is written.
     */
    final void writePicture(DrawingShape drawing) throws Exception
    {
        if (drawing.getImageData().isLinkOnly())
            return;
        PictureWriter pictureWriter = new PictureWriter(writerContext, drawing);
        switch (drawing.getImageData().getImageType())
        {
            case 2:
            case 3:
            case 7:
                pictureWriter.write(true, false, 255);
                break;
            // Other image types go in \*\shppict, with a second copy in \nonshppict when the
            // option for older readers is set; the two writes pass different flags.
            default:
                RtfWriter rtfWriter = writerContext.getWriter();
                rtfWriter.openControlGroup("\\*\\shppict");
                pictureWriter.write(true, false, 255);
                rtfWriter.endGroup();
                
                if (writerContext.getWriterOptions().getExportImagesForOldReaders())
                {
                    rtfWriter.openControlGroup("\\nonshppict");
                    pictureWriter.write(false, true, 255);
                    rtfWriter.endGroup();
                }
                break;
    	}
	}
    
    /**
     * Opens \shp or \shpgrp, then \*\shpinst holding either background or full properties, then
     * \shptxt when the shape has a text body.
     */
    private void writeShapeStart(ShapeBase shape, boolean asWrapper) throws Exception
    {
        RtfWriter rtfWriter = writerContext.getWriter();
        rtfWriter.openControlGroup(shape.isGroup() ? "\\shpgrp" : "\\shp");
        rtfWriter.openControlGroup("\\*\\shpinst");
        if (asWrapper)
            groupWriter.writeBackground(shape);
        else
            groupWriter.writeShapeProperties(shape, writerContext.isNestedOutput());
        if (hasTextBody(shape))
            rtfWriter.openControlGroup("\\shptxt");
	}

    /**
     * The closing order must mirror writeShapeStart: \shptxt first, then \*\shpinst, then an
     * optional \shprslt fallback picture, and last the outer shape group.
     */
    private void writeShapeResult(ShapeBase shape) throws Exception
    {
        RtfWriter rtfWriter = writerContext.getWriter();
        if (hasTextBody(shape))
            rtfWriter.endGroup();
        rtfWriter.endGroup();
        if (writerContext.getWriterOptions().getExportImagesForOldReaders() && shape.canHaveImage())
        {
            rtfWriter.openControlGroup("\\shprslt");
            rtfWriter.writeControlWord("\\par");
            rtfWriter.writeControlWord("\\pard");
            PictureWriter pictureWriter = new PictureWriter(writerContext, shape);
            pictureWriter.write(false, true, 255);
            rtfWriter.writeControlWord("\\par");
            rtfWriter.endGroup();
    	}
		rtfWriter.endGroup();
	}

    /**
     * Begin and end both test isTopLevel, so they stay paired only as long as that flag does not
     * change between the two calls.
     */
    private void writeTopLevelBegin(ShapeBase shape) throws Exception
    {
        if (shape.isTopLevel())
        {
            writerContext.getWriter().openGroup();
            writerContext.getTextHandler().writeRunProperties(ShapeUtils.getRunProperties(shape, 0), true);
        }
	}
	
    private void writeTopLevelEnd(ShapeBase shape) throws Exception
    {
        if (shape.isTopLevel())
            writerContext.getWriter().closeGroup();
    }
    
    /**
     * A group never gets a text body; any other shape gets one when it has child nodes or is an
     * embedded object.
     */
    private static boolean hasTextBody(ShapeBase shape)
    {
        return !shape.isGroup() && (shape.hasChildNodes() || shape.isEmbeddedObject());
    }
}
