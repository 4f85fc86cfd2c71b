/*
 * Translates shape geometry between custom or preset geometry elements and the Formula2 object
 * reached through the shape's parent. readGeometry first builds the adjust-guide table and a
 * name-to-index map, then compiles the guide equations against that same map. Only after that does
 * it build connection sites, handles, the text rectangle and paths, so each of them can resolve
 * guide and equation names. writeGeometry goes the other way, and formatValue turns each stored
 * long back into a guide name, equation name, built-in name or plain number.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.ms.System.StringHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;
import com.belvovio.signature.internal.chart.layout.odf.util.NameTable;
import com.belvovio.signature.internal.chart.layout.odf.util.TypeHelper;

import java.util.Iterator;

/**
 * All members are static and the class has no instance fields.
 */
class ShapeGeometry2
{
	// Built-in guide names; buildGuideEquations maps them to the indexes -1 .. -11.
	final static String[] guideNames =
	{
		"c",
		"w",
		"h",
		"ss",
		"ls",
		"hc",
		"vc",
		"l",
		"t",
		"r",
		"b"
	};

	/**
	 * Shared lookup for both switches: indexes 0 and 1 pick the geometry kind in readGeometry, and
	 * 2 and 3 pick the handle kind in buildAdjustValues; a name not matched by a case falls to the
	 * default branch and throws.
	 */
	private final static NameTable elementKeys = new NameTable(
		"custGeom",
		"prstGeom",
		"ahXY",
		"ahPolar");

	public static void readGeometry(ShapeDescriptor2 descriptor, com.belvovio.signature.internal.odf.text.ShapeProperties2 properties)
	{
		// With no geometry element, the shape's formula is left untouched.
		if (properties.getGeometry() == null)
			return;

		Formula2 formula = ((DrawableShape)descriptor)
			.getShape()
			.getParent();
		// Name-to-index map used by every builder below; buildGuides creates it and returns it
		// through a one-element array.
		Dictionary2<String, Integer> guideIndex = null;
		switch (elementKeys.indexOf(properties.getGeometry().getName()))
		{
			case 0: // custGeom
			{
				com.belvovio.signature.internal.odf.text.CustomGeometry customGeom =
					(com.belvovio.signature.internal.odf.text.CustomGeometry)properties.getGeometry().asElement();
				// Java has no out parameters, so this array carries the new map back to the
				// caller.
				Dictionary2<String, Integer>[] guideIndexHolder = new Dictionary2[]{guideIndex};
				formula.setRanges(buildGuides(
					customGeom.getAvList(),
					null,
					guideIndexHolder));
				guideIndex = guideIndexHolder[0];

				// Type 0 is set for custom geometry; a preset instead stores its own shape type.
				formula.setType(0);

				// Must run after buildGuides, because it adds the built-in names and each equation
				// name to the same map that the later builders use to resolve references.
				GenericList<Formula> constants = buildGuideEquations(
					customGeom.getGdList(),
					guideIndex);

				formula.setOperators(buildPaths(
					customGeom.getCxnList(),
					guideIndex,
					constants));

				formula.setOperands(buildAdjustValues(
					customGeom.getAhList(),
					guideIndex,
					constants));

				com.belvovio.signature.internal.odf.text.RectInsets rect = customGeom.getRect();
				if (rect != null)
				{
					// Lower and upper corners are stored as one-element arrays and are always set
					// together, which writeGeometry relies on.
					formula.setLowers(new LongPair[]{null});
					formula.getLowers()[0] = new LongPair(
						rect.getLeft(),
						rect.getTop(),
						guideIndex,
						constants);

					formula.setUppers(new LongPair[]{null});
					formula.getUppers()[0] = new LongPair(
						rect.getRight(),
						rect.getBottom(),
						guideIndex,
						constants);
				}

				com.belvovio.signature.internal.odf.text.PathListElement pathList = customGeom.getPathList();
				if (pathList != null)
				{
					GenericList<PathData> paths =
						new GenericList<PathData>();
					for (com.belvovio.signature.internal.odf.text.PathElement3 path : pathList.getPathArray())
					{
						paths.addItem(new PathData(
							path,
							guideIndex,
							constants));
					}

					formula.setReferences(paths.toArray(new PathData[0]));
				}

				// Constants are stored last, after every builder that received the list has used
				// it.
				formula.setConstants(constants.toArray(new Formula[0]));
				break;
			}
			case 1: // prstGeom
			{
				com.belvovio.signature.internal.odf.text.PresetGeometry2D preset =
					(com.belvovio.signature.internal.odf.text.PresetGeometry2D)properties.getGeometry().asElement();

				formula.setType(preset.getShapeType());

				// The preset's default shape supplies the base adjust guides; when no shape exists
				// for the type, reading stops with only the type set.
				formula.setParent(ShapeFactory2
					.getShapeByType(preset.getShapeType()));
				if (formula.getParent() == null)
					return;

				Dictionary2<String, Integer>[] presetGuideIndexHolder = new Dictionary2[]{guideIndex};
				// Adjust values in the element override the preset's defaults of the same name,
				// and new names are appended.
				formula.setRanges(buildGuides(
					preset.getAvList(),
					formula
						.getParent()
						.getRanges(),
					presetGuideIndexHolder));
				guideIndex = presetGuideIndexHolder[0];
				break;
			}
			default:
			{
				throw new BaseException(StringHelper.concat("Unknown element \"",
					properties.getGeometry().getName(), "\""));
			}
		}
	}

