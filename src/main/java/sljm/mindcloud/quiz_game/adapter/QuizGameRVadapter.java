/*
 * Shows the competition stages as a list of rounded icons with names, and routes a tap to the
 * matching screen. Each row loads its icon over the network through Glide. The click handler
 * chooses the target activity by position: the first row is the points contest, and every later
 * row is an ordinary stage identified by its gamesstageid. The checkedUId given to the constructor
 * is forwarded only to the first row's screen.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.CompetitionStageDetailActivity;
import sljm.mindcloud.quiz_game.QuizIntegralStageActivity;
import sljm.mindcloud.quiz_game.bean.QuizGameNotApplyBean;
import sljm.mindcloud.quiz_game.util.GlideRoundTransform;

public class QuizGameRVadapter extends RecyclerView.Adapter<QuizGameRVadapter.MyViewHolder> {

    private Context mContext;
    private List<QuizGameNotApplyBean.DataBean.StagesBean> list;
    private LayoutInflater inflater;
    /**
     * Passed on unchanged in the Intent for the first row.
     */
    private String checkedUId;

    public QuizGameRVadapter(Context mContext, List<QuizGameNotApplyBean.DataBean.StagesBean> list,String checkedUId) {
        this.mContext = mContext;
        this.list = list;
        this.checkedUId=checkedUId;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_quiz_game_rv_stages, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        //赋值
        holder.itemQuizGame_name.setText(list.get(position).getStagename());

        // The icon path from the bean is joined to AppUrl.BaseUrl with a slash and
        // GlideRoundTransform is applied. color_black03 shows while the image loads, and the error
        // drawable replaces it if loading fails.
        Glide.with(mContext)
                .load(AppUrl.BaseUrl+"/" +list.get(position).getIconimg())
                .transform(new GlideRoundTransform(mContext))
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .into(holder.itemQuizGame_image);


        //点击事件
        holder.itemQuizGame_stages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only row 0 is the points contest, whatever its bean holds. It gets state 0, a
                // fixed title and checkedUId, and its gamesstageid is not sent.
                if (position == 0) {
                    //积分赛
                    Intent intent = new Intent(mContext, QuizIntegralStageActivity.class);
                    intent.putExtra("state", 0);
                    intent.putExtra("title", "积分赛");
                    intent.putExtra("checkedUId",checkedUId);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CompetitionStageDetailActivity.class);
                    // The type extra is the string "0", not an int, so the receiving activity must
                    // read it as a String.
                    intent.putExtra("type", "0");
                    intent.putExtra("gamesstageid", list.get(position).getGamesstageid());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemQuizGame_stages;
        ImageView itemQuizGame_image;
        TextView itemQuizGame_name;


        public MyViewHolder(View view) {
            super(view);
            itemQuizGame_stages= (RelativeLayout) view.findViewById(R.id.itemQuizGame_stages);
            itemQuizGame_image= (ImageView) view.findViewById(R.id.itemQuizGame_image);
            itemQuizGame_name= (TextView) view.findViewById(R.id.itemQuizGame_name);
        }
    }
}
