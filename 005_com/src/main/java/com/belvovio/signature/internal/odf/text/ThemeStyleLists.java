/*
 * Holds a theme's four style lists (fill, line, effect and background fill) plus an optional name
 * attribute. The no-argument constructor's resetState creates an empty instance of each list and
 * sets name to "", so writeXml can write all four children. Reading replaces a list for each
 * matching child and takes name from an attribute. Writing emits name only when it is non-empty,
 * then the four lists in a fixed order with prefix "a".
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.util.NameTable;
import com.belvovio.signature.internal.c.a.s.ms.System.Delegate;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

public class ThemeStyleLists extends ElementBase {
    private String name;
    private FillStyleListElementData fillStyleList;
    private LineStyleList lineStyleList;
    private EffectStyleList effectStyleList;
    private BackgroundFillStyleList bgFillStyleList;

    @Override
    protected void readXml(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // node type 1 is an element start, 15 an element end
            for (boolean skipNextRead = false; (skipNextRead && !reader.isEof() || reader.read()) && !(reader.getNodeType() == 15 && StringUtils.equalsNullSafe(reader.getLocalName(), elementName)); ) {
                skipNextRead = false;
                if (reader.getNodeType() == 1)
                    switch (styleListNames.indexOf(reader.getLocalName())) {
                        case 0:
                            fillStyleList = new FillStyleListElementData(reader);
                            break;
                        case 1:
                            lineStyleList = new LineStyleList(reader);
                            break;
                        case 2:
                            effectStyleList = new EffectStyleList(reader);
                            break;
                        case 3:
                            bgFillStyleList = new BackgroundFillStyleList(reader);
                            break;
                        default:
                            reader.skip();
                            skipNextRead = true;
                            break;
                    }
            }
        }
    }

    /**
     * The name attribute shares the table with the child names and sits at index 4. It is matched
     * by local name first, then by the resolved qualified name, and xmlns declarations are
     * ignored.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            boolean found = true;
            switch (styleListNames.indexOf(reader.getAttributeLocalName())) {
                case 4:
                    name = reader.readValue();
                    break;
                default:
                    found = false;
                    break;
            }
            if (!found)
                switch (styleListNames.indexOf(resolveQualifiedName(reader))) {
                    case 4:
                        name = reader.readValue();
                        break;
                }
        }
        reader.moveToElement();
    }

    public ThemeStyleLists(XmlReader reader) {
        readFrom(reader);
    }

    public ThemeStyleLists() {
        resetState();
    }

    @Override
    protected void initAttributeDefaults() {
        // writeXml omits the attribute while name is the empty string, so setting "" drops it from
        // the output.
        name = "";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void initChildElements() {
        // On the no-argument path these defaults give every getter a non-null list.
        fillStyleList = new FillStyleListElementData();
        lineStyleList = new LineStyleList();
        effectStyleList = new EffectStyleList();
        bgFillStyleList = new BackgroundFillStyleList();
    }

    @Override
    public void writeXml(String prefix, XmlWriter writer, String xmlns) {
        writer.writeStartElement(prefix, xmlns, null);
        if (!"".equals(name))
            writer.writeAttributeString("name", name);
        // The children are written in this fixed order (fill, line, effect, background fill),
        // whatever order they had in the input.
        fillStyleList.writeXml("a", writer, "fillStyleLst");
        lineStyleList.writeXml("a", writer, "lnStyleLst");
        effectStyleList.writeXml("a", writer, "effectStyleLst");
        bgFillStyleList.writeXml("a", writer, "bgFillStyleLst");
        writer.writeEndElement();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final FillStyleListElementData getFillStyleList() {
        return fillStyleList;
    }

    public final LineStyleList getLineStyleList() {
        return lineStyleList;
    }

    public final EffectStyleList getEffectStyleList() {
        return effectStyleList;
    }

    public final BackgroundFillStyleList getBgFillStyleList() {
        return bgFillStyleList;
    }

    /**
     * Indexes 0 to 3 are child element names used by readXml; index 4 is the attribute name used
     * only by readAttributes.
     */
    private static final NameTable styleListNames = new NameTable(new String[]{"fillStyleLst", "lnStyleLst", "effectStyleLst", "bgFillStyleLst", "name"});


    public static abstract class ThemeStyleListsSetterBase extends Delegate {
    }


    public static abstract class ThemeStyleListsGetterBase extends Delegate {
        public abstract ThemeStyleLists createStyleLists();
    }
}
