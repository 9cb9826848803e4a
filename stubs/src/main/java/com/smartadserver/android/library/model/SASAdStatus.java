// Stand-in for the SmartAdServer SDK's SASAdStatus (no registry serves the SDK).
package com.smartadserver.android.library.model;

public enum SASAdStatus {
    NOT_AVAILABLE, LOADING, READY, SHOWING, EXPIRED
}
