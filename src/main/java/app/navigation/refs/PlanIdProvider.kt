/*
 * Maps a plan to its id as a Long, the same as PlanIdMapper.
 */
package app.navigation.refs

import com.quarotec.common.retrofit.model.Plan

object PlanIdProvider: Function1<Plan, Long> {

    override fun invoke(plan: Plan): Long = plan.id.toLong()
}
