/*
 * Binds the same way as HomeAdapter1, using the same home1_cell layout. Each string is handed to
 * Glide as the image to load into the img view, with ic_empty shown while it loads.
 */
package change.voice.yfive.adapter;

import android.widget.ImageView;

import change.voice.yfive.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter11 extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeAdapter11(List<String> data) {
        super(R.layout.home1_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        Glide.with(getContext()).load(item)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
