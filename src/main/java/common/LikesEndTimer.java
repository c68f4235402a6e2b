/*
 * Ticks every second and splits the time left into hours, minutes and seconds; subclasses change
 * only format. countDownText is read from the activity when the timer is built, so the screen must
 * find it first.
 */
package common;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.telvolin.increasetiktokfollower.TikLikesEndActivity;

/**
 * Counts down on an end screen; each tick writes the time left as hh:mm:ss into its countDownText.
 */
public class LikesEndTimer extends CountDownTimer {
    private final TextView countDownText;
    private TikLikesEndActivity activity;

    public LikesEndTimer(TikLikesEndActivity activity, long millis) {
        this(activity.countDownText, millis);
        this.activity = activity;
    }

    /**
     * For the subclasses: activity stays null on this path, so they must override format.
     */
    LikesEndTimer(TextView countDownText, long millis) {
        super(millis, 1000);
        this.countDownText = countDownText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 3725000 ms left is 3725 s, which gives 1, 2 and 5 as the three parts.
        long seconds = millisUntilFinished / 1000;
        countDownText.setText(format(seconds / 3600) + ":" + format(seconds / 60 % 60) + ":" + format(seconds % 60));
    }

    String format(long value) {
        return TikLikesEndActivity.formatCountdown(activity, value);
    }

    @Override
    public void onFinish() {
    }
}