	/**
	 * Builds the adjust-guide table plus a fresh 1-based name map returned in guideIndex[0].
	 * Example: base guides adj1, adj2 and listed guides adj2, adj3 give adj1→1, adj2→2, adj3→3 and
	 * a three-slot array; slot 0 copies adj1, and slots 1 and 2 hold the listed guides.
	 */
	static TimeOffset[] buildGuides(
		com.belvovio.signature.internal.odf.text.GeomGuideList guideList,
		TimeOffset[] baseGuides,
		Dictionary2<String, Integer>[] guideIndex)
	{
		// The map is replaced before any return, so callers receive a map even when there are no
		// guides.
		guideIndex[0] = new Dictionary2<String, Integer>();
		if (guideList == null)
			return new TimeOffset[0];

		com.belvovio.signature.internal.odf.text.GeomGuide[] guides = guideList.getGuides();
		TimeOffset[] ranges;
		if (baseGuides == null)
		{
			ranges = new TimeOffset[guides.length];
			int _gi = 0;
			for (com.belvovio.signature.internal.odf.text.GeomGuide guide : guides)
			{
				// Indexes start at 1; a repeated name is remapped to its later position, leaving
				// the earlier slot of ranges null.
				guideIndex[0].set_Item(guide.getName(), ++_gi);
			}
		}
		else
		{
			int index;
			for (index = 0; index < baseGuides.length; ++index)
			{
				guideIndex[0].set_Item(baseGuides[index].getName(), index
					+ 1);
			}

			for (com.belvovio.signature.internal.odf.text.GeomGuide guide : guides)
			{
				// Names already present keep their base position, so only new names grow the
				// table.
				if (!guideIndex[0].containsKey(guide.getName()))
					guideIndex[0].set_Item(guide.getName(), ++index);
			}

			// index now equals the number of distinct names.
			ranges = new TimeOffset[index];
			for (index = 0; index < baseGuides.length; ++index)
			{
				ranges[index] = new TimeOffset(baseGuides[index]);
			}
		}

		// Listed guides are written last, so they replace copied base entries of the same name; a
		// missing formula becomes val 0.
		for (com.belvovio.signature.internal.odf.text.GeomGuide guide : guides)
		{
			ranges[guideIndex[0].get_Item(guide.getName()) - 1] =
				new TimeOffset(
					guide.getName(),
					guide.getFmla() != null ? guide.getFmla() : "val 0");
		}

		return ranges;
	}

