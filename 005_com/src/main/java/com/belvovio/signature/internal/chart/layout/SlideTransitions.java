/*
 * Converts slide transition settings between an in-memory SlideTransition and an alternate-content
 * structure that holds an optional newer choice and a required fallback. convertTransition reads
 * one branch of that structure. It turns the effect's element name into a numeric type code
 * through transitionNames, and hands each effect's options to a helper converter that fills the
 * transition's advance trigger object. It then copies sound, timing, click, advance-time and speed
 * settings. applyTransition writes in the other direction: isPresetTransition and
 * hasAdvancedEffect decide which choice branch to create, the effect goes there, and the fallback
 * gets the same effect or a plain fade. Each helper call casts getAdvanceTrigger to the option
 * type that matches the type code, so a mismatch raises ClassCastException.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.xml.collections.NameTable;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.IgnorableNamespaces;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.odf.text.BlockDirectionElement;
import com.belvovio.signature.internal.odf.text.DirectionElement;
import com.belvovio.signature.internal.odf.text.DirectionElement2;
import com.belvovio.signature.internal.odf.text.DirectionElement3;
import com.belvovio.signature.internal.odf.text.DirectionElement4;
import com.belvovio.signature.internal.odf.text.DirectionSetting;
import com.belvovio.signature.internal.odf.text.AlignmentElement;
import com.belvovio.signature.internal.odf.text.MotionSetting;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PatternDirection;
import com.belvovio.signature.internal.odf.text.PatternSetting;
import com.belvovio.signature.internal.odf.text.PresetGeometry;
import com.belvovio.signature.internal.odf.text.RightToLeftElement;
import com.belvovio.signature.internal.odf.text.SlideTransitionAlternateContent;
import com.belvovio.signature.internal.odf.text.SlideTransitionData;
import com.belvovio.signature.internal.odf.text.SoundActionElement;
import com.belvovio.signature.internal.odf.text.SoundElement;
import com.belvovio.signature.internal.odf.text.SplitTransition;
import com.belvovio.signature.internal.odf.text.TextDirection;
import com.belvovio.signature.internal.odf.text.ThroughBlock;
import com.belvovio.signature.internal.odf.text.WheelTransition;

/**
 * Holds only static methods; its only shared state is the name table below, which is read and
 * never changed.
 */
class SlideTransitions {

	 // Element names; the index of a name selects the transition type or sound action.
	 private static final NameTable transitionNames = new NameTable("blinds", "checker", "circle", "comb", "cover", "cut", "diamond", "dissolve", "fade",
		      "newsflash", "plus", "pull", "push", "random", "randomBar", "split", "strips", "wedge", "wheel", "wipe", "zoom", "vortex", "switch",
		      "flip", "ripple", "honeycomb", "prism", "doors", "window", "ferris", "gallery", "conveyor", "pan", "glitter", "warp", "flythrough", "flash",
		      "shred", "reveal", "wheelReverse", "prstTrans", "stSnd", "endSnd");

