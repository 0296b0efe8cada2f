/*
 * Shows a mixed list in a ListView adapter. Entries that are WealthFigureInfo.TextBean render as a
 * title-and-description row, and every other entry is cast to WealthFigureInfo.RulesBean and
 * rendered as a rule row. Each type inflates its own layout and caches its holder in the view's
 * tag, so a recycled view is reused only for a row of the same type. Only the rule at
 * selectedPosition shows its detail layout; all the others hide it.
 */
package com.talrovex.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.bean.WealthFigureInfo;

import java.util.ArrayList;
import java.util.List;

public class HowGetWealthAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before setItems is called; setItems keeps the caller's
     * list reference rather than a copy.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Defaults to 0, so row 0, if it is a rule, shows its detail; a new value takes effect at the
     * next getView for each row.
     */
    private int selectedPosition;
    /**
     * Must match the number of values getItemViewType can return, 0 and 1.
     */
    private int viewTypeCount = 2;

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a TextBean falls through to type 1, and getView then casts it to
        // RulesBean, so an item of any other class throws ClassCastException.
        if(items.get(position) instanceof WealthFigureInfo.TextBean){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RuleViewHolder ruleViewHolder ;
        TextViewHolder textViewHolder ;

        int type = getItemViewType(position);
        switch (type){
            case 0:
                if (view == null) {
                    // Inflating with a null parent means the layout params of the row's root in
                    // XML are not applied.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.how_get_wealth_description_item, null);
                    textViewHolder = new TextViewHolder(view);
                    // Since getViewTypeCount reports 2, the list hands back only views of the same
                    // type, so the tag cast on reuse matches.
                    view.setTag(textViewHolder);
                } else {
                    textViewHolder = (TextViewHolder) view.getTag();
                }
                WealthFigureInfo.TextBean textBean = (WealthFigureInfo.TextBean) getItem(position);
                textViewHolder.title.setText(textBean.getSubtitle());
                textViewHolder.desc.setText(textBean.getText());
                break;
            case 1:
                if (view == null) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.how_get_wealth_rule_item, null);
                    ruleViewHolder = new RuleViewHolder(view);
                    view.setTag(ruleViewHolder);
                } else {
                    ruleViewHolder = (RuleViewHolder) view.getTag();
                }
                WealthFigureInfo.RulesBean rulesBean = (WealthFigureInfo.RulesBean) getItem(position);
                // Both branches set visibility because a recycled view can arrive in the other
                // state: with selectedPosition 3, row 3 shows its rule layout and row 5 hides it.
                if(position == selectedPosition){
                    ruleViewHolder.layout.setVisibility(View.VISIBLE);
                }else {
                    ruleViewHolder.layout.setVisibility(View.GONE);
                }
                ruleViewHolder.action.setText(rulesBean.getAction());
                // String.valueOf makes setText always receive text, because an int passed directly
                // would be read as a string resource id.
                ruleViewHolder.wealth.setText(String.valueOf(rulesBean.getWealthIndex()));
                ruleViewHolder.contributtion.setText(String.valueOf(rulesBean.getContributionIndex()));
                ruleViewHolder.level.setText(rulesBean.getDestriction());
                break;
        }

        return view;
    }

    static class RuleViewHolder {
        @BindView(R.id.action) TextView action;
        @BindView(R.id.wealth) TextView wealth;
        @BindView(R.id.contributtion) TextView contributtion;
        @BindView(R.id.level) TextView level;
        @BindView(R.id.rule) LinearLayout layout;

        public RuleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class TextViewHolder {
        @BindView(R.id.title) TextView title;
        @BindView(R.id.desc) TextView desc;

        public TextViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
