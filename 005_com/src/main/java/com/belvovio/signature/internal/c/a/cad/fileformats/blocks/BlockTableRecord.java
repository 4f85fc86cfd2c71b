/*
 * Builds the fields of one block table record. The constructor asks TagFactory for each parameter
 * by its numeric code, passing this record and the shared class name string, and keeps a typed
 * reference to each result.
 */
package com.belvovio.signature.internal.c.a.cad.fileformats.blocks;

import com.belvovio.signature.internal.cad.fileformats.objects.TableRecord;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.AbstractParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.BinaryParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.ShortParameter;
import com.belvovio.signature.internal.c.a.cad.fileformats.parameters.StringParameter;
import com.belvovio.signature.internal.bundled.engine.cad.internal.factories.TagFactory;

public class BlockTableRecord extends TableRecord {
    private final BinaryParameter blockData;
    private final ShortParameter insertUnits;
    private final ShortParameter flags2;
    private final StringParameter name;
    private final ShortParameter explodable;
    private StringParameter layoutHandle;

    private final ShortParameter scaleFlags;
    private final ShortParameter extraFlags;
    private final AbstractParameter appName, xdataString;

    public BlockTableRecord() {
        String className = "AcDbBlockTableRecord";
        // Each cast assumes TagFactory returns the matching parameter subclass for that code. A
        // different type would throw ClassCastException inside the constructor.
        name = (StringParameter) TagFactory.createAndAddTag(2, this, className);
        layoutHandle = (StringParameter) TagFactory.createAndAddTag(340, this, className);
        flags2 = (ShortParameter) TagFactory.createAndAddTag(70, this, className); 
        insertUnits = (ShortParameter) TagFactory.createAndAddTag(280, this, className); 
        explodable = (ShortParameter) TagFactory.createAndAddTag(281, this, className); 
        blockData = (BinaryParameter) TagFactory.createOptionalTag(310, 1);
        // Storing an empty array marks the binary parameter as set, so it starts with zero bytes
        // instead of null data.
        blockData.setData(new byte[0]);
        appName = TagFactory.createAndAddTag(1001, this, className);
        xdataString = TagFactory.createAndAddTag(1000, this, className);
        // These two are built directly with code 1070 instead of through TagFactory, so neither is
        // given this record or the class name.
        scaleFlags = new ShortParameter(1070);
        extraFlags = new ShortParameter(1070);

    }


}
