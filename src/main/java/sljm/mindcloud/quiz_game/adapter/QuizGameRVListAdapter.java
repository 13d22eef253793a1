/*
 * Lays out a grid of level tiles, one tile per QuizBean, sizing each tile from the width passed to
 * the constructor and the bean's own height. Tiles whose position is below the pracscore threshold
 * get one background colour, and the rest get another. setPracscore should be called before the
 * list is bound or refreshed, because onBindViewHolder reads the field on every bind.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.QuizBean;
import sljm.mindcloud.utils.UiUtils;

public class QuizGameRVListAdapter extends RecyclerView.Adapter<QuizGameRVListAdapter.MyViewHolder> {
    private Context mContext;
    private List<QuizBean> dataList;
    private int width;
    private int wh;
    private LayoutInflater inflater;
    /**
     * Number of tiles across the row. onBindViewHolder divides the full width by it, so it must
     * not be zero.
     */
    private int widthLength;
    /**
     * Threshold position: tiles with a lower index are drawn as practised. onBindViewHolder raises
     * it by 200 when it is under 200.
     */
    private int pracscore;

    public void setPracscore(int pracscore) {
        this.pracscore = pracscore;
    }

    public QuizGameRVListAdapter(Context mContext, List<QuizBean> dataList, int width, int wh, int widthLength) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.width = width;
        this.wh = wh;
        this.widthLength = widthLength;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_quiz_game_gv_blue, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //重新确定宽高
        ViewGroup.LayoutParams layoutParams = holder.itemGV_blue.getLayoutParams();
        // Integer division: for example, width 1080 and widthLength 4 give 270 px per tile. A
        // widthLength of 0 throws ArithmeticException.
        layoutParams.width = width/widthLength;
        layoutParams.height =dataList.get(position).getHeight();
        holder.itemGV_blue.setLayoutParams(layoutParams);
        // The field itself is changed, so after one bind it stays at 200 or more until
        // setPracscore is called again. For example, a pracscore of 50 becomes 250, and positions
        // 0 to 249 then take the first colour.
        if (pracscore<200){
            pracscore+=200;
        }
        if (position<pracscore ){
            //練習過的關卡
            Log.d("重新请求数据","透明= "+position);
            holder.itemGV_blue02.setBackgroundColor(UiUtils.getResources().getColor(R.color.color_black03));
        }else{
            //没练习过的关卡
            Log.d("重新请求数据","蓝色= "+position);
            holder.itemGV_blue02.setBackgroundColor(UiUtils.getResources().getColor(R.color.colorAll7Background));

        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemGV_blue;
        LinearLayout itemGV_blue02;

        public MyViewHolder(View view) {
            super(view);
            itemGV_blue= (LinearLayout) view.findViewById(R.id.itemGV_blue);
            itemGV_blue02= (LinearLayout) view.findViewById(R.id.itemGV_blue02);
        }
    }
}