	/**
	 * Registers the eleven built-in names as -1 to -11, then compiles each distinct equation name
	 * in first-seen order. A later duplicate replaces the earlier guide but keeps its position.
	 */
	static GenericList<Formula> buildGuideEquations(
		com.belvovio.signature.internal.odf.text.GeomGuideList guideList,
		Dictionary2<String, Integer> guideIndex)
	{
		int cIndex = 1;
		for (String name : guideNames)
		{
			guideIndex.set_Item(name, -cIndex++);
		}

		if (guideList == null)
			return new GenericList<Formula>();

		com.belvovio.signature.internal.odf.text.GeomGuide[] guides = guideList.getGuides();
		GenericList<com.belvovio.signature.internal.odf.text.GeomGuide> ggCol = new GenericList<com.belvovio.signature.internal.odf.text.GeomGuide>(guides.length);
		Dictionary2<String, Integer> ggHash =
			new Dictionary2<String, Integer>();
		for (com.belvovio.signature.internal.odf.text.GeomGuide guide : guides)
		{
			if (!ggHash.containsKey(guide.getName()))
			{
				ggHash.addItem(guide.getName(), ggCol.size());
				ggCol.addItem(guide);
			}
			else
			{
				ggCol.set_Item(
					(Integer)ggHash.get_Item(guide.getName()),
					guide);
			}
		}

		GenericList<Formula> result = new GenericList<Formula>(guides.length);
		cIndex = 0;
		{
			Iterator<com.belvovio.signature.internal.odf.text.GeomGuide> iterator = ggCol.iterator();
			try
			{
				while (iterator.hasNext())
				{
					com.belvovio.signature.internal.odf.text.GeomGuide guide = iterator.next();
					String guideKey = guide.getName();
					// The Formula receives the map and the list as they stand; its own name is
					// mapped only afterwards, so at construction the map holds the built-ins, the
					// adjust guides and earlier equations.
					result.addItem(new Formula(
						guideKey,
						guide.getFmla() != null ? guide.getFmla() : "val 0",
						guideIndex,
						result));
	
					// Example: the first equation gets -(1 + 11) = -12 and the second -13, right
					// after the built-in range.
					guideIndex.set_Item(guideKey, -(++cIndex + 11));
				}
			}
			finally
			{
				// The iterator is released only if it implements Disposable.
				if (TypeHelper.isInstance(iterator, Disposable.class))
				{
					((Disposable)iterator).dispose();
				}
			}
		}

		return result;
	}

	/**
	 * Returns null, not an empty array, when there is no connection list; sites keep document
	 * order, with x, y and angle resolved against the map and equations.
	 */
	static ResourceReference[] buildPaths(
		com.belvovio.signature.internal.odf.text.ConnectionSiteListElement connections,
		Dictionary2<String, Integer> guideIndex,
		GenericList<Formula> constants)
	{
		if (connections == null)
			return null;

		com.belvovio.signature.internal.odf.text.ConnectionSiteElement[] sitesElement = connections.getItemArray();
		ResourceReference[] sites = new ResourceReference[sitesElement.length];

		int index = 0;
		for (com.belvovio.signature.internal.odf.text.ConnectionSiteElement site : sitesElement)
		{
			com.belvovio.signature.internal.odf.text.ViewCoordinates pos = site.getPosition();
			String x = pos.getXCoord();
			String y = pos.getYCoord();
			String a = site.getAngle();
			sites[index++] = new ResourceReference(
				x,
				y,
				a,
				guideIndex,
				constants);
		}

		return sites;
	}

