/*
 * Shows a list of strings in tab3_cell rows, each one loaded by Glide as an image. Images are
 * center-cropped and rounded with a 20-pixel radius, and the placeholder drawable shows until each
 * load completes.
 */
package change.voice.yfive.adapter;

import android.widget.ImageView;

import change.voice.yfive.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab3Adapter(List<String> data) {
        super(R.layout.tab3_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item)
                .placeholder(R.drawable.placeholder)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into((ImageView) helper.findView(R.id.img));
    }
}
