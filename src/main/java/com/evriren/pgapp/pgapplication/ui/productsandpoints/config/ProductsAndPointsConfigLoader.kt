/*
 * Turns a JSON string from remote config into a ProductsAndPointsConfiguration using Gson.
 * parseConfiguration wraps any failure in ProductsAndPointsConfigurationException, and that
 * includes a null parse result. getConfiguration catches that exception, logs it and returns a
 * default-constructed model, so its callers get a configuration object instead of a parse
 * exception.
 */
package com.evriren.pgapp.pgapplication.ui.productsandpoints.config

import com.evriren.pgapp.api.models.productsandpoints.ProductsAndPointsConfiguration
import com.evriren.pgapp.common.logger.Logger
import com.evriren.pgapp.common.utilities.GsonHolder
import com.evriren.pgapp.pgapplication.firebase.remoteconfigs.PgFirebaseRemoteConfigs
import javax.inject.Inject

class ProductsAndPointsConfigLoader @Inject constructor(
    private val remoteConfigs: PgFirebaseRemoteConfigs
) {

    private fun parseConfiguration(): ProductsAndPointsConfiguration {
        val productsAndPointsConfigurationJsonString = remoteConfigs.getConfigString("productsAndPointsConfiguration")
        // A null result, which Gson returns for empty input, throws inside this try. The catch
        // below then wraps it a second time, so callers only ever see the wrapping exception type.
        return try {
            GsonHolder.getGson().fromJson(
                productsAndPointsConfigurationJsonString,
                ProductsAndPointsConfiguration::class.java
            )
                ?: throw ProductsAndPointsConfigurationException(
                    "value for productsAndPointsConfiguration is null json was $productsAndPointsConfigurationJsonString",
                    NullPointerException()
                )
        } catch (e: Exception) {
            throw ProductsAndPointsConfigurationException(
                "Unable to parse productsAndPointsConfiguration from remote config, json was $productsAndPointsConfigurationJsonString",
                e
            )
        }
    }

    fun getConfiguration(): ProductsAndPointsConfiguration {
        return try {
            parseConfiguration()
        } catch (e: Exception) {
            // The error is logged, not rethrown, so broken or missing remote JSON falls back to
            // the default values without any notice to the caller.
            Logger.errorException(
                "PnG",
                e,
                "returning ProductsAndPointsConfiguration default instance of model as exception occurred"
            )
            ProductsAndPointsConfiguration()
        }
    }
}
