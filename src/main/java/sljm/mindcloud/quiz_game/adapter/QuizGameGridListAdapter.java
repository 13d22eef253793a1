/*
 * Draws a row of grid cells as a progress bar: the first sore cells get one background colour and
 * the rest get another. Only the list's size affects drawing; its Integer values are returned by
 * getItem but are never read in getView.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.utils.UiUtils;

public class QuizGameGridListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Integer> list;
    private LayoutInflater inflater;
    /**
     * Number of cells to fill. With list size 10 and sore 3, cells 0 to 2 get color_black03 and
     * cells 3 to 9 get colorAll7Background. Zero or a negative value fills none; a value at or
     * above the size fills all.
     */
    private int sore;

    public QuizGameGridListAdapter(Context mContext, List<Integer> list,int sore) {
        this.mContext = mContext;
        this.list = list;
        this.sore = sore;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses the recycled view and its tagged holder, so each cell is inflated only once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_quiz_game_gv_blue,parent,false);
            holder = new ViewHolder();
            holder.itemGV_blue = (LinearLayout) convertView.findViewById(R.id.itemGV_blue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour, so a recycled cell never keeps the colour of its previous
        // position.
        if (position < sore){

            // Colours are read through UiUtils.getResources() rather than the stored context.
            holder.itemGV_blue.setBackgroundColor(UiUtils.getResources().getColor(R.color.color_black03));

        }else {
            holder.itemGV_blue.setBackgroundColor(UiUtils.getResources().getColor(R.color.colorAll7Background));
        }

        return convertView;
    }


    private final class ViewHolder {
        LinearLayout itemGV_blue;
    }


}
