/*
 * Shows the four age-group strings in a list and returns the tapped one's string resource id to
 * the caller. Names are resolved from AGES in order, so a list position equals an array index and
 * the click handler can read AGES[position] directly.
 */
package sljm.mindcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 选择年龄段, 以结果码 1 返回所选年龄段的字符串资源 id("message")
 */
public class ListActivity extends BaseActivity {
    private static final int[] AGES = {R.string.stringAgeChild, R.string.stringAgePuber,
            R.string.stringAgeYoung, R.string.stringAgeAdult};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        findViewById(R.id.list_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String[] names = new String[AGES.length];
        for (int i = 0; i < AGES.length; i++) {
            names[i] = getString(AGES[i]);
        }
        ListView listView = (ListView) findViewById(R.id.list_lv_age);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("message", AGES[position]);
                // Result code 1 is used rather than RESULT_OK (-1), so callers must check for 1
                // before reading the "message" int extra; leaving through the back icon sets no
                // result.
                setResult(1, data);
                finish();
            }
        });
    }
}
