/*
 * Plain Gson target: title and tags are filled by field name from each object in the JSON array.
 * SECTIONS is shared static state that stays an empty array until load succeeds, and each load
 * replaces it whole.
 */
package k5;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * A section of hashtags: its title and its tags joined by '#'. load fills SECTIONS from the
 * app's asset tag_sections.json.
 */
public class TagSection {
    public static TagSection[] SECTIONS = new TagSection[0];

    public String title;
    public String tags;

    public static void load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("tag_sections.json"), "UTF-8")) {
            SECTIONS = new Gson().fromJson(reader, TagSection[].class);
        } catch (IOException e) {
            // A read failure becomes unchecked, so callers need no catch, but the app stops if the
            // asset cannot be opened.
            throw new IllegalStateException("tag_sections.json cannot be read", e);
        }
    }
}
