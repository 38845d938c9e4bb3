package app.network;

import com.ralbefen.network.model.Account;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.DeviceStatus;
import com.ralbefen.network.model.ImageInfo;
import com.ralbefen.network.model.PurchaseReceipt;
import com.ralbefen.network.model.User;
import com.ralbefen.network.model.UserAvatar;
import com.ralbefen.network.model.UserEnvelope;
import com.ralbefen.network.model.UserImage;
import com.ralbefen.network.model.request.Credentials;
import com.ralbefen.network.model.request.LoginWrapper;
import com.ralbefen.network.model.request.PairRequest;
import com.ralbefen.network.model.request.UserDeviceRequest;
import com.ralbefen.network.model.response.AccountInfo;
import com.ralbefen.network.model.response.AuthSession;
import com.ralbefen.network.model.response.SkuCatalog;

import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path, such as
 * "api/v1/".
 */
public interface AccountApi {

    /**
     * Get or update resources for a user
     */

    @GET("user")
    Call<User[]> getUsers();

    @POST("user")
    Call<User> registerUser(
            @Body UserEnvelope data
    );

    /**
     * Same path as getUsers; the user_id filter still yields an array.
     */
    @GET("user")
    Call<User[]> getUser(
            @Query("user_id") String userId
    );

    @PUT("user")
    Call<User> updateUser(
            @Body UserEnvelope data
    );

    @DELETE("user")
    Call<ResponseBody> deleteUser(
            @Query("user_id") String userId
    );

    @GET("account")
    Call<Account> getAccount();


    /**
     * The fixed key query in the path is sent together with the user_id query added here.
     */
    @GET("data?key=avatar.png")
    Call<UserImage> getAvatar(
            @Query("user_id") String userId
    );

    @POST("data")
    Call<ImageInfo> uploadData(
            @Body UserAvatar data
    );

    @POST("account")
    Call<AccountInfo> updateAccount(
            @Body UserDeviceRequest data
    );

    /**
     * The product query is fixed in the path and sent with every call.
     */
    @GET("sku_defs?product=vew")
    Call<SkuCatalog> getSkuDefinitions();

    @PUT("credentials")
    Call<ResponseBody> updateCredentials(
            @Body LoginWrapper data
    );

    /**
     * The email query is appended after the fixed product query.
     */
    @POST("resetpw?product=vew")
    Call<ResponseBody> requestPasswordReset(
            @Query("email") String email
    );

    @GET("device")
    Call<Device[]> getDevices();

    @DELETE("device")
    Call<ResponseBody> deleteDevice(
            @Query("device_id") String deviceId
    );

    @PUT("device")
    Call<Device> updateDevices(
            @Body List<Device> data
    );

    @POST("device")
    Call<Device> registerDevices(
            @Body List<Device> data
    );

    @POST("pair_device")
    Call<AuthSession> pairDevice(
            @Body PairRequest data
    );

    @GET("device")
    Call<Device[]> getDevice(
        @Query("device_id") String deviceId
    );

    @POST("login")
    Call<AccountInfo[]> login(
            @Body List<Credentials> data
    );

    @POST("receipt")
    Call<ResponseBody> submitReceipt(
            @Body PurchaseReceipt data
    );

    /**
     * Both ids go in the query string, and no body is sent.
     */
    @POST("reassign")
    Call<ResponseBody> reassignDevice(
        @Query("user_id") String userId,
        @Query("device_id") String deviceId
    );

    /**
     * The device id goes in the query string and the status envelope is sent as the JSON body.
     */
    @PUT("device_status")
    Call<ResponseBody> updateDeviceStatus(
        @Query("device_id") String deviceId,
        @Body DeviceStatus.DeviceStatusEnvelope status
    );
}
