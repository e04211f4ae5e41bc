// Stand-in for CountryPicker's PickActivity: a short list of countries built in code. A tap finishes with
// RESULT_OK and the extra "country" holding the Country as JSON.
package com.sahooz.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PickActivity extends Activity {
    /**
     * Only these eight entries are listed, each with the same placeholder map icon as its flag,
     * whereas CountryPicker's PickActivity lists every country with its own flag.
     */
    private static final Country[] COUNTRIES = {
            new Country(86, "中国", android.R.drawable.ic_dialog_map),
            new Country(852, "中国香港", android.R.drawable.ic_dialog_map),
            new Country(853, "中国澳门", android.R.drawable.ic_dialog_map),
            new Country(886, "中国台湾", android.R.drawable.ic_dialog_map),
            new Country(1, "美国", android.R.drawable.ic_dialog_map),
            new Country(81, "日本", android.R.drawable.ic_dialog_map),
            new Country(82, "韩国", android.R.drawable.ic_dialog_map),
            new Country(65, "新加坡", android.R.drawable.ic_dialog_map),
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] labels = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = COUNTRIES[i].name + "  +" + COUNTRIES[i].code;
        }
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("country", COUNTRIES[position].toJson()));
            finish();
        });
        setContentView(list);
    }
}
