/*
 * Looks up the four views of a TouXiangActivity and stores them in its fields, then clears those
 * fields in unbind. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one accepts any root view. Each lookup throws if the id is missing or the view
 * is not the field's type, so layout mismatches fail when binding rather than on later use.
 */
package change.voice.yfive.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import change.voice.yfive.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TouXiangActivity_ViewBinding implements Unbinder {
  private TouXiangActivity target;

  @UiThread
  public TouXiangActivity_ViewBinding(TouXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouXiangActivity_ViewBinding(TouXiangActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The ids rev and rev1 fill featuredList and moreList respectively, so swapping them in the
    // layout swaps which list each field drives.
    target.featuredList = Utils.findRequiredViewAsType(source, R.id.rev, "field 'featuredList'", RecyclerView.class);
    target.moreList = Utils.findRequiredViewAsType(source, R.id.rev1, "field 'moreList'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouXiangActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.featuredList = null;
    target.moreList = null;
    target.bannerView = null;
  }
}
