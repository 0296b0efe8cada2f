/*
 * Converts board lists and JSON text into chart input. toBarEntries gives one bar item per board,
 * and parseJsonArrays collects the inner arrays of a JSON object's "data" array.
 */
package com.talrovex.video.stock.market.widget.chart;

import com.talrovex.video.stock.bean.Board;
import com.talrovex.video.textstyle.TextColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartDataFactory {

    public static List<PositiveNegativeBarChart.ChartItem> toBarEntries(List<Board> boardList) {

        List<PositiveNegativeBarChart.ChartItem> list = new ArrayList<>();

        for (int i = 0; i < boardList.size(); i++) {
            Board board = boardList.get(i);
            // The flow text of each board is reduced to its number, and the list index becomes the
            // item's x position, so bars keep the order of the input list.
            Float item = Float.valueOf(TextColorUtils.extractNumber(board.getFlow()));
            list.add(new PositiveNegativeBarChart.ChartItem(i, item, board.getName()));
        }
        return list;
    }

    public static List<JSONArray> parseJsonArrays(String jsonString) {

        List<JSONArray> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            new com.google.gson.Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element of "data" must itself be an array; a non-array element throws, and
                // the catch below then returns only the arrays collected before it.
                JSONArray array = (JSONArray) jsonArray.get(i);
                list.add(array);
            }
        } catch (Exception e) {
            // Any failure, including malformed JSON or a missing "data" key, ends parsing and
            // returns the partial list, never null.
            e.printStackTrace();
        }

        return list;
    }


}
