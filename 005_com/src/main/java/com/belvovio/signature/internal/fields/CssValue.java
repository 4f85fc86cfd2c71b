/*
 * Abstract base for parsed CSS values, where each instance carries an integer kind and a payload
 * object. Equality, hashing and matching all work from those two fields. The static initializer
 * builds one shared instance per keyword, and property classes validate and interpret declarations
 * by calling matchesValue against these constants instead of comparing strings. matchesValue
 * rejects values whose kind differs, then defers to isSameValue, which compares payloads with
 * equals unless a subclass overrides it. WritingModeProperty casts kind-0 values to Identifier,
 * and WidowsProperty accepts only kind-3 values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Shared constants live here so every property class compares against the same instances; a
 * constant matches an input either by identity or by equal kind and payload.
 */
abstract class CssValue
{
    /**
     * These two are built from separator classes rather than from Identifier, so they match other
     * values only through whatever kind and payload those classes give them.
     */
    static CssValue unsetValue;
    static CssValue defaultValue;
    static CssValue transparent;
    static CssValue none;
    static CssValue inherit;
    static CssValue initial;
    static CssValue ltr;
    static CssValue rtl;
    /**
     * Used by allowsAuto: a value that matches this zero passes that test whatever its kind flag
     * says.
     */
    static CssValue zeroNumber;
    static CssValue auto;
    static CssValue always;
    static CssValue avoid;
    static CssValue capitalize;
    static CssValue lowercase;
    static CssValue uppercase;
    static CssValue normal;
    static CssValue underline;
    static CssValue overline;
    static CssValue lineThrough;
    static CssValue blink;
    static CssValue smallCaps;
    static CssValue italic;
    static CssValue oblique;
    static CssValue bold;
    static CssValue bolder;
    static CssValue lighter;
    static CssValue top;
    static CssValue bottom;
    static CssValue middle;
    static CssValue start;
    static CssValue end;
    static CssValue baseline;
    static CssValue sub;
    static CssValue superScript;
    static CssValue textBottom;
    /**
     * Built with CssNumericValue, unlike zeroNumber, so whether the two zeros match each other
     * depends on the kinds those classes assign.
     */
    static CssValue zeroLength;
    static CssValue repeat;
    static CssValue repeatX;
    static CssValue repeatY;
    static CssValue noRepeat;
    static CssValue scroll;
    static CssValue fixed;
    static CssValue embed;
    static CssValue bidiOverride;
    static CssValue left;
    static CssValue right;
    static CssValue center;
    static CssValue justify;
    static CssValue distributeLetter;
    static CssValue distributeSpace;
    static CssValue lineEdge;
    static CssValue awStart;
    static CssValue awMatchParent;
    static CssValue awLeft;
    static CssValue awRight;
    static CssValue awCenter;
    static CssValue inline;
    static CssValue inlineBlock;
    static CssValue block;
    static CssValue listItem;
    static CssValue runIn;
    static CssValue inlineTable;
    static CssValue table;
    static CssValue tableRowGroup;
    static CssValue tableHeaderGroup;
    static CssValue tableFooterGroup;
    static CssValue tableRow;
    static CssValue tableColumnGroup;
    static CssValue tableColumn;
    static CssValue tableCell;
    static CssValue tableCaption;
    static CssValue visible;
    static CssValue decimal;
    static CssValue decimalLeadingZero;
    static CssValue lowerAlpha;
    static CssValue upperAlpha;
    static CssValue lowerRoman;
    static CssValue upperRoman;
    static CssValue lowerGreek;
    static CssValue lowerLatin;
    static CssValue upperLatin;
    static CssValue armenian;
    static CssValue georgian;
    static CssValue disc;
    static CssValue circle;
    static CssValue square;
    static CssValue collapse;
    static CssValue separate;
    static CssValue nowrap;
    static CssValue preWrap;
    static CssValue preLine;
    static CssValue xxSmall;
    static CssValue xSmall;
    static CssValue small;
    static CssValue large;
    static CssValue xLarge;
    static CssValue xxLarge;
    static CssValue xxxLarge;
    static CssValue both;
    static CssValue textTop;
    static CssValue pre;
    static CssValue smaller;
    static CssValue larger;
    static CssValue lrTb;
    static CssValue rlTb;
    static CssValue tbRl;
    static CssValue btRl;
    static CssValue tbLr;
    static CssValue btLr;
    static CssValue horizontalTb;
    static CssValue verticalRl;
    static CssValue verticalLr;
    static CssValue medium;
    static CssValue thin;
    static CssValue thick;
    static CssValue hidden;
    static CssValue dotted;
    static CssValue dashed;
    static CssValue solid;
    static CssValue doubleStyle;
    static CssValue groove;
    static CssValue ridge;
    static CssValue inset;
    static CssValue outset;
    static CssValue caption;
    static CssValue icon;
    static CssValue menu;
    static CssValue messageBox;
    static CssValue smallCaption;
    static CssValue statusBar;
    static CssValue contentBox;
    static CssValue paddingBox;
    static CssValue borderBox;
    static CssValue monospace;
    static CssValue inside;
    static CssValue outside;
    static CssValue absolute;
    static CssValue openQuote;
    static CssValue closeQuote;
    static CssValue noOpenQuote;
    static CssValue noCloseQuote;
    static CssValue ignore;
    static CssValue spaces;
    static CssValue currentColor;
    /**
     * Compared with equals by the default isSameValue, which therefore needs a non-null payload on
     * the receiving side; hashCode maps a null payload to 0.
     */
    private Object payload;
    /**
     * Checked before the payload in matchesValue, so values of different kinds never match even
     * when their payloads are equal.
     */
    private int kind;
    
