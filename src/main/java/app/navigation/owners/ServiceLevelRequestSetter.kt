/*
 * Stores a service level on a check request, setting both the object and its id so the two stay
 * consistent.
 */
package app.navigation.owners

import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.ServiceLevel

class ServiceLevelRequestSetter(val serviceLevel: ServiceLevel) : Function1<CheckRequest, Unit> {

    override fun invoke(p1: CheckRequest) {
        p1.serviceLevel = serviceLevel
        p1.serviceLevelId = serviceLevel.id
    }
}
