/*
 * Loads one sales order by id and fills a detail page with a three-step progress bar, buyer and
 * delivery fields, and three lists of bought items, sign-offs and settlement entries. initUI takes
 * the order id from a push payload under FORM_NOTICE_OPEN_DATA, or else from the int extra "id",
 * and falls back to 0. loadData sends that id to the presenter. initViewOfContentLayout binds
 * empty adapters to the three RecyclerViews. refreshView then swaps in the server's lists, sums
 * the item and settlement totals, and picks the progress styling and section visibility from the
 * order's status text.
 */
package com.garvevex.qns.user.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvevex.qns.user.R;
import com.garvevex.qns.user.adapter.OrderDetailAccountAdapter;
import com.garvevex.qns.user.adapter.OrderDetailBuyAdapter;
import com.garvevex.qns.user.adapter.OrderDetailSignAdapter;
import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.OrderDetailPresenterImpl;
import com.garvevex.qns.user.injector.component.DaggerApiComponent;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.presenter.OrderDetailPresenter;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description:订单详情界面
 */
public class OrderDetailActivity extends CommonLoadingBaseActivity<OrderDetailPresenterImpl> implements OrderDetailPresenter.View {

    /**
     * Order id sent to the presenter; it is 0 when neither the push payload nor the intent
     * supplies one.
     */
    private int id;
    @BindView(R.id.tv_batch_num)
    public TextView tv_batch_num;
    @BindView(R.id.iv_circle1)
    public ImageView iv_circle1;
    @BindView(R.id.iv_circle2)
    public ImageView iv_circle2;
    @BindView(R.id.iv_circle3)
    public ImageView iv_circle3;
    @BindView(R.id.view_line1)
    public View view_line1;
    @BindView(R.id.view_line2)
    public View view_line2;
    @BindView(R.id.tv_time1)
    public TextView tv_time1;
    @BindView(R.id.tv_time2)
    public TextView tv_time2;
    @BindView(R.id.tv_time3)
    public TextView tv_time3;
    @BindView(R.id.tv_order1)
    public TextView tv_order1;
    @BindView(R.id.tv_order2)
    public TextView tv_order2;
    @BindView(R.id.tv_order3)
    public TextView tv_order3;
    @BindView(R.id.tv_name_phone)
    public TextView tv_name_phone;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_batch_name)
    public TextView tv_batch_name;
    @BindView(R.id.tv_set_time)
    public TextView tv_set_time;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.tv_sign_name_phone)
    public TextView tv_sign_name_phone;
    @BindView(R.id.tv_sign_time)
    public TextView tv_sign_time;
    @BindView(R.id.rv_buy_list)
    public RecyclerView rv_buy_list;

    private List<OrderDetailBean.OrderDetailBuyBean> buyList;
    private OrderDetailBuyAdapter buyAdapter;
    private List<OrderDetailBean.OrderDetailSignBean> signList;
    private OrderDetailSignAdapter signAdapter;
    @BindView(R.id.ll_status)
    public LinearLayout ll_status;
    @BindView(R.id.ll_sign)
    public LinearLayout ll_sign;
    @BindView(R.id.rv_sign_list)
    public RecyclerView rv_sign_list;
    /**
     * Package-private is enough for Butter Knife binding; only private fields cannot be bound.
     */
    @BindView(R.id.tv_total_price)
    TextView totalPriceTV;
    @BindView(R.id.ll_account)
    LinearLayout ll_account;
    @BindView(R.id.tv_account_price)
    TextView tv_account_price;
    @BindView(R.id.rv_account_list)
    RecyclerView rv_account_list;
    private List<OrderDetailBean.OrderDetailAccountBean> accountList;
    private OrderDetailAccountAdapter accountAdapter;

    @Override
    protected void initInject() {
        DaggerApiComponent.builder()
                .apiModule(new ApiModule())
                .build()
                .injectOrderDetailActivity(this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        //判断是推送 还是从列表进入
        if(getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA")!=null){
            // A push payload carries the id as text, so it is parsed here, and an empty string
            // falls back to 0.
            JpushBean jpushBean = (JpushBean) getIntent().getSerializableExtra("FORM_NOTICE_OPEN_DATA");
            if(!TextUtils.isEmpty(jpushBean.getId())){
                id = Integer.valueOf(jpushBean.getId());
            }else{
                id = 0;
            }

        }else {
            // Opened from a list: the caller passes the id as an int extra, and 0 is used when it
            // is absent.
            id = getIntent().getIntExtra("id",0);
        }

    }

    @Override
    protected void loadData() {
        mPresenter.getOrderDetail(id);
    }

    @Override
    protected void initViewOfContentLayout() {
        initTitle(titleBar, "订单详情");

        // The lists start empty so each adapter can be bound before any data arrives; refreshView
        // later replaces the adapter contents with setNewData.
        buyList = new ArrayList<>();
        signList = new ArrayList<>();
        accountList = new ArrayList<>();

        buyAdapter = new OrderDetailBuyAdapter(buyList);
        rv_buy_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buyAdapter.bindToRecyclerView(rv_buy_list);

        signAdapter = new OrderDetailSignAdapter(signList);
        rv_sign_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        signAdapter.bindToRecyclerView(rv_sign_list);

        accountAdapter = new OrderDetailAccountAdapter(accountList);
        rv_account_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        accountAdapter.bindToRecyclerView(rv_account_list);
    }

    @Override
    public void refreshView(BaseResponseBean<OrderDetailBean> bean) {
        OrderDetailBean orderDetailBean = bean.getData();
        // The adapters take the response's lists directly, and the same lists also feed the totals
        // below.
        buyAdapter.setNewData(orderDetailBean.getSalesOrderItems());
        signAdapter.setNewData(orderDetailBean.getSalesOrderSigns());
        accountAdapter.setNewData(orderDetailBean.getBatchBillOrderDtos());

        // Purchase total is the sum of unit price times quantity over all items. For example, 2
        // items at 3.5 plus 1 at 10 gives 7 + 10 = 17.0, shown through NumberUtil.noGroupingUsed
        // with a 元 suffix.
        double allBuyPrice = 0.0;
        for(OrderDetailBean.OrderDetailBuyBean buyBean:orderDetailBean.getSalesOrderItems()){
            allBuyPrice = allBuyPrice+(buyBean.getSalesPrice()*buyBean.getSalesQuantity());
        }
        totalPriceTV.setText(NumberUtil.noGroupingUsed(allBuyPrice)+"元");

        // Settlement total adds billedTotal across every settlement entry and stays 0.0 when there
        // are none.
        double allAccountPrice = 0.0;
        for(OrderDetailBean.OrderDetailAccountBean accountBean:orderDetailBean.getBatchBillOrderDtos()){
            allAccountPrice = allAccountPrice+accountBean.getBilledTotal();
        }
        tv_account_price.setText(NumberUtil.noGroupingUsed(allAccountPrice)+"元");

        tv_batch_num.setText("订单编号: "+orderDetailBean.getSalesNumber());

        // The status text selects the current step: 已下单 is step one, 配送中 and 待审核 are step two, and
        // 待收款 is step three, which also shows the sign-off section. Steps before the current one
        // use icon_circle1, the current one icon_circle2 and later ones icon_circle3. Lines up to
        // the current step use color_33ad37 and the rest color_f4f4f4. Only the current step's
        // time and label use color_333333; the others use color_999999.
        switch (orderDetailBean.getStrStatus()){
            case "已下单":
                ll_status.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.GONE);
                ll_account.setVisibility(View.GONE);
                iv_circle1.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle2));
                iv_circle2.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle3));
                iv_circle3.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle3));
                view_line1.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                view_line2.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                tv_time1.setTextColor(getResources().getColor(R.color.color_333333));
                tv_time2.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time3.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order1.setTextColor(getResources().getColor(R.color.color_333333));
                tv_order2.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order3.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case "配送中":
            case "待审核":
                ll_status.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.GONE);
                ll_account.setVisibility(View.GONE);
                // Step two: step one is done, so its line turns color_33ad37 while the line to
                // step three stays color_f4f4f4.
                iv_circle1.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle1));
                iv_circle2.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle2));
                iv_circle3.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle3));
                view_line1.setBackgroundColor(getResources().getColor(R.color.color_33ad37));
                view_line2.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
                tv_time1.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time2.setTextColor(getResources().getColor(R.color.color_333333));
                tv_time3.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order1.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order2.setTextColor(getResources().getColor(R.color.color_333333));
                tv_order3.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            // Step three: both lines use color_33ad37 and the sign-off block becomes visible.
            case "待收款":
                ll_status.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.VISIBLE);
                //结算列表不为空时显示结算区域
                if(orderDetailBean.getBatchBillOrderDtos().size()>0){
                    ll_account.setVisibility(View.VISIBLE);
                }else{
                    ll_account.setVisibility(View.GONE);
                }

                iv_circle1.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle1));
                iv_circle2.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle1));
                iv_circle3.setImageDrawable(getResources().getDrawable(R.drawable.icon_circle2));
                view_line1.setBackgroundColor(getResources().getColor(R.color.color_33ad37));
                view_line2.setBackgroundColor(getResources().getColor(R.color.color_33ad37));
                tv_time1.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time2.setTextColor(getResources().getColor(R.color.color_999999));
                tv_time3.setTextColor(getResources().getColor(R.color.color_333333));
                tv_order1.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order2.setTextColor(getResources().getColor(R.color.color_999999));
                tv_order3.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            // Any other status hides the progress and sign-off sections; ll_account is not changed
            // in this branch.
            default:
                ll_status.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
        }
        // A time is written only when present, since TextUtils.isEmpty is true for both null and
        // empty strings; otherwise the text view keeps its layout text. tv_time2 is never set in
        // this method.
        if(!TextUtils.isEmpty(orderDetailBean.getCreateTime())){
            tv_time1.setText(DateUtils.getTimeYMD(DateUtils.getTimeDate(orderDetailBean.getCreateTime())));
        }

        // The sign time feeds both tv_time3 in the progress bar and tv_sign_time further down.
        if(!TextUtils.isEmpty(orderDetailBean.getOrderSignTime())){
            tv_time3.setText(DateUtils.getTimeYMD(DateUtils.getTimeDate(orderDetailBean.getOrderSignTime())));
        }

        // String concatenation turns a null name, phone or address into the text "null" on screen.
        tv_name_phone.setText("请购人: "+orderDetailBean.getCreateUserName()+"  "+orderDetailBean.getCreateUserPhone());
        tv_address.setText("配送地址: "+orderDetailBean.getCreateUserAddress());
        tv_batch_name.setText("关联批次: "+orderDetailBean.getBatchNumber());
        // needTime goes through the same parse-then-format path as the other dates and is shown
        // without a label prefix.
        if(!TextUtils.isEmpty(orderDetailBean.getNeedTime())){
            tv_set_time.setText(DateUtils.getTimeYMD(DateUtils.getTimeDate(orderDetailBean.getNeedTime())));
        }
        tv_msg.setText("备注: "+orderDetailBean.getNotes());
        // The signer is read from the modify-user fields, not from a separate signer field.
        tv_sign_name_phone.setText("签收人: "+orderDetailBean.getModifyUserName()+"  "+orderDetailBean.getModifyUserPhone());
        if(!TextUtils.isEmpty(orderDetailBean.getOrderSignTime())){
            tv_sign_time.setText("签收时间: "+DateUtils.getTimeYMD(DateUtils.getTimeDate(orderDetailBean.getOrderSignTime())));
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_detail;
    }
}
