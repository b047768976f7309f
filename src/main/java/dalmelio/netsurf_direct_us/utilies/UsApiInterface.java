/*
 * Declares the app's server calls as Retrofit 1 POST endpoints, each returning an RxJava
 * Observable that makes the request when subscribed and delivers the parsed result or an error.
 * Request objects given as @Body are turned into JSON by the converter of the RestAdapter that
 * creates this interface. Responses are parsed into the declared type, which is a list for every
 * method except toggleSwitch. Each path starts with a slash because Retrofit 1 requires that
 * before it appends the path to the adapter's endpoint.
 */
package dalmelio.netsurf_direct_us.utilies;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.models.AccountProfileData;
import dalmelio.netsurf_direct_us.models.AccountToDetails;
import dalmelio.netsurf_direct_us.models.AdvertiseModel;
import dalmelio.netsurf_direct_us.models.ApplicationMenu;
import dalmelio.netsurf_direct_us.models.CallingDetails;
import dalmelio.netsurf_direct_us.models.CallingType;
import dalmelio.netsurf_direct_us.models.ChangeNBOPassword;
import dalmelio.netsurf_direct_us.models.CurrentCycleDetails;
import dalmelio.netsurf_direct_us.models.CycleCompareChart;
import dalmelio.netsurf_direct_us.models.CycleCompareChartRequest;
import dalmelio.netsurf_direct_us.models.CycleCompareToDetail;
import dalmelio.netsurf_direct_us.models.DistributorLogin;
import dalmelio.netsurf_direct_us.models.FirebaseModel;
import dalmelio.netsurf_direct_us.models.GetAllCity;
import dalmelio.netsurf_direct_us.models.GetAllState;
import dalmelio.netsurf_direct_us.models.GetCustInvitationList;
import dalmelio.netsurf_direct_us.models.GetCustInvitationStatus;
import dalmelio.netsurf_direct_us.models.GetCustomerMasterAddress;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.models.GetLeadSrcList;
import dalmelio.netsurf_direct_us.models.GetMonthList;
import dalmelio.netsurf_direct_us.models.GetMyConcumerList;
import dalmelio.netsurf_direct_us.models.GetMyPageURL;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.models.GetOrderList;
import dalmelio.netsurf_direct_us.models.GetUpdatedDailyCallingTarget;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusResult;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusUpdateRequest;
import dalmelio.netsurf_direct_us.models.IBOCurrentStock;
import dalmelio.netsurf_direct_us.models.IBOLocationUpdateRequest;
import dalmelio.netsurf_direct_us.models.IBOStockRequest;
import dalmelio.netsurf_direct_us.models.IBOUpdateLocationResult;
import dalmelio.netsurf_direct_us.models.InsertUpdateDailyCallingStatus;
import dalmelio.netsurf_direct_us.models.InsertW9Details;
import dalmelio.netsurf_direct_us.models.LiveEvent;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.MCMProgramAttendence;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.models.OrderedProductDetailRequest;
import dalmelio.netsurf_direct_us.models.OrderedProductItem;
import dalmelio.netsurf_direct_us.models.StockOrderItem;
import dalmelio.netsurf_direct_us.models.StockOrderRequest;
import dalmelio.netsurf_direct_us.models.SwitchStatus;
import dalmelio.netsurf_direct_us.models.SwitchUpdateRequest;
import dalmelio.netsurf_direct_us.models.UpdateIBOStockRequest;
import dalmelio.netsurf_direct_us.models.UpdateIBOStockStatus;
import dalmelio.netsurf_direct_us.models.ValidateAddress;
import dalmelio.netsurf_direct_us.models.ValidateAddressReadonly;
import dalmelio.netsurf_direct_us.models.ValidateGetEmailIDPassword;
import dalmelio.netsurf_direct_us.models.ViewAllPhotos;
import dalmelio.netsurf_direct_us.models.validateInsertInvoiceRefundRequst;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface UsApiInterface {

    /*.............................. Api List ................................*/

    @POST("/DistributorLogin")
    Observable<ArrayList<LoginResponse>> getDistLogin(@Body DistributorLogin.Request req1);

    /**
     * This call and the four IBO calls after it each take their own request model and expect a
     * JSON array. If the server answers with a single JSON object, parsing fails and the
     * Observable reports onError instead of an empty list.
     */
    @POST("/GetGeoCurrentStock")
    Observable<ArrayList<IBOCurrentStock>> getIBOCurrentStock(@Body IBOStockRequest request);

    @POST("/GetIBOOrders")
    Observable<ArrayList<StockOrderItem>> getIboNewOrders(@Body StockOrderRequest request);

    @POST("/IBOChangeOrderStatus")
    Observable<ArrayList<IBOChangeOrderStatusResult>> updateNewOrderStatus(@Body IBOChangeOrderStatusUpdateRequest request);

    @POST("/GetIBOOrderProductList")
    Observable<ArrayList<OrderedProductItem>> getIboOrderedProductDetail(@Body OrderedProductDetailRequest request);

    @POST("/UpdateGEOCurrentLoation")
    Observable<ArrayList<IBOUpdateLocationResult>> updateIBOCurrentLocation(@Body IBOLocationUpdateRequest request);

    /**
     * The same path is declared again as UpdateOnlineSwitch, with the same request type. This
     * method expects a single JSON object back, while the other expects a JSON array, so the one
     * that matches the server's reply must be used.
     */
    @POST("/UpdateOnlineSwitch")
    Observable<SwitchStatus> toggleSwitch(@Body SwitchUpdateRequest request);

    @POST("/GetCallingTypeList")
    Observable<ArrayList<CallingType>> getCallingType();

    /**
     * The request and the response are the nested Request and Response types of a single model
     * class, the pattern that most calls below follow.
     */
    @POST("/GetSalesProgramList")
    Observable<ArrayList<GetEventListRegionWise.Response>> getEvents(@Body GetEventListRegionWise.Request req);

    @POST("/GetMonthList")
    Observable<ArrayList<GetMonthList.Response>> getMonthList(@Body GetMonthList.Request req6);

    @POST("/GetUpdatedDailyCallingTarget")
    Observable<ArrayList<GetUpdatedDailyCallingTarget.Response>> getCallingTargets(@Body GetUpdatedDailyCallingTarget.Request req2);

    @POST("/GetLeadSrcList")
    Observable<ArrayList<GetLeadSrcList.Response>> getSpinnerData();

    /**
     * The insert and the insert-or-update calling calls use different paths and different model
     * classes, so their request objects can't be swapped.
     */
    @POST("/InsertCallingDetails")
    Observable<ArrayList<CallingDetails.Response>> insertCallingDetails(@Body CallingDetails.Request req5);

    @POST("/InsertUpdateDailyCallingStatus")
    Observable<ArrayList<InsertUpdateDailyCallingStatus.Response>> insertUpDateCallingDetails(@Body InsertUpdateDailyCallingStatus.Request req);

    /**
     * The two stock-update methods post to the same path. This one sends a single request as a
     * JSON object, while updateIBOCurrentStockList sends a JSON array of them, and both parse the
     * same status list.
     */
    @POST("/UpdateIBOCurrentStock")
    Observable<ArrayList<UpdateIBOStockStatus>> updateIBOCurrentStock(@Body UpdateIBOStockRequest request);

    @POST("/UpdateIBOCurrentStock")
    Observable<ArrayList<UpdateIBOStockStatus>> updateIBOCurrentStockList(@Body List<UpdateIBOStockRequest> request);

    @POST("/GetApplicationMenuList")
    Observable<ArrayList<ApplicationMenu.Response>> getAppMenu(@Body ApplicationMenu.Request req7);

    @POST("/GetMyPageURL")
    Observable<ArrayList<GetMyPageURL.Response>> getPageUrl(@Body GetMyPageURL.Request req3);

    /**
     * Sends no request object, and the advertisement details come back as a list.
     */
    @POST("/GetAdvertiseDetail")
    Observable<ArrayList<AdvertiseModel.Response>> getAddDetails();

    /**
     * The four address calls around the W9 form each use their own model class: address
     * validation, read-only address, W9 insertion and the existing customer master address. Their
     * types are not interchangeable.
     */
    @POST("/ValidateAddress")
    Observable<ArrayList<ValidateAddress.Response>> validateW9form(@Body ValidateAddress.Request request);

    @POST("/ValidateAddressReadonly")
    Observable<ArrayList<ValidateAddressReadonly.Response>> setAddress(@Body ValidateAddressReadonly.Request request);

    @POST("/InsertW9Details")
    Observable<ArrayList<InsertW9Details.Response>> insertW9form(@Body InsertW9Details.Request request);

    @POST("/GetCustomerMasterAddress")
    Observable<ArrayList<GetCustomerMasterAddress.Response>> existsformW9form(@Body GetCustomerMasterAddress.Request request);

    @POST("/GetAllCity")
    Observable<ArrayList<GetAllCity.Response>> getAllCity(@Body GetAllCity.Request req4);

    @POST("/GetAllState")
    Observable<ArrayList<GetAllState.Response>> getAllStates(@Body GetAllState.Request req2);

    /**
     * Shares its path and request type with toggleSwitch, but parses the reply as a JSON array of
     * SwitchStatus.
     */
    @POST("/UpdateOnlineSwitch")
    Observable<ArrayList<SwitchStatus>> UpdateOnlineSwitch(@Body SwitchUpdateRequest request);

    /**
     * The chart call takes a request body, the current-cycle header call sends none, and the
     * detail call uses its own nested Request and Response types.
     */
    @POST("/CYCLEComparisonGraph")
    Observable<ArrayList<CycleCompareChart>> getCycleCompChart(@Body CycleCompareChartRequest request);

    @POST("/GetCurrentCycleData")
    Observable<ArrayList<CurrentCycleDetails>> getCycleCompHeader();

    @POST("/GetCycleComparisonData")
    Observable<ArrayList<CycleCompareToDetail.Response>> getCycleCompairToDetail(@Body CycleCompareToDetail.Request req15);

    @POST("/GetMyConcumerList")
    Observable<ArrayList<GetMyConcumerList.Response>> getConsumerList(@Body GetMyConcumerList.Request req7);

    /**
     * getOrder and getConsumerSummery share the GetOrderList request and response types but post
     * to different paths.
     */
    @POST("/GetCustomerOrderSummary")
    Observable<ArrayList<GetOrderList.Response>> getOrder(@Body GetOrderList.Request req8);

    @POST("/GetConsumerOrderSummary")
    Observable<ArrayList<GetOrderList.Response>> getConsumerSummery(@Body GetOrderList.Request req);

    @POST("/GetCustInvitationList")
    Observable<ArrayList<GetCustInvitationList.Response>> getInviteList(@Body GetCustInvitationList.Request req9);

    @POST("/GetCustInvitationStatus")
    Observable<ArrayList<GetCustInvitationStatus.Response>> getInvitationStatus(@Body GetCustInvitationStatus.Request req10);

    @POST("/MediaLibraryContents")
    Observable<ArrayList<MediaLibraryModel.Response>> getMediaContent(@Body MediaLibraryModel.Request req11);

    @POST("/MediaLibraryPhotosViewAll")
    Observable<ArrayList<ViewAllPhotos.Response>> getAllPhotosMediaContent(@Body ViewAllPhotos.Request req12);

    @POST("/GetCustomerProfileData")
    Observable<ArrayList<AccountProfileData.Response>> getAccountInfor(@Body AccountProfileData.Request req25);

    @POST("/GetCustomerLegPosition")
    Observable<ArrayList<AccountToDetails.Response>> getTODetails(@Body AccountToDetails.Request req);

    @POST("/GetCustomerOrderProductDetails")
    Observable<ArrayList<GetOrderDetails.Response>> getOrderDetails(@Body GetOrderDetails.Request req);

    @POST("/ChangeNBOPassword")
    Observable<ArrayList<ChangeNBOPassword.Response>> changePassword(@Body ChangeNBOPassword.Request req);

    /**
     * Posts the device token request to the UpdateAndroidDeviceTokenId path and parses a list of
     * FirebaseModel responses.
     */
    @POST("/UpdateAndroidDeviceTokenId")
    Observable<ArrayList<FirebaseModel.Response>> insertFirebaseData(@Body FirebaseModel.Request req);

    @POST("/GetMCMProgramlistforRegionForApp")
    Observable<ArrayList<LiveEvent.Response>> getProgram(@Body LiveEvent.Request req);

    /**
     * The model class name starts with a lowercase letter and is referenced here exactly as
     * declared.
     */
    @POST("/ValidateInsertInvoiceRefundRequst")
    Observable<ArrayList<validateInsertInvoiceRefundRequst.Response>> setRefund(@Body validateInsertInvoiceRefundRequst.Request req);

    @POST("/SalesProgramAttendence")
    Observable<ArrayList<MCMProgramAttendence.Response>> setStatus(@Body MCMProgramAttendence.Request req);

    /**
     * Like the rest of the interface, this validation call runs only when its Observable is
     * subscribed, and each new subscription sends the request again.
     */
    @POST("/ValidateGetEmailIDPassword")
    Observable<ArrayList<ValidateGetEmailIDPassword.Response>> validatePassword(@Body ValidateGetEmailIDPassword.Request req);
}
