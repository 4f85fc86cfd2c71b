/*
 * Models a culture: a numeric id paired with a name, plus the number formats, date/time keywords,
 * text info, compare info and calendars looked up for that id. A static initializer fills a
 * name-to-id map, the set of valid ids and per-id text data, then builds the shared read-only
 * invariant instance from id 127, the id the empty name maps to. Each public constructor resolves
 * the missing half of the name/id pair from that map, checks the id against a fixed support list
 * and calls initialize. initialize fills formatting data up front, except for neutral ids that are
 * allowed to stay neutral. Most other getters fill a field on first call and cache it, and
 * toLocale and fromLocale convert to and from java.util.Locale.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.calendars.CultureDataLookup;
import com.belvovio.signature.internal.calendars.KeywordTable;
import com.belvovio.signature.internal.c.a.s.i.fb.CultureContext;
import com.belvovio.signature.internal.common.api.shared.impl.reflection.TypeHelper;
import com.belvovio.signature.internal.common.api.shared.ms.System.ClrType;
import com.belvovio.signature.internal.common.api.shared.ms.System.DeepCloneable;
import com.belvovio.signature.internal.common.api.shared.ms.System.FormatProvider;
import com.belvovio.signature.internal.common.api.shared.ms.System.StringUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * format(ClrType) is the FormatProvider entry point, and deepClone builds on copyCulture for
 * copying. equals and hashCode both use name, id and allowNeutral, and equals also compares
 * formatting data when that data may be produced.
 */
