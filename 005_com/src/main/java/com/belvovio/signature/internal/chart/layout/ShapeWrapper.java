/*
 * Adapts one diagram point to an editable AutofitShape. The constructor reads the point's text
 * body, effects and extension-list properties (hyperlinks, hidden flag, alternative text, name)
 * into the shape, and save writes the shape's state back into the point. Right after reading, the
 * constructor records the paragraph revision, the frame format version and a portion checksum, and
 * isChanged compares current values with these. copyTo and copyFrom move common properties, fills,
 * 3-D and scene formats between this shape and a SmartArtShape.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.drawing.layout.odf.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.drawing.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.DiagramPoint2;
import com.belvovio.signature.internal.odf.text.ExtensionListUtil;
import com.belvovio.signature.internal.odf.text.NonVisualDrawingProps2;
import com.belvovio.signature.internal.odf.text.PresLayoutVarsElement;
import com.belvovio.signature.internal.chart.drawing.layout.odf.text.TextBody;

import java.util.Iterator;

class ShapeWrapper {
    private final AutofitShape shape;
    private final DiagramPoint2 shapeSource;
    /**
     * Snapshots taken once in the constructor and only read by isChanged.
     */
    private long initialFontHash;
    private long initialVersion;
    private long initialCharHash;

    public final TextShape getTextFrame() {
        return shape.getShape2();
    }

    public final ThreeDFormatImpl getFillFormat() {
        return shape.getThreeDFormat();
    }

    /**
     * Creates the point's property set when it is missing, so later reads and setters work on the
     * same object.
     */
    public final PresLayoutVarsElement getSettings() {
        if (shapeSource.getPrSet() == null) {
            shapeSource.getPrSetFactory().createPrSet();
        }


        return this.shapeSource.getPrSet();
    }

    /**
     * Stores the value in the point's cxnId.
     */
    public final void setTitle(String value) {
        shapeSource.setCxnId(value);
    }

    public final String getDescription() {
        return this.shapeSource.getModelId();
    }

    public final void setDescription(String value) {
        this.shapeSource.setModelId(value);
    }

    public final int getLevel() {
        return this.shapeSource.getType();
    }

    public final void setLevel(int value) {
        this.shapeSource.setType(value);
    }

    public final int getShapeType() {
        return this.shape.getShapeType();
    }

    public final void setShapeType(int value) {
        this.shape.setShapeType(value);
    }

    /**
     * Each side is masked to its low 32 bits, so values compare as unsigned 32-bit. For example,
     * -1 and 4294967295 count as equal.
     */
    public final boolean isChanged() {
        return (((ParagraphCollection2) this.shape.getShape2().getParagraphs()).getRevision() & 0xFFFFFFFFL) != (this.initialFontHash & 0xFFFFFFFFL)
                || (((TextFrameFormat2) this.shape.getShape2().getFormat()).getVersion() & 0xFFFFFFFFL) != (this.initialVersion & 0xFFFFFFFFL)
                || (computeCheckSum() & 0xFFFFFFFFL) != (this.initialCharHash & 0xFFFFFFFFL);
    }

    public ShapeWrapper(DiagramPoint2 shape, SignatureShape sharedContext, ResourceCache rc) {
        this.shapeSource = shape;

        this.shape = new AutofitShape(sharedContext);

        this.shape.setText(StringUtils.Empty);


        BodyPropertiesSerializer.readBodyProperties(this.shape.getShape2(), shape.getTextBody(), rc);

        // The snapshots are taken after the body properties are read, so the loaded content by
        // itself does not register as a change.
        this.initialFontHash = ((ParagraphCollection2) this.shape.getShape2().getParagraphs()).getRevision();
        this.initialVersion = ((TextFrameFormat2) this.shape.getShape2().getFormat()).getVersion();

        this.initialCharHash = this.computeCheckSum();

        // Creating spPr when it is missing gives writeEffects and the geometry check below a
        // target.
        if (shape.getSpPr() == null) {
            shape.getSpPrFactory().createSpPr();
        }
        ShapeEffectWriter.writeEffects(this.shape, shape.getSpPr(), rc);

        // When the point has geometry and the line fill type is -1, the line fill type is set to
        // 1.
        if (shape.getSpPr().getGeometry() != null && this.shape.getLineFormat().getFill().getFillType() == -1) {
            this.shape.getLineFormat().getFill().setFillType((byte) 1);
        }
        // Extension properties are applied only when the list exists and yields non-visual
        // properties.
        if (this.shapeSource.getExtList() != null) {
            NonVisualDrawingProps2 nvsp = ExtensionListUtil.readNonVisualProps(this.shapeSource.getExtList());
            if (nvsp != null) {
                GeometryMapper.applyHyperlinks(this.shape, nvsp.getHlinkClick(), nvsp.getHlinkHover(), rc);
                this.shape.setHidden(nvsp.isHidden());
                this.shape.setAlternativeText(nvsp.getDescription());
                this.shape.setName(nvsp.getName());
            }
        }
    }

    public final void copyTo(SmartArtShape u) {
        copyProperties(this.shape, u);

        // copyTo copies the fill and background only when their type is not -1, while copyFrom
        // copies them unconditionally. Both always copy the 3-D and scene formats.
        if (this.shape.fillHolder.getFillType() != -1) {
            u.fillHolder.copyFrom(this.shape.fillHolder);
        }
        if (this.shape.getBackground().getFill().getFillType() != -1) {
            u.getBackgroundFill().assign((FillHolder) this.shape.getBackground());
        }

        u.getThreeDFormat().copyFrom(this.shape.getThreeDFormat());

        u.getSceneFormat().copyFrom(this.shape.getSceneFormat());

    }

    public final void copyFrom(SmartArtShape u) {
        copyProperties(u, this.shape);

        this.shape.fillHolder.copyFrom(u.fillHolder);
        this.shape.getBackgroundFill().assign((FillHolder) u.getBackground());

        this.shape.getThreeDFormat().copyFrom(u.getThreeDFormat());

        this.shape.getSceneFormat().copyFrom(u.getSceneFormat());
    }

    public final void save(SerializationContext2 w) {
        // Appends a new TextBody first; writeBodyProperties below then writes into the point's
        // text body.
        this.shapeSource.getTextBodyAppender().append(new TextBody());

        if (!StringUtils.equalsNullSafe(this.shape.getShape2().getText(), StringUtils.Empty)) {
            // The placeholder flag is set to -1 only when the shape has text.
            this.getSettings().setPhldr((byte) -1);
        }

        if (this.shape.getShape2() != null) {
            Iterator iterator = this.shape.getShape2().getParagraphs().getIterator();
            try {
                while (iterator.hasNext()) {
                    Iterator iterator2 = ((TextParagraph) iterator.next()).getPortions().getIterator();
                    try {
                        while (iterator2.hasNext()) {
                            // a portion with an explicit font height marks the text as customized
                            if (!DoubleUtils.isNaN(((TextPortion) iterator2.next()).getFont().getFontHeight())) {
                                this.getSettings().setCustT((byte) 1);
                                break;
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator2, Disposable.class)) {
                            ((Disposable) iterator2).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        BodyPropertiesSerializer.writeBodyProperties(this.shape.getShape2(), this.shapeSource.getTextBody(), w);

        // Each spPr section is started with null before the shape's value, if any, is written into
        // it.
        this.shapeSource.getSpPr().beginGeometry(null);
        // Geometry is written only when the shape type is neither -1 nor 0.
        if (shape.getShapeType() != -1 && shape.getShapeType() != 0) {

            ShapeGeometry2.writeGeometry(shape, this.shapeSource.getSpPr());
        }

        this.shapeSource.getSpPr().beginFill(null);
        if (this.shape.getFillFormat().getFillType() != -1) {
            ColorMapper.writeFill(this.shape.getFillFormat(), this.shapeSource.getSpPr().getColorSource(), w);
        }
        this.shapeSource.getSpPr().getLineProps().beginLine(null);
        if (!this.shape.getLineFormat().isFormatNotDefined()) {
            LineFormatHelper.applyLineFormat(this.shape.getLineFormat(), this.shapeSource.getSpPr().getLineFormatTarget());
        }

        this.shapeSource.getSpPr().beginEffects(null);

        if (!this.shape.getEffectFormats().isNoEffects()) {
            EffectListLoader.applyEffectElement(this.shape.getEffectFormats(), this.shapeSource.getSpPr().getEffectTarget(), w);
        }

        this.shapeSource.getSpPr().getSceneProps().beginScene(null);
        this.shapeSource.getSpPr().getScene3DProps().beginScene3D(null);
        if (this.shape.getThreeDFormat().applyIfAvailable(true)) {
            ThreeDFormatCopier.applyToTarget(this.shape.getThreeDFormat(), this.shapeSource.getSpPr().getThreeDTarget(), this.shapeSource.getSpPr().getThreeDSource(), null);
        }

        // Non-visual properties are written to the extension list only when a name, alternative
        // text or hyperlink exists; otherwise null is appended instead.
        if (this.hasUserData()) {
            if (this.shapeSource.getExtList() == null) {
                this.shapeSource.getExtListFactory().createExtList();
            }
            NonVisualDrawingProps2 nvsp = new NonVisualDrawingProps2();
            nvsp.setName(this.shape.getName());
            nvsp.setDescription(this.shape.getAlternativeText());
            nvsp.setHidden(this.shape.getHidden());
            GeometryMapper.applyHyperlinks(this.shape, nvsp.getHlinkClickAdder(), nvsp.getHlinkHoverAdder(), w);
            ExtensionListUtil.writeNonVisualProps(this.shapeSource.getExtList(), nvsp);
        } else {
            this.shapeSource.getExtListAppender().append(null);
        }
    }

    @Override
    public String toString() {
        return this.getDescription();
    }

    /**
     * Returns true when any of the name, alternative text, click hyperlink or mouse-over hyperlink
     * is set.
     */
    private boolean hasUserData() {
        if (StringUtils.isNullOrEmpty(this.shape.getName())
                && StringUtils.isNullOrEmpty(this.shape.getAlternativeText())
                && this.shape.getClickHyperlink() == null && this.shape.getMouseOverHyperlink() == null) {
            return false;
        }
        return true;
    }

    private static void copyProperties(Shape3 src, Shape3 dest) {
        dest.setHidden(src.getHidden());
        dest.setAlternativeText(src.getAlternativeText());
        dest.setName(src.getName());
        dest.setClickHyperlink(src.getClickHyperlink());
        dest.setMouseOverHyperlink(src.getMouseOverHyperlink());
    }

    /**
     * Sums the paragraph-format versions of every portion in every paragraph, wrapping to 32 bits
     * after each addition. For example, 0xFFFFFFFF + 2 gives 1. With no text frame the checksum is
     * 0.
     */
    private long computeCheckSum() {
        long hash = 0L;
        if (this.shape.getShape2() != null) {
            Iterator iterator = this.shape.getShape2().getParagraphs().getIterator();
            try {
                while (iterator.hasNext()) {
                    Iterator iterator2 = ((TextParagraph) iterator.next()).getPortions().getIterator();
                    try {
                        while (iterator2.hasNext()) {
                            hash = (hash & 0xFFFFFFFFL) + (((TextPortion) iterator2.next()).ensureParagraphFormat().getVersion() & 0xFFFFFFFFL);
                            hash = (hash & 0xFFFFFFFFL);
                        }
                    } finally {
                        if (TypeHelper.isInstance(iterator2, Disposable.class)) {
                            ((Disposable) iterator2).dispose();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        return hash;
    }

    /**
     * Gives ShapeCollection.add access to the wrapper's underlying point.
     */
    public static DiagramPoint2 getSource(ShapeWrapper shape) {
        return shape.shapeSource;
    }
}
