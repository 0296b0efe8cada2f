/*
 * Builds the pro buy page from a mixed list in which each entry's type chooses its row. A list is
 * identified by the class of its first element, and anything else becomes the login header.
 * getItemViewType feeds both onCreateViewHolder, which inflates the layout and holder for that
 * type, and onBindViewHolder, which casts the entry back to the matching list type. The header's
 * TopViewHolder reads login, avatar, phone and membership state from AppPreferences every time it
 * is bound.
 */
package com.talrovex.video.adapter.pro;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrovex.video.R;
import com.talrovex.video.account.util.VerifyLoginUtil;
import com.talrovex.video.adapter.viewholder.CourseSetVerticalViewHolder;
import com.talrovex.video.adapter.viewholder.NoneViewHolder;
import com.talrovex.video.bean.CopyWriting;
import com.talrovex.video.bean.pro.ProRight;
import com.talrovex.video.bean.question.Course;
import com.talrovex.video.copywritting.CopyWritingActivity;
import com.talrovex.video.network.glide.GlideUtil;
import com.talrovex.video.util.AppPreferences;
import com.talrovex.video.util.AppUtils;
import com.talrovex.video.widget.ShadowConstraintLayout;
import com.talrovex.video.widget.ShadowTextView2;

import java.util.ArrayList;
import java.util.List;

