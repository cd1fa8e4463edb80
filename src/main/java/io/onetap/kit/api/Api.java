/*
 * Builds the HTTP stack the kit uses to reach the backend. The URL-taking constructor passes a
 * base URL, an OkHttp client and the project's JSON converter to Retrofit, which turns
 * OneTapService into the live service held in the final field. createHttpClient adds an optional
 * debug interceptor, then an interceptor that routes every request through addDefaultHeaders, then
 * a disk cache. addDefaultHeaders calls userAgent on each request, which reads the package name
 * and version through the Application's PackageManager and device details from Build. The static
 * create methods only forward to the constructors.
 */
package io.onetap.kit.api;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import io.onetap.kit.OneTapKit;
import io.onetap.kit.api.call.JsonObjectFactory;
import io.onetap.kit.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Performs all API calls using {@link OneTapService}.
 */
public final class Api {

    /**
     * Either supplied directly or generated by Retrofit; it is assigned once in a constructor and
     * never reassigned.
     */
    public final OneTapService service;

    /**
     * Set only by the URL-taking constructor, so it stays null when the Api wraps a ready-made
     * service, and getUrl then returns null.
     */
    public String url;

    /**
     * Wraps an existing service with no HTTP client, cache or header setup, so none of the
     * defaults below apply to it.
     */
    public Api(OneTapService service) {
        this.service = service;
    }

    public Api(final Application application, final String url,
                final Interceptor interceptor, CallAdapter.Factory... callAdapterFactories) {
        // Retrofit resolves relative paths such as "me" against this base URL, and it rejects a
        // base URL that has path segments but no trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .client(createHttpClient(application, interceptor))
                .addConverterFactory(JsonObjectFactory.create());

        // Retrofit tries call adapter factories in the order they were added and uses the first
        // that can handle a method's return type. Among them there must be one for ApiCall and one
        // for rx Observable, or calling those service methods fails.
        for (CallAdapter.Factory callAdapterFactory : callAdapterFactories) {
            builder.addCallAdapterFactory(callAdapterFactory);
        }
        Retrofit retrofit = builder.build();
        this.service = retrofit.create(OneTapService.class);
        this.url = url;
    }

    /**
     * Create Api
     *
     * @param service OneTapService
     * @return Api
     */
    public static Api create(OneTapService service) {
        return new Api(service);
    }

    /**
     * Create Api
     *
     * @param application      app
     * @param url              url
     * @param interceptor      interceptor added in debug mode
     * @param adapterFactories adapters
     * @return Api
     */
    public static Api create(Application application, String url, Interceptor interceptor,
                             @NonNull CallAdapter.Factory... adapterFactories) {
        return new Api(application, url, interceptor, adapterFactories);
    }

    public static String getVersionName(Application application) {
        // Stays "0" only when the package lookup throws; the catch logs the error and keeps this
        // default.
        String versionName = "0";
        try {
            PackageInfo packageInfo = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Can get app version code");
        }
        return versionName;
    }

    public static int getVersionCode(Application application) {
        // Same lookup as getVersionName, but with 0 as the fallback when the package is not found.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Can get app version code");
        }
        return versionCode;
    }

    public static String getAppNameForPackage(String packageName) {
        // This branch uses contains, so a suffixed package such as "io.onetap.app.receipts.debug"
        // still matches. The later branches need an exact match, and any other package yields
        // "Unknown".
        if (packageName.contains("app.receipts")) {
            return "1TapReceipts";
        } else if (packageName.equals("io.onetap.app.tax")) {
            return "1TapTax";
        } else if (packageName.equals("io.onetap.core.example")) {
            return "1TapReceipts";
        } else if (packageName.equals("io.onetap.kit.example")) {
            return "1TapReceipts";
        } else {
            return "Unknown";
        }
    }

    public static String userAgent(Application application) {
        // Collects key=value pairs that are joined with ';' at the end, giving for example
        // "name=Unknown;version=1.0;os=android;osVersion=29;...".
        List<String> parts = new ArrayList<>(10);
        parts.add(String.format("name=%s", getAppNameForPackage(application.getPackageName())));
        parts.add(String.format("version=%s", getVersionName(application)));
        parts.add(String.format("os=%s", "android"));
        parts.add(String.format("osVersion=%s", Build.VERSION.SDK_INT));
        parts.add(String.format("deviceVersion=%s", Build.MODEL));
        parts.add(String.format("manufacturer=%s", Build.MANUFACTURER));
        // The region is the default locale's country lowercased, for example "GB" becomes "gb";
        // lang is the language code as the locale reports it.
        parts.add(String.format("region=%s", Locale.getDefault().getCountry().toLowerCase()));
        parts.add(String.format("lang=%s", Locale.getDefault().getLanguage()));
        parts.add(String.format("build=%s", getVersionCode(application)));
        parts.add(String.format("kitVersion=%s", "asd"));

        return StringUtils.join(parts, ";");
    }

    public static OkHttpClient createHttpClient(Application application,
          Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The debug interceptor goes in before the header interceptor, and OkHttp runs application
        // interceptors in the order they were added. It therefore sees each request before the
        // default headers are set.
        if (OneTapKit.DEBUG && interceptor != null) {
            builder.addInterceptor(interceptor);
        }

        // Always add required headers
        builder.addInterceptor(chain -> addDefaultHeaders(application, chain));

        // HTTP caching
        File cacheDirectory = new File(application.getCacheDir(), "http_cache");
        // 10 * 1024 * 1024 = 10485760 bytes, kept under http_cache in the app's cache directory.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        builder.cache(new Cache(cacheDirectory, cacheSize));

        return builder.build();
    }

    /**
     * Runs for every request through the interceptor added in createHttpClient, so the User-Agent,
     * including both package lookups, is rebuilt on each call.
     */
    public static Response addDefaultHeaders(Application application, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing value of that name, so these three always override
        // whatever a caller set.
        Request.Builder requestBuilder = request.newBuilder()
                .header("Accept-Language", "en")
                .header("Accept-Version", OneTapService.SUPPORTED_VERSION)
                .header("User-Agent", userAgent(application));

        // Add Accept header if not present.
        if (request.header("Accept") == null) {
            // Set only when missing, so an explicit Accept header, such as the one
            // downloadFileAtPath takes as an argument, is kept.
            requestBuilder.header("Accept", "application/json");
        }

        // Carries the original method and body over to the rebuilt request.
        requestBuilder.method(request.method(), request.body());
        request = requestBuilder.build();
        // Passes the rewritten request down the chain and returns its response unchanged.
        return chain.proceed(request);
    }

    /**
     * Return url of base backend
     * @return url
     */
    public String getUrl() {
        return url;
    }
}
