/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit interface, so callers never build
 * URLs or parse responses by hand. Retrofit generates the implementation and resolves each
 * relative path against the configured base URL. Each method returns an RxJava 1 Observable, which
 * needs an Rx call adapter registered on the Retrofit instance; with that adapter the request is
 * only sent once something subscribes. Every reply arrives inside BaseResponseBean, and the type
 * argument sets how the payload is converted. Bodies are passed as ready-made okhttp RequestBody
 * objects, so the caller encodes the JSON and sets its media type. Two paths are each bound to two
 * methods: farmerPersonalCenter, and listCoopDeviceByParams, which is read into DeviceBean in one
 * method and into MonitorBean in the other.
 */
package com.garvevex.qns.user.service;

import com.garvevex.qns.user.bean.AlarmBean;
import com.garvevex.qns.user.bean.Banner;
import com.garvevex.qns.user.bean.BatchBean;
import com.garvevex.qns.user.bean.BatchDetailBean;
import com.garvevex.qns.user.bean.BatchDetailTopCoopBean;
import com.garvevex.qns.user.bean.BatchListBean;
import com.garvevex.qns.user.bean.BookChickenFeedmedicinalBean;
import com.garvevex.qns.user.bean.BreedingBatchListBean;
import com.garvevex.qns.user.bean.DaySettingBean;
import com.garvevex.qns.user.bean.DeviceBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorChartBean;
import com.garvevex.qns.user.bean.EnvironmentMonitorSelPlaceBean;
import com.garvevex.qns.user.bean.GetCoopByPlantIdBean;
import com.garvevex.qns.user.bean.GetCustomerNameBean;
import com.garvevex.qns.user.bean.GetUnitBean;
import com.garvevex.qns.user.bean.HistoryBatchDetailBean;
import com.garvevex.qns.user.bean.HomeStatistical;
import com.garvevex.qns.user.bean.LoginInfo;
import com.garvevex.qns.user.bean.LookOrderBean;
import com.garvevex.qns.user.bean.MeDetailBean;
import com.garvevex.qns.user.bean.MessageBean;
import com.garvevex.qns.user.bean.MonitorBean;
import com.garvevex.qns.user.bean.OrderAccountBean;
import com.garvevex.qns.user.bean.OrderBean;
import com.garvevex.qns.user.bean.OrderDetailBean;
import com.garvevex.qns.user.bean.OutOfBarBean;
import com.garvevex.qns.user.bean.PlantBean;
import com.garvevex.qns.user.bean.ReportBean;
import com.garvevex.qns.user.bean.TemperatureBean;
import com.garvevex.qns.user.bean.UserBean;
import com.garvevex.qns.user.bean.basebean.BaseResponseBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 接口
 */
public interface ApiService {

    /**
     * 登录-手机号和密码
     * @param loginBody
     * @return
     */
    @POST("auth/token")
    Observable<BaseResponseBean<LoginInfo>> loginByPsd(@Body RequestBody loginBody);

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @param userType
     * @param application
     * @return
     */
    @GET(value = "auth/token")
    Observable<BaseResponseBean<LoginInfo>> login(@Query("phoneNumber") String phone, @Query("verificationCode") String code
            , @Query("userType") String userType, @Query("application") String application);

    /**
     * 发送验证码
     *
     * @param phone
     * @return
     */
    @POST("comp/sendMessage")
    Observable<BaseResponseBean<String>> sendCode(@Query("phoneNumber") String phone);

    /**
     * 根据token获取用户信息
     */
    @GET("auth/getUserInfoByToken")
    Observable<BaseResponseBean<UserBean>> getUserByToken(@Query("token") String token);


    /**
     * 根据参数，我的设备
     *
     * @param requestBody
     * @return
     */
    @POST("qns/listCoopDeviceByParams")
    Observable<BaseResponseBean<DeviceBean>> myDevice(@Body RequestBody requestBody);

