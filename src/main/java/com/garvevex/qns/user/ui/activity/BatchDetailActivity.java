/*
 * Shows one batch's details. The header fields come from the launching Intent, the batch's coops
 * become tabs in a MagicIndicator, and the selected coop's records fill a RecyclerView. loadData
 * asks the presenter for the coop list, and getCoopListSuccess fills the parallel tab-name and
 * batchItemId lists, builds the tab strip and requests details for the first coop. Tapping a tab
 * looks up that tab's batchItemId by index and requests details again. getBatchDetailSuccess swaps
 * the new records into the list the adapter already holds.
 */
package com.garvevex.qns.user.ui.activity;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.BatchDetailAdapter;
import com.garvevex.qns.user.bean.BatchDetailBean;
import com.garvevex.qns.user.bean.BatchDetailTopCoopBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.BatchDetailPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.BatchDetailPresenter;
import com.garvevex.qns.user.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//批次详情
public class BatchDetailActivity extends CommonLoadingBaseActivity<BatchDetailPresenterImpl> implements BatchDetailPresenter.View {

    @BindView(R.id.tv_batch)
    TextView tv_batch;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * This is the same list instance handed to mAdapter. getBatchDetailSuccess clears and refills
     * it rather than replacing it, so the adapter keeps pointing at current data.
     */
    private List<BatchDetailBean> datas;
    private BatchDetailAdapter mAdapter;

    /**
     * 批次id，带过来的
     */
    private int batchId;
    //记录类型
    private int recordType;
    //上苗数量
    private int chickenNum;
    //圈舍id
    private int batchItemId;
    //标题
    private String titleName;
    //批次号
    private String batchNum;
    //上苗时间
    private String chickenTime;
    //单位
    private String unit;

    /**
     * Tracks the selected tab for the indicator. It is attached in initMagicIndicator and told
     * about each tab tap so the highlight and underline move.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Parallel to batchItemIdList: entry i of both belongs to the same coop, so a tab index picks
     * the batchItemId to query.
     */
    private List<String> tabNameList = new ArrayList<>();
    private List<Integer> batchItemIdList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_batch_detail;
    }

    @Override
    protected void initUI() {
        super.initUI();

        // Missing int extras fall back to 0. The string extras are read as given and only used in
        // display text.
        batchId = getIntent().getIntExtra("batchId", 0);
        chickenNum = getIntent().getIntExtra("chickenNum", 0);
        recordType = getIntent().getIntExtra("recordType", 0);
        titleName = getIntent().getStringExtra("titleName");
        batchNum = getIntent().getStringExtra("batchNum");
        chickenTime = getIntent().getStringExtra("chickenTime");
        unit = getIntent().getStringExtra("unit");

    }

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectBatchDetailActivity(this);
    }

    /**
     * Only the coop list is requested here. The detail request waits until getCoopListSuccess
     * knows a batchItemId.
     */
    @Override
    protected void loadData() {
        //批次圈舍信息列表
        mPresenter.getCoopList(recordType, batchId);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, titleName);

        // For chickenNum 500 and unit "kg" the count line reads "上苗数量: 500kg", with no space
        // before the unit.
        tv_batch.setText("批次: " + batchNum);
        tv_time.setText("上苗时间: " + chickenTime + " | ");
        tv_num.setText("上苗数量: " + chickenNum + unit);

        // The adapter starts empty; rows appear only once getBatchDetailSuccess fills datas.
        datas = new ArrayList<>();
        mAdapter = new BatchDetailAdapter(datas,recordType);
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(rv_list);

    }


    @Override
    public void getCoopListSuccess(BaseResponseBean<List<BatchDetailTopCoopBean>> bean) {
        // With an empty coop list no tabs are built and no detail request is made, so the list
        // stays empty. Otherwise, for coops A (id 7) and B (id 9), the tabs read A and B,
        // batchItemIdList holds 7 and 9, and details for 7 are loaded first.
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                tabNameList.add(bean.getData().get(i).getCoopName());
                batchItemIdList.add(bean.getData().get(i).getBatchItemId());
            }
            initMagicIndicator(magicIndicator);
            batchItemId = bean.getData().get(0).getBatchItemId();
            //批次详情
            mPresenter.getBatchDetail(batchId, recordType, batchItemId);
        }

    }

    @Override
    public void getBatchDetailSuccess(BaseResponseBean<List<BatchDetailBean>> bean) {
        // Clearing and then adding keeps the same list object shared with the adapter; setNewData
        // then redraws it with the response rows.
        datas.clear();
        datas.addAll(bean.getData());
        mAdapter.setNewData(datas);

    }

    /**
     * Builds a tab strip whose tab count and titles come from tabNameList, so it must run after
     * that list is filled.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(ActivityManager.getInstance().getCurrentActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabNameList == null ? 0 : tabNameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                TypedValue outValue = new TypedValue();
                // The tab text size is read from a float dimension resource and applied in sp.
                UIUtils.getResources().getValue(R.dimen.float_14, outValue, true);
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, outValue.getFloat());
                commonPagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_9b9b9b));
                commonPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_33ad37));
                commonPagerTitleView.setText(tabNameList.get(index));
                // A tap marks the tab selected through the helper, then fetches that coop's
                // records using the batchItemId stored at the same index.
                commonPagerTitleView.setOnClickListener(view -> {
                    mFragmentContainerHelper.handlePageSelected(index);
                    batchItemId = batchItemIdList.get(index);
                    mPresenter.getBatchDetail(batchId, recordType, batchItemId);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(UIUtils.getColor(R.color.color_33ad37));
                indicator.setLineHeight(5);
                indicator.setYOffset(UIUtil.dip2px(UIUtils.getContext(), 1));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Attaching links the helper to this indicator, so handlePageSelected in the tap handler
        // updates it.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * This screen updates through the two success callbacks instead, so the generic refresh does
     * nothing.
     */
    @Override
    public void refreshView(BaseResponseBean bean) {

    }
}
