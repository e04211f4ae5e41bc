/*
 * Builds and holds the object graph that gives each screen its presenter, and connects every
 * presenter to one shared HTTP stack. A component is made through Builder.build, which creates any
 * module the caller did not set. The constructor then calls initialize and then initialize1, which
 * create every provider and members injector once, in dependency order. The OkHttp builder,
 * client, Retrofit builder, Retrofit and ApiService providers are cached for each component
 * instance, but the presenter providers are not. Each inject method passes the screen to a chain
 * of injectors that ends at LoadingBaseActivity or BaseFragment, and those receive the presenter
 * provider (and, for fragments, the adapter provider).
 */
package com.garvevex.qns.user.injector.component;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvevex.qns.user.core.BaseFragment;
import com.garvevex.qns.user.core.BaseFragment_MembersInjector;
import com.garvevex.qns.user.core.LoadingBaseActivity;
import com.garvevex.qns.user.core.LoadingBaseActivity_MembersInjector;
import com.garvevex.qns.user.core.mvp.BaseHttpModule;
import com.garvevex.qns.user.core.mvp.BaseHttpModule_ProvideClientFactory;
import com.garvevex.qns.user.core.mvp.BaseHttpModule_ProvideOkHttpBuilderFactory;
import com.garvevex.qns.user.core.mvp.BaseHttpModule_ProvideRetrofitBuilderFactory;
import com.garvevex.qns.user.core.view.CommonLoadingBaseActivity;
import com.garvevex.qns.user.impl.AlarmPresenterImpl;
import com.garvevex.qns.user.impl.AlarmPresenterImpl_Factory;
import com.garvevex.qns.user.impl.BannerPresenterImpl;
import com.garvevex.qns.user.impl.BannerPresenterImpl_Factory;
import com.garvevex.qns.user.impl.BatchDetailPresenterImpl;
import com.garvevex.qns.user.impl.BatchDetailPresenterImpl_Factory;
import com.garvevex.qns.user.impl.BatchPresenterImpl;
import com.garvevex.qns.user.impl.BatchPresenterImpl_Factory;
import com.garvevex.qns.user.impl.BookChickenFeedMedicinalPresenterImpl;
import com.garvevex.qns.user.impl.BookChickenFeedMedicinalPresenterImpl_Factory;
import com.garvevex.qns.user.impl.DayAgeSettingPresenterImpl;
import com.garvevex.qns.user.impl.DayAgeSettingPresenterImpl_Factory;
import com.garvevex.qns.user.impl.EnvironmentMonitorChartPresenterImpl;
import com.garvevex.qns.user.impl.EnvironmentMonitorChartPresenterImpl_Factory;
import com.garvevex.qns.user.impl.EnvironmentMonitorPresenterImpl;
import com.garvevex.qns.user.impl.EnvironmentMonitorPresenterImpl_Factory;
import com.garvevex.qns.user.impl.EnvironmentMonitorVideoPresenterImpl;
import com.garvevex.qns.user.impl.EnvironmentMonitorVideoPresenterImpl_Factory;
import com.garvevex.qns.user.impl.HomePresenterImpl;
import com.garvevex.qns.user.impl.HomePresenterImpl_Factory;
import com.garvevex.qns.user.impl.LoginPresenterImpl;
import com.garvevex.qns.user.impl.LoginPresenterImpl_Factory;
import com.garvevex.qns.user.impl.LookOrderPresenterImpl;
import com.garvevex.qns.user.impl.LookOrderPresenterImpl_Factory;
import com.garvevex.qns.user.impl.MeDetailPresenterImpl;
import com.garvevex.qns.user.impl.MeDetailPresenterImpl_Factory;
import com.garvevex.qns.user.impl.MePresenterImpl;
import com.garvevex.qns.user.impl.MePresenterImpl_Factory;
import com.garvevex.qns.user.impl.MessagePresenterImpl;
import com.garvevex.qns.user.impl.MessagePresenterImpl_Factory;
import com.garvevex.qns.user.impl.MyDevicePresenterImpl;
import com.garvevex.qns.user.impl.MyDevicePresenterImpl_Factory;
import com.garvevex.qns.user.impl.OrderAccountPresenterImpl;
import com.garvevex.qns.user.impl.OrderAccountPresenterImpl_Factory;
import com.garvevex.qns.user.impl.OrderDetailPresenterImpl;
import com.garvevex.qns.user.impl.OrderDetailPresenterImpl_Factory;
import com.garvevex.qns.user.impl.OrderSignPresenterImpl;
import com.garvevex.qns.user.impl.OrderSignPresenterImpl_Factory;
import com.garvevex.qns.user.impl.OutOfBarPresenterImpl;
import com.garvevex.qns.user.impl.OutOfBarPresenterImpl_Factory;
import com.garvevex.qns.user.impl.ReportPresenterImpl;
import com.garvevex.qns.user.impl.ReportPresenterImpl_Factory;
import com.garvevex.qns.user.impl.SearchBatchPresenterImpl;
import com.garvevex.qns.user.impl.SearchBatchPresenterImpl_Factory;
import com.garvevex.qns.user.impl.SetTemperaturePresenterImpl;
import com.garvevex.qns.user.impl.SetTemperaturePresenterImpl_Factory;
import com.garvevex.qns.user.injector.module.ApiModule;
import com.garvevex.qns.user.injector.module.ApiModule_ProvideReceptionistServiceFactory;
import com.garvevex.qns.user.injector.module.ApiModule_ProvideRetrofitFactory;
import com.garvevex.qns.user.injector.module.NoUsedListModule;
import com.garvevex.qns.user.injector.module.NoUsedListModule_ProvideAdapterFactory;
import com.garvevex.qns.user.service.ApiService;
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApiComponent with one field for each provider or injector. Every field is assigned
 * only in initialize or initialize1 and is never reassigned, so a component is fully wired once
 * its constructor returns and can serve any screen that holds it.
 */
