/*
 * Shows the activity_policy_pandit layout under its own toolbar, whose Up arrow acts like the
 * system Back key.
 */
package com.Velvilix.nbhcsampler;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Policy screen opened from MainActivity's policy button: a toolbar with the title and a back arrow.
 */
public class PolicyPanditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_pandit);
        Toolbar toolbarlayout = findViewById(R.id.toolbarlayout);
        setSupportActionBar(toolbarlayout);
        getSupportActionBar().setTitle("Policy Pandit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar gives its Up arrow. Returning true stops the
        // framework from handling the item further, and every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
