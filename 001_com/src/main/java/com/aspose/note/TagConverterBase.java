/*
 * Base for converters that build a model node: subclasses implement buildModel, which getModel
 * calls, using the document and hierarchy fixed at construction. convertTags turns source tag
 * markers into NoteTag or NoteTask objects and appends them to a caller-supplied list, deriving
 * each one's status and icon from the marker's flags.
 */
package com.aspose.note;

import com.aspose.note.internal.Operation;
import com.aspose.note.internal.TagData;
import com.aspose.note.internal.TagMarker;
import com.aspose.note.internal.util.TypeHelper;

abstract class TagConverterBase<TModel extends Node, THierarchy extends Operation> implements ModelSource
{

        private Document document;
        protected final Document getDocument()
        {
            return this.document;
        }
        private void setDocument(Document value)
        {
            this.document = value;
        }


        private THierarchy hierarchy;
        protected final THierarchy getHierarchy()
        {
            return this.hierarchy;
        }
        private void setHierarchy(THierarchy value)
        {
            this.hierarchy = value;
        }

        /**
         * Both values are stored once; their setters are private, so subclasses only read them
         * through the getters.
         */
        protected TagConverterBase(Document document, THierarchy hierarchy)
        {
            setDocument(document);
            setHierarchy(hierarchy);
        }

        public abstract TModel buildModel();

        /**
         * A null marker list adds nothing; otherwise tags must be non-null, since every marker
         * appends exactly one tag, in marker order.
         */
        protected void convertTags(com.aspose.note.system.collections.Generic.IGenericList<TagMarker> tagMarkers, com.aspose.note.system.collections.Generic.IGenericList<NoteTagCore> tags)
        {
            if (tagMarkers == null)
            {
                return;
            }


// Block to process tag markers
            for (TagMarker tagMarker : tagMarkers)
            {
                // determine status type

                int status = (Integer) TypeHelper.defaultValue(int.class);
                // Status becomes 1 for the first status flag and 2 for the second, and otherwise
                // keeps the default from TypeHelper; when both flags are set, the first wins.
                if (tagMarker.getStatusFlags().isFirstStatus())
                {
                    status = 1;
                }
                else if (tagMarker.getStatusFlags().isSecondStatus())
                {
                    status = 2;
                }

                NoteTagCore tag;
                // check whether it's a normal tag or task tag
                if (tagMarker.getType() < 100)
                {
                    // Marker types below 100 become regular tags built from the marker's tag data;
                    // 100 and above become tasks whose task type is the marker type, so type 100
                    // yields a NoteTask with task type 100.
                    TagData tagData = tagMarker.getTagData();


// Tag

                    int icon = tagData.getIcon();

                    // Status 0 maps the icon to its default form and status 1 to its marked form;
                    // status 2 keeps the stored icon.
                    switch (status)
                    {
                        case 0:
                            icon = TagIcons.toDefaultIcon(icon);
                            break;
                        case 1:
                            icon = TagIcons.toMarkedIcon(icon);
                            break;
                    }

                    tag = new NoteTag();
                    tag.setIcon(icon);
                    ((NoteTag) tag).setFontColorInternal(tagData.getFontColor());
                    ((NoteTag) tag).setHighlightInternal(tagData.getHighlight());
                    ((NoteTag) tag).setLabel(tagData.getLabel());
                    tag.setActionItemType(tagData.getActionItemType());
                }
                else
                {


// Task

                    int icon = tagMarker.getTaskIcon();
                    // Tasks change their icon only for status 1; statuses 0 and 2 keep the
                    // marker's task icon.
                    if (status == 1)
                    {
                        icon = TagIcons.toMarkedIcon(icon);
                    }

                    tag = new NoteTask();
                    ((NoteTask) tag).setTaskType(tagMarker.getType());
                    tag.setIcon(icon);
                    ((NoteTask) tag).setDueDateInternal(tagMarker.getDueDate());
                }


// Block to setup the regular and task tag data

                tag.setStatus(status);
                {
                    // Creation and completion times are copied for both kinds of tag, after the
                    // status is set.
                    tag.setCreationTimeInternal(tagMarker.getCreationTime());
                }
                {
                    tag.setCompletedTimeInternal(tagMarker.getCompletedTime());
                }



                tags.addItem(tag);
            }
        }

        /**
         * Calls buildModel on every request; this class caches no result.
         */
        @Override
        public final Object getModel()
        {
            return buildModel();
        }

}