    static {
        // Runs once when the class loads. Each keyword is stored under a camel-case field name,
        // with the CSS text passed to the constructor: "line-through" goes into lineThrough,
        // "super" into superScript and "double" into doubleStyle, because super and double are
        // Java keywords.
        CssValue.unsetValue = new CommaSeparator();
        CssValue.defaultValue = new SlashSeparator();
        CssValue.transparent = new Identifier("transparent");
        CssValue.none = new Identifier("none");
        CssValue.inherit = new Identifier("inherit");
        CssValue.initial = new Identifier("initial");
        CssValue.ltr = new Identifier("ltr");
        CssValue.rtl = new Identifier("rtl");
        CssValue.zeroNumber = new DoubleValue2(0.0);
        CssValue.auto = new Identifier("auto");
        CssValue.avoid = new Identifier("avoid");
        CssValue.capitalize = new Identifier("capitalize");
        CssValue.lowercase = new Identifier("lowercase");
        CssValue.uppercase = new Identifier("uppercase");
        CssValue.normal = new Identifier("normal");
        CssValue.underline = new Identifier("underline");
        CssValue.overline = new Identifier("overline");
        CssValue.lineThrough = new Identifier("line-through");
        CssValue.blink = new Identifier("blink");
        CssValue.smallCaps = new Identifier("small-caps");
        CssValue.italic = new Identifier("italic");
        CssValue.oblique = new Identifier("oblique");
        CssValue.bold = new Identifier("bold");
        CssValue.bolder = new Identifier("bolder");
        CssValue.lighter = new Identifier("lighter");
        // created but never stored
        new Identifier("char");
        // Assigned out of declaration order; each assignment is independent, so the order of these
        // lines does not change any result.
        CssValue.always = new Identifier("always");
        CssValue.top = new Identifier("top");
        CssValue.bottom = new Identifier("bottom");
        CssValue.middle = new Identifier("middle");
        CssValue.start = new Identifier("start");
        CssValue.end = new Identifier("end");
        CssValue.baseline = new Identifier("baseline");
        CssValue.sub = new Identifier("sub");
        CssValue.superScript = new Identifier("super");
        CssValue.textBottom = new Identifier("text-bottom");
        CssValue.zeroLength = new CssNumericValue(0.0);
        CssValue.repeat = new Identifier("repeat");
        CssValue.repeatX = new Identifier("repeat-x");
        CssValue.repeatY = new Identifier("repeat-y");
        CssValue.noRepeat = new Identifier("no-repeat");
        CssValue.scroll = new Identifier("scroll");
        CssValue.fixed = new Identifier("fixed");
        CssValue.embed = new Identifier("embed");
        CssValue.bidiOverride = new Identifier("bidi-override");
        CssValue.left = new Identifier("left");
        CssValue.right = new Identifier("right");
        CssValue.center = new Identifier("center");
        CssValue.justify = new Identifier("justify");
        CssValue.distributeLetter = new Identifier("distribute-letter");
        CssValue.distributeSpace = new Identifier("distribute-space");
        CssValue.lineEdge = new Identifier("line-edge");
        // These keywords keep their leading hyphen in the stored text, so an input must carry the
        // same prefix to match.
        CssValue.awStart = new Identifier("-aw-start");
        CssValue.awMatchParent = new Identifier("-aw-match-parent");
        CssValue.awLeft = new Identifier("-aw-left");
        CssValue.awRight = new Identifier("-aw-right");
        CssValue.awCenter = new Identifier("-aw-center");
        CssValue.inline = new Identifier("inline");
        CssValue.inlineBlock = new Identifier("inline-block");
        CssValue.block = new Identifier("block");
        CssValue.listItem = new Identifier("list-item");
        CssValue.runIn = new Identifier("run-in");
        CssValue.inlineTable = new Identifier("inline-table");
        CssValue.table = new Identifier("table");
        CssValue.tableRowGroup = new Identifier("table-row-group");
        CssValue.tableHeaderGroup = new Identifier("table-header-group");
        CssValue.tableFooterGroup = new Identifier("table-footer-group");
        CssValue.tableRow = new Identifier("table-row");
        CssValue.tableColumnGroup = new Identifier("table-column-group");
        CssValue.tableColumn = new Identifier("table-column");
        CssValue.tableCell = new Identifier("table-cell");
        CssValue.tableCaption = new Identifier("table-caption");
        CssValue.visible = new Identifier("visible");
        CssValue.decimal = new Identifier("decimal");
        CssValue.decimalLeadingZero = new Identifier("decimal-leading-zero");
        CssValue.lowerAlpha = new Identifier("lower-alpha");
        CssValue.upperAlpha = new Identifier("upper-alpha");
        CssValue.lowerRoman = new Identifier("lower-roman");
        CssValue.upperRoman = new Identifier("upper-roman");
        CssValue.lowerGreek = new Identifier("lower-greek");
        CssValue.lowerLatin = new Identifier("lower-latin");
        CssValue.upperLatin = new Identifier("upper-latin");
        CssValue.armenian = new Identifier("armenian");
        CssValue.georgian = new Identifier("georgian");
        CssValue.disc = new Identifier("disc");
        CssValue.circle = new Identifier("circle");
        CssValue.square = new Identifier("square");
        CssValue.collapse = new Identifier("collapse");
        CssValue.separate = new Identifier("separate");
        CssValue.nowrap = new Identifier("nowrap");
        CssValue.preWrap = new Identifier("pre-wrap");
        CssValue.preLine = new Identifier("pre-line");
        CssValue.xxSmall = new Identifier("xx-small");
        CssValue.xSmall = new Identifier("x-small");
        CssValue.small = new Identifier("small");
        CssValue.large = new Identifier("large");
        CssValue.xLarge = new Identifier("x-large");
        CssValue.xxLarge = new Identifier("xx-large");
        CssValue.xxxLarge = new Identifier("xxx-large");
        CssValue.both = new Identifier("both");
        CssValue.textTop = new Identifier("text-top");
        CssValue.pre = new Identifier("pre");
        CssValue.smaller = new Identifier("smaller");
        CssValue.larger = new Identifier("larger");
        CssValue.lrTb = new Identifier("lr-tb");
        CssValue.rlTb = new Identifier("rl-tb");
        CssValue.tbRl = new Identifier("tb-rl");
        CssValue.btRl = new Identifier("bt-rl");
        CssValue.tbLr = new Identifier("tb-lr");
        CssValue.btLr = new Identifier("bt-lr");
        CssValue.horizontalTb = new Identifier("horizontal-tb");
        CssValue.verticalRl = new Identifier("vertical-rl");
        CssValue.verticalLr = new Identifier("vertical-lr");
        CssValue.medium = new Identifier("medium");
        CssValue.thin = new Identifier("thin");
        CssValue.thick = new Identifier("thick");
        CssValue.hidden = new Identifier("hidden");
        CssValue.dotted = new Identifier("dotted");
        CssValue.dashed = new Identifier("dashed");
        CssValue.solid = new Identifier("solid");
        CssValue.doubleStyle = new Identifier("double");
        CssValue.groove = new Identifier("groove");
        CssValue.ridge = new Identifier("ridge");
        CssValue.inset = new Identifier("inset");
        CssValue.outset = new Identifier("outset");
        CssValue.caption = new Identifier("caption");
        CssValue.icon = new Identifier("icon");
        CssValue.menu = new Identifier("menu");
        CssValue.messageBox = new Identifier("message-box");
        CssValue.smallCaption = new Identifier("small-caption");
        CssValue.statusBar = new Identifier("status-bar");
        CssValue.contentBox = new Identifier("content-box");
        CssValue.paddingBox = new Identifier("padding-box");
        CssValue.borderBox = new Identifier("border-box");
        CssValue.monospace = new Identifier("monospace");
        CssValue.inside = new Identifier("inside");
        CssValue.outside = new Identifier("outside");
        CssValue.absolute = new Identifier("absolute");
        CssValue.openQuote = new Identifier("open-quote");
        CssValue.closeQuote = new Identifier("close-quote");
        CssValue.noOpenQuote = new Identifier("no-open-quote");
        CssValue.noCloseQuote = new Identifier("no-close-quote");
        CssValue.ignore = new Identifier("ignore");
        CssValue.spaces = new Identifier("spaces");
        // The text keeps its mixed case, and the default isSameValue uses equals on the payload,
        // so a lowercase spelling matches only if the payload class or Identifier compares
        // differently.
        CssValue.currentColor = new Identifier("currentColor");
    }
    
