/*
 * Three face-down cards each reveal a random reward when tapped, add it to a running total shown
 * in txtCount, and then stay unclickable. openedCards and totalCount are shared by the card
 * listeners and the Next listener, and only animateCard changes them, from the flip's midpoint
 * callback. Next therefore counts a card as opened only once the first half of its flip has ended.
 * With no card opened it shows a toast, with enough opened it starts TikLikesEndActivity, and in
 * between it shows a dialog that its No button closes.
 */
package com.telvolin.increasetiktokfollower;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import j5.DialogNoListener;
import k5.WindowHelper;

/**
 * Card screen of the likes flow: each card flips to 500, 5000 or 10000 and adds to the total;
 * Next goes on to TikLikesEndActivity once two cards are open.
 */
public class TikLikesFinal2Activity extends AppCompatActivity {
    /**
     * Indexed by Random.nextInt(3), so each reward has a one in three chance; animateCard picks
     * the image by these exact values, so any other value would show the 10000 card.
     */
    public static int[] rewardValues = new int[]{500, 5000, 10000};
    public ImageView cardOne;
    public ImageView cardThree;
    public ImageView cardTwo;
    public TextView countText;
    /**
     * Kept in a field so the latest dialog can be reached; every in-between Next tap builds a
     * fresh one.
     */
    public Dialog dialog;
    public int openedCards = 0;
    public int totalCount = 0;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the full-screen flag is on the window
        // before any content is added.
        WindowHelper.setupWindow(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_likes_final2);

        Button nextButton = findViewById(R.id.imgNext);
        ImageView backButton = findViewById(R.id.ivBack);
        cardOne = findViewById(R.id.ivCard1);
        cardTwo = findViewById(R.id.ivCard2);
        cardThree = findViewById(R.id.ivCard3);
        countText = findViewById(R.id.txtCount);
        nextButton.setOnClickListener(new NextClickListener());
        // The tapped view itself is the one flipped, so one listener class serves all three cards
        // with no index.
        cardOne.setOnClickListener(new CardClickListener());
        cardTwo.setOnClickListener(new CardClickListener());
        cardThree.setOnClickListener(new CardClickListener());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final class CardClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            animateCard((ImageView) view);
        }
    }

    public final class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (openedCards == 0) {
                Toast.makeText(TikLikesFinal2Activity.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checked after the zero case, so only counts above zero and below 2 fall through to
            // the dialog.
            if (openedCards >= 2) {
                startActivity(new Intent(TikLikesFinal2Activity.this, TikLikesEndActivity.class));
                return;
            }
            dialog = new Dialog(TikLikesFinal2Activity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.social_act_dailog);
            dialog.setCancelable(true);
            // Sized and placed after setContentView; the transparent background lets the layout's
            // own shape show instead of the default dialog frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Only No is wired here; setCancelable(true) also lets back close the dialog.
            dialog.findViewById(R.id.tvNo).setOnClickListener(new DialogNoListener(dialog));
        }
    }

    // Flips the card, reveals a random reward and adds it to the total
    public final void animateCard(final ImageView iv) {
        // The flip is two scaleX animations: the card narrows to nothing, its image is swapped
        // while it is edge-on, then it widens back, so the swap is never seen.
        ObjectAnimator shrink = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(iv, "scaleX", 0.0f, 1.0f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The reward is drawn only at the midpoint, so it is unknown until the first half
                // ends; for example, nextInt returning 1 gives 5000, the social_card_5000 image
                // and a total 5000 higher.
                int reward = rewardValues[new Random().nextInt(3)];
                iv.setImageResource(reward == 500 ? R.drawable.social_card_500
                        : reward == 5000 ? R.drawable.social_card_5000 : R.drawable.social_card_10000);
                totalCount = totalCount + reward;
                openedCards = openedCards + 1 + openedCards;
                // Example: after a 500 card and a 5000 card the text reads +5500.
                countText.setText("+" + totalCount);
                grow.start();
            }
        });
        // Disabled before the animation starts, so a second tap during the flip cannot flip the
        // card again or add a second reward; nothing here enables the card again.
        iv.setClickable(false);
        shrink.start();
    }
}
