/*
 * Converts an ODF polygon, polyline or custom-shape element into a DrawingShape. It reads
 * attributes and child elements from the importer's shared XmlReader and collects numbered shape
 * properties in a ShapeDefaults set, which is merged into the shape before the shape is added to
 * the caller's node. Path text, from a "points" list or an enhanced-path, is split by tokenize
 * into command characters and value strings, and buildPath then turns those into segment and
 * vertex arrays. Equations are read into a list and evaluated by rewriting each infix formula as
 * postfix and running a value stack. Their results feed path coordinates, text areas, glue points
 * and handles through parsePointValue, lookupEquation and parseRangeValue. The token list,
 * equation list, bounds and modifier strings live in fields, so tokenize must run before
 * buildPath, and evaluateEquations must run before any coordinate refers to an equation.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.common.ValueStack;
import com.belvovio.signature.internal.fields.holders.IntHolder;

import java.util.ArrayList;
import java.util.Iterator;

final class CustomShapeParser
{
	/**
	 * Shape being built; convert creates it from the importer's shape bounds and adds it to the
	 * node only at the end.
	 */
	private DrawingShape output;
	/**
	 * Characters of the path token being collected by tokenize; flushToken moves them to tokens
	 * and empties the buffer.
	 */
	private StringBuilder tokenBuffer;
	/**
	 * Mixed list: command letters are stored as Character and numbers or references as String;
	 * buildPath and appendSegmentPoints read it by position.
	 */
	private ArrayList tokens;
	/**
	 * FontFaceInfo entries in document order; their position matters, because parseRangeValue
	 * encodes an equation reference by its index.
	 */
	private ArrayList equations;
	private OdfImporter context;
	/**
	 * True only for the "polyline" style; decides whether a points path is left open ("F ... N")
	 * or closed ("... Z N").
	 */
	private boolean polyline;
	private boolean textPath;
	/**
	 * Filled from the 'glue-points' attribute and turned into value pairs by buildPathPoints.
	 */
	private String[] pathPointValues;
	/**
	 * Raw 'modifiers' strings; a "$n" operand in a formula reads entry n from here through
	 * toNumber.
	 */
	private String[] dataValues;
	/**
	 * Filled from the 'text-areas' attribute and turned into groups of four by buildGluePoints.
	 */
	private String[] gluePointValues;
	private ShapeDefaults properties;
	/**
	 * Bounds copied from properties 4125 to 4128 by loadBounds after each viewBox is applied; they
	 * stay unchanged when a property is absent.
	 */
	private int left;
	private int top;
	private int width;
	private int height;
	/**
	 * Stays null unless the enhanced geometry has at least one handle child.
	 */
	private CellFormat[] handles;

	/**
	 * Every switch in this class matches on the position of a name in this table, for example 0
	 * for viewBox, 4 for "[-]", 17 for pi and 64 for extrusion. Inserting or removing an entry
	 * shifts every later case number, so each switch must then be renumbered.
	 */
	private static final ElementNameTable keywords = new ElementNameTable("viewBox", "points", "data", "engine", "[-]", "+", "-", "*", "/", "sin", "cos", "if", "abs", "sqrt", "min", "max", "atan2", "pi", "left", "top", "right", "bottom", "handle-position", "handle-mirror-horizontal", "handle-mirror-vertical", "handle-switched", "handle-range-x-minimum", "handle-range-x-maximum", "handle-range-y-minimum", "handle-range-y-maximum", "handle-polar", "handle-radius-range-maximum", "handle-radius-range-minimum", "hasfill", "hasstroke", "height", "logheight", "logwidth", "width", "xstretch", "ystretch", "concentric-gradient-fill-allowed", "extrusion-allowed", "extrusion-color", "extrusion-number-of-line-segments", "text-path-allowed", "text-path-mode", "text-path-same-letter-heights", "text-path-scale", "text-rotate-angle", "type", "enhanced-path", "modifiers", "text-path", "text-areas", "mirror-horizontal", "mirror-vertical", "path-stretchpoint-x", "path-stretchpoint-y", "shade-mode", "projection", "glue-point-type", "glue-points", "glue-point-leaving-directions", "extrusion", "extrusion-brightness", "extrusion-shininess", "extrusion-specularity", "extrusion-diffusion", "extrusion-metal", "extrusion-rotation-angle", "extrusion-origin", "extrusion-first-light-direction", "extrusion-second-light-direction", "extrusion-rotation-center", "extrusion-skew", "extrusion-depth", "extrusion-viewpoint", "extrusion-first-light-level", "extrusion-second-light-level", "extrusion-first-light-harsh", "extrusion-second-light-harsh", "extrusion-light-face");

	CustomShapeParser(OdfImporter context)
	{
		this.context = context;
		tokenBuffer = new StringBuilder();
		tokens = new ArrayList();
		equations = new ArrayList();
		polyline = false;
	}

	/**
	 * Reads the current element's own attributes first and then its children until the reader
	 * leaves that element, and finally appends the finished shape to node. Recording on the
	 * importer is switched on at the start and off again at the end.
	 */
	final void convert(CompositeNode node, RunProperties2 runProperties, String style) throws Exception
	{
		context.setRecording(true);
		// Any other style, including null, leaves polyline false, so a points path is closed.
		polyline = "polyline".equals(style);
		context.setScale(1.0);
		output = new DrawingShape(context.getShapeBounds());
		// The element name is captured before any reading, because the second loop compares it
		// with the reader's position to find where the element ends.
		String parentName = context.getXmlReader().getLocalName();
		if (runProperties != null)
		{
			runProperties.applyAttributes(output.getRunAttributesStore());
		}

		properties = new ShapeDefaults();
		// Property 4155 starts at 0 and is changed to 136 only when a text-path attribute is
		// "true".
		properties.setValue(4155, 0);
		context.setCurrentShape(null);
		{
			XmlReader reader = context.getXmlReader();
			while (reader.hasNext())
			{
				// An attribute that the importer's generic handler accepts is skipped here, so the
				// keyword switch sees only the remaining shape-specific names.
				if (context.tryReadAttribute(context, properties, style))
				{
					continue;
				}

				switch (keywords.getIndex(reader.getLocalName()))
				{
					case 0: // 'viewBox'
						context.applyViewBox(reader.getValue(), false, false, properties);
						// applyViewBox writes the bounds properties, and loadBounds copies them
						// into the fields that toNumber and the handle parsers read.
						loadBounds();
						break;

					case 1: // 'points'
					{
						String path = null;
						// Builds path text from "x,y" pairs: "0,0 10,5" becomes "M 0 0 L 10 5". An
						// entry without exactly two comma-separated parts adds only its command
						// letter.
						for (String p : StringHelper.split(reader.getValue(), ' '))
						{
							path = path == null ? "M" : StringHelper.format("{0} L", path);
							String[] xy = StringHelper.split(p, ',');
							if (xy.length == 2)
							{
								path = StringHelper.format("{0} {1} {2}", path, xy[0], xy[1]);
							}
						}

						if (path != null)
						{
							// With the example above, a polyline gives "F M 0 0 L 10 5 N" and a
							// polygon gives "M 0 0 L 10 5 Z N".
							if (polyline)
							{
								path = StringHelper.format("F {0} N", path);
							}
							else
							{
								path = StringHelper.format("{0} Z N", path);
							}
						}

						// The generated path goes through the same tokenizer and path builder as
						// an enhanced-path value.
						tokenize(path);
						buildPath();
						break;
					}

					case 2: // 'data'
					case 3: // 'engine'
						// The data and engine attributes are not interpreted; they are only passed
						// to context.emit.
						context.emit(256, false, style);
						break;

					default:
						context.reportUnsupported(style, context.getXmlReader().getLocalName());
						break;
				}
			}
		}

		// Graphic properties are applied after the attributes and before the children are read.
		FrameReader.applyGraphicProperties(context, output.getShapeAttributes());
		{
			XmlReader reader = context.getXmlReader();
			while (reader.isAt(parentName))
			{
				// Children that the generic frame or property handlers accept are skipped, so only
				// enhanced-geometry gets the special handling below.
				if (OdfImporter.isHandled(context, output) || context.handleProperties(properties))
				{
					continue;
				}

				if ("enhanced-geometry".equals(reader.getLocalName()))
				{
					XmlReader attributeReader = context.getXmlReader();
					int mirror = 0;
					// Used when the element has no viewBox attribute. The mirror value holds 1 for
					// horizontal, 2 for vertical and 3 for both.
					String viewBox = "0 0 21600 21600";
					boolean stretchX = false;
					boolean stretchY = false;
					while (attributeReader.hasNext())
					{
						String name = attributeReader.getLocalName();
						String value = attributeReader.getValue();
						boolean handled = true;
						switch (keywords.getIndex(name))
						{
							case 64: // 'extrusion'
								// Only "true" is stored; any other text leaves property 700 unset.
								if ("true".equals(value))
								{
									properties.setValue(700, true);
								}

								break;

							case 65: // 'extrusion-brightness'
								properties.setValue(722, OdfHelper.parsePercent(value));
								break;

							case 66: // 'extrusion-shininess'
							{
								int shininess;
								if ((shininess = NumberFormatter.tryParseInt(value.replace("%", ""))) != Integer.MIN_VALUE)
								{
									properties.setValue(642, shininess / 10);
								}

								break;
							}

							case 67: // 'extrusion-specularity'
								properties.setValue(640, OdfHelper.parsePercent(value));
								break;

							case 68: // 'extrusion-diffusion'
								properties.setValue(641, OdfHelper.parsePercent(value));
								break;

							case 69: // 'extrusion-metal'
								if ("true".equals(value))
								{
									properties.setValue(701, true);
								}

								break;

							case 70: // 'extrusion-rotation-angle'
								// The first value goes to 705 and the second to 704; -1 marks a
								// slot with no third value.
								setOptionalValues(properties, 705, 704, -1, value);
								break;

							case 71: // 'extrusion-origin'
								setOptionalValues(properties, 718, 719, -1, value);
								break;

							case 72: // 'extrusion-first-light-direction'
								setOptionalValues(properties, 723, 724, 725, value);
								break;

							case 73: // 'extrusion-second-light-direction'
								setOptionalValues(properties, 727, 728, 729, value);
								break;

							case 74: // 'extrusion-rotation-center'
								setOptionalValues(properties, 710, 711, 712, value);
								break;

							case 75: // 'extrusion-skew'
							{
								String[] extSkew = StringHelper.split(value, ' ');
								if (extSkew.length == 2)
								{
									int size;
									if ((size = NumberFormatter.tryParseInt(extSkew[0])) != Integer.MIN_VALUE)
									{
										properties.setValue(721, size);
									}

									properties.setValue(720, OdfHelper.parseAngleValue(extSkew[1]));
								}

								break;
							}

							case 76: // 'extrusion-depth'
							{
								String[] extDepth = StringHelper.split(value, ' ');
								if (extDepth.length == 2)
								{
									properties.setValue(645, LengthConverter.toRoundedPoints(extDepth[0]));
									properties.setValue(644, Adapters.toFloat(NumberFormatter.parseDouble(extDepth[1])));
								}

								break;
							}

							case 77: // 'extrusion-viewpoint'
							{
								String[] extViewpoint = StringHelper.split(value.replace("(", "").replace(")", ""), ' ');
								if (extViewpoint.length == 3)
								{
									properties.setValue(715, LengthConverter.toRoundedPoints(extViewpoint[0]));
									properties.setValue(716, LengthConverter.toRoundedPoints(extViewpoint[1]));
									properties.setValue(717, LengthConverter.toRoundedPoints(extViewpoint[2]));
								}

								break;
							}

							case 78: // 'extrusion-first-light-level'
								properties.setValue(726, OdfHelper.parseIntValue(value));
								break;

							case 79: // 'extrusion-second-light-level'
								properties.setValue(730, OdfHelper.parseIntValue(value));
								break;

							case 80: // 'extrusion-first-light-harsh'
								// Each of these flags stores only its non-default spelling, so a
								// missing attribute and the default value leave the same state.
								if ("false".equals(value))
								{
									properties.setValue(766, false);
								}

								break;

							case 81: // 'extrusion-second-light-harsh'
								if ("true".equals(value))
								{
									properties.setValue(767, true);
								}

								break;

							case 82: // 'extrusion-light-face'
								if ("false".equals(value))
								{
									properties.setValue(703, false);
								}

								break;

							case 61: // 'glue-point-type'
								properties.setValue(344, AlignmentParser.parseGluePointType(value));
								break;

							case 62: // 'glue-points'
								// The glue-point values are stored for buildPathPoints, which runs
								// only after the equations that they may refer to have been
								// evaluated.
								pathPointValues = StringHelper.split(StringHelper.trim(value), ' ');
								break;

							case 63: // 'glue-point-leaving-directions'
							{
								String[] values = StringHelper.split(value, ',');
								int[] directions = new int[values.length];
								for (int i = 0; i < values.length; i++)
								{
									directions[i] = OdfHelper.parseAngleValue(StringHelper.splitFirst(values[i], ' '));
								}

								properties.setValue(338, directions);
								break;
							}

							case 0: // 'viewBox'
								// The value is only stored here and applied after the loop, so the
								// stretch flags are known even when they appear after viewBox.
								viewBox = value;
								break;

							case 51: // 'enhanced-path'
								// A path under the drawooo prefix is skipped. Tokens are only
								// collected here; buildPath runs after the equations are
								// evaluated.
								if (!"drawooo".equals(context.getXmlReader().getPrefix()))
								{
									tokenize(value);
								}

								break;

							case 52: // 'modifiers'
								// All modifier strings stay in dataValues for "$n" operands in
								// formulas. Only the first eight that parse as numbers are
								// rounded, scaled to the importer's DPI and stored in properties
								// 327 to 334.
								dataValues = StringHelper.split(StringHelper.trim(value), ' ');
								for (int i = 0; i < dataValues.length && i < 8; i++)
								{
									double size;
									if (!Double.isNaN(size = NumberFormatter.tryParseDouble(dataValues[i])))
									{
										properties.setValue(i + 327, OdfHelper.scaleInt(MathHelper.roundToInt(size), context.getDpi()));
									}
								}

								break;

							case 53: // 'text-path'
								// Property 241 records the flag in both cases, and 4155 changes
								// only when it is true.
								textPath = "true".equals(value);
								properties.setValue(241, textPath);
								if (textPath)
								{
									properties.setValue(4155, 136);
								}

								break;

							case 54: // 'text-areas'
								gluePointValues = StringHelper.split(StringHelper.trim(value), ' ');
								break;

							case 55: // 'mirror-horizontal'
								// The mirror flags combine: vertical then horizontal goes 2 to 3.
								// A value other than "true" keeps the earlier state.
								mirror = "true".equals(value) ? (mirror == 2 ? 3 : 1) : mirror;
								break;

							case 56: // 'mirror-vertical'
								mirror = "true".equals(value) ? (mirror == 1 ? 3 : 2) : mirror;
								break;

							case 57: // 'path-stretchpoint-x'
								// Only the presence of a stretch point matters; its value is
								// ignored and only the flag is passed to applyViewBox.
								stretchX = true;
								break;

							case 58: // 'path-stretchpoint-y'
								stretchY = true;
								break;

							case 59: // 'shade-mode'
								// "draft" stores 1; any other mode stores 0 and is also passed on
								// through emitAttribute.
								if ("draft".equals(value))
								{
									properties.setValue(713, 1);
								}
								else
								{
									properties.setValue(713, 0);
									context.emitAttribute(256, "draw:custom-shape", "dr3d:shade-mode", value);
								}

								break;

							case 60: // 'projection'
								if ("perspective".equals(value))
								{
									properties.setValue(765, false);
								}

								break;

							default:
								handled = false;
								break;
						}

						if (!handled)
						{
							// Names at keyword positions 41 to 50
							// (concentric-gradient-fill-allowed through type) go to context.emit;
							// every other unknown name is reported as unsupported.
							switch (keywords.getIndex(attributeReader.getLocalName()))
							{
								case 41:
								case 42:
								case 43:
								case 44:
								case 45:
								case 46:
								case 47:
								case 48:
								case 49:
								case 50:
									context.emit(256, false, "draw:enhanced-geometry");
									break;

								default:
									context.reportUnsupported("draw:enhanced-geometry", attributeReader.getLocalName());
									break;
							}
						}
					}

					// The default "0 0 21600 21600" applies when no viewBox attribute was seen,
					// and the bounds are reloaded from the new properties.
					context.applyViewBox(viewBox, stretchX, stretchY, properties);
					loadBounds();
					properties.setValue(4096, mirror);

					XmlReader childReader = context.getXmlReader();
					ArrayList handleList = new ArrayList();
					while (childReader.isAt("enhanced-geometry"))
					{
						// Equations and handles are collected in document order, so a handle that
						// names an equation gets that equation's position in the list.
						if ("equation".equals(childReader.getLocalName()))
						{
							Adapters.addItem(equations, readEquation(context));
							continue;
						}

						if ("handle".equals(childReader.getLocalName()))
						{
							Adapters.addItem(handleList, readHandle(context));
						}
					}

					if (handleList.size() > 0)
					{
						handles = (CellFormat[])Adapters.toArray(handleList, CellFormat.class);
					}

					// The evaluation must come first, because buildPath, buildGluePoints and
					// buildPathPoints resolve "?name" through the pitch that evaluate stores.
					evaluateEquations();
					buildPath();
					buildGluePoints();
					buildPathPoints();
				}

				if (OdfImporter.isSpecialElement(reader.getLocalName()))
				{
					context.emit(1, true, parentName);
				}
			}
		}

		if (textPath)
		{
			properties.setValue(192, output.getText());
			output.getChildren().clear();
		}

		if (handles != null && handles.length > 0)
		{
			// Handles go straight onto the shape attributes, not into properties.
			output.getShapeAttributes().setValue(341, handles);
		}

		// All collected properties are merged before the frame geometry from the package's
		// "graphic" part is applied and the shape is added.
		properties.mergeAllInto(output.getShapeAttributes());
		FrameReader.applyFrameGeometry(output, (ShapeGeometry)context.getPackage().find(context.getPackageName(), "graphic", context.getPartName(), true));
		node.add(output);
		context.setRecording(false);
	}

	/**
	 * Evaluates every equation in list order. evaluate also evaluates, on demand, any referenced
	 * equation that has no pitch yet, so an equation may refer to one defined later.
	 */
	private void evaluateEquations()
	{
		Iterator iterator = equations.iterator();
		while (iterator.hasNext())
		{
			evaluate((FontFaceInfo)iterator.next());
		}
	}

	/** 
	 Convert the equation formula to postfix notation and calculate its value.
	*/
	private void evaluate(FontFaceInfo equation)
	{
		// Works like a shunting-yard pass. Numbers, "$n" and "?name" operands and the names from
		// the list below go into builder, while operators, function names and parentheses wait on
		// the stack. For example "?f0 + 10" becomes "?f0 10 +", and "max(3,$0)" becomes "3 $0
		// max".
		String formula = equation.formula;
		ValueStack stack = new ValueStack();
		StringBuilder builder = new StringBuilder();
		boolean inReference = false;
		boolean hasOperand = false;
		boolean isUnaryContext = true;
		String text = normalizeFormula(formula);
		for (int pos = 0; pos < text.length(); pos++)
		{
			char ch = text.charAt(pos);
			int arity = operatorArity(text.substring(pos));
			// A delimiter ends the operand. A pending unary minus is written right after that
			// operand, so "[-] 5 + 3" becomes "5 [-] 3 +", which evaluates to -2.
			if (ch == ' ' || ch == '?' || ch == ',' || ch == ')' || Character.isLetter(ch) || isOperator(ch))
			{
				if (stack.size() > 0 && stack.peek() instanceof String && "[-]".equals((String)stack.peek()) && hasOperand)
				{
					Adapters.addFormatted(builder, " {0}", new Object[] { stack.pop() });
				}

				hasOperand = false;
			}

			// Outside a reference only digits and dots are copied; inside a "?name" reference,
			// letters are copied too.
			if ((Character.isDigit(ch) || ch == '.') && !inReference || Character.isLetterOrDigit(ch) && inReference)
			{
				builder.append(ch);
				hasOperand = true;
			}

			// Names and functions are matched only outside references, so a reference such as
			// "?min1" is not read as the min function.
			if (!inReference)
			{
				String rest = text.substring(pos).toLowerCase();
				int nameLength = rest.startsWith("pi") ? 2
						: rest.startsWith("top") ? 3
						: rest.startsWith("left") ? 4
						: rest.startsWith("right") || rest.startsWith("width") ? 5
						: rest.startsWith("bottom") || rest.startsWith("height") ? 6
						: rest.startsWith("hasfill") ? 7
						: rest.startsWith("xstretch") || rest.startsWith("ystretch") || rest.startsWith("logwidth") ? 8
						: rest.startsWith("hasstroke") || rest.startsWith("logheight") ? 9 : 0;
				// A recognised name is copied once, at its first letter; its remaining letters are
				// not digits, so they are not copied again.
				if (nameLength != 0)
				{
					Adapters.appendText(builder, text.substring(pos, pos + nameLength));
				}

				if (arity != 0)
				{
					// Function names are pushed whole, and pos skips the rest of the name; "[-]"
					// counts as a three-character function.
					stack.push(text.substring(pos, pos + arity));
					pos += arity - 1;
				}
			}

			switch (ch)
			{
				case ' ':
					inReference = false;
					break;

				case '$':
					builder.append(ch);
					inReference = false;
					break;

				case '(':
					stack.push(ch);
					break;

				case ')':
				case ',':
					popUntilOpen(stack, builder, ch);
					// After a closing parenthesis, the function that owns the group is written
					// out, so "abs(2)" gives "2 abs".
					if (ch == ')' && stack.size() > 0 && operatorArity(stack.peek().toString()) > 0)
					{
						Adapters.addFormatted(builder, " {0}", new Object[] { stack.pop() });
					}

					inReference = false;
					break;

				case '?':
					builder.append(ch);
					inReference = true;
					break;

				default:
					if (isOperator(ch))
					{
						appendOperator(ch, builder, stack, pos == 0, isUnaryContext);
						inReference = false;
					}

					break;
			}

			// The next +/- is unary after '(', an operator, a function name, or spaces that follow
			// one of these.
			isUnaryContext = ch == '(' || isOperator(ch) || arity != 0 || ch == ' ' && isUnaryContext;
		}

		flushOperators(builder, stack);
		// The postfix text is split on spaces into tokens, which the value stack below consumes.
		equation.postfix = StringHelper.split(builder.toString(), ' ');

		// Replace the references to other equations with their values.
		for (int i = 0; i < equation.postfix.length; i++)
		{
			// Each "?name" token is replaced by that equation's pitch. An unknown name stays as
			// text, and toNumber then gives 0 for it unless the text parses as a number.
			String token = equation.postfix[i];
			if (token.startsWith("?"))
			{
				boolean found = false;
				for (int j = 0; j < equations.size() && !found; j++)
				{
					FontFaceInfo other = (FontFaceInfo)equations.get(j);
					found = StringHelper.equals(other.name, token.substring(1));
					if (found)
					{
						if (other.pitch == null)
						{
							evaluate(other);
						}

						equation.postfix[i] = other.pitch;
					}
				}
			}
		}

		ValueStack values = new ValueStack();
		// Operands are pushed; an operator pops its right operand first, so "10 4 -" gives 6.
		for (String token : equation.postfix)
		{
			if (operatorArity(token) == 0 && !isOperatorToken(token))
			{
				values.push(token);
			}
			else if (isOperatorToken(token) || operatorArity(token) > 0)
			{
				switch (keywords.getIndex(token))
				{
					case 4: // '[-]'
						values.push(NumberFormatter.formatDouble(-toNumber((String)values.pop())));
						break;

					case 5: // '+'
					{
						String operand = (String)values.pop();
						values.push(NumberFormatter.formatDouble(toNumber((String)values.pop()) + toNumber(operand)));
						break;
					}

					case 6: // '-'
					{
						String operand = (String)values.pop();
						values.push(NumberFormatter.formatDouble(toNumber((String)values.pop()) - toNumber(operand)));
						break;
					}

					case 7: // '*'
					{
						String operand = (String)values.pop();
						values.push(NumberFormatter.formatDouble(toNumber((String)values.pop()) * toNumber(operand)));
						break;
					}

					case 8: // '/'
					{
						String operand = (String)values.pop();
						values.push(NumberFormatter.formatDouble(toNumber((String)values.pop()) / toNumber(operand)));
						break;
					}

					case 9: // 'sin'
						values.push(NumberFormatter.formatDouble(Math.sin(toNumber((String)values.pop()))));
						break;

					case 10: // 'cos'
						values.push(NumberFormatter.formatDouble(Math.cos(toNumber((String)values.pop()))));
						break;

					case 11: // 'if'
					{
						// Operands are popped as else, then, condition: "1 2 3 if" gives 2,
						// because 1 > 0; a condition of 0 or less gives 3.
						String elseValue = (String)values.pop();
						String thenValue = (String)values.pop();
						values.push(NumberFormatter.formatDouble(toNumber(toNumber((String)values.pop()) > 0.0 ? thenValue : elseValue)));
						break;
					}

					case 12: // 'abs'
						values.push(NumberFormatter.formatDouble(Math.abs(toNumber((String)values.pop()))));
						break;

					case 13: // 'sqrt'
						values.push(NumberFormatter.formatDouble(Math.sqrt(toNumber((String)values.pop()))));
						break;

					case 14: // 'min'
					{
						double second = toNumber((String)values.pop());
						double first = toNumber((String)values.pop());
						values.push(NumberFormatter.formatDouble(first < second ? first : second));
						break;
					}

					case 15: // 'max'
					{
						double second = toNumber((String)values.pop());
						double first = toNumber((String)values.pop());
						values.push(NumberFormatter.formatDouble(first > second ? first : second));
						break;
					}

					case 16: // 'atan2'
					{
						// The first value popped is x, so "atan2(y,x)" in postfix "y x atan2"
						// becomes Math.atan2(y, x).
						double x = toNumber((String)values.pop());
						values.push(NumberFormatter.formatDouble(Math.atan2(toNumber((String)values.pop()), x)));
						break;
					}

					default:
						// Functions with a recognised name but no case here, such as tan, are
						// skipped without error when hasUnsupportedValue matches them; any other
						// unknown token throws.
						if (!hasUnsupportedValue(token))
						{
							throw new IllegalStateException(StringHelper.format("Unknown operation function of custom shape formula: '{0}'", token));
						}

						break;
				}
			}
		}

		// pitch keeps the full-precision result, while formula is overwritten with the rounded
		// integer text, or with "0" when the result is NaN; e.g. 10/4 gives pitch "2.5" and
		// formula MathHelper.roundToInt(2.5).
		equation.pitch = NumberFormatter.formatDouble(toNumber((String)values.pop()));
		double result = NumberFormatter.tryParseDouble(equation.pitch);
		equation.formula = Double.isNaN(result) ? "0" : NumberFormatter.formatInt(MathHelper.roundToInt(result));
	}

	/**
	 * Turns one postfix token into a number. Empty text gives 0; pi, left and top come from the
	 * constant and the loaded bounds; a "$n" token reads modifier n; anything else is parsed as a
	 * double, with 0 when it does not parse.
	 */
	private double toNumber(String value)
	{
		if (!StringHelper2.hasValue(value))
		{
			return 0.0;
		}

		switch (keywords.getIndex(value.toLowerCase()))
		{
			case 17: // 'pi'
				return 3.141592653589793;

			case 18: // 'left'
				return left;

			case 19: // 'top'
				return top;

			case 20: // 'right'
			{
				// right is the importer's width value, multiplied by the scale factor only when
				// the width is scaled.
				boolean scaleWidth = context.isWidthScaled();
				int widthValue = context.getWidthValue();
				double scale = context.getScaleFactor();
				if (scaleWidth)
				{
					return widthValue * scale;
				}

				return widthValue;
			}

			case 21: // 'bottom'
			{
				boolean scaleHeight = context.isHeightScaled();
				int heightValue = context.getHeightValue();
				double scale = context.getScaleFactor();
				if (scaleHeight)
				{
					// bottom is the height value, divided by the scale factor when the height is
					// scaled.
					return heightValue / scale;
				}

				return heightValue;
			}

			default:
			{
				if (value.charAt(0) == '$')
				{
					// Reference to an adjustment value.
					int index = NumberFormatter.tryParseInt(value.substring(1));
					// A modifier index past the end of dataValues, or no modifiers at all, gives
					// 0; e.g. "$3" with two modifiers. An entry that is not numeric falls through
					// to the plain number parse below.
					if (dataValues == null || index > dataValues.length - 1)
					{
						return 0.0;
					}

					double adjustment;
					if (!Double.isNaN(adjustment = NumberFormatter.tryParseDouble(dataValues[index])))
					{
						return adjustment;
					}
				}

				double number;
				if (!Double.isNaN(number = NumberFormatter.tryParseDouble(value)))
				{
					return number;
				}

				return 0.0;
			}
		}
	}

	/**
	 * Builds one handle from the attributes of the current handle element. The ranges start at the
	 * int extremes, so an axis without a range attribute stays unbounded; hasRange becomes true
	 * once any range attribute is seen.
	 */
	private CellFormat readHandle(OdfImporter importer)
	{
		XmlReader reader = importer.getXmlReader();
		CellFormat handle = new CellFormat();
		handle.rangeXMinimum = new MarkedValue(Integer.MIN_VALUE);
		handle.rangeXMaximum = new MarkedValue(Integer.MAX_VALUE);
		handle.rangeYMinimum = new MarkedValue(Integer.MIN_VALUE);
		handle.rangeYMaximum = new MarkedValue(Integer.MAX_VALUE);
		while (reader.hasNext())
		{
			String value = reader.getValue();
			switch (keywords.getIndex(reader.getLocalName()))
			{
				case 22: // 'handle-position'
				{
					String position = context.getXmlReader().getValue();
					boolean isUnsupportedName;
					// Keyword positions 33 to 40 are hasfill through ystretch; a position naming
					// one of them is passed on through emitAttribute, but parsing continues.
					switch (keywords.getIndex(position))
					{
						case 33:
						case 34:
						case 35:
						case 36:
						case 37:
						case 38:
						case 39:
						case 40:
							isUnsupportedName = true;
							break;

						default:
							isUnsupportedName = false;
							break;
					}

					if (isUnsupportedName)
					{
						context.emitAttribute(256, "draw:handle", "draw:handle-position", position);
					}

					// Only a two-part "x y" value sets the position; the first part is read as
					// horizontal and the second as vertical.
					String[] xy = StringHelper.split(position, ' ');
					if (xy.length == 2)
					{
						handle.positionX = parseHandleCoordinate(xy[0], true);
						handle.positionY = parseHandleCoordinate(xy[1], false);
					}

					break;
				}

				case 23: // 'handle-mirror-horizontal'
					handle.mirrorHorizontal = "true".equals(value);
					break;

				case 24: // 'handle-mirror-vertical'
					handle.mirrorVertical = "true".equals(value);
					break;

				case 25: // 'handle-switched'
					handle.switched = "true".equals(value);
					break;

				case 26: // 'handle-range-x-minimum'
					handle.hasRange = true;
					handle.rangeXMinimum = parseRangeValue(value, true);
					break;

				case 27: // 'handle-range-x-maximum'
					handle.hasRange = true;
					handle.rangeXMaximum = parseRangeValue(value, true);
					break;

				case 28: // 'handle-range-y-minimum'
					handle.hasRange = true;
					handle.rangeYMinimum = parseRangeValue(value, false);
					break;

				case 29: // 'handle-range-y-maximum'
					handle.hasRange = true;
					handle.rangeYMaximum = parseRangeValue(value, false);
					break;

				case 30:
				case 31:
				case 32:
					// handle-polar and the two radius-range attributes (positions 30 to 32) go to
					// importer.emit and are not stored on the handle.
					importer.emit(256, false, "draw:handle");
					break;

				default:
					context.reportUnsupported("handle", reader.getLocalName());
					break;
			}
		}

		return handle;
	}

	/**
	 * Encodes a range bound as a value plus a flag. The flag is true for keywords and references
	 * and false for literal numbers and for empty or unparsed text, both of which give (0, false).
	 */
	private MarkedValue parseRangeValue(String value, boolean isHorizontal)
	{
		if (!StringHelper2.hasValue(value))
		{
			return new MarkedValue(0, false);
		}

		if ("left".equals(value))
		{
			return new MarkedValue(isHorizontal ? 0 : left + width, true);
		}

		if ("top".equals(value))
		{
			return new MarkedValue(isHorizontal ? top : 0, true);
		}

		if ("right".equals(value))
		{
			return new MarkedValue(isHorizontal ? 1 : left + width, true);
		}

		if ("bottom".equals(value))
		{
			return new MarkedValue(isHorizontal ? top + height : 1, true);
		}

		if (value.charAt(0) == '?')
		{
			// Reference to an equation.
			for (int i = 0; i < equations.size(); i++)
			{
				if (StringHelper.equals(((FontFaceInfo)equations.get(i)).name, value.substring(1)))
				{
					// An equation reference becomes its list index plus 3, so a reference to the
					// third equation (index 2) gives 5.
					return new MarkedValue(i + 3, true);
				}
			}
		}

		int adjustment;
		if (value.charAt(0) == '$' && (adjustment = NumberFormatter.tryParseInt(value.substring(1))) != Integer.MIN_VALUE)
		{
			// An adjustment reference becomes its number plus 256, so "$1" gives 257.
			return new MarkedValue(adjustment + 256, true);
		}

		int number;
		if ((number = NumberFormatter.tryParseInt(value)) != Integer.MIN_VALUE)
		{
			// A plain integer is scaled to the importer's DPI and flagged false.
			return new MarkedValue(OdfHelper.scaleInt(number, context.getDpi()), false);
		}

		return new MarkedValue(0, false);
	}

	/**
	 * Returns a coordinate kind paired with a value. Edge keywords give kind 1 or 2 on their own
	 * axis and kind 6 on the other; "?name" gives kind 6 with the equation's scaled value; "$n"
	 * gives kind 5 with n; a plain integer gives kind 6, scaled to the DPI.
	 */
	private HandleCoordinate parseHandleCoordinate(String value, boolean isHorizontal)
	{
		if ("left".equals(value))
		{
			return new HandleCoordinate(isHorizontal ? 1 : 6, isHorizontal ? 0 : left + width);
		}

		if ("top".equals(value))
		{
			return new HandleCoordinate(isHorizontal ? 6 : 1, isHorizontal ? top : 0);
		}

		if ("right".equals(value))
		{
			return new HandleCoordinate(isHorizontal ? 2 : 6, isHorizontal ? 0 : left + width);
		}

		if ("bottom".equals(value))
		{
			return new HandleCoordinate(isHorizontal ? 6 : 2, isHorizontal ? top + height : 0);
		}

		if (value.charAt(0) == '?')
		{
			return new HandleCoordinate(6, lookupEquation(value.substring(1)));
		}

		if (value.charAt(0) == '$')
		{
			int adjustment;
			if ((adjustment = NumberFormatter.tryParseInt(value.substring(1))) != Integer.MIN_VALUE)
			{
				return new HandleCoordinate(5, adjustment);
			}

			int adjustmentValue;
			if (adjustment != Integer.MIN_VALUE && (adjustmentValue = NumberFormatter.tryParseInt(dataValues[adjustment])) != Integer.MIN_VALUE)
			{
				return new HandleCoordinate(6, OdfHelper.scaleInt(adjustmentValue, context.getDpi()));
			}

			// A "$" followed by text that is not an integer gives kind 6 with value 0.
			return new HandleCoordinate(6, 0);
		}

		int number;
		if ((number = NumberFormatter.tryParseInt(value)) != Integer.MIN_VALUE)
		{
			return new HandleCoordinate(6, OdfHelper.scaleInt(number, context.getDpi()));
		}

		// Text that matches none of the forms above gives a default HandleCoordinate.
		return new HandleCoordinate();
	}

	/**
	 * Reads the name and formula attributes of one equation element. The formula is lowercased
	 * only for the warning check and is stored as written.
	 */
	private FontFaceInfo readEquation(OdfImporter importer)
	{
		XmlReader reader = importer.getXmlReader();
		FontFaceInfo equation = new FontFaceInfo();
		while (reader.hasNext())
		{
			if ("name".equals(reader.getLocalName()))
			{
				equation.name = reader.getValue();
				continue;
			}

			if ("formula".equals(reader.getLocalName()))
			{
				equation.formula = reader.getValue();
				if (hasUnsupportedValue(equation.formula.toLowerCase()))
				{
					context.reportWarning(256, "Import of hasfill, hasstroke, height, logheight, logwidth, width, xstretch, ystretch, tan(n) and atan(n) values for 'draw:equation' -> 'draw:formula' attribute are not supported for this format by Aspose.Words");
				}
			}
		}

		return equation;
	}

	/**
	 * The match is case-sensitive and on substrings, so callers pass lowercase text, and a formula
	 * that uses any of these names anywhere returns true.
	 */
	private static boolean hasUnsupportedValue(String formula)
	{
		if (!formula.contains("height") && !formula.contains("width") && !formula.contains("logheight") && !formula.contains("logwidth"))
		{
			if (!formula.contains("xstretch") && !formula.contains("ystretch"))
			{
				if (!formula.contains("hasfill") && !formula.contains("hasstroke") && !formula.contains("tan") && !formula.contains("atan"))
				{
					return false;
				}

				return true;
			}

			return true;
		}

		return true;
	}

	/** 
	 Set the shape integer properties. Separate them if concatenated as in "-25 20".
	*/
	private static void setOptionalValues(PropertySet properties, int property1, int property2, int property3, String value)
	{
		// Parentheses are dropped, so "(-25 20)" splits into "-25" and "20"; values without a
		// target property, or target properties without a value, are skipped.
		String[] values = StringHelper.split(value.replace("(", "").replace(")", ""), ' ');
		if (property1 != -1)
		{
			setIntValue(properties, property1, values[0]);
		}

		if (values.length > 1 && property2 != -1)
		{
			setIntValue(properties, property2, values[1]);
		}

		if (values.length > 2 && property3 != -1)
		{
			setIntValue(properties, property3, values[2]);
		}
	}

	private static void setIntValue(PropertySet properties, int property, String value)
	{
		// Empty text leaves the property unchanged.
		if (StringHelper2.hasValue(value))
		{
			properties.setValue(property, OdfHelper.parseIntValue(value));
		}
	}

	/** 
	 Parse a path coordinate: an adjustment reference ("$n"), an equation reference ("?name") or an integer.
	 Integers equal to the width or height value are scaled when the context requires it.
	*/
	private MarkedValue parsePointValue(String value, boolean keepUnscaled, boolean convertIfWidth)
	{
		if (value.startsWith("$"))
		{
			// Reference to an adjustment value.
			int adjustment;
			Object adjustmentObject;
			// Only adjustments 0 to 9 with a stored property at 327+n resolve, and they are
			// flagged true; an unresolved "$n" gives the empty MarkedValue at the end.
			if ((adjustment = NumberFormatter.tryParseInt(value.substring(1))) >= 0 && adjustment < 10 && (adjustmentObject = properties.getLocalValue(adjustment + 327)) != null)
			{
				return new MarkedValue(((Integer)adjustmentObject).intValue(), true);
			}
		}
		else
		{
			if (value.startsWith("?"))
			{
				// Reference to an equation.
				return new MarkedValue(lookupEquation(value.substring(1)), false);
			}

			// An integer equal to the importer's width or height value is rescaled on its own
			// axis; e.g. width value 21600 with scale 0.5 becomes 10800 when the width is scaled.
			int length = NumberFormatter.tryParseInt(value);
			boolean scaleWidth = context.isWidthScaled();
			boolean scaleHeight = context.isHeightScaled();
			int widthValue = context.getWidthValue();
			int heightValue = context.getHeightValue();
			double scale = context.getScaleFactor();
			if (scaleWidth && convertIfWidth && length == widthValue)
			{
				length = (int)(length * scale);
			}

			if (scaleHeight && !convertIfWidth && length == heightValue)
			{
				length = (int)(length / scale);
			}

			if (length != Integer.MIN_VALUE)
			{
				// keepUnscaled skips the DPI scaling; appendSegmentPoints uses it for angles,
				// which are shifted afterwards. Text that is not an integer returns the empty
				// MarkedValue.
				return new MarkedValue(keepUnscaled ? length : OdfHelper.scaleInt(length, context.getDpi()));
			}
		}

		return new MarkedValue();
	}

	/**
	 * Reads the four bounds properties written by applyViewBox; a field keeps its earlier value
	 * when its property is absent.
	 */
	private void loadBounds()
	{
		Object leftObject = properties.getLocalValue(4125);
		Object topObject = properties.getLocalValue(4126);
		Object widthObject = properties.getLocalValue(4127);
		Object heightObject = properties.getLocalValue(4128);
		if (leftObject != null)
		{
			left = (Integer)leftObject;
		}

		if (topObject != null)
		{
			top = (Integer)topObject;
		}

		if (widthObject != null)
		{
			width = (Integer)widthObject;
		}

		if (heightObject != null)
		{
			height = (Integer)heightObject;
		}
	}

	/** 
	 Split the "path" list to separate numbers, references and command letters.
	
	 @param path The "path" value.
	*/
	private void tokenize(String path)
	{
		for (int pos = 0; pos < path.length(); pos++)
		{
			char ch = path.charAt(pos);
			int command;
			// Command letters, those for which AlignmentParser.getCommandType does not return -1,
			// become Character tokens on their own; e.g. "M 0 0 L 10 $0" gives M, "0", "0", L,
			// "10", "$0", given that M and L are recognised.
			if ((command = AlignmentParser.getCommandType(ch)) != -1)
			{
				flushToken();
				Adapters.addItem(tokens, Character.valueOf(ch));
			}
			else if (ch == '$' || ch == '?')
			{
				// An adjustment or equation reference starts a new token.
				flushToken();
				// "$" and "?" start a new token, so "10$0" splits into "10" and "$0".
				tokenBuffer.append(ch);
			}
			else if (Character.isDigit(ch) || ch == '-' || Character.isLetter(ch))
			{
				tokenBuffer.append(ch);
			}
			else
			{
				// Any other character, such as a space or comma, only ends the current token.
				flushToken();
			}
		}

		// Flushes the last token, because the path text may end without a separator.
		flushToken();
	}

	private void flushToken()
	{
		String token = tokenBuffer.toString();
		// Empty buffers are skipped, so runs of separators add nothing.
		if (token.length() > 0)
		{
			Adapters.addItem(tokens, (Object)token);
		}

		tokenBuffer.setLength(0);
	}

	/** 
	 Convert the groups of four values to rectangles.
	*/
	private void buildGluePoints()
	{
		// Fewer than four values means there is no complete rectangle, so property 343 is not set.
		if (gluePointValues == null || gluePointValues.length < 4)
		{
			return;
		}

		Bounds2[] pointList = new Bounds2[gluePointValues.length / 4];
		// Leftover values that do not fill a group of four are ignored; e.g. ten values give two
		// rectangles.
		for (int i = 0; i + 3 < gluePointValues.length; i += 4)
		{
			Bounds2 point = new Bounds2();
			point.minX = parsePointValue(gluePointValues[i], false, true);
			point.minY = parsePointValue(gluePointValues[i + 1], false, false);
			point.maxX = parsePointValue(gluePointValues[i + 2], false, true);
			point.maxY = parsePointValue(gluePointValues[i + 3], false, false);
			pointList[i / 4] = point;
		}

		properties.setValue(343, pointList);
	}

	/** 
	 Convert the value pairs to points.
	*/
	private void buildPathPoints()
	{
		if (pathPointValues == null)
		{
			return;
		}

		// A trailing odd value is dropped, so five values give two points.
		Point2[] pointList = new Point2[pathPointValues.length / 2];
		for (int i = 0; i < pointList.length; i++)
		{
			MarkedValue pathX = parsePointValue(pathPointValues[i << 1], false, true);
			MarkedValue pathY = parsePointValue(pathPointValues[(i << 1) + 1], false, false);
			pointList[i] = new Point2(pathX, pathY);
		}

		properties.setValue(337, pointList);
	}

	/** 
	 Parse "path" tokens to get the commands list and the vertices list.
	*/
	private void buildPath()
	{
		// Each command token starts a new PathCommand whose data size is the number of points it
		// takes. Each following run of values consumes that many points and adds the segment once
		// more, so "L 1 2 3 4" adds the L segment twice with the vertices (1,2) and (3,4).
		ArrayList vertices = new ArrayList();
		ArrayList segments = new ArrayList();
		int tokenType = -1;
		int prevTokenType = -1;
		int i = 0;
		PathCommand segment = new PathCommand();
		boolean isFirstPoint = true;
		while (i < tokens.size())
		{
			Object tempVar = tokens.get(i);
			if (tempVar instanceof Character && "ABCFLMNQSTUVWXYZ".indexOf(((Character)tempVar).charValue()) != -1)
			{
				isFirstPoint = true;

				tokenType = AlignmentParser.getCommandType((Character)tokens.get(i));

				// Degenerate path parts.
				if (isSegmentBreak(prevTokenType, tokenType))
				{
					// When a command of type 167 or 168 directly follows the same type, it
					// switches to the other of the two.
					tokenType = tokenType == 167 ? 168 : 167;
				}

				// Data size by type: 2, 3 and 4 take 0 points; 163, 164 and 165 take 4; 161 and
				// 162 take 3; every other type takes 1.
				segment = new PathCommand(tokenType, tokenType != 3 && tokenType != 4 && tokenType != 2 ? tokenType != 165 && tokenType != 163 && tokenType != 164 ? tokenType != 162 && tokenType != 161 ? 1 : 3 : 4 : 0);
				if (segment.getDataSize() == 0)
				{
					// A command that takes no points is added now, because no value run will add
					// it.
					Adapters.addItem(segments, segment);
				}

				i++;
			}
			else
			{
				IntHolder index = new IntHolder(i);
				if (tokenType != -1)
				{
					// Degenerate path parts.
					if (!isFirstPoint && tokenType == prevTokenType && isSegmentBreak(prevTokenType, tokenType))
					{
						// Within repeated value runs of one 167/168 command, each repetition after
						// the first switches type, so the runs alternate 167, 168, 167.
						tokenType = tokenType == 167 ? 168 : 167;
						segment = new PathCommand(tokenType, segment.getCount());
					}

					Adapters.addItem(segments, segment);
					// appendSegmentPoints advances index past the consumed tokens, and i continues
					// from there.
					appendSegmentPoints(vertices, segment, index);
				}

				i = index.get();
				isFirstPoint = false;
			}

			prevTokenType = tokenType;
		}

		setVertices(vertices);
		setSegments(segments);
	}

	/**
	 * Copies the collected segments into a typed array under property 326.
	 */
	private void setSegments(ArrayList segments)
	{
		PathCommand[] tmp = new PathCommand[segments.size()];
		for (int i = 0; i < segments.size(); i++)
		{
			tmp[i] = (PathCommand)segments.get(i);
		}

		properties.setValue(326, tmp);
	}

	/**
	 * Copies the collected vertices into a typed array under property 325.
	 */
	private void setVertices(ArrayList vertices)
	{
		Point2[] tmp = new Point2[vertices.size()];
		for (int i = 0; i < vertices.size(); i++)
		{
			tmp[i] = (Point2)vertices.get(i);
		}

		properties.setValue(325, tmp);
	}

	private void appendSegmentPoints(ArrayList vertices, PathCommand segment, IntHolder index)
	{
		for (int i = 0; i < segment.getDataSize(); i++)
		{
			// For types 161 and 162, the third point holds angles, so it is read without DPI
			// scaling.
			boolean scale = i == 2 && (segment.getPathType() == 162 || segment.getPathType() == 161);
			// Each call reads the token at the current index and moves the index on by one, so x
			// and y come from consecutive tokens.
			MarkedValue x = parsePointValue((String)tokens.get(index.set(index.get() + 1) - 1), scale, true);
			MarkedValue y = parsePointValue((String)tokens.get(index.set(index.get() + 1) - 1), scale, false);
			if (scale)
			{
				// Multiply the angle by 65536.
				x = new MarkedValue(x.getValue() << 16);
				// E.g. an angle of 90 becomes 5898240.
				y = new MarkedValue(y.getValue() << 16);
			}

			Adapters.addItem(vertices, new Point2(x, y));
		}
	}

	/**
	 * True only when both types are equal and are 167 or 168.
	 */
	private static boolean isSegmentBreak(int prevTokenType, int tokenType)
	{
		if ((tokenType == 167 || tokenType == 168) && tokenType == prevTokenType)
		{
			return true;
		}

		return false;
	}

	/** 
	 Find an equation by name and return its value.
	
	 @param name The equation name.
	 @return The value of the equation.
	*/
	private int lookupEquation(String name)
	{
		Iterator iterator = equations.iterator();
		while (iterator.hasNext())
		{
			FontFaceInfo equation = (FontFaceInfo)iterator.next();
			double size;
			// The first equation with this name and a numeric pitch wins; its value is truncated
			// by the cast before DPI scaling, so a pitch of "12.7" scales 12. An unknown name
			// gives 0.
			if (StringHelper.equals(equation.name, name) && !Double.isNaN(size = NumberFormatter.tryParseDouble(equation.pitch)))
			{
				return OdfHelper.scaleInt((int)size, context.getDpi());
			}
		}

		return 0;
	}

	/** 
	 Mark the unary plus and minus signs as "[+]" and "[-]" so that they are told apart from the binary operators.
	
	 @param formula The equation text.
	 @return The result text.
	*/
	private static String normalizeFormula(String formula)
	{
		StringBuilder buffer = new StringBuilder();
		boolean isUnaryContext = true;
		for (int i = 0; i < formula.length(); i++)
		{
			char ch = formula.charAt(i);
			// "-(3)" becomes "[-] (3)" and "2*-3" becomes "2*[-] 3"; a sign after a digit or a
			// name stays binary.
			if ((ch == '+' || ch == '-') && isUnaryContext)
			{
				Adapters.appendText(buffer, StringHelper.format("[{0}] ", Character.valueOf(ch)));
				isUnaryContext = false;
			}
			else
			{
				buffer.append(ch);
			}

			// Unary context holds after '(', an operator, or spaces that follow one of these.
			isUnaryContext = ch == '(' || isOperator(ch) || (ch == ' ' && isUnaryContext);
		}

		return buffer.toString();
	}

	/** 
	 Push an operator to the stack. Higher priority entries are flushed into the result.
	*/
	private static void appendOperator(char op, StringBuilder ch, ValueStack s, boolean atStart, boolean isUnaryContext)
	{
		// Unary minus or plus. Convert to binary.
		if ((op == '+' || op == '-') && (atStart || isUnaryContext))
		{
			// A leading sign becomes binary against 0, so "-3" gives "0 3 -".
			Adapters.appendText(ch, "0");
		}

		ch.append(' ');

		boolean first = true;
		// Pops stacked operators of equal or higher precedence, which gives left associativity:
		// "8-3-2" becomes "8 3 - 2 -", which is 3, and "2*3+4" becomes "2 3 * 4 +". The loop stops
		// at '(' or at a function name.
		while (s.size() != 0 && s.peek() instanceof Character && first)
		{
			char top = ((Character)s.peek()).charValue();
			first = isOperator(top) && operatorPrecedence(op) <= operatorPrecedence(top);
			if (first)
			{
				Adapters.addFormatted(ch, "{0} ", new Object[] { s.pop() });
			}
		}

		s.push(op);
	}

	private static void flushOperators(StringBuilder ch, ValueStack s)
	{
		// Writes out whatever remains on the stack. Parentheses are dropped, but a group of
		// entries must contain at least one function name; a lone '(' left by "(1" throws.
		while (s.size() != 0)
		{
			Object[] args = new Object[1];
			Object op;
			if (!isOperatorObject(s.peek()))
			{
				StringBuilder function = new StringBuilder();
				while (s.size() != 0 && !isOperatorObject(s.peek()))
				{
					if (s.peek() instanceof String && operatorArity(s.peek().toString()) != 0)
					{
						Adapters.appendObject(function, s.pop());
						continue;
					}

					s.pop();
				}

				if (operatorArity(function.toString()) == 0)
				{
					throw new IllegalStateException("ODT formula is wrong");
				}

				op = function;
			}
			else
			{
				op = s.pop();
			}

			args[0] = op;
			Adapters.addFormatted(ch, " {0}", args);
		}
	}

	private static boolean isOperator(char c)
	{
		switch (c)
		{
			case '+':
			case '-':
			case '*':
			case '/':
				return true;

			default:
				return false;
		}
	}

	private static boolean isOperatorToken(String token)
	{
		return token.length() == 1 && isOperator(token.charAt(0));
	}

	/**
	 * True for an operator Character or for a one-character operator String.
	 */
	private static boolean isOperatorObject(Object value)
	{
		if (value instanceof Character)
		{
			char c = (Character)value;
			return isOperator(c);
		}

		String s;
		if ((s = (String)Adapters.castTo(value, String.class)) != null && isOperatorToken(s))
		{
			return true;
		}

		return false;
	}

	/** 
	 Pop the values from the stack to the output until the open parenthesis is reached.
	
	 @param s The stack.
	 @param ch Where to output values.
	 @param open The closing parenthesis or the comma that was read. A comma keeps the open parenthesis on the stack.
	*/
	private static void popUntilOpen(ValueStack s, StringBuilder ch, char open)
	{
		// A function name or other String on top means there is nothing to pop here.
		if (!(s.peek() instanceof Character))
		{
			return;
		}

		boolean isComma = open == ',';
		// A comma pops the operators above '(' and leaves it for the next argument, e.g.
		// "max(1+2,3)" writes "+" at the comma; ')' pops the '(' as well. Running out of stack
		// before '(' throws.
		for (char token = (Character)(isComma ? s.peek() : s.pop()); token != '('; token = (Character)(isComma ? s.peek() : s.pop()))
		{
			if (isComma)
			{
				s.pop();
			}

			Adapters.addFormatted(ch, " {0}", new Object[] { Character.valueOf(token) });

			if (s.size() == 0)
			{
				throw new IllegalStateException("ODT formula is wrong");
			}
		}

		if (isComma)
		{
			// The extra space separates the finished argument from the next one.
			ch.append(' ');
		}
	}

	/** 
	 Get an operator priority.
	
	 @param op The operator. Assume that it is valid.
	 @return Higher value means higher priority.
	*/
	private static int operatorPrecedence(char op)
	{
		switch (op)
		{
			case '+':
			case '-':
				return 1;

			case '*':
			case '/':
				return 2;

			default:
				return 0;
		}
	}

	/** 
	 Get the length of the function name at the start of the text, or 0 if there is none.
	*/
	private static int operatorArity(String function)
	{
		// The check ignores case; atan2 (5 characters) is tested before atan (4), while tan and
		// the other three-letter names return 3.
		function = function.toLowerCase();
		if (function.startsWith("[-]"))
		{
			return 3;
		}

		if (function.startsWith("[+]"))
		{
			return 3;
		}

		if (function.startsWith("if"))
		{
			return 2;
		}

		boolean isBinary = function.startsWith("min") || function.startsWith("max");
		if (function.startsWith("abs") || function.startsWith("sin") || function.startsWith("cos") || function.startsWith("tan") || isBinary)
		{
			return 3;
		}

		if (function.startsWith("atan2"))
		{
			return 5;
		}

		if (function.startsWith("sqrt") || function.startsWith("atan"))
		{
			return 4;
		}

		return 0;
	}
}