	/**
	 * Returns null for a missing handle list; each handle keeps its position, and both kinds pass
	 * the polar flag, then the first axis's ref, min and max, then the second axis's, then the
	 * position.
	 */
	static AxisScale[] buildAdjustValues(
		com.belvovio.signature.internal.odf.text.AdjustHandleListElementData adjustValues,
		Dictionary2<String, Integer> guideIndex,
		GenericList<Formula> constants)
	{
		if (adjustValues == null)
			return null;

		AxisScale[] adjust = new AxisScale[adjustValues
			.getAdjustHandles().length];
		for (int cIndex = 0; cIndex < adjustValues
			.getAdjustHandles().length; ++cIndex)
		{
			com.belvovio.signature.internal.odf.text.NamedChoice choice = adjustValues.getAdjustHandles()[cIndex];
			// Uses the same name table as readGeometry, so only indexes 2 and 3 are handle kinds.
			switch (elementKeys.indexOf(choice.getName()))
			{
				case 2: // ahXY
				{
					com.belvovio.signature.internal.odf.text.GuideFormula gf =
						(com.belvovio.signature.internal.odf.text.GuideFormula)choice.asElement();
					String x = gf.getPosition().getXCoord();
					String y = gf.getPosition().getYCoord();
					boolean polar = false;
					String refA = gf.getGdRefX();
					String refB = gf.getGdRefY();
					String minA = gf.getMinX();
					String minB = gf.getMinY();
					String maxA = gf.getMaxX();
					String maxB = gf.getMaxY();
					adjust[cIndex] = new AxisScale(
						polar,
						refA,
						minA,
						maxA,
						refB,
						minB,
						maxB,
						x,
						y,
						guideIndex,
						constants);
					break;
				}
				case 3: // ahPolar
				{
					com.belvovio.signature.internal.odf.text.PolarGuide pg =
						(com.belvovio.signature.internal.odf.text.PolarGuide)choice.asElement();
					String x = pg.getPosition().getXCoord();
					String y = pg.getPosition().getYCoord();
					boolean polar = true;
					String refA = pg.getGuideRefR();
					String refB = pg.getGuideRefAng();
					String minA = pg.getMinR();
					String minB = pg.getMinAng();
					String maxA = pg.getMaxR();
					String maxB = pg.getMaxAng();
					adjust[cIndex] = new AxisScale(
						polar,
						refA,
						minA,
						maxA,
						refB,
						minB,
						maxB,
						x,
						y,
						guideIndex,
						constants);
					break;
				}
				default:
				{
					throw new BaseException(StringHelper.concat("Unknown element \"",
						choice.getName(), "\""));
				}
			}
		}

		return adjust;
	}

	public static void writeGeometry(
		ShapeDescriptor2 descriptor,
		com.belvovio.signature.internal.odf.text.ShapeProperties2 properties)
	{
		// A shape type of -1 means there is no geometry to write.
		if (descriptor.getShapeType() == -1)
			return;

		Formula2 formula = ((DrawableShape)descriptor)
			.getShape()
			.getParent();
		Formula[] constants = formula.getConstants();
		TimeOffset[] ranges = formula.getRanges();
		AxisScale[] operands = formula.getOperands();
		ResourceReference[] operators =
			formula.getOperators();

		// Only type 0 is written as custom geometry; every other type becomes a preset.
		switch (descriptor.getShapeType())
		{
			case 0: // custGeom
			{
				com.belvovio.signature.internal.odf.text.CustomGeometry customGeom =
					(com.belvovio.signature.internal.odf.text.CustomGeometry)properties
						.getGeometryFactory()
						.create("custGeom").asElement();

				// Each writer below creates its list element only when it has something to write.
				writeGuideList(ranges, customGeom.getAvListAdder());
				writeEquations(constants, ranges, customGeom
					.getGdListAdder());
				writeAdjustValues(
					operands,
					constants,
					ranges,
					customGeom.getAhListAdder());
				writePaths(operators, constants, ranges, customGeom
					.getCxnListAdder());

				// Uppers is read without a null check, relying on it being set whenever lowers is,
				// as readGeometry does.
				LongPair[] lowers = formula.getLowers();
				if (lowers != null)
				{
					com.belvovio.signature.internal.odf.text.RectInsets rect = customGeom
						.getRectAdder()
						.createRect();
					rect.setLeft(formatValue(
						lowers[0].getFirst(),
						constants,
						ranges));
					rect.setTop(formatValue(
						lowers[0].getSecond(),
						constants,
						ranges));
					rect.setRight(formatValue(
						formula.getUppers()[0].getFirst(),
						constants,
						ranges));
					rect.setBottom(formatValue(
						formula.getUppers()[0].getSecond(),
						constants,
						ranges));
				}

				// PathWriter appends each path to the element's path list.
				if (formula.getReferences() != null)
				{
					PathData[] paths = formula.getReferences();
					for (PathData refs : paths)
					{
						PathWriter.write(
							refs,
							customGeom.getPathList(),
							constants,
							ranges);
					}
				}

				break;
			}

			default: // other preset shapes
			{
				com.belvovio.signature.internal.odf.text.PresetGeometry2D preset =
					(com.belvovio.signature.internal.odf.text.PresetGeometry2D)properties
						.getGeometryFactory()
						.create("prstGeom").asElement();
				// The guide list is created even when ranges is empty; writeGuides then adds
				// nothing to it.
				writeGuides(
					ranges,
					preset
						.getAddAvListDelegate()
						.createGeomGuideList());

				// The formula's stored type is written, not the descriptor's.
				preset.setShapeType(formula.getType());

				break;
			}
		}
	}

