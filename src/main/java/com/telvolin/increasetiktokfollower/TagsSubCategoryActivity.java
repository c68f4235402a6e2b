/*
 * Shows the tag strings of the category whose title matches the TAG string extra, in a
 * RecyclerView with native ad rows mixed in. onCreate calls TagSection.load, copies
 * TagSection.SECTIONS into sections, and collects the tags of each section whose title equals the
 * extra; the heading shows the same extra. The TagAdapter callbacks either copy a tag string to
 * the clipboard or pass it to a plain-text ACTION_SEND share. The adapter is then wrapped by
 * NativeAdAdapter before it is attached to the list.
 */
package com.telvolin.increasetiktokfollower;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f2.AdsLoader;

import java.util.ArrayList;
import java.util.Arrays;

import j5.BackListener;
import k5.TagSection;
import l5.TagAdapter;
import o5.AdHelper;
import o5.AdLoadListener;
import o5.NativeAdAdapter;

public class TagsSubCategoryActivity extends AppCompatActivity {
    public static final int initialIndex = 0;
    public RecyclerView tagsRecycler;
    public ArrayList<TagSection> sections = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags_sub_category);

        TextView tvHeading = findViewById(R.id.tvHeading);


        tagsRecycler = findViewById(R.id.trendingTagsRecycler);

        AdHelper.getInstance().loadNativeAdCompact(this, findViewById(R.id.nativeLay));

        // Called before SECTIONS is copied on the next line, so the copy takes whatever SECTIONS
        // holds after load returns.
        TagSection.load(this);

        sections.addAll(Arrays.asList(TagSection.SECTIONS));
        ArrayList<String> tagsArr = new ArrayList<>();

        findViewById(R.id.ivBack).setOnClickListener(new BackListener(this));

        Log.e("TAG", "onCreate: tag: " + getIntent().getStringExtra("TAG"));
        tvHeading.setText(getIntent().getStringExtra("TAG"));  // name of selection

        // Every section is compared. If two sections share the title, both tag strings become
        // rows, one each; if none matches, the list is empty and only ad rows can appear.
        for (int j = 0; j < sections.size(); j++) {


            TagSection obj = sections.get(j);
            Log.e("TAG", "onCreate: section: " + obj.title);
            // getStringExtra returns null when the extra is absent, and equals on null throws, so
            // callers must supply a TAG extra.
            if (getIntent().getStringExtra("TAG").equals(obj.title)) {

                tagsArr.add(obj.tags);
                Log.e("TAG", "onCreate: in if tags: " + obj.tags);

            } else {

                Log.e("TAG", "onCreate: in if else: " + obj.tags);
            }
        }

        tagsRecycler.setLayoutManager(new LinearLayoutManager(this));
        TagAdapter adapter = new TagAdapter(tagsArr, new TagAdapter.TagActionListener() {
            @Override
            public void onCopy(String text) {
                // Copy tags int clipboard

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The first argument of newPlainText is only a label for the clip; the pasted
                // content is the tag text.
                ClipData clip = ClipData.newPlainText("This text copy from " + getString(R.string.app_name), text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copy to clipbord.", Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onShare(String text) {

                // Share tags

                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + "share app string");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                // The ACTION_SEND intent is started directly, with no chooser wrapper, so the
                // system resolves which app receives the text.
                startActivity(sendIntent);
            }

        });

        AdsLoader.loadAds(this, new AdLoadListener());
        NativeAdAdapter.NativeAdBuilder builder = new NativeAdAdapter.NativeAdBuilder();

        builder.adUnitId = "";
        builder.adapter = adapter;
        builder.repeatEvery = 3;
        builder.layout = R.layout.all_in_one_ads_lay;
        builder.repeat = true;
        // This integer resource replaces the 3 assigned above, so the ad spacing comes only from
        // native_range.
        builder.repeatEvery = getResources().getInteger(R.integer.native_range);
        // NativeAdAdapter takes its settings from the builder and wraps TagAdapter as the content
        // adapter.
        NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(builder);
        tagsRecycler.setAdapter(nativeAdAdapter);

    }


    @Override
    public final void onBackPressed() {

        finish();
    }


}
