package ir.ellator.customer.data.remote

import com.fasterxml.jackson.databind.ObjectMapper
import com.orhanobut.hawk.Hawk

import ir.ellator.customer.data.remote.user.UserRepository
import ir.ellator.customer.util.PreferencesHelper

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.Util

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Holds one shared Retrofit. getInstance returns null until setInstance has run, and returns null
 * again after destroyInstance.
 */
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
        // The build and the assignment run under the class lock, so two concurrent callers cannot
        // interleave them. Each call still replaces any earlier instance.
        synchronized(RetrofitSingleton::class.java) {
            val clientBuilder = OkHttpClient.Builder()
            // Adds the default headers and the bearer token; an unauthorized response logs the user out locally
            val interceptor = Interceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                val requestBuilder = request.newBuilder()
                requestBuilder.a("Accept", "application/json")
                requestBuilder.a("Cache-Control", "public, max-age=" + 60 * 2)
                requestBuilder.f("Pragma")
                requestBuilder.method(request.method, request.body)
                // The token is read on every request, so a login or logout applies to the next
                // call without rebuilding the client.
                if (PreferencesHelper.hasToken()) {
                    requestBuilder.a("Authorization",
                            "Bearer " + Hawk.get<String?>("Token"))
                }
                val response = chain.proceed(requestBuilder.build())
                // The 401 response is still returned after the local logout, so the caller sees
                // the failure too.
                if (response.code == 401) {
                    UserRepository.getInstance()!!.logoutUserLocally(Resource(ResourceState.SUCCESS,
                            "\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f",
                            null as Any?))
                    UserRepository.getInstance()
                }
                response
            }

            clientBuilder.c.add(interceptor)
            // checkDuration turns 120 seconds into 120000 milliseconds, and the same value is used
            // for all four durations.
            clientBuilder.r = Util.checkDuration("timeout", 120, TimeUnit.SECONDS)
            clientBuilder.s = Util.checkDuration("timeout", 120, TimeUnit.SECONDS)
            clientBuilder.t = Util.checkDuration("timeout", 120, TimeUnit.SECONDS)
            clientBuilder.u = Util.checkDuration("timeout", 120, TimeUnit.SECONDS)
            val builder = Retrofit.Builder()
            builder.baseUrl("https://www.coupons.example/api/")
            // Retrofit tries converter factories in the order they are added. Scalars comes first
            // so String and primitive bodies are not handed to Jackson.
            builder.d.add(ScalarsConverterFactory.create())
            builder.d.add(JacksonConverterFactory.create(ObjectMapper()))
            builder.b = clientBuilder.build()
            instance = builder.build()
            return instance
        }
    }
}
