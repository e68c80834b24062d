/*
 * Turns each NetService call into a static method that builds the Observable and passes it, with
 * the caller's observer, to setSubscribe. The Retrofit client is built once, when the class is
 * first used, from BASE_URL, with Gson decoding and RxJava 1 call adapters. The server address is
 * therefore fixed from then on.
 */
package com.example.mentaldrillun.okhttp.network;

import com.example.mentaldrillun.base.AddOnlinetimeBase;
import com.example.mentaldrillun.base.PostTwentyOneBase;
import com.example.mentaldrillun.base.TwentyOneGXYDBase;
import com.example.mentaldrillun.base.UserInfoBase;

import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls the app's server: the request runs on an io thread, the observer hears on the main thread.
 */
public class NetWorks {
    /**
     * The server's address, set by the system property mentaldrillun.server; by default the stub
     * server on this machine.
     */
    public static final String BASE_URL = System.getProperty("mentaldrillun.server", "http://127.0.0.1:8089/");

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a value set through the
     * property needs one.
     */
    private static final NetService service = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(NetService.class);

    public static void GetTwentyOneGXYDBase2(String type, String day, String grade, String subType, Observer<TwentyOneGXYDBase> observer) {
        setSubscribe(service.GetTwentyOneGXYDBase2(type, day, grade, subType), observer);
    }

    public static void Posttwentyonetest2(Map<String, String> map, Observer<PostTwentyOneBase> observer) {
        setSubscribe(service.Posttwentyonetest2(map), observer);
    }

    public static void Addonlinetime(Observer<AddOnlinetimeBase> observer) {
        setSubscribe(service.Addonlinetime(), observer);
    }

    public static void GetUserInfo(Observer<UserInfoBase> observer) {
        setSubscribe(service.GetUserInfo(), observer);
    }

    /**
     * Subscribing starts the request on an io thread. observeOn moves onNext, onError and
     * onCompleted to the main looper, so observers may touch views. HTTP error statuses and
     * decoding failures both arrive as onError.
     */
    private static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
