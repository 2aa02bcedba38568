/*
 * Base fragment that builds its view by inflating the subclass's layout and binding its views with
 * ButterKnife. It then calls initAd and init in that order before returning the root. It offers
 * the same loading dialog and self-closing icon tips as the activity base, built on the host
 * activity, and cancels both stored dialogs in onDestroy.
 */
package change.voice.yfive.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    protected abstract int getLayoutId();
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    @Override
    protected View onCreateView() {
        // With no parent passed, the root element's layout_ attributes have no parent to resolve
        // against during inflation.
        View root = LayoutInflater.from(getActivity()).inflate(getLayoutId(),null);
        ButterKnife.bind(this,root);
        // initAd runs before init and does nothing by default. Subclasses may override it, and the
        // views are bound by the time it runs.
        initAd();
        init();
        return root;
    }
    protected void initAd(){

    }

    protected abstract void init();

    @Override
    public void onDestroy() {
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

    /**
     * Tip lifetime in milliseconds; unlike the activity's public constant, this one is private.
     */
    private static final int TIP_DURATION = 1000;
    /**
     * Each call closes an earlier dialog still showing before it replaces the stored one.
     */
    public void showLoading(String tipWord){
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipWord)
                .create();
        // Unlike the activity version, the back key cannot cancel this dialog, so only hideLoading
        // or onDestroy closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }
    /**
     * Does nothing if no loading dialog was shown, and the field keeps the dismissed dialog.
     */
    public void hideLoading(){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
    /**
     * Closes after 1000 ms through the view's queue; each timer closes only its own tip.
     */
    public void showErrorTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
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
     * Success-icon version of showErrorTip, closing itself after the same 1000 ms.
     */
    public void showSuccessTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
    /**
     * Info-icon version; this class has no text-only tip, unlike the activity base.
     */
    public void showNormalTip(View view, String msg) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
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
     * Skips tips that are no longer showing, such as one already cancelled in onDestroy.
     */
    private void dismissTip(QMUITipDialog tip){
        if (tip!=null && tip.isShowing()) {
            tip.dismiss();
        }
    }



}
