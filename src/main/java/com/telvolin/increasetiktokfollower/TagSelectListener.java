/*
 * Links the tag picker to the text field: each pick appends the tag at that position of the shared
 * list, with a '#' in front.
 */
package com.telvolin.increasetiktokfollower;

import android.widget.EditText;

import java.util.ArrayList;

import l5.TagPickerAdapter;

public final class TagSelectListener implements TagPickerAdapter.TagPickListener {
    public final ArrayList tagList;
    public final EditText tagsEditText;

    public TagSelectListener(EditText tagsEditText, ArrayList tagList) {
        this.tagsEditText = tagsEditText;
        this.tagList = tagList;
    }

    /**
     * Adds the picked tag of the list to the field.
     */
    @Override
    public void onTagPicked(int position) {
        // For example, picking position 2 of ["", "fun", "dance"] appends "#dance", while an empty
        // entry appends a lone '#'.
        tagsEditText.append("#" + tagList.get(position));
    }
}
