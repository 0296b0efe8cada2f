/*
 * Shows a rules screen. The title comes from a string resource, and a ListView is given a
 * HowGetWealthAdapter that is filled once MineService.getRules replies. The reply's text entries
 * and rule entries are joined into one list, text first, and the adapter is told the index where
 * the rules begin.
 */
package com.talrovex.video.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;
import com.talrovex.video.adapter.HowGetWealthAdapter;
import com.talrovex.video.bean.WealthFigureInfo;
import com.talrovex.video.fragment.BaseFragment;
import com.talrovex.video.network.Api;
import com.talrovex.video.network.BaseSubscriber;
import com.talrovex.video.network.Result;
import com.talrovex.video.network.service.MineService;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HowGetWealthFragment extends BaseFragment {

    private LinearLayout mRootView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Found with findViewById rather than bound, so the binding's unbind does not clear it.
     */
    private ListView listView;
    private HowGetWealthAdapter mAdapter;

    @OnClick(R.id.back)
    public void back() {
        ((BaseActivity)getActivity()).getLastFragment().dismiss();
    }

    @Override
    protected View onChildCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the layout's root to be a LinearLayout. With a null parent, the root's
        // layout_ attributes have no container to apply to.
        mRootView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_how_get_wealth, null);
        ButterKnife.bind(this,mRootView);
        title.setText(getResources().getString(R.string.my_integral_rule));
        listView = (ListView) mRootView.findViewById(R.id.lv_how_get_wealth);
        mAdapter = new HowGetWealthAdapter();
        listView.setAdapter(mAdapter);
        Api.createRX(MineService.class).getRules()
                .subscribe(new BaseSubscriber<Result<WealthFigureInfo>>() {
                    @Override
                    public void onNext(Result<WealthFigureInfo> result) {
                        super.onNext(result);
                        List<Object> items = new ArrayList<Object>();
                        // resultData, getText() and getRules() must all be non-null, or onNext
                        // throws.
                        WealthFigureInfo resultData = result.getResultData();
                        items.addAll(resultData.getText());
                        items.addAll(resultData.getRules());
                        // Example: 3 text entries and 5 rules make 8 items, and position 3 is the
                        // first rule.
                        mAdapter.setSelectedPosition(resultData.getText().size());
                        mAdapter.setItems(items);
                    }
                });
        return mRootView;
    }
}