	/**
	 * No guide list element is created when there are no guides.
	 */
	static void writeGuideList(
		TimeOffset[] guides,
		com.belvovio.signature.internal.odf.text.GeomGuideList.GeomGuideListFactory factory)
	{
		if (guides == null || guides.length == 0)
			return;

		com.belvovio.signature.internal.odf.text.GeomGuideList guideList = factory.createGeomGuideList();
		writeGuides(guides, guideList);
	}

	static void writeGuides(
		TimeOffset[] guides,
		com.belvovio.signature.internal.odf.text.GeomGuideList guideList)
	{
		if (guides == null || guides.length == 0)
			return;

		for (TimeOffset guid : guides)
		{
			// Null slots, such as those buildGuides leaves for repeated names, and explicit guides
			// are skipped; any other guide is written as val followed by its value rather than its
			// original formula.
			if (guid == null || guid.isExplicit())
				continue;

			com.belvovio.signature.internal.odf.text.GeomGuide guide = guideList.getGuideAdder().createGuide();
			guide.setName(guid.getName());
			guide.setFmla(
				StringHelper.concat("val ", XmlConvert.toString(guid.getValue())));
		}
	}

	static void writeEquations(
		Formula[] equations,
		TimeOffset[] guides,
		com.belvovio.signature.internal.odf.text.GeomGuideList.GeomGuideListFactory factory)
	{
		// Counts unflagged equations first so the list element is created only when at least one
		// will be written; a positive counter also means equations is non-null below.
		int counter = 0;
		if (equations != null)
			for (int index = 0; index < equations.length; ++index)
			{
				if (equations[index].isFlagged())
					continue;
				++counter;
			}

		if (counter == 0)
			return;

		com.belvovio.signature.internal.odf.text.GeomGuideList guideList = factory.createGeomGuideList();

		for (int index = 0; index < equations.length; ++index)
		{
			Formula equation = equations[index];
			if (equation.isFlagged())
				continue;

			com.belvovio.signature.internal.odf.text.GeomGuide guide = guideList.getGuideAdder().createGuide();
			guide.setName(equation.getName());
			// FormulaWriter receives the full equation and guide arrays so that references can be
			// written back as names.
			guide.setFmla(
				FormulaWriter.formatToken(equation, equations, guides));
		}
	}

