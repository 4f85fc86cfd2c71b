/*
 * Reads text-layer settings from a nested dictionary and turns them into typed objects: the raw
 * text, paragraph LayoutSettings, character Options, font entries and a scaled bounding size.
 * Dotted key paths are resolved through ObjectParser. Paragraph and style data are read per run
 * index, where the run's dictionary is DefaultRunData merged with the indexed RunArray entry, and
 * any sheet found there is parsed on top of the first entry of the matching ResourceDict sheet
 * set. Each iterator is disposed in a finally block when it is Disposable. In the adjustment,
 * font, paragraph-property and style-sheet loops, a RuntimeException for one key is rethrown as
 * ParseException2 naming that key and section.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.Size;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.common.lib.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.common.lib.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.common.lib.imaging.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.common.lib.imaging.system.collections.Generic.KeyValuePair;
import com.belvovio.signature.internal.common.lib.imaging.system.collections.Generic.ObjectList;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class EngineDictParser {
	/**
	 * Root dictionary that every getter resolves its paths against; the constructor stores the
	 * reference it is given.
	 */
	private Dictionary2<String, Object> data;
		public EngineDictParser(Dictionary2<String, Object> data) {
		this.data = data;
		}
		public String getText() {
		return ObjectParser.getString(this.data, "EngineDict.Editor.Text$");
		}
		/**
		 * The count comes from the paragraph run-length array only, not from the style runs.
		 */
		public int getRunCount() {
		return ObjectParser.getList(this.data, "EngineDict.ParagraphRun.RunLengthArray").size();
		}
		/**
		 * These four getters each resolve a ResourceDict value with ObjectParser.resolveSelector
		 * and unbox it to a double.
		 */
		public double getSuperscriptSize() { return TypeHelper.unboxTo(ObjectParser.resolveSelector(this.data, "ResourceDict.SuperscriptSize"), double.class).doubleValue(); }
		public double getSuperscriptPosition() { return TypeHelper.unboxTo(ObjectParser.resolveSelector(this.data, "ResourceDict.SuperscriptPosition"), double.class).doubleValue(); }
		public double getSubscriptSize() { return TypeHelper.unboxTo(ObjectParser.resolveSelector(this.data, "ResourceDict.SubscriptSize"), double.class).doubleValue(); }
		public double getSmallCapSize() { return TypeHelper.unboxTo(ObjectParser.resolveSelector(this.data, "ResourceDict.SmallCapSize"), double.class).doubleValue(); }
		public Dictionary2<String, Object> getParagraphRun(int index) {
		return this.getRunData("EngineDict.ParagraphRun", index);
		}
		public Dictionary2<String, Object> getStyleRun(int index) {
		return this.getRunData("EngineDict.StyleRun", index);
		}
		/**
		 * Starts from an empty LayoutSettings, which is returned unchanged when the run has no
		 * ParagraphSheet entry. A ParagraphSheet entry replaces the object with defaults plus the
		 * sheet's properties. Axis and XY are written onto whatever object is current at that
		 * moment, so they are kept only when Adjustments is iterated after ParagraphSheet.
		 */
		public LayoutSettings getParagraphSheet(int index) {
		LayoutSettings settings = new LayoutSettings();
		Iterator<KeyValuePair<String, Object>> runEntries = this.getParagraphRun(index).entryIterator();
		try {
		while (runEntries.hasNext()) {
		KeyValuePair<String, Object> runEntry = runEntries.next();
		if (StringHelper.areEqual(runEntry.getKey(), "ParagraphSheet")) {
		settings = this.parseParagraphSheet((Dictionary2)runEntry.getValue(), true);
		}
		if (StringHelper.areEqual(runEntry.getKey(), "Adjustments")) {
		Iterator<KeyValuePair<String, Object>> adjustments = ((Dictionary2)runEntry.getValue()).entryIterator();
		try {
		while (adjustments.hasNext()) {
		KeyValuePair<String, Object> adjustment = adjustments.next();
		try {
		if (StringHelper.areEqual(adjustment.getKey(), "Axis") || StringHelper.areEqual(adjustment.getKey(), "XY")) {
		// The value must be a list. Any other type throws a ClassCastException, which the catch
		// below rewraps with the key name.
		double[] values = this.toDoubleArray(adjustment.copyPair());
		if (StringHelper.areEqual(adjustment.getKey(), "Axis")) {
		settings.setAxis(values);
		}
		if (StringHelper.areEqual(adjustment.getKey(), "XY")) {
		settings.setXY(values);
		}
		}
		} catch (RuntimeException ex) {
		throw new ParseException2(StringHelper.concat(new String[]{"An error has occured when parsing key= [", adjustment.getKey(), "] for ParagraphSheet/Adjustments"}), ex);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(adjustments, Disposable.class)) { ((Disposable)adjustments).dispose(); }
		}
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(runEntries, Disposable.class)) { ((Disposable)runEntries).dispose(); }
		}
		return settings;
		}
		/**
		 * Returns null when the style run has no StyleSheet entry holding StyleSheetData.
		 * getParagraphSheet, by contrast, returns an empty object in that case.
		 */
		public Options getStyleSheet(int index) {
		Options options = null;
		Iterator<KeyValuePair<String, Object>> runEntries = this.getStyleRun(index).entryIterator();
		try {
		while (runEntries.hasNext()) {
		KeyValuePair<String, Object> runEntry = runEntries.next();
		if (StringHelper.areEqual(runEntry.getKey(), "StyleSheet")) {
		// This loop has no per-key catch, so a StyleSheet value that is not a dictionary
		// propagates as a plain ClassCastException.
		Iterator<KeyValuePair<String, Object>> sheetEntries = ((Dictionary2)runEntry.getValue()).entryIterator();
		try {
		while (sheetEntries.hasNext()) {
		KeyValuePair<String, Object> sheetEntry = sheetEntries.next();
		if (StringHelper.areEqual(sheetEntry.getKey(), "StyleSheetData")) {
		options = this.parseStyleSheet((Dictionary2)sheetEntry.getValue(), true);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(sheetEntries, Disposable.class)) { ((Disposable)sheetEntries).dispose(); }
		}
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(runEntries, Disposable.class)) { ((Disposable)runEntries).dispose(); }
		}
		return options;
		}
		public ObjectList<Integer> getStyleRunLengths() {
		return this.getRunLengths("EngineDict.StyleRun");
		}
		public ObjectList<Integer> getParagraphRunLengths() {
		return this.getRunLengths("EngineDict.ParagraphRun");
		}
		/**
		 * Builds one TokenState per FontSet entry, in list order, so output index i matches
		 * FontSet entry i.
		 */
		public ObjectList<TokenState> getFontSet() {
		ObjectList<TokenState> fonts = new ObjectList<TokenState>();
		ObjectList fontList = ObjectParser.getList(this.data, "ResourceDict.FontSet");
		for (int i = 0, n = fontList.size(); i < n; i++) {
		// This cast sits outside the per-key try, so a non-dictionary entry is not rewrapped as
		// ParseException2.
		Dictionary2 fontData = (Dictionary2) fontList.get_Item(i);
		TokenState state = new TokenState();
		{
		Iterator<KeyValuePair<String, Object>> entries = fontData.entryIterator();
		try {
		while (entries.hasNext()) {
		KeyValuePair<String, Object> entry = entries.next();
		try {
		if (StringHelper.areEqual((String) entry.getKey(), "Name")) {
		byte[] nameBytes = TypeHelper.castTo(entry.getValue(), byte[].class);
		// Name bytes are decoded as UTF-16 when they start with a byte order mark, else as ASCII.
		// A leading U+FEFF character is then dropped, so names compare without it.
		state.setName(decodeName(nameBytes));
		// strip a leading byte order mark
		if (CharUtil.areEqual(state.getName().charAt(0), '\ufeff')) {
		// Example: bytes FE FF 00 41 decode to the two characters U+FEFF and 'A'; copying from
		// index 1 for length 1 leaves "A". An empty name makes charAt(0) throw, and the catch
		// below rewraps it.
		char[] nameChars = StringHelper.toCharArray(state.getName());
		state.setName(StringHelper.fromChars(nameChars, 1, nameChars.length-1));
		}
		}
		if (StringHelper.areEqual((String) entry.getKey(), "FontType")) {
		state.setFontType(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual((String) entry.getKey(), "FontType")) {
		state.setFontType(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual((String) entry.getKey(), "Script")) {
		state.setScript(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual((String) entry.getKey(), "Synthetic")) {
		// Only an integer value of exactly 1 marks the font synthetic; 0 or 2 both give false.
		state.setSynthetic(BooleanUtil.toInt32(entry.getValue())==1);
		}
		} catch (RuntimeException ex) {
		throw new ParseException2(StringHelper.concat(new String[]{"An error has occured when parsing key= [", entry.getKey(), "] for FontSet"}), ex);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(entries, Disposable.class)) { ((Disposable)entries).dispose(); }
		}
		}
		fonts.addItem(state);
		}
		return fonts;
		}
		/**
		 * Only the first rendered child is inspected. The result stays the empty size when there
		 * are no children, no Cookie key or no BoxBounds key. BoxBounds items 2 and 3 are scaled
		 * and become the two Size arguments; for example, bounds [0, 0, 120.5, 40] with scale 2
		 * give 241 and 80.
		 */
		public Size getBoundingBox(float scale) {
		ObjectList children = ObjectParser.getList(this.data, "EngineDict.Rendered.Shapes.Children");
		Size size = Size.empty().copy();
		if (children != null && children.size() > 0) {
		Object child = children.get_Item(0);
		Dictionary2 childDictionary2 = TypeHelper.asType(child, Dictionary2.class);
		if (childDictionary2.containsKey("Cookie")) {
		Dictionary2 cookie2 = TypeHelper.asType(childDictionary2.get_Item("Cookie"), Dictionary2.class);
		Dictionary2 rip2 = TypeHelper.asType(cookie2.get_Item("Photoshop"), Dictionary2.class);
		if (rip2.containsKey("BoxBounds")) {
		ObjectList val = TypeHelper.asType(rip2.get_Item("BoxBounds"), ObjectList.class);
		size = new Size(BooleanUtil.toInt32(TypeHelper.unboxTo(val.get_Item(2), Double.class).doubleValue()*scale), BooleanUtil.toInt32(TypeHelper.unboxTo(val.get_Item(3), Double.class).doubleValue()*scale));
		}
		}
		}
		return size;
		}
		/**
		 * Appends ".RunLengthArray" to the run name; for example, "EngineDict.StyleRun" becomes
		 * "EngineDict.StyleRun.RunLengthArray". Each item is unboxed to int into a new list in the
		 * same order.
		 */
		protected ObjectList<Integer> getRunLengths(String runName) {
		ObjectList lengthList = ObjectParser.getList(this.data, StringHelper.concat(new String[]{runName, ".RunLengthArray"}));
		ObjectList<Integer> lengths = new ObjectList<Integer>();
		{
		Iterator<Object> items = lengthList.itemIterator();
		try {
		while (items.hasNext()) {
		lengths.addItem(TypeHelper.unboxTo(items.next(), int.class));
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(items, Disposable.class)) { ((Disposable)items).dispose(); }
		}
		}
		return lengths;
		}
		/**
		 * Builds the full dictionary for one run by passing DefaultRunData and the RunArray item
		 * at index to ObjectParser.mergeDictionaries, with the defaults as the first argument.
		 */
		protected Dictionary2<String, Object> getRunData(String runName, int index) {
		return ObjectParser.mergeDictionaries(ObjectParser.getDictionary(this.data, StringHelper.concat(new String[]{runName, ".DefaultRunData"})), ObjectParser.getList(this.data, StringHelper.concat(new String[]{runName, ".RunArray"})).get_Item(index));
		}
		private LayoutSettings getDefaultParagraphSheet() {
		// Parses the first ParagraphSheetSet entry with inheritDefaults false. That stops the
		// recursion, since parseParagraphSheet with true calls back into this method.
		return this.parseParagraphSheet((Dictionary2)ObjectParser.getList(this.data, "ResourceDict.ParagraphSheetSet").get_Item(0), false);
		}
		private LayoutSettings parseParagraphSheet(Dictionary2<String, Object> sheet, boolean inheritDefaults) {
		LayoutSettings settings;
		// With inheritDefaults true, only keys present in the sheet overwrite the default values;
		// every other field keeps its default.
		if (inheritDefaults) {
		settings = this.getDefaultParagraphSheet();
		} else {
		settings = new LayoutSettings();
		}
		Iterator<KeyValuePair<String, Object>> sheetEntries = sheet.entryIterator();
		try {
		while (sheetEntries.hasNext()) {
		KeyValuePair<String, Object> sheetEntry = sheetEntries.next();
		// Only the Properties entry is read; other sheet keys are ignored.
		if (StringHelper.areEqual(sheetEntry.getKey(), "Properties")) {
		Iterator<KeyValuePair<String, Object>> properties = ((Dictionary2)sheetEntry.getValue()).entryIterator();
		try {
		while (properties.hasNext()) {
		KeyValuePair<String, Object> property = properties.next();
		try {
		if (StringHelper.areEqual(property.getKey(), "Justification")) {
		settings.setJustification(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "FirstLineIndent")) {
		settings.setFirstLineIndent(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "StartIndent")) {
		settings.setStartIndent(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "EndIndent")) {
		settings.setEndIndent(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "SpaceBefore")) {
		settings.setSpaceBefore(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "SpaceAfter")) {
		settings.setSpaceAfter(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "AutoHyphenate")) {
		// A Boolean value is used as is; any other value must equal the string "true". A null
		// value throws, and the catch below rewraps it.
		settings.setAutoHyphenate(toFlag(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "HyphenatedWordSize")) {
		settings.setHyphenatedWordSize(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "PreHyphen")) {
		settings.setPreHyphen(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "PostHyphen")) {
		settings.setPostHyphen(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "ConsecutiveHyphens")) {
		settings.setConsecutiveHyphens(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "Zone")) {
		settings.setZone(BooleanUtil.toDouble(property.getValue()));
		}
		// The three spacing keys share one list-to-array conversion and differ only in which
		// setter receives the array.
		if (StringHelper.areEqual(property.getKey(), "WordSpacing") || StringHelper.areEqual(property.getKey(), "LetterSpacing") || StringHelper.areEqual(property.getKey(), "GlyphSpacing")) {
		double[] spacing = this.toDoubleArray(property.copyPair());
		if (StringHelper.areEqual(property.getKey(), "WordSpacing")) {
		settings.setWordSpacing(spacing);
		}
		if (StringHelper.areEqual(property.getKey(), "LetterSpacing")) {
		settings.setLetterSpacing(spacing);
		}
		if (StringHelper.areEqual(property.getKey(), "GlyphSpacing")) {
		settings.setGlyphSpacing(spacing);
		}
		}
		if (StringHelper.areEqual(property.getKey(), "AutoLeading")) {
		settings.setAutoLeading(BooleanUtil.toDouble(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "LeadingType")) {
		settings.setLeadingType(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "Hanging")) {
		// Hanging, Burasagari and EveryLineComposer use the same toFlag rule as AutoHyphenate.
		settings.setHanging(toFlag(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "Burasagari")) {
		settings.setBurasagari(toFlag(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "KinsokuOrder")) {
		settings.setKinsokuOrder(BooleanUtil.toInt32(property.getValue()));
		}
		if (StringHelper.areEqual(property.getKey(), "EveryLineComposer")) {
		settings.setEveryLineComposer(toFlag(property.getValue()));
		}
		} catch (RuntimeException ex) {
		throw new ParseException2(StringHelper.concat(new String[]{"An error has occured when parsing key= [", property.getKey(), "] for ParagraphSheet"}), ex);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(properties, Disposable.class)) { ((Disposable)properties).dispose(); }
		}
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(sheetEntries, Disposable.class)) { ((Disposable)sheetEntries).dispose(); }
		}
		return settings;
		}
		/**
		 * Reads the first StyleSheetSet entry. It returns a fresh Options when that entry has no
		 * StyleSheetData, and parses without defaults to avoid recursing into itself.
		 */
		private Options getDefaultStyleSheet() {
		Options options = new Options();
		Iterator<KeyValuePair<String, Object>> entries = ((Dictionary2)ObjectParser.getList(this.data, "ResourceDict.StyleSheetSet").get_Item(0)).entryIterator();
		try {
		while (entries.hasNext()) {
		KeyValuePair<String, Object> entry = entries.next();
		if (StringHelper.areEqual(entry.getKey(), "StyleSheetData")) {
		options = this.parseStyleSheet((Dictionary2)entry.getValue(), false);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(entries, Disposable.class)) { ((Disposable)entries).dispose(); }
		}
		return options;
		}
		/**
		 * Mirrors parseParagraphSheet: with inheritDefaults true, the defaults are built first and
		 * each key found here overwrites its own field.
		 */
		private Options parseStyleSheet(Dictionary2<String, Object> sheet, boolean inheritDefaults) {
		Options options;
		if (inheritDefaults) {
		options = this.getDefaultStyleSheet();
		} else {
		options = new Options();
		}
		Iterator<KeyValuePair<String, Object>> entries = sheet.entryIterator();
		try {
		while (entries.hasNext()) {
		KeyValuePair<String, Object> entry = entries.next();
		try {
		if (StringHelper.areEqual(entry.getKey(), "Font")) {
		options.setFont(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "FontSize")) {
		options.setFontSize(BooleanUtil.toDouble(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "AutoLeading")) {
		// Boolean style keys are unboxed with TypeHelper.unboxTo rather than toFlag.
		options.setAutoLeading(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "BaselineShift")) {
		options.setBaselineShift(BooleanUtil.toDouble(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "Leading")) {
		options.setLeading(BooleanUtil.toDouble(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "Tracking")) {
		options.setTracking(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "AutoKerning")) {
		options.setAutoKerning(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "FauxBold")) {
		options.setFauxBold(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "FauxItalic")) {
		options.setFauxItalic(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "Underline")) {
		options.setUnderline(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "Strikethrough")) {
		options.setStrikethrough(TypeHelper.unboxTo(entry.getValue(), boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "Kerning")) {
		options.setKerning(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "FontCaps")) {
		options.setFontCaps(BooleanUtil.toInt32(entry.getValue()));
		}
		if (StringHelper.areEqual(entry.getKey(), "FillColor")) {
		Dictionary2<String, Object> fillColor = (Dictionary2)entry.getValue();
		// The colour type is stored before parseColor runs because parseColor receives it back
		// through getFillColorType to choose between RGB and CMYK.
		options.setFillColorType(BooleanUtil.toInt32(fillColor.get_Item("Type")));
		ObjectList colorValues = (ObjectList)fillColor.get_Item("Values");
		options.setFillColor(this.parseColor(options.getFillColorType(), colorValues));
		}
		if (StringHelper.areEqual(entry.getKey(), "HindiNumbers")) {
		options.setHindiNumbers(TypeHelper.unboxTo(entry.getValue(), Boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "NoBreak")) {
		options.setNoBreak(TypeHelper.unboxTo(entry.getValue(), Boolean.class).booleanValue());
		}
		if (StringHelper.areEqual(entry.getKey(), "FontBaseline")) {
		// Value 1 sets superscript and value 2 sets subscript. Any other value sets neither and
		// does not clear a flag already set by the default sheet.
		switch (TypeHelper.unboxTo(entry.getValue(), int.class)) {
		case 1:
		options.setSuperscript(true);
		break;
		case 2:
		options.setSubscript(true);
		break;
		}
		}
		if (StringHelper.areEqual(entry.getKey(), "FontCaps")) {
		// FontCaps is also read here: small caps is on only when the value is exactly 1.
		options.setSmallCaps(TypeHelper.unboxTo(entry.getValue(), int.class)==1);
		}
		} catch (RuntimeException ex) {
		throw new ParseException2(StringHelper.concat(new String[]{"An error has occured when parsing key= [", entry.getKey(), "] for StyleSheet"}), ex);
		}
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(entries, Disposable.class)) { ((Disposable)entries).dispose(); }
		}
		return options;
		}
		// colour type 2 holds CMYK components, which are converted to RGB
		private Color2 parseColor(int colorType, ObjectList<Object> values) {
		// Channels that the list does not supply stay 0.
		int alpha = 0;
		int red = 0;
		int green = 0;
		int blue = 0;
		int cyan = 0;
		int magenta = 0;
		int yellow = 0;
		int black = 0;
		int index = 0;
		{
		Iterator<Object> items = values.itemIterator();
		try {
		while (items.hasNext()) {
		// Each value is scaled by 255 and assigned by position: index 0 is alpha, indexes 1 to 3
		// are RGB or CMY depending on colorType, and index 4 is black. Later items are ignored.
		int component = TypeHelper.castToInt(BooleanUtil.toDouble(items.next())*255.0);
		if (index == 0) {
		alpha = component;
		} else if (index == 1) {
		if (colorType != 2) {
		red = component;
		} else {
		cyan = component;
		}
		} else if (index == 2) {
		if (colorType != 2) {
		green = component;
		} else {
		magenta = component;
		}
		} else if (index == 3) {
		if (colorType != 2) {
		blue = component;
		} else {
		yellow = component;
		}
		} else if (index == 4) {
		black = component;
		}
		index++;
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(items, Disposable.class)) { ((Disposable)items).dispose(); }
		}
		}
		if (colorType == 2) {
		// Integer math with the multiply before the divide keeps each channel in 0 to 255 for
		// inputs in that range. Example: values [1, 0, 1, 0, 0] give alpha 255, red 255, green 0
		// and blue 255.
		return Color2.fromArgbChannels(alpha, (255-cyan)*(255-black)/255, (255-magenta)*(255-black)/255, (255-yellow)*(255-black)/255);
		}
		return Color2.fromArgbChannels(alpha, red, green, blue);
		}
		/**
		 * A string only counts when it is exactly "true"; "True" gives false.
		 */
		private static boolean toFlag(Object value) {
		if (value instanceof Boolean) {
		return ((Boolean) value).booleanValue();
		}
		return value.equals("true");
		}
		private static String decodeName(byte[] bytes) {
		// UTF_16BE and UTF_16LE decode a leading byte order mark as a U+FEFF character rather than
		// dropping it, which is why getFontSet strips it afterwards.
		if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
		return new String(bytes, StandardCharsets.UTF_16BE);
		}
		if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
		return new String(bytes, StandardCharsets.UTF_16LE);
		}
		return AsciiEncoding.getInstance().getString(bytes, 0, bytes.length);
		}
		private double[] toDoubleArray(KeyValuePair<String, Object> entry) {
		ObjectList list = (ObjectList)entry.getValue();
		double[] result = new double[list.size()];
		int position = 0;
		{
		Iterator<Object> items = list.itemIterator();
		try {
		while (items.hasNext()) {
		Object item = items.next();
		result[position++] = BooleanUtil.toDouble(item);
		}
		}
		finally {
		if (TypeHelper.isInstanceOf(items, Disposable.class)) { ((Disposable)items).dispose(); }
		}
		}
		return result;
		}
}
