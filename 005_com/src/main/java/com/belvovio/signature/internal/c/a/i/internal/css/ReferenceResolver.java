/*
 * Converts parsed SVG elements into vector records (EmfRecord) and adds them to a render node.
 * buildPath splits an element's "d" text into command tables. It then walks those tables with a
 * running current point, gathering straight-line coordinates in a pending list that is flushed
 * into figures, while curves and arcs go to the graphics helper and the arc converter. The render
 * methods share one outline: build the geometry, attach a clip from buildClipPath, apply transform
 * and style, add the record, and sometimes draw markers. renderElement may emit a blurred PNG
 * raster instead. Clip ids resolve through the definitions map, rescaled for objectBoundingBox
 * units.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ParsingException;
import com.belvovio.signature.internal.core.api.imaging.internal.converters.MatrixConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.converters.ObjectConverter;
import com.belvovio.signature.internal.core.api.imaging.internal.dom.SvgElement;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.Brush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.ImageRect;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.ImageSizeFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.RasterBitmap;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.RenderContext;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.SolidBrush;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing.StyleFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.GradientPaint;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.PathPointFilter;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.FormatProvider;
import com.belvovio.signature.internal.core.api.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.fills.ColorUtil;
import com.belvovio.signature.internal.core.api.imaging.internal.fills.GradientFill;
import com.belvovio.signature.internal.core.api.imaging.internal.fills.GradientStop;
import com.belvovio.signature.internal.core.api.imaging.internal.fills.SolidFill;
import com.belvovio.signature.internal.core.api.imaging.internal.filters.BlurFilters;
import com.belvovio.signature.internal.core.api.imaging.internal.formats.ImageFormats;
import com.belvovio.signature.internal.core.api.imaging.internal.globalization.Locales;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.KeywordIndex;
import com.belvovio.signature.internal.core.api.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.rendering.BlurEffect;
import com.belvovio.signature.internal.core.api.imaging.internal.rendering.PathBuilder;
import com.belvovio.signature.internal.drawing2.EmfRecord;
import com.belvovio.signature.internal.core.api.imaging.internal.shapes.IArc;
import com.belvovio.signature.internal.core.api.imaging.internal.shapes.LinePath;
import com.belvovio.signature.internal.drawing2.PixelUtils;
import com.belvovio.signature.internal.drawing2.RasterElement;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.core.api.imaging.internal.specialized.StringMap;
import com.belvovio.signature.internal.core.api.imaging.internal.specialized.StringMapEntry;
import com.belvovio.signature.internal.core.api.imaging.internal.styles.FillFormat;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.EntryEnumerator;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.MapEntry;
import com.belvovio.signature.internal.core.api.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Holds the helpers that the render methods share: the length converter, the transform parser, a
 * BaseGraphics and an SvgStyleApplier built from those two, and the id-to-element definitions used
 * for clipping.
 */
class ReferenceResolver {
    /**
     * Converts attribute text to pixel values. The same instance goes to BaseGraphics and
     * SvgStyleApplier in the constructor and to every marker renderer, so they all resolve lengths
     * the same way.
     */
    private LengthConverter lengthConverter;
    /**
     * Builds shape figures, subpaths and curves for this class; it is created once per resolver
     * from the same converter and transform parser.
     */
    private BaseGraphics graphics;
    private final TransformParser transformParser;
    private final Dictionary2<Integer, Float> _currentCommands = new Dictionary2();
    private SvgStyleApplier styleApplier;
    private Assignment assignment;
    /**
     * Path command letters that buildPath pads with spaces before splitting. The exponent letter e
     * is not in this list, so a value such as 3e-2 stays one token.
     */
    private static ObjectList<Character> _commands = new ObjectList<Character>() {
        {
            addRange(new Character[]{'M', 'm', 'Z', 'z', 'L', 'l', 'H', 'h', 'V', 'v', 'C', 'c', 'S', 's', 'Q', 'q', 'T', 't', 'A', 'a'});
        }
    };
    /**
     * Flat list of coordinates for the straight-line run being built, keyed by insertion index and
     * laid out x, y, x, y. It is turned into a subpath once it holds at least four values, which
     * is two points, and it is replaced by a fresh dictionary after each flush.
     */
    private Dictionary2<Integer, Float> _pathCommands = new Dictionary2();
    /**
     * Command codes 9 to 16, which getCommandIndex assigns to C, c, S, s, Q, q, T and t. buildPath
     * sends these to BaseGraphics.createCurve instead of adding them to the pending list.
     */
    private final ObjectList<Integer> _curveCommands = new ObjectList<Integer>() {
        {
            addRange(new Integer[]{9, 10, 11, 12, 13, 14, 15, 16});
        }
    };
    /**
     * Codes 0 and 1 (M and m). When one of them follows a curve, buildPath starts a new figure
     * right after that curve.
     */
    private final ObjectList<Integer> _newCommands = new ObjectList<Integer>() {
        {
            addRange(new Integer[]{0, 1});
        }
    };
    private final ObjectList<Integer> _validCommands = new ObjectList<Integer>() {
        {
            addRange(new Integer[]{10, 18, 6, 4, 1, 14, 12, 16, 8});
        }
    };
    /**
     * Id-to-element map that buildClipPath searches for clip-path references. Nothing in this
     * class adds entries; it is exposed through getDefinitions.
     */
    private final Dictionary2<String, SvgElement> _definitions = new Dictionary2();
    private static int associationsCtr = 0;
    /**
     * Positions in this index drive several switches. Entries 0 to 19 are path letters mapped by
     * getCommandIndex, 20 to 23 are the line coordinates read by renderLine, and 24 to 29 are the
     * shape tags handled by buildClipPath and measureBounds. Reordering or inserting entries would
     * shift every one of those cases.
     */
    private static final KeywordIndex _keywords = new KeywordIndex("M", "m", "Z", "z", "L", "l", "H", "h", "V", "v", "C", "c", "S", "s", "Q", "q", "T", "t", "A", "a", "x1", "y1", "x2", "y2", "circle", "ellipse", "path", "polygon", "rect", "polyline");

