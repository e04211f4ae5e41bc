/*
 * Lists the current user's breeding batches, limited to status 3, grouped so that each batch shows
 * its coop entries. Tapping an entry opens ReportActivity with that batch's id and the entry's
 * batch item id. The list reloads whenever the event with id event_update_ChooseBatchActivity
 * arrives. Of the presenter callbacks, only listBatchByCurrentUserSuccess does any work.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.ChooseBatchAdapter;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BatchPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BatchPresenter;

import java.util.ArrayList;
import java.util.List;

public class ChooseBatchActivity extends CommonLoadingBaseActivity<BatchPresenterImpl> implements BatchPresenter.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ChooseBatchAdapter mAdapter;
    /**
     * The status filter sent with every listBatchByCurrentUser request. It only ever holds 3.
     */
    private List<Integer> statusList = new ArrayList<>();
    /**
     * The same list object is handed to the adapter and read by the click handler, so it is
     * refilled in place and never reassigned.
     */
    private List<BreedingBatchListBean> datas = new ArrayList<>();

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectChooseBatchActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        //只查询状态为 3 的批次
        statusList.add(3);
    }

    /**
     * Returning true opts this screen into the event callbacks handled in onEventMainThread.
     */
    @Override
    public boolean enableEvent() {
        return true;
    }

    @Override
    public void onEventMainThread(Event event) {
        // Events with any other id are ignored.
        if (event._id == R.id.event_update_ChooseBatchActivity) {
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Always requests the first page, using the page size held in the inherited paging field.
        pageNum = 1;
        mPresenter.listBatchByCurrentUser(pageNum, pageSize, statusList);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_choose_batch;
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "养殖填报");

        mAdapter = new ChooseBatchAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The no_data layout is shown whenever the adapter has no items.
        mAdapter.setEmptyView(R.layout.no_data);

        // The listener receives a group (batch) index and a child (coop entry) index, not a single
        // adapter position.
        mAdapter.setOnItemClickListener((groupPosition, childPosition) -> {
            //跳入填报
            Intent intent = new Intent(ChooseBatchActivity.this, ReportActivity.class);
            // The batch id goes as a string under KEY_STRING. The item id keeps its own type.
            intent.putExtra(KEY_STRING, datas.get(groupPosition).getId() + "");
            // childPosition indexes the tapped batch's coop rate list, which supplies the item id.
            intent.putExtra("batchItemId", datas.get(groupPosition).getCoopRateList().get(childPosition).getBatchItemId());
            startActivity(intent);
        });



    }


    @Override
    public void getUnitSuccess(BaseResponseBean<GetUnitBean> bean) {

    }

    @Override
    public void historyBatchDetailSuccess(BaseResponseBean<HistoryBatchDetailBean> bean) {

    }

    @Override
    public void listFreePlantByCustomerIdSuccess(BaseResponseBean<List<PlantBean>> bean) {

    }

    @Override
    public void listBatchByCurrentUserSuccess(BaseResponseBean<List<BreedingBatchListBean>> bean) {

        // Each response replaces the whole list; no pages are appended.
        datas.clear();
        datas.addAll(bean.getData());

        mAdapter.setNewData(datas);
    }

    @Override
    public void refreshView(BaseResponseBean<BatchBean> bean) {

    }

    @Override
    public void createBatchSuccess() {

    }

    @Override
    public void cancelBatchSuccess() {

    }

    @Override
    public void cancelOrderSuccess() {

    }
}
