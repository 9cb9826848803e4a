/*
 * Application subclass that sets the AgentSmith domain to production.
 */
package com.garrino.examen

import com.garrino.api.agentSmith.AgentSmithConfig

class BApplication : BaseApplication() {
    override fun getAgentSmithDomain() = AgentSmithConfig.DigiDomain.PROD
}
