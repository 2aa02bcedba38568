package change.voice.yfive.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the columns and between the rows of a grid, none at its outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no spacing set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes every item spans a single column.
        int column = position % spanCount;
        // Each cell gives up the same width in all, so the columns stay equally wide.
        outRect.left = column * columnSpacing / spanCount;
        // With 3 columns and a spacing of 30, the left/right offsets are 0/20, 10/10 and 20/0.
        // Each cell gives up 20, and each gap is 30.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Every row except the first gets rowSpacing above it, so there is no gap at the top edge.
        outRect.top = position >= spanCount ? rowSpacing : 0;
    }
}
