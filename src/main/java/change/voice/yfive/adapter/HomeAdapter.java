/*
 * Binds each DataModel to a home_cell row: Glide loads the item's img into the img view, and the
 * item's title goes into the tvbaoming text view.
 */
package change.voice.yfive.adapter;

import android.widget.ImageView;

import change.voice.yfive.R;
import change.voice.yfive.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public HomeAdapter(List<DataModel> data) {
        super(R.layout.home_cell,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // ic_empty is shown in the image view while the load is still running.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.tvbaoming,item.title);
    }
}
