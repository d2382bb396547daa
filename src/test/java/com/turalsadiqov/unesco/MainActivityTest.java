/*
 * Starts MainActivity under Robolectric before each test and checks what its three lists show,
 * both against the data file and against fixed sample rows. The tests also check how the adapters
 * react to checkbox ticks, updateList and gotoActivity. Others check what tapping a news heading
 * does with a NewsServer running, with a reply that lacks the requested entry, and with no server
 * at all. Helpers find a row's view holder by adapter position and read a TextView from it.
 * waitUntil bridges the adapter's background request and the main looper.
 */
package com.turalsadiqov.unesco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Adapters.CulturalAdapter;
import Adapters.RecyclerViewAdapter;
import Adapters.ShuttleServicesAdapter;
import Items.Image_class;
import Items.cultural_class;
import Items.shuttle_class;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as it starts: MainActivity and its three lists. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted main-looper work so the RecyclerViews have laid out their rows before any
        // test looks up a view holder.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsEveryItemOfTheDataFile() throws Exception {
        // Reads data.json separately from the app, so the expected rows come from the file itself
        // rather than from what the adapters hold.
        JSONObject data = new JSONObject(new Scanner(activity.getResources().openRawResource(R.raw.data)).useDelimiter("\\A").next());
        // These arrays and the two below are indexed together by l: the array name in the file,
        // the key whose value the row shows, the list id, and the view id inside a row.
        String[] arrays = {"news", "cultural", "shuttle"}, keys = {"heading", "name", "shuttle_line"};
        int[] lists = {R.id.news_list, R.id.cultural_list, R.id.shuttle_list};
        int[] views = {R.id.news_heading, R.id.cultural_name_event, R.id.shuttle_line};
        for (int l = 0; l < 3; l++) {
            JSONArray items = data.getJSONArray(arrays[l]);
            assertEquals(items.length(), list(lists[l]).getAdapter().getItemCount());
            for (int i = 0; i < items.length(); i++) {
                // Uses startsWith, not equals, because a row may add text after the value. For
                // example, the shuttle name "PINK" is shown as "PINK LINE".
                assertTrue(text(lists[l], i, views[l]).startsWith(items.getJSONObject(i).getString(keys[l])));
            }
        }
    }

    @Test
    public void newsCardShowsThumbnailHeadingAndBody() {
        // Index 1 is the second news entry of data.json, so these literals must change whenever
        // that file does.
        assertEquals("Old town restored", text(R.id.news_list, 1, R.id.news_heading));
        assertEquals("The centre reopens to visitors.", text(R.id.news_list, 1, R.id.news_body));
        ImageView image = row(R.id.news_list, 1).findViewById(R.id.news_image);
        // Compares the resource id the drawable was created from, read through Robolectric's
        // shadow.
        assertEquals(R.drawable.news_placeholder, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newsDetailShowsTheIdHeadingAndBodyOfItsIntent() {
        // Builds the intent directly, so only News2Activity is checked here, with no adapter
        // involved.
        Intent intent = new Intent(activity, News2Activity.class).putExtra("id", "7").putExtra("heading", "H").putExtra("body", "B");
        News2Activity detail = Robolectric.buildActivity(News2Activity.class, intent).setup().get();
        assertEquals("7", ((TextView) detail.findViewById(R.id.news2_id)).getText().toString());
        assertEquals("H", ((TextView) detail.findViewById(R.id.news2_heading)).getText().toString());
        assertEquals("B", ((TextView) detail.findViewById(R.id.news2_body)).getText().toString());
    }

    @Test
    public void eventRowShowsTheEventAndTickingFollowsTheCheckbox() {
        assertEquals("Carpet exhibition", text(R.id.cultural_list, 1, R.id.cultural_name_event));
        assertEquals("02.07.2019", text(R.id.cultural_list, 1, R.id.cultural_date));
        assertEquals("11:00", text(R.id.cultural_list, 1, R.id.cultural_time));
        assertEquals("Carpet Museum", text(R.id.cultural_list, 1, R.id.cultural_location));

        CulturalAdapter adapter = (CulturalAdapter) list(R.id.cultural_list).getAdapter();
        CheckBox box = row(R.id.cultural_list, 1).findViewById(R.id.cultural_checkbox);
        // The test expects the first click to add the item to the adapter's public checkedItems
        // and set its flag, and the second click to undo both.
        box.performClick();
        // get(0) works because nothing was ticked earlier in this fresh activity.
        cultural_class ticked = adapter.checkedItems.get(0);
        assertEquals("Carpet exhibition", ticked.getName());
        assertTrue(ticked.isSelected());
        box.performClick();
        assertTrue(adapter.checkedItems.isEmpty());
        assertFalse(ticked.isSelected());
    }

    @Test
    public void boundCheckboxFollowsTheItemsFlag() {
        cultural_class selected = new cultural_class("A", "d", "t", "l");
        selected.setSelected(true);
        ((CulturalAdapter) list(R.id.cultural_list).getAdapter()).updateList(Arrays.asList(new cultural_class("B", "d", "t", "l"), selected));
        // Lets the RecyclerView rebind after updateList, so rows 0 and 1 show the two new items.
        shadowOf(Looper.getMainLooper()).idle();
        // B was never selected and A was, so each checkbox state must come from the item's flag
        // rather than from whatever the reused row view last showed.
        assertFalse(((CheckBox) row(R.id.cultural_list, 0).findViewById(R.id.cultural_checkbox)).isChecked());
        assertTrue(((CheckBox) row(R.id.cultural_list, 1).findViewById(R.id.cultural_checkbox)).isChecked());
    }

    @Test
    public void shuttleRowShowsTheColouredLineHotelsAndTimes() {
        assertEquals("RED LINE", text(R.id.shuttle_list, 0, R.id.shuttle_line));
        View line = row(R.id.shuttle_list, 0).findViewById(R.id.shuttle_line);
        // The test expects this row's line view to get the red colour resource as a ColorDrawable
        // background.
        assertEquals(activity.getColor(R.color.red), ((ColorDrawable) line.getBackground()).getColor());
        // Spot-checks the first and last view of each group: hotels 1 and 5, b2h 1 and 3, and h2b
        // 1 and 4.
        int[] views = {R.id.hotel1, R.id.hotel5, R.id.b2h1, R.id.b2h3, R.id.h2b1, R.id.h2b4};
        String[] shown = {"Hilton", "Sheraton", "08:00", "18:00", "07:00", "17:00"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], text(R.id.shuttle_list, 0, views[i]));
        }

        // The test expects the name BLACK to leave the line's background unset (null).
        ShuttleServicesAdapter other = new ShuttleServicesAdapter(activity, Arrays.asList(shuttle("BLACK")));
        // Calls the adapter by hand with view type 0, using the shuttle list only as the parent
        // for inflation.
        ShuttleServicesAdapter.MyViewHolder holder = other.onCreateViewHolder(list(R.id.shuttle_list), 0);
        other.onBindViewHolder(holder, 0);
        assertNull(holder.itemView.findViewById(R.id.shuttle_line).getBackground());
    }

    @Test
    public void updateListShowsACopyOfTheGivenList() {
        List<Image_class> news = new ArrayList<>(Arrays.asList(new Image_class("9", "Fresh", "b", R.drawable.news_placeholder)));
        List<cultural_class> events = new ArrayList<>(Arrays.asList(new cultural_class("Fair", "d", "t", "l")));
        List<shuttle_class> lines = new ArrayList<>(Arrays.asList(shuttle("PINK")));
        ((RecyclerViewAdapter) list(R.id.news_list).getAdapter()).updateList(news);
        ((CulturalAdapter) list(R.id.cultural_list).getAdapter()).updateList(events);
        ((ShuttleServicesAdapter) list(R.id.shuttle_list).getAdapter()).updateList(lines);
        // Clearing the caller's lists after updateList and then expecting one row in each shows
        // that every adapter keeps its own copy.
        news.clear();
        events.clear();
        lines.clear();
        // Runs the redraw posted by updateList before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Fresh", text(R.id.news_list, 0, R.id.news_heading));
        assertEquals("Fair", text(R.id.cultural_list, 0, R.id.cultural_name_event));
        assertEquals("PINK LINE", text(R.id.shuttle_list, 0, R.id.shuttle_line));
        for (int id : new int[] {R.id.news_list, R.id.cultural_list, R.id.shuttle_list}) {
            assertEquals(1, list(id).getAdapter().getItemCount());
        }
    }

    @Test
    public void gotoActivityOpensNewsDetailWithTheId() {
        ((RecyclerViewAdapter) list(R.id.news_list).getAdapter()).gotoActivity("4");
        // gotoActivity passes only the id, so the heading and body extras are expected to be null.
        assertOpened("4", null, null);
        ((CulturalAdapter) list(R.id.cultural_list).getAdapter()).gotoActivity("5");
        assertOpened("5", null, null);
    }

    @Test
    public void tappingAHeadingOpensThatEntryOfTheNewsService() throws Exception {
        // Clicking row 1 is expected to open the reply's second entry ("6", "Second", "Two"), so
        // the extras come from the server reply, not from data.json.
        NewsServer server = new NewsServer("5", "First", "One", "6", "Second", "Two");
        try {
            row(R.id.news_list, 1).findViewById(R.id.news_heading).performClick();
            // A dialog is expected to show while the request runs and to close once the detail
            // activity starts.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The request answers on another thread, so one idle() is not enough and waitUntil
            // polls instead.
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertOpened("6", "Second", "Two");
        } finally {
            // Stops the server even when an assertion fails, so the next test can bind the same
            // port.
            server.stop();
        }
    }

    @Test
    public void oneEntryReplyOpensThatEntryAndNoOther() throws Exception {
        NewsServer server = new NewsServer("1", "Only", "Alone");
        try {
            row(R.id.news_list, 0).findViewById(R.id.news_heading).performClick();
            waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertOpened("1", "Only", "Alone");
            // Row 1 asks for a second entry that this one-entry reply lacks. The test expects the
            // dialog to close and the failure toast to appear, with no second activity started.
            row(R.id.news_list, 1).findViewById(R.id.news_heading).performClick();
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("Couldn't Load Data", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedRequestShowsAToast() throws Exception {
        // No NewsServer runs here, so the request fails and the toast is expected.
        row(R.id.news_list, 0).findViewById(R.id.news_heading).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Couldn't Load Data", ShadowToast.getTextOfLatestToast());
    }

    private static shuttle_class shuttle(String name) {
        // Only the name matters to these tests; the other twelve values are filler for the
        // constructor.
        return new shuttle_class(name, "h1", "h2", "h3", "h4", "h5", "1", "2", "3", "4", "5", "6", "7");
    }

    private void assertOpened(String id, String heading, String body) {
        // getNextStartedActivity removes the intent it returns, so two assertOpened calls in a row
        // check two separate starts.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(News2Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("id"));
        assertEquals(heading, started.getStringExtra("heading"));
        assertEquals(body, started.getStringExtra("body"));
    }

    /** Lets the request's background thread answer, then runs what it posted to the main looper. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 600 polls of 50 ms, about 30 s, and returns without failing; the
        // assertions that follow then report the timeout.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private View row(int list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // throws NullPointerException here. Every test relies on all rows being laid out.
        return list(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int list, int position, int view) {
        // The view id must name a TextView, or a subclass of it, inside that row, or the cast
        // throws.
        return ((TextView) row(list, position).findViewById(view)).getText().toString();
    }
}
