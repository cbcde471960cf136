/*
 * Builds and holds one shared Retrofit client. setInstance creates it with an OkHttp interceptor
 * that adds JSON and cache headers, attaches the stored bearer token and triggers a local logout
 * on any 401. getInstance just returns the last built client, so it yields null until setInstance
 * runs and again after destroyInstance.
 */
package ir.ellator.customer.data.remote

import com.fasterxml.jackson.databind.ObjectMapper
import com.orhanobut.hawk.Hawk

import ir.ellator.customer.data.remote.user.UserRepository
import ir.ellator.customer.util.PreferencesHelper

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitSingleton {
    private var instance: Retrofit? = null

    @JvmStatic
    fun destroyInstance() {
        instance = null
    }

    @JvmStatic
    fun getInstance(): Retrofit? {
        return instance
    }

    @JvmStatic
    fun setInstance(): Retrofit? {
        // Each call builds a fresh client and replaces the previous instance, and the lock on the
        // class keeps two concurrent calls from interleaving.
        synchronized(RetrofitSingleton::class.java) {
            val clientBuilder = OkHttpClient.Builder()
            // Adds the default headers and the bearer token; an unauthorized response logs the user out locally
            val interceptor = Interceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                requestBuilder.addHeader("Accept", "application/json")
                requestBuilder.addHeader("Cache-Control", "public, max-age=" + 60 * 2)
                requestBuilder.removeHeader("Pragma")
                requestBuilder.method(request.method, request.body)
                // The header is added only when a token is stored, so requests made before login
                // go out without it.
                if (PreferencesHelper.hasToken()) {
                    requestBuilder.addHeader("Authorization",
                            "Bearer " + Hawk.get<String?>("Token"))
                }
                val response = chain.proceed(requestBuilder.build())
                // The response is returned unchanged after the local logout, so the caller still
                // sees the 401. The Resource handed to logout is marked SUCCESS and carries a
                // fixed message.
                if (response.code == 401) {
                    UserRepository.getInstance()!!.logoutUserLocally(Resource<Void>(ResourceState.SUCCESS,
                            "\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                            null))
                    UserRepository.getInstance()
                }
                response
            }

            clientBuilder.addInterceptor(interceptor)
            // The same 120 seconds is used for all four durations.
            clientBuilder.callTimeout(120, TimeUnit.SECONDS)
            clientBuilder.connectTimeout(120, TimeUnit.SECONDS)
            clientBuilder.readTimeout(120, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(120, TimeUnit.SECONDS)
            val builder = Retrofit.Builder()
            // The base URL can be overridden with the app.base.url system property; otherwise the
            // built-in default is used.
            builder.baseUrl(System.getProperty("app.base.url", "https://www.coupons.example/api/"))
            // Retrofit asks converter factories in the order they were added, so scalars handles
            // plain string and primitive bodies and Jackson takes everything else.
            builder.addConverterFactory(ScalarsConverterFactory.create())
            builder.addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
            builder.client(clientBuilder.build())
            instance = builder.build()
            return instance
        }
    }
}