public final class DaggerApiComponent implements ApiComponent {
  /**
   * Cached Retrofit.Builder from BaseHttpModule; its only consumer is provideRetrofitProvider.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Cached OkHttpClient.Builder; its only consumer is provideClientProvider, which builds the
   * client from it.
   */
  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  /**
   * Cached client made from the OkHttp builder above; together with the Retrofit builder it feeds
   * provideRetrofitProvider.
   */
  private Provider<OkHttpClient> provideClientProvider;

  /**
   * Cached Retrofit that ApiModule makes from the builder and the client; its only consumer here
   * is the ApiService provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The one ApiService source for the whole graph: every presenter factory below is created with
   * this provider. Because it is scoped, all presenters from one component share the same service
   * object once it has been built.
   */
  private Provider<ApiService> provideReceptionistServiceProvider;

  /**
   * Unscoped presenter provider used by loadingBaseActivityMembersInjector, which serves both
   * LoginByPsdActivity and LoginActivity.
   */
  private Provider<LoginPresenterImpl> loginPresenterImplProvider;

  /**
   * LoadingBaseActivity injector typed to LoginPresenterImpl; the two login screens delegate
   * straight to it, with no CommonLoadingBaseActivity injector in between.
   */
  private MembersInjector<LoadingBaseActivity<LoginPresenterImpl>> loadingBaseActivityMembersInjector;

  private MembersInjector<LoginByPsdActivity> loginByPsdActivityMembersInjector;

  /**
   * Only the splash chain reaches this presenter: it feeds loadingBaseActivityMembersInjector1,
   * which only the common injector used by SplashActivity wraps.
   */
  private Provider<BannerPresenterImpl> bannerPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<BannerPresenterImpl>> loadingBaseActivityMembersInjector1;

  /**
   * The CommonLoadingBaseActivity injectors add no members of their own, and their suffixes are
   * offset by one: commonLoadingBaseActivityMembersInjector delegates to
   * loadingBaseActivityMembersInjector1, and commonLoadingBaseActivityMembersInjector19 delegates
   * to loadingBaseActivityMembersInjector20.
   */
  private MembersInjector<CommonLoadingBaseActivity<BannerPresenterImpl>>
      commonLoadingBaseActivityMembersInjector;

  /**
   * End of the splash chain; SplashActivity ends up with a BannerPresenterImpl.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<OutOfBarPresenterImpl> outOfBarPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<OutOfBarPresenterImpl>>
      loadingBaseActivityMembersInjector2;

  private MembersInjector<CommonLoadingBaseActivity<OutOfBarPresenterImpl>>
      commonLoadingBaseActivityMembersInjector1;

  private MembersInjector<OutOfBarActivity> outOfBarActivityMembersInjector;

  /**
   * Serves two screens: SetHumidityActivity and SetTemperatureActivity both delegate to
   * commonLoadingBaseActivityMembersInjector2.
   */
  private Provider<SetTemperaturePresenterImpl> setTemperaturePresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<SetTemperaturePresenterImpl>>
      loadingBaseActivityMembersInjector3;

