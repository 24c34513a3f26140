/*
 * Forwards each view click to a reward-ad reporter so the click gets reported; with a null
 * reporter the click does nothing.
 */
package ad.log.status;

import android.view.View;

import app.ad.reward.dispatch.RewardAdReporter;

public final class ActionClickListener implements View.OnClickListener {
    public final RewardAdReporter closer;

    @Override
    public final void onClick(View view) {
        RewardAdReporter rewardAdReporter = this.closer;
        int i = AdConfig.flag;
        if (rewardAdReporter != null) {
            // Mask 1 makes the Kotlin default-argument helper use the default for the first
            // parameter, so the null passed there is ignored.
            RewardAdReporter.reportClick$default(rewardAdReporter, null, 1, null);
        }
    }

    public ActionClickListener(RewardAdReporter rewardAdReporter) {
        this.closer = rewardAdReporter;
    }
}
