/*
 * Binds DuoLaActivity's list field to the RecyclerView with id list, and clears the field on
 * unbind.
 */
package change.voice.yfive.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import change.voice.yfive.R;

public class DuoLaActivity_ViewBinding implements Unbinder {
  private DuoLaActivity target;

  public DuoLaActivity_ViewBinding(DuoLaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuoLaActivity_ViewBinding(DuoLaActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout has no R.id.list or if that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DuoLaActivity target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