  private MembersInjector<CommonLoadingBaseActivity<SetTemperaturePresenterImpl>>
      commonLoadingBaseActivityMembersInjector2;

  /**
   * Wired to the temperature chain, so this humidity screen receives a
   * SetTemperaturePresenterImpl.
   */
  private MembersInjector<SetHumidityActivity> setHumidityActivityMembersInjector;

  private MembersInjector<SetTemperatureActivity> setTemperatureActivityMembersInjector;

  private Provider<DayAgeSettingPresenterImpl> dayAgeSettingPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<DayAgeSettingPresenterImpl>>
      loadingBaseActivityMembersInjector4;

  private MembersInjector<CommonLoadingBaseActivity<DayAgeSettingPresenterImpl>>
      commonLoadingBaseActivityMembersInjector3;

  private MembersInjector<DayAgeSettingActivity> dayAgeSettingActivityMembersInjector;

  private Provider<MyDevicePresenterImpl> myDevicePresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<MyDevicePresenterImpl>>
      loadingBaseActivityMembersInjector5;

  private MembersInjector<CommonLoadingBaseActivity<MyDevicePresenterImpl>>
      commonLoadingBaseActivityMembersInjector4;

  private MembersInjector<MyDeviceActivity> myDeviceActivityMembersInjector;

  /**
   * Feeds the largest group. ChooseBatch, Batch, CreateBatch and HistoryBatchDetail delegate to
   * commonLoadingBaseActivityMembersInjector5, and HistoryBatch reaches the same injector through
   * batchActivityMembersInjector.
   */
  private Provider<BatchPresenterImpl> batchPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<BatchPresenterImpl>>
      loadingBaseActivityMembersInjector6;

  private MembersInjector<CommonLoadingBaseActivity<BatchPresenterImpl>>
      commonLoadingBaseActivityMembersInjector5;

  private MembersInjector<ChooseBatchActivity> chooseBatchActivityMembersInjector;

  private MembersInjector<BatchActivity> batchActivityMembersInjector;

  /**
   * Delegates to batchActivityMembersInjector, which is itself the batch common injector, so it
   * receives the same BatchPresenterImpl as the other batch screens.
   */
  private MembersInjector<HistoryBatchActivity> historyBatchActivityMembersInjector;

  private Provider<ReportPresenterImpl> reportPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<ReportPresenterImpl>>
      loadingBaseActivityMembersInjector7;

  private MembersInjector<CommonLoadingBaseActivity<ReportPresenterImpl>>
      commonLoadingBaseActivityMembersInjector6;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<CreateBatchActivity> createBatchActivityMembersInjector;

  private Provider<AlarmPresenterImpl> alarmPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<AlarmPresenterImpl>>
      loadingBaseActivityMembersInjector8;

  private MembersInjector<CommonLoadingBaseActivity<AlarmPresenterImpl>>
      commonLoadingBaseActivityMembersInjector7;

  private MembersInjector<AlarmActivity> alarmActivityMembersInjector;

  /**
   * Lies on the batch chain, not the BatchDetailPresenterImpl chain, which only
   * BatchDetailActivity uses.
   */
  private MembersInjector<HistoryBatchDetailActivity> historyBatchDetailActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<HomePresenterImpl> homePresenterImplProvider;

  /**
   * Cached BaseQuickAdapter from NoUsedListModule. Both fragment injectors take this same
   * provider, so HomeFragment and MeFragment from one component receive the same adapter instance.
   */
  private Provider<BaseQuickAdapter> provideAdapterProvider;

  /**
   * Fragment injector that takes both a presenter provider and the adapter provider; the activity
   * injectors take only a presenter.
   */
  private MembersInjector<BaseFragment<HomePresenterImpl>> baseFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<MePresenterImpl> mePresenterImplProvider;

  /**
   * Same shape as the home fragment injector, with MePresenterImpl in place of HomePresenterImpl.
   */
  private MembersInjector<BaseFragment<MePresenterImpl>> baseFragmentMembersInjector1;

  private MembersInjector<MeFragment> meFragmentMembersInjector;

  private Provider<MessagePresenterImpl> messagePresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<MessagePresenterImpl>>
      loadingBaseActivityMembersInjector9;

  private MembersInjector<CommonLoadingBaseActivity<MessagePresenterImpl>>
      commonLoadingBaseActivityMembersInjector8;

