package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.IntMap;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FormulaBuilder
{
	/**
	 * Maps equation index to assigned slot. A value of -1 marks an equation whose operands are
	 * still being emitted, and a present key stops the equation from being emitted again.
	 */
	private IntMap indexMap;

	/**
	 * Holds rewritten and helper equations by index. getInstruction checks this map before the
	 * shape's own array.
	 */
	private GlyphList formulaMap;

	private FormulaEquation[] instructions;

	private DrawingShape shape;

	/**
	 * Next free index for helper equations. It starts at the shape's equation count, so helpers
	 * never overlap real equations.
	 */
	private int formulaCount;

	/**
	 * Slot counter shared by emitFormulas, bindReference and nextIndex.
	 */
	private int nextSlot;

	FormulaBuilder(DrawingShape shape, int nextSlot)
	{
		this.nextSlot = nextSlot;
		this.instructions = shape.getInstructions();
		this.shape = shape;
		this.indexMap = new IntMap();
		this.formulaMap = new GlyphList();
		this.formulaCount = instructions != null ? instructions.length : 0;
	}

	/**
	 * Returns a slot-to-Formula map for the chosen equation and everything it depends on. The map
	 * is empty when the shape has no equations or the index is out of range.
	 */
	final IntKeyMap buildFormulas(int firstFormulaIndex)
	{
		IntKeyMap result = new IntKeyMap();
		if (instructions == null)
		{
			return result;
		}

		if (firstFormulaIndex < 0 || firstFormulaIndex > instructions.length - 1)
		{
			return result;
		}

		emitFormulas(null, result, firstFormulaIndex, 0);
		return result;
	}

	final int nextIndex()
	{
		return nextSlot++;
	}

	/**
	 * With literal true, the value is an equation reference, so 1027 gives equation 3. Otherwise
	 * the code names a shape quantity: coordinate space, adjust values, size or line width. For
	 * example, 320 with origin 0 and width 21600 gives 10800. Unknown codes are logged and yield
	 * 0.
	 */
	private int resolveParameter(int parameter, boolean literal)
	{
		if (literal)
		{
			return parameter - 1024; // index of the referenced formula
		}
		else
		{
			switch (parameter)
			{
				case 320:
					return shape.getCoordOriginX() + shape.getCoordWidth() / 2;
				case 321:
					return shape.getCoordOriginY() + shape.getCoordHeight() / 2;
				case 322:
					return shape.getCoordWidth();
				case 323:
					return shape.getCoordHeight();
				case 327:
					return shape.getAdjustValue(1);
				case 328:
					return shape.getAdjustValue(2);
				case 329:
					return shape.getAdjustValue(3);
				case 330:
					return shape.getAdjustValue(4);
				case 331:
					return shape.getAdjustValue(5);
				case 332:
					return shape.getAdjustValue(6);
				case 333:
					return shape.getAdjustValue(7);
				case 334:
					return shape.getAdjustValue(8);
				case 339:
					return shape.getLimoX();
				case 340:
					return shape.getLimoY();
				case 508:
					return shape.getStroked() ? 1 : 0;
				case 1271:
					return (int) Adapters.fromLineWidth((int) shape.getLineWidth());
				case 1272:
					return (int) UnitConverter.pointToPixel(shape.getWidth());
				case 1273:
					return (int) UnitConverter.pointToPixel(shape.getHeight());
				case 1276:
					return Adapters.toEmu(shape.getWidth());
				case 1277:
					return Adapters.toEmu(shape.getHeight());
				case 1278:
					return Adapters.toEmu(shape.getWidth() * 0.5);
				case 1279:
					return Adapters.toEmu(shape.getHeight() * 0.5);
				default:
					ShapeUtils.log(shape.getOwnerContainer().getLegacyOptions(), 65536, 4,
							"Calculated parameter of an unexpected type was replaced with value.");
					return 0;
			}
		}
	}

	/**
	 * Returns the largest N among transforms named "T" followed only by digits, or 0 if there are
	 * none. For example, T3, T12 and Tx give 12.
	 */
	static int maxTemplateIndex(StateSnapshot stackManager)
	{
		int max = 0;
		for (NamedTransform formula : stackManager.getTransforms())
		{
			if (!StringHelper2.startsWith(formula.getName(), "T"))
			{
				continue;
			}

			String value = (1 < formula.getName().length())
					? formula.getName().substring(1, (1) + (formula.getName().length() - 1))
					: "";

			if (!StringHelper2.isDigits(value) || Double.isNaN(NumberFormatter.parseDouble(value)))
			{
				continue;
			}

			int templateIndex = MathHelper.ceilDivLong(((long) (NumberFormatter.parseDouble(value))), 1);
			if (max < templateIndex)
			{
				max = templateIndex;
			}
		}

		return max;
	}

	/**
	 * Produces the same T-prefixed form that maxTemplateIndex reads back.
	 */
	static String templateName(int slot)
	{
		return StringHelper.format("T{0}", slot);
	}

	final IntMap getIndexMap()
	{
		return indexMap;
	}

	/**
	 * parent is the formula whose operand argumentSlot (1 to 3) receives this equation's slot
	 * name. The top-level call passes null and 0, so nothing is bound for it.
	 */
	private void emitFormulas(Formula parent, IntKeyMap result, int formulaIndex, int argumentSlot)
	{
		int[] referenceList;
		FormulaEquation instruction = getInstruction(formulaIndex);
		// opcodes 15 and 14 are split into simpler formulas; the helpers are stored after the shape's own formulas
		if (instruction.opcode == 15)
		{
			// The result is arg3 * sqrt(arg2² − arg1²) / arg2, built from four helpers plus the
			// rewritten equation. Each helper argument copied from the original keeps that
			// argument's reference flag, and links between helpers are always flagged as
			// references.
			FormulaEquation secondSquared = newInstruction(1, instruction.arg2, instruction.arg2, 1);
			setFlag(instruction, 2, secondSquared, 1);
			setFlag(instruction, 2, secondSquared, 2);
			formulaMap.set(formulaCount, secondSquared);
			int secondSquaredIndex = formulaCount++;
			FormulaEquation firstSquared = newInstruction(1, instruction.arg1, instruction.arg1, 1);
			setFlag(instruction, 1, firstSquared, 1);
			setFlag(instruction, 1, firstSquared, 2);
			formulaMap.set(formulaCount, firstSquared);
			int firstSquaredIndex = formulaCount++;
			// formulaCount − 2 and formulaCount − 1 are the two squares just added, so this
			// computes 0 + arg2² − arg1².
			FormulaEquation difference = newInstruction(0, 0, 1024 + formulaCount - 2, 1024 + formulaCount - 1);
			setFlag(null, 1, difference, 2);
			setFlag(null, 1, difference, 3);
			formulaMap.set(formulaCount, difference);
			int differenceIndex = formulaCount++;
			FormulaEquation root = newInstruction(13, 1024 + formulaCount - 1, 0, 0);
			setFlag(null, 1, root, 1);
			formulaMap.set(formulaCount, root);
			int rootIndex = formulaCount++;
			FormulaEquation scaled = newInstruction(1, instruction.arg3, 1024 + (formulaCount - 1), instruction.arg2);
			setFlag(instruction, 3, scaled, 1);
			setFlag(null, 1, scaled, 2);
			setFlag(instruction, 2, scaled, 3);
			// Replaces the original at its own index, so anything referring to that equation gets
			// the final result.
			formulaMap.set(formulaIndex, scaled);
			// Helpers are listed in dependency order, so when each one is reached, the helpers it
			// uses are already in indexMap and are only bound.
			referenceList = new int[] { secondSquaredIndex, firstSquaredIndex, differenceIndex, rootIndex, formulaIndex };
		}
		else if (instruction.opcode == 14)
		{
			// The result is arg1 + arg2 * 255 − arg3 * 255. The constants 255 and 1 are plain
			// values, not references.
			FormulaEquation secondScaled = newInstruction(1, instruction.arg2, 255, 1);
			setFlag(instruction, 2, secondScaled, 1);
			formulaMap.set(formulaCount, secondScaled);
			int secondScaledIndex = formulaCount++;
			FormulaEquation thirdScaled = newInstruction(1, instruction.arg3, 255, 1);
			setFlag(instruction, 3, thirdScaled, 1);
			formulaMap.set(formulaCount, thirdScaled);
			int thirdScaledIndex = formulaCount++;
			FormulaEquation sum = newInstruction(0, instruction.arg1, 1024 + formulaCount - 2, 1024 + formulaCount - 1);
			setFlag(instruction, 1, sum, 1);
			setFlag(null, 1, sum, 2);
			setFlag(null, 1, sum, 3);
			formulaMap.set(formulaIndex, sum);
			referenceList = new int[] { secondScaledIndex, thirdScaledIndex, formulaIndex };
		}
		else
		{
			referenceList = new int[] { formulaIndex };
		}

		for (int currentFormula : referenceList)
		{
			if (!indexMap.containsKey(currentFormula))
			{
				FormulaEquation instr = getInstruction(currentFormula);
				int arg1 = instr.arg1;
				int arg2 = instr.arg2;
				int arg3 = instr.arg3;
				// A reference outside 1024..1151 names a shape quantity and is replaced by its
				// value here. A reference inside that range stays a raw number until bindReference
				// overwrites the operand with a slot name.
				if (instr.isArg1Ref() && isLiteral(instr.arg1))
				{
					arg1 = resolveParameter(instr.arg1, false);
				}

				if (instr.isArg2Ref() && isLiteral(instr.arg2))
				{
					arg2 = resolveParameter(instr.arg2, false);
				}

				if (instr.isArg3Ref() && isLiteral(instr.arg3))
				{
					arg3 = resolveParameter(instr.arg3, false);
				}

				// Plain values are wrapped into the range 0..65536.
				if (!instr.isArg1Ref())
				{
					arg1 = normalizeAngle(arg1);
				}

				if (!instr.isArg2Ref())
				{
					arg2 = normalizeAngle(arg2);
				}

				if (!instr.isArg3Ref())
				{
					arg3 = normalizeAngle(arg3);
				}

				String arg1Text = NumberFormatter.toString(arg1);
				String arg2Text = NumberFormatter.toString(arg2);
				String arg3Text = NumberFormatter.toString(arg3);
				Formula created;
				switch (instr.opcode)
				{
					case 0:
					{
						String format = "+- {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						created = new TernaryFormula(args, new ConnectorFactory(), format);
						break;
					}

					case 1:
					{
						String format = "*/ {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						if (NumberFormatter.parseInt(arg3Text) == 0)
						{
							args[2] = "0";
							args[3] = "1";
						}

						created = new TernaryFormula(args, new ProportionCalculator(), format);
						break;
					}

					case 2:
					{
						String format = "+/ {0} {1} {2}";
						// The third operand is always 2, so this computes (a + b) / 2.
						String[] args = createArgs(arg1Text, arg2Text, "2");
						created = new TernaryFormula(args, new OoxmlPartWriter(), format);
						break;
					}

					case 3:
					{
						String format = "abs {0}";
						String[] args = createArgs(arg1Text, null, null);
						created = new UnaryFormula(args, new ShapeUtils(), format);
						break;
					}

					case 4:
					{
						String format = "min {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new MinFunction(), format);
						break;
					}

					case 5:
					{
						String format = "max {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new MaxOperator(), format);
						break;
					}

					case 6:
					{
						String format = "?: {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						created = new TernaryFormula(args, new PositiveSelector(), format);
						break;
					}

					case 7:
					{
						String format = "mod {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						created = new TernaryFormula(args, new ModuloOperator(), format);
						break;
					}

					case 8:
					{
						String format = "at2 {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new AngleConverter(), format);
						break;
					}

					case 9:
					{
						String format = "sin {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new SinOperator(), format);
						break;
					}

					case 10:
					{
						String format = "cos {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new DegreeCosine(), format);
						break;
					}

					case 11:
					{
						String format = "cat2 {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						created = new TernaryFormula(args, new AngleCosine(), format);
						break;
					}

					case 12:
					{
						String format = "sat2 {0} {1} {2}";
						String[] args = createArgs(arg1Text, arg2Text, arg3Text);
						created = new TernaryFormula(args, new SineFunction(), format);
						break;
					}

					case 13:
					{
						String format = "sqrt {0}";
						String[] args = createArgs(arg1Text, null, null);
						created = new UnaryFormula(args, new SquareRootOperator(), format);
						break;
					}

					case 16:
					{
						String format = "tan {0} {1}";
						String[] args = createArgs(arg1Text, arg2Text, null);
						created = new BinaryFormula(args, new TangentFunction(), format);
						break;
					}

					// Opcodes 14 and 15 never arrive here, because getInstruction returns their
					// rewritten forms. Any other unknown opcode becomes "val 0" and is logged.
					default:
					{
						String[] args = createArgs("0", null, null);
						String format = "val {0}";
						ShapeUtils.log(shape.getOwnerContainer().getLegacyOptions(), 65536, 4,
								"Formula of an unexpected type was replaced to value.");
						created = new UnaryFormula(args, new IdentityFunction(), format);
						break;
					}

				}

				Formula formula = created;
				// Marks the equation as in progress, so a reference back to it during the
				// recursion below only binds a slot and does not emit the equation twice.
				indexMap.set(currentFormula, -1);
				if (instr.isArg1Ref() && !isLiteral(instr.arg1))
				{
					emitFormulas(formula, result, resolveParameter(instr.arg1, true), 1);
				}

				if (instr.isArg2Ref() && !isLiteral(instr.arg2))
				{
					emitFormulas(formula, result, resolveParameter(instr.arg2, true), 2);
				}

				if (instr.isArg3Ref() && !isLiteral(instr.arg3))
				{
					emitFormulas(formula, result, resolveParameter(instr.arg3, true), 3);
				}

				// If a cycle led back here, bindReference already reserved a slot. Otherwise the
				// next slot is taken, after all operands have theirs. For example, equation 0
				// using equation 1 with nextSlot 4 gives 1 → T4 and 0 → T5.
				int slot = indexMap.get(currentFormula);
				if (slot < 0)
				{
					slot = nextSlot++;
				}

				result.add(slot, formula);
				indexMap.set(currentFormula, slot);
				bindReference(parent, currentFormula, argumentSlot);
				Formula target = formula;
				UnaryFormula unary = Adapters.cast(formula, UnaryFormula.class);
				if (unary != null)
				{
					target.setSource(StringHelper.format(target.getSource(), unary.getFirstOperand()));
				}

				BinaryFormula binary = Adapters.cast(target, BinaryFormula.class);
				if (binary != null)
				{
					target.setSource(StringHelper.format(target.getSource(), binary.getFirstOperand(), binary.getSecondOperand()));
				}

				TernaryFormula ternary = Adapters.cast(target, TernaryFormula.class);
				if (ternary != null)
				{
					target.setSource(StringHelper.format(target.getSource(), ternary.getFirstOperand(),
							ternary.getSecondOperand(), ternary.getThirdOperand()));
				}
			}
			else
			{
				// The equation is already emitted or in progress, so only the parent's operand is
				// pointed at its slot.
				bindReference(parent, currentFormula, argumentSlot);
			}
		}
	}

	private FormulaEquation getInstruction(int formulaIndex)
	{
		if (formulaMap.containsKey(formulaIndex))
		{
			return ((FormulaEquation) formulaMap.get(formulaIndex));
		}

		return instructions[formulaIndex];
	}

	private void bindReference(Formula source, int reference, int parameterNumber)
	{
		if (parameterNumber > 3 || parameterNumber <= 0)
		{
			return;
		}

		if (source == null)
		{
			return;
		}

		// A reference still at -1 is part of a cycle. It gets a slot here, and its pending
		// emission keeps that slot.
		int templateIndex = indexMap.get(reference);
		if (templateIndex < 0)
		{
			indexMap.set(reference, nextSlot);
			templateIndex = nextSlot++;
		}

		String template = templateName(templateIndex);
		UnaryFormula unary = Adapters.cast(source, UnaryFormula.class);
		// A unary formula has only a first operand, so argument numbers 2 and 3 change nothing for
		// it.
		if (unary != null && parameterNumber == 1)
		{
			unary.setFirstOperand(template);
		}

		BinaryFormula binary = Adapters.cast(source, BinaryFormula.class);
		if (binary != null)
		{
			if (parameterNumber == 1)
			{
				binary.setFirstOperand(template);
			}
			else if (parameterNumber == 2)
			{
				binary.setSecondOperand(template);
			}

		}

		TernaryFormula ternary = Adapters.cast(source, TernaryFormula.class);
		if (ternary != null)
		{
			if (parameterNumber == 1)
			{
				ternary.setFirstOperand(template);
			}
			else if (parameterNumber == 2)
			{
				ternary.setSecondOperand(template);
			}
			else if (parameterNumber == 3)
			{
				ternary.setThirdOperand(template);
			}

		}
	}

	/**
	 * Examples: 70000 → 4464, -1 → 65535, and an exact negative multiple such as -65536 → 65536.
	 */
	private static int normalizeAngle(int parameter)
	{
		int radians = Math.abs(parameter) % (0x10000);
		return parameter >= 0 ? radians : (0x10000) - radians;
	}

	private static FormulaEquation newInstruction(int code, int v1, int v2, int v3)
	{
		FormulaEquation instr = new FormulaEquation();
		instr.opcode = code;
		instr.arg1 = v1;
		instr.arg2 = v2;
		instr.arg3 = v3;
		return instr;
	}

	/**
	 * Sets bit 0x20, 0x40 or 0x80 on f2 (for flagIndex 1, 2 or 3) when argument parameterNumber of
	 * f1 is a reference. A null f1 always sets the bit.
	 */
	private static void setFlag(FormulaEquation f1, int parameterNumber, FormulaEquation f2, int flagIndex)
	{
		switch (flagIndex)
		{
			case 1:
			{
				f2.flags |= isReferenced(f1, parameterNumber) ? 0x20 : 0;
				break;
			}

			case 2:
			{
				f2.flags |= isReferenced(f1, parameterNumber) ? 0x40 : 0;
				break;
			}

			case 3:
			{
				f2.flags |= isReferenced(f1, parameterNumber) ? 0x80 : 0;
				break;
			}

		}
	}

	private static boolean isReferenced(FormulaEquation f1, int parameterIndex)
	{
		switch (parameterIndex)
		{
			case 1:
				return f1 == null || f1.isArg1Ref();
			case 2:
				return f1 == null || f1.isArg2Ref();
			case 3:
				return f1 == null || f1.isArg3Ref();
		}

		return false;
	}

	/**
	 * Index 0 is left null and the given values follow it. The length is 2, 3 or 4, depending on
	 * which trailing values are null.
	 */
	private static String[] createArgs(String first, String second, String third)
	{
		String[] args;
		if (first != null && second == null && third == null)
		{
			args = new String[] { null, first };
		}
		else if (first != null && second != null && third == null)
		{
			args = new String[] { null, first, second };
		}
		else
		{
			args = new String[] { null, first, second, third };
		}

		return args;
	}

	/**
	 * True for any value outside 1024..1151. Values inside that range are equation references.
	 */
	private static boolean isLiteral(int value)
	{
		return !(value >= 0x400 && value <= 0x47f);
	}
}
