/*
 * Connects VoiceChangeActivity to its layout. Five views are found and stored in its fields, and
 * clicks on the record view are routed to recordClick through a debouncing listener. unbind
 * reverses both steps, nulling the fields and detaching the listener, and may run only once.
 */
package change.voice.yfive.activty;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import change.voice.yfive.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VoiceChangeActivity_ViewBinding implements Unbinder {
  private VoiceChangeActivity target;

  /**
   * Kept separately from target.record so unbind can still reach the view to remove its listener
   * after the field has been cleared.
   */
  private View recordView;

  @UiThread
  public VoiceChangeActivity_ViewBinding(VoiceChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceChangeActivity_ViewBinding(final VoiceChangeActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The view is fetched untyped and then cast, so the same instance both fills record and
    // receives the click listener. A wrong type fails in castView with the field name in the
    // message.
    view = Utils.findRequiredView(source, R.id.ib_record, "field 'record' and method 'recordClick'");
    target.record = Utils.castView(view, R.id.ib_record, "field 'record'", QMUIAlphaTextView.class);
    recordView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a fast double tap
    // does not start and stop a recording at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.c_time, "field 'tvTime'", Chronometer.class);
    target.recycler_voice = Utils.findRequiredViewAsType(source, R.id.recycler_voice, "field 'recycler_voice'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceChangeActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.record = null;
    target.tvTime = null;
    target.recycler_voice = null;
    target.bannerView = null;

    // Detaching the listener stops taps from reaching recordClick on an unbound activity.
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
