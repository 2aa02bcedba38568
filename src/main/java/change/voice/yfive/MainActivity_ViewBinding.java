/*
 * Binds MainActivity's views by id and routes clicks from its seven buttons to
 * MainActivity.onClick, then undoes all of it in unbind. The constructor looks up each view in the
 * source hierarchy, stores it in the target's fields, and keeps a private reference to every
 * clickable view so its listener can be removed later. unbind drops the target reference first,
 * clears the fields, then detaches the listeners; a second call throws.
 */
package change.voice.yfive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * This and the six view fields below hold the clickable views only so unbind can remove their
   * listeners after the target's fields are cleared.
   */
  private View view7f080101;

  private View view7f080100;

  private View view7f080103;

  private View view7f0800fc;

  private View view7f0800fd;

  private View view7f0800fe;

  private View view7f0800ff;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type, instead of leaving the field null.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    // For clickable views the lookup and cast are split: the plain View is kept for the listener
    // while the cast copy goes into the target field.
    view = Utils.findRequiredView(source, R.id.ivhuali, "field 'huali' and method 'onClick'");
    target.huali = Utils.castView(view, R.id.ivhuali, "field 'huali'", ImageView.class);
    view7f080101 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession before forwarding, so a
    // rapid double tap gives one onClick and one showVideoAd call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivbiansheng, "field 'biansheng' and method 'onClick'");
    target.biansheng = Utils.castView(view, R.id.ivbiansheng, "field 'biansheng'", ImageView.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivtouxiang, "field 'touxiang' and method 'onClick'");
    target.touxiang = Utils.castView(view, R.id.ivtouxiang, "field 'touxiang'", ImageView.class);
    view7f080103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four category buttons are wired the same way; MainActivity.onClick tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ivanniu1, "field 'an1' and method 'onClick'");
    target.an1 = Utils.castView(view, R.id.ivanniu1, "field 'an1'", ImageView.class);
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivanniu2, "field 'an2' and method 'onClick'");
    target.an2 = Utils.castView(view, R.id.ivanniu2, "field 'an2'", ImageView.class);
    view7f0800fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivanniu3, "field 'an3' and method 'onClick'");
    target.an3 = Utils.castView(view, R.id.ivanniu3, "field 'an3'", ImageView.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivanniu4, "field 'an4' and method 'onClick'");
    target.an4 = Utils.castView(view, R.id.ivanniu4, "field 'an4'", ImageView.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list and topbar get no listener here; MainActivity installs its adapter and top bar handler
    // in init.
    target.list = Utils.findRequiredViewAsType(source, R.id.rev1, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to its views.
    target.bannerView = null;
    target.huali = null;
    target.biansheng = null;
    target.touxiang = null;
    target.an1 = null;
    target.an2 = null;
    target.an3 = null;
    target.an4 = null;
    target.list = null;
    target.topbar = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // its views.
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f080103.setOnClickListener(null);
    view7f080103 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800fd.setOnClickListener(null);
    view7f0800fd = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
  }
}
