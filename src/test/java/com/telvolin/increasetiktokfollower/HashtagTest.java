/*
 * Drives the hashtag screens the way a user would: CreateHashtagActivity's tag picker and saved
 * list, and TagsSubCategoryActivity's per-section list with its copy and share rows. List rows are
 * read back as their tvTags texts through rows. Results are checked on the edit field, shared
 * preferences, the clipboard and the intent each screen starts.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.idle;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static com.telvolin.increasetiktokfollower.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import k5.TagSection;

@RunWith(RobolectricTestRunner.class)
public class HashtagTest {

    /**
     * Measures and lays out the recycler by hand at 1080 by 4000 pixels, because without a layout
     * pass it has no child views; only rows that fit in that height are read, which covers the few
     * saved here.
     */
    private static List<String> rows(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.tvTags)).getText().toString());
        }
        return texts;
    }

    /**
     * Types the tags, taps done and lets 300 ms of main-thread clock pass, so any delayed work the
     * save posted has run before rows are read.
     */
    private static void save(CreateHashtagActivity screen, String tags) {
        type(screen, R.id.tagsEditText, tags);
        tap(screen, R.id.doneBt);
        idle(300);
    }

    @Test
    public void pickButtonShowsEveryTagAndATapPutsItIntoTheField() {
        CreateHashtagActivity screen = start(CreateHashtagActivity.class);
        assertEquals(View.GONE, screen.pickerLayout.getVisibility());
        tap(screen, R.id.pickTagBt);
        assertEquals(View.VISIBLE, screen.pickerLayout.getVisibility());
        int tags = 0;
        // Counts the picker rows the test expects: one per piece of split("#"), summed over every
        // section.
        for (TagSection section : TagSection.SECTIONS) {
            tags += section.tags.split("#").length;
        }
        RecyclerView picker = screen.findViewById(R.id.pickTagsRecycler);
        assertEquals(tags, picker.getAdapter().getItemCount());
        // Position 2 and piece 2 of the first section must be the same tag, which holds while the
        // picker lists pieces in section order starting from the first; the tap should put that
        // tag, with a leading #, into the field.
        String second = TagSection.SECTIONS[0].tags.split("#")[2];
        picker.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("#" + second, ((EditText) screen.findViewById(R.id.tagsEditText)).getText().toString());
    }

    @Test
    public void doneSavesTheTagsAndListsThemOnceNewestFirst() {
        CreateHashtagActivity screen = start(CreateHashtagActivity.class);
        save(screen, "#one");
        assertEquals(List.of("#one"), rows(screen.findViewById(R.id.savedTagsRecycler)));
        save(screen, "#two");
        save(screen, "#three");
        List<String> listed = List.of("#three", "#two", "#one");
        assertEquals(listed, rows(screen.findViewById(R.id.savedTagsRecycler)));
        // A fresh screen lists the same three, so the saves outlive the screen that made them.
        CreateHashtagActivity again = start(CreateHashtagActivity.class);
        assertEquals(listed, rows(again.findViewById(R.id.savedTagsRecycler)));
    }

    @Test
    public void doneWithAnEmptyFieldShowsTheErrorAndSavesNothing() {
        CreateHashtagActivity screen = start(CreateHashtagActivity.class);
        tap(screen, R.id.doneBt);
        assertNotNull(((EditText) screen.findViewById(R.id.tagsEditText)).getError());
        // savedHashTags is absent rather than empty, which shows that nothing was written at all.
        assertNull(PreferenceManager.getDefaultSharedPreferences(screen).getString("savedHashTags", null));
        assertEquals(0, rows(screen.findViewById(R.id.savedTagsRecycler)).size());
    }

    @Test
    public void copyPutsTheRowOnTheClipboardAndShareSendsIt() {
        CreateHashtagActivity screen = start(CreateHashtagActivity.class);
        save(screen, "#sun#sea");
        RecyclerView saved = screen.findViewById(R.id.savedTagsRecycler);
        // Laid out first so that getChildAt(0) has a row to click.
        rows(saved);
        saved.getChildAt(0).findViewById(R.id.copyBt).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#sun#sea", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        saved.getChildAt(0).findViewById(R.id.shareBt).performClick();
        // opened consumes the started intent, so this is the share that the tap sent.
        Intent share = opened(screen);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("#sun#sea", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void subCategoryListsTheTagSetsOfItsSection() {
        // Loaded here because the test reads SECTIONS before any screen starts; until load runs it
        // is an empty array and SECTIONS[0] would throw.
        TagSection.load(RuntimeEnvironment.getApplication());
        List<String> expected = new ArrayList<>();
        String title = TagSection.SECTIONS[0].title;
        // Titles can repeat: every section carrying the first title adds one row, in SECTIONS
        // order.
        for (TagSection section : TagSection.SECTIONS) {
            if (section.title.equals(title)) {
                expected.add(section.tags);
            }
        }
        TagsSubCategoryActivity screen = start(TagsSubCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagsSubCategoryActivity.class).putExtra("TAG", title));
        assertEquals(title, ((TextView) screen.findViewById(R.id.tvHeading)).getText().toString());
        RecyclerView recycler = screen.findViewById(R.id.trendingTagsRecycler);
        assertEquals(expected, rows(recycler));
        recycler.getChildAt(0).findViewById(R.id.shareBt).performClick();
        assertEquals(expected.get(0), opened(screen).getStringExtra(Intent.EXTRA_TEXT));
        recycler.getChildAt(0).findViewById(R.id.copyBt).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected.get(0), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void subCategoryWithATagThatNamesNoSectionListsNothing() {
        // A TAG that matches no title gives an empty list rather than an error.
        TagsSubCategoryActivity screen = start(TagsSubCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagsSubCategoryActivity.class).putExtra("TAG", "No such section"));
        assertEquals(0, rows(screen.findViewById(R.id.trendingTagsRecycler)).size());
    }
}
