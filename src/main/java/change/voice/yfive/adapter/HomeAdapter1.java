/*
 * Shows a list of strings in home1_cell rows, using each string as an image source. Glide loads it
 * into the img view and shows ic_empty until the image arrives.
 */
package change.voice.yfive.adapter;

import android.widget.ImageView;

import change.voice.yfive.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeAdapter1(List<String> data) {
        super(R.layout.home1_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));
    }
}
