/*
 * Orders Plan items by ascending index; any element that is not a Plan throws ClassCastException.
 */
package app.account

import com.quarotec.common.retrofit.model.Plan

class PlanIndexComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Plan).index, (o2 as Plan).index)
    }
}
