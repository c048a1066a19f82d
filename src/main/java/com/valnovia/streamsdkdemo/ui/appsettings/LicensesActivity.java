/*
 * Reads a string array resource and shows each entry as one plain text row in the layout's list
 * view, with no click handling.
 */
package com.valnovia.streamsdkdemo.ui.appsettings;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valnovia.streamsdkdemo.R;
import com.valnovia.streamsdkdemo.ui.BaseAmasActivity;

/**
 * Lists the libraries the app ships, each with the licence it is used under.
 */
public class LicensesActivity extends BaseAmasActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_licenses);

        ListView licensesList = findViewById(R.id.licensesList);
        // Each array entry becomes one row, drawn with the platform's single text-line layout.
        licensesList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.licenses)));
    }
}
