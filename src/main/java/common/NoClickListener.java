package common;

import com.telvolin.increasetiktokfollower.TikFollowCmntsFinal2Activity;

import j5.DialogNoListener;

public class NoClickListener extends DialogNoListener {

    public NoClickListener(TikFollowCmntsFinal2Activity activity) {
        super(activity.dialog);
    }
}
