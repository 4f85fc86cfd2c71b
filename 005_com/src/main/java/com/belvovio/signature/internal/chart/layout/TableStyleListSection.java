/*
 * Reads and writes one part that carries a tblStyleLst element. readTableStyles scans the part and
 * passes each tblStyleLst element it finds, with the read context, to ChartAreaWriter.writeAreas.
 * writeTableStyles fills a new element through ChartAreaWriter.readAreas and writes it under the
 * name tblStyleLst. Each pass is bracketed by the base class's begin and end calls.
 */
package com.belvovio.signature.internal.chart.layout;

class TableStyleListSection extends ResourceCacheItemBase {

    void readTableStyles(PartReader trc) {
        beginRead();
        while (getReader().read()) {
            // Every matching element is handled, so a part with two tblStyleLst elements passes
            // both to writeAreas.
            if ((getReader().getNodeType() == 1) && getReader().getLocalName().equals("tblStyleLst")) {
                ChartAreaWriter.writeAreas(trc, new com.belvovio.signature.internal.odf.text.TableStyleListElement(getReader()), getReadContext());
            }
        }
        endRead();
    }

    void writeTableStyles(PartReader trc) {
        beginWrite();
        com.belvovio.signature.internal.odf.text.TableStyleListElement tbs = new com.belvovio.signature.internal.odf.text.TableStyleListElement();
        ChartAreaWriter.readAreas(trc, tbs, getWriteContext());
        tbs.write(null, getWriter(), "tblStyleLst");
        endWrite();
    }

    public TableStyleListSection(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, ResourceCache owner) {
        super(part, owner);
    }

    public TableStyleListSection(com.belvovio.signature.internal.opc.contenttypes.PackagePart part, PresentationExportContext initContext) {
        super(part, initContext);
    }
}
