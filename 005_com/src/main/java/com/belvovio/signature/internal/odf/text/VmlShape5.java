package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.c.a.s.i.util.StringSwitchMap;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.c.a.s.ms.System.Xml.XmlWriter;

import java.util.Iterator;

/// <summary>
/// Represents a VML image element.
/// </summary>
public class VmlShape5 extends ElementContainer
{
    /// <summary>
    /// Gets or sets shape ID used for clients VML lookups.
    /// </summary>
    /// <value>
    /// Shape ID used for clients VML lookups. Its default value is <c>null</c>.
    /// </value>
    private String id;
    /// <summary>
    /// Gets or sets CSS style.
    /// </summary>
    /// <value>
    /// CSS style. Its default value is <c>null</c>.
    /// </value>
    private String style;
    /// <summary>
    /// Gets or sets hyperlink refering external object.
    /// </summary>
    /// <value>
    /// Hyperlink refering external object. Its default value is <c>null</c>.
    /// </value>
    private String href;
    /// <summary>
    /// Gets or sets window to display hyperlink.
    /// </summary>
    /// <value>
    /// Window to display hyperlink. Its default value is <c>null</c>.
    /// </value>
    private String target;
    /// <summary>
    /// Gets or sets CSS class.
    /// </summary>
    /// <value>
    /// CSS class. Its default value is <c>null</c>.
    /// </value>
    private String cssClass;
    /// <summary>
    /// Gets or sets shape title.
    /// </summary>
    /// <value>
    /// Shape title. Its default value is <c>null</c>.
    /// </value>
    private String title;
    /// <summary>
    /// Gets or sets alternative text.
    /// </summary>
    /// <value>
    /// Alternative text. Its default value is <c>null</c>.
    /// </value>
    private String alt;
    /// <summary>
    /// Gets or sets size of coordinate system.
    /// </summary>
    /// <value>
    /// String for parsing as coordinate system size. Its default value is <c>null</c>.
    /// </value>
    private String coordSize;
    /// <summary>
    /// Gets or sets specification of coordinate system origin.
    /// </summary>
    /// <value>
    /// String for parsing as coordinate system origin. Its default value is <c>null</c>.
    /// </value>
    private String coordOrigin;
    /// <summary>
    /// Gets or sets wrap coordinates.
    /// </summary>
    /// <value>
    /// Wrap coordinates. Its default value is <c>null</c>.
    /// </value>
    private String wrapCoords;
    /// <summary>
    /// Gets or sets shape print option.
    /// </summary>
    /// <value>
    /// Shape print option. Its default value is <c>0</c>.
    /// </value>
    private int print;
    /// <summary>
    /// Gets or sets shape ID.
    /// </summary>
    /// <value>
    /// Shape ID. Its default value is <c>null</c>.
    /// </value>
    private String spid;
    /// <summary>
    /// Gets or sets absolute/automatic mapping to large/small integer space.
    /// </summary>
    /// <value>
    /// Absolute/automatic mapping to large/small integer space. Its default value is <c>0</c>.
    /// </value>
    private int oned;
    /// <summary>
    /// Gets or sets shape layout regrouping ID.
    /// </summary>
    /// <value>
    /// Shape layout regrouping ID. Its default value is <c>0</c>.
    /// </value>
    private int regroupId;
    /// <summary>
    /// Gets or sets double click notify.
    /// </summary>
    /// <value>
    /// Double click notify. Its default value is <c>0</c>.
    /// </value>
    private int doubleClickNotify;

    /// <summary>
    /// Gets or sets button.
    /// </summary>
    /// <value>
    /// Button. Its default value is <c>0</c>.
    /// </value>
    private int button;

    /// <summary>
    /// Gets or sets user hidden.
    /// </summary>
    /// <value>
    /// User hidden. Its default value is <c>0</c>.
    /// </value>
    private int userHidden;

    /// <summary>
    /// Gets or sets bullet.
    /// </summary>
    /// <value>
    /// Bullet. Its default value is <c>0</c>.
    /// </value>
    private int bullet;

    /// <summary>
    /// Gets or sets HR.
    /// </summary>
    /// <value>
    /// HR. Its default value is <c>0</c>.
    /// </value>
    private int hr;

    /// <summary>
    /// Gets or sets HR STD.
    /// </summary>
    /// <value>
    /// HR STD. Its default value is <c>0</c>.
    /// </value>
    private int hrStd;

    /// <summary>
    /// Gets or sets HR no shade.
    /// </summary>
    /// <value>
    /// HR no shade. Its default value is <c>0</c>.
    /// </value>
    private int hrNoShade;

    /// <summary>
    /// Gets or sets HR PCT.
    /// </summary>
    /// <value>
    /// HR PCT. Its default value is <c>NaN</c>.
    /// </value>
    private float hrPct;

    /// <summary>
    /// Gets or sets HR align.
    /// </summary>
    /// <value>
    /// HR align. Its default value is <c>0</c>.
    /// </value>
    private int hrAlign;

    /// <summary>
    /// Gets or sets allow in cell.
    /// </summary>
    /// <value>
    /// Allow in cell. Its default value is <c>0</c>.
    /// </value>
    private int allowInCell;

    /// <summary>
    /// Gets or sets allow overlap.
    /// </summary>
    /// <value>
    /// Allow overlap. Its default value is <c>0</c>.
    /// </value>
    private int allowOverlap;

    /// <summary>
    /// Gets or sets user drawn.
    /// </summary>
    /// <value>
    /// User drawn. Its default value is <c>0</c>.
    /// </value>
    private int userDrawn;

    /// <summary>
    /// Gets or sets border top color.
    /// </summary>
    /// <value>
    /// Border top color. Its default value is <c>null</c>.
    /// </value>
    private String borderTopColor;

    /// <summary>
    /// Gets or sets border left color.
    /// </summary>
    /// <value>
    /// Border left color. Its default value is <c>null</c>.
    /// </value>
    private String borderLeftColor;

    /// <summary>
    /// Gets or sets border bottom color.
    /// </summary>
    /// <value>
    /// Border bottom color. Its default value is <c>null</c>.
    /// </value>
    private String borderBottomColor;

    /// <summary>
    /// Gets or sets border right color.
    /// </summary>
    /// <value>
    /// Border right color. Its default value is <c>null</c>.
    /// </value>
    private String borderRightColor;

    /// <summary>
    /// Gets or sets dgm layout.
    /// </summary>
    /// <value>
    /// Dgm layout. Its default value is <c>0</c>.
    /// </value>
    private int dgmLayout;

    /// <summary>
    /// Gets or sets dgm node kind.
    /// </summary>
    /// <value>
    /// Dgm node kind. Its default value is <c>0</c>.
    /// </value>
    private int dgmNodeKind;

    /// <summary>
    /// Gets or sets dgm layout mru.
    /// </summary>
    /// <value>
    /// Dgm layout mru. Its default value is <c>0</c>.
    /// </value>
    private int dgmLayoutMru;

