package app.api.callback

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    var retrofit: Retrofit? = null

    fun getClient(): Retrofit {
        val interceptor = HttpLoggingInterceptor()

        // Request and response bodies carry credentials, so only the request line and status are logged
        interceptor.level = HttpLoggingInterceptor.Level.BASIC

        val client = OkHttpClient.Builder().addInterceptor(interceptor)
                .connectTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .build()

        if (retrofit == null) {

            val gson = GsonBuilder()
                    .setLenient()
                    .create()


            retrofit = Retrofit.Builder()
                    .baseUrl("http://203.0.113.10/service/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()

        }

        retrofit?.let {
            return it
        } ?: throw NullPointerException()

    }
}
