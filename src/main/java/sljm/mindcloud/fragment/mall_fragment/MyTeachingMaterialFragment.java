/*
 * Shows a donut-style pie chart of four fixed values inside a fragment. onCreateView inflates the
 * layout and finds the chart, getPieData builds a single labelled and coloured data set, and
 * showChart applies the display options, attaches the data and starts the animation.
 */
package sljm.mindcloud.fragment.mall_fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import sljm.mindcloud.R;
import sljm.mindcloud.utils.UiUtils;

public class MyTeachingMaterialFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The layout is inflated with no parent through the UiUtils context, so the container
        // argument passed to onCreateView is never used.
        final View view = View.inflate(UiUtils.getContext(), R.layout.fragment_my_teaching_material, null);
        PieChart pieChart = (PieChart) view.findViewById(R.id.pie_chart);

        // count must be at least 4, because getPieData reads labels at indexes 0 to 3 and a
        // smaller count throws IndexOutOfBoundsException.
        PieData rlwxData = getPieData(4, 100);
        showChart(pieChart, rlwxData);
        return view;
    }

    /**
     * The data is attached before the legend is read and the animation is started last, so the
     * animation plays over the data that was just set.
     */
    private void showChart(PieChart pieChart, PieData pieData)
    {
        // 设置饼图中间空心部分的半径
        pieChart.setHoleRadius(60f);
        // 设置饼图的透明半径
        pieChart.setTransparentCircleRadius(64f);
        // 显示饼图中间的文字
        pieChart.setDrawCenterText(true);
        // 设置饼图的中间为空心
        pieChart.setDrawHoleEnabled(true);
        // 设置饼图的起始角度
        pieChart.setRotationAngle(90);
        // 设置饼图是否可以手动旋转
        pieChart.setRotationEnabled(true);
        // 设置饼图显示成百分比
        pieChart.setUsePercentValues(true);
        // 设置饼图的文字描述
        pieChart.setCenterText(" ");
        // 将数据传递给饼图
        pieChart.setData(pieData);
        // 设置饼图的图例
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        l.setXEntrySpace(7);
        l.setYEntrySpace(5);

        // 设置动画
        pieChart.animateXY(1000, 1000);//可以看到动画效果
    }

    /**
     * 创建饼图的数据
     *
     * @param count 个数
     * @param range 范围(未使用)
     * @return PieData
     */
    private PieData getPieData(int count, float range)
    {
        // x轴的标示
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < count; i++)
        {
            // Plain concatenation gives labels with no space, such as "Quarterly1" through
            // "Quarterly4" when count is 4.
            xValues.add("Quarterly" + (i + 1));
        }

        // y轴的集合
        ArrayList<PieEntry> yValues = new ArrayList<>();

        // The four values are 14 + 14 + 34 + 38 = 100, so the percentages drawn with
        // setUsePercentValues(true) equal the raw numbers.
        yValues.add(new PieEntry(14, xValues.get(0)));
        yValues.add(new PieEntry(14, xValues.get(1)));
        yValues.add(new PieEntry(34, xValues.get(2)));
        yValues.add(new PieEntry(38, xValues.get(3)));

        // y轴集合的显示模型
        PieDataSet pieDataSet = new PieDataSet(yValues, "Quarterly Revenue 2014");
        pieDataSet.setSliceSpace(0f);// 设置个饼状图之间的距离
        // 饼图颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The colours are applied to the slices in entry order, so the first slice (14) is grey
        // and the last (38) is blue.
        colors.add(Color.rgb(205, 205, 205));
        colors.add(Color.rgb(114, 188, 223));
        colors.add(Color.rgb(255, 123, 124));
        colors.add(Color.rgb(57, 135, 200));

        pieDataSet.setColors(colors);

        // 选中态多出的长度
        pieDataSet.setSelectionShift(5f);

        // The returned PieData wraps this one data set; showChart passes it to setData.
        return new PieData(pieDataSet);
    }
}
