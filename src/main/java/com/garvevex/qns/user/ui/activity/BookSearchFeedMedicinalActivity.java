/*
 * Lets the user pick one feed or medicine product and returns it, added to the products already
 * chosen, to the screen that opened this one. initUI reads the category, batch and report flag
 * from the intent. loadData asks the presenter for the first 50 unfiltered goods. Every goods
 * response arrives in getGoodsList, where the isFirst flag decides whether it fills the full list
 * or the search list. Typing in the filter switches the screen between those two lists. A tap in
 * either list adds the product to selectedList unless one with the same product name is already
 * there, then sets that list as the RESULT_OK data and finishes.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.BookSearchSelFeedMedicinalAdapter;
import com.garvevex.qns.user.adapter.BookSelFeedMedicinalAdapter;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.GetCustomerNameBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BookChickenFeedMedicinalPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BookChickenFeedMedicinalPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 饲料/药品选择界面
 */
public class BookSearchFeedMedicinalActivity extends CommonLoadingBaseActivity<BookChickenFeedMedicinalPresenterImpl> implements BookChickenFeedMedicinalPresenter.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Stays true until the first goods response is handled. Until then responses fill the full
     * list and text edits send no search; after that every response is treated as search results.
     */
    private boolean isFirst = true;
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> feedAndMedicinalList;
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> searchList;
    private BookSelFeedMedicinalAdapter bookSelFeedMedicinalAdapter;
    private BookSearchSelFeedMedicinalAdapter bookSearchSelFeedMedicinalAdapter;
    private int batchId;
    private int category;
    /**
     * The empty list set here is replaced in initViewOfContentLayout by the list from the
     * "feedAndMedicinalList" extra.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> selectedList = new ArrayList<>();//接收返回的列表
    private boolean isReport;
    /**
     * Rebuilt on every tap, so it only ever carries the list as it stood at the moment of leaving.
     */
    private Intent data;//返回的数据内容

    @BindView(R.id.etFilter)
    EditText etFilter;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.swipe_refresh_layout)
    public SmartRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rl_list)
    RecyclerView rl_list;

    /**
     * Clearing the text triggers afterTextChanged with an empty string, which hides this icon and
     * the search list again.
     */
    @OnClick({R.id.iv_del})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                etFilter.setText("");
                break;
        }
    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder().apiModule(new ApiModule()).build().injectBookSearchFeedMedicinalActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Missing extras fall back to 0 for category and batchId and to false for isReport; all
        // three are sent with every goods request.
        category = getIntent().getIntExtra("category", 0);
        batchId = getIntent().getIntExtra("batchId", 0);
        isReport = getIntent().getBooleanExtra("isReport", false);
    }

    @Override
    protected void loadData() {
        // Resets the inherited paging fields so the request always starts from page 1 with 50
        // items.
        pageNum = 1;
        pageSize = 50;
        // The empty filter string marks this as the unfiltered full-list request.
        mPresenter.getGoodsList(category, batchId, pageNum, pageSize, "", isReport);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_book_search_feed_medicine;
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "选择商品");
        //饲料、兽药清单
        feedAndMedicinalList = new ArrayList<>();
        searchList = new ArrayList<>();
        // The caller's current selection. New picks are appended to it, and it is sent back whole
        // as the result.
        selectedList = (List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>) getIntent().getSerializableExtra("feedAndMedicinalList");

        //饲料或兽药信息列表
        bookSelFeedMedicinalAdapter = new BookSelFeedMedicinalAdapter(feedAndMedicinalList);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookSelFeedMedicinalAdapter.bindToRecyclerView(recycler_view);
        // Example: if the selection holds "A", tapping "A" returns the same list unchanged, while
        // tapping "B" returns [A, B]. Either way the screen closes after one tap.
        bookSelFeedMedicinalAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean alreadySelected = false;
            for (int i = 0; i < selectedList.size(); i++) {
                // Products are matched on product name only, so two entries with the same name
                // count as one even if their other fields differ.
                if (selectedList.get(i).getProductName().equals(feedAndMedicinalList.get(position).getProductName())) {
                    alreadySelected = true;
                }
            }
            if (!alreadySelected) {
                selectedList.add(feedAndMedicinalList.get(position));
            }
            data = new Intent();
            // The cast selects the Serializable overload of putExtra, because List itself is not
            // Serializable.
            data.putExtra("feedAndMedicinalList", (Serializable) selectedList);
            setResult(RESULT_OK, data);
            finish();
        });

        // Both gestures are turned off. The load-more listener is still registered, but no refresh
        // listener is ever set here.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setEnableRefresh(false);
        mSwipeRefreshLayout.setOnLoadMoreListener(this);

        bookSearchSelFeedMedicinalAdapter = new BookSearchSelFeedMedicinalAdapter(searchList);
        rl_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bookSearchSelFeedMedicinalAdapter.bindToRecyclerView(rl_list);
        // Works like the full-list handler, but reads searchList, which getGoodsList refills in
        // place so that positions match the search adapter.
        bookSearchSelFeedMedicinalAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean alreadySelected = false;
            for (int i = 0; i < selectedList.size(); i++) {
                if (selectedList.get(i).getProductName().equals(searchList.get(position).getProductName())) {
                    alreadySelected = true;
                }
            }
            if (!alreadySelected) {
                selectedList.add(searchList.get(position));
            }
            data = new Intent();
            data.putExtra("feedAndMedicinalList", (Serializable) selectedList);
            setResult(RESULT_OK, data);
            finish();
        });

        // Registers the filter's text watcher once the adapters and views are ready.
        searchGoods();
    }

    //搜索商品
    private void searchGoods() {
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit shows the search list and requests page 1 of 50, filtered by
                // the text, once the full list has arrived; an earlier edit is searched then.
                // Clearing the text only swaps the views back, and old results stay hidden in
                // searchList.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_del.setVisibility(View.VISIBLE);
                    rl_list.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    if (!isFirst) {
                        mPresenter.getGoodsList(category, batchId, 1, 50, s.toString(), isReport);
                    }
                } else {
                    iv_del.setVisibility(View.GONE);
                    rl_list.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getBatchListChickenSuccess(BaseResponseBean<List<BatchListBean.BatchListChildBean>> bean) {

    }

    @Override
    public void getBatchListSuccess(BaseResponseBean<BatchListBean> bean) {

    }

    @Override
    public void getCustomerNameSuccess(BaseResponseBean<GetCustomerNameBean> bean) {

    }

    @Override
    public void getGoodsListSuccess(BaseResponseBean<BookChickenFeedmedicinalBean> bean) {
        // The first response is the full list: a search is only sent once it has arrived.
        if (isFirst) {
            // Page 1 replaces the field with the response's own list object; later pages are
            // appended to it. setNewData below is called in both cases so the adapter and the
            // click handler use the same list.
            if (pageNum <= 1) {
                mSwipeRefreshLayout.finishRefresh(true);
                feedAndMedicinalList = bean.getData().getList();
            } else {
                mSwipeRefreshLayout.finishLoadMore(true);
                feedAndMedicinalList.addAll(bean.getData().getList());
            }
            bookSelFeedMedicinalAdapter.setNewData(feedAndMedicinalList);
            isFirst = false;
            // Reads the field's current text, so only the latest edit made before the first
            // response is searched.
            if (!TextUtils.isEmpty(etFilter.getText())) {
                mPresenter.getGoodsList(category, batchId, 1, 50, etFilter.getText().toString(), isReport);
            }
        } else {
            // Clears and refills in place rather than reassigning, so the search adapter and its
            // click handler keep the same list object.
            searchList.clear();
            searchList.addAll(bean.getData().getList());
            bookSearchSelFeedMedicinalAdapter.setNewData(searchList);
        }
    }

    @Override
    public void submitOrderSuccess() {

    }

    @Override
    public void submitOrderFailed() {
        // Closes without setting any result data.
        finish();
    }

    @Override
    public void refreshView(BaseResponseBean bean) {

    }

    /**
     * Advances one page and requests it unfiltered, using the page size set by loadData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum += 1;
        mPresenter.getGoodsList(category, batchId, pageNum, pageSize, "", isReport);
    }

    /**
     * Delegates to loadData, which restarts from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }
}
