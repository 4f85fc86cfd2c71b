/*
 * Reads and writes the ActiveX control description of a shape. readActiveX scans the XML reader
 * for the control element, builds an ActiveXOcx from it, and copies its persistence, class id,
 * license, optional name/value properties and binary payload onto the control. writeActiveX goes
 * the other way: fillActiveXProperties fills an ActiveXOcx and creates a binary part with a
 * relationship to it, then the control's properties are added as child elements and the result is
 * written with the "ocx" prefix. Both paths cast the control to Shape2, so it must be one.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.opc.contenttypes.PackagePart;
import com.belvovio.signature.internal.opc.contenttypes.ActiveXBinaryPart;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.Int32Helper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.ActiveXOcx;
import com.belvovio.signature.internal.odf.text.OcxPrElement;

class ActiveXControlHandler extends ResourceCacheItemBase {
    void readActiveX(OleObjectInfo control) {
        // init must run before the read loop and finish after it, so together they bracket the
        // whole read.
        init();
        while (getXmlReader().read()) {
            if (getXmlReader().getNodeType() == 1 && "http://schemas.microsoft.com/office/2006/activeX".equals(getXmlReader().getLocalName()) && getXmlReader().getPrefix().equals("ocx")) {
                ActiveXOcx ocx = new ActiveXOcx(getXmlReader());
                ActiveXProperties properties = ((Shape2) control).getFillFormat3();
                properties.setPersistence(ocx.getPersistence());
                ((Shape2) control).copyClassIdTo(new ClassIdentifier(ocx.getClassId()));
                // Name/value properties are copied only when persistence equals 1; any other
                // persistence value leaves the control's property list untouched.
                if (ocx.getPersistence() == 1) {
                    for (OcxPrElement elem : ocx.getOcxPrs()) {
                        control.getOleProperties().add(elem.getName(), elem.getValue());
                    }
                }
                properties.setLicense(ocx.getLicense());
                // The binary payload is optional. When a relationship id is present, the data of
                // the part it names is attached to the control and that part is flagged as loaded.
                if (ocx.getRelId() != null) {
                    PackagePart part = getCacheManager().getParts().getPart(ocx.getRelId()).getPackagePart();
                    ((Shape2) control).setData(part.getData());
                    part.setLoaded(true);
                }
            }
        }
        finish();
    }

    void writeActiveX(OleObjectInfo control) {
        // startWriting pairs with finishWriting, which runs only after the element has been
        // written.
        startWriting();
        ActiveXOcx ocx = new ActiveXOcx();
        fillActiveXProperties(control, ocx);
        if (control.getOleProperties() != null) {
            for (String key : control.getOleProperties().getKeys()) {
                OcxPrElement elem = ocx.ocxPrAdder.createElement();
                elem.setName(key);
                elem.setValue(control.getOleProperties().get_Item(key));
            }
        }
        ocx.writeXml(null, getXmlWriter(), "ocx");
        finishWriting();
    }

    private void fillActiveXProperties(OleObjectInfo control, ActiveXOcx ocx) {
        ActiveXProperties properties = ((Shape2) control).getFillFormat3();
        ocx.setPersistence(properties.getPersistence());
        ocx.setLicense(properties.getLicense());
        if (((Shape2) control).getData() != null) {
            // The part name takes its number from the store's counter, so a nextIndex of 3 gives
            // "/ppt/activeX/activeX3.bin". A part and its relationship are created only when the
            // control has data.
            PackagePart part = getStore().getSerializer().createPart(StringUtils.concatAll("/ppt/activeX/activeX", Int32Helper.intToString(getStore().nextIndex()), ".bin"), null, new ActiveXBinaryPart());
            part.setData(((Shape2) control).getData());
            ocx.setRelId(getStore().getRelationships().add(part).getId());
        }
        // The class id is written wrapped in braces.
        ocx.setClassId(StringUtils.concatObjects("{", control.getClassId(), "}"));
    }

    /**
     * This constructor takes a resource cache and the next one takes an export context; both pass
     * their arguments straight to the base class.
     */
    public ActiveXControlHandler(PackagePart part, ResourceCache cache) {
        super(part, cache);
    }

    public ActiveXControlHandler(PackagePart part, PresentationExportContext ctx) {
        super(part, ctx);
    }
}
