/*
 * Drives the three V1 reward flows end to end and checks the rules their screens share. Each flow
 * test goes through the Screens helpers from the first screen, through Continue, to the ID or link
 * screen, then through Search to the card screen. It hands the card screen to openCardsAndNext and
 * the end screen to checkEndScreen. The rule tests start each screen on its own instead: an empty
 * field is refused, fewer than two cards blocks Next, a second tap during a flip counts once, and
 * leaving an end screen stops its countdown. Card values are read back from the drawable each card
 * shows, so the expected total never depends on which faces come up.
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

/** V1 fans, likes and comments flows: link or user ID, reward cards, countdown end screen. */
@RunWith(RobolectricTestRunner.class)
public class V1FlowsTest {

    /**
     * Toast every card screen shows when Next is tapped with no card open; asksForTwoCards
     * compares it exactly, so any change in the wording must be copied here.
     */
    private static final String TWO_CARDS = "Please Open Atleast Two Card to Add";

    @Test
    public void fansFlowTakesUserIdAndTwoCardsToTheEndScreen() {
        Fans_Act fans = start(Fans_Act.class);
        tap(fans, R.id.imgContinue);
        Fans_Final_Act id = follow(fans, Fans_Final_Act.class);
        type(id, R.id.etLink, "some.user");
        tap(id, R.id.imgSearch);
        Fans_Final2_Act cards = follow(id, Fans_Final2_Act.class);
        // The three flows open different pairs of slots (1 and 3, 1 and 2, 2 and 3), so between
        // them every slot is opened at least once.
        openCardsAndNext(cards, R.id.ivCard1, R.id.ivCard3);
        checkEndScreen(follow(cards, Fans_End_Act.class), Fans_End_Act.RATE_US);
    }

    @Test
    public void likesFlowTakesVideoUrlAndTwoCardsToTheEndScreen() {
        Likes_Act likes = start(Likes_Act.class);
        tap(likes, R.id.imgContinue);
        Likes_Final_Act link = follow(likes, Likes_Final_Act.class);
        type(link, R.id.etLink, "https://video.example/v/1");
        tap(link, R.id.imgSearch);
        Likes_Final2_Act cards = follow(link, Likes_Final2_Act.class);
        openCardsAndNext(cards, R.id.ivCard1, R.id.ivCard2);
        checkEndScreen(follow(cards, Likes_End_Act.class), Likes_End_Act.RATE_US);
    }

    @Test
    public void commentsFlowTakesVideoUrlAndTwoCardsToTheEndScreen() {
        Cmnts_Act comments = start(Cmnts_Act.class);
        tap(comments, R.id.imgContinue);
        Cmnts_Final_Act link = follow(comments, Cmnts_Final_Act.class);
        type(link, R.id.etLink, "https://video.example/v/2");
        tap(link, R.id.imgSearch);
        Cmnts_Final2_Act cards = follow(link, Cmnts_Final2_Act.class);
        openCardsAndNext(cards, R.id.ivCard2, R.id.ivCard3);
        checkEndScreen(follow(cards, Cmnts_End_Act.class), Cmnts_End_Act.RATE_US);
    }

    @Test
    public void emptyIdOrLinkIsRefusedWithFieldErrorAndToast() {
        // Each screen is checked for both the error set on etLink and the toast. The error names
        // what to fill and the toast names the reward, so both texts differ per flow.
        refusesEmpty(start(Fans_Final_Act.class), "Fill Your Tik Tok User ID First",
                "Please TikTok User ID to Get More Fans");
        refusesEmpty(start(Likes_Final_Act.class), "Fill Your Video URL First",
                "Please Video URL to Get More Likes");
        refusesEmpty(start(Cmnts_Final_Act.class), "Fill Your Video URL First",
                "Please Video URL to Get More Comments");
    }

    @Test
    public void cardScreensAskForTwoCardsBeforeGoingOn() {
        asksForTwoCards(start(Fans_Final2_Act.class));
        asksForTwoCards(start(Likes_Final2_Act.class));
        asksForTwoCards(start(Cmnts_Final2_Act.class));
    }

