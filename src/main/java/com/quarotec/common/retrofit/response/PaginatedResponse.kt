/*
 * Holds one page of items with its total, limit and offset.
 */
package com.quarotec.common.retrofit.response

data class PaginatedResponse<T>(
  var total: Int,
  var limit: Int,
  var offset: Int,
  var data: List<T>
) {

  /**
   * For example, offset 20 with 10 items and total 30 gives false.
   */
  fun hasNext() = offset + data.size < total

}
