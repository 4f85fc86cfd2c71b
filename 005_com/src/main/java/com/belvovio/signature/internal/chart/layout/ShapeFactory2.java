/*
 * Lazily builds and caches one Formula2 per shape type number, delegating each build to a factory
 * method chosen by a switch. The cache is a static dictionary seeded with a null entry for each
 * ShapeTypeEnum value. getShapeByType treats a null entry as not yet built, so it runs the
 * matching factory, stores the result and reads it back. Once a non-null value is cached, every
 * later call for that type returns that same object, so changes made by one caller are seen by all
 * others.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.impl.runtime.TypeUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

/**
 * Holds no instance state; all use goes through the static cache and getShapeByType.
 */
class ShapeFactory2
{
	/**
	 * Maps a type number to its built value, where null means not built yet; it is shared by all
	 * callers and is never cleared in this class.
	 */
	private static Dictionary2<Integer, Formula2> shapeCache = new Dictionary2<>();

	/**
	 * Runs after the field initializer above because static initializers run in textual order, so
	 * the dictionary exists when it is seeded. Each enum value, read as a Long and narrowed with
	 * intValue, becomes a key with a null value.
	 */
	static
	{
		for(Long l : (Iterable<Long>) Enum.getValues(TypeUtils.getEnumValues(ShapeTypeEnum.class)))
			shapeCache.addItem(Integer.valueOf(l.intValue()), null);
	}

