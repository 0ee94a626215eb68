package com.evriren.pgapp.api.requests

/**
The RewardRequest data class
helps to build up the request
 */
data class RewardRequest(
    var categoryCode: String,
    var count: String,
    var offset: String,
    var sortBy: String
)