    @Test
    public void aCardTappedAgainDuringItsFlipCountsOnce() {
        for (Class<? extends Activity> screen : Arrays.asList(Fans_Final2_Act.class,
                Likes_Final2_Act.class, Cmnts_Final2_Act.class)) {
            Activity cards = start(screen);
            // The helper returns the card it tapped twice, and that card's face alone must make up
            // the total, e.g. a 5000 face must show "+5000", not "+10000".
            ImageView card = tapCardTwiceDuringFlip(cards);
            assertEquals(screen.getSimpleName(), "+" + face(card), text(cards, R.id.txtCount));
            // Next must open nothing; opening the end screen would mean the second tap was taken
            // as a second card.
            tap(cards, R.id.imgNext);
            assertNull(screen.getSimpleName() + " took one card as two", opened(cards));
        }
    }

    @Test
    public void leavingAnEndScreenStopsItsCountdown() {
        assertCountdownStopsWhenLeft(Fans_End_Act.class);
        assertCountdownStopsWhenLeft(Likes_End_Act.class);
        assertCountdownStopsWhenLeft(Cmnts_End_Act.class);
    }

    /** Opens the cards, checks the total shown against their faces, and taps Next. */
    private static void openCardsAndNext(Activity screen, int... cards) {
        int sum = 0;
        for (int card : cards) {
            // All cards are tapped before one shared wait, not one wait per card.
            tap(screen, card);
        }
        // Lets the flips finish so each card shows its reward face; face() fails the test on any
        // other drawable.
        idle(1000);
        for (int card : cards) {
            sum += face((ImageView) screen.findViewById(card));
        }
        // The total is "+" then the sum, e.g. faces 500 and 5000 must show "+5500".
        assertEquals("+" + sum, text(screen, R.id.txtCount));
        tap(screen, R.id.imgNext);
    }

    /** The value of the face a card shows once flipped. */
    private static int face(ImageView card) {
        // Robolectric records the resource ID a drawable was created from, which names the face
        // without comparing images.
        int res = shadowOf(card.getDrawable()).getCreatedFromResId();
        if (res == R.drawable.tiktok_card_500) {
            return 500;
        } else if (res == R.drawable.tiktok_card_5000) {
            return 5000;
        } else if (res == R.drawable.tiktok_card_10000) {
            return 10000;
        }
        // Any other drawable fails the test instead of adding 0 to the sum and hiding a wrong
        // total.
        throw new AssertionError("card shows no reward face: " + res);
    }

    /** Countdown from 24 h, rate opens the store page, home opens MainAct. */
    private static void checkEndScreen(Activity end, String rateUrl) {
        idle(3000);
        String left = text(end, R.id.textViewCountDown);
        // Three seconds into a 24 h countdown the display should read about 23:59:57; the pattern
        // accepts 23:59:50 to 23:59:59, so small timing drift still passes.
        assertTrue("countdown shows " + left, left.matches("23:59:5\\d"));
        tap(end, R.id.imgRate);
        Intent rate = opened(end);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Each flow passes its own end screen's RATE_US constant, so the address is compared
        // exactly.
        assertEquals(rateUrl, rate.getDataString());
        tap(end, R.id.ivHome);
        follow(end, MainAct.class);
    }

    private static void refusesEmpty(Activity screen, String error, String toast) {
        tap(screen, R.id.imgSearch);
        // String.valueOf turns a missing error into "null", so the comparison fails with a
        // readable message instead of a NullPointerException.
        assertEquals(error, String.valueOf(((EditText) screen.findViewById(R.id.etLink)).getError()));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Search with an empty field must not start the next screen.
        assertNull(opened(screen));
    }

    /** No card: toast; one card: a dialog whose tvNo closes it; nothing opens either way. */
    private static void asksForTwoCards(Activity screen) {
        // The helper runs for three screens, so the class name labels each failure.
        String name = screen.getClass().getSimpleName();
        tap(screen, R.id.imgNext);
        assertEquals(name, TWO_CARDS, ShadowToast.getTextOfLatestToast());
        // One card is opened and given time to flip, so the next Next takes the one-card branch,
        // which shows a dialog instead of the toast.
        tap(screen, R.id.ivCard1);
        idle(1000);
        tap(screen, R.id.imgNext);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(name + " shows no dialog", dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.tvNo).performClick();
        // Runs what the click posted before the dialog's state is read.
        idle(0);
        assertFalse(name + " dialog stays open", dialog.isShowing());
        assertNull(name + " opened a screen", opened(screen));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
