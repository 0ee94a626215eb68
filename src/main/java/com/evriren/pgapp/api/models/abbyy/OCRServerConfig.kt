package com.evriren.pgapp.api.models.abbyy

/**
 * Configuration for the Abbyy OCR service
 *
 * @param url the entire URL of the ocr service.
 * @param subscriptionKey the subscription key for the service
 * */
data class OCRServerConfig(val url:String?, val subscriptionKey:String?)
