/*
 * Maps each 16-bit record type to the handler that parses it, with one fallback for every type not
 * in the map. The map is filled once in a static block when the class is first used, so it is
 * complete before any call to find. Each handler is a single instance that every lookup shares,
 * for every record and every stream read in the process. The class is package-private, and
 * RecordStreamReader calls find with the type that RecordHandler.readElement parsed from each
 * record header.
 */
package com.aspose.tasks.private_.reader;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.operators.HeaderOperator;
import com.aspose.tasks.private_.operators.DualTransformOperator;
import com.aspose.tasks.private_.operators.ObjectOperator;
import com.aspose.tasks.private_.operators.RecordOperator;
import com.aspose.tasks.private_.operators.FlagOperator;
import com.aspose.tasks.private_.operators.ReferenceOperator;
import com.aspose.tasks.private_.operators.ScaledOperator;
import com.aspose.tasks.private_.operators.StateOperator;
import com.aspose.tasks.private_.operators.WrappedOperator;
import com.aspose.tasks.private_.operators.ValueOperator;
import com.aspose.tasks.private_.operators.TypedValueOperator;
import com.aspose.tasks.private_.operators.ExtendedOperator;
import com.aspose.tasks.private_.operators.ListOperator;
import com.aspose.tasks.private_.operators.IndexedOperator;
import com.aspose.tasks.private_.operators.PairOperator;
import com.aspose.tasks.private_.operators.TargetOperator;
import com.aspose.tasks.private_.operators.SimpleOperator;
import com.aspose.tasks.private_.operators.DrawPieOperator;
import com.aspose.tasks.private_.operators.LengthOperator;
import com.aspose.tasks.private_.operators.BlockOperator;
import com.aspose.tasks.private_.operators.AdapterOperator;
import com.aspose.tasks.private_.operators.PassOperator;
import com.aspose.tasks.private_.operators.TaggedOperator;
import com.aspose.tasks.private_.operators.ConditionalOperator;
import com.aspose.tasks.private_.operators.PrefixOperator;
import com.aspose.tasks.private_.operators.TwoPartOperator;
import com.aspose.tasks.private_.operators.BranchOperator;
import com.aspose.tasks.private_.operators.ReverseOperator;
import com.aspose.tasks.private_.operators.FillRegionOperator;
import com.aspose.tasks.private_.operators.BeginContainerNoParamsOperator;
import com.aspose.tasks.private_.operators.GetDcOperator;
import com.aspose.tasks.private_.operators.FileHeaderOperator;
import com.aspose.tasks.private_.operators.MultiplyWorldTransformOperator;
import com.aspose.tasks.private_.operators.NodeContainer;
import com.aspose.tasks.private_.operators.Assignment;
import com.aspose.tasks.private_.operators.AssignmentList;
import com.aspose.tasks.private_.operators.ResetWorldTransformOperator;
import com.aspose.tasks.private_.operators.BaseGraphics;
import com.aspose.tasks.private_.operators.FormatProvider;
import com.aspose.tasks.private_.operators.SaveOperator;
import com.aspose.tasks.private_.operators.BorderSource2;
import com.aspose.tasks.private_.operators.IFormattable;
import com.aspose.tasks.private_.operators.SetAntiAliasModeOperator;
import com.aspose.tasks.private_.operators.Cell;
import com.aspose.tasks.private_.operators.GraphicsCanvas;
import com.aspose.tasks.private_.operators.SetClipRegionOperator;
import com.aspose.tasks.private_.operators.SetCompositingModeOperator;
import com.aspose.tasks.private_.operators.SetCompositingQualityOperator;
import com.aspose.tasks.private_.operators.Copyable;
import com.aspose.tasks.private_.operators.CompositeGlyph;
import com.aspose.tasks.private_.operators.ComponentEntry;
import com.aspose.tasks.private_.operators.Cell2;
import com.aspose.tasks.private_.operators.DataLabels;
import com.aspose.tasks.private_.operators.PointCollection;
import com.aspose.tasks.private_.operators.SetTsClipOperator;

