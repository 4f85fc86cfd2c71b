/*
 * Keeps fixed lookup tables keyed by integer culture ids, and loads per-culture number and date
 * formatting data from XML entries in a packed resource. The static initializer fills four tables
 * once, when the class is first used. getCalendar, getCalendars and getSpecificCultureId read
 * those tables, and the two calendar lookups fall back to a fresh SingleEraCalendar for unknown
 * ids. getCultureData drives the loading path while holding a lock on its cache: loadCultureData
 * finds the entry, parseDocument builds a DOM tree, and parseCultureData, parseDateTimeFormat and
 * parseNumberFormat copy values out through the small DOM helpers at the bottom. Loaded results
 * are cached per id.
 */
package com.belvovio.signature.internal.c.a.s.i.calendars;

import com.belvovio.signature.internal.animation.exceptions.FileNotFoundException2;
import com.belvovio.signature.internal.c.a.s.i.calendar.AlternateCalendar;
import com.belvovio.signature.internal.text.collation.Calendar2;
import com.belvovio.signature.internal.c.a.s.i.calendar.Cell;
import com.belvovio.signature.internal.c.a.s.i.calendar.DefaultCalendar;
import com.belvovio.signature.internal.c.a.s.i.calendar.FallbackCalendar;
import com.belvovio.signature.internal.c.a.s.i.calendar.IFormattable;
import com.belvovio.signature.internal.c.a.s.i.calendar.ReferenceCalendar;
import com.belvovio.signature.internal.text.collation.SingleEraCalendar;
import com.belvovio.signature.internal.text.collation.TaiwanCalendar;
import com.belvovio.signature.internal.c.a.s.pak.resources.ResourcesLoader;
import com.belvovio.signature.internal.c.a.s.pak.resources.ResourceEntry;
import com.belvovio.signature.internal.c.a.s.pak.resources.PakReader;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has only static members, so callers reach it through the class name. Each table is built with
 * its own objects. The DefaultCalendar stored for an id in calendarsById is therefore a different
 * object from the DefaultCalendar inside that id's array in calendarArrays, even when both have
 * the same type.
 */
public final class NodeContainer {
    /**
     * Per-id cache of parsed CultureData, guarded by synchronizing on this map in getCultureData.
     * HashMap has no locking of its own, so any other code touching it must take the same monitor.
     * This class only adds entries, so a loaded culture stays for the life of the class. Ids whose
     * load failed are not stored, so they are tried again on the next call.
     */
    private static final HashMap<Integer, CultureData> cultureCache = new HashMap<>();
    /**
     * Maps a culture id to one Calendar2 object, which getCalendar returns as-is. The same
     * instance goes back to every caller for a given id, so any state a caller sets on it is seen
     * by all the others. Keys match by exact value with no masking or range check, so 0x409 and
     * 0x9 are separate entries holding separate objects.
     */
    private static final HashMap<Integer, Calendar2> calendarsById = new HashMap<>();
    /**
     * Maps a culture id to an array of Calendar2 objects, which getCalendars returns without
     * copying. The map keeps a reference to that same array, so writing into a returned array
     * changes what every later caller receives. Element order is the order written in the static
     * initializer; for example, id 0x1 yields six elements, the first of which is a
     * DefaultCalendar.
     */
    private static final HashMap<Integer, Calendar2[]> calendarArrays = new HashMap<>();
    /**
     * Maps one id to another id. Many of its keys also appear in the calendar tables, and some,
     * such as 0x45e, do not. Several keys can share one value, so the map cannot be inverted
     * without losing entries.
     */
    private static final HashMap<Integer, Integer> calendarIds = new HashMap<>();
    /**
     * Read only through getSpecificCultureId. For the keys filled below, the value is another id;
     * for example, key 0x9 holds 0x409.
     */
    private static HashMap<Integer, Integer> specificCultureIds = new HashMap<>();