	/**
	 * Fills transition from one branch of alternate. Nothing is changed when alternate is null. A
	 * BaseException is thrown when the effect or sound element name matches no case below.
	 */
	public static void convertTransition(SlideTransition transition, SlideTransitionAlternateContent alternate, ResourceCache cache) {
		if (alternate == null)
			return;

		SlideTransitionData transitionData;

		// Picks the branch to read. The p15 choice wins when the 2012 namespace is listed and that
		// choice exists; otherwise the p14 choice under the same test with the 2010 namespace;
		// otherwise the fallback. For example, with only the 2010 namespace listed and both
		// choices present, p14 is read and p15 is ignored. The fallback is used without a null
		// check.
		if (IgnorableNamespaces.namespaces.contains("http://schemas.microsoft.com/office/powerpoint/2012/main")
				&& alternate.getChoiceP15() != null)
			transitionData = alternate.getChoiceP15();
		else if (IgnorableNamespaces.namespaces.contains("http://schemas.microsoft.com/office/powerpoint/2010/main")
				&& alternate.getChoiceP14() != null)
            transitionData = alternate.getChoiceP14();
		else
            transitionData = alternate.getFallback();

		// With no effect element the type is left as it was, but sound, timing, click, time and
		// speed are still copied below.
		NamedChoice transitionEffect = transitionData.getTransition();

		if (transitionEffect != null) {
			 // Maps the table index to a type code. Indices 0 to 25 (blinds to honeycomb) give
			 // index plus 1. Indices 27 to 39 (doors to wheelReverse) give index plus 4, so doors
			 // 27 gives 31 and wheelReverse 39 gives 43. Prism and prstTrans pass the whole
			 // transition to their helper and call no setType here.
			 switch (transitionNames.indexOf(transitionEffect.getName())) {
			 case 0: {
				 // Each case casts the element to the class its name implies. setType comes before
				 // getAdvanceTrigger, so the helper fills whatever trigger the transition holds
				 // once the type is set.
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(1);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 1: {
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(2);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 // Circle has no options to read, so only the type code is set.
			 case 2: {
				 transition.setType(3);
				 break;
			 }
			 case 3: {
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(4);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 4: {
				 DirectionElement4 transitionWithDirection = (DirectionElement4)transitionEffect.asElement();
				 transition.setType(5);
				 DirectionHelper.applyDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				 break;
			 }
			 case 5: {
				 // Cut and fade both read their option through the same ThroughBlock converter.
				 ThroughBlock transitionWithThroughColor = (ThroughBlock)transitionEffect.asElement();
				 transition.setType(6);
				 FillFromBlackConverter.readFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				 break;
			 }
			 case 6: {
				 transition.setType(7);
				 break;
			 }
			 case 7: {
				 transition.setType(8);
				 break;
			 }
			 case 8: {
				 ThroughBlock transitionWithThroughColor = (ThroughBlock)transitionEffect.asElement();
				 transition.setType(9);
				 FillFromBlackConverter.readFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				 break;
			 }
			 case 9: {
				 transition.setType(10);
				 break;
			 }
			 case 10: {
				 transition.setType(11);
				 break;
			 }
			 case 11: {
				 DirectionElement4 transitionWithDirection = (DirectionElement4)transitionEffect.asElement();
				 transition.setType(12);
				 DirectionHelper.applyDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				 break;
			 }
			 case 12: {
				 // Push, wipe, vortex and pan share one element class and one converter.
				 RightToLeftElement directionedTransition = (RightToLeftElement)transitionEffect.asElement();
				 transition.setType(13);
				 DirectionMapper2.applyFrom((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 13: {
				 transition.setType(14);
				 break;
			 }
			 case 14: {
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(15);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 15: {
				 SplitTransition transitionSplit = (SplitTransition)transitionEffect.asElement();
				 transition.setType(16);
				 TextDirectionMapper2.applyTextDirection((DirectionOrientation)transition.getAdvanceTrigger(), transitionSplit);
				 break;
			 }
			 case 16: {
				 DirectionElement3 transitionWithDirection = (DirectionElement3)transitionEffect.asElement();
				 transition.setType(17);
				 StripsWriter.readFrom((ConnectorDirection)transition.getAdvanceTrigger(), transitionWithDirection);
				 break;
			 }
			 case 17: {
				 transition.setType(18);
				 break;
			 }
			 case 18: {
				 // Wheel and wheelReverse share the spoke reader and differ only in the type code.
				 WheelTransition transitionWithSpokes = (WheelTransition)transitionEffect.asElement();
				 transition.setType(19);
				 WheelWriter.readFrom((WheelShape)transition.getAdvanceTrigger(), transitionWithSpokes);
				 break;
			 }
			 case 19: {
				 RightToLeftElement directionedTransition = (RightToLeftElement)transitionEffect.asElement();
				 transition.setType(20);
				 DirectionMapper2.applyFrom((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 20: {
				 DirectionElement2 transitionWithDirection = (DirectionElement2)transitionEffect.asElement();
				 transition.setType(21);
				 TextDirectionMapper.applyDirection((DirectionalEffect4)transition.getAdvanceTrigger(), transitionWithDirection);
				 break;
			 }
			 case 21: {
				 RightToLeftElement directionedTransition = (RightToLeftElement)transitionEffect.asElement();
				 transition.setType(22);
				 DirectionMapper2.applyFrom((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 22: {
				 // Switch, flip, ferris, gallery and conveyor all read through FlipWriter into a
				 // DirectionalBlur trigger.
				 DirectionSetting transitionBidirectionFollow = (DirectionSetting)transitionEffect.asElement();
				 transition.setType(23);
				 FlipWriter.readFrom((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);
				 break;
			 }
			 case 23: {
				 DirectionSetting transitionBidirectionFollow = (DirectionSetting)transitionEffect.asElement();
				 transition.setType(24);
				 FlipWriter.readFrom((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);
				 break;
			 }
			 case 24: {
				 AlignmentElement transitionAlignBy = (AlignmentElement)transitionEffect.asElement();
				 transition.setType(25);
				 DirectionMapper.applyDirection((RippleShape)transition.getAdvanceTrigger(), transitionAlignBy);
				 break;
			 }
			 case 25: {
				 transition.setType(26);
				 break;
			 }
			 case 26: {
				 DirectionElement transitionOrientationAndTopDirect = (DirectionElement)transitionEffect.asElement();
				 // The type code for prism is left to this mapper, which receives the whole
				 // transition.
				 ShapeDirectionMapper.readDirection(transition, transitionOrientationAndTopDirect);
				 break;
			 }
			 case 27: {
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(31);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 28: {
				 TextDirection directionedTransition = (TextDirection)transitionEffect.asElement();
				 transition.setType(32);
				 DirectionConverter.readDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 29: {
				 DirectionSetting transitionBidirectionFollow = (DirectionSetting)transitionEffect.asElement();
				 transition.setType(33);
				 FlipWriter.readFrom((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);
				 break;
			 }
			 case 30: {
				 DirectionSetting transitionBidirectionFollow = (DirectionSetting)transitionEffect.asElement();
				 transition.setType(34);
				 FlipWriter.readFrom((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);
				 break;
			 }
			 case 31: {
				 DirectionSetting transitionBidirectionFollow = (DirectionSetting)transitionEffect.asElement();
				 transition.setType(35);
				 FlipWriter.readFrom((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);
				 break;
			 }
			 case 32: {
				 RightToLeftElement directionedTransition = (RightToLeftElement)transitionEffect.asElement();
				 transition.setType(36);
				 DirectionMapper2.applyFrom((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				 break;
			 }
			 case 33: {
				 PatternSetting transitionPatternFollow = (PatternSetting)transitionEffect.asElement();
				 transition.setType(37);
				 DirectionPatternHelper.loadDirectionPattern((PatternEffect)transition.getAdvanceTrigger(), transitionPatternFollow);
				 break;
			 }
			 case 34: {
				 DirectionElement2 transitionWithDirection = (DirectionElement2)transitionEffect.asElement();
				 transition.setType(38);
				 TextDirectionMapper.applyDirection((DirectionalEffect4)transition.getAdvanceTrigger(), transitionWithDirection);
				 break;
			 }
			 case 35: {
				 MotionSetting transitionFlythroughFollow = (MotionSetting)transitionEffect.asElement();
				 transition.setType(39);
				 FlythroughWriter.readFrom((BounceSettings)transition.getAdvanceTrigger(), transitionFlythroughFollow);
				 break;
			 }
			 case 36: {
				 transition.setType(40);
				 break;
			 }
			 case 37: {
				 PatternDirection transitionPatternFollow = (PatternDirection)transitionEffect.asElement();
				 transition.setType(41);
				 DirectionPatternMapper.applyFrom((PatternEffect2)transition.getAdvanceTrigger(), transitionPatternFollow);
				 break;
			 }
			 case 38: {
				 BlockDirectionElement transitionRevealFollow = (BlockDirectionElement)transitionEffect.asElement();
				 transition.setType(42);
				 BrushStyleCopier.load((RevealShape)transition.getAdvanceTrigger(), transitionRevealFollow);
				 break;
			 }
			 case 39: {
				 WheelTransition transitionWithSpokes = (WheelTransition)transitionEffect.asElement();
				 transition.setType(43);
				 WheelWriter.readFrom((WheelShape)transition.getAdvanceTrigger(), transitionWithSpokes);
				 break;
			 }
			 case 40: {
				 PresetGeometry preset = (PresetGeometry)transitionEffect.asElement();
				 // The preset mapper receives the whole transition and sets no type code here.
				 PresetTransitions.applyPreset(transition, preset);
				 break;
			 }
			 // The sound names at indices 41 and 42 also land here when they appear as a
			 // transition effect, as does any name that no case matches.
			 default:
				 throw new BaseException(StringUtils.concatAll("Unknown element \"", transitionEffect.getName(),
						 "\""));
			 }
		}

		 if (transitionData.getSound() != null) {
			 NamedChoice soundEffect = transitionData.getSound().getSoundChild();
			 // The same name table is reused; only indices 41 (stSnd) and 42 (endSnd) are accepted
			 // for sound.
			 switch (transitionNames.indexOf(soundEffect.getName())) {
			 case 41: { 
				 // Sound mode 0 carries loop, built-in flag, data and name. The built-in flag is
				 // taken from the sound's getSubtype value.
				 SoundElement soundWithState = (SoundElement)soundEffect.asElement();
				 transition.setSoundMode(0);
				 transition.setSoundLoop(soundWithState.isLoop());
				 transition.setSoundIsBuiltIn(soundWithState.getSound().getSubtype());
				 // The sound's data() value is looked up as a relationship of the related part,
				 // and the stream at that relationship's target URI is fetched from the cache.
				 transition.setSoundData(cache.getStream(cache.getRelatedPart().getRelationship(soundWithState.getSound().data()).getTargetUri()));
				 // The name is copied only when a stream was found, so a sound with no data keeps
				 // no name.
				 if (transition.getSoundData() != null)
					 transition.setSoundName(soundWithState.getSound().getName());
				 break;
			 }
			 case 42: {
				 transition.setSoundMode(1);
				 break;
			 }
			 default:
				 throw new BaseException(StringUtils.concatAll("Unknown element \"", soundEffect.getName(),
						 "\""));
			 }
		 }

		// Timing is reached through a SlideTransition2 cast. Its name holds the duration string
		// and its handle holds the extension list, both copied as they are.
		NamedHandle namedHandle = ((SlideTransition2)transition).getTiming();
		namedHandle.setName(transitionData.getDuration());
		namedHandle.setHandle(transitionData.getExtList());

		transition.setAdvanceOnClick(transitionData.getAdvanceOnClick());
		// 0xFFFFFFFF means no advance time is set
		transition.setAdvanceAfterTime(transitionData.getAdvanceTime() == 4294967295L ? 0 : transitionData.getAdvanceTime());

		// This mapping is the reverse of the one in applyTransition: 1 becomes 2, 2 becomes 1, and
		// any other value, including 3, becomes 0. A source value of 3 thus round-trips as 3, then
		// 0, then 3.
		switch (transitionData.getSpeed()) {
		case 1:
			transition.setSpeed(2);
			break;
		case 2:
			transition.setSpeed(1);
			break;
		default:
			transition.setSpeed(0);
			break;
		}

	}

	/**
	 * Builds a new alternate-content structure from transition. At most one choice branch is
	 * created, plus the fallback. The effect, speed, click, advance time, sound, duration and
	 * extension list are written to them. A BaseException is thrown for a type code outside 0 to
	 * 55.
	 */
	public static void applyTransition(SlideTransition transition, SlideTransitionAlternateContent.TransitionFactory factory, PresentationExportContext context) {
		SlideTransitionAlternateContent alternateContent = factory.createTransition();

		// The two flags never both hold, because hasAdvancedEffect returns false for presets. So
		// at most one of choiceAdvanced and choiceP15 is non-null, which every else-if chain below
		// relies on.
		boolean preset = isPresetTransition(transition);
		boolean advanced = hasAdvancedEffect(transition);

		SlideTransitionData choiceAdvanced = null;
		SlideTransitionData choiceP15 = null;
		if (preset)
			choiceP15 = alternateContent.addChoiceP15Delegate.getData();
		else if (advanced)
			choiceAdvanced = alternateContent.addChoiceP14Delegate.getData();

		// The fallback is obtained for every type, so every write below can reach it without a
		// check.
		SlideTransitionData fallback = alternateContent.addFallbackDelegate.getData();

		// Type 0 writes no effect element to any branch.
		switch (transition.getType()) {
			case 0:
				break;
			case 1: {
				// For types 1 to 21, the effect always goes to the fallback. It goes to the
				// advanced choice as well only when that choice exists, for example when the
				// duration differs from "1000".
				if (choiceAdvanced != null) {
					TextDirection directionedTransition = (TextDirection)choiceAdvanced
							.getTransitionFactory()
							.createChild("blinds")
							.asElement();

					DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				}

				TextDirection directionedTransition = (TextDirection)fallback
						.getTransitionFactory().createChild("blinds")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}
			case 2: {
				if (choiceAdvanced != null) {
					TextDirection directionedTransition = (TextDirection)choiceAdvanced
							.getTransitionFactory()
							.createChild("checker")
							.asElement();

					DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				}

				TextDirection directionedTransition = (TextDirection)fallback
						.getTransitionFactory()
						.createChild("checker")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}
			case 3: {
				// Circle, diamond, dissolve, newsflash, plus, random and wedge carry no options,
				// so only the empty child element is created.
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("circle");

				fallback.getTransitionFactory().createChild("circle");
				break;
			}
			case 4: {
				if (choiceAdvanced != null) {
					TextDirection directionedTransition = (TextDirection)choiceAdvanced
							.getTransitionFactory()
							.createChild("comb")
							.asElement();

					DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				}

				TextDirection directionedTransition = (TextDirection)fallback
						.getTransitionFactory()
						.createChild("comb")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}
			case 5: {
				if (choiceAdvanced != null) {
					DirectionElement4 transitionWithDirection = (DirectionElement4)choiceAdvanced
							.getTransitionFactory()
							.createChild("cover")
							.asElement();

					DirectionHelper.extractDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				}

				DirectionElement4 transitionWithDirection = (DirectionElement4)fallback
						.getTransitionFactory()
						.createChild("cover")
						.asElement();

				DirectionHelper.extractDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				break;
			}
			case 6: {
				if (choiceAdvanced != null) {
					ThroughBlock transitionWithThroughColor = (ThroughBlock)choiceAdvanced
							.getTransitionFactory()
							.createChild("cut")
							.asElement();

					FillFromBlackConverter.writeFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				}

				ThroughBlock transitionWithThroughColor = (ThroughBlock)fallback
						.getTransitionFactory()
						.createChild("cut")
						.asElement();

				FillFromBlackConverter.writeFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				break;
			}
			case 7: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("diamond");

				fallback.getTransitionFactory().createChild("diamond");
				break;
			}
			case 8: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("dissolve");

				fallback.getTransitionFactory().createChild("dissolve");
				break;
			}
			case 9: {
				if (choiceAdvanced != null) {
					ThroughBlock transitionWithThroughColor = (ThroughBlock)choiceAdvanced
							.getTransitionFactory()
							.createChild("fade")
							.asElement();

					FillFromBlackConverter.writeFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				}

				ThroughBlock transitionWithThroughColor = (ThroughBlock)fallback
						.getTransitionFactory()
						.createChild("fade")
						.asElement();

				FillFromBlackConverter.writeFromBlack((GrayscaleEffect3)transition.getAdvanceTrigger(), transitionWithThroughColor);
				break;
			}
			case 10: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("newsflash");

				fallback.getTransitionFactory().createChild("newsflash");
				break;
			}
			case 11: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("plus");

				fallback.getTransitionFactory().createChild("plus");
				break;
			}
			case 12: {
				if (choiceAdvanced != null) {
					DirectionElement4 transitionWithDirection = (DirectionElement4)choiceAdvanced
							.getTransitionFactory()
							.createChild("pull")
							.asElement();

					DirectionHelper.extractDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				}

				DirectionElement4 transitionWithDirection = (DirectionElement4)fallback
						.getTransitionFactory()
						.createChild("pull")
						.asElement();

				DirectionHelper.extractDirection((DirectionalEffect3)transition.getAdvanceTrigger(), transitionWithDirection);
				break;
			}
			case 13: {
				if (choiceAdvanced != null) {
					RightToLeftElement directionedTransition = (RightToLeftElement)choiceAdvanced
							.getTransitionFactory()
							.createChild("push")
							.asElement();

					DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				}

				RightToLeftElement directionedTransition = (RightToLeftElement)fallback
						.getTransitionFactory()
						.createChild("push")
						.asElement();

				DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}
			case 14: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("random");

				fallback.getTransitionFactory().createChild("random");
				break;
			}
			case 15: {
				if (choiceAdvanced != null) {
					TextDirection directionedTransition = (TextDirection)choiceAdvanced
							.getTransitionFactory()
							.createChild("randomBar")
							.asElement();

					DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				}

				TextDirection directionedTransition = (TextDirection)fallback
						.getTransitionFactory()
						.createChild("randomBar")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}

			case 16: {
				if (choiceAdvanced != null) {
					SplitTransition transitionSplit = (SplitTransition)choiceAdvanced
							.getTransitionFactory()
							.createChild("split")
							.asElement();

					TextDirectionMapper2.saveTextDirection((DirectionOrientation)transition.getAdvanceTrigger(), transitionSplit);
				}

				SplitTransition transitionSplit = (SplitTransition)fallback
						.getTransitionFactory()
						.createChild("split")
						.asElement();

				TextDirectionMapper2.saveTextDirection((DirectionOrientation)transition.getAdvanceTrigger(), transitionSplit);
				break;
			}

			case 17: {
				if (choiceAdvanced != null) {
					DirectionElement3 transitionWithDirection = (DirectionElement3)choiceAdvanced
							.getTransitionFactory()
							.createChild("strips")
							.asElement();

					StripsWriter.writeTo((ConnectorDirection)transition.getAdvanceTrigger(), transitionWithDirection);
				}
				DirectionElement3 transitionWithDirection = (DirectionElement3)fallback
						.getTransitionFactory()
						.createChild("strips")
						.asElement();

				StripsWriter.writeTo((ConnectorDirection)transition.getAdvanceTrigger(), transitionWithDirection);
				break;
			}

			case 18: {
				if (choiceAdvanced != null)
					choiceAdvanced.getTransitionFactory().createChild("wedge");

				fallback.getTransitionFactory().createChild("wedge");
				break;
			}
			case 19: {
				if (choiceAdvanced != null) {
					WheelTransition transitionWithSpokes = (WheelTransition)choiceAdvanced
							.getTransitionFactory()
							.createChild("wheel")
							.asElement();

					WheelWriter.writeTo((WheelShape)transition.getAdvanceTrigger(), transitionWithSpokes);
				}

				WheelTransition transitionWithSpokes = (WheelTransition)fallback
						.getTransitionFactory()
						.createChild("wheel")
						.asElement();

				WheelWriter.writeTo((WheelShape)transition.getAdvanceTrigger(), transitionWithSpokes);
				break;
			}
			case 20: {
				if (choiceAdvanced != null) {
					RightToLeftElement directionedTransition = (RightToLeftElement)choiceAdvanced
							.getTransitionFactory()
							.createChild("wipe")
							.asElement();

					DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				}

				RightToLeftElement directionedTransition = (RightToLeftElement)fallback
						.getTransitionFactory()
						.createChild("wipe")
						.asElement();

				DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);
				break;
			}
			case 21: {
				if (choiceAdvanced != null) {
					DirectionElement2 transitionWithDirection = (DirectionElement2)choiceAdvanced
							.getTransitionFactory()
							.createChild("zoom")
							.asElement();

					TextDirectionMapper.captureDirection((DirectionalEffect4)transition.getAdvanceTrigger(), transitionWithDirection);
				}

				DirectionElement2 transitionWithDirection = (DirectionElement2)fallback
						.getTransitionFactory()
						.createChild("zoom")
						.asElement();

				TextDirectionMapper.captureDirection((DirectionalEffect4)transition.getAdvanceTrigger(), transitionWithDirection);
				break;
			}
			case 22: {
				// Types 22 to 43 use choiceAdvanced without a null check. This relies on
				// hasAdvancedEffect returning true for each of these types, which makes
				// choiceAdvanced non-null. The fallback gets a plain fade in place of the extended
				// effect.
				RightToLeftElement directionedTransition = (RightToLeftElement)choiceAdvanced
						.getTransitionFactory()
						.createChild("vortex")
						.asElement();

				DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 23: {
				DirectionSetting transitionBidirectionFollow = (DirectionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("switch")
						.asElement();

				FlipWriter.writeTo((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 24: {
				DirectionSetting transitionBidirectionFollow = (DirectionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("flip")
						.asElement();

				FlipWriter.writeTo((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 25: {
				AlignmentElement transitionAlignBy = (AlignmentElement)choiceAdvanced
						.getTransitionFactory()
						.createChild("ripple")
						.asElement();

				DirectionMapper.extractDirection((RippleShape)transition.getAdvanceTrigger(), transitionAlignBy);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 26: {
				choiceAdvanced.getTransitionFactory().createChild("honeycomb");

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			// The four prism codes share one element; the mapper gets the whole transition so it
			// can write the variant.
			case 27:
			case 28:
			case 29:
			case 30: {
				DirectionElement prismTransition = (DirectionElement)choiceAdvanced
						.getTransitionFactory()
						.createChild("prism")
						.asElement();

				ShapeDirectionMapper.writeDirection(transition, prismTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 31: {
				TextDirection directionedTransition = (TextDirection)choiceAdvanced
						.getTransitionFactory()
						.createChild("doors")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 32: {
				TextDirection directionedTransition = (TextDirection)choiceAdvanced
						.getTransitionFactory()
						.createChild("window")
						.asElement();

				DirectionConverter.writeDirection((Orientation)transition.getAdvanceTrigger(), directionedTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 33: {
				DirectionSetting transitionBidirectionFollow = (DirectionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("ferris")
						.asElement();

				FlipWriter.writeTo((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 34: {
				DirectionSetting transitionBidirectionFollow = (DirectionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("gallery")
						.asElement();

				FlipWriter.writeTo((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 35: {
				DirectionSetting transitionBidirectionFollow = (DirectionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("conveyor")
						.asElement();

				FlipWriter.writeTo((DirectionalBlur)transition.getAdvanceTrigger(), transitionBidirectionFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 36: {
				RightToLeftElement directionedTransition = (RightToLeftElement)choiceAdvanced
						.getTransitionFactory()
						.createChild("pan")
						.asElement();

				DirectionMapper2.storeTo((DirectionEffect)transition.getAdvanceTrigger(), directionedTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 37: {
				PatternSetting transitionPatternFollow = (PatternSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("glitter")
						.asElement();

				DirectionPatternHelper.storeDirectionPattern((PatternEffect)transition.getAdvanceTrigger(), transitionPatternFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 38: {
				DirectionElement2 transitionWithDirection = (DirectionElement2)choiceAdvanced
						.getTransitionFactory()
						.createChild("warp")
						.asElement();

				TextDirectionMapper.captureDirection((DirectionalEffect4)transition.getAdvanceTrigger(), transitionWithDirection);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 39: {
				MotionSetting transitionFlythroughFollow = (MotionSetting)choiceAdvanced
						.getTransitionFactory()
						.createChild("flythrough")
						.asElement();

				FlythroughWriter.writeTo((BounceSettings)transition.getAdvanceTrigger(), transitionFlythroughFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 40: {
				choiceAdvanced.getTransitionFactory().createChild("flash");

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 41: {
				PatternDirection transitionPatternFollow = (PatternDirection)choiceAdvanced
						.getTransitionFactory()
						.createChild("shred")
						.asElement();

				DirectionPatternMapper.storeTo((PatternEffect2)transition.getAdvanceTrigger(), transitionPatternFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 42: {
				BlockDirectionElement transitionRevealFollow = (BlockDirectionElement)choiceAdvanced
						.getTransitionFactory()
						.createChild("reveal")
						.asElement();

				BrushStyleCopier.save((RevealShape)transition.getAdvanceTrigger(), transitionRevealFollow);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			case 43: {
				WheelTransition transitionWithSpokes = (WheelTransition)choiceAdvanced
						.getTransitionFactory()
						.createChild("wheelReverse")
						.asElement();

				WheelWriter.writeTo((WheelShape)transition.getAdvanceTrigger(), transitionWithSpokes);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			// Preset codes 44 to 55 write prstTrans into choiceP15, which is non-null here because
			// isPresetTransition returned true for these codes. The fallback again gets a plain
			// fade.
			case 55:
			case 54:
			case 53:
			case 52:
			case 51:
			case 50:
			case 49:
			case 48:
			case 47:
			case 46:
			case 45:
			case 44: {
				PresetGeometry presetTransition = (PresetGeometry)choiceP15
						.getTransitionFactory()
						.createChild("prstTrans")
						.asElement();

				PresetTransitions.writePreset(transition, presetTransition);

				fallback.getTransitionFactory().createChild("fade");
				break;
			}
			// Any other code, for example 56 or a negative value, throws.
			default:
				throw new BaseException();
		}

		// Reverses the read mapping: 0 is written as 3, 1 as 2 and 2 as 1. Any other speed writes
		// no speed at all.
		switch (transition.getSpeed()) {
			case 0:
				if (choiceAdvanced != null)
					choiceAdvanced.setSpeed(3);
				else if (choiceP15 != null)
					choiceP15.setSpeed(3);

				fallback.setSpeed(3);
				break;
			case 1:
				if (choiceAdvanced != null)
					choiceAdvanced.setSpeed(2);
				else if (choiceP15 != null)
					choiceP15.setSpeed(2);

				fallback.setSpeed(2);
				break;
			case 2:
				if (choiceAdvanced != null)
					choiceAdvanced.setSpeed(1);
				else if (choiceP15 != null)
					choiceP15.setSpeed(1);

				fallback.setSpeed(1);
				break;
		}

		// The click flag is written to whichever choice exists and always to the fallback.
		if (choiceAdvanced != null)
			choiceAdvanced.setAdvanceOnClick(transition.getAdvanceOnClick());
		else if (choiceP15 != null)
			choiceP15.setAdvanceOnClick(transition.getAdvanceOnClick());

		fallback.setAdvanceOnClick(transition.getAdvanceOnClick());

		// Zero means no advance time, matching the read side where the sentinel becomes 0, so
		// nothing is written. The mask keeps only the low 32 bits for the test.
		if ((transition.getAdvanceAfterTime() & 0xFFFFFFFFL) != 0) {
			if (choiceAdvanced != null)
				choiceAdvanced.setAdvanceTime(transition.getAdvanceAfterTime());
			else if (choiceP15 != null)
				choiceP15.setAdvanceTime(transition.getAdvanceAfterTime());

			fallback.setAdvanceTime(transition.getAdvanceAfterTime());
		}

		// Mode 0 writes a start sound only when sound data exists, and mode 1 writes an endSnd
		// marker. Any other mode writes no sound element.
		switch (transition.getSoundMode()) {
			case 0:
				if (transition.getSoundData() != null) {
					if (choiceAdvanced != null)
						applySound(transition, choiceAdvanced.getSndAcFactory().getSoundAction(), context);
					else if (choiceP15 != null)
						applySound(transition, choiceP15.getSndAcFactory().getSoundAction(), context);

					// applySound runs once per branch, so with a choice present the sound is
					// registered with the context twice.
					applySound(transition, fallback.getSndAcFactory().getSoundAction(), context);
				}
				break;
			case 1:
				if (choiceAdvanced != null)
					choiceAdvanced
							.getSndAcFactory()
							.getSoundAction()
							.getDelegate()
							.createChild("endSnd");
				else if (choiceP15 != null)
					choiceP15
							.getSndAcFactory()
							.getSoundAction()
							.getDelegate()
							.createChild("endSnd");

				fallback
						.getSndAcFactory()
						.getSoundAction()
						.getDelegate()
						.createChild("endSnd");
				break;
		}

		NamedHandle namedHandle = ((SlideTransition2)transition).getTiming();

		// The duration is written only to the choice branch.
		if (choiceAdvanced != null)
			choiceAdvanced.setDuration(namedHandle.getName());
		else if (choiceP15 != null)
			choiceP15.setDuration(namedHandle.getName());

		// The fallback never carries a duration; it is set to null explicitly.
		fallback.setDuration(null);

		// The extension list handle is written to the choice branch, if any, and always to the
		// fallback.
		if (choiceAdvanced != null)
			choiceAdvanced.getExtLstSetter().setHandle(namedHandle.getHandle());
		else if (choiceP15 != null)
			choiceP15.getExtLstSetter().setHandle(namedHandle.getHandle());

		fallback.getExtLstSetter().setHandle(namedHandle.getHandle());
	}

	/**
	 * Creates an stSnd child in the given sound action and copies loop, name, built-in flag and a
	 * registered sound reference into it.
	 */
	private static void applySound(SlideTransition transition, SoundActionElement sndAc, PresentationExportContext context) {
		SoundElement stSnd = (SoundElement)sndAc.getDelegate().createChild("stSnd").asElement();
		stSnd.setLoop(transition.getSoundLoop());
		// Both callers already check that sound data is non-null, so the name is always copied on
		// those paths.
		if (transition.getSoundData() != null) {
			stSnd.getSound().setName(transition.getSoundName());
		}
		stSnd.getSound().setBuiltIn(transition.getSoundIsBuiltIn());
		// Registers the sound data with the export context, looks up the returned relationship id
		// and stores that relationship's name as the sound's subtype.
		stSnd.getSound().setSubtype(context.getRelationships().getById(context.registerSound(transition.getSoundData())).getName());
	}

	// Extended transition types or a non-default duration need the advanced choice.
	private static boolean hasAdvancedEffect(SlideTransition transition) {
		// Presets are written through the p15 choice, so they never ask for the advanced one, even
		// with a custom duration.
		if (isPresetTransition(transition))
			return false;

		boolean result = false;
		// Types 22 to 43 are the extended effects that applyTransition writes only into the
		// advanced choice.
		switch (transition.getType()) {
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
			case 40:
			case 41:
			case 42:
			case 43: {
				result = true;
				break;
			}
		}

		NamedHandle namedHandle = ((SlideTransition2)transition).getTiming();

		// A null duration counts as the default. For example, "1500" makes this true, while "1000"
		// or null leave it false.
		boolean durationChanged = (namedHandle.getName() != null && !"1000".equals(namedHandle.getName()));

		return result || durationChanged;
	}

	/**
	 * True only for type codes 44 to 55, the codes written as prstTrans through the p15 choice.
	 */
	private static boolean isPresetTransition(SlideTransition transition) {
		boolean result = false;
		switch (transition.getType()) {
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55: {
				result = true;
				break;
			}
		}
		return result;
	}
}
