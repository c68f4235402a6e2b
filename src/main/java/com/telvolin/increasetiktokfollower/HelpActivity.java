/*
 * Three-page walkthrough in which a ViewPager, fed by SlidePagerAdapter, inflates one layout per
 * entry of slideLayouts, and a TabLayout tracks the pages. The next button advances one page at a
 * time; on the last page it opens TIkMainActivity and finishes this activity. pageListener swaps
 * the next button's image when the last page is selected.
 */
package com.telvolin.increasetiktokfollower;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import j5.BackListener;

import o5.AdHelper;

public class HelpActivity extends AppCompatActivity {

    public static final int ZERO_INDEX = 0;
    /**
     * Only page selection is handled; the scroll callbacks are left empty.
     */
    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == slideLayouts.length - 1 && position == 2) {
                nextButton.setImageResource(R.drawable.btn_donww);
            }

        }
    };
    public ImageView nextButton;
    /**
     * Layout ids of the pages in order; its length is both the page count and the bound the next
     * button checks.
     */
    public int[] slideLayouts;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.ivBack).setOnClickListener(new BackListener(this));
        this.viewPager = findViewById(R.id.view_pager);
        AdHelper.getInstance().showNative(this,findViewById(R.id.nativeLay));
        this.nextButton = findViewById(R.id.btn_next);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(this.viewPager, false);
        this.slideLayouts = new int[]{R.layout.welcome_slide1, R.layout.welcome_slide2, R.layout.welcome_slide3};
        SlidePagerAdapter pagerAdapter = new SlidePagerAdapter();
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(this.pageListener);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For example, on page 0 currentPage is 1, which is below 3, so the pager moves;
                // on page 2 it is 3, which is not below 3, so the main screen opens.
                int currentPage = viewPager.getCurrentItem() + 1;
                if (currentPage < slideLayouts.length) {
                    viewPager.setCurrentItem(currentPage);
                    return;
                }
                Intent mainActivity = new Intent(HelpActivity.this, TIkMainActivity.class);
                startActivity(mainActivity);
                // Finishing removes the walkthrough, so back from the main screen does not return
                // to it.
                finish();
            }
        });
    }

    /**
     * Pager adapter whose pages are plain views. isViewFromObject compares by identity because
     * instantiateItem returns the inflated view itself as the page key.
     */
    public final class SlidePagerAdapter extends PagerAdapter {
        public SlidePagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates the layout at the same index in slideLayouts.
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(slideLayouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added; the object passed in is that same view.
            container.removeView((View) object);
        }
    }
}
