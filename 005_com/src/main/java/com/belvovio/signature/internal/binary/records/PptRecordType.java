/*
 * Registers names for the numeric record types used across the binary records, as a plain Enum
 * backed by Integer values. Names fall into an RT_ family and an OA_ family, and numbers not
 * listed have no name here. Several values recur as literals in this package, for example 4014 and
 * 4015 in OutlineTextProps9 and its header atom, 3998 in OutlineTextRefAtom, and 5000 to 5003 and
 * 4026 in the Prog tag classes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.engine.office.slides.ms.System.Enum;

public final class PptRecordType extends com.belvovio.signature.internal.engine.office.slides.ms.System.Enum
{
    /**
     * Private, so no instances are made; the names exist only through the registry filled by the
     * static block.
     */
    private PptRecordType()
    {
    }

    /**
     * Runs once, when the class is initialized under the usual Java rules.
     */
    static
    {
        // Uses PlainEnumInfo rather than the FlagEnumInfo of ParagraphBulletFlags, since these are
        // whole numbers such as 1000 or 4026 rather than single bits; the double-brace anonymous
        // subclass calls addConstant from its instance initializer.
        register(new Enum.PlainEnumInfo(PptRecordType.class, Integer.class)
        {
            {
                // Values 1000 to 1064 name document, slide, notes, master, view-info and
                // round-trip records; gaps such as 1003 to 1005 are simply unnamed.
                addConstant("RT_Document", 1000);
                addConstant("RT_DocumentAtom", 1001);
                addConstant("RT_EndDocumentAtom", 1002);
                // 1006 to 1011 pair the slide and notes containers with their atoms, followed by
                // the environment and slide persist atom.
                addConstant("RT_Slide", 1006);
                addConstant("RT_SlideAtom", 1007);
                addConstant("RT_Notes", 1008);
                addConstant("RT_NotesAtom", 1009);
                addConstant("RT_Environment", 1010);
                addConstant("RT_SlidePersistAtom", 1011);
                // 1016 names the main master, and 1017 to 1025 follow for slide-show, view and VBA
                // info records.
                addConstant("RT_MainMaster", 1016);
                addConstant("RT_SlideShowSlideInfoAtom", 1017);
                addConstant("RT_SlideViewInfo", 1018);
                addConstant("RT_GuideAtom", 1019);
                addConstant("RT_ViewInfoAtom", 1021);
                addConstant("RT_SlideViewInfoAtom", 1022);
                addConstant("RT_VbaInfo", 1023);
                addConstant("RT_VbaInfoAtom", 1024);
                addConstant("RT_SlideShowDocInfoAtom", 1025);
                addConstant("RT_Summary", 1026);
                addConstant("RT_DocRoutingSlipAtom", 1030);
                // 1031 is the number OutlineViewInfo passes to BinaryRecord.
                addConstant("RT_OutlineViewInfo", 1031);
                addConstant("RT_SorterViewInfo", 1032);
                addConstant("RT_ExternalObjectList", 1033);
                addConstant("RT_ExternalObjectListAtom", 1034);
                addConstant("RT_DrawingGroup", 1035);
                addConstant("RT_Drawing", 1036);
                addConstant("RT_GridSpacing10Atom", 1037);
                addConstant("RT_RoundTripTheme12Atom", 1038);
                addConstant("RT_RoundTripColorMapping12Atom", 1039);
                addConstant("RT_NamedShows", 1040);
                addConstant("RT_NamedShow", 1041);
                addConstant("RT_NamedShowSlidesAtom", 1042);
                addConstant("RT_NotesTextViewInfo9", 1043);
                addConstant("RT_NormalViewSetInfo9", 1044);
                addConstant("RT_NormalViewSetInfo9Atom", 1045);
                // The RoundTrip 12 names run from 1052 to 1064, with 1057 unnamed.
                addConstant("RT_RoundTripOriginalMainMasterId12Atom", 1052);
                addConstant("RT_RoundTripCompositeMasterId12Atom", 1053);
                addConstant("RT_RoundTripContentMasterInfo12Atom", 1054);
                addConstant("RT_RoundTripShapeId12Atom", 1055);
                addConstant("RT_RoundTripHFPlaceholder12Atom", 1056);
                addConstant("RT_RoundTripContentMasterId12Atom", 1058);
                addConstant("RT_RoundTripOArtTextStyles12Atom", 1059);
                addConstant("RT_RoundTripHeaderFooterDefaults12Atom", 1060);
                addConstant("RT_RoundTripDocFlags12Atom", 1061);
                addConstant("RT_RoundTripShapeCheckSumForCL12Atom", 1062);
                addConstant("RT_RoundTripNotesMasterTextStyles12Atom", 1063);
                addConstant("RT_RoundTripCustomTableStyles12Atom", 1064);
                // 2000 to 2041 cover list, font, bookmark, sound, color-scheme and blip collection
                // records.
                addConstant("RT_List", 2000);
                addConstant("RT_FontCollection", 2005);
                addConstant("RT_FontCollection10", 2006);
                addConstant("RT_BookmarkCollection", 2019);
                addConstant("RT_SoundCollection", 2020);
                addConstant("RT_SoundCollectionAtom", 2021);
                addConstant("RT_Sound", 2022);
                addConstant("RT_SoundDataBlob", 2023);
                addConstant("RT_BookmarkSeedAtom", 2025);
                addConstant("RT_ColorSchemeAtom", 2032);
                addConstant("RT_BlipCollection9", 2040);
                addConstant("RT_BlipEntity9Atom", 2041);
                // 3009 to 3037 name external-object references, placeholders and shape atoms.
                addConstant("RT_ExternalObjectRefAtom", 3009);
                addConstant("RT_PlaceholderAtom", 3011);
                addConstant("RT_ShapeAtom", 3035);
                addConstant("RT_ShapeFlags10Atom", 3036);
                addConstant("RT_RoundTripNewPlaceholderId12Atom", 3037);
                // 3998 to 4024 form the text record group; 3998 is the type OutlineTextRefAtom
                // sets.
                addConstant("RT_OutlineTextRefAtom", 3998);
                addConstant("RT_TextHeaderAtom", 3999);
                addConstant("RT_TextCharsAtom", 4000);
                addConstant("RT_StyleTextPropAtom", 4001);
                addConstant("RT_MasterTextPropAtom", 4002);
                addConstant("RT_TextMasterStyleAtom", 4003);
                addConstant("RT_TextCharFormatExceptionAtom", 4004);
                addConstant("RT_TextParagraphFormatExceptionAtom", 4005);
                addConstant("RT_TextRulerAtom", 4006);
                addConstant("RT_TextBookmarkAtom", 4007);
                addConstant("RT_TextBytesAtom", 4008);
                addConstant("RT_TextSpecialInfoDefaultAtom", 4009);
                addConstant("RT_TextSpecialInfoAtom", 4010);
                addConstant("RT_DefaultRulerAtom", 4011);
                addConstant("RT_StyleTextProp9Atom", 4012);
                addConstant("RT_TextMasterStyle9Atom", 4013);
                // 4014, 4015 and 4021 match OutlineTextProps9, OutlineTextPropsHeader9Atom and
                // OutlineTextProps11 in this package; OutlineTextProps9 builds its type from 4014
                // through TypeHelper.composeType rather than using the bare value.
                addConstant("RT_OutlineTextProps9", 4014);
                addConstant("RT_OutlineTextPropsHeader9Atom", 4015);
                addConstant("RT_TextDefaults9Atom", 4016);
                addConstant("RT_StyleTextProp10Atom", 4017);
                addConstant("RT_TextMasterStyle10Atom", 4018);
                addConstant("RT_OutlineTextProps10", 4019);
                addConstant("RT_TextDefaults10Atom", 4020);
                addConstant("RT_OutlineTextProps11", 4021);
                addConstant("RT_StyleTextProp11Atom", 4022);
                addConstant("RT_FontEntityAtom", 4023);
                addConstant("RT_FontEmbedDataBlob", 4024);
                // 4026 is the CString type that ProgTags.findNamedShow requires of a
                // ProgBinaryTag's first child and that ProgStringTag lists in its child types.
                addConstant("RT_CString", 4026);
                // 4033 to 4120 name metafile, OLE, hyperlink, header and footer, meta-character,
                // interactive-info, media and animation-info records, ordered by number rather
                // than by kind.
                addConstant("RT_MetaFile", 4033);
                addConstant("RT_ExternalOleObjectAtom", 4035);
                addConstant("RT_Kinsoku", 4040);
                addConstant("RT_Handout", 4041);
                addConstant("RT_ExternalOleEmbed", 4044);
                addConstant("RT_ExternalOleEmbedAtom", 4045);
                addConstant("RT_ExternalOleLink", 4046);
                addConstant("RT_BookmarkEntityAtom", 4048);
                addConstant("RT_ExternalOleLinkAtom", 4049);
                addConstant("RT_KinsokuAtom", 4050);
                addConstant("RT_ExternalHyperlinkAtom", 4051);
                addConstant("RT_ExternalHyperlink", 4055);
                addConstant("RT_SlideNumberMetaCharAtom", 4056);
                addConstant("RT_HeadersFooters", 4057);
                addConstant("RT_HeadersFootersAtom", 4058);
                addConstant("RT_TextInteractiveInfoAtom", 4063);
                addConstant("RT_ExternalHyperlink9", 4068);
                addConstant("RT_RecolorInfoAtom", 4071);
                addConstant("RT_ExternalOleControl", 4078);
                // 4080 names the slide list with text, 4081 the animation info atom and 4082 to
                // 4083 the interactive info pair.
                addConstant("RT_SlideListWithText", 4080);
                addConstant("RT_AnimationInfoAtom", 4081);
                addConstant("RT_InteractiveInfo", 4082);
                addConstant("RT_InteractiveInfoAtom", 4083);
                addConstant("RT_UserEditAtom", 4085);
                addConstant("RT_CurrentUserAtom", 4086);
                addConstant("RT_DateTimeMetaCharAtom", 4087);
                addConstant("RT_GenericDateMetaCharAtom", 4088);
                addConstant("RT_HeaderMetaCharAtom", 4089);
                addConstant("RT_FooterMetaCharAtom", 4090);
                addConstant("RT_ExternalOleControlAtom", 4091);
                // 4100 to 4117 name external media kinds such as video, AVI, MCI, MIDI, CD and WAV
                // audio, plus OLE storage and the RTF date-time meta-character.
                addConstant("RT_ExternalMediaAtom", 4100);
                addConstant("RT_ExternalVideo", 4101);
                addConstant("RT_ExternalAviMovie", 4102);
                addConstant("RT_ExternalMciMovie", 4103);
                addConstant("RT_ExternalMidiAudio", 4109);
                addConstant("RT_ExternalCdAudio", 4110);
                addConstant("RT_ExternalWavAudioEmbedded", 4111);
                addConstant("RT_ExternalWavAudioLink", 4112);
                addConstant("RT_ExternalOleObjectStg", 4113);
                addConstant("RT_ExternalCdAudioAtom", 4114);
                addConstant("RT_ExternalWavAudioEmbeddedAtom", 4115);
                addConstant("RT_AnimationInfo", 4116);
                addConstant("RT_RtfDateTimeMetaCharAtom", 4117);
                addConstant("RT_ExternalHyperlinkFlagsAtom", 4120);
                // 5000 to 5003 are the tag records: ProgTags sets 5000, ProgStringTag 5001 and
                // ProgBinaryTag 5002, and ProgBinaryTag.getSlideInfo looks up a child of type
                // 5003.
                addConstant("RT_ProgTags", 5000);
                addConstant("RT_ProgStringTag", 5001);
                addConstant("RT_ProgBinaryTag", 5002);
                addConstant("RT_BinaryTagDataBlob", 5003);
                // 6000 and 6010 are the values PrintOptionsAtom and PresentationAdvisorFlags9Atom
                // pass to BinaryRecord; the range up to 6021 also holds persist-directory, HTML,
                // broadcast and envelope records.
                addConstant("RT_PrintOptionsAtom", 6000);
                addConstant("RT_PersistDirectoryAtom", 6002);
                addConstant("RT_PresentationAdvisorFlags9Atom", 6010);
                addConstant("RT_HtmlDocInfo9Atom", 6011);
                addConstant("RT_HtmlPublishInfoAtom", 6012);
                addConstant("RT_HtmlPublishInfo9", 6013);
                addConstant("RT_BroadcastDocInfo9", 6014);
                addConstant("RT_BroadcastDocInfo9Atom", 6015);
                addConstant("RT_EnvelopeFlags9Atom", 6020);
                addConstant("RT_EnvelopeData9Atom", 6021);
                // 11003 to 11021 name visual shape and page atoms, build lists and round-trip
                // animation records.
                addConstant("RT_VisualShapeAtom", 11003);
                addConstant("RT_HashCodeAtom", 11008);
                addConstant("RT_VisualPageAtom", 11009);
                addConstant("RT_BuildList", 11010);
                addConstant("RT_BuildAtom", 11011);
                addConstant("RT_ChartBuild", 11012);
                addConstant("RT_ChartBuildAtom", 11013);
                addConstant("RT_DiagramBuild", 11014);
                addConstant("RT_DiagramBuildAtom", 11015);
                addConstant("RT_ParaBuild", 11016);
                addConstant("RT_ParaBuildAtom", 11017);
                addConstant("RT_LevelInfoAtom", 11018);
                addConstant("RT_RoundTripAnimationAtom12Atom", 11019);
                addConstant("RT_RoundTripAnimationHashAtom12Atom", 11021);
                // 12000 to 12052 cover comments, linked shapes and slides, slide flags and times,
                // diff trees, slide-list tables and a crypt session container.
                addConstant("RT_Comment10", 12000);
                addConstant("RT_Comment10Atom", 12001);
                addConstant("RT_CommentIndex10", 12004);
                addConstant("RT_CommentIndex10Atom", 12005);
                addConstant("RT_LinkedShape10Atom", 12006);
                addConstant("RT_LinkedSlide10Atom", 12007);
                addConstant("RT_SlideFlags10Atom", 12010);
                addConstant("RT_SlideTime10Atom", 12011);
                addConstant("RT_DiffTree10", 12012);
                addConstant("RT_Diff10", 12013);
                addConstant("RT_Diff10Atom", 12014);
                addConstant("RT_SlideListTableSize10Atom", 12015);
                addConstant("RT_SlideListEntry10Atom", 12016);
                addConstant("RT_SlideListTable10", 12017);
                addConstant("RT_CryptSession10Container", 12052);
                // 13000 to 14101 hold the remaining version-numbered atoms and containers, ending
                // with the round-trip slide-sync pair.
                addConstant("RT_FontEmbedFlags10Atom", 13000);
                addConstant("RT_FilterPrivacyFlags10Atom", 14000);
                addConstant("RT_DocToolbarStates10Atom", 14001);
                addConstant("RT_PhotoAlbumInfo10Atom", 14002);
                addConstant("RT_SmartTagStore11Container", 14003);
                addConstant("RT_RoundTripSlideSyncInfo12", 14100);
                addConstant("RT_RoundTripSlideSyncInfoAtom12", 14101);

                // The Time block spans 61733 to 61756 (0xF125 to 0xF13C) and names timing
                // conditions, nodes, modifiers and each behavior kind in both container and plain
                // forms.
                addConstant("RT_TimeConditionContainer", 61733);
                addConstant("RT_TimeNode", 61735);
                addConstant("RT_TimeCondition", 61736);
                addConstant("RT_TimeModifier", 61737);
                addConstant("RT_TimeBehaviorContainer", 61738);
                addConstant("RT_TimeAnimateBehaviorContainer", 61739);
                addConstant("RT_TimeColorBehaviorContainer", 61740);
                addConstant("RT_TimeEffectBehaviorContainer", 61741);
                addConstant("RT_TimeMotionBehaviorContainer", 61742);
                addConstant("RT_TimeRotationBehaviorContainer", 61743);
                addConstant("RT_TimeScaleBehaviorContainer", 61744);
                addConstant("RT_TimeSetBehaviorContainer", 61745);
                addConstant("RT_TimeCommandBehaviorContainer", 61746);
                addConstant("RT_TimeBehavior", 61747);
                addConstant("RT_TimeAnimateBehavior", 61748);
                addConstant("RT_TimeColorBehavior", 61749);
                addConstant("RT_TimeEffectBehavior", 61750);
                addConstant("RT_TimeMotionBehavior", 61751);
                addConstant("RT_TimeRotationBehavior", 61752);
                addConstant("RT_TimeScaleBehavior", 61753);
                addConstant("RT_TimeSetBehavior", 61754);
                addConstant("RT_TimeCommandBehavior", 61755);
                addConstant("RT_TimeClientVisualElement", 61756);

                // OA_ values run from 61440 to 61730 (0xF000 to 0xF122), below the Time block
                // though listed after it; every value in this class fits in 16 bits, which matters
                // because ProgTags.findNamedShow compares only the low 16 bits of a record type.
                addConstant("OA_DggContainer", 61440);
                addConstant("OA_BStoreContainer", 61441);
                addConstant("OA_DgContainer", 61442);
                addConstant("OA_SpgrContainer", 61443);
                addConstant("OA_SpContainer", 61444);
                addConstant("OA_FDGGBlock", 61446);
                addConstant("OA_FBSE", 61447);
                addConstant("OA_FDG", 61448);
                addConstant("OA_FSPGR", 61449);
                addConstant("OA_FSP", 61450);
                addConstant("OA_FOPT", 61451);
                addConstant("OA_ClientBox", 61453);
                addConstant("OA_ChildAnchor", 61455);
                addConstant("OA_ClientAnchor", 61456);
                addConstant("OA_ClientData", 61457);
                // 61726 and 61730 stand apart from the 61440 to 61457 run of the other OA_ names.
                addConstant("OA_SplitMenuColorContainer", 61726);
                addConstant("OA_TertiaryFOPT", 61730);
            }
        });
    }
}