public class Culture
  implements FormatProvider, DeepCloneable, Cloneable
{
  private static HashMap nameCache = new HashMap();
  private static HashMap idCache = new HashMap();
  private static final Object lock = new Object();
  /**
   * Calendar data from CultureDataLookup.getCalendar for the original id. initialize sets it, and
   * getCultureData fetches it again whenever the field is null.
   */
  private Calendar2 cultureData;
  /**
   * Cached result of CultureDataLookup.getOptionalCalendars; null until getCalendars first runs.
   */
  private Calendar2[] optionalCalendars;
  /**
   * Package-visible cache that getTextInfo builds from the static textInfoData row for this id.
   * copyCulture gives a copy a clone of it.
   */
  TextInfo textInfo = null;
  /**
   * Created on the first getCompareInfo call, with this culture passed to its constructor.
   */
  CompareInfo compareInfo;
  /**
   * Stored exactly as passed to a name constructor, so a name matched only ignoring case, such as
   * "EN-us", keeps that spelling while the id resolves to the table's entry. toString, equals,
   * hashCode and toLocale all use this stored spelling.
   */
  private String name;
  /**
   * Boxed so the private constructor can leave it null; useUserOverride() reads null as false.
   */
  private Boolean useUserOverride;
  /**
   * Only the static initializer sets this, and only on the invariant instance. Copies made by
   * copyCulture start out false again.
   */
  private boolean readOnly = false;
  /**
   * When false, initialize gives a neutral id the data of the id returned by
   * CultureDataLookup.toSpecificLcid, and getNumberFormat stops refusing. Only the package
   * constructor used by fromLocale passes false; the other constructors keep the initializer's
   * true.
   */
  private boolean allowNeutral = true;
  /**
   * Cache written by toLocale the first time this instance is converted; copyCulture does not
   * carry it over.
   */
  private Locale locale = null;
  /**
   * Date/time data. initialize fills it when formatting is allowed, getKeywords builds it on
   * demand otherwise, and setKeywords replaces it.
   */
  private DateTimeFormatInfo keywords = null;
  /**
   * Starts at -1, and every public and package constructor overwrites it before initialize runs.
   * Only the private constructor leaves -1 in place, until copyCulture assigns the source's id.
   */
  private Integer lcid = Integer.valueOf(-1);
  /**
   * Number format data, set by initialize or lazily by getNumberFormat, both times as new
   * NumberFormatInfo(id, false).
   */
  private NumberFormatInfo formatInfo;
  /**
   * initialize sets this to true exactly when the id is in isNeutralId's list. Together with
   * allowNeutral, it decides whether initialize builds formatting data.
   */
  private boolean hasNativeData = true;
  /**
   * Built last in the static initializer as new Culture(127, false) and marked read-only.
   * getInvariantCulture returns this one shared instance.
   */
  private static Culture invariant;
  /**
   * Name-to-id map. The empty name maps to 127, and "ns-ZA" and "nso-ZA" share 1132, so looking a
   * name up from an id is not one-to-one.
   */
  private static HashMap<String, Integer> nameToLcid;
  /**
   * Every id that appears as a value in nameToLcid. nameFromLcid uses it as a quick membership
   * test before its linear scan.
   */
  private static HashSet<Integer> validLcids;
  /**
   * Per-id rows of code page numbers and list separator, read by getTextInfo. An id with no row
   * makes getTextInfo throw.
   */
  private static HashMap<Integer, TextInfo.TextInfoData> textInfoData;
  
  /**
   * Delegates with useUserOverride true. The name comes from the reverse table lookup, so id 1033
   * yields "en-US".
   */
  public Culture(int lcid)
  {
    this(lcid, true);
  }
  
  /**
   * The name lookup runs first and throws for a negative id or one missing from nameToLcid. The
   * support check below therefore rejects only ids that have a name but are not on the support
   * list. allowNeutral keeps its initial true.
   */
  public Culture(int lcid, boolean useUserOverride)
  {
    this.name = nameFromLcid(lcid);
    this.lcid = Integer.valueOf(lcid);
    this.useUserOverride = Boolean.valueOf(useUserOverride);
    if (isSupported(this.lcid.intValue())) {
      initialize(this.lcid.intValue());
    }
    else {
      throw new ArgumentException2(StringUtils.format("Culture ID: {0} is not a supported culture", new Object[] { this.lcid }));
    }
  }
  
  /**
   * Same as the two-argument form with useUserOverride true; fromName calls this.
   */
  public Culture(String name)
  {
    this(name, true);
  }
  
  /**
   * lcidFromName throws for null or unknown names and maps the empty name to 127. The name field
   * keeps the caller's spelling even when it matched only ignoring case.
   */
  public Culture(String name, boolean useUserOverride)
  {
    this.name = name;
    this.useUserOverride = Boolean.valueOf(useUserOverride);
    // The id is resolved before the support check, so an unknown name throws here with a
    // name-based message rather than the id-based one below.
    this.lcid = Integer.valueOf(lcidFromName(name));
    if (isSupported(this.lcid.intValue())) {
      initialize(this.lcid.intValue());
    }
    else {
      throw new ArgumentException2(StringUtils.format("Culture ID: {0} is not a supported culture", new Object[] { this.lcid }));
    }
  }
  
  /**
   * Package-visible path used by fromLocale. It is the only constructor that sets allowNeutral,
   * which it does before initialize reads it, and it always sets useUserOverride to true. Field
   * initializers have already run when this body starts, so the assignment replaces the default
   * true.
   */
  Culture(boolean allowNeutral, String name)
  {
    this.allowNeutral = allowNeutral;
    this.name = name;
    this.useUserOverride = Boolean.valueOf(true);
    this.lcid = Integer.valueOf(lcidFromName(name));
    if (isSupported(this.lcid.intValue())) {
      initialize(this.lcid.intValue());
    } else {
      throw new ArgumentException2("Culture ID: " + this.lcid + " is not a supported culture");
    }
  }
  
  /**
   * Fills cultureData for the id and records whether the id is neutral. Unless a neutral id may
   * stay neutral, it then builds formatInfo and keywords from the id's tables. For a neutral id
   * with allowNeutral true, both stay null; getNumberFormat then refuses and getKeywords builds a
   * bare DateTimeFormatInfo. Example: "de" (7) through the public constructor leaves both null,
   * while "de" through fromLocale swaps 7 for the specific id before building.
   */
  private void initialize(int lcid)
  {
    // Uses the original id, even when the local id is swapped below.
    this.cultureData = CultureDataLookup.getCalendar(lcid);
    // Records the neutrality of the original id before the local variable may be replaced.
    this.hasNativeData = isNeutralId(lcid);
    // a neutral culture that may not stay neutral borrows the data of its specific culture
    if ((this.hasNativeData) && (!this.allowNeutral)) {
      lcid = CultureDataLookup.toSpecificLcid(lcid);
    }
    // Runs for a specific id, or for a neutral id that was just swapped to its specific one, so
    // the local lcid now names the data source.
    if ((!this.hasNativeData) || (!this.allowNeutral))
    {
      // Built from the local id, so a swapped neutral culture gets the specific culture's number
      // data.
      this.formatInfo = new NumberFormatInfo(lcid, false);
      this.keywords = new DateTimeFormatInfo(false);
      
      // Each dateTimeData field is copied one by one into the new DateTimeFormatInfo. getKeywords
      // repeats the same sequence on its lazy path, so a field added to one list also needs adding
      // to the other.
      KeywordTable table = CultureDataLookup.getKeywordTable(lcid);
      this.keywords.setTwoDigitYearMax(table.dateTimeData.twoDigitYearMax);
      this.keywords.setFirstDayOfWeek(table.dateTimeData.firstDayOfWeek);
      this.keywords.setEraNames(table.dateTimeData.eraNames);
      this.keywords.setAltEraNames(table.dateTimeData.altEraNames);
      this.keywords.setAbbreviatedDayNames(table.dateTimeData.abbreviatedDayNames);
      this.keywords.setAbbreviatedMonthGenitiveNames(table.dateTimeData.abbreviatedMonthGenitiveNames);
      this.keywords.setAbbreviatedMonthNames(table.dateTimeData.abbreviatedMonthNames);
      this.keywords.setDayNames(table.dateTimeData.dayNames);
      this.keywords.setMonthGenitiveNames(table.dateTimeData.monthGenitiveNames);
      this.keywords.setMonthNames(table.dateTimeData.monthNames);
      this.keywords.setShortestDayNames(table.dateTimeData.shortestDayNames);
      this.keywords.setAmDesignator(table.dateTimeData.amDesignator);
      this.keywords.setPmDesignator(table.dateTimeData.pmDesignator);
      this.keywords.setDateSeparator(table.dateTimeData.dateSeparator);
      this.keywords.setTimeSeparator(table.dateTimeData.timeSeparator);
      
      this.keywords.setFullDateTimePattern(table.dateTimeData.fullDateTimePattern);
      this.keywords.setShortDatePattern(table.dateTimeData.shortDatePattern);
      this.keywords.setLongTimePattern(table.dateTimeData.longTimePattern);
      this.keywords.setLongDatePattern(table.dateTimeData.longDatePattern);
      this.keywords.setShortTimePattern(table.dateTimeData.shortTimePattern);
      this.keywords.setRfc1123Pattern(table.dateTimeData.rfc1123Pattern);
      this.keywords.setUniversalSortablePattern(table.dateTimeData.universalSortablePattern);
      this.keywords.setSortableDateTimePattern(table.dateTimeData.sortableDateTimePattern);
      this.keywords.setMonthDayPattern(table.dateTimeData.monthDayPattern);
      this.keywords.setYearMonthPattern(table.dateTimeData.yearMonthPattern);
      
      this.keywords.setAlternativeEraNames(table.dateTimeData.alternativeEraNames);
      
      this.keywords.setFormatOverrides(table.dateTimeData.formatOverrides);
      
      // Calendar flags read the id field rather than the local variable. A swapped neutral culture
      // therefore gets flags for its neutral id, while its names and patterns come from the
      // specific id.
      this.keywords.setCalendarFlags(this.lcid);
    }
  }
  
  /**
   * Stores one row per id, and a second call for the same id would replace the first. The stored
   * row holds the four code page numbers and the list separator.
   */
  private static void addTextInfo(int lcid, int ansiCodePage, int ebcdicCodePage, int macCodePage, int oemCodePage, char listSeparator, boolean rightToLeft)
  {
    TextInfo.TextInfoData data = new TextInfo.TextInfoData(ansiCodePage, ebcdicCodePage, macCodePage, oemCodePage, listSeparator);
    textInfoData.put(Integer.valueOf(lcid), data);
  }
  
  /**
   * Reverse lookup: confirms the id through validLcids, then scans every map entry and returns the
   * first key whose value equals the id, so the cost grows with the table. For an id shared by
   * several names, such as 1132, which name wins depends on HashMap iteration order.
   */
  private static String nameFromLcid(int lcid)
  {
    // Negative ids fail here with an out-of-range error, not the unsupported-culture error below.
    if (lcid < 0) {
      throw new ArgumentOutOfRangeException2("Positive number required");
    }
    if (validLcids.contains(Integer.valueOf(lcid))) {
      Set<Map.Entry<String, Integer>> entries = nameToLcid.entrySet();
      for (Map.Entry<String, Integer> entry : entries) {
        if (entry.getValue().intValue() == lcid) {
          return (String)entry.getKey();
        }
      }
    }
    // Reached for any non-negative id absent from the map, for example 23.
    throw new ArgumentException2(StringUtils.format("Culture ID: {0} is not a supported culture", new Object[] {Integer.valueOf(lcid) }));
  }
  
  /**
   * Resolves a name to its id with an exact map lookup first, then a case-insensitive scan. Null
   * throws an argument-null error, and an unknown name throws an unsupported-culture error.
   */
  private static int lcidFromName(String name)
  {
    Integer i = null;
    if (name == null) {
      throw new ArgumentNullException2("name");
    }
    // The empty name returns 127 without touching the map, matching the map's own "" entry.
    if (name.length() == 0) {
      return 127;
    }
    i = (Integer)nameToLcid.get(name);
    // The fallback scan compares each key ignoring case, so "en-us" and "EN-US" both resolve to
    // 1033.
    if (i == null) {
      Set<String> keys = nameToLcid.keySet();
      for (String key : keys) {
        if (key.equalsIgnoreCase(name)) {
          i = (Integer)nameToLcid.get(key);
        }
      }
    }
    if (i == null) {
      throw new ArgumentException2(StringUtils.format("Culture Name: {0} is not a supported culture", new Object[] { name }));
    }
    return i.intValue();
  }
  
  /**
   * Returns the calendar cached by initialize, or fetches and caches it if the field is null.
   */
  public Calendar2 getCultureData()
  {
    if (this.cultureData == null) {
      this.cultureData = CultureDataLookup.getCalendar(getLcid());
    }
    return this.cultureData;
  }
  
  /**
   * Delegates to the CultureContext singleton; no state of this class is read.
   */
  public static Culture getCurrentCulture()
  {
    return CultureContext.getInstance().getCurrentCulture();
  }
  
  /**
   * Returns the instance built in the static initializer, flagged read-only and shared by all
   * callers.
   */
  public static Culture getInvariantCulture()
  {
    return invariant;
  }
  
  /**
   * Delegates to the CultureContext singleton, like getCurrentCulture.
   */
  public static Culture getDefaultCulture()
  {
    return CultureContext.getInstance().getDefaultCulture();
  }
  
  /**
   * Returns the cached keywords if there are any; otherwise it builds and caches them. A culture
   * whose id is neutral gets a DateTimeFormatInfo from the no-argument constructor with only
   * calendar flags set. A supported specific culture gets every field copied from its keyword
   * table.
   */
  public DateTimeFormatInfo getKeywords()
  {
    if (this.keywords != null) {
      return this.keywords;
    }
    int lcid = getLcid();
    DateTimeFormatInfo dateTimeFormat = new DateTimeFormatInfo();
    // Both conditions read the id field. After a public constructor, keywords are null here only
    // for a neutral id with allowNeutral true, and that case skips the table copy.
    if ((!isNeutralCulture()) && (isSupported(getLcid())))
    {
      KeywordTable table = CultureDataLookup.getKeywordTable(lcid);
      dateTimeFormat.setTwoDigitYearMax(table.dateTimeData.twoDigitYearMax);
      dateTimeFormat.setFirstDayOfWeek(table.dateTimeData.firstDayOfWeek);
      dateTimeFormat.setEraNames(table.dateTimeData.eraNames);
      dateTimeFormat.setAltEraNames(table.dateTimeData.altEraNames);
      dateTimeFormat.setAbbreviatedDayNames(table.dateTimeData.abbreviatedDayNames);
      dateTimeFormat.setAbbreviatedMonthGenitiveNames(table.dateTimeData.abbreviatedMonthGenitiveNames);
      dateTimeFormat.setAbbreviatedMonthNames(table.dateTimeData.abbreviatedMonthNames);
      dateTimeFormat.setDayNames(table.dateTimeData.dayNames);
      dateTimeFormat.setMonthGenitiveNames(table.dateTimeData.monthGenitiveNames);
      dateTimeFormat.setMonthNames(table.dateTimeData.monthNames);
      dateTimeFormat.setShortestDayNames(table.dateTimeData.shortestDayNames);
      dateTimeFormat.setAmDesignator(table.dateTimeData.amDesignator);
      dateTimeFormat.setPmDesignator(table.dateTimeData.pmDesignator);
      dateTimeFormat.setDateSeparator(table.dateTimeData.dateSeparator);
      dateTimeFormat.setTimeSeparator(table.dateTimeData.timeSeparator);
      
      dateTimeFormat.setFullDateTimePattern(table.dateTimeData.fullDateTimePattern);
      dateTimeFormat.setShortDatePattern(table.dateTimeData.shortDatePattern);
      dateTimeFormat.setLongTimePattern(table.dateTimeData.longTimePattern);
      dateTimeFormat.setLongDatePattern(table.dateTimeData.longDatePattern);
      dateTimeFormat.setShortTimePattern(table.dateTimeData.shortTimePattern);
      dateTimeFormat.setRfc1123Pattern(table.dateTimeData.rfc1123Pattern);
      dateTimeFormat.setUniversalSortablePattern(table.dateTimeData.universalSortablePattern);
      dateTimeFormat.setSortableDateTimePattern(table.dateTimeData.sortableDateTimePattern);
      dateTimeFormat.setMonthDayPattern(table.dateTimeData.monthDayPattern);
      dateTimeFormat.setYearMonthPattern(table.dateTimeData.yearMonthPattern);
      
      dateTimeFormat.setAlternativeEraNames(table.dateTimeData.alternativeEraNames);
      
      dateTimeFormat.setFormatOverrides(table.dateTimeData.formatOverrides);
    }
    // Runs on both paths, so even the bare neutral result carries calendar flags for the id.
    dateTimeFormat.setCalendarFlags(lcid);
    // Cached, so the neutral branch is built only once; setKeywords can replace it later.
    this.keywords = dateTimeFormat;
    return dateTimeFormat;
  }
  
  /**
   * Linear search of a literal id array that is rebuilt on every call. It is the support list that
   * every constructor checks after resolving the id.
   */
  private static boolean isSupported(int lcid)
  {
    int[] supportedLcidArray = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 41, 42, 43, 44, 45, 47, 54, 55, 56, 57, 62, 63, 64, 65, 67, 68, 70, 71, 73, 74, 75, 78, 79, 80, 86, 87, 90, 101, 127, 1025, 1026, 1027, 1028, 1029, 1030, 1031, 1032, 1033, 1034, 1035, 1036, 1037, 1038, 1039, 1040, 1041, 1042, 1043, 1044, 1045, 1046, 1047, 1048, 1049, 1050, 1051, 1052, 1053, 1054, 1055, 1056, 1057, 1058, 1059, 1060, 1061, 1062, 1063, 1064, 1065, 1066, 1067, 1068, 1069, 1070, 1071, 1074, 1076, 1077, 1078, 1079, 1080, 1081, 1082, 1083, 1086, 1087, 1088, 1089, 1090, 1091, 1092, 1093, 1094, 1095, 1096, 1097, 1098, 1099, 1100, 1101, 1102, 1103, 1104, 1105, 1106, 1107, 1108, 1110, 1111, 1114, 1115, 1117, 1118, 1121, 1122, 1123, 1124, 1125, 1128, 1130, 1131, 1132, 1133, 1134, 1135, 1136, 1144, 1146, 1148, 1150, 1152, 1153, 1154, 1155, 1156, 1157, 1158, 1159, 1160, 1164, 1169, 2049, 2052, 2055, 2057, 2058, 2060, 2064, 2067, 2068, 2070, 2074, 2077, 2092, 2094, 2107, 2108, 2110, 2115, 2117, 2128, 2141, 2143, 2155, 3073, 3076, 3079, 3081, 3082, 3084, 3098, 3131, 3179, 4097, 4100, 4103, 4105, 4106, 4108, 4122, 4155, 5121, 5124, 5127, 5129, 5130, 5132, 5146, 5179, 6145, 6153, 6154, 6156, 6170, 6203, 7169, 7177, 7178, 7194, 7227, 8193, 8201, 8202, 8218, 8251, 9217, 9225, 9226, 9242, 9275, 10241, 10249, 10250, 10266, 11265, 11273, 11274, 11290, 12289, 12297, 12298, 12314, 13313, 13321, 13322, 14337, 14346, 15361, 15370, 16385, 16393, 16394, 17417, 17418, 18441, 18442, 19466, 20490, 21514, 31748, 31770 };
    for (int l : supportedLcidArray) {
      if (lcid == l) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Replaces the cached date/time data; passing null makes the next getKeywords call build it
   * again.
   */
  public void setKeywords(DateTimeFormatInfo keywords)
  {
    this.keywords = keywords;
  }
  
  /**
   * Replaces the cached number data. After null, getNumberFormat recreates it on its next call,
   * unless it refuses for a neutral culture.
   */
  public void setFormatInfo(NumberFormatInfo formatInfo)
  {
    this.formatInfo = formatInfo;
  }
  
  /**
   * Same literal-array scan as isSupported, over the ids that initialize, isNeutralCulture and
   * getKeywords treat as neutral. 127 is not in the list, so the invariant culture counts as
   * specific and gets formatting data.
   */
  private boolean isNeutralId(int lcid)
  {
    int[] neutralCultures = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 41, 42, 43, 44, 45, 47, 54, 55, 56, 57, 62, 63, 64, 65, 67, 68, 70, 71, 73, 74, 75, 78, 79, 80, 86, 87, 90, 101, 31748, 31770 };
    for (int c : neutralCultures) {
      if (lcid == c) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Judged on the id field, so a culture from fromLocale with a neutral name still reports true
   * even though it has formatting data.
   */
  public boolean isNeutralCulture()
  {
    return isNeutralId(getLcid());
  }
  
  /**
   * True only for the invariant instance built in the static initializer.
   */
  public boolean isReadOnly()
  {
    return this.readOnly;
  }
  
  public int getLcid()
  {
    return this.lcid.intValue();
  }
  
  public String getName()
  {
    return this.name;
  }
  
  /**
   * Turns a Java Locale into a name in this table's style. Locale.toString joins parts with
   * underscores and adds "_#" plus script or extensions when present. The lowercased form is
   * matched against a fixed list of special cases; anything else keeps its original case, with
   * underscores replaced by hyphens, so Locale("de", "DE") gives "de-DE".
   */
  private static String toCultureName(Locale l)
  {
    // Lowercasing only serves the comparisons; the fallback below reads l.toString() again so that
    // country case is kept.
    String ln = l.toString().toLowerCase();
    
    String rc = null;
    if (ln.equals("ar_sd")) {
      rc = "ar";
    } else if (ln.equals("el_cy")) {
      rc = "el";
    } else if (ln.equals("en_mt")) {
      rc = "en";
    } else if (ln.equals("ga")) {
      rc = "ga-IE";
    } else if (ln.equals("iw")) {
      rc = "he";
    } else if (ln.equals("iw_il")) {
      rc = "he-IL";
    } else if (ln.equals("in")) {
      rc = "id";
    } else if (ln.equals("in_id")) {
      rc = "id-ID";
    } else if (ln.equals("ja_jp_jp")) {
      rc = "ja-JP";
    } else if (ln.equals("ja_jp_jp_#u-ca-japanese")) {
      rc = "ja-JP";
    } else if (ln.equals("mt")) {
      rc = "mt-MT";
    } else if ((ln.equals("no_no")) || (ln.equals("no_no_ny"))) {
      rc = "no";
    } else if ((ln.equals("sh")) || (ln.equals("sh_yu")) || (ln.equals("sr__#latn")) || (ln.equals("sr_yu"))) {
      rc = "sr";
    } else if (ln.equals("sr_ba_#latn")) {
      rc = "sr-Latn-BA";
    } else if (ln.equals("sr_me_#latn")) {
      rc = "sr-Latn-ME";
    } else if (ln.equals("sr_rs_#latn")) {
      rc = "sr-Latn-RS";
    } else if ((ln.equals("th_th_th")) || (ln.equals("th_th_th_#u-nu-thai"))) {
      rc = "th-TH";
    } else if (ln.equals("zh")) {
      rc = "zh-CN";
    } else {
      // The fallback result may still be missing from nameToLcid. For example, a locale with a
      // script suffix not listed above keeps its "#" text, and fromLocale's constructor then
      // throws an unsupported-culture error.
      rc = l.toString().replace('_', '-');
    }
    return rc;
  }
  
  /**
   * Fetched once from CultureDataLookup and cached. The stored array itself is returned, so a
   * caller that changes its slots changes this culture's array; copyCulture gives copies a cloned
   * array.
   */
  public Calendar2[] getCalendars()
  {
    if (this.optionalCalendars == null) {
      this.optionalCalendars = CultureDataLookup.getOptionalCalendars(getLcid());
    }
    return this.optionalCalendars;
  }
  
  /**
   * Builds the TextInfo on the first call from the static row for the id and caches it. An id with
   * no row throws NullPointerException with the culture name in the message.
   */
  public TextInfo getTextInfo()
  {
    if (this.textInfo == null)
    {
      int id = getLcid();
      TextInfo.TextInfoData rawData = (TextInfo.TextInfoData)textInfoData.get(Integer.valueOf(id));
      if (rawData == null) {
        throw new NullPointerException("textInfoData is null for " + getName());
      }
      this.textInfo = new TextInfo(this, id, rawData);
    }
    return this.textInfo;
  }
  
  /**
   * Same as new Culture(name): allowNeutral stays true and useUserOverride is true.
   */
  public static Culture fromName(String lcidName)
  {
    return new Culture(lcidName);
  }
  
  /**
   * Builds number data from the culture's id field, whereas initialize may have used the swapped
   * specific id.
   */
  private static NumberFormatInfo createFormatInfo(Culture culture)
  {
    return new NumberFormatInfo(culture.getLcid(), false);
  }
  
  /**
   * Refuses neutral cultures that may stay neutral. Otherwise it returns formatInfo, creating and
   * caching it when null, as on an instance made by copyCulture.
   */
  public NumberFormatInfo getNumberFormat()
  {
    // The NotSupportedException message names the culture. deepClone and equals check the same
    // condition first, so they never trigger it.
    if ((isNeutralCulture()) && (this.allowNeutral))
    {
      String arg0_1 = "Culture \"";String arg1_1 = getName();String arg2_1 = "\" is ";String arg3_1 = "a neutral culture. It can not be used in formatting ";String arg4_1 = "and parsing and therefore cannot be set as the thread's ";String arg5_1 = "current culture.";throw new NotSupportedException(StringUtils.concatAll(new String[] { arg0_1, arg1_1, arg2_1, arg3_1, arg4_1, arg5_1 }));
    }
    if (this.formatInfo == null) {
      this.formatInfo = createFormatInfo(this);
    }
    return this.formatInfo;
  }
  
  /**
   * Returns the stored name, so the invariant culture prints as an empty string.
   */
  @Override
  public String toString()
  {
    return getName();
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so a subclass instance never equals a plain Culture.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    Culture other = (Culture)obj;
    // The cheap identity fields are compared first, and a mismatch stops here without building any
    // formatting data.
    boolean equal = (other.getLcid() == getLcid()) && (other.allowNeutral == this.allowNeutral) && (StringUtils.equalsNullSafe(other.name, this.name));
    // Format data is compared only when getNumberFormat would not throw. Calling the getters can
    // create and cache formatInfo and keywords on both objects. Two neutral cultures with
    // allowNeutral true are equal on name, id and flag alone.
    if ((equal) && ((!isNeutralCulture()) || (!this.allowNeutral))) {
      equal = (getNumberFormat().equals(other.getNumberFormat())) && (getKeywords().equals(other.getKeywords()));
    }
    return equal;
  }
  
  /**
   * Uses only the name, allowNeutral flag and id, which equals also compares, so the value does
   * not change when lazily filled fields are created.
   */
  @Override
  public int hashCode()
  {
    // Example: name "en" hashes to 3241; then 31*3241+1 = 100472 with allowNeutral true; then
    // 31*100472+9 = 3114641 with id 9.
    int result = this.name != null ? this.name.hashCode() : 0;
    result = 31 * result + (this.allowNeutral ? 1 : 0);
    result = 31 * result + (this.lcid != null ? this.lcid.hashCode() : 0);
    return result;
  }
  
  /**
   * Created once with this culture as the argument and cached; copyCulture does not carry it over.
   */
  public CompareInfo getCompareInfo()
  {
    if (this.compareInfo == null) {
      this.compareInfo = new CompareInfo(this);
    }
    return this.compareInfo;
  }
  
  /**
   * Shallow copy made through the private constructor. It shares cultureData, clones the calendar
   * array and the TextInfo, and copies name, id, allowNeutral and the override flag. readOnly,
   * locale, keywords, formatInfo and compareInfo keep their initial values on the copy, so they
   * are rebuilt lazily unless deepClone sets them.
   */
  protected Object copyCulture()
  {
    // The private constructor skips lookup and initialize, so every field the copy needs has to be
    // assigned below.
    Culture copy = new Culture();
    copy.lcid = this.lcid;
    copy.hasNativeData = this.hasNativeData;
    copy.cultureData = this.cultureData;
    // Calling the getters fills the source's caches first. Cloning an array copies only the slot
    // references.
    copy.optionalCalendars = ((Calendar2[])getCalendars().clone());
    // Throws NullPointerException when the id has no textInfoData row, so copying fails for such a
    // culture.
    copy.textInfo = ((TextInfo)getTextInfo().clone());
    copy.name = getName();
    // Goes through useUserOverride(), so a null flag on the source becomes a plain false on the
    // copy.
    copy.useUserOverride = Boolean.valueOf(useUserOverride());
    copy.allowNeutral = this.allowNeutral;
    return copy;
  }
  
  /**
   * Adds deep copies of number and date/time data to the copyCulture result when the culture may
   * format. A neutral culture with allowNeutral true gets neither, matching getNumberFormat's
   * refusal.
   */
  @Override
  public Object deepClone()
  {
    Culture copy = (Culture)copyCulture();
    if ((!isNeutralCulture()) || (!this.allowNeutral))
    {
      copy.setFormatInfo((NumberFormatInfo)getNumberFormat().deepClone());
      copy.setKeywords((DateTimeFormatInfo)getKeywords().deepClone());
    }
    return copy;
  }
  
  /**
   * Used only by copyCulture. Fields keep their initializer values, so name and useUserOverride
   * are null and lcid is -1.
   */
  private Culture()
  {
  }
  
  /**
   * Null only on an instance not yet filled in by a constructor or by copyCulture, and that case
   * is treated as false.
   */
  public boolean useUserOverride()
  {
    if (this.useUserOverride != null) {
      return this.useUserOverride.booleanValue();
    }
    return false;
  }
  
  /**
   * Returns null for a null culture. Otherwise it splits the stored name at hyphens into language,
   * country and variant and caches the Locale on the culture, so this static method writes to its
   * argument.
   */
  public static Locale toLocale(Culture culture)
  {
    if (culture == null) {
      return null;
    }
    if (culture.locale == null)
    {
      String language = "";
      String country = "";
      String variant = "";
      
      // "lang-middle-last" becomes language, country = last, variant = middle
      int n = culture.name.indexOf('-');
      // Example: "sr-Latn-RS" gives language "sr" and country "Latn-RS", then variant "Latn" and
      // country "RS"; "en-US" gives ("en", "US", "").
      if (n >= 0)
      {
        language = culture.name.substring(0, n);
        country = culture.name.substring(n + 1);
        
        // Only the first hyphen after the language is split again, so a name such as "a-b-c-d"
        // keeps "c-d" as its country.
        n = country.indexOf('-');
        if (n >= 0)
        {
          variant = country.substring(0, n);
          country = country.substring(n + 1);
        }
      }
      else
      {
        // With no hyphen, the whole name becomes the language, with empty country and variant; the
        // invariant's empty name gives three empty parts.
        language = culture.name;
      }
      culture.locale = new Locale(language, country, variant);
    }
    return culture.locale;
  }
  
  /**
   * Returns null for a null locale. Otherwise the locale's name goes through toCultureName and the
   * package constructor with allowNeutral false, so a neutral result such as "ar" from ar_SD still
   * gets specific formatting data. Names missing from the table throw an unsupported-culture
   * error.
   */
  public static Culture fromLocale(Locale locale)
  {
    if (locale == null) {
      return null;
    }
    return new Culture(false, toCultureName(locale));
  }
  
  /**
   * Returns getNumberFormat() or getKeywords() when the requested type matches either class, and
   * null otherwise. The number branch throws for a neutral culture with allowNeutral true.
   */
  @Override
  public Object format(ClrType clazz)
  {
    Object res = null;
    if (clazz.isSameType(TypeHelper.fromClass(NumberFormatInfo.class))) {
      res = getNumberFormat();
    } else if (clazz.isSameType(TypeHelper.fromClass(DateTimeFormatInfo.class))) {
      res = getKeywords();
    }
    return res;
  }
  
  static
  {
    // Order matters: nameToLcid must be complete before validLcids is derived from it. Both must
    // exist before the invariant culture is constructed at the end, because its constructor's
    // nameFromLcid call reads them.
    nameToLcid = new HashMap();
    
    // The empty name belongs to the invariant culture, so nameFromLcid(127) returns "".
    nameToLcid.put("", Integer.valueOf(127));
    nameToLcid.put("af", Integer.valueOf(54));
    nameToLcid.put("af-ZA", Integer.valueOf(1078));
    nameToLcid.put("am-ET", Integer.valueOf(1118));
    nameToLcid.put("ar", Integer.valueOf(1));
    nameToLcid.put("ar-AE", Integer.valueOf(14337));
    nameToLcid.put("ar-BH", Integer.valueOf(15361));
    nameToLcid.put("ar-DZ", Integer.valueOf(5121));
    nameToLcid.put("ar-EG", Integer.valueOf(3073));
    nameToLcid.put("ar-IQ", Integer.valueOf(2049));
    nameToLcid.put("ar-JO", Integer.valueOf(11265));
    nameToLcid.put("ar-KW", Integer.valueOf(13313));
    nameToLcid.put("ar-LB", Integer.valueOf(12289));
    nameToLcid.put("ar-LY", Integer.valueOf(4097));
    nameToLcid.put("ar-MA", Integer.valueOf(6145));
    nameToLcid.put("arn-CL", Integer.valueOf(1146));
    nameToLcid.put("ar-OM", Integer.valueOf(8193));
    nameToLcid.put("ar-QA", Integer.valueOf(16385));
    nameToLcid.put("ar-SA", Integer.valueOf(1025));
    nameToLcid.put("ar-SY", Integer.valueOf(10241));
    nameToLcid.put("ar-TN", Integer.valueOf(7169));
    nameToLcid.put("ar-YE", Integer.valueOf(9217));
    nameToLcid.put("as-IN", Integer.valueOf(1101));
    nameToLcid.put("az", Integer.valueOf(44));
    nameToLcid.put("az-Cyrl-AZ", Integer.valueOf(2092));
    nameToLcid.put("az-Latn-AZ", Integer.valueOf(1068));
    nameToLcid.put("ba-RU", Integer.valueOf(1133));
    nameToLcid.put("be", Integer.valueOf(35));
    nameToLcid.put("be-BY", Integer.valueOf(1059));
    nameToLcid.put("bg", Integer.valueOf(2));
    nameToLcid.put("bg-BG", Integer.valueOf(1026));
    nameToLcid.put("bn-BD", Integer.valueOf(2117));
    nameToLcid.put("bn-IN", Integer.valueOf(1093));
    nameToLcid.put("bo-CN", Integer.valueOf(1105));
    nameToLcid.put("br-FR", Integer.valueOf(1150));
    nameToLcid.put("bs-Cyrl-BA", Integer.valueOf(8218));
    nameToLcid.put("bs-Latn-BA", Integer.valueOf(5146));
    nameToLcid.put("ca", Integer.valueOf(3));
    nameToLcid.put("ca-ES", Integer.valueOf(1027));
    nameToLcid.put("co-FR", Integer.valueOf(1155));
    nameToLcid.put("cs", Integer.valueOf(5));
    nameToLcid.put("cs-CZ", Integer.valueOf(1029));
    nameToLcid.put("cy-GB", Integer.valueOf(1106));
    nameToLcid.put("da", Integer.valueOf(6));
    nameToLcid.put("da-DK", Integer.valueOf(1030));
    nameToLcid.put("de", Integer.valueOf(7));
    nameToLcid.put("de-AT", Integer.valueOf(3079));
    nameToLcid.put("de-CH", Integer.valueOf(2055));
    nameToLcid.put("de-DE", Integer.valueOf(1031));
    nameToLcid.put("de-LI", Integer.valueOf(5127));
    nameToLcid.put("de-LU", Integer.valueOf(4103));
    nameToLcid.put("dsb-DE", Integer.valueOf(2094));
    nameToLcid.put("dv", Integer.valueOf(101));
    nameToLcid.put("dv-MV", Integer.valueOf(1125));
    nameToLcid.put("el", Integer.valueOf(8));
    nameToLcid.put("el-GR", Integer.valueOf(1032));
    nameToLcid.put("en", Integer.valueOf(9));
    nameToLcid.put("en-029", Integer.valueOf(9225));
    nameToLcid.put("en-AU", Integer.valueOf(3081));
    nameToLcid.put("en-BZ", Integer.valueOf(10249));
    nameToLcid.put("en-CA", Integer.valueOf(4105));
    nameToLcid.put("en-GB", Integer.valueOf(2057));
    nameToLcid.put("en-IE", Integer.valueOf(6153));
    nameToLcid.put("en-IN", Integer.valueOf(16393));
    nameToLcid.put("en-JM", Integer.valueOf(8201));
    nameToLcid.put("en-MY", Integer.valueOf(17417));
    nameToLcid.put("en-NZ", Integer.valueOf(5129));
    nameToLcid.put("en-PH", Integer.valueOf(13321));
    nameToLcid.put("en-SG", Integer.valueOf(18441));
    nameToLcid.put("en-TT", Integer.valueOf(11273));
    nameToLcid.put("en-US", Integer.valueOf(1033));
    nameToLcid.put("en-ZA", Integer.valueOf(7177));
    nameToLcid.put("en-ZW", Integer.valueOf(12297));
    nameToLcid.put("es", Integer.valueOf(10));
    nameToLcid.put("es-AR", Integer.valueOf(11274));
    nameToLcid.put("es-BO", Integer.valueOf(16394));
    nameToLcid.put("es-CL", Integer.valueOf(13322));
    nameToLcid.put("es-CO", Integer.valueOf(9226));
    nameToLcid.put("es-CR", Integer.valueOf(5130));
    nameToLcid.put("es-DO", Integer.valueOf(7178));
    nameToLcid.put("es-EC", Integer.valueOf(12298));
    nameToLcid.put("es-ES", Integer.valueOf(3082));
    nameToLcid.put("es-GT", Integer.valueOf(4106));
    nameToLcid.put("es-HN", Integer.valueOf(18442));
    nameToLcid.put("es-MX", Integer.valueOf(2058));
    nameToLcid.put("es-NI", Integer.valueOf(19466));
    nameToLcid.put("es-PA", Integer.valueOf(6154));
    nameToLcid.put("es-PE", Integer.valueOf(10250));
    nameToLcid.put("es-PR", Integer.valueOf(20490));
    nameToLcid.put("es-PY", Integer.valueOf(15370));
    nameToLcid.put("es-SV", Integer.valueOf(17418));
    nameToLcid.put("es-US", Integer.valueOf(21514));
    nameToLcid.put("es-UY", Integer.valueOf(14346));
    nameToLcid.put("es-VE", Integer.valueOf(8202));
    nameToLcid.put("et", Integer.valueOf(37));
    nameToLcid.put("et-EE", Integer.valueOf(1061));
    nameToLcid.put("eu", Integer.valueOf(45));
    nameToLcid.put("eu-ES", Integer.valueOf(1069));
    nameToLcid.put("fa", Integer.valueOf(41));
    nameToLcid.put("fa-IR", Integer.valueOf(1065));
    nameToLcid.put("fi", Integer.valueOf(11));
    nameToLcid.put("fi-FI", Integer.valueOf(1035));
    nameToLcid.put("fil-PH", Integer.valueOf(1124));
    nameToLcid.put("fo", Integer.valueOf(56));
    nameToLcid.put("fo-FO", Integer.valueOf(1080));
    nameToLcid.put("fr", Integer.valueOf(12));
    nameToLcid.put("fr-BE", Integer.valueOf(2060));
    nameToLcid.put("fr-CA", Integer.valueOf(3084));
    nameToLcid.put("fr-CH", Integer.valueOf(4108));
    nameToLcid.put("fr-FR", Integer.valueOf(1036));
    nameToLcid.put("fr-LU", Integer.valueOf(5132));
    nameToLcid.put("fr-MC", Integer.valueOf(6156));
    nameToLcid.put("fy-NL", Integer.valueOf(1122));
    nameToLcid.put("ga-IE", Integer.valueOf(2108));
    nameToLcid.put("gd-GB", Integer.valueOf(1169));
    nameToLcid.put("gl", Integer.valueOf(86));
    nameToLcid.put("gl-ES", Integer.valueOf(1110));
    nameToLcid.put("gsw-FR", Integer.valueOf(1156));
    nameToLcid.put("gu", Integer.valueOf(71));
    nameToLcid.put("gu-IN", Integer.valueOf(1095));
    nameToLcid.put("ha-Latn-NG", Integer.valueOf(1128));
    nameToLcid.put("he", Integer.valueOf(13));
    nameToLcid.put("he-IL", Integer.valueOf(1037));
    nameToLcid.put("hi", Integer.valueOf(57));
    nameToLcid.put("hi-IN", Integer.valueOf(1081));
    nameToLcid.put("hr", Integer.valueOf(26));
    nameToLcid.put("hr-BA", Integer.valueOf(4122));
    nameToLcid.put("hr-HR", Integer.valueOf(1050));
    nameToLcid.put("hsb-DE", Integer.valueOf(1070));
    nameToLcid.put("hu", Integer.valueOf(14));
    nameToLcid.put("hu-HU", Integer.valueOf(1038));
    nameToLcid.put("hy", Integer.valueOf(43));
    nameToLcid.put("hy-AM", Integer.valueOf(1067));
    
    nameToLcid.put("id", Integer.valueOf(33));
    nameToLcid.put("id-ID", Integer.valueOf(1057));
    nameToLcid.put("ig-NG", Integer.valueOf(1136));
    nameToLcid.put("ii-CN", Integer.valueOf(1144));
    
    nameToLcid.put("is", Integer.valueOf(15));
    nameToLcid.put("is-IS", Integer.valueOf(1039));
    nameToLcid.put("it", Integer.valueOf(16));
    nameToLcid.put("it-CH", Integer.valueOf(2064));
    nameToLcid.put("it-IT", Integer.valueOf(1040));
    nameToLcid.put("iu-Cans-CA", Integer.valueOf(1117));
    nameToLcid.put("iu-Latn-CA", Integer.valueOf(2141));
    nameToLcid.put("ja", Integer.valueOf(17));
    nameToLcid.put("ja-JP", Integer.valueOf(1041));
    nameToLcid.put("ka", Integer.valueOf(55));
    nameToLcid.put("ka-GE", Integer.valueOf(1079));
    nameToLcid.put("kk", Integer.valueOf(63));
    nameToLcid.put("kk-KZ", Integer.valueOf(1087));
    nameToLcid.put("kl-GL", Integer.valueOf(1135));
    nameToLcid.put("km-KH", Integer.valueOf(1107));
    nameToLcid.put("kn", Integer.valueOf(75));
    nameToLcid.put("kn-IN", Integer.valueOf(1099));
    nameToLcid.put("ko", Integer.valueOf(18));
    nameToLcid.put("kok", Integer.valueOf(87));
    nameToLcid.put("kok-IN", Integer.valueOf(1111));
    nameToLcid.put("ko-KR", Integer.valueOf(1042));
    nameToLcid.put("ky", Integer.valueOf(64));
    nameToLcid.put("ky-KG", Integer.valueOf(1088));
    nameToLcid.put("lb-LU", Integer.valueOf(1134));
    nameToLcid.put("lo-LA", Integer.valueOf(1108));
    nameToLcid.put("lt", Integer.valueOf(39));
    nameToLcid.put("lt-LT", Integer.valueOf(1063));
    nameToLcid.put("lv", Integer.valueOf(38));
    nameToLcid.put("lv-LV", Integer.valueOf(1062));
    nameToLcid.put("mi-NZ", Integer.valueOf(1153));
    nameToLcid.put("mk", Integer.valueOf(47));
    nameToLcid.put("mk-MK", Integer.valueOf(1071));
    nameToLcid.put("ml-IN", Integer.valueOf(1100));
    nameToLcid.put("mn", Integer.valueOf(80));
    nameToLcid.put("mn-MN", Integer.valueOf(1104));
    nameToLcid.put("mn-Mong-CN", Integer.valueOf(2128));
    nameToLcid.put("moh-CA", Integer.valueOf(1148));
    nameToLcid.put("mr", Integer.valueOf(78));
    nameToLcid.put("mr-IN", Integer.valueOf(1102));
    nameToLcid.put("ms", Integer.valueOf(62));
    nameToLcid.put("ms-BN", Integer.valueOf(2110));
    nameToLcid.put("ms-MY", Integer.valueOf(1086));
    nameToLcid.put("mt-MT", Integer.valueOf(1082));
    nameToLcid.put("nb-NO", Integer.valueOf(1044));
    
    nameToLcid.put("ne-NP", Integer.valueOf(1121));
    nameToLcid.put("nl", Integer.valueOf(19));
    nameToLcid.put("nl-BE", Integer.valueOf(2067));
    nameToLcid.put("nl-NL", Integer.valueOf(1043));
    nameToLcid.put("nn-NO", Integer.valueOf(2068));
    nameToLcid.put("no", Integer.valueOf(20));
    nameToLcid.put("ns-ZA", Integer.valueOf(1132));
    // Shares 1132 with the entry above, so nameFromLcid(1132) may return either name.
    nameToLcid.put("nso-ZA", Integer.valueOf(1132));
    nameToLcid.put("oc-FR", Integer.valueOf(1154));
    nameToLcid.put("or-IN", Integer.valueOf(1096));
    nameToLcid.put("pa", Integer.valueOf(70));
    nameToLcid.put("pa-IN", Integer.valueOf(1094));
    nameToLcid.put("pl", Integer.valueOf(21));
    nameToLcid.put("pl-PL", Integer.valueOf(1045));
    nameToLcid.put("prs-AF", Integer.valueOf(1164));
    nameToLcid.put("ps-AF", Integer.valueOf(1123));
    nameToLcid.put("pt", Integer.valueOf(22));
    nameToLcid.put("pt-BR", Integer.valueOf(1046));
    nameToLcid.put("pt-PT", Integer.valueOf(2070));
    nameToLcid.put("qut-GT", Integer.valueOf(1158));
    nameToLcid.put("quz-BO", Integer.valueOf(1131));
    nameToLcid.put("quz-EC", Integer.valueOf(2155));
    nameToLcid.put("quz-PE", Integer.valueOf(3179));
    nameToLcid.put("rm-CH", Integer.valueOf(1047));
    nameToLcid.put("ro", Integer.valueOf(24));
    nameToLcid.put("ro-RO", Integer.valueOf(1048));
    nameToLcid.put("ru", Integer.valueOf(25));
    nameToLcid.put("ru-RU", Integer.valueOf(1049));
    nameToLcid.put("rw-RW", Integer.valueOf(1159));
    nameToLcid.put("sa", Integer.valueOf(79));
    nameToLcid.put("sah-RU", Integer.valueOf(1157));
    nameToLcid.put("sa-IN", Integer.valueOf(1103));
    nameToLcid.put("se-FI", Integer.valueOf(3131));
    nameToLcid.put("se-NO", Integer.valueOf(1083));
    nameToLcid.put("se-SE", Integer.valueOf(2107));
    nameToLcid.put("si-LK", Integer.valueOf(1115));
    nameToLcid.put("sk", Integer.valueOf(27));
    nameToLcid.put("sk-SK", Integer.valueOf(1051));
    nameToLcid.put("sl", Integer.valueOf(36));
    nameToLcid.put("sl-SI", Integer.valueOf(1060));
    
    nameToLcid.put("sma-NO", Integer.valueOf(6203));
    nameToLcid.put("sma-SE", Integer.valueOf(7227));
    nameToLcid.put("smj-NO", Integer.valueOf(4155));
    nameToLcid.put("smj-SE", Integer.valueOf(5179));
    nameToLcid.put("smn-FI", Integer.valueOf(9275));
    nameToLcid.put("sms-FI", Integer.valueOf(8251));
    nameToLcid.put("sq", Integer.valueOf(28));
    nameToLcid.put("sq-AL", Integer.valueOf(1052));
    // The name "sr" maps to 31770, which isNeutralId lists, so it counts as neutral alongside the
    // small ids.
    nameToLcid.put("sr", Integer.valueOf(31770));
    nameToLcid.put("sr-Cyrl-BA", Integer.valueOf(7194));
    nameToLcid.put("sr-Cyrl-CS", Integer.valueOf(3098));
    nameToLcid.put("sr-Cyrl-ME", Integer.valueOf(12314));
    nameToLcid.put("sr-Cyrl-RS", Integer.valueOf(10266));
    nameToLcid.put("sr-Latn-BA", Integer.valueOf(6170));
    nameToLcid.put("sr-Latn-CS", Integer.valueOf(2074));
    nameToLcid.put("sr-Latn-ME", Integer.valueOf(11290));
    nameToLcid.put("sr-Latn-RS", Integer.valueOf(9242));
    nameToLcid.put("sv", Integer.valueOf(29));
    nameToLcid.put("sv-FI", Integer.valueOf(2077));
    nameToLcid.put("sv-SE", Integer.valueOf(1053));
    
    nameToLcid.put("sw", Integer.valueOf(65));
    nameToLcid.put("sw-KE", Integer.valueOf(1089));
    nameToLcid.put("syr", Integer.valueOf(90));
    nameToLcid.put("syr-SY", Integer.valueOf(1114));
    nameToLcid.put("ta", Integer.valueOf(73));
    nameToLcid.put("ta-IN", Integer.valueOf(1097));
    nameToLcid.put("te", Integer.valueOf(74));
    nameToLcid.put("te-IN", Integer.valueOf(1098));
    nameToLcid.put("tg-Cyrl-TJ", Integer.valueOf(1064));
    nameToLcid.put("th", Integer.valueOf(30));
    nameToLcid.put("th-TH", Integer.valueOf(1054));
    nameToLcid.put("tk-TM", Integer.valueOf(1090));
    nameToLcid.put("tn-ZA", Integer.valueOf(1074));
    nameToLcid.put("tr", Integer.valueOf(31));
    nameToLcid.put("tr-TR", Integer.valueOf(1055));
    nameToLcid.put("tt", Integer.valueOf(68));
    nameToLcid.put("tt-RU", Integer.valueOf(1092));
    nameToLcid.put("tzm-Latn-DZ", Integer.valueOf(2143));
    nameToLcid.put("ug-CN", Integer.valueOf(1152));
    nameToLcid.put("uk", Integer.valueOf(34));
    nameToLcid.put("uk-UA", Integer.valueOf(1058));
    nameToLcid.put("ur", Integer.valueOf(32));
    nameToLcid.put("ur-PK", Integer.valueOf(1056));
    nameToLcid.put("uz", Integer.valueOf(67));
    nameToLcid.put("uz-Cyrl-UZ", Integer.valueOf(2115));
    nameToLcid.put("uz-Latn-UZ", Integer.valueOf(1091));
    
    nameToLcid.put("vi", Integer.valueOf(42));
    nameToLcid.put("vi-VN", Integer.valueOf(1066));
    nameToLcid.put("wo-SN", Integer.valueOf(1160));
    nameToLcid.put("xh-ZA", Integer.valueOf(1076));
    nameToLcid.put("yo-NG", Integer.valueOf(1130));
    nameToLcid.put("zh-CHS", Integer.valueOf(4));
    nameToLcid.put("zh-CHT", Integer.valueOf(31748));
    nameToLcid.put("zh-CN", Integer.valueOf(2052));
    nameToLcid.put("zh-HK", Integer.valueOf(3076));
    nameToLcid.put("zh-MO", Integer.valueOf(5124));
    nameToLcid.put("zh-SG", Integer.valueOf(4100));
    nameToLcid.put("zh-TW", Integer.valueOf(1028));
    nameToLcid.put("zu-ZA", Integer.valueOf(1077));
    
    // Built after every put, so it holds each distinct id once; the shared 1132 becomes a single
    // entry.
    validLcids = new HashSet(nameToLcid.values());
    
    // Each row below passes an id, then four code page numbers in the order of addTextInfo's ansi,
    // ebcdic, mac and oem parameters, then the list separator and a right-to-left flag. Any id in
    // nameToLcid without a row here makes getTextInfo throw for that culture.
    textInfoData = new HashMap();
    
    // This 127 row serves the invariant culture built at the end of this block.
    addTextInfo(127, 1252, 37, 10000, 437, ',', false);
    addTextInfo(54, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1078, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1118, 0, 500, 2, 1, '\u1363', false);
    addTextInfo(1, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(14337, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(15361, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(5121, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(3073, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(2049, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(11265, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(13313, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(12289, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(4097, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(6145, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(1146, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(8193, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(16385, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(1025, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(10241, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(7169, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(9217, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(1101, 0, 500, 2, 1, ',', false);
    addTextInfo(44, 1254, 20905, 10081, 857, ';', false);
    addTextInfo(2092, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1068, 1254, 20905, 10081, 857, ';', false);
    addTextInfo(1133, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(35, 1251, 500, 10007, 866, ';', false);
    addTextInfo(1059, 1251, 500, 10007, 866, ';', false);
    addTextInfo(2, 1251, 20420, 10007, 866, ';', false);
    addTextInfo(1026, 1251, 20420, 10007, 866, ';', false);
    addTextInfo(2117, 0, 500, 2, 1, ',', false);
    addTextInfo(1093, 0, 500, 2, 1, ',', false);
    addTextInfo(1105, 0, 500, 2, 1, ',', false);
    addTextInfo(1150, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(8218, 1251, 870, 10082, 855, ';', false);
    addTextInfo(5146, 1250, 870, 10082, 852, ';', false);
    addTextInfo(3, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1027, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1155, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(5, 1250, 500, 10029, 852, ';', false);
    addTextInfo(1029, 1250, 500, 10029, 852, ';', false);
    addTextInfo(1106, 1252, 20285, 10000, 850, ',', false);
    addTextInfo(6, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(1030, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(7, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(3079, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(2055, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(1031, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(5127, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(4103, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(2094, 1252, 870, 10000, 850, ';', false);
    addTextInfo(101, 0, 500, 2, 1, '\u060c', true);
    addTextInfo(1125, 0, 500, 2, 1, '\u060c', true);
    addTextInfo(8, 1253, 20273, 10006, 737, ';', false);
    addTextInfo(1032, 1253, 20273, 10006, 737, ';', false);
    addTextInfo(9, 1252, 37, 10000, 437, ',', false);
    addTextInfo(9225, 1252, 500, 10000, 850, ',', false);
    addTextInfo(3081, 1252, 500, 10000, 850, ',', false);
    addTextInfo(10249, 1252, 500, 10000, 850, ';', false);
    addTextInfo(4105, 1252, 37, 10000, 850, ',', false);
    addTextInfo(2057, 1252, 20285, 10000, 850, ',', false);
    addTextInfo(6153, 1252, 500, 10000, 850, ',', false);
    addTextInfo(16393, 1252, 37, 10000, 437, ',', false);
    addTextInfo(8201, 1252, 500, 10000, 850, ',', false);
    addTextInfo(17417, 1252, 37, 10000, 437, ',', false);
    addTextInfo(5129, 1252, 500, 10000, 850, ',', false);
    addTextInfo(13321, 1252, 500, 10000, 437, ',', false);
    addTextInfo(18441, 1252, 37, 10000, 437, ',', false);
    addTextInfo(11273, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1033, 1252, 37, 10000, 437, ',', false);
    addTextInfo(7177, 1252, 500, 10000, 437, ',', false);
    addTextInfo(12297, 1252, 500, 10000, 437, ',', false);
    addTextInfo(10, 1252, 20284, 10000, 850, ';', false);
    addTextInfo(11274, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(16394, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(13322, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(9226, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(5130, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(7178, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(12298, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(3082, 1252, 20284, 10000, 850, ';', false);
    addTextInfo(4106, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(18442, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(2058, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(19466, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(6154, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(10250, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(20490, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(15370, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(17418, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(21514, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(14346, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(8202, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(37, 1257, 500, 10029, 775, ';', false);
    addTextInfo(1061, 1257, 500, 10029, 775, ';', false);
    addTextInfo(45, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1069, 1252, 500, 10000, 850, ';', false);
    addTextInfo(41, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(1065, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(11, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(1035, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(1124, 1252, 500, 10000, 437, ',', false);
    addTextInfo(56, 1252, 20277, 10079, 850, ';', false);
    addTextInfo(1080, 1252, 20277, 10079, 850, ';', false);
    addTextInfo(12, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(2060, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(3084, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(4108, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1036, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(5132, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(6156, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1122, 1252, 500, 10000, 850, ';', false);
    addTextInfo(2108, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1169, 1252, 20285, 10000, 850, ',', false);
    addTextInfo(86, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1110, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1156, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(71, 0, 500, 2, 1, ',', false);
    addTextInfo(1095, 0, 500, 2, 1, ',', false);
    addTextInfo(1128, 1252, 37, 10000, 437, ',', false);
    addTextInfo(13, 1255, 500, 10005, 862, ',', true);
    addTextInfo(1037, 1255, 500, 10005, 862, ',', true);
    addTextInfo(57, 0, 500, 2, 1, ',', false);
    addTextInfo(1081, 0, 500, 2, 1, ',', false);
    addTextInfo(26, 1250, 500, 10082, 852, ';', false);
    addTextInfo(4122, 1250, 870, 10082, 852, ';', false);
    addTextInfo(1050, 1250, 500, 10082, 852, ';', false);
    addTextInfo(1070, 1252, 870, 10000, 850, ';', false);
    addTextInfo(14, 1250, 500, 10029, 852, ';', false);
    addTextInfo(1038, 1250, 500, 10029, 852, ';', false);
    addTextInfo(43, 0, 500, 2, 1, ',', false);
    addTextInfo(1067, 0, 500, 2, 1, ',', false);
    addTextInfo(33, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1057, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1136, 1252, 37, 10000, 437, ',', false);
    addTextInfo(1144, 0, 500, 2, 1, ',', false);
    addTextInfo(15, 1252, 20871, 10079, 850, ';', false);
    addTextInfo(1039, 1252, 20871, 10079, 850, ';', false);
    addTextInfo(16, 1252, 20280, 10000, 850, ';', false);
    addTextInfo(2064, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1040, 1252, 20280, 10000, 850, ';', false);
    addTextInfo(1117, 0, 500, 2, 1, ',', false);
    addTextInfo(2141, 1252, 37, 10000, 437, ',', false);
    addTextInfo(17, 932, 20290, 10001, 932, ',', false);
    addTextInfo(1041, 932, 20290, 10001, 932, ',', false);
    addTextInfo(55, 0, 500, 2, 1, ';', false);
    addTextInfo(1079, 0, 500, 2, 1, ';', false);
    addTextInfo(63, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1087, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1135, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(1107, 0, 500, 2, 1, ',', false);
    addTextInfo(75, 0, 500, 2, 1, ',', false);
    addTextInfo(1099, 0, 500, 2, 1, ',', false);
    addTextInfo(18, 949, 20833, 10003, 949, ',', false);
    addTextInfo(87, 0, 500, 2, 1, ',', false);
    addTextInfo(1111, 0, 500, 2, 1, ',', false);
    addTextInfo(1042, 949, 20833, 10003, 949, ',', false);
    addTextInfo(64, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1088, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1134, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1108, 0, 500, 2, 1, ',', false);
    addTextInfo(39, 1257, 500, 10029, 775, ';', false);
    addTextInfo(1063, 1257, 500, 10029, 775, ';', false);
    addTextInfo(38, 1257, 500, 10029, 775, ';', false);
    addTextInfo(1062, 1257, 500, 10029, 775, ';', false);
    addTextInfo(1153, 0, 500, 2, 1, ',', false);
    addTextInfo(47, 1251, 500, 10007, 866, ';', false);
    addTextInfo(1071, 1251, 500, 10007, 866, ';', false);
    addTextInfo(1100, 0, 500, 2, 1, ',', false);
    addTextInfo(80, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1104, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(2128, 0, 500, 2, 1, ',', false);
    addTextInfo(1148, 1252, 37, 10000, 850, ',', false);
    addTextInfo(78, 0, 500, 2, 1, ',', false);
    addTextInfo(1102, 0, 500, 2, 1, ',', false);
    addTextInfo(62, 1252, 500, 10000, 850, ';', false);
    addTextInfo(2110, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1086, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1082, 0, 500, 2, 1, ',', false);
    addTextInfo(1044, 1252, 20277, 10000, 850, ';', false);
    
    addTextInfo(1121, 0, 500, 2, 1, ',', false);
    addTextInfo(19, 1252, 500, 10000, 850, ';', false);
    addTextInfo(2067, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1043, 1252, 500, 10000, 850, ';', false);
    addTextInfo(2068, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(20, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(1132, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1154, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1096, 0, 500, 2, 1, ',', false);
    addTextInfo(70, 0, 500, 2, 1, ',', false);
    addTextInfo(1094, 0, 500, 2, 1, ',', false);
    addTextInfo(21, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1045, 1250, 20880, 10029, 852, ';', false);
    
    
    addTextInfo(1164, 1256, 20420, 10004, 720, ';', false);
    addTextInfo(1123, 0, 500, 2, 1, ';', false);
    addTextInfo(22, 1252, 500, 10000, 850, ';', false);
    addTextInfo(1046, 1252, 500, 10000, 850, ';', false);
    addTextInfo(2070, 1252, 500, 10000, 850, ';', false);
    
    addTextInfo(1158, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(1131, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(2155, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(3179, 1252, 20284, 10000, 850, ',', false);
    addTextInfo(1047, 1252, 20273, 10000, 850, ';', false);
    addTextInfo(24, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1048, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(25, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1049, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1159, 1252, 37, 10000, 437, ';', false);
    addTextInfo(79, 0, 500, 2, 1, ',', false);
    addTextInfo(1157, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1103, 0, 500, 2, 1, ',', false);
    addTextInfo(3131, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(1083, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(2107, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(1115, 0, 500, 2, 1, ',', false);
    addTextInfo(27, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1051, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(36, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1060, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(6203, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(7227, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(4155, 1252, 20277, 10000, 850, ';', false);
    addTextInfo(5179, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(9275, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(8251, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(28, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1052, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(31770, 1251, 21025, 10007, 855, ';', false);
    addTextInfo(7194, 1251, 21025, 10007, 855, ';', false);
    addTextInfo(3098, 1251, 21025, 10007, 855, ';', false);
    addTextInfo(12314, 1251, 21025, 10007, 855, ';', false);
    addTextInfo(10266, 1251, 21025, 10007, 855, ';', false);
    addTextInfo(6170, 1250, 870, 10082, 852, ';', false);
    addTextInfo(2074, 1250, 500, 10029, 852, ';', false);
    addTextInfo(11290, 1250, 500, 10029, 852, ';', false);
    addTextInfo(9242, 1250, 500, 10029, 852, ';', false);
    addTextInfo(29, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(2077, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(1053, 1252, 20278, 10000, 850, ';', false);
    addTextInfo(65, 1252, 500, 10000, 437, ',', false);
    addTextInfo(1089, 1252, 500, 10000, 437, ',', false);
    addTextInfo(90, 0, 500, 2, 1, ',', true);
    addTextInfo(1114, 0, 500, 2, 1, ',', true);
    addTextInfo(73, 0, 500, 2, 1, ',', false);
    addTextInfo(1097, 0, 500, 2, 1, ',', false);
    addTextInfo(74, 0, 500, 2, 1, ',', false);
    addTextInfo(1098, 0, 500, 2, 1, ',', false);
    addTextInfo(1064, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(30, 874, 20838, 10021, 874, ',', false);
    addTextInfo(1054, 874, 20838, 10021, 874, ',', false);
    addTextInfo(1090, 1250, 20880, 10029, 852, ';', false);
    addTextInfo(1074, 1252, 500, 10000, 850, ',', false);
    addTextInfo(31, 1254, 20905, 10081, 857, ';', false);
    addTextInfo(1055, 1254, 20905, 10081, 857, ';', false);
    addTextInfo(68, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1092, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(2143, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1152, 1256, 20420, 10004, 720, ',', false);
    addTextInfo(34, 1251, 500, 10017, 866, ';', false);
    addTextInfo(1058, 1251, 500, 10017, 866, ';', false);
    addTextInfo(32, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(1056, 1256, 20420, 10004, 720, ';', true);
    addTextInfo(67, 1254, 500, 10029, 857, ';', false);
    addTextInfo(2115, 1251, 20880, 10007, 866, ';', false);
    addTextInfo(1091, 1254, 500, 10029, 857, ';', false);
    addTextInfo(42, 1258, 500, 10000, 1258, ',', false);
    addTextInfo(1066, 1258, 500, 10000, 1258, ',', false);
    addTextInfo(1160, 1252, 20297, 10000, 850, ';', false);
    addTextInfo(1076, 1252, 500, 10000, 850, ',', false);
    addTextInfo(1130, 1252, 37, 10000, 437, ',', false);
    addTextInfo(4, 936, 500, 10008, 936, ',', false);
    addTextInfo(31748, 950, 500, 10002, 950, ',', false);
    addTextInfo(2052, 936, 500, 10008, 936, ',', false);
    addTextInfo(3076, 950, 500, 10002, 950, ',', false);
    addTextInfo(5124, 950, 500, 10002, 950, ',', false);
    addTextInfo(4100, 936, 500, 10008, 936, ',', false);
    addTextInfo(1028, 950, 500, 10002, 950, ',', false);
    addTextInfo(1077, 1252, 500, 10000, 850, ',', false);
    
    // Constructed last because its constructor calls nameFromLcid, which reads nameToLcid and
    // validLcids. 127 resolves to the empty name and, being outside the neutral list, gets
    // formatting data in initialize. The false argument is useUserOverride; allowNeutral keeps its
    // default of true.
    Culture c = new Culture(127, false);
    // Set on the field directly because no setter exists, and set before the instance is stored in
    // the static field.
    c.readOnly = true;
    invariant = c;
  }
}
