/*
 * Builds a two-column table of VIP levels and rebate rates inside a FrameLayout. The constructor
 * inflates the vip_tips_table layout and keeps its TableLayout. setVipTipsJson then reads each
 * object of the "data" array and passes its "vips" and "rebate_rate" strings to addTipRow, which
 * appends one row per object with alternating backgrounds.
 */
package com.ll.llgame.module.exchange.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.veltevio.basic_lib.util.AssetReader;
import com.ll.llgame.R;
import com.xxlib.utils.DensityUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏交易中心 会员等级与返利比例的提示表
 */

public class VipTipsView extends FrameLayout {
  /**
   * Every row that addTipRow builds is appended to this table. Nothing here clears it, so calling
   * setVipTipsJson again adds the new rows after the old ones.
   */
  private TableLayout tipsTable;
  private Context context;

  public VipTipsView(Context context) {
    super(context);
    this.context = context;
    initView();
  }

  private void initView() {
    // Inflating with this view as the root attaches the layout to it, so the findViewById below
    // can find the table inside it.
    LayoutInflater.from(this.context).inflate(R.layout.vip_tips_table, this);
    tipsTable = (TableLayout) findViewById(R.id.vip_tips_table);
  }

  public void setVipTipsJson(JSONObject jsonData) {
    try {
      ArrayList<JSONObject> dataList = AssetReader.getJsonObjectList(jsonData, "data");
      for (int i = 0; i < dataList.size(); i++) {
        JSONObject data = dataList.get(i);
        // Even indexes get white and odd ones get #fafafa, so rows 0, 1 and 2 read white, #fafafa,
        // white and the table is striped.
        int color = ((i % 2) == 0) ? context.getResources().getColor(android.R.color.white) : Color.parseColor("#fafafa");
        // getString throws JSONException when "vips" or "rebate_rate" is missing, which ends the
        // loop. Rows added before that stay in the table, and the error is only printed.
        addTipRow(data.getString("vips"), data.getString("rebate_rate"), color);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void addTipRow(String rankText, String rateText, int bgColor) {
    TableRow tableRow = new TableRow(this.context);
    // The divider drawable together with SHOW_DIVIDER_MIDDLE draws a line between the two cells
    // only, not at the row ends.
    tableRow.setDividerDrawable(context.getResources().getDrawable(R.drawable.vip_tips_table_divider));
    tableRow.setOrientation(TableRow.HORIZONTAL);
    tableRow.setShowDividers(TableRow.SHOW_DIVIDER_MIDDLE);
    tableRow.setBackgroundColor(bgColor);
    //等级
    TextView rankView = new TextView(this.context);
    rankView.setTextColor(context.getResources().getColor(R.color.font_gray_666));
    rankView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    rankView.setText(rankText);
    rankView.setGravity(Gravity.CENTER);
    // Both cells get a fixed height of 30dp converted to pixels, so every row has the same height.
    rankView.setHeight(DensityUtils.dp2px(context, 30));
    tableRow.addView(rankView);
    //费率
    TextView rateView = new TextView(this.context);
    rateView.setTextColor(context.getResources().getColor(R.color.font_gray_666));
    rateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    rateView.setText(rateText);
    rateView.setGravity(Gravity.CENTER);
    rateView.setHeight(DensityUtils.dp2px(context, 30));
    tableRow.addView(rateView);

    tipsTable.addView(tableRow);
  }

}
