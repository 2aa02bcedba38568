/*
 * Fills XianShiActivity's five view fields from a root view, which defaults to the window's decor
 * view, and nulls them again in unbind. Each lookup requires the id to exist and the view to match
 * the field's type. A layout change that drops or retypes one of these views therefore fails at
 * binding time rather than later.
 */
package change.voice.yfive.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import change.voice.yfive.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class XianShiActivity_ViewBinding implements Unbinder {
  private XianShiActivity target;

  @UiThread
  public XianShiActivity_ViewBinding(XianShiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianShiActivity_ViewBinding(XianShiActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.img, "field 'cover'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.imbofang, "field 'play'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The topbar id fills topBarLayout, which init uses for the title and the back button.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XianShiActivity target = this.target;
    // unbind may run only once; the first call nulls target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cover = null;
    target.play = null;
    target.bannerView = null;
    target.topBarLayout = null;
  }
}
