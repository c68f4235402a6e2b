/*
 * Lets the user build hashtag strings by typing or by picking tags from a horizontal list, and
 * keeps every saved string as a JSON array in default shared preferences under the key
 * savedHashTags. onCreate wires the views, loads the saved list, and splits each TagSection's tags
 * string on '#' into one flat picker list. Pressing done appends the field's text to savedTags,
 * writes the whole list back as JSON, and calls loadSavedTags to rebuild the list from storage.
 * savedTags is shared by both paths and is held newest first in memory.
 */
package com.telvolin.increasetiktokfollower;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import j5.BackListener;
import j5.TagListType;

import k5.TagSection;

import l5.TagAdapter;
import l5.TagPickerAdapter;

import o5.AdHelper;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class CreateHashtagActivity extends AppCompatActivity {
    /**
     * Shown while a save runs; the done handler hides it again 200 ms later.
     */
    public ProgressBar loadingBar;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Filled once in onCreate from TagSection.SECTIONS; each entry's tags string feeds the picker
     * list.
     */
    public ArrayList<TagSection> groups = new ArrayList<>();
    /**
     * Saved hashtag strings, newest first; each loadSavedTags call rebuilds it from preferences,
     * and it is the data behind the saved-tags adapter.
     */
    public ArrayList<String> savedTags = new ArrayList<>();
    /**
     * Container of the tag picker; it starts hidden, the pick button toggles it, and a save hides
     * it again.
     */
    public RelativeLayout pickerLayout;

    //load all saved tags
    public final void loadSavedTags() {
        // The list is emptied before reloading whenever it holds entries.
        if (savedTags != null && savedTags.size() > 0)
            savedTags.clear();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        Object result = null;
        // Null when nothing has been saved yet, in which case result stays null and no entries are
        // added.
        String json = settings.getString("savedHashTags", null);
        Type listType = new TagListType().getType();
        // lenient parse of the stored list; an empty document yields no list
        if (json != null) {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(true);
            // isEmpty is cleared only after peek succeeds. An EOFException from an empty string is
            // swallowed and leaves result null, while an EOF after content has been read is
            // rethrown as JsonSyntaxException.
            boolean isEmpty = true;
            try {
                reader.peek();
                isEmpty = false;
                result = gson.getAdapter(TypeToken.get(listType)).read(reader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                // Leniency is switched off before the trailing-content check below, so that check
                // runs in strict mode.
                reader.setLenient(false);
            }
            if (result != null) {
                try {
                    // Once a value has been read, any token other than END_DOCUMENT means extra
                    // data follows the list, and the load fails.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        ArrayList list = (ArrayList) result;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String tag = (String) list.get(i);
                // Inserting each entry at index 0 reverses the stored order: stored ["a", "b",
                // "c"] becomes ["c", "b", "a"], so the string saved last is listed first.
                savedTags.add(0, tag);
            }
        }
        RecyclerView recycler = findViewById(R.id.savedTagsRecycler);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // An adapter is attached only when at least one entry exists; its two callbacks receive a
        // string from TagAdapter.
        if (savedTags != null && savedTags.size() > 0) {
            recycler.setAdapter(new TagAdapter(savedTags, new TagAdapter.TagActionListener() {

                @Override
                public void onCopy(String tagsToCopy) {
                    ClipboardManager cManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Puts the given text on the clipboard as plain text, labelled with the app
                    // name.
                    ClipData cData = ClipData.newPlainText("This text copy from " + getString(R.string.app_name) + "", tagsToCopy);
                    cManager.setPrimaryClip(cData);
                    Toast.makeText(getApplicationContext(), "Copy to clipbord.", Toast.LENGTH_SHORT).show();
                }


                @Override
                public void onShare(String tags) {
                    // Sends the text through an ACTION_SEND intent of type text/plain, started
                    // directly without a chooser.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name)+"share app string");
                    intent.putExtra(Intent.EXTRA_TEXT, tags);
                    startActivity(intent);
                }
            }));

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hashtag);
        loadingBar = findViewById(R.id.progressBar);
        pickerLayout = findViewById(R.id.pickerLay);
        loadingBar.setVisibility(View.GONE);
        AdHelper.getInstance().showNative(this, findViewById(R.id.nativeLay));
        // The saved list is loaded before the picker is built; it does not use groups or
        // TagSection.
        loadSavedTags();
        findViewById(R.id.ivBack).setOnClickListener(new BackListener(this));

        TagSection.load(this);

        this.groups.addAll(Arrays.asList(TagSection.SECTIONS));

        // One flat list of single tags shared by the picker adapter and TagSelectListener, so a
        // picked position indexes the same entry the row shows.
        ArrayList hashTagList = new ArrayList();

        for (int i = 0; i < this.groups.size(); i++) {
            TagSection group = groups.get(i);
            String tagsStr = group.tags;
            // Splitting on '#' drops the marks and keeps an empty first piece when the string
            // starts with '#'. For example, "#fun#dance" gives ["", "fun", "dance"], and the empty
            // piece is added to the list too.
            String tags[] = tagsStr.split("#");
            for (int j = 0; j < tags.length; j++) {
                hashTagList.add(tags[j]);
            }
        }


        final EditText tagsEditText = this.findViewById(R.id.tagsEditText);
        final CardView pickTagButton =findViewById(R.id.pickTagBt);
        final CardView doneButton = this.findViewById(R.id.doneBt);
        RecyclerView pickTagsRecycler = this.findViewById(R.id.pickTagsRecycler);
        this.pickerLayout.setVisibility(View.GONE);
        // The picker shows a single horizontally scrolling row.
        pickTagsRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        TagPickerAdapter.TagPickListener tpListener = new TagSelectListener(tagsEditText, hashTagList);
        pickTagsRecycler.setAdapter(new TagPickerAdapter(hashTagList, tpListener));

        pickTagButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap flips the picker between visible and gone.
                if (pickerLayout.getVisibility() == View.VISIBLE) {
                    pickerLayout.setVisibility(View.GONE);
                } else {
                    pickerLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // An empty field gets an inline error and nothing is saved; text made only of
                // spaces passes this check.
                if (tagsEditText.getText().toString().length() < 1) {
                    tagsEditText.requestFocus();
                    tagsEditText.setError("Please, enter tags here.");
                } else {
                    loadingBar.setVisibility(View.VISIBLE);
                    // The button stays unclickable until the delayed runnable below re-enables it,
                    // which blocks a second save within the 200 ms window.
                    doneButton.setClickable(false);

                    if (savedTags == null){
                        savedTags = new ArrayList<>();
                    }


                    // savedTags is listed newest first; it is stored oldest first, so that
                    // loadSavedTags, which reverses it, lists the new entry first.
                    Collections.reverse(savedTags);
                    // For example, in-memory ["c", "b", "a"] is reversed to ["a", "b", "c"], and
                    // this line makes it ["a", "b", "c", "new"] before it is serialized.
                    savedTags.add(tagsEditText.getText().toString());
                    Log.e("saveArrayList", "saveArrayList");
                    SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(CreateHashtagActivity.this).edit();
                    Gson gson = new Gson();
                    String tagsJson;
                    if (savedTags == null) {
                        StringWriter writer = new StringWriter();
                        try {
                            gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        tagsJson = writer.toString();
                    } else {
                        Class listClass = savedTags.getClass();
                        StringWriter writer = new StringWriter();
                        try {
                            // Serializes using the list's runtime class, producing a JSON array of
                            // strings.
                            gson.toJson(savedTags, listClass, gson.newJsonWriter(writer));
                        } catch (IOException e) {
                            throw new JsonIOException(e);
                        }
                        tagsJson = writer.toString();
                    }
                    prefsEditor.putString("savedHashTags", tagsJson);
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so the loadSavedTags call right after reads the new value.
                    prefsEditor.apply();
                    // Rebuilds savedTags from storage in newest-first order, undoing the reverse
                    // done above.
                    loadSavedTags();
                    pickerLayout.setVisibility(View.GONE);
                    tagsEditText.setText("");


                    // The no-argument Handler binds to the looper of the thread running the click,
                    // which is the main thread, so the runnable may touch views.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            doneButton.setClickable(true);
                            loadingBar.setVisibility(View.GONE);
                            Toast.makeText(CreateHashtagActivity.this, "Saved!", Toast.LENGTH_SHORT).show();
                        }
                    }, 200);
                }
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