public class ProBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Holds the entries in page order. setItems swaps in the caller's list without notifying, so
     * the caller must refresh the adapter afterwards.
     */
    List<Object> items = new ArrayList<>();

    public ProBuyAdapter(Context context) {
        this.context = context;
    }


    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * List of CopyWriting → 2, Course → 3, ProRight → 1. Non-lists, and lists starting with
     * anything else, fall back to 0. Only element 0 is inspected, so an empty list throws from
     * get(0).
     */
    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof List) {
            Object firstElement = ((List) object).get(0);
            if (firstElement instanceof CopyWriting) {
                return 2;
            } else if (firstElement instanceof Course) {
                return 3;
            } else if (firstElement instanceof ProRight) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType types a null entry as 0, so it gets a header holder, but that holder is
        // left unbound here.
        if (items.get(position) == null) {
            return;
        }
        // Each branch test calls getItemViewType again on the same unchanged entry, so exactly one
        // branch runs.
        if (getItemViewType(position) == 0) {
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.updateLoginState();
        } else if (getItemViewType(position) == 1) {
            // The unchecked cast relies on getItemViewType having seen a ProRight as the first
            // element.
            List<ProRight> proRight2List = (List<ProRight>) items.get(position);
            // The holder's inner adapter gets the new list on every bind, so a recycled holder
            // shows this entry's rights.
            ProRightsViewHolder2 servicesViewHolder2 = (ProRightsViewHolder2) holder;
            servicesViewHolder2.adapter.setItems(proRight2List);
            // The see-more link opens the copy-writing screen with a fixed key, whatever rights
            // are shown.
            servicesViewHolder2.seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CopyWritingActivity.startCopyWritingActivity(context, "pro_equity_statement");

                }
            });

        } else if (getItemViewType(position) == 2) {
            // This cast needs the entry to be an ArrayList, not just any List. Only the first
            // CopyWriting is shown, as its title and main text.
            ArrayList<CopyWriting> copyWritings = (ArrayList<CopyWriting>) items.get(position);
            CopyWriting statementCopyWrite = copyWritings.get(0);
            String title = statementCopyWrite.getTitle();
            String content = statementCopyWrite.getMain();
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
            serviceViewHolder.bindTexts(title, content);

        } else if (getItemViewType(position) == 3) {
            CourseSetVerticalViewHolder courseSetVerticalViewHolder = (CourseSetVerticalViewHolder) holder;
            // The course block gets a fixed section heading, and its see-more link is hidden after
            // setData runs.
            courseSetVerticalViewHolder.setData("PRO免费课程", (List<Course>) items.get(position));
            courseSetVerticalViewHolder.seeMore.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View topViewItem = LayoutInflater.from(context).inflate(R.layout.listitem_fragment_buy_pro_top, parent, false);
            TopViewHolder topViewHolder = new TopViewHolder(topViewItem);
            return topViewHolder;
        } else if (viewType == 1) {
            View servicesItemView = LayoutInflater.from(context).inflate(R.layout.item_pro_rights_view_holder2, parent, false);
            ProRightsViewHolder2 servicesViewHolder2 = new ProRightsViewHolder2(servicesItemView);
            return servicesViewHolder2;
        } else if (viewType == 2) {
            View copyWritingView = LayoutInflater.from(context).inflate(R.layout.list_item_copy_writting, parent, false);
            ServiceViewHolder serviceViewHolder = new ServiceViewHolder(copyWritingView);
            return serviceViewHolder;

        } else if (viewType == 3) {
            // The course block reuses the rights block layout but wraps it in
            // CourseSetVerticalViewHolder, which also takes the context.
            View freeCourseItemView = LayoutInflater.from(context).inflate(R.layout.item_pro_rights_view_holder2, parent, false);
            CourseSetVerticalViewHolder courseSetVerticalViewHolder = new CourseSetVerticalViewHolder(context, freeCourseItemView);
            return courseSetVerticalViewHolder;
        }
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_fragment_bottom_footer, parent, false);
        NoneViewHolder noneViewHolder = new NoneViewHolder(footerView);
        return noneViewHolder;
    }


    /**
     * A non-static inner class, so its click handler and avatar loading can use the adapter's
     * context.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pro_home_top_loginLayout)
        ShadowConstraintLayout loginLayout;
        @BindView(R.id.pro_home_top_loginText)
        ShadowTextView2 loginImmediate;
        @BindView(R.id.pro_home_avatar_userName)
        TextView userName;
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.pro_home_phoneNumber)
        TextView phoneNumber;
        @BindView(R.id.pro_home_loginText_top)
        TextView unLoginDescription;
        @BindView(R.id.pro_home_vip_time_end)
        TextView vipTimeEnd;
        @BindView(R.id.pro_home_vip_icon)
        ImageView vipIcon;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing while logged out. When logged in with no stored avatar URL, it shows a
         * built-in image that AppUtils picks from the last user guid; with a URL, Glide loads the
         * image as a rounded rectangle. The argument is cast to TopViewHolder, so only a header
         * holder may be passed.
         */
        public void loadAvatar(RecyclerView.ViewHolder holder) {
            String userAvatar = AppPreferences.getInstance().getAvatar();
            if (AppPreferences.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(userAvatar)) {
                    TopViewHolder topViewHolder = (TopViewHolder) holder;
                    topViewHolder.avatar.setImageResource(AppUtils.getAvatarResId(AppPreferences.getInstance().getLastUserGuid()));
                } else {
                    GlideUtil.loadRoundedRectanglePic(context, userAvatar, ((TopViewHolder) holder).avatar);
                }
            }
        }


        /**
         * Switches the header between its two states on every bind and sets visibility both ways,
         * so a recycled header never keeps views from the other state.
         */
        public void updateLoginState() {
            if (!AppPreferences.getInstance().isLoggedIn()) {
                // Tapping the login button starts login verification in this context.
                loginImmediate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VerifyLoginUtil.initVerify(context, "");

                    }
                });
                unLoginDescription.setVisibility(View.VISIBLE);
                loginImmediate.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.GONE);

            } else {
                loadAvatar(this);
                userName.setText(AppPreferences.getInstance().getLastUserName());
                // The stored mobile number is shown only after AppUtils.maskMiddleChars has masked
                // its middle characters.
                String brokenPhoneNumber = AppUtils.maskMiddleChars(AppPreferences.getInstance().getMobile());
                phoneNumber.setText(brokenPhoneNumber);

                // Pro members get the membership icon. Others get the join prompt text, with the
                // icon hidden.
                if (AppPreferences.getInstance().isTmtPro()) {
                    vipIcon.setVisibility(View.VISIBLE);
                } else {
                    vipTimeEnd.setText("开通会员免费享受课程");
                    vipIcon.setVisibility(View.GONE);
                }
                loginLayout.setVisibility(View.VISIBLE);
                unLoginDescription.setVisibility(View.GONE);

                loginImmediate.setVisibility(View.GONE);
            }
        }
    }

}
