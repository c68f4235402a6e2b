/*
 * A card screen: the user taps face-down cards, and each flip shows a random reward of 500, 5000
 * or 10000 while the running sum appears in txtCount. animateCard performs the flip and updates
 * the shared counters totalCount and openedCards. NextClickListener reads openedCards to choose
 * between an error toast, a dialog, and opening TikFollowFansEndActivity. A card turns off its own
 * clicks on its first tap, so each card adds at most one reward.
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

import j5.DialogNoListener;
import k5.WindowHelper;
import o5.AdHelper;

public class TikFansFinal2Activity extends AppCompatActivity {
    /**
     * The switch in animateCard maps exactly these values to drawables, and the random index there
     * ranges over 0 to 2, which matches these three entries.
     */
    public static int[] rewardValues = new int[]{500, 5000, 10000};
    public ImageView backButton;
    public ImageView cardOne;
    public ImageView cardThree;
    public ImageView cardTwo;
    public TextView countText;
    public Dialog dialog;
    public Button nextButton;
    /**
     * This is not a plain count: each finished flip sets it to twice its old value plus one, so it
     * goes 0, 1, 3, 7 after zero to three flips.
     */
    public int openedCards = 0;
    /**
     * Sum of the revealed rewards; for example, 500 and then 10000 gives 10500, shown as "+10500".
     */
    public int totalCount = 0;

    public final class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            onBackPressed();
        }
    }


    public final class NextClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Zero means no flip has reached its midpoint yet; a card that is still shrinking has
            // not been counted.
            if (openedCards == 0) {
                Toast.makeText(TikFansFinal2Activity.this, "Please Open Atleast Two Card to Add", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.e("catch", openedCards + "");
            // With the 2n+1 update, one finished flip gives 1 and two give 3. This branch
            // therefore needs two flips, and exactly one flip leads to the dialog below.
            if (openedCards >= 2) {
                startActivity(new Intent(TikFansFinal2Activity.this, TikFollowFansEndActivity.class));
                return;
            }
            // A new Dialog is created on each such click and stored in the field, replacing any
            // earlier reference.
            dialog = new Dialog(TikFansFinal2Activity.this);
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.social_act_dailog);
            dialog.setCancelable(true);
            // Full width, height sized to its content, centred, and with a transparent window
            // background so that the layout's own drawing shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // Only tvNo gets a listener here, and DialogNoListener is given this dialog instance.
            dialog.findViewById(R.id.tvNo).setOnClickListener(new DialogNoListener(dialog));

        }
    }

    public final class CardOneClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TikFansFinal2Activity.this.animateCard(TikFansFinal2Activity.this.cardOne);
        }
    }

    public final class CardTwoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TikFansFinal2Activity.this.animateCard(TikFansFinal2Activity.this.cardTwo);
        }
    }

    public final class CardThreeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            TikFansFinal2Activity.this.animateCard(TikFansFinal2Activity.this.cardThree);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WindowHelper.setupWindow(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_act_fans_final2);

        AdHelper.getInstance().loadNativeAdCompact(this, findViewById(R.id.nativeLay));

        nextButton = findViewById(R.id.imgNext);
        backButton = findViewById(R.id.ivBack);
        cardOne = findViewById(R.id.ivCard1);
        cardTwo = findViewById(R.id.ivCard2);
        cardThree = findViewById(R.id.ivCard3);
        countText = findViewById(R.id.txtCount);
        backButton.setOnClickListener(new BackClickListener());
        nextButton.setOnClickListener(new NextClickListener());
        cardOne.setOnClickListener(new CardOneClickListener());
        cardTwo.setOnClickListener(new CardTwoClickListener());
        cardThree.setOnClickListener(new CardThreeClickListener());
        // A view keeps one click listener, so this replaces the BackClickListener set above; both
        // call onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // Flips the card, reveals a random reward and adds it to the total
    public final void animateCard(final ImageView iv) {
        // The card shrinks horizontally to zero, swaps its image while invisible, then grows back,
        // so the swap is never seen mid-size.
        ObjectAnimator shrink = ObjectAnimator.ofFloat(iv, "scaleX", 1.0f, 0.0f);
        final ObjectAnimator grow = ObjectAnimator.ofFloat(iv, "scaleX", 0.0f, 1.0f);
        shrink.setInterpolator(new DecelerateInterpolator());
        grow.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // nextInt(3) returns 0, 1 or 2, one index for each entry of rewardValues.
                int reward = TikFansFinal2Activity.rewardValues[new Random().nextInt(3)];
                switch (reward) {
                    case 500:
                        iv.setImageResource(R.drawable.social_card_500);
                        break;
                    case 5000:
                        iv.setImageResource(R.drawable.social_card_5000);
                        break;
                    case 10000:
                        iv.setImageResource(R.drawable.social_card_10000);
                        break;
                    // Reached only if rewardValues holds a value other than the three cases;
                    // resource 0 clears the image.
                    default:
                        iv.setImageResource(0);
                        break;
                }
                // Counters change at the midpoint of the flip, so Next sees a card only after its
                // shrink has ended.
                totalCount = totalCount + reward;
                // For example, the old value 1 becomes 1 + 1 + 1 = 3.
                openedCards = (openedCards + 1) + openedCards;
                countText.setText("+" + totalCount);
                // The grow animation starts only after the image swap and runs from scale 0 back
                // to 1.
                grow.start();
            }
        });
        // Disabled at the first tap, so a tap during the shrink starts no second flip.
        iv.setClickable(false);
        shrink.start();
    }
}
