/*
 * Declares the Retrofit endpoints of the parent app's backend: each abstract method ties an HTTP
 * verb and path to a parameter style, and returns an RxJava 1 Observable of BaseModel that wraps
 * the parsed payload type. Most calls are form-encoded POSTs whose FieldMap entries become the
 * request body. A few GETs send a QueryMap or fill a {studentId} or {id} path segment, and get and
 * post take their whole address through @Url. Some paths are declared more than once with
 * different result types; shoppingCart/getCartList, for example, appears three times, so the same
 * response is parsed into whichever bean the called method names. Builder.getBaseService returns
 * the implementation that HttpFactory caches, and every request through it passes
 * NetworkInterceptor, which adds the language, token and Accept headers.
 */
package com.garnorio.parent.tool.network;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.constant.model.EnumBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteCardItemBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionListBean;
import com.garnorio.parent.tool.module.campsite.model.CampsitePayedActionListBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteSelectTravelerListBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteShopCartBean;
import com.garnorio.parent.tool.module.campus.bean.ProductBean;
import com.garnorio.parent.tool.module.campus.bean.SchoolOrderBean;
import com.garnorio.parent.tool.module.extra.model.ChangeAndRefundBean;
import com.garnorio.parent.tool.module.extra.model.CouponDataBean;
import com.garnorio.parent.tool.module.extra.model.CourseEnumBean;
import com.garnorio.parent.tool.module.extra.model.CoursePriceBean;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryBean;
import com.garnorio.parent.tool.module.extra.model.CourseSummaryCommentsBean;
import com.garnorio.parent.tool.module.extra.model.DateBean;
import com.garnorio.parent.tool.module.extra.model.ExtraAddOrDelCartResultBean;
import com.garnorio.parent.tool.module.extra.model.ExtraOrderDetailBean;
import com.garnorio.parent.tool.module.extra.model.ExtraPayedCourseListBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSelectableListBean;
import com.garnorio.parent.tool.module.extra.model.ExtraShopCartListBean;
import com.garnorio.parent.tool.module.extra.model.ExtraSubmitOrderListBean;
import com.garnorio.parent.tool.module.extra.model.RefundBean;
import com.garnorio.parent.tool.module.extra.model.TermInfoBean;
import com.garnorio.parent.tool.module.extra.model.WXPayResoultBean;
import com.garnorio.parent.tool.module.main.model.DiscoverBannerBean;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.my.model.CouponBean;
import com.garnorio.parent.tool.module.my.model.CurrencyBean;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.module.user.model.CustomerServiceBean;
import com.garnorio.parent.tool.module.user.model.LoginDetailBean;
import com.garnorio.parent.tool.module.user.model.StudentInfoBean;
import com.garnorio.parent.tool.module.user.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * API
 */
public interface Api {

    /**
     * Types declared inside an interface are implicitly public and static, so Builder is a plain
     * holder reached as Api.Builder without any Api instance. It keeps the service accessor and
     * the paging constant next to the endpoint declarations they belong with.
     */
    class Builder {
        /**
         * Delegates to HttpFactory.create, which builds the Retrofit proxy only on its first call,
         * under a double-checked lock, and hands back that same stored object on every later call.
         * Repeated calls are therefore cheap, and all callers share one proxy and the
         * NetworkInterceptor installed with it. The address string passed here matters only during
         * that first creation, and even then the system property parent.api.baseUrl takes its
         * place when it is set.
         */
        public static Api getBaseService() {
            // The base URL is fixed at that first creation. Paths without a leading slash, such as
            // parentApp/authApply, resolve beneath it. Paths declared with a leading slash, such
            // as /couponapp/all or /parentTraveler/update, resolve from the host root and drop any
            // path segment the base URL carries. An absolute address given to get or post through
            // @Url replaces the base entirely, while a relative one is resolved against it.
            return HttpFactory.getInstance().create(Api.class, "https://parent-api.example/");
        }

        /**
         * Being a public static final int, this is a compile-time constant: its value of 15 is
         * copied into each class that reads it when that class is compiled. Changing it therefore
         * needs those callers rebuilt. It reaches the server only if a caller puts it into a
         * parameter map.
         */
        public static final int PAGE_SIZE = 15;
    }


