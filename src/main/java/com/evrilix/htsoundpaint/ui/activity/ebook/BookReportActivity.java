/*
 * Builds a reading report screen from values hard-coded in initData: a weekly bar chart, a radar
 * chart of five reading categories and a horizontal list of record items. initData hands each
 * value array and its label array to a set method. The set method wraps the numbers as chart
 * entries and passes them to a draw method, which styles the chart from the view binding and
 * animates it. initClick wires the back button through the toolbar binding that initView creates.
 */
package com.evrilix.htsoundpaint.ui.activity.ebook;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.api.AppContext;
import com.evrilix.htsoundpaint.base.BaseActivity;
import com.evrilix.htsoundpaint.databinding.ActivityBookReportBinding;
import com.evrilix.htsoundpaint.databinding.IncludeToolbarBinding;
import com.evrilix.htsoundpaint.ui.adapter.BookRecordAdapter;
import com.evrilix.htsoundpaint.weight.RxView;
import com.evrilix.htsoundpaint.weight.chart.WeekValueFormatter;
import com.evrilix.htsoundpaint.weight.chart.XAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BookReportActivity extends BaseActivity<ActivityBookReportBinding> {
    public IncludeToolbarBinding toolbarBinding;

    @Override
    public void initView(Bundle savedInstanceState) {
        // toolbarBinding stays null until this runs, and initClick reads its back view.
        toolbarBinding = IncludeToolbarBinding.bind(vb.getRoot());
    }

    @Override
    public void initData() {
        // Values pair by index with the labels below: seven day values with seven day names, and
        // five category scores with five category names. The set methods use the array index as
        // the chart position, so each value array and its label array are meant to have equal
        // lengths.
        float[] readtimes = {0.5f, 0.3f, 0.8f, 0.4f, 0.9f, 0.6f, 0.5f};
        String[] readtimesstr = {"周日","周一","周二","周三","周四","周五","周六"};
        float[] values = {20f, 40f, 60f, 80f, 100f};
        String[] valuesstr = {"社会认知","语言文化","艺术启蒙","科学探究","健康成长"};
        //设置柱状图数据
        setBarData(readtimes, readtimesstr);
        //设置雷达图数据
        setRadarData(values, valuesstr);
        // Five placeholder strings, "0" to "4", are the only items the record adapter receives.
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            datas.add(i+"");
        }
        BookRecordAdapter bookRecordAdapter = new BookRecordAdapter(1);
        bookRecordAdapter.setItems(datas);
        // The list scrolls sideways, not reversed, and its layout manager uses the application
        // context from AppContext.
        vb.bookRecyclerview.setLayoutManager(new LinearLayoutManager(AppContext.getContext(), RecyclerView.HORIZONTAL, false));
        vb.bookRecyclerview.setAdapter(bookRecordAdapter);
    }

    @Override
    public void initClick() {
        RxView.clicks(toolbarBinding.back, view -> {
            finish();
        });
    }



    /**
     * 设置柱状图数据
     * @param datas 条目数据
     */
    private void setBarData(float[] datas, String[] xvalues) {
        // Each value becomes an entry at x equal to its index, which is also stored as the entry's
        // data. For the inputs in initData, entry 2 is (2, 0.8) and Saturday sits at x 6.
        List<BarEntry> yvalues = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            yvalues.add(new BarEntry(i, datas[i], i));
        }
        drawBarChart(yvalues,datas,xvalues);
    }

    private void drawBarChart(List<BarEntry> yvalues, float[] datas, String[] xvalues) {
        //y轴的数据
        ArrayList<IBarDataSet> barDataSetList = new ArrayList<>();
        BarDataSet barDataSet = new BarDataSet(yvalues,"电量详情");
        barDataSetList.add(barDataSet);
        barDataSet.setColor(getResources().getColor(R.color.indicator_start_color));

        //设置X轴
        XAxis xAxis = vb.chartWeek.getXAxis();
        xAxis.setDrawGridLines(false);//不绘制X轴的网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置（默认在顶部）
        xAxis.setTextColor(getResources().getColor(R.color.text_color));//字体颜色
        // Granularity 1 keeps axis labels on whole-number x values, the same indices the entries
        // use.
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setValueFormatter(new XAxisValueFormatter(xvalues));//设置X轴标签文字
        xAxis.setDrawLabels(true);

        YAxis yAxis = vb.chartWeek.getAxisRight();
        // Only the left axis shows a scale.
        yAxis.setEnabled(false);
        //设置y轴
        yAxis = vb.chartWeek.getAxisLeft();//得到左侧y轴
        yAxis.setTextColor(getResources().getColor(R.color.text_color));
        // A fixed minimum of 0 keeps bar heights proportional instead of letting the axis start
        // near the smallest value.
        yAxis.setAxisMinimum(0f);//设置Y轴最小值

        //隐藏图例和图表的描述
        Legend legend = vb.chartWeek.getLegend();
        legend.setEnabled(false);
        Description description = vb.chartWeek.getDescription();
        description.setEnabled(false);//不显示

        BarData barData = new BarData(barDataSetList);
        barData.setDrawValues(true);

        barData.setBarWidth(0.6f);//设置柱子宽度
        // The formatter for the text above each bar receives the raw value array, not the entries.
        barData.setValueFormatter(new WeekValueFormatter(datas));
        vb.chartWeek.setData(barData);
        vb.chartWeek.setScaleEnabled(false);//禁止缩放
        // Any highlighted bar is cleared, then the bars rise over 1400 ms.
        vb.chartWeek.highlightValue(null);
        vb.chartWeek.animateY(1400, Easing.EaseInOutQuad);//设置动画
        vb.chartWeek.invalidate();
    }



    /**
     * 设置雷达图参数
     * @param values 雷达图每个条目的值
     * @param nams 雷达图每个条目的名称
     */
    private void setRadarData(float[] values, String[] nams) {
        List<RadarEntry> yvalues = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Radar entries carry only a value, so their list order decides the spoke, and
            // values[i] lines up with nams[i].
            yvalues.add(new RadarEntry(values[i]));
        }
        drawRadarChart(yvalues, nams);
    }

    private void drawRadarChart(List<RadarEntry> yvalues, String[] nams) {
        //每个条目的值
        ArrayList<IRadarDataSet> dataSets = new ArrayList<>();
        RadarDataSet radarDataSet = new RadarDataSet(yvalues,"阅读倾向");
        dataSets.add(radarDataSet);
        radarDataSet.setColor(getResources().getColor(R.color.radar_color));//画线的颜色
        radarDataSet.setFillColor(getResources().getColor(R.color.radar_color));//填充颜色，setDrawFilled设置为 true
        radarDataSet.setDrawFilled(true);//是否填充相应的区域
        // Alpha is out of 255, so 180 makes the fill about 70% opaque.
        radarDataSet.setFillAlpha(180);//填充的透明度
        radarDataSet.setLineWidth(1f);//画线条的宽度
        radarDataSet.setDrawHighlightCircleEnabled(true);//高亮时是否画圆
        radarDataSet.setDrawHighlightIndicators(false);//如果为false，则触摸时不显示十字叉

        XAxis xAxis = vb.chartType.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(getResources().getColor(R.color.text_color));//字体颜色
        xAxis.setGranularity(1f); // 标签间隔为1
        // On a radar chart the x axis labels the spokes, and they get the same formatter class as
        // the bar chart's days.
        xAxis.setValueFormatter(new XAxisValueFormatter(nams));//设置标签文字
        xAxis.setDrawLabels(true);

        YAxis yAxis = vb.chartType.getYAxis();
        yAxis.setTextColor(getResources().getColor(R.color.text_color));
        // With the minimum at 0 the centre means zero, so the scores 20 to 100 show as distances
        // from the centre.
        yAxis.setAxisMinimum(0f);//设置Y轴最小值

        //隐藏图例和图表的描述
        Legend legend = vb.chartType.getLegend();
        legend.setEnabled(false);
        Description description = vb.chartType.getDescription();
        description.setEnabled(false);//不显示

        RadarData radarData = new RadarData(dataSets);
        // Unlike the bar chart, values are not drawn, and rotation is off so the spoke labels stay
        // put.
        radarData.setDrawValues(false);
        vb.chartType.setData(radarData);
        vb.chartType.highlightValue(null);
        vb.chartType.setRotationEnabled(false);
        vb.chartType.animateY(1400, Easing.EaseInOutQuad);//设置动画
        vb.chartType.invalidate();
    }
}
