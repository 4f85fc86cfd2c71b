/*
 * Holds a fixed table of color entries, each a name plus red, green and blue bytes, built once
 * when the class is initialized and handed out as one shared list by getColors. Entries are
 * matched through compareColor, which calls two colors equal when all three channels agree or when
 * both carry non-empty names that agree after StringHelper.normalize. compareTo forwards to
 * compareColor so entries can be used where a Comparable is expected. Its result separates equal
 * from unequal rather than ordering colors: 1 for null, otherwise 0 or -1. The channel fields are
 * final, while the name stays writable after construction.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.collections.generic.List;

/**
 * Implements the raw Comparable, so compareTo receives an Object and must cast it. Passing
 * anything other than a NamedColor or null therefore throws ClassCastException from the cast
 * before any comparison runs.
 */
class NamedColor implements Comparable {

    /**
     * Not final, because setName can replace it at any time. The three-byte constructor never
     * assigns it, so there it stays null until setName is called. compareColor only compares names
     * after both pass the StringHelper.isNullOrEmpty check.
     */
    private String name;
    /**
     * Channels are stored as signed Java bytes. A literal such as 240 cast to byte reads back as
     * -16, so a caller wanting the 0 to 255 value must mask it with & 0xFF, which turns -16 back
     * into 240.
     */
    private final byte red;
    /**
     * Declared between red and green, while the constructors take red, green, blue. Assignment is
     * by name, so the declaration order has no effect on which value lands where.
     */
    private final byte blue;
    private final byte green;
    /**
     * One instance is shared by every caller. The static block fills it, and getColors returns
     * this same object, so an addItem or removal made through it changes the table for all later
     * users.
     */
    private static final List<NamedColor> colors = new List<NamedColor>();

