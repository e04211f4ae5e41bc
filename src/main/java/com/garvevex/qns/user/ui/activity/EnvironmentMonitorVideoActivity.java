/*
 * Shows a paged list of monitoring video entries filtered by a place id, and lets the user switch
 * the place from a drop-down list. loadData requests page 1 for plantId. Each success also asks
 * for the place list while isInited is false. The place reply builds the pop-up list with a "全部"
 * entry of id 0 in front, then preselects the entry matching plantId. Picking a place rewrites
 * plantId and calls loadData again; refresh and load-more reuse the inherited pageNum and
 * pageSize, and tapping a row opens FullScreenActivity with that item.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.MonitorAdapter;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.EnvironmentMonitorVideoPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.EnvironmentMonitorVideoPresenter;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.view.PopEnvMonSelPlace;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentMonitorVideoActivity extends CommonLoadingBaseActivity<EnvironmentMonitorVideoPresenterImpl> implements
        EnvironmentMonitorVideoPresenter.View, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_sel_place)
    public TextView tv_sel_place;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_nodata)
    public LinearLayout ll_nodata;

    /**
     * Holds the rows shown by mAdapter. breedingMonitorSuccess replaces this reference on page 1
     * and appends on later pages, and the item click handler indexes into it, so the adapter has
     * to be handed the current list after every reply.
     */
    private List<MonitorBean.ListBean> datas = new ArrayList<>();
    private MonitorAdapter mAdapter;
    private List<EnvironmentMonitorSelPlaceBean> environmentMonitorSelPlaceBeanList;
    private int lastPosition;  //之前选中的位置
    private String historyName;
    private PopEnvMonSelPlace popupBlueCheckHistoryMoral;
    private int historyId;//暂存的地点id
    private int lastHistoryId;

    /**
     * Set only in getEnvMonPlaceSuccess; until then every breedingMonitorSuccess asks the
     * presenter for the place list again.
     */
    private boolean isInited;//是否已经初始化

    /**
     * This is 0 when the Intent has no KEY_INTEGER extra, and 0 is also the id of the prepended "全部"
     * entry.
     */
    private int plantId;//通过Intent传入的地点id
    private boolean isMatch=false; //是否能匹配到

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectEnvironmentMonitorVideoActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        Intent intent = getIntent();
        if (intent!=null){
            // The value is sent with every breedingMonitor request until a pop-up selection
            // overwrites it.
            plantId=intent.getIntExtra(KEY_INTEGER,0);
        }
    }


    @Override
    protected void loadData() {
        pageNum = 1;
        mPresenter.breedingMonitor(plantId, pageNum, pageSize);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_environment_monitor_video;
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "监控视频");
        mAdapter = new MonitorAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // i is the adapter position, which matches the index in datas because the adapter is only
        // ever given datas itself.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(EnvironmentMonitorVideoActivity.this, FullScreenActivity.class);
            // The key is FullScreenActivity.DATA, which reads the item back with
            // getSerializableExtra.
            intent.putExtra(FullScreenActivity.DATA,datas.get(i));
            startActivity(intent);
        });
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void refreshView(BaseResponseBean bean) {

    }

    @OnClick({R.id.tv_sel_place})
    void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_sel_place) {
            // Opening is refused with a toast until the place list has arrived; the 0.7 background
            // dim set below is undone by the pop-up's popupOnDismiss callback.
            if (environmentMonitorSelPlaceBeanList != null && environmentMonitorSelPlaceBeanList.size() > 0) {
                //弹出地点选择框
                if (popupBlueCheckHistoryMoral != null) {
                    popupBlueCheckHistoryMoral.getPopwindow().showAsDropDown(tv_sel_place);
                }
                UIUtils.backgroundAlpha(this, 0.7f);
            } else {
                ToastUtils.showShort("暂无数据");
            }
        }
    }

    /**
     * 获取环境监测地点列表返回
     */
    @Override
    public void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> bean) {
        isInited=true;
        environmentMonitorSelPlaceBeanList = new ArrayList<>();
        environmentMonitorSelPlaceBeanList.addAll(bean.getData());
        // The extra "全部" entry with id 0 is checked by default and shifts the server entries up by
        // one, so the place the server returned first ends up at index 1.
        environmentMonitorSelPlaceBeanList.add(0, new EnvironmentMonitorSelPlaceBean(true, "全部", 0));
        //初始化地点选择框
        iniPopupHistory();

        //默认选中与plantId匹配的地点
        for (int i = 0; i < environmentMonitorSelPlaceBeanList.size(); i++) {
            // The first entry whose id equals plantId wins; with plantId 0 that is the prepended
            // entry at index 0, which is unchecked and then checked again below, leaving it
            // selected. With no match the label is left as it was and "全部" stays checked.
            if (plantId==environmentMonitorSelPlaceBeanList.get(i).getId()){
                EnvironmentMonitorSelPlaceBean matchedPlace = environmentMonitorSelPlaceBeanList.get(i);
                historyId=matchedPlace.getId();
                historyName=matchedPlace.getPlantName();
                //设置默认选中
                tv_sel_place.setText(historyName);
                lastPosition=i;
                environmentMonitorSelPlaceBeanList.get(0).setCheck(false);
                environmentMonitorSelPlaceBeanList.get(i).setCheck(true);
                isMatch=true;
                break;
            }
        }

    }

    /**
     * 初始化弹窗
     */
    private void iniPopupHistory() {
        // The pop-up is built once; later calls only push the list through refreshData, and the
        // click callback reads environmentMonitorSelPlaceBeanList through the field, so it sees
        // the newest list.
        if (popupBlueCheckHistoryMoral == null) {
            popupBlueCheckHistoryMoral = new PopEnvMonSelPlace(this, environmentMonitorSelPlaceBeanList, new PopEnvMonSelPlace.OnClickBlueCheckListener() {
                @Override
                public void clickItem(int position) {
                    historyName = environmentMonitorSelPlaceBeanList.get(position).getPlantName();
                    // Picking "全部" sets plantId to 0; the new id drives loadData below and every
                    // later refresh and load-more.
                    plantId = environmentMonitorSelPlaceBeanList.get(position).getId();
                    //选中
                    for (int i = 0; i < environmentMonitorSelPlaceBeanList.size(); i++) {
                        if (i == position) {
                            environmentMonitorSelPlaceBeanList.get(i).setCheck(true);
                        } else {
                            environmentMonitorSelPlaceBeanList.get(i).setCheck(false);
                        }
                    }
                    tv_sel_place.setText(historyName);
                    popupBlueCheckHistoryMoral.refreshData(environmentMonitorSelPlaceBeanList);

                    loadData();
                }

                @Override
                public void popupOnDismiss() {
                    UIUtils.backgroundAlpha(EnvironmentMonitorVideoActivity.this, 1f);
                }
            });
        }
        popupBlueCheckHistoryMoral.refreshData(environmentMonitorSelPlaceBeanList);
    }

    //监控视频
    @Override
    public void breedingMonitorSuccess(BaseResponseBean<MonitorBean> bean) {
        if (!isInited){
            mPresenter.getEnvMonPlace();
        }
        // pageNum is 1 after loadData and 2 or more after onLoadMore, so a refresh replaces the
        // list while a load-more appends to it.
        if (pageNum <= 1) {
            mSwipeRefreshLayout.finishRefresh(true);
            datas=bean.getData().getList();
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(bean.getData().getList());
        }
        // When the server reports no next page, load-more is disabled; a later page-1 reply that
        // has a next page turns it back on.
        if (!bean.getData().isHasNextPage()) {
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        mAdapter.setNewData(datas);
        // An empty result hides the whole refresh layout and shows ll_nodata in its place.
        if (datas.size()==0){
            ll_nodata.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }else {
            ll_nodata.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is incremented before the call, so asking for more after page 1 requests page 2
        // and the reply appends.
        mPresenter.breedingMonitor(plantId, ++pageNum, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }
}
