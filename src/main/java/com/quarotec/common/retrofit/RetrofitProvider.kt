/*
 * Function object that returns the shared instance's retrofit interface on each invocation.
 */
package com.quarotec.common.retrofit

object RetrofitProvider :()->CommonRetrofitService.RetrofitInterface{
    override fun invoke(): CommonRetrofitService.RetrofitInterface {
        return CommonRetrofitService.instance.retrofit
    }
}