    /**
     * Subclasses fix the kind and payload here; this class has no setters, so both stay as given
     * for the object's lifetime.
     */
    protected CssValue(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (Adapters.referenceEquals(null, o)) {
            return false;
        }
        if (Adapters.referenceEquals(this, o)) {
            return true;
        }
        if (!(o instanceof CssValue)) {
            return false;
        }
        return this.matchesValue((CssValue)o);
    }
    
    @Override
    public int hashCode() {
        // Multiplication binds before XOR: a payload hash of 10 with kind 0 gives 3970, and a null
        // payload gives just the kind. Subclasses that override isSameValue must keep values that
        // match hashing the same.
        return ((this.payload != null) ? this.payload.hashCode() : 0) * 397 ^ this.kind;
    }
    
    /**
     * Identity short-circuits first, so a constant always matches itself. The kind check
     * guarantees that isSameValue only ever sees a value of the same kind.
     */
    final boolean matchesValue(final CssValue cssValue) {
        if (Adapters.referenceEquals(null, cssValue)) {
            return false;
        }
        if (Adapters.referenceEquals(this, cssValue)) {
            return true;
        }
        if (this.kind != cssValue.kind) {
            return false;
        }
        return this.isSameValue(cssValue);
    }
    
    /**
     * Returns true on the first element that matches, in array order. An empty array yields false,
     * and a null element counts as a non-match because matchesValue returns false for null.
     */
    final boolean matchesAny(final CssValue... array) {
        for (int i = 0; i < array.length; ++i) {
            if (this.matchesValue(array[i])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Each subclass supplies its own way of writing itself into a caller's builder, which may
     * already hold earlier text.
     */
    abstract void appendTo(final StringBuilder builder);
    
    /**
     * True for kind 4, for kind 3 only when allowAuto is set, or for any value matching
     * zeroNumber. A kind-3 value with allowAuto false is rejected unless it equals that zero.
     * WidthProperty passes its own constructor flag here.
     */
    final boolean allowsAuto(final boolean allowAuto) {
        return this.kind == 4 || (allowAuto && this.kind == 3) || this.matchesValue(CssValue.zeroNumber);
    }
    
    /**
     * Only reached from matchesValue after the kinds are known to be equal; subclasses override
     * this for payloads that equals cannot compare as needed.
     */
    protected boolean isSameValue(final CssValue cssValue) {
        return this.payload.equals(cssValue.payload);
    }
    
    Object getValue() {
        return this.payload;
    }
    
    // values without a number report the lowest possible one
    double getNumber() {
        return -Double.MAX_VALUE;
    }
    
    final int getKind() {
        return this.kind;
    }
}
