/*
 * Opens LauncherActivity, putting the privacy dialog first whenever PrivacyDialog.showPrivacy
 * returns true. In that case the user's choice in the callbacks decides: accepting goes on to the
 * launcher, and declining just finishes this screen.
 */
package change.voice.yfive.activty;

import android.content.Intent;

import change.voice.yfive.R;
import change.voice.yfive.base.BaseActivity;
import change.voice.yfive.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected void init() {
        // On a false return, the launcher is opened directly below. On true, navigation waits for
        // one of the two callbacks.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(StartActivity.this,LauncherActivity.class));
                // Finishing after starting the launcher keeps this screen out of the back stack,
                // so Back does not return to it.
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })){
            startActivity(new Intent(this,LauncherActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }
}
