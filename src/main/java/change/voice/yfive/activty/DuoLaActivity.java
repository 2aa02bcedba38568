/*
 * Lists the built-in videos from Tab2Model.getdata in a RecyclerView through Tab2Adapter, using
 * the activity_duola layout and setting both up in init.
 */
package change.voice.yfive.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import change.voice.yfive.R;
import change.voice.yfive.adapter.Tab2Adapter;
import change.voice.yfive.base.BaseActivity;
import change.voice.yfive.entity.Tab2Model;

/**
 * A list of the built-in videos.
 */
public class DuoLaActivity extends BaseActivity {
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_duola;
    }

    @Override
    protected void init() {
        // A vertical linear layout makes each video one full-width row.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Tab2Adapter(Tab2Model.getdata()));
    }
}
