/*
 * Reads and writes the user shapes attached to a chart. loadUserShapes scans the XML reader for
 * "userShapes" elements and turns each anchor into a shape in the chart's shape group, placed from
 * the anchor's fractions of the chart size. saveUserShapes walks the group's children and writes
 * each one as a relSizeAnchor with fractional from and to corners. For rotated shapes,
 * applyRotatedBounds turns the box by -90 degrees on load, and updateAnchor turns it by +90 on
 * save. startReading/markComplete and startWriting/finishWriting bracket each direction.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.odf.text.AnchorShapeElement;
import com.belvovio.signature.internal.odf.text.ConnectorShape3;
import com.belvovio.signature.internal.odf.text.FillPropertiesBase;
import com.belvovio.signature.internal.odf.text.GroupShapeElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PictureElementData;
import com.belvovio.signature.internal.odf.text.RelSizeAnchor;
import com.belvovio.signature.internal.odf.text.ShapeElementFactory;
import com.belvovio.signature.internal.odf.text.StyleSource;
import com.belvovio.signature.internal.odf.text.UserShapes;
import com.belvovio.signature.internal.chart.layout.impl.geometry.PointF;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.impl.util.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.IDisposable;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

import java.util.Iterator;

class ObjectCodec extends ResourceCacheItemBase
{
    final void loadUserShapes(ListItemFormat chartFrame, ExportContext exportContext)
    {
        // Every type-1 node named userShapes is processed, not only the first one. markComplete
        // runs even if no such node is found.
        startReading();
        while (getXmlReader().read())
        {
            if (getXmlReader().getNodeType() == 1 && "userShapes".equals(getXmlReader().getLocalName()))
            {
                UserShapes userShapes = new UserShapes(getXmlReader());
                ChartStyle chartStyle = ((Chart) chartFrame).getGeometry();

                double chartWidth = chartStyle.getWidth();
                double chartHeight = chartStyle.getHeight();

                // The object returned by getDataLabels is cast to ShapeGroup, and its children
                // receive the new shapes.
                ShapeGroup shapeGroup = (ShapeGroup) chartFrame.getDataLabels();
                ShapeCollection userShapeTree = (ShapeCollection) shapeGroup.getChildren();

                for (NamedChoice anchorElement : userShapes.getAnchors())
                {
                    NamedChoice shape = null;

                    float shapeX = 0;
                    float shapeY = 0;
                    float shapeWidth = 0;
                    float shapeHeight = 0;

                    // Anchor names map to indexes 0 and 1 of shapeElementNames; any other name
                    // throws BaseException.
                    switch (shapeElementNames.indexOf(anchorElement.getName()))
                    {
                        case 0:
                            RelSizeAnchor relSizeAnchor = (RelSizeAnchor) anchorElement.asElement();
                            shape = relSizeAnchor.getShape();
                            // Example: chart width 400, from x 0.25 and to x 0.75 give shapeX 100
                            // and width 200. Values are rounded to 2 digits, and a negative size
                            // is clamped to 0.
                            shapeX = (float) MathUtils.roundDigits(chartWidth * relSizeAnchor.getFromAnchor().getX(), 2);
                            shapeY = (float) MathUtils.roundDigits(chartHeight * relSizeAnchor.getFromAnchor().getY(), 2);
                            shapeWidth = (float) MathUtils.roundDigits((chartWidth * relSizeAnchor.getToAnchor().getX()) - shapeX, 2);
                            shapeHeight = (float) MathUtils.roundDigits((chartHeight * relSizeAnchor.getToAnchor().getY()) - shapeY, 2);

                            if (shapeHeight < 0)
                                shapeHeight = 0;

                            if (shapeWidth < 0)
                                shapeWidth = 0;

                            break;
                        case 1:
                            AnchorShapeElement absSizeAnchor = (AnchorShapeElement) anchorElement.asElement();
                            shape = absSizeAnchor.getShape();
                            // Position here comes from fixed fractions of the chart frame, not
                            // from the anchor, and a level-2 report is raised.
                            shapeX = (float) (chartFrame.getWidth() * 0.7);
                            shapeY = (float) (chartFrame.getHeight() * 0.5);
                            shapeWidth = (float) (chartFrame.getWidth() * 0.1) - shapeX;
                            shapeHeight = (float) (chartFrame.getHeight() * 0.5) - shapeY;

                            exportContext.getContext().report(StringUtils.concatAll("Chart UserShapes shapeX, shapeY, shapeWidth, shapeHeight loading is ", "not implemented yet for absSizeAnchor case."), 2);
                            break;
                        default:
                            throw new BaseException(StringUtils.concatAll("Unknown element \"", anchorElement.getName(), "\""));
                    }

                    // An anchor with no shape produces nothing.
                    if (shape == null)
                    {
                        continue;
                    }

                    // Shape names map to indexes 2 to 6. graphicFrame only raises a level-1 report
                    // and adds no shape, and any unknown name throws.
                    switch (shapeElementNames.indexOf(shape.getName()))
                    {
                        case 2:
                            FillPropertiesBase spPr = (FillPropertiesBase) shape.asElement();
                            SimpleShape el;
                            {
                                el = userShapeTree.addSimpleShape();
                            }

                            ShapeFormatWriter.writeShapeFormat(el, spPr, exportContext);

                            applyRotatedBounds((Shape2) el, shapeX, shapeY, shapeWidth, shapeHeight);
                            break;
                        case 3:
                            GroupShapeElement en = (GroupShapeElement) shape.asElement();
                            // Group shapes are built by createShapeTree; the anchor position
                            // computed above is not applied to them here.
                            ShapeTreeConverter.createShapeTree(userShapeTree.addSlide(), en, exportContext);
                            break;
                        case 4:
                            StyleSource sn = (StyleSource) shape.asElement();
                            ConnectorShape cnr = userShapeTree.addConnector();
                            ConnectorShapeWriter.writeConnector(cnr, sn, exportContext);

                            applyRotatedBounds(cnr, shapeX, shapeY, shapeWidth, shapeHeight);
                            break;
                        case 5:
                            ShapeElementFactory picFrame = (ShapeElementFactory) shape.asElement();
                            PictureShape pic = userShapeTree.addPictureFrameEmpty();

                            ShapeStyleApplier3.applyShapeStyle(pic, picFrame, exportContext);
                            applyRotatedBounds(pic, shapeX, shapeY, shapeWidth, shapeHeight);
                            break;
                        case 6:
                            exportContext.getContext().report("graphicFrame Chart UserShapes loading is not implemented yet.", 1);
                            break;
                        default:
                            throw new BaseException(StringUtils.concatAll("Unknown element \"", shape.getName(), "\""));
                    }
                }

                // After all anchors, the group takes the chart's outer geometry. Its inner
                // coordinate space is then set to chart width by chart height, matching the units
                // used for the shape positions.
                shapeGroup.getBounds().setAll(
                        chartStyle.getLeft(),
                        chartStyle.getTop(),
                        chartStyle.getWidth(),
                        chartStyle.getHeight(),
                        chartStyle.getRotation(),
                        chartStyle.getFlipHorizontal(),
                        chartStyle.getFlipVertical());

                shapeGroup.getBounds().setBounds(0, 0, chartWidth, chartHeight);
            }
        }
        markComplete();
    }

    final void saveUserShapes(ListItemFormat chartFrame, ChartWriteContext chartContext)
    {
        // Every child is written under a relSizeAnchor, whatever kind of anchor it was loaded
        // from.
        startWriting();
        UserShapes shapes = new UserShapes();

        ShapeLocks4 drawTree = chartFrame.getDataLabels();
        SerializationContext2 context = chartContext.getSlideContext().getSerializationContext();

        Iterator iterator = drawTree.getChildren().enumerateFormats();
        try
        {
            while (iterator.hasNext())
            {
                Shape2 sh = (Shape2) iterator.next();
                RelSizeAnchor anchor = (RelSizeAnchor) shapes.getAnchorAdder().addAnchor("relSizeAnchor").asElement();

                // The frame's width and height are the divisors. A zero size yields infinite or
                // NaN fractions through floating-point division rather than an exception.
                updateAnchor(anchor, sh, chartFrame.getWidth(), chartFrame.getHeight());

                // Checks run in a fixed order, and the first match wins. A child matching none of
                // the four types throws NotImplementedException after the iterator is disposed.
                if (TypeHelper.isInstance(sh, BackgroundFormat.class))
                {
                    FillPropertiesBase spPr = (FillPropertiesBase) anchor.getAnchorAdder().addAnchor("sp").asElement();
                    BackgroundFormat tb = (BackgroundFormat) sh;

                    // Requires at least one paragraph. A first-portion font height of exactly 11
                    // is replaced by NaN on the shape itself before it is written.
                    if (tb.getTextFrame().getParagraphs().get(0).getPortionFormat().getFontData().getFontHeight() == 11)
                    {
                        tb.getTextFrame().getParagraphs().get(0).getPortionFormat().getFontData().setFontHeight(Float.NaN);
                    }

                    ShapeFormatWriter.readShapeFormat(tb, spPr, chartContext.getSlideContext(), chartContext);
                }
                else if (TypeHelper.isInstance(sh, ShapeLocks4.class))
                {
                    GroupShapeElement en = (GroupShapeElement) anchor.getAnchorAdder().addAnchor("grpSp").asElement();
                    ShapeTreeConverter.applyShapeTree((ShapeLocks4) sh, en, chartContext.getSlideContext(), chartContext);
                }
                else if (TypeHelper.isInstance(sh, ConnectorSettings.class))
                {
                    ConnectorShape3 en = (ConnectorShape3) anchor.getAnchorAdder().addAnchor("cxnSp").asElement();
                    ConnectorShapeWriter.writeConnectorShape((ConnectorSettings) sh, en, context);
                }
                else if (TypeHelper.isInstance(sh, ShapeFrameWrapper.class))
                {
                    PictureElementData pic = (PictureElementData) anchor.getAnchorAdder().addAnchor("pic").asElement();
                    ShapeStyleApplier3.applyShapeStyle((ShapeFrameWrapper) sh, pic, context);
                }
                else
                {
                    throw new NotImplementedException();
                }
            }
        }
        finally
        {
            if (TypeHelper.implementsType(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // write anchor elements
        shapes.writeXml(null, getXmlWriter(), "userShapes");

        finishWriting();
    }

    /**
     * Both switch statements in loadUserShapes depend on these positions, so reordering or
     * inserting names changes which case each element takes.
     */
    private static final NameTable shapeElementNames = new NameTable
        (
            "relSizeAnchor",
            "absSizeAnchor",
            "sp",
            "grpSp",
            "cxnSp",
            "pic",
            "graphicFrame"
        );

    public ObjectCodec(PackagePart part, ResourceCache owner)
    {
        super(part, owner);
    }

    public ObjectCodec(PackagePart part, SerializationContext2 context)
    {
        super(part, context);
    }

    /**
     * Rotates three corners by -90 degrees about the box centre and takes pts[1] as the new
     * left-top corner. Width and height come out swapped: a 100 by 40 box gets width 40 and height
     * 100.
     */
    private static void applyRotatedBounds(Shape2 sh, float shapeX, float shapeY, float shapeWidth, float shapeHeight)
    {
        ChartStyle spPr = sh.getGeometry();
        if (sh.isRotated())
        {
            PointF[] pts = {
                    new PointF(shapeX, shapeY),
                    new PointF(shapeX + shapeWidth, shapeY),
                    new PointF(shapeX + shapeWidth, shapeY + shapeHeight),
            };

            Matrix mtx = new Matrix();
            mtx.rotateAt(-90f, new PointF(shapeX + (shapeWidth / 2f), shapeY + (shapeHeight / 2f)));
            mtx.transform(pts);
            spPr.setBounds(pts[1].getX(), pts[1].getY(), MathUtils.abs(pts[2].getX() - pts[1].getX()), MathUtils.abs(pts[0].getY() - pts[1].getY()));
        }
        else
        {
            spPr.setBounds(shapeX, shapeY, shapeWidth, shapeHeight);
        }
    }

    /**
     * Inverse of applyRotatedBounds: rotates by +90 degrees, takes pts[2] as left-top and swaps
     * width and height back. The corners are then divided by the frame size and rounded to 5
     * digits. For example, left 100 and width 200 on a 400-wide chart give from x 0.25 and to x
     * 0.75.
     */
    private static void updateAnchor(RelSizeAnchor anchor, Shape2 sh, float wi, float hi)
    {
        ChartStyle spPr = sh.getGeometry();
        double spX = spPr.getLeft();
        double spY = spPr.getTop();
        double spWidth = spPr.getWidth();
        double spHeight = spPr.getHeight();

        if (sh.isRotated())
        {

            PointF[] pts =
                    {
                            new PointF((float) spX, (float) spY),
                            new PointF((float) (spX + spWidth), (float) spY),
                            new PointF((float) spX, (float) (spY + spHeight)),
                    };
            Matrix mtx = new Matrix();
            mtx.rotateAt(90f, new PointF((float) (spX + (spWidth / 2f)), (float) (spY + (spHeight / 2f))));
            mtx.transform(pts);
            spX = pts[2].getX();
            spY = pts[2].getY();
            spWidth = MathUtils.abs(pts[2].getX() - pts[0].getX());
            spHeight = MathUtils.abs(pts[1].getY() - pts[0].getY());
        }

        double x = MathUtils.roundDigits(spX / wi, 5);
        anchor.getFromAnchor().setX(x);

        double y = MathUtils.roundDigits(spY / hi, 5);
        anchor.getFromAnchor().setY(y);

        x = MathUtils.roundDigits((spX + spWidth) / wi, 5);
        anchor.getToAnchor().setX(x);

        y = MathUtils.roundDigits((spY + spHeight) / hi, 5);
        anchor.getToAnchor().setY(y);
    }
}
