/*
 * Runs a three-card reward screen where tapping a card plays a two-stage flip, reveals an amount
 * picked at random from cardRewards and adds it to a running total shown in countText. flipCard
 * updates points and openedCardCount, and NextClickListener reads those same two fields to choose
 * between a toast, a dialog or moving on to TikFollowCmnts_EndActivity. onCreate attaches all
 * card, next and back listeners, after setContentView so the findViewById lookups they depend on
 * succeed.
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
import android.util.Log;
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

import k5.WindowHelper;

import ads.AdHelper;

import j5.DialogNoListener;

public class TikFollowCmntsFinal2Activity extends AppCompatActivity {
    /**
     * Possible payouts; flipCard picks one of the three indexes with equal chance, and its image
     * mapping handles exactly these three values.
     */
    public static int[] cardRewards = {500, 5000, 10000};
    public ImageView cardOne;
    public ImageView cardThree;
    public ImageView cardTwo;
    public TextView countText;
    public Dialog dialog;
    /**
     * Updated in flipCard once a card's shrink finishes; NextClickListener needs it to be 2 or
     * more to move on.
     */
    public int openedCardCount = 0;
    /**
     * Sum of revealed rewards; it stays 0 until the first shrink finishes, which NextClickListener
     * treats as no card opened.
     */
    public int points = 0;
    public Button nextButton;
    public ImageView backButton;

    public final void flipCard(final ImageView card) {
        // The flip is made by squeezing scaleX from 1 to 0 and back, with the face image swapped
        // while the card is edge-on so the change is not seen.
        ObjectAnimator shrink = ObjectAnimator.ofFloat(card, "scaleX", 1.0f, 0.0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(card, "scaleX", 0.0f, 1.0f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        // The swap, scoring and second half all wait for the shrink to end, so the new face only
        // appears as the card widens again.
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);

                // A new Random yields index 0, 1 or 2, so each reward is equally likely; index 1
                // gives 5000.
                int reward = TikFollowCmntsFinal2Activity.cardRewards[new Random().nextInt(3)];

                // Maps 500, 5000 and 10000 to their card images; values drawn from cardRewards
                // never reach the 0 branch.
                card.setImageResource(reward != 500 ? reward != 5000 ? reward != 10000 ? 0 : R.drawable.social_card_10000 : R.drawable.social_card_5000 : R.drawable.social_card_500);

                points += reward;

                // Adds the old count twice plus one: 0 becomes 1 after the first flip, 3 after the
                // second and 7 after the third.
                openedCardCount = openedCardCount + 1 + openedCardCount;
                // Shows the total with a plus sign, so flips worth 500 and 5000 display +5500.
                countText.setText(new StringBuilder("+").append(points).toString());
                grow.start();
            }
        });
        // Disabled at the first tap, so each card flips and pays out once.
        card.setClickable(false);
        shrink.start();
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Window setup runs before super.onCreate and before the layout is inflated.
        WindowHelper.setupWindow(this, true);
        super.onCreate(bundle);
        setContentView(R.layout.social_act_cmnts_final2);
        AdHelper.getInstance().showNativeAd(this, findViewById(R.id.nativeLay));
        this.nextButton = findViewById(R.id.imgNext);
        backButton = findViewById(R.id.ivBack);
        this.cardOne = findViewById(R.id.ivCard1);
        this.cardTwo = findViewById(R.id.ivCard2);
        this.cardThree = findViewById(R.id.ivCard3);
        this.countText = findViewById(R.id.txtCount);
        backButton.setOnClickListener(new BackClickListener());
        this.nextButton.setOnClickListener(new NextClickListener());
        this.cardOne.setOnClickListener(new CardOneClickListener());
        this.cardTwo.setOnClickListener(new CardTwoClickListener());
        this.cardThree.setOnClickListener(new CardThreeClickListener());
        //Directing to the previous Activity
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    public final class CardOneClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            flipCard(cardOne);
        }
    }

    public final class CardTwoClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            flipCard(cardTwo);
        }
    }

    public final class CardThreeClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            flipCard(cardThree);
        }
    }

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            onBackPressed();
        }
    }

    public final class NextClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // points is still 0 if no flip has finished its shrink yet, so a tap made
            // mid-animation also lands here.
            if (points == 0) {
                Toast.makeText(TikFollowCmntsFinal2Activity.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("catch", "" + openedCardCount);
            // Passes from the second completed flip on, since the count is 1 after one card and 3
            // after two.
            if (openedCardCount >= 2) {
                startActivity(new Intent(TikFollowCmntsFinal2Activity.this, TikFollowCmnts_EndActivity.class));
            } else {
                // With only one card opened, a fresh Dialog is built on every tap and stored in
                // the dialog field.
                dialog = new Dialog(TikFollowCmntsFinal2Activity.this);
                // FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.social_act_dailog);
                dialog.setCancelable(true);
                // The window is sized full width and wrap height after setContentView, centred,
                // and given a transparent background in place of the default one.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // The No view is looked up after show, and DialogNoListener is handed the same
                // dialog it belongs to.
                dialog.findViewById(R.id.tvNo).setOnClickListener(new DialogNoListener(dialog));
            }
        }
    }
}