class RecordHandlerRegistry
{
	/**
	 * Keyed by the boxed record type; find's short argument is autoboxed to match these keys.
	 */
	private static HashIntMap<Short, RecordHandler> handlers = new HashIntMap<Short, RecordHandler>();
	/**
	 * Returned for any type without an entry, so find never returns null and every record gets
	 * some handler to consume its bytes.
	 */
	private static FlagOperator fallback = new FlagOperator();
	/**
	 * The keys run from 16385 to 16442, and 16389, 16390, 16391 and 16439 are not registered, so
	 * those types and any type outside the range go to the fallback. Keep every key in this block
	 * distinct when adding a handler. The order of the calls and the blank-line grouping do not
	 * affect lookup.
	 */
	static
	{
		// Each handler is constructed exactly once here, so a handler that keeps fields between
		// calls carries them from one record to the next.
		handlers.addItem((short)16437, new Assignment());
		handlers.addItem((short)16433, new AssignmentList());
		handlers.addItem((short)16435, new Cell());
		handlers.addItem((short)16434, new GraphicsCanvas());
		handlers.addItem((short)16436, new SetClipRegionOperator());

		handlers.addItem((short)16387, new ScaledOperator());
		handlers.addItem((short)16386, new PassOperator());

		handlers.addItem((short)16388, new GetDcOperator());
		handlers.addItem((short)16385, new FileHeaderOperator());
		handlers.addItem((short)16393, new ReferenceOperator());
		handlers.addItem((short)16402, new StateOperator());
		handlers.addItem((short)16409, new WrappedOperator());
		handlers.addItem((short)16407, new ValueOperator());
		handlers.addItem((short)16408, new TypedValueOperator());
		handlers.addItem((short)16438, new ExtendedOperator());
		handlers.addItem((short)16399, new ListOperator());
		handlers.addItem((short)16410, new PairOperator());
		handlers.addItem((short)16411, new IndexedOperator());
		handlers.addItem((short)16397, new TargetOperator());
		handlers.addItem((short)16405, new SimpleOperator());
		handlers.addItem((short)16401, new DrawPieOperator());
		handlers.addItem((short)16395, new LengthOperator());
		handlers.addItem((short)16412, new BlockOperator());
		handlers.addItem((short)16406, new TaggedOperator());
		handlers.addItem((short)16398, new ConditionalOperator());
		handlers.addItem((short)16404, new PrefixOperator());
		handlers.addItem((short)16400, new TwoPartOperator());
		handlers.addItem((short)16396, new BranchOperator());
		handlers.addItem((short)16394, new ReverseOperator());
		handlers.addItem((short)16403, new FillRegionOperator());
		handlers.addItem((short)16392, new NodeContainer());

		handlers.addItem((short)16440, new IFormattable());
		handlers.addItem((short)16414, new SetAntiAliasModeOperator());
		handlers.addItem((short)16419, new SetCompositingModeOperator());
		handlers.addItem((short)16420, new SetCompositingQualityOperator());
		handlers.addItem((short)16417, new Copyable());
		handlers.addItem((short)16418, new ComponentEntry());
		handlers.addItem((short)16413, new Cell2());
		handlers.addItem((short)16416, new DataLabels());
		handlers.addItem((short)16415, new PointCollection());
		handlers.addItem((short)16423, new DualTransformOperator());
		handlers.addItem((short)16424, new BeginContainerNoParamsOperator());
		handlers.addItem((short)16425, new AdapterOperator());
		handlers.addItem((short)16422, new BaseGraphics());
		handlers.addItem((short)16421, new SaveOperator());

		handlers.addItem((short)16442, new SetTsClipOperator());
		handlers.addItem((short)16441, new HeaderOperator());
		handlers.addItem((short)16428, new MultiplyWorldTransformOperator());
		handlers.addItem((short)16427, new ResetWorldTransformOperator());
		handlers.addItem((short)16431, new FormatProvider());
		handlers.addItem((short)16430, new BorderSource2());
		handlers.addItem((short)16432, new CompositeGlyph());
		handlers.addItem((short)16426, new ObjectOperator());
		handlers.addItem((short)16429, new RecordOperator());
	}

	/**
	 * Always gives a handler: the registered one when the type is a key, otherwise the shared
	 * fallback.
	 */
	public static RecordHandler find(short type)
	{
		RecordHandler result;
		// Checks for the key first, so get is only called for a type known to be present.
		if (handlers.containsKey(type))
		{
			result = handlers.get(type);
		}
		else
		{
			result = fallback;
		}

		return result;
	}
}
