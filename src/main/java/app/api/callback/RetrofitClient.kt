package app.api.callback

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    var retrofit: Retrofit? = null

    fun getClient(): Retrofit {
        val interceptor = HttpLoggingInterceptor()

        // Request and response bodies carry credentials, so only the request line and status are logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder().addInterceptor(MallServerRedirect).addInterceptor(interceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build()

        if (retrofit == null) {

            val gson = GsonBuilder()
                    .setLenient()
                    .create()


            retrofit = Retrofit.Builder()
                    .baseUrl("https://203.0.113.10/service/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()

        }

        retrofit?.let {
            return it
        } ?: throw NullPointerException()

    }
}

/**
 * The one setting that points the app at another mall server (e.g. `-Dmall.server=http://127.0.0.1:8080`):
 * each request keeps its path and goes to that scheme, host and port. Unset, requests go where the code names.
 */
object MallServerRedirect : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val server = System.getProperty("mall.server")?.let { HttpUrl.get(it) } ?: return chain.proceed(chain.request())
        val url = chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }
}