  private MembersInjector<MessageListActivity> messageListActivityMembersInjector;

  private Provider<EnvironmentMonitorPresenterImpl> environmentMonitorPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<EnvironmentMonitorPresenterImpl>>
      loadingBaseActivityMembersInjector10;

  private MembersInjector<CommonLoadingBaseActivity<EnvironmentMonitorPresenterImpl>>
      commonLoadingBaseActivityMembersInjector9;

  private MembersInjector<EnvironmentMonitorActivity> environmentMonitorActivityMembersInjector;

  private Provider<EnvironmentMonitorChartPresenterImpl>
      environmentMonitorChartPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<EnvironmentMonitorChartPresenterImpl>>
      loadingBaseActivityMembersInjector11;

  private MembersInjector<CommonLoadingBaseActivity<EnvironmentMonitorChartPresenterImpl>>
      commonLoadingBaseActivityMembersInjector10;

  private MembersInjector<EnvironmentMonitorChartActivity>
      environmentMonitorChartActivityMembersInjector;

  private Provider<EnvironmentMonitorVideoPresenterImpl>
      environmentMonitorVideoPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<EnvironmentMonitorVideoPresenterImpl>>
      loadingBaseActivityMembersInjector12;

  private MembersInjector<CommonLoadingBaseActivity<EnvironmentMonitorVideoPresenterImpl>>
      commonLoadingBaseActivityMembersInjector11;

  private MembersInjector<EnvironmentMonitorVideoActivity>
      environmentMonitorVideoActivityMembersInjector;

  /**
   * One presenter type serves three booking screens: BookChicken, BookFeedMedicinal and
   * BookSearchFeedMedicinal all delegate to commonLoadingBaseActivityMembersInjector12.
   */
  private Provider<BookChickenFeedMedicinalPresenterImpl>
      bookChickenFeedMedicinalPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<BookChickenFeedMedicinalPresenterImpl>>
      loadingBaseActivityMembersInjector13;

  private MembersInjector<CommonLoadingBaseActivity<BookChickenFeedMedicinalPresenterImpl>>
      commonLoadingBaseActivityMembersInjector12;

  private MembersInjector<BookChickenActivity> bookChickenActivityMembersInjector;

  private MembersInjector<BookFeedMedicinalActivity> bookFeedMedicinalActivityMembersInjector;

  /**
   * Only SearchOrderActivity uses this chain; BookSearchFeedMedicinalActivity uses the booking
   * presenter instead.
   */
  private Provider<SearchBatchPresenterImpl> searchBatchPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<SearchBatchPresenterImpl>>
      loadingBaseActivityMembersInjector14;

  private MembersInjector<CommonLoadingBaseActivity<SearchBatchPresenterImpl>>
      commonLoadingBaseActivityMembersInjector13;

  private MembersInjector<SearchOrderActivity> searchOrderActivityMembersInjector;

  private MembersInjector<BookSearchFeedMedicinalActivity>
      bookSearchFeedMedicinalActivityMembersInjector;

  /**
   * LookOrderActivity and LookSearchOrderActivity share this presenter through
   * commonLoadingBaseActivityMembersInjector14.
   */
  private Provider<LookOrderPresenterImpl> lookOrderPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<LookOrderPresenterImpl>>
      loadingBaseActivityMembersInjector15;

  private MembersInjector<CommonLoadingBaseActivity<LookOrderPresenterImpl>>
      commonLoadingBaseActivityMembersInjector14;

  private MembersInjector<LookOrderActivity> lookOrderActivityMembersInjector;

  private MembersInjector<LookSearchOrderActivity> lookSearchOrderActivityMembersInjector;

  private Provider<OrderDetailPresenterImpl> orderDetailPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<OrderDetailPresenterImpl>>
      loadingBaseActivityMembersInjector16;

  private MembersInjector<CommonLoadingBaseActivity<OrderDetailPresenterImpl>>
      commonLoadingBaseActivityMembersInjector15;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * OrderSignChickenActivity and OrderSignFeedMedicinalActivity share this presenter through
   * commonLoadingBaseActivityMembersInjector16.
   */
  private Provider<OrderSignPresenterImpl> orderSignPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<OrderSignPresenterImpl>>
      loadingBaseActivityMembersInjector17;

  private MembersInjector<CommonLoadingBaseActivity<OrderSignPresenterImpl>>
      commonLoadingBaseActivityMembersInjector16;

  private MembersInjector<OrderSignChickenActivity> orderSignChickenActivityMembersInjector;

