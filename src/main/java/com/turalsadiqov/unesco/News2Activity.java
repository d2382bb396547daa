package com.turalsadiqov.unesco;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the id, heading and body of the news item that its intent carries.
 */
public class News2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each missing extra gives null, which a TextView shows as empty text.
        setContentView(R.layout.activity_news2);

        ((TextView) findViewById(R.id.news2_id)).setText(getIntent().getStringExtra("id"));
        ((TextView) findViewById(R.id.news2_heading)).setText(getIntent().getStringExtra("heading"));
        ((TextView) findViewById(R.id.news2_body)).setText(getIntent().getStringExtra("body"));
    }
}