    /**
     * 获取用户历史批次
     *
     * @return
     */
    @POST("qns/listBatchByCurrentUser")
    Observable<BaseResponseBean<List<BreedingBatchListBean>>> listBatchByCurrentUser(@Body RequestBody requestBody);
    /**
     * 我的消息
     *
     * @param requestBody
     * @return
     */
    @POST("comp/listMessageByCriteria")
    Observable<BaseResponseBean<MessageBean>> listMessageByCriteria(@Body RequestBody requestBody);

    /**
     * 点击我的消息管理，设置已读
     *
     * @param requestBody
     * @return
     */
    @POST("comp/readMessage")
    Observable<BaseResponseBean> readMessage(@Body RequestBody requestBody);


    /**
     * The deviceCode argument replaces the {deviceCode} segment of the path, and Retrofit
     * URL-encodes it because the annotation does not set encoded. Retrofit rejects a null value
     * with an IllegalArgumentException when the method is called, before any request is sent. The
     * payload is read as a list of DaySettingBean, so one call can return many entries for a
     * single device. For example, a code of "A 1" is sent as qns/getDailyGroupByDeviceCode/A%201.
     */
    @GET("qns/getDailyGroupByDeviceCode/{deviceCode}")
    Observable<BaseResponseBean<List<DaySettingBean>>> getDailyGroupByDeviceCode(@Path("deviceCode") String deviceCode);

    /**
     * 获取个人中心信息
     *
     * @return
     */
    @GET("qns/farmerPersonalCenter")
    Observable<BaseResponseBean<MeDetailBean>> farmerPersonalCenter();

    /**
     * The humidity settings travel in a body the caller builds, and this interface puts no rule on
     * its fields. The raw BaseResponseBean return type means no payload class is given to the
     * converter. The caller can only use the status fields of the wrapper to tell whether the
     * change was accepted.
     */
    @POST("qns/deviceConfigHumidityParam")
    Observable<BaseResponseBean> deviceConfigHumidityParam(@Body RequestBody requestBody);

    /**
     * Follows the same pattern as the humidity call above: a body encoded by the caller and a raw
     * BaseResponseBean reply with no typed payload.
     */
    @POST("qns/deviceConfigTemperatureParam")
    Observable<BaseResponseBean> deviceConfigTemperatureParam(@Body RequestBody requestBody);

    /**
     * 查看个人中心信息
     * @return
     */
    @GET("qns/farmerPersonalCenter")
    Observable<BaseResponseBean<MeDetailBean>> getPersonCenter();

    /**
     * 获取养户的首页统计数据
     *
     * @return
     */
    @GET("cbs/breedingFarmerIndexStatistical")
    Observable<BaseResponseBean<HomeStatistical>> homeStatistical();

    /**
     * 根据批次id，楼栋id， 点击鸡舍Item,查询批次下的某个鸡舍的详细信息
     *
     * @param requestBody
     * @return
     */
    @POST("qns/listBatchItemByCriteria")
    Observable<BaseResponseBean<List<BatchDetailTopCoopBean>>> listBatchItemByCriteria(@Body RequestBody requestBody);

    /**
     * 查询养户的历史批次
     *
     * @return
     */
    @POST("cbs/breedingFarmerIndex")
    Observable<BaseResponseBean<BatchBean>> breedBatch(@Body RequestBody body);

    /**
     * 养户新增批次
     */
    @POST("qns/batch")
    Observable<BaseResponseBean> createBatch(@Body RequestBody body);

    /**
     * 取消批次
     */
    @GET("qns/cancelBatch/{id}")
    Observable<BaseResponseBean> cancelBatch(@Path("id") int id);

    /**
     * 历史批次详情
     */
    @GET("qns/batch/{id}")
    Observable<BaseResponseBean<HistoryBatchDetailBean>> historyBatchDetail(@Path("id") String id);

    /**
     * 查询养户的历史批次
     *
     * @return
     */
    @POST("qns/listBatchByCriteria")
    Observable<BaseResponseBean<BatchBean>> listBatchByCriteria(@Body RequestBody body);