  private MembersInjector<OrderSignFeedMedicinalActivity>
      orderSignFeedMedicinalActivityMembersInjector;

  private Provider<MeDetailPresenterImpl> meDetailPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<MeDetailPresenterImpl>>
      loadingBaseActivityMembersInjector18;

  private MembersInjector<CommonLoadingBaseActivity<MeDetailPresenterImpl>>
      commonLoadingBaseActivityMembersInjector17;

  private MembersInjector<MeDetailActivity> meDetailActivityMembersInjector;

  private Provider<BatchDetailPresenterImpl> batchDetailPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<BatchDetailPresenterImpl>>
      loadingBaseActivityMembersInjector19;

  private MembersInjector<CommonLoadingBaseActivity<BatchDetailPresenterImpl>>
      commonLoadingBaseActivityMembersInjector18;

  private MembersInjector<BatchDetailActivity> batchDetailActivityMembersInjector;

  private Provider<OrderAccountPresenterImpl> orderAccountPresenterImplProvider;

  private MembersInjector<LoadingBaseActivity<OrderAccountPresenterImpl>>
      loadingBaseActivityMembersInjector20;

  private MembersInjector<CommonLoadingBaseActivity<OrderAccountPresenterImpl>>
      commonLoadingBaseActivityMembersInjector19;

  private MembersInjector<OrderAccountActivity> orderAccountActivityMembersInjector;

