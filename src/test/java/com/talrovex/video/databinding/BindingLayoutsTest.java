/*
 * Loads every binding class named in CALLED_BINDINGS by reflection and inflates each one through a
 * theme-wrapped context built on a real BaseActivity. Failures are collected instead of stopping
 * at the first one, so a single failing run reports every broken binding with its cause chain. The
 * inflate helper calls the generated static inflate(LayoutInflater, ViewGroup, boolean) where the
 * class has it. Otherwise it derives the layout resource name from the class name, inflates that
 * layout itself and hands the view to the class's static bind(View).
 */
package com.talrovex.video.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.talrovex.video.R;
import com.talrovex.video.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class the app calls (XxxBinding.inflate / .bind / ::inflate outside databinding/)
 * inflates its layout, and its bind() finds all the views it expects there.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Found with: grep -rhoE '[A-Z]\w*Binding(\.inflate\(|\.bind\(|::inflate)' src/main/java (outside databinding/). */
    private static final String[] CALLED_BINDINGS = {
            "ActivitySplashBinding", "BtListTagItemTopBinding", "DialogFragmentReportBinding", "FragmentAboutUsBinding",
            "FragmentAccountInfoBinding", "FragmentAccountPhoneBinding", "FragmentAuthorNewBinding", "FragmentBoardBinding",
            "FragmentBoardChildBinding", "FragmentBoardDetailBinding", "FragmentChangePasswordBinding", "FragmentChargeMoneyBinding",
            "FragmentChatRoomBinding", "FragmentChooseCountryOrAreaBinding", "FragmentCoinListBinding", "FragmentCommunityHomeBinding",
            "FragmentCourseTabBinding", "FragmentCoverPickBinding", "FragmentCreateClubHouseBinding", "FragmentFinanceBinding",
            "FragmentFinanceChildBinding", "FragmentFindPasswordByPhoneBinding", "FragmentFmAlbumBinding",
            "FragmentHomeBinding", "FragmentIndexDetailBinding", "FragmentKeguBinding", "FragmentLoginBinding",
            "FragmentMagicViewpagerWithTitleBinding", "FragmentMainBinding", "FragmentMarketBinding", "FragmentMarketChildBinding",
            "FragmentMineBinding", "FragmentNewCourseDetailBinding", "FragmentOptionalBinding", "FragmentPreviewVideoBinding",
            "FragmentPushSettingBinding", "FragmentRecommendBinding", "FragmentRecyclerviewBinding", "FragmentRecyclerviewNoContentBinding",
            "FragmentRecyclerviewWithLoadingBinding", "FragmentRoundConflictDialogBinding", "FragmentRoundTableDetailBinding",
            "FragmentSearchBinding", "FragmentSelectedVideoBinding", "FragmentSettingBinding", "FragmentShunyanBinding",
            "FragmentSingleVideoDetailBinding", "FragmentSmoothRecyclerviewBinding", "FragmentSpecialTagBinding",
            "FragmentSpecialTagTopBinding", "FragmentStockDetailBinding", "FragmentStockSearchBinding", "FragmentStockTabBinding",
            "FragmentSwiperefreshBinding", "FragmentSwiperefreshNeedLoginNoContentBinding", "FragmentSwiperefreshNoContentBinding",
            "FragmentSwiperefreshTitlebarBinding", "FragmentSwiperefreshTitlebarNoContentBinding", "FragmentUploadVideoInfoBinding",
            "FragmentUserMessageBinding", "FragmentUsualDialogBinding", "FragmentUsualDialogWithImgBinding",
            "FragmentVideoFlipBinding", "FragmentVideoSearchBinding", "FragmentVideoTabBinding", "FragmentVideoTopicBinding",
            "FragmentWithWebviewBinding", "GridBoardItemBinding", "GridIndexItemBinding", "GridReportItemImageBinding",
            "GridReportItemTextBinding", "IncludeViewShareImgBinding", "ItemAddOptionalBinding", "ItemBecomeProBinding",
            "ItemBoardBinding", "ItemBoardComposeBinding", "ItemBoardTopBinding", "ItemCanAppointChatBinding",
            "ItemChargeMoneyBinding", "ItemChatRoomAudienceBinding", "ItemChatRoomBinding", "ItemChatUserBinding",
            "ItemCoinTopBinding", "ItemCompanyInfoBinding", "ItemCompanyRecyclerviewWithTitleBinding", "ItemCountryCodeBinding",
            "ItemCourseBigBinding", "ItemCourseBinding", "ItemCourseGridBinding", "ItemFmAlbumAudioListBinding",
            "ItemFmAudioBinding", "ItemGroupReommendBinding", "ItemHotStockBinding", "ItemIndexBarBinding",
            "ItemKeguArticleBinding", "ItemKeguSearchResultBinding", "ItemMyProcessingChatBinding", "ItemMyProcessingChatGroupBinding",
            "ItemMyVideoBinding", "ItemNewsBinding", "ItemOptionalCompanyBinding", "ItemOptionalMiniBarBinding",
            "ItemOptionalNewsBinding", "ItemOrderBinding", "ItemProcessingChatBinding", "ItemRecommendMenuModuleBinding",
            "ItemRecyclerViewBinding", "ItemSearchHotStockBinding", "ItemSearchTextBinding", "ItemSelectedTimeBinding",
            "ItemSelectedVideoBinding", "ItemSevenHotBinding", "ItemSingleVideoBigBinding", "ItemSingleVideoBinding",
            "ItemSingleVideoGridBinding", "ItemStockSearchBoardBinding", "ItemTopImageTitleBinding", "ItemVideoBinding",
            "ItemVideoSpecialVideoListChildBinding", "ItemVideoTopicBinding", "ItemVideoTopicSmallBinding",
            "ItemViewPager2RecommendBinding", "ItemWarpRecyclerviewBinding", "KeguArticleGroupItemBinding",
            "KeguArticleItemBinding", "LayoutRecyclerviewBinding", "LayoutStockGroupTitleBinding", "LayoutUploadVideoProgressBinding",
            "LayoutWebviewBinding", "PopWindowChatMoreBinding", "PopWindowFocusBinding", "PopWindowInviteOnVoiceBinding",
            "PopWindowOptionalBinding", "PopWindowOrderInfoBinding", "PopWindowPayBinding", "PopWindowReportBinding",
            "PopWindowRequestOnvoiceBinding", "PopWindowSelectTimeBinding", "PopWindowShareAppBinding", "PopWindowShareLinkImageBinding",
            "PopWindowShareWithoutImageBinding", "PopWindowTakePhotoBinding", "PopWindowTimeBinding", "ProgressBarBinding",
            "SpecialTopItemBinding", "StockItemText2Binding", "StockItemTitle3Binding", "StockItemTitle4Binding",
            "StockItemTitleBinding", "ViewGroupTableAvatarBinding", "ViewSpecialShareBinding", "ViewStockShareBinding",
    };

    /**
     * Fails once at the end with the full list of broken bindings rather than on the first
     * exception.
     */
    @Test
    public void everyCalledBindingInflatesItsLayout() {
        // in the app's activity, as the app inflates them: <fragment> tags (the stock K-line part) need its fragments
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // AppTheme is applied over the activity so that theme attributes referenced by the layouts
        // resolve, whatever theme the activity itself carries.
        Context context = new ContextThemeWrapper(activity, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (String name : CALLED_BINDINGS) {
            // A fresh parent for each binding. Since the view is never attached, the parent only
            // supplies layout params, and one binding's views never reach the next.
            FrameLayout parent = new FrameLayout(context);
            try {
                // A name with no generated class throws ClassNotFoundException, which the catch
                // below records as that binding's failure.
                ViewBinding binding = inflate(Class.forName("com.talrovex.video.databinding." + name), inflater, parent, context);
                if (binding == null || binding.getRoot() == null) {
                    failures.add(name + ": no root");
                }
            } catch (Throwable t) {
                // Method.invoke wraps whatever inflate or bind throws in
                // InvocationTargetException. Unwrapping it reports the real cause.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                StringBuilder msg = new StringBuilder(String.valueOf(cause));
                // Appends each nested cause, giving a line such as "X: InflateException <-
                // ClassNotFoundException". The c != c.getCause() test stops the walk on a
                // self-referencing cause.
                for (Throwable c = cause.getCause(); c != null && c != c.getCause(); c = c.getCause()) {
                    msg.append(" <- ").append(c);
                }
                failures.add(name + ": " + msg);
            }
        }
        if (!failures.isEmpty()) {
            // The message leads with a count, for example "2 of N bindings fail:", followed by one
            // line per failing binding.
            fail(failures.size() + " of " + CALLED_BINDINGS.length + " bindings fail:\n" + String.join("\n", failures));
        }
        // Keeps the test from passing without checking anything if the array is ever emptied.
        assertTrue(CALLED_BINDINGS.length > 0);
    }

    /** inflate(LayoutInflater, ViewGroup, boolean) where the class has it; else its layout (named after the class) through bind(View). */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, FrameLayout parent, Context context) throws Exception {
        try {
            // getMethod finds only public methods. The method is static, hence the null receiver
            // in invoke.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException bindOnly) {
            // Strips the "Binding" suffix, so "FragmentMainBinding" becomes "FragmentMain".
            String simple = type.getSimpleName().substring(0, type.getSimpleName().length() - "Binding".length());
            // Puts an underscore at each lowercase-or-digit to uppercase boundary, then
            // lowercases. For example, "FragmentMain" becomes "fragment_main" and
            // "ItemViewPager2Recommend" becomes "item_view_pager2_recommend" (the "2R" boundary
            // splits too). A run of capitals is not split.
            String layout = simple.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            // getIdentifier returns 0 when no layout has that name.
            int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
            if (id == 0) {
                // Reports the derived name, so a mismatch between the class name and the layout
                // file shows up in the failure text.
                throw new IllegalStateException("no layout " + layout);
            }
            View view = inflater.inflate(id, parent, false);
            // The generated bind looks up each view it expects by id and throws when one is
            // absent. That exception reaches the loop as InvocationTargetException.
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, view);
        }
    }
}
