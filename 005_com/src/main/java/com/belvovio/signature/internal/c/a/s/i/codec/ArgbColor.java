/*
 * Represents one colour as a packed 32-bit ARGB value, plus a short flag set recording how the
 * colour was made (from a plain value, as a named or known table entry, or as a system entry) and,
 * for table entries, an index and a cached name. Table entries get their name and ARGB value
 * lazily from KnownColors by that index, so the getters fill the fields on first use. Factory
 * methods validate each 0..255 component, pack it, and convert to and from java.awt.Color and
 * plain ints. Two comparisons exist: equals checks the raw fields, while identical checks the
 * resolved ARGB value and what the flags mean.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.chart.layout.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.chart.layout.shared.ms.System.StringUtils;

import java.awt.Color;

public class ArgbColor extends com.belvovio.signature.internal.chart.layout.shared.drawing.types.ArrayEnumeratorBase {

    /**
     * Shared instance built by the no-argument constructor, so its flags are 0 and isEmpty is
     * true; callers holding it can still change its package-visible fields.
     */
    public static ArgbColor empty = new ArgbColor();

    static {
        // Registers a factory with TypeHelper when the class loads, so generic code can build
        // blank (empty) instances through either createInstance or create without calling the
        // constructor directly.
        com.belvovio.signature.internal.chart.layout.shared.drawing.types.TypeHelper.register(ArgbColor.class, new com.belvovio.signature.internal.chart.layout.shared.drawing.types.InstanceFactory() {
            public ArgbColor createInstance() {
                return new ArgbColor();
            }
			@Override
			public Object create() { return createInstance(); }
        });
    }

    /**
     * Each byte getter returns a signed byte, so the & 0xff turns values such as (byte) 0xC8 back
     * into 200 before java.awt.Color range-checks them; note that Color takes alpha as its last
     * argument.
     */
    public Color toColor() {
        return new Color((int) getRed() & 0xff, (int) getGreen() & 0xff, (int) getBlue() & 0xff, (int) getAlpha() & 0xff);
    }

    /**
     * Builds the value through fromArgbParts so the components are validated, then works on a
     * fresh copy and replaces the VALUE flag with KNOWN and NAMED. The name is taken from the
     * KnownColors table by index.
     */
    static ArgbColor createKnown(int a, int r, int g, int b, String name, int knownIndex) {
        ArgbColor color = fromArgbParts(a, r, g, b).copyOf();
        color.flags = (short) (FLAG_KNOWN | FLAG_NAMED);
        color.name = KnownColors.getNameByIndex(knownIndex);
        color.knownIndex = (short) knownIndex;
        return color;
    }

    /**
     * Starts from createKnown and adds the SYSTEM bit, so a system colour also reports true for
     * isKnownColor and isNamed.
     */
    static ArgbColor createSystem(int a, int r, int g, int b, String name, int knownIndex) {
        ArgbColor color = createKnown(a, r, g, b, name, knownIndex).copyOf();
        color.flags |= FLAG_SYSTEM;
        return color;
    }

    /**
     * For known colours the table name is cached in the field on first call. Other colours get a
     * hex string of toArgb each time, e.g. 0xFF102030 gives "ff102030".
     */
    public String getName() {
        if (this.name == null) {
            if (this.isKnownColor()) {
                this.name = KnownColors.getKnownName(this.knownIndex);
            } 
            else {
                // Non-known colors are named by their ARGB int formatted as hex on each call.
                return StringUtils.format("{0:x}", this.toArgb());
            }
        }
        return this.name;
    }

    public boolean isNamed() {
        return (this.flags & FLAG_NAMED) != 0;
    }

    public boolean isSystemColor() {
        return (this.flags & FLAG_SYSTEM) != 0;
    }

    /**
     * True if either the KNOWN or the NAMED bit is set, so a colour carrying only NAMED also
     * counts as known here and in identical, hashCode and toString.
     */
    public boolean isKnownColor() {
        return (this.flags & (FLAG_KNOWN | FLAG_NAMED)) != 0;
    }

    // Named colors look up their ARGB value lazily on first access.
    long getArgb() {
        // Zero is treated as "not resolved yet", so for a named entry whose real value is 0 the
        // table is asked again on every call.
        if (this.argb == 0 && this.isNamed()) {
            // Masking with 0xffffffffL keeps only the low 32 bits of the table's int, so the
            // stored long is never negative on this path.
            this.argb = (long) ((((long) KnownColors.fromIndex(this.knownIndex).toArgb())) & 0xffffffffL);
        }
        return this.argb;
    }
    /**
     * Stores the value as given; fromArgbParts passes a sign-extended int, so alpha values of 128
     * or more land here as negative longs.
     */
    void setArgb(long argb) {
        this.argb = argb;
    }
    /**
     * Packed ARGB in the low 32 bits; read it through getArgb rather than directly, since named
     * colours may still hold 0 here.
     */
    private long argb;
    /**
     * Bit set built from the FLAG_ constants; 0 means the empty colour.
     */
    short flags;
    /**
     * Index into the KnownColors table; only meaningful when the KNOWN or NAMED bit is set.
     */
    short knownIndex;
    /**
     * Cached display name; null until getName resolves it for a known colour, and never filled for
     * plain value colours.
     */
    String name;

    /**
     * Opaque colour: alpha is fixed at 255, so fromRgb(16, 32, 48) packs to 0xFF102030.
     */
    public static ArgbColor fromRgb(int r, int g, int b) {
        return ArgbColor.fromArgbParts(255, r, g, b);
    }

    /**
     * Validation runs before anything is built, so an out-of-range component throws
     * ArgumentException2 and no instance is returned.
     */
    public static ArgbColor fromArgbParts(int a, int r, int g, int b) {
        ArgbColor.validateArgb(a, r, g, b);
        ArgbColor color = new ArgbColor();
        color.flags = FLAG_VALUE;
        // The sum is done in int arithmetic; e.g. (255, 16, 32, 48) gives 0xFF102030, which as an
        // int is negative and is widened with sign extension. The byte getters mask each
        // component, so they still return 255, 16, 32 and 48.
        color.setArgb((a << 24) + (r << 16) + (g << 8) + b);
        return color;
    }

    /**
     * Truncates to the low 32 bits, so the sign-extended and the masked forms of the same colour
     * give the same int.
     */
    public int toArgb() {
        return (int) this.getArgb();
    }

    /**
     * Keeps red, green and blue from the given colour and takes the new alpha, which is validated.
     * The result is a plain value colour, so any known, named or system flags and the name are not
     * carried over.
     */
    public static ArgbColor withAlpha(int alpha, ArgbColor color) {
        return ArgbColor.fromArgbParts(alpha, (int) color.getRed() & 0xFF, (int) color.getGreen() & 0xFF, (int) color.getBlue() & 0xFF);
    }

    /**
     * Each shift is done on the int widened to long and then masked to one byte, so every part is
     * 0..255 and validation always passes; e.g. 0x80FF0000 unpacks to a=128, r=255, g=0, b=0.
     */
    public static ArgbColor fromInt(int argb) {
        return fromArgbParts((int) (((long) argb >>> 24) & 0xFF), (int) (((long) argb >>> 16) & 0xFF), (int) (((long) argb >>> 8) & 0xFF), (int) ((long) argb & 0xFF));
    }

    /**
     * Compares the resolved ARGB and the meaning of the flags rather than the raw fields. Names
     * are compared only when the first colour is known. Null arguments throw when getArgb is
     * called on them.
     */
    public static boolean identical(ArgbColor first, ArgbColor second) {
        if (first.getArgb() != second.getArgb()) {
            return false;
        }
        if (first.isKnownColor() != second.isKnownColor()) {
            return false;
        }
        if (first.isSystemColor() != second.isSystemColor()) {
            return false;
        }
        if (first.isEmpty() != second.isEmpty()) {
            return false;
        }
        // The earlier check already made both sides agree on being known, so the name comparison
        // applies to both or to neither.
        if (first.isKnownColor() && !StringUtils.equalsNullSafe(first.getName(), second.getName())) {
            return false;
        }
        return true;
    }

    /**
     * Simply the negation of areEqual, which uses equals and so compares the raw fields, not the
     * looser identical test.
     */
    public static boolean notEqual(ArgbColor first, ArgbColor second) {
        return !ArgbColor.areEqual(first, second);
    }

    /**
     * Lightness is the mean of the largest and smallest channel divided by 255, giving 0..1; e.g.
     * r=255, g=128, b=0 yields (255 + 0) / 510 = 0.5. The byte casts keep 0..255 intact because
     * each use masks with 0xff again.
     */
    public float getBrightness() {
        byte min = (byte) Math.min((int) getRed() & 0xff, Math.min((int) getGreen() & 0xff, (int) getBlue() & 0xff));
        byte max = (byte) Math.max((int) getRed() & 0xff, Math.max((int) getGreen() & 0xff, (int) getBlue() & 0xff));
        return ((max & 0xff) + (min & 0xff)) / (255f * 2);
    }

    /**
     * Only an instance with no flag bits at all counts as empty, such as one made by the
     * no-argument constructor; any factory method sets at least one bit.
     */
    public boolean isEmpty() {
        return this.flags == FLAG_EMPTY;
    }

    /**
     * Arithmetic shift then & 0xFF extracts one byte no matter whether argb was stored
     * sign-extended; the cast to byte makes values over 127 negative, so callers mask with 0xff.
     */
    public byte getAlpha() {
        return (byte) ((this.getArgb() >> 24) & 0xFF);
    }

    public byte getRed() {
        return (byte) ((this.getArgb() >> 16) & 0xFF);
    }

    public byte getGreen() {
        return (byte) ((this.getArgb() >> 8) & 0xFF);
    }

    public byte getBlue() {
        return (byte) (this.getArgb() & 0xFF);
    }

    /**
     * Calls getArgb, which may fill the cached argb of a named colour as a side effect.
     */
    @Override
    public int hashCode() {
        // Folds the high 32 bits onto the low ones; for the masked form the high half is zero, and
        // for a sign-extended value it is all ones.
        int hashCode = (int) (this.getArgb() ^ (this.getArgb() >> 32));
        hashCode ^= (int) this.flags;
        // knownIndex is a short widened to int, so for any index from 0 to 32767 the shift yields
        // 0 and the index itself adds nothing to the hash.
        hashCode ^= (int) (this.knownIndex >> 16);
        if (this.isKnownColor()) {
            hashCode ^= this.getName().hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "Color [Empty]";
        }
        if (this.isKnownColor()) {
            return "Color [" + this.getName() + "]";
        }
        // Value colours print their components in decimal, e.g. "Color [A=255, R=16, G=32, B=48]".
        return StringUtils.format("Color [A={0}, R={1}, G={2}, B={3}]", (int) this.getAlpha() & 0xff, (int) this.getRed() & 0xff, (int) this.getGreen() & 0xff, (int) this.getBlue() & 0xff);
    }

    /**
     * Bounds are inclusive, 0..255, checked in the order red, green, blue, so only the first bad
     * component is reported.
     */
    private static void validateRgb(int r, int g, int b) {
        if (r > 255 || r < 0) {
            throw ArgbColor.invalidComponent(r, "red");
        }
        if (g > 255 || g < 0) {
            throw ArgbColor.invalidComponent(g, "green");
        }
        if (b > 255 || b < 0) {
            throw ArgbColor.invalidComponent(b, "blue");
        }
    }

    /**
     * Returns rather than throws the exception so callers write throw at the call site. The
     * message repeats the component name through {1}.
     */
    private static ArgumentException2 invalidComponent(int component, String name) {
        return new ArgumentException2(StringUtils.format("'{0}' is not a valid value for '{1}'. '{1}' should be greater or equal to 0 and less than or equal to 255.", component, name));
    }

    /**
     * Alpha is checked before the colour channels, so with several bad values the alpha error
     * wins.
     */
    private static void validateArgb(int a, int r, int g, int b) {
        if (a > 255 || a < 0) {
            throw ArgbColor.invalidComponent(a, "alpha");
        }
        ArgbColor.validateRgb(r, g, b);
    }
    /**
     * NAMED, VALUE, KNOWN and SYSTEM each use a separate bit and can be combined, while EMPTY is
     * the absence of every bit and is tested by equality, not by masking.
     */
    private static final short FLAG_EMPTY = (short) 0x0000;
    private static final short FLAG_VALUE = (short) 0x0002;
    private static final short FLAG_KNOWN = (short) 0x0004;
    private static final short FLAG_NAMED = (short) 0x0001;
    private static final short FLAG_SYSTEM = (short) 0x0008;

    /**
     * Each accessor from here on returns KnownColors.fromIndex for the number in its own name,
     * covering indices 27 to 167.
     */
    public static ArgbColor knownColor27() {
        return KnownColors.fromIndex(27);
    }

    public static ArgbColor knownColor28() {
        return KnownColors.fromIndex(28);
    }

    public static ArgbColor knownColor29() {
        return KnownColors.fromIndex(29);
    }

    public static ArgbColor knownColor30() {
        return KnownColors.fromIndex(30);
    }

    public static ArgbColor knownColor31() {
        return KnownColors.fromIndex(31);
    }

    public static ArgbColor knownColor32() {
        return KnownColors.fromIndex(32);
    }

    public static ArgbColor knownColor33() {
        return KnownColors.fromIndex(33);
    }

    public static ArgbColor knownColor34() {
        return KnownColors.fromIndex(34);
    }

    public static ArgbColor knownColor35() {
        return KnownColors.fromIndex(35);
    }

    public static ArgbColor knownColor36() {
        return KnownColors.fromIndex(36);
    }

    public static ArgbColor knownColor37() {
        return KnownColors.fromIndex(37);
    }

    public static ArgbColor knownColor38() {
        return KnownColors.fromIndex(38);
    }

    public static ArgbColor knownColor39() {
        return KnownColors.fromIndex(39);
    }

    public static ArgbColor knownColor40() {
        return KnownColors.fromIndex(40);
    }

    public static ArgbColor knownColor41() {
        return KnownColors.fromIndex(41);
    }

    public static ArgbColor knownColor42() {
        return KnownColors.fromIndex(42);
    }

    public static ArgbColor knownColor43() {
        return KnownColors.fromIndex(43);
    }

    public static ArgbColor knownColor44() {
        return KnownColors.fromIndex(44);
    }

    public static ArgbColor knownColor45() {
        return KnownColors.fromIndex(45);
    }

    public static ArgbColor knownColor46() {
        return KnownColors.fromIndex(46);
    }

    public static ArgbColor knownColor47() {
        return KnownColors.fromIndex(47);
    }

    public static ArgbColor knownColor48() {
        return KnownColors.fromIndex(48);
    }

    public static ArgbColor knownColor49() {
        return KnownColors.fromIndex(49);
    }

    public static ArgbColor knownColor50() {
        return KnownColors.fromIndex(50);
    }

    public static ArgbColor knownColor51() {
        return KnownColors.fromIndex(51);
    }

    public static ArgbColor knownColor52() {
        return KnownColors.fromIndex(52);
    }

    public static ArgbColor knownColor53() {
        return KnownColors.fromIndex(53);
    }

    public static ArgbColor knownColor54() {
        return KnownColors.fromIndex(54);
    }

    public static ArgbColor knownColor55() {
        return KnownColors.fromIndex(55);
    }

    public static ArgbColor knownColor56() {
        return KnownColors.fromIndex(56);
    }

    public static ArgbColor knownColor57() {
        return KnownColors.fromIndex(57);
    }

    public static ArgbColor knownColor58() {
        return KnownColors.fromIndex(58);
    }

    public static ArgbColor knownColor59() {
        return KnownColors.fromIndex(59);
    }

    public static ArgbColor knownColor60() {
        return KnownColors.fromIndex(60);
    }

    public static ArgbColor knownColor61() {
        return KnownColors.fromIndex(61);
    }

    public static ArgbColor knownColor62() {
        return KnownColors.fromIndex(62);
    }

    public static ArgbColor knownColor63() {
        return KnownColors.fromIndex(63);
    }

    public static ArgbColor knownColor64() {
        return KnownColors.fromIndex(64);
    }

    public static ArgbColor knownColor65() {
        return KnownColors.fromIndex(65);
    }

    public static ArgbColor knownColor66() {
        return KnownColors.fromIndex(66);
    }

    public static ArgbColor knownColor67() {
        return KnownColors.fromIndex(67);
    }

    public static ArgbColor knownColor68() {
        return KnownColors.fromIndex(68);
    }

    public static ArgbColor knownColor69() {
        return KnownColors.fromIndex(69);
    }

    public static ArgbColor knownColor70() {
        return KnownColors.fromIndex(70);
    }

    public static ArgbColor knownColor71() {
        return KnownColors.fromIndex(71);
    }

    public static ArgbColor knownColor72() {
        return KnownColors.fromIndex(72);
    }

    public static ArgbColor knownColor73() {
        return KnownColors.fromIndex(73);
    }

    public static ArgbColor knownColor74() {
        return KnownColors.fromIndex(74);
    }

    public static ArgbColor knownColor75() {
        return KnownColors.fromIndex(75);
    }

    public static ArgbColor knownColor76() {
        return KnownColors.fromIndex(76);
    }

    public static ArgbColor knownColor77() {
        return KnownColors.fromIndex(77);
    }

    public static ArgbColor knownColor78() {
        return KnownColors.fromIndex(78);
    }

    public static ArgbColor knownColor79() {
        return KnownColors.fromIndex(79);
    }

    public static ArgbColor knownColor80() {
        return KnownColors.fromIndex(80);
    }

    public static ArgbColor knownColor81() {
        return KnownColors.fromIndex(81);
    }

    public static ArgbColor knownColor82() {
        return KnownColors.fromIndex(82);
    }

    public static ArgbColor knownColor83() {
        return KnownColors.fromIndex(83);
    }

    public static ArgbColor knownColor84() {
        return KnownColors.fromIndex(84);
    }

    public static ArgbColor knownColor85() {
        return KnownColors.fromIndex(85);
    }

    public static ArgbColor knownColor86() {
        return KnownColors.fromIndex(86);
    }

    public static ArgbColor knownColor87() {
        return KnownColors.fromIndex(87);
    }

    public static ArgbColor knownColor88() {
        return KnownColors.fromIndex(88);
    }

    public static ArgbColor knownColor89() {
        return KnownColors.fromIndex(89);
    }

    public static ArgbColor knownColor90() {
        return KnownColors.fromIndex(90);
    }

    public static ArgbColor knownColor91() {
        return KnownColors.fromIndex(91);
    }

    public static ArgbColor knownColor92() {
        return KnownColors.fromIndex(92);
    }

    public static ArgbColor knownColor93() {
        return KnownColors.fromIndex(93);
    }

    public static ArgbColor knownColor94() {
        return KnownColors.fromIndex(94);
    }

    public static ArgbColor knownColor96() {
        return KnownColors.fromIndex(96);
    }

    public static ArgbColor knownColor95() {
        return KnownColors.fromIndex(95);
    }

    public static ArgbColor knownColor97() {
        return KnownColors.fromIndex(97);
    }

    public static ArgbColor knownColor98() {
        return KnownColors.fromIndex(98);
    }

    public static ArgbColor knownColor99() {
        return KnownColors.fromIndex(99);
    }

    public static ArgbColor knownColor100() {
        return KnownColors.fromIndex(100);
    }

    public static ArgbColor knownColor101() {
        return KnownColors.fromIndex(101);
    }

    public static ArgbColor knownColor102() {
        return KnownColors.fromIndex(102);
    }

    public static ArgbColor knownColor103() {
        return KnownColors.fromIndex(103);
    }

    public static ArgbColor knownColor104() {
        return KnownColors.fromIndex(104);
    }

    public static ArgbColor knownColor105() {
        return KnownColors.fromIndex(105);
    }

    public static ArgbColor knownColor106() {
        return KnownColors.fromIndex(106);
    }

    public static ArgbColor knownColor107() {
        return KnownColors.fromIndex(107);
    }

    public static ArgbColor knownColor108() {
        return KnownColors.fromIndex(108);
    }

    public static ArgbColor knownColor109() {
        return KnownColors.fromIndex(109);
    }

    public static ArgbColor knownColor110() {
        return KnownColors.fromIndex(110);
    }

    public static ArgbColor knownColor111() {
        return KnownColors.fromIndex(111);
    }

    public static ArgbColor knownColor112() {
        return KnownColors.fromIndex(112);
    }

    public static ArgbColor knownColor113() {
        return KnownColors.fromIndex(113);
    }

    public static ArgbColor knownColor114() {
        return KnownColors.fromIndex(114);
    }

    public static ArgbColor knownColor115() {
        return KnownColors.fromIndex(115);
    }

    public static ArgbColor knownColor116() {
        return KnownColors.fromIndex(116);
    }

    public static ArgbColor knownColor117() {
        return KnownColors.fromIndex(117);
    }

    public static ArgbColor knownColor118() {
        return KnownColors.fromIndex(118);
    }

    public static ArgbColor knownColor119() {
        return KnownColors.fromIndex(119);
    }

    public static ArgbColor knownColor120() {
        return KnownColors.fromIndex(120);
    }

    public static ArgbColor knownColor121() {
        return KnownColors.fromIndex(121);
    }

    public static ArgbColor knownColor122() {
        return KnownColors.fromIndex(122);
    }

    public static ArgbColor knownColor123() {
        return KnownColors.fromIndex(123);
    }

    public static ArgbColor knownColor124() {
        return KnownColors.fromIndex(124);
    }

    public static ArgbColor knownColor125() {
        return KnownColors.fromIndex(125);
    }

    public static ArgbColor knownColor126() {
        return KnownColors.fromIndex(126);
    }

    public static ArgbColor knownColor127() {
        return KnownColors.fromIndex(127);
    }

    public static ArgbColor knownColor128() {
        return KnownColors.fromIndex(128);
    }

    public static ArgbColor knownColor129() {
        return KnownColors.fromIndex(129);
    }

    public static ArgbColor knownColor130() {
        return KnownColors.fromIndex(130);
    }

    public static ArgbColor knownColor131() {
        return KnownColors.fromIndex(131);
    }

    public static ArgbColor knownColor132() {
        return KnownColors.fromIndex(132);
    }

    public static ArgbColor knownColor133() {
        return KnownColors.fromIndex(133);
    }

    public static ArgbColor knownColor134() {
        return KnownColors.fromIndex(134);
    }

    public static ArgbColor knownColor135() {
        return KnownColors.fromIndex(135);
    }

    public static ArgbColor knownColor136() {
        return KnownColors.fromIndex(136);
    }

    public static ArgbColor knownColor137() {
        return KnownColors.fromIndex(137);
    }

    public static ArgbColor knownColor138() {
        return KnownColors.fromIndex(138);
    }

    public static ArgbColor knownColor139() {
        return KnownColors.fromIndex(139);
    }

    public static ArgbColor knownColor140() {
        return KnownColors.fromIndex(140);
    }

    public static ArgbColor knownColor141() {
        return KnownColors.fromIndex(141);
    }

    public static ArgbColor knownColor142() {
        return KnownColors.fromIndex(142);
    }

    public static ArgbColor knownColor143() {
        return KnownColors.fromIndex(143);
    }

    public static ArgbColor knownColor144() {
        return KnownColors.fromIndex(144);
    }

    public static ArgbColor knownColor145() {
        return KnownColors.fromIndex(145);
    }

    public static ArgbColor knownColor146() {
        return KnownColors.fromIndex(146);
    }

    public static ArgbColor knownColor147() {
        return KnownColors.fromIndex(147);
    }

    public static ArgbColor knownColor148() {
        return KnownColors.fromIndex(148);
    }

    public static ArgbColor knownColor149() {
        return KnownColors.fromIndex(149);
    }

    public static ArgbColor knownColor150() {
        return KnownColors.fromIndex(150);
    }

    public static ArgbColor knownColor151() {
        return KnownColors.fromIndex(151);
    }

    public static ArgbColor knownColor152() {
        return KnownColors.fromIndex(152);
    }

    public static ArgbColor knownColor153() {
        return KnownColors.fromIndex(153);
    }

    public static ArgbColor knownColor154() {
        return KnownColors.fromIndex(154);
    }

    public static ArgbColor knownColor155() {
        return KnownColors.fromIndex(155);
    }

    public static ArgbColor knownColor156() {
        return KnownColors.fromIndex(156);
    }

    public static ArgbColor knownColor157() {
        return KnownColors.fromIndex(157);
    }

    public static ArgbColor knownColor158() {
        return KnownColors.fromIndex(158);
    }

    public static ArgbColor knownColor159() {
        return KnownColors.fromIndex(159);
    }

    public static ArgbColor knownColor160() {
        return KnownColors.fromIndex(160);
    }

    public static ArgbColor knownColor161() {
        return KnownColors.fromIndex(161);
    }

    public static ArgbColor knownColor162() {
        return KnownColors.fromIndex(162);
    }

    public static ArgbColor knownColor163() {
        return KnownColors.fromIndex(163);
    }

    public static ArgbColor knownColor164() {
        return KnownColors.fromIndex(164);
    }

    public static ArgbColor knownColor165() {
        return KnownColors.fromIndex(165);
    }

    public static ArgbColor knownColor166() {
        return KnownColors.fromIndex(166);
    }

    public static ArgbColor knownColor167() {
        return KnownColors.fromIndex(167);
    }

    /**
     * Copies the raw fields rather than going through getArgb, so an unresolved named colour stays
     * unresolved in the target. All four fields of the target are overwritten.
     */
    public void copyTo(ArgbColor that) {
        that.argb = this.argb;
        that.flags = this.flags;
        that.knownIndex = this.knownIndex;
        that.name = this.name;
    }

    /**
     * createKnown and createSystem change flags on the result of this call, so their edits touch a
     * new object and not the one returned by fromArgbParts.
     */
    public ArgbColor copyOf() {
        ArgbColor that = new ArgbColor();
        this.copyTo(that);
        return that;
    }
    
    /**
     * Both this clone and Clone below return copyOf, so neither goes through Object.clone.
     */
    @Override public Object clone() {return this.copyOf();}

    /**
     * Flags must match exactly, so a plain value colour and a table colour with the same ARGB are
     * not equal here, while identical may still compare them.
     */
    private boolean equalsFields(ArgbColor that) {
        // The raw fields are compared, including the name.
        return  that.argb == this.argb && that.flags == this.flags && that.knownIndex == this.knownIndex && ObjectHelper.objectEquals(that.name, this.name);
    }

    @Override 
    public boolean equals(Object that) {
        // With assertions enabled a null argument raises AssertionError; otherwise the next check
        // returns false.
        assert that != null; 
        if (ObjectHelper.referenceEquals(null, that)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, that)) {
            return true;
        }

        // Rejects other types, including null, before the cast below.
        if (!(that instanceof ArgbColor)) {
            return false;
        } 

        return this.equalsFields((ArgbColor) that);

    }

    /**
     * Calls equals on the first argument, so a null first argument throws NullPointerException.
     */
    public static boolean areEqual(ArgbColor a, ArgbColor b) {
        return a.equals(b);
    }

    /**
     * Passes null through instead of throwing, for callers that may hold no colour.
     */
    public static java.awt.Color toColorOrNull(ArgbColor color) {
        if (color == null) {
            return null;
        } 
        return color.toColor();
    }

    /**
     * A null AWT colour maps to a new empty instance, not to null. Otherwise getRGB's packed sRGB
     * int, alpha in the top byte, is unpacked by fromInt, so the result is always a plain value
     * colour.
     */
    public static ArgbColor fromColor(java.awt.Color from) {
        if (from == null) {
            return new ArgbColor();
        } 
        return ArgbColor.fromInt(from.getRGB());
    }

    /**
     * Override of the base type's Clone; like clone, it returns copyOf.
     */
    @Override
    public Object Clone() {
        return copyOf();
    }
}
