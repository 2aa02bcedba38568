/*
 * Base screen that sets up each activity in a fixed order. onCreate plays the slide-in animation,
 * sets the layout the subclass names, binds its views with ButterKnife and then calls the
 * subclass's init. It also offers toasts, a loading dialog and icon tips that close themselves
 * after TIP_DURATION ms. onDestroy cancels both stored dialogs, and finish plays the back
 * animation.
 */
package change.voice.yfive.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import change.voice.yfive.R;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {
    protected Context mContext;
    protected Activity activity;
    /**
     * Milliseconds each icon tip stays up before its delayed close; it is public, so subclasses
     * can use it too.
     */
    public static final int TIP_DURATION = 1000;
    /**
     * Holds the latest tip only, since each show tip call overwrites it. onDestroy therefore
     * cancels only the newest one.
     */
    private QMUITipDialog tipDialog;
    /**
     * Current loading dialog, replaced by showLoading and cancelled in onDestroy.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        setContentView(getContentViewId());
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout just set. init runs last, so subclasses can already use them.
        ButterKnife.bind(this);
        init();
    }
    protected abstract int getContentViewId();
    protected abstract void init();

    @Override
    protected void onDestroy() {
        // Cancelling both dialogs here keeps neither one attached to the window of the destroyed
        // activity.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the back animation takes the place of the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
    /**
     * Uses the activity as context and the long toast duration.
     */
    protected void showToast(String msg) { Toast.makeText(activity, msg, Toast.LENGTH_LONG).show(); }

    /**
     * Each call closes an earlier dialog still showing before it builds a new one.
     */
    public void showLoading(String tipWord){
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipWord)
                .create();
        loadingDialog.show();
    }
    /**
     * Dismisses without clearing the field, and does nothing if no loading dialog was ever shown.
     */
    public void hideLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
    public void showErrorTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The delayed close keeps its own tip, so a newer tip shown within 1000 ms keeps its full
        // time.
        final QMUITipDialog tip = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(tip);
            }
        }, TIP_DURATION);
    }
    /**
     * Same flow as showErrorTip with the success icon, and the local copy ties the delayed close
     * to this tip.
     */
    public void showSuccessTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        final QMUITipDialog tip = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(tip);
            }
        }, TIP_DURATION);
    }
    public void showNormalTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        final QMUITipDialog tip = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(tip);
            }
        }, TIP_DURATION);
    }

    /**
     * Text-only version of the tip: it is shown at once and closed after TIP_DURATION ms.
     */
    public void showNoIconTip(View view,String msg) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        final QMUITipDialog tip = tipDialog;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTip(tip);
            }
        }, TIP_DURATION);
    }
    /**
     * Checks isShowing first, so a tip that is already closed, for example one cancelled in
     * onDestroy, is not dismissed again.
     */
    private void dismissTip(QMUITipDialog tip){
        if (tip!=null && tip.isShowing()) {
            tip.dismiss();
        }
    }
}