    static {
        // Runs once, when the class is initialized. The JVM makes other threads wait until
        // initialization finishes, so lookups from any thread see the tables fully filled. Each
        // put creates its own object, so 0x2 and 0x3 both listed with SingleEraCalendar(1) get two
        // different instances. DefaultCalendar is stored for 0x1, 0x65, 0x401 and 0x465, and Cell
        // for 0x1e and 0x41e. SingleEraCalendar(12) is stored for 0x29 and 0x429, and the rest get
        // SingleEraCalendar built with argument 1.
        calendarsById.put(0x1, new DefaultCalendar());
        calendarsById.put(0x2, new SingleEraCalendar(1));
        calendarsById.put(0x3, new SingleEraCalendar(1));
        calendarsById.put(0x4, new SingleEraCalendar(1));
        calendarsById.put(0x5, new SingleEraCalendar(1));
        calendarsById.put(0x6, new SingleEraCalendar(1));
        calendarsById.put(0x7, new SingleEraCalendar(1));
        calendarsById.put(0x8, new SingleEraCalendar(1));
        calendarsById.put(0x9, new SingleEraCalendar(1));
        calendarsById.put(0xa, new SingleEraCalendar(1));
        calendarsById.put(0xb, new SingleEraCalendar(1));
        calendarsById.put(0xc, new SingleEraCalendar(1));
        calendarsById.put(0xd, new SingleEraCalendar(1));
        calendarsById.put(0xe, new SingleEraCalendar(1));
        calendarsById.put(0xf, new SingleEraCalendar(1));
        calendarsById.put(0x10, new SingleEraCalendar(1));
        calendarsById.put(0x11, new SingleEraCalendar(1));
        calendarsById.put(0x12, new SingleEraCalendar(1));
        calendarsById.put(0x13, new SingleEraCalendar(1));
        calendarsById.put(0x14, new SingleEraCalendar(1));
        calendarsById.put(0x15, new SingleEraCalendar(1));
        calendarsById.put(0x16, new SingleEraCalendar(1));
        calendarsById.put(0x18, new SingleEraCalendar(1));
        calendarsById.put(0x19, new SingleEraCalendar(1));
        calendarsById.put(0x1a, new SingleEraCalendar(1));
        calendarsById.put(0x1b, new SingleEraCalendar(1));
        calendarsById.put(0x1c, new SingleEraCalendar(1));
        calendarsById.put(0x1d, new SingleEraCalendar(1));
        // Cell is stored for 0x1e, and calendarArrays lists a Cell first for the same id.
        // getCalendar(0x1e) and getCalendars(0x1e)[0] are therefore both Cell objects, though
        // distinct ones.
        calendarsById.put(0x1e, new Cell());
        calendarsById.put(0x1f, new SingleEraCalendar(1));
        calendarsById.put(0x20, new SingleEraCalendar(1));
        calendarsById.put(0x21, new SingleEraCalendar(1));
        calendarsById.put(0x22, new SingleEraCalendar(1));
        calendarsById.put(0x23, new SingleEraCalendar(1));
        calendarsById.put(0x24, new SingleEraCalendar(1));
        calendarsById.put(0x25, new SingleEraCalendar(1));
        calendarsById.put(0x26, new SingleEraCalendar(1));
        calendarsById.put(0x27, new SingleEraCalendar(1));
        // Argument 12 rather than 1, as also for 0x429. Both ids list SingleEraCalendar(12) first
        // in calendarArrays, so the single calendar and the head of the array agree in type and
        // argument.
        calendarsById.put(0x29, new SingleEraCalendar(12));
        calendarsById.put(0x2a, new SingleEraCalendar(1));
        calendarsById.put(0x2b, new SingleEraCalendar(1));
        calendarsById.put(0x2c, new SingleEraCalendar(1));
        calendarsById.put(0x2d, new SingleEraCalendar(1));
        calendarsById.put(0x2f, new SingleEraCalendar(1));
        calendarsById.put(0x36, new SingleEraCalendar(1));
        calendarsById.put(0x37, new SingleEraCalendar(1));
        calendarsById.put(0x38, new SingleEraCalendar(1));
        calendarsById.put(0x39, new SingleEraCalendar(1));
        calendarsById.put(0x3e, new SingleEraCalendar(1));
        calendarsById.put(0x3f, new SingleEraCalendar(1));
        calendarsById.put(0x40, new SingleEraCalendar(1));
        calendarsById.put(0x41, new SingleEraCalendar(1));
        calendarsById.put(0x43, new SingleEraCalendar(1));
        calendarsById.put(0x44, new SingleEraCalendar(1));
        calendarsById.put(0x46, new SingleEraCalendar(1));
        calendarsById.put(0x47, new SingleEraCalendar(1));
        calendarsById.put(0x49, new SingleEraCalendar(1));
        calendarsById.put(0x4a, new SingleEraCalendar(1));
        calendarsById.put(0x4b, new SingleEraCalendar(1));
        calendarsById.put(0x4e, new SingleEraCalendar(1));
        calendarsById.put(0x4f, new SingleEraCalendar(1));
        calendarsById.put(0x50, new SingleEraCalendar(1));
        calendarsById.put(0x56, new SingleEraCalendar(1));
        calendarsById.put(0x57, new SingleEraCalendar(1));
        calendarsById.put(0x5a, new SingleEraCalendar(1));
        // 0x65 gets a DefaultCalendar here. getCalendars(0x65) returns a DefaultCalendar followed
        // by SingleEraCalendar(1), and 0x465 repeats both choices.
        calendarsById.put(0x65, new DefaultCalendar());
        calendarsById.put(0x7f, new SingleEraCalendar(1));
        calendarsById.put(0x401, new DefaultCalendar());
        calendarsById.put(0x402, new SingleEraCalendar(1));
        calendarsById.put(0x403, new SingleEraCalendar(1));
        calendarsById.put(0x404, new SingleEraCalendar(1));
        calendarsById.put(0x405, new SingleEraCalendar(1));
        calendarsById.put(0x406, new SingleEraCalendar(1));
        calendarsById.put(0x407, new SingleEraCalendar(1));
        calendarsById.put(0x408, new SingleEraCalendar(1));
        calendarsById.put(0x409, new SingleEraCalendar(1));
        calendarsById.put(0x40b, new SingleEraCalendar(1));
        calendarsById.put(0x40c, new SingleEraCalendar(1));
        calendarsById.put(0x40d, new SingleEraCalendar(1));
        calendarsById.put(0x40e, new SingleEraCalendar(1));
        calendarsById.put(0x40f, new SingleEraCalendar(1));
        calendarsById.put(0x410, new SingleEraCalendar(1));
        calendarsById.put(0x411, new SingleEraCalendar(1));
        calendarsById.put(0x412, new SingleEraCalendar(1));
        calendarsById.put(0x413, new SingleEraCalendar(1));
        calendarsById.put(0x414, new SingleEraCalendar(1));
        calendarsById.put(0x415, new SingleEraCalendar(1));
        calendarsById.put(0x416, new SingleEraCalendar(1));
        calendarsById.put(0x418, new SingleEraCalendar(1));
        calendarsById.put(0x419, new SingleEraCalendar(1));
        calendarsById.put(0x41a, new SingleEraCalendar(1));
        calendarsById.put(0x41b, new SingleEraCalendar(1));
        calendarsById.put(0x41c, new SingleEraCalendar(1));
        calendarsById.put(0x41d, new SingleEraCalendar(1));
        calendarsById.put(0x41e, new Cell());
        calendarsById.put(0x41f, new SingleEraCalendar(1));
        calendarsById.put(0x420, new SingleEraCalendar(1));
        calendarsById.put(0x421, new SingleEraCalendar(1));
        calendarsById.put(0x422, new SingleEraCalendar(1));
        calendarsById.put(0x423, new SingleEraCalendar(1));
        calendarsById.put(0x424, new SingleEraCalendar(1));
        calendarsById.put(0x425, new SingleEraCalendar(1));
        calendarsById.put(0x426, new SingleEraCalendar(1));
        calendarsById.put(0x427, new SingleEraCalendar(1));
        calendarsById.put(0x429, new SingleEraCalendar(12));
        calendarsById.put(0x42a, new SingleEraCalendar(1));
        calendarsById.put(0x42b, new SingleEraCalendar(1));
        calendarsById.put(0x42c, new SingleEraCalendar(1));
        calendarsById.put(0x42d, new SingleEraCalendar(1));
        calendarsById.put(0x42f, new SingleEraCalendar(1));
        calendarsById.put(0x436, new SingleEraCalendar(1));
        calendarsById.put(0x437, new SingleEraCalendar(1));
        calendarsById.put(0x438, new SingleEraCalendar(1));
        calendarsById.put(0x439, new SingleEraCalendar(1));
        calendarsById.put(0x43e, new SingleEraCalendar(1));
        calendarsById.put(0x43f, new SingleEraCalendar(1));
        calendarsById.put(0x440, new SingleEraCalendar(1));
        calendarsById.put(0x441, new SingleEraCalendar(1));
        calendarsById.put(0x443, new SingleEraCalendar(1));
        calendarsById.put(0x444, new SingleEraCalendar(1));
        calendarsById.put(0x446, new SingleEraCalendar(1));
        calendarsById.put(0x447, new SingleEraCalendar(1));
        calendarsById.put(0x449, new SingleEraCalendar(1));
        calendarsById.put(0x44a, new SingleEraCalendar(1));
        calendarsById.put(0x44b, new SingleEraCalendar(1));
        calendarsById.put(0x44e, new SingleEraCalendar(1));
        calendarsById.put(0x44f, new SingleEraCalendar(1));
        calendarsById.put(0x450, new SingleEraCalendar(1));
        calendarsById.put(0x456, new SingleEraCalendar(1));
        calendarsById.put(0x457, new SingleEraCalendar(1));
        calendarsById.put(0x45a, new SingleEraCalendar(1));
        // 0x465 mirrors 0x65: both store a DefaultCalendar, which only 0x1 and 0x401 also do in
        // this table.
        calendarsById.put(0x465, new DefaultCalendar());
        calendarsById.put(0x801, new SingleEraCalendar(1));
        calendarsById.put(0x804, new SingleEraCalendar(1));
        calendarsById.put(0x807, new SingleEraCalendar(1));
        calendarsById.put(0x809, new SingleEraCalendar(1));
        calendarsById.put(0x80a, new SingleEraCalendar(1));
        calendarsById.put(0x80c, new SingleEraCalendar(1));
        calendarsById.put(0x810, new SingleEraCalendar(1));
        calendarsById.put(0x813, new SingleEraCalendar(1));
        calendarsById.put(0x814, new SingleEraCalendar(1));
        calendarsById.put(0x816, new SingleEraCalendar(1));
        calendarsById.put(0x81a, new SingleEraCalendar(1));
        calendarsById.put(0x81d, new SingleEraCalendar(1));
        calendarsById.put(0x82c, new SingleEraCalendar(1));
        calendarsById.put(0x83e, new SingleEraCalendar(1));
        calendarsById.put(0x843, new SingleEraCalendar(1));
        calendarsById.put(0xc01, new SingleEraCalendar(1));
        calendarsById.put(0xc04, new SingleEraCalendar(1));
        calendarsById.put(0xc07, new SingleEraCalendar(1));
        calendarsById.put(0xc09, new SingleEraCalendar(1));
        calendarsById.put(0xc0a, new SingleEraCalendar(1));
        calendarsById.put(0xc0c, new SingleEraCalendar(1));
        calendarsById.put(0xc1a, new SingleEraCalendar(1));
        calendarsById.put(0x1001, new SingleEraCalendar(1));
        calendarsById.put(0x1004, new SingleEraCalendar(1));
        calendarsById.put(0x1007, new SingleEraCalendar(1));
        calendarsById.put(0x1009, new SingleEraCalendar(1));
        calendarsById.put(0x100a, new SingleEraCalendar(1));
        calendarsById.put(0x100c, new SingleEraCalendar(1));
        calendarsById.put(0x1401, new SingleEraCalendar(1));
        calendarsById.put(0x1404, new SingleEraCalendar(1));
        calendarsById.put(0x1407, new SingleEraCalendar(1));
        calendarsById.put(0x1409, new SingleEraCalendar(1));
        calendarsById.put(0x140a, new SingleEraCalendar(1));
        calendarsById.put(0x140c, new SingleEraCalendar(1));
        calendarsById.put(0x1801, new SingleEraCalendar(1));
        calendarsById.put(0x1809, new SingleEraCalendar(1));
        calendarsById.put(0x180a, new SingleEraCalendar(1));
        calendarsById.put(0x180c, new SingleEraCalendar(1));
        calendarsById.put(0x1c01, new SingleEraCalendar(1));
        calendarsById.put(0x1c09, new SingleEraCalendar(1));
        calendarsById.put(0x1c0a, new SingleEraCalendar(1));
        calendarsById.put(0x2001, new SingleEraCalendar(1));
        calendarsById.put(0x2009, new SingleEraCalendar(1));
        calendarsById.put(0x200a, new SingleEraCalendar(1));
        calendarsById.put(0x2401, new SingleEraCalendar(1));
        calendarsById.put(0x2409, new SingleEraCalendar(1));
        calendarsById.put(0x240a, new SingleEraCalendar(1));
        calendarsById.put(0x2801, new SingleEraCalendar(1));
        calendarsById.put(0x2809, new SingleEraCalendar(1));
        calendarsById.put(0x280a, new SingleEraCalendar(1));
        calendarsById.put(0x2c01, new SingleEraCalendar(1));
        calendarsById.put(0x2c09, new SingleEraCalendar(1));
        calendarsById.put(0x2c0a, new SingleEraCalendar(1));
        calendarsById.put(0x3001, new SingleEraCalendar(1));
        calendarsById.put(0x3009, new SingleEraCalendar(1));
        calendarsById.put(0x300a, new SingleEraCalendar(1));
        calendarsById.put(0x3401, new SingleEraCalendar(1));
        calendarsById.put(0x3409, new SingleEraCalendar(1));
        calendarsById.put(0x340a, new SingleEraCalendar(1));
        calendarsById.put(0x3801, new SingleEraCalendar(1));
        calendarsById.put(0x380a, new SingleEraCalendar(1));
        calendarsById.put(0x3c01, new SingleEraCalendar(1));
        calendarsById.put(0x3c0a, new SingleEraCalendar(1));
        calendarsById.put(0x4001, new SingleEraCalendar(1));
        calendarsById.put(0x400a, new SingleEraCalendar(1));
        calendarsById.put(0x440a, new SingleEraCalendar(1));
        calendarsById.put(0x480a, new SingleEraCalendar(1));
        calendarsById.put(0x4c0a, new SingleEraCalendar(1));
        calendarsById.put(0x500a, new SingleEraCalendar(1));
        // These last puts follow no numeric order: 0x7c04, then 0x7c1a, then 0x183b and smaller
        // ids such as 0x435. Order has no effect on HashMap lookups, so new ids can be appended
        // anywhere in the block. A key put twice would keep only its later value.
        calendarsById.put(0x7c04, new SingleEraCalendar(1));
        calendarsById.put(0x7c1a, new SingleEraCalendar(1));
        calendarsById.put(0x183b, new SingleEraCalendar(1));
        calendarsById.put(0x1c1a, new SingleEraCalendar(1));
        calendarsById.put(0x435, new SingleEraCalendar(1));
        calendarsById.put(0x434, new SingleEraCalendar(1));
        calendarsById.put(0x462, new SingleEraCalendar(1));
        calendarsById.put(0x432, new SingleEraCalendar(1));
        calendarsById.put(0x83b, new SingleEraCalendar(1));
        calendarsById.put(0x1c3b, new SingleEraCalendar(1));
        calendarsById.put(0x101a, new SingleEraCalendar(1));
        calendarsById.put(0x243b, new SingleEraCalendar(1));
        calendarsById.put(0xc6b, new SingleEraCalendar(1));
        calendarsById.put(0xc3b, new SingleEraCalendar(1));
        calendarsById.put(0x203b, new SingleEraCalendar(1));
        calendarsById.put(0x452, new SingleEraCalendar(1));
        calendarsById.put(0x141a, new SingleEraCalendar(1));
        calendarsById.put(0x201a, new SingleEraCalendar(1));
        calendarsById.put(0x464, new SingleEraCalendar(1));
        calendarsById.put(0x103b, new SingleEraCalendar(1));
        calendarsById.put(0x47a, new SingleEraCalendar(1));
        calendarsById.put(0x85d, new SingleEraCalendar(1));
        calendarsById.put(0x481, new SingleEraCalendar(1));
        calendarsById.put(0x86b, new SingleEraCalendar(1));
        calendarsById.put(0x83c, new SingleEraCalendar(1));
        calendarsById.put(0x181a, new SingleEraCalendar(1));
        calendarsById.put(0x47c, new SingleEraCalendar(1));
        calendarsById.put(0x143b, new SingleEraCalendar(1));
        calendarsById.put(0x46e, new SingleEraCalendar(1));
        calendarsById.put(0x46c, new SingleEraCalendar(1));
        calendarsById.put(0x46b, new SingleEraCalendar(1));
        calendarsById.put(0x43b, new SingleEraCalendar(1));
        calendarsById.put(0x43a, new SingleEraCalendar(1));
        calendarsById.put(0x417, new SingleEraCalendar(1));

        // These arrays are the lists getCalendars hands out. For 0x1 the list is DefaultCalendar,
        // then SingleEraCalendar with arguments 2, 9, 10, 1 and 12: six elements in that order.
        // Callers that index into the result depend on this order, so reordering a row changes
        // what each index returns. Ids with one choice still get a one-element array rather than a
        // bare object.
        calendarArrays.put(0x1, new Calendar2[]{new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(1), new SingleEraCalendar(12)});
        calendarArrays.put(0x2, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x5, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x6, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x7, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x8, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x9, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0xa, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xb, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc, new Calendar2[]{new SingleEraCalendar(1)});
        // The second element for 0xd is an IFormattable object placed in a Calendar2 array, so
        // that class must be a Calendar2 subtype for this line to compile. 0x40d has the same
        // two-element list.
        calendarArrays.put(0xd, new Calendar2[]{new SingleEraCalendar(1), new IFormattable()});
        calendarArrays.put(0xe, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xf, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x10, new Calendar2[]{new SingleEraCalendar(1)});
        // 0x11 and 0x411 list SingleEraCalendar(1), a ReferenceCalendar, then
        // SingleEraCalendar(2). The rows for 0x12 and 0x412 have the same shape, with a
        // FallbackCalendar in the middle.
        calendarArrays.put(0x11, new Calendar2[]{new SingleEraCalendar(1), new ReferenceCalendar(), new SingleEraCalendar(2)});
        calendarArrays.put(0x12, new Calendar2[]{new SingleEraCalendar(1), new FallbackCalendar(), new SingleEraCalendar(2)});
        calendarArrays.put(0x13, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x14, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x15, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x16, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x18, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x19, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1d, new Calendar2[]{new SingleEraCalendar(1)});
        // Cell comes first here, before SingleEraCalendar(1), matching calendarsById for 0x1e.
        // 0x41e repeats this two-element list.
        calendarArrays.put(0x1e, new Calendar2[]{new Cell(), new SingleEraCalendar(1)});
        calendarArrays.put(0x1f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x20, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x21, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x22, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x23, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x24, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x25, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x26, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x27, new Calendar2[]{new SingleEraCalendar(1)});
        // Five entries for 0x29. The list starts with SingleEraCalendar(12), matching the single
        // calendar stored for that id. Then come arguments 2 and 1, a DefaultCalendar, and
        // argument 11.
        calendarArrays.put(0x29, new Calendar2[]{new SingleEraCalendar(12), new SingleEraCalendar(2), new SingleEraCalendar(1), new DefaultCalendar(), new SingleEraCalendar(11)});
        calendarArrays.put(0x2a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2d, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x36, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x37, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x38, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x39, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x40, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x43, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x44, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x46, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x47, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x49, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x50, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x56, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x57, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x5a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x65, new Calendar2[]{new DefaultCalendar(), new SingleEraCalendar(1)});
        calendarArrays.put(0x7f, new Calendar2[]{new SingleEraCalendar(1)});
        // Seven entries for 0x401: DefaultCalendar, AlternateCalendar, then SingleEraCalendar with
        // arguments 2, 9, 10, 1 and 12. The head matches the DefaultCalendar in calendarsById for
        // 0x401. The rows for 0x801, 0xc01 and the later ids ending in 01 instead start with
        // SingleEraCalendar(1). They also differ from this row in where DefaultCalendar and
        // AlternateCalendar sit and in whether 10, 11 or 12 appear.
        calendarArrays.put(0x401, new Calendar2[]{new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(1), new SingleEraCalendar(12)});
        calendarArrays.put(0x402, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x403, new Calendar2[]{new SingleEraCalendar(1)});
        // 0x404 is the only row with a TaiwanCalendar, which comes third after SingleEraCalendar
        // with arguments 1 and 2. calendarsById holds only SingleEraCalendar(1) for this id.
        calendarArrays.put(0x404, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2), new TaiwanCalendar()});
        calendarArrays.put(0x405, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x406, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x407, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x408, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x409, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x40b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x40c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x40d, new Calendar2[]{new SingleEraCalendar(1), new IFormattable()});
        calendarArrays.put(0x40e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x40f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x410, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x411, new Calendar2[]{new SingleEraCalendar(1), new ReferenceCalendar(), new SingleEraCalendar(2)});
        calendarArrays.put(0x412, new Calendar2[]{new SingleEraCalendar(1), new FallbackCalendar(), new SingleEraCalendar(2)});
        calendarArrays.put(0x413, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x414, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x415, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x416, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x418, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x419, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41d, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x41e, new Calendar2[]{new Cell(), new SingleEraCalendar(1)});
        calendarArrays.put(0x41f, new Calendar2[]{new SingleEraCalendar(1)});
        // 0x420 has three entries ending with a DefaultCalendar, while calendarsById stores
        // SingleEraCalendar(1) for it. The single lookup and the list agree only on the head.
        calendarArrays.put(0x420, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2), new DefaultCalendar()});
        calendarArrays.put(0x421, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x422, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x423, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x424, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x425, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x426, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x427, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x429, new Calendar2[]{new SingleEraCalendar(12), new SingleEraCalendar(2), new SingleEraCalendar(1), new DefaultCalendar(), new SingleEraCalendar(11)});
        calendarArrays.put(0x42a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x42b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x42c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x42d, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x42f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x436, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x437, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x438, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x439, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x43e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x43f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x440, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x441, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x443, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x444, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x446, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x447, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x449, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x44a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x44b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x44e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x44f, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x450, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x456, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x457, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x45a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x465, new Calendar2[]{new DefaultCalendar(), new SingleEraCalendar(1)});
        // 0x801 starts with SingleEraCalendar(1) and places AlternateCalendar before
        // DefaultCalendar, the reverse of the 0x401 row. It then lists arguments 2, 9, 11 and 12.
        calendarArrays.put(0x801, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(11), new SingleEraCalendar(12)});
        calendarArrays.put(0x804, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x807, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x809, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x80a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x80c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x810, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x813, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x814, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x816, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x81a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x81d, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x82c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x83e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x843, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc01, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0xc04, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc07, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc09, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0xc0a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc0c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc1a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1001, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x1004, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1007, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1009, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x100a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x100c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1401, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(11)});
        calendarArrays.put(0x1404, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1407, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1409, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x140a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x140c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1801, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(11)});
        calendarArrays.put(0x1809, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x180a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x180c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1c01, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(11)});
        calendarArrays.put(0x1c09, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x1c0a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2001, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x2009, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x200a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2401, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x2409, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x240a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2801, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(11), new SingleEraCalendar(12)});
        calendarArrays.put(0x2809, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x280a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x2c01, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(11), new SingleEraCalendar(12)});
        calendarArrays.put(0x2c09, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x2c0a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3001, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(11), new SingleEraCalendar(12)});
        calendarArrays.put(0x3009, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x300a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3401, new Calendar2[]{new SingleEraCalendar(1), new DefaultCalendar(), new AlternateCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x3409, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x340a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3801, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x380a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x3c01, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x3c0a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4001, new Calendar2[]{new SingleEraCalendar(1), new AlternateCalendar(), new DefaultCalendar(), new SingleEraCalendar(2), new SingleEraCalendar(9), new SingleEraCalendar(10), new SingleEraCalendar(12)});
        calendarArrays.put(0x400a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x440a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x480a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x4c0a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x500a, new Calendar2[]{new SingleEraCalendar(1)});
        // 0x7c04 gets two entries while 0x404 gets three. They are separate keys and share no
        // objects.
        calendarArrays.put(0x7c04, new Calendar2[]{new SingleEraCalendar(1), new SingleEraCalendar(2)});
        calendarArrays.put(0x7c1a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x183b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1c1a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x435, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x434, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x462, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x432, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x83b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x1c3b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x101a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x243b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc6b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0xc3b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x203b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x452, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x141a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x201a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x464, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x103b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x47a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x85d, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x481, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x86b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x83c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x181a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x47c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x143b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x46e, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x46c, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x46b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x43b, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x43a, new Calendar2[]{new SingleEraCalendar(1)});
        calendarArrays.put(0x417, new Calendar2[]{new SingleEraCalendar(1)});

        // The keys from 0x1 to 0x65 listed here, plus 0x7f, map to 0x7f, except 0x4, which maps to
        // itself. In the block that follows, values repeat across keys: 0x409 maps to 0x9, and so
        // do 0x809 and 0xc09.
        calendarIds.put(0x1, 0x7f);
        calendarIds.put(0x2, 0x7f);
        calendarIds.put(0x3, 0x7f);
        calendarIds.put(0x4, 0x4);
        calendarIds.put(0x5, 0x7f);
        calendarIds.put(0x6, 0x7f);
        calendarIds.put(0x7, 0x7f);
        calendarIds.put(0x8, 0x7f);
        calendarIds.put(0x9, 0x7f);
        calendarIds.put(0xa, 0x7f);
        calendarIds.put(0xb, 0x7f);
        calendarIds.put(0xc, 0x7f);
        calendarIds.put(0xd, 0x7f);
        calendarIds.put(0xe, 0x7f);
        calendarIds.put(0xf, 0x7f);
        calendarIds.put(0x10, 0x7f);
        calendarIds.put(0x11, 0x7f);
        calendarIds.put(0x12, 0x7f);
        calendarIds.put(0x13, 0x7f);
        calendarIds.put(0x14, 0x7f);
        calendarIds.put(0x15, 0x7f);
        calendarIds.put(0x16, 0x7f);
        calendarIds.put(0x18, 0x7f);
        calendarIds.put(0x19, 0x7f);
        calendarIds.put(0x1a, 0x7f);
        calendarIds.put(0x1b, 0x7f);
        calendarIds.put(0x1c, 0x7f);
        calendarIds.put(0x1d, 0x7f);
        calendarIds.put(0x1e, 0x7f);
        calendarIds.put(0x1f, 0x7f);
        calendarIds.put(0x20, 0x7f);
        calendarIds.put(0x21, 0x7f);
        calendarIds.put(0x22, 0x7f);
        calendarIds.put(0x23, 0x7f);
        calendarIds.put(0x24, 0x7f);
        calendarIds.put(0x25, 0x7f);
        calendarIds.put(0x26, 0x7f);
        calendarIds.put(0x27, 0x7f);
        calendarIds.put(0x29, 0x7f);
        calendarIds.put(0x2a, 0x7f);
        calendarIds.put(0x2b, 0x7f);
        calendarIds.put(0x2c, 0x7f);
        calendarIds.put(0x2d, 0x7f);
        calendarIds.put(0x2f, 0x7f);
        calendarIds.put(0x36, 0x7f);
        calendarIds.put(0x37, 0x7f);
        calendarIds.put(0x38, 0x7f);
        calendarIds.put(0x39, 0x7f);
        calendarIds.put(0x3e, 0x7f);
        calendarIds.put(0x3f, 0x7f);
        calendarIds.put(0x40, 0x7f);
        calendarIds.put(0x41, 0x7f);
        calendarIds.put(0x43, 0x7f);
        calendarIds.put(0x44, 0x7f);
        calendarIds.put(0x46, 0x7f);
        calendarIds.put(0x47, 0x7f);
        calendarIds.put(0x49, 0x7f);
        calendarIds.put(0x4a, 0x7f);
        calendarIds.put(0x4b, 0x7f);
        calendarIds.put(0x4e, 0x7f);
        calendarIds.put(0x4f, 0x7f);
        calendarIds.put(0x50, 0x7f);
        calendarIds.put(0x56, 0x7f);
        calendarIds.put(0x57, 0x7f);
        calendarIds.put(0x5a, 0x7f);
        calendarIds.put(0x65, 0x7f);
        calendarIds.put(0x7f, 0x7f);
        // 0x401 maps to 0x1. The rows down to 0x465 follow the same shape, removing 0x400 from the
        // key (for example 0x465 → 0x65). The exception is 0x404, three rows below.
        calendarIds.put(0x401, 0x1);
        calendarIds.put(0x402, 0x2);
        calendarIds.put(0x403, 0x3);
        // 0x404 maps to 0x7c04, not to 0x4 as its neighbours' pattern would give. 0xc04 and 0x1404
        // also map to 0x7c04, while 0x804 and 0x1004 map to 0x4.
        calendarIds.put(0x404, 0x7c04);
        calendarIds.put(0x405, 0x5);
        calendarIds.put(0x406, 0x6);
        calendarIds.put(0x407, 0x7);
        calendarIds.put(0x408, 0x8);
        calendarIds.put(0x409, 0x9);
        calendarIds.put(0x40b, 0xb);
        calendarIds.put(0x40c, 0xc);
        calendarIds.put(0x40d, 0xd);
        calendarIds.put(0x40e, 0xe);
        calendarIds.put(0x40f, 0xf);
        calendarIds.put(0x410, 0x10);
        calendarIds.put(0x411, 0x11);
        calendarIds.put(0x412, 0x12);
        calendarIds.put(0x413, 0x13);
        calendarIds.put(0x414, 0x14);
        calendarIds.put(0x415, 0x15);
        calendarIds.put(0x416, 0x16);
        calendarIds.put(0x418, 0x18);
        calendarIds.put(0x419, 0x19);
        calendarIds.put(0x41a, 0x1a);
        calendarIds.put(0x41b, 0x1b);
        calendarIds.put(0x41c, 0x1c);
        calendarIds.put(0x41d, 0x1d);
        calendarIds.put(0x41e, 0x1e);
        calendarIds.put(0x41f, 0x1f);
        calendarIds.put(0x420, 0x20);
        calendarIds.put(0x421, 0x21);
        calendarIds.put(0x422, 0x22);
        calendarIds.put(0x423, 0x23);
        calendarIds.put(0x424, 0x24);
        calendarIds.put(0x425, 0x25);
        calendarIds.put(0x426, 0x26);
        calendarIds.put(0x427, 0x27);
        calendarIds.put(0x429, 0x29);
        calendarIds.put(0x42a, 0x2a);
        calendarIds.put(0x42b, 0x2b);
        calendarIds.put(0x42c, 0x2c);
        calendarIds.put(0x42d, 0x2d);
        calendarIds.put(0x42f, 0x2f);
        calendarIds.put(0x436, 0x36);
        calendarIds.put(0x437, 0x37);
        calendarIds.put(0x438, 0x38);
        calendarIds.put(0x439, 0x39);
        calendarIds.put(0x43e, 0x3e);
        calendarIds.put(0x43f, 0x3f);
        calendarIds.put(0x440, 0x40);
        calendarIds.put(0x441, 0x41);
        calendarIds.put(0x443, 0x43);
        calendarIds.put(0x444, 0x44);
        calendarIds.put(0x446, 0x46);
        calendarIds.put(0x447, 0x47);
        calendarIds.put(0x449, 0x49);
        calendarIds.put(0x44a, 0x4a);
        calendarIds.put(0x44b, 0x4b);
        calendarIds.put(0x44e, 0x4e);
        calendarIds.put(0x44f, 0x4f);
        calendarIds.put(0x450, 0x50);
        calendarIds.put(0x456, 0x56);
        calendarIds.put(0x457, 0x57);
        calendarIds.put(0x45a, 0x5a);
        calendarIds.put(0x465, 0x65);
        calendarIds.put(0x801, 0x1);
        calendarIds.put(0x804, 0x4);
        calendarIds.put(0x807, 0x7);
        calendarIds.put(0x809, 0x9);
        calendarIds.put(0x80a, 0xa);
        calendarIds.put(0x80c, 0xc);
        calendarIds.put(0x810, 0x10);
        calendarIds.put(0x813, 0x13);
        calendarIds.put(0x814, 0x14);
        calendarIds.put(0x816, 0x16);
        // 0x81a and 0xc1a map to 0x7c1a, and 0x7c1a maps on to 0x7f, so following the map twice
        // from 0x81a ends at 0x7f. 0x101a instead maps straight to 0x1a.
        calendarIds.put(0x81a, 0x7c1a);
        calendarIds.put(0x81d, 0x1d);
        calendarIds.put(0x82c, 0x2c);
        calendarIds.put(0x83e, 0x3e);
        calendarIds.put(0x843, 0x43);
        calendarIds.put(0xc01, 0x1);
        calendarIds.put(0xc04, 0x7c04);
        calendarIds.put(0xc07, 0x7);
        calendarIds.put(0xc09, 0x9);
        calendarIds.put(0xc0a, 0xa);
        calendarIds.put(0xc0c, 0xc);
        calendarIds.put(0xc1a, 0x7c1a);
        calendarIds.put(0x1001, 0x1);
        calendarIds.put(0x1004, 0x4);
        calendarIds.put(0x1007, 0x7);
        calendarIds.put(0x1009, 0x9);
        calendarIds.put(0x100a, 0xa);
        calendarIds.put(0x100c, 0xc);
        calendarIds.put(0x1401, 0x1);
        calendarIds.put(0x1404, 0x7c04);
        calendarIds.put(0x1407, 0x7);
        calendarIds.put(0x1409, 0x9);
        calendarIds.put(0x140a, 0xa);
        calendarIds.put(0x140c, 0xc);
        calendarIds.put(0x1801, 0x1);
        calendarIds.put(0x1809, 0x9);
        calendarIds.put(0x180a, 0xa);
        calendarIds.put(0x180c, 0xc);
        calendarIds.put(0x1c01, 0x1);
        calendarIds.put(0x1c09, 0x9);
        calendarIds.put(0x1c0a, 0xa);
        calendarIds.put(0x2001, 0x1);
        calendarIds.put(0x2009, 0x9);
        calendarIds.put(0x200a, 0xa);
        calendarIds.put(0x2401, 0x1);
        calendarIds.put(0x2409, 0x9);
        calendarIds.put(0x240a, 0xa);
        calendarIds.put(0x2801, 0x1);
        calendarIds.put(0x2809, 0x9);
        calendarIds.put(0x280a, 0xa);
        calendarIds.put(0x2c01, 0x1);
        calendarIds.put(0x2c09, 0x9);
        calendarIds.put(0x2c0a, 0xa);
        calendarIds.put(0x3001, 0x1);
        calendarIds.put(0x3009, 0x9);
        calendarIds.put(0x300a, 0xa);
        calendarIds.put(0x3401, 0x1);
        calendarIds.put(0x3409, 0x9);
        calendarIds.put(0x340a, 0xa);
        calendarIds.put(0x3801, 0x1);
        calendarIds.put(0x380a, 0xa);
        calendarIds.put(0x3c01, 0x1);
        calendarIds.put(0x3c0a, 0xa);
        calendarIds.put(0x4001, 0x1);
        calendarIds.put(0x400a, 0xa);
        calendarIds.put(0x440a, 0xa);
        calendarIds.put(0x480a, 0xa);
        calendarIds.put(0x4c0a, 0xa);
        calendarIds.put(0x500a, 0xa);
        // 0x7c04 maps to itself, so repeated lookups starting at 0x404 settle there: 0x404 →
        // 0x7c04 → 0x7c04.
        calendarIds.put(0x7c04, 0x7c04);
        calendarIds.put(0x7c1a, 0x7f);
        // From here the keys include ids with no entry in calendarsById or calendarArrays, such as
        // 0x45e and 0x85f. Most map to 0x7f. The exceptions are 0x4009, 0x4409 and 0x4809 mapping
        // to 0x9, 0x101a to 0x1a, and 0x540a to 0xa.
        calendarIds.put(0x45e, 0x7f);
        calendarIds.put(0x85f, 0x7f);
        calendarIds.put(0x85d, 0x7f);
        calendarIds.put(0x183b, 0x7f);
        calendarIds.put(0x850, 0x7f);
        calendarIds.put(0x491, 0x7f);
        calendarIds.put(0x4409, 0x9);
        calendarIds.put(0x48c, 0x7f);
        calendarIds.put(0x845, 0x7f);
        calendarIds.put(0x488, 0x7f);
        calendarIds.put(0x487, 0x7f);
        calendarIds.put(0x486, 0x7f);
        calendarIds.put(0x485, 0x7f);
        calendarIds.put(0x484, 0x7f);
        calendarIds.put(0x483, 0x7f);
        calendarIds.put(0x482, 0x7f);
        calendarIds.put(0x481, 0x7f);
        calendarIds.put(0x83c, 0x7f);
        calendarIds.put(0x83b, 0x7f);
        calendarIds.put(0x47e, 0x7f);
        calendarIds.put(0x243b, 0x7f);
        calendarIds.put(0x47c, 0x7f);
        calendarIds.put(0x47a, 0x7f);
        calendarIds.put(0x478, 0x7f);
        calendarIds.put(0x82e, 0x7f);
        calendarIds.put(0x470, 0x7f);
        calendarIds.put(0x46f, 0x7f);
        calendarIds.put(0x46e, 0x7f);
        calendarIds.put(0x46d, 0x7f);
        calendarIds.put(0x46c, 0x7f);
        calendarIds.put(0x46b, 0x7f);
        calendarIds.put(0x46a, 0x7f);
        calendarIds.put(0x468, 0x7f);
        calendarIds.put(0x464, 0x7f);
        calendarIds.put(0x463, 0x7f);
        calendarIds.put(0x462, 0x7f);
        calendarIds.put(0x461, 0x7f);
        calendarIds.put(0x43b, 0x7f);
        calendarIds.put(0x45d, 0x7f);
        calendarIds.put(0x241a, 0x7f);
        calendarIds.put(0x45b, 0x7f);
        calendarIds.put(0x281a, 0x7f);
        calendarIds.put(0x454, 0x7f);
        calendarIds.put(0x453, 0x7f);
        calendarIds.put(0x452, 0x7f);
        calendarIds.put(0x451, 0x7f);
        calendarIds.put(0x203b, 0x7f);
        calendarIds.put(0x44d, 0x7f);
        calendarIds.put(0x44c, 0x7f);
        calendarIds.put(0x4009, 0x9);
        calendarIds.put(0x448, 0x7f);
        calendarIds.put(0x445, 0x7f);
        calendarIds.put(0x442, 0x7f);
        calendarIds.put(0x141a, 0x7f);
        calendarIds.put(0x43a, 0x7f);
        calendarIds.put(0x301a, 0x7f);
        calendarIds.put(0xc3b, 0x7f);
        calendarIds.put(0x435, 0x7f);
        calendarIds.put(0x434, 0x7f);
        calendarIds.put(0x432, 0x7f);
        calendarIds.put(0x42e, 0x7f);
        calendarIds.put(0x201a, 0x7f);
        calendarIds.put(0x428, 0x7f);
        calendarIds.put(0x181a, 0x7f);
        calendarIds.put(0x103b, 0x7f);
        calendarIds.put(0x417, 0x7f);
        calendarIds.put(0x143b, 0x7f);
        calendarIds.put(0x86b, 0x7f);
        calendarIds.put(0xc6b, 0x7f);
        calendarIds.put(0x101a, 0x1a);
        calendarIds.put(0x2c1a, 0x7f);
        calendarIds.put(0x1c3b, 0x7f);
        calendarIds.put(0x4809, 0x9);
        calendarIds.put(0x480, 0x7f);
        calendarIds.put(0x1c1a, 0x7f);
        calendarIds.put(0x540a, 0xa);
        // Most keys 0xNN map to 0x4NN, for example 0x1 → 0x401 and 0x9 → 0x409. For those two,
        // feeding the result into calendarIds leads back to the key (0x9 → 0x409 → 0x9).
        specificCultureIds.put(0x1, 0x401);
        specificCultureIds.put(0x2, 0x402);
        specificCultureIds.put(0x3, 0x403);
        // 0x4 maps to 0x804 rather than 0x404. calendarIds sends 0x804 back to 0x4, whereas 0x404
        // would lead to 0x7c04.
        specificCultureIds.put(0x4, 0x804);
        specificCultureIds.put(0x5, 0x405);
        specificCultureIds.put(0x6, 0x406);
        specificCultureIds.put(0x7, 0x407);
        specificCultureIds.put(0x8, 0x408);
        specificCultureIds.put(0x9, 0x409);
        // 0xa maps to 0xc0a, and calendarIds sends 0xc0a back to 0xa.
        specificCultureIds.put(0xa, 0xc0a);
        specificCultureIds.put(0xb, 0x40b);
        specificCultureIds.put(0xc, 0x40c);
        specificCultureIds.put(0xd, 0x40d);
        specificCultureIds.put(0xe, 0x40e);
        specificCultureIds.put(0xf, 0x40f);
        specificCultureIds.put(0x10, 0x410);
        specificCultureIds.put(0x11, 0x411);
        specificCultureIds.put(0x12, 0x412);
        specificCultureIds.put(0x13, 0x413);
        specificCultureIds.put(0x14, 0x414);
        specificCultureIds.put(0x15, 0x415);
        specificCultureIds.put(0x16, 0x416);
        specificCultureIds.put(0x18, 0x418);
        specificCultureIds.put(0x19, 0x419);
        specificCultureIds.put(0x1a, 0x41a);
        specificCultureIds.put(0x1b, 0x41b);
        specificCultureIds.put(0x1c, 0x41c);
        specificCultureIds.put(0x1d, 0x41d);
        specificCultureIds.put(0x1e, 0x41e);
        specificCultureIds.put(0x1f, 0x41f);
        specificCultureIds.put(0x20, 0x420);
        specificCultureIds.put(0x21, 0x421);
        specificCultureIds.put(0x22, 0x422);
        specificCultureIds.put(0x23, 0x423);
        specificCultureIds.put(0x24, 0x424);
        specificCultureIds.put(0x25, 0x425);
        specificCultureIds.put(0x26, 0x426);
        specificCultureIds.put(0x27, 0x427);
        specificCultureIds.put(0x29, 0x429);
        specificCultureIds.put(0x2a, 0x42a);
        specificCultureIds.put(0x2b, 0x42b);
        specificCultureIds.put(0x2c, 0x414);
        specificCultureIds.put(0x2d, 0x42d);
        specificCultureIds.put(0x2f, 0x42f);
        specificCultureIds.put(0x36, 0x436);
        specificCultureIds.put(0x37, 0x437);
        specificCultureIds.put(0x38, 0x438);
        specificCultureIds.put(0x39, 0x439);
        specificCultureIds.put(0x3e, 0x43e);
        specificCultureIds.put(0x3f, 0x43f);
        specificCultureIds.put(0x40, 0x440);
        specificCultureIds.put(0x41, 0x441);
        specificCultureIds.put(0x43, 0x443);
        specificCultureIds.put(0x44, 0x444);
        specificCultureIds.put(0x46, 0x446);
        specificCultureIds.put(0x47, 0x447);
        specificCultureIds.put(0x49, 0x449);
        specificCultureIds.put(0x4a, 0x44a);
        specificCultureIds.put(0x4b, 0x44b);
        specificCultureIds.put(0x4e, 0x44e);
        specificCultureIds.put(0x4f, 0x44f);
        specificCultureIds.put(0x50, 0x450);
        specificCultureIds.put(0x56, 0x456);
        specificCultureIds.put(0x57, 0x457);
        specificCultureIds.put(0x5a, 0x45a);
        specificCultureIds.put(0x65, 0x465);
        // The two largest keys map to 0xc04 and 0x81a. calendarIds maps each result back to its
        // key: 0xc04 → 0x7c04 and 0x81a → 0x7c1a.
        specificCultureIds.put(0x7c04, 0xc04);
        specificCultureIds.put(0x7c1a, 0x81a);
    }

    /**
     * Reads specificCultureIds and unboxes the Integer result to int. The id must be one of the
     * keys filled above: for any other id the map returns null and unboxing it throws
     * NullPointerException. There is no fallback like the one getCalendar has. Example:
     * getSpecificCultureId(0x9) returns 0x409.
     */
    public static int getSpecificCultureId(int id) {
        return specificCultureIds.get(id);
    }

    /**
     * Returns the CultureData for id, loading and caching it on first use. The check, load and
     * store all run while holding the cache's monitor, so two threads asking for one id cause a
     * single load, and the second thread gets the cached object. A slow load for one id also makes
     * callers for every other id wait. Each later call for an id returns the same instance, so
     * changes a caller makes to it are visible to later callers.
     */
    public static CultureData getCultureData(int id) {
        synchronized (cultureCache) {
            if (!cultureCache.containsKey(id)) {
                CultureData data = loadCultureData(id);
                // A missing entry and a root element that is not CultureInfo both arrive here as
                // null. The message is the entry name with the int appended in decimal, e.g. id
                // 0x409 gives "1033.xml". Nothing is cached, so a later call retries. Exceptions
                // thrown while loading leave the method without storing anything, and the monitor
                // is released.
                if (data == null) throw new FileNotFoundException2(id + ".xml");
                cultureCache.put(id, data);
            }
            return cultureCache.get(id);
        }
    }

    /**
     * Looks up the entry named after the decimal id plus ".xml" inside patterns.dat under
     * System.Globalization. The resource is requested again on every call, and calls happen once
     * per id that misses the cache. A null entry yields null without any parsing. Otherwise the
     * result is whatever parseCultureData returns, which is also null for a root that is not
     * CultureInfo.
     */
    private static CultureData loadCultureData(int id) {
        ResourceEntry entry = PakReader.findEntry(ResourcesLoader.loadResource("System.Globalization", "patterns.dat"), id + ".xml");
        // The conditional keeps parseDocument from receiving a null entry. A present entry is
        // fully parsed before parseCultureData checks the root tag.
        return entry == null ? null : parseCultureData(parseDocument(entry));
    }

    /**
     * Parses the entry's bytes into a DOM Document with a default DocumentBuilderFactory and
     * returns the root element. A new factory and builder are made per call, so no parser state
     * carries over between loads. The default factory is not namespace-aware, so the tag names
     * compared later are matched exactly as written in the file, prefixes included.
     */
    private static Element parseDocument(ResourceEntry entry) {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(entry.getStream().toInputStream());
            return doc.getDocumentElement();
        } catch (Exception e) {
            // Wraps every failure, including the checked ParserConfigurationException,
            // SAXException and IOException, in RuntimeException with the original as cause, so
            // callers need no throws clause. The wrapped exception passes out of getCultureData
            // without caching, so the same id is parsed again next time.
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a CultureData only when the root element is named CultureInfo, and returns null for
     * any other root, which getCultureData turns into an exception. The Name attribute is copied
     * as plain text.
     */
    private static CultureData parseCultureData(Element root) {
        if (root.getTagName().equals("CultureInfo")) {
            CultureData result = new CultureData();
            result.name = root.getAttribute("Name");
            // LCID must be a plain decimal integer; an absent or non-numeric attribute makes
            // Integer.parseInt throw NumberFormatException, which ends the whole load.
            result.lcid = Integer.parseInt(root.getAttribute("LCID"));
            // Boolean.parseBoolean yields true only for the text true in any letter case. An
            // absent attribute or any other text gives false, so such a culture is treated as not
            // neutral and its children are parsed.
            result.isNeutral = Boolean.parseBoolean(root.getAttribute("IsNeutralCulture"));
            // For neutral cultures the children are skipped, so dateTimeFormat and numberFormat
            // keep whatever values a new CultureData starts with.
            if (!result.isNeutral) {
                NodeList list = root.getChildNodes();
                for (int i = 0; i < list.getLength(); i++) {
                    Node node = list.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        // Only direct element children of the root are examined, in document
                        // order; text, comments and other element names are ignored. If
                        // DateTimeFormat or NumberFormat appears more than once, the last one
                        // parsed replaces the earlier result.
                        if (((Element) node).getTagName().equals("DateTimeFormat")) result.dateTimeFormat = parseDateTimeFormat((Element) node);
                        else if (((Element) node).getTagName().equals("NumberFormat")) result.numberFormat = parseNumberFormat((Element) node);
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Copies number formatting values from a NumberFormat element into a FillFormat. Every
     * single-value child named here must exist somewhere under the element. getElementText takes
     * the first descendant with that tag, and when there is none it throws NullPointerException.
     * Numeric children must hold a bare decimal: <CurrencyDecimalDigits>2</CurrencyDecimalDigits>
     * gives 2, while surrounding spaces make Integer.parseInt throw NumberFormatException.
     */
    private static FillFormat parseNumberFormat(Element element) {
        // The object filled here is the numberFormat held by a new CultureData. Only that object
        // is kept; the rest of the temporary CultureData is dropped. parseCultureData then stores
        // the result into the CultureData it is building.
        FillFormat r = new CultureData().numberFormat;
        r.currencyDecimalDigits = Integer.parseInt(getElementText(element, "CurrencyDecimalDigits"));
        r.currencyDecimalSeparator = getElementText(element, "CurrencyDecimalSeparator");
        r.currencyGroupSeparator = getElementText(element, "CurrencyGroupSeparator");
        r.currencyNegativePattern = Integer.parseInt(getElementText(element, "CurrencyNegativePattern"));
        r.currencyPositivePattern = Integer.parseInt(getElementText(element, "CurrencyPositivePattern"));
        r.currencySymbol = getElementText(element, "CurrencySymbol");
        r.numberDecimalDigits = Integer.parseInt(getElementText(element, "NumberDecimalDigits"));
        r.numberDecimalSeparator = getElementText(element, "NumberDecimalSeparator");
        r.numberGroupSeparator = getElementText(element, "NumberGroupSeparator");
        r.numberNegativePattern = Integer.parseInt(getElementText(element, "NumberNegativePattern"));
        r.percentDecimalDigits = Integer.parseInt(getElementText(element, "PercentDecimalDigits"));
        r.percentDecimalSeparator = getElementText(element, "PercentDecimalSeparator");
        r.percentGroupSeparator = getElementText(element, "PercentGroupSeparator");
        r.percentNegativePattern = Integer.parseInt(getElementText(element, "PercentNegativePattern"));
        r.percentPositivePattern = Integer.parseInt(getElementText(element, "PercentPositivePattern"));
        r.percentSymbol = getElementText(element, "PercentSymbol");
        r.nanSymbol = getElementText(element, "NaNSymbol");
        r.negativeInfinitySymbol = getElementText(element, "NegativeInfinitySymbol");
        r.positiveInfinitySymbol = getElementText(element, "PositiveInfinitySymbol");
        r.negativeSign = getElementText(element, "NegativeSign");
        r.positiveSign = getElementText(element, "PositiveSign");
        r.perMilleSymbol = getElementText(element, "PerMilleSymbol");
        // List values come from a container element and its direct item children, e.g.
        // NativeDigits and each NativeDigit inside it. They keep the file's order and count.
        r.nativeDigits = getElementTexts(element, "NativeDigits/NativeDigit");
        r.numberGroupSizes = getElementInts(element, "NumberGroupSizes/NumberGroupSize");
        r.numberGroupSizes = getElementInts(element, "NumberGroupSizes/NumberGroupSize");
        // Group sizes are parsed as one int per child with no interpretation here; two children
        // holding 3 and 0 give the array {3, 0}.
        r.percentGroupSizes = getElementInts(element, "PercentGroupSizes/PercentGroupSize");
        r.currencyGroupSizes = getElementInts(element, "CurrencyGroupSizes/CurrencyGroupSize");
        return r;
    }

    /**
     * Copies date and time formatting values from a DateTimeFormat element into the CalendarData
     * held by a new CultureData, as parseNumberFormat does for numbers. getElementText searches
     * all descendants in document order, so each single value comes from the first element with
     * that tag anywhere below this element, not only from direct children.
     */
    private static CalendarData parseDateTimeFormat(Element element) {
        CalendarData r = new CultureData().dateTimeFormat;
        // FirstDayOfWeek and CalendarWeekRule are parsed as decimal ints and copied without range
        // checks, so any integer in the file reaches the CalendarData unchanged.
        r.firstDayOfWeek = Integer.parseInt(getElementText(element, "FirstDayOfWeek"));
        r.calendarWeekRule = Integer.parseInt(getElementText(element, "CalendarWeekRule"));
        // Name lists keep the file's length. If EraNames holds one EraName the array has one
        // element, and nothing here pads month or day arrays to a fixed size.
        r.eraNames = getElementTexts(element, "EraNames/EraName");
        r.abbreviatedEraNames = getElementTexts(element, "AbbreviatedEraNames/AbbreviatedEraName");
        r.abbreviatedDayNames = getElementTexts(element, "AbbreviatedDayNames/AbbreviatedDayName");
        r.abbreviatedMonthGenitiveNames = getElementTexts(element, "AbbreviatedMonthGenitiveNames/AbbreviatedMonthGenitiveName");
        r.abbreviatedMonthNames = getElementTexts(element, "AbbreviatedMonthNames/AbbreviatedMonthName");
        r.dayNames = getElementTexts(element, "DayNames/DayName");
        r.monthGenitiveNames = getElementTexts(element, "MonthGenitiveNames/MonthGenitiveName");
        r.monthNames = getElementTexts(element, "MonthNames/MonthName");
        r.shortestDayNames = getElementTexts(element, "ShortestDayNames/ShortestDayName");
        // Designators, separators and patterns are copied as raw text. An element that exists but
        // is empty gives StringUtils.Empty, while a missing one throws.
        r.amDesignator = getElementText(element, "AMDesignator");
        r.pmDesignator = getElementText(element, "PMDesignator");
        r.dateSeparator = getElementText(element, "DateSeparator");
        r.timeSeparator = getElementText(element, "TimeSeparator");
        r.fullDateTimePattern = getElementText(element, "FullDateTimePattern");
        r.longDatePattern = getElementText(element, "LongDatePattern");
        r.longTimePattern = getElementText(element, "LongTimePattern");
        r.shortDatePattern = getElementText(element, "ShortDatePattern");
        r.shortTimePattern = getElementText(element, "ShortTimePattern");
        r.rfc1123Pattern = getElementText(element, "RFC1123Pattern");
        r.sortableDateTimePattern = getElementText(element, "SortableDateTimePattern");
        r.universalSortableDateTimePattern = getElementText(element, "UniversalSortableDateTimePattern");
        r.monthDayPattern = getElementText(element, "MonthDayPattern");
        r.yearMonthPattern = getElementText(element, "YearMonthPattern");
        // Gives a flat list of every DateTimePattern directly under AllDateTimePatterns. The next
        // line reads a separate part of the file that groups patterns by format letter; neither
        // result is derived from the other.
        r.allDateTimePatterns = getElementTexts(element, "AllDateTimePatterns/DateTimePattern");
        // Uses a three-part path: the container, each StandardDateTimePattern group inside it, and
        // the DateTimePattern children of each group. The result is a map from format letter to
        // that letter's patterns.
        r.standardDateTimePatterns = getStandardPatterns(element, "AllStandardDateTimePatterns/StandardDateTimePattern/DateTimePattern");
        return r;
    }

    /**
     * Returns the text of the first element with the given tag, searched at any depth in document
     * order. If no such element exists, item(0) is null and getNodeText throws
     * NullPointerException.
     */
    private static String getElementText(Element element, String childName) {
        return getNodeText(element.getElementsByTagName(childName).item(0));
    }

    /**
     * Uses the first part of the path as the container tag and the second as the item tag. The
     * container is the first matching descendant, and only its direct children with the item tag
     * are collected, in document order. For EraNames/EraName with two EraName children, the result
     * is a two-element array of their texts. A path with fewer than two parts would make names[1]
     * throw ArrayIndexOutOfBoundsException.
     */
    private static String[] getElementTexts(Element element, String path) {
        String[] names = StringUtils.split(path, '/');
        List<String> result = new ArrayList();
        // If no container exists, item(0) returns null, the cast of null succeeds, and the
        // getChildNodes call throws NullPointerException. An existing but empty container gives an
        // empty array instead.
        Element container = (Element) element.getElementsByTagName(names[0]).item(0);
        NodeList list = container.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            // The node type is checked before casting because the child list also holds text
            // nodes, such as whitespace between items. Item elements nested deeper than one level
            // are not collected.
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(names[1]))
                result.add(getNodeText(node));
        }
        // toArray with a zero-length array returns a new String[] sized exactly to the list.
        return result.toArray(new String[0]);
    }

    /**
     * Walks the tree the same way as getElementTexts, but parses each item's text with
     * Integer.parseInt. One blank or non-numeric item throws NumberFormatException, and no partial
     * array is returned.
     */
    private static int[] getElementInts(Element element, String path) {
        String[] names = StringUtils.split(path, '/');
        List<Integer> result = new ArrayList<>();
        Element container = (Element) element.getElementsByTagName(names[0]).item(0);
        NodeList list = container.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(names[1]))
                result.add(Integer.parseInt(getNodeText(node)));
        }
        // Copies the boxed list into a primitive int array in list order. The list serves as a
        // growable buffer because the item count is unknown until the walk ends.
        int[] r = new int[result.size()];
        int i = 0;
        for (int value : result) r[i++] = value;
        return r;
    }

    /**
     * Builds a map from a format letter to its patterns. The container is searched at any depth,
     * its direct children with the group tag are the groups, and each group's direct children with
     * the pattern tag are that group's patterns. Example: a group with Format="d" and two
     * DateTimePattern children yields 'd' mapped to a two-element array.
     */
    private static HashMap<Character, String[]> getStandardPatterns(Element element, String path) {
        HashMap<Character, String[]> result = new HashMap<>();
        String[] names = StringUtils.split(path, '/');
        Element composite = (Element) element.getElementsByTagName(names[0]).item(0);
        NodeList list = composite.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            // Filters element nodes by type before casting, because the child list of the
            // container also contains text nodes.
            if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getTagName().equals(names[1]) && ((Element) node).getAttribute("Format") != null) {
                List<String> patterns = new ArrayList<>();
                // Only the first character of the Format attribute is used as the key, so longer
                // attribute values are cut to their first letter.
                Character name = ((Element) node).getAttribute("Format").charAt(0);
                NodeList list2 = node.getChildNodes();
                for (int j = 0; j < list2.getLength(); j++) {
                    Node node2 = list2.item(j);
                    if (node2.getNodeType() == Node.ELEMENT_NODE && ((Element) node2).getTagName().equals(names[2]))
                        patterns.add(getNodeText(node2));
                }
                // put replaces any earlier group with the same letter, so when two groups share a
                // letter only the later one in the file survives. A group with no pattern children
                // still gets an entry holding an empty array.
                result.put(name, patterns.toArray(new String[0]));
            }
        }
        return result;
    }

    /**
     * Returns the value of the node's first child only. For an element holding plain text, that is
     * the whole text. If the content is split across several nodes, such as text around a comment,
     * only the first piece is returned. If the first child is itself an element, DOM gives null as
     * its value. A node with no children returns StringUtils.Empty.
     */
    private static String getNodeText(Node element) {
        Node first = element.getFirstChild();
        return (first == null) ? StringUtils.Empty : first.getNodeValue();
    }

    /**
     * Returns the stored calendar for calendarId, matched by exact key; for example,
     * getCalendar(0x409) returns the SingleEraCalendar(1) put for 0x409. Known ids give the same
     * object on every call. An id with no entry, such as 0x45e, gets a SingleEraCalendar from the
     * no-argument constructor instead.
     */
    public static Calendar2 getCalendar(int calendarId) {
        if (calendarsById.containsKey(calendarId)) return calendarsById.get(calendarId);
        // Built anew on each call, so state set on the object returned for one unknown id is not
        // seen by the next caller.
        return new SingleEraCalendar();
    }

    /**
     * Returns the stored array for cultureId itself, not a copy, so a write into it reaches every
     * later caller. An unknown id yields a new one-element array holding a SingleEraCalendar from
     * the no-argument constructor. Every stored row also has at least one element, so index 0 is
     * present for any id. Example: getCalendars(0x404) gives three elements ending in a
     * TaiwanCalendar, while getCalendars(0x45e) gives one fresh element.
     */
    public static Calendar2[] getCalendars(int cultureId) {
        // Does two lookups, containsKey and then get. In this class the table is written only by
        // the static initializer, so both lookups see the same contents.
        if (calendarArrays.containsKey(cultureId)) return calendarArrays.get(cultureId);
        return new Calendar2[]{new SingleEraCalendar()};
    }
}