    static {
        // Each entry passes its channels in constructor order red, green, blue, with literals in 0
        // to 255 narrowed to byte. The block adds 140 entries, each named by a
        // StringDecoder.decode call. As a static initializer it runs once, when the class is first
        // initialized, and before any static method can return.
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 248, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 235, (byte) 215));
        // The triple 0, 255, 255 is added again further down the list, and 255, 0, 255 likewise
        // appears twice. compareColor returns 0 for each such pair whatever their names, because
        // the channel test alone decides the match.
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 127, (byte) 255, (byte) 212));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 255, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 245, (byte) 220));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 196));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 235, (byte) 205));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 138, (byte) 43, (byte) 226));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 165, (byte) 42, (byte) 42));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 222, (byte) 184, (byte) 135));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 95, (byte) 158, (byte) 160));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 127, (byte) 255, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 210, (byte) 105, (byte) 30));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 127, (byte) 80));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 100, (byte) 149, (byte) 237));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 248, (byte) 220));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 220, (byte) 20, (byte) 60));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 139));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 139, (byte) 139));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 184, (byte) 134, (byte) 11));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 169, (byte) 169, (byte) 169));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 100, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 189, (byte) 183, (byte) 107));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 0, (byte) 139));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 85, (byte) 107, (byte) 47));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 140, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 153, (byte) 50, (byte) 204));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 0, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 233, (byte) 150, (byte) 122));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 143, (byte) 188, (byte) 139));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 72, (byte) 61, (byte) 139));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 47, (byte) 79, (byte) 79));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 206, (byte) 209));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 148, (byte) 0, (byte) 211));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 20, (byte) 147));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 191, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 105, (byte) 105, (byte) 105));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 30, (byte) 144, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 178, (byte) 34, (byte) 34));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 240));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 34, (byte) 139, (byte) 34));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 220, (byte) 220, (byte) 220));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 248, (byte) 248, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 215, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 218, (byte) 165, (byte) 32));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 128, (byte) 128));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 128, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 173, (byte) 255, (byte) 47));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 255, (byte) 240));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 105, (byte) 180));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 205, (byte) 92, (byte) 92));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 75, (byte) 0, (byte) 130));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 240));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 230, (byte) 140));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 230, (byte) 230, (byte) 250));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 240, (byte) 245));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 124, (byte) 252, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 205));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 173, (byte) 216, (byte) 230));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 240, (byte) 128, (byte) 128));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 224, (byte) 255, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 250, (byte) 210));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 211, (byte) 211, (byte) 211));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 144, (byte) 238, (byte) 144));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 182, (byte) 193));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 160, (byte) 122));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 32, (byte) 178, (byte) 170));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 135, (byte) 206, (byte) 250));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 119, (byte) 136, (byte) 153));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 176, (byte) 196, (byte) 222));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 224));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 50, (byte) 205, (byte) 50));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 240, (byte) 230));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 0, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 102, (byte) 205, (byte) 170));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 205));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 186, (byte) 85, (byte) 211));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 147, (byte) 112, (byte) 219));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 60, (byte) 179, (byte) 113));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 123, (byte) 104, (byte) 238));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 250, (byte) 154));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 72, (byte) 209, (byte) 204));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 199, (byte) 21, (byte) 133));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 25, (byte) 25, (byte) 112));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 255, (byte) 250));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 225));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 228, (byte) 181));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 222, (byte) 173));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 0, (byte) 128));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 253, (byte) 245, (byte) 230));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 128, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 107, (byte) 142, (byte) 35));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 165, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 69, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 218, (byte) 112, (byte) 214));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 238, (byte) 232, (byte) 170));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 152, (byte) 251, (byte) 152));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 175, (byte) 238, (byte) 238));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 219, (byte) 112, (byte) 147));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 239, (byte) 213));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 218, (byte) 185));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 205, (byte) 133, (byte) 63));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 192, (byte) 203));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 221, (byte) 160, (byte) 221));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 176, (byte) 224, (byte) 230));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 128, (byte) 0, (byte) 128));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 0, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 188, (byte) 143, (byte) 143));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 65, (byte) 105, (byte) 225));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 139, (byte) 69, (byte) 19));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 250, (byte) 128, (byte) 114));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 244, (byte) 164, (byte) 96));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 46, (byte) 139, (byte) 87));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 245, (byte) 238));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 160, (byte) 82, (byte) 45));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 192, (byte) 192, (byte) 192));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 135, (byte) 206, (byte) 235));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 106, (byte) 90, (byte) 205));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 112, (byte) 128, (byte) 144));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 250, (byte) 250));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 255, (byte) 127));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 70, (byte) 130, (byte) 180));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 210, (byte) 180, (byte) 140));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 0, (byte) 128, (byte) 128));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 216, (byte) 191, (byte) 216));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 99, (byte) 71));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 64, (byte) 224, (byte) 208));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 238, (byte) 130, (byte) 238));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 222, (byte) 179));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 255));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 245, (byte) 245, (byte) 245));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 255, (byte) 255, (byte) 0));
        colors.addItem(new NamedColor(StringDecoder.decode(new byte[]{}), (byte) 154, (byte) 205, (byte) 50));
    }

    /**
     * Returns the static list itself, not a copy, so the entries and their writable names are
     * shared with every caller. Class initialization completes before this static method runs, so
     * the list is already fully populated when it is returned.
     */
    public static List<NamedColor> getColors() {
        return NamedColor.colors;
    }

    /**
     * Sets the name through setName and then stores the three channels. The parameter order red,
     * green, blue is the order every entry of the static table uses, so swapping two arguments
     * silently changes the color rather than failing.
     */
    public NamedColor(String name, byte red, byte green, byte blue) {
        this.setName(name);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Builds a color that carries only channel values. Name stays null, so a match by name needs a
     * later setName call, while channel equality works at once.
     */
    public NamedColor(byte red, byte green, byte blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * May return null for colors built with the three-byte constructor, and the value can differ
     * between calls if setName is used in between.
     */
    public final String getName() {
        return name;
    }

    /**
     * Accepts any value, including null, empty or a name already used by another entry. Renaming
     * an entry of the shared table changes how compareColor matches it for every caller, since the
     * name feeds the second half of the equality test.
     */
    public final void setName(String value) {
        name = value;
    }

    /**
     * Returns the signed byte, for example -1 for a stored 255. compareColor compares these signed
     * values directly. That gives the same outcome as comparing the original 0 to 255 values,
     * because narrowing to byte maps that range one-to-one.
     */
    public final byte getRed() {
        return red;
    }

    public final byte getBlue() {
        return blue;
    }

    public final byte getGreen() {
        return green;
    }

    /**
     * Decides a match in two ways joined by OR: the three channels are equal, or both names are
     * non-empty and equal after normalization. Either test alone suffices. Two colors with
     * different channels but names that normalize alike return 0, and equal channels return 0 even
     * when the names differ. For example, a color 0, 255, 255 named one way against an entry 0,
     * 255, 255 named another gives 0.
     */
    public final int compareColor(NamedColor other) {
        // This is the only path that yields a positive result; every non-null argument ends in 0
        // or -1.
        if (other == null) return 1; // Left color greater then right nullable value.
        // Java's && binds tighter than ||, so the three channel comparisons form one group. When
        // that group is true, the name test is skipped entirely. Within the name test, the
        // isNullOrEmpty guards run first, so normalize and areEqual are reached only when both
        // names are present.
        if (getRed() == other.getRed() && getBlue() == other.getBlue() && getGreen() == other.getGreen() ||
                (!StringHelper.isNullOrEmpty(getName()) && !StringHelper.isNullOrEmpty(other.getName()) &&
                        StringHelper.areEqual(
                                StringHelper.normalize(getName()),
                                StringHelper.normalize(other.getName())))) {
            // Equality here is symmetric: swapping receiver and argument gives the same 0, since
            // both tests compare the two sides the same way.
            return 0;
        }
        // No order between unequal colors is computed. Take 255, 0, 0 against 0, 0, 255 with
        // different names: a.compareColor(b) and b.compareColor(a) both return -1. The value is
        // therefore usable as a match test, not as a sort key.
        return -1;
    }

    /**
     * Overrides the raw Comparable method, so the argument type is checked only at run time by the
     * cast below.
     */
    @Override
    public int compareTo(Object obj) {
        // The cast lets null through, and compareColor answers null with 1. Any object that is not
        // a NamedColor fails the cast with ClassCastException.
        return this.compareColor((NamedColor) obj);
    }
}
