/*
 * Declares the Dagger graph that fills the @Inject fields of the app's login, batch, order,
 * environment, device and report screens and of the home and "me" fragments. Bindings come from
 * ApiModule, which builds the Retrofit client and ApiService, and from NoUsedListModule, which
 * supplies a list adapter. Because the component is @Singleton and those providers share that
 * scope, one component instance hands the same Retrofit, ApiService and adapter to every target it
 * injects. Each screen must call its inject method before reading its injected fields, since they
 * stay null until then.
 */
package com.garvevex.qns.user.injector.component;

import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.injector.module.NoUsedListModule;
import com.garvevex.qns.user.ui.LoginActivity;
import com.garvevex.qns.user.ui.LoginByPsdActivity;
import com.garvevex.qns.user.ui.SplashActivity;
import com.garvevex.qns.user.ui.activity.AlarmActivity;
import com.garvevex.qns.user.ui.activity.BatchActivity;
import com.garvevex.qns.user.ui.activity.BatchDetailActivity;
import com.garvevex.qns.user.ui.activity.BookChickenActivity;
import com.garvevex.qns.user.ui.activity.BookFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.BookSearchFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;
import com.garvevex.qns.user.ui.activity.CreateBatchActivity;
import com.garvevex.qns.user.ui.activity.DayAgeSettingActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorChartActivity;
import com.garvevex.qns.user.ui.activity.EnvironmentMonitorVideoActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchActivity;
import com.garvevex.qns.user.ui.activity.HistoryBatchDetailActivity;
import com.garvevex.qns.user.ui.activity.LookOrderActivity;
import com.garvevex.qns.user.ui.activity.LookSearchOrderActivity;
import com.garvevex.qns.user.ui.activity.MeDetailActivity;
import com.garvevex.qns.user.ui.activity.MessageListActivity;
import com.garvevex.qns.user.ui.activity.MyDeviceActivity;
import com.garvevex.qns.user.ui.activity.OrderAccountActivity;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;
import com.garvevex.qns.user.ui.activity.OrderSignChickenActivity;
import com.garvevex.qns.user.ui.activity.OrderSignFeedMedicinalActivity;
import com.garvevex.qns.user.ui.activity.OutOfBarActivity;
import com.garvevex.qns.user.ui.activity.ReportActivity;
import com.garvevex.qns.user.ui.activity.SearchOrderActivity;
import com.garvevex.qns.user.ui.activity.SetHumidityActivity;
import com.garvevex.qns.user.ui.activity.SetTemperatureActivity;
import com.garvevex.qns.user.ui.fragment.HomeFragment;
import com.garvevex.qns.user.ui.fragment.MeFragment;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 网络请求／Retrofit／ApiService
 */
@Singleton
@Component(modules = {ApiModule.class, NoUsedListModule.class})
public interface ApiComponent {

    // Members injection: Dagger writes every @Inject field of the given LoginActivity from this
    // component's bindings. The same pattern holds for every method below, each keyed by the exact
    // parameter type.
    void injectLoginActivity(LoginActivity activity);

    // Called on the splash screen, so it may build the singleton Retrofit and ApiService first
    // when nothing has asked for them yet.
    void injectSplashActivity(SplashActivity activity);


    void injectLoginByPsdActivity(LoginByPsdActivity activity);


    void injectAlarmActivity(AlarmActivity activity);


    // Any BaseQuickAdapter field injected here is the single NoUsedAdapter instance that every
    // target of this component shares.
    void injectBatchActivity(BatchActivity activity);


    void injectBatchDetailActivity(BatchDetailActivity batchDetailActivity);

    void injectHistoryBatchActivity(HistoryBatchActivity historyBatchActivity);

    void injectHistoryBatchDetailActivity(HistoryBatchDetailActivity historyBatchDetailActivity);

    void injectCreateBatchActivity(CreateBatchActivity activity);


    // Fragments are injected through the same component, so HomeFragment shares the activities'
    // ApiService instance.
    void injectHomeFragment(HomeFragment fragment);


    void injectMeFragment(MeFragment meFragment);

    void injectMessageListActivity(MessageListActivity messageListActivity);

    void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity);


    void injectMeDetailActivity(MeDetailActivity meDetailActivity);


    void injectEnvironmentMonitorActivity(EnvironmentMonitorActivity environmentMonitorActivity);


    void injectOrderAccountActivity(OrderAccountActivity orderAccountActivity);

    void injectEnvironmentMonitorVideoActivity(EnvironmentMonitorVideoActivity environmentMonitorVideoActivity);

    // The method name says Detail but the parameter is EnvironmentMonitorChartActivity, so the
    // chart screen must call this method.
    void injectEnvironmentMonitorDetailActivity(EnvironmentMonitorChartActivity environmentMonitorChartActivity);

    void injectMyDeviceActivity(MyDeviceActivity myDeviceActivity);

    void injectBookFeedMedicinalActivity(BookFeedMedicinalActivity bookFeedMedicinalActivity);

    void injectOrderSignFeedMedicinalActivity(OrderSignFeedMedicinalActivity orderSignFeedMedicinalActivity);

    void injectBookChickenActivity(BookChickenActivity bookChickenActivity);

    void injectOrderSignChickenActivity(OrderSignChickenActivity orderSignChickenActivity);

    void injectReportActivity(ReportActivity reportActivity);

    void injectOutOfBarActivity(OutOfBarActivity outOfBarActivity);

    void injectDayAgeSettingActivity(DayAgeSettingActivity dayAgeSettingActivity);

    void injectSetTemperatureActivity(SetTemperatureActivity setTemperatureActivity);

    // The parameter is SetHumidityActivity, although the method name drops "Set".
    void injectHumidityActivity(SetHumidityActivity setHumidityActivity);

    void injectChooseBatchActivity(ChooseBatchActivity chooseBatchActivity);

    void injectSearchOrderActivity(SearchOrderActivity searchOrderActivity);

    void injectBookSearchFeedMedicinalActivity(BookSearchFeedMedicinalActivity bookSearchFeedMedicinalActivity);

    // The parameter is LookOrderActivity, although the name says LookReport; the order-viewing
    // screen must call this method.
    void injectLookReportActivity(LookOrderActivity lookOrderActivity);

    void injectLookSearchOrderActivity(LookSearchOrderActivity lookSearchOrderActivity);

}