  /**
   * Private, so a component can be made only through Builder.build. initialize must run before
   * initialize1, because initialize1 begins by wrapping loadingBaseActivityMembersInjector11,
   * which the last statement of initialize assigns.
   */
  private DaggerApiComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
  }

  /**
   * Returns a new Builder on each call; build creates default instances for any module left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with all three modules defaulted. Each call yields a separate
   * component with its own cached HTTP objects and its own adapter.
   */
  public static ApiComponent create() {
    return builder().build();
  }

  /**
   * Assigns the fields strictly in dependency order, because each factory keeps the provider
   * objects passed to it when it is created. A field read before its own assignment passes null.
   * For example, provideClientProvider is built from provideOkHttpBuilderProvider, so swapping
   * those two statements would give the client factory a null builder provider.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider wraps the module factory: the first get creates the builder, and later calls
    // on this component reuse it.
    this.provideRetrofitBuilderProvider =
        ScopedProvider.create(
            BaseHttpModule_ProvideRetrofitBuilderFactory.create(builder.baseHttpModule));

    this.provideOkHttpBuilderProvider =
        ScopedProvider.create(
            BaseHttpModule_ProvideOkHttpBuilderFactory.create(builder.baseHttpModule));

    // The client depends on the OkHttp builder provider assigned just above; both come from the
    // same BaseHttpModule instance that the Builder holds.
    this.provideClientProvider =
        ScopedProvider.create(
            BaseHttpModule_ProvideClientFactory.create(
                builder.baseHttpModule, provideOkHttpBuilderProvider));

    // The Retrofit factory belongs to ApiModule, but its two inputs come from BaseHttpModule; this
    // is the point where the two modules connect.
    this.provideRetrofitProvider =
        ScopedProvider.create(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider, provideClientProvider));

    // Cached like the layers below it, so one Retrofit and one ApiService serve every presenter
    // created by this component.
    this.provideReceptionistServiceProvider =
        ScopedProvider.create(
            ApiModule_ProvideReceptionistServiceFactory.create(
                builder.apiModule, provideRetrofitProvider));

    // Gives the factory a no-op members injector, so the presenter gets no injected members; its
    // only dependency is the ApiService provider.
    this.loginPresenterImplProvider =
        LoginPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    // The no-op first argument means nothing above LoadingBaseActivity is injected; this injector
    // supplies only the login presenter.
    this.loadingBaseActivityMembersInjector =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), loginPresenterImplProvider);

    // delegatingTo reuses the given injector under the subclass type, so LoginByPsdActivity
    // receives only what LoadingBaseActivity declares and nothing for fields of its own.
    this.loginByPsdActivityMembersInjector =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector);

    this.bannerPresenterImplProvider =
        BannerPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector1 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), bannerPresenterImplProvider);

    // Adds no members; SplashActivity reaches the banner presenter through it.
    this.commonLoadingBaseActivityMembersInjector =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector1);

    // Full path: splash injector, then commonLoadingBaseActivityMembersInjector, then
    // loadingBaseActivityMembersInjector1, then bannerPresenterImplProvider, then the ApiService
    // provider.
    this.splashActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector);

    this.outOfBarPresenterImplProvider =
        OutOfBarPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector2 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), outOfBarPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector1 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector2);

    this.outOfBarActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector1);

    this.setTemperaturePresenterImplProvider =
        SetTemperaturePresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector3 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), setTemperaturePresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector2 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector3);

    // Reuses the temperature chain. Giving the humidity screen a presenter of its own would need a
    // separate LoadingBaseActivity and common injector pair built here.
    this.setHumidityActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector2);

    this.setTemperatureActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector2);

    this.dayAgeSettingPresenterImplProvider =
        DayAgeSettingPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector4 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), dayAgeSettingPresenterImplProvider);

    // Adds no members; it wraps loadingBaseActivityMembersInjector4 for the day-age screen, which
    // is the only screen on this chain.
    this.commonLoadingBaseActivityMembersInjector3 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector4);

    this.dayAgeSettingActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector3);

    this.myDevicePresenterImplProvider =
        MyDevicePresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector5 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), myDevicePresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector4 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector5);

    this.myDeviceActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector4);

    this.batchPresenterImplProvider =
        BatchPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector6 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), batchPresenterImplProvider);

    // Shared base for every batch screen; changing it changes what ChooseBatch, Batch,
    // CreateBatch, HistoryBatch and HistoryBatchDetail receive.
    this.commonLoadingBaseActivityMembersInjector5 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector6);

    this.chooseBatchActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector5);

    this.batchActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector5);

    // Two steps: historyBatch, then batchActivity, then commonLoadingBaseActivityMembersInjector5,
    // ending at BatchPresenterImpl. Any change to batchActivityMembersInjector therefore also
    // changes HistoryBatchActivity.
    this.historyBatchActivityMembersInjector =
        MembersInjectors.delegatingTo(batchActivityMembersInjector);

    this.reportPresenterImplProvider =
        ReportPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector7 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), reportPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector6 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector7);

    this.reportActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector6);

    // Written after the report chain, but it uses commonLoadingBaseActivityMembersInjector5, so
    // CreateBatchActivity receives a BatchPresenterImpl. It only needs that injector to be
    // assigned first.
    this.createBatchActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector5);

    this.alarmPresenterImplProvider =
        AlarmPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector8 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), alarmPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector7 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector8);

    this.alarmActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector7);

    // Also on the batch chain, so HistoryBatchDetailActivity receives BatchPresenterImpl, not
    // BatchDetailPresenterImpl.
    this.historyBatchDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector5);

    // Second user of the login injector built near the top; it must stay below that assignment.
    this.loginActivityMembersInjector =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector);

    this.homePresenterImplProvider =
        HomePresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    // Scoped, so the adapter is created once, on first use, and then given to both fragment
    // injectors below.
    this.provideAdapterProvider =
        ScopedProvider.create(NoUsedListModule_ProvideAdapterFactory.create(builder.noUsedListModule));

    // Takes the no-op supertype injector, the home presenter provider and the shared adapter
    // provider, in that order.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            homePresenterImplProvider,
            provideAdapterProvider);

    // HomeFragment adds no members of its own, so it uses the BaseFragment injector directly.
    this.homeFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseFragmentMembersInjector);

    this.mePresenterImplProvider =
        MePresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    // Uses the same adapter provider as the home fragment; only the presenter provider differs.
    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            mePresenterImplProvider,
            provideAdapterProvider);

    // MeFragment likewise delegates directly to its BaseFragment injector.
    this.meFragmentMembersInjector = MembersInjectors.delegatingTo(baseFragmentMembersInjector1);

    this.messagePresenterImplProvider =
        MessagePresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    // One presenter for one screen: only MessageListActivity reaches this injector, through its
    // common wrapper.
    this.loadingBaseActivityMembersInjector9 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), messagePresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector8 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector9);

    this.messageListActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector8);

    this.environmentMonitorPresenterImplProvider =
        EnvironmentMonitorPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector10 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), environmentMonitorPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector9 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector10);

    this.environmentMonitorActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector9);

    // This statement and the next one end initialize; initialize1 completes the chart chain at its
    // top.
    this.environmentMonitorChartPresenterImplProvider =
        EnvironmentMonitorChartPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector11 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            environmentMonitorChartPresenterImplProvider);
  }

  /**
   * Continues the wiring in the same dependency order. Every field it reads from initialize, such
   * as provideReceptionistServiceProvider and loadingBaseActivityMembersInjector11, must already
   * be assigned.
   */
  private void initialize1(final Builder builder) {

    // Depends on loadingBaseActivityMembersInjector11 from the end of initialize, which is why
    // initialize1 must run second.
    this.commonLoadingBaseActivityMembersInjector10 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector11);

    this.environmentMonitorChartActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector10);

    // The video screen has its own presenter chain, separate from the monitor and chart chains,
    // even though all three share the one ApiService provider.
    this.environmentMonitorVideoPresenterImplProvider =
        EnvironmentMonitorVideoPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector12 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            environmentMonitorVideoPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector11 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector12);

    this.environmentMonitorVideoActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector11);

    // Feeds the booking chain that three activities share through
    // commonLoadingBaseActivityMembersInjector12.
    this.bookChickenFeedMedicinalPresenterImplProvider =
        BookChickenFeedMedicinalPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector13 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            bookChickenFeedMedicinalPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector12 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector13);

    this.bookChickenActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector12);

    // Reuses the booking common injector assigned two statements above, so this screen gets the
    // same presenter type as BookChickenActivity.
    this.bookFeedMedicinalActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector12);

    this.searchBatchPresenterImplProvider =
        SearchBatchPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector14 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), searchBatchPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector13 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector14);

    // The only screen on the SearchBatchPresenterImpl chain.
    this.searchOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector13);

    // Written after the search chain, but it goes back to
    // commonLoadingBaseActivityMembersInjector12, so BookSearchFeedMedicinalActivity receives
    // BookChickenFeedMedicinalPresenterImpl, not SearchBatchPresenterImpl.
    this.bookSearchFeedMedicinalActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector12);

    this.lookOrderPresenterImplProvider =
        LookOrderPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector15 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), lookOrderPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector14 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector15);

    this.lookOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector14);

    // Shares the look-order common injector with LookOrderActivity.
    this.lookSearchOrderActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector14);

    this.orderDetailPresenterImplProvider =
        OrderDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector16 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), orderDetailPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector15 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector16);

    this.orderDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector15);

    this.orderSignPresenterImplProvider =
        OrderSignPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector17 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), orderSignPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector16 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector17);

    this.orderSignChickenActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector16);

    // Shares the order-sign common injector with OrderSignChickenActivity.
    this.orderSignFeedMedicinalActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector16);

    // Each of the remaining chains (me-detail, batch-detail, order-account) serves exactly one
    // screen.
    this.meDetailPresenterImplProvider =
        MeDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector18 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), meDetailPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector17 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector18);

    this.meDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector17);

    this.batchDetailPresenterImplProvider =
        BatchDetailPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector19 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), batchDetailPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector18 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector19);

    this.batchDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector18);

    this.orderAccountPresenterImplProvider =
        OrderAccountPresenterImpl_Factory.create(
            MembersInjectors.noOp(), provideReceptionistServiceProvider);

    this.loadingBaseActivityMembersInjector20 =
        LoadingBaseActivity_MembersInjector.create(
            MembersInjectors.noOp(), orderAccountPresenterImplProvider);

    this.commonLoadingBaseActivityMembersInjector19 =
        MembersInjectors.delegatingTo(loadingBaseActivityMembersInjector20);

    // Last assignment; after it, every field that the inject methods read has been set.
    this.orderAccountActivityMembersInjector =
        MembersInjectors.delegatingTo(commonLoadingBaseActivityMembersInjector19);
  }

  /**
   * Each inject method forwards to the injector field for its screen. The component keeps no state
   * for each call, so one component can inject many screens.
   */
  @Override
  public void injectLoginByPsdActivity(LoginByPsdActivity activity) {
    loginByPsdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectOutOfBarActivity(OutOfBarActivity activity) {
    outOfBarActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The method name says Humidity; the injector it uses ends at SetTemperaturePresenterImpl.
   */
  @Override
  public void injectHumidityActivity(SetHumidityActivity activity) {
    setHumidityActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSetTemperatureActivity(SetTemperatureActivity activity) {
    setTemperatureActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectDayAgeSettingActivity(DayAgeSettingActivity activity) {
    dayAgeSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMyDeviceActivity(MyDeviceActivity activity) {
    myDeviceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectChooseBatchActivity(ChooseBatchActivity activity) {
    chooseBatchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Goes through batchActivityMembersInjector, so it injects the same members as
   * injectBatchActivity below.
   */
  @Override
  public void injectHistoryBatchActivity(HistoryBatchActivity activity) {
    historyBatchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectReportActivity(ReportActivity activity) {
    reportActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the batch chain, so the created-batch screen works with a BatchPresenterImpl.
   */
  @Override
  public void injectCreateBatchActivity(CreateBatchActivity activity) {
    createBatchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectAlarmActivity(AlarmActivity activity) {
    alarmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectBatchActivity(BatchActivity activity) {
    batchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectHistoryBatchDetailActivity(HistoryBatchDetailActivity activity) {
    historyBatchDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fragments use the BaseFragment chain, which supplies both a HomePresenterImpl provider and the
   * shared adapter provider.
   */
  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same as the home fragment, but with MePresenterImpl; the adapter provider is the same cached
   * one.
   */
  @Override
  public void injectMeFragment(MeFragment fragment) {
    meFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void injectMessageListActivity(MessageListActivity activity) {
    messageListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectEnvironmentMonitorActivity(EnvironmentMonitorActivity activity) {
    environmentMonitorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Named for a detail screen, but it takes EnvironmentMonitorChartActivity and uses the chart
   * presenter chain.
   */
  @Override
  public void injectEnvironmentMonitorDetailActivity(EnvironmentMonitorChartActivity activity) {
    environmentMonitorChartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectEnvironmentMonitorVideoActivity(EnvironmentMonitorVideoActivity activity) {
    environmentMonitorVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectBookChickenActivity(BookChickenActivity activity) {
    bookChickenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectBookFeedMedicinalActivity(BookFeedMedicinalActivity activity) {
    bookFeedMedicinalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchOrderActivity(SearchOrderActivity activity) {
    searchOrderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the booking chain, not the search-batch chain.
   */
  @Override
  public void injectBookSearchFeedMedicinalActivity(BookSearchFeedMedicinalActivity activity) {
    bookSearchFeedMedicinalActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Named for a report screen, but it takes LookOrderActivity and uses the LookOrderPresenterImpl
   * chain.
   */
  @Override
  public void injectLookReportActivity(LookOrderActivity activity) {
    lookOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLookSearchOrderActivity(LookSearchOrderActivity activity) {
    lookSearchOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectOrderDetailActivity(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectOrderSignChickenActivity(OrderSignChickenActivity activity) {
    orderSignChickenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectOrderSignFeedMedicinalActivity(OrderSignFeedMedicinalActivity activity) {
    orderSignFeedMedicinalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectMeDetailActivity(MeDetailActivity activity) {
    meDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectBatchDetailActivity(BatchDetailActivity activity) {
    batchDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectOrderAccountActivity(OrderAccountActivity activity) {
    orderAccountActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the three modules. Each setter returns this so calls can be chained, and build creates
   * any module still null.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private NoUsedListModule noUsedListModule;

    private BaseHttpModule baseHttpModule;

    private Builder() {}

    /**
     * Replaces each null module with a no-argument instance, then builds the component from this
     * builder. Calling build again makes a new component that shares the builder's module objects
     * but has its own cached providers.
     */
    public ApiComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (baseHttpModule == null) {
        this.baseHttpModule = new BaseHttpModule();
      }
      if (noUsedListModule == null) {
        this.noUsedListModule = new NoUsedListModule();
      }
      return new DaggerApiComponent(this);
    }

    /**
     * Rejects null at once with the parameter name as the message, so a missing module fails here
     * rather than inside a factory. A second call replaces the module set by the first.
     */
    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    /**
     * Same rule as apiModule. This module supplies the factories for the Retrofit builder, the
     * OkHttp builder and the client.
     */
    public Builder baseHttpModule(BaseHttpModule baseHttpModule) {
      if (baseHttpModule == null) {
        throw new NullPointerException("baseHttpModule");
      }
      this.baseHttpModule = baseHttpModule;
      return this;
    }

    /**
     * Same rule. This module supplies the adapter that both fragments share.
     */
    public Builder noUsedListModule(NoUsedListModule noUsedListModule) {
      if (noUsedListModule == null) {
        throw new NullPointerException("noUsedListModule");
      }
      this.noUsedListModule = noUsedListModule;
      return this;
    }
  }
}