	static void writeAdjustValues(
		AxisScale[] adjustValues,
		Formula[] constants,
		TimeOffset[] guides,
		com.belvovio.signature.internal.odf.text.AdjustHandleListElementData.AdjustHandleListFactory factory)
	{
		if (adjustValues == null || adjustValues.length == 0)
			return;

		com.belvovio.signature.internal.odf.text.AdjustHandleListElementData handleList = factory.createAdjustHandleList();

		for (AxisScale adj : adjustValues)
		{
			// visible selects the polar element. Both branches map the same fields in order:
			// minValue and minorUnit to the two references, maxValue and crossValue to the
			// minimums, majorUnit and displayUnit to the maximums, and extents to the position.
			if (adj.visible)
			{
				com.belvovio.signature.internal.odf.text.NamedChoice choice = handleList
					.getAdjustHandleAdder()
					.create("ahPolar");

				com.belvovio.signature.internal.odf.text.PolarGuide polarGuide =
					(com.belvovio.signature.internal.odf.text.PolarGuide)choice.asElement();
				polarGuide.setGuideRefR(formatValue(
					adj.minValue,
					constants,
					guides));
				polarGuide.setGuideRefAng(formatValue(
					adj.minorUnit,
					constants,
					guides));
				polarGuide.setMinR(formatValue(
					adj.maxValue,
					constants,
					guides));
				polarGuide.setMinAng(formatValue(
					adj.crossValue,
					constants,
					guides));
				polarGuide.setMaxR(formatValue(
					adj.majorUnit,
					constants,
					guides));
				polarGuide.setMaxAng(formatValue(
					adj.displayUnit,
					constants,
					guides));
				polarGuide.getPosition().setXCoord(formatValue(
					adj.extents.getFirst(),
					constants,
					guides));
				polarGuide.getPosition().setYCoord(formatValue(
					adj.extents.getSecond(),
					constants,
					guides));
			}
			else
			{
				com.belvovio.signature.internal.odf.text.NamedChoice choice = handleList
					.getAdjustHandleAdder()
					.create("ahXY");

				com.belvovio.signature.internal.odf.text.GuideFormula guideFormula =
					(com.belvovio.signature.internal.odf.text.GuideFormula)choice.asElement();
				guideFormula.setGdRefX(formatValue(
					adj.minValue,
					constants,
					guides));
				guideFormula.setGdRefY(formatValue(
					adj.minorUnit,
					constants,
					guides));
				guideFormula.setMinX(formatValue(
					adj.maxValue,
					constants,
					guides));
				guideFormula.setMinY(formatValue(
					adj.crossValue,
					constants,
					guides));
				guideFormula.setMaxX(formatValue(
					adj.majorUnit,
					constants,
					guides));
				guideFormula.setMaxY(formatValue(
					adj.displayUnit,
					constants,
					guides));
				guideFormula.getPosition().setXCoord(formatValue(
					adj.extents.getFirst(),
					constants,
					guides));
				guideFormula.getPosition().setYCoord(formatValue(
					adj.extents.getSecond(),
					constants,
					guides));
			}
		}
	}

	static void writePaths(
		ResourceReference[] paths,
		Formula[] constants,
		TimeOffset[] guides,
		com.belvovio.signature.internal.odf.text.ConnectionSiteListElement.SiteListAddDelegate factory)
	{
		// No element is created for a null or empty array.
		if (paths == null || paths.length == 0)
			return;

		com.belvovio.signature.internal.odf.text.ConnectionSiteListElement list = factory.createElement();

		for (ResourceReference path : paths)
		{
			com.belvovio.signature.internal.odf.text.ConnectionSiteElement connectionSite = list
				.getAddDelegate()
				.addElement();

			// The resource pair holds x and y, and the offset holds the angle.
			connectionSite.getPosition().setXCoord(formatValue(
				path
					.getResource()
					.getFirst(),
				constants,
				guides));

			connectionSite.getPosition().setYCoord(formatValue(
				path
					.getResource()
					.getSecond(),
				constants,
				guides));

			connectionSite.setAngle(formatValue(
				path.getOffset(),
				constants,
				guides));
		}
	}

	/**
	 * Markers for the long encoding read by formatValue: EOF_MARKER prints as empty, values at or
	 * below ERROR_MARKER name built-ins or equations, and values above BIAS name guides.
	 */
	static long EOF_MARKER = Long.MAX_VALUE;
	static long ERROR_MARKER = -27273042329601L;
	static long BIAS = 27273042316900L;

	// Decodes an encoded value: large negative values refer to equations or
	// built-in guide names, values above BIAS refer to guides, anything else
	// is written as a plain number.
	static String formatValue(
		long value,
		Formula[] constants,
		TimeOffset[] Guides)
	{
		// Example: ERROR_MARKER itself gives guideNames[0], c, and ERROR_MARKER - 10 gives b; from
		// ERROR_MARKER - 11 downward the offset indexes constants, so ERROR_MARKER - 12 gives
		// constants[1].
		if (value <= ERROR_MARKER)
		{
			if (value <= ERROR_MARKER - 11)
				return constants[(int)(ERROR_MARKER - 11 - value)]
					.getName();
			return guideNames[(int)(ERROR_MARKER - value)];
		}

		// Values above ERROR_MARKER and up to BIAS are written as plain numbers.
		if (value <= BIAS)
			return XmlConvert.toString(value);

		// Checked after the BIAS test because EOF_MARKER lies above BIAS.
		if (value == EOF_MARKER)
			return "";

		// Guide positions are 1-based, so BIAS + 1 gives Guides[0] and BIAS + 3 gives Guides[2].
		return Guides[(int)(value - BIAS - 1)].getName();
	}
}
