/*
 * Drives MainActivity with ads off and checks its home list, its four tab buttons and the buttons
 * that lead to other screens. Each test starts a fresh MainActivity and finds its views by id. It
 * compares what the list's HomeAdapter holds against the matching DataModel list, by title and in
 * order. A screen opened by a click is checked by its name or by the intent extras of the activity
 * that follow returns.
 */
package change.voice.yfive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import change.voice.yfive.activty.XianShiActivity;
import change.voice.yfive.adapter.HomeAdapter;
import change.voice.yfive.entity.DataModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid, its tabs and the buttons that open the other screens (ads off here; the
 * ad gate in front of them is in AdGateTest).
 */
public class MainActivityTest extends AppTestCase {

    /**
     * Reduces models to their titles in order, so a list read from the adapter and one freshly
     * built by DataModel compare on content alone.
     */
    private static List<String> titles(List<DataModel> models) {
        List<String> titles = new ArrayList<>();
        for (DataModel model : models) {
            titles.add(model.title);
        }
        return titles;
    }

    private static List<String> shown(RecyclerView list) {
        // The cast assumes rev1 keeps a HomeAdapter; any other adapter fails the test with a
        // ClassCastException.
        return titles(((HomeAdapter) list.getAdapter()).getData());
    }

    @Test
    public void showsThePopularPacksInThreeColumns() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rev1);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(titles(DataModel.getRemendata()), shown(list));
        // Four laid-out cells in three columns put the fourth at the start of a second row, which
        // the row-gap check below relies on.
        assertEquals(4, list.getChildCount());
        // Equal gaps between the columns and the rows, equally wide cells.
        int gap = Math.round(10 * main.getResources().getDisplayMetrics().density);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        assertEquals(gap, second.getLeft() - first.getRight());
        assertEquals(gap, third.getLeft() - second.getRight());
        // A delta of one pixel allows for the remainder when the row width does not split evenly
        // into three cells.
        assertEquals(first.getWidth(), third.getWidth(), 1);
        assertEquals(gap, list.getChildAt(3).getTop() - first.getBottom());
    }

    @Test
    public void eachTabShowsItsListAndMarksItselfSelected() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rev1);
        ImageView hot = main.findViewById(R.id.ivanniu1);
        ImageView games = main.findViewById(R.id.ivanniu2);
        ImageView anime = main.findViewById(R.id.ivanniu3);
        ImageView daily = main.findViewById(R.id.ivanniu4);

        // Tabs are visited in the order games, anime, daily, hot, so each click also checks that
        // the tab selected before it went back to its plain background.
        click(games);
        assertEquals(titles(DataModel.getYouxidata()), shown(list));
        assertEquals(R.mipmap.youxibg, resourceOf(games.getBackground()));
        assertEquals(R.mipmap.homeanniubg1, resourceOf(hot.getBackground()));
        click(anime);
        assertEquals(titles(DataModel.getDongmandata()), shown(list));
        assertEquals(R.mipmap.dongmanbg, resourceOf(anime.getBackground()));
        assertEquals(R.mipmap.homeframentanniubg2, resourceOf(games.getBackground()));
        click(daily);
        assertEquals(titles(DataModel.getRichangdata()), shown(list));
        assertEquals(R.mipmap.richangbg, resourceOf(daily.getBackground()));
        click(hot);
        assertEquals(titles(DataModel.getRemendata()), shown(list));
        assertEquals(R.mipmap.homeframentanniubg1, resourceOf(hot.getBackground()));
        assertEquals(R.mipmap.homeframentanniubg4, resourceOf(daily.getBackground()));
    }

    @Test
    public void aPackOpensItsPlayer() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rev1);
        // Position 1 is the second hot pack; findViewHolderForAdapterPosition returns null for a
        // row that is not laid out, so the row must already be on screen.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        XianShiActivity player = (XianShiActivity) follow(main);
        // The pack travels as a Serializable extra under "model"; comparing titles avoids relying
        // on DataModel equality.
        assertEquals(DataModel.getRemendata().get(1).title,
                ((DataModel) player.getIntent().getSerializableExtra("model")).title);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ivbiansheng));
        assertEquals("VoiceChangeActivity", startedScreen(main));
        // follow is called after each click, so the next check sees only the screen that its own
        // click started.
        follow(main);
        click(main.findViewById(R.id.ivhuali));
        assertEquals("VoiceChangeActivity", startedScreen(main));
        follow(main);
        click(main.findViewById(R.id.ivtouxiang));
        assertEquals("TouXiangActivity", startedScreen(main));
        follow(main);
        click(main.findViewById(R.id.topbar_right_btn));
        assertEquals("SettingActivity", startedScreen(main));
        follow(main);
        // Each action ran once: a later close has nothing pending.
        main.findViewById(R.id.topbar).post(() -> { });
        idle();
        assertNull(startedScreen(main));
    }
}
