/*
 * Shows and files a daily breeding record for one coop of a batch: feed, water, deaths and
 * medicine on a day picked in a week calendar. loadData requests today's record; each reply lands
 * in refreshView, which on the first pass builds the coop tabs and calendar, then shows either the
 * saved record's summary or the add button. Changing the calendar day or tab sends the same
 * request again with the selected coop's batchItemId and feedingDate. The bottom dialog is built
 * lazily in showDialog and cached in configBeanDrag. Submitting sends the items from prepareParam,
 * and success posts an event and reloads the record.
 */
package com.garvevex.qns.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.garvevex.qns.user.ActivityManager;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.SelectedTagAdapter;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.DictionaryBean;
import com.garvevex.qns.user.bean.ReportBean;
import com.garvevex.qns.user.bean.SubmitBreedingBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.impl.eventbus.Event;
import com.garvevex.qns.user.core.impl.eventbus.EventWrapper;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.ReportPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.ReportPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.util.UIUtils;
import com.garvevex.qns.user.view.BreedingReportPainter;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.SelectedModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import org.joda.time.LocalDate;

/**
 * 养殖-填报
 */
public class ReportActivity extends CommonLoadingBaseActivity<ReportPresenterImpl> implements ReportPresenter.View {

    @BindView(R.id.tv_customer_name) TextView customerTV;
    @BindView(R.id.tv_day_info) TextView dayInfoTV;
    @BindView(R.id.tv_feed) TextView feedTV;
    @BindView(R.id.tv_death) TextView deathTV;
    @BindView(R.id.tv_water) TextView waterTV;
    @BindView(R.id.tv_medicine) TextView medicineTV;
    @BindView(R.id.tv_time) TextView timeTV;
    @BindView(R.id.miui10Calendar) Miui10Calendar miui10Calendar;
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.rtv_add) RadiusTextView addRTV;
    @BindView(R.id.ll_breeding_record) LinearLayout recordLL;

    RecyclerView tabsRV;
    private TextView coopNameTV;
    private TextView feedInfoTV;
    private TextView deathInfoTV;
    private TextView waterInfoTV;
    private EditText feedET;
    private EditText deathET;
    private EditText waterET;

    /**
     * Index of the coop whose batchItemId matches the intent's value; it stays 0 when none
     * matches, and if several match the last one wins.
     */
    private int coopPos;
    private SelectedTagAdapter selectedTagAdapter;
    private List<String> tabNameList = new ArrayList<>();
    /**
     * Replaced wholesale by the list returned from the medicine search screen.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> feedAndMedicinalList = new ArrayList<>();
    /**
     * Medicines of the record being shown or edited, rebuilt from the type 3 item's comma-joined
     * description or taken from the search result.
     */
    private List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean> selectedMedicince = new ArrayList<>();
    private BreedingReportPainter breedingReportPainter;
    /**
     * Only the keys matter here, as dates to mark in the calendar; every value is an empty string.
     */
    private Map<LocalDate, String> feedHistoryMap = new HashMap<>();
    private Map<LocalDate, String> noBreedListMap = new HashMap<>();
    private ReportBean reportBean;
    /**
     * Cached dialog; it is nulled on a day change and after a successful submit, so the next
     * showDialog inflates and wires a new view.
     */
    private ConfigBean configBeanDrag;
    /**
     * Chips shown in the dialog's tag list, derived from selectedMedicince; their names are joined
     * into the type 3 item on submit.
     */
    private List<DictionaryBean> data = new ArrayList<>();
    private String batchId;
    /**
     * Used only for the first request and for finding coopPos; later requests take the batchItemId
     * from the coop list at selectedIndex.
     */
    private int batchItemId;
    private LocalDate currentLocalDate;
    /**
     * Stays null until the first calendar callback, then holds the selected day as "yyyy-MM-dd
     * 00:00:00" (Joda LocalDate prints ISO dates).
     */
    private String feedingDate;
    /**
     * Set by the first calendar callback; while false, refreshView rebuilds tabs and the painter,
     * and the callback sends no request.
     */
    private boolean isInited;
    private String currentCoop;
    private int selectedIndex;
    /**
     * Days from the batch start date to today that have no feeding record, marked separately by
     * the painter.
     */
    private List<String> shouldBreedingDayList = new ArrayList<>();
    /**
     * True only while the dialog was opened from the edit icon; reset on dismiss and after a
     * successful submit.
     */
    private boolean isModify;
    private List<SubmitBreedingBean> prepareData = new ArrayList<>();
    private Event event;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectReportActivity(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (getIntent() != null) {
            // The batch id arrives under KEY_STRING; a missing batchItemId defaults to 0.
            batchId = getIntent().getStringExtra(KEY_STRING);
            // The batch id arrives under KEY_STRING; a missing batchItemId defaults to 0.
            batchItemId = getIntent().getIntExtra("batchItemId", 0);
        }
    }

    @Override
    protected void loadData() {
        // The first load is always for today at midnight, whatever day the calendar later selects.
        mPresenter.getRecordByCurrentBatchId(batchId, batchItemId, DateUtils.nowDate_() + " 00:00:00");
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "养殖填报");
    }

    @OnClick({R.id.iv_modify, R.id.rtv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_add:
                showDialog();
                break;
            case R.id.iv_modify:
                // Set before opening the dialog so prepareParam attaches the saved item ids and
                // sends death and water even when they are empty.
                isModify = true;
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Record types in use are 1 feed, 2 water, 3 medicine and 9 death. Returns the id of the first
     * loaded item of the given type, or 0 when the loaded record has none.
     */
    private int getRecordId(int recordType) {
        for (ReportBean.RecordItemListBean bean : reportBean.getRecordItemList()) {
            if (bean.getRecordType() == recordType) {
                return bean.getId();
            }
        }
        return 0;
    }

    /**
     * Refills and returns the shared prepareData list, so every call hands back the same list
     * instance. Feed is always sent, with "0" for an empty field. When editing, death and water
     * are always sent with their saved ids; when adding, they are sent only if filled in. A
     * medicine item is always appended last.
     */
    private List<SubmitBreedingBean> prepareParam() {
        prepareData.clear();
        ReportBean.TenantConfigDto tenantConfigDto = reportBean.getTenantConfigDto();

        SubmitBreedingBean firstBean = new SubmitBreedingBean();
        // The submit handler already rejects an empty feed field, so the "0" fallback only matters
        // if this is called from elsewhere.
        firstBean.setRecordQuantity(TextUtils.isEmpty(feedET.getText().toString().trim()) ? "0" : feedET.getText().toString().trim());
        firstBean.setRecordType(1);
        firstBean.setUnit(tenantConfigDto != null ? tenantConfigDto.getFeedFolderUnit() : "");
        if (isModify) {
            firstBean.setId(getRecordId(1));
        }
        prepareData.add(firstBean);

        if (isModify) {
            SubmitBreedingBean secondBean = new SubmitBreedingBean();
            secondBean.setRecordQuantity(TextUtils.isEmpty(deathET.getText().toString().trim()) ? "0" : deathET.getText().toString().trim());
            secondBean.setRecordType(9);
            secondBean.setUnit(tenantConfigDto != null ? tenantConfigDto.getFeedDeathUnit() : "");
            secondBean.setId(getRecordId(9));
            prepareData.add(secondBean);

            SubmitBreedingBean thridBean = new SubmitBreedingBean();
            thridBean.setRecordQuantity(TextUtils.isEmpty(waterET.getText().toString().trim()) ? "0" : waterET.getText().toString().trim());
            thridBean.setRecordType(2);
            thridBean.setUnit(tenantConfigDto != null ? tenantConfigDto.getFeedWaterUnit() : "");
            thridBean.setId(getRecordId(2));
            prepareData.add(thridBean);
        } else {
            if (!TextUtils.isEmpty(deathET.getText().toString().trim())) {
                SubmitBreedingBean secondBean = new SubmitBreedingBean();
                secondBean.setRecordQuantity(deathET.getText().toString().trim());
                secondBean.setRecordType(9);
                secondBean.setUnit(tenantConfigDto != null ? tenantConfigDto.getFeedDeathUnit() : "");
                if (isModify) {
                    secondBean.setId(getRecordId(9));
                }
                prepareData.add(secondBean);
            }

            if (!TextUtils.isEmpty(waterET.getText().toString().trim())) {
                SubmitBreedingBean thridBean = new SubmitBreedingBean();
                thridBean.setRecordQuantity(waterET.getText().toString().trim());
                thridBean.setRecordType(2);
                thridBean.setUnit(tenantConfigDto != null ? tenantConfigDto.getFeedWaterUnit() : "");
                if (isModify) {
                    thridBean.setId(getRecordId(2));
                }
                prepareData.add(thridBean);
            }
        }

        // The medicine item carries no quantity or unit, only a description of names.
        SubmitBreedingBean fourthBean = new SubmitBreedingBean();
        fourthBean.setRecordType(3);
        if (isModify) {
            fourthBean.setId(getRecordId(3));
        }

        // medicineName is also used by setDayAge, so its length is reset before joining. With
        // chips "A" and "B" the description becomes "A,B"; with no chips it is empty.
        medicineName.setLength(0);
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                medicineName.append(data.get(i).getDictionaryName());
                if (i != data.size() - 1) {
                    medicineName.append(",");
                }
            }
        }

        fourthBean.setFeedingDesc(medicineName.toString());
        prepareData.add(fourthBean);

        return prepareData;
    }

    /**
     * Both maps are cleared first so markers from an earlier coop or day do not linger; a null
     * list just leaves its map empty. Each string is parsed by Joda's LocalDate constructor before
     * the maps go to the painter.
     */
    private void setFeedHistoryMap(List<String> feedingDateList, List<String> noBreedingDateList) {
        feedHistoryMap.clear();
        if (feedingDateList != null) {
            for (String s : feedingDateList) {
                feedHistoryMap.put(new LocalDate(s), "");
            }
        }
        noBreedListMap.clear();
        if (noBreedingDateList != null) {
            for (String s : noBreedingDateList) {
                noBreedListMap.put(new LocalDate(s), "");
            }
        }

        breedingReportPainter.setFeedHistoryMap(feedHistoryMap, noBreedListMap);
    }

    /**
     * The painter is created once and reused. This sets the calendar to single selection, week
     * view, and installs the day-change listener.
     */
    private void painter(List<String> feedingDateList, List<String> noBreedingDateList) {
        if (breedingReportPainter == null) {
            breedingReportPainter = new BreedingReportPainter(this, miui10Calendar);
        }
        setFeedHistoryMap(feedingDateList, noBreedingDateList);

        miui10Calendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        miui10Calendar.setCalendarPainter(breedingReportPainter);
        miui10Calendar.toWeek();
        miui10Calendar.setOnCalendarChangedListener((view, year, month, date) -> {
            currentLocalDate = date;
            // The selected day plus midnight, e.g. "yyyy-MM-dd 00:00:00", is what later record
            // requests send.
            feedingDate = String.valueOf(date) + " 00:00:00";
            // Dropping the cached dialog makes the next open build fresh input fields for the new
            // day.
            configBeanDrag = null;
            // The first callback only marks the screen as initialised; each later one reloads the
            // record of the selected coop for the chosen day.
            if (isInited) {
                mPresenter.getRecordByCurrentBatchId(batchId, reportBean.getCoopList().get(selectedIndex).getBatchItemId(), feedingDate);
            }
            isInited = true;
        });
    }

    @Override
    public void getRecordByCurrentBatchIdFailed() {
        // A failed record load closes the screen.
        finish();
    }

    /**
     * Scratch buffer shared by prepareParam, for joined medicine names, and setDayAge, for the
     * header text.
     */
    StringBuffer medicineName = new StringBuffer();

    @Override
    public void refreshView(BaseResponseBean<ReportBean> response) {
        // Every reply replaces reportBean, which all other methods read.
        reportBean = response.getData();

        String startFeedingDate = reportBean.getStartFeedingDate();
        if (!TextUtils.isEmpty(startFeedingDate.split(" ")[0]) && !TextUtils.isEmpty(startFeedingDate.split(" ")[0])) {
            // All dates from the start day up to today, minus the dates that already have a
            // feeding record, leaves the days still to be filled. removeAll compares with equals,
            // so both lists must use the same date text.
            shouldBreedingDayList = DateUtils.getBetweenDates(startFeedingDate.split(" ")[0], DateUtils.nowDate_());
            shouldBreedingDayList.removeAll(reportBean.getFeedingDateList());
        }

        if (!isInited) {
            // Tab names are appended only in this first pass, one per coop in list order.
            for (int i = 0; i < reportBean.getCoopList().size(); i++) {
                if (reportBean.getCoopList().get(i).getBatchItemId() == batchItemId) {
                    coopPos = i;
                }
                tabNameList.add(reportBean.getCoopList().get(i).getCoopName());
            }
            selectedIndex = coopPos;
            currentCoop = tabNameList.get(selectedIndex);

            initMagicIndicator(magicIndicator);

            painter(reportBean.getFeedingDateList(), shouldBreedingDayList);
        } else {
            // Later replies only redraw the calendar markers; tabs and listeners stay as built.
            setFeedHistoryMap(reportBean.getFeedingDateList(), shouldBreedingDayList);
        }

        // A saved record shows the summary and hides the add button; its medicine list is rebuilt
        // from the type 3 item for the edit dialog.
        if (reportBean.getRecordItemList().size() > 0) {
            setRecordInfo(feedTV, waterTV, medicineTV, deathTV);
            initSelectedMedicine();
            recordLL.setVisibility(View.VISIBLE);
            addRTV.setVisibility(View.GONE);

        } else {
            selectedMedicince.clear();

            // Before any calendar callback the add button is shown. After that it is shown only
            // when DateUtils.isDateOneBigger accepts today against the selected day and the
            // batch's day count is positive.
            if(TextUtils.isEmpty(feedingDate)){
                addRTV.setVisibility(View.VISIBLE);

            }else if (DateUtils.isDateOneBigger(DateUtils.nowDate_(), feedingDate.split(" ")[0]) && reportBean.getFeedingDaily() > 0) {
                addRTV.setVisibility(View.VISIBLE);
            }else{
                addRTV.setVisibility(View.GONE);
            }

            recordLL.setVisibility(View.GONE);
            selectedMedicince.clear();
        }

        setDayAge();
    }

    /**
     * Builds the header as the current month followed by "月", plus "，N日龄" when the day count is
     * positive; a count of 12 adds "，12日龄". The month comes from DateUtils.getCurrentMonth, not
     * from the selected day.
     */
    private void setDayAge() {
        medicineName.setLength(0);
        medicineName.append(DateUtils.getCurrentMonth()).append("月");
        if (reportBean.getFeedingDaily() > 0) {
            medicineName.append("，").append(reportBean.getFeedingDaily()).append("日龄");
        }

        dayInfoTV.setText(medicineName.toString());
    }

    private void initSelectedMedicine() {
        // Only the first medicine item is used.
        for (ReportBean.RecordItemListBean bean : reportBean.getRecordItemList()) {
            if (bean.getRecordType() == 3) {
                splitMedicine(bean.getFeedingDesc());
                break;
            }
        }
    }

    /**
     * Each comma-separated name becomes a bean with only its product name set; an empty
     * description leaves the list empty.
     */
    private void splitMedicine(String feedingDesc) {
        selectedMedicince.clear();
        if (TextUtils.isEmpty(feedingDesc)) {
            return;
        }

        String[] strs = feedingDesc.split(",");
        for (int i = 0; i < strs.length; i++) {
            BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean bean = new BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean();
            bean.setProductName(strs[i]);
            selectedMedicince.add(bean);
        }
    }

    /**
     * Labels are reset first, so any type missing from the record still shows its bare label.
     * Death quantities pass through NumberUtil.subZeroAndDot before the unit is added.
     */
    private void setRecordInfo(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        timeTV.setText(reportBean.getCreateTime());
        tv1.setText("喂料：");
        tv2.setText("喂水：");
        tv3.setText("药品：");
        tv4.setText("死淘：");
        customerTV.setText(reportBean.getCreateUser() + "的填报记录");

        for (ReportBean.RecordItemListBean bean : reportBean.getRecordItemList()) {
            if (bean.getRecordType() == 1) {
                tv1.setText("喂料：" + bean.getRecordQuantity() + bean.getUnit());
            } else if (bean.getRecordType() == 2) {
                tv2.setText("喂水：" + bean.getRecordQuantity() + bean.getUnit());
            } else if (bean.getRecordType() == 3) {
                if (tv3 != null) {
                    tv3.setText("药品：" + (TextUtils.isEmpty(bean.getFeedingDesc()) ? "" : bean.getFeedingDesc()));
                }
            } else if (bean.getRecordType() == 9) {
                tv4.setText("死淘：" + NumberUtil.subZeroAndDot(bean.getRecordQuantity() + "") + bean.getUnit());
            }
        }
    }

    /**
     * Prefills the dialog inputs with the raw saved quantities, without units. Fields are cleared
     * first, so a day with no record opens empty. The third view is not used here, and the dialog
     * passes null for it.
     */
    private void reLoadRecordInfo(TextView tv1, TextView tv2, TextView tv3, TextView tv4) {
        timeTV.setText(reportBean.getCreateTime());
        tv1.setText("");
        tv2.setText("");
        tv4.setText("");

        for (ReportBean.RecordItemListBean bean : reportBean.getRecordItemList()) {
            if (bean.getRecordType() == 1) {
                tv1.setText("" + bean.getRecordQuantity());
            } else if (bean.getRecordType() == 2) {
                tv2.setText("" + bean.getRecordQuantity());
            } else if (bean.getRecordType() == 9) {
                tv4.setText("" + NumberUtil.subZeroAndDot(bean.getRecordQuantity() + ""));
            }
        }
    }

    /**
     * Horizontal chip list. Deleting a chip removes it from data by position; selectedMedicince
     * keeps it until the dialog is dismissed.
     */
    private void initRV() {
        selectedTagAdapter = new SelectedTagAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        tabsRV.setLayoutManager(linearLayoutManager);
        selectedTagAdapter.bindToRecyclerView(tabsRV);
        selectedTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                data.remove(position);
                adapter.setNewData(data);
            }
        });
    }

    /**
     * The first call, or the first after configBeanDrag is nulled, inflates the layout, finds the
     * fields and wires the listeners. Every call then refreshes the coop name and units, prefills
     * from the loaded record and rebuilds the chips from selectedMedicince.
     */
    private void showDialog() {
        if (configBeanDrag == null) {
            View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.report_info, null);
            configBeanDrag = StyledDialog.buildCustom(view, Gravity.BOTTOM);
            configBeanDrag.setMaxHeightPercent(0.8f);
            configBeanDrag.setForceWidthPercent(1.0f);
            configBeanDrag.setCancelable(true, true);

            //初始view
            coopNameTV = view.findViewById(R.id.tv_coop_name);
            feedInfoTV = view.findViewById(R.id.tv_feed);
            deathInfoTV = view.findViewById(R.id.tv_death);
            waterInfoTV = view.findViewById(R.id.tv_water);
            feedET = view.findViewById(R.id.et_feed);
            deathET = view.findViewById(R.id.et_death);
            waterET = view.findViewById(R.id.et_water);

            tabsRV = view.findViewById(R.id.rv_tabs);
            initRV();

            view.findViewById(R.id.rl_medicine).setOnClickListener(v -> {
                Intent intent = new Intent(ReportActivity.this, BookSearchFeedMedicinalActivity.class);
                intent.putExtra("category", 1);
                // Sends the current selection to the search screen; request code 0 is the one
                // onActivityResult handles.
                intent.putExtra("feedAndMedicinalList", (Serializable) selectedMedicince);
                intent.putExtra("isReport", true);
                startActivityForResult(intent, 0);
            });

            view.findViewById(R.id.rtv_submit).setOnClickListener(v -> {
                //检验数据
                if (TextUtils.isEmpty(feedET.getText().toString().trim())) {
                    ToastUtils.showLong("请输入喂料总量！");
                    return;
                }

                // A batch whose day count is 1 submits at 23:59:59 of the selected day; every
                // other batch submits at midnight.
                if(reportBean.getFeedingDaily() == 1){
                    feedingDate = currentLocalDate+" 23:59:59";
                }else{
                    feedingDate = currentLocalDate+" 00:00:00";
                }
                // The record goes to the batch id from the reply and the coop of the selected tab.
                mPresenter.submitBreedingRecord(reportBean.getBatchId(), reportBean.getCoopList().get(selectedIndex).getBatchItemId(), feedingDate, prepareParam());
            });

            view.findViewById(R.id.iv_close).setOnClickListener(v -> configBeanDrag.dialog.dismiss());
        }

        coopNameTV.setText(currentCoop);

        ReportBean.TenantConfigDto tenantConfigDto = reportBean.getTenantConfigDto();
        if (tenantConfigDto != null) {
            feedInfoTV.setText("喂料(" + tenantConfigDto.getFeedFolderUnit() + ")");
            deathInfoTV.setText("死淘(" + tenantConfigDto.getFeedDeathUnit() + ")");
            waterInfoTV.setText("喂水(" + tenantConfigDto.getFeedWaterUnit() + ")");
            waterET.setHint("根据水表数为多少" + tenantConfigDto.getFeedWaterUnit());
        }

        reLoadRecordInfo(feedET, waterET, null, deathET);
        // Chips are rebuilt on every open, so chips deleted in an earlier open that was never
        // submitted come back.
        data.clear();
        for (BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean bean : selectedMedicince) {
            DictionaryBean dictionaryBean = new DictionaryBean();
            dictionaryBean.setDictionaryName(bean.getProductName());
            dictionaryBean.setDictionaryId(bean.getId());
            data.add(dictionaryBean);
        }
        selectedTagAdapter.setNewData(data);

        configBeanDrag.show();

        // Dismissing leaves edit mode and restores the medicine selection from the saved record,
        // dropping unsent picks.
        configBeanDrag.dialog.setOnDismissListener(dialog -> {
            isModify = false;

            selectedMedicince.clear();
            initSelectedMedicine();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from request 0 replaces the selection. Both selectedMedicince
        // and the chips are rebuilt from the returned list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                feedAndMedicinalList.clear();
                selectedMedicince.clear();
                this.data.clear();

                feedAndMedicinalList = (List<BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean>) data.getSerializableExtra("feedAndMedicinalList");
                selectedMedicince.addAll(feedAndMedicinalList);

                for (BookChickenFeedmedicinalBean.BookChickenFeedMedicinalListBean bean : feedAndMedicinalList) {
                    DictionaryBean dictionaryBean = new DictionaryBean();
                    dictionaryBean.setDictionaryName(bean.getProductName());
                    dictionaryBean.setDictionaryId(bean.getId());
                    this.data.add(dictionaryBean);
                }

                selectedTagAdapter.setNewData(this.data);
            }
        }
    }

    /**
     * One tab per coop name. Tapping a tab switches selectedIndex and currentCoop, clears the
     * medicine selection and reloads the record for the current feedingDate, which is still null
     * before the first calendar callback.
     */
    private void initMagicIndicator(MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(ActivityManager.getInstance().getCurrentActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabNameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                TypedValue tv = new TypedValue();
                UIUtils.getResources().getValue(R.dimen.float_14, tv, true);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tv.getFloat());
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_9b9b9b));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_33ad37));
                simplePagerTitleView.setText(tabNameList.get(i));
                simplePagerTitleView.setOnClickListener(v -> {
                    selectedIndex = i;
                    // The helper only moves the indicator; the data reload follows below.
                    mFragmentContainerHelper.handlePageSelected(i);
                    currentCoop = tabNameList.get(i);
                    selectedMedicince.clear();
                    mPresenter.getRecordByCurrentBatchId(batchId, reportBean.getCoopList().get(selectedIndex).getBatchItemId(), feedingDate);
                });
                return simplePagerTitleView;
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
        // Attaching and selecting coopPos highlights the coop that matched the intent's
        // batchItemId.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(coopPos);
    }

    /**
     * Drives the indicator's selected position without any pager.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();

    @Override
    public void submitBreedingRecordSuccess() {
        // The cached dialog is dropped after dismissing, so the next open builds fresh, empty
        // fields.
        configBeanDrag.dialog.dismiss();
        isModify = false;
        configBeanDrag = null;
        ToastUtils.showLong("提交成功");
        if(event == null){
            event = new Event();
        }
        // The event is reused across submits; its id targets listeners registered for that id.
        event._id = R.id.event_update_ChooseBatchActivity;
        EventWrapper.post(event);
        // Reloads the same coop and day so the summary shows the record just saved.
        mPresenter.getRecordByCurrentBatchId(batchId, reportBean.getCoopList().get(selectedIndex).getBatchItemId(), feedingDate);
    }
}
