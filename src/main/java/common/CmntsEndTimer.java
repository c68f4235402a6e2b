/*
 * Runs the shared countdown into a comments end screen's countDownText and formats each part
 * through that screen's own formatCountdown.
 */
package common;

import com.telvolin.increasetiktokfollower.TikFollowCmnts_EndActivity;

public class CmntsEndTimer extends LikesEndTimer {
    private final TikFollowCmnts_EndActivity activity;

    public CmntsEndTimer(TikFollowCmnts_EndActivity activity, long millis) {
        super(activity.countDownText, millis);
        this.activity = activity;
    }

    @Override
    String format(long value) {
        return TikFollowCmnts_EndActivity.formatCountdown(activity, value);
    }
}
