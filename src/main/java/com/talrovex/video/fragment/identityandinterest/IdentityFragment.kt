/*
 * Shows selectable identities in a two-column grid, loads them from the server once the view
 * exists and the page is visible, and preselects those whose guids were saved locally. The bottom
 * button gathers checked items and sends their guids to the server. Only when that call delivers a
 * result does it save guids and titles locally, post an update event and report the list to the
 * listener. getSelectedIdentities offers the same gathering without any network call.
 */
package com.talrovex.video.fragment.identityandinterest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talrovex.video.R
import com.talrovex.video.adapter.identityandinterest.IdentityAdapter
import com.talrovex.video.bean.identityandinterest.Identity
import com.talrovex.video.event.NamedText
import com.talrovex.video.fragment.BaseFragment
import com.talrovex.video.network.Api
import com.talrovex.video.network.BaseSubscriber
import com.talrovex.video.network.Result
import com.talrovex.video.network.ResultList
import com.talrovex.video.network.service.identityandinterest.IdentityAndInterest
import com.talrovex.video.util.AppPreferences
import com.talrovex.video.widget.ToastHelper

import org.greenrobot.eventbus.EventBus

/**
 * 选择身份
 */
class IdentityFragment : BaseFragment() {

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned by list position; see assignColors for items beyond the eighth.
     */
    private val colors = arrayOf("#00A4A0", "#4FAFBD", "#DB4D68", "#F2A16D", "#06C970", "#22ADDA", "#2F3964", "#B1C7E3")
    private val adapter: IdentityAdapter by lazy {
        IdentityAdapter()
    }
    /**
     * The checked flags on these items record the user's choice, and every gathering method reads
     * them from here.
     */
    private val mList = ArrayList<Identity>()
    private var isViewCreated: Boolean = false
    private var listener: OnClickBottomButtonListener? = null
    private lateinit var binder: Unbinder
    /**
     * Handed to the parent through the listener and getSelectedIdentities, so clearing it here
     * also changes the list the parent holds.
     */
    private var selectedIdentities = ArrayList<Identity>()


    private fun setupRecyclerView() {
        val mGridLayoutManager = GridLayoutManager(context, 2)
        recyclerView.layoutManager = mGridLayoutManager
        adapter.setIdentities(mList)
        recyclerView.adapter = adapter
    }


    /**
     * Gives the first eight items the colors in order and every later item the first color. With
     * ten items, items 8 and 9 both get "#00A4A0".
     */
    private fun assignColors() {
        var positiion = 0
        mList.forEach {
            if (positiion < colors.size)
                it.color = colors[positiion]
            else
                it.color = colors[0]
            positiion++
        }
    }

    private fun initData() {
        // Loads only when the view flag and the visibility hint are both set, and only while mList
        // is empty. Once a list has arrived, further calls from the lifecycle hooks fetch nothing.
        if (isViewCreated && userVisibleHint) {
            if (mList.isEmpty()) {
                Api.createRX(IdentityAndInterest::class.java)
                        .getIdentityList()
                        .subscribe(object : BaseSubscriber<ResultList<Identity>>() {
                            override fun onNext(identityList: ResultList<Identity>?) {
                                super.onNext(identityList)
                                identityList?.run {
                                    resultData?.let {
                                        // Replaces rather than appends, so a second response does
                                        // not duplicate entries.
                                        mList.clear()
                                        mList.addAll(it)
                                        assignColors()

                                        //从sp中获取用户选择的身份guid，对identity进行标记
                                        val data = AppPreferences.getInstance().getStringSet("myIdentityGuid")
                                        // Each loaded item is compared with every saved guid, and
                                        // matches are checked so earlier choices appear selected.
                                        // These items are the same objects just added to mList.
                                        it.forEach { id ->
                                            data.forEach { guid ->
                                                if (id.guid == guid)
                                                    id.checked = true
                                            }
                                        }
                                        adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        })
            }
        }
    }


    @OnClick
    fun clickBottomButton() {//点击下一步按钮
        // For checked items with guids a and b and titles A and B, this builds "a;b;" for the
        // server and "A、B、" for the stored description. Each ends with a trailing separator.
        val identity = StringBuilder()
        val identityGuid = HashSet<String>()
        val identityTitles = StringBuilder()
        if (selectedIdentities.isNotEmpty())
            selectedIdentities.clear()
        mList.forEach {
            if (it.checked) {
                selectedIdentities.add(it)
                identity.append(it.guid).append(";")
                identityGuid.add(it.guid)
                identityTitles.append(it.title).append("、")
            }
        }
        // With nothing checked, no request is made and only a toast is shown.
        if (selectedIdentities.isNotEmpty()) {
            Api.createRX(IdentityAndInterest::class.java)
                    .updateUserIdentity(identity.toString())
                    .subscribe(object: BaseSubscriber<Result<Any>>() {
                        // The local saves, the event and the listener call all wait for the
                        // server's result, so a failed request leaves the stored choices as they
                        // were and the parent does not advance.
                        override fun onNext(anyResult: Result<Any>?) {
                            super.onNext(anyResult)
                            //保存选择的identityGuid到本地sp
                            AppPreferences.getInstance().setStringSet("myIdentityGuid", identityGuid)
                            //保存选择的identity的描述
                            AppPreferences.getInstance().putString2("myIdentity", identityTitles.toString())
                            //通知身份已更新
                            EventBus.getDefault().post(NamedText("update_identity"))
                            listener?.onclickBottomButton(selectedIdentities)
                        }
                    })
        } else {
            ToastHelper.showShortToast("请至少选择一个身份")
        }
    }

    //把当前选中的身份加入已选列表并返回
    fun getSelectedIdentities(): ArrayList<Identity> {
        // Rebuilds the list from the checked flags without contacting the server or saving
        // anything.
        selectedIdentities.clear()
        mList.forEach {
            if (it.checked)
                selectedIdentities.add(it)
        }
        return selectedIdentities
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onChildCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_identity, container, false)
        binder = ButterKnife.bind(this, root)
        setupRecyclerView()
        initData()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set once and never cleared, so after the first view creation the guard in initData
        // depends only on the visibility hint and the empty list.
        isViewCreated = true
    }

    fun setOnClickBottomButtonListener(onClickBottomButtonListener: OnClickBottomButtonListener) {
        this.listener = onClickBottomButtonListener
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            initData()
        }
    }

    interface OnClickBottomButtonListener {
        fun onclickBottomButton(selectedIdentities: ArrayList<Identity>)
    }
}
