/*
 * Reads and writes an element that describes how one shape is built: its spid, its group id, the
 * uiExpand flag, a build type taken from ChartBuildType, and the animBg flag. readAttributes sets
 * each field by attribute name, trying the base class's resolved name when the raw name does not
 * match, and readXml then skips every child. writeXml always writes spid and grpId, and writes the
 * other three only when they differ from the defaults set in initAttributeDefaults.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.core.office.presentation.model.lookup.NameIndex;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Strings;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.office.presentation.ms.System.Xml.XmlWriter;

public class ShapeBuildNode extends ElementBase {
   private String shapeId;
   /**
    * An unsigned 32-bit group id kept in a long, so values above 2147483647 stay positive.
    */
   private long groupId;
   private boolean uiExpand;
   private int buildType;
   private boolean animateBackground;
   /**
    * Resolved once from ChartBuildType's table, so it follows whatever index that table gives
    * allAtOnce. It serves both as the initial buildType and as the value writeXml leaves out.
    */
   public static final int DEFAULT_BUILD_TYPE = ChartBuildType.parse("allAtOnce");
   private static final NameIndex NAMES = new NameIndex("spid", "grpId", "uiExpand",
				"bld", "animBg");


    @Override
    protected void readXml(XmlReader w) {
        String f = w.getLocalName();
        readAttributes(w);
        if (w.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
        while ((skipped && !w.isEof() || w.read()) && (w.getNodeType() != 15 || !Strings.areEqual(w.getLocalName(), f))) {
            skipped = false;
            if (w.getNodeType()!=1) {
                continue;
            }
            switch (NAMES.indexOf(w.getLocalName()))
            {
                default:
                   w.skip();
                   skipped = true;
                   continue;
            }
        }
    }

    private void readAttributes(XmlReader w) {
        while (w.moveToNextAttribute()) {
            if ("xmlns".equals(w.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (NAMES.indexOf(w.getName()))
            {
                case 0:
                    this.shapeId = w.getValue();
                    break;
                case 1:
                    groupId = XmlConvert.toUInt32(w.getValue())&0xFFFFFFFFL;
                    break;
                case 2:
                    uiExpand = XmlConvert.toBoolean(w.getValue());
                    break;
                case 3:
                    // A bld value that is not in ChartBuildType's table parses to 0.
                    buildType = ChartBuildType.parse(w.getValue());
                    break;
                case 4:
                    animateBackground = XmlConvert.toBoolean(w.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }

           // retry with the attribute name as resolved by the base class
           if (handled == false) {
               // Second pass for names that match only after base-class resolution; attributes
               // that match in neither pass are dropped without notice.
               switch (NAMES.indexOf(this.resolveAttributeName(w)))
               {
                   case 0:
                       this.shapeId = w.getValue();
                       continue;
                   case 1:
                       groupId = XmlConvert.toUInt32(w.getValue())&0xFFFFFFFFL;
                       continue;
                   case 2:
                       uiExpand = XmlConvert.toBoolean(w.getValue());
                       continue;
                   case 3:
                       buildType = ChartBuildType.parse(w.getValue());
                       continue;
                   case 4:
                       animateBackground = XmlConvert.toBoolean(w.getValue());
                       continue;
                   default:
                      continue;
               }
           }
        }
        w.moveToElement();
        return;
    }

    public ShapeBuildNode(XmlReader w) {
        readFrom(w);
    }

    public ShapeBuildNode() {
        initialize();
    }

    @Override
    protected void initAttributeDefaults() {
        uiExpand = false;
        buildType = DEFAULT_BUILD_TYPE;
        // Background animation defaults to on, so writeXml writes it only when it has been turned
        // off.
        animateBackground = true;
    }

    @Override
    protected void initContentDefaults() {
        return;
    }

    @Override
    protected void initChildElements() {
        return;
    }

    @Override
    public void writeXml(String ns, XmlWriter w, String name) {
        w.writeStartElement(ns, name, null);
        // spid and grpId have no default comparison and are written every time; grpId goes out in
        // decimal, for example 4294967295 rather than -1.
        w.writeAttributeString("spid", shapeId);
        w.writeAttributeString("grpId", XmlConvert.toString(groupId));
        if (uiExpand) {
            w.writeAttributeString("uiExpand", uiExpand?"1":"0");
        }
        // Comparing against the default keeps allAtOnce out of the output. For example,
        // bld="series" round-trips, while bld="allAtOnce" is read in and then written back as an
        // absent attribute.
        if (buildType !=DEFAULT_BUILD_TYPE) {
            w.writeAttributeString("bld", ChartBuildType.format(buildType));
        }
        // Reached only when the flag is false, so the written value is always "0".
        if (!animateBackground) {
            w.writeAttributeString("animBg", animateBackground?"1":"0");
        }
        w.writeEndElement();
    }
}