    ////// APP用户模块相关接口 《 //////-----------------------------------------
    /**
     * 创建新的APP用户
     */
    @FormUrlEncoded
    @POST("authApplyApp/add")
    Observable<BaseModel<UserInfoBean>> registerUserInfo(@FieldMap Map<String, Object> params);

    /**
     * APP用户登录
     */
    @FormUrlEncoded
    @POST("parentApp/authApply")
    Observable<BaseModel<UserInfoBean>> requestLogin(@FieldMap Map<String, Object> params);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("parentApp/verificationCode")
    Observable<BaseModel<Object>> getVerificationCode(@FieldMap Map<String, Object> params);

    /**
     * 获取子女列表
     */
    @FormUrlEncoded
    @POST("parentApp/students")
    Observable<BaseModel<Object>> requestBabys(@FieldMap Map<String, Object> params);

    /**
     * 检查学生信息
     */
    @GET("parentApp/checkStudentInfo")
    Observable<BaseModel<StudentInfoBean>> checkStudentInfo(@QueryMap Map<String, Object> params);

     /**
     * 登出接口
     */
    @GET("parentApp/logout")
    Observable<BaseModel<Object>> logout();


    ////// APP用户模块相关接口 》 //////-----------------------------------------


    ////// 枚举模块相关接口 《 //////-----------------------------------------
    /**
     * 获取枚举集合数据
     */
    @FormUrlEncoded
    @POST("enum/get")
    Observable<BaseModel<ArrayList<EnumBean>>> requestEnumTypes(@FieldMap Map<String, Object> params);
    ////// 枚举模块相关接口 》 //////-----------------------------------------


    ////// 订单相关接口 《 //////-----------------------------------------
    /**
     * 获取我的订单列表
     */
    @FormUrlEncoded
    @POST("orderApp/getMyOrder")
    Observable<BaseModel<ExtraOrderListBean>> requestExtraPendingData(@FieldMap Map<String, Object> params);

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("orderApp/getAppOrderInfo")
    Observable<BaseModel<ExtraOrderDetailBean>> getOrderInfo(@FieldMap Map<String, Object> params);
    ////// 订单相关接口 》 //////-----------------------------------------


    ////// 发现模块相关接口 《 //////-----------------------------------------
    /**
     * 首页数据接口
     */
    @FormUrlEncoded
    @POST("InformationApp/getFocusMapList")
    Observable<BaseModel<DiscoverBannerBean>> getCarouselPictures(@FieldMap Map<String, Object> params);

    /**
     * 获得资讯列表信息
     */
    @FormUrlEncoded
    @POST("InformationApp/getInformationsList")
    Observable<BaseModel<DiscoverInfomationBean>> getInformationsList(@FieldMap Map<String, Object> params);

    /**
     * 更新资讯阅读状态
     */
    @FormUrlEncoded
    @POST("InformationApp/read/updateInformation")
    Observable<BaseModel<Object>> isReadOrNot(@FieldMap Map<String, Object> params);

    /**
     * 获取课程总结列表
     */
    @FormUrlEncoded
    @POST("InformationApp/read/getLessonSummaryList")
    Observable<BaseModel<List<CourseSummaryBean>>> requestSummarys(@FieldMap Map<String, Object> params);

    /**
     * 获得评论列表
     */
    @FormUrlEncoded
    @POST("InformationApp/comment/getList")
    Observable<BaseModel<CourseSummaryCommentsBean>> requestSummaryComments(@FieldMap Map<String, Object> params);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("InformationApp/comment/add")
    Observable<BaseModel<String>> addSummaryComments(@FieldMap Map<String, Object> params);
    ////// 发现模块相关接口 》 //////-----------------------------------------


    ////// 购物车接口 《 //////-----------------------------------------
    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("shoppingCart/getCartList")
    Observable<BaseModel<ExtraShopCartListBean>> getShopCartList(@FieldMap Map<String, Object> params);

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("shoppingCart/addCart")
    Observable<BaseModel<ExtraAddOrDelCartResultBean>> addCart(@FieldMap Map<String, Object> params);

    /**
     * 删除购物车记录
     */
    @FormUrlEncoded
    @POST("shoppingCart/delCart")
    Observable<BaseModel<ExtraAddOrDelCartResultBean>> delFormCartByCourseId(@FieldMap Map<String, Object> params);

