/*
 * Declares the server calls for Retrofit, each returning an RxJava 1 Observable; NetWorks builds
 * the single implementation and subscribes to every call.
 */
package com.example.mentaldrillun.okhttp.network;

import com.example.mentaldrillun.base.AddOnlinetimeBase;
import com.example.mentaldrillun.base.PostTwentyOneBase;
import com.example.mentaldrillun.base.TwentyOneGXYDBase;
import com.example.mentaldrillun.base.UserInfoBase;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app server's calls, for Retrofit.
 */
public interface NetService {
    /**
     * All four arguments go out as query parameters, the last under the name question_type.
     */
    @GET("twentyone/question")
    Observable<TwentyOneGXYDBase> GetTwentyOneGXYDBase2(@Query("type") String type, @Query("day") String day,
                                                       @Query("grade") String grade, @Query("question_type") String subType);

    /**
     * Each map entry becomes one form field of the POST body.
     */
    @FormUrlEncoded
    @POST("twentyone/answer")
    Observable<PostTwentyOneBase> Posttwentyonetest2(@FieldMap Map<String, String> map);

    /**
     * A POST that sends no body and no parameters.
     */
    @POST("user/onlinetime")
    Observable<AddOnlinetimeBase> Addonlinetime();

    @GET("user/info")
    Observable<UserInfoBase> GetUserInfo();
}