    /**
     * 查询采购订单
     *
     * @param requestBody
     * @return
     */
    @POST("cbs/listPurchaseOrder")
    Observable<BaseResponseBean<OrderBean>> listPurchaseOrder(@Body RequestBody requestBody);

    /**
     * 查询轮播图
     */
    @POST("crm/getSysAdvertConfigByAppType")
    Observable<BaseResponseBean<List<Banner>>> bannerList(@Query("appType") int appType);


    /**
     * 查询鸡舍列表
     */
    @GET("qns/listCoopByPlantId/{plantId}")
    Observable<BaseResponseBean<List<GetCoopByPlantIdBean>>> listCoopByPlantId(@Path("plantId") int plantId);


    /**
     * 查批次列表
     * @param requestBody 全部批次（已出栏的算结算了）
     * @return
     */
    @POST("qns/listBatchByCriteriaForApp")
    Observable<BaseResponseBean<BatchListBean>> getBranch(@Body RequestBody requestBody);

    /**
     * 未结算批次列表（已出栏阶段算结算了）
     * @param requestBody
     * @return
     */
    @POST("qns/listBatchWithoutSproutSOByCriteriaForApp")
    Observable<BaseResponseBean<List<BatchListBean.BatchListChildBean>>> getBranchChicken(@Body RequestBody requestBody);

    /**
     * 环境监控、选择塘口
     */
    @GET("qns/listPersonalPlants")
    Observable<BaseResponseBean<List<EnvironmentMonitorSelPlaceBean>>> listPersonalPlants();

    /**
     * 查询结算记录
     * @return
     */
    @POST("qns/listBatchSettlement")
    Observable<BaseResponseBean<OrderAccountBean>> listBatchSettlement(@Body RequestBody requestBody);

    /**
     * 出栏记录
     */
    @POST("qns/listBatchOutputData")
    Observable<BaseResponseBean<OutOfBarBean>> listBatchOutputData(@Body RequestBody requestBody);

   /**
     * 查询多个环境监控的设备
     */
    @POST("qns/listEnvironmentalDataByCriteria")
    Observable<BaseResponseBean<EnvironmentMonitorBean>> listEnvironmentalDataByCriteria(@Body RequestBody requestBody);

    /**
     * 共享设备列表
     */
    @POST("qns/listCoopDeviceByParams")
    Observable<BaseResponseBean<MonitorBean>> monitorVideoList(@Body RequestBody requestBody);

    /**
     * 查询历史监控数据
     */
    @POST("qns/getEnvControlDataCurve")
    Observable<BaseResponseBean<List<EnvironmentMonitorChartBean>>> getEnvControlDataCurve(@Body RequestBody requestBody);

    /**
     * 显示客户的信息
     */
    @POST("qns/getCustomerInfoByCustomerId")
    Observable<BaseResponseBean<GetCustomerNameBean>> getShowCustomerName(@Query("customerId") int customerId);

    /**
     * 区域化更改配置表 entity:Tenantconfig
     * 页面模版1饲料一级页面分类isShowOutput显示饲料的出栏
     * isShowFarmSales显示放养结算
     * 根据当前客户id获取配置
     * 0表示斤 1标识公斤单位
     *
     * @param tenantId
     * @return
     */
    @POST("bbase/getTenantConfigById")
    Observable<BaseResponseBean<GetUnitBean>> getTenantConfigById(@Query("tenantId") int tenantId);

    /**
     * 根据鸡舍id获取塘口信息
     *
     * @param id
     * @return
     */
    @GET("qns/plant/{id}")
    Observable<BaseResponseBean<PlantBean>> getPlant(@Path("id") int id);

    /**
     * 根据塘口id查询塘口下所有未合并批次鸡舍并计算出料量和出栏余料总计
     */
    @POST("qns/getRecordByCurrentBatchId")
    Observable<BaseResponseBean<ReportBean>> getRecordByCurrentBatchId(@Body RequestBody requestBody);


    /**
     * 查询塘口下没有未合并批次鸡舍
     * 查询用户下塘口下没有未结算的批次鸡舍
     */
    @GET("qns/listFreePlantByCurrentUser")
    Observable<BaseResponseBean<List<PlantBean>>> listFreePlantByCustomerId();

