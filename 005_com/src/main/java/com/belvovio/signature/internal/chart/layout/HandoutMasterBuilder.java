/*
 * Reads and writes the handout master part, using the reader, writer and contexts from
 * SlideTreeBuilder. Reading scans the XML for a handoutMaster element and fills the master model
 * in a fixed order: shapes, then color map, then header/footer and extension list, and finally
 * finishRead. Writing registers the master in the part map and fills a new element in the same
 * order. It then serializes the element under the name handoutMaster, between beginWrite and
 * endWrite.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.odf.text.HandoutMasterElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart;

/**
 * Reads and writes the presentation handout master part.
 */
class HandoutMasterBuilder extends SlideTreeBuilder {
    void read(SlideModel master) {
        beginRead();

        // Only element nodes (type 1) named handoutMaster are handled; every other node is
        // skipped.
        while (getReader().read()) {
            if (getReader().getNodeType() == 1) {
                if ("handoutMaster".equals(getReader().getLocalName())) {
                    HandoutMasterElement handoutMaster = new HandoutMasterElement(getReader());

                    SlideShapeWriter.synchronizeShapes(master, handoutMaster.getCommonSlideData(), getSlideContext());

                    ClrMapSerializer.readClrMap(master.getSlideData(), handoutMaster.getColorMap());
                    readHeaderFooter(master, handoutMaster);

                    finishRead(master.getSlideData());
                }
            }
        }

        endRead();
    }

    private void readHeaderFooter(SlideModel master, HandoutMasterElement handoutMaster) {
        // The header/footer element and the extension list are kept in the master state's fillInfo
        // and lineInfo slots, and writeHeaderFooter reads the same slots back.
        MasterSlideState state = ((OleObject) master).getMasterState();

        state.setFillInfo(handoutMaster.getHeaderFooter());
        state.setLineInfo(handoutMaster.getExtLst());
    }

    void write(SlideModel master) {
        beginWrite();

        HandoutMasterElement handoutMaster = new HandoutMasterElement();
        // The master is added to the part map with this builder's content type before any of its
        // content is written.
        getPackageContext().getPartMap().addItem(master, getContentTypeIdentifier());

        SlideShapeWriter.writeSlideShapes(master, handoutMaster.getCommonSlideData(), getLayoutContext());

        ClrMapSerializer.writeClrMap(master.getSlideData(), handoutMaster.getColorMap());
        writeHeaderFooter(master, handoutMaster);

        handoutMaster.write(null, getWriter(), "handoutMaster");
        endWrite();
    }

    private void writeHeaderFooter(SlideModel master, HandoutMasterElement handoutMaster) {
        MasterSlideState state = ((OleObject) master).getMasterState();

        handoutMaster.getHeaderFooterSetter().set(state.getFillInfo());
        handoutMaster.getExtLstHolder().set(state.getLineInfo());
    }

    public HandoutMasterBuilder(PackagePart part, ResourceCache pageCache) {
        super(part, pageCache);
    }

    public HandoutMasterBuilder(PackagePart part, SerializationContext2 context, ISlide slide) {
        super(part, context, slide);
    }
}