	/**
	 Returns the cached instance for the given type, creating it on first request.
	 */
	public static Formula2 getShapeByType(int shapeType)
	{
		// The int type is boxed to an Integer key for the lookup.
		Formula2 value = shapeCache.get_Item(shapeType);
		// A cached non-null value skips all construction; if a factory returned null, that factory
		// is simply called again on the next request.
		if (value != null) return value;

		// Each case stores its factory's result under the requested type and breaks, and the
		// single lookup after the switch returns it, so supporting a new type means adding a case
		// that stores under shapeType.
		switch (shapeType)
		{
			case 1:
				// Example: the first call with type 1 finds the seeded null, builds through
				// ThemeStyleTableA, stores the result under 1 and returns it; a second call with 1
				// returns at the cache check without building anything.
				shapeCache.set_Item(shapeType, ThemeStyleTableA.createStyleTable());
				break;
			case 2:
				shapeCache.set_Item(shapeType, ThemeStyleTableB.createStyleTable());
				break;
			case 3:
				shapeCache.set_Item(shapeType, PresetGeometryFactory4.createGeometry());
				break;
			case 4:
				shapeCache.set_Item(shapeType, ChartTemplates.createTemplate());
				break;
			case 5:
			// Types 5 and -1 share one object: a request for either builds it once, stores it
			// under 5 and puts the same reference under -1, so the other key is already cached on
			// its next lookup.
			case -1:
				shapeCache.set_Item(5, PresetFactory2.createPreset());
				// Reading back from key 5, rather than calling the factory a second time, keeps
				// both keys pointing at one instance.
				shapeCache.set_Item(-1, shapeCache.get_Item(5));
				break;
			case 6:
				shapeCache.set_Item(shapeType, SchemaFactory.createSchema());
				break;
			case 7:
				shapeCache.set_Item(shapeType, OdpPresetGeometry.buildPresetGeometry());
				break;
			case 8:
				shapeCache.set_Item(shapeType, ShapeDefinitions2.createShapeDefinition());
				break;
			case 9:
				shapeCache.set_Item(shapeType, ShapePresetFactory9.createGeometry());
				break;
			case 10:
				shapeCache.set_Item(shapeType, ShapeGeometryFactory.createShapeDefinitions());
				break;
			case 11:
				shapeCache.set_Item(shapeType, SecondLayoutDefinitionFactory.buildSecondDefinition());
				break;
			case 12:
				shapeCache.set_Item(shapeType, FirstLayoutDefinitionFactory.buildFirstDefinition());
				break;
			case 13:
				shapeCache.set_Item(shapeType, PresetGeometryFactory2.createGeometry());
				break;
			case 14:
				shapeCache.set_Item(shapeType, PresetGeometry.buildPresetGeometry());
				break;
			case 15:
				shapeCache.set_Item(shapeType, ShapeGuidePresetOne.buildGeometry());
				break;
			case 16:
				shapeCache.set_Item(shapeType, ShapePresetFactory16.createGeometry());
				break;
			case 17:
				shapeCache.set_Item(shapeType, ShapePresetFactory17.createGeometry());
				break;
			case 18:
				shapeCache.set_Item(shapeType, ShapePresetFactory18.createGeometry());
				break;
			case 19:
				shapeCache.set_Item(shapeType, ShapePresetFactory19.createGeometry());
				break;
			case 20:
				shapeCache.set_Item(shapeType, ShapePresetFactory20.createGeometry());
				break;
			case 21:
				shapeCache.set_Item(shapeType, ShapePresetFactory21.createGeometry());
				break;
			case 22:
				shapeCache.set_Item(shapeType, ShapePresetFactory22.createGeometry());
				break;
			case 23:
				shapeCache.set_Item(shapeType, ShapePresetFactory23.createGeometry());
				break;
			case 24:
				shapeCache.set_Item(shapeType, ShapePresetFactory24.createGeometry());
				break;
			case 25:
				shapeCache.set_Item(shapeType, ExtensionData.createGeometry());
				break;
			case 26:
				shapeCache.set_Item(shapeType, PresetGeometryQuadArc.buildDefinition());
				break;
			case 27:
				shapeCache.set_Item(shapeType, PresetGeometryArcOneAdj.buildDefinition());
				break;
			case 28:
				shapeCache.set_Item(shapeType, PresetGeometryBentArc.buildDefinition());
				break;
			case 29:
				shapeCache.set_Item(shapeType, PresetGeometryArcTwoAdj.buildDefinition());
				break;
			case 30:
				shapeCache.set_Item(shapeType, PresetShapeDefinitionB.buildGeometryDefinition());
				break;
			case 31:
				shapeCache.set_Item(shapeType, PresetGeometryWithAdj.createGeometry());
				break;
			case 32:
				shapeCache.set_Item(shapeType, PresetShapeDefinitionA.buildGeometryDefinition());
				break;
			case 33:
				shapeCache.set_Item(shapeType, PresetGeometryWithTwoAdj.createGeometry());
				break;
			case 34:
				shapeCache.set_Item(shapeType, AdjustableShapeGeometry.createGeometry());
				break;
			case 35:
				shapeCache.set_Item(shapeType, ConnectorPresetFactory.createPreset());
				break;
			case 36:
				shapeCache.set_Item(shapeType, PresetFactory3.createPreset());
				break;
			case 37:
				shapeCache.set_Item(shapeType, PresetGeometries.createPresetGeometry());
				break;
			case 38:
				shapeCache.set_Item(shapeType, CalloutGeometryFactory.createCalloutGeometry());
				break;
			case 39:
				shapeCache.set_Item(shapeType, GeometryFactory.createDefaultGeometry());
				break;
			case 40:
				shapeCache.set_Item(shapeType, ArcGeometryFactory2.buildArcGeometry());
				break;
			case 41:
				shapeCache.set_Item(shapeType, GeometryDefinitionsA.createDefinitions());
				break;
			case 42:
				shapeCache.set_Item(shapeType, ShapeGuidePresetTwo.buildGeometry());
				break;
			case 43:
				shapeCache.set_Item(shapeType, ShapePresetFactory43.createGeometry());
				break;
			case 44:
				shapeCache.set_Item(shapeType, ShapePresetFactory44.createGeometry());
				break;
			case 45:
				shapeCache.set_Item(shapeType, PresetGeometry2AdjA.createGeometryDefinition());
				break;
			case 46:
				shapeCache.set_Item(shapeType, PresetTwoAdjustA.createTwoAdjustDefinition());
				break;
			case 47:
				shapeCache.set_Item(shapeType, TwoAdjustPresetGeometry.createTwoAdjustPreset());
				break;
			case 48:
				shapeCache.set_Item(shapeType, PresetGeometryFactory3.createGeometry());
				break;
			case 49:
				shapeCache.set_Item(shapeType, PresetShapeFactory.createPresetGeometry());
				break;
			case 50:
				shapeCache.set_Item(shapeType, PresetShapeGeometryC.createGeometry());
				break;
			case 51:
				shapeCache.set_Item(shapeType, ShapePresetFactory51.createGeometry());
				break;
			case 52:
				shapeCache.set_Item(shapeType, PresetTwoAdjustB.createTwoAdjustDefinitionB());
				break;
			case 53:
				shapeCache.set_Item(shapeType, ShapeDefinitions.presetGeometry());
				break;
			case 54:
				shapeCache.set_Item(shapeType, ShapePresetFactory54.createGeometry());
				break;
			case 55:
				shapeCache.set_Item(shapeType, ShapePresetAdj3.createGeometry());
				break;
			case 56:
				shapeCache.set_Item(shapeType, PresetGeometry4Adj.createGeometryDefinition());
				break;
			case 57:
				shapeCache.set_Item(shapeType, ShapePresetFactory57.createGeometry());
				break;
			case 58:
				shapeCache.set_Item(shapeType, PresetFourAdjustA.createFourAdjustDefinition());
				break;
			case 59:
				shapeCache.set_Item(shapeType, FourAdjustPresetGeometry.createFourAdjustPreset());
				break;
			case 60:
				shapeCache.set_Item(shapeType, ShapePresetFactory60.createGeometry());
				break;
			case 61:
				shapeCache.set_Item(shapeType, PresetFourAdjustB.createFourAdjustDefinitionB());
				break;
			case 62:
				shapeCache.set_Item(shapeType, ShapePresetAdj4.createGeometry());
				break;
			case 63:
				shapeCache.set_Item(shapeType, PresetShapeGeometryA.createGeometry());
				break;
			case 64:
				shapeCache.set_Item(shapeType, PresetGeometries2.createPresetGeometry());
				break;
			case 65:
				shapeCache.set_Item(shapeType, ShapePresetFactory65.createGeometry());
				break;
			case 66:
				shapeCache.set_Item(shapeType, ShapePresetFactory66.createGeometry());
				break;
			case 67:
				shapeCache.set_Item(shapeType, ShapePresetFactory67.createGeometry());
				break;
			case 68:
				shapeCache.set_Item(shapeType, ShapePresetFactory68.createGeometry());
				break;
			case 69:
				shapeCache.set_Item(shapeType, ShapePresetFactory69.createGeometry());
				break;
			case 70:
				shapeCache.set_Item(shapeType, PresetGeometryTable.buildPresetGeometries());
				break;
			case 71:
				shapeCache.set_Item(shapeType, ShapePresetFactory71.createGeometry());
				break;
			case 72:
				shapeCache.set_Item(shapeType, ShapeTableFactory.buildTable());
				break;
			case 73:
				shapeCache.set_Item(shapeType, ShapePresetFactory73.createGeometry());
				break;
			case 74:
				shapeCache.set_Item(shapeType, ShapePresetFactory74.createGeometry());
				break;
			case 75:
				shapeCache.set_Item(shapeType, ChartDefaults.createDefaults());
				break;
			case 76:
				shapeCache.set_Item(shapeType, ShapePresetFactory76.createGeometry());
				break;
			case 77:
				shapeCache.set_Item(shapeType, MetricsTable.createTable());
				break;
			case 78:
				shapeCache.set_Item(shapeType, PresetShapes.buildPresetDefinitions());
				break;
			case 79:
				shapeCache.set_Item(shapeType, PresetShapeGeometry2.buildGeometryTable());
				break;
			case 80:
				shapeCache.set_Item(shapeType, ShapeDataFactory.createPresetShape());
				break;
			case 81:
				shapeCache.set_Item(shapeType, DefaultTableFactory.createDefaultTables());
				break;
			case 82:
				shapeCache.set_Item(shapeType, ShapePresetFactory82.createGeometry());
				break;
			case 83:
				shapeCache.set_Item(shapeType, ParameterTables.createTable());
				break;
			case 84:
				shapeCache.set_Item(shapeType, ShapePresetFactory84.createGeometry());
				break;
			case 85:
				shapeCache.set_Item(shapeType, PresetShapeDefinitions2.createPresetShape());
				break;
			case 86:
				shapeCache.set_Item(shapeType, StyleSink.createStyles());
				break;
			case 87:
				shapeCache.set_Item(shapeType, PresetGeometryFactoryB.createDefinition());
				break;
			case 88:
				shapeCache.set_Item(shapeType, ShapePresetFactory88.createGeometry());
				break;
			case 89:
				shapeCache.set_Item(shapeType, ArcGeometryFactory.createArcGeometry());
				break;
			case 90:
				shapeCache.set_Item(shapeType, PresetGeometry1Adj.createGeometryDefinition());
				break;
			case 91:
				shapeCache.set_Item(shapeType, PresetGeometrySingleAdj.buildDefinition());
				break;
			case 92:
				shapeCache.set_Item(shapeType, PresetGeometry2AdjB.createGeometryDefinition());
				break;
			case 93:
				shapeCache.set_Item(shapeType, PresetGeometryDualAdj.buildDefinition());
				break;
			case 94:
				shapeCache.set_Item(shapeType, SingleAdjustGeometryB.buildGeometry());
				break;
			case 95:
				shapeCache.set_Item(shapeType, SingleAdjustGeometryA.buildGeometry());
				break;
			case 96:
				shapeCache.set_Item(shapeType, BaseValue.createDefault());
				break;
			case 97:
				shapeCache.set_Item(shapeType, RunProperties.createProperties());
				break;
			case 98:
				shapeCache.set_Item(shapeType, ShapePresetFactory98.createGeometry());
				break;
			case 99:
				shapeCache.set_Item(shapeType, ShapePresetFactory99.createGeometry());
				break;
			case 100:
				shapeCache.set_Item(shapeType, PresetShapeGeometryB.createGeometry());
				break;
			case 101:
				shapeCache.set_Item(shapeType, ShapeGuidePresetDefault.buildGeometry());
				break;
			case 102:
				shapeCache.set_Item(shapeType, ShapeGuidePresetOneAdjust.buildGeometry());
				break;
			case 103:
				shapeCache.set_Item(shapeType, ShapeGuidePresetTwoAdjust.buildGeometry());
				break;
			case 104:
				shapeCache.set_Item(shapeType, ShapeGuidePresetThreeAdjust.buildGeometry());
				break;
			case 105:
				shapeCache.set_Item(shapeType, ShapeGeometryFactoryA.createPresetGeometry());
				break;
			case 106:
				shapeCache.set_Item(shapeType, ShapeGeometryFactoryB.createPresetGeometry());
				break;
			case 107:
				shapeCache.set_Item(shapeType, ShapeGeometryFactoryD.createPresetGeometry());
				break;
			case 108:
				shapeCache.set_Item(shapeType, PresetGeometryFactoryA.createDefinition());
				break;
			case 109:
				shapeCache.set_Item(shapeType, GeometryPreset109.createGeometry());
				break;
			case 110:
				shapeCache.set_Item(shapeType, PresetGeometryFactory.createShapeGeometry());
				break;
			case 111:
				shapeCache.set_Item(shapeType, GeometryDefinitionsC.createDefinitions());
				break;
			case 112:
				shapeCache.set_Item(shapeType, SixAdjustGeometry.buildGeometry());
				break;
			case 113:
				shapeCache.set_Item(shapeType, EightAdjustGeometry.buildGeometry());
				break;
			case 114:
				shapeCache.set_Item(shapeType, ShapeGeometryFactory2.createPresetGeometry());
				break;
			case 115:
				shapeCache.set_Item(shapeType, ShapeGuidePresetThree.buildGeometry());
				break;
			case 116:
				shapeCache.set_Item(shapeType, PresetGeometry2.buildDefaultGeometry());
				break;
			case 117:
				shapeCache.set_Item(shapeType, ShapePresetFactory117.createGeometry());
				break;
			case 118:
				shapeCache.set_Item(shapeType, ShapePresetFactory118.createGeometry());
				break;
			case 119:
				shapeCache.set_Item(shapeType, ShapePresetFactory119.createGeometry());
				break;
			case 120:
				shapeCache.set_Item(shapeType, ShapeGeometryFactory3.createPresetGeometry());
				break;
			case 121:
				shapeCache.set_Item(shapeType, ZoneDataFactory.buildZoneData());
				break;
			case 122:
				shapeCache.set_Item(shapeType, ShapePresetFactory122.createGeometry());
				break;
			case 123:
				shapeCache.set_Item(shapeType, ShapePresetFactory123.createGeometry());
				break;
			case 124:
				shapeCache.set_Item(shapeType, PresetShapeDefinitions.buildPresetShape());
				break;
			case 125:
				shapeCache.set_Item(shapeType, CalloutPresetFactory.createPreset());
				break;
			case 126:
				shapeCache.set_Item(shapeType, ShapePresetFactory126.createGeometry());
				break;
			case 127:
				shapeCache.set_Item(shapeType, ShapeTemplateFactory.createDefaultTemplate());
				break;
			case 128:
				shapeCache.set_Item(shapeType, LookupTables.createTables());
				break;
			case 129:
				shapeCache.set_Item(shapeType, ShapePresetFactory129.createGeometry());
				break;
			case 130:
				shapeCache.set_Item(shapeType, PresetShapeGeometry.createPresetGeometry());
				break;
			case 131:
				shapeCache.set_Item(shapeType, GeometryPresets.createGeometry());
				break;
			case 132:
				shapeCache.set_Item(shapeType, ShapePresetFactory132.createGeometry());
				break;
			case 133:
				shapeCache.set_Item(shapeType, GeometryPreset133.createGeometry());
				break;
			case 134:
				shapeCache.set_Item(shapeType, ConstraintListElement.createGeometry());
				break;
			case 135:
				shapeCache.set_Item(shapeType, FontMetricsTableM.createMetrics());
				break;
			case 136:
				shapeCache.set_Item(shapeType, ShapePresetFactory136.createGeometry());
				break;
			case 137:
				shapeCache.set_Item(shapeType, GeometryPreset137.createGeometry());
				break;
			case 138:
				shapeCache.set_Item(shapeType, ShapePresetFactory138.createGeometry());
				break;
			case 139:
				shapeCache.set_Item(shapeType, ShapePresetFactory139.createGeometry());
				break;
			case 140:
				shapeCache.set_Item(shapeType, FontMetricsTableN.createMetrics());
				break;
			case 141:
				shapeCache.set_Item(shapeType, DirectionElement.createGeometry());
				break;
			case 142:
				shapeCache.set_Item(shapeType, ShapePresetFactory142.createGeometry());
				break;
			case 143:
				shapeCache.set_Item(shapeType, GeometryPreset143.createGeometry());
				break;
			case 144:
				shapeCache.set_Item(shapeType, ShapePresetFactory144.createGeometry());
				break;
			case 145:
				shapeCache.set_Item(shapeType, ShapePresetFactory145.createGeometry());
				break;
			case 146:
				shapeCache.set_Item(shapeType, ShapePresetFactory146.createGeometry());
				break;
			case 147:
				shapeCache.set_Item(shapeType, FontMetricsTableL.createMetrics());
				break;
			case 148:
				shapeCache.set_Item(shapeType, WipeEffectDefinitionsFactory.createWipeEffectDefinitions());
				break;
			case 149:
				shapeCache.set_Item(shapeType, ShapePresetFactory149.createGeometry());
				break;
			case 150:
				shapeCache.set_Item(shapeType, GeometryPreset150.createGeometry());
				break;
			case 151:
				shapeCache.set_Item(shapeType, ShapePresetFactory151.createGeometry());
				break;
			case 152:
				shapeCache.set_Item(shapeType, ShapePresetFactory152.createGeometry());
				break;
			case 153:
				shapeCache.set_Item(shapeType, FontMetricsTableK.createMetrics());
				break;
			case 154:
				shapeCache.set_Item(shapeType, ShapePresetFactory154.createGeometry());
				break;
			case 155:
				shapeCache.set_Item(shapeType, ShapePresetFactory155.createGeometry());
				break;
			case 156:
				shapeCache.set_Item(shapeType, ShapePresetFactory156.createGeometry());
				break;
			case 157:
				shapeCache.set_Item(shapeType, GeometryPreset157.createGeometry());
				break;
			case 158:
				shapeCache.set_Item(shapeType, GeometryPreset158.createGeometry());
				break;
			case 159:
				shapeCache.set_Item(shapeType, ShapeEffectDefinitionsFactory.createShapeEffectDefinitions());
				break;
			case 160:
				shapeCache.set_Item(shapeType, FontMetricsTableJ.createMetrics());
				break;
			case 161:
				shapeCache.set_Item(shapeType, DefaultTextStyles.createDefaultStyles());
				break;
			case 162:
				shapeCache.set_Item(shapeType, GeometryDefinitionsB.createDefinitions());
				break;
			case 163:
				shapeCache.set_Item(shapeType, PresetFactory.createPresets());
				break;
			case 164:
				shapeCache.set_Item(shapeType, DefaultTableFactory2.createDefaultData());
				break;
			case 165:
				shapeCache.set_Item(shapeType, ChartTemplateFactory.createChartTemplate());
				break;
			case 166:
				shapeCache.set_Item(shapeType, FormatTables.createTables());
				break;
			case 167:
				shapeCache.set_Item(shapeType, EffectDefinitionsFactory.createEffectDefinitions());
				break;
			case 168:
				shapeCache.set_Item(shapeType, ShapeGeometryFactoryC.createPresetGeometry());
				break;
			case 169:
				shapeCache.set_Item(shapeType, ShapePresetFactory169.createGeometry());
				break;
			case 170:
				shapeCache.set_Item(shapeType, ShapePresetFactory170.createGeometry());
				break;
			case 171:
				shapeCache.set_Item(shapeType, EffectFactory.createDefaultEffects());
				break;
			case 172:
				shapeCache.set_Item(shapeType, CameraPresetTables.buildCameraTables());
				break;
			case 173:
				shapeCache.set_Item(shapeType, ShapePresetFactory173.createGeometry());
				break;
			case 174:
				shapeCache.set_Item(shapeType, WriterContext.createGeometry());
				break;
			case 175:
				shapeCache.set_Item(shapeType, FieldProcessor.createGeometry());
				break;
			case 176:
				shapeCache.set_Item(shapeType, SmallPresetShapeFactory.createSmallGeometry());
				break;
			case 177:
				shapeCache.set_Item(shapeType, ShapePresetFactory177.createGeometry());
				break;
			case 178:
				shapeCache.set_Item(shapeType, ShapePresetFactory178.createGeometry());
				break;
			case 179:
				shapeCache.set_Item(shapeType, FieldNode.createGeometry());
				break;
			case 180:
				shapeCache.set_Item(shapeType, ShapePresetFactory180.createGeometry());
				break;
			case 181:
				shapeCache.set_Item(shapeType, LargePresetShapeFactory.createLargeGeometry());
				break;
			case 182:
				shapeCache.set_Item(shapeType, ShapePresetFactory182.createGeometry());
				break;
			case 183:
				shapeCache.set_Item(shapeType, ShapePresetFactory183.createGeometry());
				break;
			case 184:
				shapeCache.set_Item(shapeType, FixedShapeGeometry.createGeometry());
				break;
			case 185:
				shapeCache.set_Item(shapeType, DefaultGeometryFactory.createDefaultGeometry());
				break;
			case 186:
				shapeCache.set_Item(shapeType, ShapePresetFactory186.createDefaultStyle());
				break;
			case 187:
				// 187 is the highest type with a case; any larger number falls through to the
				// default.
				shapeCache.set_Item(shapeType, PresetFactory4.createDefaultLayout());
				break;
			// A type with no case builds nothing, so the lookup below returns the entry already
			// stored for it, which is null for a key seeded by the static block.
			default:
				break;
		}

		// The value is read back from the cache rather than held in a local, so every branch,
		// including the paired 5/-1 case and the default, returns through this one path.
		return shapeCache.get_Item(shapeType);
	}
}