    /**
     * 更新购物车
     */
    @FormUrlEncoded
    @POST("shoppingCart/updateCartById")
    Observable<BaseModel<Boolean>> updateCartById(@FieldMap Map<String, Object> params);

    /**
     * 获取支付之前的最终订单的内容
     */
    @FormUrlEncoded
    @POST("shoppingCart/getPrepayCartList")
    Observable<BaseModel<ExtraSubmitOrderListBean>> getPrepayCartList(@FieldMap Map<String, Object> params);
    ////// 购物车接口 》 //////-----------------------------------------


    ////// 我得课程模块相关接口 《 //////-----------------------------------------
    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("orderApp/cancelOrder")
    Observable<BaseModel<Object>> cancelOrder(@FieldMap Map<String, Object> params);
    ////// 我得课程模块相关接口 》 //////-----------------------------------------


    ////// 用户模块相关接口 《 //////-----------------------------------------
    /**
     * 阿里支付参数获取接口
     */
    @FormUrlEncoded
    @POST("orderApp/aliPay")
    Observable<BaseModel<String>> getAliPayParams(@FieldMap Map<String, Object> params);

    /**
     * 微信支付参数获取接口
     */
    @FormUrlEncoded
    @POST("orderApp/wxGetPrePayId")
    Observable<BaseModel<WXPayResoultBean>> getWXPayParams(@FieldMap Map<String, Object> params);

    /**
     * 支付差价
     */
    @FormUrlEncoded
    @POST("courseApp/paydifffee")
    Observable<BaseModel<String>> paydifffee(@FieldMap Map<String, Object> params);

    /**
     * 检查是否可以申请退款或者退课结果
     */
    @FormUrlEncoded
    @POST("courseApp/allow")
    Observable<BaseModel<ChangeAndRefundBean>> isCanRefundCourse(@FieldMap Map<String, Object> params);


    /**
     * 获取登录详情
     */
    @POST("parentApp/loginDetail")
    Observable<BaseModel<LoginDetailBean>> getLoginDetail();
    ////// 用户模块相关接口 》 //////-----------------------------------------


    ////// 可选课程模块相关接口 《 //////-----------------------------------------
    /**
     * 获取可选列表
     */
    @FormUrlEncoded
    @POST("courseApp/getScheduleList")
    Observable<BaseModel<ExtraSelectableListBean>> getExtraSelectableList(@FieldMap Map<String, Object> params);

    /**
     * 获取课程动态价格
     */
    @FormUrlEncoded
    @POST("/orderApp/dynamicCourseInfo")
    Observable<BaseModel<CoursePriceBean>> modifyCourseFee(@FieldMap Map<String, Object> params);
    ////// 可选课程模块相关接口 》 //////-----------------------------------------


    ////// 已支付课程模块相关接口 《 //////-----------------------------------------
    /**
     * 获取已支付列表
     */
    @FormUrlEncoded
    @POST("courseApp/getPayOrderList")
    Observable<BaseModel<ExtraPayedCourseListBean>> getPayedCourseList(@FieldMap Map<String, Object> params);
    ////// 已支付课程模块相关接口 》 //////-----------------------------------------


    /////// 出行人模块相关接口 《 //////-----------------------------------------
    /**
     * 获取所有的出行人
     */
    @FormUrlEncoded
    @POST("parentTraveler/getList")
    Observable<BaseModel<CampsiteSelectTravelerListBean>> getTravelerList(@FieldMap Map<String, Object> params);

    /**
     * 添加新的出行人
     */
    @FormUrlEncoded
    @POST("parentTraveler/add")
    Observable<BaseModel<String>> addTraveler(@FieldMap Map<String, Object> params);

    /**
     * 修改出行人
     */
    @FormUrlEncoded
    @POST("/parentTraveler/update")
    Observable<BaseModel<Object>> updateTraveler(@FieldMap Map<String, Object> params);

    /**
     *  删除出行人
     */
    @FormUrlEncoded
    @POST("/parentTraveler/del")
    Observable<BaseModel<Object>> delTraveler(@FieldMap Map<String, Object> params);
    ////// 出行人模块相关接口 》 //////-----------------------------------------

