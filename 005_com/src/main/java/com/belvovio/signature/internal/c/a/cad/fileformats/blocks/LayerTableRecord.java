/*
 * Builds the parameter set for a layer entry of a CAD table. The constructor creates one parameter
 * per group code through TagFactory, registers each one under "AcDbLayerTableRecord", and keeps
 * every result except the one for code 5 in a field.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BooleanParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.IntParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

public class LayerTableRecord extends TableRecord {
    /**
     * The final fields must be assigned by the constructor. The non-final ones are also assigned
     * there, and plottable is public, so outside code can replace that one.
     */
    private final ShortParameter colorIndex;
    private final ShortParameter flags3;
    private IntParameter trueColor;
    private final StringParameter linetypeHandle;
    private ShortParameter lineweight;
    private StringParameter plotStyleNameHandle;
    private final StringParameter nameHandle;
    public BooleanParameter plottable;
    private StringParameter plotStyleHandle;

    public LayerTableRecord() {
        String subclass = "AcDbLayerTableRecord";
        nameHandle = (StringParameter) TagFactory.createAndAddTag(2, this, subclass);
        // Code 5 is registered, but its result is not kept.
        TagFactory.createAndAddTag(5, this, subclass);

        flags3 = (ShortParameter) TagFactory.createAndAddTag(70, this, subclass);
        colorIndex = (ShortParameter) TagFactory.createAndAddTag(62, this, subclass);
        // Code 420 is the one int-typed parameter in this record.
        trueColor = (IntParameter) TagFactory.createAndAddTag(420, this, subclass);
        linetypeHandle = (StringParameter) TagFactory.createAndAddTag(6, this, subclass);
        // As in the dimension style record, code 290 maps to a BooleanParameter.
        plottable = (BooleanParameter) TagFactory.createAndAddTag(290, this, subclass);
        lineweight = (ShortParameter) TagFactory.createAndAddTag(370, this, subclass);
        plotStyleHandle = (StringParameter) TagFactory.createAndAddTag(390, this, subclass);
        plotStyleNameHandle = (StringParameter) TagFactory.createAndAddTag(347, this, subclass);
    }
}
