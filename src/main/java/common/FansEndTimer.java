/*
 * Runs the shared countdown into a fans end screen's countDownText and formats each part through
 * that screen's own formatCountdown.
 */
package common;

import com.telvolin.increasetiktokfollower.TikFollowFansEndActivity;

public class FansEndTimer extends LikesEndTimer {
    private final TikFollowFansEndActivity activity;

    public FansEndTimer(TikFollowFansEndActivity activity, long millis) {
        super(activity.countDownText, millis);
        this.activity = activity;
    }

    @Override
    String format(long value) {
        return TikFollowFansEndActivity.formatCountdown(activity, value);
    }
}
