/*
 * Maps an SVG tag name to a freshly built node of the matching class. createElement looks the name
 * up in KNOWN_TAGS, and the position of a name in that array is the case number in the switch, so
 * the two lists must stay in step. Adding a tag means appending it to the array and adding a case
 * with the next number. Any index without a numbered case goes to the default branch and yields a
 * PresentationElement. Whatever class is chosen, the requested tag name is then written onto the
 * node. SvgNode.clone calls this method to rebuild a node of the same type.
 */
package com.belvovio.signature.internal.svg.dom;

import com.belvovio.signature.internal.c.a.s.i.element.Defs;
import com.belvovio.signature.internal.c.a.s.i.element.Group;
import com.belvovio.signature.internal.c.a.s.i.element.Image2;
import com.belvovio.signature.internal.c.a.s.i.element.Svg;
import com.belvovio.signature.internal.c.a.s.i.element.Symbol;
import com.belvovio.signature.internal.c.a.s.i.element.Use;
import com.belvovio.signature.internal.common.api.shared.svg.util.NameTable;
import com.belvovio.signature.internal.common.api.shared.svg.fonts.Font;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.FontFace;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.Glyph;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.HKern;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.MissingGlyph;
import com.belvovio.signature.internal.core.engine.svg.impl.fonts.VKern;
import com.belvovio.signature.internal.c.a.s.i.paint.LinearGradient;
import com.belvovio.signature.internal.c.a.s.i.paint.Marker;
import com.belvovio.signature.internal.c.a.s.i.paint.Pattern2;
import com.belvovio.signature.internal.c.a.s.i.paint.RadialGradient;
import com.belvovio.signature.internal.c.a.s.i.paint.Stop;
import com.belvovio.signature.internal.c.a.s.i.path2.Path;
import com.belvovio.signature.internal.c.a.s.i.shape2.Circle;
import com.belvovio.signature.internal.c.a.s.i.shape2.Ellipse;
import com.belvovio.signature.internal.c.a.s.i.shape2.Line;
import com.belvovio.signature.internal.c.a.s.i.shape2.Polygon;
import com.belvovio.signature.internal.c.a.s.i.shape2.Polyline;
import com.belvovio.signature.internal.c.a.s.i.shape2.Rect;
import com.belvovio.signature.internal.c.a.s.i.text.RawText;
import com.belvovio.signature.internal.c.a.s.i.text.Text;
import com.belvovio.signature.internal.c.a.s.i.text.Tspan;
import com.belvovio.signature.internal.svg.clip.ClipPathElement;

// Creates the node class matching a tag name; unknown tags become a plain PresentationElement.
public class SvgElementFactory
{
    // Tag names in the order of the switch cases below.
    private static final NameTable KNOWN_TAGS;
    
    /**
     * Builds a new node on every call, with nothing cached. For example, circle is the eleventh
     * name in KNOWN_TAGS, so case 10 builds a Circle and its tagName is set to circle.
     */
    public static SvgNode createElement(String tagName) {
        SvgNode svgNode = null;
        switch (SvgElementFactory.KNOWN_TAGS.indexOf(tagName)) {
            // The default is written first but is taken only when no numbered case matches, which
            // keeps unrecognized tags in the tree as generic presentation nodes.
            default: {
                svgNode = new PresentationElement();
                break;
            }
            case 0: {
                svgNode = new Svg();
                break;
            }
            case 1: {
                svgNode = new Font();
                break;
            }
            case 2: {
                svgNode = new FontFace();
                break;
            }
            case 3: {
                svgNode = new Glyph();
                break;
            }
            case 4: {
                svgNode = new MissingGlyph();
                break;
            }
            case 5: {
                svgNode = new HKern();
                break;
            }
            case 6: {
                svgNode = new VKern();
                break;
            }
            case 7: {
                svgNode = new Text();
                break;
            }
            case 8: {
                svgNode = new Tspan();
                break;
            }
            case 9: {
                svgNode = new Line();
                break;
            }
            case 10: {
                svgNode = new Circle();
                break;
            }
            case 11: {
                svgNode = new Ellipse();
                break;
            }
            case 12: {
                svgNode = new Rect();
                break;
            }
            case 13: {
                svgNode = new Polyline();
                break;
            }
            case 14: {
                svgNode = new Polygon();
                break;
            }
            case 15: {
                svgNode = new Path();
                break;
            }
            case 16: {
                // The image tag maps to Image2, and pattern further down maps to Pattern2.
                svgNode = new Image2();
                break;
            }
            case 17: {
                svgNode = new LinearGradient();
                break;
            }
            case 18: {
                svgNode = new RadialGradient();
                break;
            }
            case 19: {
                svgNode = new Stop();
                break;
            }
            case 20: {
                svgNode = new Pattern2();
                break;
            }
            case 21: {
                svgNode = new Group();
                break;
            }
            case 22: {
                svgNode = new Use();
                break;
            }
            case 23: {
                svgNode = new Symbol();
                break;
            }
            case 24: {
                // ClipPathElement's constructor already sets clipPath, and the assignment after
                // the switch writes the same value again.
                svgNode = new ClipPathElement();
                break;
            }
            case 25: {
                svgNode = new Defs();
                break;
            }
            case 26: {
                svgNode = new Marker();
                break;
            }
            case 27: {
                svgNode = new RawText();
                break;
            }
        }
        // Overwrites any tag a constructor set, so the node carries exactly the requested name. A
        // default-branch node would otherwise keep the empty tag from SvgNode.
        svgNode.tagName = tagName;
        return svgNode;
    }
    
    static {
        // Order here defines the case numbers in createElement, and inserting a name in the middle
        // would shift every later case.
        KNOWN_TAGS = new NameTable(new String[] { "svg", "font", "font-face", "glyph", "missing-glyph", "hkern", "vkern", "text", "tspan", "line", "circle", "ellipse", "rect", "polyline", "polygon", "path", "image", "linearGradient", "radialGradient", "stop", "pattern", "g", "use", "symbol", "clipPath", "defs", "marker", "rawText" });
    }
}
