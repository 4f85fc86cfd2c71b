/*
 * Reads shapelayout elements found inside the reader's current element into a map of Bounds keyed
 * by a rule's idref. Within each rules element, every r element first has its attributes scanned
 * for idref, and then its proxy children fill one Bounds object. The Bounds fields are used as
 * slots: namespace and localName hold the start and end idref, and width and height hold the start
 * and end connectloc. A rule is stored only when both idref slots are set and the map has no entry
 * under its key yet.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.HashMap;

final class CustomXmlUtils {
    /**
     * Indices used below: 0 rules, 1 idmap, 2 start, 3 end, 4 idref, 5 connectloc.
     */
    private static final ElementNameTable knownAttributeNames = new ElementNameTable("rules", "idmap", "start", "end", "idref", "connectloc");

    static void readShapeLayout(XmlReader reader, HashMap map) {
        String localName = reader.getLocalName();

        // Loops over children of the element the reader was on when called; anything other than
        // shapelayout is skipped whole.
        while (reader.isElement(localName)) {
            if (!"shapelayout".equals(reader.getLocalName())) {
                reader.skip();
            } else {
                HashMap layoutMap = map;
                XmlReader layoutReader = reader;

                while (layoutReader.isElement("shapelayout")) {
                    // Only rules is read. idmap is matched but nothing is taken from it, and every
                    // other child is skipped.
                    switch (knownAttributeNames.indexOf(layoutReader.getLocalName())) {
                        case 0: {
                            HashMap rulesMap = layoutMap;
                            XmlReader rulesReader = layoutReader;

                            while (rulesReader.isElement("rules")) {
                                if (!"r".equals(rulesReader.getLocalName())) {
                                    rulesReader.skip();
                                    continue;
                                }

                                HashMap ruleMap = rulesMap;
                                XmlReader ruleReader = rulesReader;
                                String idRef = "";
                                Bounds bounds = new Bounds();

                                // The r element's attributes are consumed first; only idref is
                                // kept, as the map key.
                                while (ruleReader.moveNext()) {
                                    if ("idref".equals(ruleReader.getLocalName())) {
                                        idRef = ruleReader.getValue();
                                    }
                                }

                                // The child elements are read next; non-proxy children are
                                // skipped.
                                while (ruleReader.isElement("r")) {
                                    if (!"proxy".equals(ruleReader.getLocalName())) {
                                        ruleReader.skip();
                                    } else {
                                        // All proxy elements of one rule write into the same
                                        // Bounds, so a later proxy overwrites slots set by an
                                        // earlier one.
                                        Bounds proxyBounds = bounds;
                                        XmlReader proxyReader = ruleReader;
                                        // Set by the start/end attributes; selects which side idref and connectloc fill.
                                        boolean isStart = false;

                                        // Attributes are handled in document order, so start or
                                        // end must come before idref and connectloc to pick the
                                        // slot; the start or end value itself is ignored. For
                                        // example, start, then idref "#a", then connectloc 2 gives
                                        // namespace "#a" and width 2.
                                        while (proxyReader.moveNext()) {
                                            switch (knownAttributeNames.indexOf(proxyReader.getLocalName())) {
                                                case 2:
                                                    isStart = true;
                                                    break;
                                                case 3:
                                                    isStart = false;
                                                    break;
                                                case 4:
                                                    if (isStart) {
                                                        proxyBounds.namespace = proxyReader.getValue();
                                                    } else {
                                                        proxyBounds.localName = proxyReader.getValue();
                                                    }
                                                    break;
                                                case 5:
                                                    if (isStart) {
                                                        proxyBounds.width = proxyReader.readDouble();
                                                    } else {
                                                        proxyBounds.height = proxyReader.readDouble();
                                                    }
                                                    break;
                                                default:
                                                    // Unknown proxy attributes are reported through the
                                                    // reader and do not stop parsing.
                                                    proxyReader.emitError(65536, 2, StringHelper.format("Tag with name '{0}' is not supported.", new Object[]{proxyReader.getLocalName()}));
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // Bounds missing either the start or end idref are dropped, and
                                // for a repeated idref the first stored rule wins.
                                if (StringHelper2.isNotEmpty(bounds.namespace) && StringHelper2.isNotEmpty(bounds.localName) && ruleMap.get(idRef) == null) {
                                    ruleMap.put(idRef, bounds);
                                }
                            }
                            break;
                        }
                        case 1:
                            break;
                        default:
                            layoutReader.skip();
                            break;
                    }
                }
            }
        }
    }
}
