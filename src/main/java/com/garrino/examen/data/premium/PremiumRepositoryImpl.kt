/*
 * Implements the premium repository by handing billing queries to the injected BillingService and
 * by fetching pass product information over HTTP. Billing info lookups run on the IO dispatcher.
 * Subscription status comes from the purchase list as an RxJava Single. The pass-info Retrofit
 * client is built lazily on first use, and its response is mapped to the domain model.
 */
package com.garrino.examen.data.premium

import android.content.Context
import android.util.Log

import com.android.billingclient.api.Purchase
import com.garrino.examen.data.premium.mapper.DigiPassInfoMapper
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.premium.repository.PremiumRepository

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PremiumRepositoryImpl(
    context: Context,
    private val billingService: BillingService
) : PremiumRepository {

    private fun logMessage(msg: String) {
        Log.d("Ok2Curl", msg)
    }

    override suspend fun getBillingInfo(examType: ExamType) =
        withContext(Dispatchers.IO) {
            billingService.getBillingInfo(examType)
        }

    /**
     * Any non-empty purchase list counts as subscribed, even one holding only null entries; an
     * error from getDetails yields false instead of reaching the subscriber.
     */
    override fun isSubscribeGooglePlay(): Single<Boolean> {
        return billingService.getDetails()
            .flatMap { purchases: List<Purchase?> -> Single.just(!purchases.isEmpty()) }
            .onErrorResumeNext { Single.just(false) }
    }

    /**
     * Built on first access of digiPassInfoService and reused afterwards; Kotlin's default lazy
     * mode is synchronized, so concurrent first calls share one instance.
     */
    private val digiPassInfoServiceDelegate: Lazy<IServiceDigiPassInfo> = lazy {
        val builder = OkHttpClient.Builder()
        Retrofit.Builder()
            .baseUrl("https://static-content.example/PassPremium/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(builder.build())
            .build()
            .create(IServiceDigiPassInfo::class.java)
    }
    private val digiPassInfoService: IServiceDigiPassInfo by digiPassInfoServiceDelegate

    /**
     * The network call and Gson decoding run on IO; failures from either propagate to the caller
     * uncaught.
     */
    override suspend fun getPassInfo() = withContext(Dispatchers.IO) {
        digiPassInfoService.getDigiPassInfo()
            .let {
                DigiPassInfoMapper.mapDigiPassInfo(it)
            }
    }
}
