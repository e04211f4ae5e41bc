/*
 * Shows a list of environment-monitoring entries that can be filtered by place. loadData asks the
 * presenter for the places, and getEnvMonPlaceSuccess builds the place list with an extra leading
 * entry labelled 全部, shows it on tv_sel_place and then requests the entry list. getListCoopSuccess
 * replaces the rows shown by the adapter. Tapping tv_sel_place opens a drop-down popup; picking a
 * place moves the check mark, stores its id in plantId and requests the list again. Tapping a
 * row's tv_monitor opens EnvironmentMonitorVideoActivity with that row's plant id.
 */
package com.garvevex.qns.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.EnvironmentMonitorAdapter;
import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.EnvironmentMonitorPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.EnvironmentMonitorPresenter;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.view.PopEnvMonSelPlace;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 环境监测
 */
public class EnvironmentMonitorActivity extends CommonLoadingBaseActivity<EnvironmentMonitorPresenterImpl> implements EnvironmentMonitorPresenter.View,OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_sel_place)
    public TextView tv_sel_place;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    private EnvironmentMonitorAdapter environmentMonitorAdapter;
    /**
     * Backing list that the adapter holds; it is cleared and refilled in place on each list
     * response rather than replaced.
     */
    private List<EnvironmentMonitorBean.EnvMChildBean> environmentMonitorList=new ArrayList<>();
    /**
     * Null until the first place response arrives, which is what makes onClick show the no-data
     * toast before then.
     */
    private List<EnvironmentMonitorSelPlaceBean> environmentMonitorSelPlaceBeanList;
    /**
     * Id of the place picked last in the popup; starts at 0 and is compared with the new pick to
     * decide whether the old check mark must be cleared.
     */
    private int lastHistoryId;
    private int historyId;
    private String historyName;
    /**
     * Created once, on the first open, and reused on later opens.
     */
    private PopEnvMonSelPlace popupBlueCheckHistoryMoral;
    /**
     * Index of the checked place in environmentMonitorSelPlaceBeanList; set to 0 when the places
     * load and to the picked index in the popup.
     */
    private int lastPosition;
    /**
     * Plant filter sent with every list request; 0 until a place is picked, and only the popup
     * changes it.
     */
    private int plantId;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectEnvironmentMonitorActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected void loadData() {
        mPresenter.getEnvMonPlace();
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar,"环境监测");
        environmentMonitorAdapter = new EnvironmentMonitorAdapter(environmentMonitorList);
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binding attaches the adapter to rv_list, so the empty view set below can be shown there
        // when the list is empty.
        environmentMonitorAdapter.bindToRecyclerView(rv_list);
        environmentMonitorAdapter.openLoadAnimation();
        environmentMonitorAdapter.setEmptyView(R.layout.no_data);
        // Only taps on a row's tv_monitor child are handled; other child ids fall through the
        // switch and do nothing.
        environmentMonitorAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()){
                case R.id.tv_monitor:
                    startWithIntActivity(EnvironmentMonitorActivity.this, EnvironmentMonitorVideoActivity.class,environmentMonitorAdapter.getData().get(i).getPlantId());
                    break;
            }
        });
    }

    @Override
    public void getEnvMonPlaceSuccess(BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>> bean) {
        // A response with null data leaves the place list null, so the selector keeps showing the
        // no-data toast.
        if (bean.getData() != null) {
            environmentMonitorSelPlaceBeanList = new ArrayList<>();
            environmentMonitorSelPlaceBeanList.addAll(bean.getData());
            // The extra entry goes in at index 0, so the server's places start at index 1 and
            // popup positions match this list.
            environmentMonitorSelPlaceBeanList.add(0,new EnvironmentMonitorSelPlaceBean(true,"全部",0));
            EnvironmentMonitorSelPlaceBean cityBean = environmentMonitorSelPlaceBeanList.get(0);
            historyId = cityBean.getId();
            historyName = cityBean.getPlantName();
            tv_sel_place.setText(historyName);
            lastPosition = 0;
            // Uses the plantId field, not the id of the entry just shown, so a place list that
            // loads again keeps the previous plant filter.
            mPresenter.getListCoop(0,"",plantId);
        }
    }

    @Override
    public void getListCoopSuccess(BaseResponseBean<EnvironmentMonitorBean> bean) {
        environmentMonitorList.clear();
        // bean.getData() must be non-null here, since getList() is called on it directly.
        environmentMonitorList.addAll(bean.getData().getList());
        environmentMonitorAdapter.setNewData(environmentMonitorList);
    }

    @OnClick({R.id.tv_sel_place})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sel_place: {
                // The popup opens only once places have loaded; the background is dimmed to 0.7
                // and popupOnDismiss restores it to 1.0.
                if (environmentMonitorSelPlaceBeanList != null && environmentMonitorSelPlaceBeanList.size() > 0) {
                    iniPopupHistory();
                    UIUtils.backgroundAlpha(this, 0.7f);
                } else {
                    ToastUtils.showShort("暂无数据");
                }
            }
            break;
        }
    }

    private void iniPopupHistory() {
        // The listener reads environmentMonitorSelPlaceBeanList through the field, so it sees a
        // list rebuilt by a later place response even though the popup is built only once.
        if (popupBlueCheckHistoryMoral == null) {
            popupBlueCheckHistoryMoral = new PopEnvMonSelPlace(this, environmentMonitorSelPlaceBeanList, new PopEnvMonSelPlace.OnClickBlueCheckListener() {
                @Override
                public void clickItem(int position) {
                    historyName = environmentMonitorSelPlaceBeanList.get(position).getPlantName();
                    historyId= environmentMonitorSelPlaceBeanList.get(position).getId();
                    plantId = environmentMonitorSelPlaceBeanList.get(position).getId();
                    tv_sel_place.setText(historyName);
                    // Example: if position 2 (id 7) was checked and position 3 (id 9) is picked, 7
                    // != 9, so position 2 is unchecked and position 3 is checked; picking the same
                    // id again skips the uncheck.
                    if (lastHistoryId != historyId && lastPosition != -1) {
                        environmentMonitorSelPlaceBeanList.get(lastPosition).setCheck(false);
                    }
                    environmentMonitorSelPlaceBeanList.get(position).setCheck(true);
                    lastPosition = position;
                    lastHistoryId = historyId;
                    // Every pick requests the list, even when the same place is picked again.
                    mPresenter.getListCoop(0,"",plantId);
                }

                @Override
                public void popupOnDismiss() {
                    UIUtils.backgroundAlpha(EnvironmentMonitorActivity.this, 1.0f);
                }
            });
        }
        // Hands the popup the current list before each show, because the field may point to a
        // newer list than the one the popup was built with.
        popupBlueCheckHistoryMoral.refreshData(environmentMonitorSelPlaceBeanList);
        popupBlueCheckHistoryMoral.getPopwindow().showAsDropDown(tv_sel_place);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_environment_monitor;
    }

    /**
     * Does nothing; this screen reloads its rows only through the place popup.
     */
    @Override
    public void refreshView(BaseResponseBean baseResponseBean) {
    }

    /**
     * The refresh and load-more callbacks do nothing, so pull gestures change no data.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
