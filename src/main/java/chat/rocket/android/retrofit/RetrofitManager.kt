/*
 * Holds the app's Retrofit setup. It lazily creates two Api instances: one at the base URL and one
 * at its "org/" sub-path. Each Retrofit gets its own OkHttpClient, built fresh by getOkHttpClient.
 * Every client adds the stored auth token and user id as headers, logs full bodies, and shares one
 * 50 MB disk cache. The credentials live in Preference-backed properties that are read on every
 * request, so values written later apply to clients already built.
 */
package chat.rocket.android.retrofit

import chat.rocket.android.directory.util.ApplicationContext
import chat.rocket.android.organization.api.Api
import chat.rocket.android.retrofit.relogin.MyGsonConverterFactory
import chat.rocket.android.util.Preference
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RetrofitManager {

    /**
     * Created on first access, and then reused for the rest of the process.
     */
    val service: Api by lazy{
        getRetrofit().create(Api::class.java)
    }
    /**
     * Same Api interface, but its relative paths resolve under the "org/" prefix.
     */
    val orgService: Api by lazy{
        getOrgRetrofit().create(Api::class.java)
    }

    /**
     * Persisted under this key with an empty default. Only code inside this object can assign it.
     */
    internal var xAuthToken: String by Preference("x_auth_token", "")
        private set
    internal var xAuthUserId: String by Preference("x_auth_user_id", "")
        private set
    private val baseUrl:String
        get(){
            return "https://api.example:33000/"
        }

    /**
     * Rebuilds each outgoing request with the two auth headers, keeping its method and body.
     * header() replaces any existing value with the same name.
     */
    private fun addHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            // 为每个请求添加 token
            val request = original.newBuilder()
                    .header("X-Auth-Token", RetrofitManager.xAuthToken)
                    .header("X-User-Id", RetrofitManager.xAuthUserId)
                    .method(original.method(), original.body())
                    .build()
            chain.proceed(request)
        }
    }

    internal fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
    }
    /**
     * The appended segment ends with a slash, which Retrofit requires of a base URL.
     */
    internal fun getOrgRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(baseUrl+"org/")
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .build()
    }

    /**
     * If the application context is null, File receives a null parent, so "cache" becomes a
     * relative path.
     */
    private val httpCache: Cache by lazy {
        val cacheFile = File(ApplicationContext.getApplicationContext()?.cacheDir, "cache")
        Cache(cacheFile, 1024L * 1024 * 50) //50Mb
    }

    /**
     * Each call builds a new client; all clients share one Cache on the same directory.
     */
    fun getOkHttpClient(): OkHttpClient {
        //缓存
        val logInterceptor = HttpLoggingInterceptor()
        // BODY level logs request and response headers and bodies.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val cache = httpCache

        // The connect timeout is 5 s, while read and write allow 30 s each.
        return OkHttpClient.Builder()
                .addInterceptor(addHeaderInterceptor()) // token过滤
                .cache(cache)  	//添加缓存
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) 
                .build()
    }
}