    /**
     * 环境报警记录
     * @param requestBody
     * @return
     */
    @POST("qns/listEnvControllerAlarmDataByCriteria")
    Observable<BaseResponseBean<AlarmBean>> alarmList(@Body RequestBody requestBody);

    /**
     * 处理环境预警
     * @param requestBody
     * @return
     */
    @POST("qns/handleEnvControllerAlarmRecord")
    Observable<BaseResponseBean> handleEnvControllerAlarmRecord(@Body RequestBody requestBody);

    /**
     * 查询化料订单 【0】和销售订单【1】
     * 根据客户id和订单类型获取客户化料和销售订单
     *  @param saleOrderDto type = 1是销售订单   type = 0是化料订单
     * @return
     */
    @POST("gyl/listSalesOrderByCriteriaForApp")
    Observable<BaseResponseBean<LookOrderBean>> listSalesOrderByCriteriaForApp(@Body RequestBody saleOrderDto);

    /**
     * 获取销售订单的详细信息
     */
    @GET("gyl/getSalesOrderDetailForApp/{id}")
    Observable<BaseResponseBean<OrderDetailBean>> getSalesOrderDetailForApp(@Path("id") int id);

    /**
     * 订单验签
     */
    @POST("gyl/signSalesOrderApp")
    Observable<BaseResponseBean> signSalesOrderApp(@Body RequestBody requestBody);

    /**
     * 批量完成订单
     */
    @POST("gyl/batchCloseSalesOrders")
    Observable<BaseResponseBean> batchCloseSalesOrders(@Body RequestBody requestBody);

    /**
     * 产品质量反馈
     */
    @POST("gyl/maintainSalesOrderApp")
    Observable<BaseResponseBean> maintainSalesOrderApp(@Body RequestBody requestBody);

    /**
     * 提交版本
     */
    @POST("comp/insertVersionApp")
    Observable<BaseResponseBean> insertVersionApp(@Body RequestBody requestBody);

    /**
     * 根据批次id查询每日记录
     */
    @POST("qns/listBreedingRecordByBatchId")
    Observable<BaseResponseBean<List<BatchDetailBean>>>getBatchDetail(@Body RequestBody requestBody);

    /**
     * 提交每日记录信息
     */
    @POST("qns//breedingRecord")
    Observable<BaseResponseBean> submitBreedingRecord(@Body RequestBody requestBody);

    /**
     * 查询化饲料营养品产品
     */
    @POST("gyl/listProductByCriteriaForApp")
    Observable<BaseResponseBean<BookChickenFeedmedicinalBean>> getListProductByCriteriaForApp(@Body RequestBody requestBody);

    /**
     * 预定化饲料营养品
     */
    @POST("qns/listProductByCriteria")
    Observable<BaseResponseBean<BookChickenFeedmedicinalBean>> listProductByCriteria(@Body RequestBody requestBody);

    /**
     * Sends the daily configuration of a device as a body encoded by the caller. The reply is a
     * raw BaseResponseBean with no typed payload, so the caller sees only the status fields.
     * Unlike getDailyGroupByDeviceCode, no device key is placed in the URL, so anything that
     * identifies the device must be inside the body.
     */
    @POST("qns/deviceDailyConfig")
    Observable<BaseResponseBean> saveDaySeting(@Body RequestBody requestBody);

    /**
     * The two int arguments fill the two path segments in declaration order, so deviceId=12 and
     * paramType=3 request qns/listConfigParamByParams/12/3. Because both are primitives they can
     * never be null, so Retrofit never raises its null-path error for this method. The payload is
     * a list of TemperatureBean, and an empty list is a valid reply.
     */
    @GET("qns/listConfigParamByParams/{deviceId}/{paramType}")
    Observable<BaseResponseBean<List<TemperatureBean>>> listConfigParamByParams(@Path("deviceId") int deviceId,
            @Path("paramType") int paramType);
}
