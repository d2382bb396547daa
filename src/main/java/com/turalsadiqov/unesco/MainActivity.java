/*
 * Loads the bundled JSON file once in onCreate and turns its news, cultural and shuttle arrays
 * into item objects. It then hands each list to its own adapter on a vertical RecyclerView. All
 * parsing finishes before any list is attached, so a missing array or key stops the whole start
 * rather than leaving some lists filled and others empty.
 */
package com.turalsadiqov.unesco;

import Adapters.CulturalAdapter;
import Adapters.RecyclerViewAdapter;
import Adapters.ShuttleServicesAdapter;
import Items.Image_class;
import Items.cultural_class;
import Items.shuttle_class;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: shows the news cards, cultural events and shuttle lines read from res/raw/data.json.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<Image_class> news = new ArrayList<>();
        List<cultural_class> events = new ArrayList<>();
        List<shuttle_class> lines = new ArrayList<>();
        try {
            // Reads the whole raw resource as one string: the \A delimiter matches only at the
            // start of input, so next() returns everything. An empty file makes next() throw
            // NoSuchElementException, which the JSONException catch below does not handle.
            JSONObject data = new JSONObject(new Scanner(getResources().openRawResource(R.raw.data), "UTF-8").useDelimiter("\\A").next());
            JSONArray array = data.getJSONArray("news");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // No image is read from the JSON; each news entry gets the placeholder drawable.
                news.add(new Image_class(o.getString("id"), o.getString("heading"), o.getString("body"), R.drawable.news_placeholder));
            }
            array = data.getJSONArray("cultural");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                events.add(new cultural_class(o.getString("name"), o.getString("date"), o.getString("time"), o.getString("location")));
            }
            array = data.getJSONArray("shuttle");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws JSONException if any of these thirteen keys is absent, so every
                // shuttle entry in the file needs all of them.
                lines.add(new shuttle_class(o.getString("shuttle_line"), o.getString("hotel1"), o.getString("hotel2"),
                        o.getString("hotel3"), o.getString("hotel4"), o.getString("hotel5"), o.getString("b2h1"),
                        o.getString("b2h2"), o.getString("b2h3"), o.getString("h2b1"), o.getString("h2b2"),
                        o.getString("h2b3"), o.getString("h2b4")));
            }
        } catch (JSONException e) {
            // Turns the checked parse error into an unchecked one, so the activity fails to start
            // instead of showing lists built from partial data.
            throw new IllegalStateException("res/raw/data.json is broken", e);
        }

        show(R.id.news_list, new RecyclerViewAdapter(this, news));
        show(R.id.cultural_list, new CulturalAdapter(this, events));
        show(R.id.shuttle_list, new ShuttleServicesAdapter(this, lines));
    }

    /**
     * Each list gets its own LinearLayoutManager; a RecyclerView without a layout manager lays out
     * no rows.
     */
    private void show(int id, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
