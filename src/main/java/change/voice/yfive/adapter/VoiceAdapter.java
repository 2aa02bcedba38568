/*
 * Lists strings in item_voice rows and keeps one row marked as selected by its position. Each
 * row's text view shows that mark through setSelected, and updateCheck moves it.
 */
package change.voice.yfive.adapter;

import android.widget.TextView;

import change.voice.yfive.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Starts at 0, so the first row shows as selected before any updateCheck call.
     */
    private int checkPosition = 0;
    public VoiceAdapter(List<String> data) {
        super(R.layout.item_voice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_item);
        textView.setText(item);
        //判断点击的是不是此item
        textView.setSelected(getItemPosition(item) == checkPosition);
    }

    //更新
    public void updateCheck(int checkPosition) {
        if (checkPosition == this.checkPosition)
            return;
        int temp = this.checkPosition;
        this.checkPosition = checkPosition;
        // Only the old and new rows are redrawn, which clears one mark and sets the other. For
        // example, moving from 2 to 5 rebinds rows 2 and 5 only.
        notifyItemChanged(temp);
        notifyItemChanged(this.checkPosition);
    }

    //获取选中的position
    public int getCheckPosition() {
        return checkPosition;
    }
}