    /**
     * The style applier is built last and receives this resolver, by which point the converter,
     * graphics and transform parser fields are already assigned.
     */
    ReferenceResolver(Assignment assignment, LengthConverter lengthConverter, TransformParser transformParser) {
        this.assignment = assignment;
        this.lengthConverter = lengthConverter;
        this.graphics = new BaseGraphics(lengthConverter, transformParser);
        this.transformParser = transformParser;
        this.styleApplier = new SvgStyleApplier(this, this.lengthConverter, this.transformParser);
    }

    /**
     * Returns the live map rather than a copy, so entries a caller adds are what buildClipPath
     * later finds.
     */
    public Dictionary2<String, SvgElement> getDefinitions() {
        return this._definitions;
    }

    LengthConverter getLengthConverter() {
        return this.lengthConverter;
    }

    public BaseGraphics getGraphics() {
        return this.graphics;
    }

    public SvgStyleApplier getStyleApplier() {
        return this.styleApplier;
    }

    public Assignment getAssignment() {
        return this.assignment;
    }

    /**
     * Parses the element's "d" attribute into an EmfRecord of figures. Each number passes through
     * the length converter with an empty attribute name. Each command is turned into absolute
     * coordinates using the running current point, and the element's own transform is applied at
     * the end.
     */
    EmfRecord buildPath(SvgElement element, RenderContext context) {
        EmfRecord record = new EmfRecord();
        // 19 is the code getCommandIndex returns for a non-command token, so it marks that no
        // command has been read yet.
        int lastCommand = 19;
        int pendingValue = 0;
        // The "d" attribute must be present; the method has no fallback for an element without
        // path data.
        String data = element.attributes.get("d").toString();
        String normalized = StringHelper.EMPTY;

        // surround command letters with spaces and split signs from the previous number
        for (int i = 0; i < data.length(); ++i) {
            char ch = data.charAt(i);
            String token = CharUtil.charToString(ch);
            // A minus sign starts a new number unless it follows an exponent marker. Example:
            // "M10-5e-2L3" becomes " M 10 -5e-2 L 3", so 10 and -5e-2 split apart while the
            // exponent sign stays attached.
            if ("-".equals(token) && !StringHelper.endsWithIgnoreCase(normalized, "e", true, Locales.invariant())) {
                token = " -";
            }

            if (_commands.indexOf(ch) > -1) {
                normalized = StringHelper.concat(normalized, StringHelper.concat(new String[]{" ", token, " "}));
            } else {
                normalized = StringHelper.concat(normalized, token);
            }
        }

        // Spaces, commas, tabs and line breaks all act as separators, so "10,20" and "10 20" yield
        // the same two tokens.
        String[] tokens = StringHelper.split(normalized, new String[]{" ", ",", "\r", "\n", "\t"}, 1);
        Dictionary2 commands = new Dictionary2();
        boolean implicitMove = false;
        int tokenIndex = 0;

        for (String token : tokens) {
            // Returns 0 to 18 for a command letter and 19 for anything else; a 19 is then stored
            // as a number.
            int commandIndex = this.getCommandIndex(token);
            // Pairs that follow an initial moveto are linetos. After "m x y", the token at index
            // 3, if it is numeric, opens a relative lineto command (code 4) before its value is
            // stored.
            if (implicitMove && tokenIndex == 3 && commandIndex == 19) {
                commands.addItem(commands.size(), new StopTable(4, new Dictionary2()));
                lastCommand = 4;
                implicitMove = false;
            }

            if (commandIndex != 19) {
                // A leading "m" has no earlier point to be relative to, so it is stored as an
                // absolute M (code 0) and implicitMove is set for the check above.
                if (commands.size() == 0) {
                    if (commandIndex == 1) {
                        commandIndex = 0;
                        implicitMove = true;
                    }
                }

                commands.addItem(commands.size(), new StopTable(commandIndex, new Dictionary2()));
                lastCommand = commandIndex;
                pendingValue = 0;
            } else {
                // A number is appended to the most recent command's value list, keyed by that
                // list's current size, so the keys run 0, 1, 2 in order.
                int count = ((StopTable) commands.get_Item(commands.size() - 1)).weights.size();
                if (pendingValue != 0) {
                    ((StopTable) commands.get_Item(commands.size() - 1)).weights.addItem(count, this.lengthConverter.toPixels(token, StringHelper.EMPTY, element));
                    pendingValue = 0;
                } else {
                    ((StopTable) commands.get_Item(commands.size() - 1)).weights.addItem(count, this.lengthConverter.toPixels(token, StringHelper.EMPTY, element));
                    if (lastCommand != 17 && lastCommand != 18) {
                        pendingValue = 1;
                    }
                }
            }

            // normalizeCommand takes its inputs through one-element arrays so that it can append
            // commands and change lastCommand. Both values are copied back right after the call.
            Dictionary2[] commandsHolder = new Dictionary2[]{commands};
            int[] lastCommandHolder = new int[]{lastCommand};
            normalizeCommand(commandsHolder, lastCommandHolder);
            commands = commandsHolder[0];
            lastCommand = lastCommandHolder[0];
            ++tokenIndex;
        }

        // The pending list is a field and a fresh one is assigned here, so buildPath must not be
        // re-entered while it runs. This includes measureBounds and buildClipPath, which also call it.
        this._pathCommands = new Dictionary2();
        // Running current point, starting at the origin. Each branch below reads it and then sets
        // it from the last coordinate pair it produced.
        float currentX = 0.0F;
        float currentY = 0.0F;
        // Index of the command that opened the current subpath. The close branch uses the first
        // command's stored start point only while this is still 0.
        int subpathStart = 0;
        // The record starts with one empty figure. Later branches add further figures when a
        // subpath is closed or a new one starts.
        PixelUtils figure = new PixelUtils();
        record.add(figure);

        // Second pass: the stored commands are turned into coordinates in order. previous is
        // passed to createCurve and checked by the H, h, V and v branches, and next decides
        // whether a new figure starts after a curve.
        for (int index = 0; index < commands.size(); ++index) {
            this._currentCommands.clear();
            StopTable previous = null;

            // A runtime exception while handling one command skips only that command. The loop
            // continues with the next command from whatever current point and pending list were
            // left.
            try {
                StopTable command = (StopTable) commands.get_Item(index);
                StopTable next = null;
                if (index < commands.size() - 1) {
                    next = (StopTable) commands.get_Item(index + 1);
                }

                if (index > 0) {
                    previous = (StopTable) commands.get_Item(index - 1);
                }

                int j = 0;
                float pointY;
                float offsetY;
                // Absolute moveto: if the pending list already holds a segment, that run is
                // flushed as a subpath, the figure is marked closed, and a new figure is started
                // before the new point is recorded.
                if (command.capacity == 0) {
                    if (this._pathCommands.size() >= 4) {
                        figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
                        figure.setClosed(true);
                        this._pathCommands = new Dictionary2();
                        figure = new PixelUtils();
                        record.add(figure);
                    }

                    // Values are copied unchanged into both the pending list and the command's
                    // offsets, so a later close command can read the start point back from offsets
                    // 0 and 1.
                    for (j = 0; j < command.weights.size(); ++j) {
                        this._pathCommands.addItem(this._pathCommands.size(), command.weights.get_Item(j));
                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                    }

                    // The last pair written becomes the current point; "M 10 20" sets it to (10,
                    // 20).
                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                } else if (command.capacity == 1) {
                    if (this._pathCommands.size() >= 4) {
                        figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
                        figure.setClosed(true);
                        this._pathCommands = new Dictionary2();
                        figure = new PixelUtils();
                        record.add(figure);
                    }

                    for (j = 0; j < command.weights.size(); j += 2) {
                        this._pathCommands.addItem(this._pathCommands.size(), currentX + (Float) command.weights.get_Item(j));
                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                        this._pathCommands.addItem(this._pathCommands.size(), currentY + (Float) command.weights.get_Item(j + 1));
                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                    }

                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                } else {
                    float value;
                    float pointX;
                    // Absolute lineto takes values 0 and 1 as the target point; fewer than two
                    // values raises a ParsingException.
                    if (command.capacity == 3) {
                        if (command.weights.size() < 2) {
                            throw new ParsingException("Path-command 'LineTo' must have at least 2 values of coordinates");
                        }

                        pointX = (Float) command.weights.get_Item(0);
                        pointY = (Float) command.weights.get_Item(1);
                        // A target equal to the current point adds nothing, so "L 10 20" right
                        // after "M 10 20" leaves the pending list holding one point.
                        if (pointX != currentX || pointY != currentY) {
                            this._pathCommands.addItem(this._pathCommands.size(), pointX);
                            command.offsets.addItem(this._pathCommands.size() - 1, this._pathCommands.get_Item(this._pathCommands.size() - 1));
                            this._pathCommands.addItem(this._pathCommands.size(), pointY);
                            command.offsets.addItem(this._pathCommands.size() - 1, this._pathCommands.get_Item(this._pathCommands.size() - 1));
                        }

                        currentX = pointX;
                        currentY = pointY;
                    } else {
                        // Relative lineto: each pair is added to the point reached by the pair
                        // before it, so from (0, 0) the values 5 5 5 5 give (5, 5) and then (10,
                        // 10).
                        if (command.capacity == 4) {
                            pointX = currentX;
                            value = currentY;

                            for (j = 0; j < command.weights.size(); j += 2) {
                                this._pathCommands.addItem(this._pathCommands.size(), pointX + (Float) command.weights.get_Item(j));
                                command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                this._pathCommands.addItem(this._pathCommands.size(), value + (Float) command.weights.get_Item(j + 1));
                                command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                pointX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                value = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                            }

                            currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                            currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                        } else {
                            // Absolute horizontal line: each value becomes an x paired with the
                            // unchanged current y.
                            if (command.capacity == 5) {
                                // When another command came before, the current point is pushed
                                // first so the run starts there; for a leading H it is not pushed,
                                // and the run starts at the first value.
                                if (previous != null) {
                                    this._pathCommands.addItem(this._pathCommands.size(), currentX);
                                    this._pathCommands.addItem(this._pathCommands.size(), currentY);
                                }

                                for (j = 0; j < command.weights.size(); ++j) {
                                    this._pathCommands.addItem(this._pathCommands.size(), command.weights.get_Item(j));
                                    command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                    this._pathCommands.addItem(this._pathCommands.size(), currentY);
                                    command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                }

                                currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                            } else if (command.capacity == 6) {
                                if (previous != null) {
                                    pointY = currentY;
                                    pointX = currentX;
                                    this._pathCommands.addItem(this._pathCommands.size(), pointX);
                                    this._pathCommands.addItem(this._pathCommands.size(), pointY);

                                    for (j = 0; j < command.weights.size(); ++j) {
                                        value = pointX + (Float) command.weights.get_Item(j);
                                        this._pathCommands.addItem(this._pathCommands.size(), value);
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        this._pathCommands.addItem(this._pathCommands.size(), pointY);
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        pointX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                        pointY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                    }

                                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                }
                            } else if (command.capacity == 7) {
                                if (previous != null) {
                                    this._pathCommands.addItem(this._pathCommands.size(), currentX);
                                    this._pathCommands.addItem(this._pathCommands.size(), currentY);

                                    for (j = 0; j < command.weights.size(); ++j) {
                                        this._pathCommands.addItem(this._pathCommands.size(), currentX);
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        this._pathCommands.addItem(this._pathCommands.size(), command.weights.get_Item(j));
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                    }

                                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                }
                            } else if (command.capacity == 8) {
                                if (previous != null) {
                                    pointY = currentY;
                                    pointX = currentX;
                                    this._pathCommands.addItem(this._pathCommands.size(), pointX);
                                    this._pathCommands.addItem(this._pathCommands.size(), pointY);

                                    for (j = 0; j < command.weights.size(); ++j) {
                                        value = pointY + (Float) command.weights.get_Item(j);
                                        this._pathCommands.addItem(this._pathCommands.size(), pointX);
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        this._pathCommands.addItem(this._pathCommands.size(), value);
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        pointX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                        pointY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                    }

                                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                }
                            } else {
                                // Arcs are not stored as points. Any pending straight run is first
                                // turned into a subpath, and then each arc segment is converted
                                // into curves appended directly to the figure.
                                if (command.capacity == 17 || command.capacity == 18) {
                                    if (this._pathCommands.size() >= 4) {
                                        figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
                                    }

                                    // each arc segment takes 7 values: rx, ry, rotation, large-arc flag, sweep flag, x, y
                                    for (j = 0; j < command.weights.size(); j += 7) {
                                        pointY = 0.0F;
                                        offsetY = 0.0F;
                                        // For the relative form the end point is offset by the
                                        // current point; for the absolute form both offsets stay
                                        // 0, so one expression serves both forms.
                                        if (command.capacity == 18) {
                                            pointY = currentX;
                                            offsetY = currentY;
                                        }

                                        // The arguments are, in order: start point, end point,
                                        // radii packed as (rx, ry), x-axis rotation, the large-arc
                                        // flag, the sweep flag, and the target figure. Any nonzero
                                        // flag value counts as true. Example: from (0, 0), "a 5 5
                                        // 0 0 1 10 0" ends at (10, 0), which becomes the current
                                        // point for the next segment.
                                        ArcToCurveConverter.appendArcCurves(new BezierPoint(currentX, currentY), new BezierPoint(pointY + (Float) command.weights.get_Item(j + 5), offsetY + (Float) command.weights.get_Item(j + 6)), new RenderContext((Float) command.weights.get_Item(j + 0), (Float) command.weights.get_Item(j + 1)), (Float) command.weights.get_Item(j + 2), (Float) command.weights.get_Item(j + 3) != 0.0F, (Float) command.weights.get_Item(j + 4) != 0.0F, figure);
                                        currentX = pointY + (Float) command.weights.get_Item(j + 5);
                                        currentY = offsetY + (Float) command.weights.get_Item(j + 6);
                                    }

                                    // The pending run was already flushed before the arcs, so it
                                    // is discarded here rather than added a second time.
                                    this._pathCommands = new Dictionary2();
                                } else if (this._curveCommands.containsItem(command.capacity)) {
                                    if (this._pathCommands.size() >= 4) {
                                        figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
                                    }

                                    StopTable[] commandHolder = new StopTable[]{command};
                                    IArc arc = this.graphics.createCurve(element, commandHolder, previous, true, currentX, currentY);
                                    figure.add(arc);
                                    // The moveto branches split figures only when the pending list
                                    // holds a segment, and that list is empty after a curve. So
                                    // when an M or m follows a curve, the new figure is opened
                                    // here.
                                    if (next != null) {
                                        if (this._newCommands.containsItem(next.capacity)) {
                                            figure = new PixelUtils();
                                            record.add(figure);
                                        }
                                    }

                                    // Clearing the pending list keeps the run flushed above from
                                    // being added again. The curve's end point, read from the
                                    // returned shape, then becomes the current point.
                                    this._pathCommands = new Dictionary2();
                                    currentX = arc.getPosition().getPoint().getX();
                                    currentY = arc.getPosition().getPoint().getY();
                                } else if (command.capacity == 2) {
                                    this._pathCommands.addItem(this._pathCommands.size(), currentX);
                                    this._pathCommands.addItem(this._pathCommands.size(), currentY);
                                    // Later subpaths, where subpathStart is above 0, get no extra
                                    // start point and are ended by setClosed alone.
                                    if (subpathStart == 0) {
                                        this._pathCommands.addItem(this._pathCommands.size(), ((StopTable) commands.get_Item(0)).offsets.get_Item(0));
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                        this._pathCommands.addItem(this._pathCommands.size(), ((StopTable) commands.get_Item(0)).offsets.get_Item(1));
                                        command.offsets.addItem(command.offsets.size(), this._pathCommands.get_Item(this._pathCommands.size() - 1));
                                    }

                                    if (this._pathCommands.size() >= 4) {
                                        figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
                                    }

                                    figure.setClosed(true);
                                    figure = new PixelUtils();
                                    record.add(figure);
                                    // The current point is read before the pending list is
                                    // replaced two lines below. For the first subpath it becomes
                                    // the start point: after "M 10 20 L 30 40 Z" it is (10, 20).
                                    currentX = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 2);
                                    currentY = (Float) this._pathCommands.get_Item(this._pathCommands.size() - 1);
                                    this._pathCommands = new Dictionary2();
                                    // subpathStart moves forward only when more commands follow,
                                    // so a trailing Z leaves it unchanged.
                                    if (index < commands.size() - 1) {
                                        subpathStart = index + 1;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (RuntimeException ex) {
                ;
            }
        }

        // Straight coordinates left after the last command, as in a path with no closing Z, are
        // flushed here. A single point (fewer than four values) produces nothing.
        if (this._pathCommands.size() >= 4) {
            figure.add(this.graphics.createSubpath(element, this._pathCommands, false));
        }

        // The transform is applied to the finished record as a whole, after all figures are built.
        if (element.attributes.containsKey("transform")) {
            this.transformParser.applyTransform(element, record, context.getContext());
        }

        return record;
    }

    /**
     * Renders a general element. It folds x and y into the transform, builds the path from "d",
     * then clips and styles it. It then either emits a blurred raster for a referenced Gaussian
     * blur filter or adds the vector record followed by start, mid and end markers.
     */
    void renderElement(SvgElement element, SvgNode node, RenderContext context, FillFormat format) {
        // A runtime exception anywhere below drops this element's output without any report to the
        // caller.
        try {
            String translate = StringHelper.EMPTY;
            // The x and y offsets are converted to pixels and appended as a translate to the
            // element's transform attribute, which buildPath then applies. The attribute map is
            // changed in place, so the added translate stays on the element after this call.
            if (element.attributes.containsKey("x") || element.attributes.containsKey("y")) {
                float x = 0.0F;
                float y = 0.0F;
                if (element.attributes.containsKey("x")) {
                    x = this.lengthConverter.toPixels(element.attributes.get("x").toString(), "x", element);
                }

                if (element.attributes.containsKey("y")) {
                    y = this.lengthConverter.toPixels(element.attributes.get("y").toString(), "y", element);
                }

                translate = StringHelper.concat(new String[]{" translate(", FloatFormatter.format(x), ", ", FloatFormatter.format(y), ")"});
                if (element.attributes.containsKey("transform")) {
                    element.attributes.put("transform", element.attributes.get("transform") + translate);
                } else {
                    element.attributes.add("transform", translate);
                }
            }

            EmfRecord record = this.buildPath(element, context.getContext());
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }

            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
            // After styling, a fill whose value is 0 is raised to 1.
            if (record.getFill() != null && record.getFill().getValue() == 0.0F) {
                record.getFill().setValue(1.0F);
            }

            // A blur is handled only for a filter written as url(#id) whose id is in the style
            // applier's definitions. In every other case control leaves filterBlock and the record
            // is added as vector output.
            if (element.attributes.contains("filter")) {
                filterBlock:
                {
                    String filter = (String) element.attributes.get("filter");
                    if (!StringHelper.startsWith(filter, "url(#")) {
                        break filterBlock;
                    }

                    String reference = this.extractReference(filter);
                    if (!this.styleApplier.getDefinitions().containsKey(reference)) {
                        break filterBlock;
                    }

                    // Only the first feGaussianBlur child of the filter element is used and other
                    // child types are skipped. A filter without such a child falls back to normal
                    // drawing.
                    Iterator entries = ((SvgElement) this.styleApplier.getDefinitions().get_Item(reference)).children.entries();

                    try {
                        search:
                        while (true) {
                            if (!entries.hasNext()) {
                                break filterBlock;
                            }

                            StringMapEntry entry = (StringMapEntry) entries.next();
                            if ("feGaussianBlur".equals(((SvgElement) entry.getValue()).tagName)) {
                                PathBuilder pathBuilder = new PathBuilder();
                                record.accept(pathBuilder);
                                // The bounds are measured after applying the record's matrix, so
                                // the raster covers the transformed shape.
                                ImageRect bounds = pathBuilder.getPath().transform(MatrixConverter.toMatrix(record.getMatrix())).copy();
                                ImageRect scaled = bounds.copy();
                                // The area of the transformed bounds decides both the cut-off
                                // below and the blur kernel size; bounds of 100 by 80 give 8,000.
                                float area = bounds.getWidth() * bounds.getHeight();
                                // too large to rasterize; draw the shape without the blur
                                if (area > 4000000.0F) {
                                    break filterBlock;
                                }

                                BlurEffect blur = new BlurEffect();
                                float scaleX = 1.25F;
                                float scaleY = 1.25F;
                                float deviation = 1.0F;
                                SvgElement blurElement = (SvgElement) entry.getValue();
                                if (blurElement.attributes.contains("stdDeviation")) {
                                    // stdDeviation is parsed with the invariant locale; without
                                    // that attribute the deviation stays 1.
                                    deviation = TypeHelper.toFloat(FormatProvider.parse((String) blurElement.attributes.get("stdDeviation"), Locales.invariant()), 15);
                                }

                                // The raster rectangle is scaled by the deviation, and the bitmap
                                // is made 1.25 times its size on each axis. With deviation 1 and
                                // bounds of 100 by 80, the bitmap is 125 by 100 pixels.
                                scaled.scale(deviation, deviation);
                                RasterBitmap bitmap = new RasterBitmap(TypeHelper.toInt(scaled.getWidth() * scaleX), TypeHelper.toInt(scaled.getHeight() * scaleY), 2498570);

                                try {
                                    bitmap.setResolution(120.0F, 120.0F);
                                    ImageSizeFactory canvas = ImageSizeFactory.forBitmap(bitmap);

                                    try {
                                        // The background brush is nearly transparent (alpha 1 of
                                        // 255). It is white by default, or the record's solid fill
                                        // colour with its alpha forced to 1.
                                        Brush brush = new SolidBrush(StyleFactory.fromArgb(1, 255, 255, 255).createPaint());
                                        SolidFill solidFill = TypeHelper.findResource(record.getResources(), SolidFill.class);
                                        int[] alphas;
                                        // A solid fill takes priority; a gradient fill is used
                                        // only when the record has no solid fill resource.
                                        if (solidFill != null) {
                                            SolidBrush solidBrush = (SolidBrush) ObjectConverter.convert(solidFill);
                                            solidBrush.setColor(StyleFactory.fromArgb(1, solidBrush.getColor().getR() & 255, solidBrush.getColor().getG() & 255, solidBrush.getColor().getB() & 255).createPaint());
                                            brush = solidBrush;
                                        } else {
                                            GradientFill gradientFill = TypeHelper.findResource(record.getResources(), GradientFill.class);
                                            if (gradientFill != null) {
                                                alphas = new int[gradientFill.getStops().length];

                                                // convert with transparent stops, then restore the original alpha values
                                                for (int i = 0; i < gradientFill.getStops().length; ++i) {
                                                    GradientStop stop = gradientFill.getStops()[i];
                                                    // Each stop's alpha is saved from the top byte of
                                                    // its ARGB value, so 0x80FF0000 gives 128, before
                                                    // the stop is made fully transparent.
                                                    alphas[i] = (stop.getColor().getArgb() >>> 24) & 255;
                                                    stop.setColor(ColorUtil.argb(0, stop.getColor().getRed(), stop.getColor().getGreen(), stop.getColor().getBlue()));
                                                }

                                                // The conversion must happen between the two loops.
                                                // The stops belong to the record's fill, so the loop
                                                // below puts their saved alpha values back.
                                                brush = (GradientPaint) ObjectConverter.convert(gradientFill);

                                                for (int i = 0; i < gradientFill.getStops().length; ++i) {
                                                    GradientStop stop = gradientFill.getStops()[i];
                                                    stop.setColor(ColorUtil.argb(alphas[i], stop.getColor().getRed(), stop.getColor().getGreen(), stop.getColor().getBlue()));
                                                }
                                            }
                                        }

                                        // The whole bitmap is painted with the background brush
                                        // before the shape is drawn over it.
                                        canvas.draw(brush, new ImageRect(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()));
                                        // The six values give a 0.75 scale on both axes and an
                                        // offset of minus 0.75 times the scaled rectangle's
                                        // origin.
                                        canvas.setFilter(new PathPointFilter(0.75F, 0.0F, 0.0F, 0.75F, -scaled.getX() * 0.75F, -scaled.getY() * 0.75F));
                                        // The record is drawn onto the canvas through the blur
                                        // effect after the filter has been set.
                                        blur.apply(record, canvas);
                                    } finally {
                                        if (canvas != null) {
                                            canvas.dispose();
                                        }

                                    }

                                    // The element's own opacity attribute, default 1, is passed to
                                    // the blur filter.
                                    float opacity = 1.0F;
                                    if (element.attributes.contains("opacity")) {
                                        opacity = TypeHelper.toFloat(FormatProvider.parse((String) element.attributes.get("opacity"), Locales.invariant()), 15);
                                    }

                                    int kernelSize;
                                    // Bounds under 10 on either side use a kernel size of 3.
                                    // Otherwise an area above 1,000,000 uses 3; larger areas than
                                    // 4,000,000 already left above. Smaller areas use 17, so 200
                                    // by 200, an area of 40,000, gives 17.
                                    if (!(bounds.getWidth() < 10.0F) && !(bounds.getHeight() < 10.0F)) {
                                        if (area > 1000000.0F) {
                                            kernelSize = 3;
                                        } else if (area > 5000000.0F) {
                                            kernelSize = 15;
                                        } else {
                                            kernelSize = 17;
                                        }
                                    } else {
                                        kernelSize = 3;
                                    }

                                    // The kernel built from the chosen size and the deviation is
                                    // applied with the element's opacity. The result is a separate
                                    // bitmap that is disposed on its own.
                                    RasterBitmap blurred = BlurFilters.applyFilter(bitmap, BlurFilters.createKernel(kernelSize, deviation), opacity, 1.0, 0);

                                    try {
                                        // The blurred image is encoded as PNG in memory and added
                                        // to the node as a raster at the scaled rectangle's
                                        // position and size.
                                        MemoryStream stream = new MemoryStream();
                                        blurred.save(stream, ImageFormats.png());
                                        byte[] bytes = stream.toArray();
                                        node.add(new RasterElement(scaled.getPosition().getPoint(), scaled.getSize().getContext(), bytes));
                                    } finally {
                                        blurred.dispose();
                                    }
                                } finally {
                                    bitmap.dispose();
                                }
                                break search;
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstance(entries, Disposable.class)) {
                            ((Disposable) entries).dispose();
                        }

                    }

                    // Reached only after a blur was drawn, so neither the vector record nor its
                    // markers are added for this element.
                    return;
                }
            }

            // Reached when no blur was drawn. The record goes into the node before the marker
            // renderers run against it.
            node.add(record);
            (new MarkerStartRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
            (new MarkerMidRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
            (new MarkerEndRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Maps a token to a path command code by its position in _keywords. M is 0, m is 1, and Z and
     * z share 2; each later letter takes its keyword index minus one, up to a at 18. Any other
     * token, including numbers and shape names, returns 19. Example: "l" sits at index 5 and gives
     * 4.
     */
    private int getCommandIndex(String token) {
        int command;
        switch (_keywords.indexOf(token)) {
            case 0:
                command = 0;
                break;
            case 1:
                command = 1;
                break;
            case 2:
            case 3:
                command = 2;
                break;
            case 4:
                command = 3;
                break;
            case 5:
                command = 4;
                break;
            case 6:
                command = 5;
                break;
            case 7:
                command = 6;
                break;
            case 8:
                command = 7;
                break;
            case 9:
                command = 8;
                break;
            case 10:
                command = 9;
                break;
            case 11:
                command = 10;
                break;
            case 12:
                command = 11;
                break;
            case 13:
                command = 12;
                break;
            case 14:
                command = 13;
                break;
            case 15:
                command = 14;
                break;
            case 16:
                command = 15;
                break;
            case 17:
                command = 16;
                break;
            case 18:
                command = 17;
                break;
            case 19:
                command = 18;
                break;
            default:
                command = 19;
        }

        return command;
    }

    /**
     * Splits over-long commands while tokens are read. Once an M or m has more than two values,
     * its last value moves into a new lineto (code 3 for M, 4 for m) and lastCommand follows it,
     * so later values go there. Once a C or c has more than six values, its last value starts a
     * new command with the same code. Example: "C 1 2 3 4 5 6 7 8" leaves 1 to 6 in the first C
     * and moves 7, then 8, into a second C.
     */
    static void normalizeCommand(Dictionary2<Integer, StopTable>[] commands, int[] lastCommand) {
        try {
            // Runtime exceptions are ignored, leaving the command list and lastCommand as they
            // stood when the exception occurred.
            StopTable last = (StopTable) commands[0].get_Item(commands[0].size() - 1);
            StopTable added;
            if ((lastCommand[0] == 1 || lastCommand[0] == 0) && last.weights.size() > 2) {
                added = new StopTable(lastCommand[0], new Dictionary2());
                if (lastCommand[0] == 1) {
                    added.capacity = 4;
                }

                if (lastCommand[0] == 0) {
                    added.capacity = 3;
                }

                // lastCommand switches to the new lineto code, so the C check below does not fire
                // for the same call and later values fill the lineto.
                lastCommand[0] = added.capacity;
                added.weights.addItem(added.weights.size(), (Float) last.weights.get_Item(last.weights.size() - 1));
                last.weights.removeItemByKey(last.weights.size() - 1);
                commands[0].addItem(commands[0].size(), added);
            }

            // last still refers to the table read at the start of the call.
            if ((lastCommand[0] == 10 || lastCommand[0] == 9) && last.weights.size() > 6) {
                added = new StopTable(lastCommand[0], new Dictionary2());
                if (lastCommand[0] == 10) {
                    added.capacity = 10;
                }

                if (lastCommand[0] == 9) {
                    added.capacity = 9;
                }

                lastCommand[0] = added.capacity;
                added.weights.addItem(added.weights.size(), (Float) last.weights.get_Item(last.weights.size() - 1));
                last.weights.removeItemByKey(last.weights.size() - 1);
                commands[0].addItem(commands[0].size(), added);
            }
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Adds the record to the node first, then fills it with a shape figure built with the given
     * flag, a clip and the element transform. Styling runs last, after the record is already in
     * the node.
     */
    void renderGroup(SvgElement element, SvgNode node, RenderContext context, boolean flag, FillFormat format) {
        try {
            EmfRecord record = new EmfRecord();
            node.add(record);
            record.add(this.graphics.createShapeFigure(element, flag, context.getContext()));
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }

            if (element.attributes.containsKey("transform")) {
                this.transformParser.applyTransform(element, record, context.getContext());
            }

            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Builds a figure with createPathFigure and styles it before adding it to the node. The clip
     * is set after the record is added, and no transform call is made here.
     */
    void renderFragment(SvgElement element, SvgNode node, RenderContext context, boolean flag, FillFormat format) {
        try {
            PixelUtils figure = this.graphics.createPathFigure(element, context.getContext());
            EmfRecord record = new EmfRecord();
            record.add(figure);
            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
            node.add(record);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * BaseGraphics builds the whole record from the element and flag; no transform call is made
     * here. The record is then clipped, styled and added, followed by start, mid and end markers.
     */
    void renderContainer(SvgElement element, SvgNode node, RenderContext context, boolean flag, FillFormat format) {
        try {
            EmfRecord record = this.graphics.createPath(element, context.getContext(), flag);
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }

            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
            node.add(record);
            (new MarkerStartRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
            (new MarkerMidRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
            (new MarkerEndRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Follows the same outline as renderGroup but uses createFigure, and the record is added to
     * the node only after clip, transform and style are set.
     */
    void renderPlain(SvgElement element, SvgNode node, RenderContext context, FillFormat format) {
        try {
            EmfRecord record = new EmfRecord();
            record.add(this.graphics.createFigure(element, context.getContext()));
            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }

            if (element.attributes.containsKey("transform")) {
                this.transformParser.applyTransform(element, record, context.getContext());
            }

            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
            node.add(record);
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Draws a straight line from x1, y1 to x2, y2. Any coordinate missing from the attributes
     * stays 0, so an element with only x2 and y2 gives a line from (0, 0).
     */
    void renderLine(SvgElement element, SvgNode node, RenderContext context, FillFormat format) {
        try {
            EmfRecord record = new EmfRecord();
            float[] coordinates = new float[4];
            Iterator entries = element.attributes.entries();

            try {
                while (entries.hasNext()) {
                    StringMapEntry entry = (StringMapEntry) entries.next();
                    // The key's position in _keywords picks the slot: indexes 20 to 23 fill
                    // coordinates 0 to 3, and every other attribute is ignored.
                    switch (_keywords.indexOf(entry.getKey().toString())) {
                        case 20:
                            coordinates[0] = this.lengthConverter.toPixels(element.attributes.get("x1").toString(), "x1", element);
                            break;
                        case 21:
                            coordinates[1] = this.lengthConverter.toPixels(element.attributes.get("y1").toString(), "y1", element);
                            break;
                        case 22:
                            coordinates[2] = this.lengthConverter.toPixels(element.attributes.get("x2").toString(), "x2", element);
                            break;
                        case 23:
                            coordinates[3] = this.lengthConverter.toPixels(element.attributes.get("y2").toString(), "y2", element);
                    }
                }
            } finally {
                if (TypeHelper.isInstance(entries, Disposable.class)) {
                    ((Disposable) entries).dispose();
                }

            }

            // The array is passed in the order x1, y1, x2, y2.
            LinePath line = new LinePath(coordinates);
            PixelUtils figure = new PixelUtils();
            figure.add(line);
            record.add(figure);
            // Here the transform is applied before the clip is set, the reverse of renderPlain.
            // Lines get start and end markers but no mid markers.
            if (element.attributes.containsKey("transform")) {
                this.transformParser.applyTransform(element, record, context.getContext());
            }

            if (element.attributes.containsKey("clip-path") || element.attributes.containsKey("view-clip-id")) {
                record.setClip(this.buildClipPath(context.getContext(), element));
            }

            this.styleApplier.applyStyle(record, element, context.getContext(), node, format);
            node.add(record);
            (new MarkerStartRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
            (new MarkerEndRenderer()).renderMarkers(element, record, node, context.getContext(), this, this.lengthConverter, format);
        } catch (RuntimeException ex) {
            ;
        }

    }

    /**
     * Extracts an id from a reference: url(#clip1) yields clip1. Every "url(" is removed, one
     * leading # is dropped, and everything from the first closing parenthesis on is cut. A bare id
     * passes through unchanged. The text left after removing "url(" must be non-empty, since its
     * first character is read directly.
     */
    String extractReference(String value) {
        String empty = StringHelper.EMPTY;
        String reference = StringHelper.replace(value, "url(", StringHelper.EMPTY);
        if (reference.charAt(0) == '#') {
            reference = StringHelper.remove(reference, 0, 1);
        }

        int end = StringHelper.indexOf(reference, ')');
        if (end != -1) {
            reference = StringHelper.substring(reference, 0, end);
        }

        return reference;
    }

    /**
     * Builds a clip record from the element's clip-path references. Each part separated by a
     * semicolon whose id is in the definitions replaces the clip built so far, so the last
     * matching part wins. A result that is null or has no entries is returned as null.
     */
    EmfRecord buildClipPath(RenderContext context, SvgElement element) {
        EmfRecord clip = null;
        ObjectList shapeTags = new ObjectList(ArrayFactory.asList(new String[]{"circle", "ellipse", "path", "polygon", "rect"}));
        if (element.attributes.containsKey("clip-path")) {
            String[] parts = StringHelper.split(element.attributes.get("clip-path").toString(), new String[]{";"}, 1);

            for (String part : parts) {
                String reference = this.extractReference(part);
                if (this._definitions.containsKey(reference)) {
                    SvgElement clipElement = (SvgElement) this._definitions.get_Item(reference);
                    // With clipPathUnits="objectBoundingBox", child values are fractions of the
                    // clipped element's size, so that size is measured first. Otherwise the bounds
                    // stay empty and are not used.
                    boolean boundingBoxUnits = false;
                    if (clipElement.attributes.containsKey("clipPathUnits") && "objectBoundingBox".equals(clipElement.attributes.get("clipPathUnits").toString())) {
                        boundingBoxUnits = true;
                    }

                    ImageRect bounds = new ImageRect();
                    if (boundingBoxUnits) {
                        this.measureBounds(element, context.getContext()).copyTo(bounds);
                    }

                    clip = new EmfRecord();
                    Iterator children = clipElement.children.entries();

                    try {
                        while (children.hasNext()) {
                            SvgElement child = (SvgElement) ((StringMapEntry) children.next()).getValue();
                            StringMap originalAttributes = child.attributes;
                            // Only the five tags in shapeTags are rescaled; other children are
                            // drawn with their attributes as written.
                            if (boundingBoxUnits && shapeTags.containsItem(child.tagName)) {
                                SvgElement[] childHolder = new SvgElement[]{child};
                                this.scaleClipValues(childHolder, bounds.copy());
                                child = childHolder[0];
                            }

                            // Circle, ellipse and rect children add figures to the current clip
                            // record. Path and polygon children replace the record, discarding
                            // children added before them. Polyline and other tags are skipped.
                            switch (_keywords.indexOf(child.tagName)) {
                                case 24:
                                    clip.add(this.graphics.createShapeFigure(child, true, context.getContext()));
                                    break;
                                case 25:
                                    clip.add(this.graphics.createFigure(child, context.getContext()));
                                    break;
                                case 26:
                                    clip = this.buildPath(child, context.getContext());
                                    break;
                                case 27:
                                    clip = this.graphics.createPath(child, context.getContext(), true);
                                    break;
                                case 28:
                                    clip.add(this.graphics.createPathFigure(child, context.getContext()));
                            }

                            child.attributes = originalAttributes;
                        }
                    } finally {
                        if (TypeHelper.isInstance(children, Disposable.class)) {
                            ((Disposable) children).dispose();
                        }

                    }
                }
            }
        }

        if (element.attributes.containsKey("view-clip-id")) {
            ;
        }

        return clip != null && clip.getCount() != 0 ? clip : null;
    }

    /**
     * Rewrites fractional bounding-box values as absolute ones. x, cx, r and width are multiplied
     * by the bounds width, and y, cy and height by the bounds height. Each result is stored as
     * text ending in "pt". Example: cx="0.5" with a width of 200 becomes 100 followed by pt.
     */
    private void scaleClipValues(SvgElement[] elementHolder, ImageRect bounds) {
        ObjectList horizontalKeys = new ObjectList(ArrayFactory.asList(new String[]{"x", "cx", "r", "width"}));
        ObjectList verticalKeys = new ObjectList(ArrayFactory.asList(new String[]{"y", "cy", "height"}));
        Dictionary2 scaledValues = new Dictionary2();
        Iterator entries = elementHolder[0].attributes.entries();

        try {
            while (entries.hasNext()) {
                StringMapEntry entry = (StringMapEntry) entries.next();
                if (horizontalKeys.containsItem(entry.getKey().toString()) || verticalKeys.containsItem(entry.getKey().toString())) {
                    float value = TypeHelper.toFloat(BooleanUtil.parseNumber(entry.getValue().toString(), Locales.invariant()), 15);
                    // r is scaled by the width alone, so r="0.5" in a box 200 wide and 100 high
                    // gives a radius of 100.
                    if (horizontalKeys.containsItem(entry.getKey().toString())) {
                        value *= bounds.getWidth();
                    }

                    if (verticalKeys.containsItem(entry.getKey().toString())) {
                        value *= bounds.getHeight();
                    }

                    // Results are collected in a separate dictionary, and the attribute map is
                    // rebuilt only after the loop, so the map being iterated is not changed during
                    // iteration.
                    scaledValues.addItem(entry.getKey().toString(), StringHelper.concat(new String[]{FloatFormatter.format(value), "pt"}));
                }
            }
        } finally {
            if (TypeHelper.isInstance(entries, Disposable.class)) {
                ((Disposable) entries).dispose();
            }

        }

        StringMap attributes = new StringMap();
        EntryEnumerator enumerator = scaledValues.entries();

        while (enumerator.hasNext()) {
            MapEntry pair = (MapEntry) enumerator.next();
            attributes.add(pair.getKey(), pair.getValue());
        }

        // Every other attribute is discarded. The child is the element held in the definitions, so
        // the caller puts the original attributes back after use.
        elementHolder[0].attributes = attributes;
    }

    /**
     * Measures an element's size by building the geometry that buildClipPath uses for the five
     * clip shapes, plus polyline through createPath, and passing it to measureRecord. Only the
     * size is set; the position stays that of a new ImageRect. Other tags return that empty
     * rectangle.
     */
    ImageRect measureBounds(SvgElement element, RenderContext context) {
        ImageRect bounds = new ImageRect();
        PixelUtils figure;
        EmfRecord record;
        switch (_keywords.indexOf(element.tagName)) {
            case 24:
                record = new EmfRecord();
                record.add(this.graphics.createShapeFigure(element, true, context.getContext()));
                bounds.setSize(this.measureRecord(record).getSize().getContext());
                break;
            case 25:
                record = new EmfRecord();
                record.add(this.graphics.createFigure(element, context.getContext()));
                bounds.setSize(this.measureRecord(record).getSize().getContext());
                break;
            case 26:
                bounds.setSize(this.measureRecord(this.buildPath(element, context.getContext())).getSize().getContext());
                break;
            case 27:
                bounds.setSize(this.measureRecord(this.graphics.createPath(element, context.getContext(), true)).getSize().getContext());
                break;
            case 28:
                figure = this.graphics.createPathFigure(element, context.getContext());
                record = new EmfRecord();
                record.add(figure);
                bounds.setSize(this.measureRecord(record).getSize().getContext());
                break;
            case 29:
                bounds.setSize(this.measureRecord(this.graphics.createPath(element, context.getContext(), true)).getSize().getContext());
                break;
            default:
                break;
        }

        return bounds;
    }

    /**
     * Visits the record with a PathBuilder and returns the bounds of the collected path. Unlike
     * renderElement, it does not apply the record's matrix first.
     */
    ImageRect measureRecord(EmfRecord record) {
        PathBuilder pathBuilder = new PathBuilder();
        record.accept(pathBuilder);
        return pathBuilder.getPath().getBounds();
    }
}
