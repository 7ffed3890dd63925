/*
 * Writes the given service level and its id onto a check request, making the same two assignments
 * as ServiceLevelRequestSetter.
 */
package app.navigation.owners

import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.ServiceLevel

class ServiceLevelRequestUpdater(val serviceLevel: ServiceLevel) : Function1<CheckRequest, Unit> {

    override fun invoke(p1: CheckRequest) {
        p1.serviceLevel = serviceLevel
        p1.serviceLevelId = serviceLevel.id
    }
}
