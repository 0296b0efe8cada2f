/*
 * Shows boards in a grid with one cell per board. setList swaps in a new board list and rebinds
 * every cell. setMap swaps in a map of stocks keyed by stock code and sends a "updateStockInfo"
 * payload to all cells, so each cell only updates its price and rate from the matching stock. The
 * adapter reads the shared board list and stock map at bind time, so both must be set through
 * these methods for the grid to refresh.
 */
package com.talrovex.video.stock.market.widget.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talrovex.video.databinding.GridBoardItemBinding;
import com.talrovex.video.stock.bean.Board;
import com.talrovex.video.stock.bean.Stock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridBoardLayout extends GridLayout<Board> {
    List<Board> boards = new ArrayList<>();
    /**
     * No initializer here on purpose: the superclass constructor calls initLayout, which assigns
     * this field before this class's field initializers run, and an initializer would then reset
     * it to null.
     */
    BoardAdapter2 adapter2;
    Map<String, Stock> stockMap = new HashMap<>();


    @Override
    public void initLayout(Context context) {
        super.initLayout(context);
        // The adapter is created in initLayout rather than in a constructor because GridLayout's
        // constructors call initLayout, so every constructor path gets an adapter.
        adapter2 = new BoardAdapter2();
        setAdapter(adapter2);
    }

    public GridBoardLayout(@NonNull Context context) {
        super(context);
    }

    public GridBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridBoardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    class BoardAdapter2 extends RecyclerView.Adapter<GridBoardViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull GridBoardViewHolder holder, int position) {
            holder.bind(boards.get(position));
        }

        @Override
        public void onBindViewHolder(@NonNull GridBoardViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                // An empty payload list means a full change, so the cell is rebound from the whole
                // board.
                onBindViewHolder(holder,position);
            } else {
                Object o = payloads.get(0);
                // Only the first payload is checked; a partial update carrying this marker changes
                // price and rate, and any other payload leaves the cell as it is.
                if (o instanceof String && "updateStockInfo".equals(o)) {
                    Board board = boards.get(position);
                    // A board whose stock code is absent from the map gives a null stock, and its
                    // price and rate are left as they are.
                    Stock stock = stockMap.get(board.getShares().getStockcode());
                    if (stock != null) {
                        holder.bindPercent(stock.getHexmFloatPrice(), stock.getHexmFloatRate());
                    }
                }
            }
        }

        @NonNull
        @Override
        public GridBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GridBoardViewHolder(GridBoardItemBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return boards.size();
        }
    }

    public List<Board> getList() {
        return boards;
    }

    @Override
    public void setList(@Nullable List<Board> boards) {
        if (boards != null) {
            // The caller's list is kept by reference, not copied, and a null list is ignored so
            // the current boards stay on screen.
            this.boards = boards;
            adapter2.notifyDataSetChanged();
            addDecorationIfEnabled();
        }

    }

    public void setMap(Map<String, Stock> map) {
        stockMap = map;
        // The payload makes RecyclerView call the three-argument onBindViewHolder above, so only
        // the price and rate views change and the rest of each cell is not rebound.
        adapter2.notifyItemRangeChanged(0, boards.size(),"updateStockInfo");
    }
}
