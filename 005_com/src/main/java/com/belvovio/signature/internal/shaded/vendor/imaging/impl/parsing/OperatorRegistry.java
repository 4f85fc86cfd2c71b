/*
 * Holds a fixed table from 16-bit record type codes to handler instances, built once when the
 * class is initialized, and answers the record reader's lookups. Each handler is one instance
 * shared by every record of its type and by every reader, so any state a handler keeps is shared
 * as well. Codes without an entry resolve to a single shared skip handler instead of failing.
 */
package com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing;

import com.belvovio.signature.internal.shaded.vendor.imaging.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.FillPathOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.PairedConstOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.PairedFloatOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalFloatOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalConstOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.BoolWrapOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.InterpolationModeOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalCaseOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.BareWrapOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.FloatOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.SetClipRegionOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalByteOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.AntiAliasModeOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.TextRenderingHintOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.ResetWorldTransformOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalPairOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ConditionalSelectOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ArrayFillOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.FourArgOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ByteSelectOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ExtendedOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.SubtractPositionOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.EndContainerOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.SetClipPathOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.TextPathOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.FontSizeOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.LineWidthOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.TextShowOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ColorSetOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ImageDrawOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.CharSpacingOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.ClipPathOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.GraphicsStateSaveOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.RenderModeOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.TextMatrixOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.XObjectOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.StreamSkipOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.DrawPathOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.FontOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.ResetTransformOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.PathOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.MatrixOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.EndOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.ObjectDeleteOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.PropertyOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.CommentOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.StateRestoreOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.HeaderOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.ObjectCreateOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.ObjectSetOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.PenCreateOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.BrushOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.SetClipOperator;
import com.belvovio.signature.internal.c.a.s.i.filters.SetIntOperator;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.handlers.TransformOperator;

/// <summary>
/// Maps record type codes to the handlers that read them.
/// </summary>
public class OperatorRegistry
{
	/**
	 * The dictionary has to exist before the static block fills it; Java runs static initializers
	 * in textual order, so this declaration must stay above the block.
	 */
	private static Dictionary2<Short, OperatorHandler> operators = new Dictionary2 <Short, OperatorHandler> ();
	static
	{
		// Registration order does not matter for lookups, since entries are found by key. The
		// (short) casts are needed because the literals are int and an int does not box to Short.
		operators.addItem((short) 16437, new PairedConstOperator());
		operators.addItem((short) 16433, new BoolWrapOperator());
		operators.addItem((short) 16435, new SetClipPathOperator());
		operators.addItem((short) 16434, new StateRestoreOperator());
		operators.addItem((short) 16436, new SetClipRegionOperator());
		operators.addItem((short) 16387, new HeaderOperator());
		operators.addItem((short) 16386, new GraphicsStateSaveOperator());
		operators.addItem((short) 16388, new BrushOperator());
		// Codes run from 16385 to 16442 but are not contiguous: 16389, 16390, 16391 and 16439 have
		// no entry and so reach the default handler.
		operators.addItem((short) 16385, new EndOperator());
		operators.addItem((short) 16393, new XObjectOperator());
		operators.addItem((short) 16402, new FontOperator());
		operators.addItem((short) 16409, new ConditionalCaseOperator());
		operators.addItem((short) 16407, new ConditionalSelectOperator());
		operators.addItem((short) 16408, new FourArgOperator());
		operators.addItem((short) 16438, new ExtendedOperator());
		operators.addItem((short) 16399, new ImageDrawOperator());
		operators.addItem((short) 16410, new PenCreateOperator());
		operators.addItem((short) 16411, new FillPathOperator());
		operators.addItem((short) 16397, new ConditionalFloatOperator());
		operators.addItem((short) 16405, new FloatOperator());
		operators.addItem((short) 16401, new ConditionalPairOperator());
		operators.addItem((short) 16395, new ByteSelectOperator());
		operators.addItem((short) 16412, new SubtractPositionOperator());
		operators.addItem((short) 16406, new TextMatrixOperator());
		operators.addItem((short) 16398, new PropertyOperator());
		operators.addItem((short) 16404, new SetIntOperator());
		operators.addItem((short) 16400, new ConditionalConstOperator());
		operators.addItem((short) 16396, new ConditionalByteOperator());
		operators.addItem((short) 16394, new TextShowOperator());
		operators.addItem((short) 16403, new TransformOperator());
		operators.addItem((short) 16392, new CommentOperator());
		operators.addItem((short) 16440, new PathOperator());
		operators.addItem((short) 16414, new AntiAliasModeOperator());
		operators.addItem((short) 16419, new ObjectCreateOperator());
		operators.addItem((short) 16420, new MatrixOperator());
		operators.addItem((short) 16417, new InterpolationModeOperator());
		operators.addItem((short) 16418, new ObjectSetOperator());
		operators.addItem((short) 16413, new PairedFloatOperator());
		operators.addItem((short) 16416, new BareWrapOperator());
		operators.addItem((short) 16415, new TextRenderingHintOperator());
		operators.addItem((short) 16423, new DrawPathOperator());
		operators.addItem((short) 16424, new LineWidthOperator());
		operators.addItem((short) 16425, new EndContainerOperator());
		operators.addItem((short) 16422, new FontSizeOperator());
		operators.addItem((short) 16421, new RenderModeOperator());
		operators.addItem((short) 16442, new ArrayFillOperator());
		operators.addItem((short) 16441, new TextPathOperator());
		operators.addItem((short) 16428, new ObjectDeleteOperator());
		operators.addItem((short) 16427, new ResetWorldTransformOperator());
		operators.addItem((short) 16431, new CharSpacingOperator());
		operators.addItem((short) 16430, new ResetTransformOperator());
		operators.addItem((short) 16432, new SetClipOperator());
		operators.addItem((short) 16426, new ColorSetOperator());
		// Each entry gets its own new instance, and every handler class appears only once, so no
		// two codes share a handler object.
		operators.addItem((short) 16429, new ClipPathOperator());
	}
	/// <summary>
	/// Used for record types that have no registered handler.
	/// </summary>
	private static StreamSkipOperator defaultOperator = new StreamSkipOperator();

	/**
	 * The code arrives as a signed short, so a header value of 32768 or more reads as negative;
	 * for example, 0x8000 becomes -32768. No registered key is negative, so such codes get the
	 * default handler. The short is boxed to Short for the lookup, and Short compares by value.
	 */
	public static OperatorHandler getOperatorHandler(short value)
	{
		// Starting from the default means an unknown code never yields null; defaultOperator is
		// assigned during class initialization, before any caller can reach this method.
		OperatorHandler handler = defaultOperator;
		if (operators.containsKey(value))
		{
			// The presence check and the fetch are two separate lookups; the table is written only
			// in the static block, so no key can vanish between them.
			handler = operators.get_Item(value);
		}
		// The caller hands the returned handler a stream positioned directly after the record
		// header.
		return handler;
	}
}