    /// <summary>
    /// Gets or sets inset mode.
    /// </summary>
    /// <value>
    /// Inset mode. Its default value is <c>0</c>.
    /// </value>
    private int insetMode;

    /// <summary>
    /// Gets or sets chroma key.
    /// </summary>
    /// <value>
    /// Chroma key. Its default value is <c>null</c>.
    /// </value>
    private String chromaKey;

    /// <summary>
    /// Gets or sets filled.
    /// </summary>
    /// <value>
    /// Filled. Its default value is <c>0</c>.
    /// </value>
    private int filled;

    /// <summary>
    /// Gets or sets fill color.
    /// </summary>
    /// <value>
    /// Fill color. Its default value is <c>null</c>.
    /// </value>
    private String fillColor;

    /// <summary>
    /// Gets or sets opacity.
    /// </summary>
    /// <value>
    /// Opacity. Its default value is <c>null</c>.
    /// </value>
    private String opacity;

    /// <summary>
    /// Gets or sets stroked.
    /// </summary>
    /// <value>
    /// Stroked. Its default value is <c>0</c>.
    /// </value>
    private int stroked;

    /// <summary>
    /// Gets or sets stroke color.
    /// </summary>
    /// <value>
    /// Stroke color. Its default value is <c>null</c>.
    /// </value>
    private String strokeColor;

    /// <summary>
    /// Gets or sets stroke weight.
    /// </summary>
    /// <value>
    /// Stroke weight. Its default value is <c>null</c>.
    /// </value>
    private String strokeWeight;

    /// <summary>
    /// Gets or sets inset pen.
    /// </summary>
    /// <value>
    /// Inset pen. Its default value is <c>0</c>.
    /// </value>
    private int insetPen;

    /// <summary>
    /// Gets or sets shapetype ID.
    /// </summary>
    /// <value>
    /// Shapetype ID. Its default value is <c>NaN</c>.
    /// </value>
    private float spt;

    /// <summary>
    /// Gets or sets connector type.
    /// </summary>
    /// <value>
    /// Connector type. Its default value is <c>0</c>.
    /// </value>
    private int connectorType;

    /// <summary>
    /// Gets or sets black and white mode.
    /// </summary>
    /// <value>
    /// Black and white mode. Its default value is <c>0</c>.
    /// </value>
    private int bwMode;

    /// <summary>
    /// Gets or sets black and white pure.
    /// </summary>
    /// <value>
    /// Black and white pure. Its default value is <c>0</c>.
    /// </value>
    private int bwPure;

    /// <summary>
    /// Gets or sets black and white normal.
    /// </summary>
    /// <value>
    /// Black and white normal. Its default value is <c>0</c>.
    /// </value>
    private int bwNormal;

    /// <summary>
    /// Gets or sets force dash.
    /// </summary>
    /// <value>
    /// Force dash. Its default value is <c>0</c>.
    /// </value>
    private int forceDash;

    /// <summary>
    /// Gets or sets OLE icon.
    /// </summary>
    /// <value>
    /// oleicon. Its default value is <c>0</c>.
    /// </value>
    private int oleIcon;

    /// <summary>
    /// Gets or sets ole.
    /// </summary>
    /// <value>
    /// Ole. Its default value is <c>0</c>.
    /// </value>
    private int ole;

    /// <summary>
    /// Gets or sets prefer relative.
    /// </summary>
    /// <value>
    /// Prefer relative. Its default value is <c>0</c>.
    /// </value>
    private int preferRelative;

    /// <summary>
    /// Gets or sets clip to wrap.
    /// </summary>
    /// <value>
    /// Clip to wrap. Its default value is <c>0</c>.
    /// </value>
    private int clipToWrap;

    /// <summary>
    /// Gets or sets clip.
    /// </summary>
    /// <value>
    /// Clip. Its default value is <c>0</c>.
    /// </value>
    private int clip;

    /// <summary>
    /// Gets or sets source (URI).
    /// </summary>
    /// <value>
    /// Source (URI). Its default value is <c>null</c>.
    /// </value>
    private String src;

    /// <summary>
    /// Gets or sets crop left.
    /// </summary>
    /// <value>
    /// Crop left. Its default value is <c>null</c>.
    /// </value>
    private String cropLeft;

    /// <summary>
    /// Gets or sets crop top.
    /// </summary>
    /// <value>
    /// Crop top. Its default value is <c>null</c>.
    /// </value>
    private String cropTop;

    /// <summary>
    /// Gets or sets crop right.
    /// </summary>
    /// <value>
    /// Crop right. Its default value is <c>null</c>.
    /// </value>
    private String cropRight;

    /// <summary>
    /// Gets or sets crop bottom.
    /// </summary>
    /// <value>
    /// Crop bottom. Its default value is <c>null</c>.
    /// </value>
    private String cropBottom;

    /// <summary>
    /// Gets or sets gain.
    /// </summary>
    /// <value>
    /// Gain. Its default value is <c>null</c>.
    /// </value>
    private String gain;

    /// <summary>
    /// Gets or sets black level.
    /// </summary>
    /// <value>
    /// Black level. Its default value is <c>null</c>.
    /// </value>
    private String blackLevel;

    /// <summary>
    /// Gets or sets gamma.
    /// </summary>
    /// <value>
    /// Gamma. Its default value is <c>null</c>.
    /// </value>
    private String gamma;

    /// <summary>
    /// Gets or sets gray scale.
    /// </summary>
    /// <value>
    /// Gray scale. Its default value is <c>0</c>.
    /// </value>
    private int grayScale;

    /// <summary>
    /// Gets or sets bi-level (black and white).
    /// </summary>
    /// <value>
    /// Bi-level (black and white). Its default value is <c>0</c>.
    /// </value>
    private int biLevel;

    /// <summary>
    /// Gets or sets the list of elements.
    /// </summary>
    /// <value>
    /// The list of elements.
    /// </value>
    private GenericList<NamedChoice> children;

    /// <summary>
    /// Gets or sets the delegate to create element.
    /// </summary>
    /// <value>
    /// The delegate to create element.
    /// </value>
    private NamedChoice.CreatorDelegate childFactory;

