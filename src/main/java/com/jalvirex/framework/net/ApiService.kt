/*
 * Declares the app's HTTP API for Retrofit. Each suspend method is one POST to a path relative to
 * the base URL, optionally with a request object as the body, and yields the server's BaseData
 * envelope around a typed payload. The envelope still has to be checked for isSuccess, code and
 * msg. wrapAsFlow and handleResponse take flows of exactly this BaseData type.
 */
package com.jalvirex.framework.net

import com.jalvirex.dance.account.login.entity.LoginBySmsRequest
import com.jalvirex.dance.account.login.entity.LoginBySmsResponse
import com.jalvirex.dance.account.login.entity.LoginByWechatRequest
import com.jalvirex.dance.account.login.entity.SmsCodeRequest
import com.jalvirex.dance.account.login.entity.SmsCodeResponse
import com.jalvirex.dance.account.login.entity.UserInfo
import com.jalvirex.dance.create.entity.CreateVideoRequest
import com.jalvirex.dance.create.entity.VideoTags
import com.jalvirex.dance.exploere.entity.ExplorerListRequest
import com.jalvirex.dance.exploere.entity.ExplorerTab
import com.jalvirex.dance.home.entity.FavoriteRequest
import com.jalvirex.dance.home.entity.Video
import com.jalvirex.dance.mime.listpage.entity.MimeListRequest
import com.jalvirex.dance.mime.listpage.entity.RemoveCreatedVideoRequest
import com.jalvirex.dance.settings.entity.FeedbackRequest
import com.jalvirex.dance.vip.entity.CreatePayOrderRequest
import com.jalvirex.dance.vip.entity.PayOrder
import com.jalvirex.dance.vip.entity.ProductInfo
import com.jalvirex.dance.vip.entity.WechatOrder
import com.jalvirex.dance.vip.entity.WechatPayRequest
import com.jalvirex.dance.welcome.entity.AppInitInfo
import com.jalvirex.framework.basic.entity.BaseData
import com.jalvirex.framework.basic.entity.BaseVideoList
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    /* 应用初始化接口 */
    @POST("public/getAppInitialData")
    suspend fun getAppInitialData(): BaseData<AppInitInfo>

    /* 获取验证码 */
    @POST("public/getSmsCode")
    suspend fun getSmsCode(@Body request: SmsCodeRequest): BaseData<SmsCodeResponse>

    /* 手机号登录 */
    @POST("user/public/loginBySMS")
    suspend fun loginBySMS(@Body request: LoginBySmsRequest): BaseData<LoginBySmsResponse>

    /* 微信登录 */
    @POST("user/public/loginByWechat")
    suspend fun loginByWeChat(@Body request: LoginByWechatRequest): BaseData<LoginBySmsResponse>

    /* 账号退出 */
    @POST("user/logout")
    suspend fun signOutAccount(): BaseData<Any>

    /* 删除账号 */
    @POST("user/cancelAccount")
    suspend fun deleteAccount(): BaseData<Any>

    /* 获取用户信息接口 */
    @POST("user/getUserInfo")
    suspend fun getUserInfo(): BaseData<UserInfo>

    /* 获取Explorer标签列表 */
    @POST("public/getTabList")
    suspend fun getExplorerTabs(): BaseData<List<ExplorerTab>>

    /* 获取Explorer列表 */
    @POST("apps/danceShow/public/column/video/list")
    suspend fun getExplorerList(@Body request: ExplorerListRequest): BaseData<BaseVideoList>

    /* 获取视频信息 */
    @POST("apps/danceShow/video/random")
    suspend fun getHomePageVideo(): BaseData<Video>

    /* 获取无需登录信息接口 */
    @POST("apps/danceShow/public/video/free")
    suspend fun getHomePageNoLoginVideoList(): BaseData<List<Video>>

    /* 点赞视频 */
    @POST("/apps/danceShow/video/mark")
    suspend fun favoriteVideo(@Body request: FavoriteRequest): BaseData<Any>

    /**
     * Sends the CreateVideoRequest as the request body, serialised by whichever converter the
     * Retrofit instance was built with, and returns a Video inside the envelope.
     */
    @POST("apps/danceShow/video/generate")
    suspend fun createVideo(@Body request: CreateVideoRequest):BaseData<Video>

    /* 获取视频标签 */
    @POST("apps/danceShow/public/video/generate/tags")
    suspend fun getVideoTags(): BaseData<List<VideoTags>>

    /* 获取商品列表 */
    @POST("public/getAppProductList")
    suspend fun getProductList(): BaseData<List<ProductInfo>>

    /* 创建支付订单 */
    @POST("order/createPreOrder")
    suspend fun createPayOrder(@Body createOrderRequest: CreatePayOrderRequest): BaseData<PayOrder>

    /* 微信订单支付 */
    @POST("order/wechat/payOrder")
    suspend fun createWechatOrder(@Body wechatPayRequest: WechatPayRequest):BaseData<WechatOrder>

    /**
     * Retrofit puts the URL-encoded argument in place of {orderNo}, so "A12" requests
     * order/A12/result. No body is sent, and the payload is left untyped.
     */
    @POST("order/{orderNo}/result")
    suspend fun queryOrder(@Path("orderNo") orderNo: String): BaseData<Any>

    /* 获取点赞列表 */
    @POST("apps/danceShow/video/mark/list")
    suspend fun getFavoriteList(@Body request: MimeListRequest): BaseData<BaseVideoList>

    /* 获取视频列表 */
    @POST("apps/danceShow/video/generate/list")
    suspend fun getCreationVideoList(@Body request: MimeListRequest): BaseData<BaseVideoList>

    /* 删除视频 */
    @POST("apps/danceShow/video/generate/record/remove")
    suspend fun removeCreatedVideo(@Body request: RemoveCreatedVideoRequest): BaseData<Any>

    /* 意见反馈 */
    @POST("user/feedback")
    suspend fun commitFeedback(@Body request: FeedbackRequest): BaseData<Any>
}
