/*
 * Binds settlement rows: batch, farmer, the 上苗时间 and 出栏时间 dates, then nine MoneyView amounts.
 * Every amount passes through NumberUtil.dataFormat before setMoneyText. Several views share one
 * source value, so the row shows fewer distinct figures than views.
 */
package com.garvevex.qns.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvevex.qns.user.R;
import com.garvevex.qns.user.bean.OrderAccountBean;
import com.garvevex.qns.user.util.DateUtils;
import com.garvevex.qns.user.util.NumberUtil;
import com.garvevex.qns.user.view.MoneyView;

import java.util.List;

public class OrderAccountAdapter extends BaseQuickAdapter<OrderAccountBean.ListBean, BaseViewHolder> {
    public OrderAccountAdapter(List<OrderAccountBean.ListBean> data) {
        super(R.layout.item_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAccountBean.ListBean item) {
        // Each date is converted by DateUtils.getTimeDate and then printed by getTimeYMD. The two
        // date labels have no separator before the value, unlike the batch and farmer labels.
        helper.setText(R.id.tv_batch, "批次：" + item.getBatchNumber())
                .setText(R.id.tv_user, "养户: " + item.getCustomerName())
                .setText(R.id.tv_two, "上苗时间" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getStartFeedingDate())))
                .setText(R.id.tv_out_bar_time, "出栏时间" + DateUtils.getTimeYMD(DateUtils.getTimeDate(item.getOutputTime())));

        MoneyView moneyJm = helper.getView(R.id.tv_money_jm);
        MoneyView moneySl = helper.getView(R.id.tv_money_sl);
        MoneyView moneyYp = helper.getView(R.id.tv_money_yp);
        MoneyView payMly = helper.getView(R.id.tv_pay_mly);
        MoneyView moneyCp = helper.getView(R.id.tv_money_cp);//成品鸡金额
        MoneyView payYz = helper.getView(R.id.tv_pay_yz);//养苗金额
        MoneyView moneyOther = helper.getView(R.id.tv_money_other);
        MoneyView payQt = helper.getView(R.id.tv_pay_qt);
        MoneyView allMoney = helper.getView(R.id.tv_all_money);

        moneyJm.setMoneyText(NumberUtil.dataFormat(item.getBilledSproutSum()));
        moneySl.setMoneyText(NumberUtil.dataFormat(item.getBilledFeedSum()));
        moneyYp.setMoneyText(NumberUtil.dataFormat(item.getBilledDrugSum()));
        // This payment is derived rather than read: the sprout, feed and drug sums are added
        // before formatting. For example, 100 + 250.5 + 30 gives 380.5, which is passed to
        // dataFormat.
        payMly.setMoneyText(NumberUtil.dataFormat(item.getBilledSproutSum() + item.getBilledFeedSum() + item.getBilledDrugSum()));
        // Views come in pairs that read the same getter: tv_money_cp and tv_pay_yz both show
        // getBilledTotal, and tv_money_other and tv_pay_qt both show getMoneyAmount. Changing
        // either source therefore changes two views.
        moneyCp.setMoneyText(NumberUtil.dataFormat(item.getBilledTotal()));
        payYz.setMoneyText(NumberUtil.dataFormat(item.getBilledTotal()));
        moneyOther.setMoneyText(NumberUtil.dataFormat(item.getMoneyAmount()));
        payQt.setMoneyText(NumberUtil.dataFormat(item.getMoneyAmount()));
        // The overall amount is read from getBilledQuantitySum, not added up from the figures
        // above.
        allMoney.setMoneyText(NumberUtil.dataFormat(item.getBilledQuantitySum()));
    }
}
