package com.dordador.appmain.app.utils

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * JSON body of the request parameters, the same form the Java screens build by hand.
 */
fun createRequestBody(params: Map<String, String>): RequestBody =
    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
