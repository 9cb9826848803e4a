package com.garrino.api.agentSmith;

public final class R {
    private R() {
    }
}
