/*
 * Walks the V2 reward flows through their screens and repeats the V1 card and link rules on the V2
 * screens. cardScreen walks a flow from its first screen to the card screen, and endScreen opens
 * two cards and follows Next to the end screen. openCards keeps the running-total check, and all
 * three build on the Screens helpers. Card values come from the social_card drawable each card
 * shows once flipped. Only the fans test checks the countdown value, the rate link and Home; the
 * likes and comments tests stop once their end screen shows a countdown.
 */
package com.telvolin.increasetiktokfollower;

import static com.telvolin.increasetiktokfollower.Screens.follow;
import static com.telvolin.increasetiktokfollower.Screens.idle;
import static com.telvolin.increasetiktokfollower.Screens.opened;
import static com.telvolin.increasetiktokfollower.Screens.start;
import static com.telvolin.increasetiktokfollower.Screens.assertCountdownStopsWhenLeft;
import static com.telvolin.increasetiktokfollower.Screens.tap;
import static com.telvolin.increasetiktokfollower.Screens.tapCardTwiceDuringFlip;
import static com.telvolin.increasetiktokfollower.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The V2 fans, likes and comments flows, and the link and card rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class V2FlowsTest {

    /**
     * Card slots in the order openCards opens them; n = 2 uses the first two.
     */
    private static final int[] CARDS = {R.id.ivCard1, R.id.ivCard2, R.id.ivCard3};

    @Test
    public void fansFlowEndsOnADayCountdownWithRateAndHome() {
        Activity cards = cardScreen(TikFollowFans_Activity.class, TikFansFinalActivity.class, TikFansFinal2Activity.class);
        TikFollowFansEndActivity end = endScreen(cards, TikFollowFansEndActivity.class);
        // endScreen has already waited 1 s, so after 3 s more the display should start with
        // 23:59:5, e.g. 23:59:56.
        idle(3000);
        String left = countdown(end);
        assertTrue(left, left.startsWith("23:59:5"));
        tap(end, R.id.imgrate);
        Intent rate = opened(end);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The fans end screen's rate link is compared to Likes_End_Act.RATE_US, the same constant
        // the V1 likes flow uses.
        assertEquals(Likes_End_Act.RATE_US, rate.getDataString());
        tap(end, R.id.ivHome);
        follow(end, TIkMainActivity.class);
    }

    @Test
    public void likesFlowReachesItsEndScreen() {
        Activity cards = cardScreen(TikLikesActivity.class, TIkLikesFinalActivity.class, TikLikesFinal2Activity.class);
        endScreen(cards, TikLikesEndActivity.class);
    }

    @Test
    public void commentsFlowReachesItsEndScreen() {
        Activity cards = cardScreen(TikFollowCmnts_Activity.class, TikCmntsFinalActivity.class, TikFollowCmntsFinal2Activity.class);
        endScreen(cards, TikFollowCmnts_EndActivity.class);
    }

    @Test
    public void emptyIdOrLinkShowsAFieldErrorAndOpensNothing() {
        assertEmptyRefused(TikFansFinalActivity.class, "Fill Your Tik Tok User ID First");
        assertEmptyRefused(TIkLikesFinalActivity.class, "Fill Your Video URL First");
        assertEmptyRefused(TikCmntsFinalActivity.class, "Fill Your Video URL First");
    }

    @Test
    public void cardScreensWantTwoCardsAndOneCardsDialogClosesOnNo() {
        for (Class<? extends Activity> screen : Arrays.asList(TikFansFinal2Activity.class,
                TikLikesFinal2Activity.class, TikFollowCmntsFinal2Activity.class)) {
            Activity cards = start(screen);
            // Counting toasts first proves that this Next added exactly one, whatever the earlier
            // screens in this loop showed.
            int toasts = ShadowToast.shownToastCount();
            tap(cards, R.id.imgNext);
            assertEquals(screen.getSimpleName(), toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Please Open Atleast Two Card to Add", ShadowToast.getTextOfLatestToast());

            // One opened card takes Next into the dialog branch instead of the toast.
            openCards(cards, 1);
            tap(cards, R.id.imgNext);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(screen.getSimpleName(), dialog.isShowing());
            dialog.findViewById(R.id.tvNo).performClick();
            idle(0);
            assertFalse(screen.getSimpleName(), dialog.isShowing());
            // Closing the dialog with No must leave the card screen where it is.
            assertNull(opened(cards));
        }
    }

    @Test
    public void aCardTappedAgainDuringItsFlipCountsOnce() {
        for (Class<? extends Activity> screen : Arrays.asList(TikFansFinal2Activity.class,
                TikLikesFinal2Activity.class, TikFollowCmntsFinal2Activity.class)) {
            Activity cards = start(screen);
            // The helper returns the card it tapped twice; the total must equal that one face, and
            // Next must then open nothing.
            ImageView card = tapCardTwiceDuringFlip(cards);
            assertEquals(screen.getSimpleName(), "+" + face(card),
                    ((TextView) cards.findViewById(R.id.txtCount)).getText().toString());
            tap(cards, R.id.imgNext);
            assertNull(screen.getSimpleName() + " took one card as two", opened(cards));
        }
    }

    @Test
    public void leavingAnEndScreenStopsItsCountdown() {
        assertCountdownStopsWhenLeft(TikFollowFansEndActivity.class);
        assertCountdownStopsWhenLeft(TikLikesEndActivity.class);
        assertCountdownStopsWhenLeft(TikFollowCmnts_EndActivity.class);
    }

    /** Starts the flow's first screen, continues, types a link and searches: the card screen. */
    private static Activity cardScreen(Class<? extends Activity> first, Class<? extends Activity> link,
                                       Class<? extends Activity> cards) {
        Activity intro = start(first);
        tap(intro, R.id.imgContinue);
        Activity linkScreen = follow(intro, link);
        // A sample video link; Search must accept it and open the card screen.
        type(linkScreen, R.id.etLink, "https://example.com/@someone/video/1");
        tap(linkScreen, R.id.imgSearch);
        return follow(linkScreen, cards);
    }

    /** Opens two cards, taps Next, and checks that the end screen it opens runs its countdown. */
    private static <T extends Activity> T endScreen(Activity cards, Class<T> end) {
        openCards(cards, 2);
        tap(cards, R.id.imgNext);
        T endScreen = follow(cards, end);
        idle(1000);
        // One second in, the countdown must already show two digits in each of its three fields.
        assertTrue(countdown(endScreen).matches("\\d\\d:\\d\\d:\\d\\d"));
        return endScreen;
    }

    /** Opens the first n cards; txtCount shows "+" and the sum of their faces. */
    private static void openCards(Activity cards, int n) {
        int sum = 0;
        for (int i = 0; i < n; i++) {
            tap(cards, CARDS[i]);
            // Each card gets its own 1 s to flip before its face is read, unlike the V1 helper,
            // which taps every card before a single wait.
            idle(1000);
            sum += face(cards.findViewById(CARDS[i]));
        }
        // e.g. faces 500 and 10000 must show "+10500".
        assertEquals("+" + sum, ((TextView) cards.findViewById(R.id.txtCount)).getText().toString());
    }

    private static int face(ImageView card) {
        int res = shadowOf(card.getDrawable()).getCreatedFromResId();
        if (res == R.drawable.social_card_500) {
            return 500;
        } else if (res == R.drawable.social_card_5000) {
            return 5000;
        } else if (res == R.drawable.social_card_10000) {
            return 10000;
        }
        fail("the card shows no face");
        // fail always throws; this return only meets Java's rule that an int method return a
        // value.
        return 0;
    }

    private static String countdown(Activity end) {
        return ((TextView) end.findViewById(R.id.textViewCountDown)).getText().toString();
    }

    private static void assertEmptyRefused(Class<? extends Activity> screen, String error) {
        Activity linkScreen = start(screen);
        tap(linkScreen, R.id.imgSearch);
        EditText link = linkScreen.findViewById(R.id.etLink);
        // String.valueOf turns a missing error into "null", so a screen that set no error fails
        // the comparison cleanly.
        assertEquals(error, String.valueOf(link.getError()));
        assertNull(opened(linkScreen));
    }
}
