/*
 * Shows personal information: customer name, contact with phone and address, technician with
 * phone, and a list of plant entries, all from the single getPersonCenter request made in
 * loadData. refreshView fills the text views and keeps the two phone numbers in fields, which the
 * click handler later reads to open the dialer. Until a response arrives, or when a contact or
 * technician is absent, taps on those rows do nothing.
 */
package com.garvevex.qns.user.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.MeDetailAdapter;
import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.MeDetailPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.MeDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class MeDetailActivity extends CommonLoadingBaseActivity<MeDetailPresenterImpl> implements MeDetailPresenter.View  {

    @BindView(R.id.tv_customer)
    public TextView tv_customer;
    @BindView(R.id.tv_contact_phone)
    public TextView tv_contact_phone;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_tech_phone)
    public TextView tv_tech_phone;
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    /**
     * Starts empty so the adapter has a list before the first response; refreshView replaces it
     * with the response's list.
     */
    private List<MeDetailBean.PlantForAppVoList> datas = new ArrayList<>();
    private MeDetailAdapter mAdapter;
    /**
     * Set only from a non-null contact in refreshView and null until then; onClick checks it
     * before dialing.
     */
    private String CusPhone;
    private String TechPhone;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectMeDetailActivity(this);
    }

    @Override
    protected void loadData() {
        mPresenter.getPersonCenter();
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "个人信息");
        mAdapter = new MeDetailAdapter(datas);
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter.bindToRecyclerView(rv_list);

    }

    /**
     * Dials only a non-empty number; PhoneUtils.dial opens the dialer with the number filled in
     * rather than placing the call.
     */
    @OnClick({R.id.rl_cus, R.id.rl_tech})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cus:
                if (!TextUtils.isEmpty(CusPhone)) {
                    PhoneUtils.dial(CusPhone);
                }
                break;
            case R.id.rl_tech:
                if (!TextUtils.isEmpty(TechPhone)) {
                    PhoneUtils.dial(TechPhone);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_me_detail;
    }

    @Override
    public void refreshView(BaseResponseBean<MeDetailBean> meDetailBean) {
        tv_customer.setText(meDetailBean.getData().getCustomerName());
        // Contact and technician may each be missing; a null block is skipped, leaving its text
        // views and phone field as they were.
        if (meDetailBean.getData().getCustomerContacts() != null) {
            // Joins the name and phone with a slash, e.g. a name and 123 give "name / 123".
            tv_contact_phone.setText(meDetailBean.getData().getCustomerContacts().getContact() + " / " + meDetailBean.getData().getCustomerContacts().getPhone());
            tv_address.setText(meDetailBean.getData().getCustomerContacts().getAddress());
            CusPhone = meDetailBean.getData().getCustomerContacts().getPhone();
        }
        if (meDetailBean.getData().getTechnician() != null) {
            tv_tech_phone.setText(meDetailBean.getData().getTechnician().getName() + " / " + meDetailBean.getData().getTechnician().getPhone());
            TechPhone = meDetailBean.getData().getTechnician().getPhone();
        }
        // The adapter's data is swapped for the response list rather than merged, since the whole
        // profile arrives in one response.
        datas = meDetailBean.getData().getPlantForAppVoList();
        mAdapter.setNewData(datas);
    }

}