    ////// 活动可选择列表《 //////-----------------------------------------
    /**
     * 获取商品可选列表
     */
    @FormUrlEncoded
    @POST("campsiteApp/getCampsiteList")
    Observable<BaseModel<CampsiteOptionalActionListBean>> getCampsiteList(@FieldMap Map<String, Object> params);
    ////// 活动可选择列表 《 //////-----------------------------------------


    ////// 活动已经选择列表《 //////-----------------------------------------
    /**
     * 获取已报名列表
     */
    @FormUrlEncoded
    @POST("campsiteApp/getCampsitePayOrderList")
    Observable<BaseModel<CampsitePayedActionListBean>> getCampsitePayedList(@FieldMap Map<String, Object> params);
    ////// 活动已经选择列表 《 //////-----------------------------------------


    ////// 活动购物车相关《 //////-----------------------------------------
    /**
     * 获取卡类型列表
     */
    @FormUrlEncoded
    @POST("enum/get")
    Observable<BaseModel<List<CampsiteCardItemBean>>> getCardTypeList(@FieldMap Map<String, Object> params);

    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("shoppingCart/getCartList")
    Observable<BaseModel<ExtraAddOrDelCartResultBean>> getCartList(@FieldMap Map<String, Object> params);

    /**
     * 获取购物车列表
     */
    @FormUrlEncoded
    @POST("shoppingCart/getCartList")
    Observable<BaseModel<CampsiteShopCartBean>> getCampsiteCartList(@FieldMap Map<String, Object> params);

    /**
     * 删除购物车记录
     */
    @FormUrlEncoded
    @POST("shoppingCart/updateCartById")
    Observable<BaseModel<Object>> removeCampsiteCartList(@FieldMap Map<String, Object> params);
    ////// 活动购物车相关《 //////-----------------------------------------

    ////// 优惠券接口相关《 //////-----------------------------------------
    /**
     * 获取可用优惠券
     */
    @FormUrlEncoded
    @POST("/couponapp/all")
    Observable<BaseModel<CouponDataBean>> getCanUseCoupons(@FieldMap Map<String, Object> params);

    /**
     * 获取个人中心优惠券列表
     */
    @GET("/couponapp/personalCenter")
    Observable<BaseModel<List<CouponBean>>> getCoupons(@QueryMap Map<String, Object> params);
    ////// 优惠券接口相关《 //////-----------------------------------------

    ////// 用户信息相关《 //////-----------------------------------------
    /**
     * 登录成功后获取token
     */
    @FormUrlEncoded
    @POST("parentApp/getToken")
    Observable<BaseModel<UserInfoBean.TokenBean>> getToken(@FieldMap Map<String, Object> params);

    /**
     * 退出登录
     */
    @POST("parentApp/logout")
    Observable<BaseModel<String>> loginOut(@Body RequestBody body);

    /**
     * 获取账户余额
     */
    @GET("shoppingCart/getStudentBalance/{studentId}")
    Observable<BaseModel<Double>> getStudentBalance(@Path("studentId") int studentId);
    ////// 用户信息相关结束《 //////-----------------------------------------

    ////// 智能客服相关《 //////-----------------------------------------
    /**
     * 请求客服ID
     */
    @FormUrlEncoded
    @POST("customerService/getScheduleList")
    Observable<BaseModel<CustomerServiceBean>> requestCustomServiceId(@FieldMap Map<String, Object> params);
    ////// 智能客服相关结束《 //////-----------------------------------------

    ////// 积分相关《 //////-----------------------------------------
    /**
     * 请求积分列表
     */
    @GET("exchange/cashrecords/{studentId}")
    Observable<BaseModel<List<CurrencyBean>>> getCashrecord(@Path("studentId") int studentId);

    /**
     * 请求积分详情
     *
     * @param id 积分ID
     */
    @GET("exchange/cashrecord/{id}")
    Observable<BaseModel<CurrencyBean>> getCurrencyDetail(@Path("id") int id);
    ////// 积分相关《 //////-----------------------------------------


    ////// 余额和意见反馈《 //////-----------------------------------------
    /**
     * 获取可申请的金额数量
     */
    @FormUrlEncoded
    @POST("/courseApp/getApplyBalance")
    Observable<BaseModel<Double>> getApplyBalance(@FieldMap Map<String, Object> params);

