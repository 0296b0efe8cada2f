/*
 * Shows a two-column grid of suggested topics or authors for the identities saved in preferences,
 * and posts the user's follow choices when the bottom button is tapped. The "type" and "from"
 * arguments are read when the view is built. type picks the labels, which list request initData
 * makes and which listener callback runs after posting. from picks how items are preselected and
 * the button text. Loading waits until the view exists, the fragment is visible and mList is
 * empty. mList is shared by the load callbacks, the identity-update event and followSelected.
 */
package com.talrovex.video.fragment.identityandinterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talrovex.video.R
import com.talrovex.video.account.bean.User
import com.talrovex.video.adapter.identityandinterest.InterestAdapter
import com.talrovex.video.bean.Tag
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.identityandinterest.IdentityAndInterest
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.util.EventBusUtil
import com.talrovex.video.util.ScreenSizeUtil
import com.talrovex.video.widget.DividerGridItemDecoration

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import java.util.ArrayList
import java.util.HashMap

/**
 * The host should call setOnClickBottomButtonListener so that it learns when a successful follow
 * post finishes; with no listener the post still goes out, but nothing moves on.
 */
class InterestFragment : BaseFragment() {

    @BindView(R.id.top_label)
    lateinit var topLabel: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.bottom_label)
    lateinit var bottomLabel: TextView

    @BindView(R.id.bottom_button)
    lateinit var bottomButton: TextView

    private val adapter by lazy { InterestAdapter() }

    private lateinit var unBinder: Unbinder
    /**
     * Set in onViewCreated and never reset, so it only guards initData against setUserVisibleHint
     * calls that arrive before the view is bound.
     */
    private var isViewCreated = false
    private var type: String? = null
    private var from: String? = null
    /**
     * Holds Tag items or User items, depending on type; an empty list is what tells initData a
     * fetch is still needed.
     */
    private val mList = ArrayList<Any>()

    companion object {
        const val USER = "user"
        const val TAG = "tag"

        // type is expected to be USER or TAG; any other value leaves the labels at their layout
        // defaults and makes initData load nothing. from is "home", "mine" or null.
        fun newInstance(type: String, from: String?): InterestFragment {
            val interestFragment = InterestFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("from", from)
            interestFragment.arguments = bundle
            return interestFragment
        }
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_choose_interest, container, false)
        unBinder = ButterKnife.bind(this, view)
        // Registered here and unregistered in onDestroyView, so updateIdentity only receives
        // events while the view exists.
        EventBusUtil.register(this)
        val bundle = arguments
        type = bundle?.getString("type")
        from = bundle?.getString("from")
        // There is no else branch, so an unknown type keeps whatever text the layout defines.
        when (type) {
            TAG -> {
                topLabel.text = "猜你喜欢以下话题，可一键订阅"
                bottomLabel.text = "进入碘视频，还可关注更多有趣有钛度的话题"
            }
            USER -> {
                topLabel.text = "热情邀请你来关注他们"
                bottomLabel.text = "进入碘视频，还可关注更多优秀作者"
            }
        }
        setupRecyclerView()
        updateBottomButtonText()
        return view
    }

    /**
     * This runs after onViewCreated, so a fragment that is already visible passes the
     * isViewCreated check and loads at once.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder.unbind()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
    }

    private fun initData() {
        // In a pager, a page that is not showing has userVisibleHint false and waits for
        // setUserVisibleHint(true). A non-empty mList skips the refetch when the page is shown
        // again.
        if (isViewCreated && userVisibleHint && mList.size == 0) {
            type?.let { currentType ->
                val stringSet = AppPreferences.getInstance().getStringSet("myIdentityGuid")
                // Each guid is followed by ";", so the set {a, b} becomes "a;b;" and an empty set
                // becomes an empty string. The order follows the set's iteration order.
                val builder = StringBuilder()
                stringSet.forEach {
                    builder.append(it).append(";")
                }
                when (currentType) {
                    USER -> loadInterestUsers(builder.toString())
                    TAG -> loadInterestTags(builder.toString())
                }
            }
        }
    }

    /**
     * This is the second trigger for loading; the checks in initData decide whether a fetch
     * actually happens.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            initData()
        }
    }

    private fun loadInterestTags(identityGuids: String) {
        val params = HashMap<String, String>(3)
        params["user_identity_guid"] = identityGuids
        params["fields"] = "number_of_followers;tag_image;is_current_user_following"
        // A 50dp square is turned into pixels and then into the size string the server expects for
        // tag images.
        val width = ScreenSizeUtil.floatDpToPx(50f)
        val picSize = ScreenSizeUtil.getImageSize(width, width)
        params["tag_image_size"] = picSize
        Api.createRX(IdentityAndInterest::class.java).getInterestTagList(params).subscribe(object : BaseSubscriber<ResultList<Tag>>() {
            override fun onNext(result: ResultList<Tag>?) {
                super.onNext(result)
                val list = result?.resultData
                if (list != null) {
                    // From "home", every tag is marked as followed. From "mine", all are marked
                    // only when none is followed yet; for example, three unfollowed tags all
                    // become true, but if one is followed, all keep the server's flags. Any other
                    // source keeps the server flags unchanged.
                    when (from) {
                        "home" -> {
                            list.map {
                                it.setIsCurrentUserFollowing(true)
                            }
                        }
                        "mine" -> {
                            // Preselect everything when nothing is followed yet
                            var hasFollowed = false
                            for (tag in list) {
                                if (tag.isCurrentUserFollowing) {
                                    hasFollowed = true
                                    break
                                }
                            }
                            if (!hasFollowed) {
                                list.map {
                                    it.setIsCurrentUserFollowing(true)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // Replaces rather than appends, so an overlapping second load cannot leave
                    // duplicates.
                    mList.clear()
                    mList.addAll(list)
                    // The adapter is told to redraw after mList has been refilled.
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun loadInterestUsers(identityGuids: String) {
        val params = hashMapOf<String, String>()
        params["user_identity_guid"] = identityGuids
        params["fields"] = "avatar;number_of_followers;is_current_user_following"
        val width = ScreenSizeUtil.floatDpToPx(50f)
        val avatarSize = ScreenSizeUtil.getImageSize(width, width)
        params["avatar_size"] = avatarSize
        // The same flow as loadInterestTags, using User's follow flag and an avatar size in place
        // of the tag image size.
        Api.createRX(IdentityAndInterest::class.java).getInterestUserList(params).subscribe(object : BaseSubscriber<ResultList<User>>() {
            override fun onNext(result: ResultList<User>?) {
                super.onNext(result)
                val list = result?.resultData
                if (list != null) {
                    when (from) {
                        "home" -> {
                            list.map {
                                it.is_current_user_following = true
                            }
                        }
                        "mine" -> {
                            // Preselect everyone when nobody is followed yet
                            var hasFollowed = false
                            for (user in list) {
                                if (user.is_current_user_following) {
                                    hasFollowed = true
                                    break
                                }
                            }
                            if (!hasFollowed) {
                                list.map {
                                    it.is_current_user_following = true
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // Clearing before adding gives the same replace-not-append behaviour as the
                    // tag list.
                    mList.clear()
                    mList.addAll(list)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    @OnClick(R.id.bottom_button)
    fun clickBottomButton() {
        followSelected()
    }

    /**
     * On an "update_identity" event the list is emptied, so the next time the page becomes visible
     * initData fetches again for the new identities. The adapter is not notified here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateIdentity(namedText: NamedText) {
        if ("update_identity" == namedText.url) {
            mList.clear()
        }
    }

    /**
     * For users, the text depends on from, and other sources keep the layout text. For tags, the
     * text is the same whatever the source.
     */
    private fun updateBottomButtonText() {
        when (type) {
            USER -> {
                when (from) {
                    "home" -> bottomButton.text = context?.resources?.getString(R.string.choose_author_complete)
                    "mine" -> bottomButton.text = context?.resources?.getString(R.string.identity_add)
                    else -> {
                    }
                }
            }
            TAG -> {
                bottomButton.text = context?.resources?.getString(R.string.complete)
            }
        }
    }

    private fun setupRecyclerView() {
        // Two columns, with a 15dp transparent divider between cells.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        context?.let {
            recyclerView.addItemDecoration(DividerGridItemDecoration(it, ScreenSizeUtil.floatDpToPx(15f), R.color.transparent))
        }
        adapter.setItems(mList)
        recyclerView.adapter = adapter
    }

    /**
     * Does nothing when the list is empty. Otherwise each item's guid maps to its current follow
     * flag, so unfollowed items are sent as false as well, for example {"g1":true,"g2":false}.
     */
    private fun followSelected() {
        if (mList.isNotEmpty()) {
            val json = JSONObject()
            mList.forEach {
                when (it) {
                    is Tag -> json.put(it.tagGuid.toString(), it.isCurrentUserFollowing)
                    is User -> json.put(it.user_guid, it.is_current_user_following)
                    else -> {
                    }
                }
            }
            // The JSON object is sent as a UTF-8 application/json request body.
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            Api.createRX(IdentityAndInterest::class.java).postInterestFollow(body).subscribe(object : BaseSubscriber<Result<Any>>() {
                override fun onNext(result: Result<Any>?) {
                    super.onNext(result)
                    // The host is notified only from onNext, which is called when the post returns
                    // a result.
                    when (type) {
                        TAG -> listener?.clickTagBottom()
                        USER -> listener?.clickUserBottom()
                    }
                }
            })
        }
    }


    /**
     * Kept as a nullable field, so the safe calls in followSelected skip the callback until a host
     * sets one.
     */
    private var listener: OnClickBottomButtonListener? = null

    fun setOnClickBottomButtonListener(listener: OnClickBottomButtonListener) {
        this.listener = listener
    }

    /**
     * The host gets one callback per type, which lets it tell a finished topic step from a
     * finished author step.
     */
    interface OnClickBottomButtonListener {
        fun clickTagBottom()
        fun clickUserBottom()
    }

}
