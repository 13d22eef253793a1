/*
 * Gallery picker that lets the user tick up to six local images. onCreate seeds the selection from
 * the incoming list, loads every external image path newest first, and binds them to a grid.
 * Tapping a cell toggles that path in selectedPictures and refreshes the grid and the count on the
 * done button. The done button returns the selection with result code 10, while back finishes with
 * no result set. selectedPictures is the only state shared between the adapter and the buttons.
 */
package sljm.mindcloud.quiz_game.util.submit_pictures;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import sljm.mindcloud.R;

/**
 * 从相册多选图片：传入 "allSelectedPicture"，以结果码10返回 "intent_selected_picture"（本地文件路径）
 */
public class SelectPictureActivity extends AppCompatActivity {
    /**
     * Applied only when adding a picture in the grid. An incoming list longer than this is kept as
     * is and makes the count read above the limit.
     */
    private static final int MAX_NUM = 6;
    private ArrayList<String> allPictures = new ArrayList<>();
    /**
     * Holds file paths, and it is the list sent back in the result; entries keep the order they
     * were ticked in.
     */
    private ArrayList<String> selectedPictures = new ArrayList<>();
    private TextView selectPicture_ok;
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        // A missing extra leaves the selection empty.
        ArrayList<String> selected = getIntent().getStringArrayListExtra("allSelectedPicture");
        if (selected != null) {
            selectedPictures.addAll(selected);
        }
        selectPicture_ok = (TextView) findViewById(R.id.selectPicture_ok);
        GridView selectPicture_gv = (GridView) findViewById(R.id.selectPicture_gv);
        findViewById(R.id.selectPicture_ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        selectPicture_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("intent_selected_picture", selectedPictures);
                // The caller must test for 10, not RESULT_OK.
                setResult(10, intent);
                finish();
            }
        });
        // Pictures load before the adapter is created, since getCount reads allPictures directly.
        loadPictures();
        adapter = new PictureAdapter();
        selectPicture_gv.setAdapter(adapter);
        // Sets the button text once with the starting count; later taps call it again.
        refreshOk();
    }

    private void loadPictures() {
        // The query runs on the main thread and is sorted by modification time, newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            // Column 0 is DATA, the only column requested.
            allPictures.add(cursor.getString(0));
        }
        cursor.close();
    }

    private void refreshOk() {
        // For example, three ticked pictures show 完成(3/6).
        selectPicture_ok.setText("完成(" + selectedPictures.size() + "/" + MAX_NUM + ")");
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allPictures.size();
        }

        @Override
        public Object getItem(int i) {
            return allPictures.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses recycled cells; both views are looked up again each time, since there is no
            // holder.
            if (view == null) {
                view = LayoutInflater.from(SelectPictureActivity.this).inflate(R.layout.quiz_item_select_picture, viewGroup, false);
            }
            ImageView image = (ImageView) view.findViewById(R.id.itemSelectPicture_image);
            final ImageView check = (ImageView) view.findViewById(R.id.itemSelectPicture_check);
            final String path = allPictures.get(i);
            ImageLoader.getInstance().displayImage("file://" + path, image);
            // Cells are recycled, so the tick must be reset for every position or a reused cell
            // would show the old state.
            check.setImageResource(selectedPictures.contains(path) ? R.drawable.xuanze_dui : R.drawable.xuanze);
            // A new listener is set on each bind, so the tap always acts on the path of the
            // current position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing an already ticked path is always allowed, even at the limit. Adding
                    // one is refused with a toast once six are chosen.
                    if (selectedPictures.contains(path)) {
                        selectedPictures.remove(path);
                    } else if (selectedPictures.size() < MAX_NUM) {
                        selectedPictures.add(path);
                    } else {
                        Toast.makeText(SelectPictureActivity.this, "最多选择" + MAX_NUM + "张图片", Toast.LENGTH_SHORT).show();
                    }
                    // Redraws every visible cell so the tick icons match the selection after the
                    // change.
                    notifyDataSetChanged();
                    refreshOk();
                }
            });
            return view;
        }
    }
}