    /**
     * 提交意见数据
     */
    @FormUrlEncoded
    @POST("suggest/addSuggest")
    Observable<BaseModel<Object>> addSuggest(@FieldMap Map<String, Object> params);
    ////// 余额和意见反馈《 //////-----------------------------------------

    ////// 领导门模块相关接口《 //////-----------------------------------------
    /**
     * 获取商品列表
     */
    @FormUrlEncoded
    @POST("commoditySell/getList")
    Observable<BaseModel<ProductBean>> getProductList(@FieldMap Map<String, Object> params);

    /**
     * 创建商品订单
     */
    @FormUrlEncoded
    @POST("parentCommodityOrder/addCommodity")
    Observable<BaseModel<String>> createSchoolOrder(@FieldMap Map<String, Object> params);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("orderApp/add")
    Observable<BaseModel<String>> submitOrder(@FieldMap Map<String, Object> params);

    /**
     * 领导门订单列表
     */
    @FormUrlEncoded
    @POST("parentCommodityOrder/getMyCommodityOrderList")
    Observable<BaseModel<SchoolOrderBean>> getSchoolOrderList(@FieldMap Map<String, Object> params);

    /**
     * 领导们支付宝支付
     */
    @FormUrlEncoded
    @POST("parentCommodityOrder/aliCommodityPay")
    Observable<BaseModel<String>> paySchoolOrderByAli(@FieldMap Map<String, Object> params);

    /**
     * 领导们微信支付
     */
    @FormUrlEncoded
    @POST("parentCommodityOrder/wxGetCommodityPrePayId")
    Observable<BaseModel<WXPayResoultBean>> paySchoolOrderByWeChat(@FieldMap Map<String, Object> params);

    /**
     * 领导们取消订单
     */
    @FormUrlEncoded
    @POST("parentCommodityOrder/cancelCommodityOrder")
    Observable<BaseModel> cancelSchoolOrder(@FieldMap Map<String, Object> params);
    ////// 领导门模块相关接口《 //////-----------------------------------------


    /**
     * get 请求
     */
    @GET
    Observable<BaseModel> get(@Url String url);

    /**
     * post 传参
     */
    @POST
    Observable<BaseModel<String>> post(@Url String url, @Body RequestBody body);

    /**
     * post 传参
     */
    @POST
    Observable<BaseModel<String>> post(@Url String url);


    ////// 退课和换课《 //////-----------------------------------------
    /**
     * 提交退课订单
     */
    @FormUrlEncoded
    @POST("courseApp/addchange")
    Observable<BaseModel<Object>> refundCurrentCourse(@FieldMap Map<String, Object> params);

    /**
     * 申请换课
     */
    @FormUrlEncoded
    @POST("courseApp/addchange")
    Observable<BaseModel<Object>> requestChangeCourse(@FieldMap Map<String, Object> params);

    /**
     * 获取退课和换课的详情
     */
    @FormUrlEncoded
    @POST("courseApp/odetail")
    Observable<BaseModel<RefundBean>> requestCurrentCourseDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取换课的新课程详情
     */
    @FormUrlEncoded
    @POST("courseApp/ndetail")
    Observable<BaseModel<RefundBean>> requestNewCourseDetail(@FieldMap Map<String, Object> params);

    ////// 退课和换课《 //////------------------------------------------------

    @FormUrlEncoded
    @POST("campu/classAttendanceConfirm")
    Observable<BaseModel<RefundBean>> test(@FieldMap Map<String, Object> params);

    /**
     * 获取课程枚举菜单
     */
    @FormUrlEncoded
    @POST("enum/getEnumList")
    Observable<BaseModel<List<CourseEnumBean>>> getCourseMenu(@FieldMap Map<String, Object> params);

    /**
     * 学期获取
     */
    @FormUrlEncoded
    @POST("enum/getSemesterList")
    Observable<BaseModel<List<TermInfoBean>>> getCourseTerm(@FieldMap Map<String, Object> params);

    /**
     * 获取课程节数据
     */
    @GET("/orderApp/sections")
    Observable<BaseModel<List<DateBean>>> getCourseSections(@QueryMap Map<String, Object> params);
}
