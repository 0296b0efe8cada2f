/*
 * Paged reply whose data object carries total, size, page and the item list, and which reports
 * when the last page has been reached.
 */
package com.talrovex.video.stock.network.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockOffsetResultList<T> extends StockBaseResult<List<T>> {

    @SerializedName("data")
    public Data<T> data;




    /**
     * Every getter reads data, so the reply must include a data object; a page of zero or less
     * counts as 1.
     */
    public int getPage() {
        return data.page <= 0 ? 1 : data.page;
    }

    public int getSize() {
        return data.size <= 0 ? 10 : data.size;
    }

    public int getTotal() {
        return data.getTotal();
    }

    public boolean isLoadAll() {
        // Example: total 25 with size 10 is not done at page 2 (25 > 20) but is done at page 3 (25
        // <= 30); a total of 0 is done at once.
        return getTotal() <= getSize() * getPage();
    }

    public static class Data<T> {
        @Expose
        int total;
        @Expose
        int size;
        @Expose
        int page;


        @SerializedName("list")
        public List<T> resultData;

        public List<T> getResultData() {
            return resultData;
        }

        public int getTotal() {
            return total;
        }

        public void setResultData(List<T> resultData)
        {
            this.resultData = resultData;
        }
    }
}
