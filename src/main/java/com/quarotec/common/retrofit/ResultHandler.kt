/*
 * Converts a Result callback into a RetrofitResult callback, diverting token failures to
 * CommonRetrofitService.handleExpiredToken.
 */
package com.quarotec.common.retrofit

import app.res.drawable.Result
import com.quarotec.common.retrofit.enums.ErrorId

class ResultHandler<T>(
  private val onResult: (RetrofitResult<T>) -> Unit,
) : (Result<T>) -> Unit {
  override fun invoke(result: Result<T>) = when (result) {
    is Result.Success -> onResult(RetrofitResult.Success(result.value))
    is Result.Failure -> {
      val resultFailure = RetrofitResult.Error(result.exception)

      // A 401 with INVALID_TOKEN goes to handleExpiredToken and onResult is never called. A 401
      // with another id goes to onResult. So does a non-HTTP exception, because code() is then
      // null and null != 401.
      if (resultFailure.httpException?.code() == 401 && (
          resultFailure.id == ErrorId.EXPIRED_TOKEN ||
            resultFailure.id == ErrorId.INVALID_TOKEN
          )
      ) {
        CommonRetrofitService.handleExpiredToken(resultFailure)
      } else {
        onResult(resultFailure)
      }
    }
  }
}
