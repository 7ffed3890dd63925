/*
 * Stateless mapper from a service level to its id, converted to Long.
 */
package app.navigation.owners

import com.quarotec.common.retrofit.model.ServiceLevel

object ServiceLevelIdMapper : Function1<ServiceLevel, Long> {

    override fun invoke(p1: ServiceLevel): Long = p1.id.toLong()
}