    // Element names (0..23) followed by attribute names (24..86).
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "path"
            , "formulas"
            , "handles"
            , "fill"
            , "stroke"
            , "shadow"
            , "textbox"
            , "textpath"
            , "imagedata"
            , "skew"
            , "extrusion"
            , "callout"
            , "lock"
            , "clippath"
            , "signatureline"
            , "wrap"
            , "anchorlock"
            , "bordertop"
            , "borderbottom"
            , "borderleft"
            , "borderright"
            , "ClientData"
            , "textdata"
            , "recolorinfo"
            , "id"
            , "style"
            , "href"
            , "target"
            , "class"
            , "title"
            , "alt"
            , "coordsize"
            , "coordorigin"
            , "wrapcoords"
            , "print"
            , "o:spid"
            , "o:oned"
            , "o:regroupid"
            , "o:doubleclicknotify"
            , "o:button"
            , "o:userhidden"
            , "o:bullet"
            , "o:hr"
            , "o:hrstd"
            , "o:hrnoshade"
            , "o:hrpct"
            , "o:hralign"
            , "o:allowincell"
            , "o:allowoverlap"
            , "o:userdrawn"
            , "o:bordertopcolor"
            , "o:borderleftcolor"
            , "o:borderbottomcolor"
            , "o:borderrightcolor"
            , "o:dgmlayout"
            , "o:dgmnodekind"
            , "o:dgmlayoutmru"
            , "o:insetmode"
            , "chromakey"
            , "filled"
            , "fillcolor"
            , "opacity"
            , "stroked"
            , "strokecolor"
            , "strokeweight"
            , "insetpen"
            , "o:spt"
            , "o:connectortype"
            , "o:bwmode"
            , "o:bwpure"
            , "o:bwnormal"
            , "o:forcedash"
            , "o:oleicon"
            , "o:ole"
            , "o:preferrelative"
            , "o:cliptowrap"
            , "o:clip"
            , "src"
            , "cropleft"
            , "croptop"
            , "cropright"
            , "cropbottom"
            , "gain"
            , "blacklevel"
            , "gamma"
            , "grayscale"
            , "bilevel"
    );

    /**
     * Reads attributes and child elements of the current element from the reader.
     */
    @Override
    protected void readXml(XmlReader reader)
    {
        // This is the name of the element being read. The child loop ends at the end tag carrying
        // this same name.
        final String startName = reader.getName();
        readAttributes(reader);

        // An empty element has no children to read. The reader stays on the element, and the list
        // keeps the state initDefaults gave it.
        if (reader.isEmptyElement())
        {
            return;
        }

        // skipRead is set when the reader already stands on the next node
        boolean skipRead = false;
        // When the previous pass set skipRead, the reader already stands on an unprocessed node,
        // so that node is examined without calling read(). Calling read() here would step over it
        // and lose it. If skipRead is set but the reader is at end of input, read() is still
        // evaluated; it returns false and ends the loop. The loop otherwise stops at the first
        // end-element node whose name equals startName. Nodes that are neither elements nor that
        // end tag, such as text or comments, are passed over without effect.
        while (((skipRead && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 /*end element*/
                    || !StringExtensions.equals(reader.getName(), startName)))
        {
            skipRead = false;

            if (reader.getNodeType() == 1 /*element*/)
            {
                // Child elements are looked up by their full node name in the shared table, and
                // only indexes 0..23 have a case here. A child element that happens to share a
                // name with an attribute entry, such as "style" at index 25, falls to default and
                // is skipped like any unknown element. These index numbers must stay in step with
                // the order of the table and with the matching switches in readAttributes,
                // writeXml and createChild. Inserting or removing a table entry shifts every later
                // index, and all four switches would then silently pick the wrong field or child
                // type.
                switch (ATTRIBUTE_NAMES.of(reader.getName()))
                {
                    case 0 /*path*/:
                        ShapeAttributes path =
                                new ShapeAttributes(reader);
                        // The name stored with each child is what writeXml and the table use to
                        // dispatch it later. It must equal the table entry, or the child is
                        // dropped on output.
                        children.addItem(new NamedChoice("path", path));
                        break;

                    case 1 /*formulas*/:
                        VmlFormulasElement formulas =
                                new VmlFormulasElement(reader);
                        children.addItem(new NamedChoice("formulas", formulas));
                        break;

                    case 2 /*handles*/:
                        VmlHandlesElement handles =
                                new VmlHandlesElement(reader);
                        children.addItem(new NamedChoice("handles", handles));
                        break;

                    case 3 /*fill*/:
                        VmlFillElement fill =
                                new VmlFillElement(reader);
                        children.addItem(new NamedChoice("fill", fill));
                        break;

                    case 4 /*stroke*/:
                        VmlStroke stroke =
                                new VmlStroke(reader);
                        children.addItem(new NamedChoice("stroke", stroke));
                        break;

                    case 5 /*shadow*/:
                        FillAttributes shadow =
                                new FillAttributes(reader);
                        children.addItem(new NamedChoice("shadow", shadow));
                        break;

                    case 6 /*textbox*/:
                        ShapeTextAttributes textbox =
                                new ShapeTextAttributes(reader);
                        children.addItem(new NamedChoice("textbox", textbox));
                        // This child is treated as leaving the reader already on the node that
                        // follows its own content. The next pass must therefore skip read(), or
                        // that node would be consumed without being examined. All other recognised
                        // children leave skipRead false, so a read() follows them. Adding a new
                        // child type means deciding which of these two behaviours its constructor
                        // has.
                        skipRead = true;
                        break;

                    case 7 /*textpath*/:
                        VmlShapeProperties textPath =
                                new VmlShapeProperties(reader);
                        children.addItem(new NamedChoice("textpath", textPath));
                        break;

                    case 8 /*imagedata*/:
                        ShapeAttributes2 imagedata =
                                new ShapeAttributes2(reader);
                        children.addItem(new NamedChoice("imagedata", imagedata));
                        break;

                    case 9 /*skew*/:
                        ShapeLayout skew =
                                new ShapeLayout(reader);
                        children.addItem(new NamedChoice("skew", skew));
                        break;

                    case 10 /*extrusion*/:
                        Shape3D extrusion =
                                new Shape3D(reader);
                        children.addItem(new NamedChoice("extrusion", extrusion));
                        break;

                    case 11 /*callout*/:
                        VmlShape callout =
                                new VmlShape(reader);
                        children.addItem(new NamedChoice("callout", callout));
                        break;

                    case 12 /*lock*/:
                        ShapeProperties lock =
                                new ShapeProperties(reader);
                        children.addItem(new NamedChoice("lock", lock));
                        break;

                    case 13 /*clippath*/:
                        VmlOfficeVersion clippath =
                                new VmlOfficeVersion(reader);
                        children.addItem(new NamedChoice("clippath", clippath));
                        break;

                    case 14 /*signatureline*/:
                        SignatureLine signatureLine =
                                new SignatureLine(reader);
                        children.addItem(new NamedChoice("signatureline", signatureLine));
                        break;

                    case 15 /*wrap*/:
                        WrapFormat wrap =
                                new WrapFormat(reader);
                        children.addItem(new NamedChoice("wrap", wrap));
                        break;

                    case 16 /*anchorlock*/:
                        UnknownElement anchorLock =
                                new UnknownElement(reader);
                        children.addItem(new NamedChoice("anchorlock", anchorLock));
                        break;

                    case 17 /*bordertop*/:
                        LineStyle LineStyle =
                                new LineStyle(reader);
                        children.addItem(new NamedChoice("bordertop", LineStyle));
                        break;

                    case 18 /*borderbottom*/:
                        LineStyle LineStyle2 =
                                new LineStyle(reader);
                        children.addItem(new NamedChoice("borderbottom", LineStyle2));
                        break;

                    case 19 /*borderleft*/:
                        LineStyle LineStyle3 =
                                new LineStyle(reader);
                        children.addItem(new NamedChoice("borderleft", LineStyle3));
                        break;

                    case 20 /*borderright*/:
                        LineStyle LineStyle4 =
                                new LineStyle(reader);
                        children.addItem(new NamedChoice("borderright", LineStyle4));
                        break;

                    case 21 /*ClientData*/:
                        DefaultElement ClientData =
                                new DefaultElement(reader);
                        children.addItem(new NamedChoice("ClientData", ClientData));
                        // As with textbox, the reader is taken to stand on the following node
                        // after this child is built, so the next pass must not advance it again.
                        skipRead = true;
                        break;

                    case 22 /*textdata*/:
                        IdElement textdata =
                                new IdElement(reader);
                        children.addItem(new NamedChoice("textdata", textdata));
                        break;

                    case 23 /*recolorinfo*/:
                        RecolorInfo recolorInfo =
                                new RecolorInfo(reader);
                        children.addItem(new NamedChoice("recolorinfo", recolorInfo));
                        break;

                    default:
                        // An unrecognised child element is skipped together with its whole subtree
                        // and is not stored anywhere, so it is missing from writeXml output.
                        // skip() already moves past the element, which is why skipRead is set and
                        // no further read() happens before the next node is examined.
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean knownAttribute = false;

        // Each attribute is visited once, in document order. If the same field is reached twice,
        // for instance through both an unprefixed and a prefixed spelling, the later value
        // overwrites the earlier one.
        while (reader.moveToNextAttribute())
        {
            // Prefixed namespace declarations are skipped so they are not looked up as data. A
            // default namespace declaration has no prefix, and it instead falls through both
            // lookups as unknown. writeXml writes only its own fixed attribute names, so
            // declarations are never copied to output from here.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // knownAttribute is set to true before each lookup and cleared only by the default
            // branch. The retry with the resolved qualified name therefore runs only for
            // attributes whose local name matched no case.
            knownAttribute = true;
            // Each attribute is parsed with the helper whose counterpart writeXml uses to format
            // it: StrictBooleanLiteral.parse with nameOf, BooleanText.parse with format,
            // ColorMode.parseName with formatName, and XmlConvert.toInt with formatInt. Changing
            // only one side of a pair breaks round trips for that attribute.
            switch (ATTRIBUTE_NAMES.of(reader.getLocalName()))
            {
                case 24 /*id*/:
                    id = reader.getValue();
                    break;

                case 25 /*style*/:
                    style = reader.getValue();
                    break;

                case 26 /*href*/:
                    href = reader.getValue();
                    break;

                case 27 /*target*/:
                    target = reader.getValue();
                    break;

                case 28 /*class*/:
                    cssClass = reader.getValue();
                    break;

                case 29 /*title*/:
                    title = reader.getValue();
                    break;
                case 30:
                    alt = reader.getValue();
                    break;
                case 31:
                    coordSize = reader.getValue();
                    break;

                case 32 /*coordorigin*/:
                    coordOrigin = reader.getValue();
                    break;

                case 33 /*wrapcoords*/:
                    wrapCoords = reader.getValue();
                    break;

                case 34 /*print*/:
                    print = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 35 /*o:spid*/:
                    spid = reader.getValue();
                    break;

                case 36 /*o:oned*/:
                    oned = BooleanText.parse(reader.getValue());
                    break;

                case 37 /*o:regroupid*/:
                    regroupId = XmlConvert.toInt(reader.getValue());
                    break;

                case 38 /*o:doubleclicknotify*/:
                    doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;

                case 39 /*o:button*/:
                    button = BooleanText.parse(reader.getValue());
                    break;

                case 40 /*o:userhidden*/:
                    userHidden = BooleanText.parse(reader.getValue());
                    break;

                case 41 /*o:bullet*/:
                    bullet = BooleanText.parse(reader.getValue());
                    break;

                case 42 /*o:hr*/:
                    hr = BooleanText.parse(reader.getValue());
                    break;

                case 43 /*o:hrstd*/:
                    hrStd = BooleanText.parse(reader.getValue());
                    break;

                case 44 /*o:hrnoshade*/:
                    hrNoShade = BooleanText.parse(reader.getValue());
                    break;

                case 45 /*o:hrpct*/:
                    // The text is parsed as a double and narrowed to float, so digits beyond float
                    // precision are lost. For example, "75" is stored as 75.0f and written back
                    // through formatFloat. The NaN default marks the attribute as absent.
                    hrPct = (float) this.parseDoubleValue(reader.getValue());
                    break;

                case 46 /*o:hralign*/:
                    hrAlign = Alignment.parse(reader.getValue());
                    break;

                case 47 /*o:allowincell*/:
                    allowInCell = BooleanText.parse(reader.getValue());
                    break;

                case 48 /*o:allowoverlap*/:
                    allowOverlap = BooleanText.parse(reader.getValue());
                    break;

                case 49 /*o:userdrawn*/:
                    userDrawn = BooleanText.parse(reader.getValue());
                    break;

                case 50 /*o:bordertopcolor*/:
                    borderTopColor = reader.getValue();
                    break;

                case 51 /*o:borderleftcolor*/:
                    borderLeftColor = reader.getValue();
                    break;

                case 52 /*o:borderbottomcolor*/:
                    borderBottomColor = reader.getValue();
                    break;

                case 53 /*o:borderrightcolor*/:
                    borderRightColor = reader.getValue();
                    break;

                case 54 /*o:dgmlayout*/:
                    dgmLayout = XmlConvert.toInt(reader.getValue());
                    break;

                case 55 /*o:dgmnodekind*/:
                    dgmNodeKind = XmlConvert.toInt(reader.getValue());
                    break;

                case 56 /*o:dgmlayoutmru*/:
                    dgmLayoutMru = XmlConvert.toInt(reader.getValue());
                    break;

                case 57 /*o:insetmode*/:
                    insetMode = DimensionMode.parse(reader.getValue());
                    break;

                case 58 /*chromakey*/:
                    chromaKey = reader.getValue();
                    break;

                case 59 /*filled*/:
                    filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 60 /*fillcolor*/:
                    fillColor = reader.getValue();
                    break;

                case 61 /*opacity*/:
                    opacity = reader.getValue();
                    break;

                case 62 /*stroked*/:
                    stroked = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 63 /*strokecolor*/:
                    strokeColor = reader.getValue();
                    break;

                case 64 /*strokeweight*/:
                    strokeWeight = reader.getValue();
                    break;

                case 65 /*insetpen*/:
                    insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 66 /*o:spt*/:
                    // Parsed as a double and narrowed to float, as for o:hrpct. The NaN default
                    // means writeXml omits the attribute entirely.
                    spt = (float) this.parseDoubleValue(reader.getValue());
                    break;

                case 67 /*o:connectortype*/:
                    connectorType = ConnectorType.parse(reader.getValue());
                    break;

                case 68 /*o:bwmode*/:
                    bwMode = ColorMode.parseName(reader.getValue());
                    break;

                case 69 /*o:bwpure*/:
                    bwPure = ColorMode.parseName(reader.getValue());
                    break;

                case 70 /*o:bwnormal*/:
                    bwNormal = ColorMode.parseName(reader.getValue());
                    break;

                case 71 /*o:forcedash*/:
                    forceDash = BooleanText.parse(reader.getValue());
                    break;

                case 72 /*o:oleicon*/:
                    oleIcon = BooleanText.parse(reader.getValue());
                    break;

                case 73 /*o:ole*/:
                    // Unlike its neighbours, this attribute uses BooleanValue rather than
                    // BooleanText, and it is written back with BooleanValue.format. The two sides
                    // must be kept as a pair.
                    ole = BooleanValue.parse(reader.getValue());
                    break;

                case 74 /*o:preferrelative*/:
                    preferRelative = BooleanText.parse(reader.getValue());
                    break;

                case 75 /*o:cliptowrap*/:
                    clipToWrap = BooleanText.parse(reader.getValue());
                    break;

                case 76 /*o:clip*/:
                    clip = BooleanText.parse(reader.getValue());
                    break;

                case 77 /*src*/:
                    src = reader.getValue();
                    break;

                case 78 /*cropleft*/:
                    cropLeft = reader.getValue();
                    break;

                case 79 /*croptop*/:
                    cropTop = reader.getValue();
                    break;

                case 80 /*cropright*/:
                    cropRight = reader.getValue();
                    break;

                case 81 /*cropbottom*/:
                    cropBottom = reader.getValue();
                    break;

                case 82 /*gain*/:
                    gain = reader.getValue();
                    break;

                case 83 /*blacklevel*/:
                    blackLevel = reader.getValue();
                    break;

                case 84 /*gamma*/:
                    gamma = reader.getValue();
                    break;

                case 85 /*grayscale*/:
                    grayScale = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 86 /*bilevel*/:
                    biLevel = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                default:
                    knownAttribute = false;
                    break;

            }

            // A local name never contains a colon, so table entries written with a prefix, such as
            // "o:spid" (35) or "o:hrpct" (45), can never match the first lookup and are found only
            // by this second one. Unprefixed attributes such as "id" (24) normally match on the
            // first pass. A local name that equals an element entry, for example an attribute
            // called "fill" (index 3), also reaches this point because the first switch has no
            // case for 0..23. If neither lookup matches, the attribute is dropped and writeXml
            // will not write it back.
            if (knownAttribute)
            {
                continue;
            }

            // Not matched directly: retry with the resolved qualified name
            switch (ATTRIBUTE_NAMES.of(this.resolveQualifiedName(reader)))
            {
                case 24 /*id*/:
                    id = reader.getValue();
                    break;

                case 25 /*style*/:
                    style = reader.getValue();
                    break;

                case 26 /*href*/:
                    href = reader.getValue();
                    break;

                case 27 /*target*/:
                    target = reader.getValue();
                    break;

                case 28 /*class*/:
                    cssClass = reader.getValue();
                    break;

                case 29 /*title*/:
                    title = reader.getValue();
                    break;

                case 30 /*alt*/:
                    alt = reader.getValue();
                    break;

                case 31 /*coordsize*/:
                    coordSize = reader.getValue();
                    break;

                case 32 /*coordorigin*/:
                    coordOrigin = reader.getValue();
                    break;

                case 33 /*wrapcoords*/:
                    wrapCoords = reader.getValue();
                    break;

                case 34 /*print*/:
                    print = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 35 /*o:spid*/:
                    spid = reader.getValue();
                    break;

                case 36 /*o:oned*/:
                    oned = BooleanText.parse(reader.getValue());
                    break;

                case 37 /*o:regroupid*/:
                    regroupId = XmlConvert.toInt(reader.getValue());
                    break;

                case 38 /*o:doubleclicknotify*/:
                    doubleClickNotify = BooleanText.parse(reader.getValue());
                    break;

                case 39 /*o:button*/:
                    button = BooleanText.parse(reader.getValue());
                    break;

                case 40 /*o:userhidden*/:
                    userHidden = BooleanText.parse(reader.getValue());
                    break;

                case 41 /*o:bullet*/:
                    bullet = BooleanText.parse(reader.getValue());
                    break;

                case 42 /*o:hr*/:
                    hr = BooleanText.parse(reader.getValue());
                    break;

                case 43 /*o:hrstd*/:
                    hrStd = BooleanText.parse(reader.getValue());
                    break;

                case 44 /*o:hrnoshade*/:
                    hrNoShade = BooleanText.parse(reader.getValue());
                    break;

                case 45 /*o:hrpct*/:
                    hrPct = (float) this.parseDoubleValue(reader.getValue());
                    break;

                case 46 /*o:hralign*/:
                    hrAlign = Alignment.parse(reader.getValue());
                    break;

                case 47 /*o:allowincell*/:
                    allowInCell = BooleanText.parse(reader.getValue());
                    break;

                case 48 /*o:allowoverlap*/:
                    allowOverlap = BooleanText.parse(reader.getValue());
                    break;

                case 49 /*o:userdrawn*/:
                    userDrawn = BooleanText.parse(reader.getValue());
                    break;

                case 50 /*o:bordertopcolor*/:
                    borderTopColor = reader.getValue();
                    break;

                case 51 /*o:borderleftcolor*/:
                    borderLeftColor = reader.getValue();
                    break;

                case 52 /*o:borderbottomcolor*/:
                    borderBottomColor = reader.getValue();
                    break;

                case 53 /*o:borderrightcolor*/:
                    borderRightColor = reader.getValue();
                    break;

                case 54 /*o:dgmlayout*/:
                    dgmLayout = XmlConvert.toInt(reader.getValue());
                    break;

                case 55 /*o:dgmnodekind*/:
                    dgmNodeKind = XmlConvert.toInt(reader.getValue());
                    break;

                case 56 /*o:dgmlayoutmru*/:
                    dgmLayoutMru = XmlConvert.toInt(reader.getValue());
                    break;

                case 57 /*o:insetmode*/:
                    insetMode = DimensionMode.parse(reader.getValue());
                    break;

                case 58 /*chromakey*/:
                    chromaKey = reader.getValue();
                    break;

                case 59 /*filled*/:
                    filled = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 60 /*fillcolor*/:
                    fillColor = reader.getValue();
                    break;

                case 61 /*opacity*/:
                    opacity = reader.getValue();
                    break;

                case 62 /*stroked*/:
                    stroked = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 63 /*strokecolor*/:
                    strokeColor = reader.getValue();
                    break;

                case 64 /*strokeweight*/:
                    strokeWeight = reader.getValue();
                    break;

                case 65 /*insetpen*/:
                    insetPen = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 66 /*o:spt*/:
                    spt = (float) this.parseDoubleValue(reader.getValue());
                    break;

                case 67 /*o:connectortype*/:
                    connectorType = ConnectorType.parse(reader.getValue());
                    break;

                case 68 /*o:bwmode*/:
                    bwMode = ColorMode.parseName(reader.getValue());
                    break;

                case 69 /*o:bwpure*/:
                    bwPure = ColorMode.parseName(reader.getValue());
                    break;

                case 70 /*o:bwnormal*/:
                    bwNormal = ColorMode.parseName(reader.getValue());
                    break;

                case 71 /*o:forcedash*/:
                    forceDash = BooleanText.parse(reader.getValue());
                    break;

                case 72 /*o:oleicon*/:
                    oleIcon = BooleanText.parse(reader.getValue());
                    break;

                case 73 /*o:ole*/:
                    ole = BooleanValue.parse(reader.getValue());
                    break;

                case 74 /*o:preferrelative*/:
                    preferRelative = BooleanText.parse(reader.getValue());
                    break;

                case 75 /*o:cliptowrap*/:
                    clipToWrap = BooleanText.parse(reader.getValue());
                    break;

                case 76 /*o:clip*/:
                    clip = BooleanText.parse(reader.getValue());
                    break;

                case 77 /*src*/:
                    src = reader.getValue();
                    break;

                case 78 /*cropleft*/:
                    cropLeft = reader.getValue();
                    break;

                case 79 /*croptop*/:
                    cropTop = reader.getValue();
                    break;

                case 80 /*cropright*/:
                    cropRight = reader.getValue();
                    break;

                case 81 /*cropbottom*/:
                    cropBottom = reader.getValue();
                    break;

                case 82 /*gain*/:
                    gain = reader.getValue();
                    break;

                case 83 /*blacklevel*/:
                    blackLevel = reader.getValue();
                    break;

                case 84 /*gamma*/:
                    gamma = reader.getValue();
                    break;

                case 85 /*grayscale*/:
                    grayScale = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                case 86 /*bilevel*/:
                    biLevel = StrictBooleanLiteral.parse(reader.getValue());
                    break;

                default:
                    break;

            }

        }

        // This returns the reader from the last attribute visited to the element node itself.
        // readXml relies on that when it checks isEmptyElement and then calls read() for the
        // children. For that reason this call must stay the last step here, and readAttributes
        // must run before the empty-element check.
        reader.moveToElement();
    }

    public VmlShape5(XmlReader reader)
    {
        readFrom(reader);
    }

    /**
     * Initializes a new instance of the VmlShape5 class.
     */
    public VmlShape5()
    {
        resetState();
    }

    /**
     * Resets non-string attributes to their defaults and creates an empty element list.
     */
    @Override
    protected void initDefaults()
    {
        // Only the non-string fields are reset here. String fields keep whatever they held before,
        // and they are null only because of Java's field defaults at construction. If this runs on
        // an instance that already holds values, old strings survive. hrPct and spt are reset to
        // NaN rather than 0, because writeXml uses NaN to decide omission for float fields.
        print = 0;
        oned = 0;
        regroupId = 0;
        doubleClickNotify = 0;
        button = 0;
        userHidden = 0;
        bullet = 0;
        hr = 0;
        hrStd = 0;
        hrNoShade = 0;
        hrPct = Float.NaN;
        hrAlign = 0;
        allowInCell = 0;
        allowOverlap = 0;
        userDrawn = 0;
        dgmLayout = 0;
        dgmNodeKind = 0;
        dgmLayoutMru = 0;
        insetMode = 0;
        filled = 0;
        stroked = 0;
        insetPen = 0;
        spt = Float.NaN;
        connectorType = 0;
        bwMode = 0;
        bwPure = 0;
        bwNormal = 0;
        forceDash = 0;
        oleIcon = 0;
        ole = 0;
        preferRelative = 0;
        clipToWrap = 0;
        clip = 0;
        grayScale = 0;
        biLevel = 0;

        // The list is replaced rather than cleared, so any children held before are dropped from
        // this instance.
        children = new GenericList<NamedChoice>();
    }

    /**
     * Creates the delegate that creates child elements.
     */
    @Override
    protected void initReferences()
    {
        // The factory forwards to createChild, so every child it produces is also appended to this
        // instance's children. getDelegateId returns a fixed identifier string that is never
        // derived from instance state.
        this.childFactory = new NamedChoice.CreatorDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.v_CT_ImageElementData.AddShapeElementsInternal(System.String)";
            }

            @Override
            public NamedChoice createPosition(String name)
            {
                return createChild(name);
            }
        };
    }

    @Override
    protected void completeReferences()
    {
    }

    /**
     * Writes current element XML into passed <see cref="XmlWriter"/>.
     *
     * @param ns The namespace prefix to which element belongs.
     * @param writer The XML writer into which current element should be written.
     * @param name Name of current element.
     */
    @Override
    public void writeXml(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);

        // String attributes are written only when they are not null. Output attributes always come
        // in the fixed order of this method, whatever order they had in the input.
        if (id != null)
        {
            writer.writeAttributeString("id", id);
        }
        if (style != null)
        {
            writer.writeAttributeString("style", style);
        }
        if (href != null)
        {
            writer.writeAttributeString("href", href);
        }
        if (target != null)
        {
            writer.writeAttributeString("target", target);
        }
        if (cssClass != null)
        {
            writer.writeAttributeString("class", cssClass);
        }
        if (title != null)
        {
            writer.writeAttributeString("title", title);
        }
        if (alt != null)
        {
            writer.writeAttributeString("alt", alt);
        }
        if (coordSize != null)
        {
            writer.writeAttributeString("coordsize", coordSize);
        }
        if (coordOrigin != null)
        {
            writer.writeAttributeString("coordorigin", coordOrigin);
        }
        if (wrapCoords != null)
        {
            writer.writeAttributeString("wrapcoords", wrapCoords);
        }
        // Every int field uses 0 to mean that the attribute is absent. A value that parses to 0,
        // or is set to 0, is not written. An input such as regroupid="0" is therefore read as 0
        // and is missing from the output.
        if (print != 0)
        {
            writer.writeAttributeString("print", StrictBooleanLiteral.nameOf(print));
        }
        if (spid != null)
        {
            writer.writeAttributeString("o:spid", spid);
        }
        if (oned != 0)
        {
            writer.writeAttributeString("o:oned", BooleanText.format(oned));
        }
        if (regroupId != 0)
        {
            writer.writeAttributeString("o:regroupid", XmlConvert.formatInt(regroupId));
        }
        if (doubleClickNotify != 0)
        {
            writer.writeAttributeString("o:doubleclicknotify", BooleanText.format(doubleClickNotify));
        }
        if (button != 0)
        {
            writer.writeAttributeString("o:button", BooleanText.format(button));
        }
        if (userHidden != 0)
        {
            writer.writeAttributeString("o:userhidden", BooleanText.format(userHidden));
        }
        if (bullet != 0)
        {
            writer.writeAttributeString("o:bullet", BooleanText.format(bullet));
        }
        if (hr != 0)
        {
            writer.writeAttributeString("o:hr", BooleanText.format(hr));
        }
        if (hrStd != 0)
        {
            writer.writeAttributeString("o:hrstd", BooleanText.format(hrStd));
        }
        if (hrNoShade != 0)
        {
            writer.writeAttributeString("o:hrnoshade", BooleanText.format(hrNoShade));
        }
        // NaN marks the attribute as unset. Any other value, including 0, is written.
        if (!DoubleUtils.isNaN(hrPct))
        {
            writer.writeAttributeString("o:hrpct", XmlConvert.formatFloat(hrPct));
        }
        if (hrAlign != 0)
        {
            writer.writeAttributeString("o:hralign", Alignment.format(hrAlign));
        }
        if (allowInCell != 0)
        {
            writer.writeAttributeString("o:allowincell", BooleanText.format(allowInCell));
        }
        if (allowOverlap != 0)
        {
            writer.writeAttributeString("o:allowoverlap", BooleanText.format(allowOverlap));
        }
        if (userDrawn != 0)
        {
            writer.writeAttributeString("o:userdrawn", BooleanText.format(userDrawn));
        }
        if (borderTopColor != null)
        {
            writer.writeAttributeString("o:bordertopcolor", borderTopColor);
        }
        if (borderLeftColor != null)
        {
            writer.writeAttributeString("o:borderleftcolor", borderLeftColor);
        }
        if (borderBottomColor != null)
        {
            writer.writeAttributeString("o:borderbottomcolor", borderBottomColor);
        }
        if (borderRightColor != null)
        {
            writer.writeAttributeString("o:borderrightcolor", borderRightColor);
        }
        if (dgmLayout != 0)
        {
            writer.writeAttributeString("o:dgmlayout", XmlConvert.formatInt(dgmLayout));
        }
        if (dgmNodeKind != 0)
        {
            writer.writeAttributeString("o:dgmnodekind", XmlConvert.formatInt(dgmNodeKind));
        }
        if (dgmLayoutMru != 0)
        {
            writer.writeAttributeString("o:dgmlayoutmru", XmlConvert.formatInt(dgmLayoutMru));
        }
        if (insetMode != 0)
        {
            writer.writeAttributeString("o:insetmode", DimensionMode.format(insetMode));
        }
        if (chromaKey != null)
        {
            writer.writeAttributeString("chromakey", chromaKey);
        }
        if (filled != 0)
        {
            writer.writeAttributeString("filled", StrictBooleanLiteral.nameOf(filled));
        }
        if (fillColor != null)
        {
            writer.writeAttributeString("fillcolor", fillColor);
        }
        if (opacity != null)
        {
            writer.writeAttributeString("opacity", opacity);
        }
        if (stroked != 0)
        {
            writer.writeAttributeString("stroked", StrictBooleanLiteral.nameOf(stroked));
        }
        if (strokeColor != null)
        {
            writer.writeAttributeString("strokecolor", strokeColor);
        }
        if (strokeWeight != null)
        {
            writer.writeAttributeString("strokeweight", strokeWeight);
        }
        if (insetPen != 0)
        {
            writer.writeAttributeString("insetpen", StrictBooleanLiteral.nameOf(insetPen));
        }
        if (!DoubleUtils.isNaN(spt))
        {
            writer.writeAttributeString("o:spt", XmlConvert.formatFloat(spt));
        }
        if (connectorType != 0)
        {
            writer.writeAttributeString("o:connectortype", ConnectorType.format(connectorType));
        }
        if (bwMode != 0)
        {
            writer.writeAttributeString("o:bwmode", ColorMode.formatName(bwMode));
        }
        if (bwPure != 0)
        {
            writer.writeAttributeString("o:bwpure", ColorMode.formatName(bwPure));
        }
        if (bwNormal != 0)
        {
            writer.writeAttributeString("o:bwnormal", ColorMode.formatName(bwNormal));
        }
        if (forceDash != 0)
        {
            writer.writeAttributeString("o:forcedash", BooleanText.format(forceDash));
        }
        if (oleIcon != 0)
        {
            writer.writeAttributeString("o:oleicon", BooleanText.format(oleIcon));
        }
        if (ole != 0)
        {
            writer.writeAttributeString("o:ole", BooleanValue.format(ole));
        }
        if (preferRelative != 0)
        {
            writer.writeAttributeString("o:preferrelative", BooleanText.format(preferRelative));
        }
        if (clipToWrap != 0)
        {
            writer.writeAttributeString("o:cliptowrap", BooleanText.format(clipToWrap));
        }
        if (clip != 0)
        {
            writer.writeAttributeString("o:clip", BooleanText.format(clip));
        }
        if (src != null)
        {
            writer.writeAttributeString("src", src);
        }
        if (cropLeft != null)
        {
            writer.writeAttributeString("cropleft", cropLeft);
        }
        if (cropTop != null)
        {
            writer.writeAttributeString("croptop", cropTop);
        }
        if (cropRight != null)
        {
            writer.writeAttributeString("cropright", cropRight);
        }
        if (cropBottom != null)
        {
            writer.writeAttributeString("cropbottom", cropBottom);
        }
        if (gain != null)
        {
            writer.writeAttributeString("gain", gain);
        }
        if (blackLevel != null)
        {
            writer.writeAttributeString("blacklevel", blackLevel);
        }
        if (gamma != null)
        {
            writer.writeAttributeString("gamma", gamma);
        }
        if (grayScale != 0)
        {
            writer.writeAttributeString("grayscale", StrictBooleanLiteral.nameOf(grayScale));
        }
        if (biLevel != 0)
        {
            writer.writeAttributeString("bilevel", StrictBooleanLiteral.nameOf(biLevel));
        }

        // Element collection
        final Iterator iterator = children.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                final NamedChoice entry = (NamedChoice) iterator.next();
                // Children are written in list order, which is the order they were read or
                // created, not the order of the table. The entry's name becomes the element name.
                // The prefix is chosen by index: "v" for 0..8, "o" for 9..14, "wvml" for 15..20,
                // "x" for 21 and "ppt" for 22..23. Each value must be of the type its case casts
                // to, or a ClassCastException is thrown partway through writing.
                switch (ATTRIBUTE_NAMES.of(entry.getName()))
                {
                    case 0 /*path*/:
                        ((ShapeAttributes) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 1 /*formulas*/:
                        ((VmlFormulasElement) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 2 /*handles*/:
                        ((VmlHandlesElement) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 3 /*fill*/:
                        ((VmlFillElement) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 4 /*stroke*/:
                        ((VmlStroke) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 5 /*shadow*/:
                        ((FillAttributes) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 6 /*textbox*/:
                        ((ShapeTextAttributes) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 7 /*textpath*/:
                        ((VmlShapeProperties) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 8 /*imagedata*/:
                        ((ShapeAttributes2) entry.getValue()).writeXml("v", writer, entry.getName());

                        break;

                    case 9 /*skew*/:
                        ((ShapeLayout) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 10 /*extrusion*/:
                        ((Shape3D) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 11 /*callout*/:
                        ((VmlShape) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 12 /*lock*/:
                        ((ShapeProperties) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 13 /*clippath*/:
                        ((VmlOfficeVersion) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 14 /*signatureline*/:
                        ((SignatureLine) entry.getValue()).writeXml("o", writer, entry.getName());

                        break;

                    case 15 /*wrap*/:
                        ((WrapFormat) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 16 /*anchorlock*/:
                        ((UnknownElement) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 17 /*bordertop*/:
                        ((LineStyle) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 18 /*borderbottom*/:
                        ((LineStyle) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 19 /*borderleft*/:
                        ((LineStyle) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 20 /*borderright*/:
                        ((LineStyle) entry.getValue()).writeXml("wvml", writer, entry.getName());

                        break;

                    case 21 /*ClientData*/:
                        ((DefaultElement) entry.getValue()).writeXml("x", writer, entry.getName());

                        break;

                    case 22 /*textdata*/:
                        ((IdElement) entry.getValue()).writeXml("ppt", writer, entry.getName());

                        break;

                    case 23 /*recolorinfo*/:
                        ((RecolorInfo) entry.getValue()).writeXml("ppt", writer, entry.getName());

                        break;

                    // An entry whose name is not one of the element entries 0..23 is silently left
                    // out of the output.
                    default:
                        break;

                }

            }
        }
        finally
        {
            // The iterator is disposed when it implements Disposable. This also happens when a
            // child write throws, because the check is in a finally block.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Gets the <see cref="NamedChoice.CreatorDelegate"/> that creates child elements.
     */
    @Override
    public NamedChoice.CreatorDelegate getChildFactory()
    {
        // This is null until initReferences has run on this instance.
        return childFactory;
    }

    /**
     * Creates an empty child for an element name, appends it to this instance's list, and returns
     * it. Every call appends a new entry, so asking twice for "fill" gives two fill children, and
     * both are written. Any name outside entries 0..23 throws, including attribute names such as
     * "id" (index 24), and nothing is added in that case.
     */
    private NamedChoice createChild(String name)
    {
        NamedChoice result = null;

        switch (ATTRIBUTE_NAMES.of(name))
        {
            case 0 /*path*/:
                result = new NamedChoice("path", new ShapeAttributes());

                break;

            case 1 /*formulas*/:
                result = new NamedChoice("formulas", new VmlFormulasElement());

                break;

            case 2 /*handles*/:
                result = new NamedChoice("handles", new VmlHandlesElement());

                break;

            case 3 /*fill*/:
                result = new NamedChoice("fill", new VmlFillElement());

                break;

            case 4 /*stroke*/:
                result = new NamedChoice("stroke", new VmlStroke());

                break;

            case 5 /*shadow*/:
                result = new NamedChoice("shadow", new FillAttributes());

                break;

            case 6 /*textbox*/:
                result = new NamedChoice("textbox", new ShapeTextAttributes());

                break;

            case 7 /*textpath*/:
                result = new NamedChoice("textpath", new VmlShapeProperties());

                break;

            case 8 /*imagedata*/:
                result = new NamedChoice("imagedata", new ShapeAttributes2());

                break;

            case 9 /*skew*/:
                result = new NamedChoice("skew", new ShapeLayout());

                break;

            case 10 /*extrusion*/:
                result = new NamedChoice("extrusion", new Shape3D());

                break;

            case 11 /*callout*/:
                result = new NamedChoice("callout", new VmlShape());

                break;

            case 12 /*lock*/:
                result = new NamedChoice("lock", new ShapeProperties());

                break;

            case 13 /*clippath*/:
                result = new NamedChoice("clippath", new VmlOfficeVersion());

                break;

            case 14 /*signatureline*/:
                result = new NamedChoice("signatureline", new SignatureLine());

                break;

            case 15 /*wrap*/:
                result = new NamedChoice("wrap", new WrapFormat());

                break;

            case 16 /*anchorlock*/:
                result = new NamedChoice("anchorlock", new UnknownElement());

                break;

            case 17 /*bordertop*/:
                result = new NamedChoice("bordertop", new LineStyle());

                break;

            case 18 /*borderbottom*/:
                result = new NamedChoice("borderbottom", new LineStyle());

                break;

            case 19 /*borderleft*/:
                result = new NamedChoice("borderleft", new LineStyle());

                break;

            case 20 /*borderright*/:
                result = new NamedChoice("borderright", new LineStyle());

                break;

            case 21 /*ClientData*/:
                result = new NamedChoice("ClientData", new DefaultElement());

                break;

            case 22 /*textdata*/:
                result = new NamedChoice("textdata", new IdElement());

                break;

            case 23 /*recolorinfo*/:
                result = new NamedChoice("recolorinfo", new RecolorInfo());

                break;

            default:
                // For example, the name "id" produces the message "Wrong element: id".
                throw new ArgumentException(StringExtensions.concatAll("Wrong element: ", name));

        }

        // The append comes after the switch, so the throwing default branch can never leave a null
        // entry in the list.
        children.addItem(result);

        return result;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public String getStyle()
    {
        return style;
    }

    @Override
    public void setStyle(String style)
    {
        this.style = style;
    }

    @Override
    public String getCoordSize()
    {
        return coordSize;
    }

    @Override
    public String getCoordOrigin()
    {
        return coordOrigin;
    }

    @Override
    public void setSpid(String spid)
    {
        this.spid = spid;
    }

    /**
     * Setting 0 here omits o:dgmlayout from the output.
     */
    @Override
    public void setDgmLayout(int dgmLayout)
    {
        this.dgmLayout = dgmLayout;
    }

    @Override
    public void setDgmNodeKind(int dgmNodeKind)
    {
        this.dgmNodeKind = dgmNodeKind;
    }

    /**
     * Returns 0 when the attribute was absent from the input or never set.
     */
    @Override
    public int getFilled()
    {
        return filled;
    }

    /**
     * Setting 0 removes the attribute from writeXml output, because 0 is the unset value.
     */
    @Override
    public void setFilled(int filled)
    {
        this.filled = filled;
    }

    @Override
    public String getFillColor()
    {
        return fillColor;
    }

    @Override
    public void setFillColor(String fillColor)
    {
        this.fillColor = fillColor;
    }

    @Override
    public int getStroked()
    {
        return stroked;
    }

    @Override
    public void setStroked(int stroked)
    {
        this.stroked = stroked;
    }

    @Override
    public String getStrokeColor()
    {
        return strokeColor;
    }

    @Override
    public void setStrokeColor(String strokeColor)
    {
        this.strokeColor = strokeColor;
    }

    @Override
    public String getStrokeWeight()
    {
        return strokeWeight;
    }

    @Override
    public void setStrokeWeight(String strokeWeight)
    {
        this.strokeWeight = strokeWeight;
    }

    /**
     * Returns NaN when o:spt was absent from the input or never set.
     */
    @Override
    public float getSpt()
    {
        return spt;
    }

    /**
     * Passing Float.NaN clears the value, so writeXml omits o:spt.
     */
    @Override
    public void setSpt(float spt)
    {
        this.spt = spt;
    }

    @Override
    public void setConnectorType(int connectorType)
    {
        this.connectorType = connectorType;
    }

    @Override
    public void setPreferRelative(int preferRelative)
    {
        this.preferRelative = preferRelative;
    }

    @Override
    public NamedChoice[] getChildren()
    {
        // Entries come back in list order, the same order writeXml uses for the child elements.
        return children.toArray(new NamedChoice[0]);
    }

}
