/*
 * Binds each Tab2Model to a tab2_cell row. The item's img is loaded into a rounded image view,
 * with a placeholder drawable shown during loading, and its title is set on the title text view.
 */
package change.voice.yfive.adapter;

import android.widget.ImageView;

import change.voice.yfive.R;
import change.voice.yfive.entity.Tab2Model;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    public Tab2Adapter(List<Tab2Model> data) {
        super(R.layout.tab2_cell,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab2Model item) {
        // CenterCrop is listed before RoundedCorners, so the image first fills the view and then
        // gets a 20-pixel corner radius. In the reverse order, cropping would cut off the rounded
        // corners.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.drawable.placeholder)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title,item.title);
    }
}
