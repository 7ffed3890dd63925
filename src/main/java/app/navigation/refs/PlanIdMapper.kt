/*
 * Stateless mapper from a plan to its id, converted to Long.
 */
package app.navigation.refs

import com.quarotec.common.retrofit.model.Plan

object PlanIdMapper: Function1<Plan, Long> {

    override fun invoke(p1: Plan): Long = p1.id.toLong()
}
