/*
 * Shows the user's devices as a paged, pull-to-refresh list and opens humidity, temperature or
 * day-age setting screens for a tapped device. loadData and onRefresh reset pageNum to 1 and
 * request that page from the presenter, while onLoadMore advances pageNum and requests the next
 * page. The presenter answers through refreshView, which uses pageNum to choose between replacing
 * and appending rows, sets the footer's no-more-data state from hasNextPage, and hands the list to
 * the adapter. pageNum, pageSize, titleBar and mPresenter come from the base activity, and
 * initInject builds the Dagger component that injects this activity.
 */
package com.garvevex.qns.user.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.DeviceAdapter;
import com.garvevex.qns.user.bean.DeviceBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.MyDevicePresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.MyDevicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description:我的设备界面
 */
public class MyDeviceActivity extends CommonLoadingBaseActivity<MyDevicePresenterImpl> implements OnRefreshLoadMoreListener, MyDevicePresenter.View {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;
    private DeviceAdapter deviceAdapter;
    /**
     * Rows backing the adapter. refreshView replaces this reference with the server's list on page
     * 1, so after the first load the field points at the response's own list, and the click
     * handler reads rows from it by adapter position.
     */
    private List<DeviceBean.ListBean> datas = new ArrayList<>();

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectMyDeviceActivity(this);
    }

    /**
     * Always restarts from page 1, so a pull-to-refresh discards earlier pages when refreshView
     * sees pageNum <= 1.
     */
    @Override
    protected void loadData() {
        pageNum = 1;
        mPresenter.myDevice(pageNum,pageSize);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar,"我的设备");

        deviceAdapter = new DeviceAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Binding to the RecyclerView first lets setEmptyView inflate the no_data layout against
        // it, and that layout shows while the list is empty.
        deviceAdapter.bindToRecyclerView(mRecyclerView);
        deviceAdapter.openLoadAnimation();
        deviceAdapter.setEmptyView(R.layout.no_data);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);
        // Clicks are routed by child view id: the humidity and temperature rows pass the device's
        // id, while the settings row passes its device code instead.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.rl_humidity:
                    startWithIntActivity(MyDeviceActivity.this,SetHumidityActivity.class,datas.get(position).getId());
                    break;
                case R.id.rl_temperature:
                    startWithIntActivity(MyDeviceActivity.this,SetTemperatureActivity.class,datas.get(position).getId());
                    break;
                case R.id.rl_setting:
                    startActivity(MyDeviceActivity.this,DayAgeSettingActivity.class,datas.get(position).getDeviceCode());
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void refreshView(BaseResponseBean<DeviceBean> bean) {
        // Example: after loadData pageNum is 1, so the response replaces the list; after two
        // onLoadMore calls pageNum is 3, and those rows are appended behind pages 1 and 2.
        if (pageNum <= 1) {
            //刷新
            mSwipeRefreshLayout.finishRefresh(true);
            datas = bean.getData().getList();
        } else {
            mSwipeRefreshLayout.finishLoadMore(true);
            datas.addAll(bean.getData().getList());
        }
        if (bean.getData().isHasNextPage() == false) {
            //设置 Footer 为 没有更多数据 状态
            mSwipeRefreshLayout.setNoMoreData(true);
        } else {
            //恢复没有更多数据的原始状态
            mSwipeRefreshLayout.setNoMoreData(false);
        }
        // Both branches must hand datas to the adapter again, because the page-1 branch replaced
        // the list reference.
        deviceAdapter.setNewData(datas);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so refreshView sees a value above 1 and takes
        // the append branch.
        pageNum++;
        mPresenter.myDevice(pageNum,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_device;
    }
}
