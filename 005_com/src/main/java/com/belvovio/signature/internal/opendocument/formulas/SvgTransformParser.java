/*
 * Reads svg: and draw: attributes of XML elements into geometry, shape codes and transform
 * settings. applyTransform extracts numbers from rotate, translate, skewX and skewY terms by
 * chaining findMatches, findAllMatches and parseFloatList. The attribute readers share
 * getAttributeValue and getFloatAttribute, which strip a unit suffix such as cm before parsing.
 * Centimetre values are scaled by 39.4 in parseRectangle, parseLineEnds and the translation.
 */
package com.belvovio.signature.internal.opendocument.formulas;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.objects.Transform;
import com.belvovio.signature.internal.lib.core.graphics.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.lib.core.graphics.internal.dom.XmlAttributeCollection;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.lib.core.graphics.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.growable.GrowableFloatArray;
import com.belvovio.signature.internal.lib.core.graphics.internal.parsing.FloatParser;
import com.belvovio.signature.internal.lib.core.graphics.internal.util.KeywordIndex;
import com.belvovio.signature.internal.lib.core.graphics.internal.util.TypeHelper;
import com.belvovio.signature.internal.lib.core.graphics.internal.xml.XmlAttribute;
import com.belvovio.signature.internal.lib.core.graphics.internal.xml.XmlAttributeNode;
import com.belvovio.signature.internal.lib.core.graphics.internal.xml.XmlElement;
import com.belvovio.signature.internal.lib.core.graphics.internal.xml.XmlNodeList;
import com.belvovio.signature.internal.lib.core.graphics.system.collections.Generic.Collection2;
import com.belvovio.signature.internal.lib.core.graphics.system.collections.Generic.ObjectList;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvgTransformParser {
    /**
     * Positions 0, 1 and 2 of this table drive the codes returned by getShapeKind.
     */
    private static final KeywordIndex SHAPE_KINDS = new KeywordIndex("section", "cut", "arc");

    /**
     * Only terms present in possibleTransform are applied; other fields of transform keep their
     * values, and only the first number found for each term is used.
     */
    public static void applyTransform(String possibleTransform, Transform transform) {
        // Matches runs of -, comma, dot, digits and E; with the case-insensitive flag it also
        // matches the e inside a keyword such as rotate, so parseFloatList keeps only runs
        // FloatParser accepts.
        String mask = "[-,\\.,0-9,E]*";
        String rotateMask = StringHelper.concat(new String[]{"rotate\\s\\(", mask, "\\)"});
        // Requires exactly one whitespace character before the parenthesis and cm after both
        // values, as in translate (1.5cm 2cm).
        String translateMask = StringHelper.concat(new String[]{"translate\\s\\(", mask, "cm\\s", mask, "cm\\)"});
        String skewXMask = StringHelper.concat(new String[]{"skewX\\s\\(", mask, "\\)"});
        String skewYMask = StringHelper.concat(new String[]{"skewY\\s\\(", mask, "\\)"});
        ObjectList<Float> rotate = parseFloatList(findAllMatches(findMatches(possibleTransform, rotateMask), mask));
        ObjectList<Float> translate = parseFloatList(findAllMatches(findMatches(possibleTransform, translateMask), mask));
        ObjectList<Float> skewX = parseFloatList(findAllMatches(findMatches(possibleTransform, skewXMask), mask));
        ObjectList<Float> skewY = parseFloatList(findAllMatches(findMatches(possibleTransform, skewYMask), mask));
        if (rotate.size() > 0) {
            // The angle is read as radians and converted at 57.29578 degrees per radian, then
            // mirrored: 0.5 gives 360 - 28.65 = 331.35.
            transform.setRotateAngle(360 - rotate.get_Item(0) * 57.29578f);
        }
        if (translate.size() > 0) {
            // translate (2cm 1cm) gives 78.8 for X and 39.4 for Y.
            transform.setTranslateX(translate.get_Item(0) * 39.4f);
        }
        if (translate.size() > 1) {
            transform.setTranslateY(translate.get_Item(1) * 39.4f);
        }
        if (skewX.size() > 0) {
            // Skew values are stored as parsed, with no unit conversion.
            transform.setSkewX(skewX.get_Item(0));
        }
        if (skewY.size() > 0) {
            transform.setSkewY(skewY.get_Item(0));
        }
    }

    /**
     * The * masks match the empty string at every position, so zero-length matches are skipped;
     * result is appended to, which lets findAllMatches gather hits from several strings into one
     * list.
     */
    private static void collectMatches(String pathData, String mask, ObjectList<String> result) {
        Matcher matcher = Pattern.compile(mask,Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE).matcher(pathData);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (end > start) {
                result.add(matcher.group());
            }
        }
    }
    public static ObjectList<String> findAllMatches(ObjectList<String> source, String mask) {
        ObjectList<String> result = new ObjectList<>();
        Iterator iterator = source.getListEnumerator();
        try {
            while(iterator.hasNext()) {
                String s = (String)iterator.next();
                collectMatches(s, mask, result);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return result;
    }

    public static ObjectList<String> findMatches(String source, String mask) {
        ObjectList<String> result = new ObjectList<>();
        collectMatches(source, mask, result);
        return result;
    }

    /**
     * Strings that tryParse reports as failed are dropped, so the result can be shorter than the
     * input.
     */
    public static ObjectList<Float> parseFloatList(Collection2<String> strings) {
        ObjectList<Float> result = new ObjectList<Float>();
        float value;
        Iterator iterator = strings.getEnumerator();
        try {
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                float[] res = new float[] { 0f };
                boolean res1 = FloatParser.tryParse(s, res);
                value = res[0];
                if (res1) {
                    result.addItem(Float.valueOf(value));
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Filters the same way as parseFloatList but returns a primitive array, which parsePoints
     * pairs into coordinates.
     */
    public static float[] parseFloatArray(Collection2<String> strings) {
        GrowableFloatArray result = new GrowableFloatArray();
        float value;
        Iterator iterator = strings.getEnumerator();
        try {
            while (iterator.hasNext()) {
                String s = (String) iterator.next();
                float[] res = new float[] { 0f };
                boolean res1 = FloatParser.tryParse(s, res);
                value = res[0];
                if (res1) {
                    result.appendFloat(value);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result.toArray();
    }

    /**
     * Every occurrence of cutSubStr is removed, so "2.5cm" with "cm" parses as 2.5; the buffer
     * starts at 0, which is returned if tryParse stores nothing.
     */
    public static float getFloatAttribute(XmlAttributeCollection attrs, String name, String cutSubStr) {
        String value = getAttributeValue(attrs, name);
        if (!StringHelper.isNullOrEmpty(cutSubStr)) {
            value = StringHelper.replace(value, cutSubStr, "");
        }
        float[] res = new float[] { 0f };
        FloatParser.tryParse(value, res);
        return res[0];
    }

    public static String getAttributeValue(XmlAttributeCollection attrs, String name) {
        // An XmlElement is asked for the attribute directly; any other collection is scanned and
        // the first node with an equal name wins.
        XmlElement element = (XmlElement) TypeHelper.tryCast(attrs,XmlElement.class);
        if (element != null) {
            XmlAttribute attribute = element.getAttributeNode(name);
            if (attribute != null) {
                return attribute.getValue();
            }
        }
        else {
            for (XmlAttributeNode node: (XmlAttributeCollection<XmlAttributeNode>) attrs) {
                if (StringHelper.areEqual(node.getName(), name)) {
                    return node.getValue();
                }
            }
        }
        return StringHelper.EMPTY;
    }
    /**
     * Every node is cast to XmlAttributeNode, so a node of another type throws ClassCastException;
     * the first matching name gives its inner text.
     */
    public static String getNodeValue(XmlNodeList nl, String name) {
        Iterator iterator = nl.getNodeEnumerator();
        try {
            while (iterator.hasNext()) {
                XmlAttributeNode node = (XmlAttributeNode) iterator.next();
                if (StringHelper.areEqual(node.getName(), name)) {
                    return node.getInnerText();
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return StringHelper.EMPTY;
    }
    /**
     * svg:width "10cm" becomes a width of 394.
     */
    public static RectangleF parseRectangle(XmlElement element) {
        float x = getFloatAttribute(element, "svg:x", "cm");
        float y = getFloatAttribute(element, "svg:y", "cm");
        float width = getFloatAttribute(element, "svg:width", "cm");
        float height = getFloatAttribute(element, "svg:height", "cm");
        return new RectangleF(x * 39.4f,y * 39.4f,width * 39.4f,height * 39.4f);
    }
    /**
     * Results go out through slot 0 of start and end, so both arrays need at least one element.
     */
    public static void parseLineEnds(XmlElement element, PointF[] start, PointF[] end) {
        float x1 = getFloatAttribute(element, "svg:x1", "cm");
        float y1 = getFloatAttribute(element, "svg:y1", "cm");
        float x2 = getFloatAttribute(element, "svg:x2", "cm");
        float y2 = getFloatAttribute(element, "svg:y2", "cm");
        start[0] = new PointF( x1 * 39.4f, y1 * 39.4f);
        end[0] = new PointF( x2 * 39.4f, y2 * 39.4f);
    }
    /**
     * A missing or empty svg:viewBox gives the default box 0 0 21600 21600; tokens after the
     * fourth are ignored.
     */
    public static Rectangle2 parseViewBox(XmlElement element) {
        String attr = getAttributeValue(element, "svg:viewBox");
        if (StringHelper.isNullOrEmpty(attr)) {
            return new Rectangle2(0, 0, 21600, 21600);
        }
        String[] atts = StringHelper.split(attr, ' ');

        if (atts.length < 4) {
            throw new InvalidValueException("The svg:ViewBox have 4 arguments");
        }
        int x = 0;
        int y = 0;
        int width = 0;
        int height = 0;
        // Each buffer is seeded with 0, so a token tryParse does not store stays 0; "0 0 1000 500"
        // yields a 1000 by 500 box at the origin.
        int[] resI = new int[] { x };
        NumberFormatter.tryParse(StringHelper.trim(atts[0]), resI); x = resI[0];
        resI = new int[] { y };
        NumberFormatter.tryParse(StringHelper.trim(atts[1]), resI); y = resI[0];
        resI = new int[] { width };
        NumberFormatter.tryParse(StringHelper.trim(atts[2]), resI); width = resI[0];
        resI = new int[] { height };
        NumberFormatter.tryParse(StringHelper.trim(atts[3]), resI); height = resI[0];
        return new Rectangle2(x, y, width, height);
    }
    /**
     * section maps to 1, cut to 2, arc to 3, and any other text to 0.
     */
    public static int getShapeKind(String type) {
        switch (SHAPE_KINDS.indexOf(type)) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }
    /**
     * Commas become spaces, so x,y pairs are read in order. With scale 2 and origin (5,5), "0,0
     * 10,20" becomes (5,5) and (25,45).
     */
    public static PointF[] parsePoints(XmlElement element, float scaleX, float scaleY, PointF origin) {
        String pointsText = getAttributeValue(element, "draw:points");
        pointsText = StringHelper.replace(pointsText, ",", " ");
        String[] points = StringHelper.split(pointsText,' ');
        float[] pCoords = parseFloatArray(ArrayFactory.toList(points));
        // Halving rounds down and the loop stops before a lone last number, so an odd count drops
        // it; a dropped unparsable token shifts every later pair.
        PointF[] res = new PointF[pCoords.length / 2];
        int pntIndex = 0;
        float xp = 0;
        float yp = 0;
        for (int i = 0; i + 1 < pCoords.length; i += 2) {
            float x = pCoords[i];
            float y = pCoords[i + 1];
            x = x * scaleX + origin.getX();
            y = y * scaleY + origin.getY();
            res[pntIndex++] = new PointF(x, y);
        }
        return res;
    }
}
